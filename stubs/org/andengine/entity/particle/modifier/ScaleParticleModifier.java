// Stand-in for AndEngine's ScaleParticleModifier: holds its times and values.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.BaseDoubleValueParticleInitializer;

public class ScaleParticleModifier<T> extends BaseDoubleValueParticleInitializer<T> implements IParticleModifier<T> {
	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
		super(pFromTime, pToTime, pFromScale, pToScale);
	}
}
