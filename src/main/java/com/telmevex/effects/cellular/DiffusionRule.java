/*
 * Updates both 16-bit halves of a cell from its four orthogonal neighbours, with the rates read
 * from ChorusEffect's static fields. Each half moves by its neighbourhood difference, and the two
 * are coupled through a product term that the low half loses and the high half gains. reset
 * prepares the range trackers that each computed pixel widens.
 */
package com.telmevex.effects.cellular;

final class DiffusionRule extends VonNeumannRule {
	int mix;
	int blurredLuma;
	int blurredChroma;
	
	public void reset(){
		// The sentinels lie outside 0 to 65535, so the first pixel replaces them.
		ChorusEffect.target.lowMax = -1;
		ChorusEffect.target.highMax = -1;
		ChorusEffect.target.lowMin = 65536;
		ChorusEffect.target.highMin = 65536;
	}

	// Diffuses both 16-bit halves over the four neighbours and couples them through their product.
	public int computePixel(){
		blurredLuma = center & 65535;
		blurredChroma = center >>> 16 & 65535;
		// The low half times the high half, kept to 16 bits, is multiplied by the high half again;
		// both updates below read this one value.
		mix = (blurredLuma * blurredChroma >>> 16) * blurredChroma;
		// The neighbour sum minus four times the centre is zero on flat ground; rate scales it in
		// units of 1/1024, and the feedback term pulls the low half toward 65535.
		blurredLuma = blurredLuma + (((north & 65535) + (south & 65535) + (east & 65535) + (west & 65535) - ((center & 65535) << 2)) * ChorusEffect.rate >> 10) - (mix >>> ChorusEffect.depth) + (ChorusEffect.feedback * (65535 - blurredLuma) >>> 16);
		// Same difference for the high half scaled by spread, gaining the product term shifted by
		// mix and decaying in proportion to delay.
		blurredChroma = blurredChroma + (((north >>> 16) + (south >>> 16) + (east >>> 16) + (west >>> 16) - ((center >>> 16) << 2)) * ChorusEffect.spread >> 10) + (mix >>> ChorusEffect.mix) - (ChorusEffect.delay * blurredChroma >>> 16);
		
		blurredLuma = blurredLuma < 0 ? 0 : blurredLuma > 65535 ? 65535 : blurredLuma;
		blurredChroma = blurredChroma < 0 ? 0 : blurredChroma > 65535 ? 65535 : blurredChroma;

		// Tracks the extremes of each half across the pass.
		ChorusEffect.target.lowMax = (blurredLuma > ChorusEffect.target.lowMax) ? blurredLuma : ChorusEffect.target.lowMax;
		ChorusEffect.target.lowMin = (blurredLuma < ChorusEffect.target.lowMin) ? blurredLuma : ChorusEffect.target.lowMin;

		ChorusEffect.target.highMax = (blurredChroma > ChorusEffect.target.highMax) ? blurredChroma : ChorusEffect.target.highMax;
		ChorusEffect.target.highMin = (blurredChroma < ChorusEffect.target.highMin) ? blurredChroma : ChorusEffect.target.highMin;
		
		return blurredLuma | (blurredChroma << 16); 
	}
}
