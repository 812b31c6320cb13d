/*
 * Holds a grid of ints addressed values[x][y] and provides wrap-around reads and writes, seeded
 * setup patterns, rescaling, and cyclic interpolated sampling. It also runs row and column passes
 * driven by the GameState program cursor, and renders to a PixelImage through a ColourMapper.
 * offsetX and offsetY are a scroll position that readOffset, writeOffset, fillRect and
 * writeToImageMapped apply before wrapping; each setup pattern resets it and advanceOffsets moves
 * it. Interpolation treats cell values as 16-bit phases, so values near 0 and near 65535 count as
 * neighbours.
 */
package com.telmevex.arrays;

import com.telmevex.GameState;
import com.telmevex.effects.cellular.ReverbEffect;
import com.telmevex.image.PixelImage;
import com.telmevex.maps.colour.ColourMapper;
import com.telmevex.maps.colour.Palette;
import com.telmevex.program.ProgramRunner;
import com.telmevex.utilities.SeededRandom;

public class ValueMap {

	/**
	 * Indexed [x][y], so the outer array has width entries and each inner array has height
	 * entries.
	 */
	public int values[][];
	/**
	 * setSeed gives both generators the same seed.
	 */
	public SeededRandom random, altRandom;
	public int width;
	public int height;
	/**
	 * Fractions of the grid in 1/65536 units; the cell shift is width*offsetX>>>16, so width 256
	 * with offsetX 32768 shifts by 128 cells.
	 */
	public int offsetX, offsetY;
	/** The grid's phase: the hexagonal pass shifts rows whose parity matches it half a cell, and the
	 * aggregation (ReverbEffect) takes its blocks shifted when it is odd. */
	public int phase;
	
	public ValueMap(int width, int height) {
		this.random = new SeededRandom();
		this.altRandom = new SeededRandom();
		this.width = width;
		this.height = height;
		this.values = new int[this.width][this.height];
	}
	
	public void setSeed(int seed) {
		random.setSeed(seed);
		altRandom.setSeed(seed);
	}
	
	/**
	 * Scales by the maximum so the largest cell lands near 0xFFFF: with max 1000 the factor is
	 * 16777215/1000 = 16777, and 1000*16777>>>8 = 65535.
	 */
	public void equaliseFast() {
		
		int maxVal = 0, scale = 0x00FFFFFF;
		
		for(int x = 0; x < width; x++)
			for(int y = 0; y < height; y++) {
				if(values[x][y] > maxVal) maxVal = values[x][y];
			}
		
		// When no cell is positive, maxVal 1 and scale 0 give a factor of zero, so every cell
		// becomes 0 and the division cannot divide by zero.
		if(maxVal > 0) {}
		else {
			maxVal = 1;
			scale = 0;
		}
		
		int modificationFactor = scale/maxVal;
		
		for(int x = 0; x < width; x++) {
			for(int y = 0; y < height; y++) {
				values[x][y] = (values[x][y]*modificationFactor)>>>8;
			}
		}
	}
	
	/**
	 * Maps the minimum to 0 and the maximum near 0xFFFF: with min 100 and max 1100 the factor is
	 * 16777, and 1100 becomes 1000*16777>>>8 = 65535.
	 */
	public void normalise() {
		
		int maxVal = Integer.MIN_VALUE, minVal = Integer.MAX_VALUE;
		int value;
		int scale = 0x00FFFFFF;
		
		for(int x = 0; x < width; x++) {
			for(int y = 0; y < height; y++) {
			if(		(value = values[x][y])
				> maxVal) maxVal = value;
			if(value < minVal) minVal = value;
			}
		}
		
		// A flat map is scaled to zero
		if(maxVal == minVal) {
			// Incrementing makes the divisor 1, so the division is defined while scale 0 still
			// zeroes every cell.
			maxVal++;
			scale = 0;
		}
		
		int modificationFactor = scale/(maxVal-minVal);
		
		for(int x = 0; x < width; x++) {
			for(int y = 0; y < height; y++) {
				values[x][y] = ((values[x][y] - minVal)*modificationFactor)>>>8;
			}
		}
	}
	
	/**
	 * Repeated add or subtract gives floor-modulo for any distance, for example x = -1 with width
	 * 64 reads column 63; the loop count grows with how far out the index is.
	 */
	public int readWrapped(int x, int y) {
		while(y < 0) y += height;
		while(x < 0) x += width;
		while(y >= height) y -= height;
		while(x >= width) x -= width;
		return values[x][y];
	}

