/*
 * Game subclass that keeps its launch flags and starts with a Loading screen built from them.
 * create catches the back key before running the base setup. On Android it then opens the
 * high-score preferences and starts a DownLoadHS task.
 */
package com.EldeMex.ThemeSlotsAutumn;

import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

public class Slots extends Game {

	InputProcessor input;

	boolean Android = false;
	boolean HighDef = false;
	boolean firstTimeCreate = true;
	int Version;

	public Slots(IActivityRequestHandler ActReqHandler, int version, Boolean android, boolean highDef) {
		super(ActReqHandler);

		Version = version;
		Android = android;
		
		HighDef = highDef;
	}

	@Override
	public Screen getStartScreen() {
		return new Loading(this, Version, Android, HighDef);
	}

	@Override
	public void create() {
		Gdx.input.setInputProcessor(input);
		Gdx.input.setCatchBackKey(true);

		super.create();
		if (Android) {
			// Android's Looper.prepare throws if the calling thread already has a Looper, so this
			// path must run at most once per thread.
			Looper.prepare();
			// DownLoadHS writes into the high-score store before Assets.load has run.
			Assets.preferencesHS = Gdx.app.getPreferences(Assets.MyRefHS);
			new DownLoadHS().execute(0);
		}
	}

}
