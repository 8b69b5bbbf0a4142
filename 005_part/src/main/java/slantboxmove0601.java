/*
 * Moves one or more text messages across the applet in x and y, bouncing them off the edges and
 * switching to the next message on each horizontal bounce. init reads every setting from applet
 * parameters and measures each message. When frames are configured, it also pre-renders one framed
 * image per message through embossAnimationImage. start launches a thread whose run loop calls
 * calcXY, redraws into the shared offscreen image ScrImage and requests a repaint; paint then
 * copies that image to the screen. Each message is drawn once per '*' cell in the freepen rows,
 * offset by that cell's column and row, which thickens the strokes.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.util.StringTokenizer;

/*
* 斜めboxスクロールメッセージ
* サンプル:
<applet code="slantboxmove0601.class" width="640" height="480">
<param name="message1" value="hello!">
<param name="freepen1" value=" *">
<param name="freepen2" value="* *">
<param name="freepen3" value=" *">
■フレーム配色指定(左上立体色・右下立体色・立体幅,アウトラインの色・アウトライン幅)
<param name="frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)1" value="fe411d-fa3c18-2,ffffff-1">
<param name="frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)2" value="1dfdfe-18d5fa-3,ffffff-3">
<param name="bg,shadowcolor(color/x/y),pos(x/y)" value="000000,ffffff/2/2,0/0">
<param name="font,between,color" value="Arial/BOLD/24,0,666666">
<param name="thread" value="15">
<param name="movepitch(x/y),refrecttype[hard,soft])" value="5/5,soft">
</applet>
*/

public class slantboxmove0601 extends Applet implements Runnable {
  /** アプレットスレッド */
  private Thread     thread = null;
  /**
   * Delay in milliseconds between animation frames, from the thread parameter; 1500 when that
   * parameter is missing or not a number.
   */
  private int        TIME;
  /**
   * Offscreen buffer the size of the applet; run draws each frame here and paint copies it out,
   * and both skip their work while it is null.
   */
  private Image      ScrImage;
  /**
   * Graphics of ScrImage; run translates it and must undo every translation before the next frame,
   * or the offsets would accumulate.
   */
  private Graphics   ScrGC;
  /* パラメータ(bg,shadowcolor(color/x/y),pos(x/y)) */
  private Color      BG_Color          = Color.white;
  /**
   * Drop shadow colour, and also one of the colours that the highlight and shade colours in
   * embossAnimationImage are darkened away from.
   */
  private Color      ShadowColor       = Color.gray;
  /**
   * Text colour; replaced by a new random colour on each horizontal bounce while IsRandomColor is
   * set.
   */
  private Color      FG_Color          = Color.black;
  /**
   * Set from the third font part: true for "random", false for a hex colour. When false and frames
   * exist, the text is baked into the framed images, so run does not redraw it.
   */
  private boolean    IsRandomColor     = true;
  /**
   * Messages from message1, message2 and so on, in order; never empty, because a placeholder is
   * stored when none are given.
   */
  private String[]   msg;
  /**
   * One pre-rendered framed image per message, built only when the summed frame sizes are above
   * zero.
   */
  private Image[]    ScrImageFrame;
  private int        Msg_No           = 0;                    //表示メッセージ配列番号
  private int        sc_xPoint;                               //文字描画開始X座標
  private int        sc_yPoint;                               //文字描画開始Y座標
  /**
   * Pixel width of each message, including character spacing and the italic allowance; calcXY uses
   * it for the right-hand limit.
   */
  private int[]      strWidth;                                //文字列Width
  /**
   * AJ_X and AJ_Y locate the text origin inside a framed image; run subtracts them so that the
   * text in the image lands on sc_xPoint and sc_yPoint.
   */
  private int        AJ_X;
  private int        AJ_Y;                                    //3Dframe描画補正値
  /**
   * Fixed offset from the third part of the bg parameter, applied to every frame by translation.
   */
  private int        P_X;
  private int        P_Y;                                     //表示位置オフセット
  private Font       Select_Font       = new Font("Serif", Font.PLAIN, 10);
  /**
   * Per-message char arrays, filled only when Between is above zero, since only the per-character
   * drawing loops read them.
   */
  private char[][]   Characters;
  /**
   * Shared scratch value, reset to 0 before each per-character pass in init and run.
   */
  private int        eatch_characterWidthPoint = 0;           //１文字あたりの全体描画開始点座標ポイント
  private int        Between           = 0;                   //文字ごとの間隔
  private int        ascent            = 0;                   //基底線からの最大ascent
  private int        leading           = 0;                   //fontのleading
  private int        fontHeight        = 0;                   //fontのHeight
  private int        descent           = 0;                   //基底線からの最大descent
  /**
   * Rows of the freepen pattern; a '*' at column c of row r stamps the whole text once more at
   * offset (c, r).
   */
  private String[]   Pen;
  private int        max_pen_W         = 0;                   //ペンの最大幅
  private int        Shadow_X          = 0;                   //影移動距離X
  private int        Shadow_Y          = 0;                   //影移動距離Y
  private int        AllFrameSize      = 0;                   //３Dframe全体サイズ
  private int        AllBoldFrameSize_W;                      //３Dframe全体右左各サイズ＋太ペンW分
  private int        AllBoldFrameSize_H;                      //３Dframe全体上下各サイズ＋太ペンH分
  /* パラメータ(movepitch(x/y),画面端での反射) */
  private int        MovePitch;
  /**
   * Per-frame step sizes, stored without sign; direction comes from rightleft and updown. Both
   * stay 0, so nothing moves, when the movepitch parameter is missing or is not split into two
   * parts.
   */
  int MovePitchX;
  int MovePitchY;
  /**
   * Any reflect word other than hard or soft falls back to hard; a missing parameter keeps this
   * default of true.
   */
  boolean            IsHard            = true;                //true:端で位置を補正せずに反射(hard)
  
