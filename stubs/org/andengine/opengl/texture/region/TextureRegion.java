// Stand-in for AndEngine's TextureRegion: a place in an atlas, as large as its image.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	public int mTextureX, mTextureY;
	public final int mTextureWidth, mTextureHeight;

	public TextureRegion(final int pTextureX, final int pTextureY, final int pTextureWidth, final int pTextureHeight) {
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
		this.mTextureWidth = pTextureWidth;
		this.mTextureHeight = pTextureHeight;
	}

	@Override
	public float getWidth() {
		return this.mTextureWidth;
	}

	@Override
	public float getHeight() {
		return this.mTextureHeight;
	}
}
