/*
 * An applet that reads colors, a shadow, a position, a font, letter spacing, a pen pattern, a line
 * length and preset text from its parameters, then draws text into an off-screen image that paint
 * copies to the screen. Each character is stamped once for every '*' in the pen rows, shifted by
 * that mark's column and row, which thickens the strokes. When a shadow offset is set, the same
 * stamping is done first in the shadow color. Text wraps after every TW characters. Drawing needs
 * init to have built the image and its graphics first; until then setText, resetText and paint
 * return without drawing.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;

public class explainparts0601 extends Applet {
  /**
   * Off-screen buffer and its graphics, created in init and drawn by paint.
   */
  private Image ScrImage;
  private Graphics ScrGC;
  private String PreSet_Text;
  private Color BG_Color;
  private Color FG_Color;
  private Font Select_Font = new Font("Serif",Font.PLAIN,15);
  /**
   * Filled only when the font parameter is well formed; otherwise all stay 0. ascent gives the
   * first baseline and height the step between wrapped lines.
   */
  private int ascent=0;
  private int descent=0;
  private int leading=0;
  private int height=0;
  private Color ShadowColor = Color.gray;
  /**
   * When both are 0, the shadow pass is skipped.
   */
  private int Shadow_X;
  private int Shadow_Y;
  private int P_X;
  private int P_Y;
  private char[] PreSetChar;
  /**
   * Characters per line, used as a divisor in i / TW and (i+1) % TW, so init keeps it at 1 or
   * more.
   */
  private int TW = 10;
  /**
   * Pen rows; a '*' at column k of row l draws one more copy of each character k pixels right and
   * l pixels down.
   */
  private String Pen[];
  /**
   * Length of the longest pen row, used to centre the pattern on each character.
   */
  private int max_pen_W = 0;
  private int Between = 0;
  public void init() {
    // 定型パラメータ
    String errfix = "explainparts0601 : ";
    String gets;
    StringTokenizer st;
    // 背景色、影の色、影ずらし値Ｘ、Ｙ、動かす値Ｘ，Ｙ
    gets = getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
    if(gets != null) {
      st = new StringTokenizer(gets,",");
      if(st.countTokens() == 3) {
        String bg = st.nextToken();
        String sh = st.nextToken();
        String wpos = st.nextToken();
        try{
          // Parsed as hex; "ff0000" gives 0xff0000, pure red.
          BG_Color = new Color(Integer.parseInt(bg,16));
        }catch(NumberFormatException e) {
          BG_Color = new Color(0xffffff);
          System.out.println(errfix + "bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
        }
        st = new StringTokenizer(sh,"/");
        if(st.countTokens() == 3) {
          String shcolor = st.nextToken();
          String x = st.nextToken();
          String y = st.nextToken();
          try{
            ShadowColor = new Color(Integer.parseInt(shcolor,16));
          }catch(NumberFormatException e) {
            ShadowColor = new Color(0xffffff);
            System.out.println(errfix + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
          }
          try{
            Shadow_X = Integer.parseInt(x);
          }catch(NumberFormatException e) {
            Shadow_X = 0;
            System.out.println(errfix + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
          }
          try{
            Shadow_Y = Integer.parseInt(y);
          }catch(NumberFormatException e) {
            Shadow_Y = 0;
            System.out.println(errfix + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
          }
        }else{
          System.out.println(errfix + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");
        }
        st = new StringTokenizer(wpos,"/");
        if(st.countTokens() == 2) {
          String x = st.nextToken();
          String y = st.nextToken();
          try{
            P_X = Integer.parseInt(x);
          }catch(NumberFormatException e) {
            P_X = 0;
            System.out.println(errfix + "bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
          }
          try{
            P_Y = Integer.parseInt(y);
          }catch(NumberFormatException e) {
            P_Y = 0;
            System.out.println(errfix + "bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
          }
        }else{
          System.out.println(errfix + "bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");
        }
      }else{
        System.out.println(errfix + "bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
      }
    }else{
  		System.out.println(errfix + "bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");
    }
    // フオント情報、あきぐあい、フオントの色
    gets = getParameter("font,between,fgcolor");
    if(gets != null) {
      st = new StringTokenizer(gets,",");
      if(st.countTokens() == 3) {
        String font = st.nextToken();
        String between = st.nextToken();
        String fgcolor = st.nextToken();
        st = new StringTokenizer(font,"/");
        if(st.countTokens() == 3) {
          String fname = st.nextToken();
          String style = st.nextToken();
          String size = st.nextToken();
          int fstyle = Font.PLAIN;
          int fsize = 0;
          // An unknown style keeps PLAIN and only logs the problem.
          if(style.equalsIgnoreCase("PLAIN")) fstyle = Font.PLAIN;
          else if(style.equalsIgnoreCase("BOLD")) fstyle = Font.BOLD;
          else if(style.equalsIgnoreCase("ITALIC")) fstyle = Font.ITALIC;
          else if(style.equalsIgnoreCase("BOLDITALIC")) fstyle = Font.BOLD + Font.ITALIC;
          else System.out.println(errfix + "font,between,fgcolor 第１パラメータ第２項が不正です。");
          try{
            fsize = Integer.parseInt(size);
          }catch(NumberFormatException e) {
            fsize = 15;
           System.out.println(errfix + "font,between,fgcolor 第１パラメータ第３項が不正です。");
          }
          Select_Font = new Font(fname,fstyle,fsize);
          // These metrics are read only here, so the default font leaves them at 0.
          leading = getFontMetrics(Select_Font).getLeading();
          ascent = getFontMetrics(Select_Font).getAscent();
          height = getFontMetrics(Select_Font).getHeight();
        }else{
          System.out.println(errfix + "font,between,fgcolor 第１パラメータ数が不正です。");
        }
        try{
          Between = Integer.parseInt(between);
          // Negative spacing would make characters overlap, so it is clamped to 0.
          if(Between < 0) {
            Between = 0;
            System.out.println(errfix + "font,between,fgcolor 第２パラメータが不正です。");
          }
        }catch(NumberFormatException e) {
          Between = 0;
          System.out.println(errfix + "font,between,fgcolor 第２パラメータが不正です。");
        }
        try{
          FG_Color = new Color(Integer.parseInt(fgcolor,16));
        }catch(NumberFormatException e) {
          FG_Color = new Color(0);
          System.out.println(errfix + "font,between,fgcolor 第３パラメータが不正です。");
        }
      }else{
        System.out.println(errfix + "font,between,fgcolor パラメータ数が不正です。");
      }
    }else{
      System.out.println(errfix + "font,between,fgcolor パラメータがありません。");
    }

    // ペンの形
    int q,k;
    // Counts freepen1, freepen2 and so on until the first missing one. With freepen1 to freepen3
    // present, k ends at 4 and p at 3. A gap at freepen2 means only freepen1 is used.
    k = 0;
    do{
      k++;
      q = getParameter("freepen" + k) == null  ? 0 : 1;
    }while(q != 0);
    int p = k - 1;
    if(p > 0) {
      Pen = new String[p];
      for(int i = 0;i < p;i++) {
        Pen[i] = getParameter("freepen" + (i + 1));
        if(max_pen_W < Pen[i].length()) max_pen_W = Pen[i].length();
      }
    }else{
      // A single '*' draws each character exactly once, with no thickening.
      Pen = new String[1];
      Pen[0] = "*";
      max_pen_W = 1;
      System.out.println(errfix + "freepen パラメータがありません。");
    }


   // １行の文字数
   gets = getParameter("mojisuu");
   if(gets != null) {
     try{
       TW = Integer.parseInt(gets);
       // Values below 1 are clamped so the division and modulo in the drawing loops never see 0.
       if(TW < 1) {
         TW = 1;
         System.out.println(errfix + "mojisuu パラメータが不正です。");
       }
     }catch(NumberFormatException e) {
       TW = 30;
       System.out.println(errfix + "mojisuu パラメータが不正です。");
     }
   }else{
     System.out.println(errfix + "mojisuu パラメータがありません。");
   }


    PreSet_Text = getParameter("presettext");
    // Missing text becomes empty, so resetText paints only the background.
    if(PreSet_Text == null) PreSet_Text ="";
    PreSetChar = new char[PreSet_Text.length()];
    PreSet_Text.getChars(0,PreSet_Text.length(),PreSetChar,0);
    // スクリーンイメージとグラフィックコンテキストを作成。
    ScrImage = createImage(getSize().width,getSize().height);
    ScrGC = ScrImage.getGraphics();
    ScrGC = ScrImage.getGraphics();
    resetText();
  }
  public void paint(Graphics g) {
    if(ScrImage == null || ScrGC == null) return;
    g.drawImage(ScrImage,0,0,this);
  }
  /**
   * Repaints the whole buffer with the caller's characters, using the same layout as resetText.
   */
  public void setText(char[] chars) {
    if(ScrImage == null || ScrGC == null) return;

    ScrGC.setColor(BG_Color);
    ScrGC.fillRect(0,0,getSize().width,getSize().height);
    ScrGC.setColor(FG_Color);
    ScrGC.setFont(Select_Font);
    int p = 0;
    // Moves the origin to P_X,P_Y, then back by half the pen width and half the row count. For a
    // 3x3 pen this shifts by -1,-1, so offsets 0..2 become -1..1 around each character.
    ScrGC.translate(P_X,P_Y);
    ScrGC.translate(-max_pen_W / 2,-Pen.length / 2);
    // The shadow is drawn first so the foreground lands on top of it.
    if(Shadow_X != 0 || Shadow_Y != 0) {
      ScrGC.translate(Shadow_X,Shadow_Y);
      ScrGC.setColor(ShadowColor);
      p = 0;
      for(int i = 0;i < chars.length;i++) {
        for(int l = 0;l < Pen.length;l++) {
          for(int k = 0;k < Pen[l].length();k++) {
            if(Pen[l].substring(k,k + 1).equalsIgnoreCase("*")) {
              // With ascent 14, height 18 and TW 10, character i=12 on pen row l=1 is drawn at y =
              // 14 + 18*1 + 1 = 33, and x is p + k.
              ScrGC.drawChars(chars,i,1,p + k,ascent + height*(i / TW) + l);
            }
          }
        }
        // Advances by the character's width plus Between. After every TW-th character p returns to
        // 0; with TW 10, i=10 starts the second line.
        p = p + getFontMetrics(Select_Font).charWidth(chars[i]) + Between;
        if((i+1) % TW == 0) p = 0;
      }
      // Removes the shadow offset before the foreground pass.
      ScrGC.translate(-Shadow_X,-Shadow_Y);
    }
    ScrGC.setColor(FG_Color);
    p = 0;
    for(int i = 0;i < chars.length;i++) {
      for(int l = 0;l < Pen.length;l++) {
        for(int k = 0;k < Pen[l].length();k++) {
          if(Pen[l].substring(k,k + 1).equalsIgnoreCase("*")) {
            ScrGC.drawChars(chars,i,1,p + k,ascent + height*(i / TW) + l);
          }
        }
      }
      p = p + getFontMetrics(Select_Font).charWidth(chars[i]) + Between;
      if((i+1) % TW == 0) p = 0;
    }
    // Translations add up on ScrGC, so they are undone in reverse order to bring the origin back
    // to 0,0. Otherwise each call would shift the next drawing.
    ScrGC.translate(max_pen_W / 2,Pen.length / 2);
    ScrGC.translate(-P_X,-P_Y);
    // Schedules paint, which copies the updated buffer to the screen.
    repaint();
  }

  /**
   * Draws PreSetChar and is called at the end of init, so the preset text is what shows first.
   */
  public void resetText() {
    if(ScrImage == null || ScrGC == null) return;

    ScrGC.setColor(BG_Color);
    ScrGC.fillRect(0,0,getSize().width,getSize().height);
    ScrGC.setColor(FG_Color);
    ScrGC.setFont(Select_Font);
    int p = 0;
    ScrGC.translate(P_X,P_Y);
    ScrGC.translate(-max_pen_W / 2,-Pen.length / 2);
    if(Shadow_X != 0 || Shadow_Y != 0) {
      ScrGC.translate(Shadow_X,Shadow_Y);
      ScrGC.setColor(ShadowColor);
      p = 0;
      for(int i = 0;i < PreSetChar.length;i++) {
        for(int l = 0;l < Pen.length;l++) {
          for(int k = 0;k < Pen[l].length();k++) {
            if(Pen[l].substring(k,k + 1).equalsIgnoreCase("*")) {
              ScrGC.drawChars(PreSetChar,i,1,p + k,ascent + height*(i / TW) +l);
            }
          }
        }
        p = p + getFontMetrics(Select_Font).charWidth(PreSetChar[i]) + Between;
        if((i+1) % TW == 0) p = 0;
      }
      ScrGC.translate(-Shadow_X,-Shadow_Y);
    }
    ScrGC.setColor(FG_Color);
    p = 0;
    for(int i = 0;i < PreSetChar.length;i++) {
      for(int l = 0;l < Pen.length;l++) {
        for(int k = 0;k < Pen[l].length();k++) {
          if(Pen[l].substring(k,k + 1).equalsIgnoreCase("*")) {
            ScrGC.drawChars(PreSetChar,i,1,p + k,ascent + height*(i / TW) +l);
          }
        }
      }
      p = p + getFontMetrics(Select_Font).charWidth(PreSetChar[i]) + Between;
      if((i+1) % TW == 0) p = 0;
    }
    ScrGC.translate(max_pen_W / 2,Pen.length / 2);
    ScrGC.translate(-P_X,-P_Y);
    repaint();
  }
}
