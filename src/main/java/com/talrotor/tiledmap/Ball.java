package com.talrotor.tiledmap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A ball; waytouched is set when it passes the hoop's upper marker, goaltouched when its goal is
 * counted.
 */
public class Ball extends Sprite
{
	public boolean waytouched;
	public boolean goaltouched;

	public Ball(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}
