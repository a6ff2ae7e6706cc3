/*
 * Declares the advertising calls a platform class supplies: banner visibility, interstitial
 * display and ending ads.
 */
package com.lorlevik.handler;

public interface AdMob {
	public void showBanner(boolean visible);
	public void showInterstitial();
	public void endAds();
}
