/*
 * Animates a list of messages taken from applet parameters: each slides leftward across the panel
 * while bouncing between an upper bound and the clock line, and a date or time string is drawn at
 * a configurable Y position. init parses every parameter and measures each message, and when
 * frames are configured it pre-renders one framed image per message through embossAnimationImage.
 * start launches a thread whose run loop sleeps, calls calcXY to advance the position and switch
 * messages, redraws everything into the ScrImage back buffer through ScrGC, and calls repaint.
 * paint and update only copy that back buffer to the screen, so after init the positions, Msg_No,
 * FG_Color and the translations on ScrGC change only on the animation thread. Each message is
 * stamped once per '*' in the freepen rows, offset by that cell's column and row, which thickens
 * the glyphs.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * 斜め移動するメッセージ表示 フリーペン
 */

public class slantmovedc0601 extends Applet implements Runnable {
    
    /**
     * run keeps looping only while this field still refers to the thread running it; stop clears
     * it, and start creates a new thread only when it is null.
     */
    private Thread thread = null;        //applet に必ず必要
    /**
     * Sleep between frames in milliseconds, from the thread parameter; it is 1500 when that
     * parameter is missing or not an integer.
     */
    private int TIME;                //タイマー割り込入力
    /**
     * Created in init at the panel size; run draws each frame here and paint copies it to the
     * screen, and run skips frames while it or ScrGC is null.
     */
    private Image ScrImage;            //バックスクリーンイメージ
    /**
     * ScrGC keeps its translations between calls, so every translate in run is undone later in the
     * same frame; otherwise the offsets would add up frame after frame.
     */
    private Graphics ScrGC;            //バックスクリーン DC
    private Color BG_Color = Color.white;    //バックグランド色
    private Color ShadowColor = Color.gray;    //影色
    private Color FG_Color = Color.black;    //表示色
    /**
     * When true, FG_Color is re-rolled each time a message wraps, and the text is drawn live in
     * run on top of the frame image instead of being drawn into it; any colour value other than
     * random sets it false.
     */
    private boolean IsRandomColor = true;    //ランダムに色を決定
    private String[] msg;            //表示メッセージ
    /**
     * One prebuilt image per message, indexed by Msg_No, holding the embossed frame and, for a
     * fixed colour, the text; it is built only when AllFrameSize is above zero.
     */
    private Image[] ScrImageFrame;        //フレームまで付けたイメージ
    /**
     * Index shared by msg, strWidth, Characters and ScrImageFrame; calcXY increments it when a
     * message leaves the left edge and wraps it to 0 after the last one.
     */
    private int Msg_No = 0;            //表示メッセージ No.
    /**
     * Baseline position of the current message in ScrGC coordinates after the P_X/P_Y and half-pen
     * translations; calcXY moves it every frame.
     */
    private int sc_xPoint;            //表示Ｘ座標
    private int sc_yPoint;            //表示Ｙ座標
    /**
     * Pixel width of each message: stringWidth plus ItalicW, or, when Between is above zero, the
     * character widths with Between between them plus ItalicW; calcXY uses it to decide when a
     * message has fully left the panel.
     */
    private int strWidth[];            //メッセージ文字列のイメージ幅
    /**
     * Baseline offset of the text inside a ScrImageFrame image; run subtracts it from
     * sc_xPoint/sc_yPoint so the prebuilt text lands where live text would. Its value does not
     * depend on the message, so one pair serves every image.
     */
    private int AJ_X;            //文字列の調整Ｘ座標
    private int AJ_Y;            //文字列の調整Ｙ座標
    /**
     * Offset for the whole scene, applied with ScrGC.translate at the start of each drawing pass
     * and removed before repaint; it moves the messages and the clock alike.
     */
    private int P_X;                //表示Ｘオフセット
    private int P_Y;                //表示Ｙオフセット
    /**
     * Stays Serif plain 10 when the font parameter is missing or its font part lacks three items;
     * ascent and the other metrics then stay 0.
     */
    private Font Select_Font = new Font("Serif",Font.PLAIN,10);    //fontの設定
    /**
     * Per-message character arrays, allocated only when Between is above zero; every reader sits
     * in a Between != 0 branch, which means the same thing because Between is clamped to zero or
     * more.
     */
    private char [][]Characters;    //文字列を１文字ずつ格納する charアレイ
    /**
     * Scratch accumulator shared by init and run for the x of the next character; each drawing
     * loop resets it to 0 before walking a message.
     */
    private int eatch_characterWidthPoint = 0;    //各文字の累積の幅
    /**
     * Extra pixels after each character. Negative or non-numeric input becomes 0, and 0 selects
     * the whole-string drawString path instead of per-character drawChars.
     */
    private int Between = 0;            //文字間
    /**
     * Metrics of Select_Font, read once in init; they remain 0 when the font part of the parameter
     * is malformed.
     */
    private int ascent = 0;
    private int leading = 0;
    private int height = 0;
    private int descent = 0;
    /**
     * Stamp pattern from freepen1, freepen2 and so on: when row p holds '*' at column x, the text
     * is drawn again at offset (x, p); any other character leaves a gap.
     */
    private String []Pen;            //フリーペン
    /**
     * Length of the longest pen row; half of it (integer division) is the horizontal recentring
     * shift in run and part of the padding in AllBoldFrameSize_W.
     */
    private int max_pen_W = 0;            //フリーペンの最大横幅
    /**
     * Shadow offsets in pixels. A negative value puts the shadow left of or above the text, which
     * is why image sizes use the absolute value and AJ_X/AJ_Y subtract Math.min(0, ...).
     */
    private int Shadow_X = 0;            //影のＸ座標
    private int Shadow_Y = 0;            //影のＹ座標
    /**
     * Sum of outline and 3D widths over all frame parameters. Above zero it selects the prebuilt
     * ScrImageFrame path in run; zero selects drawing the shadow and text directly.
     */
    private int AllFrameSize = 0;        //すべてのフレームサイズ
    /**
     * Padding on each side: AllFrameSize plus half the widest pen row plus 1. Example: a frame
     * total of 3 and a 3-column pen give 3 + 1 + 1 = 5.
     */
    private int AllBoldFrameSize_W;        //すべてのフレームサイズ＋フリーペンの横幅の一番大きな太字
    /**
     * Vertical counterpart, using half the number of pen rows; calcXY also uses it to keep the
     * bouncing text clear of the top bound and of the clock line.
     */
    private int AllBoldFrameSize_H;        //すべてのフレームサイズ＋フリーペンの縦幅の一番大きな太字

    private int UpDown = 1;            //文字列のＹ座標拡大or縮小
    
    //スラント用のオブジェクト
    // 斜めに上下しながら移動
    int MovePitchX;                //X方向の移動ピッチ（１Frame毎の) Ｘ方向へは常に左に移動
    int MovePitchY;                 //Y方向の移動ピッチ（１Frame毎の) 
    /**
     * +1 moves the text down (y grows) and -1 moves it up; calcXY flips it at the bounds.
     */
    int updown = 1;                    //上方向に移動もしくは、下方向にに移動
    /**
     * Hard lets y overshoot a bound and only reverses direction, while soft also clamps y back
     * onto the bound; an unknown type falls back to hard.
     */
    boolean IsHard = true;            //反射タイプ hard なら true、soft なら false
    
    //時刻表示用部品
    int tfshadowX;                    //影のＸ方向への移動量 -1/0/1のいずれか
    int tfshadowY;                    //影のＹ方向への移動量 -1/0/1のいずれか
    /**
     * Selects which Date.toString fields make up timedata; any value other than the five known
     * modes, including the empty default, leaves timedata unchanged.
     */
    String time_mode = "";                //時刻表示のモード
    String timedata = "";                //時刻表示のための文字列
    /**
     * Top of the clock text, from timemode,toppos. The baseline is this value plus the time font
     * ascent and the frame size, and calcXY uses it as the lower limit of the bounce.
     */
    int TimeYPos;                    //時刻表示のＹ座標

