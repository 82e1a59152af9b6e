/*
 * Opens theme 1 from the menu and swaps the screen's randomGenerator for a scripted Random, so
 * each spin stops the reels where the test chooses; it then checks the bet, line wins with the
 * wild, free spins, bonus picks, help pages and saving, and the last tests set the reel counters
 * and call the private scoring and coin methods by reflection.
 */
package com.EldeMex.ThemeSlotsAutumn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The slot screen's jobs, from the main menu's theme pictures. */
@RunWith(RobolectricTestRunner.class)
public class SlotTest {
	/** Reels stop at 1, 25, 7, 1, 1: lines 4 and 12 show 1, 1 and the wild, 10 each per coin. */
	static final int[] TWO_LINES = { 15, 2, 18, 6, 0 };
	/** Reels stop at 1, 25, 6, 21, 21: three scatters, and line 4 pays 10 per coin. */
	static final int[] SCATTERS = { 15, 2, 19, 11, 0 };
	/** Reels stop at 1, 0, 3, 6, 6: three bonus symbols, no line. */
	static final int[] BONUS = { 15, 1, 23, 23, 0 };
	/** 26 steps on every reel, the strip's length: each stops where it stood. */
	static final int[] STAY = { 16, 0, 0, 0, 0 };

	/** Gives first, then STAY over and over, as the slot's random numbers. */
	static Random script(int[] first) {
		// Only nextInt(int) is overridden and its bound is ignored, so every scripted value must
		// already suit the call that reads it.
		return new Random() {
			int next;

			@Override
			public int nextInt(int bound) {
				// The count runs across spins: with TWO_LINES the first five calls give 15, 2, 18,
				// 6, 0 and the sixth starts STAY at 16.
				int i = next++;
				return i < first.length ? first[i] : STAY[(i - first.length) % STAY.length];
			}
		};
	}

	static Slots5Wheel slot(GameLoop loop, int[] script) throws Exception {
		// The generator is swapped only once the screen exists, so any random numbers drawn while
		// the theme opens still come from the real one.
		Slots5Wheel slot = (Slots5Wheel) loop.toMenu().openTheme(1);
		slot.randomGenerator = script(script);
		return slot;
	}

	/** Taps Spin and draws frames until the reels stand; gives the frame on which each reel stopped. */
	static int[] spin(GameLoop loop, Slots5Wheel slot) throws Exception {
		// (640, 60) is the Spin button; stops[5] counts the frames drawn, and each reel's entry
		// keeps the frame on which its spin flag first read false.
		loop.tap(640, 60);
		int[] stops = new int[6];
		// The test fails if the reels are still turning after 60 seconds.
		assertTrue(loop.until(() -> {
			boolean[] spinning = { slot.spin1, slot.spin2, slot.spin3, slot.spin4, slot.spin5 };
			stops[5]++;
			for (int reel = 0; reel < 5; reel++)
				if (!spinning[reel] && stops[reel] == 0)
					stops[reel] = stops[5];
			return !slot.bSpinning;
		}, 60));
		return stops;
	}

