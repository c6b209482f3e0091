/*
 * Runs one timed basketball-shooting level. createScene loads a TMX map, hands each map object to
 * Entities.addEntity, joins the net bodies to the goal and hangs a rope net from them, builds a
 * pool of balls, and starts a 3-2-1-Go countdown that puts the first ball in place. Dragging from
 * the waiting static ball previews its path in a second physics world; on release the ball turns
 * dynamic with a velocity proportional to the drag. A per-frame handler moves shadows, the tail
 * and the net sprites, scores balls that pass the upper and then the lower sensor rectangle,
 * drains the combo bar and runs the clock. The clock, score and level progress live in the shared
 * GameData singleton, which this class reads and writes.
 */
package com.talrotor.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.base.Stats;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;
import com.talrotor.manager.SceneManager;
import com.talrotor.tiledmap.Ball;
import com.talrotor.tiledmap.Entities;
import com.talrotor.tiledmap.SpriteChain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.JumpModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.BaseParticleEmitter;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseQuadInOut;
import org.andengine.util.modifier.ease.EaseStrongIn;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class GameScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener {
	
    /**
     * Converts a drag distance in pixels into a launch velocity in physics units. Dragging 200 px
     * right and 100 px down gives (30, -15). shootball and the guide-line preview both use this
     * factor, so the preview matches the real shot.
     */
    public static final float SCALE_FACTOR=0.15f;
	
	/**
	 * Seconds left for the mud particle system to keep spawning. The update handler subtracts the
	 * frame time and turns spawning off once the value reaches zero or below.
	 */
	public float mudTime=0.01f;
	/**
	 * Pixel positions of the second and fourth link of each rope. createRopeNet sets them and
	 * updateRope refreshes them each frame; they serve as the endpoints of the four cross strands.
	 */
	public static float netline1startx2,netline1starty2 ,netline1startx3,netline1starty3 ,netline2startx2 ;
	/**
	 * The m1/m2 line starts are the two rope anchor points in pixels. They are captured once in
	 * createRopeNet and are not updated afterwards.
	 */
	public static float netline2starty2 ,netline2startx3 ,netline2starty3 ,m1linestartx ,m1linestarty ,m2linestartx ,m2linestarty ;
	/**
	 * Four dynamic link bodies hang from the right anchor body (the back of the net) and are
	 * jointed in list order.
	 */
	public static ArrayList<Body> rope1links ;
    /**
     * Four link bodies hang from the left anchor body (the front of the net).
     */
    public static ArrayList<Body> rope2links ;
    /**
     * One strand sprite per rope1links entry, at the same index. updateRope relies on this
     * pairing.
     */
    public static ArrayList<SpriteChain> net1Chains;
    /**
     * One strand sprite per rope2links entry, at the same index.
     */
    public static ArrayList<SpriteChain> net2Chains ;
    /**
     * The four cross strands. updateRope addresses them by index 0 to 3, so their insertion order
     * in createRopeNet must be kept.
     */
    public static ArrayList<SpriteChain> netChains ;
    
    /**
     * Number of pooled balls. init sets it to 6, and every list indexed by ball assumes that many
     * entries.
     */
    private int MAXBALL;
    
	/**
	 * Box2D collision category bits. Two fixtures collide only if each one's category is in the
	 * other's mask. For example, a ROPE fixture (mask BALL) and a BALL fixture (mask includes
	 * ROPE) collide. An OBJECT fixture and a BALL fixture pass through each other, because
	 * MASK_BALL lacks OBJECT.
	 */
	private static final short WALL= 0x0001; 
    private static final short OBJECT = 0x0002; 
    private static final short BAN = 0x0004; 
    private static final short  BALL= 0x0008; 
    private static final short FIX= 0x0020; 
    private static final short ROPE= 0x0040; 
    private static final short BASKET= 0x0080; 
    private static final short GOALFULL= 0x0010; 
    /**
     * Mask used by walls and most objects: walls, objects, balls and FIX bodies.
     */
    private static final short MASK= WALL|OBJECT|BALL|FIX; 
    private static final short MASK_BAN= BALL|FIX; 
	/**
	 * Balls hit rope links, other balls, BAN bodies and walls.
	 */
	private static final short MASK_BALL=ROPE|BALL|BAN|WALL; 
    private static final short MASK_GOALFULL= FIX; 
    private static final short MASK_FIX= BAN; 
    private static final short MASK_ROPE= BALL ; 
    
    /**
     * BASKET fixtures collide only with other BASKET fixtures.
     */
    private static final short MASK_BASKET= BASKET; 
    
    /**
     * Arguments are density, elasticity, friction, isSensor, category, mask and group index. A
     * zero group index leaves the decision to category and mask alone.
     */
    public final static FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10, 0.1f, 0.9f, false, WALL, MASK, (short)0);
    /**
     * The goal definition is a sensor: it reports contacts but never pushes bodies.
     */
    public final static FixtureDef STATIC_GOAL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0f, 10f, true, WALL, MASK, (short)0);
    /**
     * Used for every pooled ball and for the preview body in showGuideLine, so both move under the
     * same density, bounce and friction.
     */
    public final static FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2, 0.7f, 0.4f, false, BALL, MASK_BALL, (short)0);
    public final static FixtureDef OBJECT_LEVEL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.2f,  0.1f, 0.4f, false, OBJECT , MASK, (short)0);
    public final static FixtureDef OBJECT_FIX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(30,  0f, 1f, false, FIX , MASK_FIX, (short)0);
    public final static FixtureDef OBJECT_SPRINGBOX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1,  0.9f, 0.5f, false, WALL , MASK, (short)0);
    public final static FixtureDef OBJECT_BAN_FIXTURE_DEF = PhysicsFactory.createFixtureDef(30,  0.7f, 0.6f, false, BAN , MASK_BAN, (short)0);
    public final static FixtureDef OBJECT_ICEBOX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1,  0.8f, 0.8f, false, OBJECT , MASK, (short)0);
	public final static FixtureDef OBJECT_BOMBBOX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2,  0f, 1f, false, OBJECT , MASK, (short)0);
	public final static FixtureDef OBJECT_MOVEBOX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1,  1f, 0.5f, false, OBJECT , MASK, (short)0);
    public final static FixtureDef OBJECT_GOALFULL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0f, 0f, false, GOALFULL, MASK_GOALFULL, (short)0);
    public final static FixtureDef OBJECT_BASKET_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.5f, 1f, false, BASKET, MASK_BASKET, (short)0);
    public final static FixtureDef OBJECT_BIRD_FIXTURE_DEF = PhysicsFactory.createFixtureDef(5,  0f, 0.9f, false, OBJECT , MASK, (short)0);
    public final static FixtureDef OBJECT_ROPE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1,  0.5f, 0.0f, false, ROPE , MASK_ROPE, (short)0);
    /**
     * The shadow alpha is clamped between 0.1 and 1.0.
     */
    static float SHADOW_MAX_ALPHA = 1.0f, SHADOW_MIN_ALPHA = 0.1f;
    static float SHADOW_MAX_ALPHA_HEIGHT = 500, SHADOW_MIN_ALPHA_HEIGHT = 80;
    /**
     * Across a 420 px height difference the shadow alpha falls by 0.9. updateShadowAlpha uses only
     * these differences, not the 80 px minimum height itself.
     */
    static float SHADOW_ALPHA_HEIGHT_DIFFERENCE = SHADOW_MAX_ALPHA_HEIGHT - SHADOW_MIN_ALPHA_HEIGHT, SHADOW_ALPHA_DIFFERENCE = SHADOW_MAX_ALPHA - SHADOW_MIN_ALPHA;
    
  
	/**
	 * Points a stage needs on top of the score it started with, indexed by stage minus one. times
	 * holds the countdown seconds per stage, indexed the same way, so stages 1 to 16 are valid.
	 */
	private static int[] levelscore={20,30,40,50,60,70,80,16,60, 50,90,90,90,90,90,50};
	private static int[] times={240,80,80,90,100,110,120,120,120,120,120,120,140,140,120,120};
	
	public static final long[] ANIMATION_NORMAL={1000,1000,1000,1000,300,1500};
	public static final long[] ANIMATION_CRY={100,100};
	   
	/**
	 * Shots fired this level; it is saved with the level result in roundWon.
	 */
	private int mAttempts;
	/**
	 * The ball position captured when a drag begins. The launch vector is the release point minus
	 * this point.
	 */
	public float launchpx;
	public float launchpy;
	
	private float camcenterX;
	private float camcenterY;
	/**
	 * Wall-clock milliseconds. It is reset at Go and on resume, and passed to saveLevel when the
	 * level is won.
	 */
	private long mTime;
	/**
	 * Time updateCombo last ran, which limits it to one run per 150 ms.
	 */
	private long mComboTime;
	private float mLastVelocity;
	

	
	/**
	 * Stays false until the Go timer fires. It keeps the clock and the combo drain from running
	 * during the countdown and the pause menu.
	 */
	private boolean mStageStarted;
	private  int mStage;
	private int mComboCounter;
	private Sprite mStaticSprite;
	public Sprite mBasketballDownSprite;
	public AnimatedSprite mGoalfulleyeanAnimatedSprite;
	private Sprite mNumber3,mNumber2,mNumber1,mGo;
	private Rectangle mComboRectangle;
	private Text mComboText;

	private Text mGoalScoreText;
	private boolean mDragReady;
	/**
	 * Index in mBalls, mBallsBody and mBallShadows of the waiting or most recently launched ball.
	 * prepareBall advances it and wraps it back to 0 at MAXBALL.
	 */
	private int touchballindex;
	private float tempr;
	/**
	 * Once isover is true, roundWon and GameOver do nothing more and the back key is ignored.
	 */
	private Boolean isover,ismenushowed;
	public boolean ismissed,iscontacted;
	private boolean ismonstershowed;
	
	private Sprite mCombo;
	private Sprite exitMenu;
	private Sprite restartMenu;
	private Sprite timeupMenu;
	private Sprite boardMenu;
	private Text mBoardLine1Text;
	private Text mBoardLine2Text;
	private Text mTimeText;
	private Text mScoreText;
	private Text mHighScoreText;
	
	/**
	 * Only the net and goal bodies are read in this class; they and shootRectangle/mGoalRectangle
	 * are not assigned here, so they must be non-null before joinGoal runs in createScene.
	 */
	public Body mNetdownBody,mNetupBody,mGoalBody,mWallBody,mNetfrontBody,mNetbackBody;
	public  Rectangle mNetfront,mNetback,mGoalRectangle,shootRectangle;
	private Rectangle mWayupRectangle,mWaydownRectangle;
	
	/**
	 * One map shared as user data by every rope link body. A change to its contents is seen
	 * through all of those bodies.
	 */
	private static HashMap<String,String> userData;
	public HashMap<String, Vector2> mPaths;
	/**
	 * mFakePhysicsWorld exists only for the trajectory preview. It holds a single temporary body
	 * while showGuideLine runs.
	 */
	public  PhysicsWorld mPhysicsWorld,mFakePhysicsWorld;
	private TMXTiledMap mTMXTiledMap;
	private Sprite sunSprite;
	private Sprite mLight1,mLight2;
	private AnimatedSprite mMonster,monster2,monster3,monster4,monstereye;
	private Sprite backgroundSprite;
	/**
	 * Twenty dot sprites that trace the preview path. They are hidden on shot and repositioned on
	 * each drag move.
	 */
	private ArrayList<Sprite> mGuideDots;
	
	/**
	 * The mud system spawns only while mudTime is above zero; after that the update handler
	 * switches spawning off.
	 */
	public SpriteParticleSystem mudParticleSystem;
	public PointParticleEmitter mudppe;	
    public VelocityParticleInitializer<Sprite> mudinitialv;
	private HUD hud;
	
	private Entity firstlayer;
	private Entity lastlayer;
	
	private int mLevel;
	private int mChapter;
	public  Random mRandom;
	private ContactListener mContactListener;
	/**
	 * monsterindex is 1 to 5 and selects which night decoration showMonster plays next.
	 */
	private int TailTime,monsterindex;
	/**
	 * The score at which roundWon fires: the score at stage start plus that stage's levelscore.
	 */
	private int targetscore;
	private int misscount;
	private ParallaxBackground2d mBackground;
	
	private SpriteParticleSystem tailParticleSystem;
	private BaseParticleEmitter tailParticleemitter;
	
