// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: places the regions row by row (not Black
// Pawn's packing) and fails when they do not fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		this.mBorderSpacing = pTextureAtlasBorderSpacing;
		this.mSourceSpacing = pTextureAtlasSourceSpacing;
		this.mSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final BitmapTextureAtlas pTextureAtlas, final List<TextureRegion> pTextureRegions) throws TextureAtlasBuilderException {
		int x = this.mBorderSpacing, y = this.mBorderSpacing, rowHeight = 0;
		// Regions are placed in list order, while AndEngine's builder first sorts them by size.
		for(final TextureRegion region : pTextureRegions) {
			final int width = region.mTextureWidth + 2 * this.mSourcePadding;
			final int height = region.mTextureHeight + 2 * this.mSourcePadding;
			if(x + width > pTextureAtlas.getWidth() - this.mBorderSpacing) {
				x = this.mBorderSpacing;
				y += rowHeight + this.mSourceSpacing;
				rowHeight = 0;
			}
			if(x + width > pTextureAtlas.getWidth() - this.mBorderSpacing || y + height > pTextureAtlas.getHeight() - this.mBorderSpacing) {
				throw new TextureAtlasBuilderException("Could not build: not enough space in the texture atlas.");
			}
			region.mTextureX = x + this.mSourcePadding;
			region.mTextureY = y + this.mSourcePadding;
			x += width + this.mSourceSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
