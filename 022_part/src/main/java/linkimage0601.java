/*
 * Turns the applet into an image link button. `init` reads two applet parameters. The first is a
 * comma list of status text, link, target and sound, which becomes `Target_URL`, `ShowTarget` and
 * optional audio clips. The second names three button images and a size-fit flag, and
 * `MediaTracker` loads them before `init` returns. `start` registers the applet as its own mouse
 * listener. The mouse handlers set `mouse_pointer` and `Mouse_Click`, `paint` picks the image from
 * those two states, and a release inside the bounds plays the push sound and opens `Target_URL`.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

public class linkimage0601 extends Applet implements MouseListener, MouseMotionListener {

	String classname = "linkimage0601 : ";

	URL url; // 現在のドキュメントのURL(仮に./them/sample/sample.html)
	URL Target_URL; // リンク先のURL(仮にhogehoge)
	/**
	 * Holds `ENTER` or `EXIT`, which tells `paint` whether the pointer is over the button.
	 */
	int mouse_pointer;
	int sc_xPoint;
	int sc_yPoint;

	Image norm_IMG, enter_IMG, click_IMG;
	int Rect_size;

	//マウスポインタ変更
	Cursor Hand_Cursor = new Cursor(Cursor.HAND_CURSOR);
	Cursor Default_Cursor = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor Wait_Cursor = new Cursor(Cursor.WAIT_CURSOR);

	StringTokenizer st;
	String ShowTarget;//リンクターゲット
	/**
	 * With "on" the images are stretched to the applet size; any other value draws them at natural
	 * size from the top-left.
	 */
	private String SizeFit = "off";
	/**
	 * The enter and push sounds default to "off", so the mouse handlers stay silent when the sound
	 * item is missing or malformed.
	 */
	private String Sound, Sound_enter = "off", Sound_push = "off";

	AudioClip audio_enter, audio_push;


	public void init() {

		String s;
		//パラメータ[マウスオンした時のステータスバーに表示されるメッセージ,HTML名,リンクターゲット,サウンド]
		s = this.getParameter("status,url,target,sound(enter[off,beep,original]/push[off,beep,original])");

		if (s != null) {
			st = new StringTokenizer(s, ",");
			if (st.countTokens() == 4) {
				status_msg = st.nextToken();
				s = st.nextToken();//リンク先
				ShowTarget = st.nextToken();//リンクターゲット
				Sound = st.nextToken();//サウンド

				// A relative link is joined to the document base cut after its last slash. A base
				// ending in "/dir/page.html" becomes ".../dir/", and "next.html" then gives
				// ".../dir/next.html".
				url = this.getDocumentBase();
				String file = url.toString();
				if (s != null) {
					//HTTPが指定されてるがどうかチェック
					String Nett = "";
					// A link shorter than seven characters leaves `Nett` empty, so it is handled
					// as relative.
					if (s.length() >= 7) {
						Nett = s.substring(0, 7);
					}
					if (!Nett.equals("http://") && !s.startsWith("https://")) {
						//HTTPが指定されていなければ相対パスで処理
						for (int i = file.length(); i > 0; i--) {
							String tstr = file.substring(i - 1, i);
							if (tstr.equals("/")) {
								file = file.substring(0, i);
								break;
							}
						}
						String url_str = file + s;
						try {
							Target_URL = new URL(url_str);
						} catch (MalformedURLException e) {
							System.out.println(classname + "status-url-target-sound(enter[off,beep,original]/push[off,beep,original]) 第２パラメータ URL error!!");
						}
					} else {
						//HTTPが指定している時
						try {
							Target_URL = new URL(s);
						} catch (MalformedURLException e) {
							System.out.println(classname + "status-url-target-sound(enter[off,beep,original]/push[off,beep,original]) 第２パラメータ URL error!!");
						}
					}
				} else {
					System.out.println(classname + "status-url-target-sound(enter[off,beep,original]/push[off,beep,original]) 第２パラメータがありません。");
				}
				if (ShowTarget == null) {
					ShowTarget = "self";
					System.out.println(classname + "status-url-target-sound(enter[off,beep,original]/push[off,beep,original]) 第３パラメータがありません。");
				}
				if (Sound != null) {
					// Split by "/" into enter and push parts. Each part is "off", "beep" (any
					// case) or a sound file name resolved against the code base. Unless there are
					// exactly two parts, both stay "off".
					st = new StringTokenizer(Sound, "/");
					if (st.countTokens() == 2) {
						Sound_enter = st.nextToken();
						Sound_push = st.nextToken();
						try {
							if (!(Sound_enter.equalsIgnoreCase("off") || Sound_enter.equalsIgnoreCase("beep"))) {
								audio_enter = getAudioClip(getCodeBase(), Sound_enter);
							}
							if (!(Sound_push.equalsIgnoreCase("off") || Sound_push.equalsIgnoreCase("beep"))) {
								audio_push = getAudioClip(getCodeBase(), Sound_push);
							}
						} catch (NullPointerException e) {
							System.out.println(classname + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original] 第４パラメータが不正です。");
						}
					} else {
						System.out.println(classname + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original] 第４パラメータ項数が不正です。");
					}
				}
			} else {
				System.out.println(classname + "status-url-target-sound(enter[off,beep,original]/push[off,beep,original]) パラメータ数が不正です。");
			}
		} else {
			System.out.println(classname + "status-url-target-sound(enter[off,beep,original]/push[off,beep,original]) パラメータがありません。");
		}

		MediaTracker mt = new MediaTracker(this);

		//パラメータ[ボタン画像,サイズ調整]
		s = this.getParameter("buttonimage(normal,enter,push),sizefit[on,off]");
		if (s != null) {
			st = new StringTokenizer(s, ",");
			// Expects four tokens: the normal, hover and pressed images, then the size-fit flag.
			if (st.countTokens() == 4) {
				//[通常,カーソルがあたったとき,クリックしたとき]
				String file1 = st.nextToken();
				String file2 = st.nextToken();
				String file3 = st.nextToken();
				SizeFit = st.nextToken();

				norm_IMG = getImage(getCodeBase(), file1);//image取得
				enter_IMG = getImage(getCodeBase(), file2);
				click_IMG = getImage(getCodeBase(), file3);

				//メディアトラッカーにイメージをセット
				mt.addImage(norm_IMG, 0);
				mt.addImage(enter_IMG, 1);
				mt.addImage(click_IMG, 2);

				try {
					// Blocks `init` until all three images have loaded or failed. If interrupted,
					// it returns with `SizeFit` already set and no error report.
					mt.waitForAll();
				} catch (InterruptedException e) {
					return;
				}

				// `statusAll(false)` only reads the state without starting loads, and is tested
				// for the `ERRORED` bit.
				if ((mt.statusAll(false) & MediaTracker.ERRORED) != 0) {
					if (mt.isErrorID(0)) {
						System.out.println(classname + "buttonimage(normal,enter,push),sizefit[on,off] パラメータ第１項（" + file1 + "）が不正です。");
					}
					if (mt.isErrorID(1)) {
						System.out.println(classname + "buttonimage(normal,enter,push),sizefit[on,off] パラメータ第２項（" + file2 + "）が不正です。");
					}
					if (mt.isErrorID(2)) {
						System.out.println(classname + "buttonimage(normal,enter,push),sizefit[on,off] パラメータ第３項（" + file3 + "）が不正です。");
					}
				}
			} else {
				System.out.println(classname + "buttonimage(normal,enter,push),sizefit[on,off] パラメータ数が不正です。");
			}
		} else {
			System.out.println(classname + "buttonimage(normal,enter,push),sizefit[on,off] パラメータがありません。");
		}
	}

	String status_msg = "";
	Image now_IMG;

	final static int ENTER = 1, EXIT = 3, PRESS = 4, RELEASE = 5;

	/**
	 * The pointer starts as `EXIT`, so the first paint shows the normal image. The listeners are
	 * removed again in `destroy`.
	 */
	public void start() {
		//マウスポインタ初期化（最初はマウスカーソルが画面上にない）
		mouse_pointer = EXIT;
		Mouse_Click = RELEASE;

		addMouseListener(this);
		addMouseMotionListener(this);
	}

	//イメージをちらつかないようにする
	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {

		// Inside and released shows the enter image, pressed shows the click image whether inside
		// or not, and outside and released shows the normal image. The status bar shows
		// `status_msg` only while inside.
		if (SizeFit.equalsIgnoreCase("on")) {
			//マウスがボタン上にあるならば
			if (mouse_pointer == ENTER) {
				//ボタンを離している状態なら
				if (Mouse_Click == RELEASE) {
					g.drawImage(enter_IMG, 0, 0, getSize().width, getSize().height, this);
				} else if (Mouse_Click == PRESS) {
					g.drawImage(click_IMG, 0, 0, getSize().width, getSize().height, this);
				}
				showStatus(status_msg);

			} else if (mouse_pointer == EXIT) {
				//マウスがボタン上に無いなら
				if (Mouse_Click == RELEASE) {
					g.drawImage(norm_IMG, 0, 0, getSize().width, getSize().height, this);
				} else if (Mouse_Click == PRESS) {
					g.drawImage(click_IMG, 0, 0, getSize().width, getSize().height, this);
				}
				showStatus("");
			}

		} else {
			// The same four-way choice as above, drawn without scaling.
			if (mouse_pointer == ENTER) {
				if (Mouse_Click == RELEASE) {
					g.drawImage(enter_IMG, 0, 0, this);
				} else if (Mouse_Click == PRESS) {
					g.drawImage(click_IMG, 0, 0, this);
				}
				showStatus(status_msg);
			} else if (mouse_pointer == EXIT) {
				if (Mouse_Click == RELEASE) {
					g.drawImage(norm_IMG, 0, 0, this);
				} else if (Mouse_Click == PRESS) {
					g.drawImage(click_IMG, 0, 0, this);
				}
				showStatus("");
			}
		}
	}
	int Mouse_Click = RELEASE;

	// MouseListenerのメソッド
	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * Pressing only switches to the click image; navigation waits for the release.
	 */
	public void mousePressed(MouseEvent e) {
		Mouse_Click = PRESS;
		repaint();
	}

	public void mouseReleased(MouseEvent e) {

		Mouse_Click = RELEASE;

		// The release point must lie strictly inside the bounds, so a press dragged off the button
		// just redraws without following the link. Column 0 and row 0 count as outside.
		if (0 < e.getX() && e.getX() < getSize().width) {
			if (0 < e.getY() && e.getY() < getSize().height) {

				setCursor(Wait_Cursor);

				//サウンド（クリック）
				if (Sound_push.equalsIgnoreCase("off") || Sound_push.equalsIgnoreCase("beep")) {
					if (Sound_push.equalsIgnoreCase("beep")) {
						Toolkit.getDefaultToolkit().beep();
					}
				} else {
					audio_push.play();
				}

				//リンクターゲット
				if (ShowTarget.equalsIgnoreCase("self")) {
					getAppletContext().showDocument(Target_URL, "_self");
				} else if (ShowTarget.equalsIgnoreCase("blank")) {
					getAppletContext().showDocument(Target_URL, "_blank");
				} else if (ShowTarget.equalsIgnoreCase("parent")) {
					getAppletContext().showDocument(Target_URL, "_parent");
				} else if (ShowTarget.equalsIgnoreCase("top")) {
					getAppletContext().showDocument(Target_URL, "_top");
				} else {//window名の指定だった場合はその名前のウィンドウで開く
					getAppletContext().showDocument(Target_URL, ShowTarget);
				}
			}
		}
		// After the release, `paint` restores the enter or normal image depending on
		// `mouse_pointer`.
		repaint();
	}

	/**
	 * The enter sound plays on every entry into the applet area.
	 */
	public void mouseEntered(MouseEvent e) { // マウスがボタン上に入ったら
		if (!(Sound_enter.equalsIgnoreCase("off") || Sound_enter.equalsIgnoreCase("beep"))) {
			audio_enter.play();
		} else {
			if (Sound_enter.equalsIgnoreCase("beep")) {
				Toolkit.getDefaultToolkit().beep();
			}
		}

		setCursor(Hand_Cursor);
		mouse_pointer = ENTER;
		repaint();
	}

	public void mouseExited(MouseEvent e) { // マウスがボタン上から出たら
		setCursor(Default_Cursor);
		mouse_pointer = EXIT;
		repaint();
	}

	// MouseMotionListenerのメソッド
	public void mouseMoved(MouseEvent e) {
		// Keeps the status bar showing `status_msg` while the pointer moves over the applet.
		showStatus(status_msg);
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void destroy() {
		// Undoes the registration done in `start`.
		removeMouseListener(this);
		removeMouseMotionListener(this);
	}
}
