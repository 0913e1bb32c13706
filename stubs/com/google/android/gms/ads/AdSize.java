// Stand-in for the AdMob SDK (com.google.android.gms.ads): the banner size constant.
package com.google.android.gms.ads;

/**
 * Carries no dimensions here, unlike the SDK's BANNER, which is 320 by 50 dp.
 */
public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}
