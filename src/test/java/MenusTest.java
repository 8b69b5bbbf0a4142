/*
 * Hovers over the News item of select-menu applets, checks that both the explanation area and the
 * item itself are redrawn, then clicks and checks the requested URL and target. The helper differs
 * compares only a horizontal band of rows, so that each area is judged on its own. A separate test
 * checks that an unknown label type prints an error and draws exactly like the square type.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.Applet;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class MenusTest {

	/** 絵の帯 y0..y1 で違う画素の数 */
	private static int differs(BufferedImage a, BufferedImage b, int y0, int y1) {
		// Compares rows y0 to y1-1 only; both images must be at least y1 rows high.
		return Host.differs(a.getSubimage(0, y0, a.getWidth(), y1 - y0), b.getSubimage(0, y0, b.getWidth(), y1 - y0));
	}

	/** 項目 News に乗ると説明と項目の絵が変わり、押すとその URL とターゲットを頼む */
	private static BufferedImage hoverAndClickNews(Host host, Applet menu, int newsY, int explainY, String target) throws Exception {
		// Removes everything after the last slash, leaving the page folder.
		String base = menu.getDocumentBase().toString().replaceAll("[^/]*$", "");
		BufferedImage idle = host.shot(menu);
		// Hovers 60 pixels in from the left, on the item row supplied for each page.
		host.move(menu, 60, newsY);
		// The explanation counts as shown once anything changes in the 30 rows starting at
		// explainY.
		assertTrue(Host.waitFor(() -> differs(idle, host.shot(menu), explainY, explainY + 30) > 0), "explanation shown");
		// The item counts as drawn selected once anything changes within 10 rows above or below
		// it.
		assertTrue(differs(idle, host.shot(menu), newsY - 10, newsY + 10) > 0, "item drawn selected");
		host.click(menu, 60, newsY);
		assertEquals(base + "news.html " + target, host.lastDocument());
		// Cleared so the next call's lastDocument waits for a fresh request.
		host.viewer.documents.clear();
		return idle;
	}

	@Test
	void selectmenuExplainsTheHoveredItemGoesToItsUrlAndRedrawsItOnItsFrame() throws Exception {
		try (Host host = new Host("selectmenu0601.html")) {
			for (String name : new String[] { "framed", "plain" }) {
				Applet menu = host.applet(name);
				// Rows 0 to 169 after the click must match the idle picture, so the pressed item
				// is drawn back where it stood.
				BufferedImage idle = hoverAndClickNews(host, menu, 80, 180, "_self");
				//押した後(UP)の項目は、選ばれていないときと同じ位置に描かれる
				assertEquals(0, differs(idle, host.shot(menu), 0, 170), name);
			}
		}
	}

	@Test
	void selectmenulabelDrawsEveryLabelTypeAndGoes() throws Exception {
		String[][] types = { { "square", "_self" }, { "roundsquare", "_blank" }, { "3dsquare", "_parent" },
				{ "3dsquare2", "_top" }, { "round", "main" }, { "oval", "_self" } };
		try (Host host = new Host("selectmenulabel0601.html")) {
			for (String[] type : types) {
				hoverAndClickNews(host, host.applet(type[0]), 61, 125, type[1]);
			}
		}
	}

	@Test
	void selectmenulabelReportsAnUnknownLabelTypeAndDrawsSquares() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is captured as UTF-8 so the Japanese error message can be matched.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try (Host host = new Host("selectmenulabel0601-unknown.html")) {
			// Restored as soon as the page has loaded, so later output is not captured; the
			// finally block covers failures.
			System.setOut(out);
			assertTrue(printed.toString("UTF-8").contains("label[square,roundsquare,3dsquare,3dsquare2,round,oval] パラメータが不正です。"));
			// The two applets must match pixel for pixel, which also needs them to be the same
			// size.
			assertEquals(0, Host.differs(host.shot(host.applet("square")), host.shot(host.applet("unknown"))));
		} finally {
			System.setOut(out);
		}
	}
}
