/*
 * Draws a clickable line of text inside an applet, animates it while the pointer is over it, and
 * opens a URL when the mouse is released inside it. init reads the settings from applet parameters
 * and logs a message to standard output for most missing or malformed values. It also precomputes
 * a centered text origin and an off-screen buffer. start launches a thread that calls repaint
 * every TIME milliseconds, and paint rebuilds the whole buffer on each call: a wave, vibrate,
 * rightleft or updown animation while mouse_pointer is ENTER, and a still frame while it is EXIT.
 * The mouse handlers change mouse_pointer, the text color and the counters M and C that paint
 * reads, so each frame depends on the events that came before it.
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
 * Acts as its own Runnable for the repaint thread and its own MouseListener, so all animation
 * state lives in plain fields read by the repaint thread's paint calls and written by the AWT
 * event thread.
 */
public class linkmovetitle0601 extends Applet implements Runnable, MouseListener{

    //-- for Thread ---
    private Thread   thread = null;
    /**
     * Pause in milliseconds between repaints. It comes from the thread parameter and is 100 when
     * that parameter is missing or not an integer.
     */
    private int TIME;

//-- Change Point 1(1) -----
    private URL url;	
	/**
	 * Absolute link target built in init. It stays null when the url token cannot be parsed into a
	 * URL.
	 */
	private URL Target_URL;

    private Color BG_Color;	//Applet背景色
    private Color FG_Color;	//文字色
	/**
	 * Text color used while a button is held over the applet. It is red when its hex token does
	 * not parse.
	 */
	private Color Click_Color;
	/**
	 * Color paint uses for the foreground pass. The press and release handlers swap it between
	 * Click_Color and FG_Color.
	 */
	private Color NowFG_Color;
	/**
	 * Color of the shadow copy drawn under the text. It stays gray when the shadow part is missing
	 * or has the wrong count, and becomes white when its hex token fails to parse.
	 */
	private Color ShadowColor = Color.gray;

	/**
	 * ENTER while the pointer is inside and EXIT otherwise. For any other value, paint adds
	 * nothing to the buffer and only copies it to the screen.
	 */
	private int mouse_pointer;

	/**
	 * Baseline origin that centers ButtonName in the applet before the pos and pen offsets are
	 * applied.
	 */
	private int sc_xPoint;
	private int sc_yPoint;
	private int a,d,l,h;











	/**
	 * Text to draw, taken from the first token of the title parameter. It stays empty when that
	 * parameter is missing or malformed, so every drawing loop runs zero times.
	 */
	private String ButtonName = "";
//-----------------------

    private Font   Select_Font;
//---- for Buffer -------
    private Image ScrImage;
    /**
     * Graphics of ScrImage. Each frame is composed here first, then copied to the screen with one
     * drawImage call.
     */
    private Graphics ScrGC;
//-----------------------

//--- Change Point 2(1) --
	char[] Characters;
	/**
	 * Extra pixels between characters, clamped to 0 when negative. At 0, most modes draw whole
	 * strings; any positive value makes paint place each character itself, using charWidth plus
	 * this gap.
	 */
	private int Between = 0;
	/**
	 * Text offset from the centered origin, set by the pos part of the bg parameter.
	 */
	private int P_X;
	private int P_Y;
	/**
	 * Shadow offset in pixels, measured from the foreground text.
	 */
	private int Shadow_X = 0;
	private int Shadow_Y = 0;
    /**
     * Tokenizer reused by init for each comma-separated parameter in turn.
     */
    StringTokenizer st;
    private String status_msg = "";//ステータスバーメッセージ
//-----------------------
	private String[]Pen;
	/**
	 * Length of the longest freepen row. Half of it is subtracted from P_X so the pen pattern is
	 * centered horizontally on the pos offset.
	 */
	private int max_pen_W = 0;

	private Cursor Hand_Cursor = new Cursor(Cursor.HAND_CURSOR);		//ハンドカーソル Cursorをmouse_pointer=ENTERの時
    private Cursor Default_Cursor = new Cursor(Cursor.DEFAULT_CURSOR);	//カーソルをデフォルトに戻します Cursorをmouse_pointer=EXITの時
    private Cursor Wait_Cursor = new Cursor(Cursor.WAIT_CURSOR);	//カーソルをWAITのイメージにします リンク先へ移動する時


	String LinkType = "";

	
	/**
	 * Animation offset in pixels. rightleft adds it to x and updown adds it to y. It is reset to 0
	 * on every enter and exit.
	 */
	int M = 0;					//文字の動く量
	/**
	 * Direction of M, +1 or -1. It flips when M reaches plus or minus the absolute value of max.
	 */
	int paraM = 1;

	int my = 0;
	int paramy = 1;

	/**
	 * Index of the character that the wave animation lowers by max pixels in the current frame.
	 */
	int C = 0;

	/**
	 * Step size of M per frame. Only its absolute value is used.
	 */
	int move;
	int moveY;
	/**
	 * Serves as the bounce limit of M, the drop depth for wave, and the jitter range for vibrate.
	 */
	int max;
	int maxY;
	/**
	 * Animation name from the first movetype token, compared case-insensitively in paint.
	 */
	String MoveType;

	private String Sound;
	/**
	 * Either off, beep, or a clip file name relative to the code base. Sound_push works the same
	 * way.
	 */
	private String Sound_enter = "off";
	private String Sound_push = "off";

	/**
	 * Loaded only when the matching sound setting is neither off nor beep.
	 */
	AudioClip audio_enter;
	AudioClip audio_push;

