package com.smallbasketball.activity;

import org.andengine.engine.camera.Camera;
import org.andengine.util.math.MathUtils;

/**
 * A camera that can shake: while a shake lasts its centre jumps up to the intensity in pixels
 * around the centre it had when the shake began, which is restored when the shake ends.
 */
public class ShakeCamera extends Camera
{
	private boolean mShaking;
	private float mDuration;
	private float mIntensity;
	private float mElapsed;
	private float mCenterX;
	private float mCenterY;

	public ShakeCamera(float pX, float pY, float pWidth, float pHeight)
	{
		super(pX, pY, pWidth, pHeight);
	}

	public void shake(float duration, float intensity)
	{
		if (!mShaking)
		{
			mCenterX = getCenterX();
			mCenterY = getCenterY();
		}
		mShaking = true;
		mDuration = duration;
		mIntensity = intensity;
		mElapsed = 0;
	}

	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		super.onUpdate(pSecondsElapsed);
		if (mShaking)
		{
			mElapsed += pSecondsElapsed;
			if (mElapsed < mDuration)
				setCenter(mCenterX + MathUtils.random(-mIntensity, mIntensity), mCenterY + MathUtils.random(-mIntensity, mIntensity));
			else
			{
				mShaking = false;
				setCenter(mCenterX, mCenterY);
			}
		}
	}
}
