package com.EldeMex.ThemeSlotsAutumn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: the same game offline (no server, every theme open) in a 1280x720 window.
 */
public class DesktopLauncher implements IActivityRequestHandler {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle("ThemeSlotsAutumn");
		cfg.setWindowedMode(1280, 720);
		new Lwjgl3Application(new Slots(new DesktopLauncher(), 1, false, true), cfg);
	}

	// The desktop has no ad banner, interstitial or market.
	@Override
	public void showAds(boolean show) {
	}

	@Override
	public void showFacebook() {
		Gdx.net.openURI(AndroidLauncher.FACEBOOK_URL);
	}

	@Override
	public void showOrLoadInterstital() {
	}

	// Only the online game asks for the install id, and the desktop game is never online.
	@Override
	public String getID() {
		return null;
	}

	@Override
	public void showMarket(boolean bRefresh) {
	}
}
