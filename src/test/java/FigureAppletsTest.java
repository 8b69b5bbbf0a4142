import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.Applet;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Figure を呼ぶ七つのアプレット */
class FigureAppletsTest {

	/** 文字が見えている間と消えている間の長さ(ミリ秒)を交互に、見えている間から */
	private static List<Long> onOffRuns(List<Host.Frame> film, int bg) {
		List<Long> runs = new ArrayList<Long>();
		int i = 0;
		while (i < film.size() && film.get(i).ink(0, bg) == null) i++;
		while (i < film.size()) {
			boolean on = film.get(i).ink(0, bg) != null;
			int j = i;
			while (j < film.size() && (film.get(j).ink(0, bg) != null) == on) j++;
			if (j < film.size()) runs.add(film.get(j).time - film.get(i).time);
			i = j;
		}
		return runs;
	}

	@Test
	void linemoveScrollsALongMessageWholeWithPosAndNoException() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try (Host host = new Host("linemove0601.html")) {
			Applet applet = host.applet("figure");
			List<Host.Frame> film = host.film(6000, applet);
			boolean left = false, whole = false;
			for (int i = 1; i < film.size(); i++) {
				Rectangle a = film.get(i - 1).ink(0, 0xffffcc), b = film.get(i).ink(0, 0xffffcc);
				left |= a != null && b != null && b.x < a.x;
				whole |= b != null && b.x <= 1 && b.x + b.width >= applet.getWidth() - 1;
			}
			assertTrue(left, "scrolls right to left");
			assertTrue(whole, "the long message fills the applet: it is not cut at the applet's width");
		} finally {
			System.setErr(err);
		}
		assertFalse(printed.toString().contains("Exception"), printed.toString());
	}

	@Test
	void threedmoveTurnsAboutItsPosOnce() throws Exception {
		try (Host host = new Host("threedmove0601.html")) {
			Applet applet = host.applet("turn");
			List<Host.Frame> film = host.film(6000, applet);
			Rectangle widest = null;
			int narrowest = Integer.MAX_VALUE;
			for (Host.Frame f : film) {
				Rectangle r = f.ink(0, 0x000033);
				if (r == null) continue;
				narrowest = Math.min(narrowest, r.width);
				if (widest == null || r.width > widest.width) widest = r;
			}
			assertTrue(narrowest < widest.width / 2, "turns: " + narrowest + " " + widest.width);
			//pos(20/0) は一度だけ : 正面のときの中心はアプレットの中心の 20 右
			assertEquals(applet.getWidth() / 2 + 20, widest.x + widest.width / 2, 6);
		}
	}

	@Test
	void addingcharacterTypesThenHoldsLongerThanItBlanks() throws Exception {
		try (Host host = new Host("addingcharacter0601.html")) {
			List<Host.Frame> film = host.film(7000, host.applet("plain"));
			//幅が広がっていく
			Set<Integer> widths = new HashSet<Integer>();
			for (Host.Frame f : film) widths.add(f.width(0, 0xffffcc));
			assertTrue(widths.size() > 5, "typed a character at a time");
			//全部出てから(stop 1500)消えている(off 300)より長い
			int widest = 0;
			for (Host.Frame f : film) widest = Math.max(widest, f.width(0, 0xffffcc));
			int i = 0;
			while (film.get(i).width(0, 0xffffcc) < widest) i++;
			int j = i;
			while (film.get(j).width(0, 0xffffcc) == widest) j++;
			int k = j;
			while (film.get(k).width(0, 0xffffcc) == 0) k++;
			long full = film.get(j).time - film.get(i).time, blank = film.get(k).time - film.get(j).time;
			assertTrue(full > 2 * blank, full + " " + blank);
		}
	}

	@Test
	void blinkmessageShowsLongerThanItHides() throws Exception {
		try (Host host = new Host("blinkmessage0601.html")) {
			List<Long> runs = onOffRuns(host.film(5500, host.applet("figure")), 0xffffcc);
			assertTrue(runs.size() >= 4, runs.toString());
			//ontime 1000, offtime 500 : 最初の一回は途中から撮ったかもしれないので、その次から比べる
			assertTrue(runs.get(2) > runs.get(1) && runs.get(2) > runs.get(3), runs.toString());
		}
	}

	@Test
	void kunekuneKeepsTurning() throws Exception {
		try (Host host = new Host("kunekune0601.html")) {
			int narrowest = Integer.MAX_VALUE, widest = 0;
			for (Host.Frame f : host.film(5000, host.applet("turn"))) {
				narrowest = Math.min(narrowest, f.width(0, 0xffffee));
				widest = Math.max(widest, f.width(0, 0xffffee));
			}
			assertTrue(widest > 100 && narrowest < widest / 3, narrowest + " " + widest);
		}
	}

	@Test
	void rotatemessageDrawsTheMessageRotated() throws Exception {
		try (Host host = new Host("rotatemessage0601.html")) {
			for (String name : new String[] { "plain", "figure" }) {
				BufferedImage img = host.shot(host.applet(name));
				Rectangle box = Host.ink(img, 0xffffcc);
				Rectangle left = Host.ink(img.getSubimage(box.x, 0, box.width / 4, img.getHeight()), 0xffffcc);
				Rectangle right = Host.ink(img.getSubimage(box.x + box.width * 3 / 4, 0, box.width / 4, img.getHeight()), 0xffffcc);
				//-20 度 : 右の端ほど高い
				assertTrue(right.y + right.height / 2 < left.y + left.height / 2 - 10, name);
			}
		}
	}

	@Test
	void slowlyblinkFadesOnItsBackground() throws Exception {
		try (Host host = new Host("slowlyblink0601.html")) {
			List<Host.Frame> film = host.film(5000, host.applet("figure"));
			Set<Integer> colours = new HashSet<Integer>();
			for (Host.Frame f : film) {
				BufferedImage img = f.shots[0];
				colours.add(img.getRGB(img.getWidth() / 2, img.getHeight() / 2) & 0xffffff);
				//枠も影もないイメージの道でも背景は bg の色
				assertEquals(0xccffff, img.getRGB(2, 2) & 0xffffff);
			}
			assertTrue(colours.size() >= 4, "fades through its gradations: " + colours.size());
		}
	}
}