    /**
     * ENTER and EXIT reuse the values of PRESS and RELEASE. mouse_pointer and button are kept in
     * separate fields.
     */
    static final int ENTER = 1;		// マウスカーソルがApplet内に入ったときを表すだけの数字.
    static final int EXIT = 3;		// マウスカーソルがApplet外に出たときを表すだけの数字.
    static final int PRESS = 1;		// マウスがクリックされたとき
    static final int RELEASE = 3;	// マウスが放されたとき




//-------------------------------
//### initメソッド ### ---------- init ------------ [2] pattern

	public void init(){		//Appletが始まった時に自動的に呼ばれます
//-- Change Point 1(2) --
        String param_name = "linkmovetitle0601 : ";

//---- total paramerter -----------------------------------		

		String param = getParameter("title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original])");		
		// Like the line above, each parameter is looked up under a name that is itself the format
		// description, so the page must use these exact strings as param names.
		String Shadow_param = getParameter("bg,shadowcolor(color/x/y),pos(x/y)");		
		String Font_param = getParameter("font,between,color(fg/click)");

		String MoveType_param = getParameter("movetype[updown,rightleft,vibrate,wave],moveparam(speed/max)");
		// Plain integer, the repaint interval in milliseconds.
		String Thread_param = getParameter("thread");

		if(param != null){
	        st = new StringTokenizer(param,",");				
			// All five tokens must be present; otherwise title, link and sounds keep their
			// defaults and only the error is logged. StringTokenizer treats consecutive commas as
			// one delimiter, so an empty field lowers the count and fails this check.
			if(st.countTokens() == 5){
				ButtonName = st.nextToken();
		        status_msg = st.nextToken();
		        String TARGETurlName = st.nextToken();
		        ShowTarget = st.nextToken();
				Sound = st.nextToken();
				if(ButtonName == null){
					ButtonName = "";
			        System.out.println(param_name + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original]) 第１パラメータがありません。");
				}
//-------------------------------------			
	String DocumentPURL = this.getDocumentBase().toString();	

		String protocolName;

		if (TARGETurlName != null) {

			if ( TARGETurlName.length() >= 7 ) {
				protocolName = TARGETurlName.substring(0, 7);	//プロトコルがhttpかどうか
			}
			else
				protocolName = "";

			if(!(protocolName.equals("http://")) && !(TARGETurlName.startsWith("https://"))){		//httpがないのなら相対パスからのURLとする

				int documentBaseLength = DocumentPURL.length();

				// Scans backwards for the last slash and keeps everything up to and including it.
				// If no slash is found, the base is used whole.
				subLoop:
				for(int i=documentBaseLength; i>0; i--){

				 	if(DocumentPURL.substring(i-1 , i).equals("/")){

				 		DocumentPURL = DocumentPURL.substring(0, i);
						break subLoop;								

					}		//if 	
				}		//for 

				DocumentPURL = DocumentPURL + TARGETurlName;	
				
				try {
					Target_URL = new URL(DocumentPURL);		//DocumentのURLとHTML記述のURLを足した文字。

				} 
				catch (MalformedURLException e) {
					System.out.println(param_name + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original]) 第３パラメータ URL error!!");

				}
			} else {
				try {
					Target_URL = new URL(TARGETurlName);
				} 
				catch (MalformedURLException e) {
					System.out.println(param_name + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original]) 第３パラメータ URL error!!");
				}
			}
		} else {
			System.out.println(param_name + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original]) 第３パラメータがありません。");

		}
		if(ShowTarget == null){											//第４パラメータが指定されていないとき
			ShowTarget = "self";
			System.out.println(param_name + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original]) 第４パラメータがありません。");
		}			
//-------------------------------------			


			if(Sound != null){							//第５パラメータ
	    		// The sound token splits on a slash into the enter setting and the push setting.
	    		// With any other count, both stay off.
	    		st = new StringTokenizer(Sound,"/");				
				if(st.countTokens() == 2){
					Sound_enter = st.nextToken();
					Sound_push = st.nextToken();
				
					try{
						// off and beep are keywords compared without case. Any other value is
						// loaded as an audio file relative to the code base.
						if(!(Sound_enter.equalsIgnoreCase("off")) && !(Sound_enter.equalsIgnoreCase("beep"))){
							audio_enter = getAudioClip(getCodeBase(), Sound_enter);
						}
						if(!(Sound_push.equalsIgnoreCase("off")) && !(Sound_push.equalsIgnoreCase("beep"))){
							audio_push = getAudioClip(getCodeBase(), Sound_push);
						}					
					}
					catch(NullPointerException e){
			        	System.out.println(param_name + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original] 第５パラメータが不正です。");
					}		
				}
				else{
		        	System.out.println(param_name + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original] 第５パラメータ項数が不正です。");
				}
			}		
		}
		else{
	        System.out.println(param_name + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original]) パラメータ数が不正です。");
		}	
    }
	else{   
    	System.out.println(param_name + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original]) パラメータがありません。");
    }

//-------------------------------------

