// Stand-in for the Leadbolt SDK's ad controller: it loads no ad, it logs the request.
package com.dczcbrbkexrnvaqps;

import android.app.Activity;
import android.util.Log;

public class AdController {
	private final String sectionId;

	public AdController(Activity activity, String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadAd() {
		Log.d("Leadbolt", "loadAd " + sectionId);
	}
}
