/*
 * Draws a text button inside an applet and opens a randomly chosen link when the button is
 * clicked. init reads every applet parameter into fields. It then builds an off-screen buffer and,
 * when frame sizes are given, a pre-rendered button image. paint redraws the buffer according to
 * mouse_pointer and copies it to the screen. The mouse handlers update mouse_pointer and
 * NowFG_Color, play sounds and call repaint, and a release inside the bounds calls showDocument.
 * start registers the listeners after init has filled the fields, and destroy removes them.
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
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

public class link3drectrandom0601 extends Applet implements MouseListener,MouseMotionListener{

  // Off-Screen 用
  private Image      ScrImage;
  /**
   * Pre-rendered button that init builds, inset by Rect_size on each side; paint draws it instead
   * of the text loops whenever AllFrameSize is above zero.
   */
  private Image ScrButtonImage;
  /**
   * Graphics of ScrImage; every paint branch draws into it before the buffer is copied to the
   * screen in one call.
   */
  private Graphics   ScrGC;

  // 移動先 URL
  private URL Target_URL;
  // パラメータ ターゲット
  private String ShowTarget;

  // パラメータ 背景色
  private Color BG_Color;

  // パラメータ 影付け
  private Color FG_Color, Click_Color, NowFG_Color, ShadowColor=Color.gray;
  /**
   * Stays empty unless the title parameter splits into exactly four comma tokens.
   */
  private String ButtonName="";

  // パラメータ フォント
  private Font Select_Font;

  // パラメータ 文字間
  private char  Characters[];                     // 表示文字ＳＥＴ用
  /**
   * Between is the extra gap in pixels after each character, and 0 selects whole-string drawing.
   * P_X/P_Y offset the text, and Shadow_X/Shadow_Y offset the shadow copy from it.
   */
  private int Between=0,P_X,P_Y, Shadow_X=0,Shadow_Y=0;
  /**
   * Sum of every LEFTSIZE and outSIZE entry, so a frame parameter whose sizes are all zero still
   * leaves the direct-drawing path in use.
   */
  private int AllFrameSize;    // 外周増分

  // パラメータ status 用
  private String status_msg="";

  //サウンド
  private String Sound, Sound_enter="off", Sound_push="off";

  // 外周
  private String LinkType="";
  /**
   * Count of nested one-pixel 3D rectangles drawn on hover, and also the inset used for the button
   * image; it stays 0 if the 3dtype parameter is absent.
   */
  private int Rect_size; // 外周
  /**
   * Passed as the raised flag of fill3DRect/draw3DRect; true only for "up", and any other value
   * leaves it false.
   */
  private boolean IsUpDown;

  // マウス用フラグ定数
  private int button = 3;
  /**
   * ENTER/PRESS share 1 and EXIT/RELEASE share 3; mouse_pointer is only compared with ENTER and
   * EXIT.
   */
  private static final int ENTER   =1;
  private static final int EXIT    =3;
  private static final int PRESS   =1;
  private static final int RELEASE =3;
  /**
   * ENTER or EXIT, and it selects the paint branch; before start sets it, it is 0, so paint only
   * copies the buffer as init left it.
   */
  private int mouse_pointer;

  // paint座標
  private int sc_xPoint, sc_yPoint;

  // 描画ペン
  private String Pen[];
  /**
   * Length of the longest freepen row. Half of it, and half the row count, shift the stamping so
   * the pattern is centred: rows "***","* *","***" give a shift of (-1,-1), so offsets 0..2 become
   * -1..1.
   */
  private int    max_pen_W = 0;
  
  // カーソルの形
  // 指の形
  private Cursor Hand_Cursor = new Cursor(Cursor.HAND_CURSOR);
  // 元に戻す
  private Cursor Default_Cursor = new Cursor(Cursor.DEFAULT_CURSOR);
  // 待ち
  private Cursor Wait_Cursor = new Cursor(Cursor.WAIT_CURSOR);

  /**
   * Loaded only when the enter sound token is neither off nor beep.
   */
  AudioClip audio_enter;       //ボタンに入ったときのサウンド
  /**
   * Loaded under the same rule, using the push token.
   */
  AudioClip audio_push;        //ボタンを押した時のサウンド
  
  //******************* init ***************************************//
  public void init() {

	// Reused for each parameter value and for sub-tokens taken from them.
	String temp;
    // Prefix for every console diagnostic below.
    String PRG_NAME="link3drectrandom0601 : ";    //プログラム名
    StringTokenizer st;

	// タイトル
    if((temp=getParameter("title,status,target,sound(enter[off,beep,preset,original]/" +
          "push[off,beep,original])"))!=null){
      // One parameter holds four comma-separated fields, title, status text, target frame and
      // sound, and any other count leaves all four at their defaults.
      st = new StringTokenizer(temp,",");
      if(st.countTokens()==4){
        ButtonName=st.nextToken(); status_msg=st.nextToken(); 
        ShowTarget=st.nextToken(); Sound=st.nextToken();

        if(ButtonName==null) {
          ButtonName="";
          System.out.println(PRG_NAME+
			"title,status,target,sound(enter[off,beep,preset,original]/" +
            "push[off,beep,original]) 第１パラメータがありません。");
        }
        if(ShowTarget==null) {
          ShowTarget="self";
          System.out.println(PRG_NAME+
			"title,status,target,sound(enter[off,beep,preset,original]/" +
            "push[off,beep,original]) 第３パラメータがありません。");
        }
        if(Sound!=null) {
          // The sound field splits on "/", for example "beep/click.au" beeps on enter and plays
          // click.au, resolved against the code base, on click.
          st = new StringTokenizer(Sound,"/");
          if(st.countTokens()==2){
            Sound_enter=st.nextToken(); Sound_push=st.nextToken();
            // サウンドの取り込み
            try {
              // Any value other than off or beep is treated as a clip file name.
              if((!Sound_enter.equalsIgnoreCase("off"))&&
                 (!Sound_enter.equalsIgnoreCase("beep"))) audio_enter=getAudioClip(getCodeBase(),Sound_enter);
              if((!Sound_push.equalsIgnoreCase("off"))&&
                 (!Sound_push.equalsIgnoreCase("beep"))) audio_push=getAudioClip(getCodeBase(),Sound_push);
            }catch(NullPointerException e){
              System.out.println(PRG_NAME+
			   "title,status,url,target,sound(enter[off,beep,preset,original]/" +
               "push[off,beep,original] 第５パラメータが不正です。");
            }// try // サウンド
          } else System.out.println(PRG_NAME+
			 "title,status,url,target,sound(enter[off,beep,original]/" +
             "push[off,beep,original] 第５パラメータ項数が不正です。");
        } // if(Sound!=null
      } else System.out.println(PRG_NAME+
        "title,status,target,sound(enter[off,beep,preset,original]/" +
        "push[off,beep,original]) パラメータ数が不正です。");
    } else System.out.println(PRG_NAME+
      "title,status,target,sound(enter[off,beep,preset,original]/"+
      "push[off,beep,original]) パラメータがありません。");

	// 影などの表示
    if((temp=getParameter("bg,shadowcolor(color/x/y),pos(x/y)"))!=null){
      // Expects exactly three fields, for example "ffffff,808080/2/2,0/0": background, shadow
      // colour with x/y offset, and text offset x/y.
      st = new StringTokenizer(temp,",");
      if(st.countTokens()==3){
        String G_Color=st.nextToken(); temp=st.nextToken();String Pos=st.nextToken();

        // Colours are hex RGB: "ff8000" parses to 0xff8000. Bad input falls back to white.
        try { BG_Color=new Color(Integer.parseInt(G_Color,16));  } catch (NumberFormatException e){
         BG_Color=new Color(0xffffff);     
         System.out.println(PRG_NAME+"bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
        }

        // temp now holds the shadow field, which needs colour, x and y separated by "/".
        st = new StringTokenizer(temp,"/");
        if(st.countTokens()==3){
          String S_Color=st.nextToken();String Shadow_Position_x=st.nextToken();
          String Shadow_Position_y=st.nextToken();

          try { ShadowColor=new Color(Integer.parseInt(S_Color,16));  } catch (NumberFormatException e){
           ShadowColor=new Color(0xffffff);     
           System.out.println(PRG_NAME+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
          } 

          try { Shadow_X=Integer.parseInt(Shadow_Position_x);  } catch (NumberFormatException e){
           Shadow_X=0;     
           System.out.println(PRG_NAME+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
          }
          try { Shadow_Y=Integer.parseInt(Shadow_Position_y);  } catch (NumberFormatException e){
           Shadow_Y=0;     
           System.out.println(PRG_NAME+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
          }
        } else System.out.println(PRG_NAME+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");

        // Text offset field; a missing or bad part leaves that coordinate at 0.
        st = new StringTokenizer(Pos,"/");
        if(st.countTokens()==2){
          String PX=st.nextToken();String PY=st.nextToken();

          try { P_X=Integer.parseInt(PX);  } catch (NumberFormatException e){
           P_X=0;     
           System.out.println(PRG_NAME+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
          }
          try { P_Y=Integer.parseInt(PY);  } catch (NumberFormatException e){
           P_Y=0;     
           System.out.println(PRG_NAME+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
          }
        } else System.out.println(PRG_NAME+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");

      } else System.out.println(PRG_NAME+"bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
    } else System.out.println(PRG_NAME+"bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");

    // Viewing座標変数
    int V_x=0,V_y=0,lead=0;
    // フォント
    if((temp=getParameter("font,between,color(fg/click)"))!=null){
      // Expects for example "Dialog/BOLD/14,2,000000/ff0000": font name/style/size, character gap,
      // then normal and pressed colours.
      st = new StringTokenizer(temp,",");
      if(st.countTokens()==3){
        String ST=st.nextToken(); temp = st.nextToken(); String C=st.nextToken();

        st = new StringTokenizer(ST,"/");
        if(st.countTokens()==3){
          String FONT=st.nextToken();String STYLE=st.nextToken();
          String SIZE=st.nextToken();

          // STYLE変換
          int style=0,size=0;
          // An unrecognised style leaves style at 0, which equals Font.PLAIN.
          if(STYLE.equalsIgnoreCase("PLAIN")) style = Font.PLAIN; 
          else if(STYLE.equalsIgnoreCase("BOLD")) style = Font.BOLD;
          else if(STYLE.equalsIgnoreCase("ITALIC")) style = Font.ITALIC;
          else if(STYLE.equalsIgnoreCase("BOLDITALIC")) style = Font.BOLD|Font.ITALIC;
          else System.out.println(PRG_NAME+"font,between,color(fg/click) 第１パラメータ第２項が不正です。");
          // SIZE取り込み
          try { size=Integer.parseInt(SIZE);  } catch (NumberFormatException e){
           // Size falls back to 15 when it is not a number.
           size=15;     
           System.out.println(PRG_NAME+"font,between,color(fg/click) 第１パラメータ第３項が不正です。");
          }

          // Ascent and height feed the vertical centring below, and leading is read but not used
          // later in init.
          Select_Font=new Font(FONT, style,size);
          lead = getFontMetrics(Select_Font).getLeading();
          V_x = getFontMetrics(Select_Font).getAscent();
          V_y = getFontMetrics(Select_Font).getHeight();
        } else System.out.println(PRG_NAME+"font,between,color(fg/click) 第１パラメータ数が不正です。");

        // BETWEEN
        try { Between=Integer.parseInt(temp); if(Between<0){
          // A negative gap is reset to 0, which switches drawing to the whole-string path.
          Between=0;
          System.out.println(PRG_NAME+"font,between,color(fg/click) 第２パラメータが不正です。");
        }} catch (NumberFormatException e){
         Between=0;
         System.out.println(PRG_NAME+"font,between,color(fg/click) 第２パラメータが不正です。");
        }

        st = new StringTokenizer(C,"/");
        if(st.countTokens()==2){
          String FG=st.nextToken(); String CLICK=st.nextToken();
          // FG
          try {FG_Color=new Color(Integer.parseInt(FG,16));} catch (NumberFormatException e){
           FG_Color=new Color(0xffffff);     
           System.out.println(PRG_NAME+"font,between,color(fg/click) 第３パラメータ第１項が不正です。");
          }
          // NowFG_Color is the colour paint uses for text; a press swaps it to Click_Color and a
          // release restores FG_Color.
          NowFG_Color=FG_Color;
          // CLICK
          try { Click_Color=new Color(Integer.parseInt(CLICK,16)); } catch (NumberFormatException e){
           Click_Color=new Color(0xff0000);     
           System.out.println(PRG_NAME+"font,between,color(fg/click) 第３パラメータが第２項不正です。");
          }
        }
      }else System.out.println(PRG_NAME+"font,between,color(fg/click) パラメータ数が不正です。");
    }else System.out.println(PRG_NAME+"font,between,color(fg/click) パラメータがありません。");
    // A missing or malformed font field falls back to the applet's current font so the metrics
    // below have a source.
    if(Select_Font==null){
      Select_Font=getFont();
      V_x = getFontMetrics(Select_Font).getAscent();
      V_y = getFontMetrics(Select_Font).getHeight();
    }

    // 座標出し
    // 文字拡張時座標出し
    if(Between>0){
      // Total width of spaced text: each character's width plus one Between.
      int PointCount=0;
      // 文字長さ値を出す
      Characters=new char[ButtonName.length()];
      // Characters is filled only in this branch, and the drawing loops read it only when
      // Between>0.
      ButtonName.getChars(0, ButtonName.length(), Characters, 0);
      
      for(int i=0;i<ButtonName.length();i++){
        PointCount+=getFontMetrics(Select_Font).charWidth(Characters[i])+Between;
      }
      // The trailing gap is removed before centring: width 100, three 8-pixel characters, Between
      // 2 gives PointCount 30, text width 28 and x = 36.
      sc_xPoint=(getSize().width-(PointCount-Between))/2;
      // Baseline = ascent + (area height − font height)/2, for example 12 + (30−16)/2 = 19.
      sc_yPoint=V_x+(getSize().height-V_y)/2;
    } else{
      // 文字長さを出す
      int str_width=getFontMetrics(Select_Font).stringWidth(ButtonName);
      // Same centring without gaps, using the whole string width.
      sc_xPoint=(getSize().width-str_width)/2;
      // 文字高さを出す 
      sc_yPoint=V_x+(getSize().height-V_y)/2;
    }

    // 枠の色，大きさパラメータ取得
    int i=0;
    // Counts numbered parameters 1, 2, … up to the first one missing, so a gap in the numbering
    // ends the list, and i finishes one past the last present index.
    do { i++; } while(getParameter("frame(leftup3dcolor-rightdown3dcolor-size,"+
                                   "outframecolor-size)"+i)!=null);
    // Number of frame parameters found, which sizes every frame array below.
    int COUNT=i-1;
    // Entries of a malformed parameter stay null in these arrays, or 0 in the size arrays.
    Color LEFTCOLOR[]=new Color[COUNT];
    Color RIGHTCOLOR[]=new Color[COUNT];
    Color outColor[]=new Color[COUNT];
    int LEFTSIZE[]=new int[COUNT];
    int outSIZE[]=new int[COUNT];

    if(COUNT>0){
      for(i=0;i< COUNT;i++){
        temp=getParameter("frame(leftup3dcolor-rightdown3dcolor-size,"+
                       "outframecolor-size)"+(i+1));
            // Each value looks like "ffffff-808080-2,000000-1": light colour, dark colour and size
            // of the 3D part, then colour and size of the outer line.
            st = new StringTokenizer(temp,",");
            if(st.countTokens()==2){
              String FRAME=st.nextToken();String OUTFRAME=st.nextToken();

              // 3D枠の色，サイズ
              st=new StringTokenizer(FRAME,"-");
              if(st.countTokens()==3){
                String LC=st.nextToken(); String RC=st.nextToken();
                String LS=st.nextToken();
                // LEFTCOLOR
                try { LEFTCOLOR[i]=new Color(Integer.parseInt(LC,16)); } catch (NumberFormatException e){
                   LEFTCOLOR[i]=new Color(0x0);
                   System.out.println(PRG_NAME+"frame(leftup3dcolor-rightdown3dcolor-size,"+
                   "outframecolor-size)"+(i+1)+" 第１パラメータ 第１項が不正です。");
                }
                // RIGHTCOLOR
                try { RIGHTCOLOR[i]=new Color(Integer.parseInt(RC,16)); } catch (NumberFormatException e){
                   RIGHTCOLOR[i]=new Color(0x0);     
                   System.out.println(PRG_NAME+"frame(leftup3dcolor-rightdown3dcolor-size,"+
                   "outframecolor-size)"+(i+1)+" 第１パラメータ 第２項が不正です。");
                }
                // LEFTSIZE
                try { LEFTSIZE[i]=Integer.parseInt(LS); } catch (NumberFormatException e){
                   LEFTSIZE[i]=0;     
                   System.out.println(PRG_NAME+"frame(leftup3dcolor-rightdown3dcolor-size,"+
                   "outframecolor-size)"+(i+1)+" 第１パラメータ 第３項が不正です。");
                }
              }else System.out.println(PRG_NAME+"frame(leftup3dcolor-rightdown3dcolor-size,"+
                "outframecolor-size)"+(i+1)+" 第１パラメータ 項数が不正です。");

              // 外枠色，外枠サイズ
              st=new StringTokenizer(OUTFRAME,"-");
              if(st.countTokens()==2){
                String OC=st.nextToken(); String OS=st.nextToken();
                // outColor
                try { outColor[i]=new Color(Integer.parseInt(OC,16)); } catch (NumberFormatException e){
                   outColor[i]=new Color(0x0);     
                   System.out.println(PRG_NAME+"frame(leftup3dcolor-rightdown3dcolor-size,"+
                   "outframecolor-size)"+(i+1)+" 第２パラメータ 第１項が不正です。");
                }
                // outSIZE
                try { outSIZE[i]=Integer.parseInt(OS); } catch (NumberFormatException e){
                   outSIZE[i]=0;     
                   System.out.println(PRG_NAME+"frame(leftup3dcolor-rightdown3dcolor-size,"+
                   "outframecolor-size)"+(i+1)+" 第２パラメータ 第２項が不正です。");
                }
              }else System.out.println(PRG_NAME+"frame(leftup3dcolor-rightdown3dcolor-size,"+
                "outframecolor-size)"+(i+1)+" 第２パラメータ 項数が不正です。");
            } else System.out.println(PRG_NAME+"frame(leftup3dcolor-rightdown3dcolor-size,"+
                "outframecolor-size)"+(i+1)+" パラメータ数が不正です。");
      }
    }else System.out.println(PRG_NAME+"frame(leftup3dcolor-rightdown3dcolor-size,"+
                 "outframecolor-size) パラメータがありません。");

    // Expects for example "fill3drect,up,3": hover style, bevel direction and ring count.
    if((temp=getParameter("3dtype[3drect,fill3drect],updown[up,down],size"))!=null){
      st = new StringTokenizer(temp,",");
      if(st.countTokens()==3){
        LinkType=st.nextToken(); String UpDown=st.nextToken(); String outside=st.nextToken();
        // An unknown style is replaced with 3drect, the outline branch in paint.
        if((!LinkType.equalsIgnoreCase("3drect"))&&(!LinkType.equalsIgnoreCase("fill3drect"))){
          LinkType="3drect";
          System.out.println(PRG_NAME+"3dtype[3drect,fill3drect],updown[up,down],size 第１パラメータが不正です。");
        }
        if(UpDown.equalsIgnoreCase("up")) IsUpDown=true; 
        else if(UpDown.equalsIgnoreCase("down")) IsUpDown=false;
        else System.out.println(PRG_NAME+"3dtype[3drect,fill3drect],updown[up,down],size パラメータが不正です。");

        // A non-numeric ring count becomes 1.
        try { Rect_size=Integer.parseInt(outside);  } catch (NumberFormatException e){
           Rect_size=1;     
           System.out.println(PRG_NAME+"3dtype[3drect,fill3drect],updown[up,down],size パラメータが不正です。");
        }
      } else System.out.println(PRG_NAME+"3dtype[3drect,fill3drect],updown[up,down],size パラメータ数が不正です。");
    } else System.out.println(PRG_NAME+"3dtype[3drect,fill3drect],updown[up,down],size パラメータがありません。");

    i=0;
    // freepen1…N are rows of a stamp pattern: each '*' at column x, row y draws the text again at
    // offset (x,y), which thickens it.
    do { i++; } while(getParameter("freepen"+i)!=null);
    COUNT=i-1;
    if(COUNT>0){
      Pen=new String[COUNT];
      for(i=0;i<COUNT;i++) {
        Pen[i]=getParameter("freepen"+(i+1));
        // Keeps the longest row length for centring.
        if(max_pen_W < Pen[i].length()){
          max_pen_W = Pen[i].length(); // 最大文字長さ出し
        } 
      }
    }else{
        // Without pen rows, a single "*" draws the text exactly once.
        Pen=new String[1];
        Pen[0] = "*";
        max_pen_W = 1; // 最大文字長さ出し
        System.out.println(PRG_NAME+"freepen パラメータがありません。");
    }

    // URLの取り込み
    // パラメータのチェック
    i=0;
    // Counts url1…urlN the same way as the frame parameters.
    do { i++; } while(getParameter("url"+i)!=null);
    COUNT=i-1;
    if(COUNT==0) {
      i=1;
      String ParamName="url";
      System.out.println(PRG_NAME+ParamName+" パラメータがセットされていません");
    } else{
       // Math.random()*COUNT lies in [0,COUNT), and the int cast plus 1 gives 1..COUNT: COUNT 3
       // with 0.7 gives 2.1, then 2, then url3.
       String url  = getParameter("url"+((int)(Math.random()*COUNT)+1));

       if(url==null) url=getParameter("url"+((int)(Math.random()*(COUNT-1))+1));
       // Document base string, used to resolve relative links.
       String urlname = getDocumentBase().toString();
       if(url!=null){

          String url7;
          if(url.length()>=7) url7=url.substring(0,7); else url7="";
          if(!url7.equals("http://")&&!url.startsWith("https://")){
            // Scans backward for the last "/" and keeps everything up to it, so "a/b/page.html"
            // plus "c.html" becomes "a/b/c.html".
            for(int counter=urlname.length();counter>0;counter--){
              if(urlname.substring(counter-1,counter).equals("/")){
                urlname=urlname.substring(0,counter);
                break;
              }
            }
            urlname=urlname+url;
            try {
              // A malformed result leaves Target_URL null and prints a message.
              Target_URL = new URL(urlname);
            } catch(MalformedURLException e) {
              System.out.println(PRG_NAME+"url URL error!!");
            }
          } else {
            try {
              Target_URL = new URL(url);
            } catch(MalformedURLException e) {
               System.out.println(PRG_NAME+"url URL error!!");
            }
          }
       }
    }

    // Buffer sized to the applet at init time; paint always draws within these dimensions.
    ScrImage    = createImage( getSize().width, getSize().height );
    ScrGC       = ScrImage.getGraphics();

    // Any exception in this block ends it without a message, and fields assigned after the failing
    // step keep their earlier values.
    try{
      // 外枠大きさ算出（内部用）
      int a;
      AllFrameSize=0;
      for(a=0;a<LEFTSIZE.length;a++){
        // Total frame thickness; paint takes the image path only when this is positive.
        AllFrameSize+=LEFTSIZE[a]+outSIZE[a];
      }

      // The button image covers the area inside the rings, so text coordinates inside it are
      // shifted by −Rect_size on both axes.
      Image buttonImage=createImage( getSize().width-Rect_size*2, getSize().height-Rect_size*2 );
      Graphics buttonGC=buttonImage.getGraphics();

      // Black text on white gives the two-colour mask that embossImage recolours and passes on.
      buttonGC.setColor(Color.white);
      buttonGC.fillRect(0,0,buttonImage.getWidth(this),buttonImage.getHeight(this));
      // Centres the pen pattern on the text position; the call on the matching line after the
      // loops undoes it.
      buttonGC.translate(-max_pen_W/2,-Pen.length/2);
      buttonGC.setColor(Color.black);
      buttonGC.setFont(Select_Font);
      
      if(Between==0){
        for(int y=0;y<Pen.length;y++){
            for(int x=0;x<Pen[y].length();x++){
            if(Pen[y].substring(x,x+1).equalsIgnoreCase("*")){
              buttonGC.drawString(ButtonName,(sc_xPoint-Rect_size)+x,(sc_yPoint-Rect_size)+y);
            }
          }
        }
      }else{
        for(int y=0;y<Pen.length;y++){
            for(int x=0;x<Pen[y].length();x++){
            if(Pen[y].substring(x,x+1).equalsIgnoreCase("*")){
              int spacecount=0;
              for(int ch=0;ch<ButtonName.length();ch++){
                // Draws one character at a time, advancing by its width plus Between.
                buttonGC.drawChars(Characters,ch,1,(sc_xPoint-Rect_size)+spacecount+x,(sc_yPoint-Rect_size)+y);
                spacecount=spacecount+getFontMetrics(Select_Font).charWidth(Characters[ch])+Between;
              }
            }
          }
        }
      }
      buttonGC.translate(max_pen_W/2,Pen.length/2);
      // Returns the recoloured, framed composite, or the plain mask when there are no frames and
      // no positive shadow offset.
      Image buttondump=embossImage(buttonImage,BG_Color,ShadowColor,Shadow_X,Shadow_Y,P_X,P_Y,outColor,outSIZE,LEFTCOLOR,RIGHTCOLOR,LEFTSIZE);

      // Same size as the mask so it can be drawn at (Rect_size, Rect_size) in paint.
      ScrButtonImage = createImage (buttonImage.getWidth(this),buttonImage.getHeight(this));
      Graphics scrGC =ScrButtonImage.getGraphics();

      // Fills the whole image with the graphics' current colour before the composite is drawn over
      // it.
      scrGC.fillRect(0, 0, ScrButtonImage.getWidth(this),ScrButtonImage.getHeight(this));
      scrGC.drawImage(buttondump,0,0,this);
      scrGC.setColor(FG_Color);
      scrGC.setFont(Select_Font);
      // The normal-colour text goes on top of the composite, moved by the text offset and the pen
      // centring.
      scrGC.translate(P_X-max_pen_W/2,P_Y-Pen.length/2);
      if(Between==0){
        for(int y=0;y<Pen.length;y++){
            for(int x=0;x<Pen[y].length();x++){
            if(Pen[y].substring(x,x+1).equalsIgnoreCase("*")){
              scrGC.drawString(ButtonName,(sc_xPoint-Rect_size)+x,(sc_yPoint-Rect_size)+y);
            }
          }
        }
      }else{
        for(int y=0;y<Pen.length;y++){
            for(int x=0;x<Pen[y].length();x++){
            if(Pen[y].substring(x,x+1).equalsIgnoreCase("*")){
              int spacecount=0;
              for(int ch=0;ch<ButtonName.length();ch++){
                scrGC.drawChars(Characters,ch,1,(sc_xPoint-Rect_size)+spacecount+x,(sc_yPoint-Rect_size)+y);
                spacecount=spacecount+getFontMetrics(Select_Font).charWidth(Characters[ch])+Between;
              }
            }
          }
        }
      }
      // Restores the origin moved above.
      scrGC.translate(-P_X+max_pen_W/2,-P_Y+Pen.length/2);
      // Clears the main buffer to the background so the first paint starts from a filled area.
      ScrGC.setColor(BG_Color);
      ScrGC.fillRect(0, 0, getSize().width,getSize().height);
      ScrGC.setFont(Select_Font);
    }catch(Exception e){}
  }
  //******************* init終り***************************************//

  //******************* start ****************************************//
  public void start() {
    // Sets the idle state before listeners exist, so the first paint draws the EXIT look.
    mouse_pointer = EXIT;
    addMouseListener(this);
    addMouseMotionListener(this);
  }
  //******************* start終り*************************************//
  //======================================================================================//
  //********************************** 基本司令メソッド **********************************//
  //======================================================================================//

  //******************* update *****************************************//
  public void update(Graphics g) {
    // Calls paint without the default clear; paint redraws from the buffer in one call.
    paint(g);
  }
  //******************* update終り***************************************//

  //******************* paint ****************************************//
  public void paint(Graphics g) {
    // Both are null if init did not reach the buffer creation; then nothing is drawn.
    if( (ScrImage == null)||(ScrGC==null)) return;
    // Hover state: fill3drect fills bevelled rings and the interior, and any other type only
    // outlines the rings.
    if (mouse_pointer == ENTER) {
	  //**** 塗りつぶし3D枠 *****//
      if(LinkType.equalsIgnoreCase("fill3drect")){
        //********** フレーム ***************//
        ScrGC.setColor(BG_Color);
        // Each ring is one pixel further in, and each fill covers the area inside the previous
        // one, so only the bevel edges stay visible.
        for(int i=0;i<Rect_size;i++){
          ScrGC.fill3DRect(i,i,getSize().width-i*2,getSize().height-i*2,IsUpDown);
        }
      //********** フレーム ***************//
      if(AllFrameSize>0) ScrGC.drawImage(ScrButtonImage,Rect_size,Rect_size,this);
      else {
        // Without frame images the shadow text is drawn directly, and only when an offset is
        // nonzero.
        if((Shadow_X!=0)||(Shadow_Y!=0)){
          // 影塗り
          ScrGC.setColor(BG_Color);
          // Clears the area inside the rings before the shadow and text are stamped.
          ScrGC.fillRect(Rect_size,Rect_size,getSize().width-Rect_size*2,
            getSize().height-Rect_size*2);
          // Shadow origin = text offset + shadow offset − pen centring.
          ScrGC.translate(P_X-max_pen_W/2+Shadow_X,P_Y-Pen.length/2+Shadow_Y);
          ScrGC.setColor(ShadowColor);
          if(Between==0){
            for(int y=0;y<Pen.length;y++){
              for(int x=0;x<Pen[y].length();x++){
                if(Pen[y].substring(x,x+1).equalsIgnoreCase("*")){
                  ScrGC.drawString(ButtonName,sc_xPoint+x,sc_yPoint+y);
                }
              }
            }
          }else{
            for(int y=0;y<Pen.length;y++){
              for(int x=0;x<Pen[y].length();x++){
                if(Pen[y].substring(x,x+1).equalsIgnoreCase("*")){
                  int spacecount=0;
                  for(int i=0;i<ButtonName.length();i++){
                    ScrGC.drawChars(Characters,i,1,sc_xPoint+spacecount+x,sc_yPoint+y);
                    spacecount=spacecount+getFontMetrics(Select_Font).charWidth(Characters[i])+Between;
                  }
                }
              }
            }
          }
          // Undoes the shadow translation so the text translation below starts from the origin.
          ScrGC.translate(-P_X+max_pen_W/2-Shadow_X,-P_Y+Pen.length/2-Shadow_Y);    
        }
      }
        // Draws the text in NowFG_Color, which shows Click_Color while the button is held.
        ScrGC.translate(P_X-max_pen_W/2,P_Y-Pen.length/2);
        ScrGC.setColor(NowFG_Color);
        if(Between==0){
          for(int y=0;y<Pen.length;y++){
            for(int x=0;x<Pen[y].length();x++){
              if(Pen[y].substring(x,x+1).equalsIgnoreCase("*")){
                ScrGC.drawString(ButtonName,sc_xPoint+x,sc_yPoint+y);
              }
            }
          }
        }else{
          for(int y=0;y<Pen.length;y++){
            for(int x=0;x<Pen[y].length();x++){
              if(Pen[y].substring(x,x+1).equalsIgnoreCase("*")){
                int spacecount=0;
                for(int i=0;i<ButtonName.length();i++){
                  ScrGC.drawChars(Characters,i,1,sc_xPoint+spacecount+x,sc_yPoint+y);
                  spacecount=spacecount+getFontMetrics(Select_Font).charWidth(Characters[i])+Between;
                }
              }
            }
          }
        }
        // Restores the origin for the next paint.
        ScrGC.translate(-P_X+max_pen_W/2,-P_Y+Pen.length/2);
        //************************** ステータス欄に表示 ******************************//
        this.showStatus(status_msg);
      } else{
         //*****************影付枠囲み*******************//
         ScrGC.setColor(NowFG_Color);
         // Outline only: width−1 keeps each 3D rectangle inside the area, and the interior is not
         // cleared in this branch.
         for(int i=0;i<Rect_size;i++){
           ScrGC.draw3DRect(i,i,getSize().width-i*2-1,getSize().height-i*2-1,IsUpDown);
         }
         // Frame image covers the interior just as in the filled branch.
         if(AllFrameSize>0) ScrGC.drawImage(ScrButtonImage,Rect_size,Rect_size,this);
         else {
           // Shadow drawn only for a nonzero offset; the text follows in the hover colour.
           if((Shadow_X!=0)||(Shadow_Y!=0)){
              ScrGC.translate(P_X-max_pen_W/2+Shadow_X,P_Y-Pen.length/2+Shadow_Y);
              ScrGC.setColor(ShadowColor);
              if(Between==0){
                for(int y=0;y<Pen.length;y++){
                  for(int x=0;x<Pen[y].length();x++){
                    if(Pen[y].substring(x,x+1).equalsIgnoreCase("*")){
                      ScrGC.drawString(ButtonName,sc_xPoint+x,sc_yPoint+y);
                    }
                  }
                }
              }else{
                for(int y=0;y<Pen.length;y++){
                  for(int x=0;x<Pen[y].length();x++){
                    if(Pen[y].substring(x,x+1).equalsIgnoreCase("*")){
                      int spacecount=0;
                      for(int i=0;i<ButtonName.length();i++){
                        ScrGC.drawChars(Characters,i,1,sc_xPoint+spacecount+x,sc_yPoint+y);
                        spacecount=spacecount+getFontMetrics(Select_Font).charWidth(Characters[i])+Between;
                      }
                    }
                  }
                }
              }
              ScrGC.translate(-P_X+max_pen_W/2-Shadow_X,-P_Y+Pen.length/2-Shadow_Y);    
            }
          }
          // 文字描画
          ScrGC.setColor(NowFG_Color);
          // Moves to the text origin the same way as the other branches.
          ScrGC.translate(P_X-max_pen_W/2,P_Y-Pen.length/2);    
          if(Between==0){
            for(int y=0;y<Pen.length;y++){
              for(int x=0;x<Pen[y].length();x++){
                if(Pen[y].substring(x,x+1).equalsIgnoreCase("*")){
                  ScrGC.drawString(ButtonName,sc_xPoint+x,sc_yPoint+y);
                }
              }
            }
          }else{
            for(int y=0;y<Pen.length;y++){
              for(int x=0;x<Pen[y].length();x++){
                if(Pen[y].substring(x,x+1).equalsIgnoreCase("*")){
                  int spacecount=0;
                  for(int i=0;i<ButtonName.length();i++){
                    ScrGC.drawChars(Characters,i,1,sc_xPoint+spacecount+x,sc_yPoint+y);
                    spacecount=spacecount+getFontMetrics(Select_Font).charWidth(Characters[i])+Between;
                  }
                }
              }
            }
          }
          // Undoes the text translation.
          ScrGC.translate(-P_X+max_pen_W/2,-P_Y+Pen.length/2);    

          //************************** ステータス欄に表示 ******************************//
          this.showStatus(status_msg);
      }
    } else if(mouse_pointer == EXIT ) {
        //************************************ ロード時ベタ ****************************************************//
        // ＢＧ用 
        ScrGC.setColor(BG_Color);
        // The idle state fills the whole area with background, erasing any hover rings.
        ScrGC.fillRect(0,0, getSize().width,getSize().height);
        // The frame image or shadow path matches the hover branches, but without rings.
        if(AllFrameSize>0) ScrGC.drawImage(ScrButtonImage,Rect_size,Rect_size,this);
        else {
          if((Shadow_X!=0)||(Shadow_Y!=0)){
              ScrGC.translate(P_X-max_pen_W/2+Shadow_X,P_Y-Pen.length/2+Shadow_Y);
              ScrGC.setColor(ShadowColor);
              if(Between==0){
                for(int y=0;y<Pen.length;y++){
                  for(int x=0;x<Pen[y].length();x++){
                    if(Pen[y].substring(x,x+1).equalsIgnoreCase("*")){
                      ScrGC.drawString(ButtonName,sc_xPoint+x,sc_yPoint+y);
                    }
                  }
                }
              }else{
                for(int y=0;y<Pen.length;y++){
                  for(int x=0;x<Pen[y].length();x++){
                    if(Pen[y].substring(x,x+1).equalsIgnoreCase("*")){
                      int spacecount=0;
                      for(int i=0;i<ButtonName.length();i++){
                        ScrGC.drawChars(Characters,i,1,sc_xPoint+spacecount+x,sc_yPoint+y);
                        spacecount=spacecount+getFontMetrics(Select_Font).charWidth(Characters[i])+Between;
                      }
                    }
                  }
                }
              }
              ScrGC.translate(-P_X+max_pen_W/2-Shadow_X,-P_Y+Pen.length/2-Shadow_Y);    
          }
        }
        
        // Idle text uses NowFG_Color, which is FG_Color unless a press is still held.
        ScrGC.setColor(NowFG_Color);
        ScrGC.translate(P_X-max_pen_W/2,P_Y-Pen.length/2);    
        if(Between==0){
          for(int y=0;y<Pen.length;y++){
            for(int x=0;x<Pen[y].length();x++){
              if(Pen[y].substring(x,x+1).equalsIgnoreCase("*")){
                ScrGC.drawString(ButtonName,sc_xPoint+x,sc_yPoint+y);
              }
            }
          }
        }else{
          for(int y=0;y<Pen.length;y++){
            for(int x=0;x<Pen[y].length();x++){
              if(Pen[y].substring(x,x+1).equalsIgnoreCase("*")){
                int spacecount=0;
                for(int i=0;i<ButtonName.length();i++){
                  ScrGC.drawChars(Characters,i,1,sc_xPoint+spacecount+x,sc_yPoint+y);
                  spacecount=spacecount+getFontMetrics(Select_Font).charWidth(Characters[i])+Between;
                }
              }
            }
          }
        }
        // Restores the origin.
        ScrGC.translate(-P_X+max_pen_W/2,-P_Y+Pen.length/2);    

        //************************** ステータス欄に表示 ******************************//
        this.showStatus("");

    }
    //***** 描画処理 **********//
    g.drawImage( ScrImage, 0, 0, this);
  }
//======================================================================================//
//======================================================================================//
//======================================================================================//

  //======================================================================================//
  //********************************** マウス動作メソッド **********************************//
  //======================================================================================//

  //***************************** MouseClicked ****************************************//
  public void mouseClicked(MouseEvent e) {
	// Any push value other than off or beep plays the clip loaded in init.
	if((!Sound_push.equalsIgnoreCase("off"))&&
	   (!Sound_push.equalsIgnoreCase("beep"))){
	  audio_push.play();
	}else{
	  if(Sound_push.equalsIgnoreCase("beep")){
        Toolkit.getDefaultToolkit().beep();
	  }
    }
  }

  //***************************** MousePressed ****************************************//
  public void mousePressed(MouseEvent e) {
    // Recorded on every press.
    button=PRESS;
    // The pressed colour is shown only while the pointer is over the button.
    if(mouse_pointer!=EXIT){
      NowFG_Color=Click_Color;
      repaint(); 
    }
  }
  //***************************** MousePressed 終り ***********************************//

  //***************************** MouseReleased ***************************************//
  public void mouseReleased(MouseEvent e) {
    button=RELEASE;
    // The normal colour comes back even if the release happens outside the applet.
    NowFG_Color=FG_Color;
    // Strict bounds: a release at x or y 0, or at the full width or height, does not navigate; for
    // a width of 100, x 1..99 counts.
    if((0<e.getX())&&(e.getX()<getSize().width)&&(0<e.getY())&&(e.getY()<getSize().height)) {
      //**** カーソルを変更する **//
      setCursor(Wait_Cursor);
      // ターゲット分岐
      if(ShowTarget.equalsIgnoreCase("self")) getAppletContext().showDocument(Target_URL,"_self");
      else if(ShowTarget.equalsIgnoreCase("blank")) getAppletContext().showDocument(Target_URL, "_blank");
      else if(ShowTarget.equalsIgnoreCase("parent")) getAppletContext().showDocument(Target_URL, "_parent");
      else if(ShowTarget.equalsIgnoreCase("top")) getAppletContext().showDocument(Target_URL, "_top");
      else getAppletContext().showDocument(Target_URL,ShowTarget);
    }
    // Repaints in every case so the restored colour shows.
    repaint();
  }
  //***************************** MouseReleased 終り ***********************************//

  //***************************** MouseEntered *****************************************//
  public void mouseEntered(MouseEvent e) {
    // Plays the enter clip, beeps, or stays silent under the same rule as the click sound.
    if((!Sound_enter.equalsIgnoreCase("off"))&&
       (!Sound_enter.equalsIgnoreCase("beep"))){
      audio_enter.play();
    }else{
       if(Sound_enter.equalsIgnoreCase("beep")){
         Toolkit.getDefaultToolkit().beep();
       }
    }
    //**** カーソルを変更する **//
    setCursor(Hand_Cursor);
    // Switches paint to the hover branch.
    mouse_pointer = ENTER;
    repaint();
  }
  //***************************** MouseEntered 終り ************************************//

  //***************************** MouseExited ******************************************//
  public void mouseExited(MouseEvent e) {
    //**** カーソルを元に戻す **//
    setCursor(Default_Cursor);
    // Switches paint back to the idle branch, which also clears the status line.
    mouse_pointer = EXIT;
    repaint();
  }
  //***************************** MouseExited 終り *************************************//

  //***************************** MouseMoved ******************************************//
  public void mouseMoved(MouseEvent e) {
    // Rewrites the status text on every move inside the applet.
    this.showStatus(status_msg);
  }
  //***************************** MouseMoved 終り ***************************************//
  public void mouseDragged(MouseEvent e) {  }

  //=====================================================================================//
  //******************************************* 付属メソッド ****************************//
  //=====================================================================================//

  //******************************* 影付枠囲み *************************************//
  private Image embossImage(Image renderImage,Color BG_color,Color ShadowColor,int ShadowX,int ShadowY,int P_x,int P_y,
  Color outColor[],int outSIZE[],Color LEFTCOLOR[], Color RIGHTCOLOR[], int LEFTSIZE[]){

    // 外枠数用
    int COUNT=outColor.length;
    // 影付枠囲みに使う色値
    Color  SHADOW1= Color.white, SHADOW2;
    // ２パターンの色を作るためのフラグ
    int locktest=0;
    // Searches for SHADOW1, starting at white and darkening until it matches no frame colour and
    // not the shadow colour; one darker step from white gives (178,178,178).
    while(locktest==0){
      locktest=1;

      for(int i=0;i< COUNT;i++){
        if(outColor[i].equals(SHADOW1)){
          locktest=0; // 外枠で使われている
        } else{
          if(LEFTCOLOR[i].equals(SHADOW1)){
          locktest=0; // 外枠で使われている
          } else{
            if(RIGHTCOLOR[i].equals(SHADOW1)){
            locktest=0; // 外枠で使われている
            }
          }
        }
      }
      if(ShadowColor.equals(SHADOW1)){
        locktest=0; // 影で使われている
      }

      if(locktest==0) SHADOW1=SHADOW1.darker(); // より暗い色を作る
    }
    // より暗い色を作る
    SHADOW2=SHADOW1.darker();

    // Searches for SHADOW2, starting one step darker than SHADOW1, under the same rule, and it
    // must also differ from SHADOW1.
    locktest=0;
    while(locktest==0){
      locktest=1;

      for(int i=0;i< COUNT;i++){
        if(outColor[i].equals(SHADOW2)){
          locktest=0; // 外枠で使われている
        } else{
          if(LEFTCOLOR[i].equals(SHADOW2)){
          locktest=0; // 外枠で使われている
          } else{
            if(RIGHTCOLOR[i].equals(SHADOW2)){
            locktest=0; // 外枠で使われている
            }
          }
        }
      }
      if(ShadowColor.equals(SHADOW2)){
        locktest=0; // 影で使われている
      } else{
        // Checked only when the shadow colour does not already match.
        if(SHADOW1.equals(SHADOW2)){
          locktest=0; // SHADOW1 と同じ色
        }
      }

      if(locktest==0) SHADOW2=SHADOW2.darker(); // より暗い色を作る
    }

    // 白を SHADOW1，黒を SHADOW2 に塗り変え
    ImageFilter twocolors=new TwoColorChangeFilter(
    0xff,0xff,0xff,SHADOW1.getRed(),SHADOW1.getGreen(),SHADOW1.getBlue(),
    0x00,0x00,0x00,SHADOW2.getRed(),SHADOW2.getGreen(),SHADOW2.getBlue());
    // Produces the recoloured mask from the button image's pixels through the filter.
    ImageProducer ip=new FilteredImageSource(renderImage.getSource(),twocolors);
    Image filteredImage=this.createImage(ip);

    // 枠と影の合成
    if((COUNT>0)||(ShadowX>0)||(ShadowY>0)){

      // ThreeDFrame2 receives this applet, and its makeFrame result becomes the button image.
      ThreeDFrame2 TF=new ThreeDFrame2(this);
      Image result= TF.makeFrame(filteredImage,BG_color,SHADOW1,SHADOW2,
      ShadowColor,ShadowX,ShadowY,P_x,P_y,outColor,outSIZE,LEFTCOLOR,RIGHTCOLOR,LEFTSIZE);
      return result;

    }else{
       // With no frames and no positive shadow offset, the mask is returned without recolouring.
       return renderImage;
    }
  }
  //******************************* 影付枠囲み 停止*************************************//

  //******************************** 停止時処理 **********************************//
  public void destroy() {
    // Pairs with start so events stop reaching a destroyed applet.
    removeMouseListener(this);   //マウスリスナーを止める
    removeMouseMotionListener(this);   //マウスモーションリスナーを止める
  }
  //******************************** 停止時処理 停止******************************//

}
