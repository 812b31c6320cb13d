/*
 * Treats each cell as a set of bit flags and toggles some of the centre's bits according to flags
 * read from the centre and its four orthogonal neighbours. Eight groups of four flags are each
 * passed to MessageBox.onlyTwoSet, and each accepted group adds one bit to a mask that is XORed
 * into the centre. reset does nothing, so this rule keeps no range trackers.
 */
package com.telmevex.effects.cellular;

final class MaskRule extends VonNeumannRule {

	public void reset() {
	}

	public int computePixel() {
		// The bits tested here are 1, 3, 4, 6, 9, 11, 12 and 14 of the centre and neighbours.
		boolean centerSmall = (center & 0x2) != 0;
		boolean centerBig = (center & 0x8) != 0;
		boolean centerThin = (center & 0x10) != 0;
		boolean centerWide = (center & 0x40) != 0;
		boolean centerHigh = (center & 0x200) != 0;
		boolean centerClose = (center & 0x800) != 0;
		boolean centerDense = (center & 0x1000) != 0;
		boolean centerDeep = (center & 0x4000) != 0;
		boolean northDeep = (north & 0x1000) != 0;
		boolean northMass = (north & 0x4000) != 0;
		boolean southSmall = (south & 0x2) != 0;
		boolean southWide = (south & 0x8) != 0;
		boolean westWide = (west & 0x8) != 0;
		boolean westClose = (west & 0x800) != 0;
		boolean eastThin = (east & 0x10) != 0;
		boolean eastDeep = (east & 0x1000) != 0;
		// The mask uses only bits 0, 2, 5, 7, 8, 10, 13 and 15, none of which is tested above, so
		// toggling never changes the flags the tests read.
		int permission = 0;
		// Each group pairs a mask bit with nearby flags; this one mixes north and west flags with
		// two from the centre.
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
		
		// XOR toggles, so the same neighbourhood applied twice restores the centre.
		return center ^ permission; 
	}
}
