/*
 * Runs one five-reel, three-row slot machine screen: it takes touches and keys, animates the
 * reels, scores paylines, and runs a free-spin round and a pick-a-field bonus round. The
 * constructor loads assets, the theme texture and the paylines. After that the screen calls update
 * then present each frame. update reads input and timers and steps the reels through
 * Update_OnderSpel; when the last reel stops, Check_Price_Down scores the result. Almost all state
 * lives in instance fields shared by these methods: the reel counters, the coin totals and the
 * mode flags. present only reads that state, except that it counts frames while leaving.
 */
package com.EldeMex.ThemeSlotsAutumn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.maps.tiled.TiledMapRenderer;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Slots5Wheel extends Screen {

	/**
	 * Static and shared by every instance. LoadSlot sets it and dispose disposes it and sets it to
	 * null, so LoadSlot must run again before any later drawing.
	 */
	public static Texture TileSet;
	Random randomGenerator = new Random();
	Boolean ShowEdit = false;

	Vector2 CamPos;
	TiledMapTile tilemap;

	private int imgCounter;

	TiledMapRenderer tileRender;

	/**
	 * Gate shared by the S, Back/DEL and B keys: 0 means idle, and any non-zero value grows by
	 * deltaTime each frame until it reaches 4.5 s and drops back to 0.
	 */
	private float pressTime = 0;
	/**
	 * Line winnings of the current paid spin, reset to 0 at each spin start; the bonus round adds
	 * its total here as well.
	 */
	long Winning;
	/**
	 * Set by Back/DEL; present then counts ten frames in drawLoad before Loadit leaves the screen.
	 */
	boolean bLoading;

	float ShowLineTime = 0;
	float MoveSpeed = 2.0f;

	int MapSizeX = 100, MapSizeY = 100;
	int[][] map;

	String str2 = "";

	Pixmap p;

	int CurrentTile = 0;

	String StrLine = "";
	int Betting;
	int EditRow = 0;

	BitmapFont font;

	String DebugStr1 = "0";
	String DebugStr2 = "0";
	String DebugStr3 = "0";
	String DebugStr4 = "0";
	String DebugStr5 = "0";

	/**
	 * Five reel strips of 26 symbols each, values 1 to 11, drawn as Kast1 entry value - 1. Each
	 * strip holds 10 exactly once and 11 exactly once, so a three-row window shows at most one of
	 * each per reel.
	 */
	int[] DownRol1 = { 2, 1, 3, 6, 1, 2, 9, 7, 10, 4, 1, 5, 11, 4, 2, 7, 8, 4, 3, 5, 3, 2, 6, 7, 1, 8 };
	int[] DownRol2 = { 1, 2, 5, 1, 4, 2, 7, 8, 6, 2, 5, 11, 1, 10, 9, 3, 2, 8, 6, 4, 3, 4, 6, 5, 7, 8 };
	int[] DownRol3 = { 3, 5, 1, 11, 2, 7, 10, 8, 9, 1, 2, 3, 5, 6, 4, 8, 3, 1, 4, 2, 1, 6, 7, 5, 4, 3 };
	int[] DownRol4 = { 2, 1, 4, 5, 7, 9, 11, 1, 5, 3, 2, 6, 4, 3, 6, 7, 2, 4, 5, 6, 8, 10, 2, 4, 3, 1 };
	int[] DownRol5 = { 1, 8, 2, 1, 3, 9, 5, 11, 9, 3, 6, 7, 3, 2, 6, 1, 4, 8, 5, 2, 7, 5, 6, 10, 1, 4 };

	int Winlines[] = new int[15];
	/**
	 * Index into WinLinesArr of the winning line that Knipper currently highlights.
	 */
	int CurKnipLine = 0;
	/**
	 * Fifteen paylines from FillArray, each giving a row 1–3 for every reel; row r of a reel is
	 * strip index counter + r - 1.
	 */
	int[][] WinLinesArr = new int[15][5];

	/**
	 * Per reel, the row 0–2 where Check_Scatter found symbol 10, or -3 for none. Knipper compares
	 * against plaatjeNummer - 1, which runs from -1 to 3, so -3 matches no tile.
	 */
	int[] ScatterBlink = new int[5];
	int[] BonusBlink = new int[5];

	/**
	 * Counter of each reel on its strip, marking its top visible row: 0–25, stepping down and
	 * wrapping from 0 to 25.
	 */
	int Downr1c = 0, Downr2c = 0, Downr3c = 0, Downr4c = 0, Downr5c = 0;
	/**
	 * Pixel offset of each moving reel, from 0 down to -80. Draw_Down adds it to every tile's y,
	 * so the tiles slide down.
	 */
	int Downrol1PosY = 0, Downrol2PosY = 0, Downrol3PosY = 0, Downrol4PosY = 0, Downrol5PosY = 0;

	/**
	 * Player balance. The constructor replaces the 40 with game.CurCoins, and Loadit saves it.
	 */
	long DownCoins = 40;
	boolean ShowLines = false;
	/**
	 * Strip steps each reel still has to move in the current spin.
	 */
	int ToDoR1, ToDoR2, ToDoR3, ToDoR4, ToDoR5;
	/**
	 * True while that reel is still moving; bSpinning ends only when all five are false.
	 */
	Boolean spin1 = false, spin2 = false, spin3 = false, spin4 = false, spin5 = false;

	Boolean EditMode;
	Boolean bDebug = false, bOnderSpel = true;
	boolean bSpinning = false;

	private float KnipperTime = 0, KnipperScatterTime = 0, KnipperBonusTime = 0;
	int knipperBonusCount = 0;
	private float ChangeCurWinningTime = 0;

	public static TextureRegion ScatterBoard, BackGroundRegion, BtnSpinOn, BtnMaxBetOn, BtnLinesOn, BtnCoinsOn,
			BtnHelpOn;
	int SlotTheme = 0;
	boolean bShowHelp = false;

	/**
	 * Coin value per line and number of active lines (1–15); their product is Betting.
	 */
	int Coins = 1, Lines = 15;
	/**
	 * Indices of this spin's winning lines, in ascending order, because Check_Price_Down adds them
	 * in loop order.
	 */
	ArrayList<Integer> WonLines = new ArrayList<Integer>();

	long CurExpPer = 0;
	long CurExp = 0;
	long CurCoins = 0;
	int NotSavedCounter = 0;
	boolean AutoPlay = false, bHolded = false, bMayHold = false;
	Rectangle btnCollect;

	int curmousex, curmousey;

	/**
	 * Set to 1 by Check_Price_Down when at least one line won; while it is set and no spin runs,
	 * update flashes and cycles the lines.
	 */
	int WinLineDown = 0, WinLineUp = 0;

	/**
	 * Camera size. All touch and draw coordinates are in this 1280×720 space.
	 */
	static final float FRUSTUM_WIDTH = 1280f;
	static final float FRUSTUM_HEIGHT = 720f;
	int CurWinLineUP = 0;
	boolean KnipperRolUp = false;
	boolean KnipperRolDown = false;
	boolean KnipperScatter = false;
	boolean KnipperBonus = false;
	boolean Scatterknippermode = false;
	boolean bonusknippermode = false;

	boolean zeroCoinsShowed = false;
	boolean ShowZeroCoins = false;

	int drawLoad = 0;

	/**
	 * ScatterMode is set when free spins are won. ScatterRunning turns on at the next Spin press,
	 * and from then on line wins go into TotalWinningScatter, which is credited when the free
	 * spins end.
	 */
	Boolean ScatterMode = false;
	Boolean ScatterRunning = false;
	int freeSpins = 0;
	int TotalWinningScatter = 0;

	/**
	 * Bonus round state: picks won, picks used, the running total, and the value carried by the
	 * cloud now flying.
	 */
	boolean BonusMode = false;
	int BonusSelectsWon = 0;
	int BonusSelectUsed = 0;
	long BonusCoinsWon = 0;
	long BonusCloudCoins = 0;
	long BonusCloudWon = 0;
	boolean BonusCloudShow = false;
	boolean BonusTotaalBlink = false;
	/**
	 * Position of the flying cloud. Only x and y change; a pick starts it at the picked field.
	 */
	Rectangle BonusCloudRect = new Rectangle(0, 0, 116, 77);

	/**
	 * Tracks the cash sound, which update stops once soundPlayTime reaches targetPlayTime.
	 */
	boolean bSoundPlaying = false;
	float soundPlayTime = 0, targetPlayTime = 0;
	long soundID = 0;

	int HelpPage = 1;
	/**
	 * Prize of each of the ten bonus fields; 0 means already picked, and such a field is neither
	 * drawn nor touchable.
	 */
	int[] BonusArray = new int[10];

	private boolean HighDef = false;

	Vector3 touchPoint;
	List<Sprite> sprites;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Button btnPlay;
	Button btnLines;
	Button btnCoins;
	Button btnExit;
	Button btnHelp;

	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	/**
	 * Set-up order matters here: game.Load_Prefs runs before CurExpPerc and CurCoins are read, and
	 * LoadSlot and FillArray run before the first update or present, which use their results.
	 */
	public Slots5Wheel(Game game, int SlotTheme) {
		super(game);
		this.SlotTheme = SlotTheme;
		game.ShowAds(false);
		this.touchPoint = new Vector3();
		this.sprites = new ArrayList<Sprite>();

		// Centring the camera on half the frustum puts world (0,0) at the bottom-left corner, so
		// the screen spans 0–1280 by 0–720.
		guiCam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		guiCam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);

		batcher = new SpriteBatch();
		pressTime = 0.1f;

		Assets.loadWheels(SlotTheme);

		btnPlay = new Button(530, 0, 216, 126);
		btnLines = new Button(10, 220, 72, 44);
		btnCoins = new Button(10, 135, 72, 44);
		btnExit = new Button(20, 10, 58, 52);
		btnHelp = new Button(1106, 294, 120, 113);

		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/arial.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 14;
		// FreeType builds glyphs only for the listed characters, so this font can show only
		// letters, digits and .!:().
		parameter.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!:()";
		font = generator.generateFont(parameter);
		generator.dispose();
		game.Load_Prefs();
		Assets.RecalcLevelBar(game.CurExpPerc);
		DownCoins = game.CurCoins;

		game.ShowAds(true);
		LoadSlot();
		FillArray();

		if (game.HighDef) {
			HighDef = true;
		}
		// Each theme starts at the first coin value of its own Next_Coin cycle: 1, 2 or 5.
		switch (SlotTheme) {
		case 1:
			game.CurKast = "Summer";
			Coins = 1;
			break;
		case 2:
			game.CurKast = "Egypt";
			Coins = 2;
			break;
		case 3:
			game.CurKast = "Farm";
			Coins = 5;
			break;
		}
		game.ShowAds(true);
		game.ShowInter();
	}

	/**
	 * Saves the balance before switching to the main menu, so coins won on this screen carry over.
	 */
	private void Loadit() {
		game.SaveCoins(DownCoins);
		game.setScreen(new MainMenuScreen(game));
	}

	/**
	 * Picks the theme texture and cuts the regions from it. The 800×480 background region is later
	 * stretched to 1280×720, a factor of 1.6.
	 */
	public void LoadSlot() {

		switch (SlotTheme) {
		case 1:
			TileSet = loadTexture("data/Kast1.png");
			break;
		case 2:
			TileSet = loadTexture("data/Kast2.png");
			break;
		case 3:
			TileSet = loadTexture("data/Kast3.png");
			break;
		}
		TileSet.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		BackGroundRegion = new TextureRegion(TileSet, 0, 0, 800, 480);
		BtnSpinOn = new TextureRegion(TileSet, 0, 903, 227, 121);
		BtnCoinsOn = new TextureRegion(TileSet, 890 - 38, 195 - 63, 130, 76);
		BtnLinesOn = new TextureRegion(TileSet, 890 - 38, 296 - 63, 130, 76);
		ScatterBoard = new TextureRegion(TileSet, 0, 817, 480, 221);
		BtnHelpOn = new TextureRegion(TileSet, 0, 792, 120, 113);

	}

	/**
	 * Reads a block of the current framebuffer straight into a new RGBA pixmap's buffer. OpenGL
	 * returns the bottom row first, so flipY reverses the row order.
	 */
	public static Pixmap getScreenshot(int x, int y, int w, int h, boolean flipY) {
		// Alignment 1 keeps rows packed at exactly w × 4 bytes, which the offset arithmetic below
		// relies on.
		Gdx.gl.glPixelStorei(GL20.GL_PACK_ALIGNMENT, 1);
		Pixmap pixmap = new Pixmap(w, h, Format.RGBA8888);
		ByteBuffer pixels = pixmap.getPixels();
		Gdx.gl.glReadPixels(x, y, w, h, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, pixels);

		final int numBytes = w * h * 4;
		byte[] lines = new byte[numBytes];
		if (flipY) {
			// Example: for w = 1280 each row is 5120 bytes, and output row 0 is read from offset
			// (h - 1) × 5120, the last row GL returned.
			final int numBytesPerLine = w * 4;
			for (int i = 0; i < h; i++) {
				((Buffer) pixels).position((h - i - 1) * numBytesPerLine);
				pixels.get(lines, i * numBytesPerLine, numBytesPerLine);
				// make every pixel fully opaque
				for (int j = 3; j < w * 4; j += 4) {
					lines[i * w * 4 + j] = -1;
				}
			}
			((Buffer) pixels).clear();
			pixels.put(lines);
		} else {
			((Buffer) pixels).clear();
			pixels.get(lines);
		}

		return pixmap;
	}

	/**
	 * Grabs the whole window flipped. The finally disposes the pixmap whether or not encoding
	 * fails, and on failure nothing is written.
	 */
	public void saveScreenshot(FileHandle file) {
		Pixmap pixmap = getScreenshot(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		byte[] bytes;
		try {
			bytes = PNG.toPNG(pixmap);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		} finally {
			pixmap.dispose();
		}

		file.writeBytes(bytes, false);
	}

	/**
	 * Per-frame input and timer step. In the bonus round only the bonus logic runs. Otherwise it
	 * handles keys and touches, the blink timers, and finally reel motion. Each early return skips
	 * everything after it for that frame, including reel motion.
	 */
	@Override
	public void update(float deltaTime) {
		if (Gdx.input.isKeyPressed(Keys.S)) {
			// Screenshots also go through pressTime: a save is allowed at 0 or from 1 s on, and
			// restarts it, so a held S does not save on every frame.
			if ((pressTime == 0 || pressTime >= 1.0f)) {
				pressTime = 0.1f;
				imgCounter++;
				// imgCounter starts at 0 in each new screen, so names restart at tmp1, and
				// writeBytes with false replaces an existing file.
				FileHandle file = Gdx.files.absolute("D:\\ScreenShots\\Autumn\\tmp" + imgCounter + ".png");
				this.saveScreenshot(file);
				return;
			}
			pressTime += deltaTime;
		}

		if (BonusMode) {
			// After the last pick lands, the total blinks before the round ends and pays out.
			if (BonusTotaalBlink) {
				KnipperBonusTime += deltaTime;
				if (KnipperBonusTime >= 0.3) {
					KnipperBonus = !KnipperBonus;
					KnipperBonusTime = 0;
					knipperBonusCount = knipperBonusCount + 1;

					// The round ends on the sixth 0.3 s toggle, about 1.8 s. Six is even, so
					// KnipperBonus ends where it started and the total is visible again.
					if (knipperBonusCount > 5) {
						BonusTotaalBlink = false;
						knipperBonusCount = 0;
						Winning += BonusCoinsWon;
						DownCoins += BonusCoinsWon;
						BonusCoinsWon = 0;
						BonusSelectsWon = 0;
						BonusSelectUsed = 0;
						BonusMode = false;
					}
				}
			} else if (!BonusCloudShow) {
				// Back/DEL works in the bonus round only while no cloud is flying.
				if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.DEL)) {
					if ((pressTime == 0 || pressTime >= 1.5f)) {
						bLoading = true;
						return;
					} else
						pressTime = pressTime + 1;
				}

				if (pressTime != 0) {
					pressTime += deltaTime;
					if (pressTime >= 4.5f) {
						pressTime = 0;
					}
				}
				// A touch on a field with a prize left takes that prize into the cloud. break
				// limits a touch to one field.
				if (Gdx.input.justTouched()) {
					guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
					for (int i = 0; i < BonusArray.length; i++) {
						if (BonusArray[i] > 0) {
							if (OverlapTester.pointInRectangle(Assets.FieldRects[i], touchPoint.x, touchPoint.y)) {
								BonusCloudWon = BonusArray[i];
								Assets.btnSound.play();
								BonusSelectUsed++;
								BonusCloudShow = true;
								BonusCloudRect.x = Assets.FieldRects[i].x;
								BonusCloudRect.y = Assets.FieldRects[i].y;
								// Zeroing the entry consumes the field, so it stops being drawn
								// and cannot be picked again.
								BonusArray[i] = 0;
								break;
							}
						}
					}
				}
			} else {
				// move the cloud toward the total winning field
				if (!(BonusCloudRect.x > 690 && BonusCloudRect.x < 710)) {
					// The cloud closes in on x = 700 and y = 80 at 200 units per second, about 3.3
					// per frame at 60 fps, which is smaller than the 20-unit landing window.
					if (BonusCloudRect.x > 700) {
						BonusCloudRect.x -= (200 * deltaTime);
					} else {
						BonusCloudRect.x += (200 * deltaTime);
					}
				}
				if (BonusCloudRect.y > 80)
					BonusCloudRect.y -= (200 * deltaTime);

				// On landing the cloud's value joins the total.
				if (BonusCloudRect.x > 690 && BonusCloudRect.x < 710 && BonusCloudRect.y < 81) {
					BonusCloudShow = false;
					BonusCoinsWon += BonusCloudWon;
					// Picking needs the cloud to have landed and the total not to be blinking, so
					// BonusSelectUsed can never pass BonusSelectsWon, and equality marks the last
					// pick.
					if ((BonusSelectsWon - BonusSelectUsed) == 0) {
						BonusTotaalBlink = true;
					}
				}
			}
		} else {
			// Betting is recomputed every frame here, so it follows any change to Coins or Lines.
			CalcBetting();
			if (bSoundPlaying) {
				soundPlayTime += deltaTime;
				if (soundPlayTime >= targetPlayTime) {
					Assets.soundCash.stop(soundID);
				}
			}
			// zeroCoinsShowed is only ever set to true on this screen, so the notice appears at
			// most once per screen instance.
			if (!bSpinning && DownCoins < Betting && !zeroCoinsShowed) {

				ShowZeroCoins = true;
				zeroCoinsShowed = true;
			}

			// Held Back/DEL: pressTime starts at 0.1 from the constructor, gains 1 on each frame
			// below 1.5, and the next frame at or above 1.5 starts leaving.
			if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.DEL)) {
				if ((pressTime == 0 || pressTime >= 1.5f)) {
					bLoading = true;
					return;
				} else
					pressTime = pressTime + 1;
			}

			// B starts the bonus round directly with three picks, using the same pressTime gate as
			// Back.
			if (Gdx.input.isKeyPressed(Keys.B)) {
				if ((pressTime == 0 || pressTime >= 1.5f)) {
					BonusMode = true;
					init_Bonus();
					BonusSelectsWon = 3;
					return;
				} else
					pressTime = pressTime + 1;
			}

			// The line preview lasts 1 s, and while it shows, Spin is refused.
			if (ShowLines) {
				ShowLineTime += deltaTime;
				if (ShowLineTime >= 1.0f) {
					ShowLineTime = 0;
					ShowLines = false;
				}
			}
			if (pressTime != 0) {
				pressTime += deltaTime;
				if (pressTime >= 4.5f) {
					pressTime = 0;
				}
			}

			// Any touch stops the cash sound and dismisses the zero-coins notice before buttons
			// are tested.
			if (Gdx.input.justTouched()) {
				if (bSoundPlaying) {
					Assets.soundCash.stop(soundID);
					targetPlayTime = 0;
					bSoundPlaying = false;
				}
				if (ShowZeroCoins) {
					ShowZeroCoins = false;
				}
				curmousex = Gdx.input.getX();
				curmousey = Gdx.input.getY();

				guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

				if (!bShowHelp) {
					// The return runs even when the change is refused during a spin or free spins,
					// so the touch never reaches the Spin test.
					if (OverlapTester.pointInRectangle(btnCoins.myRect, touchPoint.x, touchPoint.y)) {
						if (!bSpinning && !ScatterMode) {
							Assets.btnSound.play();
							Next_Coin();
						}
						return;
					}
					if (OverlapTester.pointInRectangle(btnLines.myRect, touchPoint.x, touchPoint.y)) {
						if (!bSpinning && !ScatterMode) {
							Assets.btnSound.play();
							// Lines cycles 1 to 15 and back to 1. The preview then outlines the
							// newest line.
							Lines++;
							if (Lines > 15)
								Lines = 1;
							ShowLines = true;
							ShowLineTime = 0;
						}
						return;
					}
					if (OverlapTester.pointInRectangle(btnHelp.myRect, touchPoint.x, touchPoint.y)) {
						// ShowAds gets the value from before the toggle: false when opening help,
						// which hides ads, and true when closing it.
						game.ShowAds(bShowHelp);
						Assets.btnSound.play();
						bShowHelp = !bShowHelp;
						return;
					}

					Betting = Coins * Lines;

					// Every Spin touch calls ShowInter, even when no spin starts.
					if (OverlapTester.pointInRectangle(btnPlay.myRect, touchPoint.x, touchPoint.y)) {
						Assets.btnSound.play();

						game.ShowInter();

						if (!bSpinning && !ShowLines) {
							// The first accepted press after free spins are won only sets
							// ScatterRunning; the free-spin branch below then starts the first
							// free spin on the same press.
							if (ScatterMode && !ScatterRunning) {
								ScatterRunning = true;
							}

							// Paid spin: allowed only outside free spins and when the balance
							// covers Betting.
							if (bOnderSpel && !ScatterRunning && (DownCoins - Betting) >= 0) {
								if ((DownCoins <= 0 && bOnderSpel)) {
									game.setScreen(new MainMenuScreen(game));
									return;
								}

								ToDoR1 = 0;
								ToDoR2 = 0;
								ToDoR3 = 0;
								spin1 = true;
								spin2 = true;
								spin3 = true;
								spin4 = true;
								spin5 = true;
								KnipperRolDown = false;
								KnipperScatter = false;
								Scatterknippermode = false;
								bonusknippermode = false;
								// Reel 1 moves 10–34 steps, and each later reel adds 0–24 to the
								// one before. Counts never decrease, so reels stop left to right,
								// sometimes together. Example: 15, 22, 22, 40, 51.
								ToDoR1 = 10 + randomGenerator.nextInt(25);
								ToDoR2 = ToDoR1 + randomGenerator.nextInt(25);
								ToDoR3 = ToDoR2 + randomGenerator.nextInt(25);
								ToDoR4 = ToDoR3 + randomGenerator.nextInt(25);
								ToDoR5 = ToDoR4 + randomGenerator.nextInt(25);
								WinLineDown = 0;
								bSpinning = true;
								Winning = 0;
								// The stake is taken before CalcCoinExp, so it receives the
								// balance after the bet.
								DownCoins -= Betting;
								// The experience figure depends on the theme: Lines, Lines × 1.5
								// truncated (15 gives 22), or Lines × 2.
								switch (SlotTheme) {
								case 1:
									game.CalcCoinExp(Lines, DownCoins);
									break;
								case 2:
									game.CalcCoinExp((int) (Lines * 1.5), DownCoins);
									break;
								case 3:
									game.CalcCoinExp(Lines * 2, DownCoins);
									break;
								}
								// A non-zero game.ExtraCoins is added to the balance once and then
								// cleared.
								if (game.ExtraCoins != 0) {
									DownCoins += game.ExtraCoins;
									game.ExtraCoins = 0;
								}
								DebugStr4 = "Exp:" + game.CurExp + " Level " + game.CurLevel + " % " + game.CurExpPerc;
								DebugStr3 = "Min: " + game.BaseLevelExp + " Max: " + game.MaxLevelExp;
							}

							// Free spin: no stake is taken, yet the balance must still cover
							// Betting.
							if (ScatterRunning && freeSpins > 0) {
								if ((DownCoins - Betting) >= 0) {
									if ((DownCoins <= 0 && bOnderSpel)) {
										game.setScreen(new MainMenuScreen(game));
										return;
									}

									ToDoR1 = 0;
									ToDoR2 = 0;
									ToDoR3 = 0;
									spin1 = true;
									spin2 = true;
									spin3 = true;
									spin4 = true;
									spin5 = true;
									KnipperRolDown = false;
									KnipperScatter = false;
									Scatterknippermode = false;
									bonusknippermode = false;
									ToDoR1 = 10 + randomGenerator.nextInt(25);
									ToDoR2 = ToDoR1 + randomGenerator.nextInt(25);
									ToDoR3 = ToDoR2 + randomGenerator.nextInt(25);
									ToDoR4 = ToDoR3 + randomGenerator.nextInt(25);
									ToDoR5 = ToDoR4 + randomGenerator.nextInt(25);
									WinLineDown = 0;
									bSpinning = true;
									Winning = 0;
									freeSpins--;
									switch (SlotTheme) {
									case 1:
										game.CalcCoinExp(Lines, DownCoins);
										break;
									case 2:
										game.CalcCoinExp((int) (Lines * 1.5), DownCoins);
										break;
									case 3:
										game.CalcCoinExp(Lines * 2, DownCoins);
										break;
									}
									if (game.ExtraCoins != 0) {
										DownCoins += game.ExtraCoins;
										game.ExtraCoins = 0;
									}

								}
							} else {
								// This branch runs on every accepted press that is not a free
								// spin, including right after a paid spin starts. Outside free
								// spins TotalWinningScatter is still 0, so it only clears the
								// flags; after the last free spin it pays the accumulated total.
								ScatterRunning = false;
								ScatterMode = false;
								DownCoins += TotalWinningScatter;

								if (game.Sound) {
									if (TotalWinningScatter > 0) {
										bSoundPlaying = true;
										// Integer division first: a total of 300 with Coins = 5
										// gives 60 / 15 = 4 s of cash sound.
										targetPlayTime = (TotalWinningScatter / Coins) / 15.0f;
										soundPlayTime = 0;
										soundID = Assets.soundCash.play();
									}
								}
								TotalWinningScatter = 0;
							}
						}
					}
				} else {
					// Back arrow. From page 1 it closes help and shows ads again.
					if (OverlapTester.pointInRectangle(new Rectangle(200, 100, 58, 52), touchPoint.x, touchPoint.y)) {
						HelpPage--;
						if (HelpPage <= 0) {
							HelpPage = 1;
							bShowHelp = false;
							game.ShowAds(true);
						}

						return;
					}
					// This area matches the forward arrow, which present draws mirrored at x 1080
					// with width -58, covering 1022 to 1080.
					if (OverlapTester.pointInRectangle(new Rectangle(1022, 100, 58, 52), touchPoint.x, touchPoint.y)) {
						HelpPage++;
						if (HelpPage > 3)
							HelpPage = 3;
						return;
					}
					if (OverlapTester.pointInRectangle(btnHelp.myRect, touchPoint.x, touchPoint.y)) {
						Assets.btnSound.play();

						game.ShowAds(bShowHelp);
						bShowHelp = !bShowHelp;
						game.ShowInter();
						return;
					}
				}
			}

			// After a winning spin the highlighted tiles toggle every 0.3 s, and the highlighted
			// line moves on every 1.5 s.
			if (!bSpinning && WinLineDown != 0) {
				KnipperTime += deltaTime;
				if (KnipperTime >= 0.3) {
					KnipperRolDown = !KnipperRolDown;
					KnipperTime = 0;
				}

				ChangeCurWinningTime += deltaTime;
				if (ChangeCurWinningTime >= 1.5) {
					CurKnipLine = NextWinLine(CurKnipLine);
					ChangeCurWinningTime = 0;
				}
			}

			if (!bSpinning && Scatterknippermode) {
				KnipperScatterTime += deltaTime;
				if (KnipperScatterTime >= 0.3) {
					KnipperScatter = !KnipperScatter;
					KnipperScatterTime = 0;
				}
			}
			if (!bSpinning && bonusknippermode) {
				KnipperBonusTime += deltaTime;
				if (KnipperBonusTime >= 0.3) {
					KnipperBonus = !KnipperBonus;
					KnipperBonusTime = 0;
				}
			}
			// Reached only when no earlier return fired this frame, so a button touch costs the
			// reels one frame of motion.
			Update_OnderSpel(deltaTime);
		}
	}

	/**
	 * Cycles the coin value through three steps per theme. Themes 1–3 reset an unlisted value to
	 * their first step; themes 4–9 leave an unlisted value unchanged.
	 */
	private void Next_Coin() {
		switch (SlotTheme) {
		case 1:
			switch (Coins) {
			case 1:
				Coins = 2;
				break;
			case 2:
				Coins = 5;
				break;
			case 5:
				Coins = 1;
				break;
			default:
				Coins = 1;
			}
			break;
		case 2:
			switch (Coins) {
			case 2:
				Coins = 5;
				break;
			case 5:
				Coins = 10;
				break;
			case 10:
				Coins = 2;
				break;
			default:
				Coins = 2;
			}
			break;
		case 3:
			switch (Coins) {
			case 5:
				Coins = 10;
				break;
			case 10:
				Coins = 15;
				break;
			case 15:
				Coins = 5;
				break;
			default:
				Coins = 5;
			}
			break;
		case 4:
		case 5:
			switch (Coins) {
			case 5:
				Coins = 10;
				break;
			case 10:
				Coins = 15;
				break;
			case 15:
				Coins = 5;
				break;
			}
			break;
		case 6:
			switch (Coins) {
			case 10:
				Coins = 15;
				break;
			case 15:
				Coins = 20;
				break;
			case 20:
				Coins = 10;
				break;
			}
			break;
		case 7:
			switch (Coins) {
			case 15:
				Coins = 20;
				break;
			case 20:
				Coins = 25;
				break;
			case 25:
				Coins = 15;
				break;
			}
			break;
		case 8:
			switch (Coins) {
			case 25:
				Coins = 30;
				break;
			case 30:
				Coins = 35;
				break;
			case 35:
				Coins = 25;
				break;
			}
			break;
		case 9:
			switch (Coins) {
			case 30:
				Coins = 40;
				break;
			case 40:
				Coins = 50;
				break;
			case 50:
				Coins = 30;
				break;
			}
			break;
		}
	}

	private void Update_OnderSpel(float deltaTime) {
		int speed;
		// The per-frame step scales with frame time. At 60 fps, 100 / 60 × 17 = 28.3, giving 28,
		// plus the theme number; at 30 with theme 2 the offset goes -30, -60, -90, so one strip
		// step takes three frames.
		speed = (int) (100.0f / Gdx.graphics.getFramesPerSecond() * 17);
		speed = speed + SlotTheme;
		if (bSpinning) {
			if (spin1) {
				Downrol1PosY -= speed;
				// At -80 the offset resets. The counter steps back by one with wrap from 0 to 25,
				// so the tile above row 1 moves into row 1 and the reel appears to move down one
				// symbol.
				if (Downrol1PosY <= -80) {
					Downrol1PosY = 0;
					if (ToDoR1 > 0) {
						Downr1c--;
						ToDoR1--;
						if (Downr1c < 0) {
							Downr1c = 25;
						}
						// When the last step is done the reel stops at offset 0 and plays the stop
						// sound.
						if (ToDoR1 <= 0) {
							if (game.Sound) {
								Assets.sound.play();
							}
							spin1 = false;
							Downrol1PosY = 0;
						}
					}
				}
			}
			if (spin2) {
				Downrol2PosY -= speed;
				if (Downrol2PosY <= -80) {
					Downrol2PosY = 0;
					if (ToDoR2 > 0) {
						Downr2c--;
						ToDoR2--;
						if (Downr2c < 0) {
							Downr2c = 25;
						}
						if (ToDoR2 <= 0) {
							if (game.Sound) {
								Assets.sound.play();
							}
							spin2 = false;
							Downrol2PosY = 0;
						}
					}
				}
			}
			if (spin3) {
				Downrol3PosY -= speed;
				if (Downrol3PosY <= -80) {
					Downrol3PosY = 0;
					if (ToDoR3 > 0) {
						Downr3c--;
						ToDoR3--;
						if (Downr3c < 0) {
							Downr3c = 25;
						}
						if (ToDoR3 <= 0) {
							if (game.Sound) {
								Assets.sound.play();
							}
							spin3 = false;
							Downrol3PosY = 0;
						}
					}
				}
			}
			if (spin4) {
				Downrol4PosY -= speed;
				if (Downrol4PosY <= -80) {
					Downrol4PosY = 0;
					if (ToDoR4 > 0) {
						Downr4c--;
						ToDoR4--;
						if (Downr4c < 0) {
							Downr4c = 25;
						}
						if (ToDoR4 <= 0) {
							if (game.Sound) {
								Assets.sound.play();
							}
							spin4 = false;
							Downrol4PosY = 0;
						}
					}
				}
			}
			if (spin5) {
				Downrol5PosY -= speed;
				if (Downrol5PosY <= -80) {
					Downrol5PosY = 0;
					if (ToDoR5 > 0) {
						Downr5c--;
						ToDoR5--;
						if (Downr5c < 0) {
							Downr5c = 25;
						}
						if (ToDoR5 <= 0) {
							if (game.Sound) {
								Assets.sound.play();
							}
							spin5 = false;
							Downrol5PosY = 0;
						}
					}
				}
			}

			// bSpinning is cleared before scoring, so Check_Price_Down runs once per spin.
			if (!spin1 & !spin2 & !spin3 & !spin4 & !spin5) {
				bSpinning = false;
				Check_Price_Down();
			}

		}

	}

	/**
	 * Scores the stopped reels. It counts scatters and bonus symbols, checks the first Lines
	 * paylines left to right with the wild rule, pays line wins, and may start free spins or the
	 * bonus round.
	 */
	private void Check_Price_Down() {
		int CurLine, first;
		int Cols = 0, Scatter = 0, Bonus = 0;
		// WonLines holds only this spin's winning lines, which NextWinLine cycles through.
		WonLines.clear();

		DebugStr3 = "";

		KnipperRolDown = false;
		WinLineDown = 0;

		int[] iLine = new int[5];
		Scatter = Check_Scatter();

		// Bonus symbols count only when fewer than three scatters showed, so one spin cannot start
		// both rounds.
		if (Scatter <= 2) {
			Bonus = Check_Bonus();
		}

		for (int i = 0; i < Lines; i++) {
			Cols = 0;
			CurLine = i;

			// Row r of a payline reads strip index counter + r - 1; getRealNumber wraps indices 26
			// and 27 to 0 and 1.
			iLine[0] = getRealNumber(1, Downr1c + (WinLinesArr[i][0] - 1));
			iLine[1] = getRealNumber(2, Downr2c + (WinLinesArr[i][1] - 1));
			iLine[2] = getRealNumber(3, Downr3c + (WinLinesArr[i][2] - 1));
			iLine[3] = getRealNumber(4, Downr4c + (WinLinesArr[i][3] - 1));
			iLine[4] = getRealNumber(5, Downr5c + (WinLinesArr[i][4] - 1));

			// the wild (9) takes over the symbol it lines up with
			for (int a = 0; a < iLine.length; a++) {
				if (iLine[a] == 9) {
					// A leading 9 takes the first non-9 symbol to its right, and so do the 9s
					// before it. Example: 9,9,3,9,5 becomes 3,3,3,9,5, then the later 9 copies
					// iLine[0], giving 3,3,3,3,5 and four in a row. Five 9s stay 9.
					if (a == 0) {
						if (iLine[1] == 9) {
							if (iLine[2] == 9) {
								if (iLine[3] == 9) {
									if (iLine[4] != 9) {
										iLine[3] = iLine[4];
										iLine[2] = iLine[4];
										iLine[1] = iLine[4];
										iLine[0] = iLine[4];
									}
								} else {
									iLine[2] = iLine[3];
									iLine[1] = iLine[3];
									iLine[0] = iLine[3];
								}
							} else {
								iLine[1] = iLine[2];
								iLine[0] = iLine[2];
							}
						} else {
							iLine[0] = iLine[1];
						}
					} else {
						// A later 9 copies iLine[0], which the a = 0 pass has already resolved.
						iLine[a] = iLine[0];
					}
				}
			}
			first = iLine[0];

			if (first == 10) {
				// scatter symbols do not count on lines
			} else if (iLine[0] == iLine[1]) {
				Cols = 2;

				if (iLine[1] == iLine[2]) {
					Cols = 3;
					if (iLine[2] == iLine[3]) {
						Cols = 4;

						if (iLine[3] == iLine[4]) {
							Cols = 5;
						}
					}
				}
			}

			// Three or more in a row is a win. A symbol with no pay case, such as 11, pays 0 but
			// is still recorded and flashed.
			if (Cols > 2) {
				WonLines.add(CurLine);

				DebugStr2 = (iLine[0]) + " " + (iLine[1]) + " " + iLine[2] + " " + iLine[3] + " " + iLine[4] + " ";
				DebugStr3 = DebugStr3 + Integer.toString(CurLine) + " ";
				// During free spins line wins pay double into TotalWinningScatter, and Winning
				// stays 0, so the balance update below adds nothing.
				if (!ScatterRunning) {
					Winning += Check_Price(first, Cols) * Coins;
				} else {
					TotalWinningScatter += Check_Price(first, Cols) * Coins * 2;
				}
				CurKnipLine = CurLine;
				KnipperRolDown = true;
				WinLineDown = 1;
			}
		}
		DebugStr1 = Integer.toString(Bonus);

		if (game.Sound) {
			if (Winning > 0) {
				bSoundPlaying = true;
				// Example: Winning 150 with Coins = 5 gives 30 / 15 = 2 s of cash sound.
				targetPlayTime = (Winning / Coins) / 15.0f;
				soundPlayTime = 0;
				soundID = Assets.soundCash.play();
			}
		}
		DownCoins += Winning;

		// Three, four or five scatters give 7, 10 or 15 free spins; they start at the next Spin
		// press. Free spins cannot retrigger while they run.
		if (Scatter > 2 && !ScatterRunning) {
			// Start Scatter Mode
			switch (Scatter) {
			case 3:
				freeSpins = 7;
				break;
			case 4:
				freeSpins = 10;
				break;
			case 5:
				freeSpins = 15;
				break;
			}
			KnipperScatter = true;
			Scatterknippermode = true;
			ScatterMode = true;
			ScatterRunning = false;
		}

		// Two to five bonus symbols give 1, 3, 5 or 7 picks; the round starts at once and update
		// switches to bonus handling next frame.
		if (Bonus > 1 && !ScatterRunning) {
			// Start Bonus Mode
			switch (Bonus) {
			case 2:
				BonusSelectsWon = 1;
				break;
			case 3:
				BonusSelectsWon = 3;
				break;
			case 4:
				BonusSelectsWon = 5;
				break;
			case 5:
				BonusSelectsWon = 7;
				break;
			}
			init_Bonus();
			BonusMode = true;
			bonusknippermode = false;
		}

	}

	/**
	 * Each field gets Coins × 20 plus 0 to Coins × 30 - 1; with Coins = 5 that is 100 to 249.
	 */
	private void init_Bonus() {
		for (int i = 0; i < BonusArray.length; i++) {
			BonusArray[i] = (Coins * 20) + randomGenerator.nextInt(Coins * 30);
		}
	}

	/**
	 * Counts symbol 10 in the three visible rows of every reel and records its row per reel in
	 * ScatterBlink.
	 */
	private int Check_Scatter() {
		int tmp = 0, Scatter = 0;

		for (int i = 1; i < 6; i++) {
			ScatterBlink[i - 1] = -3;

			for (int j = 0; j < 3; j++) {
				switch (i) {
				case 1:
					tmp = getRealNumber(i, Downr1c + j);
					break;
				case 2:
					tmp = getRealNumber(i, Downr2c + j);
					break;
				case 3:
					tmp = getRealNumber(i, Downr3c + j);
					break;
				case 4:
					tmp = getRealNumber(i, Downr4c + j);
					break;
				case 5:
					tmp = getRealNumber(i, Downr5c + j);
					break;

				}

				if (tmp == 10) {
					ScatterBlink[i - 1] = j;
					Scatter = Scatter + 1;
				}

			}
			if (ScatterBlink[i - 1] < 0) {
				ScatterBlink[i - 1] = -3;
			}

		}

		return Scatter;
	}

	/**
	 * Counts symbol 11 in the visible rows the same way, recording rows in BonusBlink.
	 */
	private int Check_Bonus() {
		int tmp = 0, Bonus = 0;

		for (int i = 1; i < 6; i++) {
			BonusBlink[i - 1] = -3;

			for (int j = 0; j < 3; j++) {

				switch (i) {
				case 1:
					tmp = getRealNumber(i, Downr1c + j);
					break;
				case 2:
					tmp = getRealNumber(i, Downr2c + j);
					break;
				case 3:
					tmp = getRealNumber(i, Downr3c + j);
					break;
				case 4:
					tmp = getRealNumber(i, Downr4c + j);
					break;
				case 5:
					tmp = getRealNumber(i, Downr5c + j);
					break;

				}

				if (tmp == 11) {
					BonusBlink[i - 1] = j;
					Bonus = Bonus + 1;
				}

			}
			if (BonusBlink[i - 1] < 0) {
				BonusBlink[i - 1] = -3;
			}

		}

		return Bonus;
	}

	private void CalcBetting() {
		Betting = Coins * Lines;
	}

	/**
	 * Returns the winning line after curline in WonLines, wrapping to the first; a curline not in
	 * WonLines also gives the first. WonLines must be non-empty. That holds because the only caller
	 * runs while WinLineDown is set, and WinLineDown is set only together with an add to WonLines.
	 */
	private int NextWinLine(int curline) {

		int orgline = curline;

		for (int i : WonLines) {
			if (orgline == -1) {
				return i;
			} else {
				if (i == orgline) {
					orgline = -1;
				}

			}
		}

		return WonLines.get(0);
	}

	/**
	 * Pay table per symbol and run length, in coins per coin value: symbols pair up as 1–2, 3–4,
	 * 5–6 and 7–8, and 9 pays only for five. Any other symbol or count returns 0. Draw_Winnings
	 * shows the same figures.
	 */
	private int Check_Price(int first, int cols) {
		int price = 0;

		switch (first) {
		case 1:
			switch (cols) {
			case 3:
				price = 10;
				break;
			case 4:
				price = 25;
				break;
			case 5:
				price = 50;
				break;
			}
			break;
		case 2:
			switch (cols) {
			case 3:
				price = 10;
				break;
			case 4:
				price = 25;
				break;
			case 5:
				price = 50;
				break;
			}
			break;
		case 3:
			switch (cols) {
			case 3:
				price = 20;
				break;
			case 4:
				price = 50;
				break;
			case 5:
				price = 100;
				break;
			}
			break;
		case 4:
			switch (cols) {
			case 3:
				price = 20;
				break;
			case 4:
				price = 50;
				break;
			case 5:
				price = 100;
				break;
			}
			break;
		case 5:
			switch (cols) {
			case 3:
				price = 25;
				break;
			case 4:
				price = 100;
				break;
			case 5:
				price = 200;
				break;
			}
			break;
		case 6:
			switch (cols) {
			case 3:
				price = 25;
				break;
			case 4:
				price = 100;
				break;
			case 5:
				price = 200;
				break;
			}
			break;
		case 7:
			switch (cols) {
			case 3:
				price = 50;
				break;
			case 4:
				price = 125;
				break;
			case 5:
				price = 250;
				break;
			}
			break;
		case 8:
			switch (cols) {
			case 3:
				price = 50;
				break;
			case 4:
				price = 125;
				break;
			case 5:
				price = 250;
				break;
			}
			break;
		case 9:
			switch (cols) {
			case 5:
				price = 1000;
				break;
			}
			break;
		}

		return price;
	}

	/**
	 * Maps reel 1–5 and a strip position to its symbol. Callers pass counter + 0..2, that is 0 to
	 * 27, and values above 25 wrap down by 26. A reel number outside 1–5 gives 999.
	 */
	private int getRealNumber(int Rol, int number) {
		if (number > 25) {
			number = number - 26;
		}
		if (number < 0) {
			number = number + 25;
		}

		switch (Rol) {
		case 1:
			number = DownRol1[number];
			break;
		case 2:
			number = DownRol2[number];
			break;
		case 3:
			number = DownRol3[number];
			break;
		case 4:
			number = DownRol4[number];
			break;
		case 5:
			number = DownRol5[number];
			break;
		default:
			number = 999;
			break;

		}

		return number;
	}

	/**
	 * Draws a frame in one batch, in layer order: reels, line preview, background and panels, then
	 * the overlays for notices, free spins, bonus and help.
	 */
	@Override
	public void present(float deltaTime) {
		GL20 gl = Gdx.gl20;
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		gl.glClearColor(1, 1, 1, 1);
		guiCam.update();
		gl.glEnable(GL20.GL_TEXTURE_2D);

		batcher.enableBlending();
		batcher.setProjectionMatrix(guiCam.combined);

		batcher.begin();
		// The reels and the line preview are drawn before the background, so the background lies
		// over them and they show only where its texture lets them through.
		Draw_Down();
		if (ShowLines) {
			draw_Line(Lines);
		}

		batcher.draw(BackGroundRegion, 0, 0, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);

		batcher.draw(Assets.Bar1, 5, 550);
		batcher.draw(Assets.Bar2, 40, 550);
		batcher.draw(Assets.Bar3, 5, 550);

		font.setColor(Color.BLACK);
		// One-digit levels start 6 units further right so they stay centred.
		if (game.CurLevel < 10) {
			Assets.myFontAB16.draw(batcher, Integer.toString(game.CurLevel), 24, 572);
		} else {
			Assets.myFontAB16.draw(batcher, Integer.toString(game.CurLevel), 18, 572);
		}

		Assets.myFont32.setColor(Color.YELLOW);

		Assets.myFont32.draw(batcher, "Coins", 90, 540);
		batcher.draw(Assets.CoinBack, 60, 460);
		draw_Coins32(DownCoins, 150, 497);

		Assets.myFont32.draw(batcher, "Winning", 56, 460);
		batcher.draw(Assets.CoinBack, 60, 380);
		draw_Coins32(Winning, 150, 417);

		Assets.myFont32.draw(batcher, "Betting", 75, 380);
		batcher.draw(Assets.CoinBack, 60, 300);
		draw_Coins32(Betting, 150, 337);

		Assets.myFont32.setColor(Color.BLACK);

		// The lines and coins buttons are drawn at 1.5× their touch size, for example 72×44 drawn
		// as 108×66.
		batcher.draw(BtnLinesOn, btnLines.X, btnLines.Y, btnLines.Width * 1.5f, btnLines.Height * 1.5f);
		batcher.draw(Assets.CoinBack, 130, 225, 45, 45);
		draw_Coins24(Lines, 155, 255);

		batcher.draw(BtnCoinsOn, btnCoins.X, btnCoins.Y, btnCoins.Width * 1.5f, btnCoins.Height * 1.5f);
		batcher.draw(Assets.CoinBack, 130, 140, 45, 45);
		draw_Coins24(Coins, 155, 175);

		batcher.draw(BtnSpinOn, btnPlay.X, btnPlay.Y, btnPlay.Width, btnPlay.Height);

		if (!bShowHelp)
			batcher.draw(BtnHelpOn, btnHelp.X, btnHelp.Y, btnHelp.Width, btnHelp.Height);

		if (bDebug) {
			DebugStr1 = "X Y : " + Integer.toString(Gdx.input.getX()) + "" + " " + Integer.toString(Gdx.input.getY());
			font.draw(batcher, DebugStr1, 10, 790);
			font.draw(batcher, DebugStr2, 10, 770);
			font.draw(batcher, DebugStr3, 10, 750);
			font.draw(batcher, DebugStr4, 10, 730);
			font.draw(batcher, DebugStr5, 10, 710);
		}

		// update may keep running while leaving; only present counts the frames.
		if (bLoading)
			drawLoad++;

		if (ShowZeroCoins) {
			batcher.draw(Assets.schoolboord, 470, 300, 360, 165);
			Assets.myArWhite.draw(batcher, "Get free coins in the ", 580, 430);
			Assets.myArWhite.draw(batcher, "main menu", 610, 400);

			batcher.draw(Assets.button, 595, 330, 121, 38);
			Assets.myFont.draw(batcher, "Ok", 640, 360);

		}

		if (ScatterMode) {
			batcher.draw(Assets.txtFreeSpins, 380, 92);
			batcher.draw(Assets.CoinBack, 385, 32);
			draw_Coins32(freeSpins, 465, 67);

			batcher.draw(Assets.txtTotalWinning, 765, 92);
			batcher.draw(Assets.CoinBack, 780, 32);
			draw_Coins32(TotalWinningScatter, 860, 67);
		}

		if (this.BonusMode) {
			// The field panel sits at (110, 50) at 1.5× its region size.
			batcher.draw(Assets.FieldRect, 790 - 680, 120 - 70, Assets.FieldRect.getRegionWidth() * 1.5f,
					Assets.FieldRect.getRegionHeight() * 1.5f);

			int StartY = 120, StartX = 790;

			Assets.BellWhite.draw(batcher, "Click the mushrooms to ", StartX - 350, StartY + 490);
			Assets.BellWhite.draw(batcher, "collect your rewards!", StartX - 190, StartY + 455);

			for (int i = 0; i < BonusArray.length; i++) {
				if (BonusArray[i] > 0) {
					batcher.draw(Assets.FieldPaddo, Assets.FieldRects[i].x, Assets.FieldRects[i].y);
				}
			}

			batcher.draw(Assets.txtBonusClicks, 485, StartY + 19);
			batcher.draw(Assets.CoinBack, 490, StartY - 41);
			// Picks left to use.
			draw_Coins32(BonusSelectsWon - BonusSelectUsed, 570, StartY);

			batcher.draw(Assets.txtTotalWinning, 745, StartY + 19);
			batcher.draw(Assets.CoinBack, 760, StartY - 41);
			if (this.BonusCloudShow) {
				batcher.draw(Assets.FieldCloud, BonusCloudRect.x, BonusCloudRect.y, 159f, 113f);
				Assets.myFont32.draw(batcher, Long.toString(this.BonusCloudWon), BonusCloudRect.x + 60f,
						BonusCloudRect.y + 65f);
			}

			// The total is hidden while KnipperBonus is true, which makes it blink during the
			// final phase of the round.
			if (!KnipperBonus)
				draw_Coins32(BonusCoinsWon, StartX + 50, StartY);
		}

		if (bShowHelp) {
			batcher.draw(Assets.schoolboord, 85f, 10f, Assets.schoolboord.getRegionWidth() * 1.5f,
					Assets.schoolboord.getRegionHeight() * 1.5f);
			batcher.draw(BtnHelpOn, btnHelp.X + 5f, btnHelp.Y, btnHelp.Width - 5f, btnHelp.Height - 5f);

			if (HelpPage == 1) {
				for (int i = 0; i < 8; i++) {
					// The first eight symbol images, 70 units apart; the pay columns in
					// Draw_Winnings sit under them.
					batcher.draw(Assets.Kast1.get(i), 375 + (i * 70), 470, 60f, 60f);
				}

				Draw_Winnings();

				batcher.draw(Assets.btnExit, 200, 100);
				// A negative width mirrors the image, so it reads as a forward arrow over the
				// 1022–1080 area that update tests.
				batcher.draw(Assets.btnExit, 1080, 100, -58, 52);
			}

			if (HelpPage == 2) {
				batcher.draw(Assets.Kast1.get(8), 380, 440, 60f, 60f);
				Assets.BellWhite.draw(batcher, "Counts as any other Picture", 450, 480);

				batcher.draw(Assets.Kast1.get(8), 380, 360, 60f, 60f);
				batcher.draw(Assets.Kast1.get(8), 410, 360, 60f, 60f);
				batcher.draw(Assets.Kast1.get(8), 440, 360, 60f, 60f);
				batcher.draw(Assets.Kast1.get(8), 470, 360, 60f, 60f);
				batcher.draw(Assets.Kast1.get(8), 500, 360, 60f, 60f);
				Assets.BellWhite.draw(batcher, "5 * Wild WINS 1000", 570, 400);

				batcher.draw(Assets.Kast1.get(9), 380, 260, 60f, 60f);
				Assets.BellWhite.draw(batcher, "3 or more starts: ", 450, 300);
				Assets.BellWhite.draw(batcher, "Free spin mode", 550, 260);
				batcher.draw(Assets.btnExit, 200, 100);
				batcher.draw(Assets.btnExit, 1080, 100, -58, 52);
			}

			if (HelpPage == 3) {
				batcher.draw(Assets.Kast1.get(10), 360, 460, 60f, 60f);
				Assets.BellWhite.draw(batcher, "2 or more starts 'Bonus Mode'", 430, 500);
				Assets.BellWhite.draw(batcher, "2 gives 1 bonus click", 550, 450);
				Assets.BellWhite.draw(batcher, "3 gives 3 bonus click", 550, 400);
				Assets.BellWhite.draw(batcher, "4 gives 5 bonus click", 550, 350);
				Assets.BellWhite.draw(batcher, "5 gives 7 bonus click", 550, 300);

				// Page 3 is the last, so it shows only the back arrow.
				batcher.draw(Assets.btnExit, 200, 100);
			}
		}
		batcher.end();

		// Leaving waits until after batcher.end, so the screen switch happens outside the batch.
		if (bLoading) {
			if (drawLoad >= 10) {
				Loadit();
			}
		}
	}

	/**
	 * Pay table text for help page 1: rows for runs of 3, 4 and 5, one column per symbol 1 to 8,
	 * matching Check_Price.
	 */
	private void Draw_Winnings() {
		int StartY = 470;
		Assets.BellWhite.draw(batcher, "3 :", 325, StartY);
		Assets.BellWhite.draw(batcher, "10", 385, StartY);
		Assets.BellWhite.draw(batcher, "10", 455, StartY);
		Assets.BellWhite.draw(batcher, "20", 525, StartY);
		Assets.BellWhite.draw(batcher, "20", 595, StartY);
		Assets.BellWhite.draw(batcher, "25", 665, StartY);
		Assets.BellWhite.draw(batcher, "25", 735, StartY);
		Assets.BellWhite.draw(batcher, "50", 805, StartY);
		Assets.BellWhite.draw(batcher, "50", 875, StartY);

		StartY -= 50;

		Assets.BellWhite.draw(batcher, "4 :", 325, StartY);
		Assets.BellWhite.draw(batcher, "25", 385, StartY);
		Assets.BellWhite.draw(batcher, "25", 455, StartY);
		Assets.BellWhite.draw(batcher, "50", 525, StartY);
		Assets.BellWhite.draw(batcher, "50", 595, StartY);
		Assets.BellWhite.draw(batcher, "100", 655, StartY);
		Assets.BellWhite.draw(batcher, "100", 725, StartY);
		Assets.BellWhite.draw(batcher, "125", 795, StartY);
		Assets.BellWhite.draw(batcher, "125", 865, StartY);

		StartY -= 50;

		Assets.BellWhite.draw(batcher, "5 :", 325, StartY);
		Assets.BellWhite.draw(batcher, "50", 385, StartY);
		Assets.BellWhite.draw(batcher, "50", 455, StartY);
		Assets.BellWhite.draw(batcher, "100", 515, StartY);
		Assets.BellWhite.draw(batcher, "100", 585, StartY);
		Assets.BellWhite.draw(batcher, "200", 655, StartY);
		Assets.BellWhite.draw(batcher, "200", 725, StartY);
		Assets.BellWhite.draw(batcher, "250", 795, StartY);
		Assets.BellWhite.draw(batcher, "250", 865, StartY);

	}

	/**
	 * Right-aligns a number: each digit after the first moves the start 16 units left, so 7 starts
	 * at i and 1234 at i - 48. Numbers above 999999 all use the largest shift.
	 */
	private void draw_Coins32(long coins, int i, int j) {
		String strCoins = Long.toString(coins);

		if (coins > 999999) {
			Assets.CoinFont32.draw(batcher, strCoins, i - 96, j);
		} else {
			if (coins > 99999) {
				Assets.CoinFont32.draw(batcher, strCoins, i - 80, j);
			} else {
				if (coins > 9999) {
					Assets.CoinFont32.draw(batcher, strCoins, i - 64, j);
				} else {
					if (coins > 999) {
						Assets.CoinFont32.draw(batcher, strCoins, i - 48, j);
					} else {
						if (coins > 99) {
							Assets.CoinFont32.draw(batcher, strCoins, i - 32, j);
						} else {
							if (coins > 9) {
								Assets.CoinFont32.draw(batcher, strCoins, i - 16, j);
							} else {
								Assets.CoinFont32.draw(batcher, strCoins, i, j);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same right alignment as draw_Coins32, at 12 units per digit.
	 */
	private void draw_Coins24(long coins, int i, int j) {
		String strCoins = Long.toString(coins);

		if (coins > 999999) {
			Assets.CoinFont24.draw(batcher, strCoins, i - 72, j);
		} else {
			if (coins > 99999) {
				Assets.CoinFont24.draw(batcher, strCoins, i - 60, j);
			} else {
				if (coins > 9999) {
					Assets.CoinFont24.draw(batcher, strCoins, i - 48, j);
				} else {
					if (coins > 999) {
						Assets.CoinFont24.draw(batcher, strCoins, i - 36, j);
					} else {
						if (coins > 99) {
							Assets.CoinFont24.draw(batcher, strCoins, i - 24, j);
						} else {
							if (coins > 9) {
								Assets.CoinFont24.draw(batcher, strCoins, i - 12, j);
							} else {
								Assets.CoinFont24.draw(batcher, strCoins, i, j);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Draws five tiles per reel, 176 units apart, starting one strip position above row 1, so the
	 * incoming tile is already in place when the reel slides down.
	 */
	private void Draw_Down() {
		int i, times;

		int x = 211;
		int xAfstand = 176;
		int y = 585;
		int size = 150;

		// Example: counter 0 starts at 25; index 26 then wraps to 0, which lands at y 435 as row
		// 1, followed by indices 1 and 2 at 285 and 135, and index 3 at -15.
		i = Downr1c - 1;
		if (i < 0) {
			i = 25;
		}
		times = 0;
		do {
			if (i > 25) {
				i = 0;
			}
			// times 0 sits at y 585, and each next tile is 150 lower, shifted by the reel's
			// negative offset while it moves.
			DrawImageDown(DownRol1[i] - 1, x, (y - ((times) * size)) + Downrol1PosY, size, 1, times);
			++times;
			++i;
		} while (times != 5);

		x = x + xAfstand;

		i = Downr2c - 1;
		if (i < 0) {
			i = 25;
		}

		times = 0;
		do {
			if (i > 25) {
				i = 0;
			}
			DrawImageDown(DownRol2[i] - 1, x, (y - ((times) * size)) + Downrol2PosY, size, 2, times);
			times++;
			i++;
		} while (times != 5);

		x = x + xAfstand;

		i = Downr3c - 1;
		if (i < 0) {
			i = 25;
		}

		times = 0;
		do {
			if (i > 25) {
				i = 0;
			}
			DrawImageDown(DownRol3[i] - 1, x, (y - ((times) * size)) + Downrol3PosY, size, 3, times);
			times++;
			i++;
		} while (times != 5);

		x = x + xAfstand;

		i = Downr4c - 1;
		if (i < 0) {
			i = 25;
		}

		times = 0;
		do {
			if (i > 25) {
				i = 0;
			}
			DrawImageDown(DownRol4[i] - 1, x, (y - ((times) * size)) + Downrol4PosY, size, 4, times);
			times++;
			i++;
		} while (times != 5);

		x = x + xAfstand;
		i = Downr5c - 1;
		if (i < 0) {
			i = 25;
		}

		times = 0;
		do {
			if (i > 25) {
				i = 0;
			}
			DrawImageDown(DownRol5[i] - 1, x, (y - ((times) * size)) + Downrol5PosY, size, 5, times);
			times++;
			i++;
		} while (times != 5);
	}

	/**
	 * Picks the highlighted or the plain image for one tile; Tile is the symbol value minus 1.
	 */
	private void DrawImageDown(int Tile, int x, int y, int Size, int Rol, int PlaatjeNummer) {

		if (Knipper(Rol, PlaatjeNummer)) {
			// Winner
			batcher.draw(Assets.Kast1Won.get(Tile), x, y, Size, Size);
		} else {
			batcher.draw(Assets.Kast1.get(Tile), x, y, Size, Size);
		}

	}

	/**
	 * A scatter tile on its recorded row lights whenever KnipperScatter is on. Other tiles light
	 * only while KnipperRolDown is on and their row is on the current winning line, so highlights
	 * blink with those flags.
	 */
	private boolean Knipper(int rol, int plaatjeNummer) {
		boolean tmp = true;
		if (KnipperScatter) {
			if (ScatterBlink[rol - 1] == (plaatjeNummer - 1)) {
				return true;
			}
		}
		if (KnipperRolDown) {
			if (WinLinesArr[CurKnipLine][rol - 1] == plaatjeNummer) {
				tmp = true;
			} else {
				tmp = false;
			}
		} else {
			tmp = false;
		}

		return tmp;
	}

	@Override
	public void pause() {
		game.SavePref();
	}

	@Override
	public void resume() {
		// Replaces the SpriteBatch and clears the sprite list.
		batcher.dispose();
		batcher = new SpriteBatch();
		sprites = new ArrayList<Sprite>();
	}

	/**
	 * Outlines payline i - 1 of WinLinesArr: row 1 at y 435, row 2 at 285 and row 3 at 135. For
	 * example case 4 is 435, 285, 135, 285, 435, which is rows 1,2,3,2,1.
	 */
	private void draw_Line(int i) {

		int x = 211;
		int y = 135;
		int distX = 176;
		int size = 150;
		switch (i) {
		case 1:
			batcher.draw(Assets.Block, x, 285, size, size);
			batcher.draw(Assets.Block, x + distX, 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 2), 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 3), 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 4), 285, size, size);
			break;
		case 2:
			batcher.draw(Assets.Block, x, 435, size, size);
			batcher.draw(Assets.Block, x + distX, 435, size, size);
			batcher.draw(Assets.Block, x + (distX * 2), 435, size, size);
			batcher.draw(Assets.Block, x + (distX * 3), 435, size, size);
			batcher.draw(Assets.Block, x + (distX * 4), 435, size, size);
			break;
		case 3:
			batcher.draw(Assets.Block, x, y, size, size);
			batcher.draw(Assets.Block, x + distX, y, size, size);
			batcher.draw(Assets.Block, x + (distX * 2), y, size, size);
			batcher.draw(Assets.Block, x + (distX * 3), y, size, size);
			batcher.draw(Assets.Block, x + (distX * 4), y, size, size);
			break;
		case 4:
			batcher.draw(Assets.Block, x, 435, size, size);
			batcher.draw(Assets.Block, x + distX, 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 2), y, size, size);
			batcher.draw(Assets.Block, x + (distX * 3), 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 4), 435, size, size);
			break;
		case 5:
			batcher.draw(Assets.Block, x, y, size, size);
			batcher.draw(Assets.Block, x + distX, 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 2), 435, size, size);
			batcher.draw(Assets.Block, x + (distX * 3), 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 4), y, size, size);
			break;
		case 6:
			batcher.draw(Assets.Block, x, 285, size, size);
			batcher.draw(Assets.Block, x + distX, 435, size, size);
			batcher.draw(Assets.Block, x + (distX * 2), 435, size, size);
			batcher.draw(Assets.Block, x + (distX * 3), 435, size, size);
			batcher.draw(Assets.Block, x + (distX * 4), 285, size, size);
			break;
		case 7:
			batcher.draw(Assets.Block, x, 285, size, size);
			batcher.draw(Assets.Block, x + distX, y, size, size);
			batcher.draw(Assets.Block, x + (distX * 2), y, size, size);
			batcher.draw(Assets.Block, x + (distX * 3), y, size, size);
			batcher.draw(Assets.Block, x + (distX * 4), 285, size, size);
			break;
		case 8:
			batcher.draw(Assets.Block, x, 435, size, size);
			batcher.draw(Assets.Block, x + distX, 435, size, size);
			batcher.draw(Assets.Block, x + (distX * 2), 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 3), y, size, size);
			batcher.draw(Assets.Block, x + (distX * 4), y, size, size);
			break;
		case 9:
			batcher.draw(Assets.Block, x, y, size, size);
			batcher.draw(Assets.Block, x + distX, y, size, size);
			batcher.draw(Assets.Block, x + (distX * 2), 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 3), 435, size, size);
			batcher.draw(Assets.Block, x + (distX * 4), 435, size, size);
			break;
		case 10:
			batcher.draw(Assets.Block, x, 285, size, size);
			batcher.draw(Assets.Block, x + distX, y, size, size);
			batcher.draw(Assets.Block, x + (distX * 2), 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 3), 435, size, size);
			batcher.draw(Assets.Block, x + (distX * 4), 285, size, size);
			break;
		case 11:
			batcher.draw(Assets.Block, x, 285, size, size);
			batcher.draw(Assets.Block, x + distX, 435, size, size);
			batcher.draw(Assets.Block, x + (distX * 2), 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 3), y, size, size);
			batcher.draw(Assets.Block, x + (distX * 4), 285, size, size);
			break;
		case 12:
			batcher.draw(Assets.Block, x, 435, size, size);
			batcher.draw(Assets.Block, x + distX, 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 2), 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 3), 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 4), 435, size, size);
			break;
		case 13:
			batcher.draw(Assets.Block, x, y, size, size);
			batcher.draw(Assets.Block, x + distX, 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 2), 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 3), 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 4), y, size, size);
			break;
		case 14:
			batcher.draw(Assets.Block, x, 435, size, size);
			batcher.draw(Assets.Block, x + distX, 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 2), 435, size, size);
			batcher.draw(Assets.Block, x + (distX * 3), 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 4), 435, size, size);
			break;
		case 15:
			batcher.draw(Assets.Block, x, y, size, size);
			batcher.draw(Assets.Block, x + distX, 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 2), y, size, size);
			batcher.draw(Assets.Block, x + (distX * 3), 285, size, size);
			batcher.draw(Assets.Block, x + (distX * 4), y, size, size);
			break;
		}
	}

	/**
	 * Frees the batch, the font and the theme texture. It also clears the static regions, which
	 * affects every user of those fields.
	 */
	@Override
	public void dispose() {
		batcher.dispose();
		font.dispose();
		font = null;
		randomGenerator = null;
		guiCam = null;
		TileSet.dispose();

		TileSet = null;
		BackGroundRegion = null;
		BtnSpinOn = null;
		BtnMaxBetOn = null;
		BtnLinesOn = null;
		ScatterBoard = null;
		BtnCoinsOn = null;
		BtnHelpOn = null;

		btnPlay = null;
		btnCoins = null;
		btnLines = null;
		btnExit = null;
		btnHelp = null;

	}

	public void FillArray() {
		WinLinesArr[0][0] = 2;
		WinLinesArr[0][1] = 2;
		WinLinesArr[0][2] = 2;
		WinLinesArr[0][3] = 2;
		WinLinesArr[0][4] = 2;
		WinLinesArr[1][0] = 1;
		WinLinesArr[1][1] = 1;
		WinLinesArr[1][2] = 1;
		WinLinesArr[1][3] = 1;
		WinLinesArr[1][4] = 1;
		WinLinesArr[2][0] = 3;
		WinLinesArr[2][1] = 3;
		WinLinesArr[2][2] = 3;
		WinLinesArr[2][3] = 3;
		WinLinesArr[2][4] = 3;
		WinLinesArr[3][0] = 1;
		WinLinesArr[3][1] = 2;
		WinLinesArr[3][2] = 3;
		WinLinesArr[3][3] = 2;
		WinLinesArr[3][4] = 1;
		WinLinesArr[4][0] = 3;
		WinLinesArr[4][1] = 2;
		WinLinesArr[4][2] = 1;
		WinLinesArr[4][3] = 2;
		WinLinesArr[4][4] = 3;
		WinLinesArr[5][0] = 2;
		WinLinesArr[5][1] = 1;
		WinLinesArr[5][2] = 1;
		WinLinesArr[5][3] = 1;
		WinLinesArr[5][4] = 2;
		WinLinesArr[6][0] = 2;
		WinLinesArr[6][1] = 3;
		WinLinesArr[6][2] = 3;
		WinLinesArr[6][3] = 3;
		WinLinesArr[6][4] = 2;
		WinLinesArr[7][0] = 1;
		WinLinesArr[7][1] = 1;
		WinLinesArr[7][2] = 2;
		WinLinesArr[7][3] = 3;
		WinLinesArr[7][4] = 3;
		WinLinesArr[8][0] = 3;
		WinLinesArr[8][1] = 3;
		WinLinesArr[8][2] = 2;
		WinLinesArr[8][3] = 1;
		WinLinesArr[8][4] = 1;
		WinLinesArr[9][0] = 2;
		WinLinesArr[9][1] = 3;
		WinLinesArr[9][2] = 2;
		WinLinesArr[9][3] = 1;
		WinLinesArr[9][4] = 2;
		WinLinesArr[10][0] = 2;
		WinLinesArr[10][1] = 1;
		WinLinesArr[10][2] = 2;
		WinLinesArr[10][3] = 3;
		WinLinesArr[10][4] = 2;
		WinLinesArr[11][0] = 1;
		WinLinesArr[11][1] = 2;
		WinLinesArr[11][2] = 2;
		WinLinesArr[11][3] = 2;
		WinLinesArr[11][4] = 1;
		WinLinesArr[12][0] = 3;
		WinLinesArr[12][1] = 2;
		WinLinesArr[12][2] = 2;
		WinLinesArr[12][3] = 2;
		WinLinesArr[12][4] = 3;
		WinLinesArr[13][0] = 1;
		WinLinesArr[13][1] = 2;
		WinLinesArr[13][2] = 1;
		WinLinesArr[13][3] = 2;
		WinLinesArr[13][4] = 1;
		WinLinesArr[14][0] = 3;
		WinLinesArr[14][1] = 2;
		WinLinesArr[14][2] = 3;
		WinLinesArr[14][3] = 2;
		WinLinesArr[14][4] = 3;
	}
}
