// Stand-in for the AdMob SDK's interstitial: loadAd makes it loaded, show uses up a loaded ad; both log.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		Log.d("AdMob", "interstitial loadAd " + adUnitId);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.d("AdMob", loaded ? "interstitial show " + adUnitId : "interstitial not ready");
		loaded = false;
	}
}
