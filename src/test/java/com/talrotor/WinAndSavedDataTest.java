/*
 * Checks what winning a round changes and what outlives a restart of the activity. Four scoring
 * calls must give a score of 20, level 2, four attempts at index 1 in the saved stats, a stored
 * best score of 20, and the board and time-up sprites at fixed spots. A win with the level set to
 * 3 must leave it at 3. After finish and relaunch, the best score, level and sound switch must
 * hold their saved values.
 */
package com.talrotor;

import static org.junit.Assert.*;

import com.talrotor.base.GameData;
import com.talrotor.base.Stats;
import com.talrotor.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;

public class WinAndSavedDataTest extends GameTestBase {
	@Test
	public void reachingTheTargetWinsTheRound() {
		final GameScene scene = startRound();
		for(int i = 0; i < 4; i++) {
			score(scene);
		}
		idle(1000);
		assertEquals(20, GameData.getInstance().score);
		assertEquals(2, GameData.getInstance().getCurrentLevel());
		final Stats stats = new Stats(activity, "stats_data", "").readObject(activity);
		assertEquals(4, stats.attempts[1]);
		assertEquals(20, activity.getSharedPreferences(GameData.MYPREFS, 0).getInt("bestscore", 0));
		final Sprite board = field(scene, "boardMenu");
		// Positions are centre-anchored, so x = 1000 - width/2 puts the unscaled board's right
		// edge at exactly 1000.
		assertEquals(1000 - board.getWidth() * 0.5f, board.getX(), 0.01f);
		assertEquals(350, ((Sprite) field(scene, "timeupMenu")).getY(), 0.01f);
	}

	@Test
	public void onlyAWinOnTheNewestLevelUnlocksTheNext() {
		final GameScene scene = startRound();
		// With the level set to 3 before the win, roundWon must leave it at 3 rather than raising
		// it to 4.
		GameData.getInstance().setCurrentlevel(3);
		scene.roundWon();
		assertEquals(3, GameData.getInstance().getCurrentLevel());
	}

	@Test
	public void settingsBestScoreAndStatsSurviveANewStart() {
		assertNull(new Stats(activity, "stats_data", "").readObject(activity));
		final GameScene scene = startRound();
		score(scene);
		scene.roundWon();
		idle(16);
		// The in-memory best score and stats are wiped before the relaunch, so the later asserts
		// pass only if the values were saved. The sound switch is turned off to check that it is
		// kept too.
		GameData.getInstance().setmSoundSwitch(false);
		GameData.getInstance().bestscore = 0;
		GameData.sStats = null;
		activity.finish();
		launch();
		assertEquals(2, GameData.getInstance().bestscore);
		assertEquals(2, GameData.getInstance().getCurrentLevel());
		assertFalse(GameData.getInstance().getmSoundSwitch());
		idle(2500);
		assertEquals(1, ((TiledSprite) scene().getChildByIndex(4)).getCurrentTileIndex());
		tap(500, 300);
		assertEquals(1, GameData.sStats.attempts[1]);
	}
}
