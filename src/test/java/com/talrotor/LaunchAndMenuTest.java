/*
 * Robolectric tests of the path from launch to the menu and into a round and back. They cover the
 * splash timing, the camera shake, the menu's exit, sound and share buttons, and the back key.
 * Touches use the 1000 × 600 scene coordinates that GameTestBase maps onto the view.
 */
package com.talrotor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.smallbasketball.R;
import com.smallbasketball.activity.ShakeCamera;
import com.talrotor.base.GameData;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SFXManager;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.MainMenuScene;
import com.talrotor.scene.SplashScene;

import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;

public class LaunchAndMenuTest extends GameTestBase {
	@Test
	public void launchShowsSplashThenMenu() {
		assertTrue(scene() instanceof SplashScene);
		assertTrue(activity.getEngine().getCamera() instanceof ShakeCamera);
		// 1.9 s is still the splash and 2.1 s is the menu, which brackets the 2 s timer in
		// GameActivity.
		idle(1900);
		assertTrue(scene() instanceof SplashScene);
		idle(200);
		assertTrue(scene() instanceof MainMenuScene);
		// Unloading the splash clears its region.
		assertNull(ResourcesManager.getInstance().splash_region);
		assertSame(scene(), activity.getEngine().getScene());
	}

	@Test
	public void shakeMovesTheCameraAndRestoresItsCentre() {
		final ShakeCamera camera = ResourcesManager.getInstance().camera;
		// The centre starts at (500, 300), half of 1000 × 600, and moves at most 3 px while
		// shaking.
		camera.shake(0.3f, 3);
		idle(100);
		assertTrue(Math.abs(camera.getCenterX() - 500) <= 3 && Math.abs(camera.getCenterY() - 300) <= 3);
		// 400 ms in all, past the 0.3 s duration, so the centre is restored exactly.
		idle(300);
		assertEquals(500, camera.getCenterX(), 0);
		assertEquals(300, camera.getCenterY(), 0);
	}

	@Test
	public void playStartsARoundAndMenuComesBackFromIt() {
		idle(2500);
		tap(500, 300);
		assertTrue(scene() instanceof GameScene);
		// Covers the countdown; back opens the board, and 1.1 s lets it slide in before its exit
		// button is tapped.
		idle(5000);
		back();
		idle(1100);
		tap(570, 110); // the board's exit button
		assertTrue(scene() instanceof MainMenuScene);
		tap(500, 300);
		assertTrue(scene() instanceof GameScene);
	}

	@Test
	public void exitButtonAndBackKeyEndTheActivity() {
		idle(2500);
		// The exit button sits at (500, 180).
		tap(500, 180);
		assertTrue(activity.isFinishing());
		// launch() builds a new activity; back on its menu must finish it too.
		launch();
		idle(2500);
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void soundButtonTogglesTheSavedSettingThatSoundsObey() {
		idle(2500);
		// Child 4 is the sound button in MainMenuScene's build order.
		final TiledSprite button = (TiledSprite) ((MainMenuScene) scene()).getChildByIndex(4);
		assertEquals(0, button.getCurrentTileIndex());
		tap(80, 80);
		assertEquals(1, button.getCurrentTileIndex());
		// Toggling off is stored under "soundswitch" in the game's preferences.
		assertFalse(activity.getSharedPreferences(GameData.MYPREFS, 0).getBoolean("soundswitch", true));
		SFXManager.playsBang(1, 1);
		// soundsPlayed counts the SoundPool's plays, so with the switch off the bang adds none.
		assertEquals(0, soundsPlayed());
		tap(80, 80);
		assertEquals(0, button.getCurrentTileIndex());
		SFXManager.playsBang(1, 1);
		assertEquals(1, soundsPlayed());
	}

	@Test
	public void shareButtonSendsTheShareText() {
		idle(2500);
		// Relies on GameData allowing the share button at (920, 80).
		tap(920, 80);
		final Intent chooser = shadowOf(activity).getNextStartedActivity();
		// The chooser carries the share intent under EXTRA_INTENT.
		final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(activity.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