/**
 * Parallel lists: index i in mBallShadows, mBalls and mBallsBody always refers to the same ball.
 */
private ArrayList<Sprite> mBallShadows;
private ArrayList<Ball> mBalls;
private ArrayList<Body> mBallsBody;
/**
 * Fades shadow i by the height gap between the current ball (touchballindex) and that shadow:
 * alpha = 1 - gap/420*0.9, clamped to 0.1..1. A gap of 210 px gives 0.55; a gap of 500 px clamps
 * to 0.1.
 */
public void updateShadowAlpha(final int i) {  
    mBallShadows.get(i).setAlpha(MathUtils.bringToBounds(SHADOW_MIN_ALPHA, SHADOW_MAX_ALPHA, SHADOW_MAX_ALPHA - (mBalls.get(touchballindex).getY() - mBallShadows.get(i).getY()) / SHADOW_ALPHA_HEIGHT_DIFFERENCE * SHADOW_ALPHA_DIFFERENCE));
}

/**
 * Resets all per-level state before createScene builds anything. Lists are recreated so nothing
 * survives from a previous run of this scene object.
 */
private void init(){
	TailTime=30;
	mComboTime=0;
    mAttempts=0;
    mComboCounter=0;
	mDragReady=false;
    iscontacted=false;
    ismissed=false;
    ismenushowed=false;
    isover=false;
    ismonstershowed=false;
	mChapter=1;
	mLevel=1;
   
    mPaths = new HashMap<String, Vector2>();
    userData = new HashMap<String, String>();
    netChains=new ArrayList<SpriteChain>();
    net1Chains=new ArrayList<SpriteChain>();
    net2Chains=new ArrayList<SpriteChain>();
	mBalls=new ArrayList<Ball>();
	mBallsBody=new ArrayList<Body>();
	mBallShadows = new ArrayList<Sprite>();
	MAXBALL=6;
    touchballindex=0;
    misscount=0;
	    // random number generator
	mRandom=new Random(System.currentTimeMillis());
    // Picks a start in 1..5, so the first night decoration varies between runs of the level.
    monsterindex=1+ mRandom.nextInt(5);
	// set game state
	mStage=mLevel;
	mStageStarted=false;
	targetscore=0;
        
	mLastVelocity=0;

	 // File suffix for the stats file; with mChapter fixed at 1 above, the suffix branch is
	 // skipped.
	 String extra="";
    	//current chapter 
    	if(mChapter>1){
    		extra="_chapter"+mChapter;
    	}
    //load levels status
	Stats stats= new Stats(ResourcesManager.getInstance().activity,"stats_data",extra);
	// Loads saved level stats if present. A loaded object gets its file name and suffix set again
	// so later saves go to the same file; otherwise a fresh Stats is used.
	Stats temp= stats.readObject(ResourcesManager.getInstance().activity);
	if(temp!=null){
		GameData.sStats=temp;
		GameData.sStats.setFile("stats_data",extra);
	}
	else{
		GameData.sStats= new Stats(ResourcesManager.getInstance().activity,"stats_data",extra);
	}

    //guide line points
    mGuideDots=new ArrayList<Sprite>();
    // Removes every handler registered on the engine, including timers such as the countdown
    // chain, so none left over from a previous scene fire into this one.
    ResourcesManager.getInstance().engine.clearUpdateHandlers();
}


@Override
public SceneManager.SceneType getSceneType() {

	return null;
}

/**
 * The physics world is removed from both the engine and the scene update lists, and the preview
 * world from the scene's, before they are disposed, so no step runs on a disposed world.
 */
@Override
public void disposeScene() 
{
    // createScene creates both worlds together, so the preview world is torn down inside the same
    // null check.
    if(mPhysicsWorld != null)
    {
            resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
            this.unregisterUpdateHandler(mPhysicsWorld);
        mPhysicsWorld.clearPhysicsConnectors();
        mPhysicsWorld.dispose();
        mPhysicsWorld = null;
            this.unregisterUpdateHandler(mFakePhysicsWorld);
        mFakePhysicsWorld.dispose();
        mFakePhysicsWorld = null;
    }

    // Children, modifiers, handlers and touch areas are all dropped before dispose, so nothing
    // keeps calling into the disposed scene.
    this.detachChildren();
    this.clearEntityModifiers();
    this.clearUpdateHandlers();
    this.clearTouchAreas();

    this.dispose();

    System.gc();
}

/**
 * Toggles the pause board, but only while the level is still running.
 */
@Override
public void onBackKeyPressed() {
	if(!isover){
        if(ismenushowed)
        	hideMenu();
        else
    		showMenu();
	}
}

/**
 * Saves preferences and resets level and score. It moves the HUD off screen, restores the camera
 * centre saved in createScene, and then switches to the menu scene.
 */
private void exitGameScene(){
    ResourcesManager.getInstance().activity.savePreferences();
	GameData.getInstance().setCurrentlevel(1);
	GameData.getInstance().score = 0;
    hud.setPosition(-1000, -1000);
    resourcesManager.camera.setChaseEntity(null);
    resourcesManager.camera.setCenter(camcenterX, camcenterY);	
    SceneManager.getInstance().createMenuFromToothScene(engine);
}



/**
 * The board lives on the HUD, so it stays fixed to the screen rather than moving with the camera.
 */
private void createHUD(){
    hud = new HUD();
    initBoard();
    ResourcesManager.getInstance().camera.setHUD(hud);
	
}

/**
 * Builds the pause/result board off screen at x = 1128 + width/2. showMenu and showMenuFail slide
 * it to 1000 - width/2; with a 400 px board that is from 1328 to 800. The board holds the two text
 * lines, the exit and restart buttons and the time-up sprite.
 */
private void initBoard(){
	
	boardMenu = new Sprite(0,0, ResourcesManager.getInstance().mBoardMenu, this.vbom);
	boardMenu.setPosition( 1000+boardMenu.getWidth()*0.5f+128,300);
	boardMenu.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	hud.attachChild(boardMenu);
	
    mBoardLine1Text = new Text( boardMenu.getWidth()*0.5f,  boardMenu.getHeight()*0.75f, ResourcesManager.getInstance().fontbig, "PAUSE", 10, this.vbom);
    boardMenu.attachChild(mBoardLine1Text);
    mBoardLine2Text = new Text( boardMenu.getWidth()*0.5f,  114f, ResourcesManager.getInstance().fontbig, "0", 10, this.vbom);
    boardMenu.attachChild(mBoardLine2Text);
    
    // The button grows to 1.1 on press and acts only on release. Consuming the event by returning
    // true keeps the touch from reaching other listeners.
    exitMenu = new Sprite(0,0, ResourcesManager.getInstance().mExitMenu, this.vbom) { 
	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	    {
	        if (pSceneTouchEvent.isActionDown()) {
	        	this.setScale(1.1f);
	        }
	        if (pSceneTouchEvent.isActionUp())
	        {	          
	            this.setScale(1);
	            hideMenu();
	            exitGameScene();
	        }
	        return true;
	    }           
	};
	// Board-local coordinates: x = -width/2 places the button at the board's left side, at 12% of
	// the board height.
	exitMenu.setPosition(-exitMenu.getWidth()*0.5f,  boardMenu.getHeight()*0.12f);
	registerTouchArea(exitMenu);
    boardMenu.attachChild(exitMenu);

	    //restart level sprite		
    restartMenu = new Sprite(0,0, ResourcesManager.getInstance().mRestartMenu, this.vbom) { 
	    @Override
	    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	    {
	        if (pSceneTouchEvent.isActionDown()) {
	        	this.setScale(1.1f);
	        
	        }
	        if (pSceneTouchEvent.isActionUp())
	        {
	            this.setScale(1);         
	            // Reloads the whole level through SceneManager rather than resetting state in
	            // place.
	            resetGame();
	        }          
	        return true;
	    }
	    
		};
		restartMenu.setPosition(-restartMenu.getWidth()*0.5f,  boardMenu.getHeight()*0.35f);
		registerTouchArea(restartMenu);
	    boardMenu.attachChild(restartMenu);

	 // Hidden by showMenu and shown by showMenuFail, so the same board serves both as pause screen
	 // and as result screen.
	 timeupMenu = new Sprite(boardMenu.getWidth()*0.5f, 350 , ResourcesManager.getInstance().mTimeupRegion, this.vbom);
	 timeupMenu.setZIndex(5);
	 boardMenu.attachChild(timeupMenu);

	 sortChildren();
	 
}

