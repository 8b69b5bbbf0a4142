/*
 * Calls Figure.figureImage directly on synthetic pictures: a white image crossed by a full-width
 * black band. One Host and one Figure, parented to the page's "plain" applet, are opened before
 * all tests and shared by them. The tests check that all-zero maxima return the same image object,
 * that the output keeps its size and has no colour but black and white, where each curve kind
 * moves the band's top edge, and that tiny sizes and extreme maxima do not throw.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Figure の決まり : アプレットが作るのと同じく、ページの上のアプレットを親にして呼ぶ */
class FigureTest {

	/**
	 * Shared by all tests, so they must not depend on each other's order.
	 */
	static Host host;
	static Figure figure;

	@BeforeAll
	static void open() throws Exception {
		host = new Host("rotatemessage0601.html");
		figure = new Figure(host.applet("plain"));
	}

	@AfterAll
	static void close() {
		host.close();
	}

	/** 白地に、行 top..bottom-1 が全幅の黒い帯 */
	private static Image band(int w, int h, int top, int bottom) {
		// The image comes from the applet's createImage, which needs that applet to be on screen.
		Image img = host.applet("plain").createImage(w, h);
		Graphics g = img.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, w, h);
		g.setColor(Color.black);
		g.fillRect(0, top, w, bottom - top);
		return img;
	}

	private static BufferedImage pixels(Image img) {
		// Copied into an ARGB image so getRGB returns comparable opaque values such as 0xff000000.
		BufferedImage b = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_INT_ARGB);
		b.getGraphics().drawImage(img, 0, 0, null);
		return b;
	}

	/** 列 x でいちばん上の黒の行 */
	private static int topInk(BufferedImage img, int x) {
		for (int y = 0; y < img.getHeight(); y++) {
			// Only fully opaque black counts, so any grey pixel is treated as white.
			if (img.getRGB(x, y) == 0xff000000) {
				return y;
			}
		}
		// A result of -1 means the column has no black at all.
		return -1;
	}

	private static BufferedImage top(String kind, int max) {
		// Only the first kind and its maximum vary; the other three maxima are zero, and the
		// band's top edge is row 20 of a 200×100 image.
		return pixels(figure.figureImage(band(200, 100, 20, 80), kind, "sin", "sin", "sin", max, 0, 0, 0));
	}

	@Test
	void allMaximaZeroGiveTheImageUnchanged() {
		Image src = band(50, 30, 10, 20);
		// Checks object identity, not pixel equality.
		assertSame(src, figure.figureImage(src, "sin", "sin", "sin", "sin", 0, 0, 0, 0));
	}

	@Test
	void theResultKeepsTheSizeAndOnlyBlackOnWhite() {
		BufferedImage out = pixels(figure.figureImage(band(123, 45, 5, 40), "sin", "centerstraight", "straight", "sin", 20, -15, 30, 12));
		assertEquals(123, out.getWidth());
		assertEquals(45, out.getHeight());
		for (int y = 0; y < out.getHeight(); y++) {
			for (int x = 0; x < out.getWidth(); x++) {
				int p = out.getRGB(x, y);
				// Any blended edge pixel would fail here, so the warp must copy whole pixels.
				assertTrue(p == 0xff000000 || p == 0xffffffff, Integer.toHexString(p));
			}
		}
	}

	@Test
	void eachKindBendsTheTopEdgeAlongItsCurve() {
		//帯の上端は 20 行目。曲線の高さ 20 の半分まで上下し、辺から遠いほど動きは小さい(20 行目では 8 割)
		BufferedImage sin = top("sin", 20);
		assertEquals(12, topInk(sin, 100), 1);
		assertEquals(28, topInk(sin, 0), 1);
		assertEquals(28, topInk(sin, 199), 1);
		// Half of 20 is 10, and 80% of that at row 20 is 8, so the expected rows are 20 ± 8.
		BufferedImage center = top("centerstraight", 20);
		assertEquals(12, topInk(center, 100), 1);
		assertEquals(20, topInk(center, 50), 1);
		assertEquals(28, topInk(center, 0), 1);
		// The straight kind slopes across the width, from 8 rows down at the left to 8 rows up at
		// the right, with the middle unmoved.
		BufferedImage straight = top("straight", 20);
		assertEquals(28, topInk(straight, 0), 1);
		assertEquals(20, topInk(straight, 100), 1);
		assertEquals(12, topInk(straight, 199), 1);
	}

	@Test
	void oddSizesAndExtremeMaximaDoNotThrow() {
		int[][] sizes = { { 1, 1 }, { 7, 3 }, { 3, 200 } };
		// The integer extremes test that no size or offset computation breaks when a maximum is at
		// the end of the int range.
		int[] maxima = { 1, -1, 10000, -10000, Integer.MAX_VALUE, Integer.MIN_VALUE };
		for (int[] size : sizes) {
			for (int max : maxima) {
				// Each band covers the top half of the image.
				Image out = figure.figureImage(band(size[0], size[1], 0, size[1] / 2), "sin", "straight", "centerstraight", "sin", max, max, max, max);
				assertEquals(size[0], out.getWidth(null));
				assertEquals(size[1], out.getHeight(null));
			}
		}
	}
}
