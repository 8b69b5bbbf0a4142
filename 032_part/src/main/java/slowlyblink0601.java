/*
 * Fades one or more text messages in from the background color to a text color, holds them, fades
 * them out, and pauses, repeating a set number of times before moving to the next message. init
 * reads every applet parameter, printing a message and using a default for any missing or
 * malformed part, and precomputes one color per gradation step. It then prerenders either
 * applet-sized masked layer images, when trimming, resizing, bolding, edge lines or 3D angles are
 * requested, or text-sized framed images, when only frames are set. run steps the shared counter
 * msg_count on its own thread, draws the matching step into the offscreen ScrImage, and calls
 * repaint, and paint copies ScrImage to the screen. start and stop create and release that thread,
 * and run relies on the state that init built.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.FilteredImageSource;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.util.StringTokenizer;

/**
 * Implements Runnable so the blink loop in run executes on its own thread; the thread field
 * decides when that loop ends.
 */
public class slowlyblink0601 extends Applet implements Runnable{
	/**
	 * Set by start and cleared by stop; run keeps looping only while this field still refers to
	 * the thread executing it.
	 */
	private Thread thread = null;	// スレッドの為のオブジェクト
	private int TIME;
	
	/**
	 * run draws each step here and paint copies it out whole, so the screen never shows a
	 * half-drawn step.
	 */
	private Image ScrImage;			// 画面描画のためのイメージ
	private Graphics ScrGC;			// 画面描画のためのグラフィックス・コンテキスト

	private Color BG_Color = Color.white;
	private Color FG_Color = Color.black;
	/**
	 * Set by the color token: true for "random", false for a hex value. When true, run picks a new
	 * random text color at each message change, and the framed prerender leaves the text out of
	 * its images.
	 */
	private boolean IsRandomColor=true;
	
	private String msg[];			// 表示する文字列の配列
	/**
	 * Indexed [message][gradation step]. Each image is sized to the text plus frame and pen
	 * margins, and is built only on the plain path when the frame sizes add up to more than zero.
	 */
	private Image ScrImageFrame[][];
	/**
	 * Indexed [message][gradation step]. Each image is applet-sized and used on the effect path,
	 * and its glyph pixels are transparent, so the color run fills beneath them becomes the text
	 * color.
	 */
	private Image ScrImageFrameRayer[][];
	private Graphics ScrGCFrame;
	/**
	 * Index of the message being shown; run wraps it back to 0 after the last one.
	 */
	private int Msg_No=0;				// 表示する文字列の配列の添字
	/**
	 * Baseline start that centers the current message; run recomputes x at each message change,
	 * since the widths differ.
	 */
	private int sc_xPoint, sc_yPoint;// 文字を表示する座標
	/**
	 * Pixel width of each message, including the Between gaps when Between is positive.
	 */
	private int strWidth[];			// 文字列の幅
	/**
	 * Position of the text baseline inside each ScrImageFrame image; run subtracts these so that
	 * point lands on sc_xPoint, sc_yPoint.
	 */
	private int AJ_X,AJ_Y;
	/**
	 * Extra offset from the pos parameter. The effect path bakes it into the image, and the plain
	 * path translates the graphics context by it.
	 */
	private int P_X,P_Y;
	private Font Select_Font = new Font("Serif", Font.PLAIN, 10);

	/**
	 * Per-message char arrays, filled only when Between is positive, which is also the only case
	 * in which the per-character drawing loops read them.
	 */
	private char[][] Characters;
	/**
	 * Extra pixels added after each character; negative input is clamped to 0, so a nonzero value
	 * always means positive spacing.
	 */
	private int Between=0;
	private int a=0,l=0,h=0,d=0;
	/**
	 * Rows of the freepen stamp grid. Each '*' at row i, column j draws the text again shifted j
	 * right and i down, which thickens the strokes.
	 */
	private String Pen[];
	/**
	 * Length of the longest freepen row, used to center the stamp grid horizontally.
	 */
	private int max_pen_W=0;
	private int Shadow_X=0,Shadow_Y=0;
	/**
	 * Sum of the 3D and outer frame sizes over all frames; zero means the plain path draws no
	 * frame images.
	 */
	private int AllFrameSize=0;
	/**
	 * Margin around the text in framed images: the frame total, plus half the pen grid, plus 1.
	 */
	private int AllBoldFrameSize_W,AllBoldFrameSize_H;
	private int UpDown=1;
	
	int MovePitchX,MovePitchY;
	
	boolean IsHard=true;
	
	/**
	 * Current interpolated text color, recomputed at each step of run.
	 */
	int red,green,blue;
	int red_shadow,green_shadow,blue_shadow;
	int red1,green1,blue1;
	int red2,green2,blue2;
	int red_3d1,green_3d1,blue_3d1;
	int red_3d2,green_3d2,blue_3d2;
	int red_fc,green_fc,blue_fc;
	int Msg_R_3d1[],Msg_G_3d1[],Msg_B_3d1[],Msg_R_3d2[],Msg_G_3d2[],Msg_B_3d2[],Msg_R_fc[],Msg_G_fc[],Msg_B_fc[];
	int BG_Red,BG_Green,BG_Blue;
	int Msg_R,Msg_G,Msg_B;//メッセージの色
	int Msg_R_shadow,Msg_G_shadow,Msg_B_shadow;
	int Msg_R1,Msg_G1,Msg_B1;
	int Msg_R2,Msg_G2,Msg_B2;
	/**
	 * Blink_Count is how many full blink cycles each message gets, and count is how many it has
	 * finished so far.
	 */
	int Blink_Count,count=0;	// ブリンクカウントと現在のカウント
	
	/**
	 * Step in the blink cycle, from 0 to 2*Several_Gradation-1. It stays -1 unless init reaches
	 * its end.
	 */
	int msg_count=-1;//点滅アニメーションの現在点滅色数
	/**
	 * BLINKTIME is the pause after the current step is drawn. It starts at 0, so the first sleep
	 * in run returns at once.
	 */
	int BLINKTIME,BLINK_ON_TIME=1000,BLINK_OFF_TIME=500,BLINK_SLOWLYON_TIME=500,BLINK_SLOWLYOFF_TIME=500;//現在の待ち時間、点灯時間、消灯時間、濃くなっていく際の時間、薄くなっていく際の時間
	Color ThreeDFrameColor1[][],ThreeDFrameColor2[][],FrameColor[][];
	/**
	 * One shadow color per gradation step, from the background color up to the shadow color.
	 */
	Color ShadowColor[];
	/**
	 * Number of color steps between the background and the target color. It is kept at 2 or more
	 * because the formulas divide by it minus 1.
	 */
	int Several_Gradation=10;
	/**
	 * True when any trimming, resize, bold, edge-line or 3D-angle option is set; this chooses the
	 * effect path over the plain path in both init and run.
	 */
	private boolean IsFigureTriming;
	private int pixels_adding[][][];
	
