/*
 * Keeps one surface's particles in emission order and moves them once per render, plotting each
 * through the state's plot so the map's offsets and wrapping apply.
 */
package com.telmevex.effects.particle;

import com.telmevex.GameState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The particles of a surface, moved and drawn frame by frame.
 */
public class ParticleEmitter {

	final GameState state;
	/**
	 * List order is plot order, so a later particle overwrites an earlier one on the same cell.
	 */
	final List<ParticleSpec> particles = new ArrayList<>();

	public ParticleEmitter(GameState state) {
		this.state = state;
	}

	public void emit(ParticleSpec spec) {
		particles.add(spec);
	}

	/**
	 * One frame: each particle draws its value where it is on the surface, then moves by its
	 * velocity, which changes by its acceleration; a particle whose life is over goes. Positions
	 * wrap round the surface.
	 */
	public void step() {
		for (Iterator<ParticleSpec> it = particles.iterator(); it.hasNext();) {
			ParticleSpec p = it.next();
			// Life is tested before it is decreased. A particle with life 3 is drawn on three
			// frames and removed on the fourth; one with life 0 is never drawn.
			if (p.life-- <= 0) {
				it.remove();
				continue;
			}
			// Only the low 16 bits count. x = 0x18000 wraps to 0x8000, which on a width of 128 is
			// column 64.
			state.plot((int) ((p.x & 0xFFFFL) * state.width >> 16), (int) ((p.y & 0xFFFFL) * state.height >> 16), p.value);
			// The position moves before the velocity changes, so the first move uses the starting
			// velocity.
			p.x += p.velocityX;
			p.y += p.velocityY;
			p.velocityX += p.accelerationX;
			p.velocityY += p.accelerationY;
		}
	}
}
