// Stand-in for AndEngine's TMXObject: x, y (from the top), width, height and properties as the map holds them.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXObject {
	private final int mX, mY, mWidth, mHeight;
	private final ArrayList<TMXProperty> mTMXObjectProperties = new ArrayList<TMXProperty>();

	public TMXObject(final int pX, final int pY, final int pWidth, final int pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getX() {
		return this.mX;
	}

	public int getY() {
		return this.mY;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public ArrayList<TMXProperty> getTMXObjectProperties() {
		return this.mTMXObjectProperties;
	}
}
