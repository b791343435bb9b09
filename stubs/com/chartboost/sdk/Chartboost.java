// Stand-in for the Chartboost SDK: no network; each call logs, and showInterstitial asks the
// delegate in the SDK's order. A shown interstitial is closed by the next back press.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;

public class Chartboost {
	private static ChartboostDelegate delegate;
	private static boolean showing;

	private static void log(String message) {
		Log.d("Chartboost", message);
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		log("startWithAppId " + appId);
	}

	public static void setLoggingLevel(CBLogging.Level level) {
		log("setLoggingLevel " + level);
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void onCreate(Activity activity) {
		log("onCreate");
	}

	public static void onStart(Activity activity) {
		log("onStart");
	}

	public static void onResume(Activity activity) {
		log("onResume");
	}

	public static void onPause(Activity activity) {
		log("onPause");
	}

	public static void onStop(Activity activity) {
		log("onStop");
	}

	public static void onDestroy(Activity activity) {
		log("onDestroy");
	}

	public static boolean onBackPressed() {
		if (!showing)
			return false;
		showing = false;
		log("interstitial closed");
		return true;
	}

	/**
	 * This stub calls the delegate synchronously within this call, unlike the real SDK, which
	 * fetches the ad over the network and reports back later.
	 */
	public static void showInterstitial(String location) {
		log("showInterstitial " + location);
		if (!delegate.shouldRequestInterstitial(location))
			return;
		delegate.didCacheInterstitial(location);
		if (delegate.shouldDisplayInterstitial(location)) {
			showing = true;
			delegate.didDisplayInterstitial(location);
		}
	}
}
