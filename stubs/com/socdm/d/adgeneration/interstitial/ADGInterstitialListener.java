// Stand-in for the ad network's SDK.
package com.socdm.d.adgeneration.interstitial;

public abstract class ADGInterstitialListener {
	public abstract void onReceiveAd();

	public abstract void onFailedToReceiveAd();

	public abstract void onCloseInterstitial();
}
