/*
 * Exercises the activity's NDKReciever the way the native game does. Each test builds a JSON
 * message, passes it to AndroidNDKHelper.RecieveCppMessage, and runs the main looper so the
 * reflective call actually happens. Replies to the game go through CPPNativeCallHandler, which is
 * shadowed to record their JSON, so they can be compared as strings. Results are read from
 * Robolectric shadows (dialogs, toasts, started intents) and from the stub SDKs' logs.
 */
package com.drarivan.crazybeardsalon;

import static com.drarivan.crazybeardsalon.CrazyBeardSalonlatestTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NDKRecieverTest.ShadowAndroidNDKHelper.class)
public class NDKRecieverTest
{
	/**
	 * These are real paths on the host filesystem: the test writes a PNG at the first and expects
	 * savePhoto to write a JPEG at the second.
	 */
	static final String PNG = "/data/data/com.drarivan.crazybeardsalon/files/GalleryImageName.png";
	static final String JPG = "/mnt/sdcard/CrazyBeardSalon/kid.jpg";

	@Implements(AndroidNDKHelper.class)
	public static class ShadowAndroidNDKHelper
	{
		/**
		 * Static, so it keeps entries across tests; any test that asserts on it has to clear it
		 * first.
		 */
		static List<String> sent = new ArrayList<>();

		/**
		 * Replaces the native method, so replies are recorded and no native library is loaded.
		 */
		@Implementation
		protected static void CPPNativeCallHandler(String json)
		{
			sent.add(json);
		}
	}

	// Sends a message as the game does, then runs the UI thread's queue.
	static void send(String name, String params)
	{
		// params is spliced in unquoted. A Java null becomes the JSON literal null, which
		// optJSONObject turns into a null argument for the receiver method.
		AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"" + name + "\",\"calling_method_params\":" + params + "}");
		// RecieveCppMessage only posts to the main-looper handler, so nothing runs until the queue
		// is idled here.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void savePng(int width, int height) throws Exception
	{
		// The source is a blank image; only its size matters. Reading the JPEG back and comparing
		// dimensions shows the file was produced from this PNG.
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", new File(PNG));
		send("savePhoto", "{}");
		BufferedImage saved = ImageIO.read(new File(JPG));
		assertEquals(width, saved.getWidth());
		assertEquals(height, saved.getHeight());
	}

	@Test
	public void savePhotoCopiesTheGalleryImageAsJpeg() throws Exception
	{
		// Without a mounted state, savePhoto takes the toast path instead (see the next test).
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new File(PNG).getParentFile().mkdirs();
		try
		{
			Robolectric.setupActivity(CrazyBeardSalonlatest.class);
			savePng(20, 10);
			// A second, differently sized image checks that an existing JPEG is replaced rather
			// than kept.
			savePng(30, 15);
		} finally
		{
			// File.delete removes a directory only when it is empty, so files come before their
			// folders and inner folders before outer ones. Folders that still hold other content
			// are left in place.
			for (String path : new String[] {JPG, "/mnt/sdcard/CrazyBeardSalon", "/mnt/sdcard", PNG,
					"/data/data/com.drarivan.crazybeardsalon/files", "/data/data/com.drarivan.crazybeardsalon", "/data/data", "/data"})
				new File(path).delete();
		}
	}

	@Test
	public void savePhotoWithoutStorageShowsAToast()
	{
		Robolectric.setupActivity(CrazyBeardSalonlatest.class);
		// Storage state is not set here, and the test expects this default to count as not
		// mounted.
		send("savePhoto", "{}");
		assertEquals("SD Card not found.", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(JPG).exists());
	}

	@Test
	public void loadMoreAppViewsTheBundleUri()
	{
		CrazyBeardSalonlatest activity = Robolectric.setupActivity(CrazyBeardSalonlatest.class);
		send("loadMoreApp", "{\"bundleid\":\"market://details?id=com.example\"}");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.example", intent.getDataString());
	}

