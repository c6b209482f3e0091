/*
 * Singleton that owns the textures, fonts and sounds for the splash, menu and game scenes, and
 * exposes them as public fields that scenes read directly. prepareManager must first store the
 * engine, activity, camera and vertex buffer manager, since every loader uses the activity's
 * texture and font managers. Each load method sets a global asset base path, creates atlases,
 * registers image regions in them, then packs and uploads them to the GPU; the matching unload
 * methods release the GPU textures while keeping the region objects, so a later load of the same
 * atlas lets them be drawn again.
 */
package com.talrotor.manager;

import android.content.Context;
import android.graphics.Color;

import com.smallbasketball.activity.GameActivity;
import com.smallbasketball.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {

	/**
	 * Size of the camera viewport in the game's world units.
	 */
	public static final int CAMERA_WIDTH = 1000;
	public static final int CAMERA_HEIGHT = 600;

	/**
	 * Created eagerly when the class loads, so getInstance never returns null; its fields are null
	 * until prepareManager runs.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();

	public Engine engine;
	public GameActivity activity;
	public ShakeCamera camera;
	public VertexBufferObjectManager vbom;
	public Context context;
	public Font font;
	public Font fontbig;

	// ---------------------------------------------
	// TEXTURES & TEXTURE REGIONS (for menu)
	// ---------------------------------------------
	private BitmapTextureAtlas splashTextureAtlas;
	/**
	 * Set by loadSplashScreen and nulled again by unloadSplashScreen.
	 */
	public ITextureRegion splash_region;
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	private BuildableBitmapTextureAtlas menuOtherAtlas;
	public ITextureRegion menu_background_region;
	public ITextureRegion ShakeBKRegion;

	public ITextureRegion mPlayButtonRegion;
	public ITextureRegion mExitButtonRegion;
	public ITiledTextureRegion soundMenuRegion;
	public ITextureRegion mShareRegion;

	// ---------------------------------------------
	// TEXTURES & TEXTURE REGIONS (for level select)
	// ---------------------------------------------
	public ITextureRegion mLevelSelectBackgroundRegion;
	public ITextureRegion mLevelSelectLockRegion;
	public ITextureRegion mLevelSelectStarGlowRegion;
	public ITextureRegion mLevelSelectStarDarkRegion;
	public ITextureRegion mLevelSelectBackButtonRegion;
	public ITextureRegion mLevelboxRegion;
	public ITextureRegion mWorldboxRegion;

	public BuildableBitmapTextureAtlas GameBackground3TextureAtlas;
	public ITextureRegion mSunRegion;
	public ITextureRegion mMoonRegion;
	public ITextureRegion mLightRegion;
	public ITextureRegion mLight0Region;
	public ITextureRegion mLightleftRegion;

	public ITiledTextureRegion mMonsterRegion;
	public ITiledTextureRegion mMonster2Region;
	public ITiledTextureRegion mMonster3Region;
	public ITiledTextureRegion mMonster4Region;

	public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
	public ITextureRegion mGameBackgroundFrontRegion;
	public BuildableBitmapTextureAtlas GameBackground2TextureAtlas;
	public ITextureRegion mGameBackgroundRegion;
	public BuildableBitmapTextureAtlas EnemyTextureAtlas;

	public ITextureRegion mGoalfullRegion;
	public ITextureRegion mNetupRegion;
	public ITextureRegion mNetdownRegion;

	public ITiledTextureRegion mMonstereye1Region;
	public ITiledTextureRegion mMonstereye2Region;
	public ITiledTextureRegion mGoalfulleyeRegion;

	public ITextureRegion mRopeRegion;

	public ITextureRegion mTimeupRegion;

	public BuildableBitmapTextureAtlas GameMenuTextureAtlas;

	public ITextureRegion mBoardMenu;
	public ITextureRegion mExitMenu;
	public ITextureRegion mRestartMenu;

	public ITextureRegion m1Region;
	public ITextureRegion m2Region;
	public ITextureRegion m3Region;

	public ITextureRegion mGoRegion;
	public ITextureRegion mComboRegion;

	public BuildableBitmapTextureAtlas GuyTextureAtlas;

	public ITextureRegion mBasketballDownRegion;

	public ITextureRegion mBallRegion;
	public ITextureRegion mStaticRegion;
	public ITextureRegion mParticleStarRegion;
	public ITextureRegion mParticlePointRegion;
	public ITextureRegion mParticleMudRegion;
	public ITextureRegion mBallshadowRegion;

	public ITextureRegion mTailRegion;

	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------

	public void loadMenuResources() {
		// Graphics, then sounds, then fonts; each step sets its own asset base path, so their
		// order doesn't affect which files are found.
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	public void loadToothResources() {
		// loadGameFonts is empty, so this call loads only the game atlases.
		loadNewGameGraphics();
		loadGameFonts();
	}

	private void loadMenuGraphics() {
		// The base path is static and global to the factory, so every createFromAsset call below
		// resolves its file name under gfx/menu/ until another loader changes it.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// A buildable atlas only records each region here; pixel positions are assigned later by
		// build, so regions can't be drawn before the build and load below.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menu_background_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity,
						"menu_background.png");

		menuOtherAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ShakeBKRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuOtherAtlas, activity, "logo.png");
		mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuOtherAtlas, activity, "play.png");
		mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuOtherAtlas, activity, "exit.png");
		// Splits the image into 2 columns by 1 row, giving a region with two frames of equal
		// width.
		soundMenuRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(menuOtherAtlas, activity,
						"menu_sound.png", 2, 1);
		mShareRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuOtherAtlas, activity, "share.png");

		// The builder arguments are border spacing, spacing between sources and padding per
		// source; the padding of 1 adds a pixel around each image so bilinear filtering doesn't
		// sample from neighbouring images.
		try {
			this.menuTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.menuTextureAtlas.load();
			this.menuOtherAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.menuOtherAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	private void loadMenuAudio() {
		// Sound loading is handed to SFXManager with the engine and activity stored by
		// prepareManager.
		SFXManager.loadSounds(engine, activity);
	}

	private void loadMenuFonts() {
		// Fonts use their own factory and base path, so font.ttf is read from font/ and not from
		// the graphics folders.
		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Size 28, anti-aliased, white; the 512 by 512 texture holds the rendered glyphs.
		font = FontFactory.createFromAsset(activity.getFontManager(),
				mainFontTexture, activity.getAssets(), "font.ttf", 28, true,
				Color.rgb(255, 255, 255));
		// Renders these glyphs into the font texture now, so that digits, capitals and the listed
		// symbols are ready when text first shows them.
		font.prepareLetters("+1234567890:!ABCDEFGHIJKLMNOPQRSTUVWXYZ"
				.toCharArray());
		font.load();

		final ITexture mainFontTexture2 = new BitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Same font file at size 48 on a larger 1024 by 1024 texture.
		fontbig = FontFactory.createFromAsset(activity.getFontManager(),
				mainFontTexture2, activity.getAssets(), "font.ttf", 48, true,
				Color.rgb(255, 255, 255));
		// Only the plus sign and digits are pre-rendered for the large font.
		fontbig.prepareLetters("+1234567890".toCharArray());
		fontbig.load();

	}

	/**
	 * Fills six 1024 by 1024 atlases: two single-image backgrounds and four shared atlases of
	 * sprites, animation strips, menu pieces and particles.
	 */
	private void loadNewGameGraphics() {
		// Resets the base path to gfx/, so this must run after any menu loading that set
		// gfx/menu/, and all file names below resolve under gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGameBackgroundFrontRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameBackgroundTextureAtlas, activity,
						"back.png");

		GameBackground2TextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameBackground2TextureAtlas, activity,
						"sky.png");

		GameBackground3TextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Tiled regions: the image is cut into equal columns, here 5 frames in one row; the counts
		// below (2, 2, 7, and later 2, 10, 4) must match how each image is laid out or the frames
		// will be cut wrongly.
		mMonsterRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(GameBackground3TextureAtlas, activity,
						"monster.png", 5, 1);
		mMonster2Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(GameBackground3TextureAtlas, activity,
						"monster2.png", 2, 1);
		mMonster3Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(GameBackground3TextureAtlas, activity,
						"monster3.png", 2, 1);
		mMonster4Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(GameBackground3TextureAtlas, activity,
						"monster4.png", 7, 1);
		mSunRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GameBackground3TextureAtlas, activity, "sun.png");
		mMoonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GameBackground3TextureAtlas, activity, "moon.png");
		mLightRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GameBackground3TextureAtlas, activity, "light.png");
		mLightleftRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameBackground3TextureAtlas, activity,
						"lightleft.png");
		mLight0Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				GameBackground3TextureAtlas, activity, "light0.png");

		EnemyTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGoalfullRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.EnemyTextureAtlas, activity, "goalfull.png");
		mNetupRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.EnemyTextureAtlas, activity, "netup.png");
		mNetdownRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.EnemyTextureAtlas, activity, "netdown.png");
		mMonstereye1Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.EnemyTextureAtlas, activity,
						"monstereye1.png", 2, 1);
		mMonstereye2Region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.EnemyTextureAtlas, activity,
						"monstereye2.png", 10, 1);
		mGoalfulleyeRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.EnemyTextureAtlas, activity,
						"goalfulleye.png", 4, 1);

		mRopeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.EnemyTextureAtlas, activity, "rope.png");
		mTimeupRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.EnemyTextureAtlas, activity, "timeup.png");

		GameMenuTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.GameMenuTextureAtlas, activity, "menuboard.png");
		mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.GameMenuTextureAtlas, activity, "menu_exit.png");
		mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.GameMenuTextureAtlas, activity, "menu_reset.png");

		// This particle image goes into the game menu atlas, while the other particle images go
		// into GuyTextureAtlas.
		mParticleStarRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GameMenuTextureAtlas, activity,
						"particle_star.png");

		mGoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.GameMenuTextureAtlas, activity, "go.png");
		m1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.GameMenuTextureAtlas, activity, "1.png");
		m2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.GameMenuTextureAtlas, activity, "2.png");
		m3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.GameMenuTextureAtlas, activity, "3.png");
		mComboRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.GameMenuTextureAtlas, activity, "combo.png");

		GuyTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		mBasketballDownRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.GuyTextureAtlas, activity,
						"BasketballDown.png");

		mBallRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.GuyTextureAtlas, activity, "ball.png");
		mStaticRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.GuyTextureAtlas, activity, "static.png");

		mParticlePointRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GuyTextureAtlas, activity,
						"particle_point.png");
		mParticleMudRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GuyTextureAtlas, activity,
						"particle_mud.png");

		mBallshadowRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GuyTextureAtlas, activity, "ballshadow.png");
		mTailRegion= BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(GuyTextureAtlas, activity, "tail.png");

		// Every atlas is built before any is loaded, so a build failure in any one of them skips
		// all six loads and leaves every game texture off the GPU.
		try {

			// Both background atlases use padding 0 because each holds a single image and has no
			// neighbour to bleed into; the shared atlases use 1.
			this.GameBackgroundTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 0));
			this.GameBackground2TextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 0));
			this.GameBackground3TextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.EnemyTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.GameMenuTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.GuyTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));

			this.GameBackgroundTextureAtlas.load();
			this.GameBackground2TextureAtlas.load();
			this.GameBackground3TextureAtlas.load();
			this.EnemyTextureAtlas.load();
			this.GameMenuTextureAtlas.load();
			this.GuyTextureAtlas.load();
		} catch (final TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	/**
	 * Empty: the game scene uses the fonts made by loadMenuFonts.
	 */
	private void loadGameFonts() {
	}

	/**
	 * The splash uses a plain atlas with the image placed at pixel 0,0 and no build step; it has
	 * to fit in 256 by 256 and uses BILINEAR without premultiplied alpha, unlike the other
	 * atlases.
	 */
	public void loadSplashScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	public void unloadSplashScreen() {
		// Requires loadSplashScreen to have run first, since splashTextureAtlas is set only there.
		splashTextureAtlas.unload();
		// Dropping the region lets the splash be reloaded later with a fresh region.
		splash_region = null;
	}

	/**
	 * Unloads every atlas loadNewGameGraphics loads. System.gc only requests a collection.
	 */
	public void unloadToothTextures() {
		// Unloads the same six atlases that loadNewGameGraphics builds, so it assumes they were
		// loaded; the region fields remain set and work again after the atlases are loaded anew.
		this.GameBackgroundTextureAtlas.unload();
		this.GameBackground2TextureAtlas.unload();
		this.GameBackground3TextureAtlas.unload();
		this.EnemyTextureAtlas.unload();
		this.GameMenuTextureAtlas.unload();
		this.GuyTextureAtlas.unload();
		System.gc();
	}

	public void unloadMenuTextures() {
		// Only the background atlas is released; menuOtherAtlas with the logo, buttons and share
		// image stays on the GPU.
		menuTextureAtlas.unload();
	}

	public void loadMenuTextures() {
		// Re-uploads the atlas already built by loadMenuGraphics, so the existing region fields
		// become drawable again without rebuilding.
		menuTextureAtlas.load();

	}

	/**
	 * Must be called once before any load method and before any BaseScene is constructed, because
	 * scenes copy engine, activity, vbom and camera from here in their constructors.
	 */
	public static void prepareManager(Engine engine, GameActivity activity,
			ShakeCamera camera, Context context, VertexBufferObjectManager vbom) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().context = context;
	}

	public static ResourcesManager getInstance() {
		return INSTANCE;
	}
}
