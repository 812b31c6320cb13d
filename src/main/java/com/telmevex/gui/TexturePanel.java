/*
 * Keeps an off-screen texture surface and draws it inside a framed border on an AWT Graphics. Two
 * dirty flags record whether the background and the border still need drawing; paintBorder clears
 * each flag once it has drawn that part, and refresh and setStyle set them again. paintVisible is
 * the paint entry point: when the app's mask is active and overlaps the frame, it clips to the
 * strips around the mask, paints each strip and redraws the mask. plotPoint and drawSegment map
 * frame coordinates, which include the inset, onto the surface, and loadTexture fills the surface
 * from archived data and re-renders it.
 */
package com.telmevex.gui;

import com.telmevex.TG;
import com.telmevex.GameState;
import com.telmevex.gui.canvas.BaseCanvas;
import com.telmevex.utilities.ZipReader;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A bordered panel showing a texture surface.
 */
public class TexturePanel {
  
  /**
   * Sized width*zoomX by height*zoomY when constructed; its image is tiled by paintBorder and
   * drawBackground.
   */
  public GameState surface;

  /**
   * Set by the constructor, refresh and setStyle, and cleared by paintBorder (drawBackground
   * clears only the background flag).
   */
  public boolean backgroundDirty, borderDirty;
  
  /**
   * When true, paintVisible skips all mask handling and calls paintBorder directly.
   */
  public boolean borderOnly = false;
	
	/**
	 * x and y are the frame's top-left corner; width and height are the inner area, so the frame
	 * covers (width + 2*inset) by (height + 2*inset); style is a bitmask of FLAG_ values.
	 */
	public int x, y, width, height, style;

  /**
   * inset (9) is the border thickness, small (6) is the offset of the second c1 ring, and
   * defaultRows adds the extra row in drawBackground.
   */
  static final int flatLine = 1, doubleLine = 2, tripleLine = 3,	//type of edge box
		defaultColumns = 2, 
		defaultRows = 1,															//number of separate images for tiling
		minColumns = 1, minRows = 3,
		small = 6,
		inset = 9;																		// size for border

  /**
   * Flags combine with OR; paintBorder applies them in the order HIGHLIGHT, WARNING, DARK,
   * CRITICAL, so later ones override colours, e.g. HIGHLIGHT|WARNING gives c1 yellow and c2 red.
   */
  public static final int FLAG_HIGHLIGHT = 1;
  public static final int FLAG_ALTERNATE = 2;
  public static final int FLAG_WARNING   = 4;
  public static final int FLAG_DARK      = 8;
  public static final int FLAG_CRITICAL  = 16;  

  /**
   * Splits the inner area into stepX by stepY tiles in paintBorder and scales input coordinates in
   * plotPoint and drawSegment.
   */
  int		stepX = 1,
  			stepY = 1;
  
  float zoomX = 1, 
  			zoomY = 1;
  
  public TG app;

  /** The id of the texture loaded, which the message about the panel shows. */
  public String id;

  
  public TexturePanel(TG m, int _x, int _y, int _width, int _height) {

    app = m;
	
    x = _x;
    y = _y;
    width = _width;
    height = _height;
    
    surface = new GameState(app, (int)(width * zoomX), (int)(height * zoomY));
    backgroundDirty = true;
    borderDirty  = true;
  }
  

