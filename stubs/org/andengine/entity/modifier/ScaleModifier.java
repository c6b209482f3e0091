// Stand-in for AndEngine's ScaleModifier.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends EntityModifier {
	private final float mFrom, mTo;

	/**
	 * Uniform scale only; AndEngine also scales x and y separately.
	 */
	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		this(pDuration, pFromScale, pToScale, null);
	}

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final IEaseFunction pEaseFunction) {
		super(pDuration, null, pEaseFunction);
		this.mFrom = pFromScale;
		this.mTo = pToScale;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		pItem.setScale(between(this.mFrom, this.mTo, pPercentage));
	}
}
