/*
 * Renders a text message as a cloud of pixel-sized points and spins it in 3D on an applet. init
 * reads the applet parameters and draws the message black on white. The image then passes through
 * trimingImage, Figure and ThreedRound, and each pixel that is exactly opaque black becomes a
 * point measured from the applet centre. The thread started by start wakes every TIME milliseconds
 * and calls repaint. update then composes a further Xrot/Yrot/Zrot degrees onto the shared
 * rotation matrix, projects every point with a perspective factor, draws frame and foreground
 * squares into the off-screen buffer, and paint copies that buffer to the screen.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.PixelGrabber;
import java.util.StringTokenizer;

/**
 * The applet is also the Runnable for its own animation thread, and run uses the identity of that
 * thread object as its stop signal.
 */
public class kunekune0601 extends Applet implements Runnable
{
	//スレッド用オブジェクト
	private Thread thread = null;
	//スレッド スリープ時間
	private int TIME;
	//ダブルバッファ用バッファイメージ
	private Image ScrImage;		//吸い出し用
	/**
	 * init and update draw only through this context of ScrImage, and paint copies ScrImage to the
	 * screen whole.
	 */
	private Graphics ScrGC;		//描画用

	//背景色
	private Color BG_Color = Color.white;
	//文字色
	private Color FG_Color = Color.black;
	// 文字枠色
	private Color FrameColor1;
	/**
	 * Both frame colours stay null unless the frame parameter has three groups, and they are only
	 * read when FrameSize is above 0.
	 */
	private Color FrameColor2;
	//文
	private String msg;
	//文描画位置
	private int sc_xPoint, sc_yPoint;
	//描画位置
	private int strWidth, P_X, P_Y;
	//文字を１文字づつ
	private char[] Characters;
	//等間隔文字出力の幅
	private int Between = 0;
	//太字パラメータ
	private int fieldA = 0, fieldL = 0, fieldH = 0, fieldD = 0;
	//ペンデータ
	private String[] Pen;
	//ペンデータ最大長さ
	private int max_pen_W = 0;
	//影向き
	private int Shadow_X = 0, Shadow_Y = 0;
	//縁取りサイズ
	private int FrameSize;
	//点の座標を表す配列
	private float vert [];
	/**
	 * Holds the rotated x and y of each point in the same triple layout as vert; the third slot of
	 * each triple is never written.
	 */
	private int tvert[];//xy座標の保存変数
	/**
	 * Count of opaque black pixels found in the processed image; every per-point array is sized
	 * from it.
	 */
	private int nvert; //配列の素   
	/**
	 * Degrees added about each axis on every MatrixInit call, so they act as a per-frame rotation
	 * speed.
	 */
	private int Xrot,Yrot,Zrot;
	/**
	 * Perspective offset in tenths of strWidth; 5 means half the text width.
	 */
	private int setDepth = 5;
	/**
	 * Applet centre, added back to each projected point because the points are stored relative to
	 * it.
	 */
	private int xcenter,ycenter;
	/**
	 * Projected screen offsets per point; index 0 is never filled or drawn.
	 */
	private int X[],Y[];
	/**
	 * Scratch perspective factor, recomputed for each point before X and Y are set.
	 */
	private float Depth; //奥行き
	/**
	 * strWidth scaled by setDepth/10, added to both the numerator and the denominator of Depth.
	 */
	private float depth_param;
	