  /**
   * Tiles the image at panel size over the whole canvas: with canvasWidth 640 and width 200,
   * columns = 1 + 3 = 4, covering 800 pixels so the right edge is filled.
   */
  void drawBackground(Graphics g) {
    
    int xOffsetBkgnd = 0, yOffsetBkgnd = 0;	// this offset can be tweaked    

    int columns = 1 + (BaseCanvas.canvasWidth / width);
    int rows = defaultRows + (BaseCanvas.canvasHeight / height);
 
    if (surface.image != null)
      for (int i = 0; i < columns; i++)
        for (int j = 0; j < rows; j++)
          g.drawImage(surface.image.image, xOffsetBkgnd + i * width, yOffsetBkgnd + j * height, this.width, this.height, null);

    backgroundDirty = false;
  }
  
  
  void paintVisible(Graphics g) {
		MaskRegion mask = app.mask;

		if (backgroundDirty || borderDirty) {

			if (borderOnly) {
				paintBorder(g);
				return;
			}

			if (mask.active) {
				boolean didSomething = false;
				// surface + border intersects
				if (mask.left < x + width + 2 * inset && mask.right > x && mask.top < y + height + 2 * inset && mask.bottom > y) {

					// paintBorder clears both flags, so they are saved and restored after each
					// strip, letting the next strip repaint the same parts.
					boolean bgDirty = backgroundDirty;
					boolean bDirty = borderDirty;

					// paint only the required parts around the mask region
					int top = y;
					// The mask's vertical range is clamped to the frame so the left and right
					// strips span only the band between the top and bottom strips; e.g. y=100,
					// height 100 gives bottom 218, and a mask from 150 to 300 gives a top strip
					// 100..150 and no bottom strip.
					int middleLY = mask.top > y ? mask.top : y;
					int middleHY = mask.bottom < y + height + 2 * inset ? mask.bottom : y + height + 2 * inset;
					int bottom = y + height + 2 * inset;
					// strip above the mask region
					if (mask.top > y) {
						g.setClip(x, top, width + 2 * inset, middleLY - top);
						paintBorder(g);
						backgroundDirty = bgDirty;
						borderDirty = bDirty;
						// The mask is redrawn after each strip so the border never covers it.
						app.renderer.drawMask(g);
					}
					// strip below the mask region
					if (mask.bottom < bottom) {
						g.setClip(x, middleHY, width + 2 * inset, bottom - middleHY);
						paintBorder(g);
						backgroundDirty = bgDirty;
						borderDirty = bDirty;
						app.renderer.drawMask(g);
					}
					// strip left of the mask region
					if (mask.left > x) {
						g.setClip(x, middleLY, mask.left - x, middleHY - middleLY);
						paintBorder(g);
						backgroundDirty = bgDirty;
						borderDirty = bDirty;
						app.renderer.drawMask(g);
					}
					// strip right of the mask region
					if (mask.right < x + width + 2 * inset) {
						g.setClip(mask.right, middleLY, x + width + 2 * inset - mask.right, middleHY - middleLY);
						paintBorder(g);
						app.renderer.drawMask(g);
					}
					didSomething = true;
				}
				// An active mask that misses the frame still gets a full unclipped paint.
				if (!didSomething)
					paintBorder(g);
			} else
				paintBorder(g);
		}
	}

