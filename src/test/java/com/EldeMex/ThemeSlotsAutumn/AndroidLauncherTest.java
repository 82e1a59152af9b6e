package com.EldeMex.ThemeSlotsAutumn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

	@Test
	public void launchLaysTheBannerOverTheGameFullScreenInLandscape() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			loop.idle();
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
			Assets.MainMenu = null;
			loop.frames(1);
			Loading loading = (Loading) loop.game.screen;
			assertTrue(loading.rendered && !loading.loaded && Assets.MainMenu == null);
			loop.frames(1);
			assertTrue(loading.loaded && Assets.MainMenu != null);
			loop.tap(100, 100);
			assertTrue(loop.game.screen instanceof MainMenuScreen);
		}
	}
}