/**
 * Builds the level. Order matters: the two layer entities are attached first, the map objects must
 * create the goal and net bodies before joinGoal, and the physics worlds are registered before the
 * countdown starts.
 */
@Override
public void createScene() {
    ResourcesManager.getInstance().activity.hideBannerAds();
    init();
    // get camera center
    camcenterX = resourcesManager.camera.getCenterX();
    // The camera centre is saved so exitGameScene can restore it.
    camcenterY = resourcesManager.camera.getCenterY();
    // getFirstChild() keeps returning firstlayer because it is attached first. getLastChild()
    // returns whatever child was most recently attached to the scene at the moment of each call.
    firstlayer=new Entity();
    attachChild(firstlayer);
    lastlayer=new Entity();
    attachChild(lastlayer);
    createBackground();

    // Gravity is -19.6133 m/s², twice standard gravity, pointing down along y. The second argument
    // lets resting bodies sleep.
    mPhysicsWorld = new PhysicsWorld(new Vector2(0,-19.6133f),true); 
    mFakePhysicsWorld = new PhysicsWorld(new Vector2(0,-19.6133f),true); 
    

    // The map path comes from chapter and level, for example tmx/Chapter1/Level1.tmx.
    try {
        final TMXLoader tmxLoader = new TMXLoader(activity.getAssets(), this.engine.getTextureManager(), vbom);
        mTMXTiledMap = tmxLoader.loadFromAsset("tmx/Chapter"+mChapter+"/Level"+mLevel+".tmx");
    } catch (final TMXLoadException e) {

    }

    // The map size is taken from the first layer only and passed to every addEntity call. Each
    // layer is moved from the map onto the scene at Z index 8.
    float tmxwidth=0,tmxheight=0;
    for (TMXLayer tmxLayer : mTMXTiledMap.getTMXLayers()) {
    	if(tmxwidth==0&&tmxheight==0){
        tmxwidth=tmxLayer.getWidth();
        tmxheight=tmxLayer.getHeight();}
        tmxLayer.detachSelf();
        this.attachChild(tmxLayer);
        tmxLayer.setZIndex(8);
    }

    // An object's type defaults to the value of its group's first property; the object's own
    // "type" property overrides it. All object properties are copied into a map for addEntity.
    for (TMXObjectGroup group : mTMXTiledMap.getTMXObjectGroups()) {

        for(TMXObject object: group.getTMXObjects()){
            String type="";
            if(group.getTMXObjectGroupProperties().size()>0)
               type=group.getTMXObjectGroupProperties().get(0).getValue();
            HashMap<String, String> Properties = new HashMap<String,String>();
            int pCount=object.getTMXObjectProperties().size();
            int i=0;
            while(i<pCount)
            {   
                Properties.put(object.getTMXObjectProperties().get(i).getName(),object.getTMXObjectProperties().get(i).getValue() );
                i++;
            }

            if(Properties.containsKey("type"))
                type=Properties.get("type");
            Entities.addEntity(ResourcesManager.getInstance().activity, this, object.getX(), object.getY(),object.getWidth(), object.getHeight(), type,tmxwidth,tmxheight, Properties);

        }

    }

    // Needs mNetfrontBody, mNetbackBody and mGoalBody to exist already; the net hangs between the
    // front (left) and back (right) bodies.
    joinGoal();
    createRopeNet(mNetfrontBody, mNetbackBody);
    
    // The countdown sprites stay hidden until the playText chain shows them one at a time.
    mNumber3 = new Sprite(500,300, ResourcesManager.getInstance().m3Region, this.vbom);
    mNumber3.setVisible(false);
    getLastChild().attachChild(mNumber3); 
    
    mNumber2 = new Sprite(500,300, ResourcesManager.getInstance().m2Region, this.vbom);
    mNumber2.setVisible(false);
    getLastChild().attachChild(mNumber2);
    
    mNumber1 = new Sprite(500,300, ResourcesManager.getInstance().m1Region, this.vbom);
    mNumber1.setVisible(false);
    getLastChild().attachChild(mNumber1);

    mGo = new Sprite(500,300, ResourcesManager.getInstance().mGoRegion, this.vbom);
    mGo.setVisible(false);
    getLastChild().attachChild(mGo);    

    // Placed under the goal rectangle, but showGoalScoreText moves it to the upper sensor before
    // it becomes visible.
    mGoalScoreText = new Text(mGoalRectangle.getX(), mGoalRectangle.getY()-mGoalRectangle.getHeight()*0.5f, ResourcesManager.getInstance().fontbig, "0", 20, this.vbom);
    mGoalScoreText.setVisible(false);
    mGoalScoreText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    getLastChild().attachChild(mGoalScoreText);
    
    mTimeBonusText = new Text(0, 0, ResourcesManager.getInstance().fontbig, "0", 20, this.vbom);
    mTimeBonusText.setVisible(false);
    getLastChild().attachChild(mTimeBonusText);
    
    // initBalls creates the tail system that updateBalls moves, and initGuideDots creates the 20
    // dots that shootball and showGuideLine index.
    initBalls();
    initMudParticleSystem();
    initGuideDots();
    
    createHUD();
    
    
	// The combo display is a sprite, a counter text and a yellow bar. The bar's anchor is at its
	// left edge, so each width reduction in updateCombo shortens it from the right.
	mCombo = new Sprite(900,268, ResourcesManager.getInstance().mComboRegion, this.vbom);
    getLastChild().attachChild(mCombo);
	mCombo.setVisible(false);    
    mComboText = new Text(mCombo.getX()-mCombo.getWidth()*0.5f-26, mCombo.getY()-5, ResourcesManager.getInstance().fontbig, "1", 3, this.vbom);
    getLastChild().attachChild(mComboText);
    mComboText.setVisible(false);
    
    mComboRectangle = new Rectangle(mCombo.getX()-mCombo.getWidth()*0.5f, mCombo.getY()-mCombo.getHeight()*0.5f-10, 100, 5, this.vbom);
    mComboRectangle.setColor(1, 1, 0);
    mComboRectangle.setAnchorCenterX(0);
    getLastChild().attachChild(mComboRectangle);
    mComboRectangle.setVisible(false);
    
    // Sorts whichever entity is the scene's last child at this point.
    getLastChild().sortChildren();
    this.setOnSceneTouchListener(this);
    // Both worlds are stepped as this scene's update handlers. setIgnoreUpdate(true) in showMenu
    // therefore freezes physics along with the per-frame handler below, while engine-level timers
    // keep running.
    registerUpdateHandler(mPhysicsWorld);
    registerUpdateHandler(mFakePhysicsWorld);
    if(resourcesManager.activity.DEBUG)
    { 
        DebugRenderer debugdraw=new DebugRenderer(mPhysicsWorld, this.vbom);
        attachChild(debugdraw);
    }

    // Contacts in the main world are reported to WorldContact, which receives this scene.
    mContactListener=new WorldContact(resourcesManager.activity,this);
    mPhysicsWorld.setContactListener(mContactListener);
    
    // Sets the stage time and target score, then starts the countdown that ends by calling
    // prepareBall.
    playTextReady(mStage);
    
    this.mTime = System.currentTimeMillis();
    	
    // Runs once per frame while the scene is not ignoring updates.
    registerUpdateHandler(new IUpdateHandler() {

    		@Override
    		public void reset() {
    			
    		}

    		@Override
    		public void onUpdate(float pSecondsElapsed) 
    		{
    			if(mudTime>0)
    				mudTime-=pSecondsElapsed;
    			else
    				mudParticleSystem.setParticlesSpawnEnabled(false);
    			    				
    				// Balls are updated before the rope, and the net sprites are redrawn from this
    				// step's body positions.
    				updateBalls();
    			  
    			    updateRope();
    			    
    			    // The sun turns 360 degrees every 240 s. Between 90 and 270 degrees the lights
    			    // are on. The 160 to 180 window (about 13 s) triggers one monster per night,
    			    // because ismonstershowed only clears again once the sun leaves the night
    			    // range.
    			    if(sunSprite.getRotation()>90 && sunSprite.getRotation()<270){
    			    	mLight1.setVisible(true);
    			    	mLight2.setVisible(true);
    			    	if(sunSprite.getRotation()>160 && sunSprite.getRotation()<180 && !ismonstershowed ){
    			    		showMonster();
    			    	}
    			    }
    			    else{
    			    	 mLight1.setVisible(false);
    			     	 mLight2.setVisible(false);
    			    	 monstereye.setVisible(false);
    			    	 monster2.setVisible(false);
     			    	 ismonstershowed=false;
    			    }
    			    
    			   // The combo drain and the clock only run after Go and while no menu is showing.
    			   if(!ismenushowed && mStageStarted){
    			    	if( System.currentTimeMillis() - mComboTime >= 150){
    			    		updateCombo();
    			    		mComboTime=System.currentTimeMillis();
    			    	}
    			    	
    			    	// Remaining seconds are starttime minus whole elapsed seconds since
    			    	// mCountTime. With starttime 80 and 25 400 ms elapsed, the integer
    			    	// division gives 25, so the countdown shows 55.
    			    	GameData.getInstance().countdown=(int) (GameData.getInstance().starttime-(System.currentTimeMillis()-GameData.getInstance().mCountTime)/1000);

    			    	// GameOver is guarded by isover, so calling it on every later frame with
    			    	// countdown at or below 0 has no further effect.
    			    	if(GameData.getInstance().countdown<=0){
    			    		GameOver();
	    				}
    			    }
    			   
    			    mTimeText.setText(String.valueOf(GameData.getInstance().countdown) );
    			    mScoreText.setText(String.valueOf(GameData.getInstance().score ));
    			    mHighScoreText.setText(String.valueOf(GameData.getInstance().bestscore ));
    		}
    	});
  
}

