/*
 * Opens a page in an AppletViewer window and drives it like a user, moving and clicking the real
 * pointer and pressing keys with a Robot. Screen captures of components are read back as pictures.
 * Static helpers count or bound pixels in those pictures against a background colour, and film
 * captures several components together over time so that motion and timing can be measured.
 * Because painting, status messages and document requests arrive asynchronously, tests poll with
 * waitFor. An instance owns a window and must be closed, which is why it is used in
 * try-with-resources.
 */
import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * テスト用 : pages/ のページを AppletViewer で開き、利用者と同じくマウスを動かして画面を見る
 */
class Host implements AutoCloseable {

	final AppletViewer viewer;
	final Robot robot;

	Host(String page) throws Exception {
		robot = new Robot();
		// Adds a 20 ms pause after every Robot event, so the window has time to react between
		// steps.
		robot.setAutoDelay(20);
		//マウスはウィンドウの外から
		robot.mouseMove(1200, 1000);
		//エラーの道のページはテストの側にある
		File file = new File("pages", page);
		// A page not found under pages/ is looked up in src/test/pages.
		viewer = new AppletViewer((file.exists() ? file : new File("src/test/pages", page)).toURI().toURL());
		// Waits until the events raised while the window opened have been handled.
		robot.waitForIdle();
	}

	Applet applet(int index) {
		return viewer.applets.get(index);
	}

	Applet applet(String name) {
		return viewer.getApplet(name);
	}

	/** 部品の (x,y) にマウスを動かす */
	void move(Component c, int x, int y) {
		// Needs the component to be showing; otherwise getLocationOnScreen throws
		// IllegalComponentStateException.
		Point p = c.getLocationOnScreen();
		robot.mouseMove(p.x + x, p.y + y);
		robot.waitForIdle();
	}

	/** 部品の (x,y) をクリックする */
	void click(Component c, int x, int y) {
		move(c, x, y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
	}

	void clickCenter(Component c) {
		click(c, c.getWidth() / 2, c.getHeight() / 2);
	}

	/** 入力欄を空にして英小文字の text を打つ */
	void type(Component field, String text) {
		// Clicks to focus the field, goes to its end and presses 20 backspaces, so any text longer
		// than 20 characters is only partly cleared.
		clickCenter(field);
		key(KeyEvent.VK_END);
		for (int i = 0; i < 20; i++) {
			key(KeyEvent.VK_BACK_SPACE);
		}
		for (char ch : text.toCharArray()) {
			// Each character's key is pressed without Shift, so only characters typed on an
			// unshifted key come out as given.
			key(KeyEvent.getExtendedKeyCodeForChar(ch));
		}
		robot.waitForIdle();
	}

	private void key(int code) {
		robot.keyPress(code);
		robot.keyRelease(code);
	}

	/** c の中の type の部品をページの順に */
	static <T> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Walks depth-first, adding a matching container before its own children.
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				found.addAll(all((Container) child, type));
			}
		}
		return found;
	}

	/** 画面に見えている部品の絵 */
	BufferedImage shot(Component c) {
		robot.waitForIdle();
		// This is a capture of the screen, so anything covering the component appears in the
		// picture.
		return robot.createScreenCapture(new Rectangle(c.getLocationOnScreen(), c.getSize()));
	}

	/** 二つの絵で違う画素の数 */
	static int differs(BufferedImage a, BufferedImage b) {
		int n = 0;
		for (int y = 0; y < a.getHeight(); y++) {
			// Loops over a's size, so b must be at least as large; the full ARGB values are
			// compared, alpha included.
			for (int x = 0; x < a.getWidth(); x++) {
				if (a.getRGB(x, y) != b.getRGB(x, y)) {
					n++;
				}
			}
		}
		return n;
	}

	/** 背景色 bg でない画素を囲む四角(なければ null) */
	static Rectangle ink(BufferedImage img, int bg) {
		Rectangle box = null;
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				// Alpha is masked off, so bg is given as 0xRRGGBB.
				if ((img.getRGB(x, y) & 0xffffff) != bg) {
					if (box == null) {
						box = new Rectangle(x, y, 1, 1);
					} else {
						// Grows the box to a union; e.g. ink at (3,5) and (10,2) gives x 3, y 2,
						// width 8, height 4.
						box.add(new Rectangle(x, y, 1, 1));
					}
				}
			}
		}
		return box;
	}

	/** 一コマ : 撮った時刻(ミリ秒)と、部品ごとの絵 */
	static class Frame {
		final long time;
		final BufferedImage[] shots;

		Frame(long time, BufferedImage[] shots) {
			this.time = time;
			this.shots = shots;
		}

		/** i 番目の部品で背景色 bg でない画素を囲む四角 */
		Rectangle ink(int i, int bg) {
			return Host.ink(shots[i], bg);
		}

		int width(int i, int bg) {
			Rectangle r = ink(i, bg);
			// A frame with no ink gives width 0, which is how callers detect blank frames.
			return r == null ? 0 : r.width;
		}
	}

	/** 部品を ms ミリ秒の間いっしょに撮り続ける */
	List<Frame> film(long ms, Component... cs) {
		List<Frame> frames = new ArrayList<Frame>();
		long start = System.currentTimeMillis();
		// There is no pause between frames, so the frame count and spacing depend on how fast
		// captures are on the machine.
		while (System.currentTimeMillis() - start < ms) {
			BufferedImage[] shots = new BufferedImage[cs.length];
			// The time is read once, before the captures, so every shot in a frame shares one
			// timestamp.
			long t = System.currentTimeMillis();
			for (int i = 0; i < cs.length; i++) {
				shots[i] = robot.createScreenCapture(new Rectangle(cs[i].getLocationOnScreen(), cs[i].getSize()));
			}
			frames.add(new Frame(t, shots));
		}
		return frames;
	}

	/** 色 rgb の画素の数 */
	static int count(BufferedImage img, int rgb) {
		int n = 0;
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				if ((img.getRGB(x, y) & 0xffffff) == rgb) {
					n++;
				}
			}
		}
		return n;
	}

	/** cond が成り立つまで待つ。成り立たなければ false */
	static boolean waitFor(BooleanSupplier cond) throws InterruptedException {
		// Polls up to 200 times at 50 ms, about 10 seconds, then checks one last time.
		for (int i = 0; i < 200; i++) {
			if (cond.getAsBoolean()) {
				return true;
			}
			Thread.sleep(50);
		}
		return cond.getAsBoolean();
	}

	/** 最後に頼まれた文書 */
	String lastDocument() throws InterruptedException {
		waitFor(() -> !viewer.documents.isEmpty());
		// Gives null if no request arrived within the wait.
		return viewer.documents.isEmpty() ? null : viewer.documents.get(viewer.documents.size() - 1);
	}

	@Override
	public void close() {
		viewer.close();
	}
}
