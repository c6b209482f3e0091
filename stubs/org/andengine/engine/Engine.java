// Stand-in for AndEngine's Engine: no GL. It ticks on the main looper while started, runs its update
// handlers, the scene and the camera, and turns the view's touches into scene touches.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private static final long FRAME_MILLISECONDS = 16;

	private final Camera mCamera;
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private long mLastTick;
	private boolean mRunning;

	/**
	 * Runs on the main thread here, unlike AndEngine, which runs its updates on a separate update
	 * thread.
	 */
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastTick) / 1000f);
			Engine.this.mLastTick = now;
			Engine.this.mHandler.postDelayed(this, FRAME_MILLISECONDS);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		if(!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.post(this.mTick);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	/**
	 * Takes elapsed seconds as a float; AndEngine's Engine.onUpdate takes elapsed nanoseconds as a
	 * long.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		this.mUpdateHandlers.onUpdate(pSecondsElapsed);
		if(this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
	}

	/** View coordinates become camera coordinates (y up); the camera's HUD sees them first. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final float ratioX = pMotionEvent.getX() / pView.getWidth();
		final float ratioY = 1 - pMotionEvent.getY() / pView.getHeight();
		final int action = pMotionEvent.getActionMasked();
		final Camera camera = this.mCamera;
		if(camera.getHUD() != null && camera.getHUD().onSceneTouchEvent(new TouchEvent(action, ratioX * camera.getWidth(), ratioY * camera.getHeight()))) {
			return true;
		}
		return this.mScene != null && this.mScene.onSceneTouchEvent(new TouchEvent(action, camera.getXMin() + ratioX * camera.getWidth(), camera.getYMin() + ratioY * camera.getHeight()));
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/**
	 * Always available here; AndEngine throws IllegalStateException unless sound was enabled in
	 * the engine options.
	 */
	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}
}
