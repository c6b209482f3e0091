/*
 * Robolectric tests that run a real round through GameTestBase: a shot into the backboard, a low
 * shot onto the floor, and a long idle across the scene's day and night.
 */
package com.talrotor;

import static org.junit.Assert.*;

import com.talrotor.scene.GameScene;
import com.talrotor.tiledmap.Ball;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class ContactAndDayTest extends GameTestBase {
	@Test
	public void ballOnTheBackboardEndsItsTail() {
		final GameScene scene = startRound();
		// Private in GameScene, so it is read by reflection.
		final SpriteParticleSystem tail = field(scene, "tailParticleSystem");
		final int sounds = soundsPlayed();
		final Ball ball = shoot(scene, 20, 18);
		assertTrue(tail.isParticlesSpawnEnabled());
		// Waits up to 100 frames of 16 ms (1.6 s) for the backboard contact to stop the tail.
		for(int i = 0; i < 100 && tail.isParticlesSpawnEnabled(); i++) {
			idle(16);
		}
		assertFalse(tail.isParticlesSpawnEnabled());
		// The ball rests within 6 px of x 725 (740 − 15).
		assertEquals(740 - 15, ball.getX(), 6);
		// Exactly one sound since the shot, the backboard bang.
		assertEquals(sounds + 1, soundsPlayed());
	}

	@Test
	public void ballOnTheFloorThrowsUpAShortMudBurst() {
		final GameScene scene = startRound();
		// A slow, flat shot of 3 m/s that drops onto the floor.
		final Ball ball = shoot(scene, 3, 0);
		for(int i = 0; i < 100 && !scene.mudParticleSystem.isParticlesSpawnEnabled(); i++) {
			idle(16);
		}
		assertTrue(scene.mudParticleSystem.isParticlesSpawnEnabled());
		assertEquals(ball.getX(), scene.mudppe.getCenterX(), 10);
		// The emitter sits 15 px below the ball's centre, so the ball met the floor with its
		// centre near 75 px.
		assertEquals(60, scene.mudppe.getCenterY(), 3);
		// Longer than the 0.2 s mud time, so spawning must be off.
		idle(300);
		assertFalse(scene.mudParticleSystem.isParticlesSpawnEnabled());
	}

	@Test
	public void nightLightsTheLampsAndShowsOneMonster() {
		final GameScene scene = startRound();
		final Sprite light = field(scene, "mLight1");
		final Entity sun = field(scene, "sunSprite");
		// 50 s into the round the lamps are still off; at 125 s the sun has turned past 180° and
		// night shows one monster; at 245 s both are gone again.
		idle(50000);
		assertFalse(light.isVisible());
		idle(75000);
		assertTrue(sun.getRotation() > 180 && sun.getRotation() < 270);
		assertTrue(light.isVisible());
		assertTrue((Boolean) field(scene, "ismonstershowed"));
		idle(120000);
		assertFalse(light.isVisible());
		assertFalse((Boolean) field(scene, "ismonstershowed"));
	}
}
