/*
 * Eager singleton that owns the current scene and moves between splash, menu and round. Each move
 * loads or unloads textures through ResourcesManager, disposes the scene it leaves, and goes
 * through setScene, so currentScene always matches the engine's scene. The splash runs once, at
 * launch, and after that the menu and the round switch back and forth.
 */
package com.talrotor.manager;

import com.talrotor.base.BaseScene;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.MainMenuScene;
import com.talrotor.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.util.debug.Debug;

/**
 * Switches scenes: the scene it leaves is disposed, and the textures of the next one are loaded
 * with ResourcesManager's methods.
 */
public class SceneManager
{
	private static final SceneManager INSTANCE = new SceneManager();

	private BaseScene currentScene;

	public enum SceneType
	{
		SCENE_SPLASH,
		SCENE_MENU,
	}

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}

	public BaseScene getCurrentScene()
	{
		return currentScene;
	}

	private void setScene(BaseScene scene)
	{
		// Updated before the engine call so getCurrentScene already returns the new scene while it
		// is being shown.
		currentScene = scene;
		ResourcesManager.getInstance().engine.setScene(scene);
		Debug.d("Scene: " + scene.getClass().getSimpleName());
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		ResourcesManager.getInstance().loadSplashScreen();
		setScene(new SplashScene());
		// Passing the new scene back lets AndEngine carry on to onPopulateScene.
		pOnCreateSceneCallback.onCreateSceneFinished(currentScene);
	}

	public void createMenuScene()
	{
		ResourcesManager.getInstance().loadMenuResources();
		// Kept before setScene overwrites currentScene.
		BaseScene splashScene = currentScene;
		setScene(new MainMenuScene());
		// Disposed only after the menu is set, so the engine is never left showing a disposed
		// scene.
		splashScene.disposeScene();
		ResourcesManager.getInstance().unloadSplashScreen();
	}

	// From the menu (play) or from a round (restart).
	public void loadToothScene(final Engine pEngine)
	{
		BaseScene oldScene = currentScene;
		// Any scene that is not the menu is treated as a round, so a restart from a round unloads
		// the round's own textures before loading them again.
		if (oldScene.getSceneType() == SceneType.SCENE_MENU)
			ResourcesManager.getInstance().unloadMenuTextures();
		else
			ResourcesManager.getInstance().unloadToothTextures();
		oldScene.disposeScene();
		// Loaded after the old scene is disposed, and before the new GameScene is built from it.
		ResourcesManager.getInstance().loadToothResources();
		setScene(new GameScene());
	}

	public void createMenuFromToothScene(final Engine pEngine)
	{
		// The round's timers must not fire on the disposed scene.
		pEngine.clearUpdateHandlers();
		BaseScene gameScene = currentScene;
		gameScene.disposeScene();
		ResourcesManager.getInstance().unloadToothTextures();
		ResourcesManager.getInstance().loadMenuTextures();
		setScene(new MainMenuScene());
	}
}
