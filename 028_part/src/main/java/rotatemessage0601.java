/*
 * Reads the message, fonts, colours, frames and shapes from applet parameters during init. It
 * draws the message in black, then passes it through Triming (only when some trim, bold or pen
 * option is set), Figure and ThreedRound. It then grabs the pixels of the result and keeps each
 * opaque black pixel as a point measured from the image centre. It rotates every point by the
 * rotato angle and stamps the points as 2x2 squares onto the offscreen image ScrImage: shadow
 * first, then frame bands from the outermost inward, then the text colour. paint only copies
 * ScrImage, so the picture is fixed once init ends.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.PixelGrabber;
import java.util.StringTokenizer;

public class rotatemessage0601 extends Applet
{
	/**
	 * Offscreen buffer the size of the applet, filled once by init with the finished picture;
	 * paint copies it and draws nothing while it is null.
	 */
	private Image ScrImage;
	/**
	 * Graphics of ScrImage; init translates it to centre and position the drawing, then undoes
	 * both translations in reverse order so the origin returns to the corner.
	 */
	private Graphics ScrGC;

	private Color BG_Color = Color.white;
	private Color ShadowColor   = Color.gray;
	private Color FG_Color = Color.black;
	private boolean IsRandomColor = true;

	private String msg[];
	private Image ScrImageFrame[];
	private int Msg_No=0;

	private int sc_xPoint,sc_yPoint;
	private int strWidth[];
	private int AJ_X[],AJ_Y[];
	private int P_X,P_Y;

	private Font Select_Font = new Font("Serif", Font.PLAIN, 10);

	private char Characters[][];

	//Parameter
	private int eatch_characterWidthPoint=0;
	private int Between = 0;				//文字間隔
	private int spareA=0;
	private int spareL=0;
	private int spareH=0;
	/**
	 * Descent of the parsed font, set only when the font item of the second parameter has three
	 * parts; it adds to the work-image height so glyph tails fit.
	 */
	private int descent=0;

	private String Pen[];
	private int max_pen_W=0;
	private int Shadow_X=0;
	private int Shadow_Y=0;

	/**
	 * Rotated integer coordinates of the black pixels, one slot per counted pixel, written in the
	 * same loop that fills y_cordinate in init.
	 */
	private int X1[];
	private int Y1[];

	/**
	 * Rotation angle in degrees from the rotato parameter; it is 50 when the parameter is missing
	 * or not an integer, because parseInt also throws NumberFormatException for null.
	 */
	private int Yrot;
	/**
	 * Rows of a 3x4 transform: zrotX reads the x row, zrotY the y row and zrotZ the z row, each
	 * with a trailing offset term. As instance fields they start at zero, and MatrixInit relies on
	 * that.
	 */
	float xx, xy, xz, xo;
	float yx, yy, yz, yo;
	float zx, zy, zz, zo;
	/**
	 * Used by MatrixInit to turn degrees into radians; init converts the 3D angles with Math.PI
	 * instead.
	 */
	final static double pi = (double) 3.14159265358979;

	/**
	 * Parses every parameter and draws the whole picture in one pass. Each malformed item prints a
	 * message prefixed with the applet name and falls back to a default rather than stopping, so a
	 * bad tag changes the look but never blocks the later steps.
	 */
	public void init(){
		String MessageHeader = "rotatemessage0601 : ";

		//画面書き込み初期値パラーメータ変数
		Color ParaComeBgC   = Color.white;
		Color ParaComeShaC  = Color.gray;

		int   ParaComeShadowX=0;
		int   ParaComeShadowY=0;
		int   ParaComePositionX=0;
		int   ParaComePositionY=0;

		// Expects exactly three comma items, for example FFFFFF,808080/3/3,0/0: background hex
		// colour, shadow colour/x/y, and position x/y. StringTokenizer drops empty tokens, so a
		// doubled comma lowers the count, and with any count other than three all three items keep
		// their defaults.
		String Para1 = getParameter("bg,shadowcolor(color/x/y),pos(x/y)"); //	背景色,影の色,ｘ移動量,ｙ移動量
		String Parameter = "bg,shadowcolor(color/x/y),pos(x/y) ";
		if (Para1 != null)
		{
   			StringTokenizer PtTK = new StringTokenizer(Para1,",");
   			int PRMN = PtTK.countTokens();
			if(PRMN == 3){ //パラメータ数が妥当な場合
				String Para1Color = PtTK.nextToken();		//Color……'000000'〜'FFFFFF'までの16進数
				String Para1Shadow = PtTK.nextToken();		//shadowcolor(color/x/y)
				String Para1Pos = PtTK.nextToken();                   //pos(x/y)

				try{
					// Read as base-16 RGB, so FFFFFF gives 16777215; the single-int Color
					// constructor makes it opaque.
					ParaComeBgC = new Color(Integer.parseInt(Para1Color, 16));
				}catch(NumberFormatException e){
					ParaComeBgC = new Color(0xFFFFFF);
					System.out.println(MessageHeader + Parameter + "第１パラメータが不正です。");
				}

				//Para1_2 shadow
				StringTokenizer Para1_2= new StringTokenizer(Para1Shadow,"/");
    				int Para1_2_MN = Para1_2.countTokens();
				// The shadow item needs exactly colour, x and y split by slashes; otherwise gray
				// with no offset remains.
				if(Para1_2_MN == 3){			//パラメータ数が妥当な場合
					String Para1_2color = Para1_2.nextToken();//Color……'000000'〜'FFFFFF'までの16進数
					String Para1_2x = Para1_2.nextToken();
					String Para1_2y = Para1_2.nextToken();

					try{
						ParaComeShaC = new Color(Integer.parseInt(Para1_2color, 16));
					}catch(NumberFormatException e){
						ParaComeShaC = new Color(0xFFFFFF);
						System.out.println(MessageHeader + Parameter + "第２パラメータ１項が不正です。");
					}

					try{
						// The shadow pass runs only when the x or y offset is non-zero, so 0/0
						// turns the shadow off whatever its colour.
						ParaComeShadowX=Integer.parseInt(Para1_2x);
					}catch(NumberFormatException e){
						ParaComeShadowX = 0;
						System.out.println(MessageHeader + Parameter + "第２パラメータ２項が不正です。");
					}

					try{
						ParaComeShadowY=Integer.parseInt(Para1_2y);
					}catch(NumberFormatException e){
						ParaComeShadowY = 0;
						System.out.println(MessageHeader + Parameter + "第２パラメータ３項が不正です。");
					}
				}else{
					System.out.println(MessageHeader + Parameter + "第２パラメータ数が不正です。");
				}

				//Para1_3 Pos
				StringTokenizer Para1_3= new StringTokenizer(Para1Pos,"/");
    				int Para1_3_MN = Para1_3.countTokens();
				// Position x/y moves the whole drawing after it has been centred in the applet;
				// any other part count leaves it at 0,0.
				if(Para1_3_MN == 2){			//パラメータ数が妥当な場合
					String Para1_3x = Para1_3.nextToken();
					String Para1_3y = Para1_3.nextToken();

					try{
						ParaComePositionX = Integer.parseInt(Para1_3x); //Ｘ座標
					}catch(NumberFormatException e){
						ParaComePositionX = 0;
						System.out.println(MessageHeader + Parameter + "第３パラメータ１項が不正です");
					}

					try{
						ParaComePositionY=Integer.parseInt(Para1_3y); //Ｙ座標
					}catch(NumberFormatException e){
						ParaComePositionY = 0;
						System.out.println(MessageHeader + Parameter + "第３パラメータ２項が不正です");
					}
				}else{
					System.out.println(MessageHeader + Parameter + "第３パラメータ数が不正です。");
				}
			}else{ //if(パラメータ数が妥当な場合)・・・不妥当場合
				System.out.println(MessageHeader + Parameter + "パラメータ数が不正です。");
			}
		}else{ //if(Para1 != null)・・・パラメータがない
			System.out.println(MessageHeader + Parameter + "パラメータがありません。");
		}

		//画面書き込み初期値パラーメータ変数
		Font ParaComeFont     = new Font("Serif", Font.PLAIN, 10);
		int   ParaComefontSize=0;
		int   fontAscent=0;
		int   fontHeight=0;

		int   ParaCometrimw=0;
		int   ParaCometrimh=0;
		int   ParaComePointw=0;
		int   ParaComePointh=0;
		String strUpDown = "normal";
		Color ParaComeFontColor= Color.black;
		int   vertexXoffset=0;

		// Four comma items: font name/style/size, trim w/h, resize +w/+h, and text colour, for
		// example Serif/BOLD/24,0/0,0/0,000000. Because commas split the items, a font name cannot
		// contain one.
		String Para2 = getParameter("font,triming(w/h),resize(+w/+h),color");
		Parameter = "font,triming(w/h),resize(+w/+h),color ";
		if (Para2 != null){
			StringTokenizer PtTK2 = new StringTokenizer(Para2,",");
			int PRMN2 = PtTK2.countTokens();
			if(PRMN2 == 4){											//パラメータ数が妥当な場合
				String Para2_1 = PtTK2.nextToken();
				String Para2_2 = PtTK2.nextToken();
				String Para2_3 = PtTK2.nextToken();
				String Para2_4 = PtTK2.nextToken();

				//Para2_1 font
				StringTokenizer Para2_1TK = new StringTokenizer(Para2_1,"/");
				int Para2_1MN = Para2_1TK.countTokens();
				// If the font item does not have three parts, the Serif 10 default is used, but
				// ascent, descent and height stay 0 because they are read only here.
				if(Para2_1MN == 3){//パラメータ数が妥当な場合
					String Para2_1Name = Para2_1TK.nextToken();
					String Para2_1Style = Para2_1TK.nextToken();
					String Para2_1Size = Para2_1TK.nextToken();
					int Para2_1Style_2=0;
					int Para2_1fontSize_2=0;

					// An unknown style name is reported and leaves the style at 0, the value of
					// Font.PLAIN.
					if( Para2_1Style.equalsIgnoreCase("PLAIN") ) Para2_1Style_2 = Font.PLAIN;
					else if( Para2_1Style.equalsIgnoreCase("BOLD") ) Para2_1Style_2= Font.BOLD;
					else if( Para2_1Style.equalsIgnoreCase("ITALIC")) Para2_1Style_2= Font.ITALIC;
					else if( Para2_1Style.equalsIgnoreCase("BOLDITALIC")) Para2_1Style_2= Font.BOLD + Font.ITALIC;
					else System.out.println(MessageHeader + Parameter + "第１パラメータ第２項が不正です。");

					try{
						Para2_1fontSize_2 = Integer.parseInt(Para2_1Size);
					}catch(NumberFormatException e){
						// A size that is not a number falls back to 15, not to the 10 of the
						// default font.
						Para2_1fontSize_2 = 15;
						System.out.println(MessageHeader + Parameter + "第１パラメータ第３項が不正です。");
					}

					ParaComeFont = new Font(Para2_1Name,Para2_1Style_2,Para2_1fontSize_2);

					getFontMetrics(ParaComeFont).getLeading();
					// The ascent places the baseline. Together with descent and height it sizes
					// the work image and the vertical offset.
					fontAscent = getFontMetrics(ParaComeFont).getAscent();
					descent = getFontMetrics(ParaComeFont).getDescent();
					fontHeight = getFontMetrics(ParaComeFont).getHeight();

					// Italic glyphs lean past their advance, so a quarter of the ascent is added
					// to the message width. With an ascent of 22 the allowance is 22/4 = 5 after
					// integer division.
					if(Para2_1Style_2 == Font.ITALIC||Para2_1Style_2 == (Font.BOLD | Font.ITALIC)) vertexXoffset = fontAscent/4;
				}else{
					System.out.println(MessageHeader + Parameter + "第１パラメータ数が不正です。");
				}

				//Para2_2 triming
				StringTokenizer Para2_2TK = new StringTokenizer(Para2_2,"/");
				int Para2_2MN = Para2_2TK.countTokens();
				// Trim sizes are passed to Triming; a negative value is clamped to 0 and a bad
				// count leaves both at 0.
				if(Para2_2MN == 2){//パラメータ数が妥当な場合
					String Para2_2w = Para2_2TK.nextToken();
					String Para2_2h = Para2_2TK.nextToken();

					try{
						ParaCometrimw = Integer.parseInt(Para2_2w);
						if(ParaCometrimw < 0) ParaCometrimw = 0;
					}catch(NumberFormatException e){
						ParaCometrimw = 0;
						System.out.println(MessageHeader + Parameter + "第２パラメータ第１項が不正です。");
					}

					try{
						ParaCometrimh = Integer.parseInt(Para2_2h);
						if(ParaCometrimh < 0) ParaCometrimh = 0;
					}catch(NumberFormatException e){
						ParaCometrimh = 0;
						System.out.println(MessageHeader + Parameter + "第２パラメータ第２項が不正です。");
					}
				}else{
					System.out.println(MessageHeader + Parameter + "第２パラメータ数が不正です。");
				}

				//Para2_3 resize
				StringTokenizer Para2_3TK = new StringTokenizer(Para2_3,"/");
				int Para2_3MN = Para2_3TK.countTokens();
				if(Para2_3MN == 2){//パラメータ数が妥当な場合
					String Para2_3w = Para2_3TK.nextToken();
					String Para2_3h = Para2_3TK.nextToken();

					try{
						ParaComePointw = Integer.parseInt(Para2_3w);
						// A shrink larger than the applet's current size is refused and reset to
						// 0. With a 300-pixel-wide applet, -300 is accepted and -301 is reset.
						if(ParaComePointw < -this.getSize().width){ //リサイズでアプレットの幅より小さくなる場合
							ParaComePointw = 0;
							System.out.println(MessageHeader + Parameter + "第３パラメータ第１項が不正です。（アプレットの幅以下にリサイズできません）");
						}
					}catch(NumberFormatException e){
						ParaComePointw = 0;
						System.out.println(MessageHeader + Parameter + "第３パラメータ第１項が不正です。");
					}

					try{
						ParaComePointh = Integer.parseInt(Para2_3h);
						if(ParaComePointh < -this.getSize().height){ //リサイズでアプレットの高さより小さくなる場合
							ParaComePointh = 0;
							System.out.println(MessageHeader + Parameter + "第３パラメータ第１項が不正です。（アプレットの高さ以下にリサイズできません）");
						}
					}catch(NumberFormatException e){
						ParaComePointh = 0;
						System.out.println(MessageHeader + Parameter + "第３パラメータ第２項が不正です。");
					}
				}else{
					System.out.println(MessageHeader + Parameter + "第３パラメータ数が不正です。");
				}

				//Para2_4 color
				if(Para2_4 != null){
					// random picks each RGB component in 0..254, because Math.random() stays below
					// 1.0 and the cast truncates. Any other text is read as a hex colour, and bad
					// hex gives black.
					if( Para2_4.equalsIgnoreCase("random") ){  				//配色がランダムの場合
						ParaComeFontColor = new Color((int)(Math.random() *255.0), (int)(Math.random()*255.0), (int)(Math.random()*255.0));
					}else{
						try{
							ParaComeFontColor = new Color(Integer.parseInt(Para2_4, 16));
						}catch(NumberFormatException e){
							ParaComeFontColor = new Color(0);
							System.out.println(MessageHeader + Parameter + "第１パラメータが不正です。");
						}
					}
				}else{
					System.out.println(MessageHeader + Parameter + "第３パラメータが不正です。");
				}
			}else{ //if(パラメータ数が妥当な場合)・・・不妥当な場合
				System.out.println(MessageHeader + Parameter + "パラメータ数が不正です。");
			}
		}else{ //if(Para2 != null)・・・パラメータがない
			System.out.println(MessageHeader + Parameter + "パラメータがありません。");
		}

		//Para3 Normal Bold
		//画面書き込み初期値パラーメータ変数
		int   ParaComeOBw=1;//太字を書くときのｘ、ｙ移動量
		int   ParaComeOBh=1;
		String strKind = "";
		int   ParaComeKINDw=1;
		int   ParaComeKINDh=1;
		int   ParaComeBetween=0;//文字間隔

		// Three items: extra bold w/h, letter spacing, and bold type name/w/h. The bold and type
		// sizes are stored plus one, so an input of 0 becomes 1, which trimingRotImage treats as
		// no thickening.
		String Para3 = getParameter("normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)");
		Parameter = "normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) ";
		if (Para3 != null)
		{
			StringTokenizer PtTK3 = new StringTokenizer(Para3,",");
			int PRMN3 = PtTK3.countTokens();
			if(PRMN3 == 3){												//パラメータ数が妥当な場合
				String Para3_1 = PtTK3.nextToken();
				String Para3_2 = PtTK3.nextToken();
				String Para3_3 = PtTK3.nextToken();

				//Para3_1 normalbold
				StringTokenizer Para3_1TK = new StringTokenizer(Para3_1,"/");
				int Para3_1MN = Para3_1TK.countTokens();
				if(Para3_1MN == 2){//パラメータ数が妥当な場合
					String Para3_1w = Para3_1TK.nextToken();
					String Para3_1h = Para3_1TK.nextToken();

					try{
						// An input of -1 gives 0 and is kept; only -2 or less is reported and
						// reset to 1.
						ParaComeOBw=Integer.parseInt(Para3_1w)+1;
						if(ParaComeOBw < 0){
							ParaComeOBw = 1;
							System.out.println(MessageHeader + Parameter + "第２パラメータ第１項が不正です。");
						}
					}catch(NumberFormatException e){
						ParaComeOBw=1;
						System.out.println(MessageHeader + Parameter + "第２パラメータ第１項が不正です。");
					}

					try{
						ParaComeOBh=Integer.parseInt(Para3_1h)+1;
						if(ParaComeOBh < 0){
							ParaComeOBh = 1;
							System.out.println(MessageHeader + Parameter + "第２パラメータ第２項が不正です。");
						}
					}catch(NumberFormatException e){
						ParaComeOBh=1;
						System.out.println(MessageHeader + Parameter + "第２パラメータ第２項が不正です。");
					}
				}else{
					System.out.println(MessageHeader + Parameter + "第２パラメータ数が不正です。");
				}

				//Para3_2 between
				try{
					// Letter spacing below 0 is clamped to 0. Any value above 0 switches both the
					// width sum and the drawing to per-character placement.
					ParaComeBetween = Integer.parseInt(Para3_2);
					if(ParaComeBetween < 0){
						ParaComeBetween = 0;
						System.out.println(MessageHeader + Parameter + "第２パラメータ第１項が不正です。");
					}
				}catch(NumberFormatException e){
					ParaComeBetween = 0;
					System.out.println(MessageHeader + Parameter + "第２パラメータ第１項が不正です。");
				}

				//Para3_3 boldtype
				StringTokenizer Para3_3TK = new StringTokenizer(Para3_3,"/");
				int Para3_3MN = Para3_3TK.countTokens();
				if(Para3_3MN == 3){//パラメータ数が妥当な場合
					strKind = Para3_3TK.nextToken();
					String Para3_3w = Para3_3TK.nextToken();
					String Para3_3h = Para3_3TK.nextToken();

					// An unknown type name is only reported; the text is still kept in strKind and
					// passed on unchanged.
					if(!(strKind.equalsIgnoreCase("round")
					||  strKind.equalsIgnoreCase("upround")
					||  strKind.equalsIgnoreCase("downround")
					||  strKind.equalsIgnoreCase("hishigata")
					||  strKind.equalsIgnoreCase("uptriangle")
					||  strKind.equalsIgnoreCase("downtriangle")
					||  strKind.equalsIgnoreCase("runaname")
					||  strKind.equalsIgnoreCase("rdnaname"))
					) System.out.println(MessageHeader + Parameter + "第３パラメータ第１項が不正です。");

					try{
						// The type sizes get the same plus-one shift but no range check, unlike
						// the bold sizes above.
						ParaComeKINDw=Integer.parseInt(Para3_3w)+1;
					}catch(NumberFormatException e){
						ParaComeKINDw = 1;
						System.out.println(MessageHeader + Parameter + "第３パラメータ第２項が不正です。");
					}

					try{
						ParaComeKINDh=Integer.parseInt(Para3_3h)+1;
					}catch(NumberFormatException e){
						ParaComeKINDh = 1;
						System.out.println(MessageHeader + Parameter + "第３パラメータ第３項が不正です。");
					}
				}else{
					System.out.println(MessageHeader + Parameter + "第３パラメータ数が不正です。");
				}
			}else{ //if(パラメータ数が妥当な場合)・・・不妥当な場合
				System.out.println(MessageHeader + Parameter + "パラメータ数が不正です。");
			}
		}else{ //if(Para3 != null)・・・パラメータがない
    			System.out.println(MessageHeader + Parameter + "パラメータがありません。");
		}

		//パラメータ変数
		int parama = 0; //パラメータ数

		//画面書き込み初期値パラーメータ変数
		int   ParaComeFreePenNo;								//フリーペン番号を数える
		int   ParaComeFreePenWidth;								//フリーペンの幅の最大値を求める
		int   ParaComeFreeDown;

		String Para4;
		String[] ParaComePen;

		//フリーペン(アスキィ)
		do{																	//パラメータ数を数える
			parama++;														//パラメータ数のインクリメント
			Para4 = getParameter("freepen"+parama);
		}while(Para4 != null);

		int numParaFreePen = parama-1;

		//画面書き込み初期値パラーメータ変数
		ParaComeFreePenNo = numParaFreePen - 1;								//フリーペン番号を数える
		ParaComeFreePenWidth = 0;											//フリーペンの幅の最大値を求める
		ParaComeFreeDown = 0;

		Parameter = "freepen";
		// Each pen row is read again here; the longest row length minus one widens the work image,
		// so rows * and *** add 2 pixels.
		if( numParaFreePen > 0 ) {										//フリーペンのパラメータがあるかどうか
			ParaComePen = new String[numParaFreePen];							//ストリングの初期化
			for(int i =0;i<numParaFreePen;i++){							//フリーペンの行を数える
				ParaComePen[i] = getParameter(Parameter + (i+1));
				if(ParaComeFreePenWidth < ParaComePen[i].length()-1) ParaComeFreePenWidth = ParaComePen[i].length()-1;
			}
		}else{															//フリーペンのパラメータがない
			// Without pen rows a single * is used. With no other option set, this lets
			// trimingRotImage return the drawn text without calling Triming.
			ParaComePen = new String[1];
			ParaComePen[0] = "*";
			ParaComeFreePenWidth = 0;
			System.out.println(MessageHeader + Parameter + " パラメータがありません。");
		}

		Color[] paraFrameleftupColor;
		Color[] paraFramerightdownColor;
		Color[] paraFrameoutframeColor;
		int[] paraFrameleftupWeith;
		int[] paraFrameoutframeWeith;

		Parameter = "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)";

		parama = 0;															//パラメータ数

		do{																	//パラメータ数を数える
			parama++;														//パラメータ数のインクリメント
		}while(getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+parama) != null);

		int numParaFrame = parama-1;

		// The arrays are sized from the count even when it is zero, so the later sum over frames
		// needs no null check.
		paraFrameleftupColor = new Color[numParaFrame];
		paraFramerightdownColor= new Color[numParaFrame];
		paraFrameoutframeColor= new Color[numParaFrame];
		paraFrameleftupWeith= new int[numParaFrame];
		paraFrameoutframeWeith= new int[numParaFrame];

		if( numParaFrame > 0 ) {								//フレームのパラメータがあるかどうか
			for (int i = 0;i<numParaFrame; i++) {						//フレーム

				//Para5 frame
				String Para5 = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1));

				parama = 2; //パラメータ数

		                StringTokenizer PtTK = new StringTokenizer(Para5,",");	//パラメータ変数
				int PRMN = PtTK.countTokens();							//パラメータ数
				// A frame with the wrong item count keeps both widths at 0, so every drawing step
				// for that frame is skipped, since each step tests its width first.
				if(PRMN == parama){									//パラメータの数の確認
					String Para5_1 = PtTK.nextToken();
					String Para5_2 = PtTK.nextToken();

					//Para5_1 leftup
					StringTokenizer Para5_1TK = new StringTokenizer(Para5_1,"-");	//パラメータ変数
					int Para5_1MN = Para5_1TK.countTokens();			//パラメータ数
					if(Para5_1MN == 3){//パラメータ数が妥当な場合
						String Para5_L1 = Para5_1TK.nextToken();
						String Para5_L2 = Para5_1TK.nextToken();
						String Para5_L3 = Para5_1TK.nextToken();

						try{
							paraFrameleftupColor[i] = new Color(Integer.parseInt(Para5_L1, 16));
						}catch(NumberFormatException e){
							paraFrameleftupColor[i] = new Color(0);
							System.out.println(MessageHeader + Parameter + (i+1) + " 第１パラメータ 第２項が不正です。");
						}

						try{
							paraFramerightdownColor[i] = new Color(Integer.parseInt(Para5_L2, 16));
						}catch(NumberFormatException e){
							paraFramerightdownColor[i] = new Color(0);
							System.out.println(MessageHeader + Parameter + (i+1) + " 第１パラメータ 第３項が不正です。");
						}

						try{
							paraFrameleftupWeith[i]=Integer.parseInt(Para5_L3);
						}catch(NumberFormatException e){
							paraFrameleftupWeith[i] = 0;
							System.out.println(MessageHeader + Parameter + (i+1) + " 第１パラメータ 第２項が不正です。");
						}

					}else{ //if(パラメータ数が妥当な場合)・・・その他不妥当な場合
						System.out.println(MessageHeader + Parameter + (i+1) + " 第１パラメータ 項数が不正です。");
					}

					//Para5_2 outframe
					StringTokenizer Para5_2TK = new StringTokenizer(Para5_2,"-");	//パラメータ変数
					int Para5_2MN = Para5_2TK.countTokens();			//パラメータ数
					if(Para5_2MN == 2){//パラメータ数が妥当な場合
						String Para5_O1 = Para5_2TK.nextToken();
						String Para5_O2 = Para5_2TK.nextToken();

						try{
							paraFrameoutframeColor[i]= new Color(Integer.parseInt(Para5_O1, 16));
						}catch(NumberFormatException e){
							paraFrameoutframeColor[i] = new Color(0);
							System.out.println(MessageHeader + Parameter + (i+1) + " 第２パラメータ 第１項が不正です。");
						}

						try{
							paraFrameoutframeWeith[i]=Integer.parseInt(Para5_O2);
						}catch(NumberFormatException e){
							paraFrameoutframeWeith[i] = 0;
							System.out.println(MessageHeader + Parameter + (i+1) + " 第２パラメータ 第２項が不正です。");
						}
					}else{ //if(パラメータ数が妥当な場合)・・・その他不妥当な場合
						System.out.println(MessageHeader + Parameter + (i+1) + " 第２パラメータ 項数が不正です。");
					}
				}else{ //if(パラメータ数が妥当な場合)・・・その他不妥当な場合
					System.out.println(MessageHeader + Parameter + (i+1) + " パラメータ数が不正です。");
				}
			}
		}else{ //フレームのパラメータがない
			System.out.println(MessageHeader + Parameter + " パラメータがありません。");
		}

		parama = 0;															//パラメータ数

		//Parameter TOPLINE
		//画面書き込み初期値パラーメータ変数
		int   ParaComePointlinew=0;
		int   ParaComePointlineh=0;
		String strTopkind = "sin";
		String strBottomkind = "sin";
		String strRightkind = "sin";
		String strLeftkind = "sin";

		//Para6 topline
		String Para6 = getParameter("topline([sin,centerstraight,straight]/maxsize)");
		Parameter = "topline([sin,centerstraight,straight]/maxsize) ";
		if (Para6!=null){
			StringTokenizer PtTK = new StringTokenizer(Para6,"/");	//パラメータ変数
			int PRMN = PtTK.countTokens();							//パラメータ数
			// Each edge parameter is kind/size, with kind sin, centerstraight or straight, for
			// example sin/20. An unknown kind is reported and keeps sin. Half of the absolute size
			// is added to the work image.
			if(PRMN == 2){											//パラメータの数の確認
				String Para6_1 = PtTK.nextToken();
				String Para6_2 = PtTK.nextToken();

				if(Para6_1.equalsIgnoreCase("sin")) strTopkind = "sin";
							else if(Para6_1.equalsIgnoreCase("centerstraight")) strTopkind = "centerstraight";
							else if(Para6_1.equalsIgnoreCase("straight")) strTopkind = "straight";
							else System.out.println(MessageHeader + Parameter + "パラメータ 第１項が不正です。");
				try{
					ParaComePointlinew=Integer.parseInt(Para6_2);
				}catch(NumberFormatException e){
					ParaComePointlinew = 0;
					System.out.println(MessageHeader + Parameter + "パラメータ 第２項が不正です。");
				}
			}else{ //if(パラメータ数が妥当な場合)・・・その他不妥当な場合
				System.out.println(MessageHeader + Parameter + "パラメータ項数が不正です。");
			}
		}else{ //if(Para6 != null)・・・パラメータがない
			System.out.println(MessageHeader + Parameter + "パラメータがありません。");
		}

		//Parameter 	BOTTOMLINE
		//Para7 bottomline
		String Para7 = getParameter("bottomline([sin,centerstraight,straight]/maxsize)");
		Parameter = "bottomline([sin,centerstraight,straight]/maxsize) ";
		if (Para7!=null){
			StringTokenizer PtTK7 = new StringTokenizer(Para7,"/");	//パラメータ変数
			int PRMN7 = PtTK7.countTokens();

			if(PRMN7 == 2){											//パラメータの数の確認
				String Para7_1 = PtTK7.nextToken();
				String Para7_2 = PtTK7.nextToken();

				// Bottom and top sizes add to the height, while the right and left sizes below add
				// to the width.
				if(Para7_1.equalsIgnoreCase("sin")) strBottomkind = "sin";
							else if(Para7_1.equalsIgnoreCase("centerstraight")) strBottomkind = "centerstraight";
							else if(Para7_1.equalsIgnoreCase("straight")) strBottomkind = "straight";
							else System.out.println(MessageHeader + Parameter + "パラメータ 第１項が不正です。");

				try{
					ParaComePointlineh=Integer.parseInt(Para7_2);
				}catch(NumberFormatException e){
					ParaComePointlineh = 0;
					System.out.println(MessageHeader + Parameter + "パラメータ 第２項が不正です。");
				}
			}else{ //if(パラメータ数が妥当な場合)・・・その他不妥当な場合
				System.out.println(MessageHeader + Parameter + "パラメータ項数が不正です。");
			}
		}else{ //if(Para7 != null)・・・パラメータがない
			System.out.println(MessageHeader + Parameter + "パラメータがありません。");
		}

		//画面書き込み初期値パラーメータ変数
		int   ParaComePointrightlinew=0;

		//Para8 RIGHTLINE
		String Para8 = getParameter("rightline([sin,centerstraight,straight]/maxsize)");
		Parameter = "rightline([sin,centerstraight,straight]/maxsize) ";
		if (Para8!=null)
		{
			StringTokenizer PtTK8 = new StringTokenizer(Para8,"/");	//パラメータ変数
			int PRMN8 = PtTK8.countTokens();

			if(PRMN8 == 2){											//パラメータの数の確認
				String Para8_1 = PtTK8.nextToken();
				String Para8_2 = PtTK8.nextToken();

				if(Para8_1.equalsIgnoreCase("sin")) strRightkind = "sin";
							else if(Para8_1.equalsIgnoreCase("centerstraight")) strRightkind = "centerstraight";
							else if(Para8_1.equalsIgnoreCase("straight")) strRightkind = "straight";
							else System.out.println(MessageHeader + Parameter + "パラメータ 第１項が不正です。");
				try{
					ParaComePointrightlinew=Integer.parseInt(Para8_2);
				}catch(NumberFormatException e){
					ParaComePointrightlinew = 0;
					System.out.println(MessageHeader + Parameter + "パラメータ 第２項が不正です。");
				}
			}else{ //if(パラメータ数が妥当な場合)・・・その他不妥当な場合
				System.out.println(MessageHeader + Parameter + "パラメータ項数が不正です。");
			}
		}else{ //if(Para8 != null)・・・パラメータがない
			System.out.println(MessageHeader + Parameter + "パラメータがありません。");
		}

		//画面書き込み初期値パラーメータ変数
		int   ParaComePointleftlinew=0;

		//Para9 LEFTLINE
		String Para9 = getParameter("leftline([sin,centerstraight,straight]/maxsize)");
		Parameter = "leftline([sin,centerstraight,straight]/maxsize) ";
		if (Para9!=null)
		{
			StringTokenizer PtTK9 = new StringTokenizer(Para9,"/");	//パラメータ変数
			int PRMN9 = PtTK9.countTokens();

			if(PRMN9 == 2){											//パラメータの数の確認
				String Para9_1 = PtTK9.nextToken();
				String Para9_2 = PtTK9.nextToken();

				if(Para9_1.equalsIgnoreCase("sin")) strLeftkind = "sin";
							else if(Para9_1.equalsIgnoreCase("centerstraight")) strLeftkind = "centerstraight";
							else if(Para9_1.equalsIgnoreCase("straight")) strLeftkind = "straight";
							else System.out.println(MessageHeader + Parameter + "パラメータ 第１項が不正です。");

				try{
					ParaComePointleftlinew=Integer.parseInt(Para9_2);
				}catch(NumberFormatException e){
					ParaComePointleftlinew = 0;
					System.out.println(MessageHeader + Parameter + "パラメータ 第２項が不正です。");
				}
			}else{ //if(パラメータ数が妥当な場合)・・・その他不妥当な場合
				System.out.println(MessageHeader + Parameter + "パラメータ項数が不正です。");
			}
		}else{ //if(Para9 != null)・・・パラメータがない
			System.out.println(MessageHeader + Parameter + "パラメータがありません。");
		}

		//画面書き込み初期値パラーメータ変数
		double ParaCome3Dsquare_menx=0;
		double ParaCome3Dsquare_meny=0;

		//Para10 3D
		String Para10 = getParameter("3droundkakudo(w/h)");
		Parameter = "3droundkakudo(w/h) ";
		if (Para10!=null)
		{
			StringTokenizer PtTK10 = new StringTokenizer(Para10,"/");	//パラメータ変数
			int PRMN10 = PtTK10.countTokens();

			if(PRMN10 == 2){											//パラメータの数の確認
				String Para10_1 = PtTK10.nextToken();
				String Para10_2 = PtTK10.nextToken();

				try{
					// Degrees become radians here, so 90 gives about 1.5708. A bad item leaves
					// that angle at 0.
					ParaCome3Dsquare_menx=(double)Integer.parseInt(Para10_1)/180.0*Math.PI;
				}catch(NumberFormatException e){
					System.out.println(MessageHeader + Parameter + "パラメータ 第１項が不正です。");
				}

				try{
					ParaCome3Dsquare_meny=(double)Integer.parseInt(Para10_2)/180.0*Math.PI;
				}catch(NumberFormatException e){
					System.out.println(MessageHeader + Parameter + "パラメータ 第２項が不正です。");
				}
			}else{ //if(パラメータ数が妥当な場合)・・・その他不妥当な場合
				System.out.println(MessageHeader + Parameter + "パラメータ項数が不正です。");
			}
		}else{ //if(Para10 != null)・・・パラメータがない
			System.out.println(MessageHeader + Parameter + "パラメータがありません。");
		}

		//画面書き込み初期値パラーメータ変数
		int   ParaComePointsquarelinew=0;
		int   ParaComePointsquarelineh=0;
		int   vertexMessageOffset=0;
		int   vertexFrameOffset=0;

		//Para11 message
		String Para11 = getParameter("message");
		Parameter = "message ";

		if (Para11!=null){
			// With extra spacing the width is summed character by character, to match where
			// trimingRotImage draws: each advance plus the spacing, minus the one trailing
			// spacing. For advances 10, 12 and 8 with spacing 2 the result is 30+6-2 = 34, plus
			// any italic allowance.
			if(ParaComeBetween >0){
				int cTwidth = 0;
				char cT[] = new char[Para11.length()];
				Para11.getChars(0,Para11.length(),cT,0);
				for(int i=0; i < Para11.length(); i++) cTwidth += getFontMetrics(ParaComeFont).charWidth(cT[i])+ParaComeBetween;
				vertexMessageOffset = cTwidth - ParaComeBetween + vertexXoffset;
				vertexFrameOffset = ( this.getSize().width - (cTwidth - ParaComeBetween )  ) / 2;
				vertexFrameOffset = fontAscent + ((this.getSize().height - fontHeight)/ 2);
			}else{
				// Without spacing, the font's own stringWidth gives the message width directly.
				vertexMessageOffset = getFontMetrics(ParaComeFont).stringWidth(Para11);
				vertexFrameOffset = ( this.getSize().width - vertexMessageOffset  ) / 2;
				vertexFrameOffset = fontAscent + ((this.getSize().height - fontHeight)/ 2);
			}
		}else{ //if(Para11 != null)・・・パラメータがない
			System.out.println(MessageHeader + Parameter + "パラメータがありません。");
		}

		//Para12 rotato
		String Para12 = getParameter("rotato");
		Parameter = "rotato ";
		try{
			// Integer.parseInt(null) throws NumberFormatException, so a missing rotato tag takes
			// the same default path as bad text.
			Yrot=Integer.parseInt(Para12);
		}catch(NumberFormatException e){
			Yrot = 50;
			System.out.println(MessageHeader + Parameter + "パラメータが不正です。");
		}

