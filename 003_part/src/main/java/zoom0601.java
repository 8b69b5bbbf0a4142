/*
 * Animates a list of text messages in an applet. Each message grows from a tiny font to the
 * configured size over a fixed sequence of frames, pauses, then slides upward with increasing
 * speed until it leaves the top, and the next message starts. init reads every applet parameter
 * and measures the text. When borders are configured, it also pre-renders one bordered image per
 * message and per growth frame through embossAnimationImage. run advances the size or offset on
 * each tick, draws into the shared off-screen ScrImage through ScrGC, and calls repaint, whose
 * paint copies that image to the screen. start and stop create and drop the animation thread.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.util.StringTokenizer;

/**
 * Serves as both the applet and the Runnable for its own animation thread. Fields set in init are
 * read by run, and Font_size, sc_yPoint, Select_Font and the font metric fields are overwritten by
 * both.
 */
public class zoom0601 extends Applet implements Runnable {
  /** メインのスレッド */
  private Thread   thread = null;
  /** スレッドの休止時間／ミリ秒 */
  private int    TIME;
  /** フレーム表示時のスレッドの休止時間／ミリ秒 */
  private int    Frame_Time=100;
  /** フレームの最後のコマが表示されて停止している時間／ミリ秒 */
  private int    STOP_TIME;
  /** オフスクリーンイメージ */
  private Image  ScrImage;
  /** 上記イメージのグラフィックコンテキスト */
  private Graphics ScrGC;
  
  /** 背景色（BackGroundColor） */
  private Color    BG_Color=Color.white;
  /** 影の色（ShadowColor） */
  private Color    ShadowColor=Color.gray;
  /** 前景色（ForeGroundColor） */
  private Color    FG_Color=Color.black;
  /** ランダムカラーか */
  private boolean IsRandomColor=true;
  
  /** メッセージ */
  private String[]  msg;
  /** メッセージの数だけ配列を用意し、フレーム画像をメッセージごとに保持 */
  private Image[][]  ScrImageFrame;
  /** 現在表示しているメッセージの配列数 */
  private int    Msg_No=0;
  /** 現在の表示位置の「ベースライン」y座標値 */
  private int    sc_xPoint,sc_yPoint;
  /** 1行の文字列の幅（ピクセル数）（各メッセージの） */
  private int[]  strWidth;
  /** その再の表示位置のずれ */
  private int    P_X;
  /** その再の表示位置のずれ */
  private int    P_Y;
  /** 表示するメッセージに適用させるフォント */
  private Font    Select_Font=new Font("Serif", Font.PLAIN, 10);
  /** 文字一文字を格納する配列　各メッセージ文字数分用意する */
  private char[][]  Characters;
  /** 文字の間隔 */
  private int      Between=0;

  /** fontAscent値（フォントのサイズにより異なる） */
  private int fontAscent=0;
  /** fontLeading値（フォントのサイズにより異なる） */
  private int fontLeading=0;
  /** fontHeight値（フォントのサイズにより異なる） */
  private int fontHeight=0;
  /** fontDescent値（フォントのサイズにより異なる） */
  private int fontDescent=0;
  
  /** 塗りつぶすパターンの配列 */
  private String[]  Pen;
  /** 塗りつぶすパターンの配列の幅（ドット幅） */
  private int    max_pen_W=0;
  
  /** 影の位置のずれ */
  private int    Shadow_X=0;
  /** 影の位置のずれ */
  private int    Shadow_Y=0;

  /** フレームパラメータの指定から算出した全フレームの大きさ（ピクセル単位） */
  private int    AllFrameSize=0;
  
  /** フレームの横のサイズ（ボールドの幅にする為に） */
  private int AllBoldFrameSize_W;
  /** フレームの高さのサイズ（ボールドの幅にする為に） */
  private int AllBoldFrameSize_H;
  
  /** フォント名  */
  private String FONT_NAME;
  /** フォントスタイル  */
  private int FONT_STYLE;
  /** フォントの大きさ  */
  private int FONT_SIZE;
  /** 表示するフォント、メッセージフレームごとに大きさを変えて表示する */
  private int Font_size=5;
  
  /** 起動時の（スタート）フォントサイズ */
  private int StartFontSize=1;
  
  /** 停止（終了）位置の指定 */
  private int EndYPoint=0;
  
  /** フレームの数を保持 */
  private int Several_Frame;
//　　　　　　　　　　　　　　　　ここまでが変数宣言文
  
