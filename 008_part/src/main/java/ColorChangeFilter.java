/*
 * Swaps one exact RGB color for another in each pixel and keeps alpha unchanged; setting
 * canFilterIndexColorModel lets an indexed image be recolored through its palette entries.
 */
import java.awt.image.ColorModel;
import java.awt.image.RGBImageFilter;

class ColorChangeFilter extends RGBImageFilter {
        ColorModel dcm = ColorModel.getRGBdefault();
        int or = 0;
        int og = 0;
        int ob = 0;
        int nr = 0;
        int ng = 0;
        int nb = 0;

        public ColorChangeFilter(int or, int og, int ob, int nr, int ng, int nb) {
		super();
		canFilterIndexColorModel = true;
		this.or = or;
		this.og = og;
		this.ob = ob;
		this.nr = nr;
		this.ng = ng;
		this.nb = nb;
        }

        @Override
        public int filterRGB(int x, int y, int rgb) {
		int r = dcm.getRed(rgb);
		int g = dcm.getGreen(rgb);
		int b = dcm.getBlue(rgb);
		int a = rgb & 0xFF000000;

		if (r == or && g == og && b == ob) {
			r = nr;
			g = ng;
			b = nb;
		}

		// Repacks as ARGB, so alpha 0xFF with r=255, g=0, b=0 gives 0xFFFF0000.
		return (a & 0xFF000000) | ((r << 16) & 0x00FFFFFF) | ((g << 8) & 0x00FFFFFF) | ((b << 0) & 0x00FFFFFF);
        }
}
