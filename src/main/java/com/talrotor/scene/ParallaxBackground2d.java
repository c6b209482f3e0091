package com.talrotor.scene;

/**
 * Declared by GameScene for a scrolling background; nothing creates or calls it yet.
 */
public class ParallaxBackground2d
{
}
