/*
 * Checks status-bar applets by the exact order of messages the viewer recorded, and ID-check
 * applets by typing into their fields and reading the name of the page they request. statuses
 * opens a page, waits for n messages and copies the first n before the window closes. checkLogins
 * runs one correct login and three failing ones through whichever fields and button it is given.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.TextField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class StatusAndIdTest {

	/** ステータスバーに出た最初の n 個 */
	private static List<String> statuses(String page, int n) throws Exception {
		try (Host host = new Host(page)) {
			// The result of the wait is not checked; if fewer than n messages arrive, subList
			// throws and the test fails.
			Host.waitFor(() -> host.viewer.statuses.size() >= n);
			// Copied because the viewer's list keeps growing until the window closes.
			return new ArrayList<String>(host.viewer.statuses.subList(0, n));
		}
	}

	@Test
	void addingstatusTypesEachMessageThenBlanks() throws Exception {
		// One character is added per message, with a blank after each full message.
		assertEquals(Arrays.asList("H", "He", "Hel", "Hell", "Hello", "Hello ", "Hello w", "Hello wo", "Hello wor",
				"Hello worl", "Hello world", "", "よ", "よう", "ようこ", "ようこそ", ""), statuses("addingstatus0601.html", 17));
	}

	@Test
	void blinkstatusBlinksEveryMessageBlinkcountTimesInPageOrder() throws Exception {
		List<String> seen = statuses("blinkstatus0601.html", 20);
		List<String> expected = new ArrayList<String>();
		for (String m : new String[] { "First message", "Second message", "三番目のメッセージ", "First message" }) {
			// Each message is paired with a preceding blank three times, and the list is cut at
			// 20, so after three messages (18 entries) the first message appears once more.
			for (int i = 0; i < 3 && expected.size() < 20; i++) {
				expected.add("");
				expected.add(m);
			}
		}
		assertEquals(expected.subList(0, 20), seen);
	}

	@Test
	void movestatusDropsTheFirstCharacterEachTick() throws Exception {
		// The first character is dropped on each tick, and after "e" the next message starts.
		assertEquals(Arrays.asList("Moving message", "oving message", "ving message", "ing message", "ng message",
				"g message", " message", "message", "essage", "ssage", "sage", "age", "ge", "e", "Next one", "ext one"),
				statuses("movestatus0601.html", 16));
	}

	@Test
	void onecharacterstatusGoesOnAfterAMessageShorterThanTheWindow() throws Exception {
		assertEquals(Arrays.asList("Tra", " rav", "  ave", "   vel", "    ell", "     lli", "      lin", "       ing",
				"        ng", "         g", "A", "A", "A", "T", "Tr", "Tra"), statuses("onecharacterstatus0601.html", 16));
	}

	@Test
	void statusAppletsWithoutThreadOrWithAnUnknownLanguageStillWork() throws Exception {
		try (Host host = new Host("status0601-mistakes.html")) {
			List<String> moves = new ArrayList<String>(), windows = new ArrayList<String>();
			// Waits until the window applet has shown its third message.
			Host.waitFor(() -> host.viewer.statuses.contains("  ave"));
			// Copied to avoid reading a list that is still being filled; non-empty suffixes of
			// "Sliding" such as "ding" go to moves, and everything else, such as " rav", goes to
			// windows.
			for (String status : new ArrayList<String>(host.viewer.statuses)) {
				(!status.isEmpty() && "Sliding".endsWith(status) ? moves : windows).add(status);
			}
			//空白は半角
			assertEquals(Arrays.asList("Tra", " rav", "  ave"), windows);
			//thread がなくても 500 : どちらも同じ速さ
			assertTrue(moves.size() <= windows.size() + 1, moves.toString());
		}
	}

	/** ID とパスワードを打ってボタンを押し、頼まれた文書の名前 */
	private static String login(Host host, Component id, Component pw, Component button, String i, String p) throws Exception {
		host.type(id, i);
		host.type(pw, p);
		// The count is taken before the click, so only the request from this login satisfies the
		// wait.
		int before = host.viewer.documents.size();
		host.clickCenter(button);
		Host.waitFor(() -> host.viewer.documents.size() > before);
		String doc = host.lastDocument();
		// Keeps what follows the last slash; e.g. ".../welcome.html _self" gives "welcome.html
		// _self".
		return doc.substring(doc.lastIndexOf('/') + 1);
	}

	private static void checkLogins(Host host, Component id, Component pw, Component button) throws Exception {
		assertEquals("welcome.html _self", login(host, id, pw, button, "guest", "secret"));
		// A wrong ID leads to badid, while a wrong or empty password with the right ID leads to
		// badpw.
		assertEquals("badid.html _self", login(host, id, pw, button, "gueste", "secret"));
		assertEquals("badpw.html _self", login(host, id, pw, button, "guest", "secrets"));
		assertEquals("badpw.html _self", login(host, id, pw, button, "guest", ""));
	}

	@Test
	void easyidcheckSendsEachAnswerToItsPage() throws Exception {
		try (Host host = new Host("easyidcheck0601.html")) {
			List<TextField> fields = Host.all(host.applet("check"), TextField.class);
			// The first text field in page order is the ID and the second is the password.
			checkLogins(host, fields.get(0), fields.get(1), Host.all(host.applet("check"), Button.class).get(0));
		}
	}

	@Test
	void loginButtonReadsTheFieldAppletsByName() throws Exception {
		try (Host host = new Host("pushbuttonparts0601.html")) {
			// Here the two fields live in separate applets found by name, and the login applet
			// itself is clicked.
			checkLogins(host, Host.all(host.applet("idfield"), TextField.class).get(0),
					Host.all(host.applet("pwfield"), TextField.class).get(0), host.applet("login"));
		}
	}
}
