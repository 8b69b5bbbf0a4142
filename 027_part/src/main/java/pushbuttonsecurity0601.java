/*
 * Animates a button as two doors that slide open while the mouse is over the applet and navigates
 * to a configured URL when the mouse is released on the fully open button. init reads every applet
 * parameter into fields, centres the label, builds an off-screen image and draws closed doors on
 * it. start launches a thread whose run loop sleeps TIME milliseconds, calls ButtonDraw to step
 * the door counter n and redraw the off-screen image, then repaints. paint only copies that image.
 * The mouse handlers set IsOpen, button and the cursor, and play sounds; those fields are written
 * on the event thread and read by the animation thread.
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
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

/**
 * Fields are filled once by init and afterwards read by the animation thread and the mouse
 * handlers; the component size is read in init, so layout and the off-screen image reflect the
 * size at that time.
 */
public class pushbuttonsecurity0601 extends Applet implements Runnable, MouseListener {

	// 更新用スレッド
	private Thread thread = null;
	/**
	 * Milliseconds slept before each frame; taken from the "thread" parameter, 75 when absent or
	 * unparsable, and values of zero or below become 1.
	 */
	private int TIME;				// 描画更新の間隔

	// グラフィック処理用
	private Image ScrImage;
	/**
	 * Graphics of ScrImage; every drawing call goes here and its translation persists between
	 * frames, so each translate must be undone before the frame ends.
	 */
	private Graphics ScrGC;

	/**
	 * Stays null when the url field is absent or cannot be parsed as a URL.
	 */
	private URL Target_URL;			// ジャンプ先のURL
	/**
	 * The words self, blank, parent and top (any case) become the frame names _self, _blank,
	 * _parent and _top in mouseReleased; any other text is passed on as a frame name.
	 */
	private String ShowTarget;		// ジャンプ先指定
	private Color BG_Color;			// バックグランドの色
	private Color FG_Color;			// 文字色
	private Color ShadowColor;		//文字のシャドウの色
	private Color DoorColor;		//ドアの色
	private String ButtonName = "";		// ボタン名
	private Font Select_Font;		// フォント
	/**
	 * Filled only when Between is above zero, because only the drawChars branches read it.
	 */
	private char[] Characters;		// ボタン名キャラクタ格納用
	private int Between = 0;		// 文字間隔
	/**
	 * The mouse handlers store only PRESS or RELEASE here, and ButtonDraw tests only for PRESS to
	 * choose the sunken look.
	 */
	private int button = 4;			// 状態検出用フラグ(初期値はEXIT/マウスカーソルが範囲の外にある状態とする)
	/**
	 * Baseline start of the label, computed in init so the text is centred in the applet.
	 */
	private int sc_xPoint, sc_yPoint;	// 文字位置取得用
	private int Shadow_X = 0;		// シャドウのオフセット
	private int Shadow_Y = 0;
	/**
	 * Brush pattern: row i, column j holding '*' draws one more copy of the label shifted by (j,
	 * i), so a block of stars thickens the text.
	 */
	private String Pen[];			// １文字の空間
	/**
	 * Length of the longest pattern row; together with Pen.length it is halved to centre the brush
	 * on the label position.
	 */
	private int max_pen_W = 0;		// 一番長いペン幅＝一文字の横幅
	private Cursor Hand_Cursor = new Cursor(Cursor.HAND_CURSOR);	// カーソル指定
	private Cursor Default_Cursor = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor Wait_Cursor = new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * Frame counter from 0 (doors shut) to openRange (doors fully open); ButtonDraw moves it by
	 * one per frame.
	 */
	private int n = 0;			//ドアの開きの幅
	/**
	 * Width of each door leaf for left/right doors or height for up/down doors, recomputed from n
	 * on every moving frame.
	 */
	private int doorSize;		//ドアサイズ用の変数
	private int doorNobWidth = 6;	//ドアのノブの太さ用の変数
	/**
	 * Number of frames the doors take to open; init sets it to width/2/doorPitch, e.g. width 200
	 * and pitch 10 give 10 frames.
	 */
	private int openRange = 10;	//ドアの開きの範囲
	/**
	 * Set by mouseEntered and mouseExited; it decides whether ButtonDraw counts n up or down.
	 */
	private boolean IsOpen;		//ドアの開閉判定用のフラグ
	/**
	 * Possible values of button; the mouse handlers assign only PRESS and RELEASE.
	 */
	private static final int ENTER = 1;
	private static final int PRESS = 2;
	private static final int CLICK = 3;
	private static final int EXIT = 4;
	private static final int RELEASE = 5;
	private int mousepointer = EXIT;			//マウスポインタが範囲内にあるか範囲外にあるかを判別するためのフラグ
	private Color FrameColor;
	/**
	 * "on" draws an outline in FrameColor by repeating the label one pixel left, right, up and
	 * down under the face colour.
	 */
	private String fgframe  = "on";
	/**
	 * Either rightleft2door or updown2door; any other value from the parameter is replaced by
	 * rightleft2door.
	 */
	private String doortype = "rightleft2door";
	private String Sound;		//サウンド指定用の変数を宣言
	/**
	 * "off" is silent, "beep" uses the system beep, anything else is a sound file name resolved
	 * against the code base.
	 */
	private String Sound_enter = "off";	//サウンドのエントリー音名
	private String Sound_push = "off";  //サウンドの押し下げ音名
	AudioClip audio_enter;	//エントリー時
	AudioClip audio_push;	//押し下げ時

