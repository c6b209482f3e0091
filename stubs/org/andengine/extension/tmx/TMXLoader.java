// Stand-in for AndEngine's TMXLoader: reads the map, its tile layers, object groups, objects and their
// properties from an asset with Android's XML pull parser; tilesets are not loaded.
package org.andengine.extension.tmx;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TMXLoader {
	private final AssetManager mAssetManager;

	/**
	 * The texture and buffer managers go unused, and layers carry only their size with no tiles,
	 * unlike AndEngine's TMXLoader.
	 */
	public TMXLoader(final AssetManager pAssetManager, final TextureManager pTextureManager, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mAssetManager = pAssetManager;
	}

	public TMXTiledMap loadFromAsset(final String pAssetPath) throws TMXLoadException {
		try (InputStream in = this.mAssetManager.open(pAssetPath)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			final TMXTiledMap map = new TMXTiledMap();
			int tileWidth = 0, tileHeight = 0;
			TMXObjectGroup group = null;
			TMXObject object = null;
			for(int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				final String tag = parser.getName();
				if(event == XmlPullParser.START_TAG) {
					if(tag.equals("map")) {
						tileWidth = intAttribute(parser, "tilewidth");
						tileHeight = intAttribute(parser, "tileheight");
					} else if(tag.equals("layer")) {
						map.getTMXLayers().add(new TMXLayer(intAttribute(parser, "width") * tileWidth, intAttribute(parser, "height") * tileHeight));
					} else if(tag.equals("objectgroup")) {
						group = new TMXObjectGroup();
						map.getTMXObjectGroups().add(group);
					} else if(tag.equals("object")) {
						object = new TMXObject(intAttribute(parser, "x"), intAttribute(parser, "y"), intAttribute(parser, "width"), intAttribute(parser, "height"));
						group.getTMXObjects().add(object);
					} else if(tag.equals("property") && group != null) {
						final TMXProperty property = new TMXProperty(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
						(object != null ? object.getTMXObjectProperties() : group.getTMXObjectGroupProperties()).add(property);
					}
				} else if(event == XmlPullParser.END_TAG) {
					if(tag.equals("object")) {
						object = null;
					} else if(tag.equals("objectgroup")) {
						group = null;
					}
				}
			}
			return map;
		} catch (final IOException | XmlPullParserException e) {
			throw new TMXLoadException(e);
		}
	}

	private static int intAttribute(final XmlPullParser pParser, final String pName) {
		final String value = pParser.getAttributeValue(null, pName);
		return value == null ? 0 : Math.round(Float.parseFloat(value));
	}
}