	/**
	 * Setup happens only here: each parameter group is parsed on its own, and a malformed group
	 * prints a prefixed console message and keeps its default. After that the point set is built
	 * and the first frame is drawn. The applet lifecycle calls init before start, so update always
	 * finds these fields filled.
	 */
	public void init()
	{
		//エラー出力識別文字列
		String error;
		// Every console message below starts with this prefix.
		error = "kunekune0601 : ";
		//背景色、座標設定パラメータ文字列取得
		String prm = getParameter( "bgcolor,pos(x/y)" );
		// Expected form is a hex colour, a comma, then x/y; for example "ffcc00,10/-5" gives
		// background 0xffcc00 and shifts the drawn points by (10,-5).
		if(prm != null)
		{
			//トークン分割
			StringTokenizer st = new StringTokenizer( prm, "," );
			//トークン数２
			if( st.countTokens() == 2 )
			{
				//文字列格納
				String str1 = st.nextToken();		// bgcolor
				String str2 = st.nextToken();		// pos(x/y)
				//文字列データ型変換
				try{BG_Color = new Color(Integer.parseInt(str1, 16));}
				catch( NumberFormatException Err ){BG_Color = new Color(0x00ffffff);System.out.println(error+"bgcolor,pos(x/y) 第１パラメータが不正です。");}
				//トークン分割２
				StringTokenizer _st = new StringTokenizer( str2, "/" );
				//トークン数２
				if( _st.countTokens() == 2 )
				{
					//文字列格納２
					String str1_1 = _st.nextToken();
					String str2_1 = _st.nextToken();
					//文字列データ型変換２_１
					try{P_X = Integer.parseInt(str1_1);}
						catch( NumberFormatException Err ){P_X = 0;System.out.println(error+"bgcolor,pos(x/y) 第３パラメータ１項が不正です");}
					//文字列データ型変換２_２
					try{P_Y = Integer.parseInt(str2_1);}
						catch(NumberFormatException Err ){P_Y = 0;System.out.println(error+"bgcolor,pos(x/y) 第３パラメータ２項が不正です");}
				}//トークン数２でない場合
				else
					System.out.println(error+"bgcolor,pos(x/y) 第３パラメータ数が不正です。");
			}//トークン数２でない場合
			else
				System.out.println(error+"bgcolor,pos(x/y) パラメータ数が不正です。");
		}//パラメータ取得に失敗した場合
		else
			System.out.println(error+"bgcolor,pos(x/y) パラメータがありません。");
	//フォント、枠、着色色パラメータ取得
		int Visual;
		// フォント
		Font font = new Font("Serif", Font.PLAIN, 10);
		//フォントパラメータ
		int FontLeading = 0, FontAscent = 0, FontHeight = 0, FontDescent = 0;
		//斜体ズレ
		int ss = 0;
		//太字パラメータ
		int w = 1, h = 1, _w = 1, _h = 1;
		// Bold shape name passed on to Triming; stays empty when the bold parameter is missing.
		String bc = "";
		//リサイズ
		int rw = 0, rh = 0;
		//切抜き
		int cw = 0, ch = 0;
		// Four comma groups: font name/style/size, trim width/height, resize width/height deltas,
		// and a hex colour or "random".
		String prm2 = getParameter("font,triming(w/h),resize(+w/+h),color");
		if(prm2 != null)
		{
			StringTokenizer st = new StringTokenizer(prm2, ",");
			if( st.countTokens() == 4 )
			{
				String Font1 = st.nextToken();
				String Pen1 = st.nextToken();
				String Resize1 = st.nextToken();
				String Color1 = st.nextToken();
				StringTokenizer st2 = new StringTokenizer(Font1,"/");
				if( st2.countTokens() == 3 )
				{
					String font1 = st2.nextToken();
					String font2 = st2.nextToken();
					String font3 = st2.nextToken();
					int font2_ = 0, font3_;
					// An unknown style only prints a message and leaves font2_ at 0, which equals
					// Font.PLAIN.
					if( font2.equalsIgnoreCase("PLAIN"))font2_ = Font.PLAIN;
					else if( font2.equalsIgnoreCase("BOLD"))font2_ = Font.BOLD;
					else if( font2.equalsIgnoreCase("ITALIC"))font2_ = Font.ITALIC;
					else if( font2.equalsIgnoreCase("BOLDITALIC"))font2_ = Font.BOLD + Font.ITALIC;
					else System.out.println(error+"font,triming(w/h),resize(+w/+h),color 第１パラメータ第２項が不正です。");
					try{font3_ = Integer.parseInt(font3);}
					catch(NumberFormatException Err_){font3_ = 15;System.out.println(error+"font,triming(w/h),resize(+w/+h),color 第１パラメータ第３項が不正です。");}
					font = new Font(font1, font2_, font3_);
					// Metrics are taken only here, so a malformed font group leaves ascent and
					// height at 0 for the centring below.
					FontLeading = getFontMetrics(font).getLeading();
					FontAscent = getFontMetrics(font).getAscent();
					FontHeight = getFontMetrics(font).getHeight();
					FontDescent = getFontMetrics(font).getDescent();
					// Italic styles get a slant allowance of a quarter of the ascent, which is
					// added to the text width; an ascent of 20 gives ss = 5.
					if(font2_ == Font.ITALIC || font2_ == Font.BOLD + Font.ITALIC)ss = FontAscent/4;
				}//トークン数が３でない場合
				else
					System.out.println(error+"font,triming(w/h),resize(+w/+h),color 第１パラメータ数が不正です。");
				StringTokenizer st3 = new StringTokenizer(Pen1, "/");
				if( st3.countTokens() == 2 )
				{
					String st3_1 = st3.nextToken();
					String st3_2 = st3.nextToken();
					// Negative trim sizes are clamped to 0, which trimingImage treats as no trim.
					try{cw = Integer.parseInt(st3_1); if(cw < 0)cw=0;}
					catch( NumberFormatException Err_){cw = 0;System.out.println(error+"font,triming(w/h),resize(+w/+h),color 第２パラメータ第１項が不正です。");}
					try{ch = Integer.parseInt(st3_2); if(ch < 0)ch=0;}
					catch( NumberFormatException Err_){ch = 0;System.out.println(error+"font,triming(w/h),resize(+w/+h),color 第２パラメータ第２項が不正です。");}
				}
				else
					System.out.println(error+"font,triming(w/h),resize(+w/+h),color 第２パラメータ数が不正です。");
				StringTokenizer st4 = new StringTokenizer(Resize1, "/");
				if( st4.countTokens() == 2 )
				{
					String st4_1 = st4.nextToken();
					String st4_2 = st4.nextToken();
					// A shrink larger than the applet width is rejected and reset to 0, meaning no
					// resize.
					try{rw = Integer.parseInt(st4_1); if(rw < -getSize().width){rw=0;System.out.println(error+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。（アプレットの幅以下にリサイズできません）");} }
					catch( NumberFormatException Err_){rw = 0;System.out.println(error+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。");}
					try{rh = Integer.parseInt(st4_2); if(rh < -getSize().height){rh=0;System.out.println(error+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。（アプレットの高さ以下にリサイズできません）");} }
					catch( NumberFormatException Err_){rh = 0;System.out.println(error+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第２項が不正です。");}
				}
				else
					System.out.println(error+"font,triming(w/h),resize(+w/+h),color 第３パラメータ数が不正です。");

				if(Color1 != null)
				{
					// Each random component is (int)(random*255.0), so it falls in 0..254.
					if(Color1.equalsIgnoreCase("random"))FG_Color = new Color((int)(Math.random()*255.0), (int)(Math.random()*255.0), (int)(Math.random()*255.0));
					else
						try{FG_Color = new Color(Integer.parseInt(Color1,16));}
						catch( NumberFormatException Err_){FG_Color = new Color(0x00000000);System.out.println(error+"font,triming(w/h),resize(+w/+h),color 第１パラメータが不正です。");}
				}
				else
					System.out.println(error+"font,triming(w/h),resize(+w/+h),color 第３パラメータが不正です。");
			}
			else
				System.out.println(error+"font,triming(w/h),resize(+w/+h),color パラメータ数が不正です。");
		}
		else
			System.out.println(error+"font,triming(w/h),resize(+w/+h),color パラメータがありません。");
		// font,triming(w/h),resize(+w/+h),color

		int in = 0;
		//太字パラメータ取得,等間隔文字出力パラメータ取得
		String prm3 = getParameter("normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)");
		// Three comma groups: normal bold w/h, character gap, and bold type name/w/h.
		if(prm3 != null)
		{
			StringTokenizer st = new StringTokenizer(prm3, ",");
			if( st.countTokens() == 3 )
			{
				String str1 = st.nextToken();
				String str2 = st.nextToken();
				String str3 = st.nextToken();
				StringTokenizer st_2 = new StringTokenizer( str1, "/" );
				if( st_2.countTokens() == 2 )
				{
					String str1_1 = st_2.nextToken();
					String str1_2 = st_2.nextToken();
					// One is added so that an input of 0 gives 1, which trimingImage treats as no
					// bolding; "2/0" gives w = 3 and h = 1.
					try{w = Integer.parseInt(str1_1) + 1; if(w < 0){w = 1;System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");}}
					catch( NumberFormatException Err_ ){w = 1;System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");}
					try{h = Integer.parseInt(str1_2) + 1; if(h < 0){h = 1;System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");}}
					catch( NumberFormatException Err_){h = 1;System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");}
				}
				else
					System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ数が不正です。");
				// in is the extra pixel gap between characters; 0 keeps the normal drawString
				// layout.
				try{in = Integer.parseInt(str2); if(in < 0){in = 0;System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");}}
				catch( NumberFormatException Err_ ){in = 0;System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");}
				StringTokenizer st_4 = new StringTokenizer( str3, "/" );
				if( st_4.countTokens() == 3 )
				{
					bc = st_4.nextToken();
					String str3_1 = st_4.nextToken();
					String str3_2 = st_4.nextToken();
					// An unknown name is only reported; it still stays in bc and goes to Triming.
					if(!bc.equalsIgnoreCase("round") &&
					   !bc.equalsIgnoreCase("upround") &&
					   !bc.equalsIgnoreCase("downround") &&
					   !bc.equalsIgnoreCase("hishigata") &&
					   !bc.equalsIgnoreCase("uptriangle") &&
					   !bc.equalsIgnoreCase("downtriangle") &&
					   !bc.equalsIgnoreCase("runaname") &&
					   !bc.equalsIgnoreCase("rdnaname"))System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第１項が不正です。");
					// _w and _h get the same +1 offset, but no check for negative values.
					try{_w = Integer.parseInt(str3_1) + 1;}
					catch( NumberFormatException Err_ ){_w = 1;System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第２項が不正です。");}
					try{_h = Integer.parseInt(str3_2) + 1;}
					catch( NumberFormatException Err_){_h = 1;System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第３項が不正です。");}
				}
				else
					System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ数が不正です。");
			}
			else
				System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータ数が不正です。");
		}
		else
			System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータがありません。");
		// bold
		int penCount = 0;
		// Probes freepen1, freepen2 and so on until the first missing name, so the numbering must
		// be consecutive; pens after a gap are never read.
		do
		{
			prm3 = getParameter( "freepen" + ++penCount );
		} while (prm3 != null);
		// The probe stops one past the last present pen: with freepen1 and freepen2, the null
		// probe is number 3 and penCount becomes 2.
		penCount--;
		if(penCount > 0)
		{
			Pen = new String[penCount];
			for(int i = 0;i < penCount;i++)
			{
				Pen[i] = getParameter( "freepen" + (int)(i+1) );
				// max_pen_W ends as the length of the longest pen row.
				if(max_pen_W < Pen[i].length())max_pen_W = Pen[i].length();
			}
		}
		else
		{
			// The fallback is a single one-character pen, which on its own does not make
			// trimingImage call Triming.
			Pen = new String[1];
			Pen[0] = "*";
			max_pen_W = 1;
			System.out.println(error+"freepen パラメータがありません。");
		}
		//平行化サイズ
		int top_ = 0, bottom_ = 0, right_ = 0, left_ = 0;
		//平行化種類
		String tp = "sin", bt = "sin", rt = "sin", lt = "sin";
		// Each edge parameter is shape/maxsize. An unknown shape keeps "sin" and a bad size keeps
		// 0; all four pairs are only passed to Figure.
		prm3 = getParameter( "topline([sin,centerstraight,straight]/maxsize)" );
		if(prm3 != null)
		{
			StringTokenizer st = new StringTokenizer(prm3, "/");
			if( st.countTokens() == 2 )
			{
				String st_1 = st.nextToken();
				String st_2 = st.nextToken();
				if(st_1.equalsIgnoreCase("sin"))tp = "sin";
				else if( st_1.equalsIgnoreCase("centerstraight"))tp = "centerstraight";
				else if( st_1.equalsIgnoreCase("straight"))tp = "straight";
				else System.out.println(error+"topline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				try{top_ = Integer.parseInt(st_2);}
				catch( NumberFormatException Err_ ){top_ = 0;System.out.println(error+"topline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");}
			}
			else
			System.out.println(error+"topline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
		}
		else
			System.out.println(error+"topline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		prm3 = getParameter( "bottomline([sin,centerstraight,straight]/maxsize)" );
		if(prm3 != null)
		{
			StringTokenizer st = new StringTokenizer(prm3, "/");
			if( st.countTokens() == 2 )
			{
				String st_1 = st.nextToken();
				String st_2 = st.nextToken();
				if(st_1.equalsIgnoreCase("sin"))bt = "sin";
				else if( st_1.equalsIgnoreCase("centerstraight"))bt = "centerstraight";
				else if( st_1.equalsIgnoreCase("straight"))bt = "straight";
				else System.out.println(error+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				try{bottom_ = Integer.parseInt(st_2);}
				catch( NumberFormatException Err_ ){bottom_ = 0;System.out.println(error+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");}
			}
			else
			System.out.println(error+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
		}
		else
			System.out.println(error+"bottomline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		prm3 = getParameter( "rightline([sin,centerstraight,straight]/maxsize)" );
		if(prm3 != null)
		{
			StringTokenizer st = new StringTokenizer(prm3, "/");
			if( st.countTokens() == 2 )
			{
				String st_1 = st.nextToken();
				String st_2 = st.nextToken();
				if(st_1.equalsIgnoreCase("sin"))rt = "sin";
				else if( st_1.equalsIgnoreCase("centerstraight"))rt = "centerstraight";
				else if( st_1.equalsIgnoreCase("straight"))rt = "straight";
				else System.out.println(error+"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				try{right_ = Integer.parseInt(st_2);}
				catch( NumberFormatException Err_ ){right_ = 0;System.out.println(error+"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");}
			}
			else
			System.out.println(error+"rightline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
		}
		else
			System.out.println(error+"rightline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		prm3 = getParameter( "leftline([sin,centerstraight,straight]/maxsize)" );
		if(prm3 != null)
		{
			StringTokenizer st = new StringTokenizer(prm3, "/");
			if( st.countTokens() == 2 )
			{
				String st_1 = st.nextToken();
				String st_2 = st.nextToken();
				if(st_1.equalsIgnoreCase("sin"))lt = "sin";
				else if( st_1.equalsIgnoreCase("centerstraight"))lt = "centerstraight";
				else if( st_1.equalsIgnoreCase("straight"))lt = "straight";
				else System.out.println(error+"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
				try{left_ = Integer.parseInt(st_2);}
				catch( NumberFormatException Err_ ){left_ = 0;System.out.println(error+"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");}
			}
			else
			System.out.println(error+"leftline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
		}
		else
			System.out.println(error+"leftline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		// 3D回転角度
		double rotW = 0, rotH = 0;
		prm3 = getParameter("3droundkakudo(w/h)");
		if(prm3 != null)
		{
			StringTokenizer st = new StringTokenizer(prm3, "/");
			if( st.countTokens() == 2 )
			{
				String st_1 = st.nextToken();
				String st_2 = st.nextToken();
				// Degrees are converted to radians for ThreedRound; 90 gives π/2.
				try{rotW = Integer.parseInt(st_1) / 180.0 * Math.PI;}
				catch(NumberFormatException Err_){rotW = 0;System.out.println(error+"3droundkakudo(w/h) パラメータ 第１項が不正です。");}
				try{rotH = Integer.parseInt(st_2) / 180.0 * Math.PI;}
				catch(NumberFormatException Err_){rotH = 0;System.out.println(error+"3droundkakudo(w/h) パラメータ 第２項が不正です。");}
			}
			else
				System.out.println(error+"3droundkakudo(w/h) パラメータ項数が不正です。");
		}
		else
			System.out.println(error+"3droundkakudo(w/h) パラメータがありません。");
			// 3droundkakudo
		msg = getParameter( "message" );
		if(msg != null)
		{
			// With a gap, the width is summed per character instead of using stringWidth, matching
			// how trimingImage places each character.
			if(in > 0)
			{
				int StringWidth = 0;
				Characters = new char[msg.length()];
				msg.getChars(0, msg.length(), Characters, 0);
				for(int i = 0; i < msg.length(); i++)
				{
					StringWidth += getFontMetrics(font).charWidth(Characters[i]) + in;
				}
				// The trailing gap is removed. Three characters 10 px wide with in = 2 give
				// StringWidth = 36, strWidth = 34 + ss, and sc_xPoint = (W − 34)/2.
				strWidth = StringWidth - in + ss;
				sc_xPoint = ( getSize().width - ( StringWidth - in ) ) / 2;
				// The baseline is the ascent plus half the spare height, which centres the line
				// box vertically; height 100, font height 20 and ascent 16 give 56.
				sc_yPoint = FontAscent + ( getSize().height - FontHeight ) / 2;
			}
			else
			{
				// strWidth includes the italic allowance and also sets the perspective depth
				// later.
				strWidth = getFontMetrics(font).stringWidth(msg) + ss;
				sc_xPoint = ( getSize().width - strWidth - ss ) / 2;
				sc_yPoint = FontAscent + ( getSize().height - FontHeight ) / 2;
			}
		}
		else
			System.out.println(error+"message パラメータがありません。");
		// Upper-left colour, lower-right colour and ring count, separated by '-'.
		String frm = getParameter("frame(leftupcolor-rightdowncolor-size)");
		if(frm != null)
		{
			StringTokenizer st = new StringTokenizer(frm, "-");
			if(st.countTokens() == 3)
			{
				String frm_1 = st.nextToken();
				String frm_2 = st.nextToken();
				String frm_3 = st.nextToken();
				try{FrameColor1 = new Color(Integer.parseInt(frm_1, 16));}
					catch( NumberFormatException Err_){FrameColor1 = new Color(0x00000000);System.out.println(error+"frame(leftupcolor-rightdowncolor-size) 第１パラメータが不正です。");}
				try{FrameColor2 = new Color(Integer.parseInt(frm_2, 16));}
					catch( NumberFormatException Err_){FrameColor2 = new Color(0x00000000);System.out.println(error+"frame(leftupcolor-rightdowncolor-size) 第２パラメータが不正です。");}
				// A FrameSize of 0 or less turns off frame drawing entirely.
				try{FrameSize = Integer.parseInt(frm_3);}
					catch( NumberFormatException Err_){FrameSize = 0;System.out.println(error+"frame(leftupcolor-rightdowncolor-size) 第３パラメータが不正です。");}
			}
			else
				System.out.println(error+"frame(leftupcolor-rightdowncolor-size) パラメータ数が不正です。");
		}
		else
			System.out.println(error+"frame(leftupcolor-rightdowncolor-size) パラメータがありません。");
			// frame

		String tr = getParameter("thread");
		if(tr != null)
		{
			// TIME is the sleep in milliseconds between frames; it defaults to 500.
			try{TIME = Integer.parseInt(tr);}
				catch(NumberFormatException Err_){TIME = 500;System.out.println(error+"thread パラメータが不正です。");}
		}
		else
			{TIME = 500;System.out.println(error+"thread パラメータがありません。");}
			// thread
		String rt2 = getParameter("rotate(x,y,z)");
		if(rt2 != null)
		{
			StringTokenizer st = new StringTokenizer(rt2, ",");
			if( st.countTokens() == 3 )
			{
				String st_1 = st.nextToken();
				String st_2 = st.nextToken();
				String st_3 = st.nextToken();
				// Degrees added per frame about each axis; a missing parameter leaves all three at
				// 0, so the text does not spin.
				try{Xrot = Integer.parseInt(st_1);}
					catch( NumberFormatException Err_ ){Xrot = 5;System.out.println(error+"rotate(x,y,z) 第１パラメータが不正です。");}
				try{Yrot = Integer.parseInt(st_2);}
					catch( NumberFormatException Err_ ){Yrot = 5;System.out.println(error+"rotate(x,y,z) 第２パラメータが不正です。");}
				try{Zrot = Integer.parseInt(st_3);}
					catch( NumberFormatException Err_){Zrot = 5;System.out.println(error+"rotate(x,y,z) 第３パラメータが不正です。");}
			}
			else
				System.out.println(error+"rotate(x,y,z) パラメータ数が不正です。");
		}
		else
			System.out.println(error+"rotate(x,y,z) パラメータがありません。");
			// rotate
		String setDepth_ = getParameter("parameta");
		if(setDepth_ != null)
		{
			// setDepth is in tenths of strWidth; the default is 5, and 10 is used on a parse
			// error.
			try{setDepth = Integer.parseInt(setDepth_);}
			catch( NumberFormatException Err_){setDepth = 10;System.out.println(error+"parameta パラメータが不正です。");}
		}
		else
			System.out.println(error+"parameta パラメータがありません。");
			//Depth
		ScrImage = createImage(getSize().width, getSize().height);
		ScrGC = ScrImage.getGraphics();
		// Any exception in the pipeline is swallowed, for example drawString on a missing message.
		// If the failure comes before the pixel scan, nvert stays 0 and update draws only the
		// background.
		try{
			Image img1 = trimingImage(msg, font, sc_xPoint, sc_yPoint, in, rw, rh, cw, ch, w, h, bc , _w, _h, Pen);
			//位置(pos)は描画のときに ScrGC.translate で付ける
			Image img1_2 = img1;
		// Figure and ThreedRound each take the applet and return a new image, and each result
		// feeds the next step.
		Figure fig = new Figure(this);
		Image img2;
		img2 = fig.figureImage(img1_2, tp, bt, rt, lt, top_, bottom_, right_, left_);
		ThreedRound trnd = new ThreedRound(this);
		Image img3;
		img3 = trnd.threedRoundImage(img2, rotW , rotH);
		Image img4;
		img4 = createImage(getSize().width, getSize().height);
		Graphics img4GC = img4.getGraphics();
		// pixels is sized to img4, which has the applet's size, so the row-major index i*width+j
		// below lines up with it.
		int pixels[] = new int[img4.getWidth(this) * img4.getHeight(this)];
		// The grabber is only set up here; the actual read happens at grabPixels, after img3 has
		// been drawn.
		PixelGrabber grabber = new PixelGrabber(img4, 0, 0, img4.getWidth(this), img4.getHeight(this), pixels, 0, img4.getWidth(this));
		// The white fill ensures that areas img3 leaves uncovered cannot count as black.
		img4GC.setColor(Color.white);
		img4GC.fillRect(0, 0, img4.getWidth(this), img4.getHeight(this));
		img4GC.drawImage(img3, 0, 0, this);
		grabber.grabPixels();
		//点の位置を調べる
		nvert = 0;
		// The first pass only counts, so the arrays can be sized exactly; the second pass visits
		// pixels in the same order to fill them.
		for (int i = 0; i < getSize().height; i++)
		{
			// ... y座標を一定にしてから、各x座標に対し点があるかどうか判定する。
			for (int j = 0; j < getSize().width; j++)
			{
				Visual = pixels[i * getSize().width + j];	// Visual = 色情報
				// Only a fully opaque, pure black pixel matches, so grey edge pixels are left out.
				if (Visual == 0xff000000)
				{
					nvert++;
				}
			}
		}
		//調べ終わったら配列に座標値を書き込む
		vert = new float[nvert*3];
		tvert = new int[nvert*3];
		X = new int[nvert];
		Y = new int[nvert];
			//座標値を配列に代入する
			int k = 0;
			for (int i = 0; i < getSize().height; i++)
			{
				for (int j = 0; j < getSize().width; j++)
				{
					Visual = pixels[i * getSize().width + j];
					if (Visual == 0xff000000)
					{
						// Points are stored relative to the applet centre, and every point gets
						// the same z of strWidth/2+1 with integer division; strWidth 101 gives 51.
						vert[k] = j - getSize().width/2;
						vert[k+1] = i - getSize().height/2;
						vert[k+2] = strWidth/2+1;
						k += 3;
					}
				}
			}
			//書き込み終わり
		depth_param = strWidth * (setDepth/10f);
		xcenter = getSize().width/2 ;
		ycenter = getSize().height/2;
		ScrGC.setColor(BG_Color);
		ScrGC.fillRect(0, 0, getSize().width, getSize().height);
		// The pos offset applies only while this frame is drawn and is undone at the end, so each
		// frame starts from the origin.
		ScrGC.translate( P_X , P_Y );
		// This first call already composes one rotation step onto the identity, so even the first
		// frame is rotated.
		MatrixInit(Xrot,Yrot,Zrot);
		//先頭の点は処理しない
		for (int i=3; i<nvert*3-2; i=i+3)
		{
			tvert[i] = rotX(vert[i], vert[i+1], vert[i+2]);     //x座標値を3d化
			tvert[i+1] = rotY(vert[i], vert[i+1], vert[i+2]);   //y座標値を3d化
			// Depth = (z' + depth_param)/(strWidth + depth_param). With strWidth 100, depth_param
			// 50 and an unrotated z of 51, Depth = 101/150 ≈ 0.67, so x = 30 gives X = 20; points
			// turned toward larger z are drawn larger.
			Depth = ( rotZ(vert[i], vert[i+1], vert[i+2]) + depth_param) / (strWidth + depth_param);
			//奥行を計算
			X[(i+2)/3] = Math.round(Depth*tvert[i]);
			Y[(i+2)/3] = Math.round(Depth*tvert[i+1]);
		}	
		// Rings are drawn widest first, with i running from FrameSize−1 down to 0. Each ring is
		// shifted up-left by i and uses squares 2+2i wide, so narrower rings and the text drawn
		// later stay on top.
		if(FrameSize > 0)
		for( int i = FrameSize - 1 ; i >= 0 ; i-- )
			{
				ScrGC.translate( - i , - i );
				ScrGC.setColor(FrameColor1);
				for(int j = 1; j < nvert; j++)
				{
					// FrameColor1 squares offset up and left form the upper-left edge; the
					// FrameColor2 squares below are offset down and right.
					ScrGC.fillRect(X[j] + xcenter - 1, Y[j] + ycenter - 1, 2 + 2 * i, 2 + 2 * i);
					ScrGC.fillRect(X[j] + xcenter - 1, Y[j] + ycenter , 2 + 2 * i, 2 + 2 * i);
					ScrGC.fillRect(X[j] + xcenter - 1, Y[j] + ycenter + 1, 2 + 2 * i, 2 + 2 * i);
					ScrGC.fillRect(X[j] + xcenter , Y[j] + ycenter - 1, 2 + 2 * i, 2 + 2 * i);
					ScrGC.fillRect(X[j] + xcenter - 1, Y[j] + ycenter - 1, 2 + 2 * i, 2 + 2 * i);
				}
				ScrGC.setColor(FrameColor2);
				for(int j = 1; j < nvert; j++)
				{
					ScrGC.fillRect(X[j] + xcenter + 1, Y[j] + ycenter , 2 + 2 * i, 2 + 2 * i);
					ScrGC.fillRect(X[j] + xcenter + 1, Y[j] + ycenter + 1, 2 + 2 * i, 2 + 2 * i);
					ScrGC.fillRect(X[j] + xcenter , Y[j] + ycenter + 1, 2 + 2 * i, 2 + 2 * i);
				}
				ScrGC.translate( i , i );
			}
		// Foreground 2×2 squares are drawn last, over any frame.
		ScrGC.setColor(FG_Color);
		for(int i = 1; i < nvert; i++)
			ScrGC.fillRect(X[i] + xcenter, Y[i] + ycenter, 2, 2);
		ScrGC.translate( - P_X , - P_Y );
		}catch(Exception e){}
	}
	//スレッド メソッド
	public void run()
	{
		// The loop runs only while the field still refers to this thread; stop clears the field,
		// so the loop ends after the current sleep.
		Thread current_thread = Thread.currentThread();
			
		while(thread == current_thread)
		{
			try
			{
				Thread.sleep(TIME);
			}
			catch(InterruptedException e)
			{
				// Restoring the interrupt flag lets the check below leave the loop.
				Thread.currentThread().interrupt();
			}
			if( Thread.currentThread().isInterrupted() )
				break;
			repaint();
		}
	}
	//アップデート メソッド
	public void update(Graphics g)
	{
		// Nothing is drawn until init has created the buffer.
		if(ScrImage != null && ScrGC != null)
		{
				
				// Each tick rebuilds the whole frame with the same steps as the end of init.
				ScrGC.setColor(BG_Color);
				ScrGC.fillRect(0, 0, getSize().width, getSize().height);
				ScrGC.translate( P_X , P_Y );
				// Each call adds another step to the stored matrix, so the angle keeps growing;
				// with Zrot 5 the text has turned 90° about z after 18 calls.
				MatrixInit(Xrot,Yrot,Zrot);
				//先頭の点は処理しない
				for (int i=3; i<nvert*3-2; i=i+3)
				{
					tvert[i] = rotX(vert[i], vert[i+1], vert[i+2]);     //x座標値を3d化
					tvert[i+1] = rotY(vert[i], vert[i+1], vert[i+2]);   //y座標値を3d化
					Depth = ( rotZ(vert[i], vert[i+1], vert[i+2]) + depth_param) / (strWidth + depth_param);
					//奥行を計算
					X[(i+2)/3] = Math.round(Depth*tvert[i]);
					Y[(i+2)/3] = Math.round(Depth*tvert[i+1]);
				}	
				if(FrameSize > 0)
				for( int i = FrameSize - 1 ; i >= 0 ; i-- )
				{
					ScrGC.translate( - i , - i );
					ScrGC.setColor(FrameColor1);
					for(int j = 1; j < nvert; j++)
					{
						ScrGC.fillRect(X[j] + xcenter - 1, Y[j] + ycenter - 1, 2 + 2 * i, 2 + 2 * i);
						ScrGC.fillRect(X[j] + xcenter - 1, Y[j] + ycenter , 2 + 2 * i, 2 + 2 * i);
						ScrGC.fillRect(X[j] + xcenter - 1, Y[j] + ycenter + 1, 2 + 2 * i, 2 + 2 * i);
						ScrGC.fillRect(X[j] + xcenter , Y[j] + ycenter - 1, 2 + 2 * i, 2 + 2 * i);
						ScrGC.fillRect(X[j] + xcenter - 1, Y[j] + ycenter - 1, 2 + 2 * i, 2 + 2 * i);
					}
					ScrGC.setColor(FrameColor2);
					for(int j = 1; j < nvert; j++)
					{
						ScrGC.fillRect(X[j] + xcenter + 1, Y[j] + ycenter , 2 + 2 * i, 2 + 2 * i);
						ScrGC.fillRect(X[j] + xcenter + 1, Y[j] + ycenter + 1, 2 + 2 * i, 2 + 2 * i);
						ScrGC.fillRect(X[j] + xcenter , Y[j] + ycenter + 1, 2 + 2 * i, 2 + 2 * i);
					}
					ScrGC.translate( i , i );
				}
				ScrGC.setColor(FG_Color);
				for(int j = 1; j < nvert; j++)
					ScrGC.fillRect(X[j] + xcenter, Y[j] + ycenter, 2, 2);
				ScrGC.translate( - P_X , - P_Y );
			// update replaces the default, which clears the area before painting, and copies the
			// finished buffer in one step instead.
			paint(g);
		}
	}
	//ペイント メソッド
	public void paint(Graphics g)
	{
		if(ScrImage != null && ScrGC != null)
		{
			// Also serves repaints requested by the system, without advancing the rotation.
			g.drawImage(ScrImage, 0, 0, this); 
		}
	}
	//スレッド スタート メソッド
	public void start()
	{  
		// Only one thread runs at a time; because stop clears the field, a later start creates a
		// fresh thread.
		if(thread == null)
		{
			thread = new Thread(this);   
			thread.start();
		}
	}
	//スレッド ストップ メソッド
	public void stop()
	{ 
		// The thread is not interrupted, so run only notices this after its current sleep.
		thread = null;
	}
	//文字列に対して、トリミングパラメータに従って操作を行う
	private Image trimingImage(String msg, Font font, int sc_xPoint, int sc_yPoint, int in, int rw, int rh, int cw, int ch, int w, int h, String bc , int _w, int _h, String pen[])
	{
		// Fresh white canvas of the applet's size; the black text drawn on it is what the pixel
		// scan looks for later.
		Image img1 = createImage(getSize().width, getSize().height);
		Graphics img1GC = img1.getGraphics();
		img1GC.setColor(Color.white);
		img1GC.fillRect(0, 0, getSize().width, getSize().height);
		img1GC.setFont(font);
		img1GC.setColor(Color.black);
		// With in at 0, a single drawString is used; otherwise each character is placed at its own
		// width plus the gap, the same sums init used for centring.
		if(in == 0)
			img1GC.drawString(msg, sc_xPoint, sc_yPoint); // 文字本体描画
		else
		{
			char Characters[] = new char[msg.length()];
			msg.getChars(0, msg.length(), Characters, 0);	
			int xx = 0;
			for(int i = 0; i < msg.length(); i++)
			{
				img1GC.drawChars(Characters, i, 1, sc_xPoint + xx, sc_yPoint);
				xx += getFontMetrics(font).charWidth(Characters[i]) + in;
			} //等間隔文字出力  
		}
		// The whole canvas is scaled to (W+rw, H+rh), then drawn back at (−rw/2, −rh/2) so the
		// change spreads evenly; W = 200 and rw = 40 give a 240-wide copy drawn at x = −20.
		if(rw != 0 || rh != 0)
		{
			Image img1_1 = createImage(getSize().width + rw, getSize().height + rh);
			Graphics img1_1GC = img1_1.getGraphics();
			img1_1GC.drawImage(img1, 0, 0, getSize().width + rw, getSize().height + rh, 0, 0, getSize().width, getSize().height, Color.white, this);
			img1GC.setColor(new Color(255, 255, 255));
			img1GC.fillRect(0, 0, getSize().width, getSize().height);
			img1GC.drawImage(img1_1, -rw / 2, -rh / 2, this);
		} // リサイズ
		// Triming runs only when an option differs from neutral: any trim, a bold factor above 1,
		// or a pen set other than one single-character row.
		if(cw > 0 || ch > 0 || w > 1 || h > 1 || _w > 1 || _h > 1 || pen.length != 1 || pen[0].length() != 1)
		{
			Triming trim = new Triming(this);
			Image img2;
			img2 = trim.trimingImage(img1, cw, ch, w, h, bc, _w, _h, pen);
			return img2;
		}
		else
			return img1;
	}
	//回転
	// 回転パラメータ X 軸
	float xx=1, xy=0, xz=0, xo=0;
	// 回転パラメータ Y 軸
	float yx=0, yy=1, yz=0, yo=0;
	// 回転パラメータ Z 軸
	float zx=0, zy=0, zz=1, zo=0;
	static final double pi = 3.14159265358979;
	/**
	 * Multiplies the stored matrix rows (x: xx..xo, y: yx..yo, z: zx..zo) by rotations about X,
	 * then Y, then Z, each given in degrees. The fields start as the identity and are changed in
	 * place, so successive calls add up. The o terms start at 0 and are only mixed with each
	 * other, so they stay 0.
	 */
	private void MatrixInit(double rotx, double roty, double rotz) {
		double c, s;
		float nX;

		// rot x
		double thetax = rotx * 0.017453292519943278/* π / 180 */;
		c = Math.cos(thetax);
		s = Math.sin(thetax);
		// About X only the y and z rows mix: new y = y·c + z·s and new z = −y·s + z·c. Every new
		// value is computed before any field is assigned, because each formula reads the old
		// values of both rows.
		float nyx = (float)(yx * c + zx* s);
		float nyy = (float)(yy * c + zy * s);
		float nyz = (float)(yz * c + zz * s);
		float nyo = (float)(yo * c + zo * s);
		float nzx = (float)(-yx * s + zx * c);
		float nzy = (float)(-yy * s + zy * c);
		float nzz = (float)(-yz * s + zz * c);
		float nzo = (float)(-yo * s + zo * c);
		yx = nyx;
		yy = nyy;
		yz = nyz;
		yo = nyo;
		zx = nzx;
		zy = nzy;
		zz = nzz;
		zo = nzo;

		// rot y
		double thetay = roty * 0.017453292519943278/* π / 180 */;
		c = Math.cos(thetay);
		s = Math.sin(thetay);
		// About Y the x and z rows mix in the same pattern.
		nX = (float)(xx * c + zx * s);
		float nXy = (float)(xy * c + zy * s);
		float nXz = (float)(xz * c + zz * s);
		float nXo = (float)(xo * c + zo * s);
		float nZx = (float)(-xx * s + zx * c);
		float nZy = (float)(-xy * s + zy * c);
		float nZz = (float)(-xz * s + zz * c);
		float nZo = (float)(-xo * s + zo * c); 
		xx = nX;
		xy = nXy;
		xz = nXz;
		xo = nXo; 
		zx = nZx;
		zy = nZy;
		zz = nZz;
		zo = nZo; 

		// rot z
		double thetaz = rotz * 0.017453292519943278/* π / 180 */;
		c = Math.cos(thetaz);
		s = Math.sin(thetaz);
		// About Z the x and y rows mix, using the z row already updated by the previous step.
		nX = (float)(xx * c - yx * s);
		float nXy_ = (float)(xy * c - yy * s);
		float nXz_ = (float)(xz * c - yz * s);
		float nXo_ = (float)(xo * c - yo * s);
		float nYx = (float)(xx * s + yx * c);
		float nYy = (float)(xy * s + yy * c);
		float nYz = (float)(xz * s + yz * c);
		float nYo = (float)(xo * s + yo * c);
		xx = nX;
		xy = nXy_;
		xz = nXz_;
		xo = nXo_;
		yx = nYx;
		yy = nYy;
		yz = nYz;
		yo = nYo; 
	}
	/**
	 * Dot product of the point with the x row plus xo; the int cast truncates toward zero, so 2.9
	 * gives 2 and −2.9 gives −2.
	 */
	private int rotX(float rx, float ry, float rz)
	{
		return (int )(rx*xx + ry*xy + rz*xz + xo);
	}
	private int rotY(float rx, float ry, float rz)
	{
		return (int )(rx*yx + ry*yy + rz*yz + yo);
	}
	/**
	 * The rotated z feeds the perspective factor Depth.
	 */
	private int rotZ(float rx, float ry, float rz)
	{
		return (int )(rx*zx + ry*zy + rz*zz + zo);  
	}  

}
