// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * No reset override here, so children are not reset; AndEngine's ParallelEntityModifier resets
 * each one.
 */
public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(final IEntityModifier... pModifiers) {
		this(null, pModifiers);
	}

	public ParallelEntityModifier(final IEntityModifierListener pModifierListener, final IEntityModifier... pModifiers) {
		super(0, pModifierListener, null);
		this.mModifiers = pModifiers;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float used = 0;
		for(final IEntityModifier modifier : this.mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		for(final IEntityModifier modifier : this.mModifiers) {
			if(!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}
}
