/*
 * Image filter that swaps up to two exact RGB colours for new ones and makes every pixel opaque.
 */
import java.awt.image.ColorModel;
import java.awt.image.RGBImageFilter;

class TwoColorChangeFilter extends RGBImageFilter{
	ColorModel dcm = ColorModel.getRGBdefault();
	int or=0,og=0,ob=0;
	int nr=0,ng=0,nb=0;
	int or2=0,og2=0,ob2=0;
	int nr2=0,ng2=0,nb2=0;
	public TwoColorChangeFilter(int orr, int org, int orb, int nrr, int nrg, int nrb, int orr2, int org2, int orb2, int nrr2, int nrg2, int nrb2){
		canFilterIndexColorModel = true;
		or=orr; og=org; ob=orb;
		nr=nrr; ng=nrg; nb=nrb;
		this.or2=orr2; this.og2=org2; this.ob2=orb2;
		this.nr2=nrr2; this.ng2=nrg2; this.nb2=nrb2;
	}
	public int filterRGB(int x, int y, int rgb){
		int r,g,b;
		int a=0xff;
		r=dcm.getRed(rgb);
		g=dcm.getGreen(rgb);
		b=dcm.getBlue(rgb);
		// Because of the else-if, the first pair wins when both old colours are the same, and each
		// pixel changes at most once, so the two colours can trade places.
		if(r==or && g==og&& b==ob){
			r=nr;
			g=ng;
			b=nb;
		}else if(r==or2 && g==og2 && b==ob2){
			r=nr2;
			g=ng2;
			b=nb2;
		}
		return (a<<24)&0xff000000 | (r<<16)&0x00ffffff | (g<<8)&0x00ffffff | (b<<0)&0x00ffffff;
	}
}
