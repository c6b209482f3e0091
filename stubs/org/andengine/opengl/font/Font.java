// Stand-in for AndEngine's Font: a typeface at a size, measured with a Paint; no glyph texture.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final ITexture mTexture;
	private final Paint mPaint = new Paint();

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mTexture = pTexture;
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	public float getLineHeight() {
		return this.mPaint.getTextSize();
	}

	public float getStringWidth(final String pText) {
		return this.mPaint.measureText(pText);
	}

	/**
	 * This does nothing here, while AndEngine's Font draws these glyphs into its texture ahead of
	 * use.
	 */
	public void prepareLetters(final char... pCharacters) {
	}

	public void load() {
		this.mTexture.load();
	}
}
