package com.talrotor.tiledmap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

/**
 * A textured segment of the given thickness between two points.
 */
public class SpriteChain extends Sprite
{
	public SpriteChain(ITextureRegion pTextureRegion, float thickness, float x1, float y1, float x2, float y2, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(0, 0, pTextureRegion, pVertexBufferObjectManager);
		setHeight(thickness);
		setPosition(x1, y1, x2, y2);
	}

	// Centred between the points, as long as they are apart, turned (clockwise, y up) to join them.
	public void setPosition(float x1, float y1, float x2, float y2)
	{
		setPosition((x1 + x2) * 0.5f, (y1 + y2) * 0.5f);
		setWidth((float) Math.hypot(x2 - x1, y2 - y1));
		setRotation(-MathUtils.radToDeg((float) Math.atan2(y2 - y1, x2 - x1)));
	}
}