	@Test
	public void spinTakesTheBetStopsLeftToRightAndPaysTheLinesWithTheWild() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			// 30 experience is just short of level 2: the spin's 15 brings it to 45 at 88 percent,
			// and the second spin reaches level 2.
			loop.laterRun().putLong(Assets.CurrentExp, 30).commit();
			Slots5Wheel slot = slot(loop, TWO_LINES);
			int[] stops = spin(loop, slot);
			// Reels 1 to 4 stop on strictly later frames; reel 5 may stop on the same frame as
			// reel 4.
			assertTrue(stops[0] < stops[1] && stops[1] < stops[2] && stops[2] < stops[3] && stops[3] <= stops[4]);
			// The bet is saved at once, 200 less 15 lines at one coin each gives 185, while the
			// two 10-coin lines show only in DownCoins, 205.
			assertEquals(185, loop.prefs().getLong(Assets.CurrentCoins, 0));
			assertEquals(20, slot.Winning);
			assertEquals(205, slot.DownCoins);
			assertEquals("[3, 11]", slot.WonLines.toString());
			assertTrue(slot.bSoundPlaying);
			assertEquals(45, loop.game.CurExp);
			assertEquals(45, loop.prefs().getLong(Assets.CurrentExp, 0));
			assertEquals(88, loop.game.CurExpPerc);
			assertEquals(120, Assets.Bar2.getRegionWidth());
			// The marked line starts on the last won line and moves on to the other after 1.6
			// seconds.
			assertEquals(11, slot.CurKnipLine);
			loop.wait(1.6f);
			assertEquals(3, slot.CurKnipLine);
			spin(loop, slot);
			assertEquals(2, loop.game.CurLevel);
			// After the second spin DownCoins is 205 less the 15 bet, plus 2 x 15 and the line win
			// of 20, 240 in all.
			assertEquals(205 - 15 + 2 * 15 + 20, slot.DownCoins);
		}
	}

	@Test
	public void linesAndCoinsCycleButNotWhileSpinning() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			Slots5Wheel slot = slot(loop, TWO_LINES);
			// (40, 240) steps Lines, from 15 round to 1, and shows the lines for less than 1.1
			// seconds; (40, 155) steps Coins through 2, 5 and back to 1.
			loop.tap(40, 240);
			assertEquals(1, slot.Lines);
			assertTrue(slot.ShowLines);
			// A spin tapped while the lines are shown does not start.
			loop.tap(640, 60);
			assertFalse(slot.bSpinning);
			loop.wait(1.1f);
			assertFalse(slot.ShowLines);
			for (int coins : new int[] { 2, 5, 1 }) {
				loop.tap(40, 155);
				assertEquals(coins, slot.Coins);
			}
			loop.tap(640, 60);
			assertTrue(slot.bSpinning);
			// During a spin, taps on Lines and Coins change nothing.
			loop.tap(40, 240);
			loop.tap(40, 155);
			assertEquals(1, slot.Lines);
			assertEquals(1, slot.Coins);
		}
	}

	@Test
	public void threeScattersGiveSevenFreeSpinsWhoseWinsCountDouble() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			loop.laterRun().putLong(Assets.CurrentExp, 2000).commit();
			Slots5Wheel slot = slot(loop, SCATTERS);
			spin(loop, slot);
			assertEquals(7, slot.freeSpins);
			assertTrue(slot.ScatterMode && !slot.ScatterRunning);
			assertEquals(195, slot.DownCoins);
			// Tapping Lines during free spins leaves all 15 lines in play.
			loop.tap(40, 240);
			assertEquals(15, slot.Lines);
			for (int spins = 6; spins >= 0; spins--) {
				spin(loop, slot);
				assertEquals(spins, slot.freeSpins);
			}
			assertEquals(7 * 2 * 10, slot.TotalWinningScatter);
			assertEquals(195, slot.DownCoins);
			// That tap ends scatter mode and pays the 140.
			loop.tap(640, 60);
			assertFalse(slot.ScatterMode);
			assertEquals(195 + 140, slot.DownCoins);
		}
	}

	@Test
	public void bonusSymbolsGivePicksThatJoinTheCoins() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			Slots5Wheel slot = slot(loop, BONUS);
			spin(loop, slot);
			assertTrue(slot.BonusMode);
			assertEquals(3, slot.BonusSelectsWon);
			assertArrayEquals(new int[] { 36, 20, 20, 20, 20, 36, 20, 20, 20, 20 }, slot.BonusArray);
			// Each pick shows a cloud, and the next pick waits until the cloud is gone; the three
			// picks win 92 in all, paid into DownCoins when bonus mode ends.
			for (float[] field : new float[][] { { 400, 305 }, { 870, 280 }, { 495, 340 } }) {
				loop.tap(field[0], field[1]);
				assertTrue(slot.BonusCloudShow);
				assertTrue(loop.until(() -> !slot.BonusCloudShow, 10));
			}
			assertEquals(92, slot.BonusCoinsWon);
			assertTrue(loop.until(() -> !slot.BonusMode, 10));
			assertEquals(185 + 92, slot.DownCoins);
			// Holding B starts bonus mode again with three picks, without a spin.
			loop.press(KeyEvent.KEYCODE_B);
			assertTrue(loop.until(() -> slot.BonusMode, 5));
			loop.release(KeyEvent.KEYCODE_B);
			assertEquals(3, slot.BonusSelectsWon);
		}
	}

	@Test
	public void helpHasThreePagesAndItsButtonClosesIt() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			Slots5Wheel slot = slot(loop, STAY);
			// (1160, 350) toggles help; (1050, 125) pages forward and stays on 3, while (225, 125)
			// pages back and on page 1 closes help.
			loop.tap(1160, 350);
			for (int page : new int[] { 2, 3, 3 }) {
				loop.tap(1050, 125);
				assertEquals(page, slot.HelpPage);
			}
			for (int page : new int[] { 2, 1 }) {
				loop.tap(225, 125);
				assertEquals(page, slot.HelpPage);
			}
			loop.tap(225, 125);
			assertFalse(slot.bShowHelp);
			loop.tap(1160, 350);
			assertTrue(slot.bShowHelp);
			loop.tap(1160, 350);
			assertFalse(slot.bShowHelp);
		}
	}

	@Test
	public void outOfCoinsShowsTheNoticeOnceUntilATap() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			// 10 coins are less than the 15-coin bet, so the notice shows on the first frame; a
			// tap on Spin hides it without starting a spin, and it stays hidden.
			loop.laterRun().putLong(Assets.CurrentExp, 2).putLong(Assets.CurrentCoins, 10).commit();
			Slots5Wheel slot = slot(loop, TWO_LINES);
			loop.frames(1);
			assertTrue(slot.ShowZeroCoins);
			loop.tap(640, 60);
			assertFalse(slot.ShowZeroCoins || slot.bSpinning);
			loop.frames(2);
			assertFalse(slot.ShowZeroCoins);
		}
	}

	@Test
	public void backSavesTheCoinsAndReturnsToTheMenu() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			Slots5Wheel slot = slot(loop, TWO_LINES);
			spin(loop, slot);
			// The bet is saved at once and the win only when leaving: 185 before Back, 205 after.
			assertEquals(185, loop.prefs().getLong(Assets.CurrentCoins, 0));
			assertTrue(loop.back());
			assertTrue(loop.game.screen instanceof MainMenuScreen);
			assertEquals(205, loop.prefs().getLong(Assets.CurrentCoins, 0));
		}
	}

	@Test
	public void keySSavesTheScreenAsAPng() throws Exception {
		// libGDX reads the code's Windows path with forward slashes: here it lies under the working folder.
		File file = new File("D:/ScreenShots/Autumn/tmp1.png");
		try (GameLoop loop = new GameLoop()) {
			slot(loop, STAY);
			loop.wait(1.0f);
			// S held for one frame after a second on the slot screen writes the whole 1280x720
			// surface to the file.
			loop.hold(KeyEvent.KEYCODE_S, 1);
			BufferedImage image = ImageIO.read(file);
			assertEquals(1280, image.getWidth());
			assertEquals(720, image.getHeight());
		} finally {
			// Deletes the png and then each folder up the path; File.delete fails without an
			// exception on a folder that is not empty, so only folders left empty go.
			for (File made = file; made != null; made = made.getParentFile())
				made.delete();
		}
	}

	@Test
	public void progressIsSavedOnSpinsPauseAndExitButNotAtZeroCoins() throws Exception {
		// With no server the run keeps the local defaults checked next, including uid 9999.
		try (GameLoop loop = new GameLoop(false)) {
			loop.laterRun().commit();
			Slots5Wheel slot = slot(loop, TWO_LINES);
			assertEquals("1 200 9999 Anonymous", loop.game.CurExp + " " + loop.game.CurCoins + " " + loop.game.uuid + " " + loop.game.UserName);
			spin(loop, slot);
			// One spin adds 15 experience to 1, saved as 16.
			assertEquals(16, loop.prefs().getLong(Assets.CurrentExp, 0));
			// The saved coins are overwritten with 1 so that pause and dispose, run on the GL
			// thread, are seen to write 185 back.
			loop.prefs().edit().putLong(Assets.CurrentCoins, 1).commit();
			loop.gl(() -> {
				loop.game.pause();
				return null;
			});
			assertEquals(185, loop.prefs().getLong(Assets.CurrentCoins, 0));
			loop.prefs().edit().putLong(Assets.CurrentCoins, 1).commit();
			loop.gl(() -> {
				loop.game.dispose();
				return null;
			});
			assertEquals(185, loop.prefs().getLong(Assets.CurrentCoins, 0));
			// Exactly one bet's worth: the second run spends it and wins 20, yet neither coins nor
			// experience is saved after that spin.
			loop.prefs().edit().putLong(Assets.CurrentCoins, 15).commit();
		}
		try (GameLoop loop = new GameLoop(false)) {
			Slots5Wheel slot = slot(loop, TWO_LINES);
			assertEquals(16, loop.game.CurExp);
			assertEquals(15, loop.game.CurCoins);
			spin(loop, slot);
			assertEquals(20, slot.DownCoins);
			assertEquals(16, loop.prefs().getLong(Assets.CurrentExp, 0));
			assertEquals(15, loop.prefs().getLong(Assets.CurrentCoins, 0));
		}
	}

	/** Sets the reel counters and scores them as the last reel's stop does. */
	static void stopAt(Slots5Wheel slot, int... counters) throws Exception {
		// The five counters are written directly to skip the reel animation; callers run this
		// inside loop.gl, on the GL thread.
		slot.Downr1c = counters[0];
		slot.Downr2c = counters[1];
		slot.Downr3c = counters[2];
		slot.Downr4c = counters[3];
		slot.Downr5c = counters[4];
		// Winning, BonusSelectsWon and freeSpins are cleared first so each check starts from zero.
		slot.Winning = 0;
		slot.BonusSelectsWon = 0;
		slot.freeSpins = 0;
		GameLoop.call(slot, Slots5Wheel.class, "Check_Price_Down");
	}

	@Test
	public void payLinesTakeTheWildButALineOfScattersNeverPays() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			Slots5Wheel slot = slot(loop, STAY);
			loop.gl(() -> {
				// With one line at two coins, five 9s pay 2000 and three 9s pay 100, while a 10 in
				// front pays nothing even with four 9s after it.
				slot.Lines = 1;
				slot.Coins = 2;
				stopAt(slot, 5, 13, 7, 4, 4); // 9 9 9 9 9
				assertEquals(2000, slot.Winning);
				stopAt(slot, 5, 13, 10, 8, 1); // 9 9 3 3 6
				assertEquals(100, slot.Winning);
				stopAt(slot, 7, 13, 7, 4, 4); // 10 9 9 9 9
				assertEquals(0, slot.Winning);
				assertTrue(slot.WonLines.isEmpty());
				return null;
			});
		}
	}

	@Test
	public void scattersGiveFreeSpinsAndBonusSymbolsGivePicks() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			Slots5Wheel slot = slot(loop, STAY);
			loop.gl(() -> {
				// Each row holds five counters and then the expected free spins, 7, 10 and 15,
				// none of them giving bonus picks.
				int[][] scatters = { { 1, 1, 4, 19, 21, 7 }, { 1, 11, 4, 19, 21, 10 }, { 6, 11, 4, 19, 21, 15 } };
				for (int[] stop : scatters) {
					stopAt(slot, stop);
					assertEquals(stop[5], slot.freeSpins);
					assertEquals(0, slot.BonusSelectsWon);
				}
				// Each row holds five counters and then the expected bonus picks: 1, 3, 5 and 7.
				int[][] bonus = { { 1, 1, 1, 1, 5, 1 }, { 1, 1, 1, 4, 5, 3 }, { 1, 9, 1, 4, 5, 5 }, { 10, 9, 1, 4, 5, 7 } };
				for (int[] stop : bonus) {
					stopAt(slot, stop);
					assertEquals(stop[5], slot.BonusSelectsWon);
				}
				return null;
			});
		}
	}

	@Test
	public void eachThemeCyclesItsOwnCoinSizes() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			Slots5Wheel slot = slot(loop, STAY);
			// Coins starts at each theme's last size so the first Next_Coin wraps round: theme 2
			// steps 5, 10, 2 and theme 3 steps 10, 15, 5.
			int[][] cycles = { { 2, 5, 10, 2 }, { 3, 10, 15, 5 } }; // theme, then its sizes from the first
			for (int[] cycle : cycles) {
				slot.SlotTheme = cycle[0];
				slot.Coins = cycle[cycle.length - 1];
				for (int i = 1; i < cycle.length; i++) {
					GameLoop.call(slot, Slots5Wheel.class, "Next_Coin");
					assertEquals(cycle[i], slot.Coins);
				}
			}
		}
	}

	@Test
	public void levelTableAndBarFollowTheExperience() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			loop.toMenu();
			// Each row is experience, expected level and bar percent, taken on both sides of a
			// level boundary: 50 is level 1 at 98 percent, 51 is level 2 at 0, and level 50 starts
			// at 58304594.
			long[][] table = { { 1, 1, 0 }, { 50, 1, 98 }, { 51, 2, 0 }, { 673955, 32, 99 }, { 673956, 33, 0 },
					{ 58304593, 49, 99 }, { 58304594, 50, 0 } };
			for (long[] row : table) {
				loop.game.CurExp = row[0];
				// Level and percent are read after CalcCoinExp has run on the CurExp set above.
				loop.game.CalcCoinExp(0, 200);
				assertEquals(row[1], loop.game.CurLevel);
				assertEquals(row[2], loop.game.CurExpPerc);
			}
		}
	}
}
