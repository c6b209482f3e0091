package com.talrotor.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.smallbasketball.activity.GameActivity;
import com.talrotor.manager.ResourcesManager;
import com.talrotor.scene.GameScene;

import java.util.HashMap;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;

/**
 * Builds the level from its TMX objects: x and y are the object's top-left corner with y running
 * down from the top of the map, so the centre in scene coordinates (y up) is
 * (x + width / 2, tmxheight - y - height / 2). Every body gets a userData map with its "type".
 */
public class Entities
{
	public static void addEntity(GameActivity activity, GameScene scene, float x, float y, float width, float height, String type, float tmxwidth, float tmxheight, HashMap<String, String> properties)
	{
		ResourcesManager resources = ResourcesManager.getInstance();
		float cx = x + width * 0.5f;
		float cy = tmxheight - y - height * 0.5f;

		if (type.equals("floor") || type.equals("wall"))
		{
			Body body = createBox(scene, cx, cy, width, height, GameScene.STATIC_FIXTURE_DEF, type);
			if (type.equals("wall"))
				scene.mWallBody = body;
		}
		else if (type.equals("shoot"))
		{
			scene.shootRectangle = new Rectangle(cx, cy, width, height, resources.vbom);
			scene.shootRectangle.setVisible(false);
			scene.getFirstChild().attachChild(scene.shootRectangle);
		}
		else if (type.equals("ban"))
		{
			// The backboard, its pole below it, and the eyes that show during a combo.
			createBox(scene, cx, cy, width, height, GameScene.OBJECT_BAN_FIXTURE_DEF, type);
			Sprite board = new Sprite(cx, cy, resources.mGoalfullRegion, resources.vbom);
			scene.mBasketballDownSprite = new Sprite(cx, cy - height * 0.5f - resources.mBasketballDownRegion.getHeight() * 0.5f, resources.mBasketballDownRegion, resources.vbom);
			scene.getFirstChild().attachChild(scene.mBasketballDownSprite);
			scene.getFirstChild().attachChild(board);
			scene.mGoalfulleyeanAnimatedSprite = new AnimatedSprite(board.getWidth() * 0.5f, board.getHeight() * 0.75f, resources.mGoalfulleyeRegion, resources.vbom);
			scene.mGoalfulleyeanAnimatedSprite.setVisible(false);
			board.attachChild(scene.mGoalfulleyeanAnimatedSprite);
		}
		else if (type.equals("goal"))
		{
			// The hoop: a sensor between the rim ends, the rim drawn in front, the net behind.
			scene.mGoalRectangle = new Rectangle(cx, cy, width, height, resources.vbom);
			scene.mGoalRectangle.setVisible(false);
			scene.getFirstChild().attachChild(scene.mGoalRectangle);
			scene.mGoalBody = createBox(scene, cx, cy, width, height, GameScene.STATIC_GOAL_FIXTURE_DEF, type);
			scene.getFirstChild().attachChild(new Sprite(cx, cy - resources.mNetdownRegion.getHeight() * 0.5f, resources.mNetdownRegion, resources.vbom));
			scene.getLastChild().attachChild(new Sprite(cx, cy, resources.mNetupRegion, resources.vbom));
		}
		else if (type.equals("netfront") || type.equals("netback"))
		{
			// A rim end: the net hangs from it.
			Rectangle end = new Rectangle(cx, cy, width, height, resources.vbom);
			end.setVisible(false);
			scene.getFirstChild().attachChild(end);
			Body body = PhysicsFactory.createCircleBody(scene.mPhysicsWorld, end, BodyType.StaticBody, GameScene.OBJECT_BAN_FIXTURE_DEF);
			body.setUserData(userData("rim"));
			if (type.equals("netfront"))
			{
				scene.mNetfront = end;
				scene.mNetfrontBody = body;
			}
			else
			{
				scene.mNetback = end;
				scene.mNetbackBody = body;
			}
		}
	}

	private static Body createBox(GameScene scene, float cx, float cy, float width, float height, FixtureDef fixtureDef, String type)
	{
		Body body = PhysicsFactory.createBoxBody(scene.mPhysicsWorld, cx, cy, width, height, BodyType.StaticBody, fixtureDef);
		body.setUserData(userData(type));
		return body;
	}

	private static HashMap<String, String> userData(String type)
	{
		HashMap<String, String> userData = new HashMap<String, String>();
		userData.put("type", type);
		return userData;
	}
}