//---- bg,shadow parameter -----------------------------------		
	if(Shadow_param != null){
        // Expects exactly three comma-separated parts: background color, shadow color/x/y, and pos
        // x/y.
        st = new StringTokenizer(Shadow_param,",");				
		if(st.countTokens() == 3){
			String BGcolor = st.nextToken();
        	String ShadowColor_x_y = st.nextToken();
	       	String CharacterPOS_x_y= st.nextToken();

			try{
		        // Colors are hex RGB with no prefix; for example, ff0000 is red. A parse failure
		        // falls back to white.
		        BG_Color = new Color(Integer.parseInt(BGcolor, 16));
			}			
        	catch(NumberFormatException e){
	        	BG_Color = new Color(0xffffff);
		        System.out.println(param_name + "bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
			}		

			// The shadow part is color/x/y. With any other count, ShadowColor stays gray and both
			// offsets stay 0.
			StringTokenizer ShPem = new StringTokenizer(ShadowColor_x_y,"/");				
			if(ShPem.countTokens() == 3){
				String ShColor = ShPem.nextToken();
				String Sh_x = ShPem.nextToken();
				String Sh_y = ShPem.nextToken();
				try{
					ShadowColor = new Color(Integer.parseInt(ShColor, 16));
				}			
				catch(NumberFormatException e){
					ShadowColor = new Color(0xffffff);
					System.out.println(param_name + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
				}		
				try{
					Shadow_X = Integer.parseInt(Sh_x);
				}			
				catch(NumberFormatException e){
					Shadow_X = 0;
					System.out.println(param_name + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
				}		
				try{
					Shadow_Y = Integer.parseInt(Sh_y);
				}			
				catch(NumberFormatException e){
					Shadow_Y = 0;
					System.out.println(param_name + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
				}		
			}
			else{
		        System.out.println(param_name + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");
			}				



			// The position part is x/y. With any other count, P_X and P_Y stay 0, so the text sits
			// at the centered origin.
			StringTokenizer PoEr = new StringTokenizer(CharacterPOS_x_y,"/");		
			if(PoEr.countTokens() == 2){
				String x = PoEr.nextToken();
				String y = PoEr.nextToken();
	        	try{
		         	P_X = Integer.parseInt(x);
				}			
        		catch(NumberFormatException e){
	            	P_X = 0;
			        System.out.println(param_name + "bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
				}		
	        	try{
					P_Y = Integer.parseInt(y);
				}			
        		catch(NumberFormatException e){
					P_Y = 0;
			        System.out.println(param_name + "bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
				}		
			}
			else{
		        System.out.println(param_name + "bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");
			}				
		}
		else{
	        System.out.println(param_name + "bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
		}	
    }
	else{   
    	System.out.println(param_name + "bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");
	}
//------------------------------------------------------------------
		int A = 0;
		int D = 0;
       	int x = 0;
       	int y = 0;

//テキストの幅を取得する


if(Font_param != null){

        st = new StringTokenizer(Font_param,",");				
		if(st.countTokens() == 3){
			String Font_Font = st.nextToken();
        	String font_betw = st.nextToken();
           	String fontColor = st.nextToken();

			// The font part is name/style/size.
			StringTokenizer a = new StringTokenizer(Font_Font,"/");				
			if(a.countTokens() == 3){
				String name = a.nextToken();
				String type = a.nextToken();
				String size = a.nextToken();
			
				int font_type = 0;
				int font_size = 0;
				// An unknown style leaves font_type at 0, which is Font.PLAIN. BOLDITALIC uses 3,
				// the bitwise OR of Font.BOLD and Font.ITALIC.
				if(type.equalsIgnoreCase("PLAIN"))				font_type = Font.PLAIN;
				else if(type.equalsIgnoreCase("BOLD"))		font_type = Font.BOLD;
				else if(type.equalsIgnoreCase("ITALIC"))		font_type = Font.ITALIC;
				else if(type.equalsIgnoreCase("BOLDITALIC"))	font_type = 3;	
				else	System.out.println(param_name + "font,between,color(fg/click) 第１パラメータ第２項が不正です。");
				

				try{
					font_size = Integer.parseInt(size);
				}			
				catch(NumberFormatException e){
					font_size = 15;						
					System.out.println(param_name + "font,between,color(fg/click) 第１パラメータ第３項が不正です。");
				}		
				// The size falls back to 15 when its token is not an integer.
				Select_Font  = new Font(name , font_type , font_size );

				
				getFontMetrics(Select_Font).getLeading();
				A = getFontMetrics(Select_Font).getAscent();
				y = getFontMetrics(Select_Font).getHeight();
			}
			else{
		        System.out.println(param_name + "font,between,color(fg/click) 第１パラメータ数が不正です。");
			}

			

			try{
	        	// A negative or non-numeric gap is replaced by 0, which switches paint to
	        	// whole-string drawing in most modes.
	        	Between = Integer.parseInt(font_betw);			//文字同士の間隔
				if(Between < 0 ){
					Between = 0;
					System.out.println(param_name + "font,between,color(fg/click) 第２パラメータが不正です。");
					
				}
			}			
        	catch(NumberFormatException e){
				Between = 0;
				System.out.println(param_name + "font,between,color(fg/click) 第２パラメータが不正です。");
				
			}		

			StringTokenizer color = new StringTokenizer(fontColor,"/");				
			if(color.countTokens() == 2){
				String FG = color.nextToken();
				String click = color.nextToken();
				// The foreground and click colors are parsed independently, so one bad token does
				// not reset the other.
				try{
			        FG_Color = new Color(Integer.parseInt(FG, 16));			
				}	
				catch(NumberFormatException e){
	        		FG_Color = new Color(0xffffff);
					System.out.println(param_name + "font,between,color(fg/click) 第３パラメータ第１項が不正です。");
				}	
				NowFG_Color = FG_Color;		//最初の描画色は文字色。
				try{
        			Click_Color = new Color(Integer.parseInt(click, 16));			
				}
				catch(NumberFormatException e){
		        	Click_Color = new Color(0xff0000);//赤
					System.out.println(param_name + "font,between,color(fg/click) 第３パラメータが第２項不正です。");
				}	
			}
		}
		else{
	        System.out.println(param_name + "font,between,color(fg/click) パラメータ数が不正です。");
		}			
	}
	else{
        System.out.println(param_name + "font,between,color(fg/click) パラメータがありません。");
	}
	// When the font part is missing or malformed, the applet's current font is used so that the
	// metrics and drawing below still have a font.
	if(Select_Font == null){
		Select_Font = getFont();
		A = getFontMetrics(Select_Font).getAscent();
		y = getFontMetrics(Select_Font).getHeight();
	}

	// With spacing, the text width is the sum of each character's width plus Between, minus the
	// one trailing gap. For example, widths 10, 12 and 10 with Between 2 give 38 - 2 = 36, so on a
	// 200-pixel-wide applet sc_xPoint is (200 - 36) / 2 = 82.
	if(Between > 0){
		int num_leading = 0;
		// Characters is filled here because paint indexes it one character at a time when drawing
		// with spacing.
		Characters = new char[ButtonName.length()];
		ButtonName.getChars(0, ButtonName.length(), Characters ,0);



		for(int counte=0; counte<ButtonName.length(); counte++){
			num_leading = num_leading + getFontMetrics(Select_Font).charWidth(Characters[counte]);
			num_leading = num_leading + Between;
		}
       	sc_xPoint = ((getSize().width-(num_leading-Between))/2);
       	// The baseline is the ascent plus half the spare height. For example, height 60, font
       	// height 20 and ascent 16 give 16 + 20 = 36.
       	sc_yPoint = A + ((getSize().height-y)/2);
	}
	else{
		int str_Width;
		// Without spacing, stringWidth gives the whole width in one call.
		str_Width = getFontMetrics(Select_Font).stringWidth(ButtonName);//文字列全体の幅
       	sc_xPoint = ((getSize().width-str_Width)/2);
       	sc_yPoint = A + ((getSize().height-y)/2);
	}

//-----------------------------------------------
//フリーペ
	int num_pen = 0;
	// Counts freepen1, freepen2 and so on up to the first missing number. A gap ends the count, so
	// freepen3 is ignored when freepen2 is absent.
	while(true){
		num_pen++;
		if(getParameter("freepen"+num_pen) == null){
			num_pen = num_pen - 1;
			break;
		}
	}

	// Each pen row is a string. paint draws the text once for every asterisk, offset by its column
	// i and row p, which turns the rows into a stamp pattern for thick or outlined text.
	if(num_pen > 0){
		Pen = new String[num_pen];
		for(int n=0; n<num_pen; n++){
				Pen[n] = getParameter("freepen"+(n+1));
				if(max_pen_W < Pen[n].length()){
					max_pen_W = Pen[n].length();
				}
		}
	}
	else{
		// Without pen rows, the pattern is a single asterisk, so the text is drawn exactly once
		// per pass.
		Pen = new String[1];
		Pen[0] = "*";
		max_pen_W=1;
        System.out.println(param_name + "freepen パラメータがありません。");
	}




	if(MoveType_param != null){
        st = new StringTokenizer(MoveType_param,",");				
		if(st.countTokens() == 2){
			MoveType = st.nextToken();
			String speed_max = st.nextToken();

			// wave and vibrate always draw per character, even when Between is 0, so they need
			// Characters filled here as well.
			if(MoveType.equalsIgnoreCase("wave") || MoveType.equalsIgnoreCase("vibrate")){
				Characters = new char[ButtonName.length()];
				ButtonName.getChars(0, ButtonName.length(), Characters ,0);
			}
			else if((MoveType.equalsIgnoreCase("updown")) || (MoveType.equalsIgnoreCase("rightleft"))){
			}
			else{
					System.out.println(param_name + "movetype[updown,rightleft,vibrate,wave],moveparam(speed/max) 第１パラメータが不正です。");
			}

			
			// The second part is speed/max. It falls back to 2 and 4 per bad token, and both stay
			// 0 when the count is wrong.
			StringTokenizer speedmax = new StringTokenizer(speed_max,"/");				
			if(speedmax.countTokens() == 2){
				String speed = speedmax.nextToken();
				String MaxY = speedmax.nextToken();

				try{
        			move = Integer.parseInt(speed);
				}
	        	catch(NumberFormatException e){
    		    	move = 2;	//moveの初期値
					System.out.println(param_name + "movetype[updown,rightleft,vibrate,wave],moveparam(speed/max) 第２パラメータ第１項が不正です。");
				}		

				try{
			        max = Integer.parseInt(MaxY);
				}			
		        catch(NumberFormatException e){
			        max = 4;	//maxの初期値
					System.out.println(param_name + "movetype[updown,rightleft,vibrate,wave],moveparam(speed/max) 第２パラメータ第２項が不正です。");
				}		
			}
			else{
		        System.out.println(param_name + "movetype[updown,rightleft,vibrate,wave],moveparam(speed/max) 第２パラメータ数が不正です。");
			}
		}
       	else{
			System.out.println(param_name + "movetype[updown,rightleft,vibrate,wave],moveparam(speed/max) パラメータ数が不正です。");
		}
	}
	else{
        System.out.println(param_name + "movetype[updown,rightleft,vibrate,wave],moveparam(speed/max) パラメータがありません。");
	}

	// The repaint interval. It is 100 ms when missing or not an integer.
	if(Thread_param != null){
//スレッドのパラメータ
		try{
	        TIME = Integer.parseInt(Thread_param);
		}			
	    catch(NumberFormatException e){
    		TIME = 100;
	        System.out.println(param_name + "thread パラメータが不正です。");
		}		
	}
    else{
        TIME = 100;
        System.out.println(param_name + "thread パラメータがありません。");
    }







       	
//---- for Buffer ------------------------
      	ScrImage = createImage(getSize().width, getSize().height);
       	// The buffer is created once, at the size the applet has during init. paint draws only
       	// inside that area.
       	ScrGC = ScrImage.getGraphics();


//----------------------------------------
    }
//-------------------------------------------------------------------


//### runメソッド ### ----------- run ------------- [3]
    public void run() {
        Thread thisThread = Thread.currentThread();		//thisThread変数に代入
        // The loop runs only while the thread field still refers to this thread, so stop ends it
        // by setting the field to null.
        while (thread == thisThread) {					//thisThreadとthreadが同じであればループ
            try {
                Thread.sleep(TIME); //指定時間だけ処理を一時停止
			} 
			catch (InterruptedException e) {
                // Restoring the interrupt flag lets the check below leave the loop instead of
                // sleeping again.
                Thread.currentThread().interrupt(); //割り込み処理をする
            }
            if (Thread.currentThread().isInterrupted()) { //割り込み処理中だったら
                break; //抜け出す
            }
            // Only requests a redraw. update and paint then run on the AWT thread.
            repaint(); //このAppletの再描画
        }
    }

//### updateメソッド ### ------- update ---------------- [4]
    public void update(Graphics g) {
        // Skips the default background clear. paint already fills the whole buffer and copies it
        // in one call, so clearing first would only add flicker.
        paint(g);
    }

//### paintメソッド ###  ------- pain ---------------- [5]
	public void paint(Graphics g) {

		// Nothing is composed until init has created the buffer and its Graphics.
		if (ScrImage == null || ScrGC == null) {
	     }
		else
		{
//-- Change Point 1(3) --
			if(mouse_pointer == ENTER){

				// wave: each character is stamped at its normal baseline except index C, which is
				// drawn max pixels lower. C advances by one per frame, so the dip travels along
				// the text and wraps at the end.
				if(MoveType.equalsIgnoreCase("wave")){
					ScrGC.setColor(BG_Color);
					ScrGC.fillRect(0, 0, getSize().width, getSize().height);
       				ScrGC.setFont(Select_Font);

					// Shifts the origin so the center of the pen pattern lands on the pos offset.
					// For example, three rows of three asterisks give a shift of P_X - 1 and P_Y -
					// 1, with stamps at offsets 0 to 2, which is -1 to +1 around pos. Every branch
					// undoes this translate at its end.
					ScrGC.translate(P_X - (max_pen_W/2) , P_Y - ((Pen.length)/2) );

					if(Between == 0){
		       			ScrGC.setColor(ShadowColor);	
	   					// The shadow pass is drawn first at the shadow offset, then translated
	   					// back, so the foreground pass drawn afterwards covers it.
	   					ScrGC.translate(Shadow_X , Shadow_Y);
						for(int p=0; p<Pen.length; p++){
							for(int i=0; i<Pen[p].length(); i++){
								if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		
									int PlusX = 0;
									for(int m=0; m<ButtonName.length(); m++){																	
										// Without spacing, PlusX is rebuilt for each stamp as the
										// sum of the widths of the characters before m. For
										// example, with widths 8, 9 and 7, the third character
										// starts at 17.
										PlusX = (m != 0)?(PlusX + getFontMetrics(Select_Font).charWidth(Characters[m-1])):PlusX;


										if(m != C){
											ScrGC.drawChars(Characters, m, 1 , sc_xPoint+(PlusX+i) , sc_yPoint+p);
										}
										else if(m == C){
											ScrGC.drawChars(Characters, m, 1 , sc_xPoint+(PlusX+i) , sc_yPoint+p+max);											
										}
									}
								}	
							}
						}
		   				ScrGC.translate(-Shadow_X , -Shadow_Y);

						ScrGC.setColor(NowFG_Color);		//フリーペン
						for(int p=0; p<Pen.length; p++){
							for(int i=0; i<Pen[p].length(); i++){
								if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		
									int PlusX = 0;
									for(int m=0; m<ButtonName.length(); m++){																	
										PlusX = (m != 0)?(PlusX + getFontMetrics(Select_Font).charWidth(Characters[m-1])):PlusX;


										if(m != C){
											ScrGC.drawChars(Characters, m, 1 , sc_xPoint+(PlusX+i) , sc_yPoint+p);
										}
										else if(m == C){
											ScrGC.drawChars(Characters, m, 1 , sc_xPoint+(PlusX+i) , sc_yPoint+p+max);											
										}
									}
								}	
							}
						}
					}
					else{		//普通.
		       			ScrGC.setColor(ShadowColor);	
	   					ScrGC.translate(Shadow_X , Shadow_Y);
						// With spacing, PlusX advances by the current character's width plus
						// Between only after all stamps for that character are drawn.
						int PlusX = 0;
						for(int m=0; m<ButtonName.length(); m++){																	
							for(int p=0; p<Pen.length; p++){
								for(int i=0; i<Pen[p].length(); i++){
									if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		

										if(m != C){
											ScrGC.drawChars(Characters, m, 1 , sc_xPoint + PlusX + i, sc_yPoint + p);
										}
										else if(m == C){
											ScrGC.drawChars(Characters, m, 1 , sc_xPoint + PlusX + i, sc_yPoint + p + max);											
										}
									}
								}	
							}
							PlusX = PlusX + getFontMetrics(Select_Font).charWidth(Characters[m]);
							PlusX = PlusX + Between;
						}
		   				ScrGC.translate(-Shadow_X , -Shadow_Y);

						ScrGC.setColor(NowFG_Color);		//フリーペン
						PlusX = 0;
						for(int m=0; m<ButtonName.length(); m++){																	
							for(int p=0; p<Pen.length; p++){
								for(int i=0; i<Pen[p].length(); i++){
									if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		

										if(m != C){
											ScrGC.drawChars(Characters, m, 1 , sc_xPoint + PlusX + i, sc_yPoint + p);
										}
										else if(m == C){
											ScrGC.drawChars(Characters, m, 1 , sc_xPoint + PlusX + i, sc_yPoint + p + max);											
										}
									}
								}	
							}
							PlusX = PlusX + getFontMetrics(Select_Font).charWidth(Characters[m]);
							PlusX = PlusX + Between;
						}

					}
//-----------------------
					ScrGC.translate(-P_X + (max_pen_W/2) , -P_Y + ((Pen.length)/2) );
					// Moves the dip to the next character and wraps to 0 after the last one.
					C++;
					if(C >= ButtonName.length()){
						C = 0;
					}
				}
				else if(MoveType.equalsIgnoreCase("vibrate")){
					// vibrate: each character gets its own random shift in x and y for this frame,
					// from 0 to max - 1 when max is positive. The same shift is used for its
					// shadow and its foreground, so the two move together.
					ScrGC.setColor(BG_Color);
					ScrGC.fillRect(0, 0, getSize().width, getSize().height);
       				ScrGC.setFont(Select_Font);

					ScrGC.translate(P_X - (max_pen_W/2) , P_Y - ((Pen.length)/2) );
					if(Between == 0){
						int PlusX = 0;
						for(int m=0; m<ButtonName.length(); m++){																	
							int vibsub_X = (int)(max * Math.random());
							int vibsub_Y = (int)(max * Math.random());
				       		// The per-character jitter translate is undone once both passes for
				       		// that character are done.
				       		ScrGC.translate(vibsub_X , vibsub_Y);
				       			ScrGC.setColor(ShadowColor);		//フリーペン
								ScrGC.translate(Shadow_X , Shadow_Y);
							for(int p=0; p<Pen.length; p++){
								for(int i=0; i<Pen[p].length(); i++){
									if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		
										ScrGC.drawChars(Characters, m, 1 , sc_xPoint+PlusX+i , sc_yPoint+p);
									}
								}	
							}
								ScrGC.translate(-Shadow_X , -Shadow_Y);

							ScrGC.setColor(NowFG_Color);		//フリーペン
							for(int p=0; p<Pen.length; p++){
								for(int i=0; i<Pen[p].length(); i++){
									if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		
										ScrGC.drawChars(Characters, m, 1 , sc_xPoint+PlusX+i , sc_yPoint+p);
									}
								}	
							}
				       		ScrGC.translate(-vibsub_X , -vibsub_Y);

							PlusX = PlusX + getFontMetrics(Select_Font).charWidth(Characters[m]);
							PlusX = PlusX + Between;
						}						
				}
					else{		//普通.
						int PlusX = 0;
						for(int m=0; m<ButtonName.length(); m++){																	
							int vibsub_X = (int)(max * Math.random());
							int vibsub_Y = (int)(max * Math.random());
				       		ScrGC.translate(vibsub_X , vibsub_Y);
				       			ScrGC.setColor(ShadowColor);		//フリーペン
								ScrGC.translate(Shadow_X , Shadow_Y);

							for(int p=0; p<Pen.length; p++){
								for(int i=0; i<Pen[p].length(); i++){
									if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		

										ScrGC.drawChars(Characters, m, 1 , sc_xPoint + PlusX +i , sc_yPoint+p);

									}
								}	
							}
				       		ScrGC.translate(-Shadow_X , -Shadow_Y);
							ScrGC.setColor(NowFG_Color);		//フリーペン
							for(int p=0; p<Pen.length; p++){
								for(int i=0; i<Pen[p].length(); i++){
									if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		

										ScrGC.drawChars(Characters, m, 1 , sc_xPoint + PlusX +i , sc_yPoint+p);

									}
								}	
							}
				       		ScrGC.translate(-vibsub_X , -vibsub_Y);

							PlusX = PlusX + getFontMetrics(Select_Font).charWidth(Characters[m]);
							PlusX = PlusX + Between;
						}

					}
//-----------------------
					ScrGC.translate(-P_X + (max_pen_W/2) , -P_Y + ((Pen.length)/2) );
				}
				else if(MoveType.equalsIgnoreCase("rightleft")){
					// rightleft: the whole text, shadow included, is shifted horizontally by M,
					// and M is then stepped once per frame.
					ScrGC.setColor(BG_Color);
					ScrGC.fillRect(0, 0, getSize().width, getSize().height);
       				ScrGC.setFont(Select_Font);

					ScrGC.translate(P_X - (max_pen_W/2) , P_Y - ((Pen.length)/2) );
		    		ScrGC.setColor(ShadowColor);		//フリーペン	影の色
    	   			ScrGC.translate(Shadow_X , Shadow_Y);
					if(Between == 0){
						for(int p=0; p<Pen.length; p++){
							for(int i=0; i<Pen[p].length(); i++){
								if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		
									// Without spacing, the whole string is drawn in one call per
									// asterisk.
									ScrGC.drawString(ButtonName, sc_xPoint + M + i , sc_yPoint+p);
								}
							}	
						}
					}
					else{
						int PlusX = 0;
						for(int m=0; m<ButtonName.length(); m++){																		
								for(int p=0; p<Pen.length; p++){
									for(int i=0; i<Pen[p].length(); i++){
										if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		

											ScrGC.drawChars(Characters, m, 1 , sc_xPoint + PlusX + M + i , sc_yPoint+p);
										}
									}	
								}
							PlusX = PlusX + getFontMetrics(Select_Font).charWidth(Characters[m]);
							PlusX = PlusX + Between;
						}

					}			

		    		ScrGC.translate(-Shadow_X , -Shadow_Y);
					ScrGC.setColor(NowFG_Color);		//フリーペン
					if(Between == 0){
						for(int p=0; p<Pen.length; p++){
							for(int i=0; i<Pen[p].length(); i++){
								if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		
									ScrGC.drawString(ButtonName, sc_xPoint + M + i, sc_yPoint+p);

								}
							}	
						}
					}
					else{
						int PlusX = 0;
						for(int m=0; m<ButtonName.length(); m++){																	
							for(int p=0; p<Pen.length; p++){
								for(int i=0; i<Pen[p].length(); i++){
									if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		
										ScrGC.drawChars(Characters, m, 1 , sc_xPoint + PlusX + M + i, sc_yPoint+p);
									}
								}	
							}
							PlusX = PlusX + getFontMetrics(Select_Font).charWidth(Characters[m]);
							PlusX = PlusX + Between;

						}


					}