	public void safeWrite(int x, int y, int a) {
		while(y < 0) y += height;
		while(x < 0) x += width;
		while(y >= height) y -= height;
		while(x >= width) x -= width;
		values[x][y] = a;
	}
	
	/**
	 * Shifts by the scroll offset in cells, then wraps the same way as readWrapped.
	 */
	public int readOffset(int x, int y) {
		x += width*offsetX>>>16;
		y += height*offsetY>>>16;
		while(y < 0) y += height;
		while(x < 0) x += width;
		while(y >= height) y -= height;
		while(x >= width) x -= width;
		return values[x][y];
	}
	
	public void writeOffset(int x, int y, int a) {
		x += width*offsetX>>>16;
		y += height*offsetY>>>16;
		while(y < 0) y += height;
		while(x < 0) x += width;
		while(y >= height) y -= height;
		while(x >= width) x -= width;
		values[x][y] = a;
	}
	
	/**
	 * Position and size are grid fractions in 1/65536 units; with width 256, x 16384 starts at
	 * cell 64 and w 32768 spans 128 cells. Writes go through writeOffset, so the rectangle follows
	 * the scroll and wraps at the edges.
	 */
	public void fillRect(int x, int y, int w, int h, int a) {
		x *= this.width; x >>= 16;
		y *= this.height; y >>= 16;
		w *= this.width; w >>= 16;
		h *= this.height; h >>= 16;
		for(int x1 = 0; x1 < w; x1++) {
			for(int y1 = 0; y1 < h; y1++) {
				writeOffset(x+x1, y+y1, a);
			}
		}
	}
	
	/**
	 * Passes the backing array reference itself to MapBuffer.apply.
	 */
	public void applyBuffer() {
		MapBuffer.apply(values);
	}
	
	public void fill(int a) {
		for(int x = 0; x < width; x++)
			for(int y = 0; y < height; y++)
				values[x][y] = a;
	}
	
	/**
	 * Rows fall into eight bands: band i1 = 8y/height ANDs i1 random draws into an all-ones word,
	 * so lower rows keep fewer set bits (height 64, y 40 gives 5 draws). The column band i2 then
	 * overrides the word, except in bands 3 and 7, which are left as drawn.
	 */
	public void randomiseCells() {
		for(int x = 0; x < width; x++) {
			for(int y = 0; y < height; y++) {
				int accumulator = 0xFFFFFFFF;
				int i1 = (8*y)/(height);
				for(int i = 0; i < i1; i++)
					accumulator &= random.nextInt();
				int i2 = (8*x)/(width);
				switch(i2) {
				case 0: accumulator |= 0x0000FFFF; break;
				case 1: accumulator = 0; break;
				case 2: accumulator &= 0xFFFF0000; break;
				case 4: accumulator &= 0x0000FFFF; break;
				case 5: accumulator |= 0xFFFFFFFF; break;
				case 6: accumulator = 0; break;
				}
				values[x][y] = accumulator;
			}
		}
		resetOffsets();
	}
	
	public void resetOffsets() {
		offsetX = 0;
		offsetY = 0;
	}
	
	/**
	 * Sets upper 16 bits (0xFFFF0000) inside the central half-size square and 0x0000FFFF
	 * elsewhere. It then resets the strip x in (w/4, w/2), y in (h/4, 3h/8) back to 0x0000FFFF.
	 * The strict comparisons leave the boundary cells at the outer value.
	 */
	public void rdSquare() {
		for(int x = 0; x < width; x++)
			for(int y = 0; y < height; y++) {
				if(		(x > width>>2 && x < 3*(width>>2))
						&&	(y > height>>2 && y < 3*(height>>2))) {
					values[x][y] = 0xFFFF0000;
				} else values[x][y] = 0x0000FFFF;
			}
		
		for(int x = 0; x < width; x++)
			for(int y = 0; y < height; y++) {
				if(		(x > width>>2 && x < width>>1)
						&&	(y > height>>2 && y < 3*(height>>3))) {
					values[x][y] = 0x0000FFFF;
				}
			}
		
		resetOffsets();
	}

