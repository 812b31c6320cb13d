/*
 * Holds one particle's mutable state, which the emitter changes in place every frame.
 */
package com.telmevex.effects.particle;

/**
 * A particle: its position, velocity and acceleration in 16-bit fractions of the surface's width
 * and height (per frame, and per frame each frame), how many frames it lives, and the value it
 * draws.
 */
public class ParticleSpec {

	/**
	 * Positions may grow past 16 bits; the emitter masks them when it draws, so they wrap.
	 */
	public int x, y, velocityX, velocityY, accelerationX, accelerationY, life, value;

	public ParticleSpec(int x, int y, int velocityX, int velocityY, int accelerationX, int accelerationY, int life, int value) {
		this.x = x;
		this.y = y;
		this.velocityX = velocityX;
		this.velocityY = velocityY;
		this.accelerationX = accelerationX;
		this.accelerationY = accelerationY;
		this.life = life;
		this.value = value;
	}
}