@Override
public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {

    return false;
}

@Override
public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
	// After disposeScene clears the world, touches are no longer consumed.
	if(mPhysicsWorld == null) { return false; }


    switch (pSceneTouchEvent.getAction())
    {
            case TouchEvent.ACTION_DOWN:
            	// Only the waiting ball is static, so a ball in flight is never launched again.
            	if(touchballindex>=0&&touchballindex<=mBalls.size()&&mBallsBody.get(touchballindex).getType()==BodyDef.BodyType.StaticBody){
            		// The launch point is taken only on the first down of a drag; further downs
            		// before a release keep the original origin.
            		if(!mDragReady){
            			launchpx=mBalls.get(touchballindex).getX();
            			launchpy=mBalls.get(touchballindex).getY();
            		}
                   mDragReady=true;
            	}
                return true;
            case TouchEvent.ACTION_UP:
            	if(mDragReady){

                    // Clearing both sensor flags lets the ball score again on this new shot even
                    // if it scored before.
                    mBalls.get(touchballindex).waytouched=false;
                    mBalls.get(touchballindex).goaltouched=false;
            		shootball(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
            		mAttempts++;   //increase the attempts
            		
            		mDragReady=false;
            	}
                return true;
            // The preview uses the same drag-to-velocity formula as shootball.
            case TouchEvent.ACTION_MOVE:
            	if(mDragReady)
            	showGuideLine((pSceneTouchEvent.getX() - launchpx)*SCALE_FACTOR,(pSceneTouchEvent.getY() - launchpy)*SCALE_FACTOR);
            		return true;
    }


    return false;
}


/**
 * Launches the waiting ball toward the release point. The velocity is (release - launch point) *
 * 0.15: launch at (300,200) and release at (100,100) give (-30,-15). The body turns dynamic with a
 * -5 rad/s spin, and the next ball is readied one second later.
 */
private void shootball(float x,float y){
	
	// Hides all 20 guide dots; the count must match initGuideDots.
	int ii=0;
	while(ii<20){
		mGuideDots.get(ii).setVisible(false);
		ii++;
	}
	if(touchballindex>=0&&touchballindex<=mBalls.size()){
		final Vector2 Velocity= Vector2Pool.obtain((x - launchpx)*SCALE_FACTOR,(y - launchpy)*SCALE_FACTOR);
		
        // The ball sprite's user data is its body, set in initBalls.
        Body mBasketballBody=(Body) mBalls.get(touchballindex).getUserData();

        mBasketballBody.setType(BodyDef.BodyType.DynamicBody);

        mBasketballBody.setLinearVelocity(Velocity);

        mBasketballBody.setAngularVelocity(-5);
     
        // The pooled vector is returned once the velocity has been set.
        Vector2Pool.recycle(Velocity);
        // The pulsing marker hides while the ball is in flight; prepareBall shows it again at the
        // next spot.
        mStaticSprite.setVisible(false);

        //turn on tail particle system
		tailParticleSystem.setParticlesSpawnEnabled(true);
		
        // The timer runs on the engine, not the scene, so it fires even if the game is paused
        // within that second. It unregisters itself, so it fires only once.
        ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
    		public void onTimePassed(final TimerHandler pTimerHandler) {
    			prepareBall();
    			ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
    			
    		}
    	}));
   
	}
	    
}



public IUpdateHandler arrUpdateHandler = new IUpdateHandler()	{
	public void reset()	{
	}
	public void onUpdate(final float pSecondsElapsed) {
		ResourcesManager.getInstance().camera.onUpdate(1);
	}
};

/**
 * Builds the day/night backdrop. The background colour dims from 1 to 0.1 and back over 240 s,
 * matching the sun's 240 s turn. The decorative monsters, the lights and the time/score texts also
 * live on the first layer.
 */
private void createBackground(){
    backgroundSprite = new Sprite(500, 300, resourcesManager.mGameBackgroundRegion, vbom);
    getFirstChild().attachChild(backgroundSprite);

    // ColorModifier arguments are duration, then from/to pairs for red, green and blue.
    backgroundSprite.registerEntityModifier( new LoopEntityModifier(null,-1,null,new SequenceEntityModifier(
    	new ColorModifier( 120, 1, 0.1f, 1, 0.1f, 1, 0.1f),
    	new ColorModifier( 120, 0.1f, 1, 0.1f, 1, 0.1f, 1))));
    
    
    sunSprite = new Sprite(500, 536 , ResourcesManager.getInstance().mSunRegion, vbom);
    getFirstChild().attachChild(sunSprite);
    // The rotation centre lies far below the sprite, so the sun swings in a wide arc instead of
    // spinning in place. The moon uses a centre far above and turns at the same rate.
    sunSprite.setRotationCenterY(-5);
    sunSprite.registerEntityModifier(new LoopEntityModifier(null,-1,null,new RotationModifier(240, 0, 360)));
    sunSprite.setCullingEnabled(true);
    
    Sprite moonSprite = new Sprite(500, -616 , ResourcesManager.getInstance().mMoonRegion, vbom);
    getFirstChild().attachChild(moonSprite);
    moonSprite.setRotationCenterY(5);
    moonSprite.registerEntityModifier(new LoopEntityModifier(null,-1,null,new RotationModifier(240, 0, 360)));
    moonSprite.setCullingEnabled(true);
    
    // Waits off screen at x = -400 until showMonster3 moves it across.
    monster3 = new AnimatedSprite(0, 0 , ResourcesManager.getInstance().mMonster3Region, vbom);
    monster3.setPosition(-400,331);
    monster3.animate(400,true);
    getFirstChild().attachChild(monster3);
    monster3.setCullingEnabled(true);
    
    
    
    monstereye = new AnimatedSprite(422, 424 , ResourcesManager.getInstance().mMonstereye2Region, vbom);
    getFirstChild().attachChild(monstereye);
    monstereye.animate(100,true);
    monstereye.setVisible(false);
    
    // Paces between x 859 and 923, taking 10 s each way. It is flipped after the first leg and
    // unflipped after the second, and stays hidden until a night trigger shows it.
    monster2=new AnimatedSprite(0, 0 , ResourcesManager.getInstance().mMonster2Region, vbom);
    monster2.setPosition(859,312);
    monster2.animate(200,true);
    getFirstChild().attachChild(monster2);
    monster2.setVisible(false);
    monster2.registerEntityModifier( new LoopEntityModifier(null,-1,null,new SequenceEntityModifier(		
    		new MoveXModifier(10, 859, 923,
    				new IEntityModifier.IEntityModifierListener() {
    			
    			@Override
    			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
    				
    			}
    			
    			@Override
    			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {	
    				monster2.setFlippedHorizontal(true);
    				}
    		}, EaseQuadInOut.getInstance())
    		
    		,new MoveXModifier(10, 923, 859,
            				new IEntityModifier.IEntityModifierListener() {
            			
            			@Override
            			public void onModifierStarted(IModifier<IEntity> arg0, IEntity arg1) {
            				
            			}
            			
            			@Override
            			public void onModifierFinished(IModifier<IEntity> arg0, IEntity arg1) {
            				monster2.setFlippedHorizontal(false);
            			
            				}
            		}, EaseQuadInOut.getInstance()))));
    
    // The front layer dims only to 0.3, so it stays brighter than the back at night.
    Sprite mback= new Sprite(500,300, ResourcesManager.getInstance().mGameBackgroundFrontRegion, vbom);
    getFirstChild().attachChild(mback);
    mback.registerEntityModifier( new LoopEntityModifier(null,-1,null,new SequenceEntityModifier(
        	new ColorModifier( 120, 1, 0.3f, 1, 0.3f, 1, 0.3f),
        	new ColorModifier( 120, 0.3f, 1, 0.3f, 1, 0.3f, 1))));
    
    Sprite mLightHandleSprite1 = new Sprite(194, 390 , ResourcesManager.getInstance().mLightleftRegion, vbom);
    getFirstChild().attachChild(mLightHandleSprite1);
    
    // The time, score and best-score texts are refreshed from GameData by the per-frame handler.
    mTimeText= new Text(622, 225, ResourcesManager.getInstance().font, "0", 10, vbom);
    mTimeText.setColor(241f/255f, 238f/255f, 210f/255f);
    getFirstChild().attachChild(mTimeText);
    
    mScoreText= new Text(426, 308, ResourcesManager.getInstance().fontbig, "0", 14, vbom);
    mScoreText.setColor(241f/255f, 238f/255f, 210f/255f);
    getFirstChild().attachChild(mScoreText);
    
    mHighScoreText= new Text(628, 320, ResourcesManager.getInstance().font, "0", 14, vbom);
    mHighScoreText.setColor(241f/255f, 238f/255f, 210f/255f);
    getFirstChild().attachChild(mHighScoreText);
     
    // Each light is a child of its handle sprite, so it is positioned relative to the handle.
    // Lights are hidden until the sun enters the night range.
    mLight1 = new Sprite(24, -74 , ResourcesManager.getInstance().mLight0Region, vbom);
    mLightHandleSprite1.attachChild(mLight1);
    mLight1.setVisible(false);
    Sprite mLightHandleSprite = new Sprite(809, 340 , ResourcesManager.getInstance().mLightRegion, vbom);
    
    getFirstChild().attachChild(mLightHandleSprite);
    mLight2 = new Sprite(36, 135 , ResourcesManager.getInstance().mLight0Region, vbom);
    mLightHandleSprite.attachChild(mLight2);
    mLight2.setVisible(false);
    
    // Plays its frames once without looping and stays hidden until showMonster chooses the default
    // case.
    mMonster = new AnimatedSprite(660, 204 , ResourcesManager.getInstance().mMonsterRegion, vbom);
    getFirstChild().attachChild(mMonster);
    mMonster.animate(200);
    mMonster.setVisible(false);
    
    // Starts off screen at x = -150; showMonster4 jumps it in.
    monster4 = new AnimatedSprite(0, 0 , ResourcesManager.getInstance().mMonster4Region, vbom);
    monster4.setPosition(-150,40);
    getFirstChild().attachChild(monster4);
    monster4.animate(80,true);
   
}