	/**
	 * Only cells strictly between 1/8 and 7/8 of each side get random values; the border keeps its
	 * previous contents.
	 */
	public void drainagePatternSetup() {
		for(int x = 0; x < width; x++)
			for(int y = 0; y < height; y++) {
				if(		(x > width>>3 && x < 7*(width>>3))
				&&	(y > height>>3 && y < 7*(height>>3)))
					values[x][y] = random.nextInt();
			}
		resetOffsets();
	}
	
	public void diffusionLimitedAggregationSetup() {
		diffusionLimitedAggregationBasicSetup();
		values[width>>1][height>>1] = 0xFFFFFFFF;	// Centre
	}
	
	/**
	 * seedDensity is compared against 0..99, so it acts as a percentage chance that a cell gets
	 * 0x01010101 instead of 0.
	 */
	void diffusionLimitedAggregationBasicSetup() {
		for(int x = 0; x < width; x++)
			for(int y = 0; y < height; y++) {
				if(random.nextInt(100) < ReverbEffect.seedDensity) values[x][y] = 0x01010101;
				else values[x][y] = 0;
			}
		resetOffsets();
	}
	
	void clearRealUpper() {
		for(int x = 0; x < width; x++)
			for(int y = 0; y < height; y++) {
				values[x][y] = 0x0000FFFF & values[x][y];
			}
	}
	
	/**
	 * Replaces the upper half with its 16-bit negation (complement plus one), keeping the lower
	 * half: 0x0001 becomes 0xFFFF, and 0 stays 0 because the carry leaves the mask.
	 */
	void invertUpper() {
		for(int x = 0; x < width; x++)
			for(int y = 0; y < height; y++) {
				values[x][y] = (0x0000FFFF & values[x][y])
						| (0xFFFF0000 & ((0xFFFF0000^values[x][y])+0x00010000));
			}
	}

	/**
	 * Copies the lower 16 bits into the upper 16.
	 */
	void wavifyUpper() {
		for(int x = 0; x < width; x++)
			for(int y = 0; y < height; y++) {
				values[x][y] = (0x0000FFFF & values[x][y])
						| (0xFFFF0000 & (values[x][y]<<16));
			}
	}
	
	/**
	 * x is a column in 8.8 fixed point and wraps any distance, but y is wrapped only once, so y
	 * must stay below 2*height; callers pass at most height.
	 */
	int sampleRowInterp(int x, int y) {
		if(y >= height) y -= height;
		while(x >= width<<8) x -= width<<8;
		while(x < 0) x += width<<8;
		int x1;
		if((x1 = (x>>8) + 1) >= width) x1 = 0;
		int u = values[x>>8][y];
		int u1 = values[x1][y];
		int xTerm = x & 0x000000FF;
		int xTerm1;
		// A gap over 49152 is taken as crossing the 16-bit wrap, so the smaller value is lifted by
		// 65536 and the result masked. For u 65000, u1 100, xTerm 128 this gives
		// (65000*128+65636*128)>>8 = 65318.
		if(u - u1 > 49152 || u1 - u > 49152) {
			if(u > 49152)
				xTerm1 = ((u*(0x00000100 - xTerm)+(u1+0x00010000)*xTerm)>>8)&0x0000FFFF;
			else
				xTerm1 = ((u1*xTerm+(u+0x00010000)*(0x00000100 - xTerm))>>8)&0x0000FFFF;
		} else {
			xTerm1 = (u*(0x00000100 - xTerm)+u1*xTerm)>>8;
		}
		return xTerm1;
	}
	
	/**
	 * A column index past the end maps to 0, which lets callers pass x+1 up to width.
	 */
	int sampleColumnInterp(int x, int y) {
		if(x > width-1) x = 0;
		while(y >= height<<8) y -= height<<8;
		while(y < 0) y += height<<8;
		int y1;
		if((y1 = (y>>8) + 1) >= height) y1 -= height;
		int u = values[x][y>>8];
		int u1 = values[x][y1];
		int yTerm = y & 0x000000FF;
		int yTerm1;
		if(u - u1 > 49152 || u1 - u > 49152) {
			if(u > 49152)
				yTerm1 = 0x0000FFFF & ((u*(0x00000100 - yTerm)+(u1+0x00010000)*yTerm)>>8);
			else
				yTerm1 = 0x0000FFFF & ((u1*yTerm+(u+0x00010000)*(0x00000100 - yTerm))>>8);
		} else {
			yTerm1 = (u*(0x00000100 - yTerm)+u1*yTerm)>>8;
		}
		return yTerm1;
	}
	