//-----------------------
					ScrGC.translate(-P_X + (max_pen_W/2) , -P_Y + ((Pen.length)/2) );					M = M + (paraM * Math.abs(move));		//ヨコ
					if(M <= -(Math.abs(max))){
						paraM = 1;
					}
					else if(M >= Math.abs(max)){								
						paraM = -1;
					}
				}
				else if(MoveType.equalsIgnoreCase("updown")){
					// updown works like rightleft, but M is added to the y baseline. The same M
					// and paraM fields hold the bounce state.
					ScrGC.setColor(BG_Color);
					ScrGC.fillRect(0, 0, getSize().width, getSize().height);
       				ScrGC.setFont(Select_Font);

					ScrGC.translate(P_X - (max_pen_W/2) , P_Y - ((Pen.length)/2) );
		    		ScrGC.setColor(ShadowColor);		//フリーペン
    	   			ScrGC.translate(Shadow_X , Shadow_Y);
					if(Between == 0){
						for(int p=0; p<Pen.length; p++){
							for(int i=0; i<Pen[p].length(); i++){
								if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		
									ScrGC.drawString(ButtonName, sc_xPoint+i , sc_yPoint+ M +p);
								}
							}	
						}
					}
					else{
						int PlusX = 0;
						for(int m=0; m<ButtonName.length(); m++){																	
							for(int p=0; p<Pen.length; p++){
								for(int i=0; i<Pen[p].length(); i++){
									if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		
										ScrGC.drawChars(Characters, m, 1 , sc_xPoint + PlusX + i, sc_yPoint+ M +p);
									}
								}	
							}
							PlusX = PlusX + getFontMetrics(Select_Font).charWidth(Characters[m]);
							PlusX = PlusX + Between;
						}
					}
		    		ScrGC.translate(-Shadow_X , -Shadow_Y);
					ScrGC.setColor(NowFG_Color);		//フリーペン
					if(Between == 0){
						for(int p=0; p<Pen.length; p++){
							for(int i=0; i<Pen[p].length(); i++){
								if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		
									ScrGC.drawString(ButtonName, sc_xPoint+i , sc_yPoint+ M +p);
								}
							}	
						}
					}
					else{
						int PlusX = 0;
						for(int m=0; m<ButtonName.length(); m++){																	
							for(int p=0; p<Pen.length; p++){
								for(int i=0; i<Pen[p].length(); i++){
									if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		
										ScrGC.drawChars(Characters, m, 1 , sc_xPoint + PlusX + i, sc_yPoint+ M +p);
									}
								}	
							}
							PlusX = PlusX + getFontMetrics(Select_Font).charWidth(Characters[m]);
							PlusX = PlusX + Between;
						}
					}
