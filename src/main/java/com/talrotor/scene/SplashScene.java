/*
 * Shows one splash sprite at the scene centre (500, 300), ignores the back key and detaches the
 * sprite when disposed.
 */
package com.talrotor.scene;

import com.talrotor.base.BaseScene;
import com.talrotor.manager.SceneManager.SceneType;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene
{
	@Override
	public void createScene()
	{
		attachChild(new Sprite(500, 300, resourcesManager.splash_region, vbom));
	}

	@Override
	public void onBackKeyPressed()
	{
	}

	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene()
	{
		this.detachChildren();
		this.dispose();
	}
}
