// Stand-in for the AdMob SDK (com.google.android.gms.ads.interstitial): a load delivers no ad, so the callback is never called.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
	public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
	}

	public abstract void show(Activity activity);
}
