// Stand-in for AndEngine's IEaseFunction: every ease here is linear.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	public default float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return pSecondsElapsed / pDuration;
	}
}
