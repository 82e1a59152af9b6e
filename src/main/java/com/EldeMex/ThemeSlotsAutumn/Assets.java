/*
 * Loads the game's textures, regions, fonts, sounds and preference handles into static fields, so
 * other code reads them directly once load has run. load needs a running libgdx application, since
 * it uses Gdx.app, Gdx.files and Gdx.audio, and it cuts each region by pixel rectangle from a
 * texture it loaded earlier in the same call. loadWheels swaps the atlas pair for one slot machine
 * and rebuilds the two symbol lists from it. RecalcLevelBar replaces two progress-bar regions with
 * copies cropped to a percentage.
 */
package com.EldeMex.ThemeSlotsAutumn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.List;

public class Assets {

	/**
	 * Two separate preference stores, named by MyRef and MyRefHS; DownLoadHS writes its high-score
	 * entries into preferencesHS.
	 */
	public static Preferences preferences, preferencesHS;

	/**
	 * Atlas pair for the current machine; loadWheels disposes and replaces both together, so
	 * regions taken from an earlier pair must not be drawn after a switch.
	 */
	public static TextureAtlas atlas, atlasTrans;

	public static Texture tiles, MainMenu, BackGround, MainMenu2, MyItems,
			Field, Levels, Instructions, ItemsEdit, tilesWon, tilesTrans, tmpTex;

	public static BitmapFont myFont, myFontAB16, CoinFont24, CoinFont32,
			BellWhite, myFont24;

	public static BitmapFont myFont32, myArWhite;

	public static TextureRegion schoolboord, button, BackGroundRegion,
			MainMenuRegion, BalloonChange, OptionsBackRegion, Loading,
			btnUP, btnDown, txtCoins, txtWinning, txtStarMeter,
			txtBetting, txtScatterMode, txtFreeSpins, txtBonusClicks,
			txtTotalWinning, TXTBovenUitleg, TXTDownUitleg, FieldRect,
			CoinBack, NewLevel, CommingSoon, BarLevel, ovlLevel, Bar1, Bar2,
			Bar3, Block, Block2, Lock, Lock10, Lock20, btntmpHS, Level2,
			Level3, Level4, Level5, Level6, Level7, Level8, Level9, Level1,
			btnGUP, btnGDown, btnGLeft, btnGRight, FieldPaddo, FieldCloud,
			btnadd40, btnExit, HSBackRegion, btnHelp, BlaOverlay, FaceBook,
			RolOverlay, EditBook;

	public static int maxy = 25;

	/**
	 * Each list gets eleven regions from loadWheels, index 0 holding P1 up to index 10 holding
	 * P11; Kast1 comes from atlas and Kast1Won from atlasTrans.
	 */
	public static List<TextureRegion> Kast1, Kast1Won;

	/**
	 * myTiles, myTilesWon and myTilesTrans are reallocated as empty 32-slot arrays on every
	 * loadWheels call, dropping whatever they held.
	 */
	public static TextureRegion[] myTiles, tmpreg1, myTilesWon, myTilesTrans;

	/**
	 * Preference keys and store names; changing a value leaves data saved under the old name
	 * unread.
	 */
	public static String FirstTime = "FirstTime", MyRef = "ThemeSlotsAutumn",
			MyRefHS = "ThemeSlotsHSAutumn", CurrentLevel = "CurrentLevel",
			CurrentExp = "CurrentExp", CurrentPer = "CurrentPer",
			CurrentCoins = "CurrentCoins", UUID = "UUID",
			USERNAME = "UserName", AndroidID = "androidid",
			MusicPref = "Music", SoundPref = "Sound", LockKast1 = "LockSlot1",
			LockKast2 = "LockSlot2", LockKast3 = "LockSlot3",
			LockKast4 = "LockSlot4", LockKast5 = "LockSlot5",
			LockKast6 = "LockSlot6";

	public static Sound sound, soundCash, btnSound;

	/**
	 * The ten slots stay null until load fills them.
	 */
	public static Rectangle[] FieldRects = new Rectangle[10];

