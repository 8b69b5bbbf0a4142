/*
 * Renders a clickable text link whose title is stamped many times at small pixel offsets taken
 * from "freepen" pattern rows, which gives a thick or outlined look, over a background shape
 * chosen by the filltype parameter. init reads every parameter into fields, computes the centred
 * text origin and creates an offscreen image sized to the applet. paint redraws that image
 * according to mouse_pointer and then copies it to the screen. The mouse handlers registered in
 * start change mouse_pointer and NowFG_Color and then call repaint. A release inside the bounds
 * opens Target_URL through the applet context. destroy removes the listeners again.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

public class linkfill0601 extends Applet implements MouseListener,
		MouseMotionListener {

	/**
	 * Offscreen buffer created once in init at the applet's size at that moment; paint fills it
	 * completely through ScrGC before copying it.
	 */
	private Image ScrImage;
	private Image ScrNormalButtonImage;
	private Image ScrEnterButtonImage;

	private Graphics ScrGC;
	private URL Target_URL;
	/**
	 * Frame name from the fourth token; "self", "blank", "parent" and "top" are mapped to the
	 * underscore names in mouseReleased, and any other value is passed on unchanged.
	 */
	private String ShowTarget;
	private Color BG_Color;
	private Color FG_Color;
	private Color Click_Color;
	/**
	 * Colour for the shape in the ENTER state and for the text in the EXIT state; it starts as
	 * FG_Color, becomes Click_Color while the button is held, and is restored on release.
	 */
	private Color NowFG_Color;
	private Color ShadowColor = Color.gray;

	private String ButtonName = "";

	private Font Select_Font;
	/**
	 * Title characters, filled only when Between > 0, which is also the only case in which paint
	 * reads them.
	 */
	private char[] Characters;

	/**
	 * Extra pixels between characters; 0 selects whole-string drawing, and negative or unparsable
	 * values are clamped to 0.
	 */
	private int Between = 0;

	private String status_msg = "";
	private String LinkType = "";

	private boolean IsUpDown;
	private int button = 3;
	/**
	 * ENTER shares the value 1 with PRESS and EXIT shares 3 with RELEASE; mouse_pointer is only
	 * ever compared against ENTER and EXIT.
	 */
	private static final int ENTER = 1;
	private static final int EXIT = 3;
	private static final int PRESS = 1;
	private static final int RELEASE = 3;
	/**
	 * ENTER while the pointer is over the applet, EXIT otherwise; paint leaves the buffer
	 * untouched for any other value.
	 */
	private int mouse_pointer;
	/**
	 * Baseline origin of the centred title, computed once in init; every stamp is offset from
	 * here.
	 */
	private int sc_xPoint;
	private int sc_yPoint;
	/**
	 * One string per freepen parameter; a '*' at column i of row j stamps the title once, shifted
	 * by (i, j) pixels.
	 */
	private String[] Pen;
	/**
	 * Length of the longest Pen row, used to shift the stamp pattern left by half its width when
	 * Between > 0.
	 */
	private int max_pen_W = 0;
	private Cursor Hand_Cursor = new Cursor(Cursor.HAND_CURSOR);
	private Cursor Default_Cursor = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor Wait_Cursor = new Cursor(Cursor.WAIT_CURSOR);

	private String Sound;
	/**
	 * Each sound setting is "off", "beep", or otherwise a file name resolved against the code base
	 * and loaded as an audio clip.
	 */
	private String Sound_enter = "off";
	private String Sound_push = "off";
	AudioClip audio_enter;
	AudioClip audio_push;

	public void init() {
		String str = null;
		String now_status = "linkfill0601 : ";

		// 第１パラメータ(title,status,url,target,sound[on,off])の処理
		str = this
				.getParameter("title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original])");
		if (str == null) {
			// パラメータが未定義
			System.out
					.println(now_status
							+ "title,status,url,target,sound[on,off] パラメータがありません。");
		} else {
			// The combined parameter must split on commas into exactly five tokens (title, status,
			// url, target, sound); any other count leaves all five related fields at their initial
			// values.
			StringTokenizer token = new StringTokenizer(str, ",");
			if (token.countTokens() == 5) {
				// 適正
				ButtonName = token.nextToken();
				status_msg = token.nextToken();
				if (ButtonName == null) {
					ButtonName = "";
					System.out
							.println(now_status
									+ "title,status,url,target,sound[on,off] 第１パラメータがありません。");
				}

				// *******************************************************************
				// url[外部URL,内部Document]の読み込み

				String strcodebese = this.getDocumentBase().toString();
				String strurl = token.nextToken();
				if (strurl != null) {
					String url_check;
					if (strurl.length() >= 7)
						url_check = strurl.substring(0, 7);
					else
						url_check = "";

					if (!url_check.equals("http://") && !strurl.startsWith("https://")) {
						int pos = 0;
						for (pos = strcodebese.length(); pos > 0; pos--)
							if (strcodebese.substring(pos - 1, pos).equals("/"))
								break;
						if (pos != 0)
							strcodebese = strcodebese.substring(0, pos); // フルパス

						strcodebese += strurl;
						// A malformed URL is only logged, and Target_URL stays null.
						try {
							// try~catch(例外処理:URL用)
							Target_URL = new URL(strcodebese);
						} catch (MalformedURLException e) {
							// URL形式エラー
							System.out
									.println(now_status
											+ "title,status,url,target,sound[on,off] 第３パラメータ URL error!!");
						}
					} else {
						try {
							Target_URL = new URL(strurl);
						} catch (MalformedURLException e) {
							// URL形式エラー
							System.out
									.println(now_status
											+ "title,status,url,target,sound[on,off] 第３パラメータ URL error!!");
						}
					}
				} else {
					System.out
							.println(now_status
									+ "title,status,url,target,sound[on,off] 第３パラメータがありません。");
				}
				// **************************************************************
				// targetの読み込み
				ShowTarget = token.nextToken();
				if (ShowTarget == null) {
					ShowTarget = "self";
					System.out
							.println(now_status
									+ "title,status,url,target,sound[on,off] 第４パラメータがありません。");
				}

				// ************************************************************
				// Soundの読み込み
				Sound = token.nextToken();
				if (Sound != null) {
					// The sound token splits on '/' into an enter part and a push part. For
					// example, "beep/click.au" beeps on entry and plays click.au from the code
					// base on release. Any other count keeps both parts "off".
					StringTokenizer st_temp = new StringTokenizer(Sound, "/");
					if (st_temp.countTokens() == 2) {
						Sound_enter = st_temp.nextToken();
						Sound_push = st_temp.nextToken();
						// A clip is loaded only for values other than "off" and "beep"; the single
						// & evaluates both comparisons.
						try {
							if ((Sound_enter.equalsIgnoreCase("off") == false)
									& (Sound_enter.equalsIgnoreCase("beep") == false)) {
								audio_enter = getAudioClip(getCodeBase(),
										Sound_enter);
							}
							if ((Sound_push.equalsIgnoreCase("off") == false)
									& (Sound_push.equalsIgnoreCase("beep") == false)) {
								audio_push = getAudioClip(getCodeBase(),
										Sound_push);
							}
						} catch (NullPointerException npe_not_found) {
							System.out
									.println(now_status
											+ "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original] 第５パラメータが不正です。");
						}
					} else {
						System.out
								.println(now_status
										+ "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original] 第５パラメータ項数が不正です。");
					}
				}
			} else {
				// パラメータ数が不正
				System.out
						.println(now_status
								+ "title,status,url,target,sound[on,off] パラメータ数が不正です。");
			}
		}

		// -----------------------------------------------------
		// 第２パラメータ(bgcolor)の処理
		str = this.getParameter("bgcolor");
		// Hex RGB such as "ffcc00"; an unparsable value falls back to white, and a missing
		// parameter leaves BG_Color unset.
		if (str != null) {
			try {
				BG_Color = new Color(Integer.parseInt(str, 16));
			} catch (NumberFormatException n_e) {
				BG_Color = new Color(0xffffff);
				System.out.println(now_status + "bgcolor パラメータが不正です。");
			}
		} else {
			System.out.println(now_status + "bgcolor パラメータがありません。");
		}

		// *****************************************************
		// 変数の宣言
		int NScr_baseline_W = 0;
		int NScr_lineHeight = 0;

		// ****************************************************
		// 第３パラメータ(font,between,color)の処理
		str = this
				.getParameter("font,between,color(fg/click)");

		if (str != null) {
			// Expects three comma tokens: font as face/style/size (for example "Serif/BOLD/20"),
			// the spacing, and the colours as fg/click.
			StringTokenizer st = new StringTokenizer(str, ",");
			if (st.countTokens() == 3) {
				// *******************************************************
				// 第１パラメータ(font)
				str = st.nextToken();
				StringTokenizer st_font = new StringTokenizer(str, "/");
				if (st_font.countTokens() == 3) {
					String face_str, style_str, size_str;
					face_str = st_font.nextToken();
					style_str = st_font.nextToken();
					size_str = st_font.nextToken();

					// font style
					int style_int = 0;
					int size_int = 0;
					// Style names map to the Font constants PLAIN 0, BOLD 1, ITALIC 2 and
					// BOLD|ITALIC 3; an unknown name stays 0.
					if (style_str.equalsIgnoreCase("PLAIN")) {
						style_int = 0;
					} else if (style_str.equalsIgnoreCase("BOLD")) {
						style_int = 1;
					} else if (style_str.equalsIgnoreCase("ITALIC")) {
						style_int = 2;
					} else if (style_str.equalsIgnoreCase("BOLDITALIC")) {
						style_int = 3;
					} else {
						System.out
								.println(now_status
										+ "font,between,color(fg/click) 第１パラメータ第２項が不正です。");
					}
					// font size
					try {
						// A size that is not an integer falls back to 15.
						size_int = Integer.parseInt(size_str);
					} catch (NumberFormatException n_e) {
						size_int = 15;
						System.out
								.println(now_status
										+ "font,between,color(fg/click) 第１パラメータ第３項が不正です。");
					}

					// font設定
					Select_Font = new Font(face_str, style_int, size_int);
					getFontMetrics(Select_Font).getLeading();
					// The ascent becomes the baseline offset and the height the line height; both
					// are used later for vertical centring.
					NScr_baseline_W = NScr_baseline_W
							+ getFontMetrics(Select_Font).getAscent();
					NScr_lineHeight = NScr_lineHeight
							+ getFontMetrics(Select_Font).getHeight();
				} else {
					System.out
							.println(now_status
									+ "font,between,color(fg/click) 第１パラメータ数が不正です。");
				}

				// ********************************************************
				// 第２パラメータ( between(文字間) )
				str = st.nextToken();
				try {
					Between = Integer.parseInt(str);
					if (Between < 0) {
						Between = 0;
						System.out
								.println(now_status
										+ "font,between,color(fg/click) 第２パラメータが不正です。");
					}
				} catch (NumberFormatException n) {
					Between = 0;
					System.out.println(now_status
							+ "font,between,color(fg/click) 第２パラメータが不正です。");
				}

				// ********************************************
				// 第３パラメータ( color )
				str = st.nextToken();
				StringTokenizer stc = new StringTokenizer(str, "/");
				// The colours are two hex values separated by '/'. A bad foreground becomes white
				// and a bad click colour red; a wrong count leaves FG_Color, Click_Color and
				// NowFG_Color unset.
				if (stc.countTokens() == 2) {
					String color_fg;
					String color_click;
					color_fg = stc.nextToken();
					color_click = stc.nextToken();

					try {
						FG_Color = new Color(Integer.parseInt(color_fg, 16));
					} catch (NumberFormatException ne) {
						FG_Color = new Color(0xffffff);
						System.out
								.println(now_status
										+ "font,between,color(fg/click) 第３パラメータ第１項が不正です。");
					}
					// NowFG_Color starts equal to the foreground so the first paint uses it.
					NowFG_Color = FG_Color;

					try {
						Click_Color = new Color(Integer.parseInt(color_click,
								16));
					} catch (NumberFormatException nec) {
						Click_Color = new Color(0xff0000);
						System.out
								.println(now_status
										+ "font,between,color(fg/click) 第３パラメータが第２項不正です。");
					}

				}

			} else {
				// パラメータが不正
				System.out
						.println(now_status
								+ "font,between,color(fg/click) パラメータ数が不正です。");
			}
		} else {
			System.out.println(now_status
					+ "font,between,color(fg/click) パラメータがありません。");
		}

		// /////////////////////////////////////////////////////
		// 変数設定
		if (Select_Font == null) {
			Select_Font = getFont();
			NScr_baseline_W = getFontMetrics(Select_Font).getAscent();
			NScr_lineHeight = getFontMetrics(Select_Font).getHeight();
		}

		// The spaced width is the sum of each character width plus Between, minus the trailing
		// gap. For example, "AB" with widths 8 and 9 and Between 3 gives 8+3+9+3-3 = 20, so in a
		// 100-pixel applet x = (100-20)/2 = 40. Vertically, ascent 15, line height 19 and applet
		// height 40 give y = 15 + (40-19)/2 = 15 + 10 = 25.
		if (Between > 0) {
			int Char_W_Len = 0;
			Characters = new char[ButtonName.length()];
			ButtonName.getChars(0, ButtonName.length(), Characters, 0);
			for (int i = 0; i < ButtonName.length(); i++) {
				Char_W_Len = Char_W_Len
						+ getFontMetrics(Select_Font).charWidth(Characters[i])
						+ Between;
			}
			Char_W_Len = Char_W_Len - Between;
			sc_xPoint = (getSize().width - Char_W_Len) / 2;
			sc_yPoint = NScr_baseline_W
					+ (getSize().height - NScr_lineHeight) / 2;
		} else {
			int str_out_Len = getFontMetrics(Select_Font).stringWidth(
					ButtonName);
			sc_xPoint = (getSize().width - str_out_Len) / 2;
			sc_yPoint = NScr_baseline_W
					+ (getSize().height - NScr_lineHeight) / 2;
		}

		// **********************************************
		// 第４パラメータ(freepen)のカウント
		boolean pen_flag = true;
		int pencount = 0;
		// Probes freepen1, freepen2 and so on until the first missing name, so pencount ends one
		// past the last one found. A gap stops the count: freepen1 and freepen3 yield only one
		// pen.
		while (pen_flag) {
			pencount++;
			str = this.getParameter("freepen" + pencount);
			if (str == null) {
				pen_flag = false;
			}
		}
		pencount--;

		// Pen配列の設定
		if (pencount > 0) {
			Pen = new String[pencount];
			int check_temp = 0;
			for (int i = 0; i < pencount; i++) {
				Pen[i] = this.getParameter("freepen" + (i + 1));

				// ************************************
				// max_pen_Wの設定
				check_temp = Pen[i].length();
				if (max_pen_W < check_temp) {
					max_pen_W = check_temp;
				}
			}
		} else {
			// Without any freepen, a single "*" pattern draws the title once at the computed
			// origin.
			Pen = new String[1];
			Pen[0] = "*";
			max_pen_W = 1;
			System.out.println(now_status + "freepen パラメータがありません。");
		}

		// ************************************************************
		// 第５パラメータ(linktype)の処理
		str = this.getParameter("filltype[fillrect,fillroundrect,filloval,triangle]");
		if (str != null) {
			// The value must match one of the four names, ignoring case; anything else, or a
			// missing value, selects fillrect.
			if (str.equalsIgnoreCase("fillrect") == false
					& str.equalsIgnoreCase("filloval") == false
					& str.equalsIgnoreCase("fillroundrect") == false
					& str.equalsIgnoreCase("triangle") == false) {
				System.out
						.println(now_status
								+ "filltype[fillrect,fillroundrect,filloval,triangle] パラメータが不正です。");
				LinkType = "fillrect";
			} else {
				LinkType = str;
			}
		} else {
			LinkType = "fillrect";
			System.out
					.println(now_status
							+ "filltype[fillrect,fillroundrect,filloval,triangle] パラメータがありません。");
		}

		// Image Setting
		ScrImage = this.createImage(getSize().width, getSize().height);
		ScrGC = ScrImage.getGraphics();
		ScrGC.setColor(BG_Color);
		ScrGC.fillRect(0, 0, getSize().width, getSize().height);
		ScrGC.setFont(Select_Font);

	}

	/**
	 * The applet begins in the EXIT state; listeners are added here and removed in destroy.
	 */
	public void start() {
		mouse_pointer = EXIT;
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	/**
	 * Skips the default clearing before paint, because paint refills the whole buffer and copies
	 * it in one drawImage.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	public void paint(Graphics g) {
		// ScreenIamge描き込み
		if (ScrImage != null && ScrGC != null) {
			// In the ENTER state the shape is filled with NowFG_Color and the title is stamped in
			// BG_Color on top of it.
			if (mouse_pointer == ENTER) {
				if (LinkType.equalsIgnoreCase("fillrect")) {
					ScrGC.setColor(NowFG_Color);
					ScrGC.fillRect(0, 0, getSize().width, getSize().height);
					ScrGC.setColor(BG_Color);
					if (Between == 0) {
						// Between == 0の時
						for (int j = 0; j < Pen.length; j++) {
							for (int i = 0; i < Pen[j].length(); i++) {
								if (Pen[j].substring(i, i + 1).equalsIgnoreCase(
										"*")) {
									ScrGC.drawString(ButtonName, sc_xPoint + i,
											sc_yPoint + j);
								}
							}
						}
					} else {
						// Between > 0の時
						ScrGC.translate(-max_pen_W / 2, -Pen.length / 2);
						for (int j = 0; j < Pen.length; j++) {
							for (int i = 0; i < Pen[j].length(); i++) {
								if (Pen[j].substring(i, i + 1).equalsIgnoreCase(
										"*")) {
									int temp = 0;
									// Draws one character at a time, advancing by its width plus
									// Between, which matches the width that init used for
									// centring.
									for (int c = 0; c < ButtonName.length(); c++) {
										ScrGC.drawChars(Characters, c, 1,
												sc_xPoint + temp + i, sc_yPoint
														+ j);
										temp = temp
												+ getFontMetrics(Select_Font)
														.charWidth(
																Characters[c])
												+ Between;
									}
								}
							}
						}
						ScrGC.translate(max_pen_W / 2, Pen.length / 2);
					}
					// The status message is shown whenever the pointer is inside the applet.
					showStatus(status_msg);
				} else if (LinkType.equalsIgnoreCase("filloval")) {
					// Clears to the background first so the corners outside the oval keep
					// BG_Color.
					ScrGC.setColor(BG_Color);
					ScrGC.fillRect(0, 0, getSize().width, getSize().height);
					ScrGC.setColor(NowFG_Color);
					ScrGC.fillOval(0, 0, getSize().width, getSize().height);
					ScrGC.setColor(BG_Color);
					if (Between == 0) {
						for (int j = 0; j < Pen.length; j++) {
							for (int i = 0; i < Pen[j].length(); i++) {
								if (Pen[j].substring(i, i + 1).equalsIgnoreCase(
										"*")) {
									ScrGC.drawString(ButtonName, sc_xPoint + i,
											sc_yPoint + j);
								}
							}
						}
					} else {
						ScrGC.translate(-max_pen_W / 2, -Pen.length / 2);
						for (int j = 0; j < Pen.length; j++) {
							for (int i = 0; i < Pen[j].length(); i++) {
								if (Pen[j].substring(i, i + 1).equalsIgnoreCase(
										"*")) {
									int temp = 0;
									for (int c = 0; c < ButtonName.length(); c++) {
										ScrGC.drawChars(Characters, c, 1,
												sc_xPoint + temp + i, sc_yPoint
														+ j);
										temp = temp
												+ getFontMetrics(Select_Font)
														.charWidth(
																Characters[c])
												+ Between;
									}
								}
							}
						}
						ScrGC.translate(max_pen_W / 2, Pen.length / 2);
					}
					showStatus(status_msg);
				} else if (LinkType.equalsIgnoreCase("fillroundrect")) {
					ScrGC.setColor(BG_Color);
					ScrGC.fillRect(0, 0, getSize().width, getSize().height);
					ScrGC.setColor(NowFG_Color);
					// Forms a capsule from two circles with diameter equal to the height at each
					// end, plus a rectangle between their centres. For example, width 120 and
					// height 40 put circles at x 0 and 80 and a rectangle from x 20 with width 80.
					ScrGC.fillOval(0, 0, getSize().height, getSize().height);
					ScrGC.fillOval(getSize().width - getSize().height, 0,
							getSize().height, getSize().height);
					ScrGC.fillRect(getSize().height / 2, 0, getSize().width
							- getSize().height, getSize().height);
					ScrGC.setColor(BG_Color);
					if (Between == 0) {
						for (int j = 0; j < Pen.length; j++) {
							for (int i = 0; i < Pen[j].length(); i++) {
								if (Pen[j].substring(i, i + 1).equalsIgnoreCase(
										"*")) {
									ScrGC.drawString(ButtonName, sc_xPoint + i,
											sc_yPoint + j);
								}
							}
						}
					} else {
						ScrGC.translate(-max_pen_W / 2, -Pen.length / 2);
						for (int j = 0; j < Pen.length; j++) {
							for (int i = 0; i < Pen[j].length(); i++) {
								if (Pen[j].substring(i, i + 1).equalsIgnoreCase(
										"*")) {
									int temp = 0;
									for (int c = 0; c < ButtonName.length(); c++) {
										ScrGC.drawChars(Characters, c, 1,
												sc_xPoint + temp + i, sc_yPoint
														+ j);
										temp = temp
												+ getFontMetrics(Select_Font)
														.charWidth(
																Characters[c])
												+ Between;
									}
								}
							}
						}
						ScrGC.translate(max_pen_W / 2, Pen.length / 2);
					}
					showStatus(status_msg);
				} else if (LinkType.equalsIgnoreCase("triangle")) {
					ScrGC.setColor(BG_Color);
					ScrGC.fillRect(0, 0, getSize().width, getSize().height);

					ScrGC.setColor(NowFG_Color);
					// Two triangles point inward from the left and right edges, each with its apex
					// at mid-height, height/2 pixels in from its edge. In this branch the title is
					// stamped in NowFG_Color, the same colour as the triangles.
					Polygon A_triangle = new Polygon();
					A_triangle.addPoint(0, 0);
					A_triangle.addPoint(0, getSize().height);
					A_triangle.addPoint(getSize().height / 2,
							getSize().height / 2);
					ScrGC.fillPolygon(A_triangle);
					Polygon B_triangle = new Polygon();
					B_triangle.addPoint(getSize().width, getSize().height);
					B_triangle.addPoint(getSize().width, 0);
					B_triangle.addPoint(getSize().width - (getSize().height / 2),
							getSize().height / 2);
					ScrGC.fillPolygon(B_triangle);
					if (Between == 0) {
						for (int j = 0; j < Pen.length; j++) {
							for (int i = 0; i < Pen[j].length(); i++) {
								if (Pen[j].substring(i, i + 1).equalsIgnoreCase(
										"*")) {
									ScrGC.drawString(ButtonName, sc_xPoint + i,
											sc_yPoint + j);
								}
							}
						}
					} else {
						ScrGC.translate(-max_pen_W / 2, -Pen.length / 2);
						for (int j = 0; j < Pen.length; j++) {
							for (int i = 0; i < Pen[j].length(); i++) {
								if (Pen[j].substring(i, i + 1).equalsIgnoreCase(
										"*")) {
									int temp = 0;
									for (int c = 0; c < ButtonName.length(); c++) {
										ScrGC.drawChars(Characters, c, 1,
												sc_xPoint + temp + i, sc_yPoint
														+ j);
										temp = temp
												+ getFontMetrics(Select_Font)
														.charWidth(
																Characters[c])
												+ Between;
									}
								}
							}
						}
						ScrGC.translate(max_pen_W / 2, Pen.length / 2);
					}
					showStatus(status_msg);
				}
			} else if (mouse_pointer == EXIT) {
				// In the EXIT state there is no shape: a plain background with the title in
				// NowFG_Color, and the status line is cleared.
				ScrGC.setColor(BG_Color);
				ScrGC.fillRect(0, 0, getSize().width, getSize().height);
				ScrGC.setColor(NowFG_Color);
				if (Between == 0) {
					for (int j = 0; j < Pen.length; j++) {
						for (int i = 0; i < Pen[j].length(); i++) {
							if (Pen[j].substring(i, i + 1).equalsIgnoreCase("*")) {
								ScrGC.drawString(ButtonName, sc_xPoint + i,
										sc_yPoint + j);
							}
						}
					}
				} else {
					// Between > 0の時
					ScrGC.translate(-max_pen_W / 2, -Pen.length / 2);
					for (int j = 0; j < Pen.length; j++) {
						for (int i = 0; i < Pen[j].length(); i++) {
							if (Pen[j].substring(i, i + 1).equalsIgnoreCase("*")) {
								int temp = 0;
								for (int c = 0; c < ButtonName.length(); c++) {
									ScrGC.drawChars(Characters, c, 1,
											sc_xPoint + temp + i, sc_yPoint + j);
									temp = temp
											+ getFontMetrics(Select_Font)
													.charWidth(Characters[c])
											+ Between;
								}
							}
						}
					}
					ScrGC.translate(max_pen_W / 2, Pen.length / 2);
				}
				showStatus("");
			}
			// The finished buffer is copied to the screen in a single step.
			g.drawImage(ScrImage, 0, 0, this);
		}
	}

	// 以下マウスイベント
	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * The click colour applies only while the pointer is inside; a press after leaving changes
	 * nothing.
	 */
	public void mousePressed(MouseEvent e) {
		button = PRESS;
		if (mouse_pointer != EXIT) {
			NowFG_Color = Click_Color;
			repaint();
		}
	}

	/**
	 * The colour is restored on every release. Navigation happens only if the release point lies
	 * strictly inside the bounds, so x 0 and x equal to width do not count.
	 */
	public void mouseReleased(MouseEvent e) {
		button = RELEASE;
		NowFG_Color = FG_Color;
		if ((0 < e.getX()) & (e.getX() < getSize().width)
				& (0 < e.getY()) & (e.getY() < getSize().height)) {
			// The wait cursor stays until mouseEntered or mouseExited sets another cursor.
			setCursor(Wait_Cursor);
			if ((Sound_push.equalsIgnoreCase("off") == false)
					& (Sound_push.equalsIgnoreCase("beep") == false)) {
				audio_push.play();
			} else if (Sound_push.equalsIgnoreCase("beep")) {
				Toolkit.getDefaultToolkit().beep();
			}

			// マウスが範囲内の時
			if (ShowTarget.equalsIgnoreCase("self")) {
				getAppletContext().showDocument(Target_URL, "_self");
			} else if (ShowTarget.equalsIgnoreCase("blank")) {
				getAppletContext().showDocument(Target_URL, "_blank");
			} else if (ShowTarget.equalsIgnoreCase("parent")) {
				getAppletContext().showDocument(Target_URL, "_parent");
			} else if (ShowTarget.equalsIgnoreCase("top")) {
				getAppletContext().showDocument(Target_URL, "_top");
			} else {
				getAppletContext().showDocument(Target_URL, ShowTarget);
			}
		}
		repaint();
	}

	/**
	 * Plays the enter sound, switches to the hand cursor and sets ENTER, so the next paint draws
	 * the filled shape.
	 */
	public void mouseEntered(MouseEvent e) {
		if ((Sound_enter.equalsIgnoreCase("off") == false)
				& (Sound_enter.equalsIgnoreCase("beep") == false)) {
			audio_enter.play();
		} else if (Sound_enter.equalsIgnoreCase("beep")) {
			Toolkit.getDefaultToolkit().beep();
		}
		setCursor(Hand_Cursor);
		mouse_pointer = ENTER;
		repaint();
	}

	/**
	 * Restores the default cursor and sets EXIT, so the next paint shows the plain text and clears
	 * the status line.
	 */
	public void mouseExited(MouseEvent e) {
		setCursor(Default_Cursor);
		mouse_pointer = EXIT;
		repaint();
	}

	/**
	 * Reissues the status message on every move so it stays visible while the pointer is over the
	 * applet.
	 */
	public void mouseMoved(MouseEvent e) {
		showStatus(status_msg);
	}

	public void mouseDragged(MouseEvent e) {
	}

	/**
	 * Undoes the listener registration made in start.
	 */
	public void destroy() {
		removeMouseListener(this);
		removeMouseMotionListener(this);
	}
}
