/*
 * Tests seven applets, each loaded by a Host from its own HTML page and looked up by name or
 * index, then checked by single shots or by a film of frames taken over a set number of
 * milliseconds. Checks compare the ink box that Host finds against each page's background colour:
 * its position, width and height across frames, or its size across applets. The runs helper turns
 * a film into spans of unchanging width, so blink and typing timings can be compared.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.Applet;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Figure を呼ぶ七つのアプレット */
class FigureAppletsTest {

	/** 文字の幅が変わらない間ごとに {幅, 長さ(ミリ秒)} : 途中から撮った最初と、撮り終わった最後は除く */
	private static List<long[]> runs(List<Host.Frame> film, int bg) {
		// Example: widths 3,3,7,7,0,0 at times 0,100..500 give only {7, 200}, because the first
		// span of 3 and the last span of 0 are dropped.
		List<long[]> runs = new ArrayList<long[]>();
		int i = 0;
		while (i < film.size()) {
			// j starts at i and frame i always matches its own width, so j advances at least once
			// and the outer loop ends.
			int width = film.get(i).width(0, bg), j = i;
			while (j < film.size() && film.get(j).width(0, bg) == width) j++;
			// A span's length runs from its first frame to the first frame of the next span, so it
			// depends on the film's frame spacing.
			if (i > 0 && j < film.size()) runs.add(new long[] { width, film.get(j).time - film.get(i).time });
			i = j;
		}
		return runs;
	}

	@Test
	void linemoveScrollsALongMessageWholeWithPosAndNoException() throws Exception {
		// Applet exceptions may only be printed to stderr rather than thrown into the test, so
		// stderr is captured and searched afterwards.
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try (Host host = new Host("linemove0601.html")) {
			Applet applet = host.applet("figure");
			List<Host.Frame> film = host.film(6000, applet);
			boolean left = false, whole = false;
			for (int i = 1; i < film.size(); i++) {
				// Both frames need a box, since a frame may have no ink; a smaller x in the later
				// frame means the message moved left.
				Rectangle a = film.get(i - 1).ink(0, 0xffffcc), b = film.get(i).ink(0, 0xffffcc);
				left |= a != null && b != null && b.x < a.x;
				// Holds in a frame whose box reaches within 1 pixel of both applet edges.
				whole |= b != null && b.x <= 1 && b.x + b.width >= applet.getWidth() - 1;
			}
			assertTrue(left, "scrolls right to left");
			assertTrue(whole, "the long message fills the applet: it is not cut at the applet's width");
		} finally {
			// Restored in finally so a failed assertion does not leave stderr redirected for later
			// tests.
			System.setErr(err);
		}
		// Checked after restoring stderr so that the failure message goes to the real stream.
		assertFalse(printed.toString().contains("Exception"), printed.toString());
	}

	@Test
	void threedmoveTurnsAboutItsPosOnce() throws Exception {
		try (Host host = new Host("threedmove0601.html")) {
			Applet applet = host.applet("turn");
			List<Host.Frame> film = host.film(6000, applet);
			// The widest box is kept whole because its x is needed below, while only the narrowest
			// width is kept.
			Rectangle widest = null;
			int narrowest = Integer.MAX_VALUE;
			for (Host.Frame f : film) {
				Rectangle r = f.ink(0, 0x000033);
				if (r == null) continue;
				narrowest = Math.min(narrowest, r.width);
				if (widest == null || r.width > widest.width) widest = r;
			}
			// A box that shrinks below half its widest width shows the figure turning edge-on.
			assertTrue(narrowest < widest.width / 2, "turns: " + narrowest + " " + widest.width);
			//pos(20/0) は一度だけ : 正面のときの中心はアプレットの中心の 20 右
			assertEquals(applet.getWidth() / 2 + 20, widest.x + widest.width / 2, 6);
		}
	}

	@Test
	void addingcharacterTypesThenHoldsEveryMessageLongerThanItBlanks() throws Exception {
		try (Host host = new Host("addingcharacter0601.html")) {
			// The long film covers several cycles of typing, holding and blanking.
			List<long[]> runs = runs(host.film(11000, host.applet("plain")), 0xffffcc);
			//幅が広がっていく
			Set<Long> widths = new HashSet<Long>();
			for (long[] r : runs) widths.add(r[0]);
			assertTrue(widths.size() > 5, "typed a character at a time");
			//全部出ている間(stop 1500)はどの回も、消えている間(off 300)のどれよりも長い
			List<Long> holds = new ArrayList<Long>(), blanks = new ArrayList<Long>();
			for (int i = 0; i + 1 < runs.size(); i++) {
				// A hold is a nonzero-width span directly followed by a blank span, paired with
				// that blank; e.g. {40,1500},{0,300} adds 1500 and 300.
				if (runs.get(i)[0] > 0 && runs.get(i + 1)[0] == 0) {
					holds.add(runs.get(i)[1]);
					blanks.add(runs.get(i + 1)[1]);
				}
			}
			assertTrue(holds.size() >= 3, holds.toString());
			// Every hold must be more than twice the longest blank.
			assertTrue(Collections.min(holds) > 2 * Collections.max(blanks), holds + " " + blanks);
		}
	}

