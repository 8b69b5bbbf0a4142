import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Container;

import org.junit.jupiter.api.Test;

class LinkButtonsTest {

	@Test
	void linkbuttonShowsItsUrlInItsTarget() throws Exception {
		try (Host host = new Host("linkbutton0601.html")) {
			String base = host.viewer.applets.get(0).getDocumentBase().toString().replace("linkbutton0601.html", "");
			host.clickCenter(((Container) host.applet("next").getComponent(0)).getComponent(0));
			assertEquals(base + "next.html _self", host.lastDocument());
			host.clickCenter(((Container) host.applet("away").getComponent(0)).getComponent(0));
			assertEquals("http://example.com/ _blank", host.lastDocument());
		}
	}
}