/**
 * Ends the level as won, only once. It shows the result board and star effect, saves attempts and
 * start time, and sends message 1 to the activity handler. It may unlock the next level, then
 * shows a banner or, after 0.5 s, an interstitial.
 */
public void roundWon(){
	if(!isover){
		isover=true;
		showMenuFail();
	    showStarEffect(1);
		   
		GameData.sStats.saveLevel(mLevel, mAttempts, mTime);

	    ResourcesManager.getInstance().activity.data.sendEmptyMessage(1);
	   

	    // The next level unlocks only when this level's global index, (chapter - 1) * levels per
	    // world + level, equals the current level and the level is below 14. Chapter 1, level 3
	    // gives index 3.
	    if(mLevel<14&&(mChapter-1)*(GameData.MAXLEVELS/GameData.MAXWORLDS)+mLevel==GameData.getInstance().getCurrentLevel())
	    	GameData.getInstance().unlockNextLevel();

		// nextInt(20) < 14 holds for 14 of 20 values, so a banner shows about 70% of the time and
		// an interstitial the rest.
		if(mRandom.nextInt(20)<14)
			ResourcesManager.getInstance().activity.showBannerAds();
        else{
        	resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
				public void onTimePassed(final TimerHandler pTimerHandler) 
				{
		        	ResourcesManager.getInstance().activity.showInterstitialAds();	
		        	resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);

				}
		        } ));

		        
        }
        
	}
}

/**
 * Ends the level as lost, only once: shows the board and saves the best score. The ad choice uses
 * the same 14-in-20 split as roundWon.
 */
public void GameOver(){
	if(!isover){
		ResourcesManager.getInstance().activity.showBannerAds();
		isover=true;
		showMenuFail();
		GameData.getInstance().saveBestScore();
		
		if(mRandom.nextInt(20)<14)
			ResourcesManager.getInstance().activity.showBannerAds();
      else{
      	resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
				public void onTimePassed(final TimerHandler pTimerHandler) {
		        	ResourcesManager.getInstance().activity.showInterstitialAds();	
		        	resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);

				}
		        } ));

		        
      }
	}
}

/**
 * Score and level go back to 1 and 0 before the scene is reloaded, so the restart begins from the
 * first stage.
 */
public void resetGame(){

	resourcesManager.activity.savePreferences();
	GameData.getInstance().score = 0;
    GameData.getInstance().setCurrentlevel(1);
	SceneManager.getInstance().loadToothScene(engine);

}


/**
 * The time-up sprite drops from y 650 to 350 while shrinking from 10x to 1x over 0.3 s. When it
 * lands, stars burst around it, the camera shakes and a bang plays.
 */
private void showStarEffect(int attemp){

	final float star1XX = boardMenu.getWidth()*0.5f;

	timeupMenu.registerEntityModifier(new ParallelEntityModifier ( new IEntityModifier.IEntityModifierListener() {
    	
		@Override
	     public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {  
	          
	     }       
		@Override
	     public void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pEntity) {   		
			addFlystar(star1XX,350f,timeupMenu.getWidth(),timeupMenu.getHeight(), ResourcesManager.getInstance().mParticleStarRegion, SceneManager.getInstance().getCurrentScene());
			GameScene.this.camera.shake(0.3f, 3);
			SFXManager.playsBang(1.0f,0.5f);
	     }	
		
		},new MoveModifier(0.3f, star1XX, 650f , star1XX, 350f ,EaseExponentialOut.getInstance())
	  ,new ScaleModifier(0.3f, 10f, 1.0f, EaseExponentialOut.getInstance())
	  ));
	
}


/**
 * Bursts stars from a rectangle the size of the landed sprite on the board. It spawns 60 to 100
 * particles per second, up to 200, for 0.2 s; the system is detached after 1 s, before the longest
 * particle lifetime of 2.8 s ends.
 */
private void addFlystar(final float pX, final float pY ,float dx, float dy, ITextureRegion pTexture,final Scene pScene){
  
    IParticleEmitter emitter01 = new RectangleParticleEmitter(pX,pY,dx,dy); 
    final SpriteParticleSystem particleSystem= new SpriteParticleSystem(emitter01, 60, 100, 200, pTexture, vbom); 
    particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GL10.GL_SRC_ALPHA, GL10.GL_ONE)); 
    particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-40, 40, 30, 60)); 
    particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, -100)); 
    particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
    particleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(0.6f)); 
    // AlphaParticleModifier takes a from/to time in seconds and a from/to alpha.
    particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0.7f, 1f, 1.0f, 0.6f));
    particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 2f, 1.4f, 0.2f)); 
    particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1.5f,2.8f)); 
    particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 2f, 0.7f, 0)); 
    particleSystem.setZIndex(9);
    
    boardMenu.attachChild(particleSystem);
    
    sortChildren();
    

    // Both timers unregister themselves, so each fires once.
    resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.2f,  new ITimerCallback() {
    	public void onTimePassed(final TimerHandler pTimerHandler) 
    	{        	
    		particleSystem.setParticlesSpawnEnabled(false);
    		
			resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
    		
    	}
    } ));
    
    resourcesManager.engine.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
    		public void onTimePassed(final TimerHandler pTimerHandler) 
    	    {  
    			particleSystem.detachChildren();
    			boardMenu.detachChild(particleSystem);
    			resourcesManager.engine.unregisterUpdateHandler(pTimerHandler); 		
    		
    		}
    } ));
 

	
}

/**
 * Shows the board as a result screen. Unlike showMenu it does not pause updates, so physics and
 * the per-frame handler keep running behind it.
 */
private void showMenuFail() {
	
	ismenushowed=true;
	mBoardLine1Text.setVisible(false);
	timeupMenu.setVisible(true);
	mBoardLine2Text.setText(String.valueOf(GameData.getInstance().score ));
	restartMenu.setVisible(true);
	registerTouchArea(restartMenu);
	 
	boardMenu.registerEntityModifier(
    	new MoveXModifier(1,1128+boardMenu.getWidth()*0.5f,1000-boardMenu.getWidth()*0.5f , EaseQuadInOut.getInstance()));

}

/**
 * Pauses by ignoring scene updates and stores the remaining seconds for hideMenu: the full stage
 * time before Go, otherwise the current countdown.
 */
private void showMenu(){
	ResourcesManager.getInstance().activity.showBannerAds();
	
	ismenushowed=true;
    setIgnoreUpdate(true);
	mBoardLine1Text.setVisible(true);
	timeupMenu.setVisible(false);
	mBoardLine2Text.setText(String.valueOf(GameData.getInstance().score ));
	
	
	if(!mStageStarted)
		GameData.getInstance().temstarttime =GameData.getInstance().starttime;
	else
		GameData.getInstance().temstarttime =GameData.getInstance().countdown;
	
	restartMenu.setVisible(true);
	registerTouchArea(restartMenu);
	 
	boardMenu.registerEntityModifier(
	    	new MoveXModifier(1,1128+boardMenu.getWidth()*0.5f,1000-boardMenu.getWidth()*0.5f , EaseQuadInOut.getInstance()));
}

/**
 * Resumes: the clock restarts from now with the seconds saved by showMenu. Pausing at 42 s sets
 * starttime to 42 and mCountTime to now, so the countdown continues from 42.
 */
private void hideMenu() {
	ResourcesManager.getInstance().activity.hideBannerAds();
	
	ismenushowed=false;
    setIgnoreUpdate(false);
	boardMenu.registerEntityModifier( new MoveXModifier(1, 1000-boardMenu.getWidth()*0.5f , 1128+boardMenu.getWidth()*0.5f, EaseQuadInOut.getInstance()));

	mTime = System.currentTimeMillis();
	GameData.getInstance().mCountTime = System.currentTimeMillis();
	GameData.getInstance().starttime=GameData.getInstance().temstarttime;
}



/**
 * Fixes the back and front net bodies to the goal body so they move together.
 */
public void joinGoal(){

    joinRopeBodies(mNetbackBody,mGoalBody);
    joinRopeBodies(mNetfrontBody,mGoalBody);
}

/**
 * A revolute joint at body 1's position whose lower and upper limits are both 0 degrees, so the
 * two bodies keep their relative angle and act as one piece.
 */
public void joinRopeBodies(Body chainLinkBody1,Body chainLinkBody2){
    RevoluteJointDef chainLinkDef = new RevoluteJointDef();
    chainLinkDef.collideConnected = false;
    chainLinkDef.initialize(chainLinkBody1, chainLinkBody2, chainLinkBody1.getPosition());
    chainLinkDef.enableMotor = false;
    chainLinkDef.motorSpeed = 0;
    
    chainLinkDef.enableLimit = true;
    chainLinkDef.lowerAngle = MathUtils.degToRad( 0 );
    chainLinkDef.upperAngle = MathUtils.degToRad( 0 );
    mPhysicsWorld.createJoint(chainLinkDef);
}

