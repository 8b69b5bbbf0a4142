/*
 * Draws a clickable text link as an applet. init reads the title, colour, font, frame, pen and
 * link-frame parameters, picks one of the numbered url parameters at random, and builds an
 * embossed text image ahead of time when frame sizes are given. paint composes everything into the
 * off-screen ScrImage through ScrGC, then copies it to the screen in one drawImage. The mouse
 * handlers share mouse_pointer, NowFG_Color and NowLinkFrame_Color with paint: entering shows the
 * link frame, pressing switches to the click colour, and releasing inside the bounds opens
 * Target_URL. Every text draw repeats once per '*' in the freepen pattern, offset by that cell's
 * column and row.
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

/**
 * Listeners are added in start and removed in destroy. paint draws nothing until init has created
 * ScrImage and ScrGC, so init must run first.
 */
public class linkframerandom0601 extends Applet implements MouseListener,MouseMotionListener {

	//バーチャルスクリーン用
	private Image ScrImage;
	//内部グラフィックコンテキスト用
	private Image ScrButtonImage;
	//各種表示用
	private Image FontyButtonIMG;

	/**
	 * Graphics of ScrImage, reused across every paint. paint translates it to place the shadow and
	 * the text, and each translate is undone by the opposite one; a missing undo would make the
	 * offsets pile up on later paints.
	 */
	private Graphics ScrGC;
	//ＵＲＬ用
	private URL Target_URL;

	//フレームに表示用
	private String ShowTarget;	
	//背景色用
	private Color BG_Color;
	//ボタン表示色用
	private Color FG_Color;
	//クリック用表示色用
	private Color Click_Color;
	//シャドウ色用
	private Color ShadowColor=Color.gray;
	//フレーム色
	private Color  LinkFrameColor;
	//現在のボタン色用
	private Color NowFG_Color;
	//現在のフレーム色
	private Color NowLinkFrame_Color;	

	//ボタン名用
	private String ButtonName = "";
	//選択フォント用
	private Font Select_Font;


	//文字間隔用
	private char[] Characters;
	//文字間隔用
	private int Between=0;
	//表示位置用
	private int P_X;
	/**
	 * Together with P_X, the text offset read from the pos item; each part becomes 0 when it fails
	 * to parse. paint subtracts half the pen pattern size from it to get the translate offset.
	 */
	private int P_Y;
	//各種表示シャドウ用
	private int Shadow_X=0;
	/**
	 * Together with Shadow_X, the shadow offset from the shadowcolor item. When both are 0, paint
	 * draws no shadow on the path without embossing.
	 */
	private int Shadow_Y=0;
	//すべてのフレームの幅の合計
	private int AllFrameSize;
	//ステータス表示用文字
	private String status_msg="";
	//リンクフレームタイプ
	private String LinkType="";
	//リンクフレーム幅
	private int Rect_size;
	//displayfonty用
	private boolean IsUpDown;
	//ボタン用
	private int button=3;
	/**
	 * ENTER and EXIT are the values of mouse_pointer. paint draws the link frame only for ENTER,
	 * and draws the idle look for EXIT.
	 */
	private static final int ENTER=1;
	private static final int EXIT=3;
	/**
	 * Values written into button by mousePressed (PRESS) and mouseReleased (RELEASE).
	 */
	private static final int PRESS=1;
	private static final int RELEASE=3;
	//マウスポインタ用
	private int mouse_pointer;
	//ボタン開始点用
	private int sc_xPoint;
	//ボタン開始点用
	private int sc_yPoint;
	//ペン軌跡用
	private String[] Pen;
	//ペンの横の最大値用
	private int max_pen_W=0;
	// ハンドカーソル
	private Cursor Hand_Cursor=new Cursor(Cursor.HAND_CURSOR);
	// 普段カーソル
	private Cursor Default_Cursor=new Cursor(Cursor.DEFAULT_CURSOR);
	// ウエイトカーソル
	private Cursor Wait_Cursor=new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * Thickness in pixels of the ring drawn around the link; it is the third linkframetype item.
	 * It stays 1 when that parameter is missing or unparsable. The stencil and text buffers are
	 * shrunk by twice this value and drawn at this offset, so they sit inside the ring.
	 */
	private int thisFrameSize=1;
	/**
	 * Raw fourth item of the title parameter; init splits it on '/' into Sound_enter and
	 * Sound_push.
	 */
	private String Sound;

	/**
	 * "off" plays nothing and "beep" uses the toolkit beep. Any other value is a file name that
	 * init loads relative to the code base.
	 */
	private String Sound_enter = "off";
	private String Sound_push = "off";
	/**
	 * Set only when Sound_enter is neither off nor beep, which is the same test mouseEntered uses
	 * before calling play.
	 */
	AudioClip audio_enter;
	AudioClip audio_push;