	/**
	 * Parses the parameters in a fixed order; the off-screen image is created last because its
	 * first drawing needs the font, door type and door colour already set.
	 */
	public void init(){
		String ErrorHeading = "pushbuttonsecurity0601 : ";
		// 引数の名前と候補
		String str = getParameter("buttonname,url,target,sound(enter[off,beep,original]/push[off,beep,original])");
		if( str != null ) {
			StringTokenizer st=new StringTokenizer(str, ",");
			// Exactly four tokens are required; StringTokenizer merges adjacent commas, so an
			// empty field reduces the count and the whole parameter is rejected.
			if (st.countTokens() == 4) {
				ButtonName = st.nextToken();
				String parStr = st.nextToken();
				ShowTarget = st.nextToken();
				Sound = st.nextToken();

				if( ButtonName == null ) {	// タイトル文字が入っていない場合、""を代入する
					ButtonName = "";
					System.out.println(ErrorHeading + "buttonname,url,target,sound(enter[off,beep,original]/push[off,beep,original]) 第１パラメータがありません。");
				}

				// The document base is needed to turn a relative url field into an absolute URL.
				String str2 = getDocumentBase().toString();
				int count = str2.length();
				if( parStr != null ) {
					String tagName;
					if(parStr.length() >= 7){
						tagName = parStr.substring(0, 7);
					}
					else{
						tagName = "";
					}

					// For a relative path the document base is cut back to its last '/', so a base
					// ending in .../dir/page.html with next.html yields .../dir/next.html; if no
					// slash exists the loop ends at 0 and the base is used whole.
					if(!tagName.equals("http://") && !parStr.startsWith("https://")) {
						// ドキュメントのディレクトリ部分までを取り出す
						while( count > 0 ) {
							if( str2.substring(count-1,count).equals("/") ) {
								str2 = str2.substring(0,count);
								break;
							}
							count--;
						}
						String url_str = str2 + parStr;
						try {
							Target_URL = new URL(url_str);
						}
						catch( MalformedURLException e ) {
							System.out.println(ErrorHeading + "url URL error!!");
						}
					}
					else{
						try {
							Target_URL = new URL(parStr);
						}
						catch( MalformedURLException e ) {
							System.out.println(ErrorHeading + "url URL error!!");
						}
					}

				}
				else {
					System.out.println(ErrorHeading + "buttonname,url,target,sound(enter[off,beep,original]/push[off,beep,original]) 第２パラメータがありません。");
				}

				if( ShowTarget == null ) {	// ジャンプ先指定がない場合、自分に適用
					ShowTarget = "self";
					System.out.println(ErrorHeading + "buttonname,url,target,sound(enter[off,beep,original]/push[off,beep,original]) 第３パラメータがありません。");
				}

				//サウンドタイプの分析
				if(Sound != null){
					// The sound field must split on '/' into exactly two parts, enter sound then
					// push sound.
					st=new StringTokenizer(Sound, "/");
					if(st.countTokens() == 2){
						Sound_enter = st.nextToken();
						Sound_push = st.nextToken();
						try{
							// Any value other than off or beep (ignoring case) is loaded as an
							// AudioClip relative to the code base.
							if(!(Sound_enter.equalsIgnoreCase("off") || Sound_enter.equalsIgnoreCase("beep"))){
								audio_enter = getAudioClip(getCodeBase(),Sound_enter);
							}
							if(!(Sound_push.equalsIgnoreCase("off") || Sound_push.equalsIgnoreCase("beep"))){
								audio_push = getAudioClip(getCodeBase(),Sound_push);
							}
						} catch(NullPointerException e){
							System.out.println(ErrorHeading + "buttonname,url,target,sound(enter[off,beep,original]/push[off,beep,original]) 第４パラメータが不正です。");
						}
					} else{
						System.out.println(ErrorHeading + "buttonname,url,target,sound(enter[off,beep,original]/push[off,beep,original]) 第４パラメータ項数が不正です。");
					}
				}
			} else {
				System.out.println(ErrorHeading + "buttonname,url,target,sound(enter[off,beep,original]/push[off,beep,original]) パラメータ数が不正です。");
			}
		} else {
			System.out.println(ErrorHeading + "buttonname,url,target,sound(enter[off,beep,original]/push[off,beep,original]) パラメータがありません。");
		}

		// Colours are hexadecimal RGB, e.g. "ff8000" parses to 0xff8000; if the parameter is
		// absent BG_Color stays null.
		str = getParameter("bgcolor");	// 背景色取得
		if( str != null ) {
			try {
				BG_Color = new Color(Integer.parseInt(str,16));
			}
			catch(NumberFormatException e) {	// 16進色指定に合わない場合デフォルト値とする
				BG_Color = new Color(0xffffff);
				System.out.println(ErrorHeading + "bgcolor パラメータが不正です。");
			}
		}
		else {
			System.out.println(ErrorHeading + "bgcolor パラメータがありません。");
		}

		int Ascent = 0,Height = 0;
		// A second combined parameter: font as name/style/size, letter spacing, fg/shadow colours,
		// and frame on-off/colour.
		str = getParameter("font,between,color(fg/shadow),frame([on,off]/color)");	// フォント、文字間隔、前景色、シャドウカラーの取得
		if( str != null ) {
			StringTokenizer st=new StringTokenizer(str, ",");
			if (st.countTokens() == 4) {
				String tempStr1 = st.nextToken();
				String tempStr2 = st.nextToken();
				String tempStr3 = st.nextToken();
				String tempStr4 = st.nextToken();

				// フォント指定
				st=new StringTokenizer(tempStr1, "/");
				if (st.countTokens() == 3) {
					String tempStr5 = st.nextToken();
					String tempStr6 = st.nextToken();
					String tempStr7 = st.nextToken();
					int fontStyle = Font.PLAIN;
					// Point size of the font; it starts at the constant PLAIN (0) and is replaced
					// by the parsed third font item.
					int CPN = Font.PLAIN;

					if( tempStr6.equalsIgnoreCase("PLAIN") ) {
						fontStyle = Font.PLAIN;
					}
					else if( tempStr6.equalsIgnoreCase("BOLD") ) {
						fontStyle = Font.BOLD;
					}
					else if( tempStr6.equalsIgnoreCase("ITALIC") ) {
						fontStyle = Font.ITALIC;
					}
					else if( tempStr6.equalsIgnoreCase("BOLDITALIC") ) {
						fontStyle = Font.BOLD+Font.ITALIC;
					}
					else {
						System.out.println(ErrorHeading + "font,between,color(fg/shadow),frame([on,off]/color) 第１パラメータ第２項が不正です。");
					}
					try{
						CPN = Integer.parseInt(tempStr7);
					}
					catch(NumberFormatException e){
						// An unparsable size falls back to 15 points.
						CPN = 15;
						System.out.println(ErrorHeading + "font,between,color(fg/shadow),frame([on,off]/color) 第１パラメータ第３項が不正です。");
					}
					Select_Font = new Font(tempStr5, fontStyle, CPN);
					getFontMetrics(Select_Font).getLeading();
					// Ascent and Height are kept for vertical centring of the baseline below.
					Ascent = getFontMetrics(Select_Font).getAscent();
					Height = getFontMetrics(Select_Font).getHeight();
				}
				else {
					System.out.println(ErrorHeading + "font,between,color(fg/shadow),frame([on,off]/color) 第１パラメータ数が不正です。");
				}

				// 文字間隔
				try{
					// Negative spacing is clamped to 0; zero selects whole-string drawing, any
					// positive value selects per-character drawing.
					Between = Integer.parseInt(tempStr2);
					if(Between < 0){
						Between = 0;
						System.out.println(ErrorHeading + "font,between,color(fg/click) 第２パラメータが不正です。");
					}
				}
				catch(NumberFormatException e){
					Between = 0;
					System.out.println(ErrorHeading + "font,between,color(fg/click) 第２パラメータが不正です。");
				}

				//文字色指定
				st=new StringTokenizer(tempStr3, "/");
				// If this part does not split into two, FG_Color and ShadowColor stay null and no
				// message is printed.
				if (st.countTokens() == 2) {
					String tempStr5 = st.nextToken();
					String tempStr6 = st.nextToken();

					try {	// 前景色指定
						FG_Color = new Color(Integer.parseInt(tempStr5,16));
					}
					catch(NumberFormatException e) {	// デフォルト
						FG_Color = new Color(0xffffff);
						System.out.println(ErrorHeading + "font,between,color(fg/shadow),frame([on,off]/color) 第３パラメータ第１項が不正です。");
					}
					try {	// シャドウ色指定
						ShadowColor = new Color(Integer.parseInt(tempStr6,16));
					}
					catch(NumberFormatException e) {	// デフォルト
						ShadowColor = new Color(0xff0000);
						System.out.println(ErrorHeading + "font,between,color(fg/shadow),frame([on,off]/color) 第３パラメータが第２項不正です。");
					}
				}
				//フレーム指定のタイプの取得
				st = new StringTokenizer(tempStr4,"/");
				if(st.countTokens() == 2){
					fgframe = st.nextToken();
					String tempStr5 = st.nextToken();

					if(!(fgframe.equalsIgnoreCase("on")||fgframe.equalsIgnoreCase("off"))){
						System.out.println(ErrorHeading + "font,between,color(fg/shadow),frame([on,off]/color) 第４パラメータ第１項が不正です。");
						fgframe = "off";
					}
					try{
						FrameColor = new Color(Integer.parseInt(tempStr5,16));
					}catch(NumberFormatException e){
						// A bad frame colour falls back to 0x0000ff, i.e. blue.
						FrameColor = new Color(0xff);
						System.out.println(ErrorHeading + "font,between,color(fg/shadow),frame([on,off]/color) 第４パラメータ第２項が不正です。");
					}
				}else{
					System.out.println(ErrorHeading + "font,between,color(fg/shadow),frame([on,off]/color) 第４パラメータ数が不正です。");
				}
			}
			else {
				System.out.println(ErrorHeading + "font,between,color(fg/shadow),frame([on,off]/color) パラメータ数が不正です。");
			}
		}
		else {
			System.out.println(ErrorHeading + "font,between,color(fg/shadow),frame([on,off]/color) パラメータがありません。");
		}

		// With no usable font part the applet's current font and its metrics are used instead.
		if( Select_Font == null ) {
			Select_Font = getFont();
			Ascent = getFontMetrics(Select_Font).getAscent();
			Height = getFontMetrics(Select_Font).getHeight();
		}
		// 文字間隔があいている場合の配置指定
		if(Between > 0){
			// ボタン名の文字取得
			Characters = new char[ButtonName.length()];
			ButtonName.getChars(0,ButtonName.length(),Characters,0);

			// ボタン文字列横幅取得
			int xx = 0;
			for( int i=0; i<ButtonName.length(); i++ ) {
				xx = xx + getFontMetrics(Select_Font).charWidth(Characters[i])+Between;
			}
			sc_xPoint = (getSize().width-(xx-Between))/2;
			// Baseline is Ascent plus half the spare height: applet height 40, font height 16 and
			// ascent 12 give 12 + 12 = 24.
			sc_yPoint = Ascent +(getSize().height-Height)/2;
		}
		else{
			// ボタン文字横横幅取得
			int xx = getFontMetrics(Select_Font).stringWidth(ButtonName);
			sc_xPoint = (getSize().width-xx)/2;
			sc_yPoint = Ascent +(getSize().height-Height)/2;
		}

		// ボタンデザイン取得
		int i = 0;
		do{
			i++;
		}while( getParameter("freepen"+i) != null );
		i--;		// 総数から一つ減らしておく
		if( i > 0 ) {
			Pen = new String[ i ];
			for( int j=0; j<i; j++ ) {
				Pen[j] = getParameter("freepen"+(j+1));
				// ペン幅サイズ取得
				if( max_pen_W < Pen[ j ].length() ) {
					max_pen_W = Pen[ j ].length();
				}
			}
		}
		else {	// "*"のデフォルト値を設定
			// The single "*" draws the label once with no offset.
			Pen = new String[ 1 ];
			Pen[ 0 ] = "*";
			max_pen_W = 1;
			System.out.println(ErrorHeading + "freepen パラメータがありません。");
		}

		// スレッド更新間隔
		str = getParameter("thread");
		if( str != null ) {
			try {
				TIME = Integer.parseInt(str);
				// Zero or negative intervals are raised to 1 ms.
				if( TIME <= 0 ) {	// 0以下の値ははじく
					TIME = 1;
					System.out.println(ErrorHeading + "thread パラメータが不正です。");
				}
			}
			catch(NumberFormatException e) {
				TIME = 75;
				System.out.println(ErrorHeading + "thread パラメータが不正です。");
			}
		}
		else {
			TIME = 75;
			System.out.println(ErrorHeading + "thread パラメータがありません。");
		}

		// ドアの開き方、開閉ピッチ、色の取得
		str = getParameter("opentype[rightleft2door,updown2door],doorpitch,color");
		if( str != null ) {
			StringTokenizer st=new StringTokenizer(str, ",");
			if(st.countTokens() == 3){
				doortype = st.nextToken();
				String tempStr1 = st.nextToken();
				String tempStr2 = st.nextToken();
				if(!(doortype.equalsIgnoreCase("rightleft2door") || doortype.equalsIgnoreCase("updown2door"))){
					doortype = "rightleft2door";
					System.out.println(ErrorHeading + "opentype[rightleft2door,updown2door],doorpitch,color "+"第１パラメータが不正です。");
				}
				int doorPitch = 0;
				try{
					doorPitch = Integer.parseInt(tempStr1);
				}catch(NumberFormatException e){
					doorPitch = 10;
					System.out.println(ErrorHeading + "opentype[rightleft2door,updown2door],doorpitch,color " + "第２パラメータが不正です。");
				}
				// Integer division: width 150 with pitch 10 gives 7 frames; the width is used even
				// for up/down doors.
				openRange = getSize().width/2/doorPitch;
				try{
					DoorColor = new Color(Integer.parseInt(tempStr2,16));
				}catch(NumberFormatException e){
					DoorColor = new Color(0xffffff);
					System.out.println(ErrorHeading + "opentype[rightleft2door,updown2door],doorpitch,color " + "第３パラメータが不正です。");
				}
			}else{
				System.out.println(ErrorHeading + "opentype[rightleft2door,updown2door],doorpitch,color" + " パラメータ数が不正です。");
			}
		}
		else {
			System.out.println(ErrorHeading + "opentype[rightleft2door,updown2door],doorpitch,color" + " パラメータがありません。");
		}

		// 画像の設定以下のメソッドはこれ以降に置くこと
		ScrImage = createImage(getSize().width, getSize().height);
		ScrGC = ScrImage.getGraphics();
		try {
			ScrGC.setFont(Select_Font);		// フォントの指定

			// Closed left/right doors: two half-width leaves, each drawn twice with the second
			// inset one pixel vertically, plus sunken knobs near the inner edges spanning the
			// middle fifth of the height (2/5 to 3/5).
			if(doortype.equalsIgnoreCase("rightleft2door")){
				doorSize = getSize().width/2;
				//ドアの描画
				ScrGC.setColor(DoorColor);
				ScrGC.fill3DRect(0,0,doorSize,getSize().height,true);
				ScrGC.fill3DRect(0,1,doorSize,getSize().height-2,true);
				ScrGC.fill3DRect(getSize().width-doorSize,0,doorSize,getSize().height,true);
				ScrGC.fill3DRect(getSize().width-doorSize,1,doorSize,getSize().height-2,true);
				ScrGC.fill3DRect(doorSize-doorNobWidth*2,getSize().height*2/5,doorNobWidth,getSize().height/5,false);
				ScrGC.fill3DRect(getSize().width-doorSize+doorNobWidth,getSize().height*2/5,doorNobWidth,getSize().height/5,false);
			} else if(doortype.equalsIgnoreCase("updown2door")){
				doorSize = getSize().height/2;
				//ドアの描画
				ScrGC.setColor(DoorColor);
				ScrGC.fill3DRect(0,0,getSize().width,doorSize,true);
				ScrGC.fill3DRect(1,0,getSize().width-2,doorSize,true);
				ScrGC.fill3DRect(0,getSize().height-doorSize,getSize().width,doorSize,true);
				ScrGC.fill3DRect(1,getSize().height-doorSize,getSize().width-2,doorSize,true);
				// Up/down knobs are width/15 wide and centred; with doorNobWidth 6 their height is
				// 6*2/3 = 4 and the upper knob sits 8 pixels above the door edge.
				ScrGC.fill3DRect((getSize().width-getSize().width/15)/2,doorSize-doorNobWidth*2/3*2,getSize().width/15,doorNobWidth*2/3,false);
				ScrGC.fill3DRect((getSize().width-getSize().width/15)/2,getSize().height-doorSize+doorNobWidth*2/3,getSize().width/15,doorNobWidth*2/3,false);
			}
		}
		catch( Exception e ) {}
	}

