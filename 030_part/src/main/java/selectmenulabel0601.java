/*
 * Shows a vertical menu of labels as an applet. init reads every HTML parameter once into fields,
 * including a dot-pattern pen and, for each item, a name, an explanation, a hit rectangle and a
 * URL, and then creates an off-screen image the size of the applet. paint calls one of six draw
 * routines, chosen by the label shape. Each routine repaints the labels and their pen-stamped text
 * into that image, and paint then copies the image to the screen. The mouse handlers set the
 * shared fields MenuNumber and button, play sounds and call repaint. Releasing over the label that
 * was pressed opens that item's URL through the applet context.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

/**
 * The applet receives its own mouse events: start registers it as listener and destroy removes it.
 * All drawing state lives in fields that init fills. paint does nothing until the last lines of
 * init have created the off-screen buffer, so every array the draw routines index is already built
 * when the first frame is drawn.
 */
public class selectmenulabel0601 extends Applet
 implements MouseListener,MouseMotionListener{
     //MouseMotionListener:マウスの移動,の変化全てを感知するインターフェイス

  int rightSift = 5;

	/**
	 * The draw routines use this as the height of the explanation strip. The strip is cleared
	 * exlabel_H + 1 rows tall at the start of every frame, and its box is drawn exlabel_H tall. It
	 * keeps 3 unless the third exfont field parses, and becomes 2 when that field is present but
	 * invalid.
	 */
	int exlabel_H = 3;                            // 説明欄の上下のインターバル
	/**
	 * Off-screen buffer sized to the applet in init. Every draw routine paints into it, and paint
	 * copies it to the screen with a single drawImage call per frame.
	 */
	private Image ScrImage;
   	/**
   	 * ScrGC draws into ScrImage and is kept for the applet's whole life. Any translate applied to
   	 * it therefore stays in effect for later labels and later frames, which is why every draw
   	 * routine undoes each shift it makes before moving on.
   	 */
   	private Graphics ScrGC,gg;
   	/**
   	 * Per-item copy of the menu name as a char array, filled only when Between is above zero. The
   	 * per-character drawing paths read it through drawChars. The Between == 0 paths draw Menu[i]
   	 * whole and leave these entries null.
   	 */
   	private char[][] Characters;
   	/**
   	 * Extra pixels added after each character of an item name. A value of 0 selects the
   	 * whole-string drawing paths; a value above 0 selects the per-character paths, which step by
   	 * char width plus Between, the same step init uses to measure the text width.
   	 */
   	private int Between = 0;                      // コマとコマの間隔
   	/**
   	 * Dot pattern read from freepen1, freepen2 and so on, one string per row. Every '*' at column
   	 * k of row j stamps the whole label text once, shifted by (k, j). Three rows of "***" stamp
   	 * each text nine times and thicken it. With no freepen parameter the pattern is the single row
   	 * "*".
   	 */
   	private String[] Pen;                               // コマ
   	/**
   	 * Length of the longest pen row. Half of it, together with half the row count, is the offset
   	 * the draw routines translate by so the pattern is centred on the text position. For three
   	 * rows of "***" both halves are 1.
   	 */
   	private int max_pen_W = 0;
   	/**
   	 * Target of each item, resolved in init against the document base when the value is relative.
   	 * An entry stays null when its item has no valid third field or when the URL cannot be built.
   	 */
   	private URL[] SetURL;                               // クリックしたときに呼び出すURL
   	/**
   	 * Every color here is parsed from a hexadecimal parameter by new Color(int), which keeps the
   	 * low 24 bits as RGB. A color whose parameter is absent and has no fallback stays null.
   	 * ShadowColor also outlines the explanation strip, and ExBG_Color fills it.
   	 */
   	private Color BG_Color, FG_Color, Label_Color, LabelFrame_Color, ShadowColor, Ex_Color, Selected_Color, ExBG_Color, OuterFrameColor;
                                                     // 背景色
                                                     // 文字色
                                                     // ラベル色
                                                     // ラベル枠色
                                                     // シャドウの色
                                                     // 説明欄文字色
                                                     // 選択時の文字色
                                                     // 説明欄背景色
                                                     // 外枠の色
   	private int sc_xPoint,sc_yPoint,a,d,l,h = 0,ex_a,ex_d,ex_l;
                                                     // sc_xPoint : 選択されているメニューの位置のX座標
                                                     // sc_yPoint : 選択されているメニューの位置のY座標
                                                     // a : ascent メニュー欄のフォントのascentの
                                                     // d : descent メニュー欄のフォントのdescentの
                                                     // l : leading メニュー欄のフォントのleadingの
                                                     // h : Height メニュー欄のフォントのHeightの
                                                     // ex_a : ascent 説明欄のフォントのascentの
                                                     // ex_d : descent 説明欄のフォントのdescentの
                                                     // ex_l : leading 説明欄のフォントのleadingの
    private int Several_menu,Several_u;              // メニュー数
   	/**
   	 * Menu holds each item's visible name. Explain holds the text shown in the explanation strip
   	 * while that item is pressed or hovered, indexed the same way and read only through
   	 * MenuNumber.
   	 */
   	private String[] Menu,Explain;    		 // メニュー名,メニュー説明欄
   	/**
   	 * Label_rect[i] is both the hit area the mouse handlers test and the box the draw routines
   	 * fill. MenuPosition_rect[i] carries the x where the text starts and the y of the label top;
   	 * its width is the measured text width plus one.
   	 */
   	private Rectangle[] Label_rect,MenuPosition_rect;          // Labelの範囲
	/**
	 * Select_Font draws item names, and its metrics fill a, d, l and h. Ex_Font draws the
	 * explanation, and its metrics fill ex_a, ex_d, ex_l and ex_h. Either stays null if its
	 * parameter is missing; Select_Font then falls back to the applet's font.
	 */
	private Font Select_Font, Ex_Font;            // メニューフォント,説明欄フォント

	/**
	 * Top-left corner of the explanation strip. The strip spans the applet width minus Ex_X on
	 * each side, so Ex_X also acts as its right margin.
	 */
	private int Ex_X,Ex_Y;                        // 説明欄座標位置
	/**
	 * Top-left corner of the first label. Me_X is also the right margin, so every label is drawn
	 * as the applet width minus 2*Me_X. Me_Y is the top of item 0, and the later items stack below
	 * it.
	 */
	private int Me_X,Me_Y;                        // メニュー座標位置
	/**
	 * The explanation baseline is Ex_Y + (exlabel_H - ex_h)/2 + ex_a, which centres this font
	 * height inside the strip. It keeps 0 when the exfont parameter is absent.
	 */
	private int ex_h = 0;                         // 説明欄の縦方向のサイズ（フォントサイズから演算）
	/**
	 * paint compares LABEL_TYPE with the plain numbers 1 to 6, which equal these constants.
	 * Renumbering the constants would send paint to the wrong routine, or to none.
	 */
	private static final int ROUND_SQUARE = 1, SQUARE = 2, OVAL = 3, THREED_SQUARE = 4, THREED_SQUARE_FALSE=5, ROUND=6;
                                                     // ラベルの形
                                                     // 角丸四角
                                                     // 四角
                                                     // 楕円
                                                     // 立体四角
                                                     // 立体四角2
                                                     // 太丸角
	private static final int LEFT = 1, CENTER = 2, RIGHT = 3; // 文字の位置 左/中央/右
	/**
	 * Starts as SQUARE (2) and keeps that value when the label parameter is absent or names none
	 * of the six shapes.
	 */
	private int LABEL_TYPE = 2;                   // 指定されたラベルタイプの保持
	/**
	 * Starts as LEFT (1). Only init reads it, to place each MenuPosition_rect; the draw routines
	 * just use the stored x.
	 */
	private int FONTPOSITION = 1;                 // 指定されたフォントポジションの保持
	/**
	 * LFS is the thickness of the label frame. The inner fill is inset LFS pixels on every side,
	 * each label's height adds 2*LFS to label_H, and the text baseline moves down by LFS. It stays
	 * 0 unless the labelcolor parameter supplies it.
	 */
	private int FUDM,LFS;                         // LFS:ラベル枠の幅
 	/**
 	 * Set only when the third labelcolor field parses. Each label then first gets a fill one pixel
 	 * larger on every side in OuterFrameColor.
 	 */
 	private boolean IsOuterFrame;
 	/**
 	 * The hand cursor is shown while the pointer is over a label and the default cursor elsewhere.
 	 * The wait cursor is set once a release opens a URL, and it lasts until the next mouse move.
 	 */
 	private Cursor Hand_Cursor = new Cursor(Cursor.HAND_CURSOR);
 	private Cursor Default_Cursor = new Cursor(Cursor.DEFAULT_CURSOR);
 	private Cursor Wait_Cursor = new Cursor(Cursor.WAIT_CURSOR);
 	private int ExFont_size;
 	/**
 	 * Frame name for showDocument. self, blank, parent and top, in any case, map to the reserved
 	 * names with a leading underscore. Any other text is passed through as a named frame.
 	 */
 	private String ShowTarget;
 	/**
 	 * Height of a label's inner band before the frame is added; the item text is centred in this
 	 * band. It stays 10 unless the first labelheight field parses.
 	 */
 	private int label_H= 10;                          // ラベルのheight
 	/**
 	 * Color of the one-pixel outline drawn around every stamp when fgframe is on. It stays null if
 	 * the font parameter does not reach its last field.
 	 */
 	private Color FrameColor;
 	/**
 	 * Holds on or off. When on, every stamp is first drawn four times, one pixel right, left, up
 	 * and down, in FrameColor, which gives outlined text. An invalid value read in init becomes
 	 * off.
 	 */
 	private String fgframe = "on";
 	/**
 	 * Sound_enter and Sound_push each hold off, beep, or a file name relative to the code base.
 	 * Only the file-name case loads an AudioClip, and both keep off when the sound parameter is
 	 * missing or malformed.
 	 */
 	private String Sound,Sound_enter="off",Sound_push="off"; // サウンド
 	/**
 	 * Loaded in init only when the matching Sound_ value is neither off nor beep. The handlers
 	 * play them in exactly that case.
 	 */
 	AudioClip audio_enter,audio_push;


	/**
	 * Reads every parameter once and derives the whole layout from it. Parameter names are literal
	 * strings that include commas, brackets, parentheses and slashes, and values are split on
	 * commas and slashes. Each missing or bad part is reported on standard output and leaves a
	 * default. The order matters: fonts and fudm must be known before the item rectangles are laid
	 * out, and the exfont step replaces rightSift after the layout loop has used it.
	 */
	public void init(){
		String exam;
		// Prefix for every diagnostic printed to standard output during init.
		String sss = "Sselectmenulabel0601 : ";
		StringTokenizer stk;

		// 背景色の取得
		if( (exam=getParameter("bgcolor")) !=null){
			try{
				// The value is read as hexadecimal with no leading # or 0x, so FFFFFF parses to
				// 16777215. A value that fails to parse falls back to white; an absent parameter
				// leaves BG_Color null.
				BG_Color=new Color(Integer.parseInt(exam,16));
			} catch(NumberFormatException e){
				BG_Color=new Color(0xFFFFFF); //白
				System.out.println(sss + "bgcolor パラメータが不正です。");
			}
		} else System.out.println(sss + "bgcolor パラメータがありません。");
		

		// ラベルタイプ
		if ((exam=getParameter("label[square,roundsquare,3dsquare,3dsquare2,round,oval]"))!=null) {
			// Shape names are compared without regard to case. Anything else keeps LABEL_TYPE at
			// its default of SQUARE.
			if (exam.equalsIgnoreCase("square")) LABEL_TYPE=SQUARE;
			else if (exam.equalsIgnoreCase("roundsquare")) LABEL_TYPE=ROUND_SQUARE;
			else if (exam.equalsIgnoreCase("oval")) LABEL_TYPE=OVAL;
		  	else if (exam.equalsIgnoreCase("3dsquare")) LABEL_TYPE=THREED_SQUARE;
		  	else if (exam.equalsIgnoreCase("3dsquare2")) LABEL_TYPE=THREED_SQUARE_FALSE;
		  	else if (exam.equalsIgnoreCase("round")) LABEL_TYPE=ROUND;
		  	else System.out.println(sss+"label[square,roundsquare,3dsquare,3dsquare2,round,oval] パラメータが不正です。");
        } else System.out.println(sss+"label[square,roundsquare,3dsquare,3dsquare2,round,oval] パラメータがありません。");

		// ラベル縦高さ,ラベル間の間隔
		int fudm=2;
        // Expects exactly two comma-separated integers. For example, 20,2 sets label_H to 20 and
        // the local fudm, the gap between labels, to 2. With any other token count both keep their
        // defaults of 10 and 2.
        if ((exam=getParameter("labelheight,labelmargin"))!=null) {
        	stk=new StringTokenizer(exam,",");
           	String S1,S2;
          	if (stk.countTokens()==2) {
               	S1=stk.nextToken();
                S2=stk.nextToken();
                try {
                    // When the first token does not parse, label_H keeps 10 and only a message is
                    // printed.
                    label_H=Integer.parseInt(S1);
                } catch(NumberFormatException e) {
                    System.out.println(sss + "labelheight,labelmargin "+"第１パラメータが不正です。");
                }
                try {
                	// fudm is local to init. It is read only when the item rectangles are laid out
                	// further down, which is why it has to be parsed before that loop.
                	fudm=Integer.parseInt(S2);
                } catch(NumberFormatException e) {
                	fudm=2;
                    System.out.println(sss + "labelheight,labelmargin "+"第２パラメータが不正です。");
                }
            } else System.out.println(sss+"labelheight,labelmargin "+"パラメータ数が不正です。");
        } else System.out.println(sss+"labelheight,labelmargin "+"パラメータがありません。");

    	// ラベルの色
		if ((exam=getParameter("labelcolor(bg/shadow,frame1(color/size),frame2)"))!=null) {
			// Three comma fields in the form inner/shadow,frame/width,outer. Each slash pair is
			// checked for exactly two parts on its own, so one malformed field does not stop the
			// others from being read.
			stk=new StringTokenizer(exam,",");
			String S1,S2,S3,S4;
			if (stk.countTokens()==3) {
				S1=stk.nextToken();
				S2=stk.nextToken();
				// exam now holds the third field until it is parsed as the outer frame color
				// below.
				exam=stk.nextToken();
				stk=new StringTokenizer(S1,"/");
				if (stk.countTokens()==2) {
					S3=stk.nextToken();
					S4=stk.nextToken();
					try {
						// The inner fill color of every label; it also drives the bevel shades of
						// the two 3D shapes.
						Label_Color=new Color(Integer.parseInt(S3,16));
					} catch(NumberFormatException e) {
						System.out.println(sss+"labelcolor(bg/shadow,frame1(color/size),frame2) "+"第１パラメータ第１項が不正です。");
					}
					try {
						// ShadowColor draws the shadow copy of a pressed or hovered label and the
						// outline of the explanation strip.
						ShadowColor=new Color(Integer.parseInt(S4,16));
					} catch(NumberFormatException e) {
						System.out.println(sss+"labelcolor(bg/shadow,frame1(color/size),frame2) "+"第１パラメータ第２項が不正です。");
					}
				} else System.out.println(sss+"labelcolor(bg/shadow,frame1(color/size),frame2) "+"第１パラメータ数が不正です。");
				// S1 and S2 are reused for the two halves of the second field, after S2 itself has
				// been split.
				stk=new StringTokenizer(S2,"/");
				if (stk.countTokens()==2) {
					S1=stk.nextToken();
					S2=stk.nextToken();
					try {
						LabelFrame_Color=new Color(Integer.parseInt(S1,16));
					} catch(NumberFormatException e) {
						System.out.println(sss+"labelcolor(bg/shadow,frame1(color/size),frame2) "+"第２パラメータ第１項が不正です。");
					}
					try {
						// LFS becomes the frame thickness. It also pushes the text down, and each
						// label slot grows by 2*LFS, which moves every following label lower.
						LFS=Integer.parseInt(S2);
					} catch(NumberFormatException e) {
						System.out.println(sss+"labelcolor(bg/shadow,frame1(color/size),frame2) "+"第２パラメータ第２項が不正です。");
					}
				} else System.out.println(sss+"labelcolor(bg/shadow,frame1(color/size),frame2) "+"第２パラメータ数が不正です。");
	             try {
    	             // IsOuterFrame turns on only after this parse succeeds, so a bad third field
    	             // leaves the labels without the outer ring.
    	             OuterFrameColor=new Color(Integer.parseInt(exam,16));
                     IsOuterFrame=true;
                } catch(NumberFormatException e){
					System.out.println(sss+"labelcolor(bg/shadow,frame1(color/size),frame2) "+"第３パラメータが不正です。");
				}
			} else System.out.println(sss+"labelcolor(bg/shadow,frame1(color/size),frame2) "+"パラメータ数が不正です。");
		} else System.out.println(sss+"labelcolor(bg/shadow,frame1(color/size),frame2) "+"パラメータがありません。");
                
    	// メニューのフォント,文字の間隔,文字色,文字の位置,文字の枠
    	int ff_A=0,f_W=3;
        // Five comma fields: name/style/size, letter spacing, fg/select colors, left|center|right,
        // and on|off/frame color. The count must be exactly 5, so a font name containing a comma
        // cannot be used here.
        if ((exam=getParameter("font,between,color(fg/select),pos[right,center,left],frame([on,off]/color)"))!=null){
            stk=new StringTokenizer(exam,",");
            String S1,S2,S3,S4,S5,exam1,exam2;
            if (stk.countTokens()==5) {
                S1=stk.nextToken();
                S2=stk.nextToken();
                exam=stk.nextToken();
                exam1=stk.nextToken();
                exam2=stk.nextToken();
                // The font field must split into exactly three slash parts. Otherwise Select_Font
                // stays null and the applet's own font is used further down.
                stk=new StringTokenizer(S1,"/");
                if (stk.countTokens()==3) {
                    int S6,S7;
                    
                    S3=stk.nextToken();
                    S4=stk.nextToken();
                    S5=stk.nextToken();
                    // Style words are compared without case. An unknown word gives BOLD, and a
                    // size that does not parse gives 15.
                    if(S4.equalsIgnoreCase("PLAIN")) S6=Font.PLAIN;
                    else if(S4.equalsIgnoreCase("BOLD")) S6 =Font.BOLD;
                    else if(S4.equalsIgnoreCase("ITALIC")) S6=Font.ITALIC;
                    else if(S4.equalsIgnoreCase("BOLDITALIC")) S6=Font.BOLD | Font.ITALIC;
                    else {
                        S6=Font.BOLD;
                        System.out.println(sss+"font,between,color(fg/select),pos[right,center,left],frame([on,off]/color) "+"第１パラメータ第２項が不正です。");
                    }
                    try {
                        S7=Integer.parseInt(S5);
                    }catch(NumberFormatException e) {
                        S7=15;
                        System.out.println(sss+"font,between,color(fg/select),pos[right,center,left],frame([on,off]/color) "+"第１パラメータ第３項が不正です。");
                    }
                    Select_Font=new Font(S3,S6,S7);
                    // These metrics fix the text position in every label: the baseline is the
                    // label top + (label_H - h)/2 + a + LFS. With label_H 20, h 16, a 12 and LFS
                    // 1, the baseline sits 15 pixels below the label top.
                    l=getFontMetrics(Select_Font).getLeading();
                    h=getFontMetrics(Select_Font).getHeight();
                    a=getFontMetrics(Select_Font).getAscent();
                    d=getFontMetrics(Select_Font).getDescent();
                    ff_A=a+d;
                } else System.out.println(sss+"font,between,color(fg/select),pos[right,center,left],frame([on,off]/color) "+"第１パラメータ数が不正です。");
                try {
                    // Between is the number of extra pixels after each character. A negative or
                    // unparsable value becomes 0, and 0 selects the whole-string drawing paths in
                    // every routine.
                    Between=Integer.parseInt(S2);
                    if(Between<0) {
                        Between=0;
                        System.out.println(sss+"font,between,color(fg/select),pos[right,center,left],frame([on,off]/color) "+"第２パラメータが不正です。");
                    }
                } catch(NumberFormatException e) {
                    Between=0;
                    System.out.println(sss+"font,between,color(fg/select),pos[right,center,left],frame([on,off]/color) "+"第２パラメータが不正です。");
                }
                // The third token is fg/select. FG_Color draws unselected and released text;
                // Selected_Color draws the text of a pressed or hovered label.
                stk=new StringTokenizer(exam,"/");
                if (stk.countTokens()==2) {
                    S3=stk.nextToken();
                    S4=stk.nextToken();
                    try {
                        FG_Color=new Color(Integer.parseInt(S3,16));
                    } catch(NumberFormatException e) {
                        FG_Color=new Color(0x0000FF);
                        System.out.println(sss+"font,between,color(fg/select),pos[right,center,left],frame([on,off]/color) "+"第４パラメータ第１項が不正です。");
                    }
                    try {
                        Selected_Color=new Color(Integer.parseInt(S4,16));
                    } catch(NumberFormatException e) {
                        Selected_Color=new Color(0xFF0000);
                        System.out.println(sss+"font,between,color(fg/select),pos[right,center,left],frame([on,off]/color) "+"第４パラメータ第２項が不正です。");
                    }
                } else System.out.println(sss+"font,between,color(fg/select),pos[right,center,left],frame([on,off]/color) "+"第４パラメータ数が不正です。");
                // The fourth token sets the text alignment. An unknown word keeps LEFT.
                if (exam1.equalsIgnoreCase("left"))        FONTPOSITION=LEFT;
                else if (exam1.equalsIgnoreCase("center")) FONTPOSITION=CENTER;
                else if (exam1.equalsIgnoreCase("right"))  FONTPOSITION=RIGHT;
                else System.out.println(sss+"font,between,color(fg/select),pos[right,center,left],frame([on,off]/color) "+"第５パラメータが不正です。");
                // The last token is on|off/color for the text outline. A wrong first part turns
                // the outline off, but the color is still parsed.
                stk=new StringTokenizer(exam2,"/");
                if (stk.countTokens()==2) {
                    fgframe=stk.nextToken();
                    S5=stk.nextToken();
                    if ((!fgframe.equalsIgnoreCase("on"))&&(!fgframe.equalsIgnoreCase("off"))){
                        System.out.println(sss+"font,between,color(fg/select),pos[right,center,left],frame([on,off]/color) "+"第５パラメータ第１項が不正です。");
                        fgframe = "off";
                    }
                    try {
                        FrameColor=new Color(Integer.parseInt(S5,16));
                    } catch(NumberFormatException e) {
                        FrameColor=new Color(0x0000FF);
                        System.out.println(sss+"font,between,color(fg/select),pos[right,center,left],frame([on,off]/color) "+"第５パラメータ第２項が不正です。");
                    }
                } else System.out.println(sss+"font,between,color(fg/select),pos[right,center,left],frame([on,off]/color) "+"第５パラメータ数が不正です。");
            } else System.out.println(sss+"font,between,color(fg/select),pos[right,center,left],frame([on,off]/color) "+"パラメータ数が不正です。");
        } else System.out.println(sss+"font,between,color(fg/select),pos[right,center,left],frame([on,off]/color) "+"パラメータがありません。");
        // Falls back to the applet's own font when the font field was missing or malformed, so h,
        // a and d are filled before the layout below uses them.
        if (Select_Font==null) {
            Select_Font=getFont();
            l=getFontMetrics(Select_Font).getLeading();
            h=getFontMetrics(Select_Font).getHeight();
            a=getFontMetrics(Select_Font).getAscent();
            d=getFontMetrics(Select_Font).getDescent();
            ff_A=a+d;
        }

		// freepen1, freepen2, ... の数を数える
		int W_N;
		// Counts consecutive freepen parameters: W_N ends one past the last index present. With
		// freepen1 and freepen2 set, the loop tests 1, 2 and 3 and stops at 3, which gives two
		// rows. The first gap ends the count, so freepen4 is ignored when freepen3 is missing.
		W_N=0;
		do {
			W_N++;
		} while(getParameter("freepen"+W_N)!=null);
		if(W_N-1>0) {
			Pen=new String[W_N-1];
			for(int j=0;j<W_N-1;j++) {
				Pen[j]=getParameter("freepen"+(j+1));
				// max_pen_W tracks the longest row. Shorter rows simply have no stars past their
				// end.
				if (max_pen_W < Pen[j].length()) max_pen_W = Pen[j].length();
			}
		}else {
			// With no pattern, the text is stamped once at offset (0, 0), and the centring shift
			// of 1/2 truncates to 0 in both directions.
			Pen=new String[1]; Pen[0]="*"; max_pen_W=1;
			System.out.println(sss+"freepen パラメータがありません。");
		}

		// メニューと説明の表示位置
		if ((exam=getParameter("displaypos(menu(x/y),explain(x/y))"))!=null){
			// Two comma fields, menu x/y and explain x/y, such as 10/10,10/200. A bad menu part
			// leaves 0 and a bad explain part leaves 10. A field with the wrong slash count leaves
			// both of its values at 0, the default for int fields.
			stk=new StringTokenizer(exam,",");
			String S1,S2,exam1;
			if (stk.countTokens()==2) {
				S1=stk.nextToken();exam1=stk.nextToken();
				stk=new StringTokenizer(S1,"/");
				if (stk.countTokens()==2) {
					S1=stk.nextToken();
					S2=stk.nextToken();
					try {
						Me_X=Integer.parseInt(S1);
					} catch(NumberFormatException e) {
						Me_X=0;System.out.println(sss+"displaypos(menu(x/y),explain(x/y)) "+"第１パラメータ第１項が不正です。");
					}
					try {
						Me_Y=Integer.parseInt(S2);
					} catch(NumberFormatException e) {
						Me_Y=0;
						System.out.println(sss+"displaypos(menu(x/y),explain(x/y)) "+"第１パラメータ第２項が不正です。");
					}
				} else System.out.println(sss+"displaypos(menu(x/y),explain(x/y)) "+"第１パラメータ数が不正です。");

				stk=new StringTokenizer(exam1,"/");
				if (stk.countTokens()==2) {
					S1=stk.nextToken();
					S2=stk.nextToken();
					try {
						Ex_X=Integer.parseInt(S1);
					} catch(NumberFormatException e) {
						Ex_X=10;
						System.out.println(sss+"displaypos(menu(x/y),explain(x/y)) "+"第２パラメータ第１項が不正です。");
					}
					try {
						Ex_Y=Integer.parseInt(S2);
					} catch(NumberFormatException e) {
						Ex_Y=10;
						System.out.println(sss+"displaypos(menu(x/y),explain(x/y)) "+"第２パラメータ第２項が不正です。");
					}
				} else System.out.println(sss+"displaypos(menu(x/y),explain(x/y)) "+"第２パラメータ数が不正です。");
			} else System.out.println(sss+"displaypos(menu(x/y),explain(x/y)) "+"パラメータ数が不正です。");
		} else System.out.println(sss+"displaypos(menu(x/y),explain(x/y)) "+"パラメータがありません。");
                
		// メニュー項目と説明とhttpアドレス
		String ss=getDocumentBase().toString(),sss1,exam1;
		// hx receives each item's text width in pixels and is used only for horizontal placement.
		int y = 20, x = 40,line=0,hx;
		// Counts the menu(name,explain,url)1, 2, ... parameters the same way as the pen rows: the
		// loop stops at the first missing index, and the count is one less than that index.
		Several_menu=0;
		do {
			Several_menu++;
		} while (getParameter("menu(name,explain,url)"+Several_menu)!=null);
		Several_menu=Several_menu-1;
	    // With no items, a single placeholder name is drawn. Its Label_rect is an empty Rectangle
	    // whose contains test is false for every point, so the mouse can never select it, and
	    // Explain and SetURL stay null.
	    if (Several_menu==0)
	   	{
	       	Several_menu=1;
	       	Menu=new String[Several_menu];
	      	Menu[0]="メニューがセットされていません!";
	      	Characters=new char[][]{Menu[0].toCharArray()};
	      	Label_rect=new Rectangle[]{new Rectangle()};
	      	// The placeholder text starts at the menu origin and has width 0, so the alignment
	      	// setting makes no difference to it.
	      	MenuPosition_rect=new Rectangle[]{new Rectangle(Me_X, Me_Y, 0, 0)};
	        System.out.println(sss+"menu(name,explain,url) パラメータがありません。");
	    }else {
	   		// All the per-item arrays share the index i. Each one receives an entry for every
	   		// item, even when that item's parameter is malformed.
	   		SetURL=new URL[Several_menu];
			Menu=new String[Several_menu];
			Characters=new char[Several_menu][];
			Label_rect=new Rectangle[Several_menu];
			Explain=new String[Several_menu];
			MenuPosition_rect=new Rectangle[Several_menu];;
	       	for (int i=0;i<Several_menu;i++) {
				if ((exam=getParameter("menu(name,explain,url)"+(i+1)))!=null)
            	{
		           	// Exactly three comma fields, name, explanation and URL, so none of them can
		           	// contain a comma.
		           	stk=new StringTokenizer(exam,",");
				    if (stk.countTokens()==3) {
				       	exam1=stk.nextToken();
						Explain[i]=stk.nextToken();
						exam=stk.nextToken();
						Menu[i]=exam1 ;
						//コマとコマの間隔が設定されている場合には文字別 間隔を持つ
						if (Between>0) {
					    	// Width with letter spacing: each char adds its width plus Between,
					    	// and the final Between is removed. For AB with widths 8 and 9 and
					    	// Between 2, the sum is 10 + 11 = 21, minus 2 gives 19. The draw
					    	// routines advance by the same steps, so centred and right-aligned
					    	// text lines up with what is drawn.
					    	int Me_width_b=0;
							Characters[i]=new char[Menu[i].length()];
							Menu[i].getChars(0,Menu[i].length(),Characters[i],0);
							for (int k=0;k<Menu[i].length();k++){
									Me_width_b+=getFontMetrics(Select_Font).charWidth(Characters[i][k])+Between;
							}
							hx=Me_width_b-Between;
						} else hx=getFontMetrics(Select_Font).stringWidth(Menu[i]);
						// Top of item i. Each slot is label_H + 2*LFS tall plus the fudm gap. With
						// Me_Y 10, label_H 20, LFS 1 and fudm 2, item 0 starts at 10 and item 1 at
						// 34.
						int w1=Me_Y+(label_H+fudm+LFS*2)*i;
						// This rectangle is one pixel wider and one taller than the frame the
						// routines draw, so the hit area includes one extra column and row. For
						// label_H 20 and LFS 1 its height is 23.
						Label_rect[i]=new Rectangle(Me_X, w1, getSize().width-2*Me_X+1, label_H+LFS*2+1);
					    // Left or right text padding of a third of the font height, 5 for h 16. It
					    // is recomputed on every pass with the same value. If the exfont parameter
					    // parses, it is then replaced by ex_h/2 and from that point only indents
					    // the explanation text.
					    rightSift =  h/3;
	                    // The pill shape has half-circle ends whose radius is half the inner
	                    // height, (label_H + 1)/2 once the frame is removed, which is 10 for
	                    // label_H 20. Left and right text is pushed in by that radius instead of
	                    // by rightSift. Centred text ignores the shape and Me_X alike.
	                    if(LABEL_TYPE==ROUND){
	                        if(FONTPOSITION==LEFT)
		                        MenuPosition_rect[i]=new Rectangle(Me_X+LFS+(Label_rect[i].height-LFS*2)/2, w1, hx+1, label_H+LFS+1);
	                        else if(FONTPOSITION==CENTER)
		                        MenuPosition_rect[i]=new Rectangle((getSize().width-hx)/2, w1, hx+1, label_H+LFS+1);
	                        else if(FONTPOSITION==RIGHT)
		                        MenuPosition_rect[i]=new Rectangle(getSize().width-hx-Me_X-LFS-(Label_rect[i].height-LFS*2)/2, w1, hx+1, label_H+LFS+1);
	                    }else{
	                        // Left text starts at Me_X + LFS + rightSift, and right text ends the
	                        // same distance from the right edge. With width 200, hx 60, Me_X 10,
	                        // LFS 1 and rightSift 5, right alignment puts x at 200 - 60 - 16 =
	                        // 124. Centring gives (200 - 60)/2 = 70.
	                        if(FONTPOSITION==LEFT)
		                        MenuPosition_rect[i]=new Rectangle(Me_X+LFS+rightSift, w1, hx+1, label_H+LFS+1);
	                        else if(FONTPOSITION==CENTER)
		                        MenuPosition_rect[i]=new Rectangle((getSize().width-hx)/2, w1, hx+1, label_H+LFS+1);
	                        else if(FONTPOSITION==RIGHT)
		                        MenuPosition_rect[i]=new Rectangle(getSize().width-hx-Me_X-LFS-rightSift, w1, hx+1, label_H+LFS+1);
	                    }
					    if(exam!=null) {
					    	// Takes the first seven characters, or an empty string when the value
					    	// is shorter, so a short relative name still reaches the relative
					    	// branch.
					    	sss1=(exam.length()>=7)? exam.substring(0,7):"";
					    	if (!sss1.equals("http://") && !exam.startsWith("https://")) {
	                    		// Cuts ss back to just after its last slash; for a base ending in
	                    		// /dir/page.html this keeps everything up to /dir/. ss itself is
	                    		// reassigned, and on later items the trailing slash is found at
	                    		// once, so ss does not shrink any further.
	                    		int ll=ss.length();
	                        	for (int rr=ll; rr>0; rr--) {
	                            	if (ss.substring(rr-1,rr).equals("/")) {
	                                	ss=ss.substring(0,rr);
	                                	break;
	                                }
	                            }
	                            // A relative value such as next.html becomes that directory
	                            // followed by next.html. A MalformedURLException only prints a
	                            // message and leaves SetURL[i] null.
	                            String url=ss+exam;
	                            try {
	                            	SetURL[i]=new URL(url);
	                        	}catch (MalformedURLException e){
	                            	System.out.println(sss+"menu(name,explain,url) URL error!!");
				                }
	                        }else{
	                        	try{
	                            	SetURL[i]=new URL(exam);
	                            }catch(MalformedURLException e){
	                            	System.out.println(sss+"url URL error!!");
				                }
	                        }
	                	}
					} else{
						// A malformed item gets an empty name and empty rectangles, so it shows no
						// text and can never be hit. Its Explain and SetURL entries stay null.
						Menu[i]="";
						Characters[i]=new char[0];
						Label_rect[i]=new Rectangle();
						MenuPosition_rect[i]=new Rectangle();
						System.out.println(sss+"menu(name,explain,url) パラメータ数が不正です。");
					}
				} else System.out.println(sss+"menu(name,explain,url)"+(i+1)+" パラメータがありません。");
	       	}
        }
        // ShowTarget falls back to self, which maps to _self when a URL is opened.
        ShowTarget = getParameter("target");
    	if (ShowTarget==null) {
    		ShowTarget = "self";
    	    System.out.println(sss+"target パラメータがありません。");
		}

		// Three comma fields: name/style/size for the explanation font, its text color, and the
		// strip height. Style words here are matched exactly, upper case only. An unknown word
		// leaves 0, which is Font.PLAIN.
		if ((exam=getParameter("exfont,excolor,exlabelheight"))!=null)
		{
           	stk=new StringTokenizer(exam,",");
           	String S1,S2;
        	if (stk.countTokens()==3) {
               	S1=stk.nextToken();
               	S2=stk.nextToken();
              	exam1=stk.nextToken();
                stk=new StringTokenizer(S1,"/");
                if (stk.countTokens()==3) {
                    String S3,S4,S5;
                    int S6=0,S7;
                	S3=stk.nextToken();S4=stk.nextToken();S5=stk.nextToken();
                   	if (S4.equals("PLAIN")) S6=Font.PLAIN;
                    else if (S4.equals("BOLD")) S6=Font.BOLD;
                    else if (S4.equals("ITALIC")) S6=Font.ITALIC;
                    else if (S4.equals("BOLDITALIC")) S6=Font.BOLD | Font.ITALIC;
                    else System.out.println(sss+"exfont,excolor,exlabelheight "+"第１パラメータ第２項が不正です。");
                    try {
                       	S7=Integer.parseInt(S5);
          	    	}catch(NumberFormatException e) {
          	    		S7=15;
          	            System.out.println(sss+"exfont,excolor,exlabelheight "+"第１パラメータ第３項が不正です。");
          	        }
				    ExFont_size=S7;
				    Ex_Font=new Font(S3,S6,S7);
				    // These metrics position the explanation text: ex_a is the ascent added to
				    // reach the baseline, and it also serves as the corner arc of the rounded
				    // strips in the oval and pill routines.
				    ex_l = getFontMetrics(Ex_Font).getLeading();
                    ex_a = getFontMetrics(Ex_Font).getAscent();
                    ex_d = getFontMetrics(Ex_Font).getDescent();
                    ex_h = getFontMetrics(Ex_Font).getHeight();
              	} else System.out.println(sss+"exfont,excolor,exlabelheight "+"第１パラメータ数が不正です。");

            	try {
                	Ex_Color=new Color(Integer.parseInt(S2,16));
            	} catch(NumberFormatException e) {
                	Ex_Color=new Color(0x0000FF);
                	System.out.println(sss+"exfont,excolor,exlabelheight "+"第２パラメータ第１項が不正です。");
            	}
               	try {
                	// exlabel_H is the strip height. The default 3 applies when the parameter is
                	// absent, and 2 applies when the third field does not parse.
                	exlabel_H=Integer.parseInt(exam1);
                } catch(NumberFormatException e) {
                	exlabel_H=2;
                    System.out.println(sss+"exfont,excolor,exlabelheight "+"第３パラメータが不正です。");
                }
           		// From here on, rightSift indents the explanation text by half its font height;
           		// with ex_h 14 the text starts 7 pixels right of Ex_X. This runs only when all
           		// three fields are present.
           		rightSift=ex_h/2;
     		} else System.out.println(sss+"exfont,excolor,exlabelheight "+"パラメータ数が不正です。");
     	} else System.out.println(sss+"exfont,excolor,exlabelheight "+"パラメータがありません。");

    	// 説明欄の背景色の設定
     	if ((exam=getParameter("explainbgcolor"))!=null){
     		try{
         		// Fills the explanation strip while an item is pressed or hovered. A bad value
         		// gives 0x0000FF, and an absent parameter leaves it null.
         		ExBG_Color=new Color(Integer.parseInt(exam,16));
        	} catch(NumberFormatException e){
           		ExBG_Color=new Color(0x0000FF);
           		System.out.println(sss+"explainbgcolor パラメータが不正です。");
        	}
         } else System.out.println(sss+"explainbgcolor パラメータがありません。");

		// サウンド
		if ((Sound=getParameter("sound(enter[off,beep,original]/push[off,beep,original])"))!=null) {
			if (Sound!=null) {
				// Two slash parts, enter then push. beep/click.au, for example, beeps when the
				// pointer enters a label and plays click.au from the code base on a
				// press-and-release.
				stk=new StringTokenizer(Sound,"/");
				if (stk.countTokens()==2) {
					Sound_enter=stk.nextToken();
					Sound_push=stk.nextToken();
					try {
                		// Any value other than off or beep, in any case, is taken as an audio file
                		// name relative to the code base.
                		if (!Sound_enter.equalsIgnoreCase("off")&&!Sound_enter.equalsIgnoreCase("beep")) {
                	   		audio_enter=getAudioClip(getCodeBase(),Sound_enter);
           	   			}
                		if (!Sound_push.equalsIgnoreCase("off")&&!Sound_push.equalsIgnoreCase("beep")) {
		               		audio_push=getAudioClip(getCodeBase(),Sound_push);
	       	        	}
	         		}catch(NullPointerException e)  {
    	           		System.out.println(sss+"sound(enter[off,beep,original]/push[off,beep,original]) "+"パラメータが不正です。");
        	 		}
        		} else System.out.println(sss+"sound(enter[off,beep,original]/push[off,beep,original]) "+"パラメータ項数が不正です。");
        	}
        } else {
	          // Sound is only a flag here. The handlers read Sound_enter and Sound_push, which
	          // keep their initial off.
	          Sound="off";
    	      System.out.println(sss+"sound[on,off] パラメータがありません。");
        }
		// The buffer is sized once, here, from the applet size at this moment, and the draw
		// routines reuse it for every frame.
		ScrImage = createImage(getSize().width,getSize().height);
		ScrGC = ScrImage.getGraphics();
		ScrGC.setColor(BG_Color);
		// The whole buffer gets BG_Color once. The draw routines then clear only the explanation
		// strip, so every area outside the labels and the strip keeps this fill.
		ScrGC.fillRect(0,0,getSize().width,getSize().height);
	}

	/**
	 * Values stored in button: UP after a release, DOWN while pressed, ENTER while hovering, EXIT
	 * when nothing is active. The draw routines test the literal numbers 1 to 3, so these
	 * constants have to keep their values.
	 */
	static final int UP = 1;
	static final int DOWN = 2;
	static final int ENTER = 3;
	static final int EXIT = 4;
	/**
	 * Last pointer position, written by the move, press and release handlers before they hit-test
	 * the labels.
	 */
	int X,Y;			// マウスの座標
	boolean IsEnter;		// Enter状態(trueのときにEnterされている)

	/**
	 * start()
	 */
	public void start() {
		// Resets to EXIT with no selection, so the first paint draws every label unselected.
		button = 4;		// ボタンのはじめの状態
		MenuNumber = -1;		// 初期値
		
			// The applet receives its own mouse events; destroy undoes these two registrations.
			addMouseListener(this);
			addMouseMotionListener(this);
	}

  /**
   * Skips the default background clear before paint. The off-screen image covers the whole applet,
   * so a clear would only add a blank flash between frames.
   */
  public void update(Graphics g){paint(g);}	

  /**
   * Redraws the whole menu into ScrImage on every call and then copies the result to the screen.
   */
  public void paint(Graphics g){
	
		// Both are created at the very end of init, so nothing is drawn before setup is complete.
		if(ScrImage != null && ScrGC != null){				// コンポーネントが初期化されたときに
			// The numbers match the constants: 2 is SQUARE, 1 ROUND_SQUARE, 3 OVAL, 4
			// THREED_SQUARE, 5 THREED_SQUARE_FALSE and 6 ROUND.
			if(LABEL_TYPE==2){						// 四角ボタンのメニュー
				squareMenuDraw();
			}else if(LABEL_TYPE==1){				// 四角を繋いだメニュー
				round_squareMenuDraw();
			}else if(LABEL_TYPE==3){				// 楕円のメニュー
				ovalMenuDraw();
			}else if(LABEL_TYPE==4){				// ３Ｄ四角ボタンのメニュー
				threed_squareMenuDraw();
			}else if(LABEL_TYPE==5){				// ３Ｄ四角ボタンのメニュー(文字の色をいつも黒)
				threed_square_falseMenuDraw();
			}else if(LABEL_TYPE==6){				// 角の丸いメニュー
				roundMenuDraw();
			}
	        // Copies the finished frame in one call, with the applet as the image observer.
	        g.drawImage(ScrImage,0,0,this); 
		}
    }

    /**
     * Item the pointer was over on the previous move, or -2 when it was over none. The current hit
     * is compared with it so the enter sound plays once per entry rather than on every move inside
     * a label.
     */
    int now_menu = -2;			// 現在カーソルが重なっているメニュー
    /**
     * Left empty. While a button is held, AWT reports pointer motion here instead of to
     * mouseMoved, so the DOWN state set on press lasts until the release.
     */
    public void mouseDragged(MouseEvent e) {
		
	}

    /**
     * Hit-tests every label in order and, on a hit, marks that label hovered and repaints. The
     * loop does not stop at a hit, so if labels overlapped, the last match would win.
     */
    public void mouseMoved(MouseEvent e){
   		X = e.getX(); Y = e.getY();
   		// Reset first, so that a button value still at 4 after the loop means no label was hit.
   		button = 4;				// 初期値
   			for(int i=0;i<Several_menu;i++){
   				if(Label_rect[i].contains(X,Y)){
   					setCursor(Hand_Cursor);
   					// 音声のサウンドの設定(enter)
   					if(now_menu!=i){			// 前回のメニューと重なっていないとき
   						// beep uses the system bell through the toolkit, off plays nothing, and
   						// any other value plays the clip loaded in init.
   						if((Sound_enter.equalsIgnoreCase("off")) || (Sound_enter.equalsIgnoreCase("beep"))){	// 音声が設定されていないとき
   									// 音声を鳴らさないとき
   							if(Sound_enter.equalsIgnoreCase("beep")){
   								Toolkit.getDefaultToolkit().beep();
   							}
   						}else{
   							audio_enter.play();
   						}
   					}
   					MenuNumber = i;
   					now_menu = i;
	   				button = ENTER;
	   				// repaint is requested on every move over a label, not only when the hovered
	   				// item changes.
	   				repaint();
   				}
   			}
   			// The pointer is outside every label: the arrow cursor returns, the selection clears,
   			// and now_menu -2 makes re-entering any label play the enter sound again.
   			if(button==4){
   				setCursor(Default_Cursor);
	   			MenuNumber = -1;
	   			now_menu = -2;
   				repaint();
   	   		}
   		
    }

    /**
     * Index of the item drawn as selected, or -1 when there is none. Each draw routine compares
     * its loop index with this value.
     */
    int MenuNumber = -1;	// メニューの選択(初期値は-1)
    /**
     * Current mouse state, 1 to 4 as UP, DOWN, ENTER and EXIT. Together with MenuNumber it decides
     * how the selected item is drawn.
     */
    int button = 4;	// ボタンの状態を変数にセットする(EXIT)
    /**
     * Left empty; navigation happens in mouseReleased, where the label under the release can be
     * compared with the one pressed.
     */
    public void mouseClicked(MouseEvent e) {

	}
    /**
     * Opens the URL only when the release lands on the same label as the press, so dragging from
     * one label to another does not navigate. In both cases the label under the pointer is then
     * drawn in the released state.
     */
    public void mouseReleased(MouseEvent e) {
   		X = e.getX(); Y = e.getY();
   		for(int i=0;i<Several_menu;i++){
   			if(Label_rect[i].contains(X,Y)){
	   			// whatButton holds the index from the last press, so a press elsewhere followed by
	   			// a release here does not match.
	   			if(i==whatButton){
					// The wait cursor stays until the next mouse move sets the hand or default
					// cursor.
					setCursor(Wait_Cursor);
					// 音声のサウンドの設定(push)
					if((Sound_push.equalsIgnoreCase("off")) || (Sound_push.equalsIgnoreCase("beep"))){	// 音声が設定されていないとき
							// 音声を鳴らさないとき
						if(Sound_push.equalsIgnoreCase("beep")){
							Toolkit.getDefaultToolkit().beep();
						}
					}else{
						audio_push.play();
					}

					// showDocument
					if(ShowTarget.equalsIgnoreCase("self")){
   						getAppletContext().showDocument(SetURL[i],"_self");
					}else if(ShowTarget.equalsIgnoreCase("blank")){
   						getAppletContext().showDocument(SetURL[i],"_blank");
   					}else if(ShowTarget.equalsIgnoreCase("parent")){
   						getAppletContext().showDocument(SetURL[i],"_parent");
   					}else if(ShowTarget.equalsIgnoreCase("top")){
   						getAppletContext().showDocument(SetURL[i],"_top");
   					}else{
   						// Any other value is passed as a frame or window name exactly as given in
   						// the parameter.
   						getAppletContext().showDocument(SetURL[i],ShowTarget);
   					}
   				}
				MenuNumber = i;
				// 1 is UP: the item is then drawn like an unselected one, in FG_Color and without
				// the explanation strip.
				button = 1;
				repaint();
   			}
   		}

    }

    /**
     * Index of the label last pressed, or -1 before any press. mouseReleased compares it with the
     * label under the release point.
     */
    int whatButton = -1;
    /**
     * Marks the pressed label as DOWN and repaints. A press outside every label changes nothing.
     */
    public void mousePressed(MouseEvent e) {
   		X = e.getX(); Y = e.getY();
   		for(int i=0;i<Several_menu;i++){
   			if(Label_rect[i].contains(X,Y)){
   				MenuNumber = i;
   				button = DOWN;
   				whatButton = i;
				repaint();
   			}
   		}
    }
    public void mouseEntered(MouseEvent e) {
    }
    /**
     * Leaving the applet clears the selection. The next paint draws every label unselected and
     * leaves the explanation strip cleared.
     */
    public void mouseExited(MouseEvent e) {
   	  button = EXIT;		// EXIT
   	  MenuNumber = -1;
   	  repaint();
   	}

    /**
     * Draws plain rectangle labels. For each item it fills the optional outer ring, the frame and
     * the inner area, then stamps the text with the pen. The selected item is drawn according to
     * button, and in the DOWN and ENTER states the explanation strip is filled below. ScrGC keeps
     * its origin between frames, so every translate here is undone before the next label.
     */
    public void squareMenuDraw() {

        ////////////////////// Draw
        //説明のlabel
        ScrGC.setColor(BG_Color);
        // Clears the explanation strip first, exlabel_H + 1 rows tall and as wide as the strip
        // box. The strip is redrawn only for a pressed or hovered item, so it disappears as soon
        // as neither applies.
        ScrGC.fillRect(Ex_X, Ex_Y, getSize().width - (Ex_X * 2), exlabel_H + 1);

        for (int i = 0; i < Several_menu; i++) {
            // Set on every pass because the explanation drawn at the end of a selected item
            // switches ScrGC to Ex_Font.
            ScrGC.setFont(Select_Font);
            if (IsOuterFrame) {
                ScrGC.setColor(OuterFrameColor);
                // The outer ring is one pixel larger on each side. The frame and inner fill
                // painted over it leave exactly that one-pixel edge visible.
                ScrGC.fillRect(
                    Label_rect[i].x - 1,
                    Label_rect[i].y - 1,
                    getSize().width - (2 * Me_X) + 2,
                    Label_rect[i].height + 2);
            }
            ScrGC.setColor(LabelFrame_Color);
            // The drawn width is getSize().width - 2*Me_X, one pixel less than the hit rectangle
            // built in init.
            ScrGC.fillRect(
                Label_rect[i].x,
                Label_rect[i].y,
                getSize().width - (2 * Me_X),
                Label_rect[i].height);

            ScrGC.setColor(Label_Color);
            // Inset by LFS on every side, so a frame band LFS pixels thick stays visible. With LFS
            // 0 the inner fill covers the frame completely.
            ScrGC.fillRect(
                Label_rect[i].x + LFS,
                Label_rect[i].y + LFS,
                getSize().width - (2 * Me_X) - (LFS * 2),
                Label_rect[i].height - (LFS * 2));

            // Every label other than the selected one; with MenuNumber at -1 this covers all of
            // them.
            if (i != MenuNumber) {
                // center the pen pattern around the text position
                ScrGC.translate(-(max_pen_W / 2), -(Pen.length / 2));
                // With Between 0 each stamp is a single drawString. Otherwise each char is drawn
                // on its own so the extra spacing can be inserted between them.
                if (Between == 0) {
                    if (fgframe.equalsIgnoreCase("on")) {
                        // Outline pass: each stamp is drawn one pixel right, left, up and down in
                        // FrameColor, and the fill pass that follows covers the centre.
                        ScrGC.setColor(FrameColor);
                        for (int j = 0; j < Pen.length; j++) {
                            for (int k = 0; k < Pen[j].length(); k++) {
                                // Only the '*' cells of the pattern stamp the text; spaces and any
                                // other characters leave gaps.
                                if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                    // Baseline of every stamp: label top + (label_H - h)/2 + a +
                                    // LFS, plus the pattern row j. A font taller than label_H
                                    // gives a negative first term, for example (10 - 16)/2 = -3,
                                    // which moves the text up.
                                    ScrGC.drawString(
                                        Menu[i],
                                        MenuPosition_rect[i].x + k + 1,
                                        MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                    ScrGC.drawString(
                                        Menu[i],
                                        MenuPosition_rect[i].x + k - 1,
                                        MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                    ScrGC.drawString(
                                        Menu[i],
                                        MenuPosition_rect[i].x + k,
                                        MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                    ScrGC.drawString(
                                        Menu[i],
                                        MenuPosition_rect[i].x + k,
                                        MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                }
                            }
                        }
                    }
                    // Fill pass in FG_Color at the exact stamp positions, drawn over the outline.
                    ScrGC.setColor(FG_Color);
                    for (int j = 0; j < Pen.length; j++) {
                        for (int k = 0; k < Pen[j].length(); k++) {
                            if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                ScrGC.drawString(
                                    Menu[i],
                                    MenuPosition_rect[i].x + k,
                                    MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                            }
                        }
                    }
                } else {
                    if (fgframe.equalsIgnoreCase("on")) {
                        ScrGC.setColor(FrameColor);
                        for (int j = 0; j < Pen.length; j++) {
                            for (int k = 0; k < Pen[j].length(); k++) {
                                if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                    // i_w restarts at 0 for each stamp, so every pass puts the
                                    // characters at the same x positions relative to the stamp.
                                    int i_w = 0;
                                    for (int l = 0; l < Menu[i].length(); l++) {
                                        // Draws one char at a time. For a label AB with widths 8
                                        // and 9 and Between 2, B starts 10 pixels after A.
                                        ScrGC.drawChars(
                                            Characters[i],
                                            l,
                                            1,
                                            MenuPosition_rect[i].x + i_w + k + 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawChars(
                                            Characters[i],
                                            l,
                                            1,
                                            MenuPosition_rect[i].x + i_w + k - 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawChars(
                                            Characters[i],
                                            l,
                                            1,
                                            MenuPosition_rect[i].x + i_w + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                        ScrGC.drawChars(
                                            Characters[i],
                                            l,
                                            1,
                                            MenuPosition_rect[i].x + i_w + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                        // Advances by this char's width plus Between, the same
                                        // step init used to compute the width for alignment.
                                        i_w = i_w
                                            + getFontMetrics(Select_Font)
                                                .charWidth(Characters[i][l])
                                            + Between;
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.setColor(FG_Color);
                    for (int j = 0; j < Pen.length; j++) {
                        for (int k = 0; k < Pen[j].length(); k++) {
                            if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                int i_w = 0;
                                for (int l = 0; l < Menu[i].length(); l++) {
                                    ScrGC.drawChars(
                                        Characters[i],
                                        l,
                                        1,
                                        MenuPosition_rect[i].x + i_w + k,
                                        MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                    i_w = i_w
                                        + getFontMetrics(Select_Font)
                                            .charWidth(Characters[i][l])
                                        + Between;
                                }
                            }
                        }
                    }
                }
                // Undoes the centring shift, so the next label and the next frame start from the
                // untranslated origin.
                ScrGC.translate((max_pen_W / 2), (Pen.length / 2));
            }
            else if (i == MenuNumber) {
                // UP, after a release: the same look as an unselected label, with no explanation
                // strip.
                if (button == 1) {

                    ScrGC.translate(-(max_pen_W / 2), -(Pen.length / 2));
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k + 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k - 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(FG_Color);
                        for (int j = 0; j < Pen.length; j++) {
                            for (int k = 0; k < Pen[j].length(); k++) {
                                if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                    ScrGC.drawString(
                                        Menu[i],
                                        MenuPosition_rect[i].x + k,
                                        MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                }
                            }
                        }
                    } else {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        int i_w = 0;
                                        for (int l = 0; l < Menu[i].length(); l++) {
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k + 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k - 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                            i_w = i_w
                                                + getFontMetrics(Select_Font)
                                                    .charWidth(Characters[i][l])
                                                + Between;
                                        }
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(FG_Color);
                        for (int j = 0; j < Pen.length; j++) {
                            for (int k = 0; k < Pen[j].length(); k++) {
                                if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                    int i_w = 0;
                                    for (int l = 0; l < Menu[i].length(); l++) {
                                        ScrGC.drawChars(
                                            Characters[i],
                                            l,
                                            1,
                                            MenuPosition_rect[i].x + i_w + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        i_w = i_w
                                            + getFontMetrics(Select_Font)
                                                .charWidth(Characters[i][l])
                                            + Between;
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.translate((max_pen_W / 2), (Pen.length / 2));
                }
                else if (button == 2) {

                    // DOWN: first a shadow copy in ShadowColor at the normal position. With
                    // fgframe on, its outline is also drawn in ShadowColor, because this pass
                    // never sets FrameColor.
                    ScrGC.setColor(ShadowColor);

                    ScrGC.translate(-(max_pen_W / 2), -(Pen.length / 2));
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k + 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k - 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                    }
                                }
                            }
                        }
                    } else {
                        if (fgframe.equalsIgnoreCase("on")) {
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        int i_w = 0;
                                        for (int l = 0; l < Menu[i].length(); l++) {
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k + 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k - 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                            i_w = i_w
                                                + getFontMetrics(Select_Font)
                                                    .charWidth(Characters[i][l])
                                                + Between;
                                        }
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        int i_w = 0;
                                        for (int l = 0; l < Menu[i].length(); l++) {
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            i_w = i_w
                                                + getFontMetrics(Select_Font)
                                                    .charWidth(Characters[i][l])
                                                + Between;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Returns to the origin after the shadow pass.
                    ScrGC.translate((max_pen_W / 2), (Pen.length / 2));

                    // Shifts one pixel right and down, so the pressed text sits over its shadow at
                    // (+1, +1) and the label looks pushed in. For a pattern width of 3, -(3/2) + 1
                    // is 0 and the restore (3/2) - 1 is 0 as well, so the two calls cancel
                    // exactly.
                    ScrGC.translate((-(max_pen_W / 2) + 1), (-(Pen.length / 2) + 1));
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k + 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k - 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                    }
                                }
                            }
                        }
                        // The pressed text itself, in Selected_Color.
                        ScrGC.setColor(Selected_Color);
                        for (int j = 0; j < Pen.length; j++) {
                            for (int k = 0; k < Pen[j].length(); k++) {
                                if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                    ScrGC.drawString(
                                        Menu[i],
                                        MenuPosition_rect[i].x + k,
                                        MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                }
                            }
                        }
                    } else {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        int i_w = 0;
                                        for (int l = 0; l < Menu[i].length(); l++) {
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k + 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k - 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                            i_w = i_w
                                                + getFontMetrics(Select_Font)
                                                    .charWidth(Characters[i][l])
                                                + Between;
                                        }
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(Selected_Color);
                        for (int j = 0; j < Pen.length; j++) {
                            for (int k = 0; k < Pen[j].length(); k++) {
                                if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                    int i_w = 0;
                                    for (int l = 0; l < Menu[i].length(); l++) {
                                        ScrGC.drawChars(
                                            Characters[i],
                                            l,
                                            1,
                                            MenuPosition_rect[i].x + i_w + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        i_w = i_w
                                            + getFontMetrics(Select_Font)
                                                .charWidth(Characters[i][l])
                                            + Between;
                                    }
                                }
                            }
                        }
                    }
                    // Restores the origin, cancelling the (+1, +1) shift together with the pattern
                    // centring.
                    ScrGC.translate((max_pen_W / 2) - 1, (Pen.length / 2) - 1);

                    //exlabel
                    ScrGC.setColor(ExBG_Color);
                    // The box is one pixel narrower than the cleared strip because drawRect covers
                    // width + 1 columns and height + 1 rows. The outline drawn next therefore ends
                    // exactly on the last cleared column and row.
                    ScrGC.fillRect(
                        Ex_X,
                        Ex_Y,
                        getSize().width - (Ex_X * 2) - 1,
                        exlabel_H);
                    ScrGC.setColor(ShadowColor);
                    ScrGC.drawRect(
                        Ex_X,
                        Ex_Y,
                        getSize().width - (Ex_X * 2) - 1,
                        exlabel_H);
                    ScrGC.setFont(Ex_Font);
                    ScrGC.setColor(Ex_Color);
                    // The baseline centres the explanation font in the strip: with exlabel_H 20,
                    // ex_h 14 and ex_a 11 it is Ex_Y + 3 + 11. Explain is indexed by MenuNumber,
                    // which equals i in this branch.
                    ScrGC.drawString(
                        Explain[MenuNumber],
                        Ex_X + rightSift,
                        Ex_Y + ((exlabel_H - ex_h) / 2) + ex_a);

                } else if (button == 3) {

                    // ENTER, hovered: the shadow goes first at the normal position, then the text
                    // one pixel up and left, so the label looks raised, the opposite of the
                    // pressed look.
                    ScrGC.setColor(ShadowColor);

                    ScrGC.translate(-(max_pen_W / 2), -(Pen.length / 2));
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k + 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k - 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                    }
                                }
                            }
                        }
                    } else {
                        if (fgframe.equalsIgnoreCase("on")) {
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        int i_w = 0;
                                        for (int l = 0; l < Menu[i].length(); l++) {
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k + 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k - 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                            i_w = i_w
                                                + getFontMetrics(Select_Font)
                                                    .charWidth(Characters[i][l])
                                                + Between;
                                        }
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        int i_w = 0;
                                        for (int l = 0; l < Menu[i].length(); l++) {
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            i_w = i_w
                                                + getFontMetrics(Select_Font)
                                                    .charWidth(Characters[i][l])
                                                + Between;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.translate((max_pen_W / 2), (Pen.length / 2));

                    // Replaced at once by FrameColor when the outline is on, and set again before
                    // the fill pass below.
                    ScrGC.setColor(Selected_Color);

                    // A net shift of (-1, -1) from the origin; the restore after the text adds the
                    // same pixel back.
                    ScrGC.translate(-(max_pen_W / 2) - 1, -(Pen.length / 2) - 1);
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k + 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k - 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(Selected_Color);
                        for (int j = 0; j < Pen.length; j++) {
                            for (int k = 0; k < Pen[j].length(); k++) {
                                if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                    ScrGC.drawString(
                                        Menu[i],
                                        MenuPosition_rect[i].x + k,
                                        MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                }
                            }
                        }
                    } else {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        int i_w = 0;
                                        for (int l = 0; l < Menu[i].length(); l++) {
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k + 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k - 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                            i_w = i_w
                                                + getFontMetrics(Select_Font)
                                                    .charWidth(Characters[i][l])
                                                + Between;
                                        }
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(Selected_Color);
                        for (int j = 0; j < Pen.length; j++) {
                            for (int k = 0; k < Pen[j].length(); k++) {
                                if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                    int i_w = 0;
                                    for (int l = 0; l < Menu[i].length(); l++) {
                                        ScrGC.drawChars(
                                            Characters[i],
                                            l,
                                            1,
                                            MenuPosition_rect[i].x + i_w + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        i_w = i_w
                                            + getFontMetrics(Select_Font)
                                                .charWidth(Characters[i][l])
                                            + Between;
                                    }
                                }
                            }
                        }
                    }
                    // Restores the origin after the raised text, matching the (-1, -1) offset
                    // exactly.
                    ScrGC.translate((max_pen_W / 2) + 1, (Pen.length / 2) + 1);

                    //exlabel
                    ScrGC.setColor(ExBG_Color);
                    // The same strip box as in the pressed state, drawn because a hovered item
                    // also shows its explanation.
                    ScrGC.fillRect(
                        Ex_X,
                        Ex_Y,
                        getSize().width - (Ex_X * 2) - 1,
                        exlabel_H);
                    ScrGC.setColor(ShadowColor);
                    ScrGC.drawRect(
                        Ex_X,
                        Ex_Y,
                        getSize().width - (Ex_X * 2) - 1,
                        exlabel_H);
                    ScrGC.setFont(Ex_Font);
                    ScrGC.setColor(Ex_Color);
                    ScrGC.drawString(
                        Explain[MenuNumber],
                        Ex_X + rightSift,
                        Ex_Y + ((exlabel_H - ex_h) / 2) + ex_a);
                }
            }
        }
    }

	//Penの「*」の位置ごとにずらして文字を重ね描きする
	public void round_squareMenuDraw(){
		//説明欄を消してからボタンを描く
		ScrGC.setColor(BG_Color);
		// Clears the explanation strip to the background before any label is drawn, so a strip
		// from the previous frame vanishes unless this frame draws it again.
		ScrGC.fillRect(Ex_X, Ex_Y, getSize().width - Ex_X * 2, exlabel_H+1);

		for (int i = 0; i < Several_menu; i++) {
			ScrGC.setFont(Select_Font);
			if (IsOuterFrame) {
				ScrGC.setColor(OuterFrameColor);
				// Corners use an arc of h/2 in both directions, so the rounding grows with the
				// item font height; with h 16 the arc is 8 pixels. The ring is one pixel larger on
				// each side than the frame.
				ScrGC.fillRoundRect(Label_rect[i].x - 1, Label_rect[i].y - 1,
						getSize().width - 2 * Me_X + 2, Label_rect[i].height + 2, h / 2, h / 2);
			}

			ScrGC.setColor(LabelFrame_Color);
			// Frame in LabelFrame_Color with the same corner arc as the ring. The arc is not
			// reduced for the inset inner fill, so the inner corners curve just as tightly.
			ScrGC.fillRoundRect(Label_rect[i].x, Label_rect[i].y,
					getSize().width - 2 * Me_X, Label_rect[i].height, h / 2, h / 2);
			ScrGC.setColor(Label_Color);
			// Inner fill inset by LFS, leaving a frame band LFS pixels thick along the straight
			// edges.
			ScrGC.fillRoundRect(Label_rect[i].x+LFS,Label_rect[i].y+LFS,
					getSize().width - 2 * Me_X - LFS * 2, Label_rect[i].height-LFS*2, h / 2, h / 2);
			if (i != MenuNumber) {
				// Java applies the unary minus before the division, so this is (-max_pen_W)/2.
				// Integer division truncates toward zero, so a width of 3 gives -1, the exact
				// negative of max_pen_W/2, and the restore below matches.
				ScrGC.translate(-max_pen_W/2, -Pen.length/2);
				if (Between == 0) {
					if (fgframe.equalsIgnoreCase("on")) {
						ScrGC.setColor(FrameColor);
						for (int ii = 0; ii < Pen.length; ii++) {
							for (int j = 0; j < Pen[ii].length(); j++) {
								if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
									ScrGC.drawString(Menu[i],
											MenuPosition_rect[i].x + j + 1,
											MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
									ScrGC.drawString(Menu[i],
											MenuPosition_rect[i].x + j - 1,
											MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
									ScrGC.drawString(Menu[i],
											MenuPosition_rect[i].x + j,
											MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii - 1);
									ScrGC.drawString(Menu[i],
											MenuPosition_rect[i].x + j,
											MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii + 1);
								}
							}
						}
					}
					ScrGC.setColor(FG_Color);
					for (int ii = 0; ii < Pen.length; ii++) {
						for (int j = 0; j < Pen[ii].length(); j++) {
							if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
								ScrGC.drawString(Menu[i],
										MenuPosition_rect[i].x + j,
										MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
							}
						}
					}
				} else {
					if (fgframe.equalsIgnoreCase("on")) {
						ScrGC.setColor(FrameColor);
						for (int ii = 0; ii < Pen.length; ii++) {
							for (int j = 0; j < Pen[ii].length(); j++) {
								if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
									// This X is a local that hides the X field holding the pointer
									// position. Here it is the running x offset of the current
									// char inside the label text.
									int X = 0;
									for (int iii = 0; iii < Menu[i].length(); iii++) {
										ScrGC.drawChars(Characters[i],
												iii, 1,
												MenuPosition_rect[i].x + X + j + 1,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
										ScrGC.drawChars(Characters[i],
												iii, 1,
												MenuPosition_rect[i].x + X + j - 1,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
										ScrGC.drawChars(Characters[i],
												iii, 1,
												MenuPosition_rect[i].x + X + j,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii + 1);
										ScrGC.drawChars(Characters[i],
												iii, 1,
												MenuPosition_rect[i].x + X + j,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii - 1);
										// Steps by the char's width plus Between, matching the
										// width init measured, so centred labels stay centred.
										X += getFontMetrics(Select_Font).charWidth(
												Characters[i][iii]) + Between;
									}
								}
							}
						}					}

					ScrGC.setColor(FG_Color);
					for (int ii = 0; ii < Pen.length; ii++) {
						for (int j = 0; j < Pen[ii].length(); j++) {
							if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
								int X = 0;
								for (int iii = 0; iii < Menu[i].length(); iii++) {
									ScrGC.drawChars(Characters[i],
											iii, 1,
											MenuPosition_rect[i].x + X + j,
											MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
									X += getFontMetrics(Select_Font).charWidth(
											Characters[i][iii]) + Between;
								}
							}
						}
					}
				}
				// Restores the origin before the next label.
				ScrGC.translate(max_pen_W/2,Pen.length/2);

			} else if (i == MenuNumber) {//選択中のメニュー
				// UP after a release: the same drawing as an unselected label, in FG_Color, with
				// no explanation strip.
				if (button == 1) {
					ScrGC.translate(-max_pen_W/2, -Pen.length/2);
					if (Between == 0) {
						if (fgframe.equalsIgnoreCase("on")) {
							ScrGC.setColor(FrameColor);
							for (int ii = 0; ii < Pen.length; ii++) {
								for (int j = 0; j < Pen[ii].length(); j++) {
									if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j + 1,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j - 1,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii - 1);
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii + 1);
									}
								}
							}
						}
						ScrGC.setColor(FG_Color);
						for (int ii = 0; ii < Pen.length; ii++) {
							for (int j = 0; j < Pen[ii].length(); j++) {
								if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
									ScrGC.drawString(Menu[i],
											MenuPosition_rect[i].x + j,
											MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
								}
							}
						}
					} else {
						if (fgframe.equalsIgnoreCase("on")) {
							ScrGC.setColor(FrameColor);
							for (int ii = 0; ii < Pen.length; ii++) {
								for (int j = 0; j < Pen[ii].length(); j++) {
									if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
										int X = 0;
										for (int iii = 0; iii < Menu[i].length(); iii++) {
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j + 1,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j - 1,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii + 1);
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii - 1);
											X += getFontMetrics(
													Select_Font).charWidth(
													Characters[i][iii]) + Between;
										}
									}
								}
							}
						}
						ScrGC.setColor(FG_Color);
						for (int ii = 0; ii < Pen.length; ii++) {
							for (int j = 0; j < Pen[ii].length(); j++) {
								if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
									int X = 0;
									for (int iii = 0; iii < Menu[i].length(); iii++) {
										ScrGC.drawChars(Characters[i],
												iii, 1,
												MenuPosition_rect[i].x + X + j,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
										X += getFontMetrics(
												Select_Font).charWidth(
												Characters[i][iii]) + Between;
									}
								}
							}
						}
					}
					ScrGC.translate(max_pen_W/2,Pen.length/2);

				} else if (button == 2) {

					// DOWN: shadow copy first in ShadowColor at the normal position, including its
					// outline stamps when fgframe is on.
					ScrGC.setColor(ShadowColor);
					ScrGC.translate(-max_pen_W/2, -Pen.length/2);
					if (Between == 0){
						if (fgframe.equalsIgnoreCase("on")) {
							for (int ii = 0; ii < Pen.length; ii++) {
								for (int j = 0; j < Pen[ii].length(); j++) {
									if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j, MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii - 1);
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j, MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii + 1);
									}
								}
							}
						} else {
							for (int ii = 0; ii < Pen.length; ii++) {
								for (int j = 0; j < Pen[ii].length(); j++) {
									if (Pen[ii].substring(j, j+1).equalsIgnoreCase("*")){
										ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + j,	MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + ii);
									}
								}
							}
						}
					} else {
						if (fgframe.equalsIgnoreCase("on")) {
							for (int ii = 0; ii < Pen.length; ii++) {
								for (int j = 0; j < Pen[ii].length(); j++) {
									if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
										int X = 0;
										for (int iii = 0; iii < Menu[i].length(); iii++) {
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + ii);
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + ii);
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + ii + 1);
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + ii - 1);
											X += getFontMetrics(Select_Font).charWidth(Characters[i][iii]) + Between;
										}
									}
								}
							}
						} else {
							for (int ii = 0; ii < Pen.length; ii++) {
								for (int j = 0; j < Pen[ii].length(); j++) {
									if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
										int X = 0;
										for (int iii = 0; iii < Menu[i].length(); iii++) {
											ScrGC.drawChars(Characters[i], iii, 1, MenuPosition_rect[i].x + X + j, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + ii);
											X += getFontMetrics(Select_Font).charWidth(Characters[i][iii]) + Between;
										}
									}
								}
							}
						}
					}

					ScrGC.translate(max_pen_W/2,Pen.length/2);

					// A net (+1, +1) shift for the pressed text, which is drawn one pixel below
					// and right of its shadow.
					ScrGC.translate(-max_pen_W/2 + 1, -Pen.length/2 + 1);
					if (Between == 0) {

						if (fgframe.equalsIgnoreCase("on")) {
							ScrGC.setColor(FrameColor);
							for (int ii = 0; ii < Pen.length; ii++) {
								for (int j = 0; j < Pen[ii].length(); j++) {
									if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j + 1,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j - 1,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii - 1);
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii + 1);
									}
								}
							}
						}
						// Pressed text in Selected_Color, drawn after the outline so it covers the
						// stamp centres.
						ScrGC.setColor(Selected_Color);
						for (int ii = 0; ii < Pen.length; ii++) {
							for (int j = 0; j < Pen[ii].length(); j++) {
								if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
									ScrGC.drawString(Menu[i],
											MenuPosition_rect[i].x + j,
											MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
								}
							}
						}
					} else {
						if (fgframe.equalsIgnoreCase("on")) {
							ScrGC.setColor(FrameColor);
							for (int ii = 0; ii < Pen.length; ii++) {
								for (int j = 0; j < Pen[ii].length(); j++) {
									if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
										int X = 0;
										for (int iii = 0; iii < Menu[i].length(); iii++) {
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j + 1,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j - 1,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii + 1);
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii - 1);
											X += getFontMetrics(
													Select_Font).charWidth(
													Characters[i][iii]) + Between;
										}
									}
								}
							}
						}
						ScrGC.setColor(Selected_Color);
						for (int ii = 0; ii < Pen.length; ii++) {
							for (int j = 0; j < Pen[ii].length(); j++) {
								if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
									int X = 0;
									for (int iii = 0; iii < Menu[i].length(); iii++) {
										ScrGC.drawChars(Characters[i],
												iii, 1,
												MenuPosition_rect[i].x + X + j,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
										X += getFontMetrics(
												Select_Font).charWidth(
												Characters[i][iii]) + Between;
									}
								}
							}
						}
					}
					// Cancels the (+1, +1) shift and the centring in one call.
					ScrGC.translate(max_pen_W/2-1,Pen.length/2-1);


					ScrGC.setColor(ExBG_Color);
					// Box one pixel narrower than the cleared strip so the drawRect outline, which
					// spans width + 1 columns, ends on the last cleared column.
					ScrGC.fillRect(Ex_X, Ex_Y, getSize().width - Ex_X * 2-1, exlabel_H);
					ScrGC.setColor(ShadowColor);
					ScrGC.drawRect(Ex_X, Ex_Y, getSize().width - Ex_X * 2-1, exlabel_H);
					ScrGC.setFont(Ex_Font);
					ScrGC.setColor(Ex_Color);
					// Explanation text indented by rightSift and vertically centred; a strip
					// shorter than the font, such as exlabel_H 3 with ex_h 14, gives an offset of
					// (3 - 14)/2 = -5, which lifts the text above the strip top.
					ScrGC.drawString(Explain[MenuNumber],
							Ex_X + rightSift, Ex_Y + (exlabel_H - ex_h) / 2
							+ ex_a);

				}//if end
				else if (button == 3) {
					// ENTER, hovered: shadow first at the normal position, then the text raised
					// one pixel up and left.
					ScrGC.setColor(ShadowColor);
					ScrGC.translate(-max_pen_W/2, -Pen.length/2);

					if (Between == 0) {

						if (fgframe.equalsIgnoreCase("on")) {
							for (int ii = 0; ii < Pen.length; ii++) {
								for (int j = 0; j < Pen[ii].length(); j++) {
									if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j + 1,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j - 1,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii - 1);
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii + 1);
									}
								}
							}
						} else {
							for (int ii = 0; ii < Pen.length; ii++) {
								for (int j = 0; j < Pen[ii].length(); j++) {
									if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
									}
								}
							}
						}
					} else {

						if (fgframe.equalsIgnoreCase("on")) {
							for (int ii = 0; ii < Pen.length; ii++) {
								for (int j = 0; j < Pen[ii].length(); j++) {
									if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
										int X = 0;
										for (int iii = 0; iii < Menu[i].length(); iii++) {
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j + 1,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j - 1,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j ,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii + 1);
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j ,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii - 1);
											X += getFontMetrics(
													Select_Font).charWidth(
													Characters[i][iii]) + Between;
										}
									}
								}
							}
						} else {
							for (int ii = 0; ii < Pen.length; ii++) {
								for (int j = 0; j < Pen[ii].length(); j++) {
									if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
										int X = 0;
										for (int iii = 0; iii < Menu[i].length(); iii++) {
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
											X += getFontMetrics(
													Select_Font).charWidth(
													Characters[i][iii]) + Between;
										}
									}
								}
							}
						}
					}
					ScrGC.translate(max_pen_W/2,Pen.length/2);

					ScrGC.setColor(Selected_Color);
					// A net (-1, -1) shift for the hovered text. The Selected_Color set just above
					// is replaced by FrameColor while the outline is drawn.
					ScrGC.translate(-max_pen_W/2-1, -Pen.length/2-1);
					if (Between == 0) {
						if (fgframe.equalsIgnoreCase("on")) {
							ScrGC.setColor(FrameColor);
							for (int ii = 0; ii < Pen.length; ii++) {
								for (int j = 0; j < Pen[ii].length(); j++) {
									if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j + 1,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j - 1,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii - 1);
										ScrGC.drawString(Menu[i],
												MenuPosition_rect[i].x + j,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii + 1);
									}
								}
							}
						}
						ScrGC.setColor(Selected_Color);
						for (int ii = 0; ii < Pen.length; ii++) {
							for (int j = 0; j < Pen[ii].length(); j++) {
								if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
									ScrGC.drawString(Menu[i],
											MenuPosition_rect[i].x + j,
											MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
								}
							}
						}
					} else {
						if (fgframe.equalsIgnoreCase("on")) {
							ScrGC.setColor(FrameColor);
							for (int ii = 0; ii < Pen.length; ii++) {
								for (int j = 0; j < Pen[ii].length(); j++) {
									if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
										int X = 0;
										for (int iii = 0; iii < Menu[i].length(); iii++) {
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j + 1,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j - 1,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j ,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii + 1);
											ScrGC.drawChars(Characters[i],
													iii, 1,
													MenuPosition_rect[i].x + X + j ,
													MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii - 1);
											X += getFontMetrics(
													Select_Font).charWidth(
													Characters[i][iii]) + Between;
										}
									}
								}
							}
						}
						ScrGC.setColor(Selected_Color);
						for (int ii = 0; ii < Pen.length; ii++) {
							for (int j = 0; j < Pen[ii].length(); j++) {
								if (Pen[ii].substring(j, j + 1).equalsIgnoreCase("*")) {
									int X = 0;
									for (int iii = 0; iii < Menu[i].length(); iii++) {
										ScrGC.drawChars(Characters[i],
												iii, 1,
												MenuPosition_rect[i].x + X + j,
												MenuPosition_rect[i].y + (label_H - h) / 2 + a+LFS + ii);
										X += getFontMetrics(
												Select_Font).charWidth(
												Characters[i][iii]) + Between;
									}
								}
							}
						}
					}
					// Restores the origin after the raised text, so later labels are not
					// displaced.
					ScrGC.translate(max_pen_W/2+1,Pen.length/2+1);

					ScrGC.setColor(ExBG_Color);
					// The hovered item shows its explanation in the same box as the pressed state.
					ScrGC.fillRect(Ex_X, Ex_Y, getSize().width - Ex_X * 2-1, exlabel_H);
					ScrGC.setColor(ShadowColor);

					ScrGC.drawRect(Ex_X, Ex_Y, getSize().width - Ex_X * 2-1, exlabel_H);
					ScrGC.setFont(Ex_Font);
					ScrGC.setColor(Ex_Color);
					ScrGC.drawString(Explain[MenuNumber],
							Ex_X + rightSift, Ex_Y + (exlabel_H - ex_h) / 2 + ex_a);

				}//else if end

			}//else end

		}//for end
	}//round_squareMenuDraw end

  /**
   * Same text and state handling as the rectangle routines, but each label is an ellipse filling
   * its box. For a pressed or hovered item, the explanation box is a rounded rectangle whose
   * corner arc is ex_a, the explanation font ascent.
   */
  public void ovalMenuDraw()
  {
    ScrGC.setColor( BG_Color );   //  背景色
    // Clears the strip area, exlabel_H + 1 rows tall, which covers the rounded box and its outline
    // from the previous frame.
    ScrGC.fillRect( Ex_X, Ex_Y, getSize().width - Ex_X * 2, exlabel_H + 1 );

    for ( int i = 0; i < Several_menu; i++ ) // メニュー数の分だけ、ループ
    {
      ScrGC.setFont( Select_Font );    // メニューフォント設定

      if ( IsOuterFrame )                  // 外側にフレームを書くかどうか
      {
        ScrGC.setColor( OuterFrameColor );      // フレームラインの色
        // Ellipse one pixel larger on each side than the frame ellipse, so only a thin outer rim
        // shows around it.
        ScrGC.fillOval(Label_rect[ i ].x - 1, Label_rect[ i ].y - 1,
                       getSize().width - 2 * Me_X + 2, Label_rect[ i ].height + 2);
      }
      ScrGC.setColor( LabelFrame_Color );  // ラベル枠
      // The frame ellipse fills the label's drawn box, width getSize().width - 2*Me_X and the full
      // label height.
      ScrGC.fillOval(Label_rect[ i ].x, Label_rect[ i ].y,
                     getSize().width - 2 * Me_X, Label_rect[ i ].height);

      ScrGC.setColor( Label_Color );  // ラベル背景色
      // The inner ellipse is inset LFS on every side. On a wide, short label the visible rim looks
      // even only where the curves run parallel, near the top, bottom and the two ends.
      ScrGC.fillOval( Label_rect[ i ].x + LFS, Label_rect[ i ].y + LFS,
                      getSize().width - 2 * Me_X - LFS * 2, Label_rect[ i ].height - LFS * 2);

      if ( i != MenuNumber )  // 選択していない時
      {
        // ドットペンを使うとき
        ScrGC.translate( -max_pen_W / 2, -Pen.length / 2 );     // ドットのセンターを基準にずらす

        // ペン文字の表示
        if ( Between == 0 )  // キャラクタ間の幅が0のとき
        {
          if ( fgframe.equalsIgnoreCase( "on" ) )       //  外側のフレームも使う場合
          {
            // The outline color is set once and applies to all four offset stamps of every '*'
            // cell.
            ScrGC.setColor( FrameColor );  // フレームの色（文字輪郭の色）
            for ( int i2 = 0; i2 < Pen.length; i2++ )
            {
              for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
              {
                if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                {
                  // The right, left, up and down copies each move by one pixel, so with a
                  // single-star pen the text gets a one-pixel outline on every side.
                  ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 + 1,
                                    MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 右

                  ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 - 1,
                                    MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 左

                  ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                    MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 - 1 ); // 上

                  ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                    MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 + 1 ); // 下
                }
              }
            }
          }
          ScrGC.setColor( FG_Color );
          for ( int i2 = 0; i2 < Pen.length; i2++ )
          {
            for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
            {
              if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
              {
                ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                  MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );
              }
            }
          }
        }
        else        // 1文字づつ描画
        {
          if ( fgframe.equalsIgnoreCase( "on" ) )     //  外側のフレームも使う場合
          {
            ScrGC.setColor( FrameColor );  // フレームの色（文字輪郭の色）
            for ( int i2 = 0; i2 < Pen.length; i2++ )
            {
              for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
              {
                if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                {
                  // Running x offset, restarted for each stamp so every pen cell draws the same
                  // character positions.
                  int strW = 0;
                  for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                  {
                    ScrGC.drawChars( Characters[ i ], i4, 1,
                                     MenuPosition_rect[ i ].x + strW + i3 + 1,
                                     MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 右

                    ScrGC.drawChars( Characters[ i ], i4, 1,
                                     MenuPosition_rect[ i ].x + strW + i3 - 1,
                                     MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 左

                    ScrGC.drawChars( Characters[ i ], i4, 1,
                                     MenuPosition_rect[ i ].x + strW + i3,
                                     MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 + 1 ); // 下

                    ScrGC.drawChars( Characters[ i ], i4, 1,
                                     MenuPosition_rect[ i ].x + strW + i3,
                                     MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 - 1 ); // 上

                    // Step of char width plus Between, identical to init's width calculation.
                    strW = strW + getFontMetrics(
                      Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                  }
                }
              }
            }
          }

          ScrGC.setColor( FG_Color );
          for ( int i2 = 0; i2 < Pen.length; i2++ )
          {
            for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
            {
              if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
              {
                // j here is the running x offset of the fill pass, not a pattern index.
                int j = 0;  // 文字幅設定
                for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                {
                  ScrGC.drawChars( Characters[ i ], i4, 1,
                                   MenuPosition_rect[ i ].x + j + i3,
                                   MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );

                  j = j + getFontMetrics(
                    Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                }
              }
            }
          }
        }
        // Restores the origin changed by the centring translate.
        ScrGC.translate( max_pen_W / 2, Pen.length / 2 );     // 元の状態に戻す
      }
      else if ( i == MenuNumber )    //  選択しているとき
      {
        // UP after a release: unselected look in FG_Color, with no explanation shown.
        if ( button == 1 )  // 押した状態（そのまま）
        {
          // ドットペンを使うとき
          ScrGC.translate( -max_pen_W / 2, -Pen.length / 2 );     // ドットのセンターを基準にずらす

          // ペン文字の表示
          if ( Between == 0 )  // キャラクタ間の幅が0のとき
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )      // 外側のフレームも使う場合
            {
              ScrGC.setColor( FrameColor );  // フレームの色（文字輪郭の色）
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 + 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 右

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 - 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 左

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 - 1 ); // 上

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 + 1 ); // 下
                  }
                }
              }
            }
            ScrGC.setColor( FG_Color );
            for ( int i2 = 0; i2 < Pen.length; i2++ )
            {
              for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
              {
                if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                {
                  ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                    MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );
                }
              }
            }
          }
          else        // 1文字づつ描画
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )   // 外側のフレームも使う場合
            {
              ScrGC.setColor( FrameColor );  // フレームの色（文字輪郭の色）
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    int strW = 0;
                    for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                    {
                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 + 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 右

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 - 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 左

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 + 1 ); // 下

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 - 1 ); // 上

                      strW = strW + getFontMetrics(
                        Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                    }
                  }
                }
              }
            }
            ScrGC.setColor( FG_Color );   // 文字色
            for ( int i2 = 0; i2 < Pen.length; i2++ )
            {
              for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
              {
                if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                {
                  int j = 0;  // 文字幅設定
                  for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                  {
                    ScrGC.drawChars( Characters[ i ], i4, 1,
                                     MenuPosition_rect[ i ].x + j + i3,
                                     MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );

                    j = j + getFontMetrics(
                      Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                  }
                }
              }
            }
          }
          ScrGC.translate( max_pen_W / 2, Pen.length / 2 );     // 元の状態に戻す
        }
        else if ( button == 2 )  // 押したときシャドーの上に右下へずらして表示
        {
          // 影 ----------------------
          ScrGC.setColor( ShadowColor );  // 影の色

          // ドットペンを使うとき
          ScrGC.translate( -max_pen_W / 2, -Pen.length / 2 );     // ドットのセンターを基準にずらす

          // ペン文字の表示
          if ( Between == 0 )  // キャラクタ間の幅が0のとき
          {
            // In the DOWN state's shadow pass the outline stamps also use ShadowColor, because
            // FrameColor is not set until the next pass.
            if ( fgframe.equalsIgnoreCase( "on" ) )
            {

              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 + 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 右

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 - 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 左

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 - 1 ); // 上

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 + 1 ); // 下
                  }
                }
              }
            }
            else
            {
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );    // 影文字の表示
                  }
                }
              }
            }
          }
          else        // 1文字づつ描画
          {

            if ( fgframe.equalsIgnoreCase( "on" ) )
            {
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    int strW = 0;
                    for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                    {
                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 + 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 右

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 - 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 左

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 + 1 ); // 下

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 - 1 ); // 上

                      strW = strW + getFontMetrics(
                        Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                    }
                  }
                }
              }
            }
            else
            {
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    int j = 0;  // 文字幅設定
                    for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                    {
                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + j + i3,
                                       MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );

                      j = j + getFontMetrics(
                        Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                    }
                  }
                }
              }
            }
          }
          // Back to the origin; the next translate offsets the pressed text by (+1, +1) from its
          // shadow.
          ScrGC.translate( max_pen_W / 2, Pen.length / 2 );     // 元の状態に戻す

          // 以下、フレーム
          ScrGC.translate( -max_pen_W / 2 + 1, -Pen.length / 2 + 1 );     // ドットのセンターを基準に右下へずらす

          // ペン文字の表示
          if ( Between == 0 )  // キャラクタ間の幅が0のとき
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )      //  外側のフレーム色も使う場合
            {
              ScrGC.setColor( FrameColor );
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 + 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 右

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 - 1,
                                 MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 左

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                 MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 - 1 ); // 上

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                 MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 + 1 ); // 下
                  }
                }
              }
            }

            // Pressed text in Selected_Color over its outline.
            ScrGC.setColor( Selected_Color );

            for ( int i2 = 0; i2 < Pen.length; i2++ )
            {
              for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
              {
                if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                {
                  ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,          // ペンで書いた文字を表示
                                    MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );
                }
              }
            }
          }
          else        // 1文字づつ描画
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )      //  外側のフレーム色も使う場合
            {
              ScrGC.setColor( FrameColor );
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    int strW = 0;
                    for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                    {
                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 + 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 右

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 - 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 左

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 + 1 ); // 下

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 - 1 ); // 上

                      strW = strW + getFontMetrics(
                        Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                    }
                  }
                }
              }
            }
            // Per-character pressed text in Selected_Color, using the same offsets as the outline
            // pass above.
            ScrGC.setColor( Selected_Color );   // 選択色

            for ( int i2 = 0; i2 < Pen.length; i2++ )
            {
              for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
              {
                if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                {
                  int j = 0;  // 文字幅設定
                  for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                  {
                    ScrGC.drawChars( Characters[ i ], i4, 1,
                                     MenuPosition_rect[ i ].x + j + i3,
                                     MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );

                    j = j + getFontMetrics(
                      Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                  }
                }
              }
            }
          }
          // 以下、戻す
          ScrGC.translate( max_pen_W / 2 - 1, Pen.length / 2 - 1 );     // 元の状態に戻す

          ScrGC.setColor( ExBG_Color );  // 説明背景色
          // Rounded explanation box with arc ex_a. As in the other routines it is one pixel
          // narrower than the cleared strip, so the outline stays inside the cleared area.
          ScrGC.fillRoundRect( Ex_X, Ex_Y,
                               getSize().width - Ex_X * 2 - 1, exlabel_H, ex_a, ex_a );         // 説明の背景

          ScrGC.setColor( ShadowColor );  // 説明背景枠
          // Outline of the explanation box in ShadowColor, with the same arc as the fill.
          ScrGC.drawRoundRect( Ex_X, Ex_Y,
                               getSize().width - Ex_X * 2 - 1, exlabel_H, ex_a, ex_a );         // 説明の枠

          ScrGC.setFont( Ex_Font );   // 説明フォント
          ScrGC.setColor( Ex_Color ); // 説明文字色
          // 説明文字の表示
          ScrGC.drawString( Explain[ MenuNumber ], Ex_X + rightSift, Ex_Y + ( exlabel_H - ex_h ) / 2 + ex_a );     //  説明の書き込み

        }
        else if ( button == 3 )  // 押したとき影で表示
        {
          // 影 ----------------------
          ScrGC.setColor( ShadowColor );  // 影の色
          // ドットペンを使うとき
          ScrGC.translate( -max_pen_W / 2, -Pen.length / 2 );     // ドットのセンターを基準にずらす

          // ペン文字の表示
          if ( Between == 0 )  // キャラクタ間の幅が0のとき
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )
            {

              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 + 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 右

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 - 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 左

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 - 1 ); // 上

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 + 1 ); // 下
                  }
                }
              }
            }
            else
            {
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );    // 影文字の表示
                  }
                }
              }
            }
          }
          else        // 1文字づつ描画
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )
            {
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    int strW = 0;
                    for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                    {
                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 + 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 右

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 - 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 左

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 + 1 ); // 下

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 - 1 ); // 上

                      strW = strW + getFontMetrics(
                        Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                    }
                  }
                }
              }
            }
            else
            {
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    int j = 0;  // 文字幅設定
                    for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                    {
                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + j + i3,
                                       MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );

                      j = j + getFontMetrics(
                        Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                    }
                  }
                }
              }
            }
          }
          // Back to the origin after the shadow pass of the hovered state.
          ScrGC.translate( max_pen_W / 2, Pen.length / 2 );     // 元の状態に戻す

          // Replaced by FrameColor when the outline is on, and set again before the fill pass.
          ScrGC.setColor( Selected_Color );  // 選んだ文字色
          // 以下、フレーム
          ScrGC.translate( -max_pen_W / 2 - 1, -Pen.length / 2 - 1 );     // ドットのセンターを基準に左上へずらす

          // ペン文字の表示
          if ( Between == 0 )  // キャラクタ間の幅が0のとき
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )       // フレーム色を使う場合
            {
              ScrGC.setColor( FrameColor );
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 + 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 右

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 - 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 左

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 - 1 ); // 上

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 + 1 ); // 下
                  }
                }
              }
            }
            ScrGC.setColor( Selected_Color );
            for ( int i2 = 0; i2 < Pen.length; i2++ )
            {
              for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
              {
                if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                {
                  ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                    MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );
                }
              }
            }
          }
          else        // 1文字づつ描画
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )
            {
              ScrGC.setColor( FrameColor );
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    int strW = 0;
                    for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                    {
                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 + 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 右

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 - 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 左

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 + 1 ); // 下

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 - 1 ); // 上

                      strW = strW + getFontMetrics(
                        Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                    }
                  }
                }
              }
            }
            ScrGC.setColor( Selected_Color );
            for ( int i2 = 0; i2 < Pen.length; i2++ )
            {
              for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
              {
                if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                {
                  int j = 0;  // 文字幅設定
                  for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                  {
                    ScrGC.drawChars( Characters[ i ], i4, 1,
                                     MenuPosition_rect[ i ].x + j + i3,
                                     MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );

                    j = j + getFontMetrics(
                      Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                  }
                }
              }
            }
          }
          // 以下、戻す
          ScrGC.translate( max_pen_W / 2 + 1, Pen.length / 2 + 1 );     // 元の状態に戻す

          ScrGC.setColor( ExBG_Color ); // 説明背景色
          // The hovered item shows its explanation in the same rounded box as the pressed state.
          ScrGC.fillRoundRect( Ex_X, Ex_Y,
                               getSize().width - Ex_X * 2 - 1, exlabel_H, ex_a, ex_a );         // 説明の背景

          ScrGC.setColor( ShadowColor );  // 説明背景枠
          ScrGC.drawRoundRect( Ex_X, Ex_Y,
                               getSize().width - Ex_X * 2 - 1, exlabel_H, ex_a, ex_a );         // 説明の枠

          ScrGC.setFont( Ex_Font );      // 説明フォント
          ScrGC.setColor( Ex_Color );    // 説明文字色
          // 説明文字の表示
          ScrGC.drawString( Explain[ MenuNumber ], Ex_X + rightSift, Ex_Y + ( exlabel_H - ex_h ) / 2 + ex_a );     //  説明の書き込み

        }
      }
    }
  }

    /**
     * Draws raised 3D rectangle labels. Unlike the other routines, the frame is painted inside
     * each state branch, so the selected item's label appears only for button values 1, 2 and 3.
     * In those states a second raised bevel, inset by one pixel, doubles the edge. Text stamping
     * and the explanation strip follow the rectangle routine.
     */
    public void threed_squareMenuDraw() {
        ScrGC.setColor(BG_Color);
        // Clears the strip before any label, as in the other routines.
        ScrGC.fillRect(Ex_X, Ex_Y, getSize().width - Ex_X * 2, exlabel_H + 1);
        for (int i = 0; i < Several_menu ; i++) {
            ScrGC.setFont(Select_Font);
            if (i != MenuNumber) {
                if (IsOuterFrame) {
                    ScrGC.setColor(OuterFrameColor);
                    // Unselected labels get the outer ring, then the frame, then a single raised
                    // bevel.
                    ScrGC.fillRect(Label_rect[i].x - 1, Label_rect[i].y - 1, getSize().width - 2 * Me_X + 2, Label_rect[i].height + 2);
                }
                ScrGC.setColor(LabelFrame_Color);
                ScrGC.fillRect(Label_rect[i].x, Label_rect[i].y, getSize().width - 2 * Me_X, Label_rect[i].height);
                ScrGC.setColor(Label_Color);
                // fill3DRect with true draws a raised bevel, deriving lighter and darker edge
                // shades from Label_Color, the current color.
                ScrGC.fill3DRect(Label_rect[i].x + LFS, Label_rect[i].y + LFS, getSize().width - 2 * Me_X - LFS * 2, Label_rect[i].height - LFS * 2, true);
                // Centres the pen pattern on the text position; undone after the text.
                ScrGC.translate(-max_pen_W / 2, -Pen.length / 2);
                if (Between == 0) {
                    if (fgframe.equalsIgnoreCase("on")) {
                        ScrGC.setColor(FrameColor);
                        for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                            for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                    ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                    ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                    ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y - 1);
                                    ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y + 1);
                                }
                            }
                        }
                    }
                    ScrGC.setColor(FG_Color);
                    for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                        for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                            if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                            }
                        }
                    }
                } //not letter space
                else {
                    if (fgframe.equalsIgnoreCase("on")) {
                        ScrGC.setColor(FrameColor);
                        for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                            for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                    // The for header keeps w, the running x offset, local to each
                                    // stamp, so every pen cell restarts at the first character.
                                    for (int f = 0, w = 0; f < Menu[i].length(); f++) {
                                        ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                        ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                        ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y + 1);
                                        ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y - 1);
                                        // Step of char width plus Between, as used in init to
                                        // align the text.
                                        w += getFontMetrics(Select_Font).charWidth(Characters[i][f]) + Between;
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.setColor(FG_Color);
                    for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                        for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                            if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                for (int f = 0, w = 0; f < Menu[i].length(); f++) {
                                    ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                    w += getFontMetrics(Select_Font).charWidth(Characters[i][f]) + Between;
                                }
                            }
                        }
                    }
                }
                // Restores the origin before the next label.
                ScrGC.translate(max_pen_W / 2, Pen.length / 2);
            }
            else if (i == MenuNumber) {
                // UP after a release: the label is redrawn with a double bevel and the text in
                // FG_Color, with no explanation strip.
                if (button == 1) {
                    if (IsOuterFrame) {
                        ScrGC.setColor(OuterFrameColor);
                        ScrGC.fillRect(Label_rect[i].x - 1, Label_rect[i].y - 1, getSize().width - 2 * Me_X + 2, Label_rect[i].height + 2);
                    }
                    ScrGC.setColor(LabelFrame_Color);
                    ScrGC.fillRect(Label_rect[i].x, Label_rect[i].y, getSize().width - 2 * Me_X, Label_rect[i].height);
                    ScrGC.setColor(Label_Color);
                    ScrGC.fill3DRect(Label_rect[i].x + LFS, Label_rect[i].y + LFS, getSize().width - 2 * Me_X - LFS * 2, Label_rect[i].height - LFS * 2, true);
                    // Second raised bevel, one pixel inside the first and two pixels smaller in
                    // each dimension, which gives a double edge.
                    ScrGC.fill3DRect(Label_rect[i].x + LFS + 1, Label_rect[i].y + LFS + 1, getSize().width - 2 * Me_X - LFS * 2 - 2, Label_rect[i].height - LFS * 2 - 2, true);
                    ScrGC.translate(-max_pen_W / 2, -Pen.length / 2);
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                                for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                    if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y - 1);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y + 1);
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(FG_Color);
                        for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                            for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                    ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                }
                            }
                        }
                    } else {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                                for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                    if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                        for (int f = 0, w = 0; f < Menu[i].length(); f++) {
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y + 1);
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y - 1);
                                            w += getFontMetrics(Select_Font).charWidth(Characters[i][f]) + Between;
                                        }
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(FG_Color);
                        for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                            for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                    for (int f = 0, w = 0; f < Menu[i].length(); f++) {
                                        ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                        w += getFontMetrics(Select_Font).charWidth(Characters[i][f]) + Between;
                                    }
                                }
                            }
                        }
                    }
                    // Restores the origin after the released text.
                    ScrGC.translate(max_pen_W / 2, Pen.length / 2);
                }

                /////「丸み選択」
                else if (button == 2) {
                    // DOWN: the same double-bevel label as UP, followed by a shadow copy and the
                    // pressed text offset by (+1, +1).
                    if (IsOuterFrame) {
                        ScrGC.setColor(OuterFrameColor);
                        ScrGC.fillRect(Label_rect[i].x - 1, Label_rect[i].y - 1, getSize().width - 2 * Me_X + 2, Label_rect[i].height + 2);
                    }
                    ScrGC.setColor(LabelFrame_Color);
                    ScrGC.fillRect(Label_rect[i].x, Label_rect[i].y, getSize().width - 2 * Me_X, Label_rect[i].height);
                    ScrGC.setColor(Label_Color);
                    ScrGC.fill3DRect(Label_rect[i].x + LFS, Label_rect[i].y + LFS, getSize().width - 2 * Me_X - LFS * 2, Label_rect[i].height - LFS * 2, true);
                    ScrGC.fill3DRect(Label_rect[i].x + LFS + 1, Label_rect[i].y + LFS + 1, getSize().width - 2 * Me_X - LFS * 2 - 2, Label_rect[i].height - LFS * 2 - 2, true);

                    // Shadow pass colour; with fgframe on, the outline stamps of this pass also
                    // use it.
                    ScrGC.setColor(ShadowColor);
                    ScrGC.translate(-max_pen_W / 2, -Pen.length / 2);
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                                for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                    if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y - 1);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y + 1);
                                    }
                                }
                            }
                        }
                        else {
                            for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                                for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                    if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                    }
                                }
                            }
                        }
                    }
                    else { //文字間を指定してある場合
                        if (fgframe.equalsIgnoreCase("on")) {
                            for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                                for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                    if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                        for (int f = 0, w = 0; f < Menu[i].length(); f++) {
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y + 1);
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y - 1);
                                            w += getFontMetrics(Select_Font).charWidth(Characters[i][f]) + Between;
                                        }
                                    }
                                }
                            }
                        }
                        else {
                            for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                                for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                    if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                        for (int f = 0, w = 0; f < Menu[i].length(); f++) {
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                            w += getFontMetrics(Select_Font).charWidth(Characters[i][f]) + Between;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Back to the origin after the shadow.
                    ScrGC.translate(max_pen_W / 2, Pen.length / 2);
                    // These two calls leave a net (+1, +1) shift, because -max_pen_W/2 + 1 and
                    // max_pen_W/2 add up to 1 for any width.
                    ScrGC.translate(-max_pen_W / 2 + 1, -Pen.length / 2 + 1);

                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                                for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                    if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y - 1);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y + 1);
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(Selected_Color);
                        for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                            for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                    ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                }
                            }
                        }
                    }
                    else {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                                for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                    if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                        for (int f = 0, w = 0; f < Menu[i].length(); f++) {
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y + 1);
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y - 1);
                                            w += getFontMetrics(Select_Font).charWidth(Characters[i][f]) + Between;
                                        }
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(Selected_Color);
                        for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                            for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                    for (int f = 0, w = 0; f < Menu[i].length(); f++) {
                                        ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                        w += getFontMetrics(Select_Font).charWidth(Characters[i][f]) + Between;
                                    }
                                }
                            }
                        }
                    }

                    // Cancels the (+1, +1) shift together with the centring.
                    ScrGC.translate(max_pen_W / 2 - 1, Pen.length / 2 - 1);

                    ScrGC.setColor(ExBG_Color);
                    // One pixel narrower than the cleared strip, so the outline drawn next ends on
                    // the last cleared column.
                    ScrGC.fillRect(Ex_X, Ex_Y, getSize().width - Ex_X * 2 - 1, exlabel_H);
                    ScrGC.setColor(ShadowColor);
                    ScrGC.drawRect(Ex_X, Ex_Y, getSize().width - Ex_X * 2 - 1, exlabel_H);
                    ScrGC.setFont(Ex_Font);
                    ScrGC.setColor(Ex_Color);
                    // Explanation of the pressed item, indented by rightSift and centred by the
                    // ex_h and ex_a metrics.
                    ScrGC.drawString(Explain[MenuNumber], Ex_X + rightSift, Ex_Y + (exlabel_H - ex_h) / 2 + ex_a);
                }
                //角ばり
                else if (button == 3) {
                    // ENTER, hovered: double-bevel label, shadow at the normal position, then the
                    // text raised by (-1, -1).
                    if (IsOuterFrame) {
                        ScrGC.setColor(OuterFrameColor);
                        ScrGC.fillRect(Label_rect[i].x - 1, Label_rect[i].y - 1, getSize().width - 2 * Me_X + 2, Label_rect[i].height + 2);
                    }
                    ScrGC.setColor(LabelFrame_Color);
                    ScrGC.fillRect(Label_rect[i].x, Label_rect[i].y, getSize().width - 2 * Me_X, Label_rect[i].height);
                    ScrGC.setColor(Label_Color);
                    ScrGC.fill3DRect(Label_rect[i].x + LFS, Label_rect[i].y + LFS, getSize().width - 2 * Me_X - LFS * 2, Label_rect[i].height - LFS * 2, true);
                    ScrGC.fill3DRect(Label_rect[i].x + LFS + 1, Label_rect[i].y + LFS + 1, getSize().width - 2 * Me_X - LFS * 2 - 2, Label_rect[i].height - LFS * 2 - 2, true);

                    ScrGC.setColor(ShadowColor);
                    ScrGC.translate(-max_pen_W / 2, -Pen.length / 2);
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                                for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                    if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y - 1);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y + 1);
                                    }
                                }
                            }
                        }
                        else {
                            for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                                for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                    if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                    }
                                }
                            }
                        }
                    }
                    else { //if letter space is set
                        if (fgframe.equalsIgnoreCase("on")) {
                            for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                                for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                    if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                        for (int f = 0, w = 0; f < Menu[i].length(); f++) {
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y + 1);
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y - 1);
                                            w += getFontMetrics(Select_Font).charWidth(Characters[i][f]) + Between;
                                        }
                                    }
                                }
                            }
                        }
                        else {
                            for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                                for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                    if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                        for (int f = 0, w = 0; f < Menu[i].length(); f++) {
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                            w += getFontMetrics(Select_Font).charWidth(Characters[i][f]) + Between;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.translate(max_pen_W / 2, Pen.length / 2);
                    // Overridden by FrameColor when the outline is on; restored before the fill
                    // pass.
                    ScrGC.setColor(Selected_Color);
                    // A net (-1, -1) shift for the raised text, undone by the matching +1 in the
                    // restore.
                    ScrGC.translate(-max_pen_W / 2 - 1, -Pen.length / 2 - 1);

                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                                for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                    if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y - 1);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y + 1);
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(Selected_Color);
                        for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                            for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                    ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                }
                            }
                        }
                    }
                    else {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                                for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                    if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                        for (int f = 0, w = 0; f < Menu[i].length(); f++) {
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y + 1);
                                            ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y - 1);
                                            w += getFontMetrics(Select_Font).charWidth(Characters[i][f]) + Between;
                                        }
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(Selected_Color);
                        for (int modi_y = 0; modi_y < Pen.length ; modi_y++) {
                            for (int modi_x = 0; modi_x < Pen[modi_y].length() ; modi_x++) {
                                if (Pen[modi_y].substring(modi_x, modi_x + 1).equalsIgnoreCase("*")) {
                                    for (int f = 0, w = 0; f < Menu[i].length(); f++) {
                                        ScrGC.drawChars(Characters[i], f, 1, MenuPosition_rect[i].x + w + modi_x, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + modi_y);
                                        w += getFontMetrics(Select_Font).charWidth(Characters[i][f]) + Between;
                                    }
                                }
                            }
                        }
                    }
                    // Restores the origin after the raised text.
                    ScrGC.translate(max_pen_W / 2 + 1, Pen.length / 2 + 1);

                    ScrGC.setColor(ExBG_Color);
                    // The hovered item shows the same explanation box as the pressed state.
                    ScrGC.fillRect(Ex_X, Ex_Y, getSize().width - Ex_X * 2 - 1, exlabel_H);
                    ScrGC.setColor(ShadowColor);
                    ScrGC.drawRect(Ex_X, Ex_Y, getSize().width - Ex_X * 2 - 1, exlabel_H);
                    ScrGC.setFont(Ex_Font);
                    ScrGC.setColor(Ex_Color);
                    // Explain is read through MenuNumber, which equals i in this branch.
                    ScrGC.drawString(Explain[MenuNumber], Ex_X + rightSift, Ex_Y + (exlabel_H - ex_h) / 2 + ex_a);

                }
            }
        }
    }

    /*
     * Paints each label frame and its text (whole string or character by
     * character, stamped with the pen pattern) and, for the selected item,
     * the explanation area.
     */
    public void threed_square_falseMenuDraw() {
        // Clears the strip, exlabel_H + 1 rows tall, before any label is drawn.
        ScrGC.setColor(BG_Color);
        ScrGC.fillRect(Ex_X, Ex_Y, getSize().width - Ex_X * 2, 1 + exlabel_H);
        for (int i = 0; i < Several_menu; i++) {
            ScrGC.setFont(Select_Font);
            if (IsOuterFrame == true) {
                ScrGC.setColor(OuterFrameColor);
                // Outer ring one pixel larger on each side, drawn for every label whatever its
                // state.
                ScrGC.fillRect(Label_rect[i].x - 1, Label_rect[i].y - 1, getSize().width - 2 * Me_X + 2, Label_rect[i].height + 2);
            }
            ScrGC.setColor(LabelFrame_Color);
            ScrGC.fillRect(Label_rect[i].x, Label_rect[i].y, getSize().width - 2 * Me_X, Label_rect[i].height);
            ScrGC.setColor(Label_Color);
            // false gives a sunken bevel, with the darker shade on the top and left edges. Unlike
            // threed_squareMenuDraw, the frame is drawn once for every label before the state
            // check, and there is no second bevel.
            ScrGC.fill3DRect(Label_rect[i].x + LFS, Label_rect[i].y + LFS, getSize().width - 2 * Me_X - LFS * 2, Label_rect[i].height - LFS * 2, false);
            // Unselected labels: pen-stamped text in FG_Color, with the optional outline.
            if (i != MenuNumber) {
                // Centring shift for the pen pattern; undone after the text.
                ScrGC.translate(-max_pen_W / 2, -Pen.length / 2);
                if (Between == 0) {
                    if (fgframe.equalsIgnoreCase("on")) {
                        ScrGC.setColor(FrameColor);
                        for (int k = 0; k < Pen.length; k++) {
                            for (int l = 0; l < Pen[k].length(); l++) {
                                if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                    ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                    ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                    ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k - 1);
                                    ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k + 1);
                                }
                            }
                        }
                    }
                    ScrGC.setColor(FG_Color);
                    for (int k = 0; k < Pen.length; k++) {
                        for (int l = 0; l < Pen[k].length(); l++) {
                            if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                            }
                        }
                    }
                } else {
                    if (fgframe.equalsIgnoreCase("on")) {
                        ScrGC.setColor(FrameColor);
                        for (int k = 0; k < Pen.length; k++) {
                            for (int l = 0; l < Pen[k].length(); l++) {
                                if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                    // z is the running x offset of the current char, restarted for
                                    // each stamp.
                                    int z = 0;
                                    for (int j = 0; j < Menu[i].length(); j++) {
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k + 1);
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k - 1);
                                        // Step of char width plus Between, matching the width init
                                        // used for alignment.
                                        z = z + getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between;
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.setColor(FG_Color);
                    for (int k = 0; k < Pen.length; k++) {
                        for (int l = 0; l < Pen[k].length(); l++) {
                            if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                int z = 0;
                                for (int j = 0; j < Menu[i].length(); j++) {
                                    ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                    z = z + getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between;
                                }
                            }
                        }
                    }
                }
                // Restores the origin before the next label.
                ScrGC.translate(max_pen_W / 2, Pen.length / 2);
            } else if (i == MenuNumber) {
                // UP after a release: the same text drawing as an unselected label, with no
                // explanation strip.
                if (button == 1) {
                    ScrGC.translate(-max_pen_W / 2, -Pen.length / 2);
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int k = 0; k < Pen.length; k++) {
                                for (int l = 0; l < Pen[k].length(); l++) {
                                    if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k - 1);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k + 1);
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(FG_Color);
                        for (int k = 0; k < Pen.length; k++) {
                            for (int l = 0; l < Pen[k].length(); l++) {
                                if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                    ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                }
                            }
                        }
                    } else {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int k = 0; k < Pen.length; k++) {
                                for (int l = 0; l < Pen[k].length(); l++) {
                                    if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                        int z = 0;
                                        for (int j = 0; j < Menu[i].length(); j++) {
                                            ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                            ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                            ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k + 1);
                                            ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k - 1);
                                            z = z + getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between;
                                        }
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(FG_Color);
                        for (int k = 0; k < Pen.length; k++) {
                            for (int l = 0; l < Pen[k].length(); l++) {
                                if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                    int z = 0;
                                    for (int j = 0; j < Menu[i].length(); j++) {
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        z = z + getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between;
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.translate(max_pen_W / 2, Pen.length / 2);
                } else if (button == 2) {
                    // DOWN: shadow copy in ShadowColor at the normal position, then the pressed
                    // text shifted by (+1, +1).
                    ScrGC.setColor(ShadowColor);
                    ScrGC.translate(-max_pen_W / 2, -Pen.length / 2);
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            for (int k = 0; k < Pen.length; k++) {
                                for (int l = 0; l < Pen[k].length(); l++) {
                                    if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k - 1);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k + 1);
                                    }
                                }
                            }
                        } else {
                            for (int k = 0; k < Pen.length; k++) {
                                for (int l = 0; l < Pen[k].length(); l++) {
                                    if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                    }
                                }
                            }
                        }
                    } else if (fgframe.equalsIgnoreCase("on")) {
                        for (int k = 0; k < Pen.length; k++) {
                            for (int l = 0; l < Pen[k].length(); l++) {
                                if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                    int z = 0;
                                    for (int j = 0; j < Menu[i].length(); j++) {
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k + 1);
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k - 1);
                                        z = z + getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between;
                                    }
                                }
                            }
                        }
                    } else {
                        for (int k = 0; k < Pen.length; k++) {
                            for (int l = 0; l < Pen[k].length(); l++) {
                                if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                    int z = 0;
                                    for (int j = 0; j < Menu[i].length(); j++) {
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        z = z + getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between;
                                    }
                                }
                            }
                        }
                    }
                    // Back to the origin after the shadow pass.
                    ScrGC.translate(max_pen_W / 2, Pen.length / 2);
                    // A net (+1, +1) shift for the pressed text.
                    ScrGC.translate(-max_pen_W / 2 + 1, -Pen.length / 2 + 1);
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int k = 0; k < Pen.length; k++) {
                                for (int l = 0; l < Pen[k].length(); l++) {
                                    if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k - 1);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k + 1);
                                    }
                                }
                            }
                        }
                        // Pressed text in Selected_Color over the outline.
                        ScrGC.setColor(Selected_Color);
                        for (int k = 0; k < Pen.length; k++) {
                            for (int l = 0; l < Pen[k].length(); l++) {
                                if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                    ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                }
                            }
                        }
                    } else {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int k = 0; k < Pen.length; k++) {
                                for (int l = 0; l < Pen[k].length(); l++) {
                                    if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                        int z = 0;
                                        for (int j = 0; j < Menu[i].length(); j++) {
                                            ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                            ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                            ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k + 1);
                                            ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k - 1);
                                            z = z + getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between;
                                        }
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(Selected_Color);
                        for (int k = 0; k < Pen.length; k++) {
                            for (int l = 0; l < Pen[k].length(); l++) {
                                if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                    int z = 0;
                                    for (int j = 0; j < Menu[i].length(); j++) {
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        z = z + getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between;
                                    }
                                }
                            }
                        }
                    }
                    // Cancels the (+1, +1) shift and the centring.
                    ScrGC.translate(max_pen_W / 2 - 1, Pen.length / 2 - 1);
                    ScrGC.setColor(ExBG_Color);
                    // One pixel narrower than the cleared strip, because drawRect spans width + 1
                    // columns.
                    ScrGC.fillRect(Ex_X, Ex_Y, getSize().width - Ex_X * 2 - 1, exlabel_H);
                    ScrGC.setColor(ShadowColor);
                    ScrGC.drawRect(Ex_X, Ex_Y, getSize().width - Ex_X * 2 - 1, exlabel_H);
                    ScrGC.setFont(Ex_Font);
                    ScrGC.setColor(Ex_Color);
                    // Explanation of the pressed item, indented by rightSift.
                    ScrGC.drawString(Explain[MenuNumber], Ex_X + rightSift, Ex_Y + (exlabel_H - ex_h) / 2 + ex_a);
                } else if (button == 3) {
                    // ENTER, hovered: shadow at the normal position, then the text raised by (-1,
                    // -1).
                    ScrGC.setColor(ShadowColor);
                    ScrGC.translate(-max_pen_W / 2, -Pen.length / 2);
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            for (int k = 0; k < Pen.length; k++) {
                                for (int l = 0; l < Pen[k].length(); l++) {
                                    if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k - 1);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k + 1);
                                    }
                                }
                            }
                        } else {
                            for (int k = 0; k < Pen.length; k++) {
                                for (int l = 0; l < Pen[k].length(); l++) {
                                    if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                    }
                                }
                            }
                        }
                    } else if (fgframe.equalsIgnoreCase("on")) {
                        for (int k = 0; k < Pen.length; k++) {
                            for (int l = 0; l < Pen[k].length(); l++) {
                                if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                    int z = 0;
                                    for (int j = 0; j < Menu[i].length(); j++) {
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k + 1);
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k - 1);
                                        z = z + getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between;
                                    }
                                }
                            }
                        }
                    } else {
                        for (int k = 0; k < Pen.length; k++) {
                            for (int l = 0; l < Pen[k].length(); l++) {
                                if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                    int z = 0;
                                    for (int j = 0; j < Menu[i].length(); j++) {
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        z = z + getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between;
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.translate(max_pen_W / 2, Pen.length / 2);
                    ScrGC.setColor(Selected_Color);
                    // A net (-1, -1) shift for the raised text; Selected_Color is replaced by
                    // FrameColor while the outline draws.
                    ScrGC.translate(-max_pen_W / 2 - 1, -Pen.length / 2 - 1);
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int k = 0; k < Pen.length; k++) {
                                for (int l = 0; l < Pen[k].length(); l++) {
                                    if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k - 1);
                                        ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k + 1);
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(Selected_Color);
                        for (int k = 0; k < Pen.length; k++) {
                            for (int l = 0; l < Pen[k].length(); l++) {
                                if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                    ScrGC.drawString(Menu[i], MenuPosition_rect[i].x + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                }
                            }
                        }
                    } else {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int k = 0; k < Pen.length; k++) {
                                for (int l = 0; l < Pen[k].length(); l++) {
                                    if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                        int z = 0;
                                        for (int j = 0; j < Menu[i].length(); j++) {
                                            ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l + 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                            ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l - 1, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                            ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k + 1);
                                            ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k - 1);
                                            z = z + getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between;
                                        }
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(Selected_Color);
                        for (int k = 0; k < Pen.length; k++) {
                            for (int l = 0; l < Pen[k].length(); l++) {
                                if (Pen[k].substring(l, l + 1).equalsIgnoreCase("*")) {
                                    int z = 0;
                                    for (int j = 0; j < Menu[i].length(); j++) {
                                        ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + z + l, MenuPosition_rect[i].y + (label_H - h) / 2 + a + LFS + k);
                                        z = z + getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between;
                                    }
                                }
                            }
                        }
                    }
                    // Restores the origin after the raised text.
                    ScrGC.translate(max_pen_W / 2 + 1, Pen.length / 2 + 1);
                    ScrGC.setColor(ExBG_Color);
                    ScrGC.fillRect(Ex_X, Ex_Y, getSize().width - Ex_X * 2 - 1, exlabel_H);
                    ScrGC.setColor(ShadowColor);
                    ScrGC.drawRect(Ex_X, Ex_Y, getSize().width - Ex_X * 2 - 1, exlabel_H);
                    ScrGC.setFont(Ex_Font);
                    ScrGC.setColor(Ex_Color);
                    // The hovered item shows its explanation in the same strip as the pressed
                    // state.
                    ScrGC.drawString(Explain[MenuNumber], Ex_X + rightSift, Ex_Y + (exlabel_H - ex_h) / 2 + ex_a);
                }
            }
        }
    }

	/**
	 * Draws pill-shaped labels: a circle as tall as the label at each end, joined by a rectangle
	 * between their centres. Text placement, pen stamping, the UP, DOWN and ENTER states and the
	 * explanation box follow the other routines; the explanation box here is a rounded rectangle
	 * with arc ex_a.
	 */
	public void roundMenuDraw(){
		
		ScrGC.setColor(BG_Color);
		// Clears the explanation strip, exlabel_H + 1 rows tall, before the labels.
		ScrGC.fillRect(Ex_X, Ex_Y, getSize().width-(Ex_X*2), exlabel_H+1);
		
		for(int i=0; i<Several_menu ;i++){
			
			ScrGC.setFont(Select_Font); //項目に使うフォント
			
			if(IsOuterFrame){
				ScrGC.setColor(OuterFrameColor);
				// Outer ring for the left end: a circle two pixels wider than the label height,
				// starting one pixel up and left.
				ScrGC.fillOval(Label_rect[i].x-1, Label_rect[i].y-1, Label_rect[i].height+2, Label_rect[i].height+2);
				// The right-end ring mirrors the left one: its x is the applet width minus the
				// label x minus the height, minus one.
				ScrGC.fillOval(getSize().width-(Label_rect[i].x)-(Label_rect[i].height)-1, Label_rect[i].y-1,Label_rect[i].height+2, Label_rect[i].height+2);
				// Bridge for the ring, running from the left centre to the right centre and
				// extended one pixel at each end and edge.
				ScrGC.fillRect(Label_rect[i].x+(Label_rect[i].height/2)-1, Label_rect[i].y-1,getSize().width-((Label_rect[i].x+(Label_rect[i].height/2))*2)+2,Label_rect[i].height+2);
			}
			
			ScrGC.setColor(LabelFrame_Color); //ラベルの枠色
			// Left end of the frame. With width 200, x 10 and height 23 this circle covers 10 to
			// 33.
			ScrGC.fillOval(Label_rect[i].x,Label_rect[i].y, Label_rect[i].height, Label_rect[i].height);
			// Right end of the frame: 200 - 10 - 23 = 167, so the circle covers 167 to 190, the
			// mirror of the left end.
			ScrGC.fillOval(getSize().width-(Label_rect[i].x)-(Label_rect[i].height),Label_rect[i].y, Label_rect[i].height, Label_rect[i].height);
			// Bridge from 10 + 23/2 = 21 with width 200 - 2*(10 + 11) = 158, ending at 179, past
			// the right circle's centre, so there is no gap.
			ScrGC.fillRect(Label_rect[i].x+(Label_rect[i].height/2),Label_rect[i].y,getSize().width-((Label_rect[i].x+(Label_rect[i].height/2))*2),Label_rect[i].height);
			
			ScrGC.setColor(Label_Color); //下地の色
			// Left end of the inner fill, with diameter height - 2*LFS. For height 23 and LFS 1 it
			// is 21, covering 11 to 32.
			ScrGC.fillOval(Label_rect[i].x+LFS, Label_rect[i].y+LFS, Label_rect[i].height-LFS*2, Label_rect[i].height-LFS*2);
			// Right end of the inner fill: 200 - 10 - 21 - 1 = 168, so the circle covers 168 to
			// 189, one pixel inside the frame.
			ScrGC.fillOval(getSize().width-(Label_rect[i].x)-((Label_rect[i].height-LFS*2))-LFS,Label_rect[i].y+LFS, Label_rect[i].height-LFS*2, Label_rect[i].height-LFS*2);
			// Inner bridge starting at 10 + 21/2 + 1 = 21, with width 200 - 2*(10 + 10) - 2 = 158,
			// spanning the same range as the frame bridge but LFS shorter at the top and bottom.
			ScrGC.fillRect(Label_rect[i].x+((Label_rect[i].height-LFS*2)/2)+LFS,Label_rect[i].y+LFS,getSize().width-((Label_rect[i].x+((Label_rect[i].height-LFS*2)/2))*2)-(LFS*2),Label_rect[i].height-LFS*2);
			
			
			if(i!=MenuNumber){
				// Centres the pen pattern on the text; undone after the text.
				ScrGC.translate(-max_pen_W/2, -Pen.length/2);
				
				
				if(Between == 0){
					
					if(  fgframe.equalsIgnoreCase("on") ){
						
						ScrGC.setColor(FrameColor);	
						
						for(int s=0; s < Pen.length ; s++){  //ペンの上下
							for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
								
								if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
									
									ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t+1, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s);
									ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t-1, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s);
									ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s-1);
									ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s+1);
									
								}
							}
						}
						
					}
					
					
					ScrGC.setColor(FG_Color);
					
					for(int s=0; s < Pen.length ; s++){  //ペンの上下
						for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
							
							if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
								
								//表示させる
								ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
							}
						}
						
					}
					
					
				}else{
					
					if(  fgframe.equalsIgnoreCase("on") ){
						ScrGC.setColor(FrameColor);					
						for(int s=0; s < Pen.length ; s++){  //ペンの上下
							for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
								
								if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
									
									// d is a local that hides the d field, the font descent. Here
									// it is the running x offset of the current char.
									int d=0;
									for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
										
										
										//表示させる
										ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t+1, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
										ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t-1, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
										ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s+1);
										ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s-1);
										
										
										// Step of char width plus Between, as in init's
										// measurement.
										d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
										
										
									}
									
								}
							}
						}
						
					}
					
					ScrGC.setColor(FG_Color);
					for(int s=0; s < Pen.length ; s++){  //ペンの上下
						for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
							
							
							if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
								
								int d=0;
								for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
									
									
									//表示させる
									ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
									
									
									d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
									
									
								}
								
							}
							
						}
						
						
					}
					
					
					
					
				}
				
				// Restores the origin before the next label.
				ScrGC.translate(max_pen_W/2, Pen.length/2);
				
			
			}else if(i==MenuNumber){
				
				
				
				// UP after a release: drawn like an unselected label, with no explanation.
				if(button==1){
					
					ScrGC.translate(-max_pen_W/2, -Pen.length/2);
					
					
					if(Between == 0){
						
						if(  fgframe.equalsIgnoreCase("on") ){
							ScrGC.setColor(FrameColor);	
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t+1, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t-1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s-1);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s+1);
										
									}
								}
							}
							
						}		
						
						ScrGC.setColor(FG_Color);
						
						for(int s=0; s < Pen.length ; s++){  //ペンの上下
							for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
								
								if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
									
									//表示させる
									ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
								}
							}
							
						}
						
						
					}else{
						
						if(  fgframe.equalsIgnoreCase("on") ){
							ScrGC.setColor(FrameColor);		
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										int d=0;
										for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
											
											
											//表示させる
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t+1, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t-1, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s+1);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s-1);
											
											
											d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
											
											
										}
										
										
									}
								}
							}
							
						}			
						
						ScrGC.setColor(FG_Color);
						for(int s=0; s < Pen.length ; s++){  //ペンの上下
							for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
								
								
								if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
									
									int d=0;
									for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
										
										
										//表示させる
										ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
										
										
										d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
										
										
									}
									
								}
								
							}
							
						}
						
					}
					
					 ScrGC.translate(max_pen_W/2, Pen.length/2);
					
				}else if(button==2){
					
					// DOWN: shadow copy in ShadowColor first, with its outline stamps in the same
					// color when fgframe is on.
					ScrGC.setColor(ShadowColor);
					
					ScrGC.translate(-max_pen_W/2, -Pen.length/2);
					
					
					if(Between == 0){
						
						if(  fgframe.equalsIgnoreCase("on") ){
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t+1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t-1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s-1);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s+1);
										
									}
									
								}
								
							}
							
						}else{
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										//表示させる
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
										
									}
									
								}
								
							}
							
						}
						
					}else{
						
						if(  fgframe.equalsIgnoreCase("on") ){
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										int d=0;
										for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
											
											
											//表示させる
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t+1, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t-1, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s+1);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s-1);
											
											
											d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
											
											
										}
										
									}
									
								}
								
							}
						}else{
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										int d=0;
										for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
											
											
											//表示させる
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											
											
											d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
											
											
										}
										
									}
									
								}
								
							}
							
						}
						
					}
					
					
					// Back to the origin after the shadow.
					ScrGC.translate(max_pen_W/2, Pen.length/2);
					
					
					
					// A net (+1, +1) shift for the pressed text.
					ScrGC.translate(-max_pen_W/2+1, -Pen.length/2+1);
					
					if(Between == 0){
						
						if(  fgframe.equalsIgnoreCase("on") ){
							ScrGC.setColor(FrameColor);	
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t+1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t-1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s-1);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s+1);
										
									}
								}
							}
							
						}		
						
						// Pressed text in Selected_Color over the outline.
						ScrGC.setColor(Selected_Color);
						
						for(int s=0; s < Pen.length ; s++){  //ペンの上下
							for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
								
								if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
									
									//表示させる
									ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
								}
							}
							
						}
						
						
					}else{
						
						if(  fgframe.equalsIgnoreCase("on") ){
							ScrGC.setColor(FrameColor);		
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										int d=0;
										for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
											
											
											//表示させる
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t+1, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t-1, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s+1);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s-1);
											
											
											d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
											
											
										}
										
										
									}
								}
							}
							
						}			
						ScrGC.setColor(Selected_Color);
						for(int s=0; s < Pen.length ; s++){  //ペンの上下
							for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
								
								
								if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
									
									int d=0;
									for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
										
										
										//表示させる
										ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
										
										
										d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
										
										
									}
									
								}
								
							}
							
						}
						
					}
					
					// Cancels the (+1, +1) shift and the centring together.
					ScrGC.translate(max_pen_W/2-1, Pen.length/2-1);
					
					
					ScrGC.setColor(ExBG_Color);
					// Rounded explanation box, one pixel narrower than the cleared strip so the
					// outline stays within it.
					ScrGC.fillRoundRect(Ex_X, Ex_Y, getSize().width-(Ex_X*2)-1, exlabel_H, ex_a, ex_a);
					ScrGC.setColor(ShadowColor);
					ScrGC.drawRoundRect(Ex_X, Ex_Y, getSize().width-(Ex_X*2)-1, exlabel_H, ex_a, ex_a);
					ScrGC.setFont(Ex_Font); //説明文のフォント
					ScrGC.setColor(Ex_Color);
					// Explanation of the pressed item, indented by rightSift and centred with ex_h
					// and ex_a.
					ScrGC.drawString(Explain[MenuNumber], Ex_X+rightSift, Ex_Y+((exlabel_H - ex_h)/2)+ex_a);
					
				}else if(button==3){
					
					// ENTER, hovered: shadow at the normal position, then the text raised by (-1,
					// -1).
					ScrGC.setColor(ShadowColor);
					
					ScrGC.translate(-max_pen_W/2, -Pen.length/2);
					
					
					if(Between == 0){
						
						if(  fgframe.equalsIgnoreCase("on") ){
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t+1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t-1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s-1);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s+1);
										
									}
									
								}
								
							}
							
						}else{
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										//表示させる
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
										
									}
									
								}
								
							}
							
						}
						
					}else{
						
						if(  fgframe.equalsIgnoreCase("on") ){
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										int d=0;
										for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
											
											
											//表示させる
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t+1, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t-1, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s+1);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s-1);
											
											
											d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
											
											
										}
										
									}
									
								}
								
							}
						}else{
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										int d=0;
										for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
											
											
											//表示させる
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											
											
											d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
											
											
										}
										
									}
									
								}
								
							}
							
						}
						
					}
					
					
					 ScrGC.translate(max_pen_W/2, Pen.length/2);
					
					
					ScrGC.setColor(Selected_Color);
					
					// A net (-1, -1) shift for the raised text.
					ScrGC.translate(-max_pen_W/2-1, -Pen.length/2-1);
					
					
					if(Between == 0){
						
						if(  fgframe.equalsIgnoreCase("on") ){
							ScrGC.setColor(FrameColor);	
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t+1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t-1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s-1);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s+1);
										
									}
								}
							}
							
						}		
						
						// Raised text in Selected_Color.
						ScrGC.setColor(Selected_Color);
						
						for(int s=0; s < Pen.length ; s++){  //ペンの上下
							for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
								
								if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
									
									//表示させる
									ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
								}
							}
							
						}
						
						
					}else{
						
						if(  fgframe.equalsIgnoreCase("on") ){
							ScrGC.setColor(FrameColor);		
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										int d=0;
										for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
											
											
											//表示させる
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t+1, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t-1, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s+1);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s-1);
											
											
											d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
											
											
										}
										
										
									}
								}
							}
							
						}			
						ScrGC.setColor(Selected_Color);
						for(int s=0; s < Pen.length ; s++){  //ペンの上下
							for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
								
								
								if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
									
									int d=0;
									for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
										
										
										//表示させる
										ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
										
										
										d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
										
										
									}
									
								}
								
							}
							
						}
						
					}
					
					 // Restores the origin after the raised text.
					 ScrGC.translate(max_pen_W/2+1, Pen.length/2+1);
					
					ScrGC.setColor(ExBG_Color);
					// The hovered item shows its explanation in the same rounded box as the
					// pressed state.
					ScrGC.fillRoundRect(Ex_X, Ex_Y, getSize().width-(Ex_X*2)-1, exlabel_H, ex_a, ex_a);
					ScrGC.setColor(ShadowColor);
					ScrGC.drawRoundRect(Ex_X, Ex_Y, getSize().width-(Ex_X*2)-1, exlabel_H, ex_a, ex_a);
					ScrGC.setFont(Ex_Font);
					ScrGC.setColor(Ex_Color);
					ScrGC.drawString(Explain[MenuNumber], Ex_X+rightSift, Ex_Y+((exlabel_H - ex_h)/2)+ex_a);
					
				}
				
			}
		}
		
	}

	/**
	 * Detaches the applet from its own mouse events, undoing the two registrations made in start.
	 */
	@Override
	public void destroy(){
		removeMouseListener(this);
		removeMouseMotionListener(this);
	}
}