private float rotateFromPointToPoint(float fromx, float fromy, float tox, float toy)
{
	float rotation;   
	float tan=(fromy-toy)/(tox-fromx);
	float atan= (float)Math.atan(tan);

	rotation=(float) Math.toDegrees(atan);
	if (tox<fromx)
	{
		rotation=(float)Math.toDegrees(atan)+180;                       
	}                                      

	return rotation;
}

private void scoreCount(){

   if(GameData.getInstance().score>GameData.getInstance().bestscore)
	   GameData.getInstance().bestscore=GameData.getInstance().score;
}

/**
 * Floats the text 150 px up from the top of the upper sensor while it fades out over 2 s. Clearing
 * modifiers first restarts the animation if goals come in quick succession.
 */
public void showGoalScoreText(String pText) {
	mGoalScoreText.setVisible(true);
	mGoalScoreText.setText(pText);
	mGoalScoreText.clearEntityModifiers();
	
	final IEntityModifier entityModifier = new ParallelEntityModifier(new IEntityModifier.IEntityModifierListener() {

	     @Override
	     public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

	     }
	
	     @Override
	     public void onModifierFinished(final IModifier<IEntity> pEntityModifier, final IEntity pEntity) {
	    	 
	    	 // Alpha is restored to 1 on finish so the next goal's text starts fully opaque.
	    	 mGoalScoreText.setVisible(false);
	    	 mGoalScoreText.setAlpha(1.0f);
	     }
	}
	,new MoveModifier(2.0f, mWayupRectangle.getX(), mWayupRectangle.getY()+mWayupRectangle.getHeight()*0.5f, mWayupRectangle.getX(), mWayupRectangle.getY()+mWayupRectangle.getHeight()*0.5f+150, EaseStrongOut.getInstance())
	,new AlphaModifier(2.0f,1,0)
	);
	
	mGoalScoreText.registerEntityModifier(entityModifier);
	
	
}


/**
 * Sets the stage's time budget and target, then starts the countdown after 1.5 s. Stage 2 gives 80
 * s and a target of the current score plus 30.
 */
private void playTextReady(int pStage){
	
	GameData.getInstance().starttime=times[pStage-1];
	GameData.getInstance().temstarttime=GameData.getInstance().starttime;
	mStageStarted=false;
	targetscore=GameData.getInstance().score+levelscore[pStage-1];	
	
	ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(1.5f, new ITimerCallback() {
		public void onTimePassed(final TimerHandler pTimerHandler) 
	    {
	    	playText3();
	    }
    } ));
	
}

/**
 * The countdown chain is 3 (0.7 s), 2 (0.6 s), 1 (0.5 s) and Go (0.8 s). Each number scales from
 * 0.3 to 1.2 while fading to 0.4, plays a tick and then starts the next.
 */
private void playText3(){
	mNumber3.setVisible(true);
	mNumber3.registerEntityModifier(new ParallelEntityModifier(
		    new ScaleModifier(0.7f, 0.3f,1.2f)
		  ,new AlphaModifier(0.7f,1,0.4f)
		  ));
    
    SFXManager.playsTimerSound(1,1);
	ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(0.7f, new ITimerCallback() {
		public void onTimePassed(final TimerHandler pTimerHandler) 
	    {
	    	mNumber3.setVisible(false);
	    	playText2();
	    }
	} ));
}

private void playText2(){
	mNumber2.setVisible(true);
	mNumber2.registerEntityModifier(new ParallelEntityModifier(
		    new ScaleModifier(0.6f, 0.3f,1.2f)
		  ,new AlphaModifier(0.6f,1,0.4f)
		  ));
	

	 
    SFXManager.playsTimerSound(1,1);
	ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(0.6f, new ITimerCallback() {
		public void onTimePassed(final TimerHandler pTimerHandler) 
	    {
	    	mNumber2.setVisible(false);
	    	playText1();
	    }
    } ));
}

private void playText1(){

	mNumber1.setVisible(true);
	mNumber1.registerEntityModifier(new ParallelEntityModifier(
		    new ScaleModifier(0.5f, 0.3f,1.2f)
		  ,new AlphaModifier(0.5f,1,0.4f)
		  ));
	

	 
    SFXManager.playsTimerSound(1,1);
	ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() {
		public void onTimePassed(final TimerHandler pTimerHandler) 
	    {
	    	mNumber1.setVisible(false);
	    	playTextGo();
	    }
    } ));
}

/**
 * The ball is placed at the start of Go, but the clock only starts when Go's 0.8 s timer fires and
 * sets mStageStarted.
 */
private void playTextGo(){

	mGo.setVisible(true);
	mGo.registerEntityModifier(new ParallelEntityModifier(
		    new ScaleModifier(0.8f, 0.6f,1.6f)
		  ,new AlphaModifier(0.8f,1,0.4f)
		  ));
	
    SFXManager.playsStartSound(1,1);
	ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback() {
		public void onTimePassed(final TimerHandler pTimerHandler) 
	    {
            mTime = System.currentTimeMillis();
			GameData.getInstance().mCountTime =System.currentTimeMillis();
			mStageStarted=true;
	    	mGo.setVisible(false);
	    }
    } ));
    prepareBall();
}

/**
 * Builds the net. Two ropes of four link bodies hang from the right and left anchor bodies, with
 * revolute joints between neighbours. Four cross strands join the second and fourth links, a soft
 * distance joint pulls the bottom links together, and two sensor rectangles are placed between the
 * anchors. Positions convert at 32 pixels per metre.
 */
private void createRopeNet(Body attachBodyleft ,Body attachBodyright) {
    rope1links = new ArrayList<Body>();
    rope2links = new ArrayList<Body>();
    // Each anchor point is the body's centre in pixels, shifted 1 px inward and 4 px down.
    Vector2 vect=attachBodyright.getWorldCenter();
    float righttmpX=vect.x*32-1;
    float righttmpY=vect.y*32-4;

    m1linestartx=righttmpX;
    m1linestarty=righttmpY;

    vect=attachBodyleft.getWorldCenter();
    float lefttmpX=vect.x*32+1;
    float lefttmpY=vect.y*32-4;

    m2linestartx=lefttmpX;
    m2linestarty=lefttmpY;
    int i=1;
    
    // Right link i starts at (x - 3i, y - 4i), slanting inward as it goes down; the left rope
    // mirrors this with +3i.
    while (i<=4){
        Rectangle obj=new Rectangle(righttmpX-i*3, righttmpY-i*4, 2, 2 , this.vbom);
            // Each link is a dynamic circle from a hidden 2x2 rectangle. High angular damping
            // keeps links from spinning.
            Body mBody1 = PhysicsFactory.createCircleBody(mPhysicsWorld, obj, BodyDef.BodyType.DynamicBody, OBJECT_ROPE_FIXTURE_DEF);
            obj.setVisible(false);
            mBody1.setLinearDamping(0.5f);
            mBody1.setAngularDamping(40);

            userData.put("type", "net");
            mBody1.setUserData(userData);
            rope1links.add(mBody1);
            i++;
    }

        i=1;
    while (i<=4){
        Rectangle obj=new Rectangle(lefttmpX+i*3, lefttmpY-i*4, 2, 2 , this.vbom);
            Body mBody1 = PhysicsFactory.createCircleBody(mPhysicsWorld, obj, BodyDef.BodyType.DynamicBody, OBJECT_ROPE_FIXTURE_DEF);
            obj.setVisible(false);
            mBody1.setLinearDamping(0.5f);
            mBody1.setAngularDamping(40);

            userData.put("type", "net");
            mBody1.setUserData(userData);
            rope2links.add(mBody1);
            i++;
    }

    // Each link is jointed to the previous link, the first one to the anchor body. A visible
    // strand sprite is made for each segment.
    Body lastLink = null;
    SpriteChain netChain;
    RevoluteJointDef revoluteJointDef;
    int j=1;
    
    for (Body link : rope1links) {

            revoluteJointDef = new RevoluteJointDef();
            
            if (lastLink == null) {
                revoluteJointDef.initialize(link, attachBodyright, link.getPosition());
                netChain = new SpriteChain(ResourcesManager.getInstance().mRopeRegion,2, righttmpX, righttmpY, link.getPosition().x*32, link.getPosition().y*32, this.vbom);
            } else
            {
                revoluteJointDef.initialize(link, lastLink, link.getPosition());
                netChain = new SpriteChain(ResourcesManager.getInstance().mRopeRegion,2, link.getPosition().x*32, link.getPosition().y*32, lastLink.getPosition().x*32, lastLink.getPosition().y*32, this.vbom);
            }
                
            // j counts from 1, so the second and fourth links supply the cross strand endpoints.
            if (j==2) {
                netline1startx2=link.getPosition().x*32;
                netline1starty2=link.getPosition().y*32;
            }

            if (j==4) {
                netline1startx3=link.getPosition().x*32;
                netline1starty3=link.getPosition().y*32;
            }
            getLastChild().attachChild(netChain);
            net1Chains.add(netChain);
            revoluteJointDef.enableMotor = false;
            revoluteJointDef.enableLimit=false;
            revoluteJointDef.collideConnected = false;
            mPhysicsWorld.createJoint(revoluteJointDef);
            lastLink = link;
            j=j+1;
        }

    lastLink = null;
    j=1;

    for (Body link : rope2links) {

        revoluteJointDef = new RevoluteJointDef();

        if (lastLink == null) {
            
            revoluteJointDef.initialize(link, attachBodyleft, link.getPosition());

            netChain = new SpriteChain(ResourcesManager.getInstance().mRopeRegion,2, lefttmpX, lefttmpY, link.getPosition().x*32, link.getPosition().y*32, this.vbom);
        } else
        {
           
            revoluteJointDef.initialize(link, lastLink, link.getPosition());

            netChain = new SpriteChain(ResourcesManager.getInstance().mRopeRegion,2, link.getPosition().x*32, link.getPosition().y*32, lastLink.getPosition().x*32, lastLink.getPosition().y*32, this.vbom);
        }

        if (j==2) {
            netline2startx2=link.getPosition().x*32;
            netline2starty2=link.getPosition().y*32;
        }

        if (j==4) {
            netline2startx3=link.getPosition().x*32;
            netline2starty3=link.getPosition().y*32;
            
        }
      
        getLastChild().attachChild(netChain);
        net2Chains.add(netChain);

        revoluteJointDef.collideConnected = false;
        mPhysicsWorld.createJoint(revoluteJointDef);
        j=j+1;
        lastLink = link;
    }


    // Cross strands in order: left link 2 to right anchor, left link 4 to right link 2, left
    // anchor to right link 2, and left link 2 to right link 4. updateRope redraws them by these
    // indices.
    final SpriteChain netChain1=new SpriteChain(ResourcesManager.getInstance().mRopeRegion,5, netline2startx2, netline2starty2, m1linestartx, m1linestarty, this.vbom);
	getLastChild().attachChild(netChain1);
	netChains.add(netChain1);

	
	final SpriteChain netChain2=new SpriteChain(ResourcesManager.getInstance().mRopeRegion,5, netline2startx3, netline2starty3, netline1startx2, netline1starty2, this.vbom);
	getLastChild().attachChild(netChain2);
	netChains.add(netChain2);

	final SpriteChain netChain3=new SpriteChain(ResourcesManager.getInstance().mRopeRegion,5, m2linestartx, m2linestarty, netline1startx2, netline1starty2, this.vbom);
	getLastChild().attachChild(netChain3);
	netChains.add(netChain3);

	final SpriteChain netChain4=new SpriteChain(ResourcesManager.getInstance().mRopeRegion,5, netline2startx2, netline2starty2, netline1startx3, netline1starty3, this.vbom);
	getLastChild().attachChild(netChain4);
	netChains.add(netChain4);

            
    
        // Joins the two bottom links with a 0.25 m (8 px) spring at 1 Hz with critical damping,
        // drawing the bottom of the net together.
        final DistanceJointDef distanceJointDef = new DistanceJointDef();
        distanceJointDef.initialize(rope1links.get(3), rope2links.get(3),rope1links.get(3).getPosition(),rope2links.get(3).getPosition());
        distanceJointDef.length = 0.25f;
        distanceJointDef.frequencyHz = 1;
        distanceJointDef.dampingRatio = 1;
        distanceJointDef.collideConnected = false;
        mPhysicsWorld.createJoint(distanceJointDef);
    
    // The upper sensor sits midway between the anchors, 12 px above the right anchor; the lower
    // one sits 30 px below it. updateBalls scores a ball only after it touches the upper one and
    // then the lower one.
    mWayupRectangle = new Rectangle(0.5f*(righttmpX - lefttmpX)+lefttmpX,12+righttmpY, 6, 5, this.vbom);
    getFirstChild().attachChild(mWayupRectangle);
    mWayupRectangle.setVisible(false);
    
    mWaydownRectangle = new Rectangle(0.5f*(righttmpX - lefttmpX)+lefttmpX, righttmpY-30, 6, 5, this.vbom);
    getFirstChild().attachChild(mWaydownRectangle);
    mWaydownRectangle.setVisible(false);
    
}

