/*
 * Options screen with toggles for music, song and sound and an editable user name, laid out in a
 * fixed 1280x720 camera space. Each frame, update unprojects taps into camera coordinates, tests
 * them against the button rectangles and pushes each change to game at once. A committed name is
 * sent through game.UpdateName once editing ends. While changeName is true, an anonymous
 * InputAdapter appends typed characters to UserName, and present draws only the name field. Back,
 * or Del when not editing, returns to the main menu, gated by a press timer.
 */
package com.EldeMex.ThemeSlotsAutumn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.CharArray;

public class Options extends Screen {

	/**
	 * Timer in seconds for the Back guard; 0 means idle, and any other value keeps counting up
	 * until it resets at 2.5.
	 */
	private float pressTime = 0f;
	int screenCenterX = 0, screenCenterY = 0;

	static final float FRUSTUM_WIDTH = 1280;
	static final float FRUSTUM_HEIGHT = 720;

	boolean kleinScherm = false;
	double scaleFactor = 1;
	
	int TopScore = 0;

	String Tekst1 = "", Tekst2 = "", Tekst3 = "", Tekst4 = "";

	int SongID = 0;
	String UserName = "Anonymous";
	String OldUserName = "";
	Boolean changeName = false;
	boolean Sound = true, Music = true;
	float textWidth, textHeight;
	GlyphLayout layout = new GlyphLayout();
	int ReturnScreen = 0, curmousex, curmousey;

	Rectangle highscoresBounds, helpBounds, playBounds, soundBounds, exitBounds;

	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Vector3 touchPoint;

	Button btnMusic, btnSong, btnSound, btnUserName, btnExit;

	public Options(Game game, int returnscreen) {
		super(game);
		ReturnScreen = returnscreen;

		game.ShowAds(false);

		guiCam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		// Centring the camera on half the frustum puts the world origin at the bottom-left, so
		// button coordinates run 0..1280 by 0..720.
		guiCam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);

		pressTime = 0.1F;
		batcher = new SpriteBatch();

		screenCenterX = Gdx.graphics.getWidth() / 2;
		screenCenterY = Gdx.graphics.getHeight() / 2;

		Sound = game.Sound;
		Music = game.Music;
		UserName = game.UserName;

		touchPoint = new Vector3();

		// The first three buttons are stacked 90 units apart: music at y 500, song at 410, sound
		// at 320. The user name button sits at 180, which leaves room for its label drawn 100
		// above it.
		btnMusic = new Button(FRUSTUM_WIDTH / 2 - 150, FRUSTUM_HEIGHT - 220, 300, 68);
		btnSong = new Button(FRUSTUM_WIDTH / 2 - 150, FRUSTUM_HEIGHT - 220 - 90, 300, 68);
		btnSound = new Button(FRUSTUM_WIDTH / 2 - 150, FRUSTUM_HEIGHT - 220 - 180, 300, 68);
		btnUserName = new Button(FRUSTUM_WIDTH / 2 - 150, FRUSTUM_HEIGHT - 220 - 320, 300, 68);
		btnExit = new Button(20f, 10f, 58f, 52f);

