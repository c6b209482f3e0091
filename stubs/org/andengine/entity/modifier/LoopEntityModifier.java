// Stand-in for AndEngine's LoopEntityModifier: repeats its modifier, for ever when the count is -1.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoop;

	/**
	 * The loop listener is ignored in this stub; AndEngine's LoopEntityModifier notifies it as
	 * each loop starts and finishes.
	 */
	public LoopEntityModifier(final IEntityModifierListener pModifierListener, final int pLoopCount, final ILoopEntityModifierListener pLoopModifierListener, final IEntityModifier pModifier) {
		super(0, pModifierListener, null);
		this.mLoopCount = pLoopCount;
		this.mModifier = pModifier;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		while(used < pSecondsElapsed && !this.isDone()) {
			used += this.mModifier.onUpdate(pSecondsElapsed - used, pItem);
			if(this.mModifier.isFinished()) {
				this.mLoop++;
				this.mModifier.reset();
			}
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		return this.mLoopCount >= 0 && this.mLoop >= this.mLoopCount;
	}

	public static interface ILoopEntityModifierListener {
	}
}