  /**
   * Reads parameters in an order the later steps depend on: font metrics feed the message widths,
   * and pen and frame sizes feed the margins, which in turn feed the pre-rendered frame images. A
   * malformed part is printed to standard output and replaced by a default, and parsing carries
   * on.
   */
  @Override
  public void init() {
    final String Param_TAG = "slantboxmove0601 : ";      //エラー時表示用自分tag
    String[] bgshadow;
    String[] bgPointXArray;
    String[] shadowPointXArray; 
    
    /*パラメータ取得(bg,shadowcolor(color/x/y),pos(x/y))*/
    // bg,shadowcolor(color/x/y) 背景色・影色・影のx/y座標
    String s = getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
    //パラメータなしのとき、デフォルトのBGColorのまま
    if (s == null) {
      // Without this parameter the background stays white, the shadow stays gray with zero offset,
      // and the position offset stays zero.
      System.out.println(Param_TAG+"bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");
    } else {
      // The value must split on commas into exactly three parts, as in "000000,ffffff/2/2,0/0":
      // background colour, then shadow colour/x/y, then position x/y.
      StringTokenizer st = new StringTokenizer(s, ",");
      int ii = st.countTokens();
      if (ii == 3) {
        bgshadow = new String[3];
        ii = 0;
        while (st.hasMoreElements()) {
          bgshadow[ii] = (String) st.nextElement();
          ii++;
        }
        // Colours are parsed as base-16 RGB integers, so "ff0000" gives pure red; a leading "#"
        // fails and falls into the catch.
        try {
          //Color(rgb:10進数ポイント値);引数に色値を数値で指定する。
          BG_Color = new Color(Integer.parseInt(bgshadow[0], 16));
        } catch (NumberFormatException e) {
          // 255*65536 + 255*256 + 255 = 16777215, which is 0xFFFFFF, so a bad background colour
          // becomes white.
          BG_Color = new Color(255*256*256 + 255*256 + 255);//16進数→10進数変換
          System.out.println(Param_TAG+"bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
        }
        // The shadow part splits on "/" into colour, x offset and y offset; with any other count,
        // the gray default and zero offsets remain.
        st = new StringTokenizer(bgshadow[1], "/");
        ii = st.countTokens();
        if (ii == 3) {
          shadowPointXArray = new String[3];
          ii = 0;
          while (st.hasMoreElements()) {
            shadowPointXArray[ii] = (String) st.nextElement();
            ii++;
          }
          try {
            ShadowColor = new Color(Integer.parseInt(shadowPointXArray[0], 16));
          } catch (NumberFormatException e) {
            ShadowColor = new Color(255*256*256 + 255*256 + 255);//16進数→10進数変換
            System.out.println(Param_TAG+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
          }
          try {
            Shadow_X = Integer.parseInt(shadowPointXArray[1]);
          } catch (NumberFormatException e) {
            Shadow_X = 0;
            System.out.println(Param_TAG+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
          }
          try {
            Shadow_Y = Integer.parseInt(shadowPointXArray[2]);
          } catch (NumberFormatException e) {
            Shadow_Y = 0;
            System.out.println(Param_TAG+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
          }
        } else {
          System.out.println(Param_TAG+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");
        }
        // The position part needs exactly two "/" items; otherwise P_X and P_Y stay 0.
        st = new StringTokenizer(bgshadow[2], "/");
        ii = st.countTokens();
        if (ii == 2) {
          bgPointXArray = new String[2];
          ii = 0;
          while (st.hasMoreElements()) {
            bgPointXArray[ii] = (String) st.nextElement();
            ii++;
          }
          try {
            P_X = Integer.parseInt(bgPointXArray[0]);
          } catch (NumberFormatException e) {
            P_X = 0;
            System.out.println(Param_TAG+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
          }
          try {
            P_Y = Integer.parseInt(bgPointXArray[1]);
          } catch (NumberFormatException e) {
            P_Y = 0;
            System.out.println(Param_TAG+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
          }
        } else {
          System.out.println(Param_TAG+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");
        }
      } else {
        System.out.println(Param_TAG+"bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
      }
    }
    /*パラメータ取得(font,between,color)*/
    int      ii_rit_add = 0;                            //イタリック時の幅補正
    String[] fontParams;  
    String[] fontStyle;
    // Expected as "family/style/size,between,color", for example "Arial/BOLD/24,0,666666".
    s = getParameter("font,between,color");
    if (s == null) {
      System.out.println(Param_TAG+"font,between,color パラメータがありません。");
    } else {
      StringTokenizer st = new StringTokenizer(s, ",");
      int ii = st.countTokens();
      if (ii != 3) {
        System.out.println(Param_TAG+"font,between,color パラメータ数が不正です。");
      } else {
        fontParams   = new String[3];
        ii = 0;
        while (st.hasMoreElements()) {
          fontParams[ii] = (String) st.nextElement();
          ii++;
        }
        // With other than three items here, the font keeps its Serif 10 default, and ascent,
        // descent, leading and fontHeight stay 0 for all later layout.
        st = new StringTokenizer(fontParams[0], "/");
        ii = st.countTokens();
        if (ii == 3) {
          fontStyle = new String[3];
          ii = 0;
          while (st.hasMoreElements()) {
            fontStyle[ii] = (String) st.nextElement();
            ii++;
          }
          // An unknown style word is reported and left as PLAIN; a non-numeric size becomes 15.
          int ii_Font_style = Font.PLAIN;
          int ii_Font_size;
          if (fontStyle[1].equalsIgnoreCase("PLAIN")) {
            ii_Font_style = Font.PLAIN;
          } else if(fontStyle[1].equalsIgnoreCase("BOLD")) {
            ii_Font_style = Font.BOLD;
          } else if(fontStyle[1].equalsIgnoreCase("ITALIC")) {
            ii_Font_style = Font.ITALIC;
          } else if(fontStyle[1].equalsIgnoreCase("BOLDITALIC")) {
            ii_Font_style = Font.BOLD+Font.ITALIC;
          } else {
            System.out.println(Param_TAG+"font,between,color 第１パラメータ第２項が不正です。");
          }
          try {
            ii_Font_size = Integer.parseInt(fontStyle[2]);
          } catch (NumberFormatException e) {
            ii_Font_size = 15;
            System.out.println(Param_TAG+"font,between,color 第１パラメータ第３項が不正です。");
          }
          // The metrics are read once here, and every later width, margin and limit is computed
          // from them.
          Select_Font = new Font(fontStyle[0], ii_Font_style, ii_Font_size);
          leading    = getFontMetrics(Select_Font).getLeading();
          ascent     = getFontMetrics(Select_Font).getAscent();
          fontHeight = getFontMetrics(Select_Font).getHeight();
          descent    = getFontMetrics(Select_Font).getDescent();
          // For italic styles, a third of ascent minus leading is added to each message width:
          // ascent 22 with leading 1 gives (22 - 1) / 3 = 7 extra pixels.
          if ((ii_Font_style ==  Font.ITALIC) || (ii_Font_style ==  Font.BOLD+Font.ITALIC)) {
            ii_rit_add = (ascent -leading)/3;
          }
        } else {
          System.out.println(Param_TAG+"font,between,color 第１パラメータ数が不正です。");
        }
        // Negative or non-numeric spacing becomes 0, which selects the single drawString path
        // instead of per-character drawing.
        try {
          Between = Integer.parseInt(fontParams[1]);
          if (Between < 0)
          {
            Between = 0;
            System.out.println(Param_TAG+"font,between,color 第２パラメータが不正です。");
          }        
        } catch (NumberFormatException e) {
          Between = 0;
          System.out.println(Param_TAG+"font,between,color 第２パラメータが不正です。");
        }
        // "random" picks a random starting colour that is re-rolled on each bounce; anything else
        // is parsed as hex, with black on failure.
        if (fontParams[2] != null) {
          if (fontParams[2].equalsIgnoreCase("random")) {
            IsRandomColor = true;
            FG_Color = new Color((int)(Math.random()*255), (int)(Math.random()*255), (int)(Math.random()*255));
          } else {
            IsRandomColor = false;
            try {
              FG_Color = new Color(Integer.parseInt(fontParams[2], 16));
            } catch (NumberFormatException e) {
              FG_Color = new Color(0);
              System.out.println(Param_TAG+"font,triming(w/h),resize(+w/+h),color 第１パラメータが不正です。");
            }
          }
        } else {
          System.out.println(Param_TAG+"font,triming(w/h),resize(+w/+h),color 第３パラメータが不正です。");
        }
      }
    }
    /*パラメータ取得(freepen)*/
    int penCount = 0;
    // Counts consecutive freepen1, freepen2 and so on: the loop stops at the first missing index,
    // so three rows take penCount to 4, and it is then decremented to 3. A gap in the numbering
    // ends the list.
    do {
      penCount++;
    } while (getParameter("freepen" + penCount) != null);
    penCount--;
    if (penCount > 0) {
      Pen = new String[penCount];
      for (int i = 0; i < penCount; i++) {
        Pen[i] = getParameter("freepen" + (i + 1));
        // max_pen_W is the longest row; for rows " *", "* *" and " *" it is 3.
        if (max_pen_W < Pen[i].length()) {
          max_pen_W = Pen[i].length();
        }
      }
    } else {
      // Without pen rows, a single '*' is used, which draws each message exactly once with no
      // offset.
      Pen = new String[1];
      Pen[0] = "*";           //デフォルトペン
      max_pen_W = 1;
      System.out.println(Param_TAG+"freepen パラメータがありません。");
    }
    /*パラメータ取得(frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size))*/
    int frameCount = 0;
    // Frames are counted the same way; the arrays are sized to that count, so with no frames they
    // are empty and the summed frame size is 0.
    do {
      frameCount++;
    } while (getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + frameCount) != null);
    frameCount--;
    Color[] frameColorLU3Ds = new Color[frameCount];
    Color[] frameColorBR3Ds = new Color[frameCount];
    Color[] ocolors         = new Color[frameCount];
    int[]   frameSizes      = new int[frameCount];
    int[]   osizes          = new int[frameCount];
    if (frameCount > 0) {
      for (int i = 0; i < frameCount; i++) {
        String frameParam = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1));
        // Each entry starts as black with size 0, so a malformed part leaves that frame black and
        // zero-width, and the equals calls in embossAnimationImage never meet a null.
        frameColorLU3Ds[i] = new Color(0);
        frameColorBR3Ds[i] = new Color(0);
        ocolors[i]         = new Color(0);
        // Format is "LU-BR-size,outer-size": two 3D colours and the 3D width, then the outline
        // colour and width.
        StringTokenizer st = new StringTokenizer(frameParam, ",");
        if (st.countTokens() == 2) {
          String frame3D  = st.nextToken();
          String frameOut = st.nextToken();
          StringTokenizer st1 = new StringTokenizer(frame3D, "-");
          if (st1.countTokens() == 3) {
            String colorLU = st1.nextToken();
            String colorBR = st1.nextToken();
            String size3D  = st1.nextToken();
            try {
              frameColorLU3Ds[i] = new Color(Integer.parseInt(colorLU, 16));
            } catch (NumberFormatException e) {
              frameColorLU3Ds[i] = new Color(0);
              System.out.println(Param_TAG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1)
                                 + " 第１パラメータ 第１項が不正です。");
            }
            try {
              frameColorBR3Ds[i] = new Color(Integer.parseInt(colorBR, 16));
            } catch (NumberFormatException e) {
              frameColorBR3Ds[i] = new Color(0);
              System.out.println(Param_TAG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1)
                                 + " 第１パラメータ 第２項が不正です。");
            }
            try {
              frameSizes[i] = Integer.parseInt(size3D);
            } catch (NumberFormatException e) {
              frameSizes[i] = 0;
              System.out.println(Param_TAG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1)
                                 + " 第１パラメータ 第３項が不正です。");
            }
          } else {
            System.out.println(Param_TAG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1)
                               + " 第１パラメータ 項数が不正です。");
          }
          StringTokenizer st2 = new StringTokenizer(frameOut, "-");
          if (st2.countTokens() == 2) {
            String colorOut = st2.nextToken();
            String sizeOut  = st2.nextToken();
            try {
              ocolors[i] = new Color(Integer.parseInt(colorOut, 16));
            } catch (NumberFormatException e) {
              ocolors[i] = new Color(0);
              System.out.println(Param_TAG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1)
                                 + " 第２パラメータ 第１項が不正です。");
            }
            try {
              osizes[i] = Integer.parseInt(sizeOut);
            } catch (NumberFormatException e) {
              osizes[i] = 0;
              System.out.println(Param_TAG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1)
                                 + " 第２パラメータ 第２項が不正です。");
            }
          } else {
            System.out.println(Param_TAG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1)
                               + " 第２パラメータ 項数が不正です。");
          }
        } else {
          System.out.println(Param_TAG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (i + 1)
                             + " パラメータ数が不正です。");
        }
      }
    } else {
      System.out.println(Param_TAG+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");
    }
    /*パラメータ取得(message)*/
    int msgCount = 0;
    // Messages are counted the same way; with none, a placeholder keeps the arrays indexed by
    // Msg_No non-empty.
    do {
      msgCount++;
    } while (getParameter("message" + msgCount) != null);
    msgCount--;
    if (msgCount == 0) {
      msg = new String[1];
      msg[0] = "メッセージがセットされていません!";
      System.out.println(Param_TAG+"message パラメータがセットされていません");
    } else {
      msg = new String[msgCount];
      for (int i = 0; i < msgCount; i++) {
        msg[i] = getParameter("message" + (i + 1));
      }
    }
    /* 文字列幅算出 */
    strWidth = new int[msg.length];
    // With spacing, widths are summed per character: characters 10, 12 and 8 wide with Between 2
    // give 36, minus the trailing 2 gives 34, plus the italic allowance.
    if (Between > 0) {
      Characters = new char[msg.length][];
      for (int i = 0; i < msg.length; i++) {
        eatch_characterWidthPoint = 0;
        Characters[i] = new char[msg[i].length()];
        msg[i].getChars(0, msg[i].length(), Characters[i], 0);
        for (int j = 0; j < msg[i].length(); j++) {
          eatch_characterWidthPoint += getFontMetrics(Select_Font).charWidth(Characters[i][j]);
          eatch_characterWidthPoint += Between;
        }
        strWidth[i] = eatch_characterWidthPoint - Between + ii_rit_add;
      }
      sc_yPoint = ascent + (getSize().height - fontHeight) / 2;
    } else {
      for (int i = 0; i < msg.length; i++) {
        strWidth[i] = getFontMetrics(Select_Font).stringWidth(msg[i]) + ii_rit_add;
      }
      sc_yPoint = ascent + (getSize().height - fontHeight) / 2;
    }
    /*パラメータ取得(thread)*/
    s = getParameter("thread");
    if (s != null) {
      try {
        TIME = Integer.parseInt(s);
      } catch (NumberFormatException e) {
        TIME = 1500;
        System.out.println(Param_TAG+"thread パラメータが不正です。");
      }
    } else {
      TIME = 1500;
      System.out.println(Param_TAG+"thread パラメータがありません。");
    }
    /*パラメータ取得(movepitch(x/y),refrecttype[hard,soft]))*/
    s = getParameter("movepitch(x/y),refrecttype[hard,soft])");
    // A missing parameter is treated as an empty string, so the count check fails, the pitches
    // stay 0 and IsHard keeps true.
    StringTokenizer st = new StringTokenizer(s == null ? "" : s, ",");
    if (st.countTokens() == 2) {
      String pitch   = st.nextToken();
      String reflect = st.nextToken();
      StringTokenizer st1 = new StringTokenizer(pitch, "/");
      if (st1.countTokens() == 2) {
        String pitchX = st1.nextToken();
        String pitchY = st1.nextToken();
        try {
          // Math.abs drops any sign, so "-5/5" moves the same as "5/5"; the first move is always
          // right and down, because rightleft and updown start at 1.
          MovePitchX = Math.abs(Integer.parseInt(pitchX));
        } catch (NumberFormatException e) {
          MovePitchX = 5;
          System.out.println(Param_TAG+"movepitch(x/y),refrecttype[hard,soft]) 第１パラメータが不正です");
        }
        try {
          MovePitchY = Math.abs(Integer.parseInt(pitchY));
        } catch (NumberFormatException e) {
          MovePitchY = 5;
          System.out.println(Param_TAG+"movepitch(x/y),refrecttype[hard,soft]) 第２パラメータが不正です");
        }
      } else {
        System.out.println(Param_TAG+"movepitch(x/y),refrecttype[hard,soft]) 第２パラメータ数が不正です");
      }
      if (reflect.equalsIgnoreCase("hard")) {
        IsHard = true;
      } else if (reflect.equalsIgnoreCase("soft")) {
        IsHard = false;
      } else {
        IsHard = true;
        System.out.println(Param_TAG+"movepitch(x/y),refrecttype[hard,soft]) 第３パラメータが不正です");
      }
    } else {
      System.out.println(Param_TAG+"movepitch(x/y),refrecttype[hard,soft]) パラメータ数が不正です");
    }
    /* オフスクリーン作成 */
    ScrImage = createImage(getSize().width, getSize().height);
    // Everything from here runs inside one try, so a failure while building any framed image is
    // printed and the rest of this setup is skipped.
    ScrGC = ScrImage.getGraphics();
    try {
      // Sums the 3D width plus the outline width over all frames: frames of 2+1 and 3+3 give
      // AllFrameSize 9.
      AllFrameSize = 0;
      for (int i = 0; i < frameCount; i++) {
        AllFrameSize += frameSizes[i] + osizes[i];
      }
      // Each margin adds half the pen extent plus one pixel: with AllFrameSize 9 and a 3-by-3 pen,
      // both come to 9 + 1 + 1 = 11. calcXY keeps the text at least this far from the edges.
      AllBoldFrameSize_W = AllFrameSize + max_pen_W / 2 + 1;
      AllBoldFrameSize_H = AllFrameSize + Pen.length / 2 + 1;
      //Frameサイズがあるとき、メッセージごとに枠付き画像を作成
      if (AllFrameSize > 0) {
        ScrImageFrame = new Image[msg.length];
        // These place the text origin past the frame, and past the shadow when its offset is
        // negative. Shadow_X 2 gives AJ_X 9 + 0 + 1 = 10, while -3 gives 9 + 3 + 1 = 13. AJ_Y adds
        // ascent because drawString takes a baseline.
        AJ_X = AllFrameSize - Math.min(0, Shadow_X) + 1;
        AJ_Y = ascent + AllFrameSize - Math.min(0, Shadow_Y);
        for (int i = 0; i < msg.length; i++) {
          // Room for the text, a margin on each side and the shadow offset once: width 100, margin
          // 11 and shadow 2 give 100 + 22 + 2 = 124.
          Image textImage = createImage(strWidth[i] + AllBoldFrameSize_W * 2 + Math.abs(Shadow_X),
                                        ascent + descent + AllBoldFrameSize_H * 2 + Math.abs(Shadow_Y));
          Graphics textGC = textImage.getGraphics();
          //白地に黒で文字形状を描画
          textGC.setColor(Color.white);
          // First a black-on-white mask of the stamped text is drawn; embossAnimationImage then
          // hands white and black to a colour filter before framing.
          textGC.fillRect(0, 0, textImage.getWidth(this), textImage.getHeight(this));
          textGC.setColor(Color.black);
          textGC.setFont(Select_Font);
          // Same pen-stamp loop as in run: Between 0 draws the whole string per '*'; otherwise
          // each character is placed at its accumulated width plus spacing.
          if (Between == 0) {
            for (int row = 0; row < Pen.length; row++) {
              for (int col = 0; col < Pen[row].length(); col++) {
                if (Pen[row].substring(col, col + 1).equalsIgnoreCase("*")) {
                  textGC.drawString(msg[i], AJ_X + col, AJ_Y + row);
                }
              }
            }
          } else {
            for (int row = 0; row < Pen.length; row++) {
              for (int col = 0; col < Pen[row].length(); col++) {
                if (Pen[row].substring(col, col + 1).equalsIgnoreCase("*")) {
                  eatch_characterWidthPoint = 0;
                  for (int ci = 0; ci < msg[i].length(); ci++) {
                    textGC.drawChars(Characters[i], ci, 1,
                                     AJ_X + eatch_characterWidthPoint + col, AJ_Y + row);
                    eatch_characterWidthPoint += getFontMetrics(Select_Font).charWidth(Characters[i][ci]);
                    eatch_characterWidthPoint += Between;
                  }
                }
              }
            }
          }
          // Offsets 0, 0 are passed because placement inside the image is already set through AJ_X
          // and AJ_Y.
          Image embossImage = embossAnimationImage(textImage, BG_Color, ShadowColor, Shadow_X, Shadow_Y, 0, 0,
                                                   ocolors, osizes, frameColorLU3Ds, frameColorBR3Ds, frameSizes);
          // The result is copied onto a fresh offscreen image of the same size, whose Graphics can
          // then take the fixed-colour text.
          ScrImageFrame[i] = createImage(textImage.getWidth(this), textImage.getHeight(this));
          Graphics frameGC = ScrImageFrame[i].getGraphics();
          frameGC.fillRect(0, 0, ScrImageFrame[i].getWidth(this), ScrImageFrame[i].getHeight(this));
          frameGC.drawImage(embossImage, 0, 0, this);
          //固定色のときは文字色もここで描画しておく
          if (!IsRandomColor) {
            // With a fixed colour, the text is drawn over the frame once here, so run only copies
            // the image and skips its own text pass.
            frameGC.setColor(FG_Color);
            frameGC.setFont(Select_Font);
            if (Between == 0) {
              for (int row = 0; row < Pen.length; row++) {
                for (int col = 0; col < Pen[row].length(); col++) {
                  if (Pen[row].substring(col, col + 1).equalsIgnoreCase("*")) {
                    frameGC.drawString(msg[i], AJ_X + col, AJ_Y + row);
                  }
                }
              }
            } else {
              for (int row = 0; row < Pen.length; row++) {
                for (int col = 0; col < Pen[row].length(); col++) {
                  if (Pen[row].substring(col, col + 1).equalsIgnoreCase("*")) {
                    eatch_characterWidthPoint = 0;
                    for (int ci = 0; ci < msg[i].length(); ci++) {
                      frameGC.drawChars(Characters[i], ci, 1,
                                        AJ_X + eatch_characterWidthPoint + col, AJ_Y + row);
                      eatch_characterWidthPoint += getFontMetrics(Select_Font).charWidth(Characters[i][ci]);
                      eatch_characterWidthPoint += Between;
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Clears the buffer once, so a paint that comes before the thread's first frame shows the
      // background.
      ScrGC.setColor(BG_Color);
      ScrGC.fillRect(0, 0, getSize().width, getSize().height);
      ScrGC.setFont(Select_Font);
      // The start position is centred for the first message: width 640 and message width 100 give
      // x = 270; y centres the font height and adds leading.
      sc_xPoint = (getSize().width - strWidth[0]) / 2;
      sc_yPoint = ascent + leading + (getSize().height - fontHeight) / 2;
    } catch (Exception e) {
      System.out.println(Param_TAG+"オフスクリーン作成に失敗しました。");
      e.printStackTrace();
    }
  }

  /** アニメーション処理 */
  @Override
  public void run() {
    // The loop runs only while thread still refers to this thread; stop clears that field, so the
    // loop ends after its current sleep. An interrupt also ends it: the catch restores the flag,
    // which is checked right after.
    Thread thisThread = Thread.currentThread();
    while (thread == thisThread) {
      try {
        Thread.sleep(TIME);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      if (Thread.currentThread().isInterrupted()) {
        break;
      }
      if (ScrImage != null && ScrGC != null) {
        // Per frame: move, clear to the background, draw the framed image or the shadow and then
        // the text, undo the translations, and request a repaint.
        calcXY();
        ScrGC.setColor(BG_Color);
        ScrGC.fillRect(0, 0, getSize().width, getSize().height);
        // Applies the fixed offset and a shift of minus half the pen size; with a 3-by-3 pen the
        // shift is -1, -1, so stamps at columns 0 to 2 land at -1 to 1 around the point.
        ScrGC.translate(P_X, P_Y);
        ScrGC.translate(-max_pen_W / 2, -Pen.length / 2);
        if (AllFrameSize > 0) {
          // The framed image is placed so that its inner origin, AJ_X and AJ_Y from its top-left,
          // meets sc_xPoint and sc_yPoint; frame and shadow are already inside it.
          ScrGC.drawImage(ScrImageFrame[Msg_No], sc_xPoint - AJ_X, sc_yPoint - AJ_Y, this);
        } else if (Shadow_X != 0 || Shadow_Y != 0) {
          //影描画
          ScrGC.setColor(ShadowColor);
          // Without frames, the shadow is a second pen-stamped copy of the text shifted by the
          // shadow offset and drawn first, so the text covers it; the shift is undone right after.
          ScrGC.translate(Shadow_X, Shadow_Y);
          if (Between == 0) {
            for (int row = 0; row < Pen.length; row++) {
              for (int col = 0; col < Pen[row].length(); col++) {
                if (Pen[row].substring(col, col + 1).equalsIgnoreCase("*")) {
                  ScrGC.drawString(msg[Msg_No], sc_xPoint + col, sc_yPoint + row);
                }
              }
            }
          } else {
            for (int row = 0; row < Pen.length; row++) {
              for (int col = 0; col < Pen[row].length(); col++) {
                if (Pen[row].substring(col, col + 1).equalsIgnoreCase("*")) {
                  eatch_characterWidthPoint = 0;
                  for (int ci = 0; ci < msg[Msg_No].length(); ci++) {
                    ScrGC.drawChars(Characters[Msg_No], ci, 1,
                                    sc_xPoint + eatch_characterWidthPoint + col, sc_yPoint + row);
                    eatch_characterWidthPoint += getFontMetrics(Select_Font).charWidth(Characters[Msg_No][ci]);
                    eatch_characterWidthPoint += Between;
                  }
                }
              }
            }
          }
          ScrGC.translate(-Shadow_X, -Shadow_Y);
        }
        //文字描画
        if (IsRandomColor || AllFrameSize == 0) {
          // Text is redrawn every frame only when its colour is random or when no framed image
          // holds it.
          ScrGC.setColor(FG_Color);
          if (Between == 0) {
            for (int row = 0; row < Pen.length; row++) {
              for (int col = 0; col < Pen[row].length(); col++) {
                if (Pen[row].substring(col, col + 1).equalsIgnoreCase("*")) {
                  ScrGC.drawString(msg[Msg_No], sc_xPoint + col, sc_yPoint + row);
                }
              }
            }
          } else {
            for (int row = 0; row < Pen.length; row++) {
              for (int col = 0; col < Pen[row].length(); col++) {
                if (Pen[row].substring(col, col + 1).equalsIgnoreCase("*")) {
                  eatch_characterWidthPoint = 0;
                  for (int ci = 0; ci < msg[Msg_No].length(); ci++) {
                    ScrGC.drawChars(Characters[Msg_No], ci, 1,
                                    sc_xPoint + eatch_characterWidthPoint + col, sc_yPoint + row);
                    eatch_characterWidthPoint += getFontMetrics(Select_Font).charWidth(Characters[Msg_No][ci]);
                    eatch_characterWidthPoint += Between;
                  }
                }
              }
            }
          }
        }
        // Reverses both translations in the opposite order, returning ScrGC to its untranslated
        // state for the next frame.
        ScrGC.translate(max_pen_W / 2, Pen.length / 2);
        ScrGC.translate(-P_X, -P_Y);
        // repaint leads to update and so to paint, which copies the finished buffer.
        repaint();
      }
    }
  }

  /**
   * Overrides the default update, which clears the component before painting, so the buffer is
   * drawn straight over the previous frame.
   */
  @Override
  public void update(Graphics g) {
    paint(g);
  }

  /** オフスクリーン画像の描画 */
  @Override
  public void paint(Graphics g) {
    // Until init has built the buffer, nothing is drawn.
    if (ScrImage != null && ScrGC != null) {
      g.drawImage(ScrImage, 0, 0, this);
    }
  }
  
  /** スレッド化 */
  @Override
  public void start() {
    // Starts one animation thread; a call while one is running does nothing.
    if (thread == null) {
      thread = new Thread(this);
      thread.start();
    }
  }
  /** スレッド停止 */
  @Override
  public void stop() {
    // Clearing the field ends the run loop at its next check, and a later start then creates a new
    // thread.
    thread = null;
  }
  /**
   * Current direction, +1 or -1, multiplied into the pitches; both start at +1.
   */
  int rightleft = 1;
  int updown    = 1;
  /**
   * Advances the text by one step and reflects it at the margins; every horizontal bounce also
   * moves to the next message, wrapping to the first, and picks a new random colour when enabled.
   * The hard and soft branches differ in their comparisons and in which limits they clamp to.
   */
  private void calcXY() {
    if (IsHard) {
      //端で反射し、メッセージを切り替える
      sc_xPoint += MovePitchX * rightleft;
      // In hard mode the left limit flips direction without clamping, so the position may pass a
      // few pixels beyond the margin.
      if (sc_xPoint <= AllBoldFrameSize_W) {
        rightleft = 1;
        Msg_No++;
        if (Msg_No >= msg.length) {
          Msg_No = 0;
        }
        if (IsRandomColor) {
          FG_Color = new Color((int)(Math.random()*255), (int)(Math.random()*255), (int)(Math.random()*255));
        }
      } else if (sc_xPoint >= getSize().width - AllBoldFrameSize_W - strWidth[Msg_No]) {
        // Right limit = width - margin - message width: 640 - 11 - 100 = 529, so stepping by 5
        // from 527 to 532 reverses here. The clamp below uses the width of the message just
        // switched to.
        rightleft = -1;
        Msg_No++;
        if (Msg_No >= msg.length) {
          Msg_No = 0;
        }
        if (IsRandomColor) {
          FG_Color = new Color((int)(Math.random()*255), (int)(Math.random()*255), (int)(Math.random()*255));
        }
        sc_xPoint = getSize().width - AllBoldFrameSize_W - strWidth[Msg_No];
      }
      // Vertical bounces never change the message. The top limit is ascent - leading +
      // AllBoldFrameSize_H, the bottom one leaves room for the descent, and hard mode only flips
      // direction.
      sc_yPoint += MovePitchY * updown;
      if (sc_yPoint <=ascent -leading+AllBoldFrameSize_H) {
        updown = 1;
      } else if (sc_yPoint >=getSize().height - AllBoldFrameSize_H - descent) {
        updown = -1;
      }
    } else {
      // Soft mode uses strict comparisons and snaps to the exact limit on every bounce, so the
      // position never passes a margin.
      sc_xPoint += MovePitchX * rightleft;
      if (sc_xPoint <AllBoldFrameSize_W) {
        rightleft = 1;
        Msg_No++;
        if (Msg_No >= msg.length) {
          Msg_No = 0;
        }
        if (IsRandomColor) {
          FG_Color = new Color((int)(Math.random()*255), (int)(Math.random()*255), (int)(Math.random()*255));
        }
        sc_xPoint = AllBoldFrameSize_W;
      } else if (sc_xPoint >getSize().width - AllBoldFrameSize_W - strWidth[Msg_No]) {
        rightleft = -1;
        Msg_No++;
        if (Msg_No >= msg.length) {
          Msg_No = 0;
        }
        if (IsRandomColor) {
          FG_Color = new Color((int)(Math.random()*255), (int)(Math.random()*255), (int)(Math.random()*255));
        }
        sc_xPoint = getSize().width - AllBoldFrameSize_W - strWidth[Msg_No];
      }
      sc_yPoint += MovePitchY * updown;
      // With ascent 22, leading 1 and margin 11 the top limit is 32: a baseline that steps to 29
      // is reset to 32 and starts moving down.
      if (sc_yPoint <ascent -leading+AllBoldFrameSize_H) {
        updown = 1;
        sc_yPoint = ascent -leading+AllBoldFrameSize_H;
      } else if (sc_yPoint >getSize().height - AllBoldFrameSize_H - descent) {
        updown = -1;
        sc_yPoint = getSize().height -descent - AllBoldFrameSize_H;
      }
    }
  }
  /** 立体３Ｄframe作成 */
  private Image embossAnimationImage(Image image, Color BG_Color, Color ShadowColor, int Shadow_X, int Shadow_Y,
                                     int Offset_X, int Offset_Y
                                    ,Color[] ocolors, int[] osizes, Color[] frameColorLU3Ds, Color[] frameColorBR3Ds, int[] frameSizes)
  {
    //枠・影の色と重ならない光色を決める
    Color Hikari_Color = Color.white;
    // The highlight starts at white and is darkened until it differs from every outline colour,
    // every 3D colour and the shadow colour; each darker step scales RGB by 0.7, so 255 becomes
    // 178.
    int ii = 0;
    while (ii == 0) {
      ii = 1;
      for (int i = 0; i < ocolors.length; ++i) {
        if (ocolors[i].equals(Hikari_Color)) {
          ii = 0;
        } else if (frameColorLU3Ds[i].equals(Hikari_Color)) {
          ii = 0;
        } else if (frameColorBR3Ds[i].equals(Hikari_Color)) {
          ii = 0;
        }
      }
      if (ShadowColor.equals(Hikari_Color)) {
        ii = 0;
      }
      if (ii == 0) {
        Hikari_Color = Hikari_Color.darker();
      }
    }
    //枠・影・光色と重ならない陰色を決める
    Color Kage_Color = Hikari_Color.darker();
    // The shade colour starts one step darker than the highlight and is darkened the same way
    // until it also differs from the highlight.
    ii = 0;
    while (ii == 0) {
      ii = 1;
      for (int i = 0; i < ocolors.length; ++i) {
        if (ocolors[i].equals(Kage_Color)) {
          ii = 0;
        } else if (frameColorLU3Ds[i].equals(Kage_Color)) {
          ii = 0;
        } else if (frameColorBR3Ds[i].equals(Kage_Color)) {
          ii = 0;
        }
      }
      if (ShadowColor.equals(Kage_Color)) {
        ii = 0;
      } else if (Hikari_Color.equals(Kage_Color)) {
        ii = 0;
      }
      if (ii == 0) {
        Kage_Color = Kage_Color.darker();
      }
    }
    ThreeDFrame2 frameProcessor;
    // The filter receives white paired with the highlight RGB and black paired with the shade RGB,
    // and FilteredImageSource applies it to the mask image.
    TwoColorChangeFilter colorfilter = new TwoColorChangeFilter(
    255, 255, 255, Hikari_Color.getRed(), Hikari_Color.getGreen(), Hikari_Color.getBlue(),//white⇔Color
             0,   0, 0, Kage_Color.getRed(), Kage_Color.getGreen(), Kage_Color.getBlue());    //black⇔Color
    ImageProducer producer =new FilteredImageSource(image.getSource(), colorfilter);
    Image imageProcessor = createImage(producer);
    // makeFrame receives the filtered image, the colours, the shadow offsets and the per-frame
    // arrays. With no frames and no positive shadow offset, the input image is returned without
    // the filter; init only calls this method when frames exist.
    if (ocolors.length > 0 || Shadow_X > 0 || Shadow_Y > 0) {
      frameProcessor = new ThreeDFrame2(this);
      return frameProcessor.makeFrame(
             imageProcessor,                   //色変換済み画像
             BG_Color,                        //背景色
             Hikari_Color,                     //primary3Dframe Color
             Kage_Color,                      //second3Dframe color
             ShadowColor,                      //影色
             Shadow_X, Shadow_Y,               //影移動距離ｘｙ
             Offset_X, Offset_Y,
             ocolors,                      //アウトフレーム色
             osizes,                             //アウトフレーム幅
             frameColorLU3Ds, frameColorBR3Ds,//３Dframe colorArray LEFT.UP & RIGHT.DOWN
             frameSizes                          //３Dframe幅
             );
    }
    return image;
  }
}