	@Test
	public void restartAlertAnswersTheGameFromItsButtons()
	{
		Robolectric.setupActivity(CrazyBeardSalonlatest.class);
		// Clears replies that earlier tests may have left in the shared static list.
		ShadowAndroidNDKHelper.sent.clear();
		// 0 matches no AlertDialog button constant; it stands for cancelling the dialog.
		for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, 0})
		{
			send("restartAlert", null);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Do You want to Play Again?", shadowOf(dialog).getMessage());
			if (button == 0)
				dialog.cancel();
			else
				dialog.getButton(button).performClick();
			// Runs anything the click or cancel posted before checking that the dialog closed.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
		// Three rounds give two replies, so one answer sends nothing. The replies have no params
		// key because JSONObject.put with a null value removes the key.
		assertEquals(Arrays.asList("{\"calling_method_name\":\"restartAlertCallBack\"}", "{\"calling_method_name\":\"backButtonCall\"}"),
				ShadowAndroidNDKHelper.sent);
	}

	@Test
	public void loadAdMobAddsABannerAtTheTop()
	{
		CrazyBeardSalonlatest activity = Robolectric.setupActivity(CrazyBeardSalonlatest.class);
		send("loadAdMob", null);
		// The banner container is pinned to the top of the screen, and the AdView is its first
		// child.
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) activity.adLayout.getLayoutParams()).gravity);
		assertTrue(activity.adLayout.getChildAt(0) instanceof AdView);
		assertTrue(logs("AdMob").contains("banner loadAd YOUR_ADMOB_BANNER_AD_UNIT_ID"));
	}

	@Test
	public void admobInterstitialIsRequestedAndShown()
	{
		CrazyBeardSalonlatest activity = Robolectric.setupActivity(CrazyBeardSalonlatest.class);
		// The stub's show consumes the loaded ad. A later show logs "not ready" until something
		// calls loadAd again, and here that is initializeAdmobInterstitialAction.
		send("loadAdmobInterstitialAction", null);
		send("loadAdmobInterstitialAction", null);
		activity.displayInterstitial();
		send("initializeAdmobInterstitialAction", null);
		activity.displayInterstitial();
		String id = " YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
		assertEquals(Arrays.asList("interstitial loadAd" + id, "interstitial show" + id, "interstitial not ready",
				"interstitial loadAd" + id, "interstitial show" + id), logs("AdMob"));
	}

	@Test
	public void startChartboostShowsAnInterstitialThroughTheDelegate()
	{
		Robolectric.setupActivity(CrazyBeardSalonlatest.class);
		send("startChartboost", null);
		// The "log" lines come from the activity's delegate, in the order the stub calls it.
		// Reaching DID DISPLAY means the delegate allowed both the request and the display.
		assertTrue(logs("Chartboost").contains("showInterstitial Default"));
		assertEquals(Arrays.asList("SHOULD REQUEST INTERSTITIAL", "DID CACHE INTERSTITIAL", "SHOULD DISPLAY INTERSTITIAL",
				"DID DISPLAY INTERSTITIAL"), logs("log"));
	}

	@Test
	public void leadboltLoadsBothAds()
	{
		Robolectric.setupActivity(CrazyBeardSalonlatest.class);
		send("loadLeadBolt", null);
		send("loadAlertLeadBolt", null);
		assertEquals(Arrays.asList("loadAd YOUR_LEADBOLT_INTERSTITIAL_SECTION_ID", "loadAd YOUR_LEADBOLT_ALERT_SECTION_ID"),
				logs("Leadbolt"));
	}

	@Test
	public void badMessagesAreDroppedAndLaterOnesStillWork()
	{
		Robolectric.setupActivity(CrazyBeardSalonlatest.class);
		// An unknown name makes getMethod throw, and invalid text makes JSONObject throw. Each
		// logs one dropped line and posts nothing, so the later message still runs alone.
		send("noSuchMethod", null);
		AndroidNDKHelper.RecieveCppMessage("not json");
		send("loadLeadBolt", null);
		assertEquals(2, logs("AndroidNDKHelper").size());
		assertEquals(Arrays.asList("loadAd YOUR_LEADBOLT_INTERSTITIAL_SECTION_ID"), logs("Leadbolt"));
	}
}
