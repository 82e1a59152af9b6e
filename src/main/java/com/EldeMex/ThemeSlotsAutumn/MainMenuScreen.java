/*
 * Main menu with three level tiles plus Options, high-score, coin top-up and social buttons, drawn
 * on a 1280x720 camera. update reads the back key and the flags set by the MyInput processor that
 * the constructor installs. Presses are hit-tested against the tiles and buttons in a fixed order.
 * Picking a tile, Options or high scores only sets bLoading and iLevel; present then shows a
 * loading panel, counts frames, and after ten of them calls Loadit, which chooses the next screen
 * from iLevel. On Android, tiles 2 and 3 stay locked until CurLevel reaches 10 and 20.
 */
package com.EldeMex.ThemeSlotsAutumn;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.Locale;

public class MainMenuScreen extends Screen {
    static final float FRUSTUM_WIDTH = 1280;
    static final float FRUSTUM_HEIGHT = 720;
    /**
     * Guard timer that starts at 1.0. Back and taps are ignored while it is between 0 and 1.5, so
     * for about the first half second, and it resets to 0 at 2.5.
     */
    float pressTime = 0;
    long Counter;
    int screenCenterX = 0, screenCenterY = 0;
    int curmousex, curmousey;
    
    double scaleFactor = 1;
    int TopScore = 0;
    
    Rectangle highscoresBounds;
    Rectangle exitBounds;
    Rectangle soundBounds;
    Rectangle helpBounds;
    boolean bLoading;
    Rectangle FullBounds;
    
    Rectangle PlayModeBounds;
    Boolean EditMode;
    Rectangle EditModeBounds;
    Rectangle optionBounds;    

    String lang = "";
    String DebugStr1 = "0";
    String DebugStr2 = "0";
    String DebugStr3 = "0";
    String DebugStr4 = "0";
    String DebugStr5 = "0";
    int DrawX = 0;
    int StartDrawKast = 0;

    /**
     * Next screen chosen by Loadit: 0 means high scores, -1 means options, and 1 to 3 is the level
     * passed to Slots5Wheel.
     */
    int iLevel;
	int drawLoad =0;

    int DrawKast = 1;
    int Curkast = 1;
    int HorscrollPos = 0;
    
    int startX = 0;
    int tmpx = 0;
	Boolean bMoving = false;
    Boolean bScaling = true;

    float CenterXScale = 256;
    float CenterYScale = 256;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Vector3 touchPoint;
    Rectangle myLevel0;
    Rectangle myLevel1;
    Rectangle myLevel2;
    Rectangle btnFaceBook;
    Button btnExit;
    Rectangle btnReset;
    Rectangle btnAdd40;
    Rectangle btnOptions;
    Rectangle btnHS;
       
    BitmapFont font;
    
