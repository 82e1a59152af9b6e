package com.EldeMex.ThemeSlotsAutumn;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the device's part for AndroidLauncher under Robolectric: a game's server stand-in on
 * loopback, and one dedicated GL thread that creates the surface at 1280x720 and draws frames.
 * Taps take camera coordinates (1280x720, y up).
 */
class GameLoop implements AutoCloseable {
	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);
	final GameServerStandIn server;
	final AndroidLauncher activity;
	final AndroidGraphics graphics;
	final View view;
	final Slots game;
	private final ExecutorService glThread = Executors.newSingleThreadExecutor();

	GameLoop() throws Exception {
		this(true);
	}

	/** With serverUp false, the game's requests go to a loopback port where nothing listens. */
	GameLoop(boolean serverUp) throws Exception {
		server = new GameServerStandIn(0);
		if (!serverUp)
			server.stop();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(server.port()));
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		view = graphics.getView();
		game = (Slots) activity.getApplicationListener();
	}

	<T> T gl(Callable<T> work) throws Exception {
		return glThread.submit(work).get();
	}

	/** The first call creates the surface at 1280x720, which runs the game's create. */
	void frames(int count) throws Exception {
		gl(() -> {
			if (game.screen == null) {
				graphics.onSurfaceCreated(GL, null);
				graphics.onSurfaceChanged(GL, 1280, 720);
			}
			for (int i = 0; i < count; i++)
				graphics.onDrawFrame(GL);
			return null;
		});
	}

	/** Draws frames until done answers true, for at most the given seconds. */
	boolean until(Callable<Boolean> done, float seconds) throws Exception {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		return gl(() -> {
			while (!done.call()) {
				if (System.nanoTime() > end)
					return false;
				graphics.onDrawFrame(GL);
			}
			return true;
		});
	}

	/** Lets seconds pass on the game's clock, then draws one frame. */
	void wait(float seconds) throws Exception {
		Thread.sleep((long) (seconds * 1000));
		frames(1);
	}

	void tap(float x, float y) throws Exception {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 720 - y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 720 - y, 0));
		frames(1);
	}

	void press(int keyCode) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	void release(int keyCode) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/** Presses and releases each key before the next frame. */
	void type(int... keyCodes) {
		for (int keyCode : keyCodes) {
			press(keyCode);
			release(keyCode);
		}
	}

	void hold(int keyCode, int frameCount) throws Exception {
		press(keyCode);
		frames(frameCount);
		release(keyCode);
	}

	/** Holds Back until the screen changes. */
	boolean back() throws Exception {
		Screen screen = game.screen;
		press(KeyEvent.KEYCODE_BACK);
		boolean left = until(() -> game.screen != screen, 5);
		release(KeyEvent.KEYCODE_BACK);
		return left;
	}

	/** The game's own preference store, to set up a later run before the first frame. */
	SharedPreferences prefs() {
		return activity.getSharedPreferences(Assets.MyRef, Context.MODE_PRIVATE);
	}

	SharedPreferences.Editor laterRun() {
		return prefs().edit().putBoolean(Assets.FirstTime, false);
	}

	/** From the main menu: taps theme 1, 2 or 3 and lets the loading overlay run its ten frames. */
	Screen openTheme(int theme) throws Exception {
		wait(0.6f);
		tap(new float[] { 640, 300, 950 }[theme - 1], theme == 1 ? 500 : 200);
		frames(10);
		return game.screen;
	}

	/** From the main menu: taps High Score and lets the loading overlay run. */
	HighScore openHighScores() throws Exception {
		wait(0.6f);
		tap(400, 30);
		frames(10);
		return (HighScore) game.screen;
	}

	/** From the main menu: taps Options and lets the loading overlay run. */
	Options openOptions() throws Exception {
		wait(0.6f);
		tap(860, 30);
		frames(10);
		return (Options) game.screen;
	}

	/** Loads the assets and taps Play. */
	GameLoop toMenu() throws Exception {
		frames(2);
		tap(640, 360);
		return this;
	}

	/** Waits until the game's AsyncTasks (high scores, status) have finished. */
	void settle() throws Exception {
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (int quiet = 0, i = 0; quiet < 5 && i < 500; i++) {
			quiet = tasks.getActiveCount() == 0 ? quiet + 1 : 0;
			Thread.sleep(10);
		}
	}

	/** Reads a private field of the game's own code. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object target, String name) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(target);
	}

	/** Runs a private method of the game's own code that takes no arguments. */
	static Object call(Object target, Class<?> type, String name) throws Exception {
		Method method = type.getDeclaredMethod(name);
		method.setAccessible(true);
		return method.invoke(target);
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Override
	public void close() throws Exception {
		settle();
		glThread.shutdownNow();
		server.stop();
	}
}
