/*
 * Shows a ten-row table of saved names and levels from Assets.preferencesHS, with an Options
 * button, on a 1280x720 camera. The constructor fills each slot with a placeholder name and level
 * 10, then overwrites slots from preferences in order. update polls the back/delete keys and taps:
 * back sets bLoading, and a tap on the Options rectangle switches straight to an Options screen.
 * While bLoading is set, present draws a loading panel and counts frames, then switches to
 * MainMenuScreen after the tenth one.
 */
package com.EldeMex.ThemeSlotsAutumn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import org.json.JSONObject;

public class HighScore extends Screen {
    static final float FRUSTUM_WIDTH = 1280;
    static final float FRUSTUM_HEIGHT = 720;
    /**
     * Guard timer for the back key. It starts at 0.1 in the constructor and grows with frame time.
     * Presses are ignored while it is between 0 and 1.5, and it drops to 0 once it reaches 2.5.
     */
    private float pressTime = 0;
    int screenCenterX = 0, screenCenterY = 0;

    boolean kleinScherm = false;
    double scaleFactor = 1;
    int TopScore = 0;

    Rectangle highscoresBounds;
    float textHeight, textWidth;
    GlyphLayout layout = new GlyphLayout();
    Rectangle playBounds;
    
    Rectangle exitBounds;
    Rectangle soundBounds;
    Rectangle helpBounds;
    int curmousex, curmousey;

    String Tekst1 = "";
    String Tekst2 = "";
    String Tekst3 = "";
    String Tekst4 = "";
    int SongID = 0;
    
    boolean bLoading;
    boolean Sound = true;
    boolean Music = true;

	/**
	 * Counts frames drawn with the loading panel; present leaves the screen once it reaches 10.
	 */
	int drawLoad =0;

    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Rectangle btnOptions;
    Vector3 touchPoint;
    JSONObject json;
    private String[] names;
    private int[] Levels;

    public HighScore(Game game) {
        super(game);

        game.ShowAds(false);    
	      guiCam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
	      guiCam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
	      pressTime = 0.1f;	

        batcher = new SpriteBatch();
        screenCenterX = Gdx.graphics.getWidth()/2;  
        screenCenterY = Gdx.graphics.getHeight()/2;      


        Sound = game.Sound;
        Music = game.Music;
 		
 		btnOptions = new Rectangle(655, 10, 100, 54);
        touchPoint = new Vector3();
        names = new String[10];
        Levels = new int[10];

        // Any slot that Load_HighScore does not reach keeps these defaults, because reading stops
        // at the first bad level.
        for (int i=0; i< names.length; i++){
        	names[i] = "  Empty  ";
        	Levels[i] = 10;
        }

        Load_HighScore();

    	game.ShowAds(true);
    }
    private void Loadit(){
    	game.setScreen(new MainMenuScreen(game));		    		
    }

    // Stops reading at the first entry whose level cannot be parsed
    private void Load_HighScore(){
	    	// A missing level key yields "FOUT!!", which parseInt rejects, so reading stops there.
	    	// A missing name keeps the slot's default, and the level keeps 10.
	    	for (int i = 0; i < 10; i++) {
	    		try {
	    			names[i] = Assets.preferencesHS.getString("HSN"+i,names[i]);
	    			Levels[i] = Integer.parseInt(Assets.preferencesHS.getString("HSL"+i,"FOUT!!"));
	    		} catch (Exception er){
	    			break;
	    		}
		    }
    }

    public void update(float deltaTime) {	
    	curmousex = Gdx.input.getX();
    	curmousey = Gdx.input.getY();

	    if (Gdx.input.isKeyPressed(Keys.BACK)|| Gdx.input.isKeyPressed(Keys.DEL)){
		      // While the guard is still running (0.1 plus about 1.4 seconds of frames), a press
		      // only advances the timer. Otherwise it plays the click on the first frame and
		      // requests the menu.
		      if (pressTime != 0 && (pressTime < 1.5f)){   
						pressTime += deltaTime;
					} else{
						if (!bLoading) Assets.btnSound.play();
						bLoading= true;
						// Returning here skips the tap check, so no Options switch can happen in
						// the same frame.
						return;
					}
				}
	  


	    if (pressTime != 0){
	    	pressTime += deltaTime;
	    	if (pressTime >= 2.5f){
				pressTime = 0;
	    	}
	    }

        if (Gdx.input.justTouched()) {
            
            // Screen pixels are unprojected into the 1280x720 camera space so they can be compared
            // with btnOptions at (655, 10, 100, 54).
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            if (OverlapTester.pointInRectangle(btnOptions, touchPoint.x, touchPoint.y)) {
                    game.setScreen(new Options(game,1));
            }

	    }

    }
	
    public void present(float deltaTime) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        
        batcher.setProjectionMatrix(guiCam.combined);
        // The background is drawn opaque in its own pass; blending is turned on afterwards for
        // text and buttons.
        batcher.disableBlending();
        batcher.begin();             
        batcher.draw(Assets.HSBackRegion, 0, 0, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
        
        batcher.end();        

        batcher.enableBlending();
        batcher.begin(); 
        
        if (Music )
        {
            Tekst1 = "Music: On";
        }
        else
        {
            Tekst1 = "Music: Off";
        }
	
        if (Sound)
        {
            Tekst2 = "Sound: On";
        }
        else
        {
            Tekst2 = "Sound: Off";
        }
        
        Assets.myFont24.setColor(Color.WHITE);    

        Tekst3 = "High Score";             
        layout.setText(Assets.myArWhite, Tekst3);
        textWidth = (int)layout.width;
        textHeight = (int)layout.height;				            
        int X = 500;
        int Y = 530;
        Assets.myFont24.draw(batcher, "High Score", 580, 620);
        Assets.myFont24.draw(batcher, "Name", 540, 570);
        Assets.myFont24.draw(batcher, "Level", 810, 570);

        // Rows start at y 530 and step down 35 units, so the tenth row sits at 530 - 9*35 = 215.
        for (int i = 0; i < 10; i++) {
        	Assets.myFont24.draw(batcher, Integer.toString(i+1), X, Y);
        	Assets.myFont24.draw(batcher, names[i], 540, Y);
        	Assets.myFont24.draw(batcher, Integer.toString(Levels[i]), 830, Y);
        	Y = Y -35;
        }
        
            
        Assets.myFont24.setColor(Color.BLACK);    
   
	      if (bLoading){
	        	   batcher.draw(Assets.schoolboord, 470, 300,360,165);	    	      		
	        	   Assets.myArWhite.draw(batcher, "Loading", 610,410);
	        	   batcher.draw(Assets.button,595,330,121,38);
	               Assets.myFont.draw(batcher, "Ok", 640,360); 
	               
	               drawLoad ++;
	      }	    

		   batcher.draw(Assets.btnOptions, btnOptions.x, btnOptions.y);

        Assets.myFont24.draw(batcher, "Options", btnOptions.x+45, btnOptions.y+40);

        batcher.end();   
           // The switch happens after batcher.end() and only once ten frames have shown the panel.
           if (bLoading && drawLoad >=10)
	       	Loadit();	
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * The fonts and regions drawn here come from Assets and are not disposed by this screen.
     */
    public void dispose() {
        batcher.dispose();
    }
}
