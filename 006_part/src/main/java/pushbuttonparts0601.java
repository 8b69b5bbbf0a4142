/*
 * Draws a push button whose label is stamped repeatedly at small pixel offsets, following the
 * "freepen" rows, into an off-screen image. It then copies that image to the screen in one call.
 * Mouse events set the state value button, and paint reads it to pick one of four looks. When the
 * mouse is released inside the button, it reads the text of two other applets on the page, found
 * by name through the AppletContext, and compares it with the configured ID and password. It then
 * asks the browser to show one of three URLs in the configured frame. init must finish before
 * paint or any mouse event, because it builds the image, the label position, the pen rows and the
 * field lookups.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

//easy_id_check_parts専用プッシュボタン

public class pushbuttonparts0601 extends Applet implements MouseListener {
	//バッファリング用
	private Image ScrImage;			//スクリーンイメージ領域
	/**
	 * paint draws everything into ScrImage through ScrGC and then copies it in one drawImage. The
	 * image is created once in init at the applet size of that moment. ScrGC lives across paints,
	 * so every translate made on it must be undone before paint ends.
	 */
	private Graphics ScrGC;			//スクリーンイメージのグラフィックスコンテキスト領域

	/**
	 * Page shown when both the ID and the password match. Stays null when the accessurl parameter
	 * is missing or is not a valid URL.
	 */
	private URL Target_URL;				//アクセスするURL
	/**
	 * Frame name passed to showDocument. "self", "blank", "parent" and "top" are matched ignoring
	 * case and mapped to the underscore names; any other value is passed unchanged.
	 */
	private String ShowTarget;				//アクセスするターゲットフレーム名

	/**
	 * Parsed from the bgcolor parameter as hexadecimal. White if the text does not parse; left
	 * null if the parameter is absent.
	 */
	private Color BG_Color;				//背景の色
	/**
	 * Label colour, from the first slash-separated hex value in the colour token. White if that
	 * value does not parse.
	 */
	private Color FG_Color;
	/**
	 * Colour of the offset copy drawn in the pressed and hover states. Red (0xFF0000) if its hex
	 * value does not parse.
	 */
	private Color ShadowColor;
	
	/**
	 * Stays empty unless the buttonname,accessurl,target parameter has exactly three tokens.
	 */
	private String ButtonName = "";
	private Font Select_Font;
	/**
	 * Extra pixels added after each character. When it is above 0, paint draws one character at a
	 * time; when it is 0, paint uses drawString. Negative or unparsable input becomes 0.
	 */
	private int Between=0;				//ボタン文字の１文字１文字の間隔
	/**
	 * Filled only when Between is above 0, because only the per-character drawing path reads it.
	 */
	private char []Characters;

	/**
	 * Drawing state read by paint: 1 released, 2 pressed, 3 cursor over the button, 4 cursor
	 * outside. It starts at 4 so the first paint shows the plain look.
	 */
	private int button = 4;				//初期値 カーソルが外にある状態
	/**
	 * Baseline start of the label, computed once in init so the label is centred in the applet.
	 */
	private int sc_xPoint;		//描写地点 X 	
	private int sc_yPoint;		//描写地点 Y 
	private int Shadow_X=0;
	private int Shadow_Y=0;

	/**
	 * Rows from freepen1, freepen2 and so on. A '*' in column j of row i means one copy of the
	 * label is drawn shifted by j pixels right and i pixels down. Any other character draws
	 * nothing.
	 */
	private String []Pen;
	/**
	 * Length of the longest pen row. paint uses it with Pen.length to shift the whole pattern back
	 * by half, so the pattern stays centred on sc_xPoint/sc_yPoint.
	 */
	private int max_pen_W=0;

	/**
	 * The hand cursor is set on enter and the default cursor on exit. The wait cursor is set just
	 * before a page is requested, and stays until the next enter or exit event.
	 */
	private Cursor Hand_Cursor = new Cursor(Cursor.HAND_CURSOR);
	private Cursor Default_Cursor = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor Wait_Cursor = new Cursor(Cursor.WAIT_CURSOR);

	/**
	 * Page shown when the typed ID matches but the password does not.
	 */
	protected URL Passwords_URL;			//不正な入力であった場合のURL
	/**
	 * Page shown when the typed ID does not match. The password is then not compared at all.
	 */
	protected URL ID_URL;					//不正な入力であった場合のURL

	/**
	 * The typed text must equal this exactly, as String.equals compares case-sensitively. It stays
	 * null if its parameter is missing, and equals(null) is false, so the ID_URL branch is then
	 * taken.
	 */
	protected String Identity;	//ID(半角英数字)
	protected String Passwords;	//シークレットパスワード(半角英数字)
	
	/**
	 * Other applets on the same page, looked up by the names in IdentityTextField and
	 * PasswordsTextField. They are null if not found in init, and mouseReleased looks them up
	 * again.
	 */
	private textfieldparts0601 id_applet;				//IDテキストフィールド
	private shadowtextfieldparts0601 passwords_applet;		//シャドーパスワードフィールド

	private String IdentityTextField;
	private String PasswordsTextField;
	
	AppletContext appletcontext;

	/**
	 * Prefix for every console message this class prints about bad or missing parameters.
	 */
	String classname = "pushbuttonparts0601(easyidcheckparts0601) : ";
	
	/**
	 * Reads each parameter in turn and prints a console message on a missing or malformed one,
	 * keeping the field's default. The font must be settled before the label is measured, and
	 * measuring uses getSize, so the applet size must already be set when init runs.
	 */
	public void init()	{
		// Full document URL. The first relative-URL resolution trims it to its folder in place,
		// and every later resolution reuses that trimmed value.
		String doc_url=getDocumentBase().toString();
		String str=null;

		String url = null;				//ボタンイベント
		
		//ボタン名 アクセスするパス,ターゲット
		String ButtonMouseUp = getParameter("buttonname,accessurl,target");
		// Exactly three comma tokens are required. StringTokenizer skips empty tokens, so
		// "Go,,self" counts as two and is rejected.
		if (ButtonMouseUp != null) {
			StringTokenizer parameters = new StringTokenizer(ButtonMouseUp,",");			//トークンに分離
			if(parameters.countTokens() == 3){
				ButtonName = parameters.nextToken();//ボタン,1番目のパラメータ
				url = parameters.nextToken();		//URL
				ShowTarget = parameters.nextToken();	//ターゲット
				
				//第2パラメータの先頭7文字を取得
				if(url.length() >= 7)
					str = url.substring(0,7);
				else str="";
				//第2パラメータがhttp://かhttps://で始まっていない場合はドキュメントのフォルダを前に連結
				if (!str.equals("http://") && !url.startsWith("https://")) {
					// Walks back from the end to the last '/' and keeps everything up to and
					// including it. For example, ".../dir/page.html" becomes ".../dir/". On a
					// later pass the string already ends in '/', so it is left unchanged.
					for(int i = doc_url.length(); i > 0; i--) {
						str=doc_url.substring((i-1),i);
						if (str.equals("/")) {
							doc_url =doc_url.substring(0,i);
							break;
						}
					}
					// Plain concatenation: a relative "next.html" becomes ".../dir/next.html".
					url=doc_url+url;		//フォルダの文字列と第2パラメータの文字列を連結
					//URLが有効ならTarget_URLに格納
					try { Target_URL = new URL(url);
					} catch (MalformedURLException e) {System.out.println(classname+"accessurl URL error!!" ); }
				} else {
					//正しいURLなら直接格納
					try { Target_URL = new URL(url); 
					} catch (MalformedURLException e) {System.out.println(classname+"accessurl URL error!!" );} 
				}
				if(ShowTarget == null) {
					ShowTarget = "self";
					System.out.println(classname+"accessurl,target "+"第２パラメータがありません。");
				}
			}
			else System.out.println(classname+"accessurl,target "+"パラメータ数が不正です。");
		}
		else System.out.println(classname+"accessurl,target "+"パラメータがありません。");

		// Expects bare hex digits. "C0C0C0" parses, but "#C0C0C0" throws NumberFormatException and
		// falls back to white.
		String bgcolor =getParameter("bgcolor");		//HTMLの<applet 内のparamで指定される
		if( bgcolor != null ){
			try{ BG_Color = new Color(Integer.parseInt(bgcolor,16)); 
			} catch (NumberFormatException e) {
				BG_Color = new Color(0xFFFFFF);
				System.out.println(classname+"bgcolor "+"パラメータが不正です。");
			}
		} else System.out.println(classname+"bgcolor "+"パラメータがありません。");

		int  fontSize =0;		//フォントサイズ
		int ascent =0;
		int charwidth =0;
		int charwhole =0;
		int fonStyle =0;

		// Expected shape is type/style/size,between,fg/shadow. For example,
		// "Dialog/BOLD/12,2,000000/FF0000" gives the font "Dialog/BOLD/12", spacing 2, and colours
		// 000000 and FF0000.
		String font =getParameter("font,between,color(fg/shadow)");
		if(font != null){
			StringTokenizer parameters2 = new StringTokenizer(font,",");			//トークンに分離
			if(parameters2.countTokens() == 3){
				String font_All = parameters2.nextToken();	//フォント
				String LTSB = parameters2.nextToken();		//文字間隔
				//文字色 FG,ClickShadow
				String color = parameters2.nextToken();		//文字色
				
				StringTokenizer font_parameters = new StringTokenizer(font_All,"/");			//トークンに分離
				if(font_parameters.countTokens() == 3){
					//フォントの種類,スタイル,サイズ
					String font_Type = font_parameters.nextToken();
					// A style not in the four names leaves fonStyle at 0, which is Font.PLAIN.
					String font_Style = font_parameters.nextToken();
					String font_Size = font_parameters.nextToken();
					
					//フォントスタイル
					if(font_Style.equalsIgnoreCase("PLAIN")) fonStyle = Font.PLAIN;
					else if(font_Style.equalsIgnoreCase("BOLD")) fonStyle = Font.BOLD;
					else if(font_Style.equalsIgnoreCase("ITALIC")) fonStyle = Font.ITALIC;
					else if(font_Style.equalsIgnoreCase("BOLDITALIC")) fonStyle = Font.BOLD+Font.ITALIC;
					else System.out.println(classname+"font,fg/shadowcolor "+"第１パラメータ第２項が不正です。");
					
					//フォントサイズ
					try {
						// A size that does not parse falls back to 15.
						fontSize = Integer.parseInt(font_Size);
					} catch (NumberFormatException e) {
						fontSize=15;							//フオントサイズ
						System.out.println(classname+"font,fg/shadowcolor "+"第１パラメータ第３項が不正です。");
					}
	
					Select_Font = new Font(font_Type,fonStyle,fontSize);
					getFontMetrics(Select_Font).getLeading();
					// The ascent and total height of the chosen font feed the vertical centring
					// below.
					ascent =getFontMetrics(Select_Font).getAscent();//上段あきベースライン
					charwhole =getFontMetrics(Select_Font).getHeight();
				}
				else System.out.println(classname+"font,fg/shadowcolor "+"第１パラメータ数が不正です。");
				
				//文字間隔 LTSB
				try {
					// Negative spacing is clamped to 0, which also switches paint to the
					// drawString path.
					Between = Integer.parseInt(LTSB);
					if(Between < 0){
						Between = 0;
						System.out.println(classname+"font,between,color(fg/click) "+"第２パラメータが不正です。");
					}
				} catch (NumberFormatException e) {
					Between = 0;
					System.out.println(classname+"font,between,color(fg/click) "+"第２パラメータが不正です。");
				}
				
				// Needs exactly two slash-separated colours. Otherwise both FG_Color and
				// ShadowColor stay null.
				StringTokenizer color_parameters = new StringTokenizer(color,"/");			//トークンに分離
				if(color_parameters.countTokens() == 2){
					//文字色 FG,ClickShadow
					String Color_FG = color_parameters.nextToken();		//文字色
					String Color_Shadow = color_parameters.nextToken();	//影の色
					
					//文字色
					try{ FG_Color = new Color(Integer.parseInt(Color_FG,16)); 
					} catch (NumberFormatException e) {
						FG_Color = new Color(0xFFFFFF);
						System.out.println(classname+"font,fg/shadowcolor "+"第３パラメータ第１項が不正です。");
					}
					try{ ShadowColor = new Color(Integer.parseInt(Color_Shadow,16)); 
					} catch (NumberFormatException e) {
						ShadowColor = new Color(0xFF0000);
						System.out.println(classname+"font,fg/shadowcolor "+"第３パラメータが第２項不正です。");
					}
				}
			}
			else System.out.println(classname+"font,fg/shadowcolor "+"パラメータ数が不正です。");
		}
		else System.out.println(classname+"font,fg/shadowcolor "+"パラメータがありません。");
		// With no usable font parameter, the applet's current font is measured instead, so
		// sc_xPoint and sc_yPoint are still computed.
		if(Select_Font == null) {
			Select_Font = getFont();
			ascent =getFontMetrics(Select_Font).getAscent();
			charwhole =getFontMetrics(Select_Font).getHeight();
		}
		
		int j = 0;
		int pen_cnt=0;		//自由線描画回数

		if(Between > 0) {
			String TEMP = ButtonName;
			Characters = new char[ButtonName.length()];
			TEMP.getChars(0,ButtonName.length(),Characters,0);
			
			for(int i = 0; i < ButtonName.length(); i++) {
				// Adds each character's width plus Between, which leaves one trailing Between in
				// the sum.
				charwidth = charwidth+getFontMetrics(Select_Font).charWidth(Characters[i])+Between;
			}
			// The trailing Between is removed before centring. For example, with label "OK",
			// widths 8 and 9 and Between 2, charwidth is 21, so the visible width is 19. In a
			// 100-pixel-wide applet that gives x = (100-19)/2 = 40, using integer division.
			sc_xPoint =(getSize().width-(charwidth-Between))/2;
			// Baseline equals ascent plus half the spare height. For example, with height 30, font
			// height 15 and ascent 12, y = 12 + 15/2 = 19.
			sc_yPoint =	ascent+(getSize().height-charwhole)/2;		//アセント＋空き/2
		}
		else {
			charwidth = getFontMetrics(Select_Font).stringWidth(ButtonName);
			sc_xPoint =(getSize().width-charwidth)/2;
			sc_yPoint =	ascent+(getSize().height-charwhole)/2;		//アセント＋空き/2
		}
		String pens;
		// Probes freepen1, freepen2 and so on until the first missing name, so a gap ends the
		// sequence. When freepen1 to freepen3 exist, j ends at 4 and pen_cnt becomes 3.
		do {
			j++;
			pens=getParameter("freepen"+j);
			if(pens==null)break;
		} while(pens!=null);

		pen_cnt=j-1;
		if(pen_cnt > 0) {
			Pen = new String[pen_cnt];
			for(int i =0;i<pen_cnt;i++){
				// Reads each row a second time and tracks the longest row for the centring shift
				// in paint.
				Pen[i]=getParameter("freepen"+(i+1));
				if(max_pen_W<Pen[i].length())max_pen_W=Pen[i].length();
			}
		}
		else{
			// With no pen rows, a single "*" draws one unshifted copy of the label.
			Pen = new String[1];
			Pen[0]="*";
			max_pen_W=1;
			System.out.println(classname+"freepen"+" パラメータがありません。");
		}
		
		//不正だった場合移動するファイルのアクセスパス URL
		String Access_path = getParameter("differentidurl,differentpasswordsurl");
		// Needs exactly two comma tokens, the ID-mismatch page and then the password-mismatch
		// page. Each is resolved against the document folder in the same way as accessurl.
		if(Access_path != null){
			StringTokenizer A_path = new StringTokenizer(Access_path,",");			//トークンに分離
			if(A_path.countTokens() == 2){
				String id_URL = A_path.nextToken();					//アクセスするパスId
				String PW_URL = A_path.nextToken();					//アクセスするパスPasswords
			
				//先頭7文字を取得
				if(id_URL.length() >= 7)
					str = id_URL.substring(0,7);
				else str="";

				//第1パラメータがhttp://かhttps://で始まっていない場合はドキュメントのフォルダを前に連結
				if (!str.equals("http://") && !id_URL.startsWith("https://")) {
					// doc_url may already have been trimmed by the accessurl resolution, and in
					// that case it is kept as it is.
					for(int i = doc_url.length(); i > 0; i--) {
						str=doc_url.substring((i-1),i);
						if (str.equals("/")) {
							doc_url =doc_url.substring(0,i);
							break;
						}
					}
					id_URL=doc_url+id_URL;		//フォルダの文字列と第1パラメータの文字列を連結
					//URLが有効ならID_URLに格納
					try { ID_URL = new URL(id_URL);
					} catch (MalformedURLException e) {System.out.println(classname+"differentidurl,differentpasswordsurl "+"第１パラメータ URL error!!"); }
				} else {
					//正しいURLなら直接格納
					try { ID_URL = new URL(id_URL); 
					} catch (MalformedURLException e) {System.out.println(classname+"differentidurl,differentpasswordsurl "+"第１パラメータ URL error!!"); } 
				}

				//先頭7文字を取得
				if(PW_URL.length() >= 7)
					str = PW_URL.substring(0,7);
				else str="";

				//第2パラメータがhttp://かhttps://で始まっていない場合はドキュメントのフォルダを前に連結
				if (!str.equals("http://") && !PW_URL.startsWith("https://")) {
					for(int i = doc_url.length(); i > 0; i--) {
						str=doc_url.substring((i-1),i);
						if (str.equals("/")) {
							doc_url =doc_url.substring(0,i);
							break;
						}
					}
					PW_URL=doc_url+PW_URL;		//フォルダの文字列と第2パラメータの文字列を連結
					//URLが有効ならPasswords_URLに格納
					try { Passwords_URL = new URL(PW_URL);
					} catch (MalformedURLException f) {System.out.println(classname+"differentidurl,differentpasswordsurl "+"第２パラメータ URL error!!"); }
				} else {
					//正しいURLなら直接格納
					try { Passwords_URL = new URL(PW_URL); 
					} catch (MalformedURLException g) {System.out.println(classname+"differentidurl,differentpasswordsurl "+"第２パラメータ URL error!!"); } 
				}
			}
			else System.out.println(classname+"differentidurl,differentpasswordsurl "+"パラメータ数が不正です。");	
		}
		else System.out.println(classname+"differentidurl,differentpasswordsurl "+"パラメータがありません。");

		//ID,IDテキストフィールドのアプレット名
		String id_print = getParameter("id,idtextfieldpartsname");
		// The first token is the expected ID and the second is the name of the applet holding the
		// ID text.
		if(id_print != null){
			StringTokenizer i_print = new StringTokenizer(id_print,",");			//トークンに分離
			if(i_print.countTokens() == 2){
				Identity = i_print.nextToken();		//ID
				IdentityTextField = i_print.nextToken();
			}
			else System.out.println(classname+"id,idtextfieldpartsname "+"パラメータ数が不正です。");	
		}
		else System.out.println(classname+"id,idtextfieldpartsname "+"パラメータがありません。");
		
		//パスワード,パスワードフィールドのアプレット名
		String secret_key = getParameter("passwords,passwordstextfieldpartsname");
		// The first token is the expected password and the second is the name of the applet
		// holding the password text.
		if(secret_key != null){
			StringTokenizer s_key = new StringTokenizer(secret_key,",");			//トークンに分離
			if(s_key.countTokens() == 2){
				Passwords = s_key.nextToken();		//シークレットキーワード
				PasswordsTextField = s_key.nextToken();
			}
			else System.out.println(classname+"passwords,passwordstextfieldpartsname "+"パラメータ数が不正です。");
		}
		else System.out.println(classname+"passwords,passwordstextfieldpartsname "+"パラメータがありません。");

		// Buffer sized to the current applet size. It is filled with the background colour once
		// here, and paint refills it on every call.
		ScrImage = createImage(getSize().width, getSize().height);
		ScrGC = ScrImage.getGraphics();

		ScrGC.setColor(BG_Color);
		ScrGC.fillRect(0, 0, this.getSize().width,this.getSize().height);
		ScrGC.setFont(Select_Font);

		appletcontext=getAppletContext();

		// getApplet returns null when no applet on the page has that name, for instance one not
		// loaded yet. mouseReleased retries the lookup.
		id_applet=(textfieldparts0601)getAppletContext().getApplet(IdentityTextField);		// テキストフィールド
		passwords_applet=(shadowtextfieldparts0601)getAppletContext().getApplet(PasswordsTextField); //シャドーテキストフィールド

	}
	
	/**
	 * The listener is registered here and removed in destroy, so mouse states change only between
	 * those calls.
	 */
	public void start(){
		addMouseListener(this);
	}
 
	/**
	 * Skips the default background clear and goes straight to paint. The buffer copy then replaces
	 * the whole area in one step.
	 */
	public void update(Graphics g) {
		paint(g);
	}
	/**
	 * Rebuilds the whole buffer on each call: a background fill, two raised 3D borders, then the
	 * label pattern for the current state. Nothing is drawn if init did not create the buffer.
	 */
	public void paint(Graphics g){
		if ((ScrImage != null)&&(ScrGC !=null)){
			ScrGC.setColor(BG_Color);
			ScrGC.fillRect(0, 0, this.getSize().width, this.getSize().height);
			ScrGC.draw3DRect(0,0, getSize().width-1, getSize().height-1,true);
			ScrGC.draw3DRect(1,1, getSize().width-3, getSize().height-3,true);
			
			if (button == 1){						// ボタンが押されていない
				ScrGC.setColor(FG_Color);
				// Shifts the origin back by half the pattern size. For example, rows " * ", "***"
				// and " * " give a shift of (-1,-1), so the five stars draw the label at (0,-1),
				// (-1,0), (0,0), (1,0) and (0,1), which thickens it by one pixel.
				ScrGC.translate(-max_pen_W/2,-Pen.length/2);
				
				// With no spacing, each star stamps the whole label with one drawString.
				if(Between == 0) {
					for(int i =0;i<Pen.length;i++){
						for(int j =0;j<Pen[i].length();j++){
							if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ){
								ScrGC.drawString(ButtonName,sc_xPoint+j,sc_yPoint+i);
							}
						}
					}
				}
				else {
					for(int i =0;i<Pen.length;i++){
						for(int j =0;j<Pen[i].length();j++){
							if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ){
								int move =0;
								for(int k = 0; k < ButtonName.length(); k++) {
									// Draws one character, then advances by its width plus
									// Between, which matches the sum used for centring in init.
									ScrGC.drawChars(Characters,k,1,sc_xPoint+move+j,sc_yPoint+i);
										move =move+getFontMetrics(Select_Font).charWidth(Characters[k])+Between;
								}
							}
						}
					}
				}
				// Undoes the centring shift. If this were skipped, ScrGC would keep the offset and
				// every later paint would drift.
				ScrGC.translate(max_pen_W/2,Pen.length/2);
			}
			else if (button == 2){						// ボタン押したら文字影付
				// Pressed look: lowered borders are drawn over the raised ones. Then a
				// shadow-coloured copy is drawn at +2,+2 and the label colour at +1,+1, so the
				// text appears pushed in.
				ScrGC.draw3DRect(1,1, getSize().width -3, getSize().height-3,false);
				ScrGC.draw3DRect(2,2, getSize().width -4, getSize().height-4,false);
				ScrGC.setColor(ShadowColor);
				ScrGC.translate(2,2);
				ScrGC.translate(-max_pen_W/2,-Pen.length/2);
				if(Between == 0) {
					for(int i =0;i<Pen.length;i++){
						for(int j =0;j<Pen[i].length();j++){
							if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ){
								ScrGC.drawString(ButtonName,sc_xPoint+j,sc_yPoint+i);
							}
						}
					}
				}
				else {
					for(int i =0;i<Pen.length;i++){
						for(int j =0;j<Pen[i].length();j++){
							if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ){
								int move =0;
								for(int k = 0; k < ButtonName.length(); k++) {
									ScrGC.drawChars(Characters,k,1,sc_xPoint+move+j,sc_yPoint+i);
										move =move+getFontMetrics(Select_Font).charWidth(Characters[k])+Between;
								}
							}
						}
					}
				}
				ScrGC.translate(max_pen_W/2,Pen.length/2);
				// Undoes the +2,+2 shadow offset, after which the label copy is placed at +1,+1.
				ScrGC.translate(-2,-2);
				ScrGC.setColor(FG_Color);
				ScrGC.translate(1,1);
				ScrGC.translate(-max_pen_W/2,-Pen.length/2);
				if(Between == 0) {
					for(int i =0;i<Pen.length;i++){
						for(int j =0;j<Pen[i].length();j++){
							if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ){
								ScrGC.drawString(ButtonName,sc_xPoint+j,sc_yPoint+i);
							}
						}
					}
				}
				else {
					for(int i =0;i<Pen.length;i++){
						for(int j =0;j<Pen[i].length();j++){
							if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ){
								int move =0;
								for(int k = 0; k < ButtonName.length(); k++) {
									ScrGC.drawChars(Characters,k,1,sc_xPoint+move+j,sc_yPoint+i);
										move =move+getFontMetrics(Select_Font).charWidth(Characters[k])+Between;
								}
							}
						}
					}
				}
				ScrGC.translate(max_pen_W/2,Pen.length/2);
				// Undoes the +1,+1 offset so the origin is back at 0,0.
				ScrGC.translate(-1,-1);
			}
			else if (button == 3){					//ボタンより上にカーソル
				// Hover look: an extra raised border. The shadow copy is drawn at the normal
				// position and the label colour at -1,-1, so the text appears lifted.
				ScrGC.draw3DRect(2,2, getSize().width-5, getSize().height-5,true);
				ScrGC.setColor(ShadowColor);
				ScrGC.translate(-max_pen_W/2,-Pen.length/2);
				if(Between == 0) {
					for(int i =0;i<Pen.length;i++){
						for(int j =0;j<Pen[i].length();j++){
							if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ){
								ScrGC.drawString(ButtonName,sc_xPoint+j,sc_yPoint+i);
							}
						}
					}
				}
				else {
					for(int i =0;i<Pen.length;i++){
						for(int j =0;j<Pen[i].length();j++){
							if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ){
								int move =0;
								for(int k = 0; k < ButtonName.length(); k++) {
									ScrGC.drawChars(Characters,k,1,sc_xPoint+move+j,sc_yPoint+i);
										move =move+getFontMetrics(Select_Font).charWidth(Characters[k])+Between;
								}
							}
						}
					}
				}
				ScrGC.translate(max_pen_W/2,Pen.length/2);
				ScrGC.setColor(FG_Color);
				ScrGC.translate(-1,-1);
				ScrGC.translate(-max_pen_W/2,-Pen.length/2);
				if(Between == 0) {
					for(int i =0;i<Pen.length;i++){
						for(int j =0;j<Pen[i].length();j++){
							if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ){
								ScrGC.drawString(ButtonName,sc_xPoint+j,sc_yPoint+i);
							}
						}
					}
				}
				else {
					for(int i =0;i<Pen.length;i++){
						for(int j =0;j<Pen[i].length();j++){
							if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ){
								int move =0;
								for(int k = 0; k < ButtonName.length(); k++) {
									ScrGC.drawChars(Characters,k,1,sc_xPoint+move+j,sc_yPoint+i);
										move =move+getFontMetrics(Select_Font).charWidth(Characters[k])+Between;
								}
							}
						}
					}
				}
				ScrGC.translate(max_pen_W/2,Pen.length/2);
				// Undoes the -1,-1 offset of the label copy.
				ScrGC.translate(1,1);
			}
			else if(button == 4){				//ボタンより移動してきてカーソルが外に
				// Same drawing as state 1: label colour only, with no offset and no extra border.
				ScrGC.setColor(FG_Color);
				ScrGC.translate(-max_pen_W/2,-Pen.length/2);
				
				if(Between == 0) {
					for(int i =0;i<Pen.length;i++){
						for(int j =0;j<Pen[i].length();j++){
							if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ){
								ScrGC.drawString(ButtonName,sc_xPoint+j,sc_yPoint+i);
							}
						}
					}
				}
				else {
					for(int i =0;i<Pen.length;i++){
						for(int j =0;j<Pen[i].length();j++){
							if(Pen[i].substring(j,j+1).equalsIgnoreCase("*") ){
								int move =0;
								for(int k = 0; k < ButtonName.length(); k++) {
									ScrGC.drawChars(Characters,k,1,sc_xPoint+move+j,sc_yPoint+i);
										move =move+getFontMetrics(Select_Font).charWidth(Characters[k])+Between;
								}
							}
						}
					}

				}
				ScrGC.translate(max_pen_W/2,Pen.length/2);
			}
			// Copies the finished buffer to the screen in one call.
			g.drawImage(ScrImage, 0, 0, this);
		}
	}
	
	public void mouseClicked(MouseEvent e){}
	/**
	 * Only switches to the pressed look. All checking happens on release.
	 */
	public void mousePressed(MouseEvent e){
		button = 2;
		repaint();
	}
	
	/**
	 * Sets state 1, not 4, because the cursor is still over the button. Navigation runs only when
	 * the release point is strictly inside, with 0 < x < width and likewise for y. A release
	 * dragged outside, or exactly on the left or top edge, only repaints. The ID is compared
	 * first; the password is compared only when the ID matches. The outcome picks Target_URL,
	 * Passwords_URL or ID_URL, and ShowTarget picks the frame.
	 */
	public void mouseReleased(MouseEvent e){
		button = 1;				//ボタンはもとに戻さない
		String I_D_keyword="";
		String S_P_keyword="";

		if( (id_applet != null)&&(passwords_applet != null )) {
			if( (0 < e.getX()) && (e.getX() < getSize().width) &&
				(0 < e.getY()) && (e.getY() < getSize().height) ) {
				// Reads the current text of each field applet at the moment of release.
				I_D_keyword = id_applet.getText();				//テキスト情報を取得
				S_P_keyword = passwords_applet.getText();		//テキスト情報を取得

				//IDが正しかった場合
				if(I_D_keyword.equals(Identity)) {
					// Reached only when the ID matched, so a wrong password leads to Passwords_URL
					// rather than ID_URL.
					if(S_P_keyword.equals(Passwords)){
						// The wait cursor is set before the browser is asked for the page, and it
						// stays until the next enter or exit event.
						this.setCursor(Wait_Cursor); 
						//ターゲットフレーム名がself(アプレットを起動したフレーム)
						if(ShowTarget.equalsIgnoreCase("self")) getAppletContext().showDocument(Target_URL, "_self");
						//ターゲットフレーム名がblank(新しいウィンドウ)
						else if(ShowTarget.equalsIgnoreCase("blank")) getAppletContext().showDocument(Target_URL, "_blank");
						//ターゲットフレーム名がparent(親フレーム)
						else if(ShowTarget.equalsIgnoreCase("parent")) getAppletContext().showDocument(Target_URL, "_parent");
						//ターゲットフレーム名がtop(最上位フレーム)
						else if(ShowTarget.equalsIgnoreCase("top")) getAppletContext().showDocument(Target_URL, "_top");
						//ターゲットフレーム名が指定したもの
						else getAppletContext().showDocument(Target_URL, ShowTarget);
					} else {
						this.setCursor(Wait_Cursor); 
						//パスワードが正しくなかった場合
						//ターゲットフレーム名がself(アプレットを起動したフレーム)
						if(ShowTarget.equalsIgnoreCase("self")) getAppletContext().showDocument(Passwords_URL, "_self");
						//ターゲットフレーム名がblank(新しいウィンドウ)
						else if(ShowTarget.equalsIgnoreCase("blank")) getAppletContext().showDocument(Passwords_URL, "_blank");
						//ターゲットフレーム名がparent(親フレーム)
						else if(ShowTarget.equalsIgnoreCase("parent")) getAppletContext().showDocument(Passwords_URL, "_parent");
						//ターゲットフレーム名がtop(最上位フレーム)
						else if(ShowTarget.equalsIgnoreCase("top")) getAppletContext().showDocument(Passwords_URL, "_top");
						//ターゲットフレーム名が指定したもの
						else getAppletContext().showDocument(Passwords_URL, ShowTarget);
					}
				} else {
					this.setCursor(Wait_Cursor); 
					//IDが正しくなかった場合
					//ターゲットフレーム名がself(アプレットを起動したフレーム)
					if(ShowTarget.equalsIgnoreCase("self")) getAppletContext().showDocument(ID_URL, "_self");
					//ターゲットフレーム名がblank(新しいウィンドウ)
					else if(ShowTarget.equalsIgnoreCase("blank")) getAppletContext().showDocument(ID_URL, "_blank");
					//ターゲットフレーム名がparent(親フレーム)
					else if(ShowTarget.equalsIgnoreCase("parent")) getAppletContext().showDocument(ID_URL, "_parent");
					//ターゲットフレーム名がtop(最上位フレーム)
					else if(ShowTarget.equalsIgnoreCase("top")) getAppletContext().showDocument(ID_URL, "_top");
					//ターゲットフレーム名が指定したもの
					else getAppletContext().showDocument(ID_URL, ShowTarget);
				}
			}
		}
		//テキストフィールドかシャドーパスワードフィールドがnullの場合
		else if( ((id_applet == null )||(passwords_applet == null ))) {
			//ボタンアプレットの範囲内でリリースされた場合
			if( (0 < e.getX()) && (e.getX() < getSize().width) &&
				(0 < e.getY()) && (e.getY() < getSize().height) ) {
				// Retries the lookup of the ID field applet, which may have been missing during
				// init.
				if(id_applet == null) {							//テキストフィールドがnullの場合
					id_applet=(textfieldparts0601)getAppletContext().getApplet(IdentityTextField);		// テキストフィールド
					if(id_applet == null ) System.out.println(classname+IdentityTextField+" 名アプレットタグがありません。");
				}
				if(passwords_applet == null) {						//パスワードフィールドがnullの場合
					passwords_applet=(shadowtextfieldparts0601)getAppletContext().getApplet(PasswordsTextField); //シャドーテキストフィールド
					if(passwords_applet == null ) System.out.println(classname+PasswordsTextField+" 名アプレットタグがありません。");
				}
				//フィールドが見つからない場合は何もしない
				if(id_applet == null || passwords_applet == null) {
					// Repaints here because the return skips the repaint at the end of the method.
					repaint();
					return;
				}
				I_D_keyword = id_applet.getText();
				S_P_keyword = passwords_applet.getText();
				
				//IDが正しかった場合
				if(I_D_keyword.equals(Identity)) {
					if(S_P_keyword.equals(Passwords)){
						this.setCursor(Wait_Cursor); 
						//ターゲットフレーム名がself(アプレットを起動したフレーム)
						if(ShowTarget.equalsIgnoreCase("self")) getAppletContext().showDocument(Target_URL, "_self");
						//ターゲットフレーム名がblank(新しいウィンドウ)
						else if(ShowTarget.equalsIgnoreCase("blank")) getAppletContext().showDocument(Target_URL, "_blank");
						//ターゲットフレーム名がparent(親フレーム)
						else if(ShowTarget.equalsIgnoreCase("parent")) getAppletContext().showDocument(Target_URL, "_parent");
						//ターゲットフレーム名がtop(最上位フレーム)
						else if(ShowTarget.equalsIgnoreCase("top")) getAppletContext().showDocument(Target_URL, "_top");
						//ターゲットフレーム名が指定したもの
						else getAppletContext().showDocument(Target_URL, ShowTarget);
					} else {
						this.setCursor(Wait_Cursor); 
						//パスワードが正しくなかった場合
						//ターゲットフレーム名がself(アプレットを起動したフレーム)
						if(ShowTarget.equalsIgnoreCase("self")) getAppletContext().showDocument(Passwords_URL, "_self");
						//ターゲットフレーム名がblank(新しいウィンドウ)
						else if(ShowTarget.equalsIgnoreCase("blank")) getAppletContext().showDocument(Passwords_URL, "_blank");
						//ターゲットフレーム名がparent(親フレーム)
						else if(ShowTarget.equalsIgnoreCase("parent")) getAppletContext().showDocument(Passwords_URL, "_parent");
						//ターゲットフレーム名がtop(最上位フレーム)
						else if(ShowTarget.equalsIgnoreCase("top")) getAppletContext().showDocument(Passwords_URL, "_top");
						//ターゲットフレーム名が指定したもの
						else getAppletContext().showDocument(Passwords_URL, ShowTarget);
					}
				} else {
					this.setCursor(Wait_Cursor); 
					//IDが正しくなかった場合
					//ターゲットフレーム名がself(アプレットを起動したフレーム)
					if(ShowTarget.equalsIgnoreCase("self")) getAppletContext().showDocument(ID_URL, "_self");
					//ターゲットフレーム名がblank(新しいウィンドウ)
					else if(ShowTarget.equalsIgnoreCase("blank")) getAppletContext().showDocument(ID_URL, "_blank");
					//ターゲットフレーム名がparent(親フレーム)
					else if(ShowTarget.equalsIgnoreCase("parent")) getAppletContext().showDocument(ID_URL, "_parent");
					//ターゲットフレーム名がtop(最上位フレーム)
					else if(ShowTarget.equalsIgnoreCase("top")) getAppletContext().showDocument(ID_URL, "_top");
					//ターゲットフレーム名が指定したもの
					else getAppletContext().showDocument(ID_URL, ShowTarget);
				}
			}
		}

		// Shows the released look, state 1, after any page request.
		repaint();						//再表示
	}
	public void mouseEntered(MouseEvent e){
		// Together with mouseExited, sets the cursor and drawing state that paint reads.
		setCursor(Hand_Cursor);
		button = 3;
		repaint();
	}

	public void mouseExited(MouseEvent e){
		// Restores the default cursor, which also replaces a wait cursor left from a page request.
		setCursor(Default_Cursor);
		button = 4;
		repaint();
	}

	public void destroy() {
		// Stops further mouse events from changing the state once the applet is destroyed.
		removeMouseListener(this);
	}
}