	/**
	 * Reads from the packaged internal files; the returned texture belongs to the caller, who must
	 * dispose it to free its GPU memory.
	 */
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	public static void load() {
		// Opening the stores first lets DownLoadHS and others use them even though the texture
		// loading below takes longer.
		preferences = Gdx.app.getPreferences(MyRef);
		preferencesHS = Gdx.app.getPreferences(MyRefHS);

		// Linear filtering smooths the regions cut from this texture whenever they are drawn at a
		// size other than their pixel size.
		MainMenu = loadTexture("data/MainMenu.png");
		MainMenu.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		Levels = loadTexture("data/Levels.png");
		Levels.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		Instructions = loadTexture("data/instructions.png");
		Instructions.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Region arguments are x, y, width and height in pixels, with y measured down from the top
		// edge of the texture.
		schoolboord = new TextureRegion(Instructions, 25, 10, 753, 464);
		// Level1 to Level3 are 512-pixel squares and Level4 to Level9 are 256-pixel squares; some
		// overlap, e.g. Level9 at (0, 512) is the top-left quarter of Level3.
		Level1 = new TextureRegion(Levels, 0, 0, 512, 512);
		Level2 = new TextureRegion(Levels, 512, 0, 512, 512);
		Level3 = new TextureRegion(Levels, 0, 512, 512, 512);
		Level4 = new TextureRegion(Levels, 768, 0, 256, 256);
		Level5 = new TextureRegion(Levels, 0, 256, 256, 256);
		Level6 = new TextureRegion(Levels, 256, 256, 256, 256);
		Level7 = new TextureRegion(Levels, 512, 256, 256, 256);
		Level8 = new TextureRegion(Levels, 768, 256, 256, 256);
		Level9 = new TextureRegion(Levels, 0, 512, 256, 256);

		MainMenu2 = loadTexture("data/MainMenu2.png");
		MainMenu2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// MainMenu2 is split into two 800 by 480 screens, the high-score backdrop on top and the
		// options backdrop below it.
		OptionsBackRegion = new TextureRegion(MainMenu2, 0, 480, 800, 480);
		HSBackRegion = new TextureRegion(MainMenu2, 0, 0, 800, 480);

		MyItems = loadTexture("data/MyItems.png");
		MyItems.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		Block2 = new TextureRegion(Instructions, -5, 500, 256, 256);
		Block = new TextureRegion(Instructions, 295, 500, 256, 256);

		Field = loadTexture("data/Field.png");
		Field.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		FieldRect = new TextureRegion(Field, 0, 0, 700, 420);
		FieldPaddo = new TextureRegion(Field, 10, 488, 45, 44);
		FieldCloud = new TextureRegion(Field, 109, 554, 189, 133);

		RolOverlay = new TextureRegion(MyItems, 0, 0, 82, 320);
		CoinBack = new TextureRegion(MyItems, 115, 0, 118, 50);
		BalloonChange = new TextureRegion(MyItems, 276, 138, 221, 64);
		txtCoins = new TextureRegion(MyItems, 253, 8, 74, 33);
		txtWinning = new TextureRegion(MyItems, 355, 9, 110, 35);
		txtStarMeter = new TextureRegion(MyItems, 348, 52, 151, 39);
		txtBetting = new TextureRegion(MyItems, 323, 247, 80, 30);
		txtScatterMode = new TextureRegion(MyItems, 214, 61, 136, 23);
		txtFreeSpins = new TextureRegion(MyItems, 214, 86, 117, 26);
		txtBonusClicks = new TextureRegion(MyItems, 357, 86, 121, 26);
		txtTotalWinning = new TextureRegion(MyItems, 214, 112, 135, 25);
		TXTBovenUitleg = new TextureRegion(MyItems, 16, 330, 146, 170);
		TXTDownUitleg = new TextureRegion(MyItems, 301, 173, 146, 220);

		MainMenuRegion = new TextureRegion(MainMenu, 0, 0, 800, 480);
		btnadd40 = new TextureRegion(MainMenu, 0, 500, 170, 90);
		button = new TextureRegion(MainMenu, 0, 607, 165, 65);
		btnExit = new TextureRegion(MyItems, 117, 56, 58, 52);
		btnOptions = new TextureRegion(MainMenu, 0, 681, 165, 65);
		// Unlike the 800 by 480 MainMenuRegion, this region is 480 wide and 800 high.
		BackGroundRegion = new TextureRegion(MainMenu, 480, 0, 480, 800);
		ovlLevel = new TextureRegion(MyItems, 217, 394, 128, 21);
		// The full widths set here, 100 for BarLevel and 137 for Bar2, are the scale
		// RecalcLevelBar reproduces at 100 percent.
		BarLevel = new TextureRegion(MyItems, 244, 417, 100, 21);
		Bar1 = new TextureRegion(MyItems, 220, 330, 180, 32);
		Bar2 = new TextureRegion(MyItems, 220, 380, 137, 32);
		Bar3 = new TextureRegion(MyItems, 220, 430, 180, 32);

		CommingSoon = new TextureRegion(MyItems, 115, 146, 84, 126);
		Lock = new TextureRegion(MainMenu, 447, 623, 156, 181);
		Lock10 = new TextureRegion(MainMenu, 649, 829, 32, 30);
		Lock20 = new TextureRegion(MainMenu, 756, 824, 35, 31);
		btntmpHS = new TextureRegion(MainMenu, 171, 525, 155, 60);
		NewLevel = new TextureRegion(MainMenu, 344, 886, 62, 57);
		Loading = new TextureRegion(MainMenu, 183, 825, 114, 44);
		FaceBook = new TextureRegion(MainMenu, 908, 816, 115, 123);

		// One generator builds four Arial fonts; parameter is reused and only its size changes
		// between calls, so each generateFont takes the size set just before it: 16, 16, 32, then
		// 24.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("data/arial.ttf"));

		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = 16;		
		// Only the listed characters get glyphs, so a comma, for example, has no glyph in any of
		// the generated fonts.
		parameter.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!:()";
		myArWhite = generator.generateFont(parameter);

		myFont = new BitmapFont(Gdx.files.internal("data/Arial16.fnt"),
				Gdx.files.internal("data/Arial16.png"), false);
		parameter.size = 16;
		parameter.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!:()";

		myFont.dispose();
		myFont = generator.generateFont(parameter);
		myFont.setColor(Color.BLACK);

		parameter.size = 32;
		parameter.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!:()";
		myFont32 = generator.generateFont(parameter);

		myFont32.setColor(Color.BLACK);
		parameter.size = 24;
		parameter.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!:()";
		myFont24 = generator.generateFont(parameter);
		myFont24.setColor(Color.BLACK);
		// Disposing the generator after its last generateFont releases the font file; the fonts
		// already generated keep their own textures.
		generator.dispose();

		FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(
				Gdx.files.internal("data/ARLRDBD.TTF"));

		FreeTypeFontParameter parameter1 = new FreeTypeFontParameter();
		parameter1.size = 16;
		parameter1.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!:()";
		myFontAB16 = generator1.generateFont(parameter1);
		generator1.dispose();

		myFontAB16.setColor(Color.BLACK);

		FreeTypeFontGenerator generator2 = new FreeTypeFontGenerator(
				Gdx.files.internal("data/Crysta.ttf"));

		FreeTypeFontParameter parameter2 = new FreeTypeFontParameter();
		// A third generator, for Crysta.ttf, yields the coin fonts at 32 and then 24 pixels before
		// it is disposed.
		parameter2.size = 32;
		parameter2.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!:()";
		CoinFont32 = generator2.generateFont(parameter2);
		parameter2.size = 24;
		parameter2.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!:()";
		CoinFont24 = generator2.generateFont(parameter2);
		generator2.dispose();

		// BellWhite is read from a prebuilt bitmap font file rather than generated, so its size
		// and glyphs come from that file.
		BellWhite = new BitmapFont(Gdx.files.internal("data/Bell32White.fnt"),
				Gdx.files.internal("data/Bell32White.png"), false);
		// Each newSound loads the whole clip into memory for short effects played on demand.
		sound = Gdx.audio.newSound(Gdx.files.internal("data/Stop.mp3"));
		soundCash = Gdx.audio.newSound(Gdx.files.internal("data/Cashout.mp3"));
		btnSound = Gdx.audio.newSound(Gdx.files.internal("data/button-46.mp3"));

		// All ten hit areas are 44 wide and 45 high at fixed positions; code that reads
		// FieldRects[i] depends on this index order.
		FieldRects[0] = new Rectangle(379, 283, 44, 45);
		FieldRects[1] = new Rectangle(475, 320, 44, 45);
		FieldRects[2] = new Rectangle(520, 216, 44, 45);
		FieldRects[3] = new Rectangle(615, 273, 44, 45);
		FieldRects[4] = new Rectangle(780, 310, 44, 45);
		FieldRects[5] = new Rectangle(850, 260, 44, 45);
		FieldRects[6] = new Rectangle(700, 200, 44, 45);
		FieldRects[7] = new Rectangle(900, 350, 44, 45);
		FieldRects[8] = new Rectangle(570, 365, 44, 45);
		FieldRects[9] = new Rectangle(350, 200, 44, 45);

	}

