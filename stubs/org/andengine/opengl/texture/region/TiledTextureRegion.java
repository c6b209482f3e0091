// Stand-in for AndEngine's TiledTextureRegion: its image cut into equal tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileColumns, mTileRows;

	public TiledTextureRegion(final int pTextureWidth, final int pTextureHeight, final int pTileColumns, final int pTileRows) {
		super(0, 0, pTextureWidth, pTextureHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	@Override
	public float getWidth() {
		return this.mTextureWidth / this.mTileColumns;
	}

	@Override
	public float getHeight() {
		return this.mTextureHeight / this.mTileRows;
	}

	@Override
	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}
}
