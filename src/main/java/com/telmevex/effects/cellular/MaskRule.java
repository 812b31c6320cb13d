package com.telmevex.effects.cellular;

/**
 * Each set permission bit toggles one bit of the centre when MessageBox.onlyTwoSet holds for its
 * four flags.
 */
final class MaskRule extends BitmaskRule {

	public void reset() {
	}

	public int computePixel() {
		boolean centerSmall = (a & 0x2) != 0;
		boolean centerBig = (a & 0x8) != 0;
		boolean centerThin = (a & 0x10) != 0;
		boolean centerWide = (a & 0x40) != 0;
		boolean centerHigh = (a & 0x200) != 0;
		boolean centerClose = (a & 0x800) != 0;
		boolean centerDense = (a & 0x1000) != 0;
		boolean centerDeep = (a & 0x4000) != 0;
		boolean northDeep = (n & 0x1000) != 0;
		boolean northMass = (n & 0x4000) != 0;
		boolean southSmall = (s & 0x2) != 0;
		boolean southWide = (s & 0x8) != 0;
		boolean westWide = (w & 0x8) != 0;
		boolean westClose = (w & 0x800) != 0;
		boolean eastThin = (e & 0x10) != 0;
		boolean eastDeep = (e & 0x1000) != 0;
		// Permission bits 1, 4, 32 … 32768 are disjoint from every centre bit read above. Toggling
		// them therefore never changes the flags this pass tests.
		int permission = 0;
		if (MessageBox.onlyTwoSet(northDeep, westWide, centerSmall, centerThin)) 
			permission |= 1;
		if (MessageBox.onlyTwoSet(northMass, centerSmall, centerBig, centerWide)) 
			permission |= 4;
		if (MessageBox.onlyTwoSet(centerSmall, centerThin, centerWide, centerHigh)) 
			permission |= 32;
		if (MessageBox.onlyTwoSet(centerBig, centerWide, eastThin, centerClose)) 
			permission |= 128;
		if (MessageBox.onlyTwoSet(centerThin, westClose, centerHigh, centerDense)) 
			permission |= 256;
		if (MessageBox.onlyTwoSet(centerWide, centerHigh, centerClose, centerDeep)) 
			permission |= 1024;
		if (MessageBox.onlyTwoSet(centerHigh, centerDense, centerDeep, southSmall)) 
			permission |= 8192;
		if (MessageBox.onlyTwoSet(centerClose, centerDeep, eastDeep, southWide)) 
			permission |= 32768;
		
		// XOR toggles, so the same neighbourhood applied twice restores a.
		return a ^ permission; 
	}
}
