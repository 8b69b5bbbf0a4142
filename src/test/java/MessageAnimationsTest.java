/*
 * Films message-animation applets and derives their motion from the box around non-background
 * pixels in each frame. Frame indices are found by scanning forward to width thresholds, and times
 * between those frames give the durations that are compared. The checks cover the zoom's growth
 * and pos offset, the direction and width of the first up/down message, the bouncing slant box,
 * and the clock line that ticks under a moving message.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.jupiter.api.Test;

class MessageAnimationsTest {

	@Test
	void zoomGrowsTheFirstMessageLikeTheSecondAndHonoursPos() throws Exception {
		try (Host host = new Host("zoom0601.html")) {
			List<Host.Frame> film = host.film(5000, host.applet("centre"), host.applet("moved"));
			//一つ目 : 最初に文字が見えてから一番大きくなるまで
			int a1 = 0;
			while (film.get(a1).width(0, 0xffffcc) == 0) a1++;
			// a1 is the first frame with visible text, and w1 is the largest width while the text
			// stays visible.
			int w1 = film.get(a1).width(0, 0xffffcc);
			for (int i = a1; i < film.size() && film.get(i).width(0, 0xffffcc) > 0; i++) w1 = Math.max(w1, film.get(i).width(0, 0xffffcc));
			// b1 is the first frame that reaches w1, where the first growth ends.
			int b1 = a1;
			while (film.get(b1).width(0, 0xffffcc) < w1) b1++;
			//二つ目 : また小さくなってから一番大きくなるまで
			int a2 = b1;
			while (film.get(a2).width(0, 0xffffcc) >= w1 / 3) a2++;
			while (film.get(a2).width(0, 0xffffcc) == 0) a2++;
			// a2 is found by waiting until the width drops below a third of w1, then skipping
			// blank frames to the second message's first visible frame.
			int w2 = 0;
			for (int i = a2; i < film.size(); i++) w2 = Math.max(w2, film.get(i).width(0, 0xffffcc));
			int b2 = a2;
			while (film.get(b2).width(0, 0xffffcc) < w2) b2++;
			long grow1 = film.get(b1).time - film.get(a1).time;
			long grow2 = film.get(b2).time - film.get(a2).time;
			assertTrue(w2 > w1, "the second message is wider");
			// The second growth must take less than twice the first; e.g. 400 and 700 ms pass,
			// while 400 and 900 fail.
			assertTrue(grow1 * 2 > grow2, grow1 + " " + grow2);

			//pos(40/10) の部品では、一つ目が止まっている間の文字が右下にずれる
			int h = b1;
			while (film.get(h + 1).ink(0, 0xffffcc).equals(film.get(b1).ink(0, 0xffffcc))) h++;
			// h is the last frame of the still hold after the peak, and the middle frame of that
			// hold is measured in both applets.
			Rectangle centre = film.get((b1 + h) / 2).ink(0, 0xffffcc);
			Rectangle moved = film.get((b1 + h) / 2).ink(1, 0xffffcc);
			// The pos applet's box must sit 40 to the right and 10 lower, within 4 pixels.
			assertEquals(centre.x + 40, moved.x, 4);
			assertEquals(centre.y + 10, moved.y, 4);
		}
	}

	@Test
	void updownmessageShowsMessageOneFirstInBothDirections() throws Exception {
		try (Host host = new Host("updownmessage0601.html")) {
			List<Host.Frame> film = host.film(1500, host.applet("up"), host.applet("down"));
			for (int k = 0; k < 2; k++) {
				int a = 0;
				while (film.get(a).width(k, 0xeeeeff) == 0) a++;
				// a is the first frame with ink; b extends while the next frame still has ink, and
				// width is the largest width over that stretch.
				int b = a;
				int width = 0;
				while (b + 1 < film.size() && film.get(b + 1).width(k, 0xeeeeff) > 0) width = Math.max(width, film.get(++b).width(k, 0xeeeeff));
				// Up is judged by the top edge rising, down by the bottom edge falling.
				Rectangle first = film.get(a).ink(k, 0xeeeeff), last = film.get(b).ink(k, 0xeeeeff);
				if (k == 0) {
					assertTrue(last.y < first.y, "moves up");
				} else {
					assertTrue(last.y + last.height > first.y + first.height, "moves down");
				}
				//一つ目のメッセージ First は二つ目よりずっと狭い
				assertTrue(width > 40 && width < 150, k + " " + width);
			}
		}
	}

	@Test
	void slantboxmoveBouncesAndChangesMessageAtAWall() throws Exception {
		try (Host host = new Host("slantboxmove0601.html")) {
			List<Host.Frame> film = host.film(6000, host.applet("box"));
			int narrow = Integer.MAX_VALUE, wide = 0;
			boolean movedLeft = false, movedRight = false;
			for (int i = 1; i < film.size(); i++) {
				Rectangle before = film.get(i - 1).ink(0, 0xffffcc), now = film.get(i).ink(0, 0xffffcc);
				// Only pairs of frames where both show ink are compared.
				if (before != null && now != null) {
					narrow = Math.min(narrow, now.width);
					wide = Math.max(wide, now.width);
					movedLeft |= now.x < before.x;
					movedRight |= now.x > before.x;
				}
			}
			assertTrue(movedLeft && movedRight, "bounces");
			// e.g. a narrowest width of 80 needs a widest width above 120.
			assertTrue(wide > narrow * 3 / 2, narrow + " " + wide);
		}
	}

	@Test
	void slantmovedcDrawsAClockLineThatTicks() throws Exception {
		try (Host host = new Host("slantmovedc0601.html")) {
			Component clock = host.applet("clock");
			// Watches a 400×40 strip starting at row 125, so the applet must be at least 400 wide
			// and 165 high.
			assertTrue(Host.waitFor(() -> Host.ink(host.shot(clock).getSubimage(0, 125, 400, 40), 0x202040) != null), "the clock line is drawn");
			BufferedImage before = host.shot(clock).getSubimage(0, 125, 400, 40);
			assertTrue(Host.waitFor(() -> Host.differs(before, host.shot(clock).getSubimage(0, 125, 400, 40)) > 0), "it ticks");
			// Two captures 300 ms apart of the top 120 rows must give different ink boxes.
			Rectangle a = Host.ink(host.shot(clock).getSubimage(0, 0, 400, 120), 0x202040);
			Thread.sleep(300);
			Rectangle b = Host.ink(host.shot(clock).getSubimage(0, 0, 400, 120), 0x202040);
			assertTrue(a != null && b != null && !a.equals(b), "the message moves above it");
		}
	}
}
