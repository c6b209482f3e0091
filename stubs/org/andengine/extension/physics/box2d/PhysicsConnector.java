// Stand-in for AndEngine's PhysicsConnector: puts an entity where its body is (32 px a metre).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.util.math.MathUtils;

public class PhysicsConnector implements IUpdateHandler {
	private final IEntity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public PhysicsConnector(final IEntity pEntity, final Body pBody, final boolean pUdatePosition, final boolean pUpdateRotation) {
		this.mEntity = pEntity;
		this.mBody = pBody;
		this.mUpdatePosition = pUdatePosition;
		this.mUpdateRotation = pUpdateRotation;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if(this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			this.mEntity.setPosition(position.x * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT, position.y * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT);
		}
		if(this.mUpdateRotation) {
			this.mEntity.setRotation(-MathUtils.radToDeg(this.mBody.getAngle()));
		}
	}

	@Override
	public void reset() {
	}
}
