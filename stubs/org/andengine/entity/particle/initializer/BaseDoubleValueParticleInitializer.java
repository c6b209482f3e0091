// Stand-in for AndEngine's initializers with a range or two: holds the values.
package org.andengine.entity.particle.initializer;

public abstract class BaseDoubleValueParticleInitializer<T> implements IParticleInitializer<T> {
	protected final float[] mValues;

	public BaseDoubleValueParticleInitializer(final float... pValues) {
		this.mValues = pValues;
	}
}
