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
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

/**
 * Browser applet that draws a text link button with an optional 3D border, shadow and frames, and
 * opens a URL when the mouse is released over it. init parses every setting and pre-renders the
 * framed button image once, paint redraws it for the hover or idle state, and the mouse handlers
 * switch that state, play sounds and push text into a companion explain applet.
 */
public class link3drectparts0601 extends Applet
    implements MouseListener, MouseMotionListener{

    /**
     * Prefix put in front of every console message so each message names the applet that printed
     * it.
     */
    String classname = "link3drectparts0601 : ";
    //表示用イメージ
    private Image ScrImage;
    /**
     * Pre-rendered button face, Rect_size pixels smaller on each side than the applet, built in
     * init and drawn by paint only when AllFrameSize is above zero.
     */
    private Image ScrButtonImage;
    //描画用オブジェクト
    private Graphics ScrGC;
    // パラメータ用変数
    private URL Target_URL;
    /**
     * Raw target name from the fourth token of the link parameter; mouseReleased maps self, blank,
     * parent and top to the underscore names and passes any other value through as a frame name.
     */
    private String ShowTarget;
    private Color BG_Color;
    private Color FG_Color;
    private Color Click_Color;
    /**
     * Colour the text is painted in right now: FG_Color normally, Click_Color while a button is
     * held over the applet, and paint reads only this field.
     */
    private Color NowFG_Color;
    private Color ShadowColor = Color.gray;
    private String ButtonName = "";
    private Font Select_Font;
    /**
     * Characters of ButtonName, filled only when Between is above zero; every per-character
     * drawing loop sits behind a Between test, so the array is read only when it exists.
     */
    private char[] Characters;
    /**
     * Extra pixels added after each character; init forces negative or unparsable values to 0, so
     * it is never negative and any non-zero value is above zero.
     */
    private int Between = 0;
    /**
     * P_X and P_Y shift the text from its centred position; they are added to every text
     * translation in init and paint so framed and unframed drawing agree.
     */
    private int P_X;
    private int P_Y;
    /**
     * Shadow offset in pixels; when both are 0 and there are no frames, paint draws no shadow pass
     * at all.
     */
    private int Shadow_X = 0;
    private int Shadow_Y = 0;
    /**
     * Sum of every frame's inner and outline border sizes; above zero, paint draws the
     * pre-rendered ScrButtonImage instead of drawing the shadow itself.
     */
    private int AllFrameSize;

    private String status_msg = "";
    private String Sound;
    private String Sound_enter = "off";
    private String Sound_push = "off";
    private String LinkType="";
    /**
     * Number of one-pixel 3D rings drawn around the edge on hover; the pre-rendered image is inset
     * by this amount on each side.
     */
    private int Rect_size;
    /**
     * Passed as the raised flag to fill3DRect and draw3DRect: true for up, false for down or when
     * the type parameter is missing.
     */
    private boolean IsUpDown;

   //マウスボタン
    private int button = 3;
    /**
     * ENTER and PRESS share the value 1 and EXIT and RELEASE share 3, so the constants are
     * interchangeable in comparisons.
     */
    private static final int ENTER = 1;
    private static final int EXIT = 3;
    private static final int PRESS = 1;
    private static final int RELEASE = 3;
   //マウスの状態管理（ENTER / EXIT）
    private int mouse_pointer;
   //文字列描画用
    private int sc_xPoint, sc_yPoint;
    /**
     * Rows of the pen pattern; each star at row j, column k stamps the whole text once at offset
     * (k, j), giving thick text when the pattern has several stars.
     */
    private String[] Pen;
    /**
     * Length of the longest pen row, used with the row count to centre the pattern on the text
     * position.
     */
    private int max_pen_W=0;
    private Cursor Hand_Cursor = new Cursor (Cursor.HAND_CURSOR);
    private Cursor Default_Cursor = new Cursor (Cursor.DEFAULT_CURSOR);
    private Cursor Wait_Cursor = new Cursor (Cursor.WAIT_CURSOR);
    private String Explain = "";
    private String ExClass = "";
    private String ExParts = "";
    /**
     * Explain text as a char array, the form handed to the explain applet types other than the
     * text-area one.
     */
    private char[] SetExChar;
    /**
     * At most one of these four references is used, chosen by ExClass; each is looked up by
     * ExParts in init and looked up again on mouse enter or exit while still null.
     */
    private explaintextareaparts0601 explaintextarea_applet;
    private explainparts0601 explain_applet;
    private explainaddingparts0601 explainadding_applet;
    private explainreverseparts0601 explainreverse_applet;
    AudioClip   audio_enter,audio_push;

     @Override
    public void init(){

        // The parameter name itself documents the format: five comma-separated tokens, the fifth
        // split on a slash into enter and push sounds.
        String linkparam = getParameter("title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original])");

          if(linkparam != null){
              StringTokenizer stlink = new StringTokenizer(linkparam,",");
              // Anything other than exactly five tokens leaves ButtonName empty, Target_URL and
              // ShowTarget null and both sounds off.
              if(stlink.countTokens() == 5){
                    ButtonName = stlink.nextToken(); //第１引数
                    status_msg = stlink.nextToken(); //第２引数
                    String target_page = stlink.nextToken(); //第３引数
                    ShowTarget = stlink.nextToken(); //第４引数
                    Sound = stlink.nextToken(); //第５引数
                    /* 第１引数 */
                    if(ButtonName == null){
                        ButtonName = "";
                        System.out.println(classname +"title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original]) 第１パラメータがありません。");
                    }
                    /* 第３引数 */
                    String nowDir = getDocumentBase().toString();
                    if(target_page != null){
                        String httpchk = "";
                        if(target_page.length() >= 7) { 
                            httpchk = target_page.substring(0,7);
                        } else {
                            httpchk = "";
                        }
                        if(!httpchk.equals("http://") && !target_page.startsWith("https://")){ //相対パスの場合
                            // Scans the document base from its end and cuts it just after the last
                            // slash, so a base ending in dir/page.html with target next.html
                            // becomes dir/next.html; with no slash the base is kept whole.
                            for(int nowIndex = nowDir.length(); nowIndex > 0; nowIndex--){
                                if(nowDir.substring(nowIndex -1 , nowIndex).equals("/")){
                                    nowDir = nowDir.substring(0,nowIndex);
                                    break;
                                }
                            }
                            String now_page = nowDir + target_page;
                            // A malformed result only prints a message and leaves Target_URL null.
                            try{
                                Target_URL = new URL(now_page);
                            }catch (MalformedURLException e) {
                                System.out.println(classname+"title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original]) 第３パラメータ URL error!!");
                            }
                        }else {
                            try{
                                Target_URL = new URL(target_page);
                            }catch (MalformedURLException e) {
                                System.out.println(classname+"title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original]) 第３パラメータ URL error!!");
                            }
                        }
                    }else {
                        System.out.println(classname+"title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original]) 第３パラメータがありません。");
                    }
                    /* 第４引数 */
                    if(ShowTarget == null){
                        ShowTarget = "self";
                        System.out.println(classname+"title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original]) 第４パラメータがありません。");
                    }
                    if (Sound != null){
                        StringTokenizer stsound =  new StringTokenizer(Sound,"/");
                        // The two halves of the sound token are the enter and push sounds; the
                        // words off and beep are keywords and anything else is treated as a clip
                        // file name relative to the code base.
                        if (stsound.countTokens() == 2){
                            Sound_enter = stsound.nextToken();
                            Sound_push  = stsound.nextToken();
                            try {
                                // Clips are loaded only for non-keyword names, the same test
                                // mouseEntered and mouseReleased use before calling play.
                                if ((Sound_enter.equalsIgnoreCase("off") == false) && ((Sound_enter.equalsIgnoreCase("beep") == false)))
                                    audio_enter = getAudioClip(getCodeBase(), Sound_enter);
                                if ((Sound_push.equalsIgnoreCase("off") == false) && ((Sound_push.equalsIgnoreCase("beep") == false)))
                                    audio_push = getAudioClip(getCodeBase(), Sound_push);
                            }catch (NullPointerException e) {
                                System.out.println(classname+"title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original] 第５パラメータが不正です。");
                            }
                        } else {
                            System.out.println(classname + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original] 第５パラメータ項数が不正です。");

                        }
                    }

              }else {
                  System.out.println(classname+"title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original]) パラメータ数が不正です。");
              }
          }else {
                  System.out.println(classname+"title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original]) パラメータがありません。");
          }

          String colorparam = getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
          if(colorparam != null){
              StringTokenizer stcolor = new StringTokenizer(colorparam,",");
              // Second parameter: background colour, shadow as colour/x/y, and text offset as x/y,
              // all separated by commas.
              if(stcolor.countTokens() == 3){
                  String bg = stcolor.nextToken();//第１引数
                  String shadowcolor = stcolor.nextToken();//第２引数
                  String pos = stcolor.nextToken();//第３引数
                  /* 第１引数 */
                  try{
                       // Colours are hexadecimal RGB text parsed with radix 16, so ff0000 gives
                       // red; a parse failure falls back to a fixed colour and prints which item
                       // failed.
                       BG_Color = new Color(Integer.parseInt(bg,16));
                   }catch(NumberFormatException e){
                       BG_Color = new Color(0xffffff);
                       System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
                    }
                  /* 第２引数 */
                  StringTokenizer stshadow = new StringTokenizer(shadowcolor,"/");
                  // The shadow part must have exactly three slash-separated items, otherwise
                  // ShadowColor stays gray and both offsets stay 0.
                  if(stshadow.countTokens() == 3){
                    String shadowcolor2 = stshadow.nextToken();
                    String shadow_x = stshadow.nextToken();
                    String shadow_y = stshadow.nextToken();

                    try{
                        ShadowColor = new Color(Integer.parseInt(shadowcolor2,16));
                    }catch(NumberFormatException e){
                        ShadowColor = new Color(0xffffff);
                        System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
                    }
                    try{
                        Shadow_X = Integer.parseInt(shadow_x);
                    }catch(NumberFormatException e){
                        Shadow_X = 0;
                        System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
                    }
                    try{
                        Shadow_Y = Integer.parseInt(shadow_y);
                    }catch(NumberFormatException e){
                        Shadow_Y = 0;
                        System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
                    }
                  }else{
                      System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");
                  }
                  /* 第３引数 */
                  StringTokenizer stpos = new StringTokenizer(pos,"/");
                  // The offset part needs exactly two items; otherwise P_X and P_Y keep their
                  // default of 0.
                  if(stpos.countTokens() == 2){
                    String p_x = stpos.nextToken();
                    String p_y = stpos.nextToken();
                    try{
                        P_X = Integer.parseInt(p_x);
                    }catch(NumberFormatException e){
                        P_X = 0;
                        System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
                    }
                    try{
                        P_Y = Integer.parseInt(p_y);
                    }catch(NumberFormatException e){
                        P_Y = 0;
                        System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
                   }
                  }else {
                      System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");
                  }
              }else{
                  System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
              }
          }else {
              System.out.println(classname+"bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");
          }

        /* fontparamの入力 */ 
          String fontparam = getParameter("font,between,color(fg/click)");
          // Ascent and height of the chosen font are needed below to centre the text vertically;
          // they stay 0 only until a font is known.
          int ascent=0, height=0;
          if(fontparam != null){
              StringTokenizer stfont = new StringTokenizer(fontparam,",");
              if(stfont.countTokens() == 3){
                  String font = stfont.nextToken();//第１引数
                  String between = stfont.nextToken();//第２引数
                  String fg_click = stfont.nextToken();//第３引数

                  /* 第１引数 */
                  StringTokenizer stselectfont = new StringTokenizer(font,"/");
                  // The font token is face/style/size: the second item is matched against PLAIN,
                  // BOLD, ITALIC or BOLDITALIC and the third is parsed as the point size.
                  if(stselectfont.countTokens() == 3){
                        String TypeFaceStr = stselectfont.nextToken();//フォントファミリー
                        String SizeStr = stselectfont.nextToken();//スタイル
                        String StyleStr = stselectfont.nextToken();//ポイントサイズ

                        //フォントスタイルの設定
                        int FontStyle = 0;
                        int FontPoint = 0;

                        if(SizeStr.equalsIgnoreCase("PLAIN")){
                            FontStyle = Font.PLAIN;
                        }else if(SizeStr.equalsIgnoreCase("BOLD")){
                            FontStyle = Font.BOLD;
                        }else if(SizeStr.equalsIgnoreCase("ITALIC")){
                            FontStyle = Font.ITALIC;
                        }else if(SizeStr.equalsIgnoreCase("BOLDITALIC")){
                            FontStyle = Font.BOLD + Font.ITALIC;
                        }else {
                            System.out.println(classname+"font,between,color(fg/click) 第１パラメータ第２項が不正です。");
                        }
                        try{
                            FontPoint = Integer.parseInt(StyleStr);
                        }catch(NumberFormatException e){
                            // An unparsable size falls back to 15 points.
                            FontPoint = 15;
                            System.out.println(classname+"font,between,color(fg/click) 第１パラメータ第３項が不正です。");
                        }

                        Select_Font = new Font(TypeFaceStr,FontStyle,FontPoint);
                        getFontMetrics(Select_Font).getLeading();
                        ascent = getFontMetrics(Select_Font).getAscent();
                        height = getFontMetrics(Select_Font).getHeight();
                  }else{
                      System.out.println(classname+"font,between,color(fg/click) 第１パラメータ数が不正です。");
                  }
                  /* 第２引数 */ 
                  try{
                      Between = Integer.parseInt(between);
                      if (Between < 0){
                          Between = 0;
                          System.out.println(classname+"font,between,color(fg/click) 第２パラメータが不正です。");
                      }
                  }catch(NumberFormatException e){
                      Between = 0;
                      System.out.println(classname+"font,between,color(fg/click) 第２パラメータが不正です。");
                  }
                  /* 第３引数 */
                  StringTokenizer stcolor = new StringTokenizer(fg_click,"/");
                  // With other than two slash items the fg and click colours are left unset.
                  if(stcolor.countTokens() == 2){
                      String fg = stcolor.nextToken();
                      String click = stcolor.nextToken();

                      try{
                        FG_Color = new Color(Integer.parseInt(fg,16));
                      }catch(NumberFormatException e){
                        FG_Color = new Color(0xffffff);
                        System.out.println(classname+"font,between,color(fg/click) 第３パラメータ第１項が不正です。");
                      }
                      // The current colour starts as the normal foreground; mousePressed and
                      // mouseReleased swap it later.
                      NowFG_Color = FG_Color;
                      try{
                        Click_Color = new Color(Integer.parseInt(click,16));
                      }catch(NumberFormatException e){
                       Click_Color = new Color(0xff0000);
                       System.out.println(classname+"font,between,color(fg/click) 第３パラメータが第２項不正です。");
                      }
                  }
              }else {
                  System.out.println(classname+"font,between,color(fg/click) パラメータ数が不正です。");
              }
          }else {
              System.out.println(classname+"font,between,color(fg/click) パラメータがありません。");
          }
          // Without a valid font parameter the applet's own font is used so the metrics below are
          // always available.
          if (Select_Font == null){
              Select_Font = getFont();
              ascent = getFontMetrics(Select_Font).getAscent();
              height = getFontMetrics(Select_Font).getHeight();
          }
          /* まずボタン全体の文字のadvanceを求める */
          if (Between > 0){
               Characters = new char[ButtonName.length()];
               ButtonName.getChars(0, ButtonName.length(), Characters, 0);
                int j;
                int TOTAL_WIDTH = 0;
                for(j=0; j < ButtonName.length(); j++){
                    TOTAL_WIDTH += getFontMetrics(Select_Font).charWidth(Characters[j]) + Between;
                }
                sc_xPoint = (getSize().width - (TOTAL_WIDTH-Between))/2 ;
                // Baseline = ascent plus half the leftover height; a 30-pixel applet with a
                // 16-pixel font of ascent 12 gives 12 + (30 - 16) / 2 = 19.
                sc_yPoint = ascent+((getSize().height - height)/2);
          }else{
                // Without letter spacing the whole string width from the metrics is used; text
                // wider than the applet gives a negative x and is clipped on both sides.
                int s_width_px=getFontMetrics(Select_Font).stringWidth(ButtonName);
                sc_xPoint = (getSize().width-s_width_px)/2 ;
                sc_yPoint = ascent+((getSize().height - height)/2) ;
          } 

          /* frameparamの入力 */
           int ii = 0;
           int max_frame = 0;
           boolean getframe = true;
           // Counts numbered frame parameters 1, 2, 3 and so on until the first missing one; the
           // counter has already moved one past the last present index, so if 1 and 2 exist it
           // stops at 3.
           while(getframe == true){
                ii++;
                String frameparam = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" +ii);
                if(frameparam != null)getframe = true;
                else getframe = false;
           }
          // The count ends at the first gap, so frame3 is ignored when frame2 is missing.
          max_frame = ii-1; //カウントしすぎてるので-1
          Color[] leftup3dframecolor = new Color[max_frame];
          Color[] rightdown3dframecolor = new Color[max_frame];
          Color[] outlineframecolor = new Color[max_frame];
          int[]   frameborder = new int[max_frame];
          int[]   outlineframeborder = new int[max_frame];

          // Each frame parameter is leftup-rightdown-size for the 3D part and colour-size for the
          // outline, the two parts separated by a comma.
          if (max_frame > 0){
             for(ii = 0; ii < leftup3dframecolor.length; ii++){
                String frameparam = getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" +(ii+1));
                StringTokenizer stframe = new StringTokenizer(frameparam,",");
                 if(stframe.countTokens() == 2){
                     String In_frame = stframe.nextToken();
                     String Out_frame = stframe.nextToken();

                     StringTokenizer stinframe = new StringTokenizer(In_frame,"-");
                     // A part with the wrong number of items leaves that frame's colours and sizes
                     // at their array defaults.
                     if(stinframe.countTokens() == 3){
                         String Leftup3d_frame = stinframe.nextToken();
                         String Rightdown3d_frame = stinframe.nextToken();
                         String frame_size = stinframe.nextToken();

                         try{
                             leftup3dframecolor[ii] = new Color(Integer.parseInt(Leftup3d_frame,16));
                         }catch(NumberFormatException e){
                            leftup3dframecolor[ii] = new Color(0x000000);
                            System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (ii+1)+" 第１パラメータ 第１項が不正です。");
                         }
                         try{
                             rightdown3dframecolor[ii] = new Color(Integer.parseInt(Rightdown3d_frame,16));
                         }catch(NumberFormatException e){
                            rightdown3dframecolor[ii] = new Color(0x000000);
                            System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (ii+1)+" 第１パラメータ 第２項が不正です。");
                         }
                         try{
                             frameborder[ii] = Integer.parseInt(frame_size);
                         }catch(NumberFormatException e){
                            frameborder[ii] = 0;
                            System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (ii+1)+" 第１パラメータ 第３項が不正です。");
                         }
                     }else {
                         System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (ii+1)+" 第１パラメータ 項数が不正です。");
                     }

                     StringTokenizer stoutframe = new StringTokenizer(Out_frame,"-");
                     if(stoutframe.countTokens() == 2){
                         String frame_color = stoutframe.nextToken();
                         String frame_size  = stoutframe.nextToken();

                         try{
                             outlineframecolor[ii] = new Color(Integer.parseInt(frame_color,16));
                         }catch(NumberFormatException e){
                             outlineframecolor[ii] = new Color(0x000000);
                             System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (ii+1)+" 第２パラメータ 第１項が不正です。");
                         }
                         try{
                             outlineframeborder[ii] = Integer.parseInt(frame_size);
                         }catch(NumberFormatException e){
                             outlineframeborder[ii] = 0;
                             System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (ii+1)+" 第２パラメータ 第２項が不正です。");
                         }
                     }else {
                         System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (ii+1)+" 第２パラメータ 項数が不正です。");
                     }
                 }else {
                     System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)" + (ii+1)+" パラメータ数が不正です。");
                 }
             }
         }else
             System.out.println(classname+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");

         // Type parameter: 3drect or fill3drect, up or down, and the ring count; if it is missing,
         // LinkType stays empty, which paint handles like 3drect with zero rings.
         String type = getParameter("3dtype[3drect,fill3drect],updown[up,down],size");
         if(type != null){
             StringTokenizer sttype = new StringTokenizer(type,",");
             if(sttype.countTokens() == 3){
                 LinkType = sttype.nextToken();
                 String updown = sttype.nextToken();
                 String size = sttype.nextToken();

                 // Only the two known type names are kept; anything else becomes 3drect.
                 if((LinkType.equalsIgnoreCase("3drect") == true) ||
                    (LinkType.equalsIgnoreCase("fill3drect") == true)){
                 }else {
                     LinkType = "3drect";
                     System.out.println(classname+"3dtype[3drect,fill3drect],updown[up,down],size 第１パラメータが不正です。");
                }
                 if(updown.equalsIgnoreCase("up")) IsUpDown = true;
                 else if(updown.equalsIgnoreCase("down")) IsUpDown = false;
                 else System.out.println(classname+"3dtype[3drect,fill3drect],updown[up,down],size パラメータが不正です。");
                 try{
                    Rect_size = Integer.parseInt(size);
                 }catch(NumberFormatException e){
                     // An unparsable ring count becomes 1.
                     Rect_size = 1;
                    System.out.println(classname+"3dtype[3drect,fill3drect],updown[up,down],size パラメータが不正です。");
                 }
             }else {
                    System.out.println(classname+"3dtype[3drect,fill3drect],updown[up,down],size パラメータ数が不正です。");
             }
         }else {
                System.out.println(classname+"3dtype[3drect,fill3drect],updown[up,down],size パラメータがありません。");
         }

        ii = 0;
        int max_pen = 0;
        boolean getpen = true;
        // Same counting scheme as the frame parameters: freepen1, freepen2 and onward up to the
        // first missing number.
        while(getpen == true){
            ii++;
            String parampen = getParameter("freepen" + ii);
            if(parampen != null)getpen = true;
            else getpen = false;
        }
        max_pen = ii - 1;
        if (max_pen > 0){
            Pen = new String[max_pen];
            for(ii=0; ii < Pen.length; ii++){
                Pen[ii] = getParameter("freepen" + (ii+1));
                // Tracks the widest row so the pattern can be centred on both axes.
                if (max_pen_W < Pen[ii].length()) max_pen_W = Pen[ii].length();
            }
        }else {
           // Without pen rows a single star is used, so the text is drawn exactly once at its
           // centred position.
           Pen = new String[1];
           Pen[0] = "*";
           max_pen_W = 1;
            System.out.println(classname+"freepen パラメータがありません。");
        }

        // Names the class of the explain applet and the applet name used to find it on the page.
        String expartsstr = getParameter("explainpartsname(targetclass,partsname)");
        if(expartsstr != null){
            StringTokenizer stexplain = new StringTokenizer(expartsstr,",");
            if(stexplain.countTokens() == 2){
                ExClass = stexplain.nextToken();

                ExParts = stexplain.nextToken();
            }else {
                System.out.println(classname + "explainpartsname(targetclass,partsname) パラメータ数が不正です。");
            }
        }else {
            System.out.println(classname+"explainpartsname(targetclass,partsname) パラメータがありません。");
        }

        String explainstr = getParameter("explain");
        if(explainstr!= null){
            Explain = explainstr;
        }else {
            System.out.println(classname + "explain パラメータがありません。");
        }

        // The char array copy is made even when the explain parameter is absent, so it is never
        // null.
        SetExChar = new char[Explain.length()];
        Explain.getChars(0, Explain.length(), SetExChar, 0);


        // Off-screen buffer the size of the applet; paint draws everything into it and copies it
        // out in one step.
        ScrImage = createImage(getSize().width, getSize().height);
        ScrGC = ScrImage.getGraphics();   
        try{
            int j,k;
            //　文字列イメージ作成
            AllFrameSize = 0;
            // Only the sum matters to paint: any non-zero total switches it to the pre-rendered
            // image.
            for(int i = 0; i < max_frame; i++) AllFrameSize += frameborder[i] + outlineframeborder[i];

            // Face image inset by Rect_size on every side, so 120 by 40 with Rect_size 2 gives 116
            // by 36; it is later drawn at (Rect_size, Rect_size).
            Image buttonimage = createImage(getSize().width - (Rect_size*2),getSize().height - (Rect_size*2)); //ボタン書き込み用イメージ作成
            Graphics btg = buttonimage.getGraphics();

            // Starts as a white field with black text, the two colours passed to the colour filter
            // in embossImage.
            btg.setColor(Color.white);
            btg.fillRect(0,0,buttonimage.getWidth(this),buttonimage.getHeight(this));
            /* boldにする処理 */
            btg.translate(-(max_pen_W/2),-(Pen.length/2));
            btg.setColor(Color.black);
            btg.setFont(Select_Font);

            if (Between == 0){
                for(j=0; j < Pen.length; j++){
                    for(k = 0; k < Pen[j].length(); k++){
                        if(Pen[j].substring(k,k+1).equalsIgnoreCase("*")){
                            // Rect_size is subtracted because this image's origin is Rect_size
                            // pixels into the applet, so the text ends up where paint would draw
                            // it directly.
                            btg.drawString(ButtonName,sc_xPoint-Rect_size+k, sc_yPoint-Rect_size+j);
                        }
                    }
                }
            }else {
                for(j=0; j < Pen.length; j++){
                    for(k = 0; k < Pen[j].length(); k++){
                        if(Pen[j].substring(k,k+1).equalsIgnoreCase("*")){
                            int l = 0; int TOTAL_WIDTH = 0;
                            for(l = 0; l < ButtonName.length(); l++){
                                // Characters are drawn one by one, each advancing by its width
                                // plus Between, the same sum used for centring, so spacing matches
                                // the computed start.
                                btg.drawChars(Characters,l,1,sc_xPoint-Rect_size+TOTAL_WIDTH+k, sc_yPoint-Rect_size+j);
                                TOTAL_WIDTH += getFontMetrics(Select_Font).charWidth(Characters[l]) + Between;
                            }
                        }
                    }
                }
            }
            // Graphics translations add up, so the shift is undone before the image is passed on.
            btg.translate(max_pen_W/2,Pen.length/2);

            //クロマキーフィルタ
            Image image2 = embossImage(buttonimage,BG_Color,ShadowColor,Shadow_X,Shadow_Y,P_X,P_Y, outlineframecolor, outlineframeborder, leftup3dframecolor, rightdown3dframecolor, frameborder);

            ScrButtonImage = createImage(buttonimage.getWidth(this) , buttonimage.getHeight(this));
            Graphics btg2 = ScrButtonImage.getGraphics();

            btg2.fillRect(0,0, ScrButtonImage.getWidth(this), ScrButtonImage.getHeight(this));
            btg2.drawImage(image2, 0,0,this);
     
            btg2.setColor(FG_Color);
            btg2.setFont(Select_Font);
            /* 文字列を襲う処理                 */
            btg2.translate(P_X-(max_pen_W/2),P_Y-(Pen.length/2));
            if (Between == 0){
                for(j=0; j < Pen.length; j++){
                    for(k = 0; k < Pen[j].length(); k++){
                        if(Pen[j].substring(k,k+1).equalsIgnoreCase("*")){
                            btg2.drawString(ButtonName,sc_xPoint-Rect_size+k, sc_yPoint-Rect_size+j);
                        }
                    }
                }
            }else {
                for(j=0; j < Pen.length; j++){
                    for(k = 0; k < Pen[j].length(); k++){
                        if(Pen[j].substring(k,k+1).equalsIgnoreCase("*")){
                            int l = 0; int TOTAL_WIDTH = 0;
                            for(l = 0; l < ButtonName.length(); l++){
                                btg2.drawChars(Characters,l,1,sc_xPoint-Rect_size+TOTAL_WIDTH+k, sc_yPoint-Rect_size+j);
                                TOTAL_WIDTH += getFontMetrics(Select_Font).charWidth(Characters[l]) + Between;
                            }
                        }
                    }
                }
            }
            // Undoes the translation in the same way as the earlier one.
            btg2.translate(-P_X+(max_pen_W/2),-P_Y+(Pen.length/2));

            //初期画面の作成
            ScrGC.setColor(BG_Color);
            ScrGC.fillRect(0,0,getSize().width,getSize().height);
            ScrGC.setFont(Select_Font); 
        }catch(Exception e){
        }

        // The explain applet may not be found yet; mouseEntered and mouseExited repeat this lookup
        // while the reference is null.
        if (ExClass.equals("explaintextareaparts0601.class"))
                explaintextarea_applet = (explaintextareaparts0601)getAppletContext().getApplet(ExParts);
        else if (ExClass.equals("explainparts0601.class"))
                explain_applet = (explainparts0601)getAppletContext().getApplet(ExParts);
        else if (ExClass.equals("explainaddingparts0601.class"))
                explainadding_applet = (explainaddingparts0601)getAppletContext().getApplet(ExParts);
        else if (ExClass.equals("explainreverseparts0601.class"))
                explainreverse_applet = (explainreverseparts0601)getAppletContext().getApplet(ExParts);

    }
    @Override
    public void start(){
        // The button starts in the idle state, and listeners are added only now, so no mouse event
        // arrives before init has finished building the images.
        mouse_pointer = EXIT;
        //最後に，リスナーを登録
        addMouseListener(this);
        addMouseMotionListener(this);
    }

    //アップデートの書き換え
    @Override
    public void update(Graphics g){
        // Skips the default background clear because paint covers the whole area from the buffer,
        // which avoids flicker.
        paint(g);
    } //end of update 

    //ペイントの書き換え
    @Override
    public void paint(Graphics g){
        // Nothing is drawn until init has created both the buffer and its graphics.
        if(ScrImage ==null)return;
        if(ScrGC ==null)return;
        if(mouse_pointer == ENTER){
            // Hover with fill3drect: each ring is a filled 3D rectangle inset by one more pixel,
            // so Rect_size 3 on 100 by 40 fills at 0,0 100x40, 1,1 98x38 and 2,2 96x36.
            if(LinkType.equalsIgnoreCase("fill3drect")){
                ScrGC.setColor(BG_Color);
                for(int t=0; t<Rect_size; t++){
                    ScrGC.fill3DRect(t,t,getSize().width-(t*2),getSize().height-(t*2),IsUpDown);
                }
                // With frames the whole face comes from the pre-rendered image, whose shadow and
                // frames were produced in embossImage.
                if (AllFrameSize > 0){ //フレーム付き
                    ScrGC.drawImage(ScrButtonImage,Rect_size,Rect_size,this);
                }else { //フレームなし
                    // Without frames a shadow pass is drawn only when an offset is set, using the
                    // same pen stamps shifted by the shadow offset.
                    if((Shadow_X != 0) || (Shadow_Y != 0)){ //影付き
                        ScrGC.setColor(BG_Color);
                        ScrGC.fillRect(Rect_size,Rect_size,getSize().width-(Rect_size*2),getSize().height-(Rect_size*2));

                        int ii; int jj; int kk = 0; int TOTAL_WIDTH = 0;
                        // The shift combines the text offset, the pen centring and the shadow
                        // offset; the matching negative translate below restores the origin.
                        ScrGC.translate(P_X-(max_pen_W/2)+Shadow_X,P_Y-(Pen.length/2)+Shadow_Y);
                            ScrGC.setColor(ShadowColor);
                            if (Between == 0){
                                for(ii=0; ii < Pen.length; ii++){
                                    for(jj = 0; jj < Pen[ii].length(); jj++){
                                        if(Pen[ii].substring(jj,jj+1).equalsIgnoreCase("*")){
                                            ScrGC.drawString(ButtonName,sc_xPoint+jj, sc_yPoint+ii);
                                        }
                                    }
                                }
                            }else {
                                for(ii=0; ii < Pen.length; ii++){
                                    for(jj = 0; jj < Pen[ii].length(); jj++){
                                        if(Pen[ii].substring(jj,jj+1).equalsIgnoreCase("*")){
                                            kk = 0; TOTAL_WIDTH = 0;
                                            for(kk = 0; kk < ButtonName.length(); kk++){
                                                ScrGC.drawChars(Characters,kk,1,sc_xPoint+TOTAL_WIDTH+jj, sc_yPoint+ii);
                                                TOTAL_WIDTH += getFontMetrics(Select_Font).charWidth(Characters[kk]) + Between;
                                            }
                                        }
                                    }
                                }
                            }

                        ScrGC.translate(-P_X+(max_pen_W/2)-Shadow_X,-P_Y+(Pen.length/2)-Shadow_Y);
                    }
                }
                            // The text pass runs in every hover case, including over the framed
                            // image, so the current colour (normal or click) always lies on top.
                            int ii; int jj; int kk = 0; int TOTAL_WIDTH = 0;
                            ScrGC.translate(P_X-(max_pen_W/2),P_Y-(Pen.length/2));
                            ScrGC.setColor(NowFG_Color);
                            /* 文字列を襲う処理                 */
                            if (Between == 0){
                                for(ii=0; ii < Pen.length; ii++){
                                    for(jj = 0; jj < Pen[ii].length(); jj++){
                                        if(Pen[ii].substring(jj,jj+1).equalsIgnoreCase("*")){
                                            ScrGC.drawString(ButtonName,sc_xPoint+jj, sc_yPoint+ii);
                                        }
                                    }
                                }
                            }else {
                                for(ii=0; ii < Pen.length; ii++){
                                    for(jj = 0; jj < Pen[ii].length(); jj++){
                                        if(Pen[ii].substring(jj,jj+1).equalsIgnoreCase("*")){
                                            kk = 0; TOTAL_WIDTH = 0;
                                            for(kk = 0; kk < ButtonName.length(); kk++){
                                                ScrGC.drawChars(Characters,kk,1,sc_xPoint+TOTAL_WIDTH+jj, sc_yPoint+ii);
                                                TOTAL_WIDTH += getFontMetrics(Select_Font).charWidth(Characters[kk]) + Between;
                                            }
                                        }
                                    }
                                }
                            }
                           ScrGC.translate(-P_X+(max_pen_W/2),-P_Y+(Pen.length/2));
                        // The status text is refreshed on each hover paint; mouseMoved also
                        // refreshes it.
                        showStatus(status_msg);

            }else {
                // Hover with 3drect draws only outlines in the current text colour, so pressing
                // also recolours the border; the interior is not refilled, so earlier buffer
                // pixels remain underneath.
                ScrGC.setColor(NowFG_Color);
                for(int t=0; t<Rect_size; t++){
                    // One is subtracted because outline drawing covers width + 1 pixels, which
                    // keeps each ring inside the applet.
                    ScrGC.draw3DRect(t,t,getSize().width-(t*2)-1,getSize().height-(t*2)-1,IsUpDown);
                }
                if (AllFrameSize > 0){ //フレーム付き
                    ScrGC.drawImage(ScrButtonImage,Rect_size,Rect_size,this);
                }else { //フレームなし
                    if((Shadow_X != 0) || (Shadow_Y != 0)){ //影付き
                        int ii; int jj; int kk = 0; int TOTAL_WIDTH = 0;
                        ScrGC.translate(P_X-(max_pen_W/2)+Shadow_X,P_Y-(Pen.length/2)+Shadow_Y);
                            ScrGC.setColor(ShadowColor);
                            if (Between == 0){
                                for(ii=0; ii < Pen.length; ii++){
                                    for(jj = 0; jj < Pen[ii].length(); jj++){
                                        if(Pen[ii].substring(jj,jj+1).equalsIgnoreCase("*")){
                                            ScrGC.drawString(ButtonName,sc_xPoint+jj, sc_yPoint+ii);
                                        }
                                    }
                                }
                            }else {
                                for(ii=0; ii < Pen.length; ii++){
                                    for(jj = 0; jj < Pen[ii].length(); jj++){
                                        if(Pen[ii].substring(jj,jj+1).equalsIgnoreCase("*")){
                                            kk = 0; TOTAL_WIDTH = 0;
                                            for(kk = 0; kk < ButtonName.length(); kk++){
                                                ScrGC.drawChars(Characters,kk,1,sc_xPoint+TOTAL_WIDTH+jj, sc_yPoint+ii);
                                                TOTAL_WIDTH += getFontMetrics(Select_Font).charWidth(Characters[kk]) + Between;
                                            }
                                        }
                                    }
                                }
                            }
                        ScrGC.translate(-P_X+(max_pen_W/2)-Shadow_X,-P_Y+(Pen.length/2)-Shadow_Y);
                    }
                }
                            int ii; int jj; int kk = 0; int TOTAL_WIDTH = 0;
                            ScrGC.setColor(NowFG_Color);
                            /* 文字列を襲う処理                 */
                            ScrGC.translate(P_X-(max_pen_W/2),P_Y-(Pen.length/2));
                            if (Between == 0){
                                for(ii=0; ii < Pen.length; ii++){
                                    for(jj = 0; jj < Pen[ii].length(); jj++){
                                        if(Pen[ii].substring(jj,jj+1).equalsIgnoreCase("*")){
                                            ScrGC.drawString(ButtonName,sc_xPoint+jj, sc_yPoint+ii);
                                        }
                                    }
                                }
                            }else {
                                for(ii=0; ii < Pen.length; ii++){
                                    for(jj = 0; jj < Pen[ii].length(); jj++){
                                        if(Pen[ii].substring(jj,jj+1).equalsIgnoreCase("*")){
                                            kk = 0; TOTAL_WIDTH = 0;
                                            for(kk = 0; kk < ButtonName.length(); kk++){
                                                ScrGC.drawChars(Characters,kk,1,sc_xPoint+TOTAL_WIDTH+jj, sc_yPoint+ii);
                                                TOTAL_WIDTH += getFontMetrics(Select_Font).charWidth(Characters[kk]) + Between;
                                            }
                                        }
                                    }
                                }
                            }
                         ScrGC.translate(-P_X+(max_pen_W/2),-P_Y+(Pen.length/2));
                        showStatus(status_msg);
            }
        }else if(mouse_pointer == EXIT){
            ScrGC.setColor(BG_Color);
            ScrGC.fillRect(0,0,getSize().width,getSize().height);

            // Same framed or shadowed face as in hover, but without rings.
            if (AllFrameSize > 0){ //フレーム付き
                ScrGC.drawImage(ScrButtonImage,Rect_size,Rect_size,this);
            }else { //フレームなし
                if((Shadow_X != 0) || (Shadow_Y != 0)){ //影付き
                    int ii; int jj; int kk = 0; int TOTAL_WIDTH = 0;
                    ScrGC.translate(P_X-(max_pen_W/2)+Shadow_X,P_Y-(Pen.length/2)+Shadow_Y);
                        ScrGC.setColor(ShadowColor);
                        if (Between == 0){
                                for(ii=0; ii < Pen.length; ii++){
                                    for(jj = 0; jj < Pen[ii].length(); jj++){
                                        if(Pen[ii].substring(jj,jj+1).equalsIgnoreCase("*")){
                                            ScrGC.drawString(ButtonName,sc_xPoint+jj, sc_yPoint+ii);
                                        }
                                    }
                                }
                        }else {
                                for(ii=0; ii < Pen.length; ii++){
                                    for(jj = 0; jj < Pen[ii].length(); jj++){
                                        if(Pen[ii].substring(jj,jj+1).equalsIgnoreCase("*")){
                                            kk = 0; TOTAL_WIDTH = 0;
                                            for(kk = 0; kk < ButtonName.length(); kk++){
                                                ScrGC.drawChars(Characters,kk,1,sc_xPoint+TOTAL_WIDTH+jj, sc_yPoint+ii);
                                                TOTAL_WIDTH += getFontMetrics(Select_Font).charWidth(Characters[kk]) + Between;
                                            }
                                        }
                                    }
                                }
                        }
                    ScrGC.translate(-P_X+(max_pen_W/2)-Shadow_X,-P_Y+(Pen.length/2)-Shadow_Y);
                }
            }
                // Idle text is drawn with the current colour, which is FG_Color again after a
                // release.
                int ii; int jj; int kk = 0; int TOTAL_WIDTH = 0;
                    ScrGC.setColor(NowFG_Color);
                    ScrGC.translate(P_X-(max_pen_W/2),P_Y-(Pen.length/2));
                    /* 文字列を襲う処理                 */
                    if (Between == 0){
                        for(ii=0; ii < Pen.length; ii++){
                            for(jj = 0; jj < Pen[ii].length(); jj++){
                                if(Pen[ii].substring(jj,jj+1).equalsIgnoreCase("*")){
                                    ScrGC.drawString(ButtonName,sc_xPoint+jj, sc_yPoint+ii);
                                }
                            }
                        }
                    }else {
                                for(ii=0; ii < Pen.length; ii++){
                                    for(jj = 0; jj < Pen[ii].length(); jj++){
                                        if(Pen[ii].substring(jj,jj+1).equalsIgnoreCase("*")){
                                            kk = 0; TOTAL_WIDTH = 0;
                                            for(kk = 0; kk < ButtonName.length(); kk++){
                                                ScrGC.drawChars(Characters,kk,1,sc_xPoint+TOTAL_WIDTH+jj, sc_yPoint+ii);
                                                TOTAL_WIDTH += getFontMetrics(Select_Font).charWidth(Characters[kk]) + Between;
                                            }
                                        }
                                    }
                                }
                    }
                ScrGC.translate(-P_X+(max_pen_W/2),-P_Y+(Pen.length/2));
                // Clears the browser status line when the pointer has left.
                showStatus("");
        }
        // Copies the finished buffer to the screen in one call.
        g.drawImage(ScrImage, 0,0,this);
    } //end of paint 

     @Override
     public void mouseClicked(MouseEvent e) {
    }
     @Override
    public void mousePressed(MouseEvent e) {
        button = PRESS;
        // The click colour is shown only while the pointer is over the button; a press started
        // after leaving does not recolour it.
        if(mouse_pointer != EXIT){
            NowFG_Color = Click_Color;
            repaint();
        }
    }
    @Override
    public void mouseReleased(MouseEvent e) {
        button = RELEASE;
        // Restores the normal colour before any navigation, whether or not the release counts as a
        // click.
        NowFG_Color = FG_Color;
        // The release counts only strictly inside the applet, so dragging out before letting go
        // cancels the link, and an exact 0 coordinate counts as outside.
        if (((0 < e.getX()) && (e.getX() < getSize().width)) && ((0 < e.getY()) && (e.getY() < getSize().height))) {
            setCursor(Wait_Cursor);
            // A clip plays only for names other than off and beep, the same rule that decided in
            // init whether a clip was loaded.
            if ((Sound_push.equalsIgnoreCase("off") == false) && ((Sound_push.equalsIgnoreCase("beep") == false)))
                audio_push.play();
            else if (Sound_push.equalsIgnoreCase("beep")) Toolkit.getDefaultToolkit().beep();
            // The four keywords map to the standard frame names, compared without case; any other
            // value is used as the name of a target frame.
            if(ShowTarget.equalsIgnoreCase("self"))
                getAppletContext().showDocument(Target_URL,"_self");
            else if(ShowTarget.equalsIgnoreCase("blank"))
                getAppletContext().showDocument(Target_URL,"_blank");
            else if(ShowTarget.equalsIgnoreCase("parent"))
                getAppletContext().showDocument(Target_URL,"_parent");
            else if(ShowTarget.equalsIgnoreCase("top"))
                getAppletContext().showDocument(Target_URL,"_top");
            else
                getAppletContext().showDocument(Target_URL, ShowTarget);
        }
            // Repaints after every release so the text returns to the normal colour even when the
            // link was not followed.
            repaint();
    }
    @Override
    public void mouseEntered(MouseEvent e) {
        // ExClass picks the explain applet type; a lookup that failed in init is retried here and
        // prints a message when the named applet still cannot be found.
        if (ExClass.equals("explaintextareaparts0601.class")){
            if (explaintextarea_applet == null){
                explaintextarea_applet = (explaintextareaparts0601)getAppletContext().getApplet(ExParts);
                if (explaintextarea_applet == null) System.out.println(classname+"partsname(" + ExParts + ") アプレットがありません。");
            }
            // The text-area type takes the explain text as a String, while the other types shown
            // below receive the char array.
            if (explaintextarea_applet != null) explaintextarea_applet.setText(Explain);
        }
        else if (ExClass.equals("explainparts0601.class")){
            if (explain_applet == null){
                explain_applet = (explainparts0601)getAppletContext().getApplet(ExParts);
                if (explain_applet == null) System.out.println(classname+"partsname(" + ExParts + ") アプレットがありません。");
            }
            if (explain_applet != null) explain_applet.setText(SetExChar);
        }
        else if (ExClass.equals("explainaddingparts0601.class")){
            if (explainadding_applet == null){
                explainadding_applet = (explainaddingparts0601)getAppletContext().getApplet(ExParts);
                if (explainadding_applet == null) System.out.println(classname+"partsname(" + ExParts + ") アプレットがありません。");
            }
            if (explainadding_applet != null) explainadding_applet.setText(SetExChar);
        }
        else if (ExClass.equals("explainreverseparts0601.class")){
            if (explainadding_applet == null){
                explainreverse_applet = (explainreverseparts0601)getAppletContext().getApplet(ExParts);
                if (explainreverse_applet == null) System.out.println(classname+"partsname(" + ExParts + ") アプレットがありません。");
            }
            if (explainreverse_applet != null) explainreverse_applet.setText(SetExChar);
        }


        // The enter sound follows the same keyword rule as the push sound: a clip name plays its
        // clip, beep uses the system beep, off stays silent.
        if ((Sound_enter.equalsIgnoreCase("off") == false) && ((Sound_enter.equalsIgnoreCase("beep") == false)))
            audio_enter.play();
        else if (Sound_enter.equalsIgnoreCase("beep")) Toolkit.getDefaultToolkit().beep();

        setCursor(Hand_Cursor);
        // Switching to the hover state before repainting is what makes paint draw the rings and
        // the status text.
        mouse_pointer = ENTER;
        repaint();
    }
    @Override
    public void mouseExited(MouseEvent e) {
        // Mirrors mouseEntered: the same lookup retry, then the explain applet is told to reset
        // its text.
        if (ExClass.equals("explaintextareaparts0601.class")){
            if (explaintextarea_applet == null){
                explaintextarea_applet = (explaintextareaparts0601)getAppletContext().getApplet(ExParts);
                if (explaintextarea_applet == null) System.out.println(classname+"partsname(" + ExParts + ") アプレットがありません。");
            }
            if (explaintextarea_applet != null) explaintextarea_applet.resetText();
        }
        else if (ExClass.equals("explainparts0601.class")){
            if (explain_applet == null){
                explain_applet = (explainparts0601)getAppletContext().getApplet(ExParts);
                if (explain_applet == null) System.out.println(classname+"partsname(" + ExParts + ") アプレットがありません。");
            }
            if (explain_applet != null) explain_applet.resetText();
        }
        else if (ExClass.equals("explainaddingparts0601.class")){
            if (explainadding_applet == null){
                explainadding_applet = (explainaddingparts0601)getAppletContext().getApplet(ExParts);
                if (explainadding_applet == null) System.out.println(classname+"partsname(" + ExParts + ") アプレットがありません。");
            }
            if (explainadding_applet != null) explainadding_applet.resetText();
        }
        else if (ExClass.equals("explainreverseparts0601.class")){
            if (explainadding_applet == null){
                explainreverse_applet = (explainreverseparts0601)getAppletContext().getApplet(ExParts);
                if (explainreverse_applet == null) System.out.println(classname+"partsname(" + ExParts + ") アプレットがありません。");
            }
            if (explainreverse_applet != null) explainreverse_applet.resetText();
        }

        setCursor(Default_Cursor);
        // Back to the idle state, so the next paint fills the background and removes the rings.
        mouse_pointer = EXIT;
        repaint();
    }
    @Override
    public void mouseMoved(MouseEvent e){
        // Sends the status text again on every move so it stays shown while the pointer is over
        // the button.
        showStatus(status_msg);
    }
    @Override
    public void mouseDragged(MouseEvent e){}

    private Image embossImage(Image bi2, Color TRANSPARENT_COLOR_3C,Color STANDARD_SHADOW_COLOR,int SHADOW_X, int SHADOW_Y,int Pos_x, int Pos_y, Color[] frame_col, int[] frame_size, Color[] frame_3dleftup_col, Color[] frame_3dleftdown_col, int[] frame_threed_size){

            // Picks two helper colours for the filter: the first starts at white and is darkened
            // with Color.darker, which scales each channel by 0.7, so 255 becomes 178 and then
            // 124, until it matches no frame colour and not the shadow colour.
            Color GRAYCOLOR = Color.white;
            int color_count = 0;
            while(color_count == 0){
                color_count = 1;
                    for(int cc = 0; cc < frame_col.length; cc++){
                        if(frame_col[cc].equals(GRAYCOLOR)) color_count = 0;
                        else if (frame_3dleftup_col[cc].equals(GRAYCOLOR)) color_count = 0;
                        else if (frame_3dleftdown_col[cc].equals(GRAYCOLOR)) color_count = 0;
                    }
                if(STANDARD_SHADOW_COLOR.equals(GRAYCOLOR)) color_count = 0;

                if (color_count == 0) GRAYCOLOR = GRAYCOLOR.darker();
            }

            // The second colour starts one step darker than the first and is darkened further
            // until it also differs from the first colour and from every frame and shadow colour.
            Color GRAYCOLOR2 = GRAYCOLOR.darker();

            color_count = 0;
            while(color_count == 0){
                color_count = 1;
                    for(int cc = 0; cc < frame_col.length; cc++){
                        if(frame_col[cc].equals(GRAYCOLOR2)) color_count = 0;
                        else if (frame_3dleftup_col[cc].equals(GRAYCOLOR2)) color_count = 0;
                        else if (frame_3dleftdown_col[cc].equals(GRAYCOLOR2)) color_count = 0;
                    }
                if(STANDARD_SHADOW_COLOR.equals(GRAYCOLOR2)) color_count = 0;
                else if(GRAYCOLOR.equals(GRAYCOLOR2)) color_count = 0;


                if (color_count == 0) GRAYCOLOR2 = GRAYCOLOR2.darker();
            }

                // The argument pairs are white with the first helper colour and black with the
                // second, matching the white background and black text of the face image.
                TwoColorChangeFilter mf = new TwoColorChangeFilter(255, 255, 255, GRAYCOLOR.getRed(), GRAYCOLOR.getGreen(), GRAYCOLOR.getBlue(), 0, 0, 0, GRAYCOLOR2.getRed(), GRAYCOLOR2.getGreen(), GRAYCOLOR2.getBlue());
                Image image3 = this.createImage(new FilteredImageSource(bi2.getSource(),mf));

                // Framing runs only when frames exist or a shadow offset is positive; otherwise
                // the unfiltered input image is returned.
                if ((frame_col.length > 0)||(SHADOW_X > 0) ||(SHADOW_Y > 0))
                    image3 = (new ThreeDFrame2(this)).makeFrame(image3,TRANSPARENT_COLOR_3C,GRAYCOLOR,GRAYCOLOR2,STANDARD_SHADOW_COLOR,SHADOW_X,SHADOW_Y,Pos_x,Pos_y,frame_col, frame_size, frame_3dleftup_col, frame_3dleftdown_col, frame_threed_size);
                else
                    image3 = bi2;
            return  image3;
    }
    @Override
    public void destroy() {
        // Removes the listeners that start added, so no further mouse events reach this applet.
        removeMouseListener(this);
        removeMouseMotionListener(this);
    }
}
