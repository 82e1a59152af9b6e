/*
 * Runs DesktopLauncher.main on its own thread, clicks the real window from the test thread, and
 * reads game state only on the render thread by posting tasks to it.
 */
package com.EldeMex.ThemeSlotsAutumn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Graphics;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The desktop start in a real window (under Xvfb here), clicked with the mouse. */
public class DesktopLauncherTest {

	/**
	 * Game fields are read on the render thread so they are never seen mid-frame; the value comes
	 * back through a future, and a render loop that does not run the task within 10 seconds makes
	 * get throw a TimeoutException.
	 */
	static <T> T onRender(Callable<T> read) throws Exception {
		CompletableFuture<T> answer = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				answer.complete(read.call());
			} catch (Exception e) {
				answer.completeExceptionally(e);
			}
		});
		return answer.get(10, TimeUnit.SECONDS);
	}

	/**
	 * Polls every 100 ms for at most 300 tries, about 30 seconds; Gdx.app stays null until the
	 * application has started on the other thread.
	 */
	static boolean until(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 300; i++) {
			if (Gdx.app != null && onRender(done))
				return true;
			Thread.sleep(100);
		}
		return false;
	}

	static void click(int x, int y) throws Exception {
		Lwjgl3Graphics graphics = (Lwjgl3Graphics) Gdx.graphics;
		Robot mouse = new Robot();
		// Robot moves in screen coordinates, so the window's position is added to window
		// coordinates that count y down from the top.
		mouse.mouseMove(graphics.getWindow().getPositionX() + x, graphics.getWindow().getPositionY() + y);
		mouse.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		mouse.delay(100);
		mouse.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}

	@Test
	public void desktopStartPlaysOfflineFromTheMenuToAnOpenTheme() throws Exception {
		// Deleting the saved preferences file makes this a first run with starting values, such as
		// the 200 coins checked below.
		new File(System.getProperty("user.home"), ".prefs/" + Game.MyRef).delete();
		Thread app = new Thread(() -> DesktopLauncher.main(new String[0]));
		app.start();
		try {
			Slots[] game = new Slots[1];
			assertTrue(until(() -> (game[0] = (Slots) Gdx.app.getApplicationListener()).screen instanceof Loading
					&& ((Loading) game[0].screen).loaded));
			click(640, 360);
			assertTrue(until(() -> game[0].screen instanceof MainMenuScreen));
			assertFalse(game[0].android);
			assertEquals(200, (long) onRender(() -> game[0].CurCoins));
			// Waits before the menu tap, as GameLoop waits 0.6 seconds on Android.
			Thread.sleep(700);
			click(300, 520);
			assertTrue(until(() -> game[0].screen instanceof Slots5Wheel));
			assertEquals(2, (int) onRender(() -> ((Slots5Wheel) game[0].screen).SlotTheme));
			assertEquals(1, game[0].CurLevel);
		} finally {
			// exit ends the render loop so the app thread can finish, and join waits at most 10
			// seconds for it.
			Gdx.app.exit();
			app.join(10000);
		}
	}
}
