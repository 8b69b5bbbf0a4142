/*
 * Types out each configured message one character at a time, holds the full text, blanks the
 * screen and then moves to the next message in an endless loop. init reads every applet parameter,
 * measures each message with the chosen font and prebuilds the pictures. When any reshaping option
 * is set, it grabs one pixel array per message prefix after the Triming, Figure and ThreedRound
 * passes. When the frame sizes add up to more than zero, it also builds one framed image per
 * prefix through embossAnimationImage; otherwise update stamps the glyphs live with the pen
 * pattern. The run thread sleeps for TIME and then calls update, which advances the shared
 * counters Msg_No and SeqeveralCharacter, redraws the off-screen buffer through ScrGC and picks
 * the next TIME.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.awt.image.PixelGrabber;
import java.util.StringTokenizer;

public class addingcharacter0601 extends Applet implements Runnable{
	/**
	 * Animation thread. run keeps looping only while this field still refers to its own thread, so
	 * stop() ends the loop by setting it to null, and start() creates a new thread only when it is
	 * null.
	 */
	private Thread thread=null; 			//実行スレッド
	/**
	 * Off-screen buffer the size of the applet that update redraws on every step and paint copies
	 * to the screen. It and ScrGC are created last in init, so update and paint draw nothing if
	 * init failed before that point.
	 */
	private Image  ScrImage;
	private Graphics ScrGC;

	/**
	 * Messages taken from message1, message2, ... in order. The array is never empty, because init
	 * puts a placeholder text in when no message is given.
	 */
	private String msg[];
	/**
	 * Prebuilt framed picture for each message and each shown prefix: [m][i] holds message m with
	 * characters 0..i. It is filled only when the frames' sizes add up to more than zero.
	 */
	private Image ScrImageFrame[][];
	/**
	 * Left x of each centered message, computed as (applet width - text width) / 2.
	 */
	private int sc_xPoint[];				//ｘ開始位置
	/**
	 * Baseline y shared by all messages, chosen so that the font's line height is centered
	 * vertically in the applet.
	 */
	private int sc_yPoint;					//ｙ開始位置
	/**
	 * strWidth[m][i] is the right edge of characters 0..i measured from the start of message m. It
	 * includes the Between gaps before the last character and the italic overhang Ahead, and it
	 * sizes the frame image for prefix i in the plain path.
	 */
	private int strWidth[][];				//文字列の開始位置を中心とした長さ
	/**
	 * Glyph origin inside each framed image of the plain path. update subtracts these from
	 * sc_xPoint and sc_yPoint so the framed glyphs land where unframed text would be.
	 */
	private int AJ_X;						//static変数の設定
	private int AJ_Y;
	/**
	 * Offset applied to the text. The reshaping path redraws the rendered picture shifted by it,
	 * and the plain path translates ScrGC by it.
	 */
	private int P_X;						//画像座標
	private int P_Y;
	/**
	 * Fallback font, replaced only when the font part of the font parameter has exactly three
	 * items.
	 */
	private Font Select_Font=new Font("Serif",Font.PLAIN,10);
	private char Characters[][];			//1文字情報
	/**
	 * Extra pixels added after every character's advance width. init keeps it at zero or above.
	 */
	private int Between=0;					//文字間
	/**
	 * Each string is one row of the stamp pattern. For every '*' at column dot of row stroke, the
	 * text is drawn again shifted by (dot, stroke), which thickens the strokes. The default is the
	 * single-cell pattern "*".
	 */
	private String Pen[];					//ペンの形,*の位置に描画する
	/**
	 * Length of the longest pen row. Half of it, together with half the row count, centers the
	 * stamp on the text position.
	 */
	private int max_pen_W=0;
	/**
	 * The three delays in milliseconds that update copies into TIME: ATIME after each partial
	 * prefix, STIME after the full message, and OTIME after the blank step between messages.
	 */
	private int ATIME=150;					//アニメーションの速度
	private int STIME=1250;
	private int OTIME=250;
	/**
	 * Shadow offset in pixels. When both are zero, the paths that draw the shadow themselves skip
	 * it.
	 */
	private int Shadow_X=0;					//影の位置
	private int Shadow_Y=0;
	/**
	 * Sum of size and outframesize over all frames. A positive value switches drawing to the
	 * prebuilt ScrImageFrame images.
	 */
	private int AllFrameSize=0;
	private Color BG_Color=Color.white;		//背景色
	private Color FG_Color=Color.black;		//文字の色
	private Color ShadowColor=Color.gray;	//影の色
	/**
	 * When true, FG_Color gets a new random RGB in init and again each time the animation moves to
	 * the next message. In that case the text color is applied at draw time instead of being baked
	 * into the frame images.
	 */
	private boolean IsRandomColor=false;	//色が固定か?//ランダムか?
	/**
	 * [m][i] holds the ARGB pixels of the applet-size reshaped picture of prefix i of message m,
	 * row by row (index y*width+x). Text pixels are exactly those equal to opaque black
	 * 0xff000000.
	 */
	private int pixels_adding[][][];  	//画像表示用--->addTriming

    //################################################### 拡張分
	private int FF_T=0;
	/**
	 * Together with FF_T, these are the maximum sizes of the bottom, right and left edge shapes
	 * passed to Figure. All four must be zero, along with every other option being neutral, for
	 * init to skip the reshaping path.
	 */
	private int FF_B=0;
	private int FF_R=0;
	private int FF_L=0;
	/**
	 * Rotation angles for ThreedRound, stored in radians after init converts the degree values. An
	 * angle of at most π/10 (18 degrees) does not by itself force the reshaping path.
	 */
	private double theta_w=0;
	private double theta_h=0;

	/**
	 * Chooses between the two drawing paths. True means the text is pre-rendered as pixel arrays
	 * through Triming, Figure and ThreedRound. False means update stamps the glyphs directly with
	 * the pen pattern.
	 */
	private boolean IsFigureTriming;

	/**
	 * Reads each parameter group on its own. A missing or miscounted group only prints a message
	 * and keeps the defaults, and an unparsable number falls back to the value set in its catch
	 * block. The order of steps matters: the font must be known before the messages are measured,
	 * and the measurements, pen and frame data must all exist before the pictures are built at the
	 * end.
	 */
	public void init(){
		String msg_header="addingcharacter0601 : ";

		//description		set parameters
		//introduction		背景、影の色、位置
		//parameter			
		//	parameter name	bg,shadowcolor(color/x/y),pos(x/y)
		//	parameter assy	背景色/影色(x/y)/画像位置(x/y)
		//example			ff	0,440000/2/2,0/0
		String param=getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
		if(param !=null){
			StringTokenizer st=new StringTokenizer(param,",");
			// All three comma-separated parts must be present; otherwise none of them is applied.
			if(st.countTokens()==3){
				String BG_Color_Str=st.nextToken();
				String Shadow_Str=st.nextToken();
				String P_Str=st.nextToken();

				// Colors are parsed as hex RGB. An invalid background value falls back to white.
				try{BG_Color=new Color(Integer.parseInt(BG_Color_Str,16));
				}catch(NumberFormatException e){BG_Color=new Color(0xffffff);System.out.println(msg_header+"bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");}

				// The shadow part needs exactly color/x/y. Negative offsets shift the shadow left
				// or up, because update translates by them.
				StringTokenizer st2=new StringTokenizer(Shadow_Str,"/");
				if(st2.countTokens()==3){
					String ShadowColor_Str=(String)st2.nextToken();
					String x=(String)st2.nextToken();
					String y=(String)st2.nextToken();
					try{
						ShadowColor=new Color(Integer.parseInt(ShadowColor_Str,16));
					}catch(NumberFormatException e){
						ShadowColor=new Color(0xffffff);
						System.out.println(msg_header+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
					}
					try{
						Shadow_X=Integer.parseInt(x);
					}catch(NumberFormatException e){
						Shadow_X=0;
						System.out.println(msg_header+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
					}
					try{
						Shadow_Y=Integer.parseInt(y);
					}catch(NumberFormatException e){
						Shadow_Y=0;
						System.out.println(msg_header+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
					}
				}
				else
					System.out.println(msg_header+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");

				// Position part x/y. The reshaping path applies it only when at least one value is
				// nonzero, by redrawing the text picture shifted onto a white canvas.
				st2=new StringTokenizer(P_Str,"/");
				if(st2.countTokens()==2){
					String x=(String)st2.nextToken();
					String y=(String)st2.nextToken();
					try{
						P_X=Integer.parseInt(x);
					}catch(NumberFormatException e){
						P_X=0;
						System.out.println(msg_header+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
					}
					try{
						P_Y=Integer.parseInt(y);
					}catch(NumberFormatException e){
						P_Y=0;
						System.out.println(msg_header+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
					}
				}
				else
					System.out.println(msg_header+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");
			}
			else
				System.out.println(msg_header+"bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
		}
		else
			System.out.println(msg_header+"bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");

		//description		set parameters
		//introduction		フォント、トリミング、リサイズ、色
		//parameter			
		//	parameter name	font,triming(w/h),resize(+w/+h),color
		//	parameter assy	フォント名/スタイル/サイズ,トリミング(幅/高さ),リサイズ(+幅/+高さ),色(random/color)
		float Ahead=0;
		// The metrics stay zero when the font part is missing or malformed. sc_yPoint then reduces
		// to (applet height) / 2.
		int descent=0;
		int ascent=0;
		int height=0;

		// Boldness and bold-type sizes are stored as the parsed value + 1, so 1 means no
		// thickening. The reshaping path is skipped only when all four are 1.
		int W_Boldness=1	;
		int H_Boldness=1;
		// Zero means off for both resize and trimming.
		int resize_w=0;
		int resize_h=0;
		int Triming_W=0;
		int Triming_H=0;

		//##################################################### 追加分
		param=getParameter("font,triming(w/h),resize(+w/+h),color");
		if(param !=null){
			StringTokenizer st=new StringTokenizer(param,",");
			// Four comma parts: font name/style/size, trim w/h, resize +w/+h, and color (hex or
			// random).
			if(st.countTokens()==4){
				String Font_Str=st.nextToken();
				String Triming_Str=st.nextToken();
				String ResizeStr=st.nextToken();
				String Color_Str=st.nextToken();
				StringTokenizer st2=new StringTokenizer(Font_Str,"/");
				if(st2.countTokens()==3){
					String Name=(String)st2.nextToken();
					String style=(String)st2.nextToken();
					String size=(String)st2.nextToken();
					int style_Int=0,size_Int=0;
					// An unknown style is reported and keeps 0, which is the value of Font.PLAIN.
					if(style.equalsIgnoreCase("PLAIN")==true)
						style_Int=Font.PLAIN;
					else if(style.equalsIgnoreCase("BOLD")==true)
						style_Int=Font.BOLD;
					else if(style.equalsIgnoreCase("ITALIC")==true)
						style_Int=Font.ITALIC;
					else if(style.equalsIgnoreCase("BOLDITALIC")==true)
						style_Int=Font.BOLD+Font.ITALIC;
					else
						System.out.println(msg_header+"font,triming(w/h),resize(+w/+h),color 第１パラメータ第２項が不正です。");

					try{
						size_Int=Integer.parseInt(size);
					}
					catch(NumberFormatException e){
						// An unparsable size falls back to 15 points.
						size_Int=15;
						System.out.println(msg_header+"font,triming(w/h),resize(+w/+h),color 第１パラメータ第３項が不正です。");
					}

					Select_Font=new Font(Name,style_Int,size_Int);
					// The chosen font's metrics drive the vertical centering. For italic styles,
					// Ahead adds ascent/4 (integer division, so ascent 13 gives 3) to every prefix
					// width to cover the slanted right edge.
					ascent=getFontMetrics(Select_Font).getAscent();
     				height=getFontMetrics(Select_Font).getHeight();
					descent=getFontMetrics(Select_Font).getDescent();
					//斜体は文字の右端がはみ出す分を加える
					if(style_Int==Font.ITALIC || style_Int==Font.BOLD+Font.ITALIC)
						Ahead=ascent/4;
				}else
					System.out.println(msg_header+"font,triming(w/h),resize(+w/+h),color 第１パラメータ数が不正です。");

				// Trim sizes below zero are clamped to zero.
				StringTokenizer st3=new StringTokenizer(Triming_Str,"/");
				if(st3.countTokens()==2){
					String W=st3.nextToken();
					String H=st3.nextToken();
					try{
						Triming_W=Integer.parseInt(W);
						if(Triming_W<0)
							Triming_W=0;
					}
					catch(NumberFormatException e){
						Triming_W=0;
						System.out.println(msg_header+"font,triming(w/h),resize(+w/+h),color 第２パラメータ第１項が不正です。");
					}
					try{
						Triming_H=Integer.parseInt(H);
						if(Triming_H<0)
							Triming_H=0;
					}
					catch(NumberFormatException e){
						Triming_H=0;
						System.out.println(msg_header+"font,triming(w/h),resize(+w/+h),color 第２パラメータ第２項が不正です。");
					}
				}
				else
					System.out.println(msg_header+"font,triming(w/h),resize(+w/+h),color 第２パラメータ数が不正です。");

				StringTokenizer st4=new StringTokenizer(ResizeStr,"/");
				if(st4.countTokens()==2){
					String W=st4.nextToken();
					String H=st4.nextToken();
					try{
						resize_w=Integer.parseInt(W);
						// A negative resize may not go past the applet size. With width 200, -200
						// is accepted, but -201 resets to 0.
						if(resize_w<-getSize().width){
							resize_w=0;
							System.out.println(msg_header+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。（アプレットの幅以下にリサイズできません）");
						}
					}
					catch(NumberFormatException e){
						resize_w=0;
						System.out.println(msg_header+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。");
					}
					try{
						resize_h=Integer.parseInt(H);
						if(resize_h<-getSize().height){
							resize_h=0;
							System.out.println(msg_header+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。（アプレットの高さ以下にリサイズできません）");
						}
					}
					catch(NumberFormatException e){
						resize_h=0;
						System.out.println(msg_header+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第２項が不正です。");
					}
				}
				else
					System.out.println(msg_header+"font,triming(w/h),resize(+w/+h),color 第３パラメータ数が不正です。");

				if(Color_Str !=null){
					// "random" in any case picks an RGB with each channel in 0..254 and marks the
					// color to be re-rolled for each message. Anything else is parsed as hex,
					// falling back to black.
					if(Color_Str.equalsIgnoreCase("random")==true){
						IsRandomColor=true;
						FG_Color=new Color((int)(Math.random()*255),(int)(Math.random()*255),(int)(Math.random()*255));
					}else{
						try{
							FG_Color=new Color(Integer.parseInt(Color_Str,16));
						}catch(NumberFormatException e){FG_Color=new Color(0x000000);System.out.println(msg_header+"font,triming(w/h),resize(+w/+h),color 第１パラメータが不正です。");}

						IsRandomColor=false;
					}
				}
				else
					System.out.println(msg_header+"font,triming(w/h),resize(+w/+h),color 第３パラメータが不正です。");
			}
			else
				System.out.println(msg_header+"font,triming(w/h),resize(+w/+h),color パラメータ数が不正です。");
		}
		else
			System.out.println(msg_header+"font,triming(w/h),resize(+w/+h),color パラメータがありません。");
		
		// Three comma parts: boldness w/h, the Between spacing, and the bold type as name/w/h.
		param=getParameter("normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)");
		String BoldType="";
		int BoldTypeW=1;
		int BoldTypeH=1;
   		if(param !=null){
			StringTokenizer st=new StringTokenizer(param,",");
			if(st.countTokens()==3){
				String Blod_Str=st.nextToken();
				String Bet_Str=st.nextToken();
				String BoldType_Str=st.nextToken();
				StringTokenizer st2=new StringTokenizer(Blod_Str,"/");
				if(st2.countTokens()==2){
					String Bw=(String)st2.nextToken();
					String Bh=(String)st2.nextToken();
					try{
						W_Boldness=Integer.parseInt(Bw);
						// The check runs after the +1 shift, so an input of 0 gives 1, and only
						// inputs below -1 come out negative and are reset to 1.
						W_Boldness=W_Boldness+1;
						if(W_Boldness<0){
							W_Boldness=1;
							System.out.println(msg_header+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
						}
					}
					catch(NumberFormatException e){
						W_Boldness=1;
						System.out.println(msg_header+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
					}
					try{
						H_Boldness=Integer.parseInt(Bh);
						H_Boldness=H_Boldness+1;
						if(H_Boldness<0){
							H_Boldness=1;
							System.out.println(msg_header+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
						}
					}
					catch(NumberFormatException e){
						H_Boldness=1;
						System.out.println(msg_header+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
					}
				}
				else
					System.out.println(msg_header+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ数が不正です。");

				try{
					Between=Integer.parseInt(Bet_Str);
					// Negative spacing is reset to 0.
					if(Between<0){
						Between=0;
						System.out.println(msg_header+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
					}
				}
				catch(NumberFormatException e){
					Between=0;
					System.out.println(msg_header+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
				}

				StringTokenizer st3=new StringTokenizer(BoldType_Str,"/");
				if(st3.countTokens()==3){
					BoldType=(String)st3.nextToken();
					String BW=st3.nextToken();
					String BH=st3.nextToken();
					// An unknown type name is only reported. It is still passed on to Triming as
					// given.
					if(BoldType.equalsIgnoreCase("round")==false && BoldType.equalsIgnoreCase("upround")==false  && BoldType.equalsIgnoreCase("downround")==false && BoldType.equalsIgnoreCase("hishigata")==false && BoldType.equalsIgnoreCase("uptriangle")==false && BoldType.equalsIgnoreCase("downtriangle")==false && BoldType.equalsIgnoreCase("runaname")==false && BoldType.equalsIgnoreCase("rdnaname")==false )
						System.out.println(msg_header+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第１項が不正です。");
					
					try{
						BoldTypeW=Integer.parseInt(BW);
						// Like the boldness values, stored as the parsed value + 1, with no range
						// check.
						BoldTypeW=BoldTypeW+1;
					}
					catch(NumberFormatException e){
						BoldTypeW=1;
						System.out.println(msg_header+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第２項が不正です。");
					}
					try{
						BoldTypeH=Integer.parseInt(BH);
						BoldTypeH=BoldTypeH+1;
					}
					catch(NumberFormatException e){
						BoldTypeH=1;
						System.out.println(msg_header+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第３項が不正です。");
					}
				}
				else
					System.out.println(msg_header+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ数が不正です。");
			}
			else
				System.out.println(msg_header+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータ数が不正です。");
		}
		else
			System.out.println(msg_header+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータがありません。");

		//description		ペンの形
		//introduction		疑似太さ
		//parameter			1行ごとに1パラメータ
		//	parameter name	freepen1,...
		//	parameter assy	*の位置に描画する
		//example			freepen1	..*..
		//					freepen2	..*..
		//					freepen3	..*..
		//					freepen4	.***.
		//					freepen5	..*..
		int PenSetNum=0;
		// Counts consecutive freepen1, freepen2, ... parameters. The loop stops at the first
		// missing index and the decrement removes it, so freepen1..freepen3 present gives 3, and a
		// gap ends the count there.
		do{
			PenSetNum++;
		}while(getParameter("freepen"+PenSetNum)!=null);
		--PenSetNum;

		if(PenSetNum>0){
			Pen=new String[PenSetNum];
			for(int uzi=0;uzi<PenSetNum;uzi++){
				Pen[uzi]=getParameter("freepen"+(uzi+1));
				// Tracks the longest row, which together with the row count sets the stamp's
				// centering offset.
				if(max_pen_W<Pen[uzi].length())
					max_pen_W=Pen[uzi].length();
			}
		}
		else{
			// With no pen rows, the stamp is a single '*', so each glyph is drawn once.
			Pen=new String[1];
			Pen[0]="*";
			max_pen_W=Pen[0].length();
			System.out.println(msg_header+"freepen パラメータがありません。");
		}

		//description		フレーム
		//introduction		フレームの指定
		//parameter			フレーム１からの設定
		//	parameter name	frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)1,...
		//	parameter assy	左上色-右下色-幅,外枠色-幅
		int frames=0;
		// Counts frame1, frame2, ... the same way as the pens.
		do{
			frames++;
		}while(getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+frames)!=null);
		--frames;

		// Per-frame arrays indexed by the parameter number minus one. An entry stays null or 0
		// when its part is malformed.
		Color	leftUpColor[]=new Color[frames];
		Color	rightDownColor[]=new Color[frames];
		Color outframeColor[]=new Color[frames];
		int		size[]=new int[frames];
		int outframesize[]=new int[frames];

		if(frames>0){
			for(int uzi=0;uzi<frames;uzi++){
				String st_frame=getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(uzi+1));
				// Each frame needs two comma parts: leftUp-rightDown-size for the bevel and
				// color-size for the outer border.
				StringTokenizer Frame_token=new StringTokenizer(st_frame,",");
				if(Frame_token.countTokens()==2){
					String a_Frame_Color=Frame_token.nextToken();
					String o_Frame_Color=Frame_token.nextToken();
					StringTokenizer a_Frame_token=new StringTokenizer(a_Frame_Color,"-");
					if(a_Frame_token.countTokens()==3){
						String color1=a_Frame_token.nextToken();
						String color2=a_Frame_token.nextToken();
						String Particle=a_Frame_token.nextToken();
						try{
							leftUpColor[uzi]=new Color(Integer.parseInt(color1,16));
						}catch(NumberFormatException e){leftUpColor[uzi]=new Color(0x000000);System.out.println(msg_header+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(uzi+1)+" 第１パラメータ 第１項が不正です。");}
						try{
							rightDownColor[uzi]=new Color(Integer.parseInt(color2,16));
						}catch(NumberFormatException e){rightDownColor[uzi]=new Color(0x000000);System.out.println(msg_header+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(uzi+1)+" 第１パラメータ 第２項が不正です。");}
						try{
							size[uzi]=Integer.parseInt(Particle);
						}catch(NumberFormatException e){size[uzi]=0;System.out.println(msg_header+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(uzi+1)+" 第１パラメータ 第３項が不正です。");}
					}else{
						System.out.println(msg_header+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(uzi+1)+" 第１パラメータ 項数が不正です。");
					}
					StringTokenizer o_Frame_token=new StringTokenizer(o_Frame_Color,"-");
					if(o_Frame_token.countTokens()==2){
						String color1=o_Frame_token.nextToken();
						String Particle=o_Frame_token.nextToken();
						try{
							outframeColor[uzi]=new Color(Integer.parseInt(color1,16));
						}catch(NumberFormatException e){outframeColor[uzi]=new Color(0x000000);System.out.println(msg_header+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(uzi+1)+" 第２パラメータ 第１項が不正です。");}
						try{
							outframesize[uzi]=Integer.parseInt(Particle);
						}catch(NumberFormatException e){outframesize[uzi]=0;System.out.println(msg_header+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(uzi+1)+" 第２パラメータ 第２項が不正です。");}
					}else{
						System.out.println(msg_header+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(uzi+1)+" 第２パラメータ 項数が不正です。");
					}
				}else{
					System.out.println(msg_header+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(uzi+1)+" パラメータ数が不正です。");
				}
			}
		}
		else{
			System.out.println(msg_header+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");
		}

		//description		トップラインとボトムライン
		//introduction		文字の画廓寸法の指定
		//parameter			画廓の先頭からの設定
		//	parameter name	topline,bottomline,rightline,leftline
		//	parameter assy	種類/最大サイズ
		//example			topline		sin/1
	    //#################################################### 追加分  
		String topline="sin";	
		String bottomline="sin";
		String rightline="sin";
		String leftline="sin";
		// Each edge parameter is type/maxsize. The type is sin, centerstraight or straight (case
		// ignored) and stays sin when unrecognized or absent. The maxsize goes into the matching
		// FF_ field.
		param=getParameter("topline([sin,centerstraight,straight]/maxsize)");
		if(param != null){
			StringTokenizer st=new StringTokenizer(param,"/");
			if(st.countTokens()==2){
				String toptype=st.nextToken();
				String Max_Str=st.nextToken();
				if(toptype.equalsIgnoreCase("sin")==true)
					topline="sin";
				else if(toptype.equalsIgnoreCase("centerstraight")==true)
					topline="centerstraight";
				else if(toptype.equalsIgnoreCase("straight")==true)
					topline="straight";
				else
					System.out.println(msg_header+"topline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");

				try{
					FF_T=Integer.parseInt(Max_Str);
				}catch(NumberFormatException e){FF_T=0;System.out.println(msg_header+"topline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");}
			}else{
				System.out.println(msg_header+"topline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
			}
		}else{
			System.out.println(msg_header+"topline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}

		// The bottom, right and left edges below use the same format as the top edge.
		param=getParameter("bottomline([sin,centerstraight,straight]/maxsize)");
		if(param != null){
			StringTokenizer st=new StringTokenizer(param,"/");
			if(st.countTokens()==2){
				String bottomtype=st.nextToken();
				String Max_Str=st.nextToken();
				if(bottomtype.equalsIgnoreCase("sin")==true)
					bottomline="sin";
				else if(bottomtype.equalsIgnoreCase("centerstraight")==true)
					bottomline="centerstraight";
				else if(bottomtype.equalsIgnoreCase("straight")==true)
					bottomline="straight";
				else
					System.out.println(msg_header+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");

				try{
					FF_B=Integer.parseInt(Max_Str);
				}catch(NumberFormatException e){FF_B=0;System.out.println(msg_header+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");}
			}else{
				System.out.println(msg_header+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
			}
		}else{
			System.out.println(msg_header+"bottomline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}

		param=getParameter("rightline([sin,centerstraight,straight]/maxsize)");
		if(param != null){
			StringTokenizer st=new StringTokenizer(param,"/");
			if(st.countTokens()==2){
				String Righttype=st.nextToken();
				String Max_Str=st.nextToken();
				if(Righttype.equalsIgnoreCase("sin")==true)
					rightline="sin";
				else if(Righttype.equalsIgnoreCase("centerstraight")==true)
					rightline="centerstraight";
				else if(Righttype.equalsIgnoreCase("straight")==true)
					rightline="straight";
				else
					System.out.println(msg_header+"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");

				try{
					FF_R=Integer.parseInt(Max_Str);
				}catch(NumberFormatException e){FF_R=0;System.out.println(msg_header+"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");}
			}else{
				System.out.println(msg_header+"rightline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
			}
		}else{
			System.out.println(msg_header+"rightline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}

		param=getParameter("leftline([sin,centerstraight,straight]/maxsize)");
		if(param != null){
			StringTokenizer st=new StringTokenizer(param,"/");
			if(st.countTokens()==2){
				String Lefttype=st.nextToken();
				String Max_Str=st.nextToken();
				if(Lefttype.equalsIgnoreCase("sin")==true)
					leftline="sin";
				else if(Lefttype.equalsIgnoreCase("centerstraight")==true)
					leftline="centerstraight";
				else if(Lefttype.equalsIgnoreCase("straight")==true)
					leftline="straight";
				else
					System.out.println(msg_header+"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");

				try{
					FF_L=Integer.parseInt(Max_Str);
				}catch(NumberFormatException e){FF_L=0;System.out.println(msg_header+"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");}
			}else{
				System.out.println(msg_header+"leftline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
			}
		}else{
			System.out.println(msg_header+"leftline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
		}

		// Angles are given in whole degrees and converted to radians, so 90 gives π/2.
		param=getParameter("3droundkakudo(w/h)");
		if(param != null){
			StringTokenizer st=new StringTokenizer(param,"/");
			if(st.countTokens()==2){
				String Kakudo_Str_w=st.nextToken();
				String Kakudo_Str_h=st.nextToken();

				try{
					theta_w=Integer.parseInt(Kakudo_Str_w)/180.0*Math.PI;
				}catch(NumberFormatException e){theta_w=0;System.out.println(msg_header+"3droundkakudo(w/h) パラメータ 第１項が不正です。");}

				try{
					theta_h=Integer.parseInt(Kakudo_Str_h)/180.0*Math.PI;
				}catch(NumberFormatException e){theta_h=0;System.out.println(msg_header+"3droundkakudo(w/h) パラメータ 第２項が不正です。");}
			}else{
				System.out.println(msg_header+"3droundkakudo(w/h) パラメータ項数が不正です。");
			}
		}else{
			System.out.println(msg_header+"3droundkakudo(w/h) パラメータがありません。");
		}
	    //########################################################

		int MsgArraySize=0;
		// Counts message1, message2, ... the same way as the pens.
		do{
			MsgArraySize++;
		}while(getParameter("message"+MsgArraySize)!=null);
		--MsgArraySize;
		if(MsgArraySize==0){						//パラメータが0個の時
			msg= new String[1];
			msg[0]="メッセージがセットされていません!";
			System.out.println(msg_header+"message パラメータがセットされていません");
		}else{										//パラメータがある時
			msg= new String[MsgArraySize];
			for(int uzi=0;uzi<MsgArraySize;uzi++){
				msg[uzi] = getParameter("message"+(uzi+1));//メッセージの取り込み
			}
		}

		//説明部分
		sc_xPoint=new int[msg.length];
		strWidth=new int[msg.length][];
		Characters=new char[msg.length][];
		for(int uzi=0;uzi<msg.length;uzi++){
			strWidth[uzi]=new int[msg[uzi].length()];
			Characters[uzi]=new char[msg[uzi].length()];
			msg[uzi].getChars(0,msg[uzi].length(),Characters[uzi],0);// 文字単位に配列へ入れる
			int total_width=0;
			// Each character's advance from FontMetrics.charWidth plus Between is summed. Widths
			// 10, 12 and 8 with Between 2 give prefix edges 10, 24 and 34 (each plus Ahead) and a
			// total_width of 36.
			for(int uzi2=0;uzi2<msg[uzi].length();uzi2++){
				int widthTmp=0;
				widthTmp=total_width+getFontMetrics(Select_Font).charWidth((Characters[uzi][uzi2]));
				strWidth[uzi][uzi2]=widthTmp+(int)Ahead;
				total_width=widthTmp+Between;
			}
			// The trailing Between is removed before centering. With applet width 200, the example
			// above gives (200 - 34) / 2 = 83.
			sc_xPoint[uzi]=(getSize().width-(total_width-Between))/2;
		}
    	// Example: ascent 12, font height 15 and applet height 50 give 12 + (50 - 15) / 2 = 12 +
    	// 17 = 29.
    	sc_yPoint=ascent+(getSize().height-height)/2;

		//アニメーション処理部分
		//　周期　
		//　周期停止　
		param=getParameter("thread(adding,stop,offtime)");
		// Three millisecond values: adding, stop and offtime. A wrong part count keeps the
		// defaults 150, 1250 and 250 without printing a message.
		if(param != null){
			StringTokenizer st=new StringTokenizer(param,",");
			if(st.countTokens()==3){
				String adding_str=(String)st.nextToken();
				String stop_str=(String)st.nextToken();
				String offtime_str=(String)st.nextToken();
				try{
					ATIME=Integer.parseInt(adding_str);		// 加算時間
				}catch(NumberFormatException e){ATIME=150;System.out.println(msg_header+"thread(adding,stop,offtime) 第１パラメータが不正です");}
				try{
					STIME=Integer.parseInt(stop_str);		// 停止時間
				}catch(NumberFormatException e){STIME=1250;System.out.println(msg_header+"thread(adding,stop,offtime) 第２パラメータが不正です");}
				try{
					OTIME=Integer.parseInt(offtime_str);	// 消去時間
				}catch(NumberFormatException e){OTIME=250;System.out.println(msg_header+"thread(adding,stop,offtime) 第３パラメータが不正です");}
			}
		}else{
			System.out.println(msg_header+"thread(adding,stop,offtime) パラメータがありません");
		}

		//描画パック
		try{
			IsFigureTriming=true;
			// The reshaping path is skipped only when every option is at its neutral value: no
			// edge sizes, angles of at most π/10, no resize or trim, and all boldness values equal
			// to 1.
			if(FF_T==0 && FF_B==0 && FF_R==0 && FF_L==0 && theta_w<=Math.PI/10 && theta_h<=Math.PI/10 && resize_w==0 && resize_h==0 && Triming_W==0 && Triming_H==0 && W_Boldness==1 && H_Boldness==1 && BoldTypeW==1 && BoldTypeH==1)
				IsFigureTriming=false;
			if(IsFigureTriming==true){
				// For each message and each prefix length, the text passes through trimingImage,
				// the optional shift by P_X/P_Y, Figure.figureImage and
				// ThreedRound.threedRoundImage. The result is then drawn onto a fresh applet-size
				// image whose pixels are grabbed.
				pixels_adding=new int[msg.length][][];
				for(int msg_Counter=0;msg_Counter<msg.length;msg_Counter++){
					pixels_adding[msg_Counter]=new int[msg[msg_Counter].length()][];
					for(int uzi2=0;uzi2<msg[msg_Counter].length();uzi2++){
						Image img1=trimingImage(msg[msg_Counter].substring(0,uzi2+1),Select_Font,sc_xPoint[msg_Counter],sc_yPoint,Between,resize_w,resize_h,Triming_W,Triming_H,W_Boldness,H_Boldness,BoldType,BoldTypeW,BoldTypeH,Pen);
						Image img2=createImage(getSize().width,getSize().height);
						// When P_X and P_Y are both zero, the trimmed picture is used as is.
						// Otherwise it is redrawn shifted onto white.
						if(P_X==0 && P_Y==0)
							img2=img1;
						else{
							Graphics g=img2.getGraphics();
							g.setColor(Color.white);
							g.fillRect(0,0,getSize().width,getSize().height);
							g.drawImage(img1,P_X,P_Y,this);
						}
						//####################################### 追加部分
						Figure f=new Figure(this);
						Image img3=f.figureImage(img2,topline,bottomline,rightline,leftline,FF_T,FF_B,FF_R,FF_L);//-------->Figureクラス
						ThreedRound t=new ThreedRound(this);
						Image img=t.threedRoundImage(img3,theta_w,theta_h);		//------------>ThreedRoundクラス
                        //#######################################
						Image img0=createImage(getSize().width,getSize().height);
						Graphics g0=img0.getGraphics();
						pixels_adding[msg_Counter][uzi2]=new int[getSize().width*getSize().height];
						// The grabber is set up before drawing, but it reads only in grabPixels,
						// after drawImage has filled img0.
						PixelGrabber pg=new PixelGrabber(img0,0,0,getSize().width,getSize().height,pixels_adding[msg_Counter][uzi2],0,getSize().width);
						g0.drawImage(img,0,0,this);
						pg.grabPixels();
					}
				}
				// AllFrameSize decides whether framed pictures are needed at all.
				AllFrameSize=0;
				for(int uzi=0;uzi<frames;uzi++)
					AllFrameSize=AllFrameSize+size[uzi]+outframesize[uzi];
				if(AllFrameSize>0){
					ScrImageFrame=new Image[msg.length][];

					// Builds the same reshaped picture again and wraps it with
					// embossAnimationImage to add the frames and shadow.
					for(int msg_Counter=0;msg_Counter<msg.length;msg_Counter++){
						ScrImageFrame[msg_Counter]=new Image[msg[msg_Counter].length()];
						for(int uzi2=0;uzi2<msg[msg_Counter].length();uzi2++){
							Image img1=trimingImage(msg[msg_Counter].substring(0,uzi2+1),Select_Font,sc_xPoint[msg_Counter],sc_yPoint,Between,resize_w,resize_h,Triming_W,Triming_H,W_Boldness,H_Boldness,BoldType,BoldTypeW,BoldTypeH,Pen);
							Image img2=createImage(getSize().width,getSize().height);
							if(P_X==0 && P_Y==0)
								img2=img1;
							else{
								Graphics g=img2.getGraphics();
								g.setColor(Color.white);
								g.fillRect(0,0,getSize().width,getSize().height);
								g.drawImage(img1,P_X,P_Y,this);
							}
							//####################################### 追加部分
							Figure f=new Figure(this);
							Image img3=f.figureImage(img2,topline,bottomline,rightline,leftline,FF_T,FF_B,FF_R,FF_L);//-------->Figureクラス
							ThreedRound t=new ThreedRound(this);
							Image img=t.threedRoundImage(img3,theta_w,theta_h);		//------------>ThreedRoundクラス
                            //#######################################
							Image img0=embossAnimationImage(img,BG_Color,ShadowColor,Shadow_X,Shadow_Y,outframeColor,outframesize,leftUpColor,rightDownColor,size);//--------------------->makeFrame
							// The canvas takes the reshaped picture's size. The framed picture is
							// drawn first so the recolored text can sit on top of it.
							ScrImageFrame[msg_Counter][uzi2]=createImage(img.getWidth(this),img.getHeight(this));
							Graphics gsf=ScrImageFrame[msg_Counter][uzi2].getGraphics();
							gsf.drawImage(img0,0,0,this);
							// With a fixed color, the text is recolored once here.
							// ColorChangeToumeiIroSetFilter is given black, FG_Color and white as
							// RGB triples, and its output is drawn over the frame. With a random
							// color, update paints the text on each step from pixels_adding
							// instead.
							if(IsRandomColor==false){
								ColorChangeToumeiIroSetFilter ctif=new ColorChangeToumeiIroSetFilter(0,0,0,FG_Color.getRed(),FG_Color.getGreen(),FG_Color.getBlue(),255,255,255);
								Image img_s=createImage(new FilteredImageSource(img.getSource(),ctif));
								gsf.drawImage(img_s,0,0,this);
							}
						}
					}
				}
			}
			else{
				//描画処理
				AllFrameSize=0;
				for(int uzi=0;uzi<frames;uzi++)
					AllFrameSize=AllFrameSize+size[uzi]+outframesize[uzi];
				if(AllFrameSize>0){
					ScrImageFrame=new Image[msg.length][];
					
					// Margin around the glyphs on each side: the frame size plus half the pen size
					// plus one pixel. AllFrameSize 4 with pen rows 5 wide gives W = 4 + 2 + 1 = 7.
					int W=AllFrameSize+max_pen_W/2+1;	//ふちとペンの幅の半分の余白
					int H=AllFrameSize+Pen.length/2+1;
					int Height=ascent+descent+H*2+Math.abs(Shadow_Y);
					// Glyph origin inside the image. A negative shadow offset pushes it right or
					// down by that amount so the shadow stays inside; AllFrameSize 4 and Shadow_X
					// -3 give AJ_X = 7.
					AJ_X=AllFrameSize-Math.min(0,Shadow_X);			//影の左上がいちばん左上からAllFrameSizeの差が残る
					AJ_Y=ascent+AllFrameSize-Math.min(0,Shadow_Y);	//同様に、影部分の左下がいちばん左下からAllFrameSizeの差が残るようにする
					for(int msg_Counter=0;msg_Counter<msg.length;msg_Counter++){
						ScrImageFrame[msg_Counter]=new Image[msg[msg_Counter].length()];
						for(int uzi2=0;uzi2<msg[msg_Counter].length();uzi2++){
							// The image width follows the current prefix: its right edge from
							// strWidth, plus both margins, plus the horizontal shadow extent.
							int Width=strWidth[msg_Counter][uzi2]+W*2+Math.abs(Shadow_X);
							Image img=createImage(Width,Height);
							Graphics g=img.getGraphics();
							g.setColor(Color.white);
							g.fillRect(0,0,img.getWidth(this),img.getHeight(this));
							// Glyphs are stamped in black on white, so embossAnimationImage can
							// swap exactly those two colors. Each '*' in the pen redraws the
							// prefix offset by its column and row, advancing each character by
							// charWidth plus Between, as in init's measurement.
							g.setColor(Color.black);
							g.setFont(Select_Font);
							//書き込み
							for(int stroke=0;stroke<Pen.length;stroke++){
								for(int dot=0;dot<Pen[stroke].length();dot++){
									if(Pen[stroke].substring(dot,dot+1).equalsIgnoreCase("*")){
										int nex=0;
										for(int count=0;count<=uzi2;count++){
											g.drawChars(Characters[msg_Counter],count,1,AJ_X+nex+dot,AJ_Y+stroke);
											nex=nex+getFontMetrics(Select_Font).charWidth((Characters[msg_Counter][count]))+Between;
										}
									}
								}
							}
							//####################################### 追加部分
							Image img0=embossAnimationImage(img,BG_Color,ShadowColor,Shadow_X,Shadow_Y,outframeColor,outframesize,leftUpColor,rightDownColor,size);
							// The framed image keeps the size of the stamped image, so AJ_X and
							// AJ_Y still mark the glyph origin in it.
							ScrImageFrame[msg_Counter][uzi2]=createImage(img.getWidth(this),img.getHeight(this));
							Graphics gsf=ScrImageFrame[msg_Counter][uzi2].getGraphics();
							// The new image is first filled with its Graphics' current color, then
							// the framed picture is drawn over it.
							gsf.fillRect(0,0,ScrImageFrame[msg_Counter][uzi2].getWidth(this),ScrImageFrame[msg_Counter][uzi2].getHeight(this));
							gsf.drawImage(img0,0,0,this);
                            //#######################################
                            if(IsRandomColor==false){
                                // With a fixed color, the glyphs are stamped in FG_Color over the
                                // frame now. With a random color, update stamps them on each step
                                // instead.
                                gsf.setColor(FG_Color);
                                gsf.setFont(Select_Font);
                                //書き込み
                                for(int stroke=0;stroke<Pen.length;stroke++){
									for(int dot=0;dot<Pen[stroke].length();dot++){
										if(Pen[stroke].substring(dot,dot+1).equalsIgnoreCase("*")){
                                            int nex=0;
                                            for(int count=0;count<=uzi2;count++){
												gsf.drawChars(Characters[msg_Counter],count,1,AJ_X+nex+dot,AJ_Y+stroke);
                                                nex=nex+getFontMetrics(Select_Font).charWidth((Characters[msg_Counter][count]))+Between;
											}
										}
									}
                                }
							}
						}
					}
				}
			}

			//スクリーンの設定部分(文字のイメージができてから)
			ScrImage=createImage(getSize().width,getSize().height);
			// The screen buffer is created only after all pictures are built and is filled with
			// the background. Because update and paint check it for null, an exception above
			// leaves the applet blank.
			ScrGC=ScrImage.getGraphics();
			ScrGC.setColor(BG_Color);
			ScrGC.fillRect(0,0,getSize().width,getSize().height);//背景
			ScrGC.setFont(Select_Font);
        }catch(Exception err){System.out.println(msg_header+"描画パック 画像の作成に失敗しました。");err.printStackTrace();}
	}
		
	/**
	 * Animation loop: sleep for TIME milliseconds, draw one step directly through getGraphics,
	 * then flush with Toolkit.sync. TIME for the next sleep is set by that step's update, so the
	 * wait after each step depends on its phase. The loop ends when stop() clears the thread field
	 * or when the thread is interrupted.
	 */
	public void run(){
		Thread thisThread=Thread.currentThread();				//スレッドの処理
		while(this.thread==thisThread){
			try{
				Thread.sleep(TIME);
			}catch(InterruptedException e){
				Thread.currentThread().interrupt();
			}
			// The catch above restores the interrupt flag, so this check ends the loop instead of
			// drawing again without sleeping.
			if(Thread.currentThread().isInterrupted()){
				break;
			}
			Graphics g=getGraphics();	//描いてから TIME を読む
			// getGraphics returns null when the applet is not displayable, and that step is then
			// skipped.
			if(g!=null) update(g);
			getToolkit().sync();	//すぐ画面に出す
		}
	}
				
	/**
	 * Current sleep time. It is 100 ms before the first step and is then rewritten by each update.
	 */
	private int TIME=100;
	/**
	 * Index of the message being shown. It wraps to 0 after the last message.
	 */
	private int Msg_No=0;
	/**
	 * Index of the last character shown in the current message. -1 is the blank state before the
	 * first character.
	 */
	private int SeqeveralCharacter=-1;
	/**
	 * Each call advances exactly one step, so any call besides run's also moves the animation
	 * forward. For a message of length n, counter values 0..n-2 show growing prefixes and set
	 * ATIME, and n-1 shows the whole message and sets STIME. At n the screen is left cleared, the
	 * counter resets to -1, OTIME is set and the next message is selected. For "abc" the steps are
	 * a (ATIME), ab (ATIME), abc (STIME), then blank (OTIME).
	 */
	public void update(Graphics g){
		if(ScrImage!=null && ScrGC!=null){
			int x,y;
			// Incremented before the background is cleared, so the value used below is the step
			// being drawn.
			SeqeveralCharacter++;
			ScrGC.setColor(BG_Color);
			ScrGC.fillRect(0,0,getSize().width,getSize().height);//背景
			// Reshaping path. The pictures from ScrImageFrame or pixels_adding are drawn at (0,0),
			// because the position and shifts are already baked into them.
			if(IsFigureTriming==true){
				if(SeqeveralCharacter<msg[Msg_No].length()-1){
					TIME=ATIME;							//加算秒数の設定
					// The framed picture already holds the frames, the shadow and, for a fixed
					// color, the text. For a random color, the text pixels are painted over it in
					// the current FG_Color.
					if(AllFrameSize>0){
						ScrGC.drawImage(ScrImageFrame[Msg_No][SeqeveralCharacter],0,0,this);
						if(IsRandomColor==true){
							ScrGC.setColor(FG_Color);
							// Scans every applet pixel and plots the opaque black ones as
							// one-pixel lines, which costs width × height checks on each step.
							for(y=0;y<getSize().height;y++)
								for(x=0;x<getSize().width;x++)
									if(pixels_adding[Msg_No][SeqeveralCharacter][y*getSize().width+x]==0xff000000)
										ScrGC.drawLine(x,y,x,y);
						}
					}
					else{
						// Without frames, the shadow is the same pixel mask plotted while ScrGC is
						// translated by the shadow offset. The translation is undone before the
						// text is drawn on top.
						if(Shadow_X!=0 || Shadow_Y!=0){										//影の描画位置のずれ
							ScrGC.setColor(ShadowColor);		//影の色
							ScrGC.translate(Shadow_X,Shadow_Y);						//影をずらす
							for(y=0;y<getSize().height;y++)
								for(x=0;x<getSize().width;x++)
									if(pixels_adding[Msg_No][SeqeveralCharacter][y*getSize().width+x]==0xff000000)
										ScrGC.drawLine(x,y,x,y);						//影をずらす
							ScrGC.translate(-Shadow_X,-Shadow_Y);					//影をずらす
						}
						ScrGC.setColor(FG_Color);				//文字の色の設定
						for(y=0;y<getSize().height;y++)
							for(x=0;x<getSize().width;x++)
								if(pixels_adding[Msg_No][SeqeveralCharacter][y*getSize().width+x]==0xff000000)
									ScrGC.drawLine(x,y,x,y);
					}
				}
				else if(SeqeveralCharacter==msg[Msg_No].length()-1){				//クリアー前（写し終わり）
					// Last character: the full message is drawn the same way as the partial
					// prefixes above, but the hold time STIME follows.
					TIME=STIME;							//停止秒数の設定
					if(AllFrameSize>0){
						ScrGC.drawImage(ScrImageFrame[Msg_No][SeqeveralCharacter],0,0,this);
						if(IsRandomColor==true){
							ScrGC.setColor(FG_Color);
							for(y=0;y<getSize().height;y++)
								for(x=0;x<getSize().width;x++)
									if(pixels_adding[Msg_No][SeqeveralCharacter][y*getSize().width+x]==0xff000000)
										ScrGC.drawLine(x,y,x,y);	
						}
					}
					else{
						if(Shadow_X!=0 || Shadow_Y!=0){
							ScrGC.setColor(ShadowColor);
							ScrGC.translate(Shadow_X,Shadow_Y);						//影をずらす
							for(y=0;y<getSize().height;y++)
								for(x=0;x<getSize().width;x++)
									if(pixels_adding[Msg_No][SeqeveralCharacter][y*getSize().width+x]==0xff000000)
										ScrGC.drawLine(x,y,x,y);
							ScrGC.translate(-Shadow_X,-Shadow_Y);					//影をずらす
						}
						ScrGC.setColor(FG_Color);				//文字の色の設定
						for(y=0;y<getSize().height;y++)
							for(x=0;x<getSize().width;x++)
								if(pixels_adding[Msg_No][SeqeveralCharacter][y*getSize().width+x]==0xff000000)
									ScrGC.drawLine(x,y,x,y);
					}
				}
				else{
					// Past the end: the cleared background stays on screen for OTIME, and the
					// counter restarts at -1 so the next call shows the first character of the
					// next message.
					SeqeveralCharacter=-1;
					TIME=OTIME;							//クリアー時間の設定
					Msg_No++;
					if(Msg_No>=msg.length)
						Msg_No=0;
					// A new random color for each message.
					if(IsRandomColor==true)					//ランダム色が選択されている時は色を変える
						FG_Color=new Color((int)(Math.random()*255),(int)(Math.random()*255),(int)(Math.random()*255));
				}
			}else{
				// Plain path. ScrGC is shifted by P_X/P_Y minus half the pen size so the stamp is
				// centered, and it is shifted back after drawing. Because ScrGC persists between
				// calls, each translate must be undone or the offsets would add up step after
				// step.
				if(SeqeveralCharacter<msg[Msg_No].length()-1){
					TIME=ATIME;							//加算秒数の設定
					ScrGC.translate(P_X-max_pen_W/2,P_Y-Pen.length/2);
					if(AllFrameSize>0){
						// The framed image is placed so that its glyph origin AJ_X/AJ_Y meets the
						// text origin sc_xPoint/sc_yPoint.
						ScrGC.drawImage(ScrImageFrame[Msg_No][SeqeveralCharacter],sc_xPoint[Msg_No]-AJ_X,sc_yPoint-AJ_Y,this);
						if(IsRandomColor==true){			//ランダム色の時設定
							ScrGC.setColor(FG_Color);
							// With a random color, the text is stamped live on top of the frame in
							// the current FG_Color, using the same pen loop as init.
							for(int stroke=0;stroke<Pen.length;stroke++){			//書き込み
								for(int dot=0;dot<Pen[stroke].length();dot++){
									if(Pen[stroke].substring(dot,dot+1).equalsIgnoreCase("*")){
										int nex=0;
										for(int count=0;count<=SeqeveralCharacter;count++){
											ScrGC.drawChars(Characters[Msg_No],count,1,sc_xPoint[Msg_No]+nex+dot,sc_yPoint+stroke);
											nex=nex+getFontMetrics(Select_Font).charWidth((Characters[Msg_No][count]))+Between;
										}
									}
								}
							}
						}
					}
					else{
						// Without frames, the shadow is the same pen stamp drawn in ShadowColor
						// while ScrGC is translated by the shadow offset, before the text is
						// drawn.
						if(Shadow_X!=0 || Shadow_Y!=0){										//影の描画位置のずれ
							ScrGC.setColor(ShadowColor);		//影の色
							ScrGC.translate(Shadow_X,Shadow_Y);						//影をずらす
							for(int stroke=0;stroke<Pen.length;stroke++){			//書き込み
								for(int dot=0;dot<Pen[stroke].length();dot++){
									if(Pen[stroke].substring(dot,dot+1).equalsIgnoreCase("*")){
										int nex=0;
										for(int count=0;count<=SeqeveralCharacter;count++){
											ScrGC.drawChars(Characters[Msg_No],count,1,sc_xPoint[Msg_No]+nex+dot,sc_yPoint+stroke);
											nex=nex+getFontMetrics(Select_Font).charWidth((Characters[Msg_No][count]))+Between;
										}
									}
								}
							}
							ScrGC.translate(-Shadow_X,-Shadow_Y);					//影をずらす
						}
						ScrGC.setColor(FG_Color);				//文字の色の設定
						for(int stroke=0;stroke<Pen.length;stroke++){			//書き込み
							for(int dot=0;dot<Pen[stroke].length();dot++){
								if(Pen[stroke].substring(dot,dot+1).equalsIgnoreCase("*")){
									int nex=0;
									for(int count=0;count<=SeqeveralCharacter;count++){
										ScrGC.drawChars(Characters[Msg_No],count,1,sc_xPoint[Msg_No]+nex+dot,sc_yPoint+stroke);
										nex=nex+getFontMetrics(Select_Font).charWidth((Characters[Msg_No][count]))+Between;
									}
								}
							}
						}
					}
					// Undoes the centering translate from above.
					ScrGC.translate(-P_X+max_pen_W/2,-P_Y+Pen.length/2);
				}
				else if(SeqeveralCharacter==msg[Msg_No].length()-1){				//クリアー前（写し終わり）
					// Full message in the plain path: same drawing as for the partial prefixes,
					// with STIME as the following wait.
					TIME=STIME;							//停止秒数の設定
					ScrGC.translate(P_X-max_pen_W/2,P_Y-Pen.length/2);
					if(AllFrameSize>0){
						ScrGC.drawImage(ScrImageFrame[Msg_No][SeqeveralCharacter],sc_xPoint[Msg_No]-AJ_X,sc_yPoint-AJ_Y,this);
						if(IsRandomColor==true){			//ランダム色の時設定
							ScrGC.setColor(FG_Color);
							for(int stroke=0;stroke<Pen.length;stroke++){			//書き込み
								for(int dot=0;dot<Pen[stroke].length();dot++){
									if(Pen[stroke].substring(dot,dot+1).equalsIgnoreCase("*")){
										int nex=0;
										for(int count=0;count<=SeqeveralCharacter;count++){
											ScrGC.drawChars(Characters[Msg_No],count,1,sc_xPoint[Msg_No]+nex+dot,sc_yPoint+stroke);
											nex=nex+getFontMetrics(Select_Font).charWidth((Characters[Msg_No][count]))+Between;
										}
									}
								}
							}
						}
					}
					else{
						if(Shadow_X!=0 || Shadow_Y!=0){
							ScrGC.setColor(ShadowColor);
							ScrGC.translate(Shadow_X,Shadow_Y);						//影をずらす
							for(int stroke=0;stroke<Pen.length;stroke++){			//書き込み
								for(int dot=0;dot<Pen[stroke].length();dot++){
									if(Pen[stroke].substring(dot,dot+1).equalsIgnoreCase("*")){
										int nex=0;
										for(int count=0;count<=SeqeveralCharacter;count++){
											ScrGC.drawChars(Characters[Msg_No],count,1,sc_xPoint[Msg_No]+nex+dot,sc_yPoint+stroke);
											nex=nex+getFontMetrics(Select_Font).charWidth((Characters[Msg_No][count]))+Between;
										}
									}
								}
							}
							ScrGC.translate(-Shadow_X,-Shadow_Y);					//影をずらす
						}
						ScrGC.setColor(FG_Color);				//文字の色の設定
						for(int stroke=0;stroke<Pen.length;stroke++){			//書き込み
							for(int dot=0;dot<Pen[stroke].length();dot++){
								if(Pen[stroke].substring(dot,dot+1).equalsIgnoreCase("*")){
									int nex=0;
									for(int count=0;count<=SeqeveralCharacter;count++){
										ScrGC.drawChars(Characters[Msg_No],count,1,sc_xPoint[Msg_No]+nex+dot,sc_yPoint+stroke);
										nex=nex+getFontMetrics(Select_Font).charWidth((Characters[Msg_No][count]))+Between;
									}
								}
							}
						}
					}
					ScrGC.translate(-P_X+max_pen_W/2,-P_Y+Pen.length/2);
				}
				else{
					SeqeveralCharacter=-1;
					TIME=OTIME;							//クリアー時間の設定
					Msg_No++;
					if(Msg_No>=msg.length)
						Msg_No=0;
					if(IsRandomColor==true)					//ランダム色が選択されている時は色を変える
						FG_Color=new Color((int)(Math.random()*255),(int)(Math.random()*255),(int)(Math.random()*255));
				}
			}
			// Copies the finished buffer to the screen through paint.
			paint(g);
		}
	}

	/**
	 * paint only copies the buffer and does not advance the animation, so an exposure repaint
	 * shows the last drawn step again.
	 */
	public void paint(Graphics g){
		if(ScrImage!=null && ScrGC!=null)
			g.drawImage(ScrImage,0,0,this);
	}

	/**
	 * Creates a thread only when none is recorded, so repeated start calls do not run two loops.
	 */
	public void start(){		// スレッド開始時に呼び出す
		if(thread==null){
			thread=new Thread(this);
			thread.start();
		}
	}

	/**
	 * Clearing the field makes run exit at its next loop check, which can come after one more
	 * sleep and drawn step. The thread is not interrupted.
	 */
	public void stop(){			// スレッド停止時に呼び出す
		thread=null;
	}

	//####################################### 追加部分
	private Image trimingImage(String Message,Font Font,int x,int y,int Between,int Resize_w,int Resize_h,int w,int h,int W_Boldness,int H_Boldness,String BoldType,int BoldTypeW,int BoldTypeH,String Pen[]){
		Image img1=createImage(getSize().width,getSize().height);//文字画像保存用（表示前：トリミング前）
		Graphics g1=img1.getGraphics();
			g1.setColor(Color.white);
			g1.fillRect(0,0,getSize().width,getSize().height);	//背景
			g1.setFont(Font);
			g1.setColor(Color.black);			
			// With no spacing, drawString draws the whole text at once. Otherwise each character
			// is placed at its own x, advancing by charWidth plus Between as in init's
			// measurement.
			if(Between==0)
				g1.drawString(Message,x,y);//文字を書き込む
			else{
				char Characters[]=new char[Message.length()];
				Message.getChars(0,Message.length(),Characters,0);// 文字単位に配列へ入れる
				int count=0;
				for(int uzi2=0;uzi2<Message.length();uzi2++){
					g1.drawChars(Characters,uzi2,1,x+count,y);//1文字ずつ書き込む
					count=count+getFontMetrics(Font).charWidth((Characters[uzi2]))+Between;
				}
			}
		Image img_resize=null;
		// Resize example: applet 200 x 50 with +20/+10 scales the picture to 220 x 60 and draws it
		// at (-10, -5). The enlargement stays centered and its edges are cut off. Negative values
		// shrink the picture around the center the same way.
		if(Resize_w!=0 || Resize_h!=0){//リサイズ指定があった場合の処理
			img_resize=createImage(getSize().width+Resize_w,getSize().height+Resize_h);//リサイズ指定後のサイズで画像を作成
			Graphics g_resize=img_resize.getGraphics();//画像の描画関数を取得
			g_resize.drawImage(img1,0,0,getSize().width+Resize_w,getSize().height+Resize_h,0,0,getSize().width,getSize().height,Color.white,this);//画像（アプレットのサイズ指定による）を画像（リサイズされた後のサイズ）で表示
			g1.setColor(new Color(255,255,255));				//背景をクリアして
			g1.fillRect(0,0,getSize().width,getSize().height);
			g1.drawImage(img_resize,-Resize_w/2,-Resize_h/2,this);//対象とされる画像の中央にリサイズされた画像を表示
		}
		Image img;
		// A single-cell pen with all sizes neutral needs no Triming pass.
		if(w <=0 && h <=0 && W_Boldness<=1 && H_Boldness<=1 && BoldTypeW<=1 && BoldTypeH<=1 && Pen.length==1 && Pen[0].length()==1)
			img=img1;
		else{
			Triming t=new Triming(this);
			img=t.trimingImage(img1,w,h,W_Boldness,H_Boldness,BoldType,BoldTypeW,BoldTypeH,Pen);//-------->Trimingクラス
		}
		return img;
	}

	/**
	 * Picks replacement colors for white and black that differ from every frame and shadow color,
	 * recolors the picture with them, and lets ThreeDFrame build the frames and shadow around it.
	 * Returns img01 unchanged when there are no frame entries and neither shadow offset is above
	 * zero.
	 */
	private Image embossAnimationImage(Image img01,Color BG_Color,Color ShadowColor,int Shadow_X,int Shadow_Y,Color outframeColor[],int outframesize[],Color leftUpColor[],Color rightDownColor[],int size[]){
		Color white=Color.white;
		boolean JudgeColor=false;
		// Starting from white, Color.darker() is applied until no outer, left-up, right-down or
		// shadow color equals the result. After one step, white becomes 178,178,178.
		while(JudgeColor!=true){
			boolean hantei_Left_Ok=true;
			for(int uzi4=0;uzi4<outframeColor.length;uzi4++){
				if(outframeColor[uzi4].equals(white)==true)
					hantei_Left_Ok=false;
				else if(leftUpColor[uzi4].equals(white)==true)
					hantei_Left_Ok=false;
				else if(rightDownColor[uzi4].equals(white)==true)
					hantei_Left_Ok=false;
			}
			if(ShadowColor.equals(white)==true)
				hantei_Left_Ok=false;
			if(hantei_Left_Ok==true)
				JudgeColor=true;
			else
				white=white.darker();
		}

		Color col_change_black;

		// The black replacement starts one darker step below the white replacement. It keeps
		// darkening until it differs from that white replacement and from every frame and shadow
		// color.
		col_change_black=white.darker();
		JudgeColor=false;
		while(JudgeColor!=true){
			boolean hantei_Left_Ok=true;
			for(int uzi4=0;uzi4<outframeColor.length;uzi4++){
				if(outframeColor[uzi4].equals(col_change_black)==true)
					hantei_Left_Ok=false;
				else if(leftUpColor[uzi4].equals(col_change_black)==true)
					hantei_Left_Ok=false;
				else if(rightDownColor[uzi4].equals(col_change_black)==true)
					hantei_Left_Ok=false;
			}
			if(ShadowColor.equals(col_change_black)==true)
				hantei_Left_Ok=false;
			else if(white.equals(col_change_black)==true)
				hantei_Left_Ok=false;
			if(hantei_Left_Ok==true)
				JudgeColor=true;
			else
				col_change_black=col_change_black.darker();
		}
		
		// The filter is given white with its replacement and black with its replacement, each as
		// an RGB triple.
		TwoColorChangeFilter toumeiclf=new TwoColorChangeFilter(255,255,255,white.getRed(),white.getGreen(),white.getBlue(),0,0,0,col_change_black.getRed(),col_change_black.getGreen(),col_change_black.getBlue());//白と黒を他で使われていない色に置き換える
		Image img=createImage(new FilteredImageSource(img01.getSource(),toumeiclf));
		Image img0;

		// The test counts frame entries rather than their sizes. With no entries and no positive
		// shadow offset, the original picture is returned without the recoloring.
		if(outframeColor.length<=0 && Shadow_X<=0 && Shadow_Y<=0)
			img0=img01;
		else{
			// ThreeDFrame receives the recolored picture together with both replacement colors,
			// which by construction differ from all frame and shadow colors passed with them.
			ThreeDFrame tdf=new ThreeDFrame(this);
			img0=tdf.makeFrame(img,BG_Color,white,col_change_black,ShadowColor,Shadow_X,Shadow_Y,outframeColor,outframesize,leftUpColor,rightDownColor,size);//-------->ThreeDFrameクラス
		}
		return img0;
	}
}
