// Stand-in for AndEngine's BitmapTextureAtlas: its size and its regions; without GL, loading does nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlas implements ITexture {
	protected final int mWidth, mHeight;
	protected final ArrayList<TextureRegion> mTextureRegions = new ArrayList<TextureRegion>();

	/**
	 * The texture manager and options are ignored.
	 */
	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/** A region placed by hand must lie inside the atlas. */
	public void addTextureRegion(final TextureRegion pTextureRegion) {
		// Only the far edges are checked; AndEngine's atlas also rejects a negative x or y.
		if(pTextureRegion.mTextureX + pTextureRegion.mTextureWidth > this.mWidth || pTextureRegion.mTextureY + pTextureRegion.mTextureHeight > this.mHeight) {
			throw new IllegalArgumentException("Supplied pTextureSource must not exceed bounds of Texture.");
		}
		this.mTextureRegions.add(pTextureRegion);
	}

	@Override
	public void load() {
	}

	@Override
	public void unload() {
	}

}