	/**
	 * Reads the parameter groups in a fixed order, because later work needs earlier results: font
	 * metrics and widths set the baseline, and the background color and gradation count feed every
	 * color table. It then builds the offscreen buffer and the prerendered images. Any exception
	 * during image building is caught at the end, printed, and leaves msg_count at -1.
	 */
	public void init(){

		String sPrefix = "slowlyblink0601 : ";// エラーメッセージ用の接頭語
		// The whole descriptive string is the parameter name. Its value must hold three comma
		// tokens: a hex background color, the shadow as color/x/y, and the position as x/y.
		String sParam = getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
		if (sParam != null){
			StringTokenizer sb = new StringTokenizer(sParam, ",");
			if (sb.countTokens() == 3) {
				String strS = sb.nextToken();
				String strT = sb.nextToken();
				String strU = sb.nextToken();

				try {
					// Parsed as hex RGB, so ff0000 gives red; a non-hex value falls back to white.
					BG_Color = new Color(Integer.parseInt(strS, 16));
				} catch (NumberFormatException e) {
					BG_Color = new Color(0xffffff);
					System.out.println(sPrefix+"bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
				}
				// Cached as ints because every gradation formula interpolates from these three
				// components.
				BG_Red=BG_Color.getRed();
				BG_Green=BG_Color.getGreen();
				BG_Blue=BG_Color.getBlue();

				// The shadow token needs exactly three slash parts; any other count leaves the
				// shadow at black with a 0,0 offset.
				StringTokenizer sb2 = new StringTokenizer(strT, "/");
				if (sb2.countTokens() == 3){
					String strV = sb2.nextToken();
					String strW = sb2.nextToken();
					String strX = sb2.nextToken();

					Color ct1=null;
					try {
						ct1 = new Color(Integer.parseInt(strV, 16));
					} catch (NumberFormatException e) {
						ct1 = new Color(0xffffff);
						System.out.println(sPrefix+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
					}
					Msg_R_shadow=ct1.getRed();
					Msg_G_shadow=ct1.getGreen();
					Msg_B_shadow=ct1.getBlue();

					try {
						// Shadow offset in pixels. A negative value puts the shadow to the left or
						// above, and the plain path widens its left or top margin to match.
						Shadow_X = Integer.parseInt(strW);
					} catch (NumberFormatException e) {//値をセット
						Shadow_X = 0;
						System.out.println(sPrefix+
								"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
					}
					try {
						Shadow_Y = Integer.parseInt(strX);
					} catch (NumberFormatException e) {//値をセット
						Shadow_Y = 0;
						System.out.println(sPrefix +
								"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
					}
				}else{
					System.out.println(sPrefix + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");
				}
				// Position offset x/y; each part that fails to parse becomes 0.
				StringTokenizer sb3 = new StringTokenizer(strU, "/");
				if (sb3.countTokens() == 2){
					String strV = sb3.nextToken();
					String strW = sb3.nextToken();

					try {
						P_X = Integer.parseInt(strV);
					} catch (NumberFormatException e) {
						P_X = 0;
						System.out.println(sPrefix +
								"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
					}
					try {
						P_Y = Integer.parseInt(strW);
					} catch (NumberFormatException e) {
						P_Y = 0;
						System.out.println(sPrefix +
								"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
					}
				}else{
					System.out.println(sPrefix + "bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");
				}
			}else{
				System.out.println(sPrefix + "bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
			}

		}else{
			System.out.println(sPrefix + "bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");
		}
		
		// Five comma tokens: font as name/style/size, trimming w/h, resize +w/+h, text color, and
		// gradation count.
		String sParam1 = getParameter("font,triming(w/h),resize(+w/+h),color,gradations");
		// The font metrics stay 0 unless the font token parses. With a bad font spec, the baseline
		// computed later becomes simply half the applet height.
		int asiz = 0,lead = 0,fsiz = 0,sonota = 0,f_w=0,f_h=0,t_w = 0,t_h = 0;
		if (sParam1 != null){
			StringTokenizer sb = new StringTokenizer(sParam1, ",");
			if (sb.countTokens() == 5){
				String strV = sb.nextToken();
				String strW = sb.nextToken();
				String strX = sb.nextToken();
				String strY = sb.nextToken();
				String strZ = sb.nextToken();

				StringTokenizer st1 = new StringTokenizer(strV, "/");
				if (st1.countTokens() == 3) {
					String strA = st1.nextToken();
					String strB = st1.nextToken();
					String strC = st1.nextToken();
					int iz = 0;
					// An unknown style keeps iz at 0, which equals Font.PLAIN, after printing the
					// message.
					if (strB.equalsIgnoreCase("PLAIN")) {
						iz = Font.PLAIN;
					}else if (strB.equalsIgnoreCase("BOLD")) {
						iz = Font.BOLD;
					}else if (strB.equalsIgnoreCase("ITALIC")) {
						iz = Font.ITALIC;
					}else if (strB.equalsIgnoreCase("BOLDITALIC")) {
						iz = Font.BOLD | Font.ITALIC;
					}else {
						System.out.println(sPrefix +
							"font,triming(w/h),resize(+w/+h),color,gradations 第１パラメータ第２項が不正です。");
					}
			        int lFontSize = 15; // デフォルトフォントサイズ
					try {
						lFontSize = Integer.parseInt(strC);
					} catch (NumberFormatException e) {
						lFontSize = 15;
						System.out.println(sPrefix +
							"font,triming(w/h),resize(+w/+h),color,gradations 第１パラメータ第３項が不正です。");
					}
					Select_Font = new Font(strA, iz, lFontSize);
				    // Leading, ascent, height and descent size the vertical centering and the
				    // framed image height further down.
				    lead = getFontMetrics(Select_Font).getLeading();//フォントの寸法を取得
				    asiz = getFontMetrics(Select_Font).getAscent();
				    fsiz = getFontMetrics(Select_Font).getHeight();
				    sonota = getFontMetrics(Select_Font).getDescent();
				} else {
					System.out.println(sPrefix + "font,triming(w/h),resize(+w/+h),color,gradations 第１パラメータ数が不正です。");
				}
				StringTokenizer st2 = new StringTokenizer(strW, "/");
				if (st2.countTokens() == 2){
					String strD = st2.nextToken();
					String strE = st2.nextToken();
					try {//トリミング指定を値をセット
						// A negative trim is clamped to 0, and 0 means no trimming in that
						// direction.
						t_w = Integer.parseInt(strD);
						if(t_w < 0)t_w = 0;//不正の場合トリミングしない指定
					} catch (NumberFormatException e) {
						t_w = 0;
						System.out.println(sPrefix + "font,triming(w/h),resize(+w/+h),color,gradations 第２パラメータ第１項が不正です。");
					}
					try {//トリミング指定を値をセット
						t_h = Integer.parseInt(strE);
						if(t_h < 0)t_h = 0;//不正の場合トリミングしない指定
					} catch (NumberFormatException e) {
						t_h = 0;
						System.out.println(sPrefix + "font,triming(w/h),resize(+w/+h),color,gradations 第２パラメータ第２項が不正です。");
					}
				}else{
					System.out.println(sPrefix + "font,triming(w/h),resize(+w/+h),color,gradations 第２パラメータ数が不正です。");
				}
				StringTokenizer st3 = new StringTokenizer(strX, "/");
				if (st3.countTokens() == 2){
					String strF = st3.nextToken();
					String strG = st3.nextToken();

					try {
						// Shrinking is allowed only down to minus the applet width, so the scaled
						// width in trimingImage stays at zero or above. For example, with width
						// 300, the value -301 is rejected and becomes 0.
						f_w = Integer.parseInt(strF);
						if(f_w < -(int)getSize().width) {
							f_w = 0;//不正の場合リサイズしない指定
							System.out.println(sPrefix +
								"font,triming(w/h),resize(+w/+h),color,gradations 第３パラメータ第１項が不正です。（アプレットの幅以下にリサイズできません）");
						}
					} catch (NumberFormatException e) {
						f_w = 0;
						System.out.println(sPrefix +
							"font,triming(w/h),resize(+w/+h),color,gradations 第３パラメータ第１項が不正です。");
					}
					try {
						f_h = Integer.parseInt(strG);
						if(f_h < -(int)getSize().height) {
							f_h = 0;//不正の場合リサイズしない指定
							System.out.println(sPrefix + "font,triming(w/h),resize(+w/+h),color,gradations 第３パラメータ第１項が不正です。（アプレットの高さ以下にリサイズできません）");
						}
					} catch (NumberFormatException e) {
						f_h = 0;
						System.out.println(sPrefix +
							"font,triming(w/h),resize(+w/+h),color,gradations 第３パラメータ第２項が不正です。");
					}
				}else{
					System.out.println(sPrefix + "font,triming(w/h),resize(+w/+h),color,gradations 第３パラメータ数が不正です。");
				}
				if (strY != null){
					if(strY.equalsIgnoreCase("random")){
				        IsRandomColor=true;
					    // Each component is Math.random()*255 truncated, so it ranges from 0 to
					    // 254.
					    FG_Color = new Color((int)(Math.random()*255),(int)(Math.random()*255),(int)(Math.random()*255));
						Msg_R=FG_Color.getRed();
						Msg_G=FG_Color.getGreen();
						Msg_B=FG_Color.getBlue();
					}else{
				        IsRandomColor=false;
						try {
							FG_Color = new Color(Integer.parseInt(strY, 16));
						} catch (NumberFormatException e) {
							FG_Color = new Color(0x000000);
							System.out.println(sPrefix+"font,triming(w/h),resize(+w/+h),color,gradations 第１パラメータが不正です。");
						}
					}
				}else{
					System.out.println(sPrefix + "font,triming(w/h),resize(+w/+h),color,gradations 第３パラメータが不正です。");
				}
				try {
					// Values below 2 are raised to 2 and non-numbers become 10, because the
					// interpolation divides by Several_Gradation - 1.
					Several_Gradation = Integer.parseInt(strZ);
					if (Several_Gradation < 2) {
						Several_Gradation = 2;//エラー値の場合
						System.out.println(sPrefix + "font,triming(w/h),resize(+w/+h),color,gradations 第１パラメータが不正です。");
					}
				} catch (NumberFormatException e) {
					Several_Gradation = 10;//エラー値の場合
					System.out.println(sPrefix + "font,triming(w/h),resize(+w/+h),color,gradations 第１パラメータが不正です。");
				}
			}else{
				System.out.println(sPrefix + "font,triming(w/h),resize(+w/+h),color,gradations パラメータ数が不正です。");
			}
		}else{
			System.out.println(sPrefix + "font,triming(w/h),resize(+w/+h),color,gradations パラメータがありません。");
		}
		
		// bx, by, r_up and r_down hold the parsed value plus one, so an input of 0 gives 1, which
		// the later checks treat as no thickening.
		int bx = 1,by = 1;
		int r_up = 1, r_down = 1;
		String boldtype=""; 
		String parampara2 = getParameter("normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)");
		if(parampara2 != null) {
			StringTokenizer sb = new StringTokenizer(parampara2, ",");
			if (sb.countTokens() == 3){
				String strV = sb.nextToken();
				String strW = sb.nextToken();
				String strX = sb.nextToken();

				StringTokenizer st1 = new StringTokenizer(strV, "/");
				if (st1.countTokens() == 2) {
					String strA = st1.nextToken();
					String strB = st1.nextToken();
					try {
						// For example, "2" gives bx = 3. Only inputs below -1 make bx negative and
						// get reset to 1.
						bx = Integer.parseInt(strA)+1;//０以上の時にふといグラフィクグリップ１以上
						if(bx < 0) {
							bx = 1;
							System.out.println(sPrefix + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
						}
					} catch (NumberFormatException e) {//値をセット
						bx = 1;//０以上の時にふといグラフィクグリップ１以上
						System.out.println(sPrefix + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
					}
					try {
						by = Integer.parseInt(strB)+1;//０以上の時にふといグラフィクグリップ１以上
						if(by < 0) {
							by = 1;
							System.out.println(sPrefix + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
						}
					} catch (NumberFormatException e) {//値をセット
						by = 1;//０以上の時にふといグラフィクグリップ１以上
						System.out.println(sPrefix + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
					}
				}else{
					System.out.println(sPrefix + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ数が不正です。");
				}
				try {
					// Character spacing in pixels. Any positive value switches every drawing step
					// to per-character drawing.
					Between = Integer.parseInt(strW);
					if(Between < 0) {
						Between = 0;
						System.out.println(sPrefix + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
					}
				} catch (NumberFormatException e) {//値をセット
					Between = 0;
					System.out.println(sPrefix + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
				}
				StringTokenizer st2 = new StringTokenizer(strX, "/");
				if (st2.countTokens() == 3){
					boldtype = st2.nextToken();
					String strD = st2.nextToken();
					String strE = st2.nextToken();
					// An unknown type is reported but kept as is, and it is passed unchanged to
					// Triming.
					if(!boldtype.equalsIgnoreCase("round") && !boldtype.equalsIgnoreCase("upround")
							&& !boldtype.equalsIgnoreCase("downround") && !boldtype.equalsIgnoreCase("hishigata")
							&& !boldtype.equalsIgnoreCase("uptriangle") && !boldtype.equalsIgnoreCase("downtriangle")
							&& !boldtype.equalsIgnoreCase("runaname") && !boldtype.equalsIgnoreCase("rdnaname")){
						System.out.println(sPrefix + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第１項が不正です。");
					}

					try {
						// Unlike bx and by, r_up and r_down are not range-checked; a parsed value
						// above 0 makes the result greater than 1.
						r_up = Integer.parseInt(strD)+1;
					} catch (NumberFormatException e) {//値をセット
						r_up = 1;
						System.out.println(sPrefix + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第２項が不正です。");
					}
					try {
						r_down = Integer.parseInt(strE)+1;
					} catch (NumberFormatException e) {//値をセット
						r_down = 1;
						System.out.println(sPrefix + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第３項が不正です。");
					}
				}else{
					System.out.println(sPrefix + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ数が不正です。");
				}
			}else{
				System.out.println(sPrefix + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータ数が不正です。");
			}
		}else{
			System.out.println(sPrefix + "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータがありません。");
		}

		// Counts freepen1, freepen2 and so on until the first absent name. cou ends one past the
		// last one found, hence the decrement. A gap stops the count, so freepen1 plus freepen3
		// yields one row.
		int cou=0;
		do{
			cou++;
		}while(getParameter("freepen" + cou) != null);		// パラメータが設定されていない場合は抜ける

		cou=cou-1;
		if (cou > 0) {
			Pen = new String[cou];
			for (int i = 0; i < cou; i++) {
				Pen[i] = getParameter("freepen" + (i + 1));
				if (max_pen_W < Pen[i].length()){
					max_pen_W = Pen[i].length();
				}
			}
		}else{
			// The default stamp is a single '*', so the text is drawn once, unshifted and
			// unthickened.
			Pen = new String[1];
			Pen[0]="*";
			max_pen_W=1;
			System.out.println(sPrefix + "freepen パラメータがありません。");
		}
		
		// Counts consecutive frame parameters the same way as freepen; the whole descriptive
		// string followed by 1, 2 and so on is the parameter name.
		int frame_count=0;
		do{
			frame_count++;
		}while(getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + frame_count) != null);
		frame_count=frame_count-1;
		// The arrays are sized even when frame_count is 0, so the later loops over frames simply
		// run zero times.
		Msg_R_3d1=new int[frame_count];
		Msg_G_3d1=new int[frame_count];
		Msg_B_3d1=new int[frame_count];
		Msg_R_3d2=new int[frame_count];
		Msg_G_3d2=new int[frame_count];
		Msg_B_3d2=new int[frame_count];
		Msg_R_fc=new int[frame_count];
		Msg_G_fc=new int[frame_count];
		Msg_B_fc=new int[frame_count];
		int frame_size_3d[]=new int[frame_count];
		int frame_size_fc[]=new int[frame_count];
		if (frame_count > 0) {
			for(int num=0;num<frame_count;num++){
				String sParamX = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (num + 1));
				// Each frame value is "left-up 3D color-right-down 3D color-size,outer
				// color-size". A token with the wrong part count leaves that frame's colors at 0,
				// which is black, and its sizes at 0.
				StringTokenizer s10 = new StringTokenizer(sParamX, ",");
				if (s10.countTokens() == 2) {
					String strS = s10.nextToken();
					String strT = s10.nextToken();

					StringTokenizer s11 = new StringTokenizer(strS, "-");
					if (s11.countTokens() == 3) {
						String strV = s11.nextToken();
						String strW = s11.nextToken();
						String strX = s11.nextToken();
						Color color_1=null;
						try {
							color_1 = new Color(Integer.parseInt(strV, 16));
						} catch (NumberFormatException e) {
							color_1 = new Color(0x000000);
							System.out.println(sPrefix + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"
									+ (num + 1) + " 第１パラメータ 第２項が不正です。");
						}
						Msg_R_3d1[num]=color_1.getRed();
						Msg_G_3d1[num]=color_1.getGreen();
						Msg_B_3d1[num]=color_1.getBlue();

						Color color_2=null;
						try {
							color_2 = new Color(Integer.parseInt(strW, 16));
						} catch (NumberFormatException e) {
							color_2 = new Color(0x000000);
							System.out.println(sPrefix + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"
									+ (num + 1) + " 第１パラメータ 第３項が不正です。");
						}
						Msg_R_3d2[num]=color_2.getRed();
						Msg_G_3d2[num]=color_2.getGreen();
						Msg_B_3d2[num]=color_2.getBlue();

						try {
							// Sizes add into AllFrameSize; a bad size becomes 0 for this frame
							// only.
							frame_size_3d[num]=Integer.parseInt(strX);
						} catch (NumberFormatException e) {
							frame_size_3d[num]=0;
							System.out.println(sPrefix + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"
									+ (num + 1) + " 第１パラメータ 第２項が不正です。");
						}
					} else {
						System.out.println(sPrefix + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (num + 1) + " 第１パラメータ 項数が不正です。");
					}

					StringTokenizer s12 = new StringTokenizer(strT, "-");
					if (s12.countTokens() == 2) {
						String strV2 = s12.nextToken();
						String strW2 = s12.nextToken();

						Color color_3=null;
						try {
							color_3 = new Color(Integer.parseInt(strV2, 16));
						} catch (NumberFormatException e) {
							color_3 = new Color(0x000000);
							System.out.println(sPrefix + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"
									+ (num + 1) + " 第２パラメータ 第１項が不正です。");
						}
						Msg_R_fc[num]=color_3.getRed();
						Msg_G_fc[num]=color_3.getGreen();
						Msg_B_fc[num]=color_3.getBlue();

						try {
							frame_size_fc[num]=Integer.parseInt(strW2);
						} catch (NumberFormatException e) {
							frame_size_fc[num]=0;
							System.out.println(sPrefix + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"
									+ (num + 1) + " 第２パラメータ 第２項が不正です。");
						}
					} else {
						System.out.println(sPrefix + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (num + 1) + " 第２パラメータ 項数が不正です。");
					}
				} else {
					System.out.println(sPrefix + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (num + 1) + " パラメータ数が不正です。");
				}
			}
		}else{
			System.out.println(sPrefix + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");
		}
		// Each edge gets a mode and a maximum size, and all are passed to Figure. A max of 0 on
		// all four edges is one condition for skipping the effect path.
		String TopLineMode="sin",BottomLineMode="sin",RightLineMode="sin",LeftLineMode="sin";
		int TopLine_Max=0,BottomLine_Max=0,RightLine_Max=0,LeftLine_Max=0;
		String sParamXX = getParameter("topline([sin,centerstraight,straight]/maxsize)");
		if (sParamXX != null){
			StringTokenizer s15 = new StringTokenizer(sParamXX, "/");
			if (s15.countTokens() == 2) {
				String strV = s15.nextToken();
				String strW = s15.nextToken();

				if(strV.equalsIgnoreCase("sin")) {
					TopLineMode="sin";
				}else if(strV.equalsIgnoreCase("centerstraight")) {
					TopLineMode="centerstraight";
				}else if(strV.equalsIgnoreCase("straight")) {
					TopLineMode="straight";
				}else{
					System.out.println(sPrefix + "topline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				}

				try {
					TopLine_Max=Integer.parseInt(strW);
				} catch (NumberFormatException e) {
					TopLine_Max=0;
					System.out.println(sPrefix + "topline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
				}
			}else {
				System.out.println(sPrefix + "topline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
			}
		}else{
			System.out.println(sPrefix + "topline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}

		String sParamXX2 = getParameter("bottomline([sin,centerstraight,straight]/maxsize)");
		if (sParamXX2 != null){
			StringTokenizer s15 = new StringTokenizer(sParamXX2, "/");
			if (s15.countTokens() == 2) {
				String strV = s15.nextToken();
				String strW = s15.nextToken();

				if(strV.equalsIgnoreCase("sin")) {
					BottomLineMode="sin";
				}else if(strV.equalsIgnoreCase("centerstraight")) {
					BottomLineMode="centerstraight";
				}else if(strV.equalsIgnoreCase("straight")) {
					BottomLineMode="straight";
				}else{
					System.out.println(sPrefix + "bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				}

				try {
					BottomLine_Max=Integer.parseInt(strW);
				} catch (NumberFormatException e) {
					BottomLine_Max=0;
					System.out.println(sPrefix + "bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
				}
			}else {
				System.out.println(sPrefix + "bottomline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
			}
		}else{
			System.out.println(sPrefix + "bottomline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}

		String sParamXX3 = getParameter("rightline([sin,centerstraight,straight]/maxsize)");
		if (sParamXX3 != null){
			StringTokenizer s15 = new StringTokenizer(sParamXX3, "/");
			if (s15.countTokens() == 2) {
				String strV = s15.nextToken();
				String strW = s15.nextToken();

				if(strV.equalsIgnoreCase("sin")) {
					RightLineMode="sin";
				}else if(strV.equalsIgnoreCase("centerstraight")) {
					RightLineMode="centerstraight";
				}else if(strV.equalsIgnoreCase("straight")) {
					RightLineMode="straight";
				}else{
					System.out.println(sPrefix + "rightline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				}

				try {
					RightLine_Max=Integer.parseInt(strW);
				} catch (NumberFormatException e) {
					RightLine_Max=0;
					System.out.println(sPrefix + "rightline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
				}
			}else {
				System.out.println(sPrefix + "rightline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
			}
		}else{
			System.out.println(sPrefix + "rightline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}

		String sParamXX4 = getParameter("leftline([sin,centerstraight,straight]/maxsize)");
		if (sParamXX4 != null){
			StringTokenizer s15 = new StringTokenizer(sParamXX4, "/");
			if (s15.countTokens() == 2) {
				String strV = s15.nextToken();
				String strW = s15.nextToken();

				if(strV.equalsIgnoreCase("sin")) {
					LeftLineMode="sin";
				}else if(strV.equalsIgnoreCase("centerstraight")) {
					LeftLineMode="centerstraight";
				}else if(strV.equalsIgnoreCase("straight")) {
					LeftLineMode="straight";
				}else{
					System.out.println(sPrefix + "leftline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				}

				try {
					LeftLine_Max=Integer.parseInt(strW);
				} catch (NumberFormatException e) {
					LeftLine_Max=0;
					System.out.println(sPrefix + "leftline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
				}
			}else {
				System.out.println(sPrefix + "leftline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
			}
		}else{
			System.out.println(sPrefix + "leftline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}

		// The degrees given are converted to radians, so 90 becomes about 1.5708.
		double threedroundkakudo_w=0,threedroundkakudo_h=0;
		String sParamX1 = getParameter("3droundkakudo(w/h)");
		if (sParamX1 != null){
			StringTokenizer s10 = new StringTokenizer(sParamX1, "/");
			if (s10.countTokens() == 2) {
				String strS = s10.nextToken();
				String strT = s10.nextToken();

				try {
					threedroundkakudo_w=Integer.parseInt(strS);
					threedroundkakudo_w=(threedroundkakudo_w)/180.0*Math.PI;
				} catch (NumberFormatException e) {
					threedroundkakudo_w=0;
					System.out.println(sPrefix + "3droundkakudo(w/h) パラメータ 第１項が不正です。");
				}
				try {
					threedroundkakudo_h=Integer.parseInt(strT);
					threedroundkakudo_h=(threedroundkakudo_h)/180.0*Math.PI;
				} catch (NumberFormatException e) {
					threedroundkakudo_h=0;
					System.out.println(sPrefix + "3droundkakudo(w/h) パラメータ 第２項が不正です。");
				}
			}else {
				System.out.println(sPrefix + "3droundkakudo(w/h) パラメータ項数が不正です。");
			}
		}else{
			System.out.println(sPrefix + "3droundkakudo(w/h) パラメータがありません。");
		}
		
		// Messages are counted the same way as freepen, from message1 upward, stopping at the
		// first gap.
		cou=0;
		do{
			cou++;
		}while(getParameter("message" + cou) != null);		// パラメータが設定されていない場合は抜ける
		cou=cou-1;
		if (cou == 0) {
			msg = new String[1];
			msg[0] = "メッセージがセットされていません!";
			System.out.println(sPrefix + "message パラメータがセットされていません");
		}else{
			msg = new String[cou];
			for (int i = 0; i < cou; i++) {
				msg[i] = getParameter("message" + (i + 1));
			}
		}
		// Widths are measured with Select_Font, which is still Serif 10 when the font token
		// failed.
		strWidth = new int[msg.length];
		int tmpLen=0;
		// With spacing, the width is the sum of each character's width plus Between, minus the
		// trailing gap. For example, "AB" with widths 8 and 9 and Between 2 gives (8+2)+(9+2)-2 =
		// 19.
		if (Between > 0){//文字間隔の指定がある場合は文字ごとの幅から全体の幅を求める
			Characters = new char[msg.length][];
			for(int j=0;j<msg.length;j++){
				
				Characters[j] = new char[msg[j].length()];
				msg[j].getChars(0,msg[j].length(),Characters[j],0);
				for(int i=0;i<msg[j].length();i++){
				    tmpLen+=getFontMetrics(Select_Font).charWidth(Characters[j][i])+Between;//各文字とBETWEENの指定値で全体の幅を求める
				}
				strWidth[j]=tmpLen-Between;//全体の幅
				tmpLen=0;
			}
		    // Centers the font's full height vertically. With applet height 100, font height 20
		    // and ascent 16, the baseline is 16 + 40 = 56.
		    sc_yPoint = asiz + (getSize().height - fsiz) / 2;//文字の縦の表示位置
		}else{
			for(int i=0;i<msg.length;i++){
				strWidth[i] = getFontMetrics(Select_Font).stringWidth(msg[i]);//文字幅を求める
			}
	        sc_yPoint = asiz + (getSize().height - fsiz) / 2;//文字の縦の表示位置
		}

		// Four comma tokens in ms: fade-in total, hold at full color, fade-out total, and pause
		// when off.
		String sParam0 = getParameter("slowlyblinktime(oning,on,offing,off)");
		if (sParam0 != null){
			StringTokenizer sb = new StringTokenizer(sParam0, ",");
			if (sb.countTokens() == 4){
				String strV = sb.nextToken();
				String strW = sb.nextToken();
				String strX = sb.nextToken();
				String strY = sb.nextToken();

				try {
					BLINK_SLOWLYON_TIME = Integer.parseInt(strV);
				} catch (NumberFormatException e) {
					BLINK_SLOWLYON_TIME = 500;
					System.out.println(sPrefix + "slowlyblinktime(oning,on,offing,off) 第１パラメータが不正です。");
				}
				try {
					BLINK_ON_TIME = Integer.parseInt(strW);
				} catch (NumberFormatException e) {
					BLINK_ON_TIME = 1000;
					System.out.println(sPrefix + "slowlyblinktime(oning,on,offing,off) 第２パラメータが不正です。");
				}
				try {
					BLINK_SLOWLYOFF_TIME = Integer.parseInt(strX);
				} catch (NumberFormatException e) {
					BLINK_SLOWLYOFF_TIME = 500;
					System.out.println(sPrefix + "slowlyblinktime(oning,on,offing,off) 第３パラメータが不正です。");
				}
				try {
					BLINK_OFF_TIME = Integer.parseInt(strY);
				} catch (NumberFormatException e) {
					BLINK_OFF_TIME = 500;
					System.out.println(sPrefix + "slowlyblinktime(oning,on,offing,off) 第４パラメータが不正です。");
				}
			}else{
				System.out.println(sPrefix + "slowlyblinktime(oning,on,offing,off) パラメータ数が不正です。");
			}
		}else{
			System.out.println(sPrefix + "slowlyblinktime(oning,on,offing,off) パラメータがありません。");
		}

		// When missing, Blink_Count stays 0, and run then advances to the next message after every
		// cycle, just as it does with 1.
		String sParamX2 = getParameter("blinkcount");
		if (sParamX2 !=null) {
			try {
				Blink_Count = Integer.parseInt(sParamX2);//点滅回数指定を数字に変換
				if(Blink_Count < 1){
					Blink_Count = 1;//エラーチェック
					System.out.println(sPrefix + "blinkcount パラメータが不正です。");
				}
			}catch (NumberFormatException e) {
				Blink_Count = 1;//数値じゃないものをセットされないように
				System.out.println(sPrefix + "blinkcount パラメータが不正です。");
			}
		} else {
			System.out.println(sPrefix + "blinkcount パラメータがありません。");
		}

		// The offscreen buffer needs the applet size; run and paint both skip their work while
		// this buffer or its graphics is null.
		ScrImage = createImage(getSize().width, getSize().height);//イメージを生成
		ScrGC = ScrImage.getGraphics();//イメージからGraphicsを取得

// Wraps all image building, so any failure prints a message and leaves msg_count at -1 with the
// image arrays partly filled.
try{

	    MediaTracker tracker=new MediaTracker(this);
	
		// Shadow step i moves i/(G-1) of the way from the background to the shadow color. With
		// G=10, background red 255 and shadow red 0, step 3 gives 255 + (int)(3 * -28.33) = 170.
		ShadowColor=new Color[Several_Gradation];
		for(int i=0;i<Several_Gradation;i++){
			red_shadow = BG_Red + (int)( i * (((float)Msg_R_shadow-BG_Red)/(Several_Gradation-1)) );
			green_shadow = BG_Green + (int)( i * (((float)Msg_G_shadow-BG_Green)/(Several_Gradation-1)) );
			blue_shadow = BG_Blue + (int)( i * (((float)Msg_B_shadow-BG_Blue)/(Several_Gradation-1)) );
			ShadowColor[i]=new Color(red_shadow,green_shadow,blue_shadow);//各グラデーション時の影の色
		}
		// Per-frame gradation tables indexed [frame][step], built with the same interpolation as
		// the shadow colors.
		Color ThreeDFrameColor1[][] = new Color[frame_count][];
		Color ThreeDFrameColor2[][] = new Color[frame_count][];
		Color FrameColor[][] = new Color[frame_count][];
		for(int i=0;i<frame_count;i++){
			ThreeDFrameColor1[i]= new Color[Several_Gradation];
			ThreeDFrameColor2[i]= new Color[Several_Gradation];
			FrameColor[i]=new Color[Several_Gradation];
		}
		for(int i=0;i<frame_count;i++){
			for(int j=0;j<Several_Gradation;j++){
				red_3d1 = BG_Red + (int)( j * (((float)Msg_R_3d1[i]-BG_Red)/(Several_Gradation-1)) );
				green_3d1 = BG_Green + (int)( j * (((float)Msg_G_3d1[i]-BG_Green)/(Several_Gradation-1)) );
				blue_3d1 = BG_Blue + (int)( j * (((float)Msg_B_3d1[i]-BG_Blue)/(Several_Gradation-1)) );
				ThreeDFrameColor1[i][j]= new Color(red_3d1,green_3d1,blue_3d1);
				red_3d2 = BG_Red + (int)( j * (((float)Msg_R_3d2[i]-BG_Red)/(Several_Gradation-1)) );
				green_3d2 = BG_Green + (int)( j * (((float)Msg_G_3d2[i]-BG_Green)/(Several_Gradation-1)) );
				blue_3d2 = BG_Blue + (int)( j * (((float)Msg_B_3d2[i]-BG_Blue)/(Several_Gradation-1)) );
				ThreeDFrameColor2[i][j]= new Color(red_3d2,green_3d2,blue_3d2);
				red_fc = BG_Red + (int)( j * (((float)Msg_R_fc[i]-BG_Red)/(Several_Gradation-1)) );
				green_fc = BG_Green + (int)( j * (((float)Msg_G_fc[i]-BG_Green)/(Several_Gradation-1)) );
				blue_fc = BG_Blue + (int)( j * (((float)Msg_B_fc[i]-BG_Blue)/(Several_Gradation-1)) );
				FrameColor[i][j]= new Color(red_fc,green_fc,blue_fc);
			}
		}
	 
		// Starts true, and drops to false only when no bold, edge-line, resize or trim option is
		// set and both 3D angles are small.
		IsFigureTriming=true;
		if(bx==1 && by==1 && r_up==1 && r_down==1){
			if(TopLine_Max==0 && BottomLine_Max==0 && RightLine_Max==0 && LeftLine_Max==0){
				// π/10 radians, the 18 degrees noted alongside, is the largest angle still treated
				// as flat.
				if(threedroundkakudo_w<=0.3141592653589793 && threedroundkakudo_h<=0.3141592653589793){//18度以下
					if(f_w==0 && f_h==0 && t_w==0 && t_h==0){
						IsFigureTriming=false;
					}
				}
			}
		}

		// Effect path: each message is run through trimming, offset, Figure, ThreedRound and
		// framing, and the result is kept as one masked image per gradation step.
		if(IsFigureTriming){
			AllFrameSize=0;
			for(int i=0;i<frame_count;i++){
				AllFrameSize=AllFrameSize+frame_size_3d[i]+frame_size_fc[i];
			}
			ScrImageFrameRayer = new Image[msg.length][];
			for(int p=0;p<msg.length;p++){
				ScrImageFrameRayer[p] = new Image[Several_Gradation];
			
				// The x coordinate centers the message in the applet, and the text is drawn black
				// on white so later steps can tell glyph pixels apart.
				Image simage1=trimingImage(msg[p],Select_Font,(getSize().width-strWidth[p])/2,sc_yPoint,Between,f_w,f_h,t_w,t_h,bx,by,boldtype,r_up,r_down,Pen);

				Image simage2=createImage(getSize().width , getSize().height);
				// Without an offset the trimmed image is used directly; otherwise it is redrawn at
				// P_X,P_Y on a white canvas of applet size.
				if (P_X==0 && P_Y==0){
					simage2=simage1;
				}else{
					Graphics go=simage2.getGraphics();
				   go.setColor(Color.white);
				   go.fillRect(0,0,getSize().width,getSize().height);
				    go.drawImage(simage1,P_X,P_Y,this);
				}

				// The edge shapes are applied first and the 3D angles second; each step returns a
				// new image that feeds the next.
				Image simage3=new Figure(this).figureImage(simage2,TopLineMode,BottomLineMode,RightLineMode,LeftLineMode,TopLine_Max,BottomLine_Max,RightLine_Max,LeftLine_Max);
				Image simage4=new ThreedRound(this).threedRoundImage(simage3,threedroundkakudo_w,threedroundkakudo_h);

				// simage4 is drawn onto a fresh applet-sized image and grabbed into pixels1, whose
				// opaque black pixels mark where the text is.
				Image pixels_grabImage=createImage(getSize().width,getSize().height);
				Graphics g=pixels_grabImage.getGraphics();
				int pixels1[] = new int[getSize().width*getSize().height];
				// The grab uses the default ARGB layout, so opaque black reads as 0xFF000000, the
				// value tested in the mask loop.
				PixelGrabber pg = new PixelGrabber(pixels_grabImage,0,0,getSize().width,getSize().height,pixels1,0,getSize().width);
			    try {
			    	g.drawImage(simage4,0,0,this);
			       
			        pg.grabPixels();
			    }
				  catch (InterruptedException e) {
			    	return;
				}

				// For each step, the per-frame colors of that step are collected so that
				// embossAnimationImage sees one color per frame.
				for (int i=0;i<Several_Gradation;i++){
					Color ss=ShadowColor[i];
					Color cff3[]=new Color[frame_count];
					Color cff4[]=new Color[frame_count];
					Color cff5[]=new Color[frame_count];
					for(int x=0;x<frame_count;x++){
						cff3[x]=FrameColor[x][i];
						cff4[x]=ThreeDFrameColor1[x][i];
						cff5[x]=ThreeDFrameColor2[x][i];
					}
					Image kami=embossAnimationImage(simage4,BG_Color,ss,Shadow_X,Shadow_Y,cff3,frame_size_fc,cff4,cff5,frame_size_3d);
					// embossAnimationImage returns its input when there are no frames and no
					// shadow offset; a background-filled image then stands in for the layer.
					if(kami==null || kami==simage4){ // 枠も影もないときは背景色で
						Image newimg=createImage(getSize().width,getSize().height);
						Graphics g3=newimg.getGraphics();
						g3.setColor(BG_Color);
						g3.fillRect(0,0,getSize().width,getSize().height);
						kami=newimg;
	   				}
					int grabbuf2[] = new int[getSize().width*getSize().height];
				    PixelGrabber pg2 = new PixelGrabber(kami,0,0,getSize().width,getSize().height,grabbuf2,0,getSize().width);
				    try {
				        pg2.grabPixels();
				    }
					  catch (InterruptedException e) {
				    	return;
					}
					ScrImageFrameRayer[p][i]=createImage(getSize().width,getSize().height);
				    // Registers the image with the tracker under ID 1. The slot is replaced by the
				    // masked image a few steps later, and the wait uses the same ID.
				    tracker.addImage(ScrImageFrameRayer[p][i],1);//どのイメージデータが呼び出され使えるかをtrackerに追加
					int grabbuf3[] = new int[getSize().width*getSize().height];
					// 元画像で黒の画素は白に、それ以外は加工後の画素を使う
					for (int y=0;y<getSize().height;y++){
						for (int x=0;x<getSize().width;x++){
						    // 0xFFFFFF has zero alpha in the default ARGB model that
						    // MemoryImageSource uses, so glyph pixels become transparent and the
						    // fill color that run paints beneath shows as the text color.
						    if (pixels1[y*getSize().width+x]== 0xFF000000){
						    	grabbuf3[y*getSize().width+x] =0xFFFFFF;
						    }else{
						    	grabbuf3[y*getSize().width+x] =grabbuf2[y*getSize().width+x];
						    }
						}
					}
					MemoryImageSource src = new MemoryImageSource(getSize().width,getSize().height,grabbuf3,0,getSize().width);
					ScrImageFrameRayer[p][i]=createImage(src);
					try{
					    // Blocks until the images registered under ID 1 finish loading; an
					    // interrupt ends init early, leaving msg_count at -1.
					    tracker.waitForID(1);//ID 1 のイメージの読み込みを待つ
					  }catch(InterruptedException e){return;}
				}
			}
		}else{
			// Plain path: only frames, if any, are prerendered, and run draws the text itself at
			// each step.
			AllFrameSize=0;
			for(int i=0;i<frame_count;i++){
				AllFrameSize=AllFrameSize+frame_size_3d[i]+frame_size_fc[i];
			}

			// For example, with a frame total of 4, a pen width of 3 and 3 pen rows, each margin
			// is 4 + 1 + 1 = 6.
			AllBoldFrameSize_W=AllFrameSize+max_pen_W/2+1;
			AllBoldFrameSize_H=AllFrameSize+Pen.length/2+1;
			// A negative shadow offset widens the left margin by its size. For example, Shadow_X =
			// -3 with margin 6 gives AJ_X = 9, and a positive offset adds nothing here.
			AJ_X=AllBoldFrameSize_W-Math.min(0, Shadow_X);
			// Places the baseline below the ascent minus leading and the top margin, plus any room
			// for a shadow that goes upward.
			AJ_Y=(asiz-lead)+AllBoldFrameSize_H-Math.min(0, Shadow_Y);

			if(AllFrameSize>0){
				ScrImageFrame = new Image[msg.length][];
				for(int p=0;p<msg.length;p++){
					ScrImageFrame[p] = new Image[Several_Gradation];
					// Sized to the text width plus both margins plus the shadow offset, and to the
					// ascent, leading and descent span plus both margins plus the shadow offset.
					Image simage1=createImage(strWidth[p]+(AllBoldFrameSize_W*2)+Math.abs(Shadow_X) , (asiz-lead)+sonota+(AllBoldFrameSize_H*2)+Math.abs(Shadow_Y));
					Graphics g=simage1.getGraphics();
					g.setColor(Color.white);//白い領域を確保
					g.fillRect(0,0,simage1.getWidth(this),simage1.getHeight(this));
					g.setColor(Color.black);
					g.setFont(Select_Font);
					// Stamps the black text once per '*' in the pen grid, so the framing step sees
					// the thickened shape.
					if(Between ==0){
						for(int i=0;i<Pen.length;i++){
							for(int j=0;j<Pen[i].length();j++){
								if (Pen[i].substring(j,j+1).equalsIgnoreCase("*")) {
									g.drawString(msg[p],AJ_X+j,AJ_Y+i);
								}
							}
						}
					}else{
						for(int i=0;i<Pen.length;i++){
							for(int j=0;j<Pen[i].length();j++){
								if (Pen[i].substring(j,j+1).equalsIgnoreCase("*")) {
									int tmpLenx3=0;
									for(int k=0;k<msg[p].length();k++){
									    // Draws one character at a time, advancing by its width
									    // plus Between, the same way the widths were measured.
									    g.drawChars(Characters[p],k,1, AJ_X+tmpLenx3+j,AJ_Y+i);
									    tmpLenx3+=getFontMetrics(Select_Font).charWidth(Characters[p][k])+Between;
									}
								}
							}
						}
					}
	
					
					// Builds one framed image per gradation step, so the frame and shadow fade in
					// step with the text.
					for (int i=0;i<Several_Gradation;i++){
						Color ss=ShadowColor[i];
						Color cff3[]=new Color[frame_count];
						Color cff4[]=new Color[frame_count];
						Color cff5[]=new Color[frame_count];
						for(int x=0;x<frame_count;x++){
							cff3[x]=FrameColor[x][i];
							cff4[x]=ThreeDFrameColor1[x][i];
							cff5[x]=ThreeDFrameColor2[x][i];
						}
						Image kami=embossAnimationImage(simage1,BG_Color,ss,Shadow_X,Shadow_Y,cff3,frame_size_fc,cff4,cff5,frame_size_3d);
						ScrImageFrame[p][i]=createImage(simage1.getWidth(this), simage1.getHeight(this));
						Graphics g2=ScrImageFrame[p][i].getGraphics();
						// The frame image is filled first, and the framed result is drawn over it.
						g2.fillRect(0,0,ScrImageFrame[p][i].getWidth(this),ScrImageFrame[p][i].getHeight(this));
						g2.drawImage(kami,0,0,this);
	
						// With a fixed color, the stamped text is also drawn into the frame image
						// in FG_Color; with random colors, only run draws it.
						if(!IsRandomColor){
							g2.setColor(FG_Color);
							g2.setFont(Select_Font);
							if(Between ==0){
								for(int k=0;k<Pen.length;k++){
									for(int j=0;j<Pen[k].length();j++){
										if (Pen[k].substring(j,j+1).equalsIgnoreCase("*")) {
											g2.drawString(msg[p],AJ_X+j,AJ_Y+k);
										}
									}
								}
							}else{
								for(int k=0;k<Pen.length;k++){
									for(int j=0;j<Pen[k].length();j++){
										if (Pen[k].substring(j,j+1).equalsIgnoreCase("*")) {
											int tmpLenx3=0;
											for(int x=0;x<msg[p].length();x++){
											    g2.drawChars(Characters[p],x,1, AJ_X+tmpLenx3+j,AJ_Y+k);//文字ごとに表示してみる
											    tmpLenx3+=getFontMetrics(Select_Font).charWidth(Characters[p][x])+Between;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// 点滅アニメーション用スクリーン描画
		ScrGC.setColor(BG_Color);
		// Paints the background into the buffer, so the screen shows a blank applet until the
		// first step.
		ScrGC.fillRect(0, 0, getSize().width, getSize().height);
		ScrGC.setFont(Select_Font);
		// Centers the first message; run updates the x position when it changes message.
		sc_xPoint = (getSize().width-strWidth[0])/2;  // 中央にもっていく
		sc_yPoint =asiz+(getSize().height-fsiz)/2;   //	中央にもっていく
		// Marks the build as complete; the first step of run then moves the counter to 1.
		msg_count=0;

}catch(Exception e){
	System.out.println(sPrefix + "イメージの作成に失敗しました。");
	e.printStackTrace();
}

	}

	  /**
	   * Each pass sleeps for the pause chosen in the previous pass, advances msg_count, picks the
	   * next pause, redraws ScrImage for the new step, and calls repaint. The loop ends when stop
	   * clears the thread field or the thread is interrupted.
	   */
	  public void run() {
			// Reloads the text color from FG_Color, so a random color picked in init is used for
			// the first message.
			Msg_R=FG_Color.getRed();
			Msg_G=FG_Color.getGreen();
			Msg_B=FG_Color.getBlue();

		Thread th = Thread.currentThread();
		while (thread == th) {
			try {
				Thread.sleep(BLINKTIME);	// 指定したミリ秒だけ休眠
			} catch (InterruptedException e) {
				// Restores the interrupt flag, which the check right after tests to leave the
				// loop.
				Thread.currentThread().interrupt();
			}
			if (Thread.currentThread().isInterrupted())
				break;
			// Skips drawing while the offscreen buffer is missing, but keeps the loop and its
			// timing going.
			if (ScrImage == null || ScrGC == null) continue;
			
			if (IsFigureTriming){
				// With G=10: steps 1 to 8 rise with a pause of BLINK_SLOWLYON_TIME/30 each, step 9
				// holds for BLINK_ON_TIME, steps 10 to 17 fall at BLINK_SLOWLYOFF_TIME/30, step 18
				// ends the fall and gets the BLINK_OFF_TIME pause, and step 19 is reset to 0,
				// drawn, and followed by another BLINK_OFF_TIME pause.
				msg_count++;
				if(msg_count < (Several_Gradation - 1)) {
					// Integer division, so 500 ms gives a 16 ms pause per fade step.
					BLINKTIME=BLINK_SLOWLYON_TIME/30;
				}else if(msg_count == (Several_Gradation - 1)) {
					BLINKTIME=BLINK_ON_TIME;
				}else if((Several_Gradation  <= msg_count) && (msg_count < (2*Several_Gradation  - 1))) {
					BLINKTIME=BLINK_SLOWLYOFF_TIME/30;
				}else if(msg_count >= (2*Several_Gradation  - 1)) {
					BLINKTIME=BLINK_OFF_TIME;
					msg_count=0;
					count++;
					// After Blink_Count cycles the next message comes up, wrapping to the first
					// after the last.
					if (count >= Blink_Count) {
						count=0;
						Msg_No++;
						if (Msg_No >= msg.length) Msg_No=0;
						if(IsRandomColor){
							Msg_R=(int)(Math.random()*255);
							Msg_G=(int)(Math.random()*255);
							Msg_B=(int)(Math.random()*255);
						}
						sc_xPoint = (getSize().width-strWidth[Msg_No])/2;
					}
				}
				
				 if(msg_count <= (Several_Gradation -1)){
				 	// Text color step k is k/(G-1) of the way from the background. With G=10,
				 	// background 255 and text 0, step 3 gives 170.
				 	red = BG_Red + (int)( msg_count * (((float)Msg_R-BG_Red)/(Several_Gradation -1)) );
				 	green = BG_Green + (int)( msg_count * (((float)Msg_G-BG_Green)/(Several_Gradation -1)) );
					blue = BG_Blue + (int)( msg_count * (((float)Msg_B-BG_Blue)/(Several_Gradation -1)) );
					ScrGC.setColor(new Color(red,green,blue));
					ScrGC.fillRect(0, 0, getSize().width, getSize().height);
					// Fills the whole buffer with the step color, then overlays the layer, whose
					// transparent glyphs let that color through.
					ScrGC.drawImage(ScrImageFrameRayer[Msg_No][msg_count], 0, 0, this);

				 }else if((Several_Gradation  <= msg_count) && (msg_count < (2*Several_Gradation  - 1))){
					// Mirrors the rise: step s uses level 2G-2-s, so with G=10, step 12 shows
					// level 6.
					red = BG_Red + (int)( ((float)(2*Several_Gradation  - 2)-msg_count) * (float)(Msg_R-BG_Red)/(Several_Gradation-1) );
					green = BG_Green + (int)( ((float)(2*Several_Gradation  - 2)-msg_count) * (float)(Msg_G-BG_Green)/(Several_Gradation-1) );
					blue = BG_Blue + (int)( ((float)(2*Several_Gradation  - 2)-msg_count)* (float)(Msg_B-BG_Blue)/(Several_Gradation-1) );
					ScrGC.setColor(new Color(red,green,blue));
					ScrGC.fillRect(0, 0, getSize().width, getSize().height);
					ScrGC.drawImage(ScrImageFrameRayer[Msg_No][2*Several_Gradation - 2-msg_count], 0, 0, this);
				}else{
					ScrGC.setColor(BG_Color);
					ScrGC.fillRect(0, 0, getSize().width, getSize().height);
				}
				
			}else{
				msg_count++;
				if(msg_count < (Several_Gradation - 1)) {
					BLINKTIME=BLINK_SLOWLYON_TIME/30;
				}else if(msg_count == (Several_Gradation - 1)) {
					BLINKTIME=BLINK_ON_TIME;
				}else if((Several_Gradation  <= msg_count) && (msg_count < (2*Several_Gradation  - 1))) {
					BLINKTIME=BLINK_SLOWLYOFF_TIME/30;
				}else if(msg_count >= (2*Several_Gradation  - 1)) {
					BLINKTIME=BLINK_OFF_TIME;
					msg_count=0;
					count++;
					if (count >= Blink_Count) {
						count=0;
						Msg_No++;
						if (Msg_No >= msg.length) Msg_No=0;
						if(IsRandomColor){
							Msg_R=(int)(Math.random()*255);
							Msg_G=(int)(Math.random()*255);
							Msg_B=(int)(Math.random()*255);
						}
						sc_xPoint = (getSize().width-strWidth[Msg_No])/2;
					}
				}
				ScrGC.setColor(BG_Color);
				ScrGC.fillRect(0, 0, getSize().width, getSize().height);

				// The position offset is applied by translation here, and undone after all drawing
				// for this step.
				ScrGC.translate(P_X ,P_Y);
				if(AllFrameSize>0){
					// Rising steps index the frame images by msg_count directly, and falling steps
					// by the mirrored level.
					if (msg_count<Several_Gradation) {
						// Shifts left and up by half the pen grid so the stamp grid is centered on
						// the baseline. For example, a 3 by 3 grid stamps from -1 to +1 in each
						// direction.
						ScrGC.translate(-max_pen_W/2, -Pen.length/2);
						// Subtracting AJ_X and AJ_Y puts the baseline stored in the framed image
						// onto sc_xPoint, sc_yPoint.
						ScrGC.drawImage(ScrImageFrame[Msg_No][msg_count],sc_xPoint-AJ_X,sc_yPoint-AJ_Y, this);
						ScrGC.translate(max_pen_W/2, Pen.length/2);
					}else if((msg_count < (2*Several_Gradation  - 1))) {
						ScrGC.translate(-max_pen_W/2, -Pen.length/2);
						ScrGC.drawImage(ScrImageFrame[Msg_No][2*Several_Gradation  - 2-msg_count],sc_xPoint-AJ_X,sc_yPoint-AJ_Y, this);
						ScrGC.translate(max_pen_W/2, Pen.length/2);
					}
				}else if(Shadow_X!=0 || Shadow_Y!=0){//影の指定があった場合
					// A shadow is drawn separately only when there are no frames; with frames, it
					// is already part of the framed images.
					ScrGC.translate(Shadow_X,Shadow_Y);
				if(msg_count<=(Several_Gradation -1)){
					ScrGC.setColor(ShadowColor[msg_count]);
					ScrGC.translate(-max_pen_W/2, -Pen.length/2);
						if(Between ==0){
							for(int i=0;i<Pen.length;i++){
								for(int j=0;j<Pen[i].length();j++){
									if (Pen[i].substring(j,j+1).equalsIgnoreCase("*")) {
										ScrGC.drawString(msg[Msg_No], sc_xPoint+j, sc_yPoint+i);
									}
								}
							}
						}else{
							for(int i=0;i<Pen.length;i++){
								for(int j=0;j<Pen[i].length();j++){
									if (Pen[i].substring(j,j+1).equalsIgnoreCase("*")) {
										int tmpLenx2=0;
										for(int k=0;k<msg[Msg_No].length();k++){
										    ScrGC.drawChars(Characters[Msg_No],k,1, sc_xPoint+tmpLenx2+j,sc_yPoint+i);//文字ごとに表示してみる
										    tmpLenx2+=getFontMetrics(Select_Font).charWidth(Characters[Msg_No][k])+Between;
										}
									}
								}
							}
						}
					ScrGC.translate(max_pen_W/2, Pen.length/2);
				 }else if((Several_Gradation  <= msg_count) && (msg_count < (2*Several_Gradation  - 1))){
					ScrGC.setColor(ShadowColor[2*Several_Gradation  - 2-msg_count]);
					ScrGC.translate(-max_pen_W/2, -Pen.length/2);
						if(Between ==0){
							for(int i=0;i<Pen.length;i++){
								for(int j=0;j<Pen[i].length();j++){
									if (Pen[i].substring(j,j+1).equalsIgnoreCase("*")) {
										ScrGC.drawString(msg[Msg_No], sc_xPoint+j, sc_yPoint+i);
									}
								}
							}
						}else{
							for(int i=0;i<Pen.length;i++){
								for(int j=0;j<Pen[i].length();j++){
									if (Pen[i].substring(j,j+1).equalsIgnoreCase("*")) {
										int tmpLenx2=0;
										for(int k=0;k<msg[Msg_No].length();k++){
										    ScrGC.drawChars(Characters[Msg_No],k,1, sc_xPoint+tmpLenx2+j,sc_yPoint+i);//文字ごとに表示してみる
										    tmpLenx2+=getFontMetrics(Select_Font).charWidth(Characters[Msg_No][k])+Between;
										}
									}
								}
							}
						}
					ScrGC.translate(max_pen_W/2, Pen.length/2);
				 }
					// Undoes the shadow shift before the text itself is drawn on top.
					ScrGC.translate(-Shadow_X,-Shadow_Y);
				}

				 // The text is drawn last with the same rise and fall color formula, so it sits
				 // above any frame or shadow.
				 if(msg_count <= (Several_Gradation -1)){
				 	red = BG_Red + (int)( msg_count * (((float)Msg_R-BG_Red)/(Several_Gradation -1)) );
				 	green = BG_Green + (int)( msg_count * (((float)Msg_G-BG_Green)/(Several_Gradation -1)) );
					blue = BG_Blue + (int)( msg_count * (((float)Msg_B-BG_Blue)/(Several_Gradation -1)) );
					ScrGC.setColor(new Color(red,green,blue));
					ScrGC.translate(-max_pen_W/2, -Pen.length/2);
					if(Between ==0){
						for(int i=0;i<Pen.length;i++){
							for(int j=0;j<Pen[i].length();j++){
								if (Pen[i].substring(j,j+1).equalsIgnoreCase("*")) {
									ScrGC.drawString(msg[Msg_No],sc_xPoint+j,sc_yPoint+i);
								}
							}
						}
					}else{
						for(int i=0;i<Pen.length;i++){
							for(int j=0;j<Pen[i].length();j++){
								if (Pen[i].substring(j,j+1).equalsIgnoreCase("*")) {
									int tmpLen=0;
									for(int k=0;k<msg[Msg_No].length();k++){
									    ScrGC.drawChars(Characters[Msg_No],k,1, sc_xPoint+tmpLen+j,sc_yPoint+i);//文字ごとに表示してみる
									    tmpLen+=getFontMetrics(Select_Font).charWidth(Characters[Msg_No][k])+Between;
									}
								}
							}
						}
					}
					ScrGC.translate(max_pen_W/2, Pen.length/2);
				}else if((Several_Gradation  <= msg_count) && (msg_count < (2*Several_Gradation  - 1))){
					red = BG_Red + (int)( ((float)(2*Several_Gradation  - 2)-msg_count) * (float)(Msg_R-BG_Red)/(Several_Gradation-1) );
					green = BG_Green + (int)( ((float)(2*Several_Gradation  - 2)-msg_count) * (float)(Msg_G-BG_Green)/(Several_Gradation-1) );
					blue = BG_Blue + (int)( ((float)(2*Several_Gradation  - 2)-msg_count) * (float)(Msg_B-BG_Blue)/(Several_Gradation-1) );
						ScrGC.setColor(new Color(red,green,blue));
						ScrGC.translate(-max_pen_W/2, -Pen.length/2);
						if(Between ==0){
							for(int i=0;i<Pen.length;i++){
								for(int j=0;j<Pen[i].length();j++){
									if (Pen[i].substring(j,j+1).equalsIgnoreCase("*")) {
										ScrGC.drawString(msg[Msg_No], sc_xPoint+j, sc_yPoint+i);
									}
								}
							}
						}else{
							for(int i=0;i<Pen.length;i++){
								for(int j=0;j<Pen[i].length();j++){
									if (Pen[i].substring(j,j+1).equalsIgnoreCase("*")) {
										int tmpLenx2=0;
										for(int k=0;k<msg[Msg_No].length();k++){
										    ScrGC.drawChars(Characters[Msg_No],k,1, sc_xPoint+tmpLenx2+j,sc_yPoint+i);//文字ごとに表示してみる
										    tmpLenx2+=getFontMetrics(Select_Font).charWidth(Characters[Msg_No][k])+Between;
										}
									}
								}
							}
						}
					ScrGC.translate(max_pen_W/2, Pen.length/2);
				}				
				// Restores the origin, so the next step starts from an untranslated context.
				ScrGC.translate(-P_X, -P_Y);
			}
			repaint();	// 画面描画
		}
	}

	/**
	 * Skips the default clear-then-paint, because the buffer already covers the whole applet.
	 */
	public void update(Graphics g) {
		paint(g);	// これをしないとちらつく
	}

	public void paint(Graphics g) {
		// Returns without drawing if init did not create the buffer.
		if (ScrImage == null || ScrGC == null) return;
		g.drawImage(ScrImage, 0, 0,this);	// スクリーンを描き出す
	}

	/**
	 * Starts a new loop thread only when none is active, so repeated start calls do not run two
	 * loops.
	 */
	public void start() {
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	/**
	 * Clearing the field ends run's loop after its current sleep, without interrupting the thread.
	 */
	public void stop() {
		thread = null;
	}

	/**
	 * Draws the text black on a white applet-sized image at lx,ly, optionally scales it, and then
	 * hands it to Triming unless no trimming, bolding or multi-cell pen is set.
	 */
	private Image trimingImage(String str,Font font,int lx,int ly,int between,int nremta_w,int nremta_h,int tw,int th,int width,int height,String type,int r_up,int r_down,String Pen[]) {
		Image image=createImage(getSize().width , getSize().height);//アプレットと同じサイズで作成する
		Graphics g=image.getGraphics();//グラフィックスを取得
		g.setColor(Color.white);//白い領域を確保
		g.fillRect(0,0,getSize().width,getSize().height);
		g.setFont(font);
		g.setColor(Color.black);
		// With no spacing the string is drawn in one call; otherwise it is drawn one character at
		// a time, with Between added after each.
		if(between==0){
			g.drawString(str,lx,ly);
		}else{
		    char[] cs = new char[str.length()];
		    str.getChars(0,str.length(),cs,0);
		    int tmpLen=0;
		    for(int k=0;k<str.length();k++){
			    g.drawChars(cs,k,1, lx+tmpLen, ly);//文字ごとに表示してみる
			    tmpLen=tmpLen+getFontMetrics(font).charWidth(cs[k])+between;
		    }
		}
		// Scales the whole image by the resize amounts, then redraws it shifted back by half of
		// each, so the scaling stays centered.
		if(nremta_w!=0 || nremta_h!=0){
			Image gazou=createImage(getSize().width+nremta_w , getSize().height+nremta_h);
			Graphics g2=gazou.getGraphics();
			// The scaled copy is drawn over white, so areas the scaling leaves uncovered stay
			// white rather than transparent.
			g2.drawImage(image,0,0,getSize().width+nremta_w,getSize().height+nremta_h,0,0,getSize().width,getSize().height,Color.white,this);
			g.setColor(new Color(255,255,255));
			g.fillRect(0,0,getSize().width,getSize().height);
			g.drawImage(gazou,-(nremta_w/2),-(nremta_h/2),this);
		}
		// Every one of these conditions must hold for the image to be returned as drawn; any trim,
		// bold width above 1, r_up or r_down above 1, or pen other than a single cell sends it to
		// Triming.
		if(tw<=0 && th<=0 && width<=1 && height<=1 && r_up<=1 && r_down<=1 && Pen.length==1 && Pen[0].length()==1){
			return image;
		}else{
			// All trim and bold values and the pen grid are passed along unchanged.
			return new Triming(this).trimingImage(image,tw,th,width,height,type,r_up,r_down,Pen);
		}
	}
	private Image embossAnimationImage(Image image,Color src,Color cc,int sx,int sy,Color ca[],int lengthe[],Color cb[],Color cc2[],int len[]) {
		// 枠や影の色と重ならない明るい色を探す
 		Color brighter=Color.white;
		boolean flag=false;
		int ct=0;
		// Starting from white, darkens the candidate until it equals no frame color and not the
		// shadow color.
		while(!flag){
			ct=1;
		for(int i=0;i<ca.length;i++){
			if(ca[i].equals(brighter)){
				ct=0;
			}else if(cb[i].equals(brighter)){
				ct=0;
			}else if(cc2[i].equals(brighter)){
				ct=0;
			}
		}
			if(cc.equals(brighter))
				ct=0;

			if(ct==1){
				flag=true;
			}else{
				brighter=brighter.darker();
			}
		}
		// 枠や影の色、明るい色と重ならない暗い色を探す
		Color darker2=brighter.darker();
		flag=false;
		while(!flag){
			ct=1;
		for(int i=0;i<ca.length;i++){
			if(ca[i].equals(darker2))
				ct=0;
			else if(cb[i].equals(darker2))
				ct=0;
			else if(cc2[i].equals(darker2))
				ct=0;
		}
			if(cc.equals(darker2))
				ct=0;
			else if(brighter.equals(darker2))
				ct=0;

			if(ct==1){
				flag=true;
			}else{
				darker2=darker2.darker();
			}
		}

		// The filter is given white paired with the first color and black paired with the second,
		// matching the white-background and black-text images the callers draw.
		TwoColorChangeFilter bright = new TwoColorChangeFilter(
				255,255,255,brighter.getRed(),brighter.getGreen(),brighter.getBlue(),
				0,0,0,darker2.getRed(),darker2.getGreen(),darker2.getBlue()
		);
		 Image fimage=createImage(new FilteredImageSource(image.getSource(),bright));
		 Image nimg;
		// With no frames and no shadow offset, the unfiltered input is returned, and the callers
		// test for exactly this case.
		if(ca.length<=0 && sx==0 && sy==0){
			nimg=image;
		}else{
			// Receives both the filtered image and the chosen colors, together with the
			// background, shadow and per-frame colors and sizes.
			nimg=new ThreeDFrame(this).makeFrame(fimage,src,brighter,darker2,cc,sx,sy, ca, lengthe, cb, cc2, len);
		}

		return nimg;
	}
}
