/*
 * Warps an image as if wrapped around a cylinder, across its width, its height or both.
 * threedRoundImage picks the passes from the two angles. Each pass cuts the source into strips
 * about 15 pixels thick and redraws every strip into an off-screen image from the parent applet,
 * with strip edges set by projecting points on a circular arc. When both angles apply, the height
 * pass works on the width pass's output.
 */
import java.applet.Applet;
import java.awt.Graphics;
import java.awt.Image;

class ThreedRound {

  Applet parent;

  ThreedRound(Applet parent) {
      this.parent = parent;
  }

  public Image threedRoundImage(Image image, double w, double h){
    Image roundimage;
    
    Image buf = parent.createImage(image.getWidth(parent),image.getHeight(parent));
        
    // An angle under PI/10 (about 0.314 radians) switches its pass off; with both under it, the
    // input image itself is returned.
    if(w >= Math.PI/10 && h >= Math.PI/10){
      buf = parent.createImage(image.getWidth(parent),image.getHeight(parent));
      roundimage = roundHImage(roundWImage(image, w),  h);
    }
    else if(w >= Math.PI/10 && h < Math.PI/10){
      roundimage = roundWImage(image, w);
    }
    else if(w < Math.PI/10 && h >= Math.PI/10){
      roundimage = roundHImage(image, h);
    }
    else{
      roundimage = image;
    }
    return roundimage; 
  }
  
  private Image roundWImage(Image image, double roundw){
    Image buf = parent.createImage(image.getWidth(parent),image.getHeight(parent));
    Graphics buffer = buf.getGraphics();		

    // left edge of the next strip
    double px = 0;
    double x = 0;
    double y = 0;
    
    double w = image.getWidth(parent);
    double wh = image.getHeight(parent);
    
    // Radius of the arc whose chord under angle roundw equals the width, e.g. width 300 and roundw
    // PI/2 give r = 150/sin(PI/4) ≈ 212.1.
    double r = w/2/Math.sin(roundw/2);
    double rx = 0;
        
    int pixelquantity = image.getWidth(parent)/15;
    
    // Left half, with px carrying the previous edge so strips abut. Width 300, height 200, roundw
    // PI/2: 20 strips of 15 pixels; xi=1 gives rx ≈ 0.864, y ≈ 161.3 and x ≈ 12.3*0.877 ≈ 10.8, so
    // source columns 0-15 land in 0-10; xi=10 reaches rx = PI/2 and x = 150.
    for(int xi=1;xi<=pixelquantity/2;xi++){
      rx = (Math.PI/2-roundw/2+roundw/pixelquantity*xi);
      y = r*Math.sin(rx);
      x = (w/2-r*Math.cos(rx))*((wh+y)/(wh+r));
      buffer.drawImage(image,(int)px,0,(int)x,image.getHeight(parent),image.getWidth(parent)/pixelquantity*(xi-1),0,image.getWidth(parent)/pixelquantity*xi,image.getHeight(parent),parent);
      px = x;
    }
    // Mirror of the left half around w: at xi = pixelquantity, r*cos(rx) is -w/2, so x equals w.
    for(int xi=pixelquantity/2+1;xi<=pixelquantity;xi++){
      rx = (Math.PI/2-roundw/2+roundw/pixelquantity*xi);
      y = r*Math.sin(rx);
      x = w-(w/2 + r*Math.cos(rx))*((wh+y)/(wh+r));
      buffer.drawImage(image,(int)px,0,(int)x,image.getHeight(parent),image.getWidth(parent)/pixelquantity*(xi-1),0,image.getWidth(parent)/pixelquantity*xi,image.getHeight(parent),parent);     
      px = x;
    }
    return buf;
  }

  private Image roundHImage(Image image, double roundh){
    Image buf = parent.createImage(image.getWidth(parent),image.getHeight(parent));
    Graphics buffer = buf.getGraphics();		

    // top edge of the next strip
    double px = 0;
    double x = 0;
    double y = 0;
    
    // Same projection on its side: w holds the height, x and px are vertical positions, and the
    // scale is (r+y)/(2r).
    double w = image.getHeight(parent);
    
    double r = w/2/Math.sin(roundh/2);
    double rx = 0;
        
    int pixelquantity = image.getHeight(parent)/15;
    
    for(int ri=1; ri<=pixelquantity/2; ri++){
      rx = (Math.PI/2-roundh/2+roundh/pixelquantity*ri);
      y = r*Math.sin(rx);
      x = (w/2-r*Math.cos(rx))*((r+y)/(2*r));
      buffer.drawImage(image,0,(int)px,image.getWidth(parent),(int)x,0,image.getHeight(parent)/pixelquantity*(ri-1),image.getWidth(parent),image.getHeight(parent)/pixelquantity*ri,parent);
      px = x;
    }
    for(int ri=pixelquantity/2+1; ri<=pixelquantity; ri++){
      rx = (Math.PI/2-roundh/2+roundh/pixelquantity*ri);
      y = r*Math.sin(rx);
      x = w-(w/2+r*Math.cos(rx))*((r+y)/(2*r));
      buffer.drawImage(image,0,(int)px,image.getWidth(parent),(int)x,0,image.getHeight(parent)/pixelquantity*(ri-1),image.getWidth(parent),image.getHeight(parent)/pixelquantity*ri,parent);      
      px = x;
    }
    return buf;
  }
}
