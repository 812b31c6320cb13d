/*
 * Holds four small counters and either rotates them or counts them down on each step, returning
 * them packed into one int. The mask test in step chooses between the two modes, and
 * rotateBackward sets both the direction of rotation and whether counting down happens. Restart
 * values and the activity limit come from ReverbEffect's static fields. Both constructors leave
 * every field at its default of zero and false.
 */
package com.telmevex.effects.cellular;

final class QuadCell {
	public int firstCell;
	public int secondCell;
	public int thirdCell;
	public int fourthCell;
	public boolean rotateBackward;

	QuadCell() {
		this(0);
	}

	void clear() {
	}

	// Rotates the cells while all of them are 0 or 1; otherwise counts states down.
	int step() {
		// The mask 254 covers bits 1 to 7 only, so the test passes when those bits are clear in
		// every cell.
		if (((firstCell | secondCell | thirdCell | fourthCell) & 254) == 0) {
			if (rotateBackward) {
				int temp = firstCell;
				firstCell = secondCell;
				secondCell = fourthCell;
				fourthCell = thirdCell;
				thirdCell = temp;
			} else {
				// Forward rotation with only firstCell at 1 moves the 1 into secondCell; backward
				// rotation moves it into thirdCell.
				int temp = firstCell;
				firstCell = thirdCell;
				thirdCell = fourthCell;
				fourthCell = secondCell;
				secondCell = temp;
			}
		} else {
			// When any cell exceeds activeThreshold, every cell sitting at 1 is reset to
			// restartValue.
			if ((firstCell > ReverbEffect.activeThreshold) || (secondCell > ReverbEffect.activeThreshold) || (thirdCell > ReverbEffect.activeThreshold) || (fourthCell > ReverbEffect.activeThreshold)) {
				firstCell = firstCell == 1 ? ReverbEffect.restartValue : firstCell;
				secondCell = secondCell == 1 ? ReverbEffect.restartValue : secondCell;
				thirdCell = thirdCell == 1 ? ReverbEffect.restartValue : thirdCell;
				fourthCell = fourthCell == 1 ? ReverbEffect.restartValue : fourthCell;
			}
			// Counting down only happens in backward mode, and stops at 1 so cells never drop to 0
			// here.
			if (rotateBackward) {
				firstCell = firstCell > 1 ? firstCell - 1 : firstCell;
				secondCell = secondCell > 1 ? secondCell - 1 : secondCell;
				thirdCell = thirdCell > 1 ? thirdCell - 1 : thirdCell;
				fourthCell = fourthCell > 1 ? fourthCell - 1 : fourthCell;
			}
		}
		// Each cell fills one byte from the top down; a value above 255 spills into the next byte.
		return (firstCell << 24) | (secondCell << 16) | (thirdCell << 8) | fourthCell;
	}

	public QuadCell(int i) {
	}
}