    /**
     * Set from timefont; when timemode is parsed while this is still null, it falls back to
     * Select_Font.
     */
    Font time_font;                    //時刻用フォント
    Color TF_Color;                    //時刻用文字色
    Color timeFrameColor1;            //時刻用左上枠色
    Color timeFrameColor2;            //時刻用右下枠色
    /**
     * Number of rings of offset copies drawn around the clock string; with 0, only the shadow pass
     * and the text are drawn.
     */
    int timeFrameSize;                //時刻枠サイズ
    
    /**
     * Time font metrics; only at, the ascent, is used, to turn TimeYPos into a baseline.
     */
    int lt,at,dt,ht = 0;            //時刻用フォントのよってくる y座標
    /**
     * Width of timedata measured once in init; run rebuilds timedata every frame but keeps
     * centring it with this width.
     */
    int tf_width;                    //時刻表示の文字列のイメージ幅

    /**
     * Reassigned to a new Date each frame; its toString output is split into weekday, month, day,
     * time, zone and year.
     */
    java.util.Date date;            //時刻表記用

    /**
     * Reads the parameters in a fixed order that later steps depend on: font metrics before
     * message widths, Between before the per-character arrays, and shadow, pen and frame values
     * before the framed images. The back buffer is cleared and the start position set only at the
     * end. A malformed item is reported on System.out and replaced by a default, and a missing
     * parameter leaves the field defaults.
     */
    public void init() { // パラメータを読み込みます。
        String parambuf;                //各種パラメータ文字列格納用バッファー
        String paramname = "slantmovedc0601 : ";    //エラーメッセージ先頭部品

        /* 順次読み込み開始   */
        parambuf = getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
        // Expected form: a background hex colour, then shadow colour/x/y, then position x/y, for
        // example ffffff,808080/2/2,0/0. Without exactly three comma-separated items, the
        // background, shadow and position keep their defaults.
        if (parambuf != null) { 
            StringTokenizer tk = new StringTokenizer(parambuf , ",");
            if ( tk.countTokens() == 3 ) {
                String bgstr = tk.nextToken();
                String scstr = tk.nextToken();
                String pstr = tk.nextToken();
                try{
                    // Hex parse: ffffff gives 0xFFFFFF, which Color(int) reads as red, green and
                    // blue of 255.
                    BG_Color = new Color(Integer.parseInt(bgstr,16));
                }catch(NumberFormatException e){
                    BG_Color = new Color(0xffffff);         //白色に設定
                    System.out.println(paramname + "bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
                }
                //******************************************************************************
                //影色及び X Y 座標
                //******************************************************************************
                StringTokenizer sctk = new StringTokenizer ( scstr , "/" );
                // The shadow part is split on '/' into colour, x offset and y offset, and each
                // item falls back to its own default on a bad number.
                if ( sctk.countTokens() == 3 ) {
                    String stcolor = sctk.nextToken();
                    String stx     = sctk.nextToken();
                    String sty     = sctk.nextToken();
                    try {
                        ShadowColor = new Color(Integer.parseInt(stcolor,16));
                    }catch(NumberFormatException e){
                        ShadowColor = new Color(0xffffff);
                        System.out.println(paramname + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
                    }
                    try {
                        Shadow_X = Integer.parseInt(stx);
                    }
                    catch(NumberFormatException e){
                        Shadow_X = 0;
                        System.out.println(paramname + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
                    }
                    try {
                        Shadow_Y = Integer.parseInt(sty);
                    }
                    catch(NumberFormatException e){
                        Shadow_Y = 0;
                        System.out.println(paramname + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
                    }
                }else{
                    System.out.println(paramname + "bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");
                }
                //******************************************************************************
                //表示開始 X Y 座標
                //******************************************************************************
                StringTokenizer ptk = new StringTokenizer ( pstr , "/" );
                // Position part, becoming P_X/P_Y, which later translate the whole drawing.
                if ( ptk.countTokens() == 2 ) {
                    String xstr = ptk.nextToken();
                    String ystr = ptk.nextToken();
                    try {
                        P_X = Integer.parseInt(xstr);
                    }catch (NumberFormatException e){
                        P_X = 0;
                        System.out.println(paramname + "bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
                    }
                    try {
                        P_Y = Integer.parseInt(ystr);
                    }catch (NumberFormatException e){
                        P_Y = 0;
                        System.out.println(paramname + "bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
                    }
                }else{
                    System.out.println(paramname + "bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");
                }
            }else{
                System.out.println(paramname + "bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
            }
        }else{
            System.out.println(paramname + "bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");
        }
        /* 影のＸ Ｙ 方向を符号化します */
        if ( Shadow_X > 0 ) {
            tfshadowX = 1;
        } else if ( Shadow_X == 0 ) {
            tfshadowX = 0;
        } else {
            tfshadowX = -1;
        }
        if ( Shadow_Y > 0 ) {
            tfshadowY = 1;
        } else if ( Shadow_Y == 0 ) {
            tfshadowY = 0;
        } else {
            tfshadowY = -1;
        }
 
        //******************************************************************************
        //フォント■for the message,文字間,表示色
        //****************************************************************************** 
        /* 色、フォント及び、一文字毎の間隔の幅 */
        int ItalicW = 0;
        // Expected form: name/STYLE/size,between,colour, for example Serif/BOLD/24,2,ff0000.
        // ItalicW stays 0 unless the style includes italic.
        parambuf = getParameter("font,between,color");
        if (parambuf != null) { 
            StringTokenizer tk = new StringTokenizer(parambuf , ",");
            if ( tk.countTokens() == 3 ) {
                String fontstr = tk.nextToken();
                String betweenstr = tk.nextToken();
                String colorstr = tk.nextToken();
                StringTokenizer fontstk = new StringTokenizer ( fontstr , "/" );
                if ( fontstk.countTokens() == 3 ) {
                    String fontname  = fontstk.nextToken();
                    String styles    = fontstk.nextToken();
                    String sizestr   = fontstk.nextToken();
                    // An unknown style name leaves PLAIN and is reported; a bad size falls back to
                    // 15.
                    int style = Font.PLAIN;;
                    int size = 0 ;
                    if ( styles.equalsIgnoreCase("PLAIN") ) {
                        style = Font.PLAIN;
                    } else if (styles.equalsIgnoreCase("BOLD")) {
                        style = Font.BOLD;
                    } else if (styles.equalsIgnoreCase("ITALIC")) {
                        style = Font.ITALIC;
                    } else if (styles.equalsIgnoreCase("BOLDITALIC")) {
                        style = Font.BOLD | Font.ITALIC;
                    } else {
                        System.out.println(paramname + "font,between,color 第１パラメータ第２項が不正です。");
                    }
                    try {
                        size = Integer.parseInt(sizestr);
                    }catch (NumberFormatException e){
                        size = 15;        //仮のフォントサイズ
                        System.out.println(paramname + "font,between,color 第１パラメータ第３項が不正です。");
                    }
                    Select_Font = new Font(fontname,style,size);
                    //FontMetrics（文字メトリックス）から、必要な部品を取り出します。
                    leading = getFontMetrics(Select_Font).getLeading();
                    ascent = getFontMetrics(Select_Font).getAscent();
                    height = getFontMetrics(Select_Font).getHeight();
                    descent = getFontMetrics(Select_Font).getDescent();
                    if ( (style == Font.ITALIC) || (style == (Font.BOLD | Font.ITALIC ) )) {
                        // Extra width for the italic slant, a third of ascent minus leading; for
                        // example, ascent 18 and leading 3 give 5, which is added to every
                        // strWidth.
                        ItalicW = (int)((ascent - leading) / 3 );
                    }
                }else{
                    System.out.println(paramname + "font,between,color 第１パラメータ数が不正です。");
                }
                //文字間の取得
                try {
                    Between = Integer.parseInt(betweenstr);
                    if (Between < 0 ) {Between = 0;System.out.println(paramname + "font,between,color 第２パラメータが不正です。");}
                }catch (NumberFormatException e){
                    Between = 0;
                    System.out.println(paramname + "font,between,color 第２パラメータが不正です。");
                }
                //文字色の取得
                if (colorstr != null){
                    // random draws each channel as (int)(Math.random()*255), so from 0 to 254;
                    // calcXY draws a new colour the same way whenever a message wraps.
                    if (colorstr.equalsIgnoreCase("random")){
                        IsRandomColor = true;
                        FG_Color = new Color((int)(Math.random()*255),(int)(Math.random()*255),(int)(Math.random()*255));
                    }else {
                        IsRandomColor = false;
                        try{
                            FG_Color = new Color(Integer.parseInt(colorstr,16));
                        }catch(NumberFormatException e){
                            FG_Color = new Color( 0x000000 );
                            System.out.println(paramname + "font,triming(w/h),resize(+w/+h),color 第１パラメータが不正です。");
                        }
                    }
                }else{  System.out.println(paramname + "font,triming(w/h),resize(+w/+h),color 第３パラメータが不正です。");
                }
            }else{
                System.out.println(paramname + "font,between,color パラメータ数が不正です。");
            }
        }else{
           System.out.println(paramname + "font,between,color パラメータがありません。");
        }
        //フリーペンの設定
        int penno = 0;
        // Counts freepen1, freepen2 and so on up to the first missing one: with freepen1 and
        // freepen2 present, penno ends at 3 and Pen_Size is 2. A gap in the numbering ends the
        // count, so rows after it are ignored.
        do {
            parambuf = getParameter("freepen" + ++penno);
        }while ( parambuf != null );
        int Pen_Size = penno - 1;
        if ( Pen_Size > 0) {
            Pen = new String[Pen_Size];
            for ( int i = 0 ; i < Pen_Size ; i++ ) {
                Pen[i] = getParameter("freepen" + (i+1));
                if ( max_pen_W < Pen[i].length() ) {
                    max_pen_W = Pen[i].length();
                }
            }
        } else {
            // The default pen of a single '*' draws each message once at offset (0, 0).
            Pen = new String[1];
            Pen[0] = "*";
            max_pen_W = 1;
            System.out.println(paramname + "freepen パラメータがありません。");
        }
        // Same counting for the numbered frame parameters; FrameN can be 0, giving zero-length
        // arrays and an AllFrameSize of 0.
        int Shiftframeno = 0;
        do{ 
            Shiftframeno++;
        }while ( getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+ Shiftframeno ) != null);
        int FrameN = Shiftframeno - 1;
        //******************************************************************************
        //フレーム枠設定 (leftup3dcolor-rightdown3dcolor-size,outframecolor-size)
        //******************************************************************************
        Color[] LeftUP_3D_Color = new Color[FrameN];
        Color[] RightDown_3D_Color = new Color[FrameN];
        Color[] Out_Color = new Color[FrameN];
        int[] size_3D = new int[FrameN];
        int[] size_out = new int[FrameN];
        /* フレーム枠の情報 */
        if (FrameN > 0) {
            for (int i = 0; i < FrameN; i++) { 
                parambuf = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + ( i + 1 ));
                // Each frame reads as leftup-rightdown-size,outcolour-size, for example
                // ffffff-808080-2,000000-1; an entry whose part is malformed keeps its array
                // default (a null colour or size 0).
                StringTokenizer tk = new StringTokenizer(parambuf, ",");
                if ( tk.countTokens() == 2 ) {
                    String lss = tk.nextToken();            //３Ｄ用
                    String outstr = tk.nextToken();                //輪郭用
                    //******************************************************************************
                    //３Ｄ用の左右の色及びライン幅
                    //******************************************************************************
                    StringTokenizer lstk = new StringTokenizer ( lss , "-" );
                    if ( lstk.countTokens() == 3 ) {
                        String leftup = lstk.nextToken();
                        String rightdn   = lstk.nextToken();
                        String sz3d     = lstk.nextToken();
                        try {
                            LeftUP_3D_Color[i] = new Color(Integer.parseInt(leftup,16));
                        }catch (NumberFormatException e){
                            LeftUP_3D_Color[i] = new Color( 0x0 );
                            System.out.println(paramname + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + ( i + 1 ) + " 第１パラメータ 第１項が不正です。");
                        }
                        try {
                            RightDown_3D_Color[i] = new Color(Integer.parseInt(rightdn,16));
                        }catch (NumberFormatException e){
                            RightDown_3D_Color[i] = new Color( 0x0 );
                            System.out.println(paramname + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + ( i + 1 ) + " 第１パラメータ 第２項が不正です。");
                        }
                        try {
                            size_3D[i] = Integer.parseInt(sz3d);
                        }catch (NumberFormatException e){
                            size_3D[i] = 0;
                            System.out.println(paramname + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + ( i + 1 ) + " 第１パラメータ 第３項が不正です。");
                        }
                    }else{
                        System.out.println(paramname + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + ( i + 1 ) + " 第１パラメータ 項数が不正です。");
                    }
                    //******************************************************************************
                    //輪郭用の色及びライン幅                
                    //******************************************************************************
                    StringTokenizer outtk = new StringTokenizer ( outstr , "-" );
                    if ( outtk.countTokens() == 2 ) {
                        String outcolor = outtk.nextToken();
                        String szout     = outtk.nextToken();
                        try {
                            Out_Color[i] = new Color(Integer.parseInt(outcolor,16));
                        }catch (NumberFormatException e){
                            Out_Color[i] = new Color( 0x0 );
                            System.out.println(paramname + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + ( i + 1 ) + " 第２パラメータ 第１項が不正です。");
                        }
                        try {
                            size_out[i] = Integer.parseInt(szout);
                        }catch (NumberFormatException e){
                            size_out[i] = 0;
                            System.out.println(paramname + "frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + ( i + 1 ) + " 第２パラメータ 第２項が不正です。");
                        }
                    }else{
                        System.out.println(paramname +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + ( i + 1 ) + " 第２パラメータ 項数が不正です。");
                    }
                }else{
                    System.out.println(paramname +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + ( i + 1 ) + " パラメータ数が不正です。");
                }
            }
        }else{
            System.out.println(paramname +"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");
        }
        //******************************************************************************
        //メッセージ
        //******************************************************************************
        int msgno=0;
        // Counts message1, message2 and so on until the first missing one.
        do{ 
            msgno++;
        }while ( getParameter("message" + msgno ) != null);
        int msgsize = msgno - 1 ;
        if ( msgsize == 0 ) {
            //メッセージ
            msg  = new String[1];
            // A placeholder message keeps msg non-empty, so Msg_No = 0 is always a valid index.
            msg[0] = "メッセージがセットされていません!";
            System.out.println(paramname + "message パラメータがセットされていません");
        }else{
            msg  = new String[msgsize];
            for ( int s = 0 ; s < msgsize ; s++ ) {
                msg[s]  = getParameter("message" + (s + 1 ));
            }
        }
        // Example for the Between branch: three characters 8 pixels wide with Between 2 accumulate
        // 10 + 10 + 10 = 30; the trailing gap is removed to give 28, and then ItalicW is added.
        strWidth = new int[msg.length];
        if (Between > 0 ) {
            Characters = new char[msg.length][];
            for (int m = 0 ; m < msg.length ; m++ ) {
                eatch_characterWidthPoint = 0;
                Characters[m] = new char[msg[m].length()];
                msg[m].getChars(0,msg[m].length(),Characters[m],0);
                for (int c = 0 ; c < msg[m].length() ; c++ ) {
                    //charactorWidth の幅＋文字間
                    eatch_characterWidthPoint +=
                    getFontMetrics(Select_Font).charWidth(Characters[m][c]);
                    eatch_characterWidthPoint += Between;
                }
                strWidth[m] = eatch_characterWidthPoint - Between + ItalicW;
            }
    // Provisional vertical centring: ascent plus half of the space the font height leaves in the
    // panel. init sets sc_yPoint again at the end and adds leading there.
    sc_yPoint = ascent + ( ( this.getSize().height - height) / 2 );    
        }else{
            for (int m = 0 ; m < msg.length ; m++ ) {
                //stringWidthの幅そのものです
                strWidth[m] = getFontMetrics(Select_Font).stringWidth(msg[m]) + ItalicW;
            }
    //１行ですから、ただ単にパネル高さに合わせてセンタリングする事を考えてください。
    sc_yPoint = ascent + ( ( this.getSize().height - height) / 2 );
        }
        /* スレッド動作間隔 */
        parambuf = getParameter("thread");
        // Frame interval in milliseconds, used by Thread.sleep in run.
        if (parambuf != null){  
            try{
                TIME=Integer.parseInt(parambuf);
            }catch (NumberFormatException e){
                TIME=1500; //仮のスレッド値
                System.out.println(paramname + "thread パラメータが不正です。");
            }
        }else {
            TIME=1500; //仮のスレッド値
            System.out.println(paramname +"thread パラメータがありません。");
        }
        /* スラント関連 */
        parambuf = getParameter("movepitch(x/y),refrecttype[hard,soft])");
        // The parameter name includes the trailing ')' and must match exactly. The expected value
        // is xpitch/ypitch,hard|soft, for example 4/2,soft.
        if (parambuf != null){
            StringTokenizer tk = new StringTokenizer (  parambuf ,  "," );
            if (tk.countTokens() == 2 ) {
                String mp = tk.nextToken();        //移動ピッチ
                String rt = tk.nextToken();        //描画タイプ
                StringTokenizer mptk = new StringTokenizer ( mp , "/" );
                if ( mptk.countTokens() == 2 ) {
                    String movepitchX = mptk.nextToken();    //X移動ピッチ
                    String movepitchY = mptk.nextToken();    //Y移動ピッチ
                    try{
                        // Math.abs keeps the movement leftward and leaves updown alone to decide
                        // the vertical direction; a bad number falls back to 5.
                        MovePitchX = Math.abs(Integer.parseInt(movepitchX));
                    }catch (NumberFormatException e){
                        MovePitchX = 5;
                        System.out.println(paramname + "movepitch(x/y),refrecttype[hard,soft]) 第１パラメータが不正です");    
                    }
                    try{
                        MovePitchY = Math.abs(Integer.parseInt(movepitchY));
                    }catch (NumberFormatException e){
                        MovePitchY = 5;
                        System.out.println(paramname + "movepitch(x/y),refrecttype[hard,soft]) 第２パラメータが不正です");    
                    }
                }else{
                    System.out.println(paramname + "movepitch(x/y),refrecttype[hard,soft]) 第２パラメータ数が不正です");    
                }
                if ( rt.equalsIgnoreCase("hard"))    { IsHard = true; }
                else if ( rt.equalsIgnoreCase("soft"))        { IsHard = false; }
                else { 
                    IsHard = true ; 
                    System.out.println(paramname + "movepitch(x/y),refrecttype[hard,soft]) 第３パラメータが不正です");
                }
            }else{
                System.out.println(paramname + "movepitch(x/y),refrecttype[hard,soft]) パラメータ数が不正です");    
            }
        }else{
                System.out.println(paramname + "movepitch(x/y),refrecttype[hard,soft]) パラメータがありません");    
        }

        //******************************************************************************
        //時刻表示用フォント
        //******************************************************************************
        parambuf = getParameter("timefont,color");
        // Expected form: name/STYLE/size,colour. Unlike the message font, an unknown style here
        // becomes BOLD.
        if (parambuf != null) { 
            StringTokenizer tk = new StringTokenizer(parambuf , ",");
            if ( tk.countTokens() == 2 ) {
                String fontstr  = tk.nextToken();
                String colorstr = tk.nextToken();
                StringTokenizer fontstk = new StringTokenizer ( fontstr , "/" );
                if ( fontstk.countTokens() == 3 ) {
                    String fontname     = fontstk.nextToken();
                    String styles       = fontstk.nextToken();
                    String sizestr      = fontstk.nextToken();
                    int style = 0;
                    int size = 0 ;
                    if ( styles.equalsIgnoreCase("PLAIN") ) {
                        style = Font.PLAIN;
                    } else if (styles.equalsIgnoreCase("BOLD")) {
                        style = Font.BOLD ;
                    } else if (styles.equalsIgnoreCase("ITALIC")) {
                        style = Font.ITALIC ;
                    } else if (styles.equalsIgnoreCase("BOLDITALIC")) {
                        style = Font.BOLD | Font.ITALIC ;
                    } else {
                        style = Font.BOLD;
                        System.out.println(paramname + "timefont,color 第１パラメータ第２項が不正です。");
                    }
                    try {
                        size = Integer.parseInt(sizestr);
                    }catch (NumberFormatException e){
                        size = 15;        //仮のフォントサイズ
                        System.out.println(paramname + "timefont,color 第１パラメータ第３項が不正です。");
                    }
                    time_font = new Font(fontname,style,size);
                    //FontMetrics（文字メトリックス）から、必要な部品を取り出します。
                    lt = getFontMetrics(time_font).getLeading();
                    at = getFontMetrics(time_font).getAscent();
                    ht = getFontMetrics(time_font).getHeight();
                    dt = getFontMetrics(time_font).getDescent();
                }else{
                    System.out.println(paramname + "timefont,color 第１パラメータ数が不正です。");
                }
                // The colour is parsed even when the font part was rejected; a bad value gives
                // white.
                try{
                   TF_Color = new Color(Integer.parseInt(colorstr,16));
                }catch(NumberFormatException e){
                    TF_Color = new Color( 0xffffff );
                    System.out.println(paramname + "timefont,color 第２パラメータが不正です。");
                }
            }else{
                System.out.println(paramname + "timefont,color パラメータ数が不正です。");
            }
        }else{
           System.out.println(paramname + "timefont,color パラメータがありません。");
        }
        //******************************************************************************
        //時刻枠表示用パラメータ (leftupcolor-rightdowncolor-size)
        //******************************************************************************
        /* フレーム枠の情報 */
        parambuf = getParameter("timeframe(leftupcolor-rightdowncolor-size)");
        // The whole value is split on '-' only, as leftupcolour-rightdowncolour-size.
        if (parambuf != null) {
            StringTokenizer tk = new StringTokenizer(parambuf, "-");
            if ( tk.countTokens() == 3 ) {
                String tleftup = tk.nextToken();
                String trightdn   = tk.nextToken();
                String tsz3d     = tk.nextToken();

                try {
                    timeFrameColor1 = new Color(Integer.parseInt(tleftup,16));
                }catch (NumberFormatException e){
                    timeFrameColor1 = new Color( 0x0 );
                    System.out.println(paramname + "timeframe(leftupcolor-rightdowncolor-size) 第１パラメータが不正です。");
                }
                try {
                    timeFrameColor2 = new Color(Integer.parseInt(trightdn,16));
                }catch (NumberFormatException e){
                    timeFrameColor2 = new Color( 0x0 );
                    System.out.println(paramname + "timeframe(leftupcolor-rightdowncolor-size) 第２パラメータが不正です。");
                }
                try {
                    timeFrameSize = Integer.parseInt(tsz3d);
                }catch (NumberFormatException e){
                    timeFrameSize = 0;
                    System.out.println(paramname + "timeframe(leftupcolor-rightdowncolor-size) 第３パラメータが不正です。");
                }
            }else{
                System.out.println(paramname +"timeframe(leftupcolor-rightdowncolor-size) パラメータ数が不正です。");
            }
        }else{
            System.out.println(paramname +"timeframe(leftupcolor-rightdowncolor-size) パラメータがありません。");
        }
        //******************************************************************************
        //時刻表示モード設定
        //******************************************************************************
        parambuf = getParameter("timemode,toppos");
        // Expected form: mode,top, for example datetime,80. The date is formatted here only to
        // measure tf_width; run formats it again every frame.
        if (parambuf != null) { 
            StringTokenizer tk = new StringTokenizer(parambuf , ",");
            if ( tk.countTokens() == 2 ) {
                time_mode = tk.nextToken();
                String tp         = tk.nextToken();
                try{
                    TimeYPos = Integer.parseInt(tp);
                }catch(NumberFormatException e){
                    TimeYPos = 0;
                    System.out.println(paramname + "timemode,toppos 第２パラメータが不正です。");
                }
                date = new java.util.Date();
                // Date.toString gives weekday, month, day, time, zone and year separated by
                // spaces, so six tokens are read in that order.
                StringTokenizer dtk = new StringTokenizer ( date.toString() );
                String week   = dtk.nextToken();
                String month   = dtk.nextToken();
                String day      = dtk.nextToken();
                String time    = dtk.nextToken();
                dtk.nextToken();    //タイムゾーンは使わない
                String year    = dtk.nextToken();
                // The measurement below needs a font, so the message font is used when timefont
                // was not set.
                if ( time_font == null ) time_font = Select_Font;
                if ( time_mode.equalsIgnoreCase("yeardatetime")) {
                    timedata = year + " " + month + " " + day + " (" + week + ") " + time;
                    tf_width = getFontMetrics(time_font).stringWidth(timedata);
                } else if ( time_mode.equalsIgnoreCase("yeardate")){    /*"2003 Jun 13 (Thu)" */
                    timedata = year + " " + month + " " + day + " (" + week + ")";
                    tf_width = getFontMetrics(time_font).stringWidth(timedata);
                } else if ( time_mode.equalsIgnoreCase("datetime")) {    /*" Jun 13 (Thu) 18:22:37" */
                    timedata = month + " " + day + " (" + week + ") " + time;
                    tf_width = getFontMetrics(time_font).stringWidth(timedata);
                } else if ( time_mode.equalsIgnoreCase("date")) {        /*" Jun 13 (Thu)" */
                    timedata = month + " " + day + " (" + week + ")";
                    tf_width = getFontMetrics(time_font).stringWidth(timedata);
                } else if ( time_mode.equalsIgnoreCase("time")) {        /*" 18:22:37" */
                    timedata = time;
                    tf_width = getFontMetrics(time_font).stringWidth(timedata);
                } else {
                    System.out.println(paramname + "timemode,toppos 第１パラメータが不正です。");
                }
            }else{
                System.out.println(paramname + "timemode,toppos パラメータ数が不正です。");
            }
        }else{
            System.out.println(paramname + "timemode,toppos パラメータがありません。");
        }
        // The back buffer is sized to the panel when init runs; later size changes do not resize
        // it.
        ScrImage = createImage ( this.getSize().width , this.getSize().height ); 
        ScrGC = ScrImage.getGraphics();
        /* バックスクリーンへの大きな文字の描画  */
        try {
            //************************************************************
            //フレーム枠設定のフレーム枠大きさ
            //************************************************************
            AllFrameSize = 0;
            // Example: one frame with 3D width 2 and outline 1 plus a second with 3D width 1 and
            // outline 0 sum to 4.
            for (int i = 0 ; i < FrameN ; i++ ) {
                AllFrameSize += size_out[i]+ size_3D[i];
            }
            AllBoldFrameSize_W = AllFrameSize +  (int) (max_pen_W / 2 ) + 1; //少し余裕を持たせる
            AllBoldFrameSize_H = AllFrameSize +  (int) (Pen.length / 2 )  + 1;
            if ( AllFrameSize > 0 ) { 
                ScrImageFrame = new Image[msg.length];
                for (int seek = 0 ; seek < msg.length; seek++ ) {
                    // Canvas for one message: the text width plus padding on both sides plus the
                    // shadow's reach, by ascent plus descent plus vertical padding plus the
                    // shadow. Example: strWidth 100, padding 5 and Shadow_X -2 give 112 pixels
                    // wide.
                    Image img = createImage(strWidth[seek] + (AllBoldFrameSize_W * 2) + Math.abs(Shadow_X),
                                  ascent + descent + (AllBoldFrameSize_H * 2) + Math.abs(Shadow_Y)
                    );
                    //文字描画位置の調整
                    AJ_X = AllFrameSize - Math.min(0 , Shadow_X ) + 1;
                    AJ_Y = ascent + AllFrameSize - Math.min ( 0 , Shadow_Y );
                    //文字の描画
                    Graphics gr = img.getGraphics();
                    // Black text on white forms the two-tone mask that embossAnimationImage
                    // recolours; the real colours are applied later.
                    gr.setColor(Color.white);
                    gr.fillRect(0,0,img.getWidth(this),img.getHeight(this));
                    gr.setColor(Color.black);
                    gr.setFont(Select_Font);
                    if ( Between == 0 ) {
                        // Stamp loop: for each '*' at row p and column x, the whole string is
                        // drawn again shifted by (x, p).
                        for ( int p = 0 ; p < Pen.length ; p++ ) {
                            for ( int x = 0 ; x < Pen[p].length() ; x++ ) {
                                if ( Pen[p].substring(x , x + 1).equalsIgnoreCase("*"))
                                    gr.drawString ( msg[seek] , AJ_X  + x , AJ_Y + p );
                            }
                        }
                    } else {
                        for ( int p = 0 ; p < Pen.length ; p++ ) {
                            for (int x = 0 ; x < Pen[p].length() ; x++ ) {
                                if ( Pen[p].substring(x , x + 1).equalsIgnoreCase("*")){
                                    // Per-character path: the accumulator is reset for every stamp
                                    // and advances by each character's width plus Between,
                                    // matching the width summed into strWidth.
                                    eatch_characterWidthPoint =0;
                                    for ( int c = 0 ; c < msg[seek].length() ; c++ ) {
                                        gr.drawChars (Characters [ seek ], c, 1,AJ_X  + eatch_characterWidthPoint + x,AJ_Y + p);
                                        eatch_characterWidthPoint +=
                                        getFontMetrics(Select_Font).charWidth(Characters[seek][c]);
                                        eatch_characterWidthPoint += Between;
                                    }
                                }
                            }
                        }
                    }
                    // The AJ arguments are passed as 0 here; the offset is applied instead when
                    // run draws the image at sc_xPoint - AJ_X.
                    Image embossed = embossAnimationImage(   img ,                            /* 文字列のイメージ              */
                                                  BG_Color ,                        /* 背景色はここでも使う          */
                                                  ShadowColor ,                        /* 影及び、メッセージ描画の元の色*/
                                                  Shadow_X ,                        /* 影のＸ方向への移動量          */
                                                  Shadow_Y ,                        /* 影のＹ方向への移動量          */
                                                  0 ,                                /* ０固定                        */
                                                  0 ,                                 /* ０固定                        */
                                                  Out_Color ,                        /* 輪郭線の色                    */
                                                  size_out  ,                        /* 輪郭線の幅                    */
                                                  LeftUP_3D_Color ,                    /* 左上３Ｄ枠の色                */
                                                  RightDown_3D_Color ,                /* 右下３Ｄ枠の色                */
                                                  size_3D                            /* ３Ｄ枠の幅                    */
                    );
                    //フレームイメージに張り付け後、文字描画
                    ScrImageFrame[seek] = createImage(img.getWidth(this), img.getHeight(this));
                    // Final per-message image, the same size as the mask; embossed is drawn over
                    // the filled area.
                    Graphics grs = ScrImageFrame[seek].getGraphics();
                    grs.fillRect(0,0,ScrImageFrame[seek].getWidth(this),ScrImageFrame[seek].getHeight(this));
                    grs.drawImage( embossed , 0 , 0 , this );    //文字列＋フレームのイメージ貼り付け
                    // With a fixed colour, the text is drawn into the image once, with the same
                    // baseline and stamps, so run only needs drawImage. A random colour changes
                    // whenever a message wraps, so in that case run draws the text live instead.
                    if  (IsRandomColor == false ) {
                        grs.setColor(FG_Color);                 //RandomColor以外の文字描画
                        grs.setFont(Select_Font);
                        if ( Between == 0 ) {
                            for ( int p = 0 ; p < Pen.length ; p++ ) {
                                for ( int x = 0 ; x < Pen[p].length() ; x++ ) {
                                    if ( Pen[p].substring(x , x + 1).equalsIgnoreCase("*"))
                                        grs.drawString ( msg[seek] , AJ_X  + x , AJ_Y + p );
                                }
                            }
                        } else {
                            for ( int p = 0 ; p < Pen.length ; p++ ) {
                                for (int x = 0 ; x < Pen[p].length() ; x++ ) {
                                    if ( Pen[p].substring(x , x + 1).equalsIgnoreCase("*")){
                                        eatch_characterWidthPoint =0;
                                        for ( int c = 0 ; c < msg[seek].length() ; c++ ) {
                                            grs.drawChars (Characters [ seek ], c, 1, AJ_X  + eatch_characterWidthPoint + x , AJ_Y + p );
                                            eatch_characterWidthPoint +=
                                            getFontMetrics(Select_Font).charWidth(Characters[seek][c]);
                                            eatch_characterWidthPoint += Between;
                                        }
                                    }
                                }
                            }
                        }
                    } // RandomColor以外の文字描画 終了
                }
            }
            // Clears the back buffer once, so paint shows the background before the first frame is
            // drawn.
            ScrGC.setColor(BG_Color);
            ScrGC.fillRect(0, 0 , this.getSize().width , this.getSize().height);
            ScrGC.setFont(Select_Font);    
            //ＧＣ設定及びクリアー
            sc_xPoint = this.getSize().width + AllBoldFrameSize_W - Math.min(Shadow_X , 0 );
            // Vertical start: centred in the panel, with the font's leading added.
            sc_yPoint = ascent + leading + ( ( this.getSize().height - height) / 2 );    
          }catch ( Exception e ){ }
    }

    public void run() {
        // The loop ends when stop clears thread or when start has replaced it with another thread,
        // since thread then no longer equals me.
        Thread me = Thread.currentThread();
        while ( thread == me ) {
            try {
                Thread.sleep(TIME);
            }catch ( InterruptedException e ) {
            // Catching InterruptedException clears the interrupt flag, so it is set again to let
            // the check below end the loop.
            Thread.currentThread().interrupt();
            }
            if ( Thread.currentThread().isInterrupted() ) break;
            // Skips frames until init has created the back buffer and its Graphics.
            if (ScrImage == null ) continue;
            if (ScrGC == null ) continue;
                // Position and message index advance before drawing, so the first frame already
                // shows one step of movement.
                calcXY();
                ScrGC.setColor(BG_Color);
                ScrGC.fillRect(0, 0 , this.getSize().width , this.getSize().height);    //初期化
                //文字の描画 影の最後の計算を行う必要あり
                ScrGC.translate(P_X,P_Y);
                ScrGC.setFont(Select_Font);
                // Example: a 3 by 3 pen shifts by (-1, -1), so stamps at offsets 0 to 2 land at -1
                // to +1 around the point.
                ScrGC.translate( - (int) (max_pen_W / 2 ) ,  - (int) (Pen.length / 2 ));
                if ( AllFrameSize > 0 ) {
                    // Subtracting AJ_X/AJ_Y puts the baseline drawn into the image at the current
                    // position.
                    ScrGC.drawImage(ScrImageFrame[Msg_No],sc_xPoint - AJ_X ,sc_yPoint - AJ_Y, this );
                } else {
                    // No-frame path: the shadow is drawn with the same stamps in ShadowColor,
                    // moved by translate instead of by adding the offset to every coordinate.
                    if ( (Shadow_X != 0 ) || ( Shadow_Y != 0 ) ) {
                        ScrGC.setColor(ShadowColor );
                        //影の位置に描画
                        ScrGC.translate(Shadow_X,Shadow_Y);
                        if ( Between == 0 ) {
                            for ( int p = 0 ; p < Pen.length ; p++ ) {
                                for ( int x = 0 ; x < Pen[p].length() ; x++ ) {
                                    if ( Pen[p].substring(x , x + 1).equalsIgnoreCase("*"))
                                        ScrGC.drawString ( msg[Msg_No] , sc_xPoint  + x , sc_yPoint + p );
                                }
                            }
                        } else {
                            for ( int p = 0 ; p < Pen.length ; p++ ) {
                                for (int x = 0 ; x < Pen[p].length() ; x++ ) {
                                    if ( Pen[p].substring(x , x + 1).equalsIgnoreCase("*")){
                                        eatch_characterWidthPoint =0;
                                        for ( int c = 0 ; c < msg[Msg_No].length() ; c++ ) {
                                            ScrGC.drawChars (Characters [ Msg_No ], c, 1, 
                                                 sc_xPoint  + eatch_characterWidthPoint + x ,
                                                  sc_yPoint + p );
                                            eatch_characterWidthPoint +=
                                            getFontMetrics(Select_Font).charWidth(Characters[Msg_No][c]);
                                            eatch_characterWidthPoint += Between;
                                        }
                                    }
                                }
                             }
                        }
                        ScrGC.translate(- Shadow_X,- Shadow_Y);
                    }
                }
                //影分描画終了からランダムカラーまたは、フレームなしの場合の文字描画
                if ( ( IsRandomColor ) || ( AllFrameSize == 0 ) )  {
                    // Live text is drawn when the colour is random, because the framed image was
                    // then built without the text in FG_Color, or when there is no frame at all;
                    // with a fixed colour and a frame, the text is already in the image.
                    ScrGC.setColor(FG_Color);
                    if ( Between == 0 ) {
                        for ( int p = 0 ; p < Pen.length ; p++ ) {
                            for ( int x = 0 ; x < Pen[p].length() ; x++ ) {
                                if ( Pen[p].substring(x , x + 1).equalsIgnoreCase("*"))
                                    ScrGC.drawString ( msg[Msg_No] , sc_xPoint  + x , sc_yPoint + p );
                            }
                        }
                    } else {
                        for ( int p = 0 ; p < Pen.length ; p++ ) {
                            for (int x = 0 ; x < Pen[p].length() ; x++ ) {
                                if ( Pen[p].substring(x , x + 1).equalsIgnoreCase("*")){
                                    eatch_characterWidthPoint =0;
                                    for ( int c = 0 ; c < msg[Msg_No].length() ; c++ ) {
                                        ScrGC.drawChars (Characters [ Msg_No ], c, 1, 
                                                 sc_xPoint  + eatch_characterWidthPoint + x ,
                                                  sc_yPoint + p );                                                  
                                        eatch_characterWidthPoint +=
                                        getFontMetrics(Select_Font).charWidth(Characters[Msg_No][c]);
                                        eatch_characterWidthPoint += Between;
                                    }
                                }
                            }
                        }
                    }
                }
                // Removes the half-pen shift; P_X/P_Y stays in effect for the clock and is removed
                // at the end of the frame.
                ScrGC.translate((int) (max_pen_W / 2 ) , (int) (Pen.length / 2 ));
                /* 時刻表示 */
                date = new java.util.Date();
                // The clock string is rebuilt from the current date every frame, using the mode
                // chosen in init.
                StringTokenizer tmtk = new StringTokenizer ( date.toString() );
                String week   = tmtk.nextToken();
                String month   = tmtk.nextToken();
                String day      = tmtk.nextToken();
                String time = tmtk.nextToken();
                tmtk.nextToken();    //タイムゾーンは使わない
                String year    = tmtk.nextToken();
                if ( time_mode.equalsIgnoreCase("yeardatetime")) {
                    timedata = year + " " + month + " " + day + " (" + week + ") " + time;
                } else if ( time_mode.equalsIgnoreCase("yeardate")){    /*"2003 Jun 13 (Thu)" */
                    timedata = year + " " + month + " " + day + " (" + week + ")";
                } else if ( time_mode.equalsIgnoreCase("datetime")) {    /*" Jun 13 (Thu) 18:22:37" */
                    timedata = month + " " + day + " (" + week + ") " + time;
                } else if ( time_mode.equalsIgnoreCase("date")) {        /*" Jun 13 (Thu)" */
                    timedata = month + " " + day + " (" + week + ")";
                } else if ( time_mode.equalsIgnoreCase("time")) {        /*" 18:22:37" */
                    timedata = time;
                }
                //********************************************************************************
                //時刻枠が、０ より大きい場合、それを考慮に入れた X Y 座標の決定
                //********************************************************************************
                int timedata_X   = (( this.getSize().width  - tf_width   ) / 2 ) - timeFrameSize;
                int timedata_Y   = TimeYPos + at + timeFrameSize;
                ScrGC.setFont ( time_font );
                ScrGC.setColor( ShadowColor );
                // Shadow pass: for each ring size i from timeFrameSize down to 0, copies at the
                // ring's edge, axis and diagonal offsets are drawn in ShadowColor, shifted one
                // pixel by the shadow's signs. With timeFrameSize 0, only the i = 0 pass runs, and
                // it draws the string at its own spot shifted by (tfshadowX, tfshadowY).
                for ( int i = timeFrameSize ; i >= 0  ; --i ) {
                    ScrGC.translate(tfshadowX,tfshadowY);
                    ScrGC.drawString( timedata , 
                           timedata_X - timeFrameSize , timedata_Y - i); 
                    ScrGC.drawString( timedata , 
                          timedata_X - timeFrameSize , timedata_Y + i);
                    ScrGC.drawString( timedata , 
                           timedata_X  - i , timedata_Y - timeFrameSize);
                    ScrGC.drawString( timedata , 
                           timedata_X  + i , timedata_Y - timeFrameSize);
                    ScrGC.drawString( timedata , 
                          timedata_X + timeFrameSize , timedata_Y - i);
                    ScrGC.drawString( timedata , 
                         timedata_X + timeFrameSize , timedata_Y + i);
                    ScrGC.drawString( timedata , 
                           timedata_X - i , timedata_Y + timeFrameSize);
                    ScrGC.drawString( timedata , 
                          timedata_X + i , timedata_Y + timeFrameSize);
                    ScrGC.drawString( timedata , 
                          timedata_X - i , timedata_Y - i);
                    ScrGC.drawString( timedata , 
                          timedata_X     , timedata_Y - i);
                    ScrGC.drawString( timedata , 
                          timedata_X - i , timedata_Y      );
                    ScrGC.drawString( timedata , 
                          timedata_X - i , timedata_Y + i);
                    ScrGC.drawString( timedata , 
                          timedata_X + i , timedata_Y - i);
                    ScrGC.drawString( timedata , 
                         timedata_X - i + 1, timedata_Y + i);
                    ScrGC.drawString( timedata , 
                          timedata_X + i     , timedata_Y - i + 1);
                    ScrGC.drawString( timedata , 
                          timedata_X + i     , timedata_Y + i);
                    ScrGC.drawString( timedata , 
                          timedata_X         , timedata_Y + i);
                    ScrGC.drawString( timedata , 
                          timedata_X + i     , timedata_Y);
                    // Undone inside the loop, so each pass is shifted by exactly one pixel instead
                    // of by an accumulating amount.
                    ScrGC.translate(-tfshadowX,-tfshadowY);
                }
                // Edge pass: for each i from timeFrameSize down to 1, copies on the left and top
                // edges of the ring use timeFrameColor1, and copies on the right and bottom edges
                // use timeFrameColor2. The pass is skipped when the size is 0.
                for ( int i = timeFrameSize ; i >= 1  ; --i ) {
                    ScrGC.setColor(timeFrameColor1);
                    //********************************************************************************
                    //時刻枠表示用パラメータ表示
                    //********************************************************************************
                    ScrGC.drawString( timedata , 
                            timedata_X - timeFrameSize , timedata_Y - i); 
                    ScrGC.drawString( timedata , 
                           timedata_X - timeFrameSize , timedata_Y + i);
                    ScrGC.drawString( timedata , 
                            timedata_X - i , timedata_Y - timeFrameSize);
                    ScrGC.drawString( timedata , 
                            timedata_X + i , timedata_Y - timeFrameSize);
                    ScrGC.setColor(timeFrameColor2);
                    ScrGC.drawString( timedata , 
                            timedata_X + timeFrameSize , timedata_Y - i);
                    ScrGC.drawString( timedata , 
                            timedata_X + timeFrameSize , timedata_Y + i);
                    ScrGC.drawString( timedata , 
                           timedata_X - i , timedata_Y + timeFrameSize);
                    ScrGC.drawString( timedata , 
                           timedata_X + i , timedata_Y + timeFrameSize);
                }
                // Inner pass: copies up-left and on the upper and left axes use timeFrameColor1,
                // and copies down-right use timeFrameColor2; the +1 on two of them moves those
                // copies one pixel toward the centre.
                for ( int i = timeFrameSize; i >= 1  ; --i ) {
                    ScrGC.setColor(timeFrameColor1);
                    ScrGC.drawString( timedata , 
                          timedata_X - i , timedata_Y - i);
                    ScrGC.drawString( timedata , 
                           timedata_X     , timedata_Y - i);
                    ScrGC.drawString( timedata , 
                           timedata_X - i , timedata_Y      );
                    ScrGC.drawString( timedata , 
                           timedata_X - i , timedata_Y + i);
                    ScrGC.drawString( timedata , 
                           timedata_X + i , timedata_Y - i);
                    ScrGC.setColor(timeFrameColor2);
                    ScrGC.drawString( timedata , 
                           timedata_X - i + 1, timedata_Y + i);
                    ScrGC.drawString( timedata , 
                           timedata_X + i     , timedata_Y - i + 1);
                    ScrGC.drawString( timedata , 
                           timedata_X + i     , timedata_Y + i);
                    ScrGC.drawString( timedata , 
                           timedata_X         , timedata_Y + i);
                    ScrGC.drawString( timedata , 
                           timedata_X + i     , timedata_Y);
                }

            // The string itself is drawn last, so it sits on top of every shadow and frame copy.
            ScrGC.setColor(TF_Color);
            ScrGC.drawString(timedata  , timedata_X  , timedata_Y );
            // Undoes the scene offset, so ScrGC has no translation left for the next frame.
            ScrGC.translate(-P_X,-P_Y);
            // repaint leads to update, which copies the finished back buffer to the screen.
            repaint();
        }
    }

    /**
     * Calls paint directly and skips the background clear of the default update; the panel-sized
     * back buffer repaints the whole area anyway.
     */
    public void update(Graphics g) {    //チラツキ防止の為の対処法
        paint(g);
    }

    public void paint(Graphics g) {        //実際のGC描画
        // Only copies the back buffer; all drawing happens on the animation thread.
        g.drawImage( ScrImage , 0 , 0, this );
    }

    /**
     * A new thread starts only when none is recorded, so repeated start calls do not start a
     * second loop.
     */
    public void start() {
            if (thread == null) { 
                thread = new Thread(this);
                thread.start();
            }
    }

    public void stop() { 
            // Does not interrupt the thread: the running loop notices the change after its current
            // sleep and exits then.
            thread = null;
    }

    /**
     * While the message's right end is at or beyond the left limit, x drops by MovePitchX and y
     * moves by MovePitchY in the direction of updown. Once the message is past the limit, it
     * restarts off the right edge, gets a new random colour if enabled, and Msg_No moves on.
     * sc_yPoint is not reset on a switch, so the next message continues the bounce from the
     * current height.
     */
    private void calcXY () {            //Ｘ Ｙ 座標の計算および次のメッセージへの切り替え
        if ( IsHard ) {                //スラント移動
            // The limit is minus the width, the padding and any rightward shadow. Example:
            // strWidth 200, padding 5 and Shadow_X 2 give -207, and the message keeps moving while
            // x is -207 or more.
            if ( sc_xPoint >=  0 - strWidth[Msg_No] - AllBoldFrameSize_W  - Math.max(Shadow_X , 0 )){
                sc_xPoint -= MovePitchX ;
                // Hard bounce: y may cross a bound by up to one pitch before updown flips.
                // Example: lower bound 60, y 58 and pitch 5 make y 63 and updown -1, and the next
                // step gives 58.
                sc_yPoint += ( MovePitchY * updown ) ;
                //上下動のコントロール
                if (sc_yPoint <= ascent - leading + AllBoldFrameSize_H) {
                    updown = 1;
                } else if (sc_yPoint >= TimeYPos -  AllBoldFrameSize_H - Math.max(Shadow_Y , 0 ) - descent) {
                    updown = -1;
                }
            }else{
                // Same restart position as the one set at the end of init.
                sc_xPoint = ( this.getSize().width + AllBoldFrameSize_W ) - Math.min(Shadow_X , 0 );
                if (IsRandomColor) {
                    FG_Color = new Color((int)(Math.random()*255),(int)(Math.random()*255),(int)(Math.random()*255));
                }
                Msg_No++;
                if (Msg_No >= msg.length)
                    Msg_No = 0;
            }
        } else {
            if ( sc_xPoint > 0 - strWidth[Msg_No] - AllBoldFrameSize_H - Math.max(Shadow_X , 0 )){
                sc_xPoint -= MovePitchX ;
                // Soft mode also pulls y back when it crosses a bound: at the top it is reset to
                // the bound plus half the vertical shadow (Shadow_Y 3 or -3 adds 1), and at the
                // bottom to the bound itself.
                sc_yPoint += ( MovePitchY * updown ) ;
                //ソフトスラント（終端処理：はやとちりを抑える）
                if (sc_yPoint < ascent - leading + AllBoldFrameSize_H ) {
                    updown = 1;
                    sc_yPoint = ascent - leading + AllBoldFrameSize_H  + Math.abs( (int)(Shadow_Y / 2) ); /* 上限でもとに戻す*/
                } else if (sc_yPoint >= TimeYPos - AllBoldFrameSize_H - Math.max(Shadow_Y , 0 ) - descent) {
                    updown = -1;
                    sc_yPoint = TimeYPos - AllBoldFrameSize_H - Math.max(Shadow_Y , 0 ) - descent;    /* 下限でもとに戻す*/
                }
            }else{
                sc_xPoint = ( this.getSize().width + AllBoldFrameSize_W ) - Math.min(Shadow_X , 0 );
                if (IsRandomColor) {
                    FG_Color = new Color((int)(Math.random()*255),(int)(Math.random()*255),(int)(Math.random()*255));
                }
                Msg_No++;
                if (Msg_No >= msg.length)
                    Msg_No = 0;
            }
        }
    }
    
    /***
     * 3D文字編集   双方の文字列を生成し、フレームイメージを真ん中に構える
     ***/
    private Image embossAnimationImage(
                        Image Img , Color BackGround_Color , Color Text_Color , int Moji_Shadow_X , 
                        int Moji_Shadow_Y , int AJ_X , int AJ_Y , Color Out_Color[] , int size_out[] , 
                        Color LeftUP_3D_Color[] , Color RightDown_3D_Color[] , int size_3D[] ) {
            //******************************************************************************
            //着色
            //******************************************************************************
            //白を OPNoMaxColor に、黒を OPMinColor に置き換える（枠色・文字色と重ならない色を選ぶ）
            Color OPNoMaxColor = Color.white;
            // Looks for a replacement for white: starting at white, the colour is darkened with
            // Color.darker until it equals no outline, 3D or text colour. Example: with white
            // text, white becomes (178, 178, 178), since darker scales each channel by 0.7. The
            // three frame arrays are walked by the length of Out_Color; init gives all of them
            // FrameN entries.
            boolean OPNoMax = false;
            while (OPNoMax == false) {
                OPNoMax = true; 
                for ( int n = 0 ; n < Out_Color.length ; n++ ) {
                    if ( Out_Color[n].equals(OPNoMaxColor) ) {
                        OPNoMax = false;
                    } else if ( LeftUP_3D_Color[n].equals(OPNoMaxColor) ) {
                        OPNoMax = false;
                    } else if ( RightDown_3D_Color[n].equals(OPNoMaxColor) ) {
                        OPNoMax = false;
                    }
                }
                if ( Text_Color.equals(OPNoMaxColor) ) {
                    OPNoMax = false;
                }
                if ( OPNoMax == false ) {
                    OPNoMaxColor = OPNoMaxColor.darker();
                }
            }
            // The replacement for black starts one step darker than the white replacement and is
            // darkened further until it also differs from that colour, so the two tones of the
            // mask stay apart.
            Color OPMinColor = OPNoMaxColor.darker();
            boolean OPMin = false;
            while (OPMin == false) {
                OPMin = true;
                for ( int n = 0 ; n < Out_Color.length ; n++ ) {
                    if ( Out_Color[n].equals(OPMinColor) ) {
                        OPMin = false;
                    } else if ( LeftUP_3D_Color[n].equals(OPMinColor) ) {
                        OPMin = false;
                    } else if ( RightDown_3D_Color[n].equals(OPMinColor) ) {
                        OPMin = false;
                    }
                }
                if ( Text_Color.equals(OPMinColor) ) {
                    OPMin = false;
                }else if  ( OPNoMaxColor.equals(OPMinColor) ) {
                    OPMin = false;
                }
                if ( OPMin == false ) {
                    OPMinColor =   OPMinColor.darker();
                }
            }
            // The constructor receives white with its replacement and black with its replacement
            // as RGB triples, matching the black-on-white mask drawn in init.
            TwoColorChangeFilter tf = new TwoColorChangeFilter( 
                            255,255,255 , 
                            OPNoMaxColor.getRed(),OPNoMaxColor.getGreen(),OPNoMaxColor.getBlue(),
                            0,0,0,
                            OPMinColor.getRed(),OPMinColor.getGreen(),OPMinColor.getBlue()
            );
            // FilteredImageSource feeds the mask's pixels through the filter and yields a new
            // recoloured image; Img itself is left as it is.
            Image ColoredImg = createImage(
                new FilteredImageSource(
                    Img.getSource(), tf
                )
            );
            //****************************************************************************** 
            //フレームイメージ生成
            //****************************************************************************** 
            Image Img2;
            // A frame is built when any frame is configured or the shadow reaches right or down.
            if (( Out_Color.length > 0 ) || ( Moji_Shadow_X > 0 ) || ( Moji_Shadow_Y > 0 )) {
                // ThreeDFrame2 is constructed with this applet and receives the recoloured mask,
                // both replacement colours, the background and text colours, the shadow offsets
                // and all frame arrays.
                Img2 = new ThreeDFrame2(this).
                        makeFrame (      ColoredImg ,                    /* 着色した文字列のイメージ      */
                    BackGround_Color ,    /* 背景色はここでも使う          */
                    OPNoMaxColor ,    /* 白の置換色                    */
                    OPMinColor ,        /* 黒の置換色                    */
                    Text_Color ,        /* 影及び、メッセージ描画の元の色*/    
                    Moji_Shadow_X ,    /* 影のＸ方向への移動量          */
                    Moji_Shadow_Y ,    /* 影のＹ方向への移動量          */
                            AJ_X ,                            /* ０固定                        */
                            AJ_Y ,                             /* ０固定                        */
                    Out_Color ,            /* 輪郭線の色                    */
                    size_out  ,            /* 輪郭線の幅                    */
                    LeftUP_3D_Color ,    /* 左上３Ｄ枠の色                */
                    RightDown_3D_Color ,/* 右下３Ｄ枠の色                */
                    size_3D);            /* ３Ｄ枠の幅                    */
            } else {    //枠線番号を指定しなかった場合や、枠線が作る広さが０したの場合
                // With no frame and no rightward or downward shadow, the black-on-white mask is
                // returned as it is, without recolouring.
                Img2 = Img;
            }
            return Img2;
    }

}
