/*
 * Entry points build a rule object, set its parameters and hand it to one of three in-place sweeps
 * over rgb.map: eight-neighbor, four-neighbor or six-neighbor hexagonal. Both offset-driven Von
 * Neumann entry points and rugMoore then call advanceOffsets, so the next call sees new offset
 * state. Each sweep calls reset once. For every cell it then loads the rule's public neighbor
 * fields, calls computePixel, and stores the result one column left and one row up of the window's
 * center. Every sweep follows one order: buffer the results for rows 0-1, columns 0-1 and the four
 * bottom-right corners, overwrite the interior row by row, then the last two columns and rows, and
 * finally write the buffers back.
 */
package com.telmevex.effects.cellular;

import com.telmevex.arrays.ArrayMix;
import com.telmevex.arrays.ValueMap;
import com.telmevex.utilities.SeededRandom;

/**
 * Cellular automaton passes over a wrapped value map, using Von Neumann, Moore and
 * hexagonal neighborhoods, with weighted, scaled and adjusted Moore variants.
 */
public class CellularRules {
    static SeededRandom helper = new SeededRandom();


    /**
     * One Von Neumann pass with a NeighborAverageRule set from offset. Then the map's offsets are
     * advanced, so the next pass sees a different offset state.
     */
    static public void applySingleParamRule(ArrayMix rgb,int offset){
        NeighborAverageRule rule= new NeighborAverageRule();
        rule.setOffset(offset);
        applyVonNeumannRule(rgb,rule);
        rgb.map.advanceOffsets();
    }


    /**
     * Von Neumann pass with a TwoParamRule set from both offsets, followed by an offset advance
     * like applySingleParamRule.
     */
    static public void applyTwoParamRule(ArrayMix rgb,int offsetA,int offsetB){
        TwoParamRule rule=new TwoParamRule();
        rule.setParams(offsetA,offsetB);
        applyVonNeumannRule(rgb,rule);
        rgb.map.advanceOffsets();
    }

/**
 * One Moore pass with an AverageBlendRule started from counter, then the map's offsets are advanced.
 */
public static void rugMoore(ArrayMix rgb,int counter){
    AverageBlendRule rule= new AverageBlendRule();
    rule.init(counter);
    applyMooreRule(rgb,rule);
    rgb.map.advanceOffsets();
}

    /**
     * Von Neumann pass with a RidgeFinderRule; unlike the parameterised entry points it leaves the
     * map's offsets where they are.
     */
    public static void ridgeFinderVN(ArrayMix rgb){
        RidgeFinderRule ridger= new RidgeFinderRule();
        applyVonNeumannRule(rgb,ridger);
    }


    /**
     * Moore pass with a NoopRule and no offset advance; it still runs the full in-place sweep of
     * applyMooreRule.
     */
    static public void applyDefaultRule(ArrayMix rgb){
        NoopRule rule= new NoopRule();
        applyMooreRule(rgb,rule);
    }




