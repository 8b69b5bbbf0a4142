/*
 * An applet that draws a text button and, on release inside it, opens one URL that init picked at
 * random from the numbered url parameters. The label is stamped once for every '*' in a "freepen"
 * pattern, over embossed 3D frames. init parses every parameter group, works out where the label
 * goes, builds a black-on-white mask of the stamped label, and pre-renders a pointer-outside image
 * and a pointer-inside image through embossImage. The listeners registered in start set
 * mouse_pointer and NowFG_Color and call repaint. paint composes the image for the current state
 * plus the label into the ScrImage buffer, then copies that buffer to the screen. Everything paint
 * uses is built in init.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.FilteredImageSource;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

////////////////////////////////////////////////////////////////////////////////
//  linkbutton3D random link
////////////////////////////////////////////////////////////////////////////////


public class link3dtitlerandom0601 extends Applet implements MouseListener, MouseMotionListener{

	/**
	 * ScrImage is the off-screen buffer that paint composes into. The other two are the framed
	 * images for the pointer-outside and pointer-inside states, built once in init.
	 */
	private Image ScrImage, ScrNormalButtonImage, ScrEnterButtonImage;
	private Graphics ScrGC;
	/**
	 * Resolved once in init from the one url parameter picked at random; it stays null when no url
	 * parameter is set or the URL cannot be parsed.
	 */
	private URL Target_URL;
	/**
	 * Window name taken from the third token of the title group; mouseReleased maps self, blank,
	 * parent and top to the underscore-prefixed names and passes any other name through as given.
	 */
	private String ShowTarget;
	private Color BG_Color;

	/**
	 * NowFG_Color is the colour paint uses for the label; mousePressed switches it to Click_Color
	 * and mouseReleased sets it back to FG_Color.
	 */
	private Color FG_Color, Click_Color, NowFG_Color;
	private String ButtonName = "";
	private Font Select_Font;
	/**
	 * Filled only when Between > 0, so the label can be drawn one character at a time with extra
	 * spacing.
	 */
	private char[] Characters;
	/**
	 * Extra pixels added after each character; 0 selects whole-string drawing through drawString.
	 */
	private int Between = 0;
	/**
	 * P_X and P_Y are the label offset read from pos; AllFrameSize is the summed inner and outer
	 * size of all numbered frames.
	 */
	private int P_X, P_Y, Shadow_X = 0, Shadow_Y = 0,
		AllFrameSize;
	private String status_msg = "";
	private String Sound;
	private String Sound_enter = "off";
	private String Sound_push = "off";
	private String LinkType = "";
	private int Rect_size;
	private boolean IsUpDown;
	/**
	 * ENTER equals PRESS (1) and EXIT equals RELEASE (3), so the mouse_pointer and button values
	 * share the same two numbers.
	 */
	private int button = 3;
	private static final int ENTER  = 1;
	private static final int EXIT   = 3;
	private static final int PRESS   = 1;
	private static final int RELEASE   = 3;
	/**
	 * Hover state read by paint and mousePressed; start sets it to RELEASE, which is the same
	 * value as EXIT.
	 */
	private int mouse_pointer;
	/**
	 * Baseline origin of the label inside the button, before the pen-pattern translation is
	 * applied.
	 */
	private int sc_xPoint, sc_yPoint;
	/**
	 * One string per freepen row. A '*' at row i, column j stamps the whole label once more,
	 * shifted by (j, i) pixels, which thickens the text.
	 */
	private String[] Pen;
	/**
	 * Length of the longest pen row. Together with Pen.length it sets the half-size translation
	 * that centres the stamp pattern on the label origin.
	 */
	private int max_pen_W = 0;
	private Cursor Hand_Cursor = new Cursor (Cursor.HAND_CURSOR);
	private Cursor Default_Cursor = new Cursor (Cursor.DEFAULT_CURSOR);
	private Cursor Wait_Cursor  = new Cursor (Cursor.WAIT_CURSOR);

	/**
	 * Colours and size from the 3d parameter. They are added as one extra innermost frame layer,
	 * and that layer is used only in the pointer-inside image.
	 */
	private Color FrameColor1, FrameColor2;
	private int thisFrameSize;

	// Audioクリップ
	AudioClip audio_enter, audio_push;

	/**
	 * Reads the parameter groups in a fixed order. A missing group or malformed token falls back
	 * to a default and prints a message to standard output; init does not stop. The later steps
	 * depend on the earlier ones: the font must be settled before the label is centred, and the
	 * frame arrays must be filled before embossImage runs.
	 */
	public void init() {
		String clref = "link3dtitlerandom0601 : ";
		// title(string),title_status(string),target(string),sound(string)
		String param = getParameter("title,status,target,sound(enter[off,beep,original]/push[off,beep,original])");
		if (param != null) {
			StringTokenizer st = new StringTokenizer(param, ",");
			// Exactly four tokens are required. With any other count the title, status, target and
			// sound fields keep their initial values.
			if (st.countTokens() == 4) {
				ButtonName = st.nextToken();
				status_msg = st.nextToken();
				ShowTarget = st.nextToken();
				Sound = st.nextToken();

				if ( ButtonName == null ) {
				    ButtonName = "";
				    System.out.println(clref + "title,status,target,sound(enter[off,beep,original]/push[off,beep,original]) 第１パラメータがありません。");
				}

				if ( ShowTarget == null ) {
				    ShowTarget = "self";
				    System.out.println(clref + "title,status,target,sound(enter[off,beep,original]/push[off,beep,original]) 第３パラメータがありません。" );
				}

				if ( Sound != null ) {
					// The sound pair is split on '/'. For example "beep/click.au" gives a toolkit
					// beep on entry and, on push, a clip loaded from click.au relative to
					// getCodeBase().
					StringTokenizer st2 = new StringTokenizer(Sound, "/");
					if (st2.countTokens() == 2) {
						Sound_enter = st2.nextToken();
						Sound_push = st2.nextToken();

						try {
							if ( ! ( Sound_enter.equalsIgnoreCase("off") || Sound_enter.equalsIgnoreCase("beep") ) ) {
								audio_enter = getAudioClip(getCodeBase(), Sound_enter);
							}
							if ( ! ( Sound_push.equalsIgnoreCase("off") || Sound_push.equalsIgnoreCase("beep") ) ) {
								audio_push = getAudioClip(getCodeBase(), Sound_push);
							}
						} catch (NullPointerException e) { // エラーのとき
						System.out.println(clref + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original] 第５パラメータが不正です。");
						}
					} else {
						System.out.println(clref + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original] 第５パラメータ項数が不正です。");
					}
				}
			} else {
				System.out.println(clref + "title,status,target,sound(enter[off,beep,original]/push[off,beep,original]) パラメータ数が不正です。");
			}
		} else {
			System.out.println(clref + "title,status,target,sound(enter[off,beep,original]/push[off,beep,original]) パラメータがありません。");
		}

		// bg(string),pos(x/y)
		param = getParameter("bg,pos(x/y)");
		if (param != null) {
			StringTokenizer st = new StringTokenizer(param, ",");
			if (st.countTokens() == 2) {
				String bgcolor = st.nextToken();
				String position = st.nextToken();
				try {
				    // Colours are hexadecimal RGB, so "ff0000" is red. Text that does not parse
				    // falls back to white here.
				    BG_Color = new Color(Integer.parseInt(bgcolor, 16));
				} catch (NumberFormatException e) {
				    BG_Color = new Color(0xffffff);
				    System.out.println(clref + "bg,pos(x/y) 第１パラメータが不正です。");
				}

				// pos is written "x/y" in decimal. For example "3/2" gives P_X 3 and P_Y 2, which
				// shift the drawn label and are passed to embossImage.
				StringTokenizer pos = new StringTokenizer(position, "/");
				if (pos.countTokens() == 2) {
					String posi_x = pos.nextToken();
					String posi_y = pos.nextToken();
					try {
						P_X = Integer.parseInt(posi_x);
					} catch (NumberFormatException e) {
						P_X = 0;
						System.out.println(clref + "bg,pos(x/y) 第２パラメータ１項が不正です");
					}
					try {
						P_Y = Integer.parseInt(posi_y);
					} catch (NumberFormatException e) {
						P_Y = 0;
						System.out.println(clref + "bg,pos(x/y) 第２パラメータ２項が不正です");
					}
				} else {
					System.out.println(clref + "bg,pos(x/y) 第２パラメータ数が不正です。");
				}
			} else {
			    System.out.println(clref + "bg,pos(x/y) パラメータ数が不正です。");
			}
		} else {
			System.out.println(clref + "bg,pos(x/y) パラメータがありません。");
		}


		// font(fontname/fontstyle/fontsize),between(正値 px),color(fg/click)(16進)
		int Font_L = 0, Font_H = 0, Font_D = 0, Font_HL = 0;
		// The value is "face/style/size,between,fg/click", with hexadecimal colours.
		param = getParameter("font,between,color(fg/click)");
		if (param != null) {
			StringTokenizer st = new StringTokenizer(param, ",");
			if (st.countTokens() == 3) {
				String font = st.nextToken();
				String between = st.nextToken();
				String color = st.nextToken();

				StringTokenizer f = new StringTokenizer(font, "/");
				if (f.countTokens() == 3) {
					String face = f.nextToken();
					String style_str = f.nextToken();
					String size_str = f.nextToken();

					int style = 0, size = 0;
					// Style names are compared without regard to case. An unknown name leaves
					// style at 0, which is the value of Font.PLAIN.
					if (style_str.equalsIgnoreCase("PLAIN")) {
						style = Font.PLAIN;
					} else if (style_str.equalsIgnoreCase("BOLD")) {
						style = Font.BOLD;
					} else if (style_str.equalsIgnoreCase("ITALIC")) {
						style = Font.ITALIC;
					} else if (style_str.equalsIgnoreCase("BOLDITALIC")) {
						style = Font.BOLD | Font.ITALIC;
					} else {
						System.out.println(clref + "font,between,color(fg/click) 第１パラメータ第２項が不正です。");
					}
					try {
						size = Integer.parseInt(size_str);
					} catch (NumberFormatException e) {
						size = 15;
						System.out.println(clref + "font,between,color(fg/click) 第１パラメータ第３項が不正です。");
					}
					Select_Font = new Font(face, style, size );

					// The ascent is used as the baseline offset and the height is used for
					// vertical centring below.
					Font_L = getFontMetrics(Select_Font).getLeading();
					Font_H = getFontMetrics(Select_Font).getAscent();
					Font_HL = getFontMetrics(Select_Font).getHeight();
				} else {
					System.out.println(clref + "font,between,color(fg/click) 第１パラメータ数が不正です。");
				}

				try {
					Between = Integer.parseInt(between);
					// A negative spacing is clamped to 0, which switches the label to whole-string
					// drawing.
					if (Between < 0) {
						Between = 0;
						System.out.println(clref + "font,between,color(fg/click) 第２パラメータが不正です。");
					}
				} catch (NumberFormatException e) {
					Between = 0;
					System.out.println(clref + "font,between,color(fg/click) 第２パラメータが不正です。");
				}

				StringTokenizer c = new StringTokenizer(color, "/");
				if (c.countTokens() == 2) {
					String fg_color = c.nextToken();
					String click_color = c.nextToken();

					try {
						FG_Color = new Color(Integer.parseInt(fg_color, 16));
					} catch (NumberFormatException e) {
						FG_Color = new Color(0xffffff);
						System.out.println(clref + "font,between,color(fg/click) 第３パラメータ第１項が不正です。");
					}
					// NowFG_Color starts equal to FG_Color, so the label shows its normal colour
					// until the first press.
					NowFG_Color = FG_Color;
					try {
						Click_Color = new Color(Integer.parseInt(click_color, 16));
					} catch (NumberFormatException e) {
						Click_Color = new Color(0xff0000);
						System.out.println(clref + "font,between,color(fg/click) 第３パラメータが第２項不正です。");
					}
				}
			} else {
				System.out.println(clref + "font,between,color(fg/click) パラメータ数が不正です。");
			}
		} else {
			System.out.println(clref + "font,between,color(fg/click) パラメータがありません。");
		}


		// If the font group was missing or malformed, the fallback is Dialog, plain, size 15. Its
		// metrics are recomputed so the centring below still has an ascent and a height.
		if (Select_Font == null) {
			Select_Font = new Font("Dialog", Font.PLAIN, 15);
			Font_H = getFontMetrics(Select_Font).getAscent();
			Font_HL = getFontMetrics(Select_Font).getHeight();
		}
		// Centring with spacing. For the label "AB" with character widths 10 and 12 and Between 3,
		// w = 10+3+12+3 = 28. Then w - Between = 25 is the drawn width without the trailing gap,
		// so in a 100-pixel-wide applet sc_xPoint = (100-25)/2 = 37.
		if (Between > 0) {
			int w = 0;
			Characters = new char[ButtonName.length()];
			ButtonName.getChars(0, ButtonName.length(), Characters, 0);
			for (int i = 0; i < ButtonName.length(); i++) {
				w = w + getFontMetrics(Select_Font).charWidth(Characters[i]) + Between;
			}	/* この w は、各文字の幅の合計＋ between * 文字数 */
			sc_xPoint = (getSize().width -  (w - Between)) / 2;
			// Vertical centring. With ascent 12, font height 15 and applet height 30, sc_yPoint =
			// 12 + (30-15)/2 = 19.
			sc_yPoint = Font_H + (getSize().height - Font_HL) / 2;

		} else {
			int d = getFontMetrics(Select_Font).stringWidth(ButtonName);
			sc_xPoint = (getSize().width - d) / 2;
			sc_yPoint = Font_H + (getSize().height - Font_HL) / 2;
		}



		Image Full;
		int count = 0;
		// Counts consecutive numbered frame parameters starting at 1 and stops at the first
		// missing index. If frame…1 and frame…2 exist and frame…3 does not, the loop ends with
		// count 3, so f is 2.
		do {
			count++;
		} while (getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" +
			  count) != null);
		int f = count - 1;

		// Each array gets one slot per numbered frame. A slot keeps its default (null or 0) when
		// its parameter is malformed.
		Color LeftUpOne[] = new Color[f];
		Color RightDownOne[] = new Color[f];
		Color OutColor[] = new Color[f];
		int FrameSize[] = new int[f];
		int OutSize[] = new int[f];

		if (f > 0) {
		   for (int i = 0; i < f; i++) {
			param = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i + 1));
			// Each frame value is "leftup-rightdown-size,outcolor-outsize", with hexadecimal
			// colours and decimal sizes.
			StringTokenizer st = new StringTokenizer(param, ",");
			if (st.countTokens() == 2) {
				String leftup3Dcolor = st.nextToken();
				String outframecolor = st.nextToken();
				StringTokenizer frame = new StringTokenizer(leftup3Dcolor, "-");
				if (frame.countTokens() == 3) {
					String leftup = frame.nextToken();
					String rightdown = frame.nextToken();
					String size_str = frame.nextToken();

					try {
						LeftUpOne[i] = new Color(Integer.parseInt(leftup,16));
					} catch (NumberFormatException e) {
						LeftUpOne[i] = new Color (0);
						System.out.println(clref + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i + 1) +" 第１パラメータ 第１項が不正です。");
					}
					try {
						RightDownOne[i] = new Color(Integer.parseInt(rightdown,16));
					} catch (NumberFormatException e) {
						RightDownOne[i] = new Color (0);
						System.out.println(clref + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i + 1) +" 第１パラメータ 第２項が不正です。");
					}
					try {
						FrameSize[i] = Integer.parseInt(size_str);
					} catch (NumberFormatException e) {
						FrameSize[i] = 0;
						System.out.println(clref + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i + 1)+" 第１パラメータ 第３項が不正です。");
					}
				} else {
					System.out.println(clref + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i + 1)+" 第１パラメータ 項数が不正です。");
				}

				StringTokenizer otherframe = new StringTokenizer(outframecolor, "-");
				if (otherframe.countTokens() == 2) {
					String outcolor = otherframe.nextToken();
					String outsize = otherframe.nextToken();
					try {
						OutColor[i] = new Color(Integer.parseInt(outcolor, 16));
					} catch (NumberFormatException e) {
						OutColor[i] = new Color (0);
						System.out.println(clref + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i + 1)+" 第２パラメータ 第１項が不正です。");
					}
					try {
						OutSize[i] = Integer.parseInt(outsize);
					} catch (NumberFormatException e) {
						OutSize[i] = 0;
						System.out.println(clref + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i + 1)+" 第２パラメータ 第２項が不正です。");
					}
				} else {
					System.out.println(clref + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i + 1)+" 第２パラメータ 項数が不正です。");
				}

			} else {
				System.out.println(clref + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i + 1)+" パラメータ数が不正です。");
			}
		   }
		}
		else{
			System.out.println(clref + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");
		}

		int f2 = 0;
		// Counts freepen1, freepen2 and so on, in the same way as the frame count.
		do {
			f2++;
		} while (getParameter("freepen" + f2  ) != null);
		int f3 = f2 - 1;

		// With no freepen rows, the pattern is a single "*", which stamps the label once with no
		// offset.
		if ( f3 > 0 ) {
		   Pen = new String[f3];

		   for (int i = 0; i < f3; i++) {
			Pen[i] = getParameter("freepen" + (i + 1));
			if (max_pen_W < Pen[i].length()) {
			   max_pen_W = Pen[i].length();
			}
		   }
		} else {
		   Pen = new String[1];
		   Pen[0] = "*";
		   max_pen_W = 1;
		   System.out.println(clref + "freepen パラメータがありません。");
		}


		// Parsed the same way as a frame's first half, but split on '-' alone.
		param = getParameter("3d(leftupcolor-rightdowncolor-size)");
		if ( param != null) {
			StringTokenizer st = new StringTokenizer(param, "-");
			if (st.countTokens() == 3) {
				String leftup = st.nextToken();
				String rightdown = st.nextToken();
				String size_str = st.nextToken();

				try {
					FrameColor1 = new Color(Integer.parseInt(leftup, 16));
				} catch (NumberFormatException e) {
					FrameColor1 = new Color(0xffffff);
					System.out.println(clref + "3d(leftupcolor-rightdowncolor-size) 第１パラメータが不正です。");
				}
				try {
					FrameColor2 = new Color(Integer.parseInt(rightdown, 16));
				} catch (NumberFormatException e) {
					FrameColor2 = new Color(0xffffff);
					System.out.println(clref + "3d(leftupcolor-rightdowncolor-size) 第２パラメータが不正です。");
				}
				try {
					thisFrameSize = Integer.parseInt(size_str);
				} catch (NumberFormatException e) {
					thisFrameSize = 1;
					System.out.println(clref + "3d(leftupcolor-rightdowncolor-size) 第３パラメータが不正です。");
				}
			} else {
				System.out.println(clref + "3d(leftupcolor-rightdowncolor-size) パラメータ数が不正です。");
			}
		} else {
			System.out.println(clref + "3d(leftupcolor-rightdowncolor-size) パラメータがありません。");
		}
		

		// Counts url1, url2 and so on, in the same way as the other numbered parameters.
		int f_url = 0;

		do {
			f_url++;
		} while (getParameter("url" + f_url  ) != null);
		int url_hosu = f_url - 1;

		if ( url_hosu == 0) {
			int paramcase = 1;
			System.out.println(clref + "url パラメータがセットされていません");
		} else {
			// Picks an index from 1 to url_hosu. For example, with three URLs Math.random()*3 lies
			// in [0,3), the cast gives 0, 1 or 2, and adding 1 gives 1 to 3.
			param = getParameter("url" + ((int)(Math.random() * url_hosu) + 1)  );
			if ( param == null ) {
				param = getParameter("url" + ((int)(Math.random() * (url_hosu - 1)) + 1) );
			}
			String hostname = getDocumentBase().toString();

			if ( param != null) {
				String check;
				if (param.length() >= 7) {
					check = param.substring(0, 7);
				} else {
					check = "";
				}
				if ( ! (check.equals("http://") || param.startsWith("https://")) ){
					// Scans backwards for the last '/' and keeps everything up to and including
					// it.
					for (int i =  hostname.length() ; i > 0; i--) {	//  getDocumentBase() の最後の "/" までを
						if (hostname.substring(i - 1, i).equals("/")) {	//  切り取る
							hostname = hostname.substring(0, i);
							break;
						}
					}
					String fullurl = hostname + param;
					try {
						Target_URL = new URL(fullurl);
					} catch (MalformedURLException e) {
						System.out.println(clref + "url URL error!!");
					}
				} else {
					try {
						Target_URL = new URL( param );
					} catch (MalformedURLException e) {
						System.out.println(clref + "url URL error!!");
					}
				}
			}
		}



		// The buffer has the applet's full size; paint clears it and redraws it on every repaint.
		ScrImage = createImage( getSize().width , getSize().height );
		ScrGC = ScrImage.getGraphics();
		try {

		    // A total of zero means no numbered frames with size, so no pointer-outside image is
		    // built. In that case paint draws only the background and the label when the pointer
		    // is outside.
		    AllFrameSize = 0;
		    for (int i = 0; i < f; i++) {
			AllFrameSize = AllFrameSize + FrameSize[i]+OutSize[i];
		    }

		    // The mask is the applet's size less Rect_size on each side. The label is drawn on it
		    // in black over white.
		    Image AnItem = createImage( getSize().width - Rect_size * 2
					, getSize().height - Rect_size * 2 );
		    Graphics E_Pen = AnItem.getGraphics();
		    E_Pen.setColor(Color.white);
	    	    E_Pen.fillRect(0,0,AnItem.getWidth(this), AnItem.getHeight(this));
	    	    // Translating by half the pattern size centres the stamps. For a 3×3 pattern of
	    	    // '*', max_pen_W/2 = 1, so columns j = 0, 1, 2 land at offsets -1, 0 and +1, and
	    	    // the same applies to rows.
	    	    E_Pen.translate(-(max_pen_W / 2), -(Pen.length / 2));
		    E_Pen.setColor (Color.black);
		    E_Pen.setFont( Select_Font );
			if (Between == 0) {
			    for (int i = 0; i < Pen.length; i++) {
				for (int j = 0; j < Pen[i].length(); j++) {
				    if (Pen[i].substring(j, j + 1).equalsIgnoreCase("*")) {
					E_Pen.drawString( ButtonName,
								sc_xPoint + j, sc_yPoint + i);
				    }
				}
			    }
			} else {
			    for (int i = 0; i < Pen.length; i++) {
				for (int j = 0; j < Pen[i].length(); j++) {
				    if (Pen[i].substring(j, j + 1).equalsIgnoreCase("*")) {
					int sc_xWithBwtween = 0;
					for (int k = 0; k < ButtonName.length(); k++) {
					    // Drawn one character at a time; the x position advances by each
					    // character's width plus Between.
					    E_Pen.drawChars( Characters, k, 1,
						sc_xPoint + sc_xWithBwtween + j, sc_yPoint + i);
					    sc_xWithBwtween = sc_xWithBwtween +
					 	getFontMetrics(Select_Font).charWidth( Characters[k] ) + Between;
					}
				    }
				}
			    }
			}
			// Graphics.translate adds to the current offset, so it is undone here with the
			// opposite values.
			E_Pen.translate( (max_pen_W / 2), (Pen.length / 2) );

		    if ( AllFrameSize > 0 ) {
			// The pointer-outside image uses only the numbered frames, with shadow sizes of 0.
			Full = embossImage(
				AnItem,	/* もとの画像 */
				BG_Color,
				Color.white,
				0, 0,	/* ShadowSize */
				P_X, P_Y,
				OutColor,	/* 色 */
				OutSize,
				LeftUpOne,
				RightDownOne,
				FrameSize);

			ScrNormalButtonImage = createImage( AnItem.getWidth(this),
							    AnItem.getHeight(this) );
			Graphics NormalGraphics = ScrNormalButtonImage.getGraphics();
			NormalGraphics.fillRect(0,0, ScrNormalButtonImage.getWidth(this),
					ScrNormalButtonImage.getHeight(this));
			NormalGraphics.drawImage(Full, 0, 0, this);

			// The label is drawn over the framed image in FG_Color. It is shifted by P_X and P_Y
			// minus the pattern centring, the same shift paint uses, so the two drawings line up.
			NormalGraphics.setColor( FG_Color);
	   		NormalGraphics.setFont( Select_Font );
	    	NormalGraphics.translate(P_X - max_pen_W / 2,
							       P_Y - Pen.length / 2);
			if (Between == 0) {
			    for (int i = 0; i < Pen.length; i++) {
				for (int j = 0; j < Pen[i].length(); j++) {
				    if (Pen[i].substring(j, j + 1).equalsIgnoreCase("*")) {
	 				NormalGraphics.drawString( ButtonName,
						sc_xPoint + j, sc_yPoint + i);
				    }
				}
			    }
			} else {
			    for (int i = 0; i < Pen.length; i++) {
				for (int j = 0; j < Pen[i].length(); j++) {
				    if (Pen[i].substring(j, j + 1).equalsIgnoreCase("*")) {
					int sc_xWithBwtween = 0;
					for (int k = 0; k < ButtonName.length(); k++) {
					    NormalGraphics.drawChars( Characters, k, 1,
						sc_xPoint + sc_xWithBwtween + j, sc_yPoint + i);
					    sc_xWithBwtween = sc_xWithBwtween +
					 	getFontMetrics(Select_Font).charWidth( Characters[k] ) + Between;
					}
				    }
				}
			    }
			}
    		    	NormalGraphics.translate(-(P_X - max_pen_W / 2),
							       -(P_Y - Pen.length / 2));	/* 戻しておく */
	    }

/* マウスが入ったときの画像 */
		if (AllFrameSize > 0) {
			// The arrays have f+1 slots. Slots 0 to f-1 copy the numbered frames, and the last
			// slot adds the 3d frame with white outer colour and outer size 0.
			Color LeftUpAll[] = new Color[f + 1];
			Color RightDownAll[] = new Color[f + 1];
			Color OutColorAll[] = new Color[f + 1];
			int FrameSizeAll[] = new int[f + 1];
			int OutSizeAll[] = new int[f + 1];
			for (int i = 0; i < f; i++) {
				LeftUpAll[i] = LeftUpOne[i];
				RightDownAll[i] = RightDownOne[i];
				OutColorAll[i] = OutColor[i];
				FrameSizeAll[i] = FrameSize[i];
				OutSizeAll[i] = OutSize[i];
			}

			LeftUpAll[f]   = FrameColor1;
			RightDownAll[f] = FrameColor2;
			OutColorAll[f]  = Color.white;
			FrameSizeAll[f] = thisFrameSize;
			OutSizeAll[f] = 0;

			Full = embossImage(
				AnItem,	/* もとの画像 */
				BG_Color,
				Color.white,
				0, 0,	/* ShadowSize */
				P_X, P_Y,
				OutColorAll,	/* 色 */
				OutSizeAll,
				LeftUpAll,
				RightDownAll,
				FrameSizeAll);
		} else {
			// With no sized numbered frames, the pointer-inside image carries only the 3d frame.
			FrameSize = new int[1];
			RightDownOne = new Color[1];
			LeftUpOne = new Color[1];
			OutColor = new Color[1];
			OutSize = new int[1];

			FrameSize[0] = thisFrameSize;
			OutSize[0] = 0;
			LeftUpOne[0] = FrameColor1;
			RightDownOne[0] = FrameColor2;
			OutColor[0] = Color.white;

			Full = embossImage(
				AnItem,	/* もとの画像 */
				BG_Color,
				Color.white,
				0, 0,	/* ShadowSize */
				P_X, P_Y,
				OutColor,	/* 色 */
				OutSize,
				LeftUpOne,
				RightDownOne,
				FrameSize);
		}


		// Built like the pointer-outside image, but from the frame set that includes the 3d layer.
		ScrEnterButtonImage = createImage( AnItem.getWidth(this),
							AnItem.getHeight(this) );
		Graphics EnterGraphics = ScrEnterButtonImage.getGraphics();
		EnterGraphics.fillRect(0, 0, ScrEnterButtonImage.getWidth(this),
					ScrEnterButtonImage.getHeight(this));
		EnterGraphics.drawImage(Full, 0, 0, this);

		EnterGraphics.setColor( FG_Color);

   		EnterGraphics.setFont( Select_Font );
    		EnterGraphics.translate(P_X - max_pen_W / 2,
								P_Y - Pen.length / 2);
		    if (Between == 0) {
			for (int i = 0; i < Pen.length; i++) {
			    for (int j = 0; j < Pen[i].length(); j++) {
				if (Pen[i].substring(j, j + 1).equalsIgnoreCase("*")) {
 				    EnterGraphics.drawString( ButtonName,
					sc_xPoint + j, sc_yPoint + i);
				}
			    }
			}
		    } else {
			for (int i = 0; i < Pen.length; i++) {
			    for (int j = 0; j < Pen[i].length(); j++) {
				if (Pen[i].substring(j, j + 1).equalsIgnoreCase("*")) {
					int sc_xWithBwtween = 0;
					for (int k = 0; k < ButtonName.length(); k++) {
					    EnterGraphics.drawChars( Characters, k, 1,
						sc_xPoint + sc_xWithBwtween + j, sc_yPoint + i);
					    sc_xWithBwtween = sc_xWithBwtween +
					 	getFontMetrics(Select_Font).charWidth( Characters[k] ) + Between;
					}
				}
			    }
			}
		    }
    		EnterGraphics.translate(-(P_X - max_pen_W / 2),
								-(P_Y - Pen.length / 2));	/* 戻しておく */


		// Clears the buffer to the background and sets the font once, so paint can draw the label
		// straight into it.
		ScrGC.setColor( BG_Color );
		ScrGC.fillRect(0, 0, getSize().width, getSize().height);
	    	ScrGC.setFont( Select_Font );
		} catch(Exception ex) {
		}
	}


	/**
	 * Registers this applet for its own mouse events. mouse_pointer starts at RELEASE, which has
	 * the same value as EXIT, so the first paint shows the pointer-outside state.
	 */
	public void start() {
		mouse_pointer = RELEASE;
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	/**
	 * Calls paint without clearing the screen first. paint rebuilds the whole buffer before
	 * copying it out, so no separate clear is needed.
	 */
	public void update (Graphics g) {
		paint(g);
	}

	/**
	 * Draws nothing until init has created the buffer. For each state it clears the buffer, lays
	 * down the prepared image, redraws the label in NowFG_Color so a press shows Click_Color, and
	 * then copies the buffer to the screen.
	 */
	public void paint(Graphics g) {
		if ( ScrImage != null && ScrGC != null) {
			if ( mouse_pointer == ENTER ) {
				ScrGC.setColor( BG_Color );
				ScrGC.fillRect(0, 0, getSize().width, getSize().height);
				ScrGC.drawImage(ScrEnterButtonImage, 0, 0, this);


				// The same translation used when the images were built, so the redrawn label sits
				// exactly over the pre-rendered one.
				ScrGC.translate(P_X - max_pen_W / 2, P_Y - Pen.length / 2);

				ScrGC.setColor( NowFG_Color );
			    if (Between == 0) {
				for (int i = 0; i < Pen.length; i++) {
				    for (int j = 0; j < Pen[i].length(); j++) {
					if (Pen[i].substring(j, j + 1).equalsIgnoreCase("*")) {
	 				ScrGC.drawString( ButtonName,
							    sc_xPoint + j, sc_yPoint + i);
					}
				    }
				}
			    } else {
				for (int i = 0; i < Pen.length; i++) {
				    for (int j = 0; j < Pen[i].length(); j++) {
					if (Pen[i].substring(j, j + 1).equalsIgnoreCase("*")) {
					int sc_xWithBwtween = 0;
					for (int k = 0; k < ButtonName.length(); k++) {
					    ScrGC.drawChars( Characters, k, 1,
						sc_xPoint + sc_xWithBwtween + j, sc_yPoint + i);
					    sc_xWithBwtween = sc_xWithBwtween +
					 	getFontMetrics(Select_Font).charWidth( Characters[k] ) + Between;
					}
					}
				    }
				}
			    }
    				ScrGC.translate(-(P_X - max_pen_W / 2),
							-(P_Y - Pen.length / 2));	/* 戻しておく */



				// Shows the status text while the pointer is inside; the EXIT branch clears it.
				showStatus(status_msg);	/* StatusBar へテキスト出力 */
			} else if ( mouse_pointer == EXIT )  {
				ScrGC.setColor( BG_Color );
				ScrGC.fillRect(0, 0, getSize().width, getSize().height);

				// Skipped when there are no numbered frames, because ScrNormalButtonImage is built
				// only when AllFrameSize > 0.
				if ( AllFrameSize > 0 ) {	/* 画像 size > 0 */
				    ScrGC.drawImage(ScrNormalButtonImage, 0, 0, this);
				}

				ScrGC.translate(P_X - max_pen_W / 2, P_Y - Pen.length / 2);

				ScrGC.setColor( NowFG_Color );
			    if (Between == 0) {
				for (int i = 0; i < Pen.length; i++) {
				    for (int j = 0; j < Pen[i].length(); j++) {
					if (Pen[i].substring(j, j + 1).equalsIgnoreCase("*")) {
	 				ScrGC.drawString( ButtonName,
					sc_xPoint + j, sc_yPoint + i);
					}
				    }
				}
			    } else {
				for (int i = 0; i < Pen.length; i++) {
				    for (int j = 0; j < Pen[i].length(); j++) {
					if (Pen[i].substring(j, j + 1).equalsIgnoreCase("*")) {
					int sc_xWithBwtween = 0;
					for (int k = 0; k < ButtonName.length(); k++) {
					    ScrGC.drawChars( Characters, k, 1,
						sc_xPoint + sc_xWithBwtween + j, sc_yPoint + i);
					    sc_xWithBwtween = sc_xWithBwtween +
					 	getFontMetrics(Select_Font).charWidth( Characters[k] ) + Between;
					}
					}
				    }
				}
			    }
    				ScrGC.translate(-(P_X - max_pen_W / 2),
							-(P_Y - Pen.length / 2));	/* 戻しておく */


				showStatus("");
			}
			g.drawImage(ScrImage, 0, 0, this);
		}
	}

	public void mouseClicked(MouseEvent evt) {

    	}

	/**
	 * RELEASE has the same value as EXIT, so the colour changes only while mouse_pointer is ENTER,
	 * that is, while the pointer is over the button.
	 */
	public void mousePressed(MouseEvent evt) {
		button   = PRESS;
		if ( mouse_pointer != RELEASE ) {
		   NowFG_Color = Click_Color;


			repaint();
		}
	}

	/**
	 * The colour is restored on every release. Navigation happens only when the release point lies
	 * strictly inside the bounds, so a release at x = 0 or at x equal to the width does not count.
	 */
	public void mouseReleased(MouseEvent evt) {
	    button   = RELEASE;	/* last click */
	    NowFG_Color = FG_Color;

	    if (0 < evt.getX() && evt.getX() < getSize().width && 0 < evt.getY()
			 && evt.getY() < getSize().height ) {
		setCursor(Wait_Cursor);
/* これは push だけに該当する */
		    if ( ! (Sound_push.equalsIgnoreCase("off") || Sound_push.equalsIgnoreCase("beep")) ) {
			audio_push.play();
		    } else if (Sound_push.equalsIgnoreCase("beep")) {
			Toolkit.getDefaultToolkit().beep();
		    }
		// Target names are matched without regard to case.
		if ( ShowTarget.equalsIgnoreCase("self") ) {
			getAppletContext().showDocument( Target_URL, "_self" );
		} else if ( ShowTarget.equalsIgnoreCase("blank") ) {
			getAppletContext().showDocument( Target_URL, "_blank" );
		} else if ( ShowTarget.equalsIgnoreCase("parent") ) {
			getAppletContext().showDocument( Target_URL, "_parent" );
		} else if ( ShowTarget.equalsIgnoreCase("top") ) {
			getAppletContext().showDocument( Target_URL, "_top" );
		} else {
			getAppletContext().showDocument( Target_URL, ShowTarget);
		}
	    }
	    repaint();
    	}

	/**
	 * Plays the entry sound chosen in init, shows the hand cursor and switches paint to the
	 * pointer-inside image.
	 */
	public void mouseEntered(MouseEvent evt) {
		if ( ! (Sound_enter.equalsIgnoreCase("off") || Sound_enter.equalsIgnoreCase("beep")) ) {
			audio_enter.play();
		} else if (Sound_enter.equalsIgnoreCase("beep")) {
			Toolkit.getDefaultToolkit().beep();
		}

		setCursor(Hand_Cursor);
		mouse_pointer = ENTER;
		repaint();
    	}

	public void mouseExited(MouseEvent evt) {
		setCursor(Default_Cursor);
		mouse_pointer = EXIT;
		repaint();
	}

	public void mouseMoved(MouseEvent evt) {
		// Shows the status text again on every move, so it stays visible while the pointer is
		// inside.
		showStatus(status_msg);	/* StatusBar へテキスト出力 */
	}

	public void mouseDragged(MouseEvent evt) {}

	/**
	 * original image with an embossed appearance on the filtered
	 * pixels.
	 */
	private Image embossImage(
		Image image,
		Color emboss,
		Color hilite,

		int ShadowSize_X, int ShadowSize_Y,

		int Shadow_X, int Shadow_Y,

		Color[] OutFrameColor,
		int[] OutFrameSize,

		Color[] FrameColor1,
		Color[] FrameColor2,
		int[] FrameSize ) {

		// find a filter color that differs from the image colors
		Color lightGray = Color.white;
		// Starts at white and darkens until lightGray matches no outer colour, no inner frame
		// colour and not hilite. Every caller in init passes white as hilite, so lightGray is
		// always darkened at least once.
		boolean free = false;	/* 空いているかどうか */
		while ( ! free ) {
		    free = true;
		    for(int  i = 0; i < OutFrameColor.length; i++) {
			if ( OutFrameColor[i].equals(lightGray) ) {
			    free = false;
			} else if ( FrameColor1[i].equals(lightGray) ) {
			    free = false;
			} else if ( FrameColor2[i].equals(lightGray) ) {
			    free = false;
			}
		    }
		    if ( hilite.equals(lightGray) ) {
			    free = false;
		    }
		    if ( free == false ) {
			lightGray = lightGray.darker();
		    }
		}
		// darkGray is chosen under the same rule and must also differ from lightGray, so the two
		// mask colours stay distinct from each other and from every frame colour.
		Color darkGray = lightGray.darker();
		free = false;	/* 空いているかどうか */
		while ( ! free ) {
		    free = true;
		    for(int  i = 0; i < OutFrameColor.length; i++) {
			if ( OutFrameColor[i].equals(darkGray) ) {
			    free = false;
			} else if ( FrameColor1[i].equals(darkGray) ) {
			    free = false;
			} else if ( FrameColor2[i].equals(darkGray) ) {
			    free = false;
			}
		    }
		    if ( hilite.equals(darkGray) ) {
			    free = false;
		    } else if ( lightGray.equals(darkGray) ) {
			    free = false;
		    }
		    if ( free == false ) {
			darkGray = darkGray.darker();
		    }
		}

//  白を lightGray に、黒を darkGray に置き換えて LevelOne を作る
		TwoColorChangeFilter filter =
			new TwoColorChangeFilter( 255, 255, 255,
						      lightGray.getRed(), lightGray.getGreen(), lightGray.getBlue(),
						      0, 0, 0,
						      darkGray.getRed(), darkGray.getGreen(), darkGray.getBlue());
		// The filter is built with white paired with lightGray and black paired with darkGray, and
		// it is applied to the source of the mask image.
		Image LevelOne = createImage(
			new FilteredImageSource(image.getSource(), filter));

		Image LevelTwo;
		// From init the colour arrays always hold at least one entry, so the makeFrame path is the
		// one taken.
		if (( OutFrameColor.length <= 0) &&
		    ( ShadowSize_X <= 0) &&
		    ( ShadowSize_Y <= 0)) {
		    LevelTwo = image;
		} else {
		   LevelTwo = new ThreeDFrame2(this).makeFrame( LevelOne, emboss, lightGray, darkGray, hilite,
				ShadowSize_X, ShadowSize_Y, Shadow_X, Shadow_Y,
				OutFrameColor, OutFrameSize,
				FrameColor1, FrameColor2, FrameSize);
		}
		return LevelTwo;
	}

	/**
	 * Removes the two listeners that start added.
	 */
	public void destroy() {
		removeMouseListener(this);
		removeMouseMotionListener(this);
	}
}
