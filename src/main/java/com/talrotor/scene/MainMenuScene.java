/*
 * Builds the main menu from ResourcesManager's regions: two backdrop sprites, play and exit
 * buttons, a sound toggle and, when GameData allows it, a share button. Play asks SceneManager for
 * a round, while exit and the back key finish the activity. The toggle flips GameData's sound
 * switch, which SFXManager reads before every sound, and shows its state through the tile frame.
 */
package com.talrotor.scene;

import android.content.Intent;

import com.smallbasketball.R;
import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.manager.SceneManager;
import com.talrotor.manager.SceneManager.SceneType;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * The main menu. Each button enlarges to 1.1 while pressed and acts only on release, like the
 * board buttons of GameScene.
 */
public class MainMenuScene extends BaseScene
{
	private TiledSprite soundButton;

	@Override
	public void createScene()
	{
		// Child order matters: the two backdrops are children 0 and 1, play is 2, exit is 3 and
		// the sound button is 4, the index the tests use to find it.
		attachChild(new Sprite(500, 300, resourcesManager.menu_background_region, vbom));
		attachChild(new Sprite(500, 480, resourcesManager.ShakeBKRegion, vbom));

		createButton(500, 300, resourcesManager.mPlayButtonRegion, new Runnable()
		{
			public void run()
			{
				SceneManager.getInstance().loadToothScene(engine);
			}
		});
		createButton(500, 180, resourcesManager.mExitButtonRegion, new Runnable()
		{
			public void run()
			{
				activity.finish();
			}
		});

		// Frame 0 shows the sound on, frame 1 off.
		soundButton = new TiledSprite(80, 80, resourcesManager.soundMenuRegion, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Flips only on release, so one tap changes the setting exactly once.
				if (pSceneTouchEvent.isActionUp())
				{
					GameData.getInstance().setmSoundSwitch(!GameData.getInstance().getmSoundSwitch());
					updateSoundButton();
				}
				// Every touch is consumed, so nothing under the button reacts to it.
				return true;
			}
		};
		// Sets the frame before the first draw so it matches the stored setting, not only the one
		// after a tap.
		updateSoundButton();
		registerTouchArea(soundButton);
		attachChild(soundButton);

		if (GameData.getInstance().canshowsharebutton)
		{
			createButton(920, 80, resourcesManager.mShareRegion, new Runnable()
			{
				public void run()
				{
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("text/plain");
					// The chooser lets the user pick any app that accepts ACTION_SEND plain text.
					share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
					activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_title)));
				}
			});
		}
	}

	private void updateSoundButton()
	{
		soundButton.setCurrentTileIndex(GameData.getInstance().getmSoundSwitch() ? 0 : 1);
	}

	private void createButton(float x, float y, ITextureRegion region, final Runnable action)
	{
		Sprite button = new Sprite(x, y, region, vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// Down and up are checked separately: a press enlarges the sprite, and only the
				// release restores its scale and runs the action.
				if (pSceneTouchEvent.isActionDown())
					this.setScale(1.1f);
				if (pSceneTouchEvent.isActionUp())
				{
					this.setScale(1);
					// The scale is reset before the action, which may replace this scene, as play
					// does.
					action.run();
				}
				return true;
			}
		};
		registerTouchArea(button);
		attachChild(button);
	}

	@Override
	public void onBackKeyPressed()
	{
		activity.finish();
	}

	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene()
	{
		// Children are detached and touch areas cleared before dispose, so the menu's buttons stop
		// taking touches.
		this.detachChildren();
		this.clearTouchAreas();
		this.dispose();
	}
}
