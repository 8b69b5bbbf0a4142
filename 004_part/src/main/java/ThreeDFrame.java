/*
 * Builds a frame image around a source picture by stamping recoloured copies of it at many pixel
 * offsets onto a canvas of the same size. Each copy comes from a ColorChangeToumeiIroSetFilter
 * applied to the source, so one filtered image is made per colour role. An optional shadow pass is
 * drawn first, shifted by offsetx and offsety. The layers are then painted from the outermost
 * index inward, each laying its front colour and then its two back colours, so inner bands
 * overwrite outer ones.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;

class ThreeDFrame {
  /**
   * Supplies createImage for the canvas and the filtered copies, and is the image observer for
   * every size query and draw.
   */
  Applet parent;

  ThreeDFrame(Applet parent) {
    this.parent = parent;
  }

  // Builds a new image filled with the transparent colour and draws recoloured,
  // shifted copies of src around it to form layered frame outlines.
  public Image
    makeFrame(Image src,
	      Color toumeiiro, Color back0, Color front0, Color back1,
	      int offsetx, int offsety,
	      Color[] frontlayer, int[] size, Color[] backlayer1,
	      Color[] backlayer2, int[] offset) {

    // n comes from frontlayer, so size, offset, backlayer1 and backlayer2 need at least n entries.
    // fullsize is the total reach of all bands: offset {1,2} with size {3,1} gives 1+3+2+1 = 7.
    int n = frontlayer.length;
    int fullsize = 0;
    for (int i = 0; i < n; i++)
      fullsize +=  offset[i] + size[i];

    // The canvas matches the source size, so copies stamped at nonzero offsets are clipped at its
    // edges.
    Image org = parent.createImage(src.getWidth(parent), src.getHeight(parent));
    Graphics g = org.getGraphics();
    g.setColor(toumeiiro);
    g.fillRect(0, 0, org.getWidth(parent), org.getHeight(parent));

    // The shadow pass runs only when a shift is given, and it passes back1 to the filter.
    if (offsetx != 0 || offsety != 0) {
      ColorChangeToumeiIroSetFilter cf =
	new ColorChangeToumeiIroSetFilter(front0.getRed(), front0.getGreen(),
					  front0.getBlue(),
					  back1.getRed(), back1.getGreen(),
					  back1.getBlue(),
					  back0.getRed(), back0.getGreen(),
					  back0.getBlue());
      FilteredImageSource fcol = new FilteredImageSource(src.getSource(), cf);
      Image morg = parent.createImage(fcol);
      for (int i = fullsize; i >= 0; i--) {
	// The shift is applied and undone on each step, which keeps the later layer passes unshifted.
	// Each step stamps the square's outline at fullsize and the axes and diagonals at distance i,
	// so with fullsize 7 the copies sweep from 7 down to 0.
	g.translate(offsetx, offsety);
	g.drawImage(morg, -fullsize, -i, parent);
	g.drawImage(morg, -fullsize, i, parent);
	g.drawImage(morg, -i, -fullsize, parent);
	g.drawImage(morg, i, -fullsize, parent);
	g.drawImage(morg, fullsize, -i, parent);
	g.drawImage(morg, fullsize, i, parent);
	g.drawImage(morg, -i, fullsize, parent);
	g.drawImage(morg, i, fullsize, parent);
	g.drawImage(morg, -i, -i, parent);
	g.drawImage(morg, 0, -i, parent);
	g.drawImage(morg, -i, 0, parent);
	g.drawImage(morg, -i, i, parent);
	g.drawImage(morg, i, -i, parent);
	g.drawImage(morg, i, i, parent);
	g.drawImage(morg, 0, i, parent);
	g.drawImage(morg, i, 0, parent);
	g.translate(-offsetx, -offsety);
      }
    }

    // The outermost index goes first, so bands with lower indices are drawn later and cover it.
    // size2 is the outer edge of band i: in the example, i=1 gives 7 and i=0 gives 4.
    for (int i = n-1; i >= 0; i--) {
      int size2 = 0;
      for (int f = 0; f <= i; f++)
	size2 += offset[f] + size[f];

      if (size[i] > 0) {
	ColorChangeToumeiIroSetFilter cf =
	  new ColorChangeToumeiIroSetFilter(front0.getRed(),
					    front0.getGreen(),
					    front0.getBlue(),
					    frontlayer[i].getRed(),
					    frontlayer[i].getGreen(),
					    frontlayer[i].getBlue(),
					    back0.getRed(),
					    back0.getGreen(),
					    back0.getBlue());
	FilteredImageSource fcol =
	  new FilteredImageSource(src.getSource(), cf);
	Image morg = parent.createImage(fcol);

	// Stamps the four sides of the square at distance size2, sweeping f along each side.
	for (int f = size2; f >= 0; f--) {
	  g.drawImage(morg, -size2, -f, parent);
	  g.drawImage(morg, -size2, f, parent);
	  g.drawImage(morg, -f, -size2, parent);
	  g.drawImage(morg, f, -size2, parent);
	  g.drawImage(morg, size2, -f, parent);
	  g.drawImage(morg, size2, f, parent);
	  g.drawImage(morg, -f, size2, parent);
	  g.drawImage(morg, f, size2, parent);
	}

	// Fills the axes and diagonals only across the band's width, from size2-size[i] to size2. For
	// i=0 in the example that runs from 1 to 4.
	for (int f = size2 - size[i]; f <= size2; f++) {
	  g.drawImage(morg, 0, -f, parent);
	  g.drawImage(morg, -f, 0, parent);
	  g.drawImage(morg, 0, f, parent);
	  g.drawImage(morg, f, 0, parent);
	  g.drawImage(morg, -f, -f, parent);
	  g.drawImage(morg, f, f, parent);
	  g.drawImage(morg, f, -f, parent);
	  g.drawImage(morg, -f, f, parent);
	}
      }

      // size2 now marks the inner edge of the front band, where the offset band's outline goes;
      // for i=1, 7 becomes 6.
      size2 -= size[i];

      // Two copies are made: backlayer1 for the left and top sides, and backlayer2 for the right
      // and bottom, giving a two-tone edge.
      if (offset[i] > 0) {
	ColorChangeToumeiIroSetFilter cf1 =
	  new ColorChangeToumeiIroSetFilter(front0.getRed(),
					    front0.getGreen(),
					    front0.getBlue(),
					    backlayer1[i].getRed(),
					    backlayer1[i].getGreen(),
					    backlayer1[i].getBlue(),
					    back0.getRed(),
					    back0.getGreen(),
					    back0.getBlue());
	FilteredImageSource fcol1 =
	  new FilteredImageSource(src.getSource(), cf1);
	Image morg1 = parent.createImage(fcol1);

	ColorChangeToumeiIroSetFilter cf2 =
	  new ColorChangeToumeiIroSetFilter(front0.getRed(),
					    front0.getGreen(),
					    front0.getBlue(),
					    backlayer2[i].getRed(),
					    backlayer2[i].getGreen(),
					    backlayer2[i].getBlue(),
					    back0.getRed(),
					    back0.getGreen(),
					    back0.getBlue());
	FilteredImageSource fcol2 =
	  new FilteredImageSource(src.getSource(), cf2);
	Image morg2 = parent.createImage(fcol2);

	for (int f = size2; f >= 0; f--) {
	  g.drawImage(morg1, -size2, -f, parent);
	  g.drawImage(morg1, -size2, f, parent);
	  g.drawImage(morg1, -f, -size2, parent);
	  g.drawImage(morg1, f, -size2, parent);

	  g.drawImage(morg2, size2, -f, parent);
	  g.drawImage(morg2, size2, f, parent);
	  g.drawImage(morg2, -f, size2, parent);
	  g.drawImage(morg2, f, size2, parent);
	}
	// Within each step, the morg2 stamps come after the morg1 stamps and cover any overlap; two of
	// them are shifted by one pixel.
	for (int f = size2; f >= 0; f--) {
	  g.drawImage(morg1, -f, -f, parent);
	  g.drawImage(morg1, 0, -f, parent);
	  g.drawImage(morg1, -f, 0, parent);
	  g.drawImage(morg1, -f, f, parent);
	  g.drawImage(morg1, f, -f, parent);

	  g.drawImage(morg2, -f+1, f, parent);
	  g.drawImage(morg2, f, -f+1, parent);
	  g.drawImage(morg2, f, f, parent);
	  g.drawImage(morg2, 0, f, parent);
	  g.drawImage(morg2, f, 0, parent);
	}
      }

    }
    
    // The canvas holds every stamp, and src itself is never drawn on.
    return org;
  }  
  
}
