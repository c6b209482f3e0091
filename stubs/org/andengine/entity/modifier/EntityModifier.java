// Stand-in for AndEngine's entity modifier base: tells its listener when it starts and finishes, and
// sets its value from the eased share of its duration that has passed.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Takes one listener, fixed at construction, whereas AndEngine's modifiers keep a list that more
 * listeners can be added to later.
 */
public abstract class EntityModifier implements IEntityModifier {
	private static final IEaseFunction LINEAR = new IEaseFunction() {
	};

	protected final float mDuration;
	protected float mSecondsElapsed;
	private boolean mStarted, mFinished;
	private final IEntityModifierListener mModifierListener;
	private final IEaseFunction mEaseFunction;

	public EntityModifier(final float pDuration, final IEntityModifierListener pModifierListener, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mModifierListener = pModifierListener;
		this.mEaseFunction = pEaseFunction == null ? LINEAR : pEaseFunction;
	}

	@Override
	public final float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if(this.mFinished) {
			return 0;
		}
		if(!this.mStarted) {
			this.mStarted = true;
			if(this.mModifierListener != null) {
				this.mModifierListener.onModifierStarted(this, pItem);
			}
		}
		final float used = this.onManagedUpdate(pSecondsElapsed, pItem);
		this.mSecondsElapsed += used;
		if(this.isDone()) {
			this.mFinished = true;
			if(this.mModifierListener != null) {
				this.mModifierListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		final float elapsed = this.mSecondsElapsed + used;
		this.onSetValue(pItem, elapsed >= this.mDuration ? 1 : this.mEaseFunction.getPercentage(elapsed, this.mDuration));
		return used;
	}

	protected boolean isDone() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	protected void onSetValue(final IEntity pItem, final float pPercentage) {
	}

	protected static float between(final float pFrom, final float pTo, final float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}

	@Override
	public float getDuration() {
		return this.mDuration;
	}
}
