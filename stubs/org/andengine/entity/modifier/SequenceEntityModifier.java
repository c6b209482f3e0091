// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after the other.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		// getDuration() gives 0 here, whereas AndEngine's sequence reports the sum of its
		// modifiers' durations.
		super(0, null, null);
		this.mModifiers = pModifiers;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		while(this.mCurrentIndex < this.mModifiers.length && (used < pSecondsElapsed || this.mModifiers[this.mCurrentIndex].getDuration() == 0)) {
			used += this.mModifiers[this.mCurrentIndex].onUpdate(pSecondsElapsed - used, pItem);
			if(this.mModifiers[this.mCurrentIndex].isFinished()) {
				this.mCurrentIndex++;
			}
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		return this.mCurrentIndex == this.mModifiers.length;
	}

	@Override
	public void reset() {
		super.reset();
		this.mCurrentIndex = 0;
		for(final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
