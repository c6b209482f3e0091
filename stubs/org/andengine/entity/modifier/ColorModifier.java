// Stand-in for AndEngine's ColorModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ColorModifier extends EntityModifier {
	private final float mFromRed, mToRed, mFromGreen, mToGreen, mFromBlue, mToBlue;

	/**
	 * Only float channels here; AndEngine also takes Color objects, listeners and ease functions.
	 */
	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		super(pDuration, null, null);
		this.mFromRed = pFromRed;
		this.mToRed = pToRed;
		this.mFromGreen = pFromGreen;
		this.mToGreen = pToGreen;
		this.mFromBlue = pFromBlue;
		this.mToBlue = pToBlue;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		pItem.setColor(between(this.mFromRed, this.mToRed, pPercentage), between(this.mFromGreen, this.mToGreen, pPercentage), between(this.mFromBlue, this.mToBlue, pPercentage));
	}
}
