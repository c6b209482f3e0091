// Stand-in for AndEngine's IEntity: the members the game and this stand-in call.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * Declares a small subset of AndEngine's IEntity, which also has tags, child counts and child
 * lookups, among many more members.
 */
public interface IEntity extends IUpdateHandler {
	public float getX();

	public float getY();

	public void setX(final float pX);

	public void setPosition(final float pX, final float pY);

	public float getWidth();

	public float getHeight();

	public void setScale(final float pScale);

	public void setRotation(final float pRotation);

	public void setAlpha(final float pAlpha);

	public void setColor(final float pRed, final float pGreen, final float pBlue);

	public boolean isVisible();

	public void setVisible(final boolean pVisible);

	public int getZIndex();

	public void setZIndex(final int pZIndex);

	public IEntity getParent();

	public void setParent(final IEntity pParent);

	public void attachChild(final IEntity pEntity);

	public boolean detachChild(final IEntity pEntity);

	public boolean detachSelf();

	public void sortChildren();

	public void registerEntityModifier(final IEntityModifier pEntityModifier);

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY);

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY);
}