    public MainMenuScreen(Game game) {
        super(game);
 
		game.ShowAds(false);  
		
        // Replaces the game's input processor; its JustDragged, JustPressed, Page and Y fields
        // drive update and present.
        game.inputProcessor = new MyInput();
	      guiCam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
	      guiCam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
	      pressTime = 1.0f; 

          lang = Locale.getDefault().getLanguage();

        screenCenterX = Gdx.graphics.getWidth()/2;
        screenCenterY = Gdx.graphics.getHeight()/2;      
		
        game.Resolutie = String.valueOf(Gdx.graphics.getWidth()) + "x" + String.valueOf(Gdx.graphics.getHeight()); 
        game.Load_Player();
                
        batcher = new SpriteBatch();           
        
        soundBounds = new Rectangle(0, 0, 64, 64);
        
        scaleFactor = 1;
        
        font = new BitmapFont();
        PlayModeBounds = new Rectangle(134, 296, 170, 72);
        optionBounds = new Rectangle(680, 277, 90, 82);

        touchPoint = new Vector3();
        // Tile hit areas are 450x298, although the tiles are drawn 450x450; update tests them with
        // the touch shifted down 40 units.
        myLevel0 = new Rectangle(420, 320, 450, 298);
        myLevel1 = new Rectangle(100, 10, 450, 298);
        myLevel2 = new Rectangle(730, 10, 450, 298);

        btnExit = new Button(20,10,58,52);   
        btnFaceBook = new Rectangle(1150, 630, 70, 70);      
        btnReset = new Rectangle(240, 10, 100, 54); 
        btnOptions = new Rectangle(820, 10, 100, 54); 
        btnHS = new Rectangle(340, 10, 121, 49); 
        btnAdd40 = new Rectangle(640-Assets.btnadd40.getRegionWidth()/2, btnOptions.y, 100, 54); 
		 
	
        // DrawKast and Curkast are restored from game.CurKastDraw, which update writes back every
        // frame.
        DrawKast = game.CurKastDraw;
		Curkast = game.CurKastDraw;
    }
    
    
    public void update(float deltaTime) {

        curmousex = Gdx.input.getX();
		curmousey = Gdx.input.getY();
        
		// After the guard window, a back or delete press closes the app.
		if (Gdx.input.isKeyPressed(Keys.BACK)|| Gdx.input.isKeyPressed(Keys.DEL)){
		      if (pressTime != 0 && (pressTime < 1.5f)){   
					pressTime += deltaTime;				} else{
						Gdx.app.exit();
		    			return;
					}
				}
		    		    
        if (pressTime != 0){
    		pressTime += deltaTime;
    		if (pressTime >= 2.5f){
				pressTime = 0;
    		}
		    
		}

		if (game.inputProcessor.JustDragged){
			bMoving = true;
      if (StartDrawKast != 0){
			    Curkast = DrawKast;
			    StartDrawKast = 0;
      }
      game.inputProcessor.JustDragged = false;
		}
		game.CurKastDraw = DrawKast;

        if (game.inputProcessor.JustPressed){
    	    // Any press dismisses the username notice before it is hit-tested.
    	    if (game.showChange){
  	        game.showChange = false;
    	    }
    	    
			game.inputProcessor.JustPressed = false;
			// Presses inside the guard window are dropped, but they still advance the timer a
			// second time this frame.
			if (pressTime != 0 && (pressTime < 1.5f)){   
					pressTime += deltaTime;				
			} else{

	          guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
	          DebugStr2 = touchPoint.x + " " + touchPoint.y;   
	     		// Subtracting 40 moves each test area up. myLevel0 spans y 320 to 618, so touches
	     		// at y 360 to 658 hit it. The first matching branch wins, so touches at y 50 to 59
	     		// over btnHS, or 50 to 64 over btnOptions, select tiles 2 and 3 instead.
	     		if (OverlapTester.pointInRectangle(myLevel0, touchPoint.x,touchPoint.y-40) && (checkLevel(1) || !game.android)){
	     		    bLoading = true;
		   			Assets.btnSound.play();
		    		iLevel = 1;		
	     		} else if (OverlapTester.pointInRectangle(myLevel1, touchPoint.x,touchPoint.y-40) && (checkLevel(2) || !game.android)){
	     		    bLoading = true;
		   			Assets.btnSound.play();
		    		iLevel = 2;
	     		} else if (OverlapTester.pointInRectangle(myLevel2, touchPoint.x,touchPoint.y-40) && (checkLevel(3)|| !game.android)){
	     		    bLoading = true;
		   			Assets.btnSound.play();
		    		iLevel = 3;
	     		} else if (OverlapTester.pointInRectangle(btnFaceBook, touchPoint.x,touchPoint.y)){
		   			Assets.btnSound.play();
		    		game.ShowFacebook();
	     		} else if (OverlapTester.pointInRectangle(btnAdd40, touchPoint.x,touchPoint.y)){
			    	 // Coins are granted only at 80 or fewer, so 50 becomes 250. The prefs are
			    	 // flushed and reloaded even when nothing was added.
			    	 if ((game.CurCoins <=80)){
						 Assets.preferences.putLong(Assets.CurrentCoins,game.CurCoins+200);

					 }
				   		Assets.btnSound.play();
			    	Assets.preferences.flush();
						game.Load_Prefs();
	     		} else if (OverlapTester.pointInRectangle(btnOptions, touchPoint.x,touchPoint.y)){
	     		    Assets.btnSound.play();	     	
	     		    // Options and high scores go through the same loading panel as the levels,
	     		    // with iLevel -1 and 0.
	     		    bLoading = true; 
	     		    iLevel = -1;
	     		    
	     		} else if (OverlapTester.pointInRectangle(btnHS, touchPoint.x,touchPoint.y)){
	     		    Assets.btnSound.play();	     	
	     		    bLoading = true; 
	     		    iLevel = 0;
	     		} 

		    }

        }

          
    }

