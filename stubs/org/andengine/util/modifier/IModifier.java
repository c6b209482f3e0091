// Stand-in for AndEngine's IModifier: changes an item over a duration.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** @return the seconds of pSecondsElapsed that were used. */
	public float onUpdate(final float pSecondsElapsed, final T pItem);

	public boolean isFinished();

	public void reset();

	public float getDuration();

	public static interface IModifierListener<T> {
		public void onModifierStarted(final IModifier<T> pModifier, final T pItem);

		public void onModifierFinished(final IModifier<T> pModifier, final T pItem);
	}
}