  //アプレットの初期化//////////////////////////////////////////
  public void init(){
    // Parameters are read in a fixed order because later steps depend on earlier ones. The font
    // must be known before widths are measured, the pen and frame sizes before frame images are
    // sized, and the messages before one image array per message is allocated. A bad value falls
    // back to a default and prints a diagnostic to standard output instead of stopping the applet.
    String signature;
    // Running pixel sum, reused for per-character width totals whenever Between is non-zero.
    int    _tempWidth=0;

// フレーム変数の取得
    String bg,shadowcolor;
    // bg, shadowcolor, pos and colorSet are reused as scratch tokens in every section, so after
    // the first section their names no longer match what they hold.
    String pos;
    String colorSet;
    signature="zoom0601 : ";
    // Expected form is three comma-separated parts: a hexadecimal background colour, a shadow part
    // colour/x/y and a position part x/y, for example ffffff,808080/2/2,0/5. If the parameter is
    // absent or not exactly three parts, the field defaults stay: white background, gray shadow
    // and zero offsets.
    bg=getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
    if(bg!=null){
      StringTokenizer st = new StringTokenizer(bg,",");
      if(st.countTokens()==3){
        bg=st.nextToken();        shadowcolor=st.nextToken();        pos=st.nextToken();
        // 背景色の指定
        try{ BG_Color=new Color(Integer.parseInt(bg,16)); }
        catch(NumberFormatException e){ BG_Color=new Color(0xffffff);
        System.out.println(signature+"bg,shadowcolor(color/x/y),pos(x/y) \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002"); }
        // 影の指定・色の項　
        st = new StringTokenizer(shadowcolor,"/");
        // The shadow part needs exactly three slash-separated items, otherwise the shadow colour
        // and offsets keep their defaults. Each item falls back on its own, so a bad colour still
        // lets valid x and y values through.
        if(st.countTokens()==3){
          // From here bg and colorSet temporarily hold the shadow x and y text, not a background
          // or colour.
          shadowcolor=st.nextToken();          bg=st.nextToken();          colorSet=st.nextToken();
           
          // Parsed as hexadecimal RGB, so 808080 gives mid gray; an unparsable value gives white.
          try{ ShadowColor=new Color(Integer.parseInt(shadowcolor,16)); }
          catch(NumberFormatException e){ ShadowColor=new Color(0xffffff);
          System.out.println(signature+"bg,shadowcolor(color/x/y),pos(x/y) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002"); }
          // 影の指定・Ｘの項　
          try{ Shadow_X=Integer.parseInt(bg); }
          catch(NumberFormatException e){ Shadow_X=0;
          System.out.println(signature+"bg,shadowcolor(color/x/y),pos(x/y) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002"); }

          // 影の指定・Ｙの項　
          try{ Shadow_Y=Integer.parseInt(colorSet); }
          catch(NumberFormatException e){ Shadow_Y=0;
          System.out.println(signature+"bg,shadowcolor(color/x/y),pos(x/y) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\uff13\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002"); }

        } else System.out.println(signature+"bg,shadowcolor(color/x/y),pos(x/y) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");        
        // 位置の指定の項　
        st = new StringTokenizer(pos,"/");
        // P_X and P_Y are added to the centred text position in run and move the whole animation;
        // for example 0/5 moves it 5 pixels down.
        if(st.countTokens()==2){
          pos=st.nextToken();          bg=st.nextToken();
           
          try{ P_X=Integer.parseInt(pos); }
          catch(NumberFormatException e){ P_X=0;
          System.out.println(signature+"bg,shadowcolor(color/x/y),pos(x/y) \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059"); }

          try{ P_Y=Integer.parseInt(bg); }
          catch(NumberFormatException e){ P_Y=0;
          System.out.println(signature+"bg,shadowcolor(color/x/y),pos(x/y) \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059"); }                   

        } else System.out.println(signature+"bg,shadowcolor(color/x/y),pos(x/y) \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
        
       } else System.out.println(signature+"bg,shadowcolor(color/x/y),pos(x/y) \u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
     } else System.out.println(signature+"bg,shadowcolor(color/x/y),pos(x/y) \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");

// 文字の書体・スタイル・大きさ・文字の間隔・色方の変数の取得
    bg=getParameter("font,between,color");
    // Expected form is font/style/size, spacing, colour, for example Serif/BOLD/30,2,random. If
    // the font part is malformed or missing, FONT_SIZE keeps its field default of 0.
    if(bg!=null){
      StringTokenizer st = new StringTokenizer(bg,",");
      // bg, shadowcolor and colorSet now hold the font part, the spacing text and the colour word.
      if(st.countTokens()==3){
        bg=st.nextToken();        shadowcolor=st.nextToken();        colorSet=st.nextToken();
        // フォントの指定の項  
        // フォントの名前・スタイル・サイズ  
        st = new StringTokenizer(bg,"/");
        if(st.countTokens()==3){
          // pos holds the style word and fontSize the point size.
          bg=st.nextToken();          pos=st.nextToken();          String fontSize=st.nextToken();
          // スタイルの指定  
          FONT_NAME=bg;          FONT_STYLE=0;          FONT_SIZE=0;
          // Style words are matched ignoring case; an unknown word leaves FONT_STYLE at 0, which
          // equals Font.PLAIN.
          if(pos.equalsIgnoreCase("PLAIN")) FONT_STYLE=Font.PLAIN;
          else if(pos.equalsIgnoreCase("BOLD")) FONT_STYLE=Font.BOLD;
          else if(pos.equalsIgnoreCase("ITALIC")) FONT_STYLE=Font.ITALIC;
          else if(pos.equalsIgnoreCase("BOLDITALIC")) FONT_STYLE=Font.BOLD+Font.ITALIC;
          else System.out.println(signature+"font,between \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
          // サイズの指定で、エラーがないか  
          try{ FONT_SIZE=Integer.parseInt(fontSize); }
          catch(NumberFormatException e){ FONT_SIZE=15;
          System.out.println(signature+"font,between \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff13\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002"); }

          // This font and its metrics are at the full target size only until the frame section
          // further down, which rebuilds Select_Font at each growth size.
          Select_Font= new Font(FONT_NAME,FONT_STYLE,FONT_SIZE);
          fontLeading=getFontMetrics(Select_Font).getLeading();
          fontAscent=getFontMetrics(Select_Font).getAscent();
          fontHeight=getFontMetrics(Select_Font).getHeight();
          fontDescent=getFontMetrics(Select_Font).getDescent();          
        } else System.out.println(signature+"font,between \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");

        // 文字の間隔の項
        try{          Between=Integer.parseInt(shadowcolor);
          // Negative spacing is replaced by 0, which selects the whole-string drawing paths
          // everywhere.
          if(Between<0){ Between=0;
            System.out.println(signature+"font,between \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
          }
        } catch(NumberFormatException e){ Between=0;
          System.out.println(signature+"font,between \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
        }       
        // メッセージ一つづつの色の項  
        if(colorSet!=null){
          // The word random makes run pick a new foreground colour for each message. Each
          // component is (int)(Math.random()*255), so it lies in 0 to 254.
          if(colorSet.equalsIgnoreCase("random")){ // ランダムカラーの設定
            IsRandomColor=true;
            FG_Color = new Color((int)(Math.random()*255),(int)(Math.random()*255),(int)(Math.random()*255));
          } else {
            // A fixed colour lets init bake the text into the pre-rendered frame images, so run
            // need not draw it when borders exist.
            IsRandomColor=false;
            try{ FG_Color=new Color(Integer.parseInt(colorSet,16));}
            catch(NumberFormatException e){FG_Color=new Color(0x000000);
            System.out.println(signature+"font,triming(w/h),resize(+w/+h),color \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");          }             
          }
        } else System.out.println(signature+"font,triming(w/h),resize(+w/+h),color \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");   
       } else System.out.println(signature+"font,between \u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
     } else System.out.println(signature+"font,between \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");

// 塗りつぶしパターンの項
    int i=0;
    // Counts consecutive freepen1, freepen2 and so on. The loop overshoots by one onto the first
    // missing index, which i-- removes. A gap ends the list, so freepen3 is ignored when freepen2
    // is missing.
    do{
      i++;
    } while(getParameter("freepen"+i)!=null);
    i--;
    if(i>0){
      // Each freepen string is one row of a stamping pattern. Every * at column c of row r draws
      // the whole message again, shifted c pixels right and r pixels down, which thickens the
      // text; any other character leaves that cell empty.
      Pen=new String[i];
      for(int j=0; j<i; j++){
        Pen[j]=getParameter("freepen"+(j+1));
        // 一番幅のあるパターンを記憶する
        if(max_pen_W<Pen[j].length()) max_pen_W=Pen[j].length();
      }
    } else {
      // Without patterns, a single * stamps the text once at its normal position.
      Pen=new String[1];
      Pen[0]="*";
      max_pen_W=1;
      System.out.println(signature+"freepen \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
    }
    
// フレームの指定の項 
    i=0;
    // Frame parameters are counted the same way as freepen. i may end at 0, giving empty arrays,
    // so every later loop over them runs zero times and AllFrameSize stays 0.
    do{
      i++;  
    } while(getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+i)!=null);
    i--; // 最後の一つはない
    Color[] leftup,rightdown,outframe;
    leftup = new Color[i];
    rightdown = new Color[i];
    outframe = new Color[i];
    int size[]=new int[i]; // 3D枠の厚さ
    int outframe_size[]=new int[i]; // 外枠の厚さ
       
    if(i>0){
      for(int j=0; j<i; j++){
        colorSet=getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1));
        // Each colour starts black and each size stays 0, so a malformed entry still leaves usable
        // values in every slot.
        leftup[j]=new Color(0x000000); rightdown[j]=new Color(0x000000); outframe[j]=new Color(0x000000);
        StringTokenizer st = new StringTokenizer(colorSet,",");
        // Entry form is leftupcolour-rightdowncolour-size,outcolour-size. For example
        // ffffff-404040-2,000000-1 gives a 2-pixel 3D border and a 1-pixel outer border.
        if(st.countTokens()==2){
         // 左上のカラーと右下のカラーとその枠の大きさ　
         bg=st.nextToken();  shadowcolor=st.nextToken();
         // 三択までで減らす
         st = new StringTokenizer(bg,"-");
         if(st.countTokens()==3){
          pos=st.nextToken();          bg=st.nextToken();          colorSet=st.nextToken();
          try{ leftup[j]=new Color(Integer.parseInt(pos,16)); }
          catch(NumberFormatException e){ leftup[j]=new Color(0x000000);
          System.out.println(signature+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1)+" \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf \u7b2c\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");  }
          try{ rightdown[j]=new Color(Integer.parseInt(bg,16)); }
          catch(NumberFormatException e){ rightdown[j]=new Color(0x000000);
          System.out.println(signature+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1)+" \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf \u7b2c\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");  }
          try{  size[j]=Integer.parseInt(colorSet); }
          catch(NumberFormatException e){  size[j]=0;
          System.out.println(signature+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1)+" \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf \u7b2c\uff13\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");  }
         }
         else System.out.println(signature+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1)+" \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf \u9805\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
         // 外側のフレームカラーと大きさのサイズ　
         st = new StringTokenizer(shadowcolor,"-");
         if(st.countTokens()==2){         	 
          pos=st.nextToken();          bg=st.nextToken();
          
          try{ outframe[j]=new Color(Integer.parseInt(pos,16)); }
          catch(NumberFormatException e){ outframe[j]=new Color(0x000000);
          System.out.println(signature+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1)+" \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf \u7b2c\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");  }

          try{ outframe_size[j]=Integer.parseInt(bg); }
          catch(NumberFormatException e){   outframe_size[j]=0;
          System.out.println(signature+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1)+" \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf \u7b2c\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");  }

         } else System.out.println(signature+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1)+" \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf \u9805\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002"); 
        
        } else System.out.println(signature+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(j+1)+" \u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");       
      }
     } else System.out.println(signature+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
   
/****************************************************************************/
    // countメッセージの数を保持とmessageパラメータの読み込み
    int count=0;
    // Messages are read from message1 upward until the first missing number, as with freepen.
    do{
     count++;
    } while(getParameter("message"+count)!=null);
    count--;
    // 一個もmessageがないとき、messageなしと表示する
    if(count==0){
      // A placeholder message keeps msg non-empty, so Msg_No 0 is a valid index in run even with
      // no message parameters.
      count++;
      msg= new String[count];
      msg[0]="メッセージがセットされていません!";
      System.out.println(signature+"message \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u30bb\u30c3\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093");
    }
    else {
      msg= new String[count];
      // メッセージを配列 msgに読み込み      
      for(int j=0; j<count; j++){
        msg[j]=getParameter("message"+(j+1));
      }
    }
    
    // それぞれの１行の文字列の幅のピクセル数を計算して保持
    strWidth = new int[msg.length];
    
// 文字の間隔Betweenオプションが設定されているとき    
    if(Between>0){      
      // Characters holds each message as a char array so the spacing paths can draw one glyph at a
      // time with drawChars. It is allocated only when Between is positive, and only the
      // Between-non-zero branches read it.
      Characters=new char[msg.length][];
    // 配列のサイズを文字数に合わせて設定
      for(i=0; i<msg.length; i++){
        // 一つの文字列の文字数を保持
        _tempWidth=0;
        Characters[i]=new char[msg[i].length()];
        msg[i].getChars(0,msg[i].length(),Characters[i],0);
  
         //１行の文字列の幅を取得し加算していく
        for(int j=0; j<msg[i].length(); j++){
          // Width is summed per character with the gap added after each one. Widths 10, 8 and 10
          // with Between 2 give 12+10+12 = 34, and removing the final gap leaves 32.
          _tempWidth=_tempWidth
          +getFontMetrics(Select_Font).charWidth(Characters[i][j])
          +Between;
          }        
        // 最後の文字の後ろの間隔は含めない
        strWidth[i]=_tempWidth-Between;
      }

      // 文字列のベースライン y座標値  
      sc_yPoint = fontAscent+
        (getSize().height-fontHeight)/2;        
    }
    // 文字の間隔Betweenオプションが設定されていないとき  
    else {  
      // 一つの文字列の長さを保持
      for(i=0; i<msg.length; i++){
        //１行の文字列の幅を取得し加算していく
        strWidth[i]=getFontMetrics(Select_Font)
        .stringWidth(msg[i]);
      }
      // 文字列のベースライン y座標値  
      sc_yPoint = fontAscent+
        (getSize().height-fontHeight)/2;
    }
    
    // スレッドの休止時間の取得
    bg=getParameter("thread");
    // A non-numeric value gives 1500 ms per frame; an absent parameter keeps the field default of
    // 100 ms.
    if(bg!=null){
      try{ Frame_Time=Integer.parseInt(bg); }
      catch(NumberFormatException e){ Frame_Time=1500;
      System.out.println(signature+"thread \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");  }
    }
    else System.out.println(signature+"thread \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");      

    // フレームの停止時間の取得
    try{ STOP_TIME=Integer.parseInt(getParameter("stoptime"));  }
    catch(NumberFormatException e){ STOP_TIME=1; 
    // Integer.parseInt throws NumberFormatException for a null string as well, so a missing
    // stoptime also lands here and gives a 1 ms pause.
    System.out.println(signature+"stoptime \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002"); }
  
    // スクリーンイメージを用意
    ScrImage = createImage(getSize().width,getSize().height);
    // ScrImage is the off-screen buffer every tick draws into. paint only copies it, so nothing is
    // shown before it exists.
    ScrGC=ScrImage.getGraphics();
    
// 枠ごとにイメージを用意する
    try{
      // オプションで設定された全フレームの大きさを計算する  
      AllFrameSize=0;
      // AllFrameSize is the total border thickness over all frame entries; a 2-pixel 3D border
      // plus a 1-pixel outer one gives 3.
      for(int j=0; j<size.length; j++){ AllFrameSize+=size[j]+outframe_size[j];}
      
      // Padding per side for the frame images is half the pen pattern's width or height, plus all
      // borders, plus one pixel. A 3-wide, 3-row pattern with AllFrameSize 3 gives 1+3+1 = 5 both
      // ways.
      AllBoldFrameSize_W=max_pen_W/2+AllFrameSize+1;
      AllBoldFrameSize_H=Pen.length/2+AllFrameSize+1;
      // メッセージの数だけ配列を用意
      ScrImageFrame = new Image[count][];
      
      // These counters drive the font growth. The same update is repeated in the per-message loop
      // below and in run, and all three must stay identical, or pre-rendered frame j would not
      // match the size run draws at tick j.
      int _size=1, _num=1, _start_size=0, _offset=0;
      Font_size=StartFontSize;
      Select_Font= new Font(FONT_NAME,FONT_STYLE,Font_size);

      fontLeading=getFontMetrics(Select_Font).getLeading();
      fontAscent=getFontMetrics(Select_Font).getAscent();
      fontHeight=getFontMetrics(Select_Font).getHeight();
      // The baseline starts where it centres the smallest font vertically, shifted by P_Y.
      sc_yPoint = fontAscent+
        (getSize().height-fontHeight)/2+P_Y;

// 次に、それぞれのフォントサイズで文字の幅を測るために  
// それぞれの大きさで何コマあるかを計算する
    Several_Frame=0;
    // Counts how many ticks the growth takes. From StartFontSize 1 the size steps are +2, +5, +10,
    // +17 and so on. For FONT_SIZE 30 the sizes run 3, 8, 18, then 35 clamped to 30, and the next
    // pass breaks with Several_Frame at 5.
    while(true) {
      // フレーム数のカウント      
      Several_Frame++;
      if(Font_size>=FONT_SIZE) break;

    // フォントのサイズもコマごとに変わる  
      // 下のコマより、今のコマの方が大きいことになる
      _num++;
      // _size grows by _num/2 with integer division, so _num values 2, 3, 4, 5 add 1, 1, 2, 2 and
      // the steps accelerate slowly.
      _size+=_num/2;
      
      _start_size+=_size;
      
      Font_size+=_start_size;

      if(Font_size>FONT_SIZE) Font_size=FONT_SIZE;
      Select_Font = new Font(FONT_NAME,FONT_STYLE,Font_size);
      fontAscent=getFontMetrics(Select_Font).getAscent();
      fontLeading=getFontMetrics(Select_Font).getLeading();
      fontDescent=getFontMetrics(Select_Font).getDescent();
      fontHeight=getFontMetrics(Select_Font).getHeight();
      sc_yPoint = fontAscent+
        (getSize().height-fontHeight)/2-_offset+P_Y;
      // EndYPoint ends up computed at the final full size. Once the rising baseline goes above
      // minus the descent and frame padding, text and border are past the top, and run switches
      // message.
      EndYPoint=-fontDescent-AllBoldFrameSize_H;
    }
      
    // One image slot per growth frame for every message. The slots stay null when AllFrameSize is
    // 0, and run reads them only when it is positive.
    for(i=0; i<count; i++) {
      ScrImageFrame[i]= new Image[Several_Frame];
    }

    // フォントの拡張   
      boolean bool=true;

      // フレーム１枚づつの計算及びイメージ作成
      for(i=0; i<count; i++) {
        // 最初に初期設定
        if(AllFrameSize>0){

        // Growth state is reset per message, so every message's frames follow the same size
        // sequence from StartFontSize.
        _size=1;
        _num=1;
        _start_size=0;
        Font_size=StartFontSize;
        _offset=0;
        bool=true;

          // Frame j is drawn at the size reached after j+1 growth steps, matching run, which also
          // grows before drawing. With FONT_SIZE 30 the five frames use sizes 3, 8, 18, 30 and 30.
          for (int j=0; j<Several_Frame; j++){          
			// ここから先が繰り返し描画
            if(Font_size<FONT_SIZE){
              _num++;
              _size+=_num/2;
              
              _start_size+=_size;
              Font_size+=_start_size;
              
              if(Font_size>FONT_SIZE) Font_size=FONT_SIZE;
            } else {
              if(bool){
                bool=false;
              }
            }           
            Select_Font = new Font(FONT_NAME,FONT_STYLE,Font_size);
            // Font Ascent ベースラインから上部の高さ
            fontAscent=getFontMetrics(Select_Font).getAscent();
            fontLeading=getFontMetrics(Select_Font).getLeading();
            // Font Descent ベースラインから下部の高さ
            fontDescent=getFontMetrics(Select_Font).getDescent();
            // フォントの高さ
            fontHeight=getFontMetrics(Select_Font).getHeight();
            int _width;
            // Text width at this size is measured as for strWidth, with per-character spacing when
            // Between is set.
            if (Between==0){
              // 一つの文字列の長さを保持
              _width=getFontMetrics(Select_Font).stringWidth(msg[i]);
            }else{
                //１行の文字列の幅を取得し加算していく
                _tempWidth=0;
                for(int _i=0; _i<msg[i].length(); _i++){
                  _tempWidth=_tempWidth+getFontMetrics(Select_Font).charWidth(Characters[i][_i])+Between;
                }
                _width=_tempWidth-Between;
              }   
                       
              // 斜体の時は傾きの分だけ文字幅を（ascent-leading）/3 ピクセル増やす
              if(Select_Font.getStyle()==Font.ITALIC || Select_Font.getStyle()==Font.BOLD+Font.ITALIC){
                // Italic text gets extra width for the slant; ascent 20 and leading 2 add (20-2)/3
                // = 6 pixels.
                _width=_width+(fontAscent-fontLeading)/3;
              }
              
              // 選択したフォント名（大きさを変えているものを描画） 
              int _xPoint=
                -Math.min(Shadow_X,0)+AllFrameSize;
                // The text origin is pushed right and down by the border padding, and by the
                // shadow size when the shadow offset is negative. The image is sized to the text
                // plus padding on both sides plus the absolute shadow offset. run's setoffset
                // recomputes this same y.
                int _yPoint =
                (fontAscent-fontLeading)
                +AllBoldFrameSize_H
                -Math.min(Shadow_Y,0);
                // 配列にイメージを取り込むサイズを最初に用意する
                ScrImageFrame[i][j] = createImage(_width+AllBoldFrameSize_W*2+Math.abs(Shadow_X),
                (fontAscent-fontLeading)+
                fontDescent+AllBoldFrameSize_H*2+Math.abs(Shadow_Y)); 

                // イメージの用意       
                Graphics ScrGC2 = ScrImageFrame[i][j].getGraphics();
            	ScrGC2.setColor(BG_Color);
              	ScrGC2.fillRect(0,0,ScrImageFrame[i][j].getWidth(this),ScrImageFrame[i][j].getHeight(this));
              	ScrGC2.setFont(Select_Font);      

                // 4) フレームを表示する処理..........................
      			Image imgOrigin_1 = createImage(ScrImageFrame[i][j].getWidth(this),ScrImageFrame[i][j].getHeight(this)); 
      			// imgOrigin_1 is a two-colour mask the same size as the frame image: a white
      			// background with the stamped text in black, which embossAnimationImage then
      			// recolours and frames.
      			Graphics gc_I=imgOrigin_1.getGraphics();
      			gc_I.setColor(Color.white);
      			gc_I.fillRect(0,0,imgOrigin_1.getWidth(this),imgOrigin_1.getHeight(this));
        		gc_I.setColor(Color.black);

              	gc_I.setFont(Select_Font);
              	// The mask stamps the text once per * in the pen pattern, exactly as the visible
              	// text is stamped later, so the borders follow the thickened glyphs.
              	if (Between==0){
              	  for(int _i=0; _i<Pen.length; _i++){
              	    for(int _j=0; _j<Pen[_i].length(); _j++){
              	      if(Pen[_i].substring(_j,_j+1).equalsIgnoreCase("*")){        
              	      	gc_I.drawString(msg[i],_xPoint+ _j,_yPoint+_i);
              	      }
              	    }
              	  }
               } else{
                  for(int _i=0; _i<Pen.length; _i++){
                    for(int _j=0; _j<Pen[_i].length(); _j++){
                      if(Pen[_i].substring(_j,_j+1).equalsIgnoreCase("*")){
                        _tempWidth=0;
                        for(int _k=0; _k<msg[i].length(); _k++){
                          // With spacing, characters are drawn one at a time. The x position
                          // advances by each glyph width plus Between and restarts at 0 for every
                          // pen cell.
                          gc_I.drawChars(Characters[i],_k,1,_xPoint+_tempWidth+_j,_yPoint+_i);
                          _tempWidth=_tempWidth
                          +getFontMetrics(Select_Font).charWidth(Characters[i][_k])
                          +Between;                              
                        } 
                      }
                    }
                  }
                } 
                // The processed result replaces the mask. Frame colours, sizes and shadow settings
                // come from the parsed parameters, and the position arguments are 0.
                imgOrigin_1=embossAnimationImage(imgOrigin_1,BG_Color,ShadowColor,
                Shadow_X,Shadow_Y,0,0,outframe,outframe_size,leftup,rightdown,size);
 
        // 4) フレーム画像を作成後各フレーム毎にその画像から変化する文字を再描画して配列に保持する
        // スクリーンイメージにフレームを表す画像を描画し、その上に文字
        	ScrGC2.setColor(BG_Color);
            ScrGC2.fillRect(0,0,imgOrigin_1.getWidth(this),imgOrigin_1.getHeight(this));
    		ScrGC2.drawImage(imgOrigin_1,0, 0, this);
            
        // 3) 文字を描画・ランダムの時はあとでその文字の色を決定	
        if (!IsRandomColor){
      			// With a fixed colour the text is baked into each frame image on top of its
      			// border, so run only copies the image. With random colour, run draws the text
      			// itself each tick in the colour picked for the current message.
      			ScrGC2.setColor(FG_Color);
      	
      			// 文字列の描画  縁取りの表示の際には　縁取りの幅の分を足す
            	ScrGC2.setFont(Select_Font);

            	if (Between==0){
            	  for(int _i=0; _i<Pen.length; _i++){
            	    for(int _j=0; _j<Pen[_i].length(); _j++){
            	      if(Pen[_i].substring(_j,_j+1).equalsIgnoreCase("*")){        
            	       ScrGC2.drawString(msg[i],_xPoint+ _j,_yPoint+_i);
            	      }
            	    }
            	  }
             } else{
                // 一つ一つ文字を切り取って、順々に表示させる  
                for(int _i=0; _i<Pen.length; _i++){
                  for(int _j=0; _j<Pen[_i].length(); _j++){
                    if(Pen[_i].substring(_j,_j+1).equalsIgnoreCase("*")){
                      _tempWidth=0;
                      for(int _k=0; _k<msg[i].length(); _k++){
                        ScrGC2.drawChars(Characters[i],_k,1,_xPoint+_tempWidth+_j,_yPoint+_i);
                        _tempWidth=_tempWidth
                        +getFontMetrics(Select_Font).charWidth(Characters[i][_k])
                        +Between;                              
                      } 
                    }
                  }
                }
              } 
        }       
       }
       }
      }
      // スクリーンイメージを背景色で塗りつぶし、フォントサイズを初期値に戻す
      ScrGC.setColor(BG_Color);
      // The shared buffer is cleared and Font_size reset, so run starts growth from StartFontSize.
      // Select_Font still holds the last size built here.
      ScrGC.fillRect(0,0,getSize().width,getSize().height);
      ScrGC.setFont(Select_Font);
      Font_size=StartFontSize;
     //***********************************
	} catch(Exception ex){}
    // 最初のメッセージもフレーム時間で拡大する
    TIME=Frame_Time;
  }//end_init
  
  //スレッドの動作///////////////////////////////////////////////
  public void run(){
    // フレーム切り替わりの各項（フレーム変数毎） 
    int _size=1, _num=1, _start_size=0, _count=0, _size2=0, _size3=1, _num3=1;
    // Each pass sleeps TIME ms, advances the animation one step and redraws ScrImage. _size, _num
    // and _start_size drive growth exactly as in init. _num3, _size3 and _size2 drive the upward
    // slide after the pause, and _offset is how far the text has risen.
    int _offset=0;
    int _len=AllFrameSize;
    int _tempWidth;
    boolean bool=true;
    
    // j is the current growth frame index; starting at -1 makes the first tick use frame 0.
    int j=-1;
    Thread thisThread = Thread.currentThread();
    // stop sets thread to null, so this loop ends after the sleep in progress. A later start runs
    // a new thread with fresh locals such as j and _offset, while fields such as Msg_No, Font_size
    // and TIME carry over.
    while (thread == thisThread) {
      // スレッドを休止
      try{
        Thread.sleep(TIME);
      } catch(InterruptedException e){
        // Restoring the interrupt flag lets the check below end the loop.
        Thread.currentThread().interrupt();
      }

      // INTERRUPTされたら、スレッドを止めて終了
      if (Thread.currentThread().isInterrupted()) {
        break;
      }
      // Nothing is drawn until the off-screen buffer exists.
      if(ScrImage==null || ScrGC==null) continue;
    	j++;
    	// Once the baseline has risen past EndYPoint the current message is off the top. Growth
    	// counters reset, the message index wraps to 0 after the last one, and a new random colour
    	// is drawn if enabled.
    	if(sc_yPoint<EndYPoint){
      		_size=1;_num=1;_start_size=0;
      		_size2=0;_size3=1;_num3=1;
      		Font_size=StartFontSize;
      		bool=true;
      		j=0;
      		Msg_No++;
      		if(Msg_No>=msg.length) Msg_No=0;
      		if(IsRandomColor){
        		FG_Color = new Color((int)(Math.random()*255),(int)(Math.random()*255),(int)(Math.random()*255));
      		}

      		_offset=0;
    	}

    	// フレームのフォントサイズを計算して変更
    	if(Font_size<FONT_SIZE){
      		// 今のコマの方が大きいことになる
      		_num++;
      		// Same growth step as init's frame loop, giving sizes 3, 8, 18, 30 for FONT_SIZE 30.
      		_size+=_num/2;
      		_start_size+=_size;
      		Font_size+=_start_size;
      		if(Font_size>FONT_SIZE) Font_size=FONT_SIZE;
    	} else {
      		// ここの部分では一回だけしか入らないようにする
      		if(bool){
        		// The first tick at full size only switches TIME to STOP_TIME, so the following
        		// sleep is the pause and the text does not move yet.
        		bool=false;
        		// スレッドを止める時間を設定
        		TIME=STOP_TIME;
      		} else {
        		// フレームの動きの再開時の時間の設定
        		TIME=Frame_Time;
        		// その間は塗りつぶしパターンは変化させない
        		_num3++;
        		// Later ticks restore Frame_Time and raise _offset by an accelerating step. _size3
        		// runs 2, 3, 5, 7, _size2 runs 2, 5, 10, 17, so _offset reaches 2, 7, 17, 34
        		// pixels.
        		_size3+=_num3/2;
        		_size2+=_size3;        
        		_offset+=_size2;
      		}
    	} 
    	// Metrics are re-read every tick because the size changes on every growth frame.
    	Select_Font = new Font(FONT_NAME,FONT_STYLE,Font_size);
    	// Font Ascent ベースラインから上部の高さ・・・文字のベースラインから小文字を
    	// 含めた文字の上部までの高さ(ascentの一番大きな文字)
    	fontAscent=getFontMetrics(Select_Font).getAscent();
    	// フォントのベースライン間の間隔
    	fontLeading=getFontMetrics(Select_Font).getLeading();
    	// フォントの「descent」.  baseline からdescent までの距離を表す
    	fontDescent=getFontMetrics(Select_Font).getDescent();
    	// フォントの高さ「fontLeading+fontAscent+fontDescent」
    	fontHeight=getFontMetrics(Select_Font).getHeight();

    	int _strWidth;
    	// Measured the same way as in init, so centring here uses the width the frame image was
    	// built for.
    	if (Between==0){
      		// 一つの文字列の長さを保持
      		_strWidth=getFontMetrics(Select_Font).stringWidth(msg[Msg_No]);
    	}else{
      		//１行の文字列の幅を取得し加算していく
      		_tempWidth=0;
      		for(int _i=0; _i<msg[Msg_No].length(); _i++){
        		_tempWidth=_tempWidth+getFontMetrics(Select_Font).charWidth(Characters[Msg_No][_i])+Between;
      		}
      		_strWidth=_tempWidth-Between;
    	}   
                     
    	// 斜体の時は傾きの分だけ文字幅を（ascent-leading）/3 ピクセル増やす
    	if(FONT_STYLE==Font.ITALIC || FONT_STYLE==Font.BOLD+Font.ITALIC){
      		_strWidth=_strWidth+(fontAscent-fontLeading)/3;
    	}

    	// 選択したフォント名（大きさを変えているものを描画） 
    	sc_xPoint=(getSize().width-_strWidth)/2+P_X;
    	// The text is centred horizontally and vertically, shifted by P_X and P_Y and lifted by
    	// _offset. A 200-pixel-tall applet with ascent 24 and height 30 gives a baseline of
    	// 24+(200-30)/2 = 109 before offsets.
    	sc_yPoint =
      		fontAscent+
      		(getSize().height-fontHeight)/2-_offset+P_Y;
  
    	// setoffset is the baseline y inside a pre-rendered frame image, computed as in init, so
    	// drawing the image at sc_yPoint-setoffset puts its text baseline on sc_yPoint.
    	int setoffset=(fontAscent-fontLeading)+
      		AllBoldFrameSize_H-
      		Math.min(Shadow_Y,0);

    	// まずスクリーンイメージを背景色で塗りつぶし・指定されたフォント
    	ScrGC.setColor(BG_Color);
  		// The whole buffer is cleared every tick, so each frame is redrawn from scratch.
  		ScrGC.fillRect(0,0,getSize().width,getSize().height);
    	ScrGC.setFont(Select_Font);      

    	// Shifts the origin up and left by half the pen pattern so the stamped copies spread
    	// around the anchor. A 3 by 3 pattern shifts by 1 each way, covering offsets -1 to +1. The
    	// matching translate at the end undoes it; without that, the shift would accumulate every
    	// tick.
    	ScrGC.translate(-max_pen_W/2,-Pen.length/2);

    	if (AllFrameSize>0){	
    	  int _frame;
    	  // After the last growth frame, the final full-size image is reused for the pause and the
    	  // whole upward slide.
    	  if(j>Several_Frame-1) _frame=Several_Frame-1;
    	  else _frame=j;
      		// 前もって用意したフレームを表すイメージ画像から描画・エンボスは事前に更新されている
      		ScrGC.drawImage(ScrImageFrame[Msg_No][_frame],sc_xPoint-AllFrameSize,sc_yPoint-setoffset,this);
    	}
    	else if (Shadow_X!=0 || Shadow_Y!=0)
    	{
        		// 影の色を代入
        		ScrGC.setColor(ShadowColor);
        		// 影 
        		// 影の表示とそれに対する調整
        		ScrGC.translate(Shadow_X,Shadow_Y);
        		
        		// Without borders, the shadow is the same stamped text drawn first in ShadowColor
        		// at the shadow offset, so the foreground drawn afterwards covers it.
        		if (Between==0){
          		for(int _i=0; _i<Pen.length; _i++){
            		for(int _j=0; _j<Pen[_i].length(); _j++){
              			if(Pen[_i].substring(_j,_j+1).equalsIgnoreCase("*")){
                			ScrGC.drawString(msg[Msg_No],sc_xPoint+ _j,sc_yPoint+_i);
              			}
            		}
          		}
        		} else{
          			// 一つ一つ文字を切り取って、順々に表示させる  
          			for(int _i=0; _i<Pen.length; _i++){
            
            			for(int _j=0; _j<Pen[_i].length(); _j++){
              				if(Pen[_i].substring(_j,_j+1).equalsIgnoreCase("*")){
                               _tempWidth=0;
                				for(int _k=0; _k<msg[Msg_No].length(); _k++){
                  					ScrGC.drawChars(Characters[Msg_No],_k,1,sc_xPoint+_tempWidth+_j,sc_yPoint+_i);
                  					_tempWidth=_tempWidth
                  						+getFontMetrics(Select_Font).charWidth(Characters[Msg_No][_k])
                  						+Between;                              
                				} 
              				}
            			}
          			}
        		} 
        		// 影の座標変換を戻す
        		ScrGC.translate(-Shadow_X,-Shadow_Y);
    	}
    	//*******************************************************************
    	// ランダムカラーまたはフレームなしの時はここで文字を描画する
    	
    	if (IsRandomColor || AllFrameSize==0){
      		// 前景色を代入
      		ScrGC.setColor(FG_Color);
      
      		// 文字列の描画  縁取りの表示の際には　縁取りの幅の分を足す
      		if (Between==0){
        		// Text is drawn here when it was not baked into a frame image: whenever there are
        		// no borders, and with borders only for random colour, where it lands on top of
        		// the copied image.
        		for(int _i=0; _i<Pen.length; _i++){
          			for(int _j=0; _j<Pen[_i].length(); _j++){
            			if(Pen[_i].substring(_j,_j+1).equalsIgnoreCase("*")){
               				ScrGC.drawString(msg[Msg_No],sc_xPoint+ _j,sc_yPoint+_i);
            			}
          			}
       		 	}
      		} else{
        		// 一つ一つ文字を切り取って、順々に表示させる  
        		for(int _i=0; _i<Pen.length; _i++){
          			for(int _j=0; _j<Pen[_i].length(); _j++){
            			if(Pen[_i].substring(_j,_j+1).equalsIgnoreCase("*")){
                            _tempWidth=0;
                			for(int _k=0; _k<msg[Msg_No].length(); _k++){
                        		ScrGC.drawChars(Characters[Msg_No],_k,1,sc_xPoint+_tempWidth+_j,sc_yPoint+_i);                        	
                        		_tempWidth=_tempWidth
                          			+getFontMetrics(Select_Font).charWidth(Characters[Msg_No][_k])
                         			+Between;                              
                    		}
                    	}
              		}
          		}
      		} 
    	} 
    	//**********************************************************************
    	// 上記変更した座標系を高さ分戻す・・・　これをしないと次のペイントからおかしくなる
    	ScrGC.translate(max_pen_W/2,Pen.length/2);
    	// 実際の画面へ書き込み
    	repaint();
    }
  }
  
  /**
   * Calls paint directly instead of the default update, which clears the component before
   * painting. ScrImage is created at the applet's size, so skipping the clear avoids a blank flash
   * each frame.
   */
  public void update(Graphics g){
    paint(g);
  }
  
  public void paint(Graphics g){
    // Copies the buffer only after init has created it.
    if(ScrImage!=null && ScrGC!=null){
      g.drawImage(ScrImage,0,0,this);
    }
  }

  public void start() {
    // A thread is created only when the field is null, so a second start without a stop does not
    // launch another loop.
    if (thread == null) {
      thread = new Thread(this);
      thread.start();
    }
  }

  public void stop() {
    // Clearing the field makes the running loop exit at its next check, without interrupting its
    // current sleep.
    thread = null;
  }