    /**
     * Each cell (x,y) receives computePixel for the 3x3 window centered at (x+1,y+1), so one pass
     * moves the content one cell up and left while applying the rule. Writing in place works
     * because a result only reads cells at or below and right of its own position, which a
     * row-by-row, left-to-right sweep has not yet written. For width 8 and height 6 the cells
     * split into rows 0-1, columns 0-1 from row 2, interior x 2..5 by y 2..3, columns 6-7 by y
     * 2..3, rows 4-5 by x 2..5 and four corners, 48 cells each written once.
     */
    static public void applyMooreRule(ArrayMix rgb,MooreRule xx){
        // The first two rows and columns and the far corner are computed up front from the
        // unmodified values, because the interior pass overwrites the map in place.
        ValueMap k= rgb.map;
        // Buffers named r_ are indexed by y and hold the new columns 0 and 1; buffers named c_ are
        // indexed by x and hold the new rows 0 and 1.
        int r_margin=k.height;
        int c_margin=k.width;
        int [] r_edge1=new int[r_margin];
        int [] c_edge1=new int[c_margin];
        int [] r_edge2=new int[r_margin];
        int [] c_edge2=new int[c_margin];
        xx.reset();
        // Column 0 results, from windows centered on column 1; the bottom rows wrap, so y=height-1
        // reads rows height-1, 0 and 1 while they are still original.
        for (int y=0; y<k.height; y++){
            xx.center=k.readWrapped(1,y+1);
            xx.north=k.readWrapped(1,y);
            xx.south=k.readWrapped(1,y+2);
            xx.east=k.readWrapped(2,y+1);
            xx.west=k.readWrapped(0,y+1);
            xx.northWest=k.readWrapped(0,y);
            xx.northEast=k.readWrapped(2,y);
            xx.southWest=k.readWrapped(0,y+2);
            xx.southEast=k.readWrapped(2,y+2);
            int uu=xx.computePixel();
            r_edge1[y]=uu;
        }

        // Row 0 results for every x, from windows centered on row 1; at x=width-1 the east side
        // wraps to columns 0 and 1.
        for (int x=0; x< k.width; x++){
            xx.center=k.readWrapped(x+1,1);
            xx.north=k.readWrapped(x+1,0);
            xx.south=k.readWrapped(x+1,2);
            xx.east=k.readWrapped(x+2,1);
            xx.west=k.readWrapped(x,1);
            xx.northWest=k.readWrapped(x,0);
            xx.northEast=k.readWrapped(x+2,0);
            xx.southWest=k.readWrapped(x,2);
            xx.southEast=k.readWrapped(x+2,2);
        int uu=xx.computePixel();
        c_edge1[x]=uu;
        }

        //Second line.
        for (int y=0; y<k.height; y++){
            // Column 1 results, from windows centered on column 2, read while the map is still
            // untouched.
            xx.center=k.readWrapped(2,y+1);
            xx.north=k.readWrapped(2,y);
            xx.south=k.readWrapped(2,y+2);
            xx.east=k.readWrapped(3,y+1);
            xx.west=k.readWrapped(1,y+1);
            xx.northWest=k.readWrapped(1,y);
            xx.northEast=k.readWrapped(3,y);
            xx.southWest=k.readWrapped(1,y+2);
            xx.southEast=k.readWrapped(3,y+2);
            int uu=xx.computePixel();
            r_edge2[y]=uu;
        }

        // Row 1 results for every x, from windows centered on row 2.
        for (int x=0; x< k.width; x++){
            xx.center=k.readWrapped(x+1,2);
            xx.north=k.readWrapped(x+1,1);
            xx.south=k.readWrapped(x+1,3);
            xx.east=k.readWrapped(x+2,2);
            xx.west=k.readWrapped(x,2);
            xx.northWest=k.readWrapped(x,1);
            xx.northEast=k.readWrapped(x+2,1);
            xx.southWest=k.readWrapped(x,3);
            xx.southEast=k.readWrapped(x+2,3);
            int uu=xx.computePixel();
            c_edge2[x]=uu;
        }



        // The last two columns and rows, whose windows reach past the right or bottom edge, start
        // at c_mid and r_mid; for width 8 and height 6 these are 6 and 4.
        int c_mid=k.width-2;
        int r_mid=k.height-2;


        // Corner result for (c_mid,r_mid), window centered on (width-1,height-1), taking wrapped
        // column 0 and row 0 from the original values before the write-back replaces them.
        xx.center=k.readWrapped(c_mid+1,r_mid+1);
        xx.north=k.readWrapped(c_mid+1,r_mid);
        xx.south=k.readWrapped(c_mid+1,r_mid+2);
        xx.east=k.readWrapped(c_mid+2,r_mid+1);
        xx.west=k.readWrapped(c_mid,r_mid+1);
        xx.northWest=k.readWrapped(c_mid,r_mid);
        xx.northEast=k.readWrapped(c_mid+2,r_mid);
        xx.southWest=k.readWrapped(c_mid,r_mid+2);
        xx.southEast=k.readWrapped(c_mid+2,r_mid+2);
        int uu=xx.computePixel();
        int FFFF1=uu;


//----Second point.
        xx.center=k.readWrapped(c_mid+1+1,r_mid+1);
        xx.north=k.readWrapped(c_mid+1+1,r_mid);
        xx.south=k.readWrapped(c_mid+1+1,r_mid+2);
        xx.east=k.readWrapped(c_mid+2+1,r_mid+1);
        xx.west=k.readWrapped(c_mid+1,r_mid+1);
        xx.northWest=k.readWrapped(c_mid+1,r_mid);
        xx.northEast=k.readWrapped(c_mid+2+1,r_mid);
        xx.southWest=k.readWrapped(c_mid+1,r_mid+2);
        xx.southEast=k.readWrapped(c_mid+2+1,r_mid+2);
        uu=xx.computePixel();
        // Stored at (c_mid+1,r_mid): the center column width wraps to 0, so for width 8 and height
        // 6 the window is centered on (0,5).
        int FFFF2=uu;

//----Third point.
        xx.center=k.readWrapped(c_mid+1+1,r_mid+1+1);
        xx.north=k.readWrapped(c_mid+1+1,r_mid+1);
        xx.south=k.readWrapped(c_mid+1+1,r_mid+2+1);
        xx.east=k.readWrapped(c_mid+2+1,r_mid+1+1);
        xx.west=k.readWrapped(c_mid+1,r_mid+1+1);
        xx.northWest=k.readWrapped(c_mid+1,r_mid+1);
        xx.northEast=k.readWrapped(c_mid+2+1,r_mid+1);
        xx.southWest=k.readWrapped(c_mid+1,r_mid+2+1);
        xx.southEast=k.readWrapped(c_mid+2+1,r_mid+2+1);
        uu=xx.computePixel();
        // Stored at (c_mid+1,r_mid+1), from the window centered on the wrapped cell (0,0).
        int FFFF3=uu;

//---Update fourth point
        xx.center=k.readWrapped(c_mid+1,r_mid+1+1);
        xx.north=k.readWrapped(c_mid+1,r_mid+1);
        xx.south=k.readWrapped(c_mid+1,r_mid+2+1);
        xx.east=k.readWrapped(c_mid+2,r_mid+1+1);
        xx.west=k.readWrapped(c_mid,r_mid+1+1);
        xx.northWest=k.readWrapped(c_mid,r_mid+1);
        xx.northEast=k.readWrapped(c_mid+2,r_mid+1);
        xx.southWest=k.readWrapped(c_mid,r_mid+2+1);
        xx.southEast=k.readWrapped(c_mid+2,r_mid+2+1);
        uu=xx.computePixel();
        // Stored at (c_mid,r_mid+1), from the window centered on (width-1,0).
        int FFFF4=uu;



//Setting Rows and columns.

        for (int y=2; y<r_margin-2; y++){
            // The first interior cell of each row loads all nine values straight from the array.
            // No wrap is needed, because y+2 is at most height-1 and x+2 at most width-1 for every
            // interior cell. The fixed reads of column 4 assume the map is at least 5 columns
            // wide.
            xx.center=k.values[2+1][y+1];
            xx.north=k.values[2+1][y];
            xx.south=k.values[2+1][y+2];
            xx.east=k.values[4][y+1];
            xx.west=k.values[2][y+1];
            xx.northWest=k.values[2][y];
            xx.northEast=k.values[4][y];
            xx.southWest=k.values[2][y+2];
            xx.southEast=k.values[4][y+2];
            uu=xx.computePixel();
            k.values[2][y]=uu;
            // The window slides one column right: the middle and right columns become the left and
            // middle ones, so each cell reads only the three values of column x+2 instead of nine.
            for (int x=3; x<c_mid; x++){
                xx.northWest=xx.north;
                xx.west=xx.center;
                xx.southWest=xx.south;
                xx.north=xx.northEast;
                xx.center=xx.east;
                xx.south=xx.southEast;
                xx.northEast=k.values[x+2][y];
                xx.east=k.values[x+2][y+1];
                xx.southEast=k.values[x+2][y+2];
                uu=xx.computePixel();
                // Overwriting (x,y) is safe because later windows on this row start at column x+1
                // and windows on later rows start at row y+1.
                k.values[x][y]=uu;
            }
        }//Y loop


//---Columns c_mid and c_mid+1.
        for (int y=2; y<k.height-2; y++){
            // Column c_mid reads columns width-2, width-1 and wrapped column 0. Column 0 still
            // holds original values because the buffers are written back last, and the interior
            // sweep stopped at column width-3.
            xx.center=k.readWrapped(c_mid+1,y+1);
            xx.north=k.readWrapped(c_mid+1,y);
            xx.south=k.readWrapped(c_mid+1,y+2);
            xx.east=k.readWrapped(c_mid+2,y+1);
            xx.west=k.readWrapped(c_mid,y+1);
            xx.northWest=k.readWrapped(c_mid,y);
            xx.northEast=k.readWrapped(c_mid+2,y);
            xx.southWest=k.readWrapped(c_mid,y+2);
            xx.southEast=k.readWrapped(c_mid+2,y+2);
            uu=xx.computePixel();
            k.values[c_mid][y]=uu;
        }

        // c_mid3 is width-1, and its windows read columns width-1, 0 and 1, so the column just
        // written at c_mid is never read.
        int c_mid3=c_mid+1;

//Now cmid+1
        for (int y=2; y<k.height-2; y++){
            xx.center=k.readWrapped(c_mid3+1,y+1);
            xx.north=k.readWrapped(c_mid3+1,y);
            xx.south=k.readWrapped(c_mid3+1,y+2);
            xx.east=k.readWrapped(c_mid3+2,y+1);
            xx.west=k.readWrapped(c_mid3,y+1);
            xx.northWest=k.readWrapped(c_mid3,y);
            xx.northEast=k.readWrapped(c_mid3+2,y);
            xx.southWest=k.readWrapped(c_mid3,y+2);
            xx.southEast=k.readWrapped(c_mid3+2,y+2);
            uu=xx.computePixel();
            k.values[c_mid3][y]=uu;
        }

        //Row r_mid.
        for (int x=2; x<k.width-2; x++){
            // Row r_mid reads rows height-2, height-1 and wrapped row 0 for x from 2 to width-3;
            // its two rightmost cells are left to the buffered corner values.
            xx.center=k.readWrapped(x+1,r_mid+1);
            xx.north=k.readWrapped(x+1,r_mid);
            xx.south=k.readWrapped(x+1,r_mid+2);
            xx.east=k.readWrapped(x+2,r_mid+1);
            xx.west=k.readWrapped(x,r_mid+1);
            xx.northWest=k.readWrapped(x,r_mid);
            xx.northEast=k.readWrapped(x+2,r_mid);
            xx.southWest=k.readWrapped(x,r_mid+2);
            xx.southEast=k.readWrapped(x+2,r_mid+2);
            uu=xx.computePixel();
            k.values[x][r_mid]=uu;
        }

        //Row r_mid+1.
        int r_mid_2=r_mid+1;

        // Row r_mid+1 reads rows height-1, 0 and 1 through the wrap, and none of them has been
        // changed yet.
        for (int x=2; x<k.width-2; x++){
            xx.center=k.readWrapped(x+1,r_mid_2+1);
            xx.north=k.readWrapped(x+1,r_mid_2);
            xx.south=k.readWrapped(x+1,r_mid_2+2);
            xx.east=k.readWrapped(x+2,r_mid_2+1);
            xx.west=k.readWrapped(x,r_mid_2+1);
            xx.northWest=k.readWrapped(x,r_mid_2);
            xx.northEast=k.readWrapped(x+2,r_mid_2);
            xx.southWest=k.readWrapped(x,r_mid_2+2);
            xx.southEast=k.readWrapped(x+2,r_mid_2+2);
            uu=xx.computePixel();
            k.values[x][r_mid_2]=uu;
        }



//Write back the saved edge rows and columns.
        for (int x=0; x< k.width; x++){
            // Rows 0 and 1 are restored across the full width, including the four top-left cells.
            k.values[x][0]=c_edge1[x];
        }

        for (int x=0; x< k.width; x++){
            k.values[x][1]=c_edge2[x];
        }

        // The column write-back starts at y=2 because cells (0..1, 0..1) are already set from the
        // row buffers. Entries 0 and 1 of the column buffers came from the same windows, for
        // example r_edge1[1] and c_edge2[0] are both centered on (1,2).
        for (int y=2; y<r_margin; y++){
            k.values[0][y]=r_edge1[y];
        }

        for (int y=2; y<r_margin; y++){
            k.values[1][y]=r_edge2[y];
        }



        // The corner values go in last, since no loop above writes these four cells.
        k.values[c_mid][r_mid]=FFFF1;

        k.values[c_mid+1][r_mid]=FFFF2;

        k.values[c_mid][r_mid+1]=FFFF4;

        k.values[c_mid+1][r_mid+1]=FFFF3;


    }




