package com.talrotor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.smallbasketball.activity.GameActivity;
import com.talrotor.base.BaseScene;
import com.talrotor.base.GameData;
import com.talrotor.manager.SceneManager;
import com.talrotor.scene.GameScene;
import com.talrotor.tiledmap.Ball;

import java.time.Duration;
import java.util.List;
import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the game as the launcher does; touches go through the game's view, given in scene
 * coordinates. A round's ball is placed with a seeded Random, so an aimed shot scores every time.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected GameActivity activity;

	@Before
	public void launch() {
		// GameData keeps its preferences in statics; a new start reads the app's preferences again.
		GameData.gamePreferences = null;
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	protected void idle(final long pMilliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	protected BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	protected static <T> T field(final Object pObject, final String pName) {
		return ReflectionHelpers.getField(pObject, pName);
	}

	protected void touch(final int pAction, final float pX, final float pY) {
		final View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		final MotionEvent event = MotionEvent.obtain(0, 0, pAction, pX / 1000 * view.getWidth(), (1 - pY / 600) * view.getHeight(), 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected void tap(final float pX, final float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
	}

	protected void back() {
		activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
	}

	/** Menu, play, and the countdown up to the running clock. */
	protected GameScene startRound() {
		idle(2500);
		tap(500, 300);
		final GameScene scene = (GameScene) scene();
		scene.mRandom = new Random(7);
		idle(4500);
		return scene;
	}

	/** The ball waiting in the shoot area. */
	protected Ball ready(final GameScene pScene) {
		final Entity layer = (Entity) pScene.getFirstChild();
		for(int i = 0; i < layer.getChildCount(); i++) {
			final IEntity child = layer.getChildByIndex(i);
			if(child instanceof Ball && pScene.shootRectangle.collidesWith(child)) {
				return (Ball) child;
			}
		}
		return null;
	}

	/** Drags from the waiting ball to where the given velocity (m/s) points; the next ball waits at the same place. */
	protected Ball shoot(final GameScene pScene, final float pVelocityX, final float pVelocityY) {
		final Ball ball = ready(pScene);
		touch(MotionEvent.ACTION_DOWN, ball.getX(), ball.getY());
		touch(MotionEvent.ACTION_UP, ball.getX() + pVelocityX / 0.15f, ball.getY() + pVelocityY / 0.15f);
		pScene.mRandom = new Random(7);
		return ball;
	}

	protected Ball score(final GameScene pScene) {
		final Ball ball = shoot(pScene, 9.8f, 26.8f);
		idle(3000);
		return ball;
	}

	protected int soundsPlayed() {
		final List<?> played = field(shadowOf(activity.getSoundManager().getSoundPool()), "playedSounds");
		return played.size();
	}
}
