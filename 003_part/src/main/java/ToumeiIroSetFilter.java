/*
 * Makes every pixel whose RGB equals the chosen colour fully transparent and every other pixel
 * fully opaque, dropping the source alpha.
 */
import java.awt.image.ColorModel;
import java.awt.image.RGBImageFilter;

/**
 * imgに設定した透明色をFilterす
 **/
class ToumeiIroSetFilter extends RGBImageFilter {
    ColorModel colorModel = ColorModel.getRGBdefault();
    int tr = 0;
    int tg = 0;
    int tb = 0;
 
    public ToumeiIroSetFilter(int tr, int tg, int tb) {
        // The result ignores x and y, so the filter may be applied to palette entries instead of
        // each pixel.
        canFilterIndexColorModel = true;
        this.tr = tr;
        this.tg = tg;
        this.tb = tb;
    }
 
    public int filterRGB(int x, int y, int rgb) {
		int r;
		int g;
		int b;
		int a;

		r = (colorModel.getRed(rgb) << 16) & 0x00ffffff;
		g = (colorModel.getGreen(rgb) << 8) & 0x00ffffff;
		b = (colorModel.getBlue(rgb) << 0) & 0x00ffffff;
		// For example, with key (255,0,255), 0xFFFF00FF becomes 0x00FF00FF.
		if (tr == colorModel.getRed(rgb) && tg == colorModel.getGreen(rgb)
				&& tb == colorModel.getBlue(rgb)) {
			a = 0x00000000;
		} else {
			a = 0xFF000000;
		}
		return (a | r | g | b);
    }
}