    /**
     * Same buffers, write order and one-cell up-left shift as applyMooreRule, but each result uses
     * only the center (x+1,y+1) and its four orthogonal neighbors.
     */
    public static void applyVonNeumannRule(ArrayMix r,VonNeumannRule xx){
        ValueMap k= r.map;
        int r_margin=k.height;
        int c_margin=k.width;
        int [] r_edge1=new int[r_margin];
        int [] c_edge1=new int[c_margin];
        int [] r_edge2=new int[r_margin];
        int [] c_edge2=new int[c_margin];
        xx.reset();
        for (int y=0; y<k.height; y++){
            xx.center=k.readWrapped(1,y+1);
            xx.north=k.readWrapped(1,y);
            xx.south=k.readWrapped(1,y+2);
            xx.east=k.readWrapped(2,y+1);
            xx.west=k.readWrapped(0,y+1);
            int uu=xx.computePixel();
            r_edge1[y]=uu;
        }

        for (int x=0; x< k.width; x++){
            xx.center=k.readWrapped(x+1,1);
            xx.north=k.readWrapped(x+1,0);
            xx.south=k.readWrapped(x+1,2);
            xx.east=k.readWrapped(x+2,1);
            xx.west=k.readWrapped(x,1);
            int uu=xx.computePixel();
            c_edge1[x]=uu;
        }

        //Second line.
        for (int y=0; y<k.height; y++){
            xx.center=k.readWrapped(2,y+1);
            xx.north=k.readWrapped(2,y);
            xx.south=k.readWrapped(2,y+2);
            xx.east=k.readWrapped(3,y+1);
            xx.west=k.readWrapped(1,y+1);
            int uu=xx.computePixel();
            r_edge2[y]=uu;
        }

        for (int x=0; x< k.width; x++){
            xx.center=k.readWrapped(x+1,2);
            xx.north=k.readWrapped(x+1,1);
            xx.south=k.readWrapped(x+1,3);
            xx.east=k.readWrapped(x+2,2);
            xx.west=k.readWrapped(x,2);
            int uu=xx.computePixel();
            c_edge2[x]=uu;
        }



        int c_mid=k.width-2;
        int r_mid=k.height-2;


        xx.center=k.readWrapped(c_mid+1,r_mid+1);
        xx.north=k.readWrapped(c_mid+1,r_mid);
        xx.south=k.readWrapped(c_mid+1,r_mid+2);
        xx.east=k.readWrapped(c_mid+2,r_mid+1);
        xx.west=k.readWrapped(c_mid,r_mid+1);
        int uu=xx.computePixel();
        int FFFF1=uu;


//----Second point.
        xx.center=k.readWrapped(c_mid+1+1,r_mid+1);
        xx.north=k.readWrapped(c_mid+1+1,r_mid);
        xx.south=k.readWrapped(c_mid+1+1,r_mid+2);
        xx.east=k.readWrapped(c_mid+2+1,r_mid+1);
        xx.west=k.readWrapped(c_mid+1,r_mid+1);
        uu=xx.computePixel();
        int FFFF2=uu;

//----Third point.
        xx.center=k.readWrapped(c_mid+1+1,r_mid+1+1);
        xx.north=k.readWrapped(c_mid+1+1,r_mid+1);
        xx.south=k.readWrapped(c_mid+1+1,r_mid+2+1);
        xx.east=k.readWrapped(c_mid+2+1,r_mid+1+1);
        xx.west=k.readWrapped(c_mid+1,r_mid+1+1);
        uu=xx.computePixel();
        int FFFF3=uu;

//---Update fourth point
        xx.center=k.readWrapped(c_mid+1,r_mid+1+1);
        xx.north=k.readWrapped(c_mid+1,r_mid+1);
        xx.south=k.readWrapped(c_mid+1,r_mid+2+1);
        xx.east=k.readWrapped(c_mid+2,r_mid+1+1);
        xx.west=k.readWrapped(c_mid,r_mid+1+1);
        uu=xx.computePixel();
        int FFFF4=uu;

//Setting Rows and columns.

        for (int y=2; y<r_margin-2; y++){
            // The first interior cell loads its cross directly from the array; the fixed read of
            // column 4 assumes width at least 5.
            xx.center=k.values[2+1][y+1];
            xx.north=k.values[2+1][y];
            xx.south=k.values[2+1][y+2];
            xx.east=k.values[4][y+1];
            xx.west=k.values[2][y+1];
            uu=xx.computePixel();
            k.values[2][y]=uu;
            for (int x=3; x<c_mid; x++){
                // Sliding the cross one column right keeps the old center as west and the old east
                // as center. It then reads north and south at column x+1 and the new east at
                // column x+2, three reads per cell.
                xx.west=xx.center;
                xx.center=xx.east;
                xx.north=k.values[x+1][y];
                xx.south=k.values[x+1][y+2];
                xx.east=k.values[x+1+1][y+1];
                uu=xx.computePixel();
                k.values[x][y]=uu;
            }
        }//Y loop


//---Columns c_mid and c_mid+1.
        for (int y=2; y<k.height-2; y++){
            // Column c_mid reaches through the wrap to column 0, which is still unmodified at this
            // point.
            xx.center=k.readWrapped(c_mid+1,y+1);
            xx.north=k.readWrapped(c_mid+1,y);
            xx.south=k.readWrapped(c_mid+1,y+2);
            xx.east=k.readWrapped(c_mid+2,y+1);
            xx.west=k.readWrapped(c_mid,y+1);
            uu=xx.computePixel();
            k.values[c_mid][y]=uu;
        }

        int c_mid3=c_mid+1;

//Now cmid+1
        for (int y=2; y<k.height-2; y++){
            xx.center=k.readWrapped(c_mid3+1,y+1);
            xx.north=k.readWrapped(c_mid3+1,y);
            xx.south=k.readWrapped(c_mid3+1,y+2);
            xx.east=k.readWrapped(c_mid3+2,y+1);
            xx.west=k.readWrapped(c_mid3,y+1);
            uu=xx.computePixel();
            k.values[c_mid3][y]=uu;
        }

        //Row r_mid.
        for (int x=2; x<k.width-2; x++){
            xx.center=k.readWrapped(x+1,r_mid+1);
            xx.north=k.readWrapped(x+1,r_mid);
            xx.south=k.readWrapped(x+1,r_mid+2);
            xx.east=k.readWrapped(x+2,r_mid+1);
            xx.west=k.readWrapped(x,r_mid+1);
            uu=xx.computePixel();
            k.values[x][r_mid]=uu;
        }

        //Row r_mid+1.
        int r_mid_2=r_mid+1;

        for (int x=2; x<k.width-2; x++){
            xx.center=k.readWrapped(x+1,r_mid_2+1);
            xx.north=k.readWrapped(x+1,r_mid_2);
            xx.south=k.readWrapped(x+1,r_mid_2+2);
            xx.east=k.readWrapped(x+2,r_mid_2+1);
            xx.west=k.readWrapped(x,r_mid_2+1);

            uu=xx.computePixel();
            k.values[x][r_mid_2]=uu;
        }



//Write back the saved edge rows and columns.
        for (int x=0; x< k.width; x++){
            k.values[x][0]=c_edge1[x];
        }

        for (int x=0; x< k.width; x++){
            k.values[x][1]=c_edge2[x];
        }

        for (int y=2; y<r_margin; y++){
            k.values[0][y]=r_edge1[y];
        }

        for (int y=2; y<r_margin; y++){
            k.values[1][y]=r_edge2[y];
        }



        k.values[c_mid][r_mid]=FFFF1;

        k.values[c_mid+1][r_mid]=FFFF2;

        k.values[c_mid][r_mid+1]=FFFF4;

        k.values[c_mid+1][r_mid+1]=FFFF3;

    }