/**
 * Redraws each rope segment between neighbouring links and refreshes the cross strand endpoints.
 * The first segment starts at the anchor point captured in createRopeNet. j is zero-based here, so
 * 1 and 3 are the same second and fourth links as in createRopeNet.
 */
private void updateRope() {
    Body lastLink = null;
    int j=0;

    for (Body link : rope1links) {

            if (lastLink == null) {

                net1Chains.get(j).setPosition(m1linestartx, m1linestarty, link.getPosition().x*32, link.getPosition().y*32);
            }
            else {
                net1Chains.get(j).setPosition(link.getPosition().x*32, link.getPosition().y*32, lastLink.getPosition().x*32, lastLink.getPosition().y*32);
            }

            if (j==1){
                netline1startx2=link.getPosition().x*32;
                netline1starty2=link.getPosition().y*32;
            }

            if (j==3) {
                netline1startx3=link.getPosition().x*32;
                netline1starty3=link.getPosition().y*32;
            }
            lastLink = link;
            j=j+1;   
    }

    lastLink = null;
    j=0;
    for (Body link : rope2links) {

            if (lastLink == null) {

                net2Chains.get(j).setPosition(m2linestartx, m2linestarty, link.getPosition().x*32, link.getPosition().y*32);
        } else {
                net2Chains.get(j).setPosition(link.getPosition().x*32, link.getPosition().y*32, lastLink.getPosition().x*32, lastLink.getPosition().y*32);
        }
            if (j==1){
                netline2startx2=link.getPosition().x*32;
                netline2starty2=link.getPosition().y*32;
        }

            if (j==3) {
                netline2startx3=link.getPosition().x*32;
                netline2starty3=link.getPosition().y*32;
        }

            lastLink = link;
            j=j+1;
    }


    // The cross strands are set after both loops so they use this frame's link positions.
    netChains.get(0).setPosition(netline2startx2, netline2starty2, m1linestartx, m1linestarty);
    netChains.get(1).setPosition(netline2startx3, netline2starty3, netline1startx2, netline1starty2);
    netChains.get(2).setPosition( m2linestartx, m2linestarty,netline1startx2, netline1starty2);
    netChains.get(3).setPosition(netline2startx2, netline2starty2, netline1startx3, netline1starty3);

}

/**
 * Creates the tail effect, the waiting-ball marker and MAXBALL balls. The balls start as static
 * bodies stacked off screen at x = -100, y = 100 + 70i, each with a shadow at y = 80.
 */
private void initBalls(){
	 // This local map hides the static userData field, so balls share a map separate from the rope
	 // links.
	 HashMap<String,String> userData = new HashMap<String,String>();
	 
   //tail effect
	 tailParticleSystem=TailBuild();
     getFirstChild().attachChild(tailParticleSystem); 
     // The emitter is kept so updateBalls can move it with the ball in flight.
     tailParticleemitter= (BaseParticleEmitter) tailParticleSystem.getParticleEmitter();
     
	// The marker pulses between 1.0 and 1.1 scale every 2 s and is moved to each new spot by
	// prepareBall.
	mStaticSprite=new Sprite(-1000, -1000, ResourcesManager.getInstance().mStaticRegion, this.vbom);
	getFirstChild().attachChild(mStaticSprite);
	mStaticSprite.registerEntityModifier( new LoopEntityModifier(null,-1,null,new SequenceEntityModifier(
		       new ScaleModifier(1.0f, 1.0f,1.1f)
			  ,new ScaleModifier(1.0f,1.1f, 1.0f) )));

    int i=0;
	while(i<MAXBALL){
		Ball mBall=new Ball(-100, 100+i*70,  ResourcesManager.getInstance().mBallRegion, this.vbom);
        Sprite shadowSprite = new Sprite(-1000, 80,  ResourcesManager.getInstance().mBallshadowRegion, this.vbom);
        getFirstChild().attachChild(shadowSprite);
        mBallShadows.add(shadowSprite);
        getFirstChild().attachChild(mBall);
        Body mBallBody = PhysicsFactory.createCircleBody(mPhysicsWorld, mBall, BodyDef.BodyType.StaticBody, OBJECT_FIXTURE_DEF);
	    // The connector copies body position and rotation onto the sprite each physics step.
	    mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mBall, mBallBody, true, true));
		mBallBody.setLinearDamping(0.3f);
		// shootball reads the body back from the sprite's user data.
		mBall.setUserData(mBallBody);

		userData.put("type", "ball");
		mBallBody.setUserData(userData);
		
		mBallsBody.add(mBallBody);
		mBalls.add(mBall);
		i++;
	}
	  
}


/**
 * Readies the next ball. Every ball is first made dynamic, so balls waiting off screen fall. A
 * random spot in shootRectangle is chosen, the index advances cyclically, and that ball is made
 * static at the spot with an elastic pop.
 */
private void prepareBall(){
	int i=0;
	while(i<MAXBALL){
		mBallsBody.get(i).setType(BodyDef.BodyType.DynamicBody);
		i++;
	}
	// x = left edge + nextInt(width). With centre 200 and width 100 this gives 150 to 249. The
	// truncated width and height must be at least 1, or nextInt throws.
	float px=shootRectangle.getX()-shootRectangle.getWidth()*0.5f+mRandom.nextInt((int)shootRectangle.getWidth());
	float py=shootRectangle.getY()-shootRectangle.getHeight()*0.5f+mRandom.nextInt((int)shootRectangle.getHeight());
	
	mStaticSprite.setVisible(true);
	mStaticSprite.setPosition(px,py);

	// The index starts at 0, so the first ball readied is index 1. After index 5 it wraps to 0,
	// reusing the ball shot six turns earlier.
	touchballindex+=1;
	
	if(touchballindex>=MAXBALL){
		touchballindex=0;
	}
	// Pixel coordinates are divided by 32 to get metres for setTransform.
	final Vector2 vector=Vector2Pool.obtain(px/32,py/32);
	mBallsBody.get(touchballindex).setType(BodyDef.BodyType.StaticBody);
		mBallsBody.get(touchballindex).setTransform(vector, 0);
	Vector2Pool.recycle(vector);
	

    
	
	mBalls.get(touchballindex).clearEntityModifiers();
	mBalls.get(touchballindex).registerEntityModifier(new ScaleModifier(0.6f,1.4f,1.0f, EaseElasticOut.getInstance()));

}