		// Replaces any earlier processor. Returning false when not editing leaves keys unconsumed.
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean keyTyped(char character) {
				if (!changeName)
					return false;
				// ASCII 8 (backspace) trims one character, and backspace on an empty name does
				// nothing. 10 and 13 (line feed, carriage return) end editing and keep the typed
				// name.
				if (character == 8) {
					if (UserName.length() >= 1)
						UserName = UserName.substring(0, UserName.length() - 1);
				} else if (character == 10) {
					Gdx.input.setOnscreenKeyboardVisible(false);
					changeName = false;
				} else if (character == 13) {
					Gdx.input.setOnscreenKeyboardVisible(false);
					changeName = false;
				} else if (UserName.length() <= 15)// 16 chars max
					UserName += character;

				return true;
			}
		});
	}

	@Override
	public void update(float deltaTime) {

		curmousex = Gdx.input.getX();
		curmousey = Gdx.input.getY();

		// Once editing ends, a changed, non-empty name is pushed to game. Otherwise the local copy
		// is reset from game.UserName, so committing an empty name reverts to the stored one.
		if (changeName == false) {
			if (!game.UserName.equals(UserName) && !"".equals(UserName)) {
				game.UpdateName(UserName);
			} else
				UserName = game.UserName;
		}

		// While the name is edited, Del is backspace and does not leave.
		if (Gdx.input.isKeyPressed(Keys.BACK) || (!changeName && Gdx.input.isKeyPressed(Keys.DEL))) {
			// The constructor starts the timer at 0.1, so Back is ignored until it reaches 1.5.
			// Holding the key advances it twice per frame. After 1.5, or once the timer resets to
			// 0 at 2.5, Back leaves at once.
			if (pressTime == 0 || !(pressTime < 1.5f)) {
				game.setScreen(new MainMenuScreen(game));
				return;
			} else {
				pressTime += deltaTime;
			}
		}

		if (pressTime != 0)// == 0 when not pressed
		{
			pressTime += deltaTime;
			if (pressTime >= 2.5f)// reset after 2.5 seconds
				pressTime = 0;
		}

		if (Gdx.input.justTouched()) {
			// Converts screen pixels, with y pointing down, into the camera space the button
			// rectangles use, with y pointing up.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			// Music, Song, Sound and Username are hidden while the name is edited.
			if (!changeName && OverlapTester.pointInRectangle(btnMusic.myRect, touchPoint.x, touchPoint.y)) {
				Music = !(Music);
				game.SetMusic(Music);
			}

			if (!changeName && OverlapTester.pointInRectangle(btnSong.myRect, touchPoint.x, touchPoint.y)) {
				game.SetSongID(game.SongID + 1);
			}

			// Sound, User name and the cancel area form one else-if chain, so one tap triggers at
			// most one of them. Music and Song are tested separately.
			if (!changeName && OverlapTester.pointInRectangle(btnSound.myRect, touchPoint.x, touchPoint.y)) {
				Sound = !(Sound);
				game.SetSound(Sound);
			} else if (!changeName && OverlapTester.pointInRectangle(btnUserName.myRect, touchPoint.x, touchPoint.y)) {
				ChangeName();
			}

			else if ((changeName) && OverlapTester.pointInRectangle(new Rectangle(btnExit.X, btnExit.Y + 410, btnExit.Width, btnExit.Height), touchPoint.x, touchPoint.y)) {
				UserName = OldUserName;
				changeName = false;
			}
		}

	}

	/**
	 * Saves the current name for cancel and starts the field empty. Because update skips the name
	 * sync while changeName is true, the blank name is never sent to game.
	 */
	private void ChangeName() {
		changeName = true;
		OldUserName = UserName;
		UserName = "";
		Gdx.input.setOnscreenKeyboardVisible(true);
	}

	@Override
	public void present(float deltaTime) {

		GL20 gl = Gdx.gl;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		// The background is drawn opaque in its own batch, then blending is turned on for the
		// buttons and text.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.OptionsBackRegion, 0, 0, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		batcher.end();

		batcher.enableBlending();
		batcher.begin();
		
		if (Music) {
			Tekst1 = "Music: On";
		} else {
			Tekst1 = "Music: Off";
		}

		if (Sound) {
			Tekst2 = "Sound: On";
		} else {
			Tekst2 = "Sound: Off";
		}

		Tekst3 = "Options";

		Tekst4 = "Song:  " + game.SongID;
		// While editing, only the title, a "Username" label and the name drawn in the Music button
		// slot are shown.
		if (changeName) {
			layout.setText(Assets.myFont32, Tekst3);
			textWidth = (int) layout.width;
			textHeight = (int) layout.height;
			Assets.myFont32.draw(batcher, Tekst3, FRUSTUM_WIDTH / 2 - textWidth / 2, FRUSTUM_HEIGHT - 70);
			Assets.myFont24.draw(batcher, "Username", FRUSTUM_WIDTH / 2 - textWidth / 2, FRUSTUM_HEIGHT - 120);
			batcher.draw(Assets.button, btnMusic.X, btnMusic.Y, btnMusic.Width, btnMusic.Height);
			layout.setText(Assets.myFont, UserName);
			textWidth = (int) layout.width;
			Assets.myFont24.draw(batcher, UserName, btnMusic.X + 100, btnMusic.Y + 40);

		} else {
			layout.setText(Assets.myFont32, Tekst3);
			textWidth = (int) layout.width;
			textHeight = (int) layout.height;
			Assets.myFont32.draw(batcher, Tekst3, FRUSTUM_WIDTH / 2 - textWidth / 2, FRUSTUM_HEIGHT - 70);

			batcher.draw(Assets.button, btnMusic.X, btnMusic.Y, btnMusic.Width, btnMusic.Height);
			Assets.myFont24.draw(batcher, Tekst1, btnMusic.X + 100, btnMusic.Y + 40);

			batcher.draw(Assets.button, btnSong.X, btnSong.Y, btnSong.Width, btnSong.Height);
			Assets.myFont24.draw(batcher, Tekst4, btnSong.X + 100, btnSong.Y + 40);

			batcher.draw(Assets.button, btnSound.X, btnSound.Y, btnSound.Width, btnSound.Height);
			Assets.myFont24.draw(batcher, Tekst2, btnSound.X + 100, btnSound.Y + 40);

			Assets.myFont24.draw(batcher, "Username", btnUserName.X + 100, btnUserName.Y + 100);
			batcher.draw(Assets.button, btnUserName.X, btnUserName.Y, btnUserName.Width, btnUserName.Height);
			layout.setText(Assets.myFont24, UserName);
			textWidth = (int) layout.width;
			// Centres the name on x = btnUserName.X + 140. For example, a width of 60 draws at X +
			// 110.
			Assets.myFont24.draw(batcher, UserName, btnUserName.X + 140 - textWidth / 2, btnUserName.Y + 40);
		}

		batcher.end();

	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		this.batcher.dispose();

	}

	/**
	 * cursor holds the index of the last inserted character, -1 when empty. add inserts just after
	 * it and advances, and delete removes the character at cursor and steps back.
	 */
	public static class SimpleCharSequence implements CharSequence {

		CharArray chars = new CharArray();

		int cursor = -1;

		public void add(char c) {
			cursor++;
			if (cursor == -1)
				chars.add(c);
			else
				chars.insert(cursor, c);
		}

		public void delete() {
			if (chars.size != 0) {
				chars.removeIndex(cursor);
				cursor--;
			}
		}

		@Override
		public char charAt(int index) {
			return chars.get(index);
		}

		@Override
		public int length() {
			return chars.size;
		}

		@Override
		public CharSequence subSequence(int start, int end) {
			return null;
		}

	}

}