    /**
     * Each result at (x,y) comes from a window centered on (x+1,y+1): west, east, two cells above
     * and two below, with the pairs chosen by row parity. It keeps the buffer, interior,
     * last-columns-and-rows and write-back order of applyMooreRule. The rule's north and south
     * fields are never assigned in this method, so they stay as reset left them.
     */
    static void generalHexOperation(ArrayMix r,MooreRule xx){
        ValueMap k= r.map;


        // Rows whose parity matches this value are shifted half a cell to the right.
        int parity=(k.phase) & 1;


        int r_margin=k.height;
        int c_margin=k.width;
        int [] r_edge1=new int[r_margin];
        int [] c_edge1=new int[c_margin];
        int [] r_edge2=new int[r_margin];
        int [] c_edge2=new int[c_margin];
        xx.reset();


        for (int y=0; y<k.height; y++){
            // Parity is tested on the upper row y of the window. When it matches, the upper pair
            // is columns 1 and 2 and the lower pair columns 0 and 1; otherwise the upper pair is 0
            // and 1 and the lower pair 1 and 2. With an even phase (parity 0), y=0 gives upper
            // (1,0),(2,0) and lower (0,2),(1,2).
            if ((y&1)==parity){
                    xx.northWest=k.readWrapped(1,y);
                    xx.northEast=k.readWrapped(2,y);
                    xx.southWest=k.readWrapped(0,y+2);
                    xx.southEast=k.readWrapped(1,y+2);
            }else {
                    xx.northWest=k.readWrapped(0,y);
                    xx.northEast=k.readWrapped(1,y);
                    xx.southWest=k.readWrapped(1,y+2);
                    xx.southEast=k.readWrapped(2,y+2);
            }
            xx.west=k.readWrapped(0,y+1);
            xx.center=k.readWrapped(1,y+1);
            xx.east=k.readWrapped(2,y+1);
            int uu=xx.computePixel();
            r_edge1[y] = uu;
        }



        //northwest, northeast, southwest, southeast.
        for (int x=0; x< k.width; x++){
            // The upper row here is always 0, so the test (0&1)==parity reduces to parity==0.
            if (parity==0){
                xx.northWest = k.readWrapped(x + 1, 0);
                xx.northEast = k.readWrapped(x + 2, 0);
                xx.southWest = k.readWrapped(x + 0, 2);
                xx.southEast = k.readWrapped(x + 1, 2);
            }else {
                xx.northWest = k.readWrapped(x, 0);
                xx.northEast = k.readWrapped(x + 1, 0);
                xx.southWest = k.readWrapped(x + 1, 2);
                xx.southEast = k.readWrapped(x + 2, 2);
            }

            xx.west=k.readWrapped(x,1);
            xx.center=k.readWrapped(x+1,1);
            xx.east=k.readWrapped(x+2,1);

            int uu=xx.computePixel();
            c_edge1[x]=uu;
        }

        //Second line.
        for (int y=0; y<k.height; y++){
            if ((y&1)==parity){
                xx.northWest=k.readWrapped(2,y);
                xx.northEast=k.readWrapped(3,y);
                xx.southWest=k.readWrapped(1,y+2);
                xx.southEast=k.readWrapped(2,y+2);
            }else {
                xx.northWest=k.readWrapped(1,y);
                xx.northEast=k.readWrapped(2,y);
                xx.southWest=k.readWrapped(2,y+2);
                xx.southEast=k.readWrapped(3,y+2);
            }
            xx.west=k.readWrapped(1,y+1);
            xx.center=k.readWrapped(2,y+1);
            xx.east=k.readWrapped(3,y+1);
            int uu=xx.computePixel();
            r_edge2[y]=uu;
        }


        //northwest, northeast, southwest, southeast.
        for (int x=0; x< k.width; x++){
            // The upper row here is 1, so the parity test becomes 1==parity.
            if (1==parity){
                xx.northWest = k.readWrapped(x + 1, 1);
                xx.northEast = k.readWrapped(x + 2, 1);
                xx.southWest = k.readWrapped(x + 0, 3);
                xx.southEast = k.readWrapped(x + 1, 3);
            }else {
                xx.northWest = k.readWrapped(x, 1);
                xx.northEast = k.readWrapped(x + 1, 1);
                xx.southWest = k.readWrapped(x + 1, 3);
                xx.southEast = k.readWrapped(x + 2, 3);
            }
            xx.west=k.readWrapped(x,2);
            xx.center=k.readWrapped(x+1,2);
            xx.east=k.readWrapped(x+2,2);
            int uu=xx.computePixel();
            c_edge2[x]=uu;
        }

        int c_mid=k.width-2;
        int r_mid=k.height-2;


        // The corner windows pick their pairs from the parity of r_mid, the upper row of this
        // window.
        if ((r_mid&1)==parity){
            xx.northWest=k.readWrapped(c_mid+1,r_mid);
            xx.northEast=k.readWrapped(c_mid+2,r_mid);
            xx.southWest=k.readWrapped(c_mid,r_mid+2);
            xx.southEast=k.readWrapped(c_mid+1,r_mid+2);
        }else {
            xx.northWest = k.readWrapped(c_mid, r_mid);
            xx.northEast = k.readWrapped(c_mid + 1, r_mid);
            xx.southWest = k.readWrapped(c_mid + 1, r_mid + 2);
            xx.southEast = k.readWrapped(c_mid + 2, r_mid + 2);
        }

        xx.center=k.readWrapped(c_mid+1,r_mid+1);
        xx.east=k.readWrapped(c_mid+2,r_mid+1);
        xx.west=k.readWrapped(c_mid,r_mid+1);
        int uu=xx.computePixel();
        int FFFF1=uu;

        // c_mid and r_mid are stepped to reach the other three corners and stepped back at the
        // end; the loops below need them to be width-2 and height-2 again.
        c_mid++;
        if ((r_mid&1)==parity){
            xx.northWest=k.readWrapped(c_mid+1,r_mid);
            xx.northEast=k.readWrapped(c_mid+2,r_mid);
            xx.southWest=k.readWrapped(c_mid,r_mid+2);
            xx.southEast=k.readWrapped(c_mid+1,r_mid+2);
        }else {
            xx.northWest = k.readWrapped(c_mid, r_mid);
            xx.northEast = k.readWrapped(c_mid + 1, r_mid);
            xx.southWest = k.readWrapped(c_mid + 1, r_mid + 2);
            xx.southEast = k.readWrapped(c_mid + 2, r_mid + 2);
        }

        xx.center=k.readWrapped(c_mid+1,r_mid+1);
        xx.east=k.readWrapped(c_mid+2,r_mid+1);
        xx.west=k.readWrapped(c_mid,r_mid+1);
        uu=xx.computePixel();
        int FFFF2=uu;


        // Now at the window for (c_mid+1,r_mid+1); the parity test follows the new upper row,
        // which has the opposite parity.
        r_mid++;
        if ((r_mid&1)==parity){
            xx.northWest=k.readWrapped(c_mid+1,r_mid);
            xx.northEast=k.readWrapped(c_mid+2,r_mid);
            xx.southWest=k.readWrapped(c_mid,r_mid+2);
            xx.southEast=k.readWrapped(c_mid+1,r_mid+2);
        }else {
            xx.northWest = k.readWrapped(c_mid, r_mid);
            xx.northEast = k.readWrapped(c_mid + 1, r_mid);
            xx.southWest = k.readWrapped(c_mid + 1, r_mid + 2);
            xx.southEast = k.readWrapped(c_mid + 2, r_mid + 2);
        }
        xx.center = k.readWrapped(c_mid + 1, r_mid + 1);
        xx.east = k.readWrapped(c_mid + 2, r_mid + 1);
        xx.west = k.readWrapped(c_mid, r_mid + 1);
        uu = xx.computePixel();
        int FFFF3 = uu;


        c_mid--;
        if ((r_mid&1)==parity){
            xx.northWest=k.readWrapped(c_mid+1,r_mid);
            xx.northEast=k.readWrapped(c_mid+2,r_mid);
            xx.southWest=k.readWrapped(c_mid,r_mid+2);
            xx.southEast=k.readWrapped(c_mid+1,r_mid+2);
        }else {
            xx.northWest = k.readWrapped(c_mid, r_mid);
            xx.northEast = k.readWrapped(c_mid + 1, r_mid);
            xx.southWest = k.readWrapped(c_mid + 1, r_mid + 2);
            xx.southEast = k.readWrapped(c_mid + 2, r_mid + 2);
        }
        xx.center=k.readWrapped(c_mid+1,r_mid+1);
        xx.east=k.readWrapped(c_mid+2,r_mid+1);
        xx.west=k.readWrapped(c_mid,r_mid+1);
        uu=xx.computePixel();
        int FFFF4=uu;
        // Restores r_mid; c_mid was already restored by the decrement above.
        r_mid--;



//Setting Rows and columns.

        for (int y=2; y<r_margin-2; y++){
            // The first interior cell loads the center (3,y+1) and its six neighbors straight from
            // the array, with the same parity choice as the buffer loops.
            if (((y) & 1) == parity) {
                xx.northWest=k.values[3][y];
                xx.northEast=k.values[3+1][y];
                xx.southWest=k.values[2][y+2];
                xx.southEast=k.values[3][y+2];
            }else {
                xx.northWest=k.values[2][y];
                xx.northEast=k.values[3][y];
                xx.southWest=k.values[3][y+2];
                xx.southEast=k.values[4][y+2];
            }
            xx.center=k.values[2+1][y+1];
            xx.east=k.values[2+2][y+1];
            xx.west=k.values[2][y+1];
            uu=xx.computePixel();
            k.values[2][y]=uu;

            for (int x=3; x<c_mid; x++){


                // For either parity, the previous upper-right and lower-right cells are the new
                // upper-left and lower-left ones, so only east, northEast and southEast need fresh
                // reads.
                xx.northWest=xx.northEast;
                xx.west=xx.center;
                xx.southWest=xx.southEast;
                xx.center=xx.east;
                xx.east=k.values[x+2][y+1];
                // The new upper-right is column x+2 and the lower-right x+1 when the row parity
                // matches; otherwise they are x+1 and x+2.
                if (((y) & 1) == parity) {
                    xx.northEast = k.values[x + 2][y];
                    xx.southEast = k.values[x + 1][y+2];
                }else {
                    xx.northEast = k.values[x+1][y];
                    xx.southEast = k.values[x+2][y+2];
                }
                uu=xx.computePixel();
                k.values[x][y]=uu;
            }
        }//Y loop



//---Columns c_mid and c_mid+1.
        for (int y=2; y<k.height-2; y++){
            // Column c_mid as in applyMooreRule, with the hexagonal pairs chosen by the parity of
            // y.
            if (((y)&1)==parity){
                xx.northWest=k.readWrapped(c_mid+1,y);
                xx.northEast=k.readWrapped(c_mid+2,y);
                xx.southWest=k.readWrapped(c_mid,y+2);
                xx.southEast=k.readWrapped(c_mid+1,y+2);
            }else {
                xx.northWest=k.readWrapped(c_mid,y);
                xx.northEast=k.readWrapped(c_mid+1,y);
                xx.southWest=k.readWrapped(c_mid+1,y+2);
                xx.southEast=k.readWrapped(c_mid+2,y+2);
            }
            xx.center=k.readWrapped(c_mid+1,y+1);
            xx.east=k.readWrapped(c_mid+2,y+1);
            xx.west=k.readWrapped(c_mid,y+1);
            uu=xx.computePixel();
            k.values[c_mid][y]=uu;
        }

int c_mid2=c_mid+1;
//Now cmid+1
        for (int y=2; y<k.height-2; y++){
            if (((y)&1)==parity){
                xx.northWest=k.readWrapped(c_mid2+1,y);
                xx.northEast=k.readWrapped(c_mid2+2,y);
                xx.southWest=k.readWrapped(c_mid2,y+2);
                xx.southEast=k.readWrapped(c_mid2+1,y+2);
            }else {
                xx.northWest=k.readWrapped(c_mid2,y);
                xx.northEast=k.readWrapped(c_mid2+1,y);
                xx.southWest=k.readWrapped(c_mid2+1,y+2);
                xx.southEast=k.readWrapped(c_mid2+2,y+2);
            }
            xx.center=k.readWrapped(c_mid2+1,y+1);
            xx.east=k.readWrapped(c_mid2+2,y+1);
            xx.west=k.readWrapped(c_mid2,y+1);
            uu=xx.computePixel();
            k.values[c_mid2][y]=uu;
        }
//Row r_mid.
        for (int x=2; x<k.width-2; x++){
            // The pair choice depends only on r_mid, so it is the same for every x in this row.
            if (((r_mid)&1)==parity){
                xx.northWest=k.readWrapped(x+1,r_mid);
                xx.northEast=k.readWrapped(x+2,r_mid);
                xx.southWest=k.readWrapped(x,r_mid+2);
                xx.southEast=k.readWrapped(x+1,r_mid+2);
            }else {
                xx.northWest=k.readWrapped(x,r_mid);
                xx.northEast=k.readWrapped(x+1,r_mid);
                xx.southWest=k.readWrapped(x+1,r_mid+2);
                xx.southEast=k.readWrapped(x+2,r_mid+2);
            }
            xx.west=k.readWrapped(x,r_mid+1);
            xx.center=k.readWrapped(x+1,r_mid+1);
            xx.east=k.readWrapped(x+2,r_mid+1);
            uu=xx.computePixel();
            k.values[x][r_mid]=uu;
        }


//Row r_mid+1.
        int r_mid_mid=r_mid+1;

        for (int x=2; x<k.width-2; x++){
            if (((r_mid_mid)&1)==parity){
                xx.northWest=k.readWrapped(x+1,r_mid_mid);
                xx.northEast=k.readWrapped(x+2,r_mid_mid);
                xx.southWest=k.readWrapped(x,r_mid_mid+2);
                xx.southEast=k.readWrapped(x+1,r_mid_mid+2);
            }else {
                xx.northWest=k.readWrapped(x,r_mid_mid);
                xx.northEast=k.readWrapped(x+1,r_mid_mid);
                xx.southWest=k.readWrapped(x+1,r_mid_mid+2);
                xx.southEast=k.readWrapped(x+2,r_mid_mid+2);
            }
            xx.west=k.readWrapped(x,r_mid_mid+1);
            xx.center=k.readWrapped(x+1,r_mid_mid+1);
            xx.east=k.readWrapped(x+2,r_mid_mid+1);
            uu=xx.computePixel();
            k.values[x][r_mid_mid]=uu;
        }


//Write back the saved edge rows and columns.
        for (int x=0; x< k.width; x++){
            k.values[x][0]=c_edge1[x];
        }

        for (int x=0; x< k.width; x++){
            k.values[x][1]=c_edge2[x];
        }

        for (int y=2; y<r_margin; y++){
            k.values[0][y]=r_edge1[y];
        }

        for (int y=2; y<r_margin; y++){
            k.values[1][y]=r_edge2[y];
        }



        // c_mid and r_mid are back at width-2 and height-2 here, so the corners land in the same
        // four cells as in the other sweeps.
        k.values[c_mid][r_mid]=FFFF1;

        k.values[c_mid+1][r_mid]=FFFF2;

        k.values[c_mid][r_mid+1]=FFFF4;

        k.values[c_mid+1][r_mid+1]=FFFF3;

    }