	/**
	 * Inputs are scaled by width/256 and height/256 into 8.8 cell coordinates. The cell is split
	 * along its diagonal, and the triangle holding the point is interpolated from three corners:
	 * v0,v2,v3 when wt > hT, else v0,v1,v3. Check at wt 256, hT 0: the result is v0-(v0-v2) = v2.
	 */
	public int sampleInterpolated(int x, int y) {
		
		x *= width; x >>= 8;
		y *= height; y >>= 8;
		
		int y1;
		if((y1 = ((y>>8)+1)) >= height) y1 -= height;
		int x1;
		if((x1 = ((x>>8)+1)) >= width) x1 = 0;
		
		int v0 = values[x>>8][y>>8];
		int v1 = values[x>>8][y1];
		int v2 = values[x1][y>>8];
		int v3 = values[x1][y1];
		int wt = x & 0x000000FF;
		int hT = y & 0x000000FF;
		
		// Corners on both sides of the 16-bit wrap are unwrapped before interpolating
		int corner = 0, backCorner = 0;
		// v0 and v3 lie on both triangles, so they are counted before the branch chooses the third
		// corner.
		if(v0 < 16384) corner++;
		if(v0 > 49152) backCorner++;
		if(v3 < 16384) corner++;
		if(v3 > 49152) backCorner++;
		
		if(wt > hT) {
			
			if(v2 < 16384) corner++;
			if(v2 > 49152) backCorner++;
			
			if(corner == 0 || backCorner == 0) return v0 + ((hT*(v3 - v2) - wt*(v0 - v2))>>8);
			else {
				if(v0 < 16384) v0 += 65536;
				if(v3 < 16384) v3 += 65536;
				if(v2 < 16384) v2 += 65536;
				
				return (v0 + ((hT*(v3 - v2) - wt*(v0 - v2))>>8))&0x0000FFFF;
			}
			
		} else {

			if(v1 < 16384) corner++;
			if(v1 > 49152) backCorner++;

			if(corner == 0 || backCorner == 0) return v0 + ((wt*(v3 - v1) - hT*(v0 - v1))>>8);
			else {
				if(v0 < 16384) v0 += 65536;
				if(v3 < 16384) v3 += 65536;
				if(v1 < 16384) v1 += 65536;

				return (v0 + ((wt*(v3 - v1) - hT*(v0 - v1))>>8))&0x0000FFFF;
			}
		}
	}
	
	/**
	 * Each cell reads heightRef (with its scroll) 8 cells ahead and 8 behind diagonally, shifts
	 * each low 16 bits right by smudge, and adds them as sub-cell offsets in 8.8 before sampling
	 * z.
	 */
	void displacementWarp(ValueMap z, ValueMap heightRef, int smudge) {
		
		int range = 8;
		int range2 = range;
		
		for(int x = 0; x < width; x++)
		for(int y = 0; y < height; y++) {
			
			int x1 = heightRef.readOffset(x+range, y+range2)&0x0000FFFF;
			int y1 = heightRef.readOffset(x-range, y-range2)&0x0000FFFF;
			values[x][y] = z.sampleInterpolated(
				  (x<<8)+(x1>>smudge)
				, (y<<8)+(y1>>smudge));
		}
	}
	
	public void writeToImage(PixelImage p, Palette palette, boolean xreverse, boolean yreverse, int downScaling) {
		ValueColourMapper mapper = new ValueColourMapper(this,palette,downScaling);
		writeToImageMapped(p,palette,mapper,xreverse,yreverse);
	}
	
	public void writeToImageAlt(PixelImage p, Palette palette, boolean xreverse, boolean yreverse, int downScaling) {
		AltValueColourMapper mapper = new AltValueColourMapper(this,palette,downScaling);
		writeToImageMapped(p,palette,mapper,xreverse,yreverse);
	}
	