	/**
	 * Crops both bars to perc: BarLevel becomes perc pixels wide and Bar2 perc times 1.37,
	 * truncated. For perc 50, BarLevel is 50 and Bar2 is (int) 68.5 = 68; for perc 100 both match
	 * the full widths set in load.
	 */
	public static void RecalcLevelBar(int perc) {
		BarLevel = new TextureRegion(MyItems, 244, 417, perc, 21);
		Bar2 = new TextureRegion(MyItems, 220, 380, (int) (perc * 1.37f), 32);
	}

	/**
	 * Loads the atlas pair for machine i and fills Kast1 and Kast1Won from it; the regions keep
	 * pointing into those atlases until the next call disposes them.
	 */
	public static void loadWheels(int i) {
		myTiles = new TextureRegion[32];
		myTilesWon = new TextureRegion[32];
		myTilesTrans = new TextureRegion[32];

		// The atlases of the machine played before are released before new ones replace them.
		if (atlas != null && i >= 1 && i <= 3) {
			atlas.dispose();
			atlasTrans.dispose();
		}
		// Only 1, 2 and 3 select an atlas pair; any other value leaves atlas, atlasTrans, Kast1
		// and Kast1Won as they were, and the lookups below then run on those.
		switch (i) {
		case 1:
			Kast1 = new ArrayList<TextureRegion>();
			atlas = new TextureAtlas(Gdx.files.internal("data/Kast1/Kast1.atlas"));
			Kast1Won = new ArrayList<TextureRegion>();
			atlasTrans = new TextureAtlas(Gdx.files.internal("data/Kast1/Kast1Won.atlas"));
			break;
		case 2:
			Kast1 = new ArrayList<TextureRegion>();
			atlas = new TextureAtlas(Gdx.files.internal("data/Kast2/Kast2.atlas"));
			Kast1Won = new ArrayList<TextureRegion>();
			atlasTrans = new TextureAtlas(Gdx.files.internal("data/Kast2/Kast2Won.atlas"));
			break;
		case 3:
			Kast1 = new ArrayList<TextureRegion>();
			atlas = new TextureAtlas(Gdx.files.internal("data/Kast3/Kast3.atlas"));
			Kast1Won = new ArrayList<TextureRegion>();
			atlasTrans = new TextureAtlas(Gdx.files.internal("data/Kast3/Kast3Won.atlas"));
			break;

		}

		// findRegion returns null for a name the atlas lacks, and that null is added at the index
		// the name belongs to.
		TextureAtlas.AtlasRegion region = atlas.findRegion("P1");
		Kast1.add(region);
		region = atlas.findRegion("P2");
		Kast1.add(region);
		region = atlas.findRegion("P3");
		Kast1.add(region);
		region = atlas.findRegion("P4");
		Kast1.add(region);
		region = atlas.findRegion("P5");
		Kast1.add(region);
		region = atlas.findRegion("P6");
		Kast1.add(region);
		region = atlas.findRegion("P7");
		Kast1.add(region);
		region = atlas.findRegion("P8");
		Kast1.add(region);
		region = atlas.findRegion("P9");
		Kast1.add(region);
		region = atlas.findRegion("P10");
		Kast1.add(region);
		region = atlas.findRegion("P11");
		Kast1.add(region);

		// The Won list is filled in the same P1 to P11 order, so index k in both lists refers to
		// the same region name.
		region = atlasTrans.findRegion("P1");
		Kast1Won.add(region);
		region = atlasTrans.findRegion("P2");
		Kast1Won.add(region);
		region = atlasTrans.findRegion("P3");
		Kast1Won.add(region);
		region = atlasTrans.findRegion("P4");
		Kast1Won.add(region);
		region = atlasTrans.findRegion("P5");
		Kast1Won.add(region);
		region = atlasTrans.findRegion("P6");
		Kast1Won.add(region);
		region = atlasTrans.findRegion("P7");
		Kast1Won.add(region);
		region = atlasTrans.findRegion("P8");
		Kast1Won.add(region);
		region = atlasTrans.findRegion("P9");
		Kast1Won.add(region);
		region = atlasTrans.findRegion("P10");
		Kast1Won.add(region);
		region = atlasTrans.findRegion("P11");
		Kast1Won.add(region);

	}

	/**
	 * Declared apart from the other regions but assigned in load like them.
	 */
	public static TextureRegion btnOptions;

}
