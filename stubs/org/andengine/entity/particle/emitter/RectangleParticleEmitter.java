// Stand-in for AndEngine's RectangleParticleEmitter.
package org.andengine.entity.particle.emitter;

public class RectangleParticleEmitter extends BaseParticleEmitter {
	protected final float mWidth, mHeight;

	/**
	 * The size is only stored; AndEngine spreads spawns across it.
	 */
	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
		super(pCenterX, pCenterY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}
}
