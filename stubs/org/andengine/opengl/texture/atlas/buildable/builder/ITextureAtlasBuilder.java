// Stand-in for AndEngine's ITextureAtlasBuilder.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public interface ITextureAtlasBuilder<S, T> {
	/**
	 * This takes the atlas and its regions directly, so S and T go unused here.
	 */
	public void build(final BitmapTextureAtlas pTextureAtlas, final List<TextureRegion> pTextureRegions) throws TextureAtlasBuilderException;

	public static class TextureAtlasBuilderException extends Exception {
		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