//***************************************************************
//***************************************************************
//***************************************************************
//***************************************************************
		ScrImage = createImage(this.getSize().width,this.getSize().height);
		ScrGC = ScrImage.getGraphics();

		//offscreenImageへ描画
		try{
			MediaTracker mt = new MediaTracker(this);
			int spareXY = 0;
			// spareXY is the total of all frame band widths. It is the margin kept on every side
			// so frames stamped around edge pixels stay inside the work image.
			for(int k=0; k<numParaFrame; k++){
				spareXY += paraFrameleftupWeith[k] + paraFrameoutframeWeith[k];
			}

			// Work-image width is the message width, frame margins on both sides, pen width, half
			// of each side-line size, and 2 spare pixels. For example, a 100-pixel message with
			// one 2+1 frame and pen width 2 gives 100+6+2+0+2 = 110.
			int maxWidth = vertexMessageOffset
					+ spareXY*2
					+ ParaComeFreePenWidth
					+ Math.abs(ParaComePointrightlinew)/2 + Math.abs(ParaComePointleftlinew)/2 +2;

			// Height uses ascent plus descent, the same frame margins, one pixel per pen row, half
			// of each top and bottom size, and 2 spare pixels.
			int maxHeight = fontAscent
					+ descent
					+ spareXY*2
					+ ParaComePen.length
					+ Math.abs(ParaComePointlinew)/2 + Math.abs(ParaComePointlineh)/2 +2;

			// Text starts after the left margin and half the left-line size. Its baseline sits
			// below the top margin by the ascent plus half the top-line size, each with 1 pixel of
			// slack.
			Image ScrImage2 = trimingRotImage(
						Para11,												//文字列
						ParaComeFont,											//フォントの種類
						maxWidth,maxHeight,										//画像の大きさ
						spareXY + Math.abs(ParaComePointleftlinew)/2+1, spareXY+fontAscent + Math.abs(ParaComePointlinew)/2 +1,	//文字の描画位置
						ParaComeBetween,										//文字の間隔
						ParaComePointw,ParaComePointh,							//リサイズ
						ParaCometrimw,ParaCometrimh,							//トリミング
						ParaComeOBw,ParaComeOBh,								//太字
						strKind,ParaComeKINDw,ParaComeKINDh,					//太字の種類
						ParaComePen);											//フリーペン


			// Figure receives the four edge kinds and sizes. ThreedRound then receives the two
			// angles in radians, and its result is what gets scanned for black pixels.
			Image ScrImage3 = new ThreedRound(this).threedRoundImage(new Figure(this).figureImage(ScrImage2, strTopkind, strBottomkind, strRightkind, strLeftkind, ParaComePointlinew,ParaComePointlineh,ParaComePointrightlinew,ParaComePointleftlinew), ParaCome3Dsquare_menx, ParaCome3Dsquare_meny);

			// A fresh maxWidth x maxHeight image is drawn into, so the pixels are grabbed at a
			// known size, with each row maxWidth ints apart in scrbuf.
			Image dImage = createImage(maxWidth,maxHeight);
			Graphics dGr = dImage.getGraphics();
			/* 検索用画像の生成
												*/
			int scrbuf[] = new int[maxWidth*maxHeight];
			PixelGrabber pg;
			pg = new PixelGrabber(dImage,0,0,maxWidth,maxHeight,scrbuf,0,maxWidth);

			/* 検索用画像を描画し、ピクセル情報を取得
												*/
			dGr.drawImage(ScrImage3,0,0,this);                /* 検索用画像にイメージを書き込む */
			// grabPixels waits for the pixels and delivers them as ARGB ints of the default colour
			// model, so the black test below compares whole ints, alpha included.
			pg.grabPixels();
			/* 黒のカウント
												*/
			int blackcount = 0;
			int centerw = maxWidth/2;
			int centerh = maxHeight/2;
			for (int L = 0; L<maxHeight; L++){
				for (int W = 0; W<maxWidth; W++){
					// Only exactly opaque black counts; any other value, dark greys included, is
					// dropped. The first pass only counts, so the arrays below can be sized
					// exactly.
					if(scrbuf[L*maxWidth+W] == 0xFF000000)
						blackcount++;
				}
			}
			/* 座標値を代入
												*/
			float row_cordinate3D[] = new float[blackcount*3];
			int y_cordinate[] = new int[blackcount*3];
			int ii=0;
			for (int L = 0; L<maxHeight; L++){
				for (int W = 0; W<maxWidth; W++){
					if(scrbuf[L*maxWidth+W] == 0xFF000000){
						row_cordinate3D[ii]=W-centerw;
						row_cordinate3D[ii+1]=L-centerh;
						ii += 3;
					}
				}
			}
			// The rotation matrix must be set before any zrotX or zrotY call in the loop below.
			MatrixInit(Yrot);
			                                /*Z軸回りの回転*/
			X1 = new int[blackcount];						/*ｘ座標に関するデータ*/
			Y1 = new int[blackcount];						/*ｙ座標に関するデータ*/
			// Walks the triples from index 3 to 3*(blackcount-1). y_cordinate keeps the rotated x
			// at i and y at i+1, still relative to the centre, and every drawing loop below reads
			// the same slots with the same bounds.
			for( int i = 3; i < (blackcount*3)-2; i+=3 ){
				y_cordinate[i] = zrotX( row_cordinate3D[i],row_cordinate3D[i+1],row_cordinate3D[i+2]);
				y_cordinate[i+1] = zrotY( row_cordinate3D[i],row_cordinate3D[i+1],row_cordinate3D[i+2]);
				X1[(i+2)/3]=Math.round(y_cordinate[i]);
				Y1[(i+2)/3]=Math.round(y_cordinate[i+1]);
			}

			ScrGC.setColor(ParaComeBgC);
			// Clears the whole applet area, so any part of the buffer that no stamp reaches shows
			// the background colour.
			ScrGC.fillRect(0, 0, this.getSize().width, this.getSize().height);

			//Offset描画
			ScrGC.translate((this.getSize().width-maxWidth)/2,(this.getSize().height-maxHeight)/2);

			//Position描画
			ScrGC.translate(ParaComePositionX,ParaComePositionY);

			// For each radius L from spareXY down to 0, the shadow is stamped in 16 directions
			// around every point, so it covers the area the frames will take. The offset
			// translation is applied and undone per point, so it never builds up.
			if(ParaComeShadowX != 0 || ParaComeShadowY != 0){
				ScrGC.setColor(ParaComeShaC);
				for (int L = spareXY; L >= 0; L--){						//影の幅
					for( int i = 3; i < (blackcount*3)-2; i+=3 ){	//points
						ScrGC.translate(ParaComeShadowX,ParaComeShadowY);
						ScrGC.fillRect(y_cordinate[i]+centerw-spareXY, y_cordinate[i+1]+centerh-L,2,2);
						ScrGC.fillRect(y_cordinate[i]+centerw-spareXY, y_cordinate[i+1]+centerh+L,2,2);
						ScrGC.fillRect(y_cordinate[i]+centerw-L, y_cordinate[i+1]+centerh-spareXY,2,2);
						ScrGC.fillRect(y_cordinate[i]+centerw+L, y_cordinate[i+1]+centerh-spareXY,2,2);
						ScrGC.fillRect(y_cordinate[i]+centerw+spareXY, y_cordinate[i+1]+centerh-L,2,2);
						ScrGC.fillRect(y_cordinate[i]+centerw+spareXY, y_cordinate[i+1]+centerh+L,2,2);
						ScrGC.fillRect(y_cordinate[i]+centerw-L, y_cordinate[i+1]+centerh+spareXY,2,2);
						ScrGC.fillRect(y_cordinate[i]+centerw+L, y_cordinate[i+1]+centerh+spareXY,2,2);

						ScrGC.fillRect(y_cordinate[i]+centerw-L, y_cordinate[i+1]+centerh-L,2,2);
						ScrGC.fillRect(y_cordinate[i]+centerw, y_cordinate[i+1]+centerh-L,2,2);
						ScrGC.fillRect(y_cordinate[i]+centerw-L, y_cordinate[i+1]+centerh,2,2);
						ScrGC.fillRect(y_cordinate[i]+centerw-L, y_cordinate[i+1]+centerh+L,2,2);
						ScrGC.fillRect(y_cordinate[i]+centerw+L, y_cordinate[i+1]+centerh-L,2,2);
						ScrGC.fillRect(y_cordinate[i]+centerw+L, y_cordinate[i+1]+centerh+L,2,2);
						ScrGC.fillRect(y_cordinate[i]+centerw, y_cordinate[i+1]+centerh+L,2,2);
						ScrGC.fillRect(y_cordinate[i]+centerw+L, y_cordinate[i+1]+centerh,2,2);

						ScrGC.translate(-ParaComeShadowX,-ParaComeShadowY);
					}
				}
			}


			// Frames are painted from the last to the first, so each inner frame overdraws the one
			// outside it. LL is the total band width from frame 0 through k: with frames of 2+1
			// and 3+2, frame 1 has LL 8 and frame 0 has LL 3.
			if(spareXY >0) {										//フレーム
				for(int k = numParaFrame-1; k>=0; k--){		//フレームの数

					int LL = 0;												//左上と右下のオフセット
					int LL2 = 0;											//左上と右下の基準オフセット

					for(int on=0; on<=k; on++){
						LL += paraFrameleftupWeith[on] + paraFrameoutframeWeith[on];
					}

					LL2 = LL-paraFrameoutframeWeith[k];
					if( paraFrameoutframeWeith[k] > 0 ){			//外枠の幅が０だとやることなし
						ScrGC.setColor(paraFrameoutframeColor[k]);//外枠の色
						// First stamps the square ring at distance LL by walking L along each
						// side. Then it fills radii from LL minus the outer width up to LL along
						// the four axes and four diagonals.
						for (int L = LL; L >= 0; L--){				//外枠の幅
							for( int i = 3; i < (blackcount*3)-2; i+=3 ){	//points
								ScrGC.fillRect(y_cordinate[i]+centerw-LL, y_cordinate[i+1]+centerh-L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw-LL, y_cordinate[i+1]+centerh+L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw-L, y_cordinate[i+1]+centerh-LL,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw+L, y_cordinate[i+1]+centerh-LL,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw+LL, y_cordinate[i+1]+centerh-L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw+LL, y_cordinate[i+1]+centerh+L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw-L, y_cordinate[i+1]+centerh+LL,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw+L, y_cordinate[i+1]+centerh+LL,2,2);
							}
						}

						for (int L = LL-paraFrameoutframeWeith[k]; L <= LL; L++){			//外枠の幅
							for( int i = 3; i < (blackcount*3)-2; i+=3 ){	//points
								ScrGC.fillRect(y_cordinate[i]+centerw, y_cordinate[i+1]+centerh-L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw-L, y_cordinate[i+1]+centerh,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw, y_cordinate[i+1]+centerh+L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw+L, y_cordinate[i+1]+centerh,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw-L, y_cordinate[i+1]+centerh-L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw+L, y_cordinate[i+1]+centerh+L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw+L, y_cordinate[i+1]+centerh-L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw-L, y_cordinate[i+1]+centerh+L,2,2);
							}
						}
					}

					//左上
					if(paraFrameleftupWeith[k] > 0 ){			//左上&右下の幅
						// At the bevel radius, LL minus the outer width, the top and left sides of
						// the square take the top-left colour and the bottom and right sides the
						// bottom-right colour, giving a two-tone edge.
						for ( int L = LL-paraFrameoutframeWeith[k]; L >= 0; L--){
							for( int i = 3; i < (blackcount*3)-2; i+=3 ){	//points
								ScrGC.setColor(paraFrameleftupColor[k]);
								ScrGC.fillRect(y_cordinate[i]+centerw-(LL-paraFrameoutframeWeith[k]), y_cordinate[i+1]+centerh-L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw-(LL-paraFrameoutframeWeith[k]), y_cordinate[i+1]+centerh+L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw-L, y_cordinate[i+1]+centerh-(LL-paraFrameoutframeWeith[k]),2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw+L, y_cordinate[i+1]+centerh-(LL-paraFrameoutframeWeith[k]),2,2);
								ScrGC.setColor(paraFramerightdownColor[k]);//右下の色
								ScrGC.fillRect(y_cordinate[i]+centerw+(LL-paraFrameoutframeWeith[k]), y_cordinate[i+1]+centerh-L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw+(LL-paraFrameoutframeWeith[k]), y_cordinate[i+1]+centerh+L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw-L, y_cordinate[i+1]+centerh+(LL-paraFrameoutframeWeith[k]),2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw+L, y_cordinate[i+1]+centerh+(LL-paraFrameoutframeWeith[k]),2,2);
							}
						}

						//左上
						for ( int L = LL-paraFrameoutframeWeith[k]; L >= 0; L--){
							for( int i = 3; i < (blackcount*3)-2; i+=3 ){	//points
								ScrGC.setColor(paraFrameleftupColor[k]);
								ScrGC.fillRect(y_cordinate[i]+centerw-L, y_cordinate[i+1]+centerh-L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw, y_cordinate[i+1]+centerh-L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw-L, y_cordinate[i+1]+centerh,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw-L, y_cordinate[i+1]+centerh+L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw+L, y_cordinate[i+1]+centerh-L,2,2);
								ScrGC.setColor(paraFramerightdownColor[k]);//右下の色
								ScrGC.fillRect(y_cordinate[i]+centerw-L+1, y_cordinate[i+1]+centerh+L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw+L, y_cordinate[i+1]+centerh-L+1,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw+L, y_cordinate[i+1]+centerh+L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw, y_cordinate[i+1]+centerh+L,2,2);
								ScrGC.fillRect(y_cordinate[i]+centerw+L, y_cordinate[i+1]+centerh,2,2);
							}
						}
					}
				}
			}


			// The text colour goes last so the letters sit above the shadow and frames; each point
			// is a 2x2 square rather than a single pixel.
			ScrGC.setColor(ParaComeFontColor);					//文字色
			for( int i = 3; i < (blackcount*3)-2; i+=3 ){	//points
				ScrGC.fillRect(y_cordinate[i]+centerw, y_cordinate[i+1]+centerh,2,2);
			}


			/* スクリーンバックの描画位置をもとに戻す
														*/
			ScrGC.translate(-ParaComePositionX,-ParaComePositionY);
			ScrGC.translate(-(this.getSize().width-maxWidth)/2,-(this.getSize().height-maxHeight)/2);
		}catch (Exception e){}
	}

	//**************************************************************************
	// paint(Graphics gr)
	//**************************************************************************
  	public void paint(Graphics gr)
  	{
		// Only copies the buffer that init prepared, so a repaint never redraws the text or
		// recomputes the rotation.
		if (ScrImage != null) {
    	    		if (ScrGC != null) {
    	        		gr.drawImage(ScrImage,0,0,this);
    			}
		}
  	}
	/**
	 * Returns a white image holding the message in black. The text is drawn, optionally scaled
	 * about the image centre, and handed to Triming only when a trim, bold, type or pen option
	 * differs from its neutral value.
	 */
	private Image trimingRotImage(String strInuputMoji,
					Font FontKind,
					int width,int height,
					int startX,int baseY,
					int CharacterWidthPoint,
					int MAXw1,int MAXh1,
					int MINw,int MINh,
					int Obw, int Obh,
					String strFontKind,int KINDw,int KINDh,
					String Pen[])
	{
                Image main_ScrImage = this.createImage(width,height);
		Graphics main_ScrGC = main_ScrImage.getGraphics();
				main_ScrGC.setColor(Color.white);
                // The white fill matters because init keeps only pure opaque black pixels, so
                // anything left unfilled must not read as black.
                main_ScrGC.fillRect(0, 0, width, height);
		main_ScrGC.setFont(FontKind);
		main_ScrGC.setColor(Color.black);

	        /*文字を描画*/
		if(CharacterWidthPoint == 0){
			main_ScrGC.drawString(strInuputMoji, startX, baseY);
		}else{
			char cT[] = new char[strInuputMoji.length()];
			strInuputMoji.getChars(0,strInuputMoji.length(),cT,0);
			int eatch_a = 0;
			for(int i=0; i < strInuputMoji.length(); i++){
				main_ScrGC.drawChars(cT,i,1, startX+eatch_a, baseY);
				eatch_a += getFontMetrics(FontKind).charWidth(cT[i])+CharacterWidthPoint;
			}
		}

		/* リサイズ
													*/
		if(MAXw1 != 0 || MAXh1 != 0){
			Image im = this.createImage(width+MAXw1,height+MAXh1);
			Graphics g;
			g = im.getGraphics();
			g.drawImage (main_ScrImage,0,0,width+MAXw1, height+MAXh1,0,0, width, height, Color.white, this);
			main_ScrGC.setColor(new Color(0xFFFFFF));
			// The original is cleared first, so no unscaled text shows around a shrunken copy.
			main_ScrGC.fillRect(0, 0, width, height);
			main_ScrGC.drawImage(im,-MAXw1/2,-MAXh1/2, this);
		}


		Image cImage=null;

                // Neutral values are no trim, bold and type sizes of at most 1 (an input of 0
                // after init's plus one), and one pen row of one character, such as the default *.
                // In that case the drawn image is returned unchanged.
                if(MINw <= 0 && MINh <= 0 && Obw <= 1 && Obh <= 1 && KINDw <= 1 && KINDh <= 1
			&& Pen.length == 1 && Pen[0].length() == 1) cImage = main_ScrImage;
                else cImage=new Triming(this).trimingImage(main_ScrImage,MINw,MINh,Obw,Obh,strFontKind,KINDw,KINDh,Pen);
		return cImage;
       	}


	//**************************************************************************
	// 以下は回転のためのルーチンです。
	//
	// zrotX, zrotY, zrotZはそれぞれX,Y,Zの回転後の座標値を計算する関数。
	// MatrixInitは、回転情報を初期化する。
	//**************************************************************************

	private void MatrixInit(double q){
		// Converts q degrees to radians using the class pi constant.
		double xtheta = q * (pi / 180.0);
		double cos = Math.cos(xtheta);
		double sin = Math.sin(xtheta);
		float tx, ty, tz, to;
		float ux, uy, uz, uo;

		// Sets ones on the diagonal, then rotates the x and y rows by the angle. While xy, xz, xo,
		// yx, yz and yo are still zero, as before the first call, the x row becomes (cos, -sin, 0,
		// 0) and the y row (sin, cos, 0, 0). A later call would build on whatever those fields
		// then hold.
		xx = (float) 1.0;   yy = (float) 1.0;   zz = (float) 1.0;
		tx = (float) (xx * cos - yx * sin); ty = (float) (xy * cos - yy * sin);
		tz = (float) (xz * cos - yz * sin); to = (float) (xo * cos - yo * sin);
		ux = (float) (xx * sin + yx * cos); uy = (float) (xy * sin + yy * cos);
		uz = (float) (xz * sin + yz * cos); uo = (float) (xo * sin + yo * cos);
		// Both new rows are worked out in temporaries before assignment, because each new row uses
		// the old values of both rows.
		xx = tx; xy = ty; xz = tz; xo = to;
		yx = ux; yy = uy; yz = uz; yo = uo;

	}

	/**
	 * Applies the x row. With q = 90, the point (10, 0) gives 10 times a tiny cosine, which the
	 * int cast turns into 0, while zrotY gives 10. The point lands at (0, 10), a quarter turn
	 * clockwise on a screen whose y grows downward.
	 */
	private int zrotX( float x,float y, float z) {
		return (int)( x * xx + y * xy + z * xz + xo);
	}

	/**
	 * Applies the y row. The cast truncates toward zero, so -2.7 becomes -2 and 2.7 becomes 2,
	 * pulling rounded points slightly toward the centre.
	 */
	private int zrotY( float x, float y, float z) {
		return (int)( x * yx + y * yy + z * yz + yo);
	}

	/**
	 * Applies the z row. MatrixInit sets only zz to 1 and leaves zx, zy and zo at zero, so this
	 * returns z truncated to an int.
	 */
	private int zrotZ( float x, float y, float z) {
		return (int)( x * zx + y * zy + z * zz + zo);
	}

}