//独自のエンボスメソッド
  private Image embossAnimationImage(Image img, Color bgcolor, Color shadowcolor,  int shadow_x, int shadow_y, int pos_x, int pos_y, Color[] frameout, int[] ofsout,Color[] color_1, Color[] color_2, int ofsI[])
  { 
    // Builds the bordered image for one growth frame from a white-and-black mask. OutColor and
    // InColor are picked to differ from every frame, 3D and shadow colour passed in. A filter
    // built from them recolours the mask into img2, which ThreeDFrame2.makeFrame then processes
    // when the shadow points right or down or any frame entry exists; otherwise the input img is
    // returned.
    Color OutColor=Color.white;
    boolean flag=false;

    // Starts at white and darkens one step at a time until OutColor equals none of the outer,
    // left-up, right-down or shadow colours.
    while(!flag){
      flag=true;
      for(int i=0; i<frameout.length; i++) {
        if (frameout[i].equals(OutColor)) 
        flag=false;
        else if (color_1[i].equals(OutColor))  
        flag=false;
        else if (color_2[i].equals(OutColor))  
        flag=false;
      }
      if(shadowcolor.equals(OutColor))
      flag=false;
      // 色がOutColorで指定されている色に重複している
      if(!flag){
        OutColor=OutColor.darker();
      }
    }
    // InColor starts one shade darker than OutColor and is darkened until it also differs from
    // OutColor, so the two reserved colours never coincide.
    Color InColor=OutColor.darker();
    flag=false;
    while(!flag){
      flag=true;        	
      for(int i=0; i<frameout.length; i++) {
        if (frameout[i].equals(InColor)) 
        flag=false;
        else if (color_1[i].equals(InColor))  
        flag=false;
        else if (color_2[i].equals(InColor))  
        flag=false;
      }
      if(shadowcolor.equals(InColor))
      flag=false;
      else if(OutColor.equals(InColor))
      flag=false;
      // 色がInColorで指定されている色に重複している
      if(!flag){
        InColor=InColor.darker();
      }
    }
    // The component triples pair white with OutColor and black with InColor, matching the mask's
    // white background and black text drawn in init.
    TwoColorChangeFilter ccp = new TwoColorChangeFilter(
255,255,255,OutColor.getRed(),OutColor.getGreen(),OutColor.getBlue(),
0,0,0,InColor.getRed(),InColor.getGreen(),InColor.getBlue());	
    
	// The recoloured image is produced through a FilteredImageSource as a new image, leaving img
	// as drawn.
	Image img2 = createImage(new FilteredImageSource(img.getSource(),ccp));
	// フレーム枠か影が指定されている時、フレーム枠の作成
 	if(shadow_x>0 || shadow_y>0 || frameout.length>0){ 		  

    	img2 = (new ThreeDFrame2(this)).makeFrame(img2,bgcolor,OutColor,InColor,shadowcolor,
        shadow_x,shadow_y,pos_x,pos_y,frameout,ofsout, color_1,color_2,ofsI);
	} else {
    	img2 = img;
	}
    
    return img2;
  }
}
