// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions take the size of their
// asset image; a missing asset fails.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	/**
	 * Unlike AndEngine, this accepts a path that is neither empty nor ends with a slash.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		return createFromAsset(pBitmapTextureAtlas, pContext, pAssetPath, 0, 0);
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options options = decodeBounds(pContext, pAssetPath);
		final TextureRegion textureRegion = new TextureRegion(pTextureX, pTextureY, options.outWidth, options.outHeight);
		pBitmapTextureAtlas.addTextureRegion(textureRegion);
		return textureRegion;
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options options = decodeBounds(pContext, pAssetPath);
		final TiledTextureRegion textureRegion = new TiledTextureRegion(options.outWidth, options.outHeight, pTileColumns, pTileRows);
		pBitmapTextureAtlas.addTextureRegion(textureRegion);
		return textureRegion;
	}

	private static BitmapFactory.Options decodeBounds(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the image size is read, and no pixels are ever decoded, whereas AndEngine's atlas
		// decodes each source's bitmap when it loads.
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + sAssetBasePath + pAssetPath, e);
		}
		return options;
	}
}
