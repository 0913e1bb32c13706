// Stand-in for the AdMob SDK (com.google.android.gms.ads.interstitial): the callback of a load.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
	public void onAdLoaded(InterstitialAd interstitialAd) {
	}
}
