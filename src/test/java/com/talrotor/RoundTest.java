/*
 * Robolectric tests of a round's rules in GameScene: countdown, drag-and-shoot, scoring with combo
 * and time bonus, the hoop's direction check, the time-up and pause board, the board's buttons,
 * and the interstitial. They drive the round by touches and by moving the ball's body directly.
 * They also jump the clock by lowering GameData.mCountTime, the start the countdown is measured
 * from.
 */
package com.talrotor;

import static org.junit.Assert.*;

import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.talrotor.base.GameData;
import com.talrotor.scene.GameScene;
import com.talrotor.scene.MainMenuScene;
import com.talrotor.tiledmap.Ball;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class RoundTest extends GameTestBase {
	private static Sprite board(final GameScene pScene) {
		// boardMenu is private in GameScene and read by reflection.
		return field(pScene, "boardMenu");
	}

	private static View banner(final GameScene pScene) {
		// The banner is reached through the scene's activity field.
		return field(field(pScene, "activity"), "mAdView");
	}

	@Test
	public void countdownPlacesTheFirstBallThenStartsTheClock() {
		idle(2500);
		tap(500, 300);
		final GameScene scene = (GameScene) scene();
		// 3 s after play there is still no ball, and by 3.5 s the first one waits; the clock reads
		// 0 until it starts and 240 a second later.
		idle(3000);
		assertNull(ready(scene));
		idle(500);
		assertNotNull(ready(scene));
		assertEquals(0, GameData.getInstance().countdown);
		idle(1000);
		assertEquals(240, GameData.getInstance().countdown);
	}

	@Test
	public void dragShowsTheGuideAndReleaseShootsTheBall() {
		final GameScene scene = startRound();
		final Ball ball = ready(scene);
		final Body body = (Body) ball.getUserData();
		touch(MotionEvent.ACTION_DOWN, ball.getX(), ball.getY());
		// Drags 60 px right and 150 px up without releasing.
		touch(MotionEvent.ACTION_MOVE, ball.getX() + 60, ball.getY() + 150);
		final ArrayList<Sprite> dots = field(scene, "mGuideDots");
		// The guide has 20 dots, all shown while dragging, running right of the ball and rising.
		assertEquals(20, dots.size());
		for(final Sprite dot : dots) {
			assertTrue(dot.isVisible());
		}
		assertTrue(dots.get(19).getX() > ball.getX() && dots.get(19).getY() > dots.get(0).getY());
		touch(MotionEvent.ACTION_UP, ball.getX() + 60, ball.getY() + 150);
		// a drag before the next ball comes neither launches this one again nor skips a ball
		tap(ball.getX(), ball.getY());
		assertFalse(dots.get(0).isVisible());
		assertEquals(BodyDef.BodyType.DynamicBody, body.getType());
		// Velocity is drag × 0.15: 60 × 0.15 = 9 and 150 × 0.15 = 22.5 m/s, the factor shoot()
		// inverts.
		assertEquals(9, body.getLinearVelocity().x, 1e-4);
		assertEquals(22.5f, body.getLinearVelocity().y, 1e-4);
		// The next ball arrives between 0.9 s and 1.1 s after the shot.
		idle(900);
		assertNull(ready(scene));
		idle(200);
		assertNotNull(ready(scene));
		// The index points past the second ball handed out.
		assertEquals(2, (int) field(scene, "touchballindex"));
	}

	@Test
	public void goalsScoreWithComboAndTimeBonusUntilTheBarRunsOut() throws InterruptedException {
		final GameScene scene = startRound();
		// A first goal scores 2, becomes the best score, leaves the time at 240 and shows no
		// combo.
		score(scene);
		assertEquals(2, GameData.getInstance().score);
		assertEquals(2, GameData.getInstance().bestscore);
		assertEquals(240, GameData.getInstance().starttime);
		assertFalse(((Sprite) field(scene, "mCombo")).isVisible());
		score(scene);
		// The second goal scores 4 (2 → 6) and adds 10 s (240 → 250), and the combo shows.
		assertEquals(6, GameData.getInstance().score);
		assertEquals(250, GameData.getInstance().starttime);
		assertTrue(((Sprite) field(scene, "mCombo")).isVisible());
		// an empty bar ends the combo: the next goal counts +2 again
		((Rectangle) field(scene, "mComboRectangle")).setWidth(0);
		// Real time passes as well as looper time before the bar is checked.
		Thread.sleep(200);
		idle(50);
		assertFalse(((Sprite) field(scene, "mCombo")).isVisible());
		score(scene);
		// 6 + 2 = 8: no combo bonus.
		assertEquals(8, GameData.getInstance().score);
	}

	@Test
	public void onlyABallPassingDownThroughTheHoopScoresAndOnlyOnce() {
		final GameScene scene = startRound();
		final Ball ball = ready(scene);
		final Body body = (Body) ball.getUserData();
		// Only step 4 scores, reaching y 346 coming down from 388; the jump from 388 straight to
		// 300 does not, and the later passes through 346 add nothing for the same ball.
		final float[][] path = {{700, 346}, {700, 388}, {700, 300}, {700, 388}, {700, 346}, {700, 300}, {700, 346}, {700, 388}, {700, 346}};
		final int[] scores = {0, 0, 0, 0, 2, 2, 2, 2, 2};
		for(int i = 0; i < path.length; i++) {
			// Pixels / 32 gives metres; each position holds for one 16 ms frame.
			body.setTransform(path[i][0] / 32, path[i][1] / 32, 0);
			idle(16);
			assertEquals("step " + i, scores[i], GameData.getInstance().score);
		}
	}

	@Test
	public void timeUpShowsTheBoardAndSavesTheBestScore() {
		final GameScene scene = startRound();
		score(scene);
		// Pushing the start back 241 s makes the 240 s clock run out.
		GameData.getInstance().mCountTime -= 241000;
		idle(1100);
		// The board slides in until its right edge meets x 1000.
		assertEquals(1000 - board(scene).getWidth() * 0.5f, board(scene).getX(), 0.01f);
		assertTrue(((Sprite) field(scene, "timeupMenu")).isVisible());
		// Time-up writes the best score of 2 to the preferences.
		assertEquals(2, activity.getSharedPreferences(GameData.MYPREFS, 0).getInt("bestscore", 0));
		assertEquals(View.VISIBLE, banner(scene).getVisibility());
	}

	@Test
	public void pauseHoldsTheClockAndShowsTheBanner() {
		final GameScene scene = startRound();
		assertEquals(View.GONE, banner(scene).getVisibility());
		// 30 s taken off the 240 leaves 210.
		GameData.getInstance().mCountTime -= 30000;
		idle(16);
		final int left = GameData.getInstance().countdown;
		assertEquals(210, left);
		back();
		idle(1100);
		assertEquals(View.VISIBLE, banner(scene).getVisibility());
		assertEquals(1000 - board(scene).getWidth() * 0.5f, board(scene).getX(), 0.01f);
		// While paused the scene ignores updates.
		assertTrue(scene.isIgnoreUpdate());
		// a minute in pause
		GameData.getInstance().mCountTime -= 60000;
		back();
		idle(1100);
		assertEquals(View.GONE, banner(scene).getVisibility());
		assertFalse(scene.isIgnoreUpdate());
		assertTrue(board(scene).getX() > 1000);
		assertEquals(left, GameData.getInstance().countdown, 1);
	}

	@Test
	public void boardButtonsRestartTheRoundAndExitToTheMenu() {
		final GameScene scene = startRound();
		score(scene);
		// the hidden board's buttons stay off screen: a tap at the right edge is only a shot
		tap(995, 225);
		assertSame(scene, scene());
		GameData.getInstance().mCountTime -= 241000;
		idle(1100);
		// The board's restart button builds a new GameScene and resets the score to 0.
		tap(570, 225);
		final GameScene restarted = (GameScene) scene();
		assertNotSame(scene, restarted);
		assertEquals(0, GameData.getInstance().score);
		idle(4500);
		assertNotNull(ready(restarted));
		back();
		idle(1100);
		tap(570, 110);
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void timeUpMayAskForAnInterstitial() {
		final GameScene scene = startRound();
		// Every nextInt returns its highest value, and this test shows that leads to one "Ads" log
		// at time-up.
		scene.mRandom = new Random() {
			@Override
			public int nextInt(final int pBound) {
				return pBound - 1;
			}
		};
		GameData.getInstance().mCountTime -= 241000;
		// No request 400 ms after time-up, one by 600 ms.
		idle(400);
		assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
		idle(200);
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
	}
}
