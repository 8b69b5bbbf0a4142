import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.URL;

/**
 * 選択メニューラベル
 */
public class selectmenulabel0601 extends Applet
										implements MouseListener, MouseMotionListener {

	private Rectangle[] Label_rect;		// ラベルの四角

	
	// ViewType : メニューの種類
	private int LABEL_TYPE = 2;		
							// 1 : 四角を繋いだメニュー
							// 2 : 四角ボタンのメニュー(初期値)
							// 3 : 楕円のメニュー
							// 4 : ３Ｄ四角ボタンのメニュー
							// 5 : ３Ｄ四角ボタンのメニュー(メニュー名をいつもBlack)
							// 6 : 角の丸いメニュー


	private Image ScrImage;		// オフスクリーンイメージ
	private Graphics ScrGC;	// イメージの取得
	
	static final int UP = 1;
	static final int DOWN = 2;
	static final int ENTER = 3;
	static final int EXIT = 4;
	
	private URL[] SetURL;
	
	private int Several_menu;		// メニューの数
   	
   	private Cursor Hand_Cursor = new Cursor(Cursor.HAND_CURSOR);
   	private Cursor Default_Cursor = new Cursor(Cursor.DEFAULT_CURSOR);
   	private Cursor Wait_Cursor = new Cursor(Cursor.WAIT_CURSOR);
   	
   	private String ShowTarget;
   		//blank : 新しいブラウザで表示
   		//self : アプレットが表示されているフレームで表示
   		//parent : アプレットが表示されているフレームの親フレームで表示
   		//top : 最も上位のウインドウを置き換える
   		//それ以外 : 指定されたフレーム名で表示
   	
   	
   	/* -------------------- Sound  ---------------------- */
   	private String Sound_enter;		// enterのときのSoundファイル名
   	private String Sound_push;		// pushのときのSoundファイル名
    // オーディオオブジェクトの定義
    AudioClip audio_enter;
    AudioClip audio_push;
    
	/**
	 * start()
	 */
	public void start() {
		button = 4;		// ボタンのはじめの状態
		MenuNumber = -1;		// 初期値
		
			addMouseListener(this);
			addMouseMotionListener(this);
	}
	
	
	/*-------------------------------------------------------------------------*/
	int rightSift = 5;		// 右シフト
	int X,Y;			// マウスの座標
	boolean IsEnter;		// Enter状態(trueのときにEnterされている)
	/*-------------------------------------------------------------------------*/


   	
  public void update(Graphics g){paint(g);}	
       
    
  public void paint(Graphics g){
	
		if(ScrImage != null && ScrGC != null){				// コンポーネントが初期化されたときに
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
	        g.drawImage(ScrImage,0,0,this); 
		}
    }
    
    int now_menu = -2;			// 現在カーソルが重なっているメニュー
    public void mouseDragged(MouseEvent e) {
		
	}
    
    public void mouseMoved(MouseEvent e){
   		X = e.getX(); Y = e.getY();
   		button = 4;				// 初期値
   			for(int i=0;i<Several_menu;i++){
   				if(Label_rect[i].contains(X,Y)){
   					setCursor(Hand_Cursor);
   					// 音声のサウンドの設定(enter)
   					if(now_menu!=i){			// 前回のメニューと重なっていないとき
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
	   				repaint();
   				}
   			}
   			if(button==4){
   				setCursor(Default_Cursor);
	   			MenuNumber = -1;
	   			now_menu = -2;
   				repaint();
   	   		}
   		
    }
    
    int MenuNumber = -1;	// メニューの選択(初期値は-1)
    int button = 4;	// ボタンの状態を変数にセットする(EXIT)
    public void mouseClicked(MouseEvent e) {

	}
    public void mouseReleased(MouseEvent e) {
   		X = e.getX(); Y = e.getY();
   		for(int i=0;i<Several_menu;i++){
   			if(Label_rect[i].contains(X,Y)){
	   			if(i==whatButton){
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
   						getAppletContext().showDocument(SetURL[i],ShowTarget);
   					}
   				}
				MenuNumber = i;
				button = 1;
				repaint();
   			}
   		}

    }
    
    int whatButton = -1;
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
    public void mouseExited(MouseEvent e) {
   	  button = EXIT;		// EXIT
   	  MenuNumber = -1;
   	  repaint();
   	}
   	
   	
   	int exlabel_H = 3;


}
