/*
 * Runs as an image button that swaps among three pictures as the mouse enters, leaves and presses.
 * It pushes an explanation text into another applet on the same page, and on a release inside its
 * bounds it opens a URL. init parses four tag parameters: the target URL, frame and sounds; the
 * three images and a fit flag; the class and name of the applet that shows the explanation; and
 * the text itself. start sets the pointer state to outside and registers the applet as its own
 * mouse listener, so mouse events only arrive after start. The mouse handlers update mouse_pointer
 * and Mouse_Click and call repaint, and paint chooses the image from those two fields.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

//画像ボタンで指定のページへジャンプするアプレット

public class linkimageparts0601 extends Applet implements MouseListener{

	/**
	 * Prefix for every console message, so output from several applets on one page can be told
	 * apart.
	 */
	String classname = "linkimageparts0601 : ";

    //描画関連
  	private Image ScrImage;//スクリーンイメージ.
  	private Graphics ScrGC;//スクリーンイメージ用Graphicsオブジェクト.

	//接続
	private URL Target_URL;
	/**
	 * Frame name from the second token of the first parameter. mouseReleased maps "self", "blank",
	 * "parent" and "top" (in any case) to the reserved names with a leading underscore, and passes
	 * any other value through unchanged.
	 */
	private String ShowTarget;
	
    /**
     * Images for the three mouse states, loaded in init from paths relative to the code base.
     */
    private Image norm_IMG;							//1つめのボタン画像
    private Image click_IMG;						//3つめのボタン画像
    private Image enter_IMG;						//2つめのボタン画像
    /**
     * Only "on" (in any case) makes paint stretch the images to the applet size; any other value
     * draws them at their natural size.
     */
    private String SizeFit="off";					//イメージのフィットを行うか否か
    private Cursor Hand_Cursor= new Cursor(Cursor.HAND_CURSOR);				//カーソル 指
    private Cursor Default_Cursor= new Cursor(Cursor.DEFAULT_CURSOR);  		//カーソル 基本矢印
    private Cursor Wait_Cursor= new Cursor(Cursor.WAIT_CURSOR);				//カーソル 砂時計

	//発光，説明関連
 	private String Explain="";
 	/**
 	 * ExClass holds one of four class-file names and ExParts the applet name to look up; together
 	 * they decide which of the four explanation fields is used.
 	 */
 	private String ExClass="";
 	private String ExParts="";
 	/**
 	 * Character copy of Explain, made in init, for the three target classes whose setText takes a
 	 * char array.
 	 */
 	private char SetExChar[];
 	private explaintextareaparts0601 explaintextarea_applet;
 	private explainparts0601 explain_applet;
 	private explainaddingparts0601 explainadding_applet;
 	private explainreverseparts0601 explainreverse_applet;

	//効果音関連
 	private String Sound;
    /**
     * Each holds "off", "beep" or a sound file path. Any value other than off or beep is treated
     * as a file and loaded into the matching AudioClip.
     */
    private String Sound_enter = "off";
    private String Sound_push = "off";
 	AudioClip audio_enter;
 	AudioClip audio_push;

    // mosuePointerState
    static final int ENTER    = 1; // マウスがエントリー状態にある
    static final int EXIT     = 3; // マウスが領域外にある
    static final int PRESS    = 4; // ボタンが押されている
    static final int RELEASE  = 5; // ボタンが押されていない


    public void init() {
    	//URLを保存する変数	
		//カレントディレクトリ
    	String url_current;

//HTMLパラメータの処理開始
		//URLと効果音の条件の取得
       	String Parameter_condition = getParameter("url,target,sound(enter[off,beep,original]/push[off,beep,original])");
        // The value must be "url,target,sound" with sound written as "enter/push", e.g.
        // "next.html,self,beep/off".
        if (Parameter_condition != null) {
		 	// 「,」で区切り
            StringTokenizer st = new StringTokenizer(Parameter_condition, ",");
            if (st.countTokens() == 3) {
            	//url処理
     	       	String url_s = st.nextToken();
            
				//ドキュメントのURL
				url_current = getDocumentBase().toString();

                //絶対URLかどうか
                boolean confirm_flg = false; 
	            // Strings shorter than seven characters are never treated as absolute and go
	            // straight to relative resolution.
	            if(url_s.length()>= 7){
        	        confirm_flg = url_s.substring(0,7).equals("http://") || url_s.startsWith("https://");
	            }            	
            
             	// A relative URL is resolved against the document base by cutting the base after
             	// its last slash. For example, a base ending in "/dir/page.html" with "next.html"
             	// gives ".../dir/next.html".
             	if(!confirm_flg){
	            	//URLチェック、ファイル名切り捨て
	            	for(int conf_cur = url_current.length(); conf_cur > 0; conf_cur--){
	            		if(url_current.substring(conf_cur-1,conf_cur).equals("/")){
	            			url_current = url_current.substring(0,conf_cur);
	            			break;
	            		}
	            	}
        	        url_s = url_current + url_s;
	            }
            	try {                									
                	// On a malformed URL only a message is printed, and Target_URL keeps its
                	// previous value.
                	Target_URL = new URL(url_s);
            	} catch (MalformedURLException e) {
                	System.out.println(classname+ "accessurl URL error!!");
            	}
            
            	//接続先設定
            	ShowTarget = st.nextToken();
            	if (ShowTarget == null) {
                	ShowTarget = "self";
                	System.out.println(classname + "url,target,sound(enter[off,beep,original]/push[off,beep,original]) 第２パラメータがありません。");
            	}
            
            	//sound 
            	Sound = st.nextToken();
                if (Sound != null) {
                	StringTokenizer token = new StringTokenizer(Sound, "/");
                    if (token.countTokens() == 2) {
     	               	Sound_enter = token.nextToken();
        	            Sound_push = token.nextToken();
		                // The audio loading sits in a try that catches NullPointerException. A
		                // failure prints the third-parameter message, and any clip after the
		                // failing one is not loaded.
		                try{
            		        if(!Sound_enter.equalsIgnoreCase("off") && !Sound_enter.equalsIgnoreCase("beep")){
						        //初期状態にいる場合音を鳴らすためオーディオ上に読み込む
							    audio_enter = getAudioClip(getCodeBase(),Sound_enter);
					        }
            		        if(!Sound_push.equalsIgnoreCase("off") && !Sound_push.equalsIgnoreCase("beep")){
						        //読み込み
							    audio_push = getAudioClip(getCodeBase(),Sound_push);
					        }                    
        		        }
        		        //不正なとき例外発生
            	        catch(NullPointerException e){
                			System.out.println(classname + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original] 第３パラメータが不正です。");
        		        }
    	            }
        	        else {
            	    	System.out.println(classname + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original] 第３パラメータ項数が不正です。");
        	        }
                }
            } else {
                System.out.println(classname + "url,target,sound(enter[off,beep,original]/push[off,beep,original]) パラメータ数が不正です。");
            }
        } else {
            System.out.println(classname + "url,target,sound(enter[off,beep,original]/push[off,beep,original]) パラメータがありません。");
        }
//HTMLパラメータの処理
		//イメージと表示形式の取得
		MediaTracker mediatracker = new MediaTracker(this);
       	String Parameter_Image = getParameter("buttonimage(normal,enter,push),sizefit[on,off]");
        if (Parameter_Image != null) {
		 	// 「,」で区切り
            StringTokenizer st = new StringTokenizer(Parameter_Image, ",");
            // Four tokens are required: three image paths and the fit flag. With any other count
            // no image is loaded.
            if (st.countTokens() == 4) {
            	// 標準状態ボタン画像 url取得
     	       	String norm_IMG_src = st.nextToken();
            	// 選択状態ボタン画像 url取得
            	String enter_IMG_src = st.nextToken();
            	// 実行状態ボタン画像 url取得
            	String push_IMG_src = st.nextToken();
            	// サイズフィット をするか取得
            	SizeFit = st.nextToken();
            	
            	//イメージ設定，読み込み
                norm_IMG = getImage(getCodeBase(),norm_IMG_src);
                enter_IMG = getImage(getCodeBase(),enter_IMG_src);
                click_IMG = getImage(getCodeBase(),push_IMG_src);
				//イメージチェック
                mediatracker.addImage(norm_IMG,0);
                mediatracker.addImage(enter_IMG,1);
                mediatracker.addImage(click_IMG,2);
                try {
                    mediatracker.waitForAll();
                } catch(java.lang.InterruptedException e) {
                    // An interrupted wait ends init here, skipping the explanation setup and the
                    // offscreen image below.
                    return;
                }
                // statusAll(false) reports status without starting loads. The ERRORED bit is set
                // when any image failed, and each ID is then checked on its own.
                if((mediatracker.statusAll(false)&MediaTracker.ERRORED)!=0){
                    if(mediatracker.isErrorID(0)){
						System.out.println(classname + "buttonimage(normal,enter,push),sizefit[on,off] パラメータ第１項（" + norm_IMG_src +"）が不正です。");
                    }
                    if(mediatracker.isErrorID(1)){
						System.out.println(classname + "buttonimage(normal,enter,push),sizefit[on,off] パラメータ第２項（" + enter_IMG_src +"）が不正です。");
                    }
                    if(mediatracker.isErrorID(2)){
						System.out.println(classname + "buttonimage(normal,enter,push),sizefit[on,off] パラメータ第３項（" + push_IMG_src +"）が不正です。");
                    }
                }
            }
            else {
                System.out.println(classname + "buttonimage(normal,enter,push),sizefit[on,off] パラメータ数が不正です。");
            }
        }
        else {
        	System.out.println(classname + "buttonimage(normal,enter,push),sizefit[on,off] パラメータがありません。");
       	}

		//発光部品，説明文設定用クラスの取得
       	String Parameter_Other = getParameter("explainpartsname(targetclass,partsname)");
        if (Parameter_Other != null) {
		 	// 「,」で区切り
            StringTokenizer st = new StringTokenizer(Parameter_Other, ",");
            // Expects exactly two tokens. Otherwise ExClass stays empty, none of the four class
            // names match, and no explanation applet is contacted.
            if (st.countTokens() == 2) {
            	// 対象クラス名と部品名を取得
     	       	ExClass = st.nextToken();
				ExParts = st.nextToken();
            } else {
                System.out.println(classname + "explainpartsname(targetclass,partsname) パラメータ数が不正です。");
            }
        } else {
           System.out.println(classname + "explainpartsname(targetclass,partsname) パラメータがありません。");
      	}
		
		//説明文取得
       	String Parameter_Explain = getParameter("explain");
        if (Parameter_Explain != null) {
        	Explain = Parameter_Explain;
        } else {
           System.out.println(classname + "explain パラメータがありません。");
      	}      	
      	// A missing "explain" parameter leaves Explain empty, so the copied array has length zero.
      	SetExChar = new char[Explain.length()];
      	Explain.getChars(0,Explain.length(),SetExChar,0);
        
       	//指定のクラスを参照可能にする
        if(ExClass.equals("explaintextareaparts0601.class")){
        	explaintextarea_applet = (explaintextareaparts0601)getAppletContext().getApplet(ExParts);
        }
        else if(ExClass.equals("explainparts0601.class")){
	        explain_applet = (explainparts0601)getAppletContext().getApplet(ExParts);
        }
        else if(ExClass.equals("explainaddingparts0601.class")){
        	explainadding_applet = (explainaddingparts0601)getAppletContext().getApplet(ExParts);
        }
        else if(ExClass.equals("explainreverseparts0601.class")){
        	explainreverse_applet = (explainreverseparts0601)getAppletContext().getApplet(ExParts);
        }

//オフスクリーンイメージの生成.
        ScrImage = createImage(getSize().width,getSize().height);
//オフスクリーンイメージ用Graphics.
        ScrGC = ScrImage.getGraphics();

    }//-- init
    
    public void start() {
        // Starts in the outside state so paint shows the normal image before any mouse event;
        // Mouse_Click already starts at 5 from its initializer.
        mouse_pointer = EXIT;    //初期値（マウスポインタは外にある）
    	addMouseListener(this); 	//マウスリスナの追加
    }

    /**
     * Overrides the default update, which clears the background first, and paints directly so the
     * image swap does not flash.
     */
    public void update( Graphics g ){
     //背景を消さずに描画し、ちらつきを押さえる.
    	paint( g );
    }

    public void paint( Graphics g ){
        // Four cases are drawn: inside and released shows enter_IMG, outside and released shows
        // norm_IMG, and pressed shows click_IMG in either position. Any other pointer or click
        // value draws nothing.
        if (SizeFit.equalsIgnoreCase("on")) {
            //指定の状態を描画
        	if (mouse_pointer == ENTER) {	//マウスポインタがアプレット上にあるとき
	          	if(Mouse_Click==5) {		//クリックされていないとき
	           		// 選択状態ボタン画像
           			g.drawImage(enter_IMG ,0,0,getSize().width,getSize().height,this);
           		} else if (Mouse_Click ==4) {	//クリックされているとき
	            	// 実行状態ボタン画像
		            g.drawImage(click_IMG ,0,0,getSize().width,getSize().height,this);
	          	}
	        } else if(mouse_pointer == EXIT) {	//マウスポインタがアプレット上にないとき
	          	if(Mouse_Click==5) {		//クリックされていないとき
	           		// 標準状態ボタン画像
           			g.drawImage(norm_IMG ,0,0,getSize().width,getSize().height,this);
           		} else if (Mouse_Click ==4) {	//クリックされているとき
	            	// 実行状態ボタン画像
		            g.drawImage(click_IMG ,0,0,getSize().width,getSize().height,this);
	          	}
		    }
	    }
    	else {// イメージサイズを変えない場合
	        // Unscaled drawing puts each image at the top-left corner at its own size, so an image
	        // smaller than the applet leaves the rest of the area untouched by this call.
	        if (mouse_pointer == ENTER) {	//マウスポインタがアプレット上にあるとき
	          	if(Mouse_Click==5) {		//クリックされていないとき
	           		// 選択状態ボタン画像
           			g.drawImage(enter_IMG ,0,0,this);
           		}
	            else if (Mouse_Click ==4) {	//クリックされているとき
	            	// 実行状態ボタン画像
		            g.drawImage(click_IMG ,0,0,this);
	          	}
	        }
    	    else if(mouse_pointer == EXIT) { //マウスポインタがアプレット上にないとき
	          	if(Mouse_Click==5) {		//クリックされていないとき
	           		// 標準状態ボタン画像
           			g.drawImage(norm_IMG ,0,0,this);
           		} else if (Mouse_Click ==4) {	//クリックされているとき
	            	// 実行状態ボタン画像
		            g.drawImage(click_IMG ,0,0,this);
	          	}
		    }//--elseif
	    }//--else
    }//--public void paint( Graphics g )

    //マウスのクリック状態
    int Mouse_Click = 5;
    /**
     * Zero until start runs; after that ENTER or EXIT, set by mouseEntered and mouseExited.
     */
    int mouse_pointer;

	//MouseListener用メソッド
    public void mouseClicked(MouseEvent me) {

    }

    public void mousePressed(MouseEvent me) {
		// ボタンが押された状態（マウスがエントリーの境界の中にある）
		Mouse_Click = 4;
		// The press is recorded without a bounds check, so paint shows click_IMG whether the
		// pointer is inside or outside.
		repaint();
    }

    public void mouseReleased(MouseEvent me) {
        Mouse_Click = 5;

		// Both bounds are exclusive, so with a width of 100 only x from 1 to 99 counts. A release
		// after dragging out of the applet resets the click state without navigating.
		if ( 0 < me.getX() && me.getX() < getSize().width && 0 < me.getY() && me.getY() < getSize().height ) {

			// Wait_Cursor	カーソル 砂時計
            setCursor(Wait_Cursor);

   			//クリック音を鳴らす
            if(!Sound_push.equalsIgnoreCase("off") && !Sound_push.equalsIgnoreCase("beep"))
        	    audio_push.play();
            else if(Sound_push.equalsIgnoreCase("beep")){
   		    	// The system beep is used only for "beep". A file sound was played from audio_push
   		    	// in the branch above, and "off" plays nothing.
   		    	Toolkit.getDefaultToolkit().beep();
		   	}
           	//指定の場所にURLを接続
            if(ShowTarget.equalsIgnoreCase("self")) {
                getAppletContext().showDocument(Target_URL,"_self");
            }
            else if(ShowTarget.equalsIgnoreCase("blank")){
                getAppletContext().showDocument(Target_URL,"_blank");
            }
            else if(ShowTarget.equalsIgnoreCase("parent")){
                getAppletContext().showDocument(Target_URL,"_parent");
            }
            else if(ShowTarget.equalsIgnoreCase("top")){
                getAppletContext().showDocument(Target_URL,"_top");
            }
            else{
                getAppletContext().showDocument(Target_URL,ShowTarget);
            }

		}//for if
        //再描画
        repaint();
	}

    /**
     * Repeats the lookup of the target applet while its field is still null, then sends the
     * explanation. The text-area class receives the String, and the other three classes receive
     * SetExChar. After that it plays the enter sound, shows the hand cursor and marks the pointer
     * as inside.
     */
    public void mouseEntered(MouseEvent me) {
        if(ExClass.equals("explaintextareaparts0601.class")){
            if(explaintextarea_applet == null){
        		explaintextarea_applet = (explaintextareaparts0601)getAppletContext().getApplet(ExParts);
            	//対象のアプレットタグがあるか
            	if(explaintextarea_applet==null){
            		System.out.println(classname + ExParts + " 名のアプレットタグがありません。");
            	}
			}
        	if(explaintextarea_applet != null) explaintextarea_applet.setText(Explain);
        }
        else if(ExClass.equals("explainparts0601.class")){
            if(explain_applet==null){
        		explain_applet = (explainparts0601)getAppletContext().getApplet(ExParts);
            	//対象のアプレットタグがあるか
            	if(explain_applet==null){
            		System.out.println(classname + ExParts + " 名のアプレットタグがありません。");
            	}
			}
        	if(explain_applet != null) explain_applet.setText(SetExChar);
        }
        else if(ExClass.equals("explainaddingparts0601.class")){
            if(explainadding_applet==null){
        		explainadding_applet = (explainaddingparts0601)getAppletContext().getApplet(ExParts);
            	//対象のアプレットタグがあるか
            	if(explainadding_applet==null){
            		System.out.println(classname + ExParts + " 名のアプレットタグがありません。");
            	}
			}
        	if(explainadding_applet != null) explainadding_applet.setText(SetExChar);
		}
        else if(ExClass.equals("explainreverseparts0601.class")){
            if(explainreverse_applet==null){
        		explainreverse_applet = (explainreverseparts0601)getAppletContext().getApplet(ExParts);
            	//対象のアプレットタグがあるか
            	if(explainreverse_applet==null){
            		System.out.println(classname + ExParts + " 名のアプレットタグがありません。");
            	}
			}
        	if(explainreverse_applet != null) explainreverse_applet.setText(SetExChar);
        }

        // Same sound rule as on release: a file name plays audio_enter, "beep" beeps, and "off"
        // stays silent.
        if(!Sound_enter.equalsIgnoreCase("off") && !Sound_enter.equalsIgnoreCase("beep")){
	        //効果音を１回鳴らす
    	    audio_enter.play();
        }
       	else if(Sound_enter.equalsIgnoreCase("beep")){
   	    	Toolkit.getDefaultToolkit().beep();
	   	}

		//カーソルを指に
        setCursor(Hand_Cursor);
	    // Set after the target update and the sound, just before repaint, so the next paint shows
	    // enter_IMG unless a press is active.
	    mouse_pointer = ENTER;

        //再描画
        repaint();
    }

    /**
     * Undoes mouseEntered. The target applet goes back to its own initial text through resetText,
     * the cursor returns to the arrow, and the pointer is marked outside, so paint shows norm_IMG
     * again unless a press is active.
     */
    public void mouseExited(MouseEvent me) {
        if(ExClass.equals("explaintextareaparts0601.class")){
            if(explaintextarea_applet==null){
        		explaintextarea_applet = (explaintextareaparts0601)getAppletContext().getApplet(ExParts);
            	//対象のアプレットタグがあるか
            	if(explaintextarea_applet==null){
            		System.out.println(classname + ExParts + " 名のアプレットタグがありません。");
            	}
			}
        	if(explaintextarea_applet != null) explaintextarea_applet.resetText();
        }
        else if(ExClass.equals("explainparts0601.class")){
            if(explain_applet==null){
        		explain_applet = (explainparts0601)getAppletContext().getApplet(ExParts);
            	//対象のアプレットタグがあるか
            	if(explain_applet==null){
            		System.out.println(classname + ExParts + " 名のアプレットタグがありません。");
            	}
			}
        	if(explain_applet != null) explain_applet.resetText();
        }
        else if(ExClass.equals("explainaddingparts0601.class")){
            if(explainadding_applet==null){
        		explainadding_applet = (explainaddingparts0601)getAppletContext().getApplet(ExParts);
            	//対象のアプレットタグがあるか
            	if(explainadding_applet==null){
            		System.out.println(classname + ExParts + " 名のアプレットタグがありません。");
            	}
			}
        	if(explainadding_applet != null) explainadding_applet.resetText();
		}
        else if(ExClass.equals("explainreverseparts0601.class")){
            if(explainreverse_applet==null){
        		explainreverse_applet = (explainreverseparts0601)getAppletContext().getApplet(ExParts);
            	//対象のアプレットタグがあるか
            	if(explainreverse_applet==null){
            		System.out.println(classname + ExParts + " 名のアプレットタグがありません。");
            	}
			}
        	if(explainreverse_applet != null) explainreverse_applet.resetText();
        }

		//カーソルを基本矢印に
        setCursor(Default_Cursor);
	    mouse_pointer = EXIT;
        //再描画
        repaint();
    }

    /**
     * Removes the listener registered in start, so no more mouse events reach the applet after it
     * is destroyed.
     */
    public void destroy(){
        removeMouseListener(this);    //リスナの削除
    }
}
