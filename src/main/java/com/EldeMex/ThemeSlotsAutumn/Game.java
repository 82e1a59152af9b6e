/*
 * Abstract libGDX application base that owns the active Screen, drives it each frame, and tracks
 * the player's experience, level, coins and name. Progress flows from CalcCoinExp, Load_Prefs or
 * Check_Exsist through CalcLevel, which picks the level band, then calcPerc, and SavePref writes
 * it to Assets.preferences. On android, Load_Player syncs with a server through UserFunctions: it
 * looks up a record by install id, registers when none exists, then sends a status update. Audio
 * settings live in a separate Preferences store opened in create(), so create() must run before
 * SetMusic or SetSongID.
 */
package com.EldeMex.ThemeSlotsAutumn;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Game implements ApplicationListener {
	/**
	 * Sent to the server as the version argument of registerUser and as the last status entry.
	 */
	public static String Versie = "1.2";
	/**
	 * Name of the Preferences store opened in create(), which holds only the three audio keys
	 * below.
	 */
	public static String MyRef = "ThemeSlotsAutumn";
	public static String MusicPref = "Music";
	public static String SoundPref = "Sound";
	public static String SongPref = "SongID";
	//*******************************************************************************************************************
  // Gebruiker
  //*******************************************************************************************************************

	public String Resolutie = "800x480";
	/**
	 * Mirrors the last value passed to ShowAds(boolean).
	 */
	public boolean ShowAds = false;
	/**
	 * Total experience; CalcCoinExp adds each bet to it, and CalcLevel maps it to a level band.
	 */
	public long CurExp=0L;
	public int CurLevel=0; // Current Level
	/**
	 * Starts at 0, which CalcCoinExp treats as no level seen yet, so the first level computed
	 * after start never earns a bonus.
	 */
	private int oldLevel=0; // Previous Level
	public int CurExpPerc=0; // Current Level Percentage, calculated
	public long CurCoins=0L; 
	public String uuid ="";
	public long BaseLevelExp=0L; // The lowest amount of points for the current level
	public long MaxLevelExp=50L; // The span of points of the current level
	/**
	 * Bonus set in CalcCoinExp to CurLevel * 15 when the level changes; reaching level 4 gives 60.
	 */
	public int ExtraCoins = 0;
	
	public String CurKast = "";
	public int CurKastDraw = 1;
	
	/**
	 * When true, Load_Player and UpdateName talk to the server; otherwise they only use local
	 * preferences.
	 */
	public boolean android = false;
	private static String KEY_UID = "uid";
	public String UserName = "Anonymous";
	
	
	public MyInput inputProcessor;
	
  
	/**
	 * Platform callbacks used for the install id, market, ads, Facebook and interstitials.
	 */
	private IActivityRequestHandler myRequestHandler;
	

	
	public boolean HighDef =false;

	
	
	
	
  //*******************************************************************************************************************
  // Variables
  //*******************************************************************************************************************
	Screen screen;
	/**
	 * Currently loaded track; SetSongID stops, disposes and replaces it.
	 */
	Music music;
	/**
	 * Separate from Assets.preferences, which holds player progress.
	 */
	Preferences preferences;
	public int SongID;


	
	/**
	 * Shares its name with the imported Music type; Java tells them apart by context, so Music in
	 * an expression means this flag.
	 */
	boolean Music;
	boolean Sound;
	public Game(IActivityRequestHandler handler) {
		myRequestHandler = handler;
	}

	/**
	 * The outgoing screen is paused and disposed before the swap, and the new one is not resumed
	 * here; screen must already be set by create().
	 */
	public void setScreen(Screen CurrentScreen) {			
		screen.pause();
		screen.dispose();
		screen = CurrentScreen;		
	}
	
	/**
	 * Each bet adds its amount as experience, while coins take the caller's balance as given.
	 * Example: CurExp 40 plus a bet of 20 gives 60, level 2 with base 51 and span 63, so the
	 * percentage is (9 / 63) * 100 = 14.
	 */
	public void CalcCoinExp(int Betting, long curcoins) {
		CurExp = CurExp + Betting;
		CurCoins = curcoins;
		CalcLevel();
		
		
			// Load_Player never sets oldLevel, so the first call after loading only records the
			// level and grants no bonus.
			if (oldLevel != CurLevel && oldLevel != 0) {
				ExtraCoins = CurLevel * 15;
			}
			oldLevel = CurLevel;
		
		CurExpPerc = calcPerc();
		Assets.RecalcLevelBar(CurExpPerc);
		
		// Persists at once, but SavePref skips the write when the balance is zero.
		SavePref();


	}
	
	public void SaveCoins(long curcoins) {
		CurCoins = curcoins;
		SavePref();
	}
	
	/**
	 * On android the server is told only when the name actually changes. High scores are
	 * reloaded on every call there.
	 */
	public void UpdateName(String username) {
		if (android) {
			if (!UserName.equals(username)) {
				UserFunctions userFunction = new UserFunctions();
				userFunction.UpdateUserName(uuid, username);
				UserName = username;
			}
		} else {
			UserName = username;
		}
		
		if (android) {
			new DownLoadHS().execute(0); // Get all HighScores			
		}
		SavePref();

			
	}
	
	/**
	 * On android this reconciles local prefs with the server record keyed by installid.
	 * Otherwise it only reads prefs.
	 */
	public void Load_Player() {

		// Fresh ten-entry high-score arrays on every load.
		HSnames = new String[10];
		HSlevels = new String[10];
		
		showChange = false;
		if (android) {
			
			// Must be set before Check_Exsist, which queries the server by installid.
			installid = myRequestHandler.getID();
			
			if (Assets.preferences.getBoolean(Assets.FirstTime, true)) {	
	
				// On success Check_Exsist has already overwritten CurExp, uuid, UserName and
				// CurCoins with the server values, which are then stored locally.
				boolean exsist = Check_Exsist();
				if (exsist) {
					Assets.preferences.putLong(Assets.CurrentPer, 1L); // Percentage	
					Assets.preferences.putLong(Assets.CurrentExp, CurExp); // Exp
					Assets.preferences.putLong(Assets.CurrentCoins, CurCoins); // Coins 
					Assets.preferences.putString(Assets.UUID, uuid); // User ID on the server 
					Assets.preferences.putString(Assets.USERNAME, UserName); // Username
					Assets.preferences.putBoolean(Assets.FirstTime, false);
					Assets.preferences.putString(Assets.AndroidID, installid);
					Assets.preferences.flush();
					
				} else {
					
					try {
					
						CurExp = Assets.preferences.getLong(Assets.CurrentExp, 1L);
						CurCoins = Assets.preferences.getLong(Assets.CurrentCoins, 200L);
						UserName = Assets.preferences.getString(Assets.USERNAME, "Anonymous");
					
						// register user
						UserFunctions userFunction = new UserFunctions();
						JSONObject json = userFunction.registerUser(UserName, Long.toString(CurExp), Long.toString(CurCoins), installid, Resolutie, Versie);
						// Any failure here, including a reply without a uid, is caught below
						// before flush, so FirstTime stays true and the next launch tries again.
						uuid = json.getString(KEY_UID);
					
						Assets.preferences.putLong(Assets.CurrentPer, 1L); // Percentage
						Assets.preferences.putLong(Assets.CurrentExp, CurExp); // Exp
						Assets.preferences.putLong(Assets.CurrentCoins, CurCoins); // Coins 
						Assets.preferences.putString(Assets.UUID, uuid); // User ID on the server
						Assets.preferences.putString(Assets.USERNAME, UserName); // Username 
						Assets.preferences.putString(Assets.AndroidID, installid); 
						Assets.preferences.putBoolean(Assets.FirstTime, false);
						Assets.preferences.flush();
						
						// Set only after a new registration on first run; cleared at the start of
						// every load.
						showChange = true;
					
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			
			} else {
					
				Load_Prefs();
				// An exp of exactly 1, the Load_Prefs default and also what a fresh registration
				// stores, triggers a server lookup and, if none is found, a new registration.
				if (CurExp == 1L) {
					boolean exsist = Check_Exsist();
					if (!exsist) {
						try {
							
							CurExp = Assets.preferences.getLong(Assets.CurrentExp, 1L);
							CurCoins = Assets.preferences.getLong(Assets.CurrentCoins, 200L);
							UserName = Assets.preferences.getString(Assets.USERNAME, "Anonymous");
						
							// register user
							UserFunctions userFunction = new UserFunctions();
							JSONObject json = userFunction.registerUser(UserName, Long.toString(CurExp), Long.toString(CurCoins), installid, Resolutie, Versie);
							uuid = json.getString(KEY_UID);
							
							Assets.preferences.putBoolean(Assets.FirstTime, false);
							Assets.preferences.putString(Assets.UUID, uuid);
							Assets.preferences.putString(Assets.AndroidID, installid);
							Assets.preferences.flush();
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						
					}
			
				
				}
				
				// Entries are positional: uuid, exp, coins, CurKast, level, name, installid,
				// resolution, version; keep this order in step with UpdateStatus.
				String[] status = new String[9];
				status[0] = uuid;
				status[1] = Long.toString(CurExp);
				status[2] = Long.toString(CurCoins);
				status[3] = CurKast;
				status[4] = Long.toString(CurLevel);
				status[5] = UserName; 
				status[6] = installid;
				status[7] = Resolutie;
				status[8] = Versie;
				new UpdateStatus().execute(status);
				Assets.preferences.putBoolean(Assets.FirstTime, false);
				Assets.preferences.putString(Assets.UUID, uuid);
				Assets.preferences.putString(Assets.AndroidID, installid);
				Assets.preferences.flush();
				
			}
		} else {

			Load_Prefs();
		}
	
	}
	
	
	/**
	 * Returns false for a null reply, an empty name or a JSONException; the player fields change
	 * only when a non-empty name comes back.
	 */
	private Boolean Check_Exsist() {
		JSONObject json = null;
		try {
			// Get User Information
			UserFunctions userFunction = new UserFunctions();
			json = userFunction.CheckUID(installid);
			
			if (json!=null) {
				String id = json.getString("uid");
				String name = json.getString("name");
				String exp = json.getString("exp");
				String coins = json.getString("coins");
				// The level value is discarded, but getString throws when the key is absent, so a
				// reply without a level counts as no record.
				json.getString("level");
				if (name.isEmpty()) {
					return false;
				} else {
					CurExp = Long.parseLong(exp);
					uuid = id;
					UserName = name;
					CurCoins = Long.parseLong(coins);
					
					CalcLevel();
					return true;
				}
				
			} else {
				return false;
				
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Ascending upper bounds are tested in order and the first match wins; each BaseLevelExp is
	 * the previous bound plus 1. Example: CurExp 1000 fails the 833 test and passes 1124, giving
	 * level 8, base 834 and span 290, so calcPerc yields (166 / 290) * 100 = 57. The return value
	 * is true for levels 1 to 49 and false only at 50; no caller here reads it.
	 */
	private boolean CalcLevel() // returns false once the max level is reached
	{
		boolean bMax = true;

		// Zero or negative experience also lands in level 1.
		if (CurExp<=50) 	  	// 1
		{
			CurLevel = 1;
			BaseLevelExp = 1L;
			MaxLevelExp = 50L;
		}
		else if (CurExp<=114) 	// 2
		{		
			CurLevel = 2;
			BaseLevelExp = 51L;
			MaxLevelExp = 63L;
		}		
		else if (CurExp<=195) 	// 3
		{	
			CurLevel = 3;
			BaseLevelExp = 115L;
			MaxLevelExp = 81L;
		}
		else if (CurExp<=300) 	// 4	
		{	
			CurLevel = 4;
			BaseLevelExp = 196L;
			MaxLevelExp = 104L;
		}	
		else if (CurExp<=435) 	// 5	
		{	
			CurLevel = 5;
			BaseLevelExp = 301L;
			MaxLevelExp = 134L;
		}	
		else if (CurExp<=609) 	// 6	
		{	
			CurLevel = 6;
			BaseLevelExp = 436L;
			MaxLevelExp = 173L;
		}	
		else if (CurExp<=833) 	// 7	
		{	
			CurLevel = 7;
			BaseLevelExp = 610L;
			MaxLevelExp = 224L;
		}	
		else if (CurExp<=1124) 	// 8	
		{	
			CurLevel = 8;
			BaseLevelExp = 834L;
			MaxLevelExp = 290L;
		}	
		else if (CurExp<=1501) 	// 9	
		{	
			CurLevel = 9;
			BaseLevelExp = 1125L;
			MaxLevelExp = 376L;
		}	
		else if (CurExp<=1990) 	// 10	
		{	
			CurLevel = 10;
			BaseLevelExp = 1502L;
			MaxLevelExp = 488L;
		}
		else if (CurExp<=2624) 	// 11	
		{	
			CurLevel = 11;
			BaseLevelExp = 1991L;
			MaxLevelExp = 633L;
		}	
		else if (CurExp<=3446) 	// 12	
		{	
			CurLevel = 12;
			BaseLevelExp = 2625L;
			MaxLevelExp = 822L;
		}	
		else if (CurExp<=4515) 	// 13	
		{	
			CurLevel = 13;
			BaseLevelExp = 3447L;
			MaxLevelExp = 1067L;
		}	
		else if (CurExp<=5902) 	// 14	
		{	
			CurLevel = 14;
			BaseLevelExp = 4516L;
			MaxLevelExp = 1386L;
		}	
		else if (CurExp<=7704) 	// 15	
		{	
			CurLevel = 15;
			BaseLevelExp = 5903L;
			MaxLevelExp = 1801L;
		}	
		else if (CurExp<=10046) // 16		
		{	
			CurLevel = 16;
			BaseLevelExp = 7705L;
			MaxLevelExp = 2341L;
		}
		else if (CurExp<=13089) 	// 17	
		{	
			CurLevel = 17;
			BaseLevelExp = 10047L;
			MaxLevelExp = 3042L;
		}	
		else if (CurExp<=17044)   	// 18		
		{	
			CurLevel = 18;
			BaseLevelExp = 13090L;
			MaxLevelExp = 3954L;
		}	
		else if (CurExp<=22184) 	// 19	
		{	
			CurLevel = 19;
			BaseLevelExp = 17045L;
			MaxLevelExp = 5139L;
		}	
		else if (CurExp<=28864) 	// 20	
		{	
			CurLevel = 20;
			BaseLevelExp = 22185L;
			MaxLevelExp = 6679L;
		}	
		else if (CurExp<=37547) 	// 21	
		{	
			CurLevel = 21;
			BaseLevelExp = 28865L;
			MaxLevelExp = 8682L;
		}	

		else if (CurExp<=48834) 	// 22		
		{	
			CurLevel = 22;
			BaseLevelExp = 37548L;
			MaxLevelExp = 11286L;
		}	
		else if (CurExp<=63506) 	// 23	
		{	
			CurLevel = 23;
			BaseLevelExp = 48835L;
			MaxLevelExp = 14671L;
		}	
		else if (CurExp<=82578) 	// 24	
		{	
			CurLevel = 24;
			BaseLevelExp = 63507L;
			MaxLevelExp = 19071L;
		}	
		else if (CurExp<=107370) 	// 25	
		{	
			CurLevel = 25;
			BaseLevelExp = 82579L;
			MaxLevelExp = 24791L;
		}	
		else if (CurExp<=139599) { // 26
			CurLevel = 26;
			BaseLevelExp = 107371L;
			MaxLevelExp = 32228L;
		}
		else if (CurExp<=181495) { // 27
			CurLevel = 27;
			BaseLevelExp = 139600L;
			MaxLevelExp = 41895L;
		}
		else if (CurExp<=235958) { // 28
			CurLevel = 28;
			BaseLevelExp = 181496L;
			MaxLevelExp = 54462L;
		}
		else if (CurExp<=306759) { // 29
			CurLevel = 29;
			BaseLevelExp = 235959L;
			MaxLevelExp = 70800L;
		}
		else if (CurExp<=398799) { // 30
			CurLevel = 30;
			BaseLevelExp = 306760L;
			MaxLevelExp = 92039L;
	    } else if (CurExp<=518450) { // 31
			CurLevel = 31;
			BaseLevelExp = 398800L;
			MaxLevelExp = 119650L;
		} else if (CurExp<=673955) { // 32
			CurLevel = 32;
			BaseLevelExp = 518451L;
			MaxLevelExp = 155544L;
		} else if (CurExp<=876202) { // 33
			CurLevel = 33;
			BaseLevelExp = 673956L;
			MaxLevelExp = 202206L;
	    } else if (CurExp<=1139069) { // 34
		    CurLevel = 34;
			BaseLevelExp = 876203L;
			MaxLevelExp = 262867L;
		} else if (CurExp<=1480796) { // 35
			CurLevel = 35;
			BaseLevelExp = 1139070L;
			MaxLevelExp = 341726L;
		} else if (CurExp<=1925039) { // 36
			CurLevel = 36;
			BaseLevelExp = 1480797L;
			MaxLevelExp = 444242L;
		} else if (CurExp<=2502554) { // 37
		    CurLevel = 37;
			BaseLevelExp = 1925040L;
			MaxLevelExp = 577514L;
		} else if (CurExp<=3253322) { // 38
			CurLevel = 38;
			BaseLevelExp = 2502555L;
			MaxLevelExp = 750767L;
		} else if (CurExp<=4229320) { // 39
			CurLevel = 39;
			BaseLevelExp = 3253323L;
			MaxLevelExp = 975996L;
		} else if (CurExp<=5498115) { // 40
			CurLevel = 40;
			BaseLevelExp = 4229321L;
			MaxLevelExp = 1268794L;
		} else if (CurExp<=7147547) { // 41
			CurLevel = 41;
			BaseLevelExp = 5498116L;
			MaxLevelExp = 1649431L;
		} else if (CurExp<=9291808) { // 42
			CurLevel = 42;
			BaseLevelExp = 7147548L;
			MaxLevelExp = 2144260L;
		} else if (CurExp<=12079346) { // 43
			CurLevel = 43;
			BaseLevelExp = 9291809L;
			MaxLevelExp = 2787537L;
		} else if (CurExp<=15703144) { // 44
			CurLevel = 44;
			BaseLevelExp = 12079347L;
			MaxLevelExp = 3623797L;
		} else if (CurExp<=20414080) { // 45
			CurLevel = 45;
			BaseLevelExp = 15703145L;
			MaxLevelExp = 4710935L;
		} else if (CurExp<=26538296) { // 46
			CurLevel = 46;
			BaseLevelExp = 20414081L;
			MaxLevelExp = 6124215L;
		} else if (CurExp<=34499775) { // 47
			CurLevel = 47;
			BaseLevelExp = 26538297L;
			MaxLevelExp = 7961478L;
		} else if (CurExp<=44849697) { // 48
			CurLevel = 48;
			BaseLevelExp = 34499776L;
			MaxLevelExp = 10349920L;
		} else if (CurExp<=58304593) { // 49
			CurLevel = 49;
			BaseLevelExp = 44849698L;
			MaxLevelExp = 13454896L;
		}
		else { // MAX LEVEL = 50
			 bMax = false;
			 CurLevel = 50;
			 BaseLevelExp = 58304594L;
			 MaxLevelExp = 1000000000L;
		}
		
		return bMax;
	}

	public String[] HSnames;
	public String[] HSlevels;
	public int Version;
	/**
	 * Set by Load_Player on android only.
	 */
	public String installid;
	public boolean showChange;
	
	/**
	 * Progress within the current band; CalcLevel must have run first so the base and span match
	 * CurExp.
	 */
	private int calcPerc() {
		long CurDiff = CurExp - BaseLevelExp;
		
		return getPercentFromTotal(CurDiff, MaxLevelExp);
	}

	
	/**
	 * The start screen is created before the preferences and music, and the input processor last.
	 */
	@Override
	public void create() {
		screen = getStartScreen();
		
        preferences = Gdx.app.getPreferences(Game.MyRef);
        Music = preferences.getBoolean(MusicPref, true);
        Sound = preferences.getBoolean(SoundPref, true);
        SongID = preferences.getInteger(SongPref, 1);
            
        // Song ids above 3 fall back to track 1.
        if (SongID>3)
        {
        	SongID=1;
        }
        
     // Load our music
		switch (SongID) {
		case 1:
			music = Gdx.audio.newMusic(Gdx.files.internal("data/Music1.mp3"));
			break;
		case 2:
			music = Gdx.audio.newMusic(Gdx.files.internal("data/Music2.mp3"));
			break;
		case 3:
			music = Gdx.audio.newMusic(Gdx.files.internal("data/Music3.mp3"));
			break;
		}
		
		
			// Ready to play the sound
			if (Music)
			{				
				music.setLooping(true);
				music.setVolume(1f);
				music.play();
			}
		
		inputProcessor = new MyInput(); 
		
	}
	
	/**
	 * Defaults are 1 exp, 200 coins and uuid "9999"; level and percentage are recomputed instead
	 * of read from storage.
	 */
	public void Load_Prefs(){
		CurExp = Assets.preferences.getLong(Assets.CurrentExp, 1L);
		CurCoins = Assets.preferences.getLong(Assets.CurrentCoins, 200L);
		uuid = Assets.preferences.getString(Assets.UUID, "9999");
		UserName = Assets.preferences.getString(Assets.USERNAME, "Anonymous");
		
		CalcLevel();
		CurExpPerc = calcPerc();
	}
	
  /**
   * Float division then truncation toward zero, so 62 of 63 gives 98, not 99.
   */
  public static int getPercentFromTotal(long current, long total) {
      return (int) (((float) current / total) * 100);
	  
  }
  
	public void SavePref()
	{
		// A zero balance is never written, so the last nonzero save remains in storage.
		if (CurCoins != 0L) {
			Assets.preferences.putLong(Assets.CurrentPer, CurExpPerc);
			Assets.preferences.putLong(Assets.CurrentExp, CurExp);
			Assets.preferences.putLong(Assets.CurrentCoins, CurCoins);
			Assets.preferences.putString(Assets.UUID, uuid);
			Assets.preferences.putString(Assets.USERNAME, UserName);
			Assets.preferences.flush();
		}
	}
	public void ShowMarket()
	{
		myRequestHandler.showMarket(true);
	}
	
	public void ShowAds(boolean Ads)
	{
		myRequestHandler.showAds(Ads);
		ShowAds = Ads;
	}
	public void ShowFacebook()
	{
		myRequestHandler.showFacebook();
	}
	
	public void ShowInter()
	{
		myRequestHandler.showOrLoadInterstital();
	}
	
	/**
	 * Relies on create() having loaded music and opened preferences; the flag is flushed after
	 * playback starts or stops.
	 */
	public void SetMusic(Boolean bMusic)
	{
		preferences.putBoolean(MusicPref, bMusic);
		Music = bMusic;
		
		if (Music)
		{				
			music.setLooping(true);
			music.setVolume(1f);
			music.play();
		} else
		{
			music.stop();
		}
		preferences.flush();
		
	}
	
	/**
	 * Only stores the flag; no sound is played or stopped here.
	 */
	public void SetSound(Boolean bSound)
	{
		preferences.putBoolean(SoundPref, bSound);
		Sound = bSound;
		preferences.flush();
	}
	public void SetSongID(int ID)
	{
		if (ID>3)
		{
			ID=1;
		}
		preferences.putInteger(SongPref, ID);
		SongID = ID;
		// The playing track is stopped and released before being replaced, so two tracks never
		// overlap.
		music.stop();
		music.dispose();
		switch (SongID) {
		case 1:
			music = Gdx.audio.newMusic(Gdx.files.internal("data/Music1.mp3"));
			break;
		case 2:
			music = Gdx.audio.newMusic(Gdx.files.internal("data/Music2.mp3"));
			break;
		case 3:
			music = Gdx.audio.newMusic(Gdx.files.internal("data/Music3.mp3"));
			break;
		}
		
		// Restarts the new track when music is on and rewrites the music preference as well.
		SetMusic(Music);
	}

	/**
	 * Called once from create() to supply the first screen.
	 */
	public abstract Screen getStartScreen();

	@Override
	public void resume() {
		screen.resume();
	}

	/**
	 * Each frame updates and then draws the active screen with the frame's delta time.
	 */
	@Override
	public void render() {
		screen.update(Gdx.graphics.getDeltaTime());
		screen.present(Gdx.graphics.getDeltaTime());
	}
	

	@Override
	public void resize(int width, int height) {
	}
	

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void dispose() {
		// Progress is saved before the screen is released.
		SavePref();
		screen.dispose();
	}
}
