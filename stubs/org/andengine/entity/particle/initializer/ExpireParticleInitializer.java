// Stand-in for AndEngine's ExpireParticleInitializer.
package org.andengine.entity.particle.initializer;

public class ExpireParticleInitializer<T> extends BaseDoubleValueParticleInitializer<T> {
	public ExpireParticleInitializer(final float pLifeTime) {
		super(pLifeTime, pLifeTime);
	}

	public ExpireParticleInitializer(final float pMinLifeTime, final float pMaxLifeTime) {
		super(pMinLifeTime, pMaxLifeTime);
	}
}