//-----------------------
					ScrGC.translate(-P_X + (max_pen_W/2) , -P_Y + ((Pen.length)/2) );					
					M = M + (paraM * Math.abs(move));		//タテ
					if(M <= -(Math.abs(max))){
						paraM = 1;
					}
					else if(M >= Math.abs(max)){								
						paraM = -1;
					}
				}
					// The status text is posted again on every animation frame while the pointer
					// is inside.
					showStatus(status_msg);
			} else if(mouse_pointer == 3){         //P_X,P_Yの位置に、フリーペンで普通に描かせる。
				ScrGC.setColor(BG_Color);
				ScrGC.fillRect(0, 0, getSize().width, getSize().height);
       			ScrGC.setFont(Select_Font);

				ScrGC.translate(P_X - (max_pen_W/2) , P_Y - ((Pen.length)/2) );
		    	ScrGC.setColor(ShadowColor);		//フリーペン	影の色
    		    ScrGC.translate(Shadow_X , Shadow_Y);
				if(Between == 0){
					int PlusX = 0;
					for(int m=0; m<ButtonName.length(); m++){																	
						for(int p=0; p<Pen.length; p++){
							for(int i=0; i<Pen[p].length(); i++){
								if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		
									// Draws the full string once per asterisk, for each of the
									// ButtonName.length() iterations of m, all at the same
									// position.
									ScrGC.drawString(ButtonName, sc_xPoint + i , sc_yPoint+p);
								}
							}	
						}
					}
				}
				else{
					int PlusX = 0;
					for(int m=0; m<ButtonName.length(); m++){																		
						for(int p=0; p<Pen.length; p++){
							for(int i=0; i<Pen[p].length(); i++){
								if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		
									// Per-character placement here matches the spaced animations,
									// so the text does not jump when the pointer enters or leaves.
									ScrGC.drawChars(Characters, m, 1 , sc_xPoint + PlusX + i, sc_yPoint +p );


								}
							}	
						}
						PlusX = PlusX + getFontMetrics(Select_Font).charWidth(Characters[m]);
						PlusX = PlusX + Between;

					}
				}		
				ScrGC.translate(-Shadow_X , -Shadow_Y);
				ScrGC.setColor(NowFG_Color);		//フリーペン
				if(Between == 0){
					int PlusX = 0;
					for(int m=0; m<ButtonName.length(); m++){																	
						for(int p=0; p<Pen.length; p++){
							for(int i=0; i<Pen[p].length(); i++){
								if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		
									ScrGC.drawString(ButtonName, sc_xPoint+i , sc_yPoint+p);
								}
							}	
						}
					}
				}
				else{
					int PlusX = 0;
					for(int m=0; m<ButtonName.length(); m++){																	
						for(int p=0; p<Pen.length; p++){
							for(int i=0; i<Pen[p].length(); i++){
								if(Pen[p].substring(i , i+1).equalsIgnoreCase("*")){		
									ScrGC.drawChars(Characters, m, 1 , sc_xPoint + PlusX + i, sc_yPoint +p );
								}
							}	
						}
						PlusX = PlusX + getFontMetrics(Select_Font).charWidth(Characters[m]);
						PlusX = PlusX + Between;

					}
				}
