// Stand-in for AndEngine's AlphaParticleModifier: holds its times and values.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.BaseDoubleValueParticleInitializer;

public class AlphaParticleModifier<T> extends BaseDoubleValueParticleInitializer<T> implements IParticleModifier<T> {
	public AlphaParticleModifier(final float pFromTime, final float pToTime, final float pFromAlpha, final float pToAlpha) {
		super(pFromTime, pToTime, pFromAlpha, pToAlpha);
	}
}
