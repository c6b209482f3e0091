/*
 * Base class for every scene: the constructor copies the shared engine, activity, vertex buffer
 * manager and camera out of the ResourcesManager singleton, then calls the subclass's createScene.
 * ResourcesManager.prepareManager must therefore run before any scene is built, or these fields
 * stay null.
 */
package com.talrotor.base;

import android.app.Activity;

import com.talrotor.manager.ResourcesManager;
import com.talrotor.manager.SceneManager;
import com.smallbasketball.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
	//use it more conveniently
    protected ResourcesManager resourcesManager;
    protected VertexBufferObjectManager vbom;
    protected ShakeCamera camera;
    protected Engine engine;
    protected Activity activity;
	
    public BaseScene()
    {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// createScene runs inside this constructor, before the subclass's own field initializers
		// and constructor body run, so it can rely only on the fields set above.
		createScene();
	}
	
    //init graphics and entites after scene made
	public abstract void createScene();
	
	//clear and remove textures
	public abstract void disposeScene();
	
	//back key action
    public abstract void onBackKeyPressed();
	
	//scene type
	public abstract SceneManager.SceneType getSceneType();
}
