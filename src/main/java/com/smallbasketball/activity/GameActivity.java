/*
 * Hosts the game on AndEngine. It builds a fixed-landscape, fullscreen engine around a ShakeCamera
 * the size of ResourcesManager's camera, then follows AndEngine's lifecycle order: it initialises
 * GameData and ResourcesManager, shows the splash scene, and after 2 s hands over to
 * SceneManager's menu. A top-centred banner and an interstitial sit alongside the game view, and
 * their show and hide methods post to the UI thread, so callers on the engine thread never touch
 * views directly. The back key goes to the current scene instead of the Activity's default.
 */
package com.smallbasketball.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.talrotor.base.GameData;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SceneManager;

import ads.AdView;
import ads.InterstitialAd;

import java.io.IOException;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity
{
	public static final boolean DEBUG = false;

	/**
	 * Set in onCreateEngineOptions, which AndEngine calls before onCreateResources, so the same
	 * camera reaches ResourcesManager there.
	 */
	private ShakeCamera camera;
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;

	// Message 1 comes from a won round: the game data is saved at once.
	public Handler data = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Any other message code is ignored; the handler is bound to the main looper, so
			// saving runs on the UI thread.
			if (msg.what == 1)
				savePreferences();
		}
	};

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the camera's aspect ratio on any screen, so scene
		// coordinates always span CAMERA_WIDTH by CAMERA_HEIGHT.
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT), camera);
	}

	// The banner sits over the top of the game view.
	@Override
	protected void onSetContentView()
	{
		super.onSetContentView();
		mAdView = new AdView(this);
		// addContentView layers the banner over the existing game view instead of replacing it.
		addContentView(mAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
		mInterstitialAd = new InterstitialAd(this);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException
	{
		GameData.getInstance().init(this);
		ResourcesManager.prepareManager(mEngine, this, camera, this, getVertexBufferObjectManager());
		// AndEngine only moves on to onCreateScene once this callback is called, so it must come
		// after both initialisations.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException
	{
		// createSplashScene calls onCreateSceneFinished itself, which lets AndEngine go on to
		// onPopulateScene.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	// The splash shows for 2 s, then the menu replaces it.
	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException
	{
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				// Removes the spent timer from the engine so the menu is created just once.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Returning true consumes the key so the Activity is not closed by default; each scene
			// decides what back does.
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void savePreferences()
	{
		GameData.getInstance().saveBestScore();
	}

	public void showBannerAds()
	{
		setBannerVisibility(View.VISIBLE);
	}

	public void hideBannerAds()
	{
		setBannerVisibility(View.GONE);
	}

	private void setBannerVisibility(final int visibility)
	{
		// mAdView exists only after onSetContentView; view changes must happen on the UI thread.
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				mAdView.setVisibility(visibility);
			}
		});
	}

	public void showInterstitialAds()
	{
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				mInterstitialAd.show();
			}
		});
	}
}