	/**
	 * Fills pixels row by row from index 0, so p.pixels needs width*height entries. Columns run
	 * from xOff for width steps, wrapped by one subtraction. Reversed with width 4 and xOff 1, x
	 * runs 5,4,3,2, which reads columns 1,0,3,2.
	 */
	public void writeToImageMapped(PixelImage p, Palette palette, ColourMapper mapper, boolean xreverse, boolean yreverse) {
		
		int dex = 0;
		int xOff = width*offsetX>>>16, yOff = height*offsetY>>>16;
		int x0 = (xreverse?width+xOff:xOff), x1 = (xreverse?xOff:width+xOff);
		int xStep = xreverse?-1:1;
		int y0 = (yreverse?height+yOff:yOff), y1 = (yreverse?yOff:height+yOff);
		int yStep = yreverse?-1:1;
		int[] pixels = p.pixels;
		
		for(int y = y0; y != y1; y+=yStep)
			for(int x = x0; x != x1; x+=xStep) {
				pixels[dex++] = mapper.toColour(values[x<width?x:x-width][y<height?y:y-height]);
			}
	}
	
	/**
	 * Adds a fresh random.nextInt(v) to each cell.
	 */
	void addStatic(int v) {
		for(int x = 0; x < width; x++) {
			for(int y = 0; y < height; y++) {
				values[x][y] += random.nextInt(v);
			}
		}
	}
	
	public void subtractStatic(int v) {
		for(int x = 0; x < width; x++) {
			for(int y = 0; y < height; y++) {
				values[x][y] -= random.nextInt(v);
			}
		}
	}
	
	/**
	 * Loops over this map's dimensions but reads and writes slot 0's map. Per row, lineValue comes
	 * from palette slot 0, which needs height entries. Per cell, the cursor rewinds to start so
	 * the same expression runs, with cellValue set to the old cell.
	 */
	public void warpRowsFromState(GameState state) {
		ValueLine rowInputRef = state.paletteSlots[0].palette;
		ValueMap displacementValues = state.slots[0].map;
		ProgramRunner cursor = state.cursor;
		int start = cursor.pos;
		
		for(int y = 0; y < height; y++) {
			state.lineValue = rowInputRef.values[y];
			for(int x = 0; x < width; x++) {
				cursor.pos = start;
				state.cellValue = displacementValues.values[x][y];
				displacementValues.values[x][y] = cursor.next();
			}
		}
	}
	
	/**
	 * Same as warpRowsFromState with columns outer; the palette line is indexed by x and needs
	 * width entries.
	 */
	public void warpColumnsFromState(GameState state) {
		ValueLine colInputRef = state.paletteSlots[0].palette;
		ValueMap displacementValues = state.slots[0].map;
		ProgramRunner cursor = state.cursor;
		int start = cursor.pos;
		
		for(int x = 0; x < width; x++) {
			state.lineValue = colInputRef.values[x];
			for(int y = 0; y < height; y++) {
				cursor.pos = start;
				state.cellValue = displacementValues.values[x][y];
				displacementValues.values[x][y] = cursor.next();
			}
		}
	}
	
	/**
	 * rowVertH is 2^31/height, so state.y = y*65536/height; height 256 and y 128 give 32768. The
	 * line expression runs once per row, and each cell rewinds to cellStart.
	 */
	public void offsetRowsFromState(GameState state) {
		ValueMap displacementValues = state.slots[0].map;
		ProgramRunner cursor = state.cursor;
		int rowVertH = (int)(0x80000000L/height);
		int start = cursor.pos;
		// This first evaluation only advances past the per-line expression, so cellStart marks
		// where the per-cell expression starts.
		cursor.next();
		int cellStart = cursor.pos;
		
		for(int y = 0; y < height; y++) {
			cursor.pos = start;
			state.y = (y*rowVertH)>>15;
			state.lineValue = cursor.next();
			for(int x = 0; x < width; x++) {
				cursor.pos = cellStart;
				state.cellValue = displacementValues.values[x][y];
				displacementValues.values[x][y] = cursor.next();
			}
		}
	}
	
	/**
	 * Column version: state.x is the column's 1/65536 fraction, and the line expression runs once
	 * per column.
	 */
	public void offsetColumnsFromState(GameState state) {
		ValueMap displacementValues = state.slots[0].map;
		ProgramRunner cursor = state.cursor;
		int rowVertH = (int)(0x80000000L/width);
		int start = cursor.pos;
		cursor.next();
		int cellStart = cursor.pos;
		
		for(int x = 0; x < width; x++) {
			cursor.pos = start;
			state.x = (x*rowVertH)>>15;
			state.lineValue = cursor.next();
			for(int y = 0; y < height; y++) {
				cursor.pos = cellStart;
				state.cellValue = displacementValues.values[x][y];
				displacementValues.values[x][y] = cursor.next();
			}
		}
	}
	
