// Stand-in for AndEngine's Vector2Pool: reuses vectors.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class Vector2Pool {
	private static final ArrayList<Vector2> POOL = new ArrayList<Vector2>();

	public static synchronized Vector2 obtain(final float pX, final float pY) {
		return POOL.isEmpty() ? new Vector2(pX, pY) : POOL.remove(POOL.size() - 1).set(pX, pY);
	}

	public static synchronized void recycle(final Vector2 pVector2) {
		POOL.add(pVector2);
	}
}