    /**
     * Unlock rule per tile: tile 1 always, tile 2 once CurLevel is at least 10, tile 3 at least
     * 20, and anything else is false. With CurLevel 15, only tiles 1 and 2 pass.
     */
    private boolean checkLevel(int Kast){
        		if (Kast == 1){
			        return true;
        		} else if (Kast == 2 && game.CurLevel >=10){
			        return true;
        		} else if (Kast == 3 && game.CurLevel >=20){
			        return true;
        		}
			    return false;
    }
    public void present(float deltaTime) {
        GL20 gl = Gdx.gl;
        gl.glClearColor(1, 0, 0, 1);
        
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        guiCam.update();
        gl.glEnable(GL20.GL_TEXTURE_2D);
        batcher.setProjectionMatrix(guiCam.combined);
        batcher.disableBlending();
        batcher.begin();

int X1 = 480;

// Page 0 pins the background at x 0; other pages shift it to DrawX - 480, and the y position comes
// from the input processor.
if (game.inputProcessor.Page == 0){
      batcher.draw(Assets.MainMenuRegion, 0, game.inputProcessor.Y, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);                
} else {
		      batcher.draw(Assets.MainMenuRegion, DrawX-X1, game.inputProcessor.Y, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);         
	}           
        batcher.end();
        
        batcher.enableBlending();
        batcher.begin();

        		int X = 450;
        	  batcher.draw(Assets.Level1,myLevel0.x, myLevel0.y,X,X);
	          batcher.draw(Assets.Level2,myLevel1.x, myLevel1.y,X,X);
	          batcher.draw(Assets.Level3,myLevel2.x, myLevel2.y,X,X);
	          
	          // The top-up button is drawn only at 80 coins or fewer, matching the grant rule;
	          // update tests its hit area at any coin count.
	          if (game.CurCoins <= 80){					
                  batcher.draw(Assets.btnadd40,640-Assets.btnadd40.getRegionWidth()/2, btnOptions.y);							
                  Assets.myFont24.draw(batcher, "Add 200c", 640-Assets.btnadd40.getRegionWidth()/2 + 35, btnOptions.y+45);
			    }
	          // Lock icons cover tiles 2 and 3 using the same thresholds as checkLevel: below 10
	          // and below 20.
	          if (game.CurLevel <= 9 && game.android){
	          	int x = 410;
	          	    int y = 120;
				    batcher.draw(Assets.Lock,  x, y);
				    batcher.draw(Assets.Lock10,  x+75, 150);				    
	          }
	          if (game.CurLevel <= 19 && game.android){
	          	int x = 1040;
	          	    int y = 120;
				    batcher.draw(Assets.Lock,  x, y);
				    batcher.draw(Assets.Lock20,  x+75, 150);

	          }

	        if (bLoading){
	        	   batcher.draw(Assets.schoolboord, 470, 300,360,165);	    	      		
	        	   Assets.myArWhite.draw(batcher, "Loading", 610,410);
	        	   batcher.draw(Assets.button,595,330,121,38);
	               Assets.myFont.draw(batcher, "Ok", 640,360); 
	               
	               drawLoad ++;
	        }
	        
	        // The icon is drawn 115x123 from (1150, 590), while btnFaceBook tests 70x70 from
	        // (1150, 630).
	        batcher.draw(Assets.FaceBook, 1150,590,115,123);      

           batcher.draw(Assets.btntmpHS,340,10);

        batcher.draw(Assets.btnOptions, btnOptions.x, btnOptions.y);
        Assets.myFont24.draw(batcher, "Options", btnOptions.x+45, btnOptions.y+40);
            
	      if (game.showChange){
	        	   batcher.draw(Assets.schoolboord, 470, 300,360,165);	    	      		
	        	   Assets.myArWhite.draw(batcher, "Change your username ", 580,430);
	        	   Assets.myArWhite.draw(batcher, "in the options menu", 580,400);
	        	   
	        	   batcher.draw(Assets.button,595,330,121,38);
	               Assets.myFont.draw(batcher, "Ok", 640,360); 
	      }	        
	        
        batcher.end();
        if (bLoading && drawLoad >=10)
        	Loadit();	        

    }

    /**
     * Levels 1 to 3 open Slots5Wheel with iLevel as its argument; Options is opened with 0 here,
     * while HighScore passes 1.
     */
    private void Loadit(){
        if (iLevel == 0){
	 	       game.setScreen(new HighScore(game));		    		
        } else if (iLevel == -1){
	 	       game.setScreen(new Options(game,0));		    		
        } else {
            game.setScreen(new Slots5Wheel(game, iLevel));
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
        batcher.dispose();
        font.dispose();
    }
        
}
