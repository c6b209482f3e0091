// Stand-in for AndEngine's AccelerationParticleInitializer.
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> extends BaseDoubleValueParticleInitializer<T> {
	public AccelerationParticleInitializer(final float pAccelerationX, final float pAccelerationY) {
		super(pAccelerationX, pAccelerationY);
	}
}
