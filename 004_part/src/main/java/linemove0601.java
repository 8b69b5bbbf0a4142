/*
 * Shows a list of text messages that scroll from right to left, one after another, over a solid
 * background, with optional shadow, 3D frames, thick "free pen" strokes and shape effects. init
 * reads every applet parameter, measures each message, and builds one image or pixel mask per
 * message ahead of time. It then creates the off-screen buffer ScrImage. start launches a thread
 * whose run loop calls repaint every TIME milliseconds. Each update moves the shared x left by
 * MovePitch and redraws the current message (Msg_No) into ScrImage, and paint copies that buffer
 * to the screen. IsFigureTriming picks between the prebuilt-pixel path and direct drawString
 * drawing, and init and update must agree on that choice.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.awt.image.PixelGrabber;
import java.util.StringTokenizer;

/**
 * Runs as its own Runnable: start passes this applet to a new Thread, so run executes on that
 * thread while update and paint run on the AWT side and share x, Msg_No and the buffer.
 */
public class linemove0601 extends Applet implements Runnable{
	/**
	 * The run loop continues only while this field still refers to the running thread, so stop
	 * ends the loop by setting it to null.
	 */
	private Thread thread = null;
	/**
	 * Sleep in milliseconds between repaints; the "thread" parameter sets it, and it defaults to
	 * 1500 when that parameter is missing or not a number.
	 */
	private int TIME;							// ｽﾚｯﾄﾞの待ち時間
	/**
	 * Off-screen buffer the size of the applet; update draws each frame here and paint copies it,
	 * so the screen never shows a half-drawn frame.
	 */
	private Image ScrImage;                     // 跡形の生成用Image
	private Graphics ScrGC;                     // 跡形用Graphics
	private Color BG_Color = Color.white;		// 背景色
	private Color ShadowColor = Color.gray;		// 影の色
	private Color FG_Color = Color.black;		// 文字色
	private boolean IsRandomColor = false;		// 文字色ランダム指定
	private String[] msg;						// 表示するﾒｯｾｰｼﾞ
	/**
	 * One prebuilt image per message, indexed like msg. It is filled in the trimming path, or in
	 * the plain path only when frames exist; otherwise it stays null and update draws the text
	 * directly.
	 */
	private Image[] ScrImageFrame;				// 枠跡形用Image
	/**
	 * Index into msg of the message now scrolling; update advances it once the message has left
	 * the screen and wraps it back to 0 after the last one.
	 */
	private int Msg_No = 0;						// ﾒｯｾｰｼﾞの種類
	/**
	 * Text baseline, ascent + (appletHeight - fontHeight) / 2. Example: height 100, font height
	 * 20, ascent 16 gives 16 + 40 = 56.
	 */
	private int sc_yPoint;						// 文字列のY座標
	/**
	 * Per-message pixel width, including italicSlant and, when Between > 0, the gaps between
	 * characters (but not a gap after the last one).
	 */
	private int[] strWidth;						// 文字列幅取得される変数
	/**
	 * Offsets from the top-left of a frame image to where its text was drawn; set only in the
	 * plain (non-trimming) path with frames, and update subtracts them to line the image up with x
	 * and sc_yPoint.
	 */
	private int AJ_X;							// ﾌﾚｰﾑA調整用X座標
	private int AJ_Y;							// ﾌﾚｰﾑA調整用Y座標
	/**
	 * Extra offset for the text taken from the pos(x/y) parameter; P_Y shifts drawing in both
	 * paths, and P_X pads the prebuilt image in the trimming path.
	 */
	private int P_X;							// 文字列の位置生成用X座標
	private int P_Y;							// 文字列の位置生成用Y座標
	private Font Select_Font = new Font("Serif",Font.PLAIN,10);	// ﾌｫﾝﾄ
    /**
     * Per-message char arrays, allocated only when Between > 0; every drawChars loop that reads
     * them runs only when Between is non-zero, and Between is clamped to 0 or more.
     */
    private char[][] Characters;				// Between用各文字を個別の配列に
	/**
	 * Extra pixels added after each character; 0 means whole strings are drawn with drawString.
	 */
	private int Between = 0;					// 各文字の余白
	private int spacing = 0;
	private int leading = 0;
	private int heightPad = 0;
	private int descentPad = 0;
	/**
	 * Rows of the freepen1, freepen2, ... parameters. Each '*' at row k, column j stamps the whole
	 * message again, offset by (j, k), which thickens the strokes; it defaults to the single row
	 * "*".
	 */
	private String[] Pen;						// フリーペンの形
	/**
	 * Length of the longest pen row, used with Pen.length to centre the pen stamp and to size
	 * margins.
	 */
	private int max_pen_W = 0;					// フリーペンの最大幅
	private int Shadow_X = 0;					// 影X座標
	private int Shadow_Y = 0;					// 影Y座標
	/**
	 * Sum of facet size plus outline size over all frame parameters; a value above 0 switches on
	 * the embossed frame images.
	 */
	private int AllFrameSize = 0;				// 枠＋影のｻｲｽﾞ
	/**
	 * Margin on each side of a message image: frames plus half the pen width (or height) plus 1.
	 */
	private int AllBoldFrameSize_W;				// 文字BOLD＋枠＋影のｻｲｽﾞ(横幅)
	private int AllBoldFrameSize_H;				// 文字BOLD＋枠＋影のｻｲｽﾞ(高さ)
	/**
	 * Pixels x moves left on each update; the "movepitch" parameter sets it, and it defaults to 5.
	 */
	private int MovePitch;						// 移動距離
	/**
	 * For each message, the ARGB pixels of its rendered image in row-major order (index = row *
	 * imageWidth + column); update tests these values to draw the text or shadow one pixel at a
	 * time.
	 */
	private int[][] pixels_ft_font;				//	各文字ﾋﾟｸｾﾙ座標
	/**
	 * True when any shape, trim, resize or bold effect is set; it selects the pixel-mask path in
	 * both init and update.
	 */
	private boolean IsFigureTriming;
	