/**
 * Per frame: the tail follows the current ball, each shadow follows its ball's x and fades with
 * height, and each ball runs the scoring check against the two sensors.
 */
private void updateBalls(){

	
	if(touchballindex>=0)
		if(tailParticleSystem.isParticlesSpawnEnabled())
			tailParticleemitter.setCenter(mBalls.get(touchballindex).getX(), mBalls.get(touchballindex).getY());

	int i=0;
	while(i<MAXBALL){
	    mBallShadows.get(i).setPosition(mBalls.get(i).getX(), mBallShadows.get(i).getY());
	    updateShadowAlpha(i);
	    i++;
	}
    
	for(Ball mBall:mBalls){
		// Touching the upper sensor marks the ball as entering from above, unless it already
		// scored on this shot, in which case the mark is cleared.
		if(mWayupRectangle.collidesWith(mBall)){
			if(!mBall.goaltouched)
		   mBall.waytouched=true;
			else
				mBall.waytouched=false;
		}
		
		 // A goal counts once per shot, when a marked ball reaches the lower sensor. A ball rising
		 // from below meets the lower sensor first while unmarked and scores nothing.
		 if(mWaydownRectangle.collidesWith(mBall)){
				if(mBall.waytouched&&!mBall.goaltouched){
				   mBall.goaltouched=true;
				   showCombo();
				   
				  SFXManager.playsBingoSound(1.5f, 1.0f);
				   // Points are twice the combo count after showCombo increments it: 2 for the
				   // first goal, 4 for the second and 6 for the third.
				   showGoalScoreText("+"+String.valueOf(mComboCounter*2));
				   
				   GameData.getInstance().score+=mComboCounter*2;
				   if(GameData.getInstance().score>GameData.getInstance().bestscore)
					   GameData.getInstance().bestscore=GameData.getInstance().score;
				   // roundWon runs once the score reaches the stage target; its isover guard stops
				   // repeats.
				   if(GameData.getInstance().score>=targetscore)
					   roundWon();
				}
		 }
		
	}
	
	
	
	

}

/**
 * Counts the goal. From the second goal on it shows the combo display and adds 10 s to starttime,
 * which raises the countdown by 10. Each goal refills the bar to 100.
 */
private void showCombo(){
	mComboCounter++;
	
    // Only updateCombo resets the counter, and only once the visible bar runs out. The bar is
    // shown only from the second goal, so after one goal the counter stays at 1 until the next
    // goal.
    if(mComboCounter>=2){
    	mCombo.setVisible(true);
    	mComboText.setVisible(true);
    	mComboRectangle.setVisible(true);
    	
    	mGoalfulleyeanAnimatedSprite.setVisible(true);
    	mGoalfulleyeanAnimatedSprite.animate(100,true);
    
    	GameData.getInstance().starttime=GameData.getInstance().starttime+10;
    	showTimeBonusText();
    }
    
    mComboRectangle.setWidth(100);
    mComboText.setText(String.valueOf(mComboCounter));
    mCombo.registerEntityModifier(	new ScaleModifier(0.8f, 0.4f,1,EaseBounceOut.getInstance()));
}

/**
 * Run at most every 150 ms. The bar loses 2 px per run, so a full bar lasts 50 runs, about 7.5 s.
 * At zero the counter resets, the combo display hides and the animation stops on frame 0.
 */
private void updateCombo(){
	if(mComboRectangle.isVisible()){
		if(mComboRectangle.getWidth()<=0){
	    	mComboCounter=0;
	    	mCombo.setVisible(false);
	    	mComboText.setVisible(false);
	    	mComboRectangle.setVisible(false);
	    	
	    	mGoalfulleyeanAnimatedSprite.setVisible(false);
	    	mGoalfulleyeanAnimatedSprite.stopAnimation(0);
		}
		else
			mComboRectangle.setWidth(mComboRectangle.getWidth()-2);
	}
	
}

/**
 * Creates the 20 guide dots off screen; the other loops over mGuideDots assume exactly 20.
 */
private void initGuideDots(){
	int i=0;
	Sprite p;
	
	while(i<20){
		p=new Sprite(-300, -300,  ResourcesManager.getInstance().mParticlePointRegion, vbom);
		mGuideDots.add(p);
		getLastChild().attachChild(p);
		i++;
	}
}

/**
 * Previews the path by simulating a 15 px ball from the marker's position in the preview world. It
 * steps 20 times by 0.05 s, 1 s of flight, placing dot i after step i + 1. The body is destroyed
 * at the end so each drag move starts fresh.
 */
private void showGuideLine(float vX,float vY){

	Body fake=PhysicsFactory.createCircleBody(mFakePhysicsWorld,mStaticSprite.getX(),mStaticSprite.getY(), 15, BodyDef.BodyType.DynamicBody, OBJECT_FIXTURE_DEF); 
	// Uses the same damping as the real ball bodies so the dots follow the real flight.
	fake.setLinearDamping(0.3f);
	fake.setLinearVelocity(vX,vY);
	for (int i = 0; i < 20; i++) {
		mFakePhysicsWorld.onUpdate(0.05f);
		mGuideDots.get(i).setVisible(true);
		mGuideDots.get(i).setPosition( fake.getPosition().x*32,-3+fake.getPosition().y*32);
	}

	mFakePhysicsWorld.destroyBody(fake);
		
}

/**
 * Stops the flight tail from spawning; shootball turns it on again for the next shot.
 */
public void hitBan(){

	tailParticleSystem.setParticlesSpawnEnabled(false);

}

/**
 * The tail emitter starts off screen and spawns 60 particles per second, up to 600, with additive
 * blending. Particles live 0.8 s, fade from 0.5 to 0.1 alpha between 0.1 and 0.3 s, and shrink
 * from 1 to 0.2. Spawning starts off and shootball turns it on.
 */
private SpriteParticleSystem TailBuild(){
	
  float  pXunit = -1000;
  float pYunit = -1000;
 
  float slifetime=0.8f;
  float  lifetime=0.8f;
  
  IParticleEmitter emitter = new PointParticleEmitter(pXunit,pYunit); 
  SpriteParticleSystem particleSystem= new SpriteParticleSystem(emitter, 60, 60, 600, ResourcesManager.getInstance().mTailRegion,  this.vbom);
  particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GL10.GL_SRC_ALPHA, GL10.GL_ONE)); 
  particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-20, 20, -20, 20)); 
  particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(slifetime,lifetime)); 
  particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0.1f, 0.3f, 0.5f, 0.1f)); 
  particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, lifetime, 1.0f, 0.2f)); 
  particleSystem.setParticlesSpawnEnabled(false);


  
  return particleSystem;
}

/**
 * The mud burst spawns 20 to 40 particles per second, up to 80. They move at 20 to 100 upward
 * speed with -200 acceleration and expire after 1 s. The system starts off screen, and the
 * per-frame handler turns spawning off once mudTime runs out.
 */
private void initMudParticleSystem() {

	mudppe = new PointParticleEmitter(-1000, -1000);
	mudParticleSystem = new SpriteParticleSystem(mudppe, 20, 40, 80, ResourcesManager.getInstance().mParticleStarRegion, ResourcesManager.getInstance().vbom);
	mudinitialv=new VelocityParticleInitializer<Sprite>(-50f, 50f, 20f, 100f);
	mudParticleSystem.addParticleInitializer(mudinitialv);
	mudParticleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, -200)); 
    mudParticleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
    mudParticleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1, 0.8f, 0.2f));
    mudParticleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1.0f)); 
    mudParticleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0.7f, 1.0f, 1.0f, 0.6f)); 
	getLastChild().attachChild(mudParticleSystem);

}

/**
 * The move has an explicit start point, so each night it crosses again from (-400, 331) to (1120,
 * 600) over 3 s.
 */
private void showMonster3(){
	monster3.registerEntityModifier(new MoveModifier(3.0f, -400, 331, 1120,600));
}

/**
 * Jumps from x -100 to 92 with a 150 px arc in 1 s, then walks to x 1100 in 3.5 s, while the
 * camera shakes for 3.2 s.
 */
private void showMonster4(){
	monster4.registerEntityModifier(new SequenceEntityModifier(
			new JumpModifier(1, -100, 92, monster4.getY(),monster4.getY(), 150, EaseStrongOut.getInstance())		
			,new MoveXModifier(3.5f, 92, 1100)	));
	resourcesManager.camera.shake(3.2f, 0.6f);
	
}

/**
 * Cases 2 to 5 pick a specific monster and anything else shows mMonster. The index then cycles 1
 * to 5. The per-frame handler hides only monstereye and monster2 again when night ends.
 */
private void showMonster(){
    ismonstershowed=true;
	switch(monsterindex){
	case 2:
		monstereye.setVisible(true);
		break;
	case 3:
		monster2.setVisible(true);
		break;
	case 4:
		showMonster3();
		break;
		
	case 5:
		showMonster4();
		break;
		
	default:
		mMonster.setVisible(true);
		break;
	}
	
	monsterindex++;
	if(monsterindex>5) monsterindex=1;
    
}



/**
 * Created in createScene; only showTimeBonusText changes it after that.
 */
private Text mTimeBonusText;
/**
 * Slides the text in from x -70 to 500 at y 420 in 0.8 s, holds it for 2 s, then slides it out to
 * x 1200. Clearing modifiers restarts the slide when combos arrive close together.
 */
private void showTimeBonusText() {
	mTimeBonusText.setText("Time Bonus +10");
	mTimeBonusText.setVisible(true);
	mTimeBonusText.clearEntityModifiers();
	
    mTimeBonusText.registerEntityModifier(new SequenceEntityModifier(
    	new MoveModifier(0.8f, -70, 420, 500, 420 , EaseStrongIn.getInstance())
    	,new DelayModifier(2.0f)
    	,new MoveModifier(0.8f, 500, 420, 1200, 420 , EaseStrongOut.getInstance())));
}
}
