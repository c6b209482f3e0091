// Stand-in for AndEngine's AlphaParticleInitializer.
package org.andengine.entity.particle.initializer;

public class AlphaParticleInitializer<T> extends BaseDoubleValueParticleInitializer<T> {
	public AlphaParticleInitializer(final float pAlpha) {
		super(pAlpha);
	}
}