 	/**
 	 * Reads the parameter groups in a fixed order. The font has to come before the message
 	 * measuring, and the pen and frame counts before the image sizes. It then builds the message
 	 * images and finally the buffer. A parameter that is missing or malformed only prints a
 	 * message and keeps its default, so init itself never fails on bad input.
 	 */
 	public void init(){
		String errmsg = "linemove0601 : ";
		
		// 背景色、影の色、影のXY位置、文字列のXY位置
		String bgShadowPos = getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
		if (bgShadowPos != null) {
			StringTokenizer st1 = new StringTokenizer(bgShadowPos, ",");
			  // All three sub-values apply only when there are exactly three comma groups;
			  // otherwise the background, shadow and position keep their defaults.
			  if (st1.countTokens() == 3) {
                bgShadowPos = st1.nextToken(); // やがて背景色パラメータに
                String sc_col = st1.nextToken(); 
                String pos_XY =st1.nextToken();
				try {	
                    // The colour is parsed as hexadecimal, so "ff0000" yields red; a bad value
                    // falls back to the colour made from the literal below.
                    BG_Color = new Color(Integer.parseInt(bgShadowPos,16));
                } catch(java.lang.NumberFormatException e) {
				    BG_Color = new Color(16777215);
                    System.out.println(errmsg +"bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
                }               	
				// The shadow group needs exactly three slash-separated items; each item falls back
				// on its own when it fails to parse.
				StringTokenizer sc1 = new StringTokenizer(sc_col, "/");
				if (sc1.countTokens() == 3) {
					String scc = sc1.nextToken();
					String SX1 = sc1.nextToken();
					String SY = sc1.nextToken();
					try {
						ShadowColor = new Color(Integer.parseInt(scc,16));
					} catch(java.lang.NumberFormatException e) {
       			    	ShadowColor = new Color(16777215);
						System.out.println(errmsg +"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
					}
					try {
						Shadow_X = Integer.parseInt(SX1);
					} catch(java.lang.NumberFormatException e) {
						Shadow_X = 0;
						System.out.println(errmsg +"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
					}
					try {
						Shadow_Y = Integer.parseInt(SY);
					} catch(java.lang.NumberFormatException e) {
						Shadow_Y = 0;
						System.out.println(errmsg +"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
					}
				 } else {
					 System.out.println(errmsg +"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");
			 	 }
				// 位置XY範囲指定
				StringTokenizer p1 = new StringTokenizer(pos_XY, "/");
				if (p1.countTokens() == 2) {
					String X1 = p1.nextToken();
					String Y1 = p1.nextToken();
					try {
						P_X = Integer.parseInt(X1);
					} catch(java.lang.NumberFormatException e) {
						P_X = 0;
						System.out.println(errmsg +"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
					}
					try {
						P_Y = Integer.parseInt(Y1);
					} catch(java.lang.NumberFormatException e) {
						P_Y = 0;
						System.out.println(errmsg +"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
					}
				} else {System.out.println(errmsg +"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");}
			  } else { // ﾊﾟﾗﾒｰﾀの数が不正な場合
				  System.out.println(errmsg +"bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
			  }
			} else { // ﾊﾟﾗﾒｰﾀがない場合
				System.out.println(errmsg +"bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");
			}
			
		// italicSlant は斜体の張り出し幅
		int italicSlant=0, Font_X=getFontMetrics(Select_Font).getDescent(), Font_Y=getFontMetrics(Select_Font).getAscent(),
		Font_hight=getFontMetrics(Select_Font).getHeight(), leeding=getFontMetrics(Select_Font).getLeading(),
		ft_WResize=0, ft_HResize=0, ft_WTriming=0, ft_HTriming=0;
		// フォントのタイプ、フォントの大きさ、トリミング、リサイズ、文字色
		String fontTypeResizeTriming = getParameter("font,triming(w/h),resize(+w/+h),color");
		// The value is "name/style/size,trimW/trimH,resizeW/resizeH,colour", split first on commas
		// and then on slashes.
		if (fontTypeResizeTriming != null) {
			StringTokenizer st2 = new StringTokenizer(fontTypeResizeTriming, ",");
			if (st2.countTokens() == 4) {
				fontTypeResizeTriming = st2.nextToken();
               	String tw_and_th = st2.nextToken();
               	String rw_and_rh = st2.nextToken();
               	String mojiColor = st2.nextToken();
               	StringTokenizer st3 = new StringTokenizer(fontTypeResizeTriming, "/");
				if (st3.countTokens() == 3) {
					String fName = st3.nextToken();
           			String fStyle = st3.nextToken();
           			String fSize = st3.nextToken();
               		int style = Font.PLAIN;
           			// The style name is not case-sensitive. An unknown name prints a message and
           			// keeps PLAIN.
           			if (fStyle.equalsIgnoreCase("PLAIN")){
               			style = Font.PLAIN;
           			} else if (fStyle.equalsIgnoreCase("BOLD")) {
              			style = Font.BOLD;
           			} else if (fStyle.equalsIgnoreCase("ITALIC")) {
              			style = Font.ITALIC;
           			} else if (fStyle.equalsIgnoreCase("BOLDITALIC")) {
              			style = Font.BOLD | Font.ITALIC;
           			} else { System.out.println(errmsg +"font,triming(w/h),resize(+w/+h),color 第１パラメータ第２項が不正です。");}
               		int mSize = 15;
           			try { mSize = Integer.parseInt(fSize); // 文字のｻｲｽﾞ値取得
          			} catch(java.lang.NumberFormatException e) {
						mSize = 15; // 15フォント値に
						System.out.println(errmsg +"font,triming(w/h),resize(+w/+h),color 第１パラメータ第３項が不正です。");
         			}
               		// Every metric is read again from the new font here, because the message
               		// widths and sc_yPoint further down depend on it.
               		Select_Font = new Font(fName, style, mSize);
					// 文字の余白取得
					leeding=getFontMetrics(Select_Font).getLeading();
					Font_Y=getFontMetrics(Select_Font).getAscent();
					Font_hight=getFontMetrics(Select_Font).getHeight();
					Font_X=getFontMetrics(Select_Font).getDescent();
               		// Italic styles get a quarter of the ascent as extra width for the slanted
               		// overhang. Example: ascent 20 adds 5 pixels to every strWidth.
               		if (style == Font.ITALIC || style == (Font.BOLD | Font.ITALIC)) {italicSlant=Font_Y/4;}
           		} else { System.out.println(errmsg +"font,triming(w/h),resize(+w/+h),color 第１パラメータ数が不正です。"); }
			    // トリミングの範囲取得
	    		StringTokenizer tw1 = new StringTokenizer(tw_and_th, "/");
				if (tw1.countTokens() == 2) {
             		String tw1_1 = tw1.nextToken();
               		String tw1_2 = tw1.nextToken();
					try {
						ft_WTriming = Integer.parseInt(tw1_1);
  	           			// Negative trim values are clamped to 0, so only 0 or more reaches
  	           			// trimingOverImage.
  	           			if (ft_WTriming < 0) {ft_WTriming = 0;}
					} catch(java.lang.NumberFormatException e) {
						ft_WTriming = 0;
						System.out.println(errmsg +"font,triming(w/h),resize(+w/+h),color 第２パラメータ第１項が不正です。");
					}
					try {
						ft_HTriming = Integer.parseInt(tw1_2);
  	           			if (ft_HTriming < 0) {ft_HTriming = 0;}
					} catch(java.lang.NumberFormatException e) {
						ft_HTriming = 0;
						System.out.println(errmsg +"font,triming(w/h),resize(+w/+h),color 第２パラメータ第２項が不正です。");
					}
				}else { System.out.println(errmsg +"font,triming(w/h),resize(+w/+h),color 第２パラメータ数が不正です。");}
                // リサイズ範囲取得
				StringTokenizer rw1 = new StringTokenizer(rw_and_rh, "/");
				if (rw1.countTokens() == 2) {
             		String rw1_1 = rw1.nextToken();
               		String rw1_2 = rw1.nextToken();
					try {
						ft_WResize = Integer.parseInt(rw1_1);
  	           			// A resize may be negative but not below minus the applet width. Example:
  	           			// width 300 and value -400 resets it to 0.
  	           			if (ft_WResize < -this.getSize().width) {
							ft_WResize = 0;
							System.out.println(errmsg +"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。（アプレットの幅以下にリサイズできません）");
						}
					} catch(java.lang.NumberFormatException e) {
						ft_WResize = 0;
						System.out.println(errmsg +"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。");
					}
					try {
						ft_HResize = Integer.parseInt(rw1_2);
  	           			if (ft_HResize < -this.getSize().height) {
							ft_HResize = 0;
							System.out.println(errmsg +"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。（アプレットの高さ以下にリサイズできません）");
						}
					} catch(java.lang.NumberFormatException e) {
						ft_HResize = 0;
						System.out.println(errmsg +"font,triming(w/h),resize(+w/+h),color 第３パラメータ第２項が不正です。");
					}
				} else { System.out.println(errmsg +"font,triming(w/h),resize(+w/+h),color 第３パラメータ数が不正です。");}
				// 文字色指定
				if (mojiColor != null) {
					// "random" (any case) picks a random colour now, and update picks a new one
					// each time the message changes; any other value is read as hex.
					if (mojiColor.equalsIgnoreCase("random")) {
						IsRandomColor = true;
						FG_Color = new Color((int)(Math.random()*255), (int)(Math.random()*255), (int)(Math.random()*255));
					} else {
						try {	
            				FG_Color = new Color(Integer.parseInt(mojiColor,16));
        				} catch(java.lang.NumberFormatException e) {
		    				FG_Color = new Color(0);
         					System.out.println(errmsg +"font,triming(w/h),resize(+w/+h),color 第１パラメータが不正です。");
        				}
						IsRandomColor = false;
					}
				} else {System.out.println(errmsg +"font,triming(w/h),resize(+w/+h),color 第３パラメータが不正です。");}
			} else { // font,resize(+w/+h),color パラメータｻｲｽﾞ異常時
				System.out.println(errmsg +"font,triming(w/h),resize(+w/+h),color パラメータ数が不正です。");
			}
		} else { // font,resize(+w/+h),color パラメータがない場合
			System.out.println(errmsg +"font,triming(w/h),resize(+w/+h),color パラメータがありません。");
		}
				
		// 通常用BOLD、文字間BOLD、文字間BOLD　
		int N_WBold=1, N_HBold=1, Ct_WBold=1, Ct_HBold=1;
		String B_P = "";
		// The value is "normalW/normalH,between,shape/w/h", matching the literal key.
		String N_BoldBetweenTypes = getParameter("normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)");
		if (N_BoldBetweenTypes != null) {
			StringTokenizer st4 = new StringTokenizer(N_BoldBetweenTypes, ",");
			if (st4.countTokens() == 3) {
               	N_BoldBetweenTypes =st4.nextToken();
                String B_Bt = st4.nextToken();
               	String T_B_P = st4.nextToken();
               	StringTokenizer st5 = new StringTokenizer(N_BoldBetweenTypes, "/");
				if (st5.countTokens() == 2) {
               		String B_P1 = st5.nextToken();
               		String B_P2 = st5.nextToken();
					try {
						// Stored as the value plus 1, so an input of 0 becomes 1, which the
						// IsFigureTriming test treats as no bolding; inputs below -1 reset to 1.
						N_WBold = Integer.parseInt(B_P1)+1;
	    	         	if (N_WBold < 0) {
							N_WBold = 1;
							System.out.println(errmsg +"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
						}
					} catch(java.lang.NumberFormatException e) {
						N_WBold = 1;
						System.out.println(errmsg +"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
            		 }
					try {
						N_HBold = Integer.parseInt(B_P2)+1;
  	    	        	if (N_HBold < 0) {
							N_HBold = 1;
							System.out.println(errmsg +"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
						}
					} catch(java.lang.NumberFormatException e) {
						N_HBold = 1;
						System.out.println(errmsg +"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
            		 }
				}else { System.out.println(errmsg +"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ数が不正です。"); }
				try {
					// Negative spacing is clamped to 0, so Between > 0 means
					// character-by-character drawing and 0 means whole-string drawing.
					Between = Integer.parseInt(B_Bt);
					if (Between < 0) {
						Between = 0;
						System.out.println(errmsg +"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
					}
				} catch(java.lang.NumberFormatException e) {
					Between = 0;
					System.out.println(errmsg +"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
            	}
				StringTokenizer st6 = new StringTokenizer(T_B_P, "/");
				if (st6.countTokens() == 3) {
               		B_P = st6.nextToken();
               		String B_P3 = st6.nextToken();
               		String B_P4 = st6.nextToken();
					// The shape name is checked against eight names only for reporting; B_P keeps
					// whatever text was given and passes it on unchanged.
					if (B_P.equalsIgnoreCase("round") || B_P.equalsIgnoreCase("upround") || B_P.equalsIgnoreCase("downround") ||
					    B_P.equalsIgnoreCase("hishigata") || B_P.equalsIgnoreCase("uptriangle") || B_P.equalsIgnoreCase("downtriangle")||
						B_P.equalsIgnoreCase("runaname") || B_P.equalsIgnoreCase("rdnaname")) {;
					} else { System.out.println(errmsg +"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第１項が不正です。");}
					try {
						// These also get +1 but have no range check.
						Ct_WBold = Integer.parseInt(B_P3)+1;
					} catch(java.lang.NumberFormatException e) {Ct_WBold = 1;
						System.out.println(errmsg +"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第２項が不正です。");
             		}
					try {
						Ct_HBold = Integer.parseInt(B_P4) + 1;
					} catch(java.lang.NumberFormatException e) {Ct_HBold = 1;
						System.out.println(errmsg +"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第３項が不正です。");
             		}
				}else { System.out.println(errmsg +"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ数が不正です。"); }
			} else {System.out.println(errmsg +"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータ数が不正です。");}
		} else { System.out.println(errmsg +"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータがありません。"); }
			
		// フリーペン用変数	
		int PenNo = 0;
		String v_P ="1";
    	// Counts freepen1, freepen2, ... up to the first missing one; PenNo ends one past the last
    	// present. Example: freepen1 to freepen3 present gives PenNo 4 and three pen rows.
    	do {
        	PenNo++;
    	} while ( getParameter("freepen"+PenNo) != null );

    	if (PenNo - 1 > 0) {
			Pen = new String[PenNo - 1];
			for (int k =0; k <Pen.length;k++){
				Pen[k] = getParameter("freepen"+(k+1));
				if (max_pen_W < Pen[k].length()) {
					max_pen_W = Pen[k].length();
				}
			}
     	}else{
			// With no pen parameters a single "*" stamps the text once, with no thickening.
			Pen = new String[1];
			Pen[0] = "*";
			max_pen_W = 1;
			System.out.println(errmsg +"freepen パラメータがありません。");
		}	
					
		// 枠＋影
		int FrameNo = 0;
		// Counts the numbered frame parameters the same way, so FrameNo - 1 frames exist and the
		// arrays below can have length 0.
		do {
        	FrameNo++;
        } while (getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + FrameNo) != null);

       	Color[] leftUp3dColors = new Color[FrameNo - 1];   // 立体facetの左と上の色
    	Color[] rightDown3dColors = new Color[FrameNo - 1]; // 立体facetの右と下の色
      	Color[] out3dLineColors = new Color[FrameNo - 1];   // 立体facetの外枠線の色
      	int[] W_T_L_R_Frame = new int[FrameNo - 1];         // 立体facetのｻｲｽﾞ
      	int[] W_T_B_R_Frame = new int[FrameNo - 1];         // 外枠線のｻｲｽﾞ
		String WidthFrame = "0";
      	String mCtnO = "";
    	if (FrameNo - 1 > 0) {
			for(int l = 0; l < FrameNo - 1; l++){
        		mCtnO = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (l + 1));
        		// Every colour is set to Color(0) before parsing, so embossAnimationImage can call
        		// equals on each entry even when the parameter was malformed.
        		leftUp3dColors[l] = new Color(0);
        		rightDown3dColors[l] = new Color(0);
        		out3dLineColors[l] = new Color(0);
            	StringTokenizer st_Frame = new StringTokenizer(mCtnO, ",");
				// Each frame is
				// "leftUpColour-rightDownColour-facetSize,outlineColour-outlineSize".
				if (st_Frame.countTokens() == 2) { 	// 表記法が正しいか
               		mCtnO = st_Frame.nextToken();		//	A枠
               		WidthFrame = st_Frame.nextToken();  //	Ｂ枠
               		StringTokenizer frame1 = new StringTokenizer(mCtnO, "-");
               		if (frame1.countTokens() == 3) {
                  	   String leftUpColor = frame1.nextToken();
                   	   String rightDownColor = frame1.nextToken();
                   	   String facetSize = frame1.nextToken();
						try {	
            				leftUp3dColors[l] = new Color(Integer.parseInt(leftUpColor,16));
        				} catch(java.lang.NumberFormatException e) {
		    				leftUp3dColors[l] = new Color(0);
            				System.out.println(errmsg +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (l + 1) +" 第１パラメータ 第１項が不正です。");
        				}
						try {	
            				rightDown3dColors[l] = new Color(Integer.parseInt(rightDownColor,16));
        				} catch(java.lang.NumberFormatException e) {
		    				rightDown3dColors[l] = new Color(0);
            				System.out.println(errmsg +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (l + 1) +" 第１パラメータ 第２項が不正です。");
        				}
						try {	
            				W_T_L_R_Frame[l] = Integer.parseInt(facetSize);
        				} catch(java.lang.NumberFormatException e) {
		    				W_T_L_R_Frame[l] = 0;
            				System.out.println(errmsg +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (l + 1) +" 第１パラメータ 第３項が不正です。");
        				}
            		} else {System.out.println(errmsg +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (l + 1) +" 第１パラメータ 項数が不正です。");}
					StringTokenizer frame2 = new StringTokenizer(WidthFrame, "-");
               		if (frame2.countTokens() == 2) {
						String outLineColor = frame2.nextToken();
                  		String outLineSize = frame2.nextToken();
						try {	
            				out3dLineColors[l] = new Color(Integer.parseInt(outLineColor,16));
        				} catch(java.lang.NumberFormatException e) {
		    				out3dLineColors[l] = new Color(0);
            				System.out.println(errmsg +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (l + 1) +" 第２パラメータ 第１項が不正です。");
        				}
						try {	
            				W_T_B_R_Frame[l] = Integer.parseInt(outLineSize);
        				} catch(java.lang.NumberFormatException e) {
		    				W_T_B_R_Frame[l] = 0;
            				System.out.println(errmsg +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (l + 1) +" 第２パラメータ 第２項が不正です。");
        				}
            		} else {System.out.println(errmsg +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (l + 1) +" 第２パラメータ 項数が不正です。");}
         		} else {System.out.println(errmsg +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (l + 1) +" パラメータ数が不正です。");}
      		}
   		} else { System.out.println(errmsg +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。"); }
		
		// Edge modes default to "sin" with a maximum of 0; a maximum of 0 on all four edges is one
		// condition for turning IsFigureTriming off.
		String topline = "sin";						// topline
		String bottomline = "sin";					// bottomline
		String rightline = "sin";					// rightline
		String leftline = "sin";					// leftline
		int topline_Max = 0, bottomline_Max = 0,
		rightline_Max = 0, leftline_Max = 0;
		// topline
		String topLine = getParameter("topline([sin,centerstraight,straight]/maxsize)");
		if (topLine != null) {
			StringTokenizer st7 = new StringTokenizer(topLine, "/");
			if (st7.countTokens() == 2) { 
				String top1 = st7.nextToken();
				String top2 = st7.nextToken();				
				if (top1.equalsIgnoreCase("sin")) {
					topline ="sin";
				} else if (top1.equalsIgnoreCase("centerstraight")) {
					topline ="centerstraight";
				} else if (top1.equalsIgnoreCase("straight")) {
					topline ="straight";
				} else {System.out.println(errmsg +"topline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");}
				try {	
            			topline_Max = Integer.parseInt(top2);
        			} catch(java.lang.NumberFormatException e) {
		    			topline_Max = 0;
            			System.out.println(errmsg +"topline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
       			}
			} else {System.out.println(errmsg +"topline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");}
		} else {System.out.println(errmsg +"topline([sin,centerstraight,straight]/maxsize) パラメータがありません。");}		
		// bottomline
		String bottomLine = getParameter("bottomline([sin,centerstraight,straight]/maxsize)");
		if (bottomLine != null) {
			StringTokenizer st8 = new StringTokenizer(bottomLine, "/");
			if (st8.countTokens() == 2) { 
				String bottom1 = st8.nextToken();
				String bottom2 = st8.nextToken();				
				if (bottom1.equalsIgnoreCase("sin")) {
					bottomline ="sin";
				} else if (bottom1.equalsIgnoreCase("centerstraight")) {
					bottomline ="centerstraight";
				} else if (bottom1.equalsIgnoreCase("straight")) {
					bottomline ="straight";
				} else {System.out.println(errmsg +"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");}
				try {	
            			bottomline_Max = Integer.parseInt(bottom2);
        			} catch(java.lang.NumberFormatException e) {
		    			bottomline_Max = 0;
            			System.out.println(errmsg +"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
       			}
			} else {System.out.println(errmsg +"bottomline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");}
		} else {System.out.println(errmsg +"bottomline([sin,centerstraight,straight]/maxsize) パラメータがありません。");}
		// rightline
		String rightLine = getParameter("rightline([sin,centerstraight,straight]/maxsize)");
		if (rightLine != null) {
			StringTokenizer st9 = new StringTokenizer(rightLine, "/");
			if (st9.countTokens() == 2) { 
				String right1 = st9.nextToken();
				String right2 = st9.nextToken();				
				if (right1.equalsIgnoreCase("sin")) {
					rightline ="sin";
				} else if (right1.equalsIgnoreCase("centerstraight")) {
					rightline ="centerstraight";
				} else if (right1.equalsIgnoreCase("straight")) {
					rightline ="straight";
				} else {System.out.println(errmsg +"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");}
				try {	
            			rightline_Max = Integer.parseInt(right2);
        			} catch(java.lang.NumberFormatException e) {
		    			rightline_Max = 0;
            			System.out.println(errmsg +"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
       			}
			} else {System.out.println(errmsg +"rightline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");}
		} else {System.out.println(errmsg +"rightline([sin,centerstraight,straight]/maxsize) パラメータがありません。");}
		// leftline
		String leftLine = getParameter("leftline([sin,centerstraight,straight]/maxsize)");
		if (leftLine != null) {
			StringTokenizer st10 = new StringTokenizer(leftLine, "/");
			if (st10.countTokens() == 2) { 
				String left1 = st10.nextToken();
				String left2 = st10.nextToken();				
				if (left1.equalsIgnoreCase("sin")) {
					leftline ="sin";
				} else if (left1.equalsIgnoreCase("centerstraight")) {
					leftline ="centerstraight";
				} else if (left1.equalsIgnoreCase("straight")) {
					leftline ="straight";
				} else {System.out.println(errmsg +"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");}
				try {	
            			leftline_Max = Integer.parseInt(left2);
        			} catch(java.lang.NumberFormatException e) {
		    			leftline_Max = 0;
            			System.out.println(errmsg +"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
       			}
			} else {System.out.println(errmsg +"leftline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");}
		} else {System.out.println(errmsg +"leftline([sin,centerstraight,straight]/maxsize) パラメータがありません。");}
		// 角度W、角度H
		String rs_A_W, rs_A_H;
		double round_angle_W = 0, round_angle_H = 0;
		// Degrees are converted to radians. Example: 90 gives PI/2. Angles up to 18 degrees
		// (PI/10) do not by themselves turn on IsFigureTriming.
		String angle = getParameter("3droundkakudo(w/h)");
		if (angle != null) {
			StringTokenizer st11 = new StringTokenizer(angle, "/");
			if (st11.countTokens() == 2) { 
				rs_A_W = st11.nextToken();
				rs_A_H = st11.nextToken();
				try {	
            			round_angle_W = (Integer.parseInt(rs_A_W)/180.0*Math.PI);
        			} catch(java.lang.NumberFormatException e) {
		    			round_angle_W = 0;
            			System.out.println(errmsg +"3droundkakudo(w/h) パラメータ 第１項が不正です。");
       			}
				try {	
            			round_angle_H = (Integer.parseInt(rs_A_H)/180.0*Math.PI);
        			} catch(java.lang.NumberFormatException e) {
		    			round_angle_H = 0;
            			System.out.println(errmsg +"3droundkakudo(w/h) パラメータ 第２項が不正です。");
       			}
			} else { System.out.println(errmsg +"3droundkakudo(w/h) パラメータ項数が不正です。");}
		} else { System.out.println(errmsg +"3droundkakudo(w/h) パラメータがありません。");}
		
	 	// ﾒｯｾｰｼﾞ文字列
		int msgNo = 0;
    	// Counts message1, message2, ... up to the first missing one, like the pen and frame
    	// counts.
    	do {
        	msgNo++;
	    } while ( getParameter("message"+msgNo) != null );
    	
		// With no messages, a single placeholder message is shown, so msg is never empty and the
		// modulo-free wrap in update stays in range.
		if (msgNo-1 == 0) { //パラメータがない場合
			msg = new String[1];
			msg[0] = "メッセージがセットされていません!";
			System.out.println(errmsg +"message パラメータがセットされていません");
		} else {
			msg = new String[msgNo-1];
			for(int i=0 ; i< msg.length ; i++){
		    	msg[i] = getParameter("message"+(i+1));
			}		
		}		
	 	int[] msgX = new int[msg.length];
		strWidth = new int[msg.length];
		// 文字列の幅と座標を求める
		if (Between > 0) {
			Characters = new char[msg.length][];
			for (int j = 0; j < msg.length; j++) {
				int addWidth = 0;
				Characters[j] = new char[msg[j].length()];
				msg[j].getChars(0, msg[j].length(), Characters[j], 0);
				// 各文字の幅を求め、余白を加え合計する
				for (int i = 0; i < msg[j].length(); i++) {
					addWidth = addWidth + getFontMetrics(Select_Font).charWidth(Characters[j][i]) + Between;
				}	
				// 文字列のX座標を求める・strWidth[]に文字列幅、余白合計を引いて格納
				msgX[j] = ((getSize().width)-(addWidth-Between))/2;
				strWidth[j] = addWidth-Between+italicSlant;
			}
			// 文字列のY座標を求める・格納
			sc_yPoint = (Font_Y+(getSize().height-Font_hight)/2);
		} else{
			// 文字列のX・Y、幅格納する
			for (int j = 0; j < msg.length; j++){
				strWidth[j] = getFontMetrics(Select_Font).stringWidth(msg[j])+italicSlant;
				msgX[j] = ((getSize().width)-strWidth[j])/2;
			}
			sc_yPoint = (Font_Y+(getSize().height-Font_hight)/2); //文字列のY座標を求める
		}											
        // スレッドの待ち時間を取得
        String sleeptime = getParameter("thread");
		// The thread sleep in milliseconds; 1500 when missing or not numeric.
		if (sleeptime != null) {	
			try { 
				TIME = Integer.parseInt(sleeptime);
			} catch(java.lang.NumberFormatException e) {
		    	TIME = 1500;
               	System.out.println(errmsg +"thread パラメータが不正です。");
       		}
		} else { TIME = 1500; System.out.println(errmsg +"thread パラメータがありません。"); }
		// 移動距離を取得
        String movePitch = getParameter("movepitch");
		// The scroll step in pixels; 5 when missing or not numeric.
		if (movePitch != null) {	
			try { 
				MovePitch = Integer.parseInt(movePitch);
			} catch(java.lang.NumberFormatException e) {
		    	MovePitch = 5;
               	System.out.println(errmsg +"movepitch パラメータが不正です。");
       		}
		} else { MovePitch = 5; System.out.println(errmsg +"movepitch パラメータがありません。"); }
		
		try {
			IsFigureTriming = true;
			// Pen and frame parameters do not affect this test; only edge maxima, angles above
			// PI/10, resize, trim and bold factors other than 1 turn the pixel path on.
			if (topline_Max == 0 && bottomline_Max == 0 && rightline_Max == 0 && leftline_Max == 0 &&
			round_angle_W <= Math.PI/10 && round_angle_H <= Math.PI/10 && 
			ft_WResize == 0 && ft_HResize == 0 &&
			ft_WTriming == 0 && ft_HTriming == 0 && N_WBold == 1 && N_HBold == 1 &&
			Ct_WBold == 1 && Ct_HBold == 1) {IsFigureTriming = false;}
	
			if (IsFigureTriming) {
				// 各feacetの外枠線の幅の合計を求める
				AllFrameSize = 0;
				for (int i = 0; i < FrameNo - 1; i++) {
					AllFrameSize = AllFrameSize + (W_T_L_R_Frame[i] + W_T_B_R_Frame[i]);
				}
				// Example: frames summing to 4 and a pen width of 3 give 4 + 1 + 1 = 6 pixels of
				// margin on each side.
				AllBoldFrameSize_W = AllFrameSize + max_pen_W/2 + 1;
				AllBoldFrameSize_H = AllFrameSize + Pen.length/2 + 1;
				pixels_ft_font = new int[msg.length][];
				ScrImageFrame = new Image[msg.length];
				//　文字列のイメージを生成
				for (int kk = 0; kk < msg.length; kk++){
					// Scratch width: text, both margins, half of each side-edge maximum, plus the
					// font height and 12. Example: 100 + 12 + 10 + 10 + 2 + 16 + 10 = 160, so the
					// text starts at (160 - 100) / 2 = 30.
					int msgAreaWidthSize = strWidth[kk] + (AllBoldFrameSize_W*2) + Math.abs(rightline_Max/2) + Math.abs(leftline_Max/2) + 2 + Font_hight + 10;
					// Returns the message drawn black on white, possibly resized and passed
					// through Triming.
					Image Create = trimingOverImage(msg[kk], Select_Font, msgAreaWidthSize, (msgAreaWidthSize - strWidth[kk])/2, sc_yPoint, Between, ft_WResize, ft_HResize, ft_WTriming, ft_HTriming, N_WBold, N_HBold, B_P, Ct_WBold, Ct_HBold, Pen);
					// 文字列をXY軸を原点にして移動する為
					Image Create2 = createImage(Create.getWidth(this) + P_X, getSize().height);
					// With no position offset the rendered image is used as is; otherwise it is
					// copied, shifted by (P_X, P_Y), onto a white image widened by P_X.
					if ( P_X == 0 && P_Y == 0) {Create2 = Create;}
					else{
						Graphics Create3 = Create2.getGraphics();
						Create3.setColor(Color.white);
						Create3.fillRect(0, 0, getSize().width, getSize().height);
						Create3.drawImage(Create, P_X, P_Y, this);
					}
					// 生成した文字列に立体効果付立体?を生成する
					Image aa = new Figure(this).figureImage(Create2, topline, bottomline, rightline, leftline, topline_Max, bottomline_Max, rightline_Max, leftline_Max);
					Image bb = new ThreedRound(this).threedRoundImage(aa, round_angle_W, round_angle_H);
					Image aaa = createImage(bb.getWidth(this), bb.getHeight(this));
					Graphics aa3 = aaa.getGraphics();
					// The grab buffer is imageWidth * imageHeight ints and the scan size is
					// imageWidth, which is what makes the row * width + column indexing in update
					// valid.
					pixels_ft_font[kk] = new int[aaa.getWidth(this) * aaa.getHeight(this)];
					PixelGrabber pixelGrabber_ft_font = new PixelGrabber(aaa, 0, 0, aaa.getWidth(this), aaa.getHeight(this), pixels_ft_font[kk], 0, aaa.getWidth(this));
					// The grabber is created on aaa before bb is drawn into it, but grabPixels
					// runs afterwards, so it reads the copied content.
					aa3.drawImage(bb,0 ,0 , this);
					try {
						pixelGrabber_ft_font.grabPixels();						
					} catch (InterruptedException e) {
						// If interrupted, init stops here; ScrImage is then never created, so
						// update and paint draw nothing.
						return;
					}
					// Frames and shadow are built only when frames exist; otherwise the shaped
					// image is stored as is.
					if (AllFrameSize > 0) {
						aa = (Image)this.embossAnimationImage(bb, BG_Color, ShadowColor, Shadow_X, Shadow_Y, out3dLineColors, W_T_B_R_Frame, leftUp3dColors, rightDown3dColors, W_T_L_R_Frame);
					} else {
						aa = bb;
					}
					ScrImageFrame[kk] = createImage(bb.getWidth(this), bb.getHeight(this));
					Graphics uu3 = ScrImageFrame[kk].getGraphics();
					uu3.drawImage(aa,0 ,0 , this);
					// In fixed-colour mode a filtered copy of bb, built with FG_Color's
					// components, is drawn over the frame image once. In random mode this is
					// skipped and update paints the text pixels with the current colour on every
					// frame.
					if (!IsRandomColor) {
						ColorChangeToumeiIroSetFilter mSetIro1 = new ColorChangeToumeiIroSetFilter(0,0,0,FG_Color.getRed(),FG_Color.getGreen(),FG_Color.getBlue(),255,255,255);
						uu3.drawImage(createImage(new FilteredImageSource(bb.getSource(), mSetIro1)),0, 0, this);
					}
				}
			} else {
				// 各feacetの外枠線の幅の合計を求める
				AllFrameSize = 0;
				for (int i = 0; i < FrameNo - 1; i++) {
					AllFrameSize = AllFrameSize + (W_T_L_R_Frame[i] + W_T_B_R_Frame[i]);
				}
				AllBoldFrameSize_W = AllFrameSize + max_pen_W/2 + 1;
				AllBoldFrameSize_H = AllFrameSize + Pen.length/2 + 1;
				// Without frames no images are prebuilt here, and update draws the pen-stamped
				// text straight into the buffer on every frame.
				if (AllFrameSize > 0) {
					ScrImageFrame = new Image[msg.length];
					// Example: frames summing to 4 with Shadow_X -3 give AJ_X 7, leaving room for
					// a shadow that falls to the left; AJ_Y adds the ascent so the baseline sits
					// below the top margin.
					AJ_X = AllFrameSize - Math.min(0, Shadow_X); 	// 調整用X座標・枠＋影のｻｲｽﾞ
					AJ_Y = (Font_Y+AllFrameSize-Math.min(0, Shadow_Y)); 	// 調整用Y座標・枠＋影のｻｲｽﾞ
					// 文字列を書き込むImageの大きさ～座標調整
					for(int i = 0; i < msg.length;i++){
						// Sized for the text, a margin on both sides, and the shadow offset in
						// either direction.
						Image Create = createImage(strWidth[i] + (AllBoldFrameSize_W*2) + Math.abs(Shadow_X), (Font_Y+Font_X+(AllBoldFrameSize_H*2))+Math.abs(Shadow_Y));
						//　影と枠を描く
						Graphics Create1 = Create.getGraphics();
						// Text is drawn black on a white image, the two colours that
						// embossAnimationImage swaps for its substitute colours.
						Create1.setColor(Color.white);
						Create1.fillRect(0,0,Create.getWidth(this),Create.getHeight(this));
						// 文字列の書込み色
						Create1.setColor(Color.black);
						Create1.setFont(Select_Font);
						if(Between==0){
							// Pen stamping: each '*' draws the whole message again at offset (j,
							// k). Example: rows "**" and "**" draw it four times, at (0,0), (1,0),
							// (0,1) and (1,1).
							for (int k =0; k <Pen.length;k++){
								for (int j =0; j <Pen[k].length();j++){
									v_P = Pen[k].substring(j,j+1);  // v_P
									if (v_P.equalsIgnoreCase("*")) {
										Create1.drawString(msg[i], AJ_X + j, AJ_Y + k); //(枠・影Aｻｲｽﾞ値１番大きな値以外）
									}
								}
							}
						} else{
							// With spacing, each character is drawn on its own and the x position
							// moves by its width plus Between, the same as the measurement in
							// init.
							for (int k =0; k <Pen.length;k++){
								for (int j =0; j <Pen[k].length();j++){
									v_P = Pen[k].substring(j,j+1);  // v_P
									if (v_P.equalsIgnoreCase("*")) { 
										int addWidth1 = 0;
										for (int n = 0; n < msg[i].length(); n++) {
											Create1.drawChars(Characters[i], n, 1, AJ_X + addWidth1 + j, AJ_Y + k); // 文字列書込み(枠・影Aｻｲｽﾞ値１番大きな値以外）
											addWidth1 = addWidth1 + getFontMetrics(Select_Font).charWidth(Characters[i][n]) + Between;
										}
									}
								}											
							}
						}
						Image aa = (Image)this.embossAnimationImage(Create, BG_Color, ShadowColor, Shadow_X, Shadow_Y, out3dLineColors, W_T_B_R_Frame, leftUp3dColors, rightDown3dColors, W_T_L_R_Frame);
						ScrImageFrame[i] = createImage(Create.getWidth(this),Create.getHeight(this));
  						Graphics Frame = ScrImageFrame[i].getGraphics();
						// Filled with the context's default colour before the embossed image is
						// drawn on top.
						Frame.fillRect(0,0, ScrImageFrame[i].getWidth(this), ScrImageFrame[i].getHeight(this));
						Frame.drawImage(aa, 0, 0, this);
						// The text is drawn again in FG_Color at the same pen offsets so it sits
						// over the frames; in random mode update draws it instead.
						if(!IsRandomColor){
							Frame.setColor(FG_Color);
							Frame.setFont(Select_Font);
							if(Between==0){												
								for (int k =0; k <Pen.length;k++){
									for (int j =0; j <Pen[k].length();j++){
										v_P = Pen[k].substring(j,j+1);			//v_P
										if (v_P.equalsIgnoreCase("*")) {
											Frame.drawString(msg[i], AJ_X + j, AJ_Y + k);		//(枠・影Aｻｲｽﾞ値１番大きな値以外）
										}
									}											
								}
							} else{
								for (int k =0; k <Pen.length;k++){
									for (int j =0; j <Pen[k].length();j++){
										v_P = Pen[k].substring(j,j+1);			//v_P
										if (v_P.equalsIgnoreCase("*")) { 
											int addWidth1 = 0;
											for (int n = 0; n < msg[i].length(); n++) {
												Frame.drawChars(Characters[i], n, 1, AJ_X + addWidth1 + j, AJ_Y + k); // 文字列書込み(枠・影Aｻｲｽﾞ値１番大きな値以外）
												addWidth1 = addWidth1 + getFontMetrics(Select_Font).charWidth(Characters[i][n]) + Between;
											}
										}
									}											
								}
							}
						}
					}
				}
			}
			// 文字列のイメージができてから描画用イメージを作る(paint の前提)
			ScrImage = createImage(getSize().width, getSize().height);
			ScrGC = ScrImage.getGraphics();
			ScrGC.setColor(BG_Color);         // putImage用Graphics
			ScrGC.fillRect(0, 0 , getSize().width, getSize().height);
			ScrGC.setFont(Select_Font);
		}catch (Exception e){
		}
		// The starting x puts the message just past the right edge, including margin, left shadow
		// overhang and one step that the first update removes.
		x = getSize().width+AllBoldFrameSize_W-Math.min(Shadow_X, 0)+MovePitch;  // 文字列のスタートX座標
	}

    /**
     * Sleeps TIME milliseconds, then asks for a repaint. The loop exits when stop clears thread,
     * which is checked after each sleep, or when the thread is interrupted.
     */
    public void run(){
		Thread cppThread = Thread.currentThread();
		while (thread == cppThread){
        	try{ 
				thread.sleep (TIME);		 
	    	}catch( InterruptedException e ){
            	// The interrupt flag is set again because catching the exception clears it; the
            	// check below then ends the loop.
            	Thread.currentThread().interrupt();
	    	}
	    	if( Thread.currentThread().isInterrupted() )
                break;	
	    	repaint();
		}
	}
		
	/**
	 * The current horizontal scroll position, moved left by MovePitch on every update and reset
	 * when a message has fully left the screen.
	 */
	private int x = 0;
	
    /**
     * Replaces the default update so the applet is not cleared first: the whole frame is drawn
     * into ScrImage and then copied by paint. Before init has finished, it does nothing.
     */
    public void update(Graphics g){
		String v_P;
		if ((ScrImage != null) && (ScrGC != null)) {		//ifはﾗﾝﾀｲﾑｴﾗｰ回避のため
			if (IsFigureTriming) {
				// 文字列を逆スクロールさせる
				x = x - MovePitch;		
				// Msg_Noは表示メッセージ
				if(x < -ScrImageFrame[Msg_No].getWidth(this)){
					Msg_No++;
					// 文字列のスタートX座標
					x = getSize().width;
					if (IsRandomColor) {FG_Color = new Color((int)(Math.random()*255), (int)(Math.random()*255), (int)(Math.random()*255));}
					// Wraps to the first message after the last.
					if(Msg_No >= msg.length){
						Msg_No = 0;
					}
				}
				ScrGC.setColor(BG_Color);
				ScrGC.fillRect(0,0,getSize().width,getSize().height);
				// Translates by x so the loops below can draw in image coordinates; the
				// translation is undone after drawing, which keeps ScrGC's origin unchanged
				// between frames.
				ScrGC.translate(x, 0);
				if (AllFrameSize > 0) {
					ScrGC.drawImage(ScrImageFrame[Msg_No], 0, 0, this);
					// In random-colour mode the text pixels are painted one by one in the current
					// FG_Color over the frame image, because init left them out.
					if (IsRandomColor) {
						ScrGC.setColor(FG_Color);
						for (int i = 0; i < getSize().height; i++) {
							for (int j = 0; j < ScrImageFrame[Msg_No].getWidth(this); j++) {
								if (pixels_ft_font[Msg_No][(i * ScrImageFrame[Msg_No].getWidth(this)) + j] == -16777216) {
									ScrGC.drawLine(j, i, j, i);
								}
							}
						}
					}
				} else {
					// Without frames the shadow is drawn first, from the same pixel mask offset by
					// the shadow, and the text is drawn on top in FG_Color.
					if (Shadow_X != 0 || Shadow_Y != 0) {
						ScrGC.setColor(ShadowColor);
						ScrGC.translate(Shadow_X, Shadow_Y);
						for (int i = 0; i < getSize().height; i++) {
							for (int j = 0; j < ScrImageFrame[Msg_No].getWidth(this); j++) {
								if (pixels_ft_font[Msg_No][(i * ScrImageFrame[Msg_No].getWidth(this)) + j] == -16777216) {
									ScrGC.drawLine(j, i, j, i);
								}
							}
						}
						ScrGC.translate(-Shadow_X, -Shadow_Y);
					}
					ScrGC.setColor(FG_Color);
					for (int i = 0; i < getSize().height; i++) {
						for (int j = 0; j < ScrImageFrame[Msg_No].getWidth(this); j++) {
							if (pixels_ft_font[Msg_No][(i * ScrImageFrame[Msg_No].getWidth(this)) + j] == -16777216) {
								ScrGC.drawLine(j, i, j, i);
							}
						}
					}
				}
				ScrGC.translate(-x, 0);
			} else {
				// 文字列を逆スクロールさせる
				x = x - MovePitch;
				// Msg_Noは表示メッセージ
				if(x < -(strWidth[Msg_No])-(AllBoldFrameSize_W*2)-Math.max(Shadow_X,0)){
					Msg_No++;
					// 文字列のスタートX座標
					x = getSize().width + AllBoldFrameSize_W-Math.min(Shadow_X, 0);
					if (IsRandomColor) {FG_Color = new Color((int)(Math.random()*255), (int)(Math.random()*255), (int)(Math.random()*255));}
					if(Msg_No >= msg.length){
						Msg_No = 0;
					}
				}
				ScrGC.setColor(BG_Color);
				ScrGC.fillRect(0, 0, getSize().width, getSize().height);
				// Applies the vertical position offset and centres the pen stamp on the text. The
				// lines at the end of this branch undo both shifts in reverse order.
				ScrGC.translate(0, P_Y);
				ScrGC.translate(-max_pen_W/2, -Pen.length/2);
				if (AllFrameSize > 0) {			//	立体画時
					// Subtracting AJ_X and AJ_Y lines up the text inside the frame image with x
					// and sc_yPoint.
					ScrGC.drawImage(ScrImageFrame[Msg_No], x - AJ_X, sc_yPoint - AJ_Y, this);
				} else {
					// Without frames the shadow is made by stamping the text with the pen at the
					// shadow offset in ShadowColor.
					if(Shadow_X !=0 || Shadow_Y !=0) {
						ScrGC.setColor(ShadowColor);
						ScrGC.translate(Shadow_X, Shadow_Y);
						//文字の余白が0と0場合の場合の切り分け用
						if(Between==0){// 影
							for (int k =0; k <Pen.length;k++){
								for (int j =0; j <Pen[k].length();j++){
									v_P = Pen[k].substring(j,j+1);		//v_P
									if (v_P.equalsIgnoreCase("*")) {
										ScrGC.drawString(msg[Msg_No], x + j, sc_yPoint + k);	//文字列書込み(影)
									}
								}
							}
						} else{ // 文字間隔取得時
							for (int k =0; k <Pen.length;k++){
								for (int j =0; j <Pen[k].length();j++){
									v_P = Pen[k].substring(j,j+1); //v_P
									if (v_P.equalsIgnoreCase("*")) { 
										int addWidth1 = 0;
										for (int n = 0; n < msg[Msg_No].length(); n++) {
											ScrGC.drawChars(Characters[Msg_No], n, 1, x + addWidth1 + j, sc_yPoint + k); // 文字列書込み(枠・影Aｻｲｽﾞ値１番大きな値以外）
											addWidth1 = addWidth1 + getFontMetrics(Select_Font).charWidth(Characters[Msg_No][n]) + Between;
										}
									}
								}											
							}
						}
						ScrGC.translate(-Shadow_X, -Shadow_Y);
					}	
				}
				// The text is drawn directly when frames are absent, or in random mode, where the
				// frame image does not carry the text colour.
				if(IsRandomColor || AllFrameSize ==0){
					ScrGC.setColor(FG_Color);
					//文字の余白が0と0場合の場合の切り分け用
					if(Between==0){
						for (int k =0; k <Pen.length;k++){
							for (int j =0; j <Pen[k].length();j++){
								v_P = Pen[k].substring(j,j+1);		//v_P
								if (v_P.equalsIgnoreCase("*")) { 
									ScrGC.drawString(msg[Msg_No], x + j, sc_yPoint + k);	//文字列書込み
								}
							}
						}
					} else{
						for (int k =0; k <Pen.length;k++){
							for (int j =0; j <Pen[k].length();j++){
								v_P = Pen[k].substring(j,j+1);			//v_P
								if (v_P.equalsIgnoreCase("*")) { 
									int addWidth1 = 0;
									for (int n = 0; n < msg[Msg_No].length(); n++) {
										ScrGC.drawChars(Characters[Msg_No], n, 1, x + addWidth1 + j, sc_yPoint + k);
										addWidth1 = addWidth1 + getFontMetrics(Select_Font).charWidth(Characters[Msg_No][n]) + Between;
									}
								}
							}											
						}
					}
				}
				ScrGC.translate(max_pen_W/2, Pen.length/2);
				ScrGC.translate(0, -P_Y);
			}
			// paint is called directly so the new buffer reaches the screen in the same call.
			paint(g);
		}
	}
	
    /**
     * Copies the buffer; it is also called by the system on exposure, so it does nothing until
     * init has created the buffer.
     */
    public void paint(Graphics g){
		if ((ScrImage != null) && (ScrGC != null))
			g.drawImage(ScrImage, 0, 0, this);
	}
			
	/**
	 * Creates a thread only when none is running, so calling start again does not start a second
	 * loop.
	 */
	public void start() {               // ｽﾚｯﾄﾞ開始用
		if (thread == null) {
     		thread = new Thread(this);
      		thread.start();
    	}
	}

   	/**
   	 * Clears the field; run sees the change after its current sleep and exits.
   	 */
   	public void stop() {                // ｽﾚｯﾄﾞ停止用
		thread = null;
	}
	
	/**
	 * Draws mes in black on a white image of the given width and the applet height, with its
	 * baseline at (SX, SY). It optionally rescales the result, then returns it as is or passes it
	 * to Triming, depending on whether any trim, bold or pen effect is set.
	 */
	private Image trimingOverImage(String mes, Font mfont, int width, int SX, int SY, int B_W, int rs_W, int rs_H, int tri_W, int tri_H, int bold_W, int bold_H, String bold_P, int bold_Ct_W, int bold_Ct_H, String[] pen) { 
		char[] sString;
		Image Nhensin = createImage(width, getSize().height);
		Graphics Nhhensinn = Nhensin.getGraphics();
		Nhhensinn.setColor(Color.white);
		Nhhensinn.fillRect(0, 0, width, getSize().height);
		Nhhensinn.setFont(mfont);
		Nhhensinn.setColor(Color.black);
		if (B_W == 0) {
			Nhhensinn.drawString(mes, SX, SY);
		} else {
			sString = new char[mes.length()];
			mes.getChars(0, mes.length(), sString, 0);
			int addWidth1 = 0;
			for (int kl = 0; kl < mes.length(); kl++) {
				Nhhensinn.drawChars(sString, kl, 1, SX + addWidth1, SY);
				addWidth1 = addWidth1 + getFontMetrics(mfont).charWidth(sString[kl]) + B_W;
			}
		}
		// Scales the whole image to (width + rs_W, height + rs_H), clears the original, and draws
		// the scaled copy at minus half the change, so the result is centred and keeps the
		// original size. Example: width 160 and rs_W 20 give a scaled width of 180, drawn at x =
		// -10.
		if (rs_W !=0 || rs_H !=0) {
			Image Nhenn = createImage(width + rs_W, getSize().height + rs_H);
			Nhenn.getGraphics().drawImage(Nhensin, 0, 0, width + rs_W, getSize().height + rs_H, 0, 0, width, getSize().height, Color.white, this);
			Nhhensinn.setColor(new Color(255, 255, 255));
			Nhhensinn.fillRect(0, 0, width, getSize().height);
			Nhhensinn.drawImage(Nhenn, -rs_W/2, -rs_H/2, this);
		}
		// A single one-character pen, no trim and bold factors of 1 or less skip Triming
		// altogether.
		if (tri_W <= 0 && tri_H <= 0 && bold_W <= 1 && bold_H <= 1 && bold_Ct_W <= 1 && bold_Ct_H <= 1 && pen.length == 1 && pen[0].length() == 1) {
			return Nhensin;
		}else {
			return (Image)(new Triming(this).trimingImage(Nhensin, tri_W, tri_H, bold_W, bold_H, bold_P, bold_Ct_W, bold_Ct_H, pen));
		} 
	}
	
	/**
	 * Finds two substitute colours that differ from every frame colour, the shadow colour and each
	 * other. It builds a TwoColorChangeFilter pairing white and black with those colours, then has
	 * ThreeDFrame build the frames and shadow from the filtered image.
	 */
	private Image embossAnimationImage(Image mca, Color bgC, Color sc, int xs, int ys, Color[] O, int[] O_S, Color[] LU, Color[] RD, int[] L) {
		// 枠・影の色と重ならない置換色を探す
		Color TestColor =Color.white;
		boolean frag1 = false;
		// Starts from white and calls darker() until the colour matches no outline, left-up or
		// right-down colour and not the shadow colour.
		while(!frag1) {
			frag1 = true;
			for (int c=0;c<O.length;c++) {
				if (O[c].equals(TestColor)) { 
					frag1 = false;
				}else if (LU[c].equals(TestColor)) { 
					frag1 = false;
				}else if (RD[c].equals(TestColor)) { 
					frag1 = false;
				}
			}
			if (sc.equals(TestColor)) { 
				frag1 = false;
			}
			if (!frag1) {TestColor = TestColor.darker();}
		}
		// The second colour starts one step darker than the first and must also differ from it, so
		// the two substitutes never coincide.
		Color TestColor2 = TestColor.darker();
		frag1 = false;
		while(!frag1) {
			frag1 = true;
			for (int c=0;c<O.length;c++) {
				if (O[c].equals(TestColor2)) { 
					frag1 = false;
				}else if (LU[c].equals(TestColor2)) { 
					frag1 = false;
				}else if (RD[c].equals(TestColor2)) { 
					frag1 = false;
				}
			}
			if (sc.equals(TestColor2)) { 
				frag1 = false;
			}else if (TestColor.equals(TestColor2)) { 
				frag1 = false;
			}
			if (!frag1) {TestColor2 = TestColor2.darker();}
		}
		TwoColorChangeFilter mSetIro = new TwoColorChangeFilter(255,255,255,TestColor.getRed(),TestColor.getGreen(),TestColor.getBlue(),0,0,0,TestColor2.getRed(),TestColor2.getGreen(),TestColor2.getBlue());
 		Image re1 = createImage(new FilteredImageSource(mca.getSource(), mSetIro));
		// With no frames and no positive shadow offset the input image is returned unfiltered.
		if (O.length > 0 || xs > 0 || ys > 0) {
			return (Image)(new ThreeDFrame(this).makeFrame(re1, bgC, TestColor, TestColor2, sc, xs, ys, O, O_S, LU, RD, L));
		} else{
			return mca;
    	}
	}
}
