/*
 * Image filter that makes pixels of one chosen RGB colour fully transparent and swaps an old RGB
 * colour for a new one; each pixel's own alpha is dropped and replaced.
 */
import java.awt.image.ColorModel;
import java.awt.image.RGBImageFilter;

class ColorChangeToumeiIroSetFilter extends RGBImageFilter{
	ColorModel dcm = ColorModel.getRGBdefault();
	int tr=0,tg=0,tb=0;
	int or=0,og=0,ob=0;
	int nr=0,ng=0,nb=0;
	public ColorChangeToumeiIroSetFilter(int ocol, int ogcol, int obcol, int ncol, int ngcol, int nbcol, int toumeicol, int toumeigcol, int toumeibcol){
		canFilterIndexColorModel = true;
		tr=toumeicol;
		tg=toumeigcol;
		tb=toumeibcol;
		or=ocol;
		og=ogcol;
		ob=obcol;
		nr=ncol;
		ng=ngcol;
		nb=nbcol;
	}
	public int filterRGB(int x, int y, int rgb){
		int r,g,b;
		int a=0xff;
		r=dcm.getRed(rgb);
		g=dcm.getGreen(rgb);
		b=dcm.getBlue(rgb);
		// Tested on the pixel's original colour, before the swap below, so a replaced pixel keeps
		// the alpha chosen here.
		if(tr==r && tg==g && tb==b) a=0;//透明化コード
		if(r==or && g==og && b==ob){
			r=nr;
			g=ng;
			b=nb;
		}
		return (a<<24)&0xff000000 | (r<<16)&0x00ffffff | (g<<8)&0x00ffffff | (b<<0)&0x00ffffff;
	}
}
