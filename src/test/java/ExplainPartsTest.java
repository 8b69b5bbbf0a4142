/*
 * Drives the part pages in a real viewer window with the Robot-based Host. It checks that hovering
 * each sender applet shows its explain text in the matching receiver, that clicking asks for the
 * linked page, and that leaving restores the receiver. Graphic receivers are judged by counting
 * drawn pixels, while the text-area receiver is judged by its string. Two further tests check that
 * wrapped reverse text is centred horizontally and that a pen mark placed in a later cell stamps
 * the text only once.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.Applet;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class ExplainPartsTest {

	/** 背景でない画素の数 */
	private static int ink(BufferedImage img) {
		// The bottom-right pixel's colour, with alpha masked off to match Host.count, is taken as
		// the background, and its count is subtracted from the area; e.g. a 100×20 shot with 1900
		// background pixels gives 100.
		return img.getWidth() * img.getHeight() - Host.count(img, img.getRGB(img.getWidth() - 1, img.getHeight() - 1) & 0xffffff);
	}

	/** 送り手それぞれに乗ると受け手にその説明が出て、離れると presettext に戻り、押すと行き先を頼む */
	private static void sendersExplainInEveryReceiver(String page, String target) throws Exception {
		try (Host host = new Host(page)) {
			// Strips the page name from the document base, so each expected request can be built
			// as base + name + ".html " + target.
			String base = host.applet(0).getDocumentBase().toString().replace(page, "");
			TextArea area = Host.all(host.applet("area"), TextArea.class).get(0);
			for (String name : new String[] { "static", "adding", "reverse", "area" }) {
				Applet sender = host.applet("to" + name);
				Applet receiver = host.applet(name);
				String explain = sender.getParameter("explain");
				// Taken before the pointer enters, this is the baseline for both the ink check on
				// hover and the exact-restore check after leaving.
				BufferedImage preset = host.shot(receiver);
				host.move(sender, sender.getWidth() / 2, sender.getHeight() / 2);
				if (name.equals("area")) {
					assertTrue(Host.waitFor(() -> area.getText().equals(explain)), name);
				} else {
					// A drawn receiver has no string to read, so its explanation counts as shown
					// once its ink is more than twice the preset picture's ink.
					assertTrue(Host.waitFor(() -> ink(host.shot(receiver)) > 2 * ink(preset)), name);
				}
				host.clickCenter(sender);
				// The viewer records each request as the URL, one space, then the target frame
				// name.
				assertEquals(base + name + ".html " + target, host.lastDocument());
				// Moves the pointer 5 pixels below the sender's bottom edge so the sender sees the
				// mouse leave.
				host.move(sender, sender.getWidth() / 2, sender.getHeight() + 5);
				if (name.equals("area")) {
					assertTrue(Host.waitFor(() -> area.getText().equals("Text area explanation")), name);
				} else {
					// The restore must be pixel-exact: no pixel may differ from the shot taken
					// before the hover.
					assertTrue(Host.waitFor(() -> Host.differs(preset, host.shot(receiver)) == 0), name);
				}
			}
		}
	}

	@Test
	void link3drectpartsExplainsInEveryReceiverKind() throws Exception {
		sendersExplainInEveryReceiver("link3drectparts0601.html", "_self");
	}

	@Test
	void linkimagepartsExplainsInEveryReceiverKind() throws Exception {
		sendersExplainInEveryReceiver("linkimageparts0601.html", "_blank");
	}

	@Test
	void reversePartCentresTheWrappedLinesInsideTheApplet() throws Exception {
		try (Host host = new Host("link3drectparts0601.html")) {
			Applet sender = host.applet("toreverse");
			Applet receiver = host.applet("reverse");
			host.move(sender, sender.getWidth() / 2, sender.getHeight() / 2);
			// A fixed pause, not a polled condition, gives the reverse part time to draw before
			// measuring.
			Thread.sleep(1500);
			Rectangle box = Host.ink(host.shot(receiver), 0xeeffee);
			int left = box.x, rightMargin = receiver.getWidth() - box.x - box.width;
			// The left margin must be positive and within a tenth of the width of the right
			// margin; e.g. width 200, left 30 and right 40 passes because 10 < 20.
			assertTrue(left > 0 && Math.abs(left - rightMargin) < receiver.getWidth() / 10, left + " " + rightMargin);
		}
	}

	/** ペンの * は 1 つにつき 1 回、その升目 (列, 行) だけずらして押す : 2 行目 2 列目の * だけなら、* 1 つのペンと同じ量の色 */
	@Test
	void aPenMarkOffTheFirstRowAndColumnStampsTheTextOnce() throws Exception {
		try (Host host = new Host("explain0601-pens.html")) {
			for (String name : new String[] { "static", "adding", "reverse" }) {
				Applet one = host.applet(name), cell = host.applet(name + "cell");
				// Both applets must have drawn something before their ink is compared.
				assertTrue(Host.waitFor(() -> ink(host.shot(one)) > 0 && ink(host.shot(cell)) > 0), name);
				int inkOne = ink(host.shot(one)), inkCell = ink(host.shot(cell));
				// A second stamp would roughly double the ink, so the cell pen must stay under 1.1
				// times the single pen.
				assertTrue(inkCell < inkOne * 1.1, name + " " + inkOne + " " + inkCell);
			}
		}
	}
}