	/**
	 * Loops while the thread field still refers to this thread, so stop ends it after the current
	 * sleep; an interrupt is re-asserted so the isInterrupted check breaks out.
	 */
	public void run() {
		Thread ptd = Thread.currentThread();
		while( thread == ptd ) {
			try{
				Thread.sleep(TIME);
			}
			catch(InterruptedException e){
				Thread.currentThread().interrupt();
			}
			if( Thread.currentThread().isInterrupted() ){
				break;
			}
			if( ScrImage != null && ScrGC != null ) {	// Objectがnullでないことの確認
				ButtonDraw();
				repaint();
			}
		}
	}

	/**
	 * Overridden to skip the default background clear; the full-size image covers the whole area
	 * anyway.
	 */
	public void update( Graphics g ) {
		paint( g );
	}

	/**
	 * Only copies the off-screen image; all actual drawing happens in ButtonDraw.
	 */
	public void paint( Graphics g ) {
		if( ScrImage != null && ScrGC != null ) {
			g.drawImage( ScrImage, 0, 0, this );
		}
	}

	/**
	 * Synchronized on the applet; each call advances the animation by one frame and redraws
	 * ScrImage for the resulting state.
	 */
	private synchronized void ButtonDraw() {
		if( ScrImage != null && ScrGC != null ) {	// Objectがnullでないことの確認

			// Opening counts n up and clamps it at openRange; closing counts it down to 0. With
			// openRange 10 and TIME 75 a full opening takes about 750 ms.
			if(IsOpen){//ドアを開く場合の処理
				n++;
				if(n >= openRange)n=openRange;
			}else{
				if(!IsOpen && n>=1)n--;
			}

			final int oX = 0;	// オフセット値
			final int oY = 0;
			// 画像は毎回リフレッシュするため初期化を行う
			if(n<openRange && n>0){//ドアが開閉の途中にある場合の処理
				// ボタンの追加
				ScrGC.setColor(BG_Color);
				ScrGC.fill3DRect(0,0,getSize().width,getSize().height,true);
				ScrGC.fill3DRect(1,1,getSize().width-2,getSize().height-2,true);

				// ボタン表示
				// 文字間隔がない場合の表示
				ScrGC.translate(-max_pen_W/2, -Pen.length/2);
				if(Between == 0){
					if(fgframe.equalsIgnoreCase("on")){
						//フレームカラー
						ScrGC.setColor(FrameColor);
						for( int i=0; i<Pen.length; i++ ) {
							for( int j=0; j<Pen[ i ].length(); j++ ) {
								if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
									// Four one-pixel-shifted copies form the outline around each
									// brush copy.
									ScrGC.drawString(ButtonName,sc_xPoint+oX+j+1,sc_yPoint+oY+i);
									ScrGC.drawString(ButtonName,sc_xPoint+oX+j-1,sc_yPoint+oY+i);
									ScrGC.drawString(ButtonName,sc_xPoint+oX+j,sc_yPoint+oY+i+1);
									ScrGC.drawString(ButtonName,sc_xPoint+oX+j,sc_yPoint+oY+i-1);
								}
							}
						}
					}

					//フォントカラー
					ScrGC.setColor(FG_Color);
					for( int i=0; i<Pen.length; i++ ) {
						for( int j=0; j<Pen[ i ].length(); j++ ) {
							if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
								ScrGC.drawString(ButtonName,sc_xPoint+oX+j,sc_yPoint+oY+i);
							}
						}
					}
				}
				else{
					if(fgframe.equalsIgnoreCase("on")){
						//フレームカラー
						ScrGC.setColor(FrameColor);
						for( int i=0; i<Pen.length; i++ ) {
							for( int j=0; j<Pen[ i ].length(); j++ ) {
								if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
									// xx is the running x offset of character k, i.e. all previous
									// character widths each plus Between, matching the width sum
									// used for centring in init.
									int xx = 0;
									for(int k=0; k<ButtonName.length(); k++){
										ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j+1,sc_yPoint+oY+i);
										ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j-1,sc_yPoint+oY+i);
										ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j,sc_yPoint+oY+i+1);
										ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j,sc_yPoint+oY+i-1);
										xx = xx + getFontMetrics(Select_Font).charWidth(Characters[k])+Between;
									}

								}
							}
						}
					}

					//フォントカラー
					ScrGC.setColor(FG_Color);
					for( int i=0; i<Pen.length; i++ ) {
						for( int j=0; j<Pen[ i ].length(); j++ ) {
							if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
								int xx = 0;
								for(int k=0; k<ButtonName.length(); k++){
									ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j,sc_yPoint+oY+i);
									xx = xx + getFontMetrics(Select_Font).charWidth(Characters[k])+Between;
								}

							}
						}
					}
				}
				ScrGC.translate(max_pen_W/2, Pen.length/2);

				//ドアの描画
				if(doortype.equalsIgnoreCase("rightleft2door")){
					// Each leaf shrinks linearly: width 200, openRange 10, n 4 gives 6*200/20 = 60
					// pixels per leaf, and n 0 would give the full half width 100.
					doorSize = (openRange-n)*getSize().width/(openRange*2);
					ScrGC.setColor(DoorColor);
					ScrGC.fill3DRect(0,0,doorSize,getSize().height,true);
					ScrGC.fill3DRect(0,1,doorSize,getSize().height-2,true);
					ScrGC.fill3DRect(getSize().width-doorSize,0,doorSize,getSize().height,true);
					ScrGC.fill3DRect(getSize().width-doorSize,1,doorSize,getSize().height-2,true);
					ScrGC.fill3DRect(doorSize-doorNobWidth*2,getSize().height*2/5,doorNobWidth,getSize().height/5,false);
					ScrGC.fill3DRect(getSize().width-doorSize+doorNobWidth,getSize().height*2/5,doorNobWidth,getSize().height/5,false);
				}else if(doortype.equalsIgnoreCase("updown2door")){
					// Same linear shrink applied to the door height for up/down doors.
					doorSize = (openRange - n)*getSize().height/(openRange*2);
					ScrGC.setColor(DoorColor);
					ScrGC.fill3DRect(0,0,getSize().width,doorSize,true);
					ScrGC.fill3DRect(1,0,getSize().width-2,doorSize,true);
					ScrGC.fill3DRect(0,getSize().height-doorSize,getSize().width,doorSize,true);
					ScrGC.fill3DRect(1,getSize().height-doorSize,getSize().width-2,doorSize,true);
					ScrGC.fill3DRect((getSize().width-getSize().width/15)/2,doorSize-doorNobWidth*2/3*2,getSize().width/15,doorNobWidth*2/3,false);
					ScrGC.fill3DRect((getSize().width-getSize().width/15)/2,getSize().height-doorSize+doorNobWidth*2/3,getSize().width/15,doorNobWidth*2/3,false);
				}
			}else if(n == 0){//ドアを開いてない場合の処理
				if(doortype.equalsIgnoreCase("rightleft2door")){
					doorSize = getSize().width/2;
					//ドアの描画
					ScrGC.setColor(DoorColor);
					ScrGC.fill3DRect(0,0,doorSize,getSize().height,true);
					ScrGC.fill3DRect(0,1,doorSize,getSize().height-2,true);
					ScrGC.fill3DRect(getSize().width-doorSize,0,doorSize,getSize().height,true);
					ScrGC.fill3DRect(getSize().width-doorSize,1,doorSize,getSize().height-2,true);
					ScrGC.fill3DRect(doorSize-doorNobWidth*2,getSize().height*2/5,doorNobWidth,getSize().height/5,false);
					ScrGC.fill3DRect(getSize().width-doorSize+doorNobWidth,getSize().height*2/5,doorNobWidth,getSize().height/5,false);
				} else if(doortype.equalsIgnoreCase("updown2door")){
					doorSize = getSize().height/2;
					//ドアの描画
					ScrGC.setColor(DoorColor);
					ScrGC.fill3DRect(0,0,getSize().width,doorSize,true);
					ScrGC.fill3DRect(1,0,getSize().width-2,doorSize,true);
					ScrGC.fill3DRect(0,getSize().height-doorSize,getSize().width,doorSize,true);
					ScrGC.fill3DRect(1,getSize().height-doorSize,getSize().width-2,doorSize,true);
					ScrGC.fill3DRect((getSize().width-getSize().width/15)/2,doorSize-doorNobWidth*2/3*2,getSize().width/15,doorNobWidth*2/3,false);
					ScrGC.fill3DRect((getSize().width-getSize().width/15)/2,getSize().height-doorSize+doorNobWidth*2/3,getSize().width/15,doorNobWidth*2/3,false);
				}
			}else if(n == openRange){//ドアが完全に開いている場合の処理
				// The sunken look applies only when the doors are fully open and a press is
				// recorded: a flat fill with two lowered borders, shadow at (+2, +2) and face at
				// (+1, +1).
				if( button == PRESS ) {	// クリツク状態
					// 画像の入れ替え処理
					// ボタンの追加
					ScrGC.setColor(BG_Color);
					ScrGC.fill3DRect(0,0,getSize().width,getSize().height,true);
					ScrGC.draw3DRect(0+1,0+1,getSize().width-2-1,getSize().height-2-1,false);
					ScrGC.draw3DRect(0+1+1,0+1+1,getSize().width-2-1-2,getSize().height-2-1-2,false);

					// ボタン表示
					ScrGC.setColor(ShadowColor);
					// ボタン表示
					ScrGC.translate(2,2);
					// The press offset and the brush centring are stacked here and undone in
					// reverse at the end of the shadow pass.
					ScrGC.translate(-max_pen_W/2, -Pen.length/2);
					// 文字間隔がない場合の表示
					if(Between == 0){
						if(fgframe.equalsIgnoreCase("on")){
							for( int i=0; i<Pen.length; i++ ) {
								for( int j=0; j<Pen[ i ].length(); j++ ) {
									if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
										ScrGC.drawString(ButtonName,sc_xPoint+oX+j+1,sc_yPoint+oY+i);
										ScrGC.drawString(ButtonName,sc_xPoint+oX+j-1,sc_yPoint+oY+i);
										ScrGC.drawString(ButtonName,sc_xPoint+oX+j,sc_yPoint+oY+i+1);
										ScrGC.drawString(ButtonName,sc_xPoint+oX+j,sc_yPoint+oY+i-1);
									}
								}
							}
						} else {
							for( int i=0; i<Pen.length; i++ ) {
								for( int j=0; j<Pen[ i ].length(); j++ ) {
									if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
										ScrGC.drawString(ButtonName,sc_xPoint+oX+j,sc_yPoint+oY+i);
									}
								}
							}
						}
					}
					else{
						if(fgframe.equalsIgnoreCase("on")){
							for( int i=0; i<Pen.length; i++ ) {
								for( int j=0; j<Pen[ i ].length(); j++ ) {
									if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
										int xx = 0;
										for(int k=0; k<ButtonName.length(); k++){
											ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j+1,sc_yPoint+oY+i);
											ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j-1,sc_yPoint+oY+i);
											ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j,sc_yPoint+oY+i+1);
											ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j,sc_yPoint+oY+i-1);
											xx = xx + getFontMetrics(Select_Font).charWidth(Characters[k])+Between;
										}
									}
								}
							}
						}

						// Drawn in ShadowColor after the outline, so the shadow covers both
						// outline and face shapes.
						for( int i=0; i<Pen.length; i++ ) {
							for( int j=0; j<Pen[ i ].length(); j++ ) {
								if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
									int xx = 0;
									for(int k=0; k<ButtonName.length(); k++){
										ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j,sc_yPoint+oY+i);
										xx = xx + getFontMetrics(Select_Font).charWidth(Characters[k])+Between;
									}
								}
							}
						}
					}
					// シャドウ指定のずれを戻す
					ScrGC.translate(max_pen_W/2, Pen.length/2);
					ScrGC.translate(-2,-2);
					// 前面の文字描画
					ScrGC.translate(1, 1);
					// The face is drawn one pixel down-right, so pressing visibly shifts the label
					// toward the shadow.
					ScrGC.translate(-max_pen_W/2, -Pen.length/2);
						// 文字間隔がない場合の表示
						if(Between == 0){
							if(fgframe.equalsIgnoreCase("on")){
								//フレームカラー
								ScrGC.setColor(FrameColor);
								for( int i=0; i<Pen.length; i++ ) {
									for( int j=0; j<Pen[ i ].length(); j++ ) {
										if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
											ScrGC.drawString(ButtonName,sc_xPoint+oX+j+1,sc_yPoint+oY+i);
											ScrGC.drawString(ButtonName,sc_xPoint+oX+j-1,sc_yPoint+oY+i);
											ScrGC.drawString(ButtonName,sc_xPoint+oX+j,sc_yPoint+oY+i+1);
											ScrGC.drawString(ButtonName,sc_xPoint+oX+j,sc_yPoint+oY+i-1);
										}
									}
								}
							}

							//フォントカラー
							ScrGC.setColor(FG_Color);
							for( int i=0; i<Pen.length; i++ ) {
								for( int j=0; j<Pen[ i ].length(); j++ ) {
									if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
										ScrGC.drawString(ButtonName,sc_xPoint+oX+j,sc_yPoint+oY+i);
									}
								}
							}
						}
						else{
							if(fgframe.equalsIgnoreCase("on")){
								//フレームカラー
								ScrGC.setColor(FrameColor);
								for( int i=0; i<Pen.length; i++ ) {
									for( int j=0; j<Pen[ i ].length(); j++ ) {
										if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
											int xx = 0;
											for(int k=0; k<ButtonName.length(); k++){
												ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j+1,sc_yPoint+oY+i);
												ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j-1,sc_yPoint+oY+i);
												ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j,sc_yPoint+oY+i+1);
												ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j,sc_yPoint+oY+i-1);
												xx = xx + getFontMetrics(Select_Font).charWidth(Characters[k])+Between;
											}

										}
									}
								}
							}

							//フォントカラー
							ScrGC.setColor(FG_Color);
							for( int i=0; i<Pen.length; i++ ) {
								for( int j=0; j<Pen[ i ].length(); j++ ) {
									if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
										int xx = 0;
										for(int k=0; k<ButtonName.length(); k++){
											ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j,sc_yPoint+oY+i);
											xx = xx + getFontMetrics(Select_Font).charWidth(Characters[k])+Between;
										}
									}
								}
							}
						}
					// シャドウ指定のずれを戻す
					ScrGC.translate(max_pen_W/2, Pen.length/2);
					// Undoes the face offset, returning the transform to its state at the start of
					// the frame.
					ScrGC.translate(-1,-1);
				}else{//押されていない状態の処理
					// 初期値
					ScrGC.setColor(BG_Color);
					// ボタン追加
					ScrGC.fill3DRect(0,0,getSize().width,getSize().height,true);
					// Three nested raised rectangles give the unpressed button a thicker bevel
					// than the pressed one.
					ScrGC.fill3DRect(0+1,0+1,getSize().width-2,getSize().height-2,true);
					ScrGC.fill3DRect(0+1+1,0+1+1,getSize().width-4,getSize().height-4,true);
					// ボタン表示
					ScrGC.setColor(ShadowColor);
					// ボタン表示
					ScrGC.translate(-max_pen_W/2+1, -Pen.length/2+1);
					// 文字間隔がない場合
					if(Between == 0){
						if(fgframe.equalsIgnoreCase("on")){
							for( int i=0; i<Pen.length; i++ ) {
								for( int j=0; j<Pen[ i ].length(); j++ ) {
									if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
										ScrGC.drawString(ButtonName,sc_xPoint+oX+j+1,sc_yPoint+oY+i);
										ScrGC.drawString(ButtonName,sc_xPoint+oX+j-1,sc_yPoint+oY+i);
										ScrGC.drawString(ButtonName,sc_xPoint+oX+j,sc_yPoint+oY+i+1);
										ScrGC.drawString(ButtonName,sc_xPoint+oX+j,sc_yPoint+oY+i-1);
									}
								}
							}
						} else {
							for( int i=0; i<Pen.length; i++ ) {
								for( int j=0; j<Pen[ i ].length(); j++ ) {
									if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
										ScrGC.drawString(ButtonName,sc_xPoint+oX+j,sc_yPoint+oY+i);
									}
								}
							}
						}
					}
					else{
						//文字間隔がある場合の処理
						if(fgframe.equalsIgnoreCase("on")){
							for( int i=0; i<Pen.length; i++ ) {
								for( int j=0; j<Pen[ i ].length(); j++ ) {
									if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
										int xx = 0;
										for(int k=0; k<ButtonName.length(); k++){
											ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j+1,sc_yPoint+oY+i);
											ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j-1,sc_yPoint+oY+i);
											ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j,sc_yPoint+oY+i+1);
											ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j,sc_yPoint+oY+i-1);
											xx = xx + getFontMetrics(Select_Font).charWidth(Characters[k])+Between;
										}

									}
								}
							}
						}
						for( int i=0; i<Pen.length; i++ ) {
							for( int j=0; j<Pen[ i ].length(); j++ ) {
								if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
									int xx = 0;
									for(int k=0; k<ButtonName.length(); k++){
										ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j,sc_yPoint+oY+i);
										xx = xx + getFontMetrics(Select_Font).charWidth(Characters[k])+Between;
									}
								}
							}
						}
					}
					// シャドウ指定のずれを戻す
					ScrGC.translate(max_pen_W/2-1, Pen.length/2-1);
					// 前面の文字描画
					ScrGC.translate(-1, -1);
					// The face is drawn one pixel up-left, two pixels from its pressed position,
					// which produces the press motion.
					ScrGC.translate(-max_pen_W/2, -Pen.length/2);

					// 文字間隔がない場合の処理
					if(Between == 0){
						if(fgframe.equalsIgnoreCase("on")){
							//フレームカラー
							ScrGC.setColor(FrameColor);
							for( int i=0; i<Pen.length; i++ ) {
								for( int j=0; j<Pen[ i ].length(); j++ ) {
									if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
										ScrGC.drawString(ButtonName,sc_xPoint+oX+j+1,sc_yPoint+oY+i);
										ScrGC.drawString(ButtonName,sc_xPoint+oX+j-1,sc_yPoint+oY+i);
										ScrGC.drawString(ButtonName,sc_xPoint+oX+j,sc_yPoint+oY+i+1);
										ScrGC.drawString(ButtonName,sc_xPoint+oX+j,sc_yPoint+oY+i-1);
									}
								}
							}
						}

						//フォントカラー
						ScrGC.setColor(FG_Color);
						for( int i=0; i<Pen.length; i++ ) {
							for( int j=0; j<Pen[ i ].length(); j++ ) {
								if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
									ScrGC.drawString(ButtonName,sc_xPoint+oX+j,sc_yPoint+oY+i);
								}
							}
						}
					}
					else{
						if(fgframe.equalsIgnoreCase("on")){
							//フレームカラー
							ScrGC.setColor(FrameColor);
							for( int i=0; i<Pen.length; i++ ) {
								for( int j=0; j<Pen[ i ].length(); j++ ) {
									if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
										int xx = 0;
										for(int k=0; k<ButtonName.length(); k++){
											ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j+1,sc_yPoint+oY+i);
											ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j-1,sc_yPoint+oY+i);
											ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j,sc_yPoint+oY+i+1);
											ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j,sc_yPoint+oY+i-1);
											xx = xx + getFontMetrics(Select_Font).charWidth(Characters[k])+Between;
										}

									}
								}
							}
						}

						//フォントカラー
						ScrGC.setColor(FG_Color);
						for( int i=0; i<Pen.length; i++ ) {
							for( int j=0; j<Pen[ i ].length(); j++ ) {
								if( Pen[ i ].substring(j,j+1).equalsIgnoreCase("*") ) {
									int xx = 0;
									for(int k=0; k<ButtonName.length(); k++){
										ScrGC.drawChars(Characters,k,1,sc_xPoint+oX+xx+j,sc_yPoint+oY+i);
										xx = xx + getFontMetrics(Select_Font).charWidth(Characters[k])+Between;
									}
								}
							}
						}
					}

					// シャドウ指定のずれを戻す
					ScrGC.translate(max_pen_W/2, Pen.length/2);
					// Restores the transform before the next frame.
					ScrGC.translate(1, 1);
				}
			}
		}
	}

	/**
	 * Nothing happens on click; navigation is handled on release.
	 */
	public void mouseClicked(MouseEvent e) {
	}
	public void mousePressed(MouseEvent e) {
		// Recorded even while the doors are moving; it only shows once they are fully open.
		button = PRESS;
	}
	public void mouseReleased(MouseEvent e) {
		// Storing RELEASE brings back the raised look on the next frame.
		button = RELEASE;
		// Navigation happens only when the doors are fully open and the release point lies
		// strictly inside the applet; a release on the edge pixel 0 or outside does nothing.
		if( n==openRange && 0<e.getX() && e.getX()<getSize().width && 0<e.getY() && e.getY()<getSize().height ) {	// マウス座標がコンポーネント内に存在するかの確認
			setCursor(Wait_Cursor);
			// A sound file is played, "beep" uses the system beep, and "off" stays silent.
			if(!(Sound_push.equalsIgnoreCase("off")||Sound_push.equalsIgnoreCase("beep"))){
				audio_push.play();
			}else if(Sound_push.equalsIgnoreCase("beep")){
				Toolkit.getDefaultToolkit().beep();
			}
			// The four keywords map to the standard frame names; anything else is treated as a
			// named frame.
			if( ShowTarget.equalsIgnoreCase("self") ) {
				getAppletContext().showDocument(Target_URL,"_self");		// 同フレーム内に表示
			}
			else if( ShowTarget.equalsIgnoreCase("blank") ) {
				getAppletContext().showDocument(Target_URL,"_blank");		// 新ウィンドウに表示
			}
			else if( ShowTarget.equalsIgnoreCase("parent") ) {
				getAppletContext().showDocument(Target_URL,"_parent");	// 親フレームに表示
			}
			else if( ShowTarget.equalsIgnoreCase("top") ) {
				getAppletContext().showDocument(Target_URL,"_top");		// 最上位フレームに表示
			}
			else{
				getAppletContext().showDocument(Target_URL,ShowTarget);	// フレーム名で指定された場所に表示
			}
		}

	}
	/**
	 * Plays the enter sound, then sets IsOpen so the animation thread starts counting n up.
	 */
	public void mouseEntered(MouseEvent e) {
		if(!(Sound_enter.equalsIgnoreCase("off")||Sound_enter.equalsIgnoreCase("beep"))){
			audio_enter.play();
		}else if(Sound_enter.equalsIgnoreCase("beep")){
			Toolkit.getDefaultToolkit().beep();
		}
		IsOpen = true;
		setCursor(Hand_Cursor );	// マウスorカーソルの変化
	}
	/**
	 * Closing starts on the next frame; button is left unchanged here.
	 */
	public void mouseExited(MouseEvent e) {
		setCursor(Default_Cursor );
		IsOpen = false;

	}

	/**
	 * Resets n and IsOpen so a restarted applet shows shut doors, and starts a thread only if none
	 * is running.
	 */
	public void start() {
		n=0;							//ドアの開きの幅を初期値に戻す。
		IsOpen = false;
		if( thread == null ) {
			thread = new Thread( this );
			thread.start();
		}
		addMouseListener( this );	// アプレットにマウス機能の追加
	}

	public void stop() {
		// Clearing the field makes run's identity check fail after its current sleep; the thread
		// is not interrupted.
		thread = null;
	}

	public void destroy() {
		// Detaches the listener that start attached.
		removeMouseListener( this );	// マウスリスナー解除
	}
}
