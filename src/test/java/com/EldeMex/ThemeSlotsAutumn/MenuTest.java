/*
 * Each test drives AndroidLauncher through GameLoop and checks the game's fields and the saved
 * preferences; where a second GameLoop follows in the same test, it starts from what the first one
 * saved, which is how values kept across runs are checked.
 */
package com.EldeMex.ThemeSlotsAutumn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Music, the main menu, Options and High Scores on the Android start. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void theSavedSongPlaysLoopingWhenMusicIsOn() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			// One frame is enough, since GameLoop's first frame runs the game's create, where the
			// saved song is chosen and started.
			loop.frames(1);
			assertEquals(1, loop.game.SongID);
			assertTrue(loop.game.music.isPlaying() && loop.game.music.isLooping());
		}
		try (GameLoop loop = new GameLoop()) {
			// Song 3 with music off is written before the first frame so create reads it: the song
			// is loaded but not played.
			loop.prefs().edit().putInt(Game.SongPref, 3).putBoolean(Game.MusicPref, false).commit();
			loop.frames(1);
			assertEquals(3, loop.game.SongID);
			assertFalse(loop.game.music.isPlaying());
		}
	}

	@Test
	public void themePicturesOpenTheirSlotsFromTheirLevelsAndBackLeaves() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			// At 1502 experience the player is at level 10, as asserted next.
			loop.laterRun().putLong(Assets.CurrentExp, 1502).commit();
			MainMenuScreen menu = (MainMenuScreen) loop.toMenu().game.screen;
			assertEquals(10, loop.game.CurLevel);
			loop.wait(0.6f);
			// At level 10 the third theme's picture at (950, 200) starts no loading, while the
			// first theme's at (640, 500) does.
			loop.tap(950, 200);
			assertFalse(menu.bLoading);
			loop.tap(640, 500);
			assertTrue(menu.bLoading);
			// The loading overlay keeps the menu as the screen through eight frames and switches
			// on the ninth, which is why openTheme draws ten.
			loop.frames(8);
			assertTrue(loop.game.screen == menu);
			loop.frames(1);
			assertEquals("Summer", loop.game.CurKast);
			// The atlas is kept to show that leaving Summer for Egypt empties its textures.
			TextureAtlas summer = Assets.atlas;
			assertTrue(loop.back() && loop.game.screen instanceof MainMenuScreen);
			assertEquals(2, ((Slots5Wheel) loop.openTheme(2)).SlotTheme);
			assertEquals(0, summer.getTextures().size);
			assertEquals("Egypt", loop.game.CurKast);
		}
		try (GameLoop loop = new GameLoop()) {
			// At 22185 experience theme 3 opens, while at 1502 its picture did nothing.
			loop.laterRun().putLong(Assets.CurrentExp, 22185).commit();
			assertEquals(3, ((Slots5Wheel) loop.toMenu().openTheme(3)).SlotTheme);
			assertEquals("Farm", loop.game.CurKast);
			loop.back();
			loop.wait(0.6f);
			// Back held for one frame on the menu finishes the activity; the 0.6 second wait comes
			// first, as for menu taps.
			loop.hold(KeyEvent.KEYCODE_BACK, 1);
			loop.idle();
			assertTrue(loop.activity.isFinishing());
		}
	}

	@Test
	public void freeCoinsOnlyAtEightyOrFewer() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			// 50 coins lie within the eighty-or-fewer limit, so the tap at (600, 30) adds 200 and
			// saves 250; at 250 the same tap adds nothing.
			loop.laterRun().putLong(Assets.CurrentExp, 2).putLong(Assets.CurrentCoins, 50).commit();
			loop.toMenu().wait(0.6f);
			loop.tap(600, 30);
			assertEquals(250, loop.game.CurCoins);
			assertEquals(250, loop.prefs().getLong(Assets.CurrentCoins, 0));
			loop.tap(600, 30);
			assertEquals(250, loop.game.CurCoins);
		}
	}

	@Test
	public void optionsSwitchMusicSongAndSoundAndSaveThem() throws Exception {
		try (GameLoop loop = new GameLoop().toMenu()) {
			Options options = loop.openOptions();
			Music first = loop.game.music;
			// (640, 530) toggles music, (640, 440) steps the song 1, 2, 3 and round to 1, and
			// (640, 350) toggles sound; each song step stops the old Music and plays a new object.
			loop.tap(640, 530);
			assertFalse(first.isPlaying());
			loop.tap(640, 530);
			assertTrue(first.isPlaying());
			for (int song : new int[] { 2, 3, 1 }) {
				Music before = loop.game.music;
				loop.tap(640, 440);
				assertEquals(song, loop.game.SongID);
				assertFalse(before.isPlaying());
				assertNotSame(before, loop.game.music);
				assertTrue(loop.game.music.isPlaying());
			}
			// The last taps pick song 2, switch music off and sound off, and the second run reads
			// all three back from preferences.
			loop.tap(640, 440);
			loop.tap(640, 530);
			loop.tap(640, 350);
			assertFalse(loop.game.Sound);
			// Back is held for one frame after 1.5 seconds on the screen, the same delay the high
			// score test uses before leaving.
			loop.wait(1.5f);
			loop.hold(KeyEvent.KEYCODE_BACK, 1);
			assertTrue(loop.game.screen instanceof MainMenuScreen);
			assertFalse(options.Music);
		}
		try (GameLoop loop = new GameLoop()) {
			loop.frames(1);
			assertEquals(2, loop.game.SongID);
			assertFalse(loop.game.Music || loop.game.Sound || loop.game.music.isPlaying());
		}
	}

	@Test
	public void optionsTypeANewNameOfSixteenCharactersAtMostOrCancel() throws Exception {
		try (GameLoop loop = new GameLoop().toMenu()) {
			Options options = loop.openOptions();
			// (640, 210) opens name entry and the tap at (45, 445) cancels it, so the typed x is
			// dropped and the name stays Anonymous.
			loop.tap(640, 210);
			assertTrue(options.changeName);
			loop.type(KeyEvent.KEYCODE_X);
			loop.tap(45, 445);
			loop.frames(1);
			assertEquals("Anonymous", loop.game.UserName);
			loop.tap(640, 210);
			loop.type(KeyEvent.KEYCODE_DEL);
			// Twenty letters, a to t, are typed, more than a name can hold; after the held DEL,
			// fifteen letters remain.
			for (int i = 0; i < 20; i++)
				loop.type(KeyEvent.KEYCODE_A + i);
			loop.wait(2.5f);
			loop.hold(KeyEvent.KEYCODE_DEL, 1);
			loop.type(KeyEvent.KEYCODE_ENTER);
			loop.frames(1);
			assertEquals("abcdefghijklmno", loop.game.UserName);
			assertEquals("abcdefghijklmno", loop.prefs().getString(Assets.USERNAME, null));
		}
	}

	@Test
	public void highScoresListTheStoredRowsUpToTheFirstBadLevel() throws Exception {
		try (GameLoop loop = new GameLoop(false)) {
			// With no server the High Score screen can show only these stored rows.
			SharedPreferences.Editor rows = loop.activity.getSharedPreferences(Assets.MyRefHS, Context.MODE_PRIVATE).edit();
			for (int i = 0; i < 10; i++)
				rows.putString("HSN" + i, "P" + i).putString("HSL" + i, Integer.toString(40 - i));
			// Row 6's level is not a number: the screen still lists P6, with level 10, and shows
			// the rows after it as Empty.
			rows.putString("HSL6", "x").commit();
			HighScore screen = loop.toMenu().openHighScores();
			String[] names = GameLoop.field(screen, "names");
			int[] levels = GameLoop.field(screen, "Levels");
			assertEquals("P0 P5 P6   Empty  ", names[0] + " " + names[5] + " " + names[6] + " " + names[7]);
			assertEquals(35, levels[5]);
			assertEquals(10, levels[6]);
			loop.wait(1.5f);
			loop.hold(KeyEvent.KEYCODE_BACK, 1);
			loop.frames(10);
			assertTrue(loop.game.screen instanceof MainMenuScreen);
			// With row 6 removed entirely the list ends after row 5.
			rows.remove("HSN6").remove("HSL6").commit();
			names = GameLoop.field(loop.openHighScores(), "names");
			assertEquals("P5   Empty  ", names[5] + " " + names[6]);
			// (700, 30) on the High Score screen opens Options.
			loop.tap(700, 30);
			assertTrue(loop.game.screen instanceof Options);
		}
	}
}