	/**
	 * Each row y takes row y+1, shifted by in.values[y]*width>>8 in 8.8; in.values[y] 32768 shifts
	 * by 128 cells at width 256. The net effect is a scroll up by one row. Row 0 is sampled into
	 * buffer before the loop overwrites it, and that buffer becomes the new last row.
	 */
	public void remapRowsFromPalette(ValueLine in) {
		int[] buffer = new int[width];
		for(int x = 0; x < width; x++)
			buffer[x] = sampleRowInterp((x<<8)+(in
					.values[height-1]*width>>8),0);
		for(int y = 0; y < height-1; y++) {
			for(int x = 0; x < width; x++) {
				values[x][y] = sampleRowInterp((x<<8)+(in
						.values[y]*width>>8),y+1);
			}
		}
		for(int x = 0; x < width; x++)
			values[x][height-1] = buffer[x];
	}

	/**
	 * Column version: each column takes its right-hand neighbour shifted vertically, with column 0
	 * buffered for the last column.
	 */
	public void remapColumnsFromPalette(ValueLine in) {
		int[] buffer = new int[height];
		for(int y = 0; y < height; y++)
			buffer[y] = sampleColumnInterp(0,(y<<8)+(in
					.values[width-1]*height>>8));
		for(int x = 0; x < width-1; x++) {
			for(int y = 0; y < height; y++) {
				values[x][y] = sampleColumnInterp(x+1,(y<<8)+(in
						.values[x]*height>>8));
			}
		}
		for(int y = 0; y < height; y++)
			values[width-1][y] = buffer[y];
	}
	
	/**
	 * Works like remapRowsFromPalette, but each shift is the program's result with state.y set to
	 * the destination row's fraction. The wrapped last row is evaluated at state.y 0.
	 */
	public void fillRowsFromState(GameState state) {
		ProgramRunner cursor = state.cursor;
		int rowVertH = (int)(0x80000000L/height);
		int start = cursor.pos;
		cursor.next();
		cursor.pos = start;
		int[] buffer = new int[width];
		state.y = 0;
		int rowLength = cursor.next();
		for(int x = 0; x < width; x++)
			buffer[x] = sampleRowInterp((x<<8)+((rowLength)*width>>8),0);
		for(int y = 0; y < height-1; y++) {
			state.y = (y*rowVertH)>>15;
			cursor.pos = start;
			rowLength = cursor.next();
			for(int x = 0; x < width; x++) {
				values[x][y] = sampleRowInterp((x<<8)+((rowLength)*width>>8),y+1);
			}
		}
		for(int x = 0; x < width; x++)
			values[x][height-1] = buffer[x];
	}

	/**
	 * Like fillRowsFromState with columns, but the program is re-evaluated for every cell, though
	 * state.x is the same down a column.
	 */
	public void fillColumnsFromState(GameState state) {
		ProgramRunner cursor = state.cursor;
		int colVertH = (int)(0x80000000L/width);
		int start = cursor.pos;
		cursor.next();
		cursor.pos = start;
		int[] buffer = new int[height];
		state.x = 0;
		int rowLength = cursor.next();
		for(int y = 0; y < height; y++)
			buffer[y] = sampleColumnInterp(0,(y<<8)+((rowLength)*height>>8));
		for(int x = 0; x < width-1; x++) {
			for(int y = 0; y < height; y++) {
				state.x = (x*colVertH)>>15;
				cursor.pos = start;
				rowLength = cursor.next();
				values[x][y] = sampleColumnInterp(x+1,(y<<8)+((rowLength)*height>>8));
			}
		}
		for(int y = 0; y < height; y++)
			values[width-1][y] = buffer[y];
	}
	
	public void squareMesh(int meshSize, int threshold) {
		for(int y = 0; y < height; y++)
			for(int x = 0; x < width; x++) {
				values[x][y] = (
				   ((x%meshSize) >= threshold && (y%meshSize) >= threshold)
				  	? 0 : 0xFFFF);
			}
	}
	
	/**
	 * Moves the scroll back one cell per call, wrapping into [0, 65536); width 256 steps offsetX
	 * by 256. Widths that do not divide 65536 lose the truncated remainder.
	 */
	public void advanceOffsets() {
		offsetX -= 0x00010000/width;
		if(offsetX < 0) offsetX += 0x00010000;
		offsetY -= 0x00010000/height;
		if(offsetY < 0) offsetY += 0x00010000;
	}
	
}
