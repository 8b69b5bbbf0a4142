/*
 * Hovers over and clicks link applets on their pages, then reads the viewer's recorded status
 * messages and document requests. Expected requests are built from the page's folder plus the
 * linked file, a space and the target name. Random-link applets pass when the request matches any
 * of their three configured addresses. hoverAndClick is the shared path: capture the applet,
 * hover, wait for its status and a visible change, click, and wait for a new request.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class LinkButtonsTest {

	/** ページのフォルダ */
	private static String base(Host host) {
		String page = host.applet(0).getDocumentBase().toString();
		// Keeps everything up to and including the last slash; e.g. ".../pages/x.html" becomes
		// ".../pages/".
		return page.substring(0, page.lastIndexOf('/') + 1);
	}

	/** url1..3 の行き先 */
	private static List<String> randomUrls(Host host, String target) {
		// The first two entries are relative, so they are joined to the page folder; the third is
		// absolute and is used as given.
		return Arrays.asList(base(host) + "page1.html " + target, base(host) + "page2.html " + target,
				"http://example.com/page3.html " + target);
	}

	/** 上に乗るとステータスが出て絵が変わり、押すと行き先を頼む。頼んだ文書を返す */
	private static String hoverAndClick(Host host, Applet applet, String status) throws Exception {
		BufferedImage before = host.shot(applet);
		host.move(applet, applet.getWidth() / 2, applet.getHeight() / 2);
		// Passing a null status skips the status check, for applets that show none.
		if (status != null) {
			assertTrue(Host.waitFor(() -> host.viewer.statuses.contains(status)), status);
		}
		assertTrue(Host.waitFor(() -> Host.differs(before, host.shot(applet)) > 0), "hover changes the drawing");
		// The count is taken before the click, so only a request made after it satisfies the wait.
		int n = host.viewer.documents.size();
		host.clickCenter(applet);
		assertTrue(Host.waitFor(() -> host.viewer.documents.size() > n));
		// Clearing the statuses stops the next hover's check from being satisfied by an old
		// message.
		host.viewer.statuses.clear();
		return host.lastDocument();
	}

	@Test
	void linkbuttonShowsItsUrlInItsTarget() throws Exception {
		try (Host host = new Host("linkbutton0601.html")) {
			// The button sits inside the applet's first child container.
			host.clickCenter(((Container) host.applet("next").getComponent(0)).getComponent(0));
			assertEquals(base(host) + "next.html _self", host.lastDocument());
			host.clickCenter(((Container) host.applet("away").getComponent(0)).getComponent(0));
			assertEquals("http://example.com/ _blank", host.lastDocument());
		}
	}

	@Test
	void linkbuttonrandomGoesToOneOfItsUrls() throws Exception {
		try (Host host = new Host("linkbuttonrandom0601.html")) {
			host.clickCenter(Host.all(host.applet("random"), Button.class).get(0));
			assertTrue(randomUrls(host, "_blank").contains(host.lastDocument()));
		}
	}

	@Test
	void linkchoiceGoesToTheChosenItemAndNowhereFromTheBlankEntry() throws Exception {
		try (Host host = new Host("linkchoice0601.html")) {
			Choice choice = Host.all(host.applet("choice"), Choice.class).get(0);
			Button go = Host.all(host.applet("choice"), Button.class).get(0);
			host.clickCenter(go);
			// A short fixed wait shows that no request follows from the initial blank entry.
			Thread.sleep(300);
			assertTrue(host.viewer.documents.isEmpty(), "the blank entry goes nowhere");
			host.clickCenter(choice);
			// After the click opens the list, two Down presses and Enter move the selection from
			// index 0 to index 2.
			host.robot.keyPress(KeyEvent.VK_DOWN);
			host.robot.keyRelease(KeyEvent.VK_DOWN);
			host.robot.keyPress(KeyEvent.VK_DOWN);
			host.robot.keyRelease(KeyEvent.VK_DOWN);
			host.robot.keyPress(KeyEvent.VK_ENTER);
			host.robot.keyRelease(KeyEvent.VK_ENTER);
			assertTrue(Host.waitFor(() -> choice.getSelectedIndex() == 2));
			host.clickCenter(go);
			assertEquals(base(host) + "page2.html _self", host.lastDocument());
		}
	}

	@Test
	void linkfillFillsItsShapeOnHoverAndGoesToItsUrl() throws Exception {
		try (Host host = new Host("linkfill0601.html")) {
			for (String name : new String[] { "rect", "round", "oval", "tri" }) {
				assertEquals(base(host) + name + ".html _self", hoverAndClick(host, host.applet(name), "Go to " + name + " page"));
			}
		}
	}

	@Test
	void linkimageShowsTheEnterImageOnHoverAndGoes() throws Exception {
		try (Host host = new Host("linkimage0601.html")) {
			Applet image = host.applet("image");
			// Waits until the normal image has loaded and covers more than 1000 pixels of its
			// colour.
			assertTrue(Host.waitFor(() -> Host.count(host.shot(image), 0x3366cc) > 1000), "normal image");
			assertEquals(base(host) + "imgpage.html _blank", hoverAndClick(host, image, "Image link"));
			// While the pointer is still over the applet, the enter image's colour must cover more
			// than 1000 pixels.
			assertTrue(Host.count(host.shot(image), 0x33cc66) > 1000, "enter image");
		}
	}

	@Test
	void linkmovetitleMovesOnHoverAndGoes() throws Exception {
		try (Host host = new Host("linkmovetitle0601.html")) {
			for (String name : new String[] { "updown", "rightleft", "vibrate", "wave" }) {
				assertEquals(base(host) + name + ".html _self", hoverAndClick(host, host.applet(name), "Moving " + name));
			}
			//マウスの上にないものが描くたびに消したりしない : 上にある updown の文字が出たまま
			Applet updown = host.applet("updown");
			host.move(updown, updown.getWidth() / 2, updown.getHeight() / 2);
			int seen = 0;
			// Samples the status 40 times at 50 ms, about two seconds, and allows at most four
			// samples without the hovered applet's text.
			for (int i = 0; i < 40; i++) {
				Thread.sleep(50);
				if ("Moving updown".equals(host.viewer.status.getText())) seen++;
			}
			assertTrue(seen >= 36, seen + " of 40");
		}
	}

	@Test
	void pushbuttonrandomGoesToOneOfItsUrls() throws Exception {
		try (Host host = new Host("pushbuttonrandom0601.html")) {
			assertTrue(randomUrls(host, "_blank").contains(hoverAndClick(host, host.applet("push"), null)));
		}
	}

	@Test
	void pushbuttonsecurityGoesOnlyOnceTheDoorsAreOpen() throws Exception {
		try (Host host = new Host("pushbuttonsecurity0601.html")) {
			for (String name : new String[] { "rightleft2door", "updown2door" }) {
				Applet door = host.applet(name);
				BufferedImage closed = host.shot(door);
				host.clickCenter(door);
				// Clicks while the doors are still closing must not request anything.
				Thread.sleep(200);
				assertTrue(host.viewer.documents.isEmpty(), "a click on the closing doors does nothing");
				assertTrue(Host.waitFor(() -> Host.differs(closed, host.shot(door)) > 0), "the doors open");
				// Gives the doors time to finish opening before the click that should go through.
				Thread.sleep(1500);
				host.clickCenter(door);
				assertEquals(base(host) + name + ".html _self", host.lastDocument());
				// Cleared so the next door's "nothing requested" check starts from an empty list.
				host.viewer.documents.clear();
				// A point outside the applet's top-left corner, so the pointer leaves before the
				// next door is tried.
				host.move(door, -5, -5);
			}
		}
	}

	@Test
	void linkframerandomDrawsItsFrameAndGoesToOneOfItsUrls() throws Exception {
		try (Host host = new Host("linkframerandom0601.html")) {
			for (String name : new String[] { "rect", "roundrect", "oval" }) {
				assertTrue(randomUrls(host, "_blank").contains(hoverAndClick(host, host.applet(name), "Jump to a random page")));
			}
		}
	}

	@Test
	void link3drectrandomDrawsItsRectangleAndGoesToOneOfItsUrls() throws Exception {
		try (Host host = new Host("link3drectrandom0601.html")) {
			for (String name : new String[] { "3drect", "fill3drect" }) {
				assertTrue(randomUrls(host, "_blank").contains(hoverAndClick(host, host.applet(name), "Jump at random")));
			}
		}
	}

	@Test
	void link3dtitlerandomBevelsTheTitleAndGoesToOneOfItsUrls() throws Exception {
		try (Host host = new Host("link3dtitlerandom0601.html")) {
			assertTrue(randomUrls(host, "_blank").contains(hoverAndClick(host, host.applet("title"), "Random 3D title link")));
		}
	}

	@Test
	void anHttpsAddressIsNotJoinedToThePageFolder() throws Exception {
		try (Host host = new Host("links0601-https.html")) {
			host.clickCenter(((Container) host.applet("button").getComponent(0)).getComponent(0));
			// An absolute https address must be requested unchanged rather than joined to the page
			// folder.
			assertEquals("https://example.com/ _blank", host.lastDocument());
			assertEquals("https://example.com/fill.html _self", hoverAndClick(host, host.applet("fill"), "Go to fill page"));
		}
	}
}