	/**
	 * Reads each parameter group in turn; a missing or malformed group is logged and its defaults
	 * are kept. It then computes the text position and builds the buffers. The order matters: the
	 * font must be chosen before the centring maths, and Pen and the frame arrays must exist
	 * before the emboss step.
	 */
	public void init() {
		String msg="linkframerandom0601 : ";

		//----------------------------------------------------------------------------------------------------
		// 文字・ステータスのパラメータを読み込み文字色の指定をします。
		//----------------------------------------------------------------------------------------------------
		// タイトルを取ります。
		String buf = getParameter("title,status,target,sound(enter[off,beep,original]/push[off,beep,original])");
		// バッファーが正常なら
		if( buf != null ){
			// バッファをトークンへ分解します。
			StringTokenizer bar = new StringTokenizer( buf,"," );

			// Exactly four comma-separated items are required. With any other count none is taken,
			// so ButtonName stays empty and ShowTarget is not set.
			if( bar.countTokens() == 4 ){

				// ボタン名を取ります。
				ButtonName = bar.nextToken();

 			    // Shown in the status bar while the pointer is inside; it is cleared when paint
 			    // runs in the EXIT state.
 			    status_msg = bar.nextToken();

 			    // 表示フレームを選択します。
 			    ShowTarget = bar.nextToken();

				// サウンドを取ります。
				Sound = bar.nextToken();

				// ボタン名の指定がなければ戻します。
				if( ButtonName == null ){
					ButtonName = "";
					System.out.println(msg+"title,status,target,sound(enter[off,beep,original]/push[off,beep,original]) 第１パラメータがありません。");
				}
				// 表示フレームの指定がなければ戻します。
				if( ShowTarget == null ){
					ShowTarget = "self";
					System.out.println(msg+"title,status,target,sound(enter[off,beep,original]/push[off,beep,original]) 第３パラメータがありません。");
				}
				//sound
				if(Sound!=null){
					// The sound item splits again on '/'. For example, 'beep/click.au' gives a
					// beep on entry and loads click.au for the press. Any count other than two
					// leaves both at "off".
					bar=new StringTokenizer(Sound,"/");
					if(bar.countTokens()==2){
						Sound_enter=bar.nextToken();
						Sound_push=bar.nextToken();
						try{
							if(Sound_enter.equalsIgnoreCase("off") || 
							Sound_enter.equalsIgnoreCase("beep"))
							{
								;
							}else
							{
								// getAudioClip resolves the name against the directory of the
								// applet's code, not the page.
								audio_enter=getAudioClip(getCodeBase(),Sound_enter);

							}
							if(Sound_push.equalsIgnoreCase("off") || 
							Sound_push.equalsIgnoreCase("beep"))
							{
								;
							}else
							{
								audio_push=getAudioClip(getCodeBase(),Sound_push);
							}

						}catch(NullPointerException err){
							System.out.println(msg+"title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original] 第５パラメータが不正です。");
						}
					}else
					{
						System.out.println(msg+"title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original] 第５パラメータ項数が不正です。");
					}
				}
			}
			else{
				System.out.println(msg+"title,status,target,sound(enter[off,beep,original]/push[off,beep,original]) パラメータ数が不正です。");
			}
		}
		else{
			System.out.println(msg+"title,status,target,sound(enter[off,beep,original]/push[off,beep,original]) パラメータがありません。");
		}

		//----------------------------------------------------------------------------------------------------
		// 背景・シャドウのパラメータを読み込み文字色の指定をします。
		//----------------------------------------------------------------------------------------------------
		buf = getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
		// バッファーが正常なら
		if( buf != null ){
			// バッファをトークンへ分解します。
			StringTokenizer bar = new StringTokenizer( buf,"," );

			if( bar.countTokens() == 3 ){

				// The items are the background hex colour, the shadow spec color/x/y, and the
				// position x/y, for example 'ffffff,808080/2/2,0/0'.
				String buf1 =  bar.nextToken();
				String buf2 =  bar.nextToken();
				String buf3 =  bar.nextToken();

 			    try { 
 			    	// The value is parsed as hex RGB, so '336699' gives Color(0x336699). The int
 			    	// constructor ignores any top byte, so the colour is opaque. A parse failure
 			    	// falls back to white.
 			    	BG_Color = new Color( Integer.parseInt( buf1,16 ) );
 			    } catch( NumberFormatException e ) {
 			    	BG_Color = new Color( 0x00ffffff );
 					System.out.println(msg+"bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
 				}

				// The shadow spec needs exactly three '/' parts. With another count the colour
				// stays gray and the offsets stay 0.
				StringTokenizer bar1 = new StringTokenizer( buf2,"/" );
				if( bar1.countTokens() == 3 ){
					String buf4 = bar1.nextToken();
					String buf5 = bar1.nextToken();
					String buf6 = bar1.nextToken();

					try { ShadowColor = new Color( Integer.parseInt( buf4,16 ) );
					}catch( NumberFormatException e ) { ShadowColor = new Color( 0x00ffffff );
					System.out.println(msg+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。"); }

					try { Shadow_X = Integer.parseInt( buf5 );
					}catch( NumberFormatException e ) { Shadow_X = 0;
					System.out.println(msg+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。"); }

					try { Shadow_Y = Integer.parseInt( buf6 );
					}catch( NumberFormatException e ) { Shadow_Y = 0;
					System.out.println(msg+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");}
				}else{
					System.out.println(msg+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");
				}

				// The position needs exactly two '/' parts. Otherwise P_X and P_Y keep their
				// default of 0.
				StringTokenizer bar2 = new StringTokenizer( buf3,"/" );
				if( bar2.countTokens() == 2 ){
					String buf7 = bar2.nextToken();
					String buf8 = bar2.nextToken();

					try { P_X = Integer.parseInt( buf7 );
					}catch( NumberFormatException e ) { P_X = 0;
					System.out.println(msg+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");}

					try { P_Y = Integer.parseInt( buf8 );
					}catch( NumberFormatException e ) { P_Y = 0;
					System.out.println(msg+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");}
				}else{
					System.out.println(msg+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");
				}
			}else{
				System.out.println(msg+"bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
			}
		}
		else{
			System.out.println(msg+"bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");
		}

		//----------------------------------------------------------------------------------------------------
		// フォント・文字間隔・各種色のパラメータを読み込み文字色の指定をします。
		//----------------------------------------------------------------------------------------------------
		int Leading=0;
		// Metrics for vertical centring. They stay 0 until a font is resolved, and they come from
		// the applet's own font when no font parameter succeeds.
		int Ascent=0;
		int Descent=0;
		int FontH=0;
		// The expected form is family/style/size, then spacing, then fg/click hex colours, for
		// example 'Serif/BOLD/20,2,000000/ff0000'.
		buf = getParameter("font,between,color(fg/click)");
		// バッファーが正常なら
		if( buf != null ){
			// バッファをトークンへ分解します。
			StringTokenizer bar = new StringTokenizer( buf,"," );

			if( bar.countTokens() == 3 ){

				String buf1 =  bar.nextToken();
				String buf2 =  bar.nextToken();
				String buf3 =  bar.nextToken();

				// バッファーをトークンへ分解します。
				StringTokenizer bar1 = new StringTokenizer( buf1,"/" );

				if( bar1.countTokens() == 3 ){

					String buf4 = bar1.nextToken();
					String buf5 = bar1.nextToken();
					String buf6 = bar1.nextToken();

					int ftID = 0;
					int FontSize=0;

					// An unknown style leaves ftID at 0, which equals Font.PLAIN, so the font
					// still builds after the message.
					if ( buf5.equalsIgnoreCase("PLAIN")){ ftID = Font.PLAIN; }
					else if( buf5.equalsIgnoreCase("BOLD") ) { ftID = Font.BOLD; }
					else if( buf5.equalsIgnoreCase("ITALIC") ) { ftID = Font.ITALIC; }
					else if( buf5.equalsIgnoreCase("BOLDITALIC") ) { ftID = Font.BOLD + Font.ITALIC; }
					else{ System.out.println(msg+"font,between,color(fg/click) 第１パラメータ第２項が不正です。"); }
					// A size that fails to parse falls back to 15 points.
					try { FontSize = Integer.parseInt( buf6 ); }catch( NumberFormatException e ) { FontSize = 15; System.out.println(msg+"font,between,color(fg/click) 第１パラメータ第３項が不正です。"); }
					Select_Font  = new Font( buf4, ftID,  FontSize );

					// Leading is read here but only Ascent and FontH feed the centring below.
					Leading = getFontMetrics(Select_Font).getLeading();
					Ascent= getFontMetrics(Select_Font).getAscent();
					FontH= getFontMetrics(Select_Font).getHeight();
				}
				else{
					System.out.println(msg+"font,between,color(fg/click) 第１パラメータ数が不正です。");
				}

				// 文字間隔の指定を受け付けます。
 				try { Between = Integer.parseInt( buf2 );
 					// Spacing is clamped to zero or more. Because of that, the later 'Between ==
 					// 0' tests and the 'Between > 0' test cover every case.
 					if( Between < 0 ){ Between = 0; System.out.println(msg+"font,between,color(fg/click) 第２パラメータが不正です。"); }
				}
				catch( NumberFormatException e ) { Between = 0; System.out.println(msg+"font,between,color(fg/click) 第２パラメータが不正です。");}

				// バッファーをトークンへ分解します。
				StringTokenizer bar2 = new StringTokenizer( buf3,"/" );

				if( bar2.countTokens() == 2 ){

					String buf7 = bar2.nextToken();
					String buf8 = bar2.nextToken();
					// 文字色を取ります。
 					try { 
 						// An unparsable foreground colour falls back to white.
 						FG_Color = new Color( Integer.parseInt( buf7,16 ) );
 					} catch( NumberFormatException e ) {
 						FG_Color = new Color( 0x00ffffff );
 						System.out.println(msg+"font,between,color(fg/click) 第３パラメータ第１項が不正です。");
 					}
					// NowFG_Color is the colour paint actually uses. The mouse handlers swap it
					// between FG_Color and Click_Color.
					NowFG_Color = FG_Color;

				// クリック文字色を取ります。
					try {
	 					// An unparsable click colour falls back to red.
	 					Click_Color = new Color( Integer.parseInt( buf8,16 ) );
 					} catch( NumberFormatException e ) {
 						Click_Color = new Color( 0x00ff0000 );
 						System.out.println(msg+"font,between,color(fg/click) 第３パラメータが第２項不正です。");
 					}
				}else{
					System.out.println(msg+"font,between,color(fg/click) 第３パラメータ項数が不正です。");
				}
			}else{
				System.out.println(msg+"font,between,color(fg/click) パラメータ数が不正です。");
			}
		}
		else{
			System.out.println(msg+"font,between,color(fg/click) パラメータがありません。");
		}

		// No valid font parameter was found, so the applet's current font is used instead, and the
		// centring still gets real ascent and height values.
		if( Select_Font == null ){
			Select_Font = getFont();
			Ascent = getFontMetrics(Select_Font).getAscent();
			FontH = getFontMetrics(Select_Font).getHeight();
		}

		// With extra spacing, the width is summed per character, each adding its width plus
		// Between, so the trailing Between is removed. Widths 10, 12 and 8 with Between 2 give
		// Width 36 and a text width of 34; in a 100-wide applet, sc_xPoint is (100-34)/2 = 33.
		if( Between > 0 ){
			int Width=0;
			// Characters is filled only here, so it exists only when Between is positive. Every
			// drawChars call sits in a branch where Between is not 0.
			Characters = new char[ ButtonName.length() ];
			ButtonName.getChars(0,ButtonName.length(),Characters,0);
			for( int i = 0 ; i < ButtonName.length() ; i++ ){
				Width += getFontMetrics(Select_Font).charWidth( Characters[i] )+Between;
			}
				sc_xPoint = (getSize().width-(Width-Between))/2 ;
				// The baseline is the ascent plus half the spare height. A height of 40, FontH 20
				// and ascent 16 give 16 + 10 = 26.
				sc_yPoint = Ascent + ( getSize().height - FontH )/2;
		}else{
			int Width = getFontMetrics(Select_Font).stringWidth( ButtonName );
			sc_xPoint = (getSize().width-Width)/2 ;
			sc_yPoint = Ascent + ( getSize().height - FontH )/2;
		}
		// 枠のパラメータ数を数えます。
		int cnt=0;
		// Counts the numbered frame parameters by probing 1, 2, 3 and so on until one is missing.
		// cnt ends one past the last one found, hence the decrement. A gap stops the count, so
		// frame3 is ignored when frame2 is absent.
		do{
			cnt++;
			buf=getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+cnt);
		}while(buf!=null);
		cnt--;
		// All five arrays have cnt entries, which can be zero. When a group has the wrong item
		// count, its colours stay null and its sizes stay 0.
		Color[] Outframe=new Color[cnt];
		Color[] Outleftup3dcolor=new Color[cnt];
		Color[] Outrightdown3dcolor=new Color[cnt];
		int[] O_fsize=new int[cnt];
		int[] Lineframe_size=new int[cnt];

		if( cnt > 0 ){
			for( int j = 0 ; j < cnt ; j++ ){
				buf = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (j+1) );
				// バッファーをトークンへ分解します。
				StringTokenizer bar = new StringTokenizer( buf,"," );
				// Each entry has the form 'lefttop-rightbottom-size,outer-size', for example
				// 'ffffff-808080-2,000000-1'. That gives two 3D colours and a 3D width, then an
				// outer colour and an outer width.
				if( bar.countTokens() == 2 ){
					String buf1 = bar.nextToken();
					String buf2 = bar.nextToken();

					StringTokenizer bar1 = new StringTokenizer( buf1,"-" );
					if( bar1.countTokens() == 3 ){
						String buf3 = bar1.nextToken();
						String buf4 = bar1.nextToken();
						String buf5 = bar1.nextToken();
				 		// An unparsable colour in a frame entry becomes black, and an unparsable
				 		// size becomes 0.
				 		try { Outleftup3dcolor[j] = new Color( Integer.parseInt(buf3,16) );
				 		}catch( NumberFormatException e ){ Outleftup3dcolor[j] = new Color(0);
				 		System.out.println(msg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1)+" 第１パラメータ 第１項が不正です。");}
				 		try { Outrightdown3dcolor[j] = new Color( Integer.parseInt(buf4,16) );
				 		}catch( NumberFormatException e ){ Outrightdown3dcolor[j] = new Color(0);
				 		System.out.println(msg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1)+" 第１パラメータ 第２項が不正です。");}
				 		try { O_fsize[j] = Integer.parseInt(buf5);
				 		}catch( NumberFormatException e ){ O_fsize[j] = 0;
				 		System.out.println(msg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1)+" 第１パラメータ 第３項が不正です。");}
					}else System.out.println(msg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1)+" 第１パラメータ 項数が不正です。");

					StringTokenizer bar2 = new StringTokenizer( buf2,"-" );
					if( bar2.countTokens() == 2 ){
						String buf5 = bar2.nextToken();
						String buf6 = bar2.nextToken();
						try { Outframe[j] = new Color( Integer.parseInt(buf5,16) );
				 		}catch( NumberFormatException e ){ Outframe[j] = new Color(0);
				 		System.out.println(msg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1)+" 第２パラメータ 第１項が不正です。");}
				 		try { Lineframe_size[j] = Integer.parseInt(buf6);
				 		}catch( NumberFormatException e ){ Lineframe_size[j] = 0;
				 		System.out.println(msg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1)+" 第２パラメータ 第２項が不正です。");}
					}else System.out.println(msg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1)+" 第２パラメータ 項数が不正です。");
				}else System.out.println(msg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1)+" パラメータ数が不正です。");
			}
		}else
		{
			System.out.println(msg+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");
		}

		//----------------------------------------------------------------------------------------------------
		// ペン軌跡の指定をします。
		//----------------------------------------------------------------------------------------------------
		cnt=0;
		// freepen1, freepen2 and so on are counted the same way and stop at the first gap. Each
		// string is one row of the pen pattern.
		do{
			cnt++;
			buf=getParameter("freepen"+cnt);
		}while(buf!=null);
		cnt--;
		if( cnt > 0 ){
			Pen=new String[cnt];
			for(int i=0; i<cnt;i++){
				Pen[i]=getParameter("freepen"+(i+1));
				// max_pen_W is the longest row. Rows may differ in length, and each is scanned
				// only to its own length.
				if(max_pen_W < Pen[i].length()) max_pen_W=Pen[i].length();
			}
		}else{
			// Without a pattern, a single '*' draws the text once. The half-size shifts are 1/2 =
			// 0 and 1/2 = 0, so the text lands exactly at its position.
			Pen=new String[1];
			Pen[0]="*";
			max_pen_W=1;
			System.out.println(msg+"freepen パラメータがありません。");
		}

		//----------------------------------------------------------------------------------------------------
		//リンクの回りになにかしたい場合
		//----------------------------------------------------------------------------------------------------
		buf = getParameter("linkframetype[rect,roundrect,oval],color,size");
		// バッファーが正常なら
		if( buf != null ){
			// バッファーをトークンへ分解します。
			StringTokenizer bar = new StringTokenizer( buf,"," );

			// Requires shape, hex colour and ring size. When the whole parameter is missing,
			// LinkType stays empty and the ENTER branch of paint matches no shape.
			if( bar.countTokens() == 3 ){

				LinkType= bar.nextToken();
				String buf1= bar.nextToken();
				String buf2= bar.nextToken();

				// An unknown shape name falls back to rect.
				if(!LinkType.equalsIgnoreCase("rect")
				&& !LinkType.equalsIgnoreCase("roundrect")
				&& !LinkType.equalsIgnoreCase("oval") ){
					LinkType="rect"; //デフォルト
					System.out.println(msg+"linkframetype[rect,roundrect,oval],color,size 第１パラメータが不正です。");}

					try { 
						LinkFrameColor = new Color( Integer.parseInt(buf1,16) );
					}catch( NumberFormatException e ){ LinkFrameColor = new Color(0x00ffffff);
					System.out.println(msg+"linkframetype[rect,roundrect,oval],color,size 第２パラメータが不正です。");}

					// The third item sets the ring thickness that paint and the buffer sizes use.
					try { thisFrameSize = Integer.parseInt(buf2);
					}catch( NumberFormatException e ){ thisFrameSize = 1;
					System.out.println(msg+"linkframetype[rect,roundrect,oval],color,size 第３パラメータが不正です。");}
			}
			else{
				System.out.println(msg+"linkframetype[rect,roundrect,oval],color,size パラメータ数が不正です。");
			}

		}
		else{
			System.out.println(msg+"linkframetype[rect,roundrect,oval],color,size パラメータがありません。");
		}

		//----------------------------------------------------------------------------------------------------
		// ＵＲＬの取得＆設定をします。
		//----------------------------------------------------------------------------------------------------
		cnt=0;
		// The numbered url parameters are counted the same way; there may be several for the
		// random pick.
		do{
			cnt++;
			buf=getParameter("url"+cnt);
		}while(buf!=null);
		cnt--;
		// バッファーが正常なら ( パラメータとして url があるとき )
		if( cnt == 0 ) {
			// With no url parameter, Target_URL is never assigned.
			cnt=1;
			System.out.println(msg+"url パラメータがセットされていません"); 
		}
		else {
			// Math.random() is in [0,1), so rand runs from 0 to cnt-1 and each of url1 to urlcnt
			// is equally likely. For cnt 3, a random value of 0.7 gives 2.1, which becomes rand 2
			// and selects url3.
			int rand=(int)(Math.random()*(cnt));
			buf = getParameter( "url"+(rand+1));
			if( buf == null ) buf = getParameter( "url"+((int)(Math.random()*(cnt-1))+1 ));
			// 本体のアドレス文字列をバッファーに取ります。
			String doc = getDocumentBase().toString();

			if( buf != null ){
				String http_buf="";
				// もし httpプロトコルを無視してきたら
				if( buf.length() >= 7 ) http_buf = buf.substring( 0,7 );
				if( !http_buf.equals( "http://" ) && !buf.startsWith( "https://" ) ) {

					// とりあえずファイル名を無視します。
					for( int i = doc.length() ; i > 0 ; i-- ) {
						if( doc.substring( i-1,i ).equals( "/" ) ){
							doc = doc.substring( 0,i );
							break;
						}
					}

					// バッファーと予測されるアドレスをつなげます。
					buf = doc + buf;

					// トライします。
					try { Target_URL = new URL( buf ); }
					catch( MalformedURLException e ) {
						System.out.println( msg+"url URL error!!" );
					}

				// httpプロトコルで来てたら
				}else {
					// トライします。
					try { Target_URL = new URL( buf );}
					catch( MalformedURLException e ) { System.out.println( msg+"url URL error!!" ); }
				}
			}
		}

		// バーチャルイメージを作ります。
		ScrImage = createImage( getSize().width,getSize().height );

		// バーチャルグラフィックコンテキストを確保します。
		ScrGC = ScrImage.getGraphics();

		//演算用
		try //try/catchスタートライン
		{
			//フレームのサイズ
			AllFrameSize=0;
			// Sums the outer and line widths of all frames. A total of zero skips embossing, and
			// paint then draws the text and shadow directly.
			for(int i=0; i<O_fsize.length;i++){
				AllFrameSize=AllFrameSize+O_fsize[i]+Lineframe_size[i];
			}
			// フルサイズの状態のものを作成します。
			if(AllFrameSize>0){

				// 無地からステンシルバッファを作成します。
				//----------------------------------------------------------------------------------------------------
				Image StensilBuf=createImage(getSize().width-thisFrameSize*2,getSize().height-thisFrameSize*2);
				// The stencil is black text on white, the size of the area inside the ring. It is
				// passed into embossFontyImage.
				Graphics StensilGC = StensilBuf.getGraphics();
				StensilGC.setColor( Color.white );
				StensilGC.fillRect(0,0,StensilBuf.getWidth(this),StensilBuf.getHeight(this));
				// Shifts left and up by half the pen pattern so the pattern centres on the text
				// position. A 3-wide, 3-row pattern shifts by 1 and 1.
				StensilGC.translate(-max_pen_W/2,-Pen.length/2);
				StensilGC.setColor( Color.black );
				StensilGC.setFont(Select_Font);

				// ステンシルを描くグラフィックコンテキストに描写します。
				//----------------------------------------------------------------------------------------------------
				// 文字列描画
				if( Between == 0 ){
					for(int i=0; i<Pen.length; i++ ){
						for(int j=0; j<Pen[i].length(); j++ ){
							if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) {
								// Draws once per '*' at column j and row i. thisFrameSize is
								// subtracted because this buffer is later drawn at offset
								// thisFrameSize inside the ring.
								StensilGC.drawString( ButtonName,sc_xPoint-thisFrameSize+(j),sc_yPoint-thisFrameSize+(  i ));
							}
						}
					}
				}
				else{
					for(int i=0; i<Pen.length; i++ )
					{
						for(int j=0; j<Pen[i].length(); j++ )
						{
							if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) 
							{
								int AddWidth=0;
								for( int i_c = 0 ; i_c < ButtonName.length(); i_c++ ){

									// Draws one character at a time. AddWidth advances by that
									// character's width plus Between, which matches the width
									// summed for centring.
									StensilGC.drawChars(Characters,i_c,1,sc_xPoint-thisFrameSize+(AddWidth+j),sc_yPoint-thisFrameSize+(  i ));
									AddWidth = AddWidth+getFontMetrics(Select_Font).charWidth( Characters[i_c] )+Between;      
								}
							}
						}
					}
				}

				//ステンシルの平行移動を戻します
				//----------------------------------------------------------------------------------------------------
				StensilGC.translate(max_pen_W/2,Pen.length/2);

				// フォントのみの画像を作成する
				//----------------------------------------------------------------------------------------------------
				// マスク画像を作ります。
				Image FontBuf=createImage(getSize().width-thisFrameSize*2,getSize().height-thisFrameSize*2);
				// Same layout as the stencil, but drawn in FG_Color; the emboss step lays it on
				// top of the framed stencil.
				Graphics FontGC = FontBuf.getGraphics();

				// 背景を白で塗りつぶします。
				FontGC.setColor( Color.white );
				// Uses the stencil's size, which equals this buffer's size because both are
				// created with the same dimensions.
				FontGC.fillRect(0,0,StensilBuf.getWidth(this),StensilBuf.getHeight(this));

				// 前景色を設定します。
				FontGC.translate(-max_pen_W/2,-Pen.length/2);
				FontGC.setColor( FG_Color );

				// フォントタイプを指定します。
				FontGC.setFont( Select_Font );

				// 文字列描画
				if( Between == 0 ){
					for(int i=0; i<Pen.length; i++ ){
						for(int j=0; j<Pen[i].length(); j++ ){
							if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) {
								FontGC.drawString(ButtonName,sc_xPoint-thisFrameSize+(j),sc_yPoint-thisFrameSize+(  i ));
							}
						}
					}
				}else{
					for(int i=0; i<Pen.length; i++ ){
						for(int j=0; j<Pen[i].length(); j++ ){
							if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) 
							{
								int AddWidth=0;
								for( int i_c = 0 ; i_c < ButtonName.length(); i_c++ ){
									// Same per-character spacing as the stencil, so the coloured
									// text lines up pixel for pixel with the stencil text.
									FontGC.drawChars(Characters,i_c,1,sc_xPoint-thisFrameSize+(AddWidth+j),sc_yPoint-thisFrameSize+(  i  ) );
									AddWidth = AddWidth+getFontMetrics(Select_Font).charWidth( Characters[i_c] )+Between;      
								}
							}
						}
					}

				}

				//フォントの平行移動を戻します
				//----------------------------------------------------------------------------------------------------
				FontGC.translate(max_pen_W/2,Pen.length/2);


				// Emboss文字イメージオブジェクトを取得します。 -- emboss絵を作る
				FontyButtonIMG = embossFontyImage(StensilBuf, FontBuf, BG_Color,FG_Color, Select_Font,
				ShadowColor, Shadow_X,Shadow_Y,P_X,P_Y,Outframe,Lineframe_size,Outleftup3dcolor,Outrightdown3dcolor,O_fsize);
			}

			// バーチャルグラフィックコンテキストをクリアします。
			ScrGC.setColor( BG_Color );
			// Fills the buffer with the background once, so it holds something valid before the
			// first paint.
			ScrGC.fillRect( 0, 0, getSize().width, getSize().height);
			// バーチャルグラフィックコンテキストのフォントを設定します。
			ScrGC.setFont(Select_Font);
		}catch(Exception err){}
	}

	/**
	 * Starts in the EXIT state so the first paint shows the idle look. The listeners added here
	 * are removed in destroy.
	 */
	public void start() {
		// マウスポインタは存在しません。
		mouse_pointer = EXIT;
		// リスナーを加えます。
		addMouseListener( this );
		addMouseMotionListener( this );
	}
	/**
	 * Calls paint directly instead of the default clear-then-paint. paint copies the whole
	 * off-screen image over the applet.
	 */
	public void update(Graphics g){
		paint(g);
	}

	// ペイントメソッドです。
	public void paint(Graphics g){

		// Until init has built the off-screen image and its Graphics, nothing is drawn.
		if( ScrImage != null && ScrGC != null ) {

			// In the ENTER state, the frame shape is chosen by LinkType. If LinkType matches none
			// of the three shapes, the buffer is left untouched and the previous content is copied
			// out.
			if( mouse_pointer == ENTER ) {

				// Fills the whole area with the frame colour, then fills the inner rectangle with
				// the background, leaving a ring thisFrameSize wide.
				if( LinkType.equalsIgnoreCase("rect") ){
					// フレーム色でバーチャルグラフィックコンテキストを塗りつぶします。
					ScrGC.setColor( NowLinkFrame_Color );
					ScrGC.fillRect( 0, 0, getSize().width, getSize().height);
					// 背景色で、あとから内部グラフィックコンテキストからバーチャルグラフィックコンテキストだけのこします。
					ScrGC.setColor( BG_Color );
					ScrGC.fillRect(thisFrameSize ,thisFrameSize ,getSize().width-thisFrameSize*2 ,getSize().height-thisFrameSize*2);

				// With embossing, the prepared image goes inside the ring. Otherwise the shadow is
				// drawn first, so the text covers it.
				if( AllFrameSize > 0 ){

					// バーチャルグラフィックコンテキストに 3 次元凹フォントが描かれている  //フレームサイズ１吸収
					ScrGC.drawImage( FontyButtonIMG, thisFrameSize, thisFrameSize , this );
				}else{

					// The shadow is skipped when both offsets are 0, because it would sit exactly
					// under the text.
					if(Shadow_X!=0||Shadow_Y!=0){
						// シャドウの表示位置へ移動します。
						ScrGC.translate((P_X-max_pen_W/2)+Shadow_X, (P_Y-Pen.length/2)+Shadow_Y);
						ScrGC.setColor( ShadowColor );
						// 文字列描画
						if( Between == 0 ){
							for(int i=0; i<Pen.length; i++ ){
								for(int j=0; j<Pen[i].length(); j++ ){
									if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) {
										ScrGC.drawString(ButtonName,sc_xPoint+(j),sc_yPoint+(  i  ));
									}
								}
							}
						}else{
							for(int i=0; i<Pen.length; i++ ){
								for(int j=0; j<Pen[i].length(); j++ ){
									if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) 
									{
										int i_p=0;
										for( int i_c = 0 ; i_c < ButtonName.length(); i_c++ ){
											ScrGC.drawChars(Characters,i_c,1,sc_xPoint+(i_p+j),sc_yPoint+(  i  ));
											i_p = i_p+getFontMetrics(Select_Font).charWidth( Characters[i_c] )+Between;
										}
									}
								}
							}
						}
						// Exactly reverses the shadow translate, so the text translate below
						// starts from the origin.
						ScrGC.translate(-(P_X-max_pen_W/2)-Shadow_X, -(P_Y-Pen.length/2)-Shadow_Y);
					}
				}
				// 文字の表示位置へ移動します。
					ScrGC.translate((P_X-max_pen_W/2), (P_Y-Pen.length/2));
					// The text is drawn in NowFG_Color, on top of the embossed image when there is
					// one. The colour becomes Click_Color while the button is held.
					ScrGC.setColor( NowFG_Color );
					 // 文字列描画
					if( Between == 0 ){
						for(int i=0; i<Pen.length; i++ ){
							for(int j=0; j<Pen[i].length(); j++ ){
								if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) {
									ScrGC.drawString(ButtonName,sc_xPoint+(j),sc_yPoint+(  i  ));
								}
							}
						}
					}else{
						for(int i=0; i<Pen.length; i++ ){
							for(int j=0; j<Pen[i].length(); j++ ){
								if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) 
								{
									int i_p=0;
									for( int i_c = 0 ; i_c < ButtonName.length(); i_c++ ){
										// i_p accumulates the character width plus Between, the
										// same advance used for centring.
										ScrGC.drawChars(Characters,i_c,1,sc_xPoint+(i_p+j),sc_yPoint+(  i  ));
										i_p = i_p+getFontMetrics(Select_Font).charWidth( Characters[i_c] )+Between;
									}
								}
							}
						}

					}
					// 文字枠以外の部分の居場所を元に戻ます。   
					ScrGC.translate(-(P_X-max_pen_W/2), -(P_Y-Pen.length/2));
					//showstring
					showStatus(status_msg);

				}else if( LinkType.equalsIgnoreCase("oval") ){

					// 背景色でバーチャルグラフィックコンテキストを塗りつぶします。
					ScrGC.setColor( BG_Color );
					// The oval does not cover the corners, so the whole area is filled with the
					// background first.
					ScrGC.fillRect( 0, 0, getSize().width, getSize().height);

					//ラインペイントを設定する
					ScrGC.setColor( NowLinkFrame_Color );
					// An ellipse spanning the applet is filled with the frame colour; the inset
					// ellipse below leaves a ring.
					ScrGC.fillOval(0,0,getSize().width,getSize().height);

					// 背景色で、あとから内部グラフィックコンテキストからバーチャルグラフィックコンテキストだけのこします。
					ScrGC.setColor( BG_Color );
					ScrGC.fillOval(thisFrameSize ,thisFrameSize ,getSize().width-thisFrameSize*2 ,getSize().height-thisFrameSize*2);

				if( AllFrameSize > 0 ){
						// バーチャルグラフィックコンテキストに 3 次元凹フォントが描かれている  //フレームサイズ１吸収
						ScrGC.drawImage( FontyButtonIMG, thisFrameSize, thisFrameSize , this );
				}else{

					if(Shadow_X!=0||Shadow_Y!=0){
						// シャドウの表示位置へ移動します。
						ScrGC.translate((P_X-max_pen_W/2)+Shadow_X, (P_Y-Pen.length/2)+Shadow_Y);
						ScrGC.setColor( ShadowColor );
						// 文字列描画
						if( Between == 0 ){
							for(int i=0; i<Pen.length; i++ ){
								for(int j=0; j<Pen[i].length(); j++ ){
									if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) {
										ScrGC.drawString(ButtonName,sc_xPoint+(j),sc_yPoint+(  i  ));
									}
								}
							}
						}else{
							for(int i=0; i<Pen.length; i++ ){
								for(int j=0; j<Pen[i].length(); j++ ){
									if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) 
									{
										int i_p=0;
										for( int i_c = 0 ; i_c < ButtonName.length(); i_c++ ){
											ScrGC.drawChars(Characters,i_c,1,sc_xPoint+(i_p+j),sc_yPoint+(  i  ));
											i_p = i_p+getFontMetrics(Select_Font).charWidth( Characters[i_c] )+Between;
										}
									}
								}
							}
						}
						// Undoes the shadow translate before the text is placed.
						ScrGC.translate(-(P_X-max_pen_W/2)-Shadow_X, -(P_Y-Pen.length/2)-Shadow_Y);
					}
				}
					// 文字の表示位置へ移動します。
					ScrGC.translate((P_X-max_pen_W/2), (P_Y-Pen.length/2));
					ScrGC.setColor( NowFG_Color );
					 // 文字列描画
					if( Between == 0 ){
						for(int i=0; i<Pen.length; i++ ){
							for(int j=0; j<Pen[i].length(); j++ ){
								if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) {
									ScrGC.drawString(ButtonName,sc_xPoint+(j),sc_yPoint+(  i  ));
								}
							}
						}
					}else{
						for(int i=0; i<Pen.length; i++ ){
							for(int j=0; j<Pen[i].length(); j++ ){
								if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) 
								{
									int i_p=0;
									for( int i_c = 0 ; i_c < ButtonName.length(); i_c++ ){
										ScrGC.drawChars(Characters,i_c,1,sc_xPoint+(i_p+j),sc_yPoint+(  i  ));
										i_p = i_p+getFontMetrics(Select_Font).charWidth( Characters[i_c] )+Between;
									}
								}
							}
						}

					}
					// Restores the origin for the next paint.
					ScrGC.translate(-(P_X-max_pen_W/2), -(P_Y-Pen.length/2));
					//showstring
					showStatus(status_msg);

				}else if( LinkType.equalsIgnoreCase("roundrect") ){

					// 背景だけの部分が有効です。
					ScrGC.setColor( BG_Color );
					ScrGC.fillRect( 0, 0, getSize().width, getSize().height);

					//ラインペイントを設定する
					ScrGC.setColor( NowLinkFrame_Color );
					// Draws a pill shape: two circles as wide as the height at both ends, and a
					// rectangle between their centres. For a 200x40 applet the circles sit at x 0
					// and x 160, and the rectangle runs from x 20 with width 160.
					ScrGC.fillOval(0,0,getSize().height,getSize().height);
					ScrGC.fillOval(getSize().width-getSize().height,0,getSize().height,getSize().height);
					ScrGC.fillRect(getSize().height/2,0,getSize().width-getSize().height,getSize().height);

					// 背景色で、あとから内部グラフィックコンテキストからバーチャルグラフィックコンテキストだけのこします。
					ScrGC.setColor( BG_Color );
					// The same three shapes, inset by thisFrameSize and shrunk by twice that, are
					// filled with the background to leave the ring.
					ScrGC.fillOval(thisFrameSize,thisFrameSize,getSize().height-thisFrameSize*2 ,getSize().height-thisFrameSize*2);
					ScrGC.fillOval(getSize().width-getSize().height+thisFrameSize,thisFrameSize,getSize().height-thisFrameSize*2 ,getSize().height-thisFrameSize*2);
					ScrGC.fillRect(getSize().height/2+thisFrameSize,thisFrameSize,getSize().width-getSize().height-thisFrameSize*2 ,getSize().height-thisFrameSize*2);

				if( AllFrameSize > 0 ){
						// バーチャルグラフィックコンテキストに 3 次元凹フォントが描かれている  //フレームサイズ１吸収
						ScrGC.drawImage( FontyButtonIMG, thisFrameSize, thisFrameSize , this );
				}else{

					if(Shadow_X!=0||Shadow_Y!=0){
						// シャドウの表示位置へ移動します。
						ScrGC.translate((P_X-max_pen_W/2)+Shadow_X, (P_Y-Pen.length/2)+Shadow_Y);
						ScrGC.setColor( ShadowColor );
						// 文字列描画
						if( Between == 0 ){
							for(int i=0; i<Pen.length; i++ ){
								for(int j=0; j<Pen[i].length(); j++ ){
									if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) {
										ScrGC.drawString(ButtonName,sc_xPoint+(j),sc_yPoint+(  i  ));
									}
								}
							}
						}else{
							for(int i=0; i<Pen.length; i++ ){
								for(int j=0; j<Pen[i].length(); j++ ){
									if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) 
									{
										int i_p=0;
										for( int i_c = 0 ; i_c < ButtonName.length(); i_c++ ){
											ScrGC.drawChars(Characters,i_c,1,sc_xPoint+(i_p+j),sc_yPoint+(  i  ));
											i_p = i_p+getFontMetrics(Select_Font).charWidth( Characters[i_c] )+Between;
										}
									}
								}
							}
						}
						// Undoes the shadow translate.
						ScrGC.translate(-(P_X-max_pen_W/2)-Shadow_X, -(P_Y-Pen.length/2)-Shadow_Y);
					}
				}
					// 文字の表示位置へ移動します。
					ScrGC.translate((P_X-max_pen_W/2), (P_Y-Pen.length/2));
					ScrGC.setColor( NowFG_Color );
					 // 文字列描画
					if( Between == 0 ){
						for(int i=0; i<Pen.length; i++ ){
							for(int j=0; j<Pen[i].length(); j++ ){
								if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) {
									ScrGC.drawString(ButtonName,sc_xPoint+(j),sc_yPoint+(  i  ));
								}
							}
						}
					}else{
						for(int i=0; i<Pen.length; i++ ){
							for(int j=0; j<Pen[i].length(); j++ ){
								if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) 
								{
									int i_p=0;
									for( int i_c = 0 ; i_c < ButtonName.length(); i_c++ ){
										ScrGC.drawChars(Characters,i_c,1,sc_xPoint+(i_p+j),sc_yPoint+(  i  ));
										i_p = i_p+getFontMetrics(Select_Font).charWidth( Characters[i_c] )+Between;
									}
								}
							}
						}

					}
					// Restores the origin for the next paint.
					ScrGC.translate(-(P_X-max_pen_W/2), -(P_Y-Pen.length/2));
					//showstring
					showStatus(status_msg);
				}
			}
			// マウスＯＵＴの時
			else if( mouse_pointer == EXIT ) {

				// なにものもない部分を表示します。(当たりまえ)
				ScrGC.setColor( BG_Color );
				// The idle look has no ring; the embossed image or the plain text sits at the same
				// spot as in the ENTER state.
				ScrGC.fillRect( 0, 0, getSize().width, getSize().height);
				if( AllFrameSize > 0 ){
					ScrGC.drawImage( FontyButtonIMG, thisFrameSize, thisFrameSize , this );
				}else{
					if(Shadow_X!=0||Shadow_Y!=0){
						// シャドウの表示位置へ移動します。
						ScrGC.translate((P_X-max_pen_W/2)+Shadow_X, (P_Y-Pen.length/2)+Shadow_Y);
						ScrGC.setColor( ShadowColor );
						// 文字列描画
						if( Between == 0 ){
							for(int i=0; i<Pen.length; i++ ){
								for(int j=0; j<Pen[i].length(); j++ ){
									if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) {
										ScrGC.drawString(ButtonName,sc_xPoint+(j),sc_yPoint+(  i  ));
									}
								}
							}
						}else{
							for(int i=0; i<Pen.length; i++ ){
								for(int j=0; j<Pen[i].length(); j++ ){
									if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) 
									{
										int i_p=0;
										for( int i_c = 0 ; i_c < ButtonName.length(); i_c++ ){
											ScrGC.drawChars(Characters,i_c,1,sc_xPoint+(i_p+j),sc_yPoint+(  i  ));
											i_p = i_p+getFontMetrics(Select_Font).charWidth( Characters[i_c] )+Between;
										}
									}
								}
							}
						}
						// Undoes the shadow translate.
						ScrGC.translate(-(P_X-max_pen_W/2)-Shadow_X, -(P_Y-Pen.length/2)-Shadow_Y);
					}
				}
					// 文字の表示位置へ移動します。
					ScrGC.translate((P_X-max_pen_W/2), (P_Y-Pen.length/2));
					ScrGC.setColor( NowFG_Color );
					 // 文字列描画
					if( Between == 0 ){
						for(int i=0; i<Pen.length; i++ ){
							for(int j=0; j<Pen[i].length(); j++ ){
								if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) {
									ScrGC.drawString(ButtonName,sc_xPoint+(j),sc_yPoint+(  i  ));
								}
							}
						}
					}else{
						for(int i=0; i<Pen.length; i++ ){
							for(int j=0; j<Pen[i].length(); j++ ){
								if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ) 
								{
									int i_p=0;
									for( int i_c = 0 ; i_c < ButtonName.length(); i_c++ ){
										ScrGC.drawChars(Characters,i_c,1,sc_xPoint+(i_p+j),sc_yPoint+(  i  ));
										i_p = i_p+getFontMetrics(Select_Font).charWidth( Characters[i_c] )+Between;
									}
								}
							}
						}

					}
					// 文字枠以外の部分の居場所を元に戻ます。   
					ScrGC.translate(-(P_X-max_pen_W/2), -(P_Y-Pen.length/2));
				// Clears the status text that the ENTER state shows.
				showStatus("");
			}

			//バーチャルグラフィックコンテキストから、アプレットのグラフィックコンテキストのほうへ表示します。
			g.drawImage( ScrImage, 0, 0, this);

		}

	}

	// マウスクリック時
	public void mouseClicked( MouseEvent ev ){}

	/**
	 * Switches to the click colour only while the pointer is inside, so a press outside the applet
	 * changes nothing.
	 */
	public void mousePressed( MouseEvent ev ){
		// ボタンを押したことにします。
		button = PRESS;
		// クリック時の色 を使用します。
		if( mouse_pointer!=EXIT) {
			NowFG_Color = Click_Color;
			NowLinkFrame_Color=Click_Color;
			repaint();
		}
	}
	/**
		* 名前  ：<p>
		*          mouseReleased( MouseEvent ev )<p>
		* 機能  ：<p>
		*          マウスがリリースされた時に呼ばれます。 <p>
		* 引数  ：<p>
		*          MouseEvent ev : マウスイベントオブジェクトが来ます。 <p>
		* 戻り値 ：<p>
		*          なし <p>
	*/
	// マウスリリース時
	public void mouseReleased( MouseEvent ev ){
		// ボタンを離したことにします。
		button = RELEASE;
		// 普段の色 を使用します。
		NowFG_Color = FG_Color;
		// Restores the normal text and frame colours before any navigation.
		NowLinkFrame_Color = LinkFrameColor;

			// AWT delivers the release to the component that got the press even after a drag out,
			// so the coordinates are checked. The tests are strict, so a release on the left or
			// top edge pixel does not count.
			if( 0 < ev.getX() && ev.getX() < getSize().width
			  &&0 < ev.getY() && ev.getY()  < getSize().height){
			// ウエイトカーソルです。
			setCursor( Wait_Cursor );

			// The push sound or beep plays before the page is requested.
			if(!Sound_push.equalsIgnoreCase("off") && !Sound_push.equalsIgnoreCase("beep")){
				audio_push.play();
				}else if(Sound_push.equalsIgnoreCase("beep"))
				{
					Toolkit.getDefaultToolkit().beep();
				}
			// Case-insensitively maps self, blank, parent and top to the underscore target names.
			// Any other value is passed through as a frame name.
			if( ShowTarget.equalsIgnoreCase("self") ) {
				getAppletContext().showDocument( Target_URL, "_self" );
			}
			else if( ShowTarget.equalsIgnoreCase("blank") ) {
				getAppletContext().showDocument( Target_URL, "_blank" );
			}
			else if( ShowTarget.equalsIgnoreCase("parent") ) {
				getAppletContext().showDocument( Target_URL, "_parent" );
			} else if( ShowTarget.equalsIgnoreCase("top") ) {
				getAppletContext().showDocument( Target_URL, "_top" );
			}else {
				getAppletContext().showDocument( Target_URL,ShowTarget );
			}
		}
		// 画面を再描画します。
		repaint();
	}

	/**
		* 名前  ：<p>
		*          mouseEntered( MouseEvent ev )<p>
		* 機能  ：<p>
		*          マウスが領域内に入ったときに呼ばれます。 <p>
		* 引数  ：<p>
		*          MouseEvent ev : マウスイベントオブジェクトが来ます。 <p>
		* 戻り値 ：<p>
		*          なし <p>
	*/
	// マウスが入った時
	public void mouseEntered( MouseEvent ev ){
		// マウスポインタフラグに ENTER をいれます。
		if(!Sound_enter.equalsIgnoreCase("off") && !Sound_enter.equalsIgnoreCase("beep")){
			// Plays the enter sound only when a clip name was given.
			audio_enter.play();
		}else if(Sound_enter.equalsIgnoreCase("beep"))
		{
			Toolkit.getDefaultToolkit().beep();
		}
		// Resets the colours in case an earlier press left the click colour in place.
		NowFG_Color = FG_Color;
		NowLinkFrame_Color = LinkFrameColor;
		// ハンドカーソルにします。
		setCursor( Hand_Cursor );
		// From now on, paint draws the ring and shows status_msg.
		mouse_pointer = ENTER;
		repaint();
	}

	/**
		* 名前  ：<p>
		*          mouseExited( MouseEvent ev )<p>
		* 機能  ：<p>
		*          マウスが領域外へでたときに呼ばれます。 <p>
		* 引数  ：<p>
		*          MouseEvent ev : マウスイベントオブジェクトが来ます。 <p>
		* 戻り値 ：<p>
		*          なし <p>
	*/
	// マウスが出た時
	public void mouseExited( MouseEvent ev ){
		// マウスポインタフラグに EXIT をいれます。
		// 普段カーソルにします。
		setCursor( Default_Cursor );
		// paint goes back to the idle look and clears the status text.
		mouse_pointer = EXIT;
		repaint();
	}

	/**
	 * Shows the status text again on every move, so it stays visible while hovering.
	 */
	public void mouseMoved( MouseEvent ev ){
		showStatus(status_msg);
		}
	public void mouseDragged( MouseEvent ev ){}

	// 凹文字イメージ つくり
	// Image src の image object は白か透明（現状のアルファチャネルはなし）フォントイメージが無ければならない。
	// image objectの返し(成功・失敗)
    // ---------------------------------------------------------------------------------------
	private Image embossFontyImage( Image StensilBuf, Image FontBuf, Color BG_Color,
	Color FG_color,Font newfont, Color s_color, int s_x, int s_y, int o_x, int o_y,Color[] Outframe,int[] O_fsize,Color[] Outleftup3dcolor,Color[] Outrightdown3dcolor,int[] Lineframe_size  )
	{
		// Picks three working colours that clash with none of the frame, foreground or shadow
		// colours, so later filters can key on them. The stencil is recoloured, framed by
		// ThreeDFrame2, overlaid with the filtered text buffer, and passed through a final filter
		// keyed on the green colour.
		int i;

		// 枠・前景色・シャドウ色と重ならない白を選びます。
		Color white=Color.white;
		// k is 1 when a pass finds no clash. On a clash the candidate is darkened and the whole
		// check runs again.
		int k=0;
		while(k==0){
			k=1;
			// Indexes the three frame colour arrays together, which relies on init creating them
			// all with the same cnt entries.
			for(i=0;i<Outframe.length;i++)      
		    {		
		      //一つでも同じだった場合
		      if(Outframe[i].equals(white)==true){
		      k=0;
		      }else
		      if(Outleftup3dcolor[i].equals(white)==true){
		      k=0;
		      }else 
		      if(Outrightdown3dcolor[i].equals(white)==true){
		      k=0;
		      }
			 }
			 if(FG_color.equals(white)==true){k=0;}
			 if(s_color.equals(white)==true){k=0;}
			 //一つでも同じ場合は、新しく色を作り直す。
			 if(k==0) white=white.darker();
		  }

			Color red=Color.red;

	        // The red candidate is also compared with the chosen white, so the two colours used in
	        // the recolouring differ.
	        k=0;
				while(k==0){
				         k=1;
				         for(i=0;i<Outframe.length;i++)      
					        {		
					        //一つでも同じだった場合
					        if(Outframe[i].equals(red)==true){
					        k=0;
					        }else
					        if(Outleftup3dcolor[i].equals(red)==true){
					        k=0;
					        }else
					        if(Outrightdown3dcolor[i].equals(red)==true){
					        k=0;
					        }
				     			}
				         // 前景色と同じ場合はほかの色を調べません。
				         if(FG_color.equals(red)==true){ }else
				         if(s_color.equals(red)==true){k=0;}else
				         if(white.equals(red)==true){k=0;}
				         //一つでも同じ場合は、新しく色を作り直す。
				         if(k==0) red=red.darker();          
					}
			// Green is checked like red, except against red itself. Darkening keeps zero channels
			// at zero, so a darkened red and a darkened green can never be equal.
			Color green=Color.green;
	        k=0;
				while(k==0){
				         k=1;
				         for(i=0;i<Outframe.length;i++)      
					        {		
					        //一つでも同じだった場合
					        if(Outframe[i].equals(green)==true){
					        k=0;
					        }else
					        if(Outleftup3dcolor[i].equals(green)==true){
					        k=0;
					        }else
					        if(Outrightdown3dcolor[i].equals(green)==true){
					        k=0;
					        }
				     			}
				         // 前景色と同じ場合はほかの色を調べません。
				         if(FG_color.equals(green)==true){ }else
				         if(s_color.equals(green)==true){k=0;}else 
				         if(white.equals(green)==true){k=0;}
				         //一つでも同じ場合は、新しく色を作り直す。
				         if(k==0) green=green.darker();          
					}

		//白を選んだ白に、黒を選んだ赤に置き換えるフィルターをかける。
		TwoColorChangeFilter pf=new TwoColorChangeFilter(255,255,255, white.getRed(),white.getGreen(),white.getBlue(), 0,0,0, red.getRed(),red.getGreen(), red.getBlue());
		//一旦白パターンのふぉんちきに変換。colorchange
		Image WhiteFonty=createImage(new FilteredImageSource(StensilBuf.getSource(),pf) );
		//次は四辺に書き込まれる色
		Image LeftUpFonty=null;
		
		// The raw stencil is the fallback when no framing step runs.
		LeftUpFonty=StensilBuf;
		// From init this method is reached only when AllFrameSize is positive, which needs at
		// least one frame, so this branch is taken on that path.
		if(Outframe.length>0||s_x>0||s_y>0){
			ThreeDFrame2 whiteGroundFont=new ThreeDFrame2(this);
			// Receives the recoloured stencil, the three working colours, the shadow and position
			// offsets, and all frame arrays.
			LeftUpFonty=whiteGroundFont.makeFrame(WhiteFonty,green,white,red,s_color,s_x,s_y,o_x,o_y,Outframe,O_fsize,Outleftup3dcolor,Outrightdown3dcolor,Lineframe_size);
        }
		Image RetImage =null;
		// If the framing step returns null, the raw stencil is returned unchanged.
		if(LeftUpFonty!=null){
		//全てコンビニングさせながら
		RetImage= createImage(StensilBuf.getWidth(this),StensilBuf.getHeight(this));
		// A new image the size of the stencil receives the framed result first, then the filtered
		// text buffer on top.
		Graphics f = RetImage.getGraphics();
		f.drawImage(LeftUpFonty,0,0,this);
			//白と透明をアルファチャネルにする
		ToumeiIroSetFilter pf3=new ToumeiIroSetFilter(255,255,255);
		//そして中味を合成して
		f.drawImage( createImage(new FilteredImageSource(FontBuf.getSource(),pf3) ),0,0,this);
			//完成させるぜ前景色のピクセル変換したら
		ToumeiIroSetFilter pf4=new ToumeiIroSetFilter(green.getRed(),green.getGreen(),green.getBlue());
		// The last pass is keyed on the green working colour; its result is what paint draws as
		// FontyButtonIMG.
		RetImage=createImage(new FilteredImageSource(RetImage.getSource(),pf4) );
		}
		else{
		RetImage=StensilBuf;
		}
        //処理終了
        return RetImage;
	}
	//applet終了時
	public void destroy() {
		// Removes the listeners that start added, so no mouse events reach the applet after it is
		// destroyed.
		removeMouseListener( this );
		removeMouseMotionListener( this );
	}
}