    /**
     * Arguments reach setWeights in the order center, north, south, east, west, northEast,
     * southEast, southWest, northWest, which differs from this method's parameter order for the
     * four diagonals.
     */
    static void weightedSumMoore(ArrayMix r,int center,int north,int south,int east,int west,int southEast,int northEast,int northWest,int southWest){
        WeightedSumRule rule= new WeightedSumRule();
        rule.setWeights(center,north,south,east,west,northEast,southEast,southWest,northWest);
        applyMooreRule(r,rule);
    }


    /**
     * Same argument mapping as weightedSumMoore, with a MooreScaledRule; offsets are not advanced.
     */
    static void applyScaledMooreRule(ArrayMix r,int center,int north,int south,int east,int west,int southEast,int northEast,int northWest,int southWest){
        MooreScaledRule rule= new MooreScaledRule();
        rule.setWeights(center,north,south,east,west,northEast,southEast,southWest,northWest);
        applyMooreRule(r,rule);

    }


    /**
     * Public variant with a MooreAdjustedRule and the same argument mapping as weightedSumMoore.
     */
    static public void applyAdjustedMooreRule(ArrayMix r,int center,int north,int south,int east,int west,int southEast,int northEast,int northWest,int southWest){
        MooreAdjustedRule rule=new MooreAdjustedRule();

        rule.setWeights(center,north,south,east,west,northEast,southEast,southWest,northWest);
        applyMooreRule(r,rule);
    }




    /**
     * Center 4999, orthogonal neighbors 4000 and all four diagonals 2942; because the diagonals
     * are equal, their order in the call makes no difference.
     */
    public static void applyPresetMooreRule(ArrayMix rgb){
        applyAdjustedMooreRule(rgb,4999,4000,4000,4000,4000,2942,2942,2942,2942);
    }

    /**
     * Zero center, 8000 for each orthogonal neighbor and -8000 for each diagonal, passed through
     * the scaled rule.
     */
    public static void applyPresetScaledRule(ArrayMix rgb){
        applyScaledMooreRule(rgb,0,8000,8000,8000,8000,-8000,-8000,-8000,-8000);
    }

    /**
     * By this method's parameter names: north and west 8000, south and east -8000, southEast 6000,
     * southWest -6000, and center, northEast and northWest 0.
     */
    public static void applyPresetAdjustedRule(ArrayMix rgb){
        applyAdjustedMooreRule(rgb,0,8000,-8000,-8000,8000,6000,0,0,-6000);
    }



}
