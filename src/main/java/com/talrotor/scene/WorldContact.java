/*
 * Box2D contact listener for a round. When two fixtures begin touching, it uses each body's
 * userData "type" to find the ball and what it hit. A backboard ("ban") calls GameScene.hitBan and
 * plays a full bang. The floor moves the mud emitter under the ball, turns it on with a 0.2 s
 * timer and plays a softer, slower bang. The other three callbacks do nothing.
 */
package com.talrotor.scene;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.smallbasketball.activity.GameActivity;
import com.talrotor.manager.SFXManager;

import java.util.HashMap;

/**
 * The round's contacts: a ball on the backboard ends its tail, a ball on the floor throws up a
 * short burst of mud where it lands.
 */
public class WorldContact implements ContactListener
{
	private final GameScene scene;

	public WorldContact(GameActivity activity, GameScene scene)
	{
		this.scene = scene;
	}

	@SuppressWarnings("unchecked")
	private static String typeOf(Body body)
	{
		Object userData = body.getUserData();
		// Bodies without a HashMap as user data get null, which matches no type below.
		return userData instanceof HashMap ? ((HashMap<String, String>) userData).get("type") : null;
	}

	@Override
	public void beginContact(Contact contact)
	{
		Body bodyA = contact.getFixtureA().getBody();
		Body bodyB = contact.getFixtureB().getBody();
		// Either fixture may be the ball; when both are balls bodyA is taken, and "ball" then
		// matches neither branch.
		Body ball = "ball".equals(typeOf(bodyA)) ? bodyA : "ball".equals(typeOf(bodyB)) ? bodyB : null;
		if (ball == null)
			return;
		String other = typeOf(ball == bodyA ? bodyB : bodyA);

		if ("ban".equals(other))
		{
			scene.hitBan();
			SFXManager.playsBang(1.0f, 1.0f);
		}
		else if ("floor".equals(other))
		{
			// Box2D positions are in metres and 32 converts them to pixels: a ball at y 2.34375 m
			// is at 75 px, which puts the emitter at 60.
			scene.mudppe.setCenter(ball.getPosition().x * 32, ball.getPosition().y * 32 - 15);
			scene.mudParticleSystem.setParticlesSpawnEnabled(true);
			// GameScene counts this time down; the floor test sees spawning stopped 300 ms later.
			scene.mudTime = 0.2f;
			SFXManager.playsBang(0.8f, 0.4f);
		}
	}

	@Override
	public void endContact(Contact contact)
	{
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold)
	{
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse)
	{
	}
}
