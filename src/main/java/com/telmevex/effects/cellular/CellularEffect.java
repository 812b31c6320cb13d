/*
 * Holds the shared tuning values and rule instances that the cellular rules read, and runs one
 * settle pass over a slot of a game state. run stores the state in the static target, resets its
 * range trackers, advances the slot map's offsets and then hands the slot to CellularRules with
 * the contrast rule. The rules reach back through target for its random source and to widen its
 * lowMin, lowMax, highMin and highMax while pixels are computed. Because target and the tuning
 * fields are static, run must set target before any rule computes a pixel.
 */
package com.telmevex.effects.cellular;

import com.telmevex.GameState;
import com.telmevex.arrays.ValueMap;

public class CellularEffect {
	public static GameState target;
	public static int[] buffer;
	public static int threshold = 210;
	public static int offset = 0;
	public static int highThreshold = 49152;
	public static int lowThreshold = 4096;
	public static int shift = 1;
	public static int bias = 64;
	public static int contrastShift = 8;
	public static VonNeumannRule defaultRule = new NeighborAverageRule();
	public static VonNeumannRule activeRule;
	public static MooreRule blendRule = new AverageBlendRule();
	public static MooreRule smoothRule;
	public static MooreRule settleRule;
	public static MooreRule gradientRule;
	static {
		gradientRule = new GradientRule();
		smoothRule = new SmoothingRule();
		activeRule = new MaskRule();
		settleRule = new ContrastRule();
	}

	public static void run(GameState gameState, int channel) {
		target = gameState;
		// The buffer is sized from the first target only; later calls keep that length whatever
		// the new target's size.
		if (buffer == null) {
			buffer = new int[target.size];
		}

		ValueMap map = target.slots[channel].map;
		// The sentinels -1 and 65536 lie outside the clamped pixel range 0 to 65535, so the first
		// pixel a rule computes replaces both ends of each range.
		target.lowMax = -1;
		target.highMax = -1;
		target.lowMin = 65536;
		target.highMin = 65536;
		map.advanceOffsets();

		// settleRule is the ContrastRule created in the static block.
		CellularRules.applyMooreRule(target.slots[channel], settleRule);
	}

	public static int getShift() {
		return shift;
	}

	public static int getThreshold() {
		return threshold;
	}

	public static int getOffset() {
		return offset;
	}

	public static int getHighThreshold() {
		return highThreshold;
	}

	public static int getLowThreshold() {
		return lowThreshold;
	}

	public static int getContrastShift() {
		return contrastShift;
	}

	public static int getBias() {
		return bias;
	}

}
