/*
 * Robolectric tests of the Android start, driven through GameLoop: the banner layout and window
 * flags, the Loading screen's two-frame start, hiding and showing the banner, the menu's page
 * button, and the install id that reaches the server.
 */
package com.EldeMex.ThemeSlotsAutumn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

	@Test
	public void launchLaysTheBannerOverTheGameFullScreenInLandscape() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			loop.idle();
			// The content view's first child is the activity's RelativeLayout; child 0 is the game
			// view and child 1 the banner, so the banner draws on top of the game.
			RelativeLayout layout = (RelativeLayout) ((ViewGroup) loop.activity.findViewById(android.R.id.content)).getChildAt(0);
			assertSame(loop.view, layout.getChildAt(0));
			AdView banner = (AdView) layout.getChildAt(1);
			int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
			assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
			assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
			assertTrue((loop.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
			assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, loop.activity.getRequestedOrientation());
			assertEquals(View.VISIBLE, banner.getVisibility());
		}
	}

	@Test
	public void loadingLoadsAfterTheFirstFrameAndATapOpensTheMenu() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			// Clearing the static asset makes this run load it anew, so a null after the first
			// frame shows that nothing was loaded yet.
			Assets.MainMenu = null;
			loop.frames(1);
			Loading loading = (Loading) loop.game.screen;
			// The first frame only draws the loading screen and the second does the loading, which
			// is why GameLoop.toMenu draws two frames before its tap.
			assertTrue(loading.rendered && !loading.loaded && Assets.MainMenu == null);
			loop.frames(1);
			assertTrue(loading.loaded && Assets.MainMenu != null);
			loop.tap(100, 100);
			assertTrue(loop.game.screen instanceof MainMenuScreen);
		}
	}

	@Test
	public void showAdsHidesAndShowsTheBannerAndAHiddenOneStaysHidden() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			AdView banner = loop.activity.adView;
			loop.game.ShowAds(false);
			// The main looper is idled so that any work the call posted to the main thread has run
			// before the visibility is read.
			loop.idle();
			assertEquals(View.GONE, banner.getVisibility());
			// A fresh ad load must leave a hidden banner hidden.
			banner.loadAd(new AdRequest.Builder().build());
			loop.idle();
			assertEquals(View.GONE, banner.getVisibility());
			loop.game.ShowAds(true);
			loop.idle();
			assertEquals(View.VISIBLE, banner.getVisibility());
		}
	}

	@Test
	public void facebookButtonViewsThePage() throws Exception {
		try (GameLoop loop = new GameLoop().toMenu()) {
			// The same 0.6 second wait comes before every menu tap in GameLoop's helpers.
			loop.wait(0.6f);
			// Camera coordinates near the bottom-right corner of the 1280x720 view, with y counted
			// up.
			loop.tap(1180, 660);
			Intent intent = shadowOf(loop.activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(AndroidLauncher.FACEBOOK_URL, intent.getDataString());
		}
	}

	@Test
	public void installIdIsTheSameForTheSameDeviceAndReachesTheServer() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			// The shadow lets the test set the phone's device id and SIM serial, the values the
			// install id is checked against.
			ShadowTelephonyManager phone = shadowOf(loop.activity.getSystemService(TelephonyManager.class));
			phone.setDeviceId("356938035643809");
			phone.setSimSerialNumber("8931440301234567890");
			String id = loop.activity.getID();
			// Round-tripping through UUID.fromString proves the id is a canonical UUID string.
			assertEquals(id, UUID.fromString(id).toString());
			assertEquals(id, loop.activity.getID());
			// Changing only the SIM serial changes the id; the serial is restored before toMenu so
			// the registration carries the first id.
			phone.setSimSerialNumber("8931440301234567891");
			assertNotEquals(id, loop.activity.getID());
			phone.setSimSerialNumber("8931440301234567890");
			loop.toMenu();
			// On a fresh server the first registered player gets uid "1".
			assertEquals(id, loop.server.players.get("1").get("androidid"));
		}
	}
}
