/*
 * Robolectric tests of the game's activity, CrazyBeardSalonlatest, covering its setup, lifecycle
 * forwarding to Chartboost, back-button handling, Y scaling and error alerts. The stub SDKs do no
 * real work and only log each call. The assertions therefore check behaviour by reading those log
 * lines back in order through ShadowLog.
 */
package com.drarivan.crazybeardsalon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrazyBeardSalonlatestTest
{
	/**
	 * Returns, in logging order, the message text of every line logged under one tag;
	 * NDKRecieverTest imports it for the same purpose.
	 */
	static List<String> logs(String tag)
	{
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	@Test
	public void startsAndForwardsItsLifecycleToChartboost()
	{
		// setup() runs create, start and resume, which is where the first three lifecycle entries
		// in the expected Chartboost list come from.
		ActivityController<CrazyBeardSalonlatest> controller = Robolectric.buildActivity(CrazyBeardSalonlatest.class).setup();
		assertSame(controller.get(), CrazyBeardSalonlatest.app_context);
		assertTrue(controller.get().interstitial.isLoaded());
		// Exactly one loadAd line means setup requested the interstitial once and nothing else
		// touched AdMob.
		assertEquals(Arrays.asList("interstitial loadAd YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"), logs("AdMob"));
		// The last three lifecycle entries come from here, after the two setup calls and the three
		// from setup().
		controller.pause().stop().destroy();
		assertEquals(Arrays.asList("startWithAppId YOUR_CHARTBOOST_APP_ID", "setLoggingLevel ALL", "onCreate", "onStart",
				"onResume", "onPause", "onStop", "onDestroy"), logs("Chartboost"));
	}

	@Test
	public void backGoesToChartboostFirst()
	{
		CrazyBeardSalonlatest activity = Robolectric.setupActivity(CrazyBeardSalonlatest.class);
		// The stub marks the interstitial as showing, so the first back press below is used up
		// closing it and the second one reaches the activity.
		activity.showChartboost();
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "w1080dp-h1920dp-mdpi")
	public void getYScalesFromTheDesignHeight()
	{
		CrazyBeardSalonlatest activity = Robolectric.setupActivity(CrazyBeardSalonlatest.class);
		// With a 1920 px tall mdpi screen, 90 maps to 180, a factor of 2. That fits a design
		// height of 960, which the second check confirms by mapping 960 to the full 1920.
		assertEquals(180f, activity.getY(90), 0.01f);
		assertEquals(1920f, activity.crossCom.getY(960), 0.01f);
	}

	@Test
	public void complainShowsTheErrorWithAnOkButton()
	{
		// The expected message shows that complain prefixes the text with "Error: ".
		Robolectric.setupActivity(CrazyBeardSalonlatest.class).complain("no network");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Error: no network", shadowOf(dialog).getMessage());
		assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
	}
}
