/*
 * Produces a trimmed, stamped copy of an image in three stages, all on off-screen images made by
 * the parent applet. The border stage copies the input and repeatedly paints white over black
 * pixels that touch white, shrinking black areas on all sides, with extra width sideways and
 * downward. The tiling stage stamps that result onto a white canvas: once, as an mw by mh block of
 * shifted copies, or at every black pixel of a small shape mask. The printing stage draws the
 * stamped result once per asterisk in a character pattern, centred on the pattern. If any pixel
 * grab is interrupted, the input image is returned as given.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.image.FilteredImageSource;
import java.awt.image.PixelGrabber;

class Triming {

  /**
   * Creates every off-screen image and is the observer passed to each size query and draw call.
   */
  Applet parent;

  Triming(Applet parent) {
      this.parent = parent;
  }

  /**
   * Returns a new image the size of baseimage; baseimage itself is only read, never drawn on.
   */
  public Image trimingImage(Image baseimage, int bw, int bh, int mw, int mh , String mshape, int msw, int msh, String mcharpattern[]){
  
    // buf1 is the working copy: each border pass grabs a snapshot of it and paints its strokes
    // onto it.
    Image buf1 = parent.createImage(baseimage.getWidth(parent),baseimage.getHeight(parent));
    Graphics buf1d = buf1.getGraphics();
    buf1d.drawImage(baseimage,0,0,parent);
  
  // border  

    if(bw > 0 || bh > 0){

      // Splits the border into a part applied on all sides and a remainder per axis; bw=6, bh=2
      // gives common=1, bwa=5, bha=1.
      int common = Math.min(bw/2, bh/2);

      int bwa = bw - common;
      int bha = bh - common;

      int bcid = 0;
      int bb = 0;
      // Every border stroke is white, the same color a neighbour must have to trigger one.
      int red = 255;
      int green = 255;
      int blue = 255;
      int rr = red;
      
      if(common > 0){

      // Each pass erodes black areas by one pixel where they touch white, so common passes remove
      // about common pixels from every edge.
      for(int bc=0; bc < common; bc++){

      // snapshot of the current pixels

      Image buf = parent.createImage(baseimage.getWidth(parent),baseimage.getHeight(parent));
      Graphics buffer = buf.getGraphics();
      int buffer_pix[] = new int[baseimage.getWidth(parent)*baseimage.getHeight(parent)];
      // The grab reads a copy made before this pass paints anything, so strokes from this pass
      // never trigger more strokes within it.
      PixelGrabber buffer_pg = new PixelGrabber(buf,0,0,baseimage.getWidth(parent),baseimage.getHeight(parent),buffer_pix,0,baseimage.getWidth(parent));
      
      buffer.drawImage(buf1,0,0,parent);
      
      try{ buffer_pg.grabPixels();}
      catch(InterruptedException e){
        return baseimage;
      }

        for(int bi=0; bi < baseimage.getHeight(parent); bi++){

          // Stops one column short so the right neighbour index stays inside the row.
          for(int bj=0; bj < baseimage.getWidth(parent)-1; bj++){  // left to right & right to left
          
            bcid = buffer_pix[bi*baseimage.getWidth(parent)+bj];
            bb = buffer_pix[bi*baseimage.getWidth(parent)+bj+1];

            // In the default ARGB model that PixelGrabber fills, -16777216 is opaque black and -1
            // opaque white; a black pixel with a white right neighbour is whitened along with the
            // pixels above and below it.
            if(bcid==-16777216){
              if(bb==-1){
                buf1d.setColor(new Color(red, green, blue));
                buf1d.drawLine(bj,bi,bj,bi);
                buf1d.drawLine(bj,bi+1,bj,bi-1);
              }
            }
            else continue;

          } // left to right & right to left

          // Mirror scan: a black pixel with a white left neighbour is whitened the same way.
          for(int bgbj=baseimage.getWidth(parent)-1; bgbj > 0; bgbj--){  // right to left & left to right
          
            bcid = buffer_pix[bi*baseimage.getWidth(parent)+bgbj];
            bb = buffer_pix[bi*baseimage.getWidth(parent)+bgbj-1];

            if(bcid==-16777216){
              if(bb==-1){
                buf1d.setColor(new Color(red, green, blue));
                buf1d.drawLine(bgbj,bi,bgbj,bi);
                buf1d.drawLine(bgbj,bi+1,bgbj,bi-1);
              }
            }
            else continue;

          }// right to left & left to right

        }
          
        for(int bj=0; bj < baseimage.getWidth(parent); bj++){
          
          // Starts at the second-to-last row so bi+1 stays in range; a black pixel with white
          // below is whitened with its left and right neighbours.
          for(int bi=baseimage.getHeight(parent)-2; bi > 0; bi--){     // bottom to top & top to bottom

            bcid = buffer_pix[bi*baseimage.getWidth(parent)+bj];
            bb = buffer_pix[(bi+1)*baseimage.getWidth(parent)+bj];

            if(bcid==-16777216){
              if(bb==-1){
                buf1d.setColor(new Color(red, green, blue));
                buf1d.drawLine(bj,bi,bj,bi);
                buf1d.drawLine(bj+1,bi,bj-1,bi);
              }
            }
            else continue;

          }  // bottom to top & top to bottom

          // Mirror scan from row 1, testing the pixel above, so top edges shrink too.
          for(int bgbi=1; bgbi < baseimage.getHeight(parent)-1; bgbi++){     //top to bottom & bottom to top

            bcid = buffer_pix[bgbi*baseimage.getWidth(parent)+bj];
            bb = buffer_pix[(bgbi-1)*baseimage.getWidth(parent)+bj];

            if(bcid==-16777216){
              if(bb==-1){
                buf1d.setColor(new Color(red, green, blue));
                buf1d.drawLine(bj,bgbi,bj,bgbi);
                buf1d.drawLine(bj+1,bgbi,bj-1,bgbi);
              }
            }
            else continue;

          } // top to bottom & bottom to top
          
        }

      } 
      
      }

      // Extra horizontal erosion: from each black pixel with white on its right, a white line runs
      // bwa pixels leftward, covering bwa+1 pixels.
      if(bwa > 0){

        Image buf = parent.createImage(baseimage.getWidth(parent),baseimage.getHeight(parent));
        Graphics buffer = buf.getGraphics();
        int buffer_pix[] = new int[baseimage.getWidth(parent)*baseimage.getHeight(parent)];
        PixelGrabber buffer_pg = new PixelGrabber(buf,0,0,baseimage.getWidth(parent),baseimage.getHeight(parent),buffer_pix,0,baseimage.getWidth(parent));
        
        buffer.drawImage(buf1,0,0,parent);
        
        try{ buffer_pg.grabPixels();}
        catch(InterruptedException e){
          return baseimage;
        }

        for(int bi=0; bi<baseimage.getHeight(parent); bi++){
          for(int bj=0; bj<baseimage.getWidth(parent)-1; bj++){

            // rr held the red value but is reused here as the right neighbour's pixel.
            rr = buffer_pix[bi*baseimage.getWidth(parent)+bj+1];

            if(buffer_pix[bi*baseimage.getWidth(parent)+bj]==-16777216
               && rr==-1){
              buf1d.setColor(new Color(red, green, blue));
              buf1d.drawLine(bj,bi,bj-bwa,bi);
            }
            else continue;
            
          }
        }
        
      }

      // Reads a fresh snapshot that already holds the horizontal lines; from each black pixel with
      // white above, a white line runs bha pixels down.
      if(bha > 0){

        Image buf = parent.createImage(baseimage.getWidth(parent),baseimage.getHeight(parent));
        Graphics buffer = buf.getGraphics();
        int buffer_pix[] = new int[baseimage.getWidth(parent)*baseimage.getHeight(parent)];
        PixelGrabber buffer_pg = new PixelGrabber(buf,0,0,baseimage.getWidth(parent),baseimage.getHeight(parent),buffer_pix,0,baseimage.getWidth(parent));
        
        buffer.drawImage(buf1,0,0,parent);
        
        try{ buffer_pg.grabPixels();}
        catch(InterruptedException e){
          return baseimage;
        }

        for(int bj=0; bj<baseimage.getWidth(parent); bj++){
          for(int bi=baseimage.getHeight(parent)-1; bi>0; bi--){

            bb = buffer_pix[(bi-1)*baseimage.getWidth(parent)+bj];

            if(buffer_pix[bi*baseimage.getWidth(parent)+bj]==-16777216
               && bb==-1){
              buf1d.setColor(new Color(red, green, blue));
              buf1d.drawLine(bj,bi,bj,bi+bha);
            }
            else continue;
            
          }
        }
        
      }
      
    }

  // tiling
  
  Image buf2 = parent.createImage( baseimage.getWidth(parent),baseimage.getHeight(parent));
  Graphics buffer2 = buf2.getGraphics();
  buffer2.setColor(new Color(255, 255, 255));
  buffer2.fillRect(0,0,baseimage.getWidth(parent),baseimage.getHeight(parent));
  
  // buf3, the eroded image passed through ToumeiIroSetFilter built with white's components, is
  // what every stamp draws.
  ToumeiIroSetFilter trimfilter1 = new ToumeiIroSetFilter(255,255,255);
  FilteredImageSource fi1 = new FilteredImageSource(buf1.getSource(),trimfilter1);
  Image buf3 = parent.createImage(fi1);
      
  // A mask no larger than one pixel each way means a single stamp at the origin.
  if(msw <= 1 && msh <= 1){

    if(mw <= 1 && mh <= 1){
      buffer2.drawImage(buf3,0,0,parent);
    }
    else{
            
      // mw by mh copies centred on the stamp point: mw=3 gives x offsets -1 to 1, mw=4 gives -2 to
      // 1.
      for(int mmi=0; mmi < mw; mmi++){

        for(int mmj=0; mmj < mh; mmj++){

          buffer2.drawImage(buf3,mmi-mw/2,mmj-mh/2,parent);

        }

      }
    }
  }
  
  else{

    // The mask is drawn black on white, then grabbed so its black pixels choose the stamp points.
    Image buffer3 = parent.createImage(msw,msh);
    Graphics bb3 = buffer3.getGraphics();
    int bufimg[] = new int[msw * msh];
    PixelGrabber pg = new PixelGrabber(buffer3, 0,0, msw, msh,bufimg,0,msw);
    
    bb3.setColor(new Color(255, 255, 255));
    bb3.fillRect( 0, 0, msw, msh);
    bb3.setColor(new Color(0, 0, 0));        
      
  // Names match ignoring case; an unmatched name leaves the mask all white, so nothing is stamped
  // and buf2 stays white.
  if(mshape.equalsIgnoreCase("round")) {
		bb3.fillOval( 0,0, msw, msh);
  }
  else if(mshape.equalsIgnoreCase("hishigata")){
    Polygon pg1 = new Polygon();
    pg1.addPoint(msw/2, 0);
    pg1.addPoint(0, msh/2);
    pg1.addPoint(msw/2,msh);
    pg1.addPoint(msw, msh/2);
    bb3.fillPolygon(pg1);
  }
  else if(mshape.equalsIgnoreCase("runaname")){
  	// runaname is the diagonal from bottom-left to top-right, rdnaname the other diagonal.
  	bb3.drawLine( 0, msh, msw, 0);
  }
  else if(mshape.equalsIgnoreCase("rdnaname")){
  	bb3.drawLine( 0, 0, msw, msh);
  }
  else if(mshape.equalsIgnoreCase("upround")){
    // An oval twice the mask height, clipped to the mask, shows only its upper half; downround
    // shifts it up by msh to show the lower half.
    bb3.fillOval( 0,0, msw, 2*msh);
  }
  else if(mshape.equalsIgnoreCase("downround")){
    bb3.fillOval( 0,-msh, msw, 2*msh);
  }
  else if(mshape.equalsIgnoreCase("uptriangle")){
    Polygon uptri = new Polygon();
    uptri.addPoint(msw/2, 0);
    uptri.addPoint(0, msh);
    uptri.addPoint(msw,msh);
    bb3.fillPolygon(uptri);
  }
  else if(mshape.equalsIgnoreCase("downtriangle")){
    Polygon downtri = new Polygon();
    downtri.addPoint(msw/2, msh);
    downtri.addPoint(0, 0);
    downtri.addPoint(msw,0);
    bb3.fillPolygon(downtri);
  }
  
  try{
    pg.grabPixels();
  }
  catch(InterruptedException ie){
    return baseimage;
  }
	for(int i=0; i<msw; i++){
  	for(int j=0; j<msh; j++){
    	// Only black mask pixels stamp; the translate below centres the mask on the origin, so
    	// with msw=5 column 0 stamps 2 pixels left.
    	if(bufimg[j*msw+i] != -16777216) continue;

// stamp the image at each mask pixel
      buffer2.translate(i-msw/2,j-msh/2);

      if(mw <= 1 && mh <= 1){
        buffer2.drawImage(buf3,0,0,parent);
      }
      else{
            
        for(int mmi=0; mmi < mw; mmi++){

          for(int mmj=0; mmj < mh; mmj++){

            buffer2.drawImage(buf3,mmi-mw/2,mmj-mh/2,parent);

          }

        }
      }
      
      
      // Undoes the translate; without it the offsets of successive stamps would accumulate.
      buffer2.translate(-i+msw/2,-j+msh/2);

		}
	}
  
  }
 
  ToumeiIroSetFilter trimfilter = new ToumeiIroSetFilter(255,255,255);
  FilteredImageSource fi = new FilteredImageSource(buf2.getSource(),trimfilter);
  Image trimimg = parent.createImage(fi);
      
  //printout
      
  Image buffertrim = parent.createImage(baseimage.getWidth(parent ), baseimage.getHeight(parent));
  // The output starts white and has the size of baseimage.
  Graphics buffertrimbb = buffertrim.getGraphics();
  buffertrimbb.setColor(Color.white);
  buffertrimbb.fillRect(0,0,baseimage.getWidth(parent ),baseimage.getHeight(parent));
  
// string printing     

  int yc = 0;
  // yc becomes the longest row's length; an empty pattern leaves it 0 and the result all white.
  for(int di=0;di<mcharpattern.length;di++){
    if(yc < mcharpattern[di].length())
      yc=mcharpattern[di].length();
  }

  // Centres the pattern on the origin: a longest row of 7 and 3 rows put the first copy at (-3,
  // -1).
  buffertrimbb.translate(-yc/2,-mcharpattern.length/2);

  for(int dy=0;dy<mcharpattern.length;dy++){
    for(int dx=0;dx<mcharpattern[dy].length();dx++){
      // Each asterisk draws one copy shifted one pixel per column and per row.
      if(mcharpattern[dy].substring(dx,dx+1).equalsIgnoreCase("*")){
        buffertrimbb.drawImage(trimimg,dx,dy,parent);
      }
      else continue;
    }
  }
  
  buffertrimbb.translate(yc/2,mcharpattern.length/2);

      return buffertrim;

}
}
