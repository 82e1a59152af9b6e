/*
 * Starts the game as a full-screen, landscape activity that keeps the screen on, and lays a smart
 * banner ad over the game view in the top-right corner. The activity is passed to Slots and
 * implements IActivityRequestHandler, whose methods toggle the banner, build a device identifier
 * string and open FACEBOOK_URL. Every banner visibility change goes through handler, and showads
 * remembers the latest request so that an ad which loads later respects it.
 */
package com.EldeMex.ThemeSlotsAutumn;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.UUID;

public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler {
	AdView adView;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	static final String FACEBOOK_URL = "http://www.facebook.com/pages/Example-Page/000000000000000";
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	private boolean showads = true;
	
	/**
	 * Built with no Looper argument while the activity is being constructed, so handleMessage runs
	 * on the main thread; showAds may be called from another thread while the view changes still
	 * happen on the thread that owns the views.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_ADS: {
				showads = true;
				adView.setVisibility(View.VISIBLE);
				break;
			}
			case HIDE_ADS: {
				adView.setVisibility(View.GONE);
				showads = false;
				break;
			}
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		cfg.useWakelock = true;
		RelativeLayout layout = new RelativeLayout(this);

		// Do the stuff that initialize() would do for you
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// These window calls come before setContentView at the end of onCreate, because
		// requestWindowFeature is only accepted before content is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// Create the GLSurfaceView
		View gameView = initializeForView(new Slots(this, 1, true, true), cfg);
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		// The game view goes in first, so the banner added afterwards with top and right alignment
		// is drawn on top of it.
		layout.addView(gameView);
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {				
				// After a hide request showads is false, so an ad that finishes loading later
				// stays hidden.
				if (showads) {
					adView.setVisibility(View.VISIBLE);	
					showAds(true);
				}
			}

		});

		// Add the AdMobView
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layout.addView(adView, adParams);
		// Start loading the ad in the background.
		startAdvertising(adView);
		// Hook it all up
		setContentView(layout);
	}

	private void startAdvertising(AdView adView) {
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		adView.loadAd(adRequest);
	}

	@Override
	public void showMarket(boolean show) {
		
	}

	public void showAds(boolean show) {
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}

	@Override
	public String getID() {
		final TelephonyManager tm = (TelephonyManager) getBaseContext()
				.getSystemService(Context.TELEPHONY_SERVICE);

		String tmDevice,  tmSerial,  androidId;
		// Prefixing with an empty string turns a null result into the text "null", so the hashCode
		// calls below never see null.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = "" + android.provider.Settings.Secure.getString(
				getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);

		// The Android ID hash fills the most significant 64 bits; the least significant 64 bits
		// are the device ID hash shifted left by 32 with the SIM serial hash OR'd in.
		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		return deviceUuid.toString();
	}

	@Override
	public void showFacebook()
	{
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(FACEBOOK_URL));
		startActivity(i);
	}

	@Override
	public void showOrLoadInterstital() {
	
		
	}

}
