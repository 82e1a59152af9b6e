/*
 * Startup screen that shows a background and a "Loading" label, loads the game assets, then waits
 * for a tap. The constructor records the platform flags on the game, cuts two regions from
 * Loading.png and builds a 20px font. present sets rendered after the first background draw. The
 * next update then calls Assets.load and sets loaded, after which present adds a Play button and
 * any tap opens MainMenuScreen. The back key also leads to MainMenuScreen once its guard timer
 * allows.
 */
package com.EldeMex.ThemeSlotsAutumn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class Loading extends Screen {
    int Part;
    boolean loaded, rendered;
    boolean Sound;
    int counter;
    static final float FRUSTUM_WIDTH = 1280;
    static final float FRUSTUM_HEIGHT = 720;
    /**
     * Regions from MainTile3: the 800x480 background at the origin, and a 165x65 button starting
     * at y 607.
     */
    public static TextureRegion andereBackGround, Button;
  public static Texture MainTile3;
  /**
   * Back-key guard timer: presses are ignored while it is between 0 and 1.5, and it drops to 0 at
   * 2.5.
   */
  private float pressTime = 0;
  int screenCenterX = 0, screenCenterY = 0;
  
  boolean kleinScherm = false;

  double scaleFactor = 1;
  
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
  
  OrthographicCamera guiCam;
  SpriteBatch batcher;

    private final BitmapFont font;
  Vector3 touchPoint;

    public Loading(Game game, int gebruik, Boolean android, boolean highDef) {
        super(game);

        game.ShowAds(false);

        game.android = android;
        game.HighDef = highDef;
        
	      guiCam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
	      guiCam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
	      pressTime = 0.1f;	

        batcher = new SpriteBatch();           
        screenCenterX = Gdx.graphics.getWidth()/2;  
        screenCenterY = Gdx.graphics.getHeight()/2;      
         
        MainTile3 = Assets.loadTexture("data/Loading.png");
        MainTile3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);                 
        andereBackGround = new TextureRegion(MainTile3, 0, 0, 800, 480);
        Button = new TextureRegion(MainTile3, 0, 607,165,65);

        // The generator is only needed to build the font, so it is disposed right away; the font
        // is kept until dispose().
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/arial.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 20;
        // Only these characters get glyphs, so text drawn with this font should use just letters,
        // digits and . ! : ( ).
        parameter.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.!:()";
        font = generator.generateFont(parameter);
        generator.dispose();
        font.setColor(Color.BLACK); 


        touchPoint = new Vector3();
    }

    public void update(float deltaTime) {            
        curmousex = Gdx.input.getX();
		curmousey = Gdx.input.getY();
        
		if (Gdx.input.isKeyPressed(Keys.BACK)|| Gdx.input.isKeyPressed(Keys.DEL)){
						    if (pressTime != 0 && (pressTime < 1.5f)){   
						pressTime += deltaTime;
				  } else{
						    	game.setScreen(new MainMenuScreen(game));			
						    	return;
			  	}
		}
  	
    
		if (pressTime != 0){
    		pressTime += deltaTime;
    		if (pressTime >= 2.5f){
				pressTime = 0;
    		}
		    
		}
		 		      // Assets are loaded once the first frame has been drawn
		 		      if (!loaded && rendered){
		      			// Because rendered must be set, present has already drawn the background
		      			// once, so the label is on screen while Assets.load runs.
		      			Assets.load();
		      	        Part = Part + 1;
		      	        // Part starts at 0, so the first pass raises it to 1 and marks loading
		      	        // done; the return skips tap handling for that frame.
		      	        if (Part == 1) {
		      	            loaded = true;
		      	            return;
		      	        }
		      	      }
		 		if (Gdx.input.justTouched()){
		 	          guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
                        // The rectangle covers the whole 1280x720 view, so once loaded is true any
                        // tap starts the menu; taps before that are ignored.
                        Rectangle Enter =new Rectangle(0,0,MainMenuScreen.FRUSTUM_WIDTH, MainMenuScreen.FRUSTUM_HEIGHT);
                        if (loaded && OverlapTester.pointInRectangle(Enter, touchPoint.x,touchPoint.y))
                        {
                            Assets.btnSound.play();
                            game.setScreen(new MainMenuScreen(game));
                        }
		 		}
    }

    public void present(float deltaTime) {
        GL20 gl = Gdx.gl20;
        gl.glClearColor(1, 0, 0, 1);                        
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        
        batcher.setProjectionMatrix(guiCam.combined);
        batcher.disableBlending();
        batcher.begin();
        batcher.draw(andereBackGround, 0, 0, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
        

        batcher.end();
        // This is set only after the background pass ends, so update starts loading on the
        // following frame.
        rendered = true;
        
        batcher.enableBlending();
        batcher.begin();
        
        Tekst1 = "Loading";
        	          	
        layout.setText(font, Tekst1);
        textWidth = (int)layout.width;
        textHeight = (int)layout.height;				
        // Centers the label: x is 640 minus half its width, and y is 360 minus half its height,
        // raised by 15.
        font.draw(batcher, Tekst1, 640f - textWidth/2, 360f - textHeight/2+15);	          	
         counter++;
              			textWidth = layout.width;
			      textHeight = layout.height;
              if (loaded)
              {
            		 // Centers the button on (640, 360); with the 165x65 region this gives (558,
            		 // 328) after integer halving.
            		 batcher.draw(Button,640-Button.getRegionWidth()/2,360-Button.getRegionHeight()/2);
		
            	   font.setColor(Color.BLACK);
		
            	  Tekst1 = "Play";
		
            	  layout.setText(font, Tekst1);
            	  textWidth = layout.width;
			      textHeight = layout.height;	          	
            	  font.draw(batcher, Tekst1, 640f - textWidth/2, 360f - textHeight/2+15);


              }
              
              
              
        batcher.end();         

    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * Disposes the batch and the generated font; MainTile3 is not disposed here.
     */
    public void dispose() {
        batcher.dispose();
        font.dispose();
    }
}