	@Test
	void blinkmessageShowsEveryTimeLongerThanItHides() throws Exception {
		try (Host host = new Host("blinkmessage0601.html")) {
			List<Long> ons = new ArrayList<Long>(), offs = new ArrayList<Long>();
			// Spans with any width count as shown and zero-width spans as hidden.
			for (long[] r : runs(host.film(7000, host.applet("figure")), 0xffffcc)) (r[0] > 0 ? ons : offs).add(r[1]);
			assertTrue(ons.size() >= 3 && offs.size() >= 3, ons + " " + offs);
			//ontime 1000, offtime 500 : どの回も
			assertTrue(Collections.min(ons) > Collections.max(offs), ons + " " + offs);
		}
	}

	/** triming(w/h) は一回りずつ削る : 10/10 は 2/2 の 3 倍より多く削る */
	@Test
	void blinkmessageTrimsTheWholeTrimingOffTheLetters() throws Exception {
		try (Host host = new Host("blinkmessage0601-triming.html")) {
			Rectangle[] box = new Rectangle[3];
			// Retries until all three applets show ink; the array lets the lambda store the boxes.
			assertTrue(Host.waitFor(() -> {
				for (int i = 0; i < 3; i++) box[i] = Host.ink(host.shot(host.applet(i)), 0xffffcc);
				return box[0] != null && box[1] != null && box[2] != null;
			}));
			// Example: widths 100, 96 and 70 give 30 > 3 × 4, so index 2 trims far more than index
			// 1.
			assertTrue(box[0].width - box[2].width > 3 * (box[0].width - box[1].width), box[0] + " " + box[1] + " " + box[2]);
			assertTrue(box[0].height - box[2].height > 3 * (box[0].height - box[1].height), box[0] + " " + box[1] + " " + box[2]);
		}
	}

	@Test
	void kunekuneKeepsTurningAboutItsPosOnce() throws Exception {
		try (Host host = new Host("kunekune0601.html")) {
			int narrowest = Integer.MAX_VALUE;
			Rectangle[] widest = new Rectangle[2];
			// Frames hold both applets' shots; index 0 is the applet named turn, and index 1 the
			// one named pos.
			for (Host.Frame f : host.film(5000, host.applet("turn"), host.applet("pos"))) {
				narrowest = Math.min(narrowest, f.width(0, 0xffffee));
				for (int i = 0; i < 2; i++) {
					Rectangle r = f.ink(i, 0xffffee);
					if (r != null && (widest[i] == null || r.width > widest[i].width)) widest[i] = r;
				}
			}
			// The widest box must exceed 100 pixels and the film must narrow it below a third of
			// that.
			assertTrue(widest[0].width > 100 && narrowest < widest[0].width / 3, narrowest + " " + widest[0]);
			//pos(20/0) は一度だけ : 正面のときの中心は pos のないものの 20 右
			assertEquals(20, widest[1].x + widest[1].width / 2 - (widest[0].x + widest[0].width / 2), 4);
		}
	}

	@Test
	void rotatemessageDrawsTheMessageRotated() throws Exception {
		try (Host host = new Host("rotatemessage0601.html")) {
			for (String name : new String[] { "plain", "figure" }) {
				BufferedImage img = host.shot(host.applet(name));
				Rectangle box = Host.ink(img, 0xffffcc);
				// Quarter-width strips at the left and right ends of the ink box; their vertical
				// centres are compared, and a smaller y is higher.
				Rectangle left = Host.ink(img.getSubimage(box.x, 0, box.width / 4, img.getHeight()), 0xffffcc);
				Rectangle right = Host.ink(img.getSubimage(box.x + box.width * 3 / 4, 0, box.width / 4, img.getHeight()), 0xffffcc);
				//-20 度 : 右の端ほど高い
				assertTrue(right.y + right.height / 2 < left.y + left.height / 2 - 10, name);
			}
		}
	}

	/** 下に伸びる字 (g, y, p) も下を切らずに描く */
	@Test
	void rotatemessageKeepsTheLettersThatGoBelowTheLine() throws Exception {
		try (Host host = new Host("rotatemessage0601-descent.html")) {
			Rectangle ace = Host.ink(host.shot(host.applet("ace")), 0xffffcc);
			Rectangle gyp = Host.ink(host.shot(host.applet("gyp")), 0xffffcc);
			// Descenders must add more than a fifth of the plain letters' height.
			assertTrue(gyp.height - ace.height > ace.height / 5, ace + " " + gyp);
		}
	}

	@Test
	void slowlyblinkFadesOnItsBackground() throws Exception {
		try (Host host = new Host("slowlyblink0601.html")) {
			List<Host.Frame> film = host.film(5000, host.applet("figure"));
			Set<Integer> colours = new HashSet<Integer>();
			for (Host.Frame f : film) {
				BufferedImage img = f.shots[0];
				// Masking drops alpha, so only RGB values are counted.
				colours.add(img.getRGB(img.getWidth() / 2, img.getHeight() / 2) & 0xffffff);
				//枠も影もないイメージの道でも背景は bg の色
				assertEquals(0xccffff, img.getRGB(2, 2) & 0xffffff);
			}
			// At least four distinct centre colours show intermediate steps, not just on and off.
			assertTrue(colours.size() >= 4, "fades through its gradations: " + colours.size());
		}
	}
}
