// Stand-in for AndEngine's MathUtils.
package org.andengine.util.math;

public class MathUtils {
	public static float degToRad(final float pDegree) {
		return (float) Math.toRadians(pDegree);
	}

	public static float radToDeg(final float pRad) {
		return (float) Math.toDegrees(pRad);
	}

	public static float bringToBounds(final float pMinValue, final float pMaxValue, final float pValue) {
		return Math.max(pMinValue, Math.min(pMaxValue, pValue));
	}

	public static float random(final float pMin, final float pMax) {
		return pMin + (float) Math.random() * (pMax - pMin);
	}
}
