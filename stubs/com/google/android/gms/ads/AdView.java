// Stand-in for the AdMob SDK's banner: once loaded it is a plain solid box of its ad size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;
	private boolean loaded;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		setBackgroundColor(Color.DKGRAY);
		requestLayout();
		Log.d("AdMob", "banner loadAd " + adUnitId);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = loaded ? getResources().getDisplayMetrics().density : 0;
		setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
	}
}
