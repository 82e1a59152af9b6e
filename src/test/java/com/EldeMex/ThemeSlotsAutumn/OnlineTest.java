/*
 * Each test registers players on the loop's server or seeds the preferences, runs the game to the
 * menu, then compares the server's player maps and the game's fields; settle waits for the game's
 * AsyncTasks before the server is read.
 */
package com.EldeMex.ThemeSlotsAutumn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The online jobs, with AndroidLauncher running against the game's server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

	/**
	 * Registers through the same "registernew" form the game sends, then writes the level into the
	 * stored player, because the form carries none; the answer holds the new "uid".
	 */
	static Map<String, String> register(GameServerStandIn server, String name, String exp, String level, String installId) {
		Map<String, String> form = new HashMap<>(Map.of("tag", "registernew", "name", name, "exp", exp, "coins", "777",
				"androidid", installId));
		Map<String, String> player = server.answer(form);
		server.players.get(player.get("uid")).put("level", level);
		return player;
	}

	@Test
	public void firstRunRegistersAnUnknownInstallAndAsksForAName() throws Exception {
		try (GameLoop loop = new GameLoop().toMenu()) {
			Map<String, String> player = loop.server.players.get("1");
			assertEquals("Anonymous", player.get("name"));
			// A first run registers with experience 1, 200 coins and the name Anonymous, and keeps
			// the returned uid "1" as its UUID preference.
			assertEquals("1", player.get("exp"));
			assertEquals("200", player.get("coins"));
			assertEquals("1", loop.prefs().getString(Assets.UUID, null));
			assertTrue(loop.game.showChange);
			loop.wait(0.6f);
			// A tap at the top-left corner, (10, 700), dismisses the name prompt.
			loop.tap(10, 700);
			assertFalse(loop.game.showChange);
		}
	}

	@Test
	public void firstRunOfAKnownInstallTakesTheServersPlayer() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			// The registration uses the same install id the game will send, so the first run takes
			// over Bob's record instead of registering anew.
			register(loop.server, "Bob", "5000", "14", loop.activity.getID());
			loop.toMenu();
			assertEquals(5000, loop.game.CurExp);
			assertEquals(777, loop.game.CurCoins);
			assertEquals("Bob", loop.game.UserName);
			assertEquals("1", loop.game.uuid);
			assertEquals(14, loop.game.CurLevel);
			assertEquals(777, loop.prefs().getLong(Assets.CurrentCoins, 0));
			assertFalse(loop.game.showChange);
		}
	}

	@Test
	public void laterRunSendsTheStatus() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			// Ann is stored with a different install id; the status the game sends carries this
			// device's id, together with the experience, coins and name from preferences.
			register(loop.server, "Ann", "1", "1", "old-install");
			loop.laterRun().putString(Assets.UUID, "1").putString(Assets.USERNAME, "Ann").putLong(Assets.CurrentExp, 300)
					.putLong(Assets.CurrentCoins, 500).commit();
			loop.toMenu();
			loop.settle();
			Map<String, String> player = loop.server.players.get("1");
			assertEquals("300", player.get("exp"));
			assertEquals("500", player.get("coins"));
			// No theme has been opened yet, so the kast sent is empty.
			assertEquals("", player.get("kast"));
			// Level 4 for 300 experience comes from the game, not from the register helper;
			// "resolutie" and "versie" are field names as the server stores them.
			assertEquals("4", player.get("level"));
			assertEquals("Ann", player.get("name"));
			assertEquals(loop.activity.getID(), player.get("androidid"));
			assertEquals("1280x720", player.get("resolutie"));
			assertEquals("1.2", player.get("versie"));
		}
	}

	@Test
	public void laterRunAtOneExperienceRegistersAPlayerTheServerLacks() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			// The stored uid "77" is unknown to the empty server, so at experience 1 the game
			// registers again and stores the new uid "1".
			loop.laterRun().putString(Assets.UUID, "77").commit();
			loop.toMenu();
			assertEquals("1", loop.prefs().getString(Assets.UUID, null));
			assertEquals(loop.activity.getID(), loop.server.players.get("1").get("androidid"));
		}
	}

	@Test
	public void aNewNameTypedInOptionsReachesTheServer() throws Exception {
		try (GameLoop loop = new GameLoop().toMenu()) {
			loop.openOptions();
			loop.tap(640, 210);
			// Types zed and Enter; two frames and settle let the rename request finish before the
			// server and the local high score row 0 are read.
			loop.type(KeyEvent.KEYCODE_Z, KeyEvent.KEYCODE_E, KeyEvent.KEYCODE_D, KeyEvent.KEYCODE_ENTER);
			loop.frames(2);
			loop.settle();
			assertEquals("zed", loop.server.players.get("1").get("name"));
			assertEquals("zed", Assets.preferencesHS.getString("HSN0"));
		}
	}

	@Test
	public void highScoresAreFetchedAtStartAndShown() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			register(loop.server, "Cid", "900", "8", "a");
			register(loop.server, "Dee", "90000", "25", "b");
			// Two frames run create and the loading, after which the high scores are fetched; the
			// server's players come back in descending order of experience.
			loop.frames(2);
			loop.settle();
			assertEquals("Dee", Assets.preferencesHS.getString("HSN0"));
			assertEquals("25", Assets.preferencesHS.getString("HSL0"));
			assertEquals("Cid", Assets.preferencesHS.getString("HSN1"));
			// Rows the server leaves unfilled keep "Loading..." with level "0".
			assertEquals("Loading...", Assets.preferencesHS.getString("HSN2"));
			assertEquals("0", Assets.preferencesHS.getString("HSL2"));
			HighScore screen = loop.toMenu().openHighScores();
			String[] names = GameLoop.field(screen, "names");
			int[] levels = GameLoop.field(screen, "Levels");
			assertEquals("Dee", names[0]);
			assertEquals(8, levels[1]);
			assertEquals("Loading...", names[9]);
		}
	}

	@Test
	public void loadUserDetailsGivesTheServersRecord() throws Exception {
		try (GameLoop loop = new GameLoop()) {
			register(loop.server, "Eve", "4242", "13", "e");
			// LoadUserDetails is called straight from the test; the unknown uid "2" gets success
			// "0".
			JSONObject json = new UserFunctions().LoadUserDetails("1");
			assertEquals("Eve", json.getString("name"));
			assertEquals("4242", json.getString("exp"));
			assertEquals("0", new UserFunctions().LoadUserDetails("2").getString("success"));
		}
	}

	@Test
	public void withNoServerTheGameGoesOnOffline() throws Exception {
		try (GameLoop loop = new GameLoop(false)) {
			// The http proxy settings from GameLoop send this request to the closed loopback port,
			// so the connection fails and the parser returns null.
			assertNull(new JSONParser().getJSONFromUrl("http://www.game-server.example/androidaut/", new ArrayList<>()));
			loop.toMenu();
			assertTrue(loop.game.screen instanceof MainMenuScreen);
			assertEquals(200, loop.game.CurCoins);
			assertFalse(loop.game.showChange);
		}
		try (GameLoop loop = new GameLoop(false)) {
			// A later run with no server falls back to uid "9999" and level 1.
			loop.laterRun().commit();
			loop.toMenu();
			assertEquals("9999", loop.game.uuid);
			assertEquals(1, loop.game.CurLevel);
		}
	}
}
