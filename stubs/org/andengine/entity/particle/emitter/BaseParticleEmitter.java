// Stand-in for AndEngine's BaseParticleEmitter: where particles would come from.
package org.andengine.entity.particle.emitter;

/**
 * Computes no spawn positions, which AndEngine's emitters supply per particle.
 */
public abstract class BaseParticleEmitter implements IParticleEmitter {
	protected float mCenterX, mCenterY;

	public BaseParticleEmitter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}
}
