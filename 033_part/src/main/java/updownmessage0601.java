/*
 * Scrolls a list of messages taken from applet parameters vertically through the applet area, one
 * message at a time, and loops back to the first after the last. init parses colours, font, pen
 * pattern, frame specs, messages and timing, then measures each message; when frames are
 * configured it also prerenders each message into its own framed image through
 * embossAnimationImage. start launches a thread whose run loop moves the baseline by MovePitch
 * each tick, redraws everything into the offscreen ScrImage and calls repaint, while paint only
 * copies that buffer. Text is thickened by drawing it once for each '*' in the pen pattern, each
 * copy shifted by that mark's column and row. The thread field is the shared stop signal: stop
 * clears it and the loop ends at its next check.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.util.StringTokenizer;

public class updownmessage0601 extends Applet implements Runnable {
	private Thread thread;
	/**
	 * Offscreen buffer that run draws each tick and paint copies to the screen; ScrGC draws into
	 * it.
	 */
	private Image ScrImage;
	private Graphics ScrGC;
	private Color BG_Color;
	private Color ShadowColor;
	private Color FG_Color;
	private boolean IsRandomColor;
	private String msg[];
	/**
	 * One prerendered framed image per message, built only when the frame widths sum above zero.
	 */
	private Image ScrImageFrame[];
	private int Msg_No;
	/**
	 * Baseline position of the current message in ScrGC coordinates before the pen and P_X
	 * translations.
	 */
	private int sc_xPoint;
	private int sc_yPoint;
	private int[] strWidth;
	/**
	 * Offset of the text baseline inside each ScrImageFrame image, so drawing the image at
	 * (sc_xPoint - AJ_X, sc_yPoint - AJ_Y) lines the text up with the baseline.
	 */
	private int AJ_X, AJ_Y;
	private int P_X, P_Y;

	private Font Select_Font;

	/**
	 * Per-message character arrays, filled only when Between > 0, for drawing one character at a
	 * time.
	 */
	private char Characters[][];
	/**
	 * Extra pixels added after each character; zero means whole strings are drawn with drawString.
	 */
	private int Between;
	private int ascent, leading, lineHeight, descent;

	/**
	 * Rows of the pen pattern; a '*' at row j, column k draws one extra copy of the text offset by
	 * (k, j).
	 */
	private String Pen[];
	private int max_pen_W;

	private int Shadow_X;
	private int Shadow_Y;

	private int AllFrameSize;
	/**
	 * Frame size plus half the pen extent plus one pixel, e.g. frame total 5, widest pen row 3 and
	 * 2 pen rows give 5+1+1 = 7 for both.
	 */
	private int AllBoldFrameSize_W, AllBoldFrameSize_H;

	/**
	 * Pixels the baseline moves per tick; a positive value scrolls down, a negative one scrolls
	 * up.
	 */
	private int MovePitch;

	/**
	 * Current sleep in milliseconds; run sets it to INTERVAL_TIME on the tick a new message starts
	 * and UPDOWN_TIME otherwise.
	 */
	int TIME;
	int INTERVAL_TIME;
	int UPDOWN_TIME;

	public updownmessage0601() {
		thread = null;
		BG_Color = Color.white;
		ShadowColor = Color.gray;
		FG_Color = Color.black;
		IsRandomColor = true;
		Msg_No = 0;
		Select_Font = new Font("Serif", Font.PLAIN, 10);
		Between = 0;
		ascent = 0;
		leading = 0;
		lineHeight = 0;
		descent = 0;
		max_pen_W = 0;
		Shadow_X = 0;
		Shadow_Y = 0;
		AllFrameSize = 0;
		MovePitch = 1;
		
		TIME = 70;
		INTERVAL_TIME = 70;
		UPDOWN_TIME = 70;
	}

	@Override
	public void init() {
		// The value has three comma-separated groups: a hex background colour, a slash-separated
		// hex shadow colour with x/y offsets, and an x/y position; each bad part falls back on its
		// own and logs.
		String BGShadowPos = getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
		if (BGShadowPos != null) {
			StringTokenizer tokens = new StringTokenizer(BGShadowPos, ",");
			if (tokens.countTokens() == 3) {
				String BG = tokens.nextToken();
				String Shadow = tokens.nextToken();
				String Pos = tokens.nextToken();
				try {
					BG_Color = new Color(Integer.parseInt(BG, 16));
				} catch (NumberFormatException ex) {
					BG_Color = new Color(0xFFFFFF);
					System.out.println(
							"updownmessage0601 : bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
				}
				StringTokenizer t1 = new StringTokenizer(Shadow, "/");
				if (t1.countTokens() == 3) {
					String S1 = t1.nextToken();
					String S2 = t1.nextToken();
					String S3 = t1.nextToken();
					try {
						ShadowColor = new Color(Integer.parseInt(S1, 16));
					} catch (NumberFormatException ex) {
						ShadowColor = new Color(0xFFFFFF);
						System.out.println(
								"updownmessage0601 : bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
					}
					try {
						Shadow_X = Integer.parseInt(S2);
					} catch (NumberFormatException ex) {
						Shadow_X = 0;
						System.out.println(
								"updownmessage0601 : bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");

					}
					try {
						Shadow_Y = Integer.parseInt(S3);
					} catch (NumberFormatException ex) {
						Shadow_Y = 0;
						System.out.println(
								"updownmessage0601 : bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");

					}
				} else {
					System.out.println(
							"updownmessage0601 : bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");
				}
				StringTokenizer t4 = new StringTokenizer(Pos, "/");
				if (t4.countTokens() == 2) {
					String S1 = t4.nextToken();
					String S2 = t4.nextToken();
					try {
						P_X = Integer.parseInt(S1);
					} catch (NumberFormatException ex) {
						P_X = 0;
						System.out.println(
								"updownmessage0601 : bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
					}
					try {
						P_Y = Integer.parseInt(S2);
					} catch (NumberFormatException ex) {
						P_Y = 0;
						System.out.println(
								"updownmessage0601 : bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
					}
				} else {
					System.out.println(
							"updownmessage0601 : bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");
				}
			} else {
				System.out.println(
						"updownmessage0601 : bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
			}
		} else {
			System.out.println("updownmessage0601 : bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");
		}

		// Extra width allowed for italic slant, a quarter of the ascent, e.g. ascent 12 adds 3
		// pixels to every message width.
		int w0;
		w0 = 0;
		String font_between = getParameter("font,between,color");
		if (font_between != null) {
			StringTokenizer tokens = new StringTokenizer(font_between, ",");
			if (tokens.countTokens() == 3) {
				String font = tokens.nextToken();
				String between = tokens.nextToken();
				String color = tokens.nextToken();
				StringTokenizer t = new StringTokenizer(font, "/");
				if (t.countTokens() == 3) {
					String font_name = t.nextToken();
					String font_type = t.nextToken();
					String font_size = t.nextToken();
					int f_type, f_size;
					f_type = Font.PLAIN;
					f_size = 0;
					if (font_type.equalsIgnoreCase("PLAIN")) {
						f_type = Font.PLAIN;
					} else if (font_type.equalsIgnoreCase("BOLD")) {
						f_type = Font.BOLD;
					} else if (font_type.equalsIgnoreCase("ITALIC")) {
						f_type = Font.ITALIC;
					} else if (font_type.equalsIgnoreCase("BOLDITALIC")) {
						f_type = Font.BOLD | Font.ITALIC;
					} else {
						System.out.println(
								"updownmessage0601 : font,between 第１パラメータ第２項が不正です。");
					}
					try {
						f_size = Integer.parseInt(font_size);
					} catch (NumberFormatException ex) {
						f_size = 15;
						System.out.println(
								"updownmessage0601 : font,between 第１パラメータ第３項が不正です。");
					}
					Select_Font = new Font(font_name, f_type, f_size);
					leading = getFontMetrics(Select_Font).getLeading();
					ascent = getFontMetrics(Select_Font).getAscent();
					lineHeight = getFontMetrics(Select_Font).getHeight();
					descent = getFontMetrics(Select_Font).getDescent();
					// Only the pure ITALIC and BOLD|ITALIC styles add slant width; an unknown
					// style token stays PLAIN.
					if (f_type == Font.ITALIC || f_type == (Font.BOLD | Font.ITALIC)) {
						w0 = ascent / 4;
					}
				} else {
					System.out.println("updownmessage0601 : font,between 第１パラメータ数が不正です。");
				}

				try {
					Between = Integer.parseInt(between);
					if (Between < 0) {
						Between = 0;
						System.out.println(
								"updownmessage0601 : font,between 第２パラメータが不正です。");
					}
				} catch (NumberFormatException ex) {
					Between = 0;
					System.out.println("updownmessage0601 : font,between 第２パラメータが不正です。");
				}
				// A colour of "random" keeps IsRandomColor set, and run then picks a new colour
				// for each message; any other value is parsed as hex.
				if (color != null) {
					if (color.equalsIgnoreCase("random")) {
						IsRandomColor = true;
						FG_Color = new Color((int) (Math.random() * 255.0), (int) (Math.random() * 255.0),
								(int) (Math.random() * 255.0));
					} else {
						IsRandomColor = false;
						try {
							FG_Color = new Color(Integer.parseInt(color, 16));
						} catch (NumberFormatException ex) {
							FG_Color = new Color(0x000000);
							System.out.println(
									"updownmessage0601 : font,triming(w/h),resize(+w/+h),color 第１パラメータが不正です。");
						}
					}
				} else {
					System.out.println(
							"updownmessage0601 : font,triming(w/h),resize(+w/+h),color 第３パラメータが不正です。");
				}

			} else {
				System.out.println("updownmessage0601 : font,between パラメータ数が不正です。");
			}
		} else {
			System.out.println("updownmessage0601 : font,between パラメータがありません。");
		}
		// Read again after the font branch so the metrics also match the default Serif 10 font
		// when the font parameter is missing or malformed.
		leading = getFontMetrics(Select_Font).getLeading();
		ascent = getFontMetrics(Select_Font).getAscent();
		lineHeight = getFontMetrics(Select_Font).getHeight();
		descent = getFontMetrics(Select_Font).getDescent();
		// Counts consecutive parameters freepen1, freepen2, ...; with three present the loop stops
		// at n = 4 and the decrement leaves 3, and a gap ends the count early.
		int n = 0;
		do {
			n++;
		} while (getParameter("freepen" + n) != null);
		n--;
		if (n > 0) {
			Pen = new String[n];
			for (int i = 0; i < n; i++) {
				Pen[i] = getParameter("freepen" + (i + 1));
				if (max_pen_W < Pen[i].length()) {
					max_pen_W = Pen[i].length();
				}
			}
		} else {
			// Without pen rows a single '*' draws the text once at its own position.
			Pen = new String[1];
			Pen[0] = "*";
			max_pen_W = 1;
			System.out.println("updownmessage0601 : freepen パラメータがありません。");
		}

		n = 0;
		do {
			n++;
		} while (getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + n) != null);
		n--;
		// All five arrays share length n so embossAnimationImage can index them with the same i; a
		// malformed spec leaves its slots at their defaults.
		Color[] innerFColor = new Color[n];
		Color[] outerFColor = new Color[n];
		Color[] shadowColor = new Color[n];
		int[] innerWidth = new int[n];
		int[] outerWidth = new int[n];
		if (n > 0) {
			for (int i = 0; i < n; i++) {
				String frame = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1));
				StringTokenizer tokens = new StringTokenizer(frame, ",");
				if (tokens.countTokens() == 2) {
					String innerFrame3D = tokens.nextToken();
					String outerFrame = tokens.nextToken();
					StringTokenizer t4 = new StringTokenizer(
							innerFrame3D, "-");
					if (t4.countTokens() == 3) {
						String innerFColor_i = t4.nextToken();
						String shadowColor_i = t4.nextToken();
						String innerWidth_i = t4.nextToken();

						try {
							innerFColor[i] = new Color(Integer.parseInt(innerFColor_i, 16));
						} catch (NumberFormatException ex) {
							innerFColor[i] = new Color(0x000000);
							System.out.println(
									"updownmessage0601 : frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"
											+ (i + 1) + " 第１パラメータ 第１項が不正です。");
						}
						try {
							shadowColor[i] = new Color(Integer.parseInt(shadowColor_i, 16));
						} catch (NumberFormatException ex) {
							shadowColor[i] = new Color(0x000000);
							System.out.println(
									"updownmessage0601 : frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"
											+ (i + 1) + " 第１パラメータ 第２項が不正です。");
						}
						try {
							innerWidth[i] = Integer.parseInt(innerWidth_i);
						} catch (NumberFormatException ex) {
							innerWidth[i] = 0;
							System.out.println(
									"updownmessage0601 : frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"
											+ (i + 1) + " 第１パラメータ 第３項が不正です。");
						}
					} else {
						System.out.println(
								"updownmessage0601 : frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"
										+ (i + 1) + " 第１パラメータ 項数が不正です。");
					}
					StringTokenizer t5 = new StringTokenizer(outerFrame, "-");
					if (t5.countTokens() == 2) {
						String outerFColor_i = t5.nextToken();
						String outerWidth_i = t5.nextToken();
						try {
							outerFColor[i] = new Color(Integer.parseInt(outerFColor_i, 16));
						} catch (NumberFormatException ex) {
							outerFColor[i] = new Color(0x000000);
							System.out.println(
									"updownmessage0601 : frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"
											+ (i + 1) + " 第２パラメータ 第１項が不正です。");
						}
						try {
							outerWidth[i] = Integer.parseInt(outerWidth_i);
						} catch (NumberFormatException ex) {
							outerWidth[i] = 0;
							System.out.println(
									"updownmessage0601 : frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"
											+ (i + 1) + " 第２パラメータ 第２項が不正です。");
						}
					} else {
						System.out.println(
								"updownmessage0601 : frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"
										+ (i + 1) + " 第２パラメータ 項数が不正です。");
					}
				} else {
					System.out.println(
							"updownmessage0601 : frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"
									+ (i + 1) + " パラメータ数が不正です。");
				}
			}
		} else {
			System.out.println(
					"updownmessage0601 : frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");
		}

		n = 0;
		do {
			n++;
		} while (getParameter("message" + n) != null);
		n--;
		if (n == 0) {
			msg = new String[1];
			msg[0] = "メッセージがセットされていません!";
			System.out.println("updownmessage0601 : message パラメータがセットされていません");
		} else {
			msg = new String[n];
			for (int i = 0; i < n; i++) {
				msg[i] = getParameter("message" + (i + 1));
			}
		}
		strWidth = new int[msg.length];

		// Spaced width is the sum of character widths plus Between after each, minus the trailing
		// one: widths 6, 7, 5 with Between 2 give 8+9+7-2 = 22, plus w0.
		if (Between > 0) {
			Characters = new char[msg.length][];
			for (int i = 0; i < msg.length; i++) {
				int w = 0;
				Characters[i] = new char[msg[i].length()];
				msg[i].getChars(0, msg[i].length(), Characters[i], 0);
				for (int j = 0; j < msg[i].length(); j++) {

					w = w + getFontMetrics(Select_Font)
							.charWidth(Characters[i][j]) + Between;
				}
				strWidth[i] = w - Between + w0;
			}
			// Vertically centres the baseline, e.g. height 40, line height 16, ascent 12 gives 12
			// + 12 = 24; init resets it at the end.
			sc_yPoint = ascent + (getSize().height - lineHeight) / 2;
		} else {
			for (int i = 0; i < msg.length; i++)
				strWidth[i] = getFontMetrics(Select_Font).stringWidth(msg[i]) + w0;
			sc_yPoint = ascent + (getSize().height - lineHeight) / 2;
		}

		String updown_Time = getParameter("thread");
		if (updown_Time != null) {
			try {
				UPDOWN_TIME = Integer.parseInt(updown_Time);
				// Zero would make the loop spin without sleeping, so it is replaced by 50;
				// negative values are kept.
				if ((UPDOWN_TIME == 0)) {
					UPDOWN_TIME = 50;
					System.out.println("updownmessage0601 : thread パラメータが不正です。");
				}
			} catch (NumberFormatException ex) {
				UPDOWN_TIME = 50;
				System.out.println("updownmessage0601 : thread パラメータが不正です。");
			}
		} else {
			System.out.println("updownmessage0601 : thread パラメータがありません。");
		}

		TIME = UPDOWN_TIME;

		String InitParam = getParameter("movepitch,intervaltime");
		if (InitParam != null) {
			StringTokenizer tokens = new StringTokenizer(InitParam, ",");
			if (tokens.countTokens() == 2) {
				String movepitch = tokens.nextToken();
				String intervaltime = tokens.nextToken();
				try {
					MovePitch = Integer.parseInt(movepitch);
					// Zero would freeze the scroll, so it becomes 1, while an unparsable value
					// becomes 5; a negative value keeps its sign and reverses the direction.
					if ((MovePitch == 0)) {
						MovePitch = 1;
						System.out.println(
								"updownmessage0601 : movepitch,intervaltime 第１パラメータが不正です。");
					}
				} catch (NumberFormatException ex) {
					MovePitch = 5;
					System.out.println(
							"updownmessage0601 : movepitch,intervaltime 第１パラメータが不正です。");
				}
				try {
					INTERVAL_TIME = Integer.parseInt(intervaltime);
					if ((INTERVAL_TIME == 0)) {
						INTERVAL_TIME = 1;
						System.out.println(
								"updownmessage0601 : movepitch,intervaltime 第２パラメータが不正です。");
					}
				} catch (NumberFormatException ex) {
					INTERVAL_TIME = 50;
					System.out.println(
							"updownmessage0601 : movepitch,intervaltime 第２パラメータが不正です。");
				}
			} else {
				System.out.println("updownmessage0601 : movepitch,intervaltime パラメータ数が不正です。");
			}
		} else {
			System.out.println(
					"updownmessage0601 : movepitch,intervaltime パラメータがありません。");
		}
		// The buffer size is taken from the applet size at init time and is not recreated later.
		ScrImage = createImage(getSize().width, getSize().height);
		ScrGC = ScrImage.getGraphics();
		try {
			// Sums every frame's inner and outer widths; the bold sizes then add half of the pen
			// extent so the thickened text fits.
			AllFrameSize = 0;
			for (int i = 0; i < innerWidth.length; i++) {
				AllFrameSize = AllFrameSize + innerWidth[i] + outerWidth[i];
			}
			AllBoldFrameSize_W = AllFrameSize + (max_pen_W / 2) + 1;
			AllBoldFrameSize_H = AllFrameSize + (Pen.length / 2) + 1;
			if (AllFrameSize > 0) {
				ScrImageFrame = new Image[msg.length];
				// A negative shadow offset pushes the text right or down inside the image so the
				// shadow stays in bounds, e.g. frame 5 and Shadow_X -3 give AJ_X 8.
				AJ_X = AllFrameSize - Math.min(0, Shadow_X);
				AJ_Y = (ascent - leading) + AllFrameSize - Math.min(0, Shadow_Y);
				for (int i = 0; i < msg.length; i++) {
					// Image size is the text width plus frame and pen margins on both sides plus
					// the absolute shadow offset on one side.
					Image mainSrc = createImage(strWidth[i] + AllBoldFrameSize_W * 2 + Math.abs(Shadow_X),
							(ascent - leading) + descent + AllBoldFrameSize_H * 2 + Math.abs(Shadow_Y));
					Graphics mainSrcGc = mainSrc.getGraphics();
					// The mask is drawn black on white so embossAnimationImage can filter exactly
					// these two colours.
					mainSrcGc.setColor(Color.white);
					mainSrcGc.fillRect(0, 0, mainSrc.getWidth(this), mainSrc.getHeight(this));
					mainSrcGc.setColor(Color.black);
					mainSrcGc.setFont(Select_Font);
					if (Between == 0) {
						for (int j = 0; j < Pen.length; j++) {
							for (int k = 0; k < Pen[j].length(); k++) {
								if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
									mainSrcGc.drawString(msg[i], AJ_X + k, AJ_Y + j);
								}
							}
						}
					} else {
						for (int j = 0; j < Pen.length; j++) {
							for (int k = 0; k < Pen[j].length(); k++) {
								if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
									int w = 0;
									for (int l = 0; l < msg[i].length(); l++) {
										mainSrcGc.drawChars(Characters[i], l, 1, AJ_X + w + k, AJ_Y + j);
										w = w + getFontMetrics(Select_Font).charWidth(Characters[i][l]) + Between;
									}
								}
							}
						}
					}
					Image frameSrc = null;
					frameSrc = embossAnimationImage(mainSrc,
							BG_Color, ShadowColor, Shadow_X, Shadow_Y, 0, 0, outerFColor, outerWidth, innerFColor, shadowColor, innerWidth);

					ScrImageFrame[i] = createImage(mainSrc.getWidth(this), mainSrc.getHeight(this));
					Graphics gc0 = ScrImageFrame[i].getGraphics();
					// The image is filled first so no uninitialised pixels show where the framed
					// source is transparent or smaller.
					gc0.fillRect(0, 0, ScrImageFrame[i].getWidth(this), ScrImageFrame[i].getHeight(this));
					gc0.drawImage(frameSrc, 0, 0, this);
					// A fixed foreground colour is baked into the framed image here, so run
					// redraws text only for random colours or when there is no frame.
					if (!IsRandomColor) {
						gc0.setColor(FG_Color);
						gc0.setFont(Select_Font);
						if (Between == 0) {
							for (int j = 0; j < Pen.length; j++) {
								for (int k = 0; k < Pen[j].length(); k++) {
									if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
										gc0.drawString(msg[i], AJ_X + k, AJ_Y + j);
									}
								}
							}
						} else {
							for (int j = 0; j < Pen.length; j++) {
								for (int k = 0; k < Pen[j].length(); k++) {
									if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
										int w = 0;
										for (int l = 0; l < msg[i].length(); l++) {
											gc0.drawChars(Characters[i], l, 1, AJ_X + w + k, AJ_Y + j);
											w = w + getFontMetrics(Select_Font).charWidth(Characters[i][l]) + Between;
										}
									}
								}
							}
						}
					}
				}
			}
			ScrGC.setColor(BG_Color);
			ScrGC.fillRect(0, 0, getSize().width, getSize().height);
			ScrGC.setFont(Select_Font);
			// Starting position of the first message: horizontally centred and placed just past
			// the edge it enters from, below the bottom for upward motion and above the top
			// otherwise.
			sc_xPoint = (getSize().width - strWidth[0] - AllBoldFrameSize_W * 2) / 2;
			sc_yPoint = MovePitch < 0 ? getSize().height + ascent + leading : -descent - AllBoldFrameSize_H - Math.max(Shadow_Y, 0);
		} catch (Exception ex) {
		}
	}
	
	@Override	
	public void run() {
		Thread thisThread;
		thisThread = Thread.currentThread();
		// Runs until stop clears thread or start replaces it; a stale thread sees a different
		// value and ends.
		while (thread == thisThread) {
			try {
				Thread.sleep(TIME);
			} catch (InterruptedException e) {
				// Restores the interrupt flag so the check below ends the loop instead of drawing
				// another frame.
				Thread.currentThread().interrupt();
			}

			if (Thread.currentThread().isInterrupted())
				break;

			if (ScrImage == null || ScrGC == null)
				continue;
			sc_yPoint = sc_yPoint + MovePitch;
			if (MovePitch < 0) {
				// Upward motion: once the text is fully above the top edge the next message starts
				// below the bottom, wrapping Msg_No back to 0 after the last.
				if (sc_yPoint < -descent - AllBoldFrameSize_H - Math.max(Shadow_Y, 0)) {
					Msg_No++;
					if (Msg_No >= msg.length)
						Msg_No = 0;
					sc_xPoint = (getSize().width - strWidth[Msg_No]) / 2;
					sc_yPoint = getSize().height + ascent + AllBoldFrameSize_H - Math.min(Shadow_Y, 0);
					// The new message waits INTERVAL_TIME before its first move; every other tick
					// sleeps UPDOWN_TIME.
					TIME = INTERVAL_TIME;
					if (IsRandomColor) {
						FG_Color = new Color((int) (Math.random() * 255.0), (int) (Math.random() * 255.0),
								(int) (Math.random() * 255.0));
					}
				} else {
					TIME = UPDOWN_TIME;
				}
			} else {
				// Downward motion: with height 40, bold size 7, ascent 12 and Shadow_Y 2 the
				// switch happens past 59, and the next message restarts at -descent - 7 - 2.
				if (sc_yPoint >  getSize().height + AllBoldFrameSize_H + ascent - Math.min(Shadow_Y, 0)) {
					Msg_No++;
					if (Msg_No >= msg.length)
						Msg_No = 0;
					sc_xPoint = (getSize().width - strWidth[Msg_No]) / 2;
					sc_yPoint = -descent - AllBoldFrameSize_H - Math.max(Shadow_Y, 0);
					TIME = INTERVAL_TIME;
					if (IsRandomColor) {
						FG_Color = new Color((int) (Math.random() * 255.0), (int) (Math.random() * 255.0),
								(int) (Math.random() * 255.0));
					}
				} else {
					TIME = UPDOWN_TIME;
				}
			}

			ScrGC.setColor(BG_Color);

			ScrGC.fillRect(0, 0, getSize().width, getSize().height);
			// These translations shift everything by P_X and centre the pen stamp on the baseline;
			// the matching reversals at the end of the loop stop the offsets from piling up over
			// ticks.
			ScrGC.translate(P_X, 0);
			ScrGC.translate(-max_pen_W / 2, -Pen.length / 2);
			if (AllFrameSize > 0) {
				ScrGC.drawImage(ScrImageFrame[Msg_No], sc_xPoint - AJ_X, sc_yPoint - AJ_Y, this);
			} else if (Shadow_X != 0 || Shadow_Y != 0) {
				ScrGC.setColor(ShadowColor);
				ScrGC.translate(Shadow_X, Shadow_Y);
				if (Between == 0) {
					for (int j = 0; j < Pen.length; j++) {
						for (int k = 0; k < Pen[j].length(); k++) {
							if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
								ScrGC.drawString(msg[Msg_No], sc_xPoint + k, sc_yPoint + j);
							}
						}
					}
				} else {
					for (int j = 0; j < Pen.length; j++) {
						for (int k = 0; k < Pen[j].length(); k++) {
							if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
								int w = 0;
								for (int l = 0; l < msg[Msg_No].length(); l++) {
									ScrGC.drawChars(Characters[Msg_No], l, 1, sc_xPoint + w + k, sc_yPoint + j);
									w = w + getFontMetrics(Select_Font).charWidth(Characters[Msg_No][l]) + Between;
								}
							}
						}
					}
				}
				ScrGC.translate(-Shadow_X, -Shadow_Y);
			}
			// Frameless messages always need their text drawn here, and framed ones only when the
			// colour is random, since a fixed colour is already in the framed image.
			if (IsRandomColor || AllFrameSize == 0) {
				ScrGC.setColor(FG_Color);
				if (Between == 0) {
					for (int j = 0; j < Pen.length; j++) {
						for (int k = 0; k < Pen[j].length(); k++) {
							if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
								ScrGC.drawString(msg[Msg_No], sc_xPoint + k, sc_yPoint + j);
							}
						}
					}
				} else {
					for (int j = 0; j < Pen.length; j++) {
						for (int k = 0; k < Pen[j].length(); k++) {
							if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
								int w = 0;
								for (int l = 0; l < msg[Msg_No].length(); l++) {
									ScrGC.drawChars(Characters[Msg_No], l, 1, sc_xPoint + w + k, sc_yPoint + j);
									w = w + getFontMetrics(Select_Font).charWidth(Characters[Msg_No][l]) + Between;
								}
							}
						}
					}
				}
			}
			ScrGC.translate(max_pen_W / 2, Pen.length / 2);
			ScrGC.translate(-P_X, 0);
			repaint();
		}
	}

	@Override
	public void update(Graphics g) {
		// Skips the default background clear before painting, because the buffer already covers
		// the whole area.
		paint(g);
	}

	@Override
	public void paint(Graphics g) {
		if (ScrImage == null || ScrGC == null)
			return;
		g.drawImage(ScrImage, 0, 0, this);
	}

	@Override
	public void start() {
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	@Override
	public void stop() {
		// Clearing the field is the only stop signal; the running loop exits after its current
		// sleep.
		thread = null;
	}

	/**
	 * Builds a frame image from the black-on-white text mask; init calls it only when frames
	 * exist, with zero extra shadow offsets.
	 */
	private Image embossAnimationImage(Image mainSrc, Color bg, Color shadow, int shadowX, int shadowY, int shadowXplus,
			int shadowYplus, Color[] outerFColor, int[] outerWidth, Color[] innerFColor, Color[] shadowColor,
			int[] innerWidth) {
		// pick two stand-in colors for white and black that no frame or shadow color uses
		Color mixColor = null;
		mixColor = Color.white;
		boolean IsMixColorState = false;
		// Darkens from white until the colour equals no outer, inner or shadow frame colour nor
		// the shadow colour, so the mask colours cannot be confused with frame colours.
		while (IsMixColorState == false) {
			IsMixColorState = true;
			for (int i = 0; i < outerFColor.length; i++) {
				if (outerFColor[i].equals(mixColor)) {
					IsMixColorState = false;
				} else if (innerFColor[i].equals(mixColor)) {
					IsMixColorState = false;
				} else if (shadowColor[i].equals(mixColor)) {
					IsMixColorState = false;
				}
			}
			if (shadow.equals(mixColor)) {
				IsMixColorState = false;
			}
			if (IsMixColorState == false) {
				mixColor = mixColor.darker();
			}
		}

		Color ek = null;
		ek = mixColor.darker();
		boolean IsEKState = false;
		// Same search for a second colour, starting one step darker than mixColor and also
		// required to differ from it.
		while (IsEKState == false) {
			IsEKState = true;
			for (int i = 0; i < outerFColor.length; i++) {
				if (outerFColor[i].equals(ek)) {
					IsEKState = false;
				} else if (innerFColor[i].equals(ek)) {
					IsEKState = false;
				} else if (shadowColor[i].equals(ek)) {
					IsEKState = false;
				}
			}
			if (shadow.equals(ek)) {
				IsEKState = false;
			} else if (mixColor.equals(ek)) {
				IsEKState = false;
			}
			if (IsEKState == false) {
				ek = ek.darker();
			}
		}

		// Passes the white and black RGB triples together with mixColor and ek to the filter
		// applied to the mask.
		TwoColorChangeFilter fp = new TwoColorChangeFilter(255, 255, 255, mixColor.getRed(), mixColor.getGreen(),
				mixColor.getBlue(), 0, 0, 0, ek.getRed(), ek.getGreen(), ek.getBlue());
		Image newDrawSource = createImage(new FilteredImageSource(mainSrc.getSource(), fp));

		Image frameSrc = null;
		// Frames or a positive shadow offset need the framed rendering; otherwise the unfiltered
		// mask is returned as is.
		if (outerFColor.length > 0 || shadowX > 0 || shadowY > 0) {
			ThreeDFrame2 obj1 = new ThreeDFrame2(this);
			frameSrc = obj1.makeFrame(newDrawSource, bg, mixColor, ek, shadow, shadowX, shadowY, shadowXplus,
					shadowYplus, outerFColor, outerWidth, innerFColor, shadowColor, innerWidth);
		} else {
			frameSrc = mainSrc;
		}
		return frameSrc;
	}
}