  void paintBorder(Graphics g) {
    // paint background
    if (backgroundDirty) {
      // Each tile is width/stepX by height/stepY using integer division, starting at (x+inset,
      // y+inset).
      if (surface.image != null)
        for (int j = 0; j < stepX; j++)
          for (int jj = 0; jj < stepY; jj++)
            g.drawImage(surface.image.image, x + inset + j * width / stepX, y + inset + jj * height / stepY, width / stepX, height / stepY, null);
      backgroundDirty = false;
    }

    // paint border rectangles
    if (borderDirty) {
      int xx = width + 2 * inset;
      int yy = height + 2 * inset;
    
    
    
      Color c1   = (style & TexturePanel.FLAG_ALTERNATE)==0 
      ? Color.darkGray : Color.darkGray,  
      c2   = (style & TexturePanel.FLAG_ALTERNATE)==0 
      ? Color.gray : Color.lightGray;

      if((style & TexturePanel.FLAG_HIGHLIGHT)!=0) {
        c1 = Color.yellow;
        c2 = (style & TexturePanel.FLAG_ALTERNATE)==0 ? Color.blue : Color.lightGray;
      }

      if((style & TexturePanel.FLAG_WARNING)!=0) {
        c2 = (style & TexturePanel.FLAG_ALTERNATE)==0 ? Color.red : Color.magenta;
      }

      if((style & TexturePanel.FLAG_DARK)!=0) {
        c2 = Color.black;
        c1 = Color.lightGray;
      }

      if((style & TexturePanel.FLAG_CRITICAL)!=0) {
        c2 = Color.red;
        c1 = Color.darkGray;
      }



      // Draws a 2-pixel c1 ring at offset 1, a second c1 ring at offset small, and a 3-pixel c2
      // ring at inset/3, then black outlines.
      g.setColor(c1);
      g.fillRect(x + 1, y + 1, xx - 2, 2);
      g.fillRect(x + 1, y + 1, 2, yy - 2);
      g.fillRect(x + xx - 1 - 2, y + 1, 2, yy - 2);
      g.fillRect(x + 1, y + yy - 1 - 2, xx - 2, 2);
      g.setColor(c1);
      g.fillRect(x + small, y + small, xx - 2 * small, 2);
      g.fillRect(x + small, y + small, 2, yy - 2 * small);
      g.fillRect(x + xx - small - 2, y + small, 2, yy - 2 * small);
      g.fillRect(x + small, y + yy - small - 2, xx - 2 * small, 2);
      g.setColor(c2);
      g.fillRect(x + inset / 3, y + inset / 3, xx - 2 * inset / 3, 3);
      g.fillRect(x + inset / 3, y + inset / 3, 3, yy - 2 * inset / 3);
      g.fillRect(x + xx - inset / 3 - 3, y + inset / 3, 3, yy - 2 * inset / 3);
      g.fillRect(x + inset / 3, y + yy - inset / 3 - 3, xx - 2 * inset / 3, 3);
    
      g.setColor(Color.black);
      // drawRect covers w+1 pixels, so this outlines the pixels just outside the inner area and
      // the next one the outer edge of the frame.
      g.drawRect(x + inset - 1, y + inset - 1, width + 1, height + 1);
      g.drawRect(x, y, width + inset + inset - 1, height + inset + inset - 1);
      borderDirty = false;
    }
  }
  
  /**
   * Input is relative to the frame; with inset 9 and stepX 1, x1 = 9 maps to surface column 0, and
   * the modulo wraps scaled positions back onto the surface.
   */
  void plotPoint(int x1, int y1, int c) {
    // Coordinates include the inset. Points outside the inner area are ignored.
    if (x1 < inset || x1 >= inset + width || y1 < inset || y1 >= inset + height)
      return;

    x1 = stepX * (x1 - inset) % surface.width;
    y1 = stepY * (y1 - inset) % surface.height;
    surface.plot(x1, y1, c);
  }
  
  /**
   * Applies plotPoint's mapping to both endpoints and lets the surface draw the line.
   */
  public void drawSegment(int startX, int startY, int endX, int endY, int color) {
    endX = stepX * (endX - inset) % surface.width;
    endY = stepY * (endY - inset) % surface.height;
    startX = stepX * (startX - inset) % surface.width;
    startY = stepY * (startY - inset) % surface.height;

    surface.drawLine(startX, startY, endX, endY, color);
  }
  
  
  
  // loads a texture definition from textures.zip and redraws the surface
  public void loadTexture(String id) {
    
    // Stored before reading so the panel's message can show the id.
    this.id = id;
    byte[] data = ZipReader.read("textures.zip", "textures/", id);
    surface.cursor.load(data);
    refresh();
  }

  
  /**
   * Re-renders the surface and marks only the background dirty; the border is left as drawn.
   */
  public void refresh() {
    surface.render();
    backgroundDirty = true;
  }
  
  
  /**
   * An unchanged style leaves borderDirty alone, so repeated calls cause no border repaint.
   */
  public void setStyle(int newStyle) {
    if (newStyle != style) {
      style = newStyle;
      borderDirty = true;
    }
  }

  
}