//-----------------------
				ScrGC.translate(-P_X + (max_pen_W/2) , -P_Y + ((Pen.length)/2) );					
				
			}

//-- Change Point 1(4) --
           
//----------------------			
            g.drawImage(ScrImage, 0, 0, this);
//-----------------------
		}
    }	

	/**
	 * Last button state, PRESS or RELEASE, written by the press and release handlers.
	 */
	int button = RELEASE;
	/**
	 * Frame target from the fourth title token. self, blank, parent and top, in any case, map to
	 * _self, _blank, _parent and _top; any other value is passed on as a frame name.
	 */
	String ShowTarget;

    // MouseListenerインターフェイス
    public void mouseClicked(MouseEvent e){}//マウスボタンをクリック(押して離す)したとき。
    /**
     * Pressing does not navigate; it only changes the drawing color that paint uses on its next
     * frames.
     */
    public void mousePressed(MouseEvent e){//マウスボタンが押されたとき

//-- Change Point 1(5) --
		button = PRESS;
		// Switches to the click color only while the pointer is not marked as outside.
		if (mouse_pointer != EXIT) {
			NowFG_Color = Click_Color;
		}


//----------------------			

    }             
    public void mouseReleased(MouseEvent e){//マウスボタンが離されたとき

//-- Change Point 1(6) --
		button = RELEASE;
		// The normal color is restored on every release, whether or not the link is followed.
		NowFG_Color = FG_Color;

		// Navigation happens only when the release point lies strictly inside the applet, so
		// pressing and dragging out cancels the link. A point on the 0 edge counts as outside.
		if (	(0 < e.getX()) && (e.getX() < getSize().width) &&
				(0 < e.getY()) && (e.getY() < getSize().height)){
					
			// The wait cursor stays until mouseEntered or mouseExited sets another cursor.
			setCursor(Wait_Cursor);
			
		//サウンド
			if(!(Sound_push.equalsIgnoreCase("off")) && !(Sound_push.equalsIgnoreCase("beep"))){
				// Plays the clip loaded in init for a file-name setting.
				audio_push.play();
			}
			else if(Sound_push.equalsIgnoreCase("beep")){	
					Toolkit.getDefaultToolkit().beep();
			}
//----------------------------------------------------------------------
			if(ShowTarget.equalsIgnoreCase("self")){
				getAppletContext().showDocument(Target_URL, "_self");			
			}
			else if(ShowTarget.equalsIgnoreCase("blank")){
				getAppletContext().showDocument(Target_URL, "_blank");			
			}
			else if(ShowTarget.equalsIgnoreCase("parent")){
				getAppletContext().showDocument(Target_URL, "_parent");			
			}
			else if(ShowTarget.equalsIgnoreCase("top")){
				getAppletContext().showDocument(Target_URL, "_top");			
			}
			else{
				// Any other target is passed through unchanged as a named frame or window.
				getAppletContext().showDocument(Target_URL, ShowTarget);			
			}		
		}




//----------------------			

    }
    /**
     * Runs every time the pointer crosses into the applet.
     */
    public void mouseEntered(MouseEvent e){//マウスカーソルがApplet内に入ったとき
//-- Change Point 1(7) --
		showStatus(status_msg);
	//サウンド
		if(!(Sound_enter.equalsIgnoreCase("off")) && !(Sound_enter.equalsIgnoreCase("beep"))){
			// Plays the enter clip loaded in init when the setting is a file name, or a system
			// beep for beep.
			audio_enter.play();
		}
		else if(Sound_enter.equalsIgnoreCase("beep")){	
				Toolkit.getDefaultToolkit().beep();
		}
		// Resetting M and C makes each hover start the animation from rest, with the wave dip on
		// the first character.
		M = 0;
		C = 0;
		setCursor(Hand_Cursor);
		// Set last, so the animation begins with counters already reset.
		mouse_pointer = ENTER;
		
//----------------------			

    }
    /**
     * Runs every time the pointer leaves the applet.
     */
    public void mouseExited(MouseEvent e){//マウスカーソルがApplet外に出たとき
//-- Change Point 1(8) --
		mouse_pointer = EXIT;
		// Restores the normal color, in case the pointer leaves while a button is still held.
		NowFG_Color = FG_Color;
		showStatus("");
		M = 0;
		C = 0;
		setCursor(Default_Cursor);
		// Repaints at once, so the still frame replaces the animation without waiting for the next
		// thread tick.
		repaint();
//----------------------		
    }
	
//** start() ** -------------- start -----------------
    public void start() {
        // The repaint thread is created only when none is recorded. stop clears the field, so a
        // later start creates a fresh thread.
        if (thread == null) { //Threadクラスが生成されていない時
            thread = new Thread(this); //Thread生成
            thread.start(); //スレッド開始(Thread クラスのrunを呼び出す)
        }
        
        // paint shows the still frame until the pointer first enters.
        mouse_pointer = EXIT;

//-- Change Point 1(9) --
		addMouseListener(this);
//----------------------		
    }

//** stop() ** ----------- stop ------------
    public void stop() {
        // run sees the cleared field after its current sleep and returns; the thread is not
        // interrupted.
        thread = null; //スレッド停止(Thread クラスのrunをやめる)
    }

//### destroyメソッド ### ------------ destroy ----------- [7]//
    public void destroy() {
//-- Change Point 1(10) --
		removeMouseListener(this);
//----------------------				

    }
}
