/*
 * Shows a series of text messages from applet parameters, blinking each one on and off over a
 * solid background and moving to the next after a set number of blinks. init parses every
 * parameter group and measures each message in the chosen font. If any shaping, resize, trim or
 * bold option is non-default, it prerenders pixel masks and framed images through the helper image
 * classes; otherwise update draws the text itself with the pen pattern. start launches a thread
 * whose run loop sleeps for the current on or off interval and then calls update. update redraws
 * the off-screen buffer, flips the on/off state, advances the message index and calls paint to
 * copy the buffer to the screen. All drawing goes through the shared ScrImage/ScrGC buffer, so
 * update and paint do nothing until init has created it.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.awt.image.PixelGrabber;
import java.util.StringTokenizer;

/**
 * Implements Runnable so the applet itself is the body of the blink thread created in start.
 */
public class blinkmessage0601 extends Applet implements Runnable {
 /**
  * Current blink thread. run keeps looping only while this field still refers to its own thread,
  * so stop ends the loop by setting it to null.
  */
 private Thread	thread = null;
 /**
  * BLINKTIMER is the sleep length in milliseconds for the next run pass; update switches it
  * between the on and off durations. The defaults 1500 and 500 are also the fallbacks when the
  * thread parameter fails to parse.
  */
 private int BLINKTIMER,BLINK_ON_TIMER=1500,BLINK_OFF_TIMER=500;
 /**
  * Off-screen buffer the size of the applet, created once in init. update draws into it through
  * ScrGC and paint copies it to the screen.
  */
 private Image ScrImage;
 private Graphics ScrGC;

 private Color BG_Color=Color.white;	//背景色
 private Color ShadowColor=Color.gray;	//影色
 private Color FG_Color=Color.black;	//文字色
 /**
  * When true, a new text color is picked from random RGB components each time the message index
  * advances. Prerendered frames are then stored without text color, so update colors the text on
  * each pass.
  */
 private boolean IsRandomColor=true;

 //文字要素
 private String msg[];
 /**
  * One prerendered framed image per message, built only when the frame sizes add up to more than
  * zero.
  */
 private Image ScrImageFrame[];
 /**
  * Index into msg of the message currently shown; it wraps to 0 after the last one.
  */
 private int Msg_No=0;
 /**
  * Per-message x start that centers the text horizontally in the applet.
  */
 private int sc_xPoint[];//文字表示コーディネート
 /**
  * Baseline y shared by every message, which centers the font height vertically.
  */
 private int sc_yPoint;//文字表示コーディネート
 /**
  * Per-message pixel width, including letter spacing and the italic allowance.
  */
 private int strWidth[];//文字幅
 /**
  * Offset of the text baseline inside each prerendered frame image in the unshaped path. update
  * subtracts it so that the text in the image lands on sc_xPoint/sc_yPoint.
  */
 private int AJ_X,AJ_Y;
 /**
  * Extra offset from the pos parameter. In shaped mode a nonzero value makes init redraw the
  * trimmed image at this offset; in unshaped mode update translates by it.
  */
 private int P_X,P_Y;//表示ポイント
 private Font Select_Font = new Font("Serif", Font.PLAIN, 10);
 /**
  * Per-message char arrays, filled only when Between is above zero and used to draw one character
  * at a time.
  */
 private char[][] Characters;//各メッセージの文字配列
 /**
  * Running x offset reused by every per-character drawing loop; each loop resets it to 0 before
  * walking a message.
  */
 private int eatch_characterWidthPoint=0;
 /**
  * Letter spacing in pixels added after each character. Zero means whole strings are drawn in one
  * call.
  */
 private int Between=0;
 private int reservedA=0,reservedL=0,reservedH=0,reservedD=0;
 /**
  * Pen pattern rows from freepen1, freepen2 and so on. Each '*' at column j of row i2 draws the
  * text once more, shifted by (j, i2), which thickens the strokes.
  */
 private String[] Pen;
 /**
  * Length of the longest pen row. It is used with Pen.length to pad frame images and to center the
  * pen offset in update.
  */
 private int max_pen_W=0;
 /**
  * Shadow offset in pixels; a nonzero value in either direction makes update or the frame builder
  * draw a shadow.
  */
 private int Shadow_X=0,Shadow_Y=0;
 /**
  * Sum of the 3D and outer frame sizes over all frame parameters. A value above 0 selects the
  * prerendered frame images.
  */
 private int AllFrameSize=0;//フレームの合計サイズ
 /**
  * Number of on/off cycles a message gets before the index advances.
  */
 private int Blink_Count=1;
 /**
  * Set in init from whether any shaping option differs from its neutral value. It selects
  * mask-based drawing or direct pen drawing in update.
  */
 private boolean IsFigureTriming;//整形・トリミングの有無
 /**
  * Per-message pixels of the fully shaped image, width*height each, in row-major order. update
  * treats pixels exactly equal to opaque black as text.
  */
 private int pixels_ft_font[][];



 /**
  * Reads the parameter groups in a fixed order because later steps use earlier results. The font
  * metrics feed the centering, Between decides whether Characters is built, and the collected
  * options set IsFigureTriming before any image is built. Each malformed item falls back to a
  * default and prints a message instead of stopping init.
  */
 public void init(){
  String tag="blinkmessage0601 : ";
  int i;
  String param,param1;

  // The expected form is bg,shadow,pos, for example ffffff,808080/2/2,10/5: a hex background
  // color, a hex shadow color with x/y offsets, and an x/y position offset.
  param=getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
  if(param!=null){
   StringTokenizer tokens=new StringTokenizer(param,",");
   // Any token count other than three leaves all three items at their field defaults.
   if(tokens.countTokens()==3){
    String bg=tokens.nextToken();
    String shadowcolor=tokens.nextToken();
    String pos=tokens.nextToken();
    try{
     // Colors are parsed as hexadecimal RGB; the one-int Color constructor makes them fully
     // opaque.
     BG_Color=new Color(Integer.parseInt(bg,16));
    }catch(NumberFormatException e){
     BG_Color=new Color(0xffffff);
     System.out.println(tag+"bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
    }
    //--------------------------------------------------
    tokens=new StringTokenizer(shadowcolor,"/");
    if(tokens.countTokens()==3){
     String shadcol=tokens.nextToken();
     String xpoint=tokens.nextToken();//Shadow_X
     String ypoint=tokens.nextToken();//Shadow_Y
     try{ShadowColor=new Color(Integer.parseInt(shadcol,16));}
     catch(NumberFormatException e){
      ShadowColor=new Color(0xffffff);
      System.out.println(tag+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
     }
	 try{Shadow_X=Integer.parseInt(xpoint);}
	 catch(NumberFormatException e){
	  Shadow_X=0;
      System.out.println(tag+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
	 }
	 try{Shadow_Y=Integer.parseInt(ypoint);}
	 catch(NumberFormatException e){
	  Shadow_Y=0;
      System.out.println(tag+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
	 }
	}
    else System.out.println(tag+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");
    //--------------------------------------------------
    tokens=new StringTokenizer(pos,"/");
    if(tokens.countTokens()==2){
     String xpoint=tokens.nextToken();//P_X
     String ypoint=tokens.nextToken();//P_Y
     try{P_X=Integer.parseInt(xpoint);}
     catch(NumberFormatException e){
      P_X=0;
      System.out.println(tag+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
     }
     try{P_Y=Integer.parseInt(ypoint);}
     catch(NumberFormatException e){
      P_Y=0;
      System.out.println(tag+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
     } 
	}
    else System.out.println(tag+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");
   }
   else System.out.println(tag+"bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
  }//end if(bg)
  else System.out.println(tag+"bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");
  //--------------------------------------------------------------------
  //--------------------------------------------------------------------
  String font=null,fontstyle=null,fontpoint=null;
  int f=0;
  int italicW=0,ascent=0,fontHeight=0,descent=0;
  int reW=0,reH=0,trimW=0,trimH=0;
  // The expected form is font/style/size,trimW/trimH,resizeW/resizeH,color, for example
  // Serif/BOLD/20,0/0,0/0,random.
  param=getParameter("font,triming(w/h),resize(+w/+h),color");
  if(param!=null){
   StringTokenizer tokens=new StringTokenizer(param,",");
   if(tokens.countTokens()==4){
    String fontstr=tokens.nextToken();
    String trim=tokens.nextToken();//trimW,trimH
    String resize=tokens.nextToken();//resizeW,resizeH
    String color=tokens.nextToken();
    param1=fontstr;
    tokens=new StringTokenizer(param1,"/");
    if(tokens.countTokens()==3){
     font=tokens.nextToken();
     fontstyle=tokens.nextToken();
     fontpoint=tokens.nextToken();
     // An unknown style word leaves f at 0, which is Font.PLAIN.
     if(fontstyle.equalsIgnoreCase("PLAIN"))		f=Font.PLAIN;
     else if(fontstyle.equalsIgnoreCase("BOLD"))	f=Font.BOLD;
     else if(fontstyle.equalsIgnoreCase("ITALIC"))	f=Font.ITALIC;
     else if(fontstyle.equalsIgnoreCase("BOLDITALIC"))f=Font.BOLD+Font.ITALIC;
     else System.out.println(tag+"font,triming(w/h),resize(+w/+h),color 第１パラメータ第２項が不正です。");
     // The point size falls back to 15 when it is not an integer.
     try{i=Integer.parseInt(fontpoint);}
     catch(NumberFormatException e){
      i=15;
      System.out.println(tag+"font,triming(w/h),resize(+w/+h),color 第１パラメータ第３項が不正です。");
     }
     Select_Font = new Font(font,f,i);
     getFontMetrics(Select_Font).getLeading();
     // Ascent and height place the baseline in the middle of the applet; descent is used later to
     // size the frame images.
     ascent=getFontMetrics(Select_Font).getAscent();
     fontHeight=getFontMetrics(Select_Font).getHeight();
     descent=getFontMetrics(Select_Font).getDescent();
     // Italic glyphs lean past their advance width, so a quarter of the ascent is added to each
     // message width. For an ascent of 20 that adds 5 pixels.
     if(f==Font.ITALIC || f==Font.BOLD+Font.ITALIC)	italicW=ascent/4;//斜体補正
    }
    else System.out.println(tag+"font,triming(w/h),resize(+w/+h),color 第１パラメータ数が不正です。");
    //--------------------------------------------------
	tokens=new StringTokenizer(trim,"/");
    if(tokens.countTokens()==2){
     String trimWstr=tokens.nextToken();
	 String trimHstr=tokens.nextToken();
	 // Negative trim values are clamped to 0.
	 try{trimW=Integer.parseInt(trimWstr);if(trimW<0) trimW=0;}//length Clear
	 catch(NumberFormatException e){
	  trimW=0;
      System.out.println(tag+"font,triming(w/h),resize(+w/+h),color 第２パラメータ第１項が不正です。");
	 }
	 try{trimH=Integer.parseInt(trimHstr);if(trimH<0) trimH=0;}//length Clear
	 catch(NumberFormatException e){
	  trimH=0;
      System.out.println(tag+"font,triming(w/h),resize(+w/+h),color 第２パラメータ第２項が不正です。");
	 }
	}
    else System.out.println(tag+"font,triming(w/h),resize(+w/+h),color 第２パラメータ数が不正です。");
    //--------------------------------------------------
	tokens=new StringTokenizer(resize,"/");
    if(tokens.countTokens()==2){
     String reWstr=tokens.nextToken();
	 String reHstr=tokens.nextToken();
	 try{reW=Integer.parseInt(reWstr);
         // reW and reH are added to the applet size in trimingImage. A value that would take the
         // size below zero is reported and reset to 0.
         if(reW < -getSize().width){//size以下まで
		  reW=0;
          System.out.println(tag+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。（アプレットの幅以下にリサイズできません）");
		 }
		}
	 catch(NumberFormatException e){
	  reW=0;
      System.out.println(tag+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。");
	 }
	 try{reH=Integer.parseInt(reHstr);
         if(reH < -getSize().height){//size以下まで
		  reH=0;
		  System.out.println(tag+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第１項が不正です。（アプレットの高さ以下にリサイズできません）");
		 }
		}
	 catch(NumberFormatException e){
	  reH=0;
      System.out.println(tag+"font,triming(w/h),resize(+w/+h),color 第３パラメータ第２項が不正です。");
	 }
    }
    else System.out.println(tag+"font,triming(w/h),resize(+w/+h),color 第３パラメータ数が不正です。");
    if(color!=null){
     // 'random' picks a first color now, and update picks a new one on each message change.
     if(color.equalsIgnoreCase("random")){
      IsRandomColor=true;
      // Each component ranges from 0 to 254, because Math.random() stays below 1 and the cast
      // truncates.
      FG_Color=new Color((int)(Math.random()*255),(int)(Math.random()*255),(int)(Math.random()*255));
	 }
     else{
      try{FG_Color=new Color(Integer.parseInt(color,16));}
      catch(NumberFormatException e){
       FG_Color=new Color(0x000000);
       System.out.println(tag+"font,triming(w/h),resize(+w/+h),color 第１パラメータが不正です。");
      }
      IsRandomColor=false;
     }
    }
    else System.out.println(tag+"font,triming(w/h),resize(+w/+h),color 第３パラメータが不正です。");
   }
   else System.out.println(tag+"font,triming(w/h),resize(+w/+h),color パラメータ数が不正です。");
  }//end if(font)
  else System.out.println(tag+"font,triming(w/h),resize(+w/+h),color パラメータがありません。");
  //--------------------------------------------------------------------
  //--------------------------------------------------------------------
  //--------------------------------------------------------------------
  int boldW=1,boldH=1,boldTypeW=1,boldTypeH=1;
  String boldType="";
  // The expected form is w/h,between,type/w/h, for example 1/1,2,round/2/2. Each bold size is
  // stored as the parsed value plus one, so 1 is the neutral value that means no thickening.
  param=getParameter("normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)");
  if(param!=null){
   StringTokenizer tokens=new StringTokenizer(param,",");
   if(tokens.countTokens()==3){
    String normal=tokens.nextToken();
    String between=tokens.nextToken();
    String boldtype=tokens.nextToken();
    tokens=new StringTokenizer(normal,"/");
    if(tokens.countTokens()==2){
    String w=tokens.nextToken();
	String h=tokens.nextToken();
	 try{
	  boldW=Integer.parseInt(w)+1;
	  // Only results below zero, that is inputs below -1, are rejected; an input of -1 gives 0.
	  if(boldW<0){
	   boldW=1;
	   System.out.println(tag+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
	  }
	 }catch(NumberFormatException e){
	  boldW=1;
	  System.out.println(tag+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
	 }
	 try{
      boldH=Integer.parseInt(h)+1;
	  if(boldH<0){
	   boldH=1;
	   System.out.println(tag+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
	  }
	 }catch(NumberFormatException e){
	  boldH=1;
	  System.out.println(tag+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第２項が不正です。");
	 }
    }
    else System.out.println(tag+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ数が不正です。");
	try{
	 // Letter spacing in pixels; negative values are reset to 0.
	 Between=Integer.parseInt(between);
	 if(Between<0){
	  Between=0;
	  System.out.println(tag+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
     }
	}catch(NumberFormatException e){
	 Between=0;
	 System.out.println(tag+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第２パラメータ第１項が不正です。");
	}
    tokens=new StringTokenizer(boldtype,"/");
    if(tokens.countTokens()==3){
     boldType=tokens.nextToken();
	 String bw=tokens.nextToken();
	 String bh=tokens.nextToken();
	 // An unrecognized type name is reported but still kept in boldType and passed to the trimming
	 // step.
	 if(boldType.equalsIgnoreCase("round") ||
        boldType.equalsIgnoreCase("upround") ||
	    boldType.equalsIgnoreCase("downround") ||
	    boldType.equalsIgnoreCase("hishigata") ||
	    boldType.equalsIgnoreCase("uptriangle") ||
	    boldType.equalsIgnoreCase("downtriangle") ||
	    boldType.equalsIgnoreCase("runaname") ||
	    boldType.equalsIgnoreCase("rdnaname")){	}
	 else
	  System.out.println(tag+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第１項が不正です。");
	 // Unlike the normal bold values, these are not checked for negatives.
	 try{boldTypeW=Integer.parseInt(bw)+1;}
	 catch(NumberFormatException e){
	  boldTypeW=1;
      System.out.println(tag+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第２項が不正です。");
	 }
	 try{boldTypeH=Integer.parseInt(bh)+1;}
	 catch(NumberFormatException e){
	  boldTypeH=1;
      System.out.println(tag+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ第３項が不正です。");
	 }
    }
	else System.out.println(tag+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) 第３パラメータ数が不正です。");
   }
   else System.out.println(tag+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータ数が不正です。");
  }
  else System.out.println(tag+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) パラメータがありません。");
  //--------------------------------------------------------------------
  //--------------------------------------------------------------------
  i=0;
  // Counts consecutive freepen parameters starting at freepen1. The first missing number ends the
  // sequence, so any pens after a gap are ignored.
  do{
   i++;
   param=getParameter("freepen"+i);
  }while(param!=null);
  int penLength=i-1;
  if(penLength>0){//ペンが設定されている
   // A second pass reads the counted pens and tracks the longest row.
   String[] pen2=new String[i-1];
   i=0;
   do{
    i++;
    param=getParameter("freepen"+i);
    if(param!=null){
	 pen2[i-1]=param;
     if(max_pen_W < pen2[i-1].length()) max_pen_W=pen2[i-1].length();
	}
   }while(param!=null);
   Pen=pen2;
  }
  else{
   // Without pens, a single '*' draws the text once at its own position with no offset.
   String[] pen2=new String[1];
   pen2[0]="*";Pen=pen2;max_pen_W=1;
   System.out.println(tag+"freepen パラメータがありません。");
  }
  //--------------------------------------------------------------------
  int Frame_counter=0;
  // Counts consecutive frame parameters the same way as the pens. The arrays below are sized by
  // that count, so zero frames gives empty arrays.
  do{
   Frame_counter++;
   param=getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+Frame_counter);
  }while(param!=null);
  Frame_counter=Frame_counter-1;

  Color leftup3dcolor[]=new Color[Frame_counter];
  Color rightdown3dcolor[]=new Color[Frame_counter];
  Color outframecolor[]=new Color[Frame_counter];
  int _3dsize[]=new int[Frame_counter];
  int outframesize[]=new int[Frame_counter];
  if(Frame_counter>0){
   for(i=0;i<Frame_counter;i++){
    param=getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1));
    // Each frame has the form leftupcolor-rightdowncolor-size,outercolor-size with hex colors, for
    // example ffffff-808080-2,000000-1.
    StringTokenizer tokens=new StringTokenizer(param,",");
    if(tokens.countTokens()==2){
     String _3dcolor_size=tokens.nextToken();
     String outframe=tokens.nextToken();
     tokens=new StringTokenizer(_3dcolor_size,"-");
     if(tokens.countTokens()==3){
      String _3d_c_s_1=tokens.nextToken();	//left_up
      String _3d_c_s_2=tokens.nextToken();	//right_down
      String _3d_c_s_3=tokens.nextToken();
      try{leftup3dcolor[i]=new Color(Integer.parseInt(_3d_c_s_1,16));}
      catch(NumberFormatException e){
       leftup3dcolor[i]=new Color(0x000000);
       System.out.println(tag+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第１パラメータ 第１項が不正です。");
      }
	  try{rightdown3dcolor[i]=new Color(Integer.parseInt(_3d_c_s_2,16));}
	  catch(NumberFormatException e){
      rightdown3dcolor[i]=new Color(0x000000);
      System.out.println(tag+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第１パラメータ 第２項が不正です。");
	  }
	  // The 3D size and outer size of each frame are summed later into AllFrameSize.
	  try{_3dsize[i]=Integer.parseInt(_3d_c_s_3);}
	  catch(NumberFormatException e){
       _3dsize[i]=0;
       System.out.println(tag+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第１パラメータ 第３項が不正です。");
	  }
      //--------------------------------------------------
	 }
     else System.out.println(tag+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第１パラメータ 項数が不正です。");
     tokens=new StringTokenizer(outframe,"-");
     if(tokens.countTokens()==2){
	  String _f_c_s_1=tokens.nextToken();//outframe_color
      String _f_c_s_2=tokens.nextToken();//outframe_size
      try{outframecolor[i]=new Color(Integer.parseInt(_f_c_s_1,16));}
      catch(NumberFormatException e){
       outframecolor[i]=new Color(0x000000);
       System.out.println(tag+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第２パラメータ 第１項が不正です。");
      }
	  try{outframesize[i]=Integer.parseInt(_f_c_s_2);}
      catch(NumberFormatException e){
       outframesize[i]=0;
       System.out.println(tag+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第２パラメータ 第２項が不正です。");
	  }
	 }
     else System.out.println(tag+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" 第２パラメータ 項数が不正です。");
    }
    else System.out.println(tag+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1)+" パラメータ数が不正です。");
   }
  }
  else System.out.println(tag+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");
  //--------------------------------------------------------------------
  //--------------------------------------------------------------------
  int topmax=0,bottommax=0,rightmax=0,leftmax=0;
  // Each edge shape defaults to sin with a maximum of 0. The shape names and maximums are passed
  // to Figure.figureImage.
  String topline="sin";
  String bottomline="sin";
  String rightline="sin";
  String leftline="sin";
  // The form is shape/maxsize, for example centerstraight/10. An unknown shape name keeps the
  // default, but the maxsize is still read.
  param=getParameter("topline([sin,centerstraight,straight]/maxsize)");
  if(param!=null){
   StringTokenizer tokens=new StringTokenizer(param,"/");
   if(tokens.countTokens()==2){
    String toplinestr=tokens.nextToken();
	String topmaxstr=tokens.nextToken();
    if(toplinestr.equalsIgnoreCase("sin")) 				topline="sin";
	else if(toplinestr.equalsIgnoreCase("centerstraight"))	topline="centerstraight";
	else if(toplinestr.equalsIgnoreCase("straight"))		topline="straight";
	else
	 System.out.println(tag+"topline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
	try{topmax=Integer.parseInt(topmaxstr);}
	catch(NumberFormatException e){
	 topmax=0;
     System.out.println(tag+"topline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
	}
   }
   else System.out.println(tag+"topline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
  }
  else System.out.println(tag+"topline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
  //--------------------------------------------------------------------
  param=getParameter("bottomline([sin,centerstraight,straight]/maxsize)");
  if(param!=null){
   StringTokenizer tokens=new StringTokenizer(param,"/");
   if(tokens.countTokens()==2){
    String bottomlinestr=tokens.nextToken();
	String bottommaxstr=tokens.nextToken();
    if(bottomlinestr.equalsIgnoreCase("sin")) 				bottomline="sin";
	else if(bottomlinestr.equalsIgnoreCase("centerstraight"))	bottomline="centerstraight";
	else if(bottomlinestr.equalsIgnoreCase("straight"))		bottomline="straight";
	else
	 System.out.println(tag+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
	try{bottommax=Integer.parseInt(bottommaxstr);}
	catch(NumberFormatException e){
	 bottommax=0;
     System.out.println(tag+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
	}
   }
   else System.out.println(tag+"bottomline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
  }
  else System.out.println(tag+"bottomline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
  //--------------------------------------------------------------------
  param=getParameter("rightline([sin,centerstraight,straight]/maxsize)");
  if(param!=null){
   StringTokenizer tokens=new StringTokenizer(param,"/");
   if(tokens.countTokens()==2){
    String rightlinestr=tokens.nextToken();
	String rightmaxstr=tokens.nextToken();
    if(rightlinestr.equalsIgnoreCase("sin")) 				rightline="sin";
	else if(rightlinestr.equalsIgnoreCase("centerstraight"))	rightline="centerstraight";
	else if(rightlinestr.equalsIgnoreCase("straight"))			rightline="straight";
	else
	 System.out.println(tag+"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
	try{rightmax=Integer.parseInt(rightmaxstr);}
	catch(NumberFormatException e){
	 rightmax=0;
     System.out.println(tag+"rightline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
	}
   }
   else System.out.println(tag+"rightline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
  }
  else System.out.println(tag+"rightline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
  //--------------------------------------------------------------------
  param=getParameter("leftline([sin,centerstraight,straight]/maxsize)");
  if(param!=null){
   StringTokenizer tokens=new StringTokenizer(param,"/");
   if(tokens.countTokens()==2){
    String leftlinestr=tokens.nextToken();
	String leftmaxstr=tokens.nextToken();
    if(leftlinestr.equalsIgnoreCase("sin")) 				leftline="sin";
	else if(leftlinestr.equalsIgnoreCase("centerstraight"))	leftline="centerstraight";
	else if(leftlinestr.equalsIgnoreCase("straight"))		leftline="straight";
	else
	 System.out.println(tag+"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第１項が不正です。");
	try{leftmax=Integer.parseInt(leftmaxstr);}
	catch(NumberFormatException e){
	 leftmax=0;
     System.out.println(tag+"leftline([sin,centerstraight,straight]/maxsize) パラメータ 第２項が不正です。");
	}
   }
   else System.out.println(tag+"leftline([sin,centerstraight,straight]/maxsize) パラメータ項数が不正です。");
  }
  else System.out.println(tag+"leftline([sin,centerstraight,straight]/maxsize) パラメータがありません。");
  //--------------------------------------------------------------------
  double _3d_kakudo_w=0.0,_3d_kakudo_h=0.0;
  // Two angles in whole degrees are converted to radians for ThreedRound; for example, 90 becomes
  // about 1.5708.
  param=getParameter("3droundkakudo(w/h)");
  if(param!=null){
   StringTokenizer tokens=new StringTokenizer(param,"/");
   if(tokens.countTokens()==2){
	String w=tokens.nextToken();
	String h=tokens.nextToken();
	// Dividing by 180.0 keeps the division in floating point, so 45 gives 0.785 rather than 0.
	try{int kakudo=Integer.parseInt(w);_3d_kakudo_w=(kakudo/180.0)*Math.PI;}
	catch(NumberFormatException e){
	 _3d_kakudo_w=0.0;
     System.out.println(tag+"3droundkakudo(w/h) パラメータ 第１項が不正です。");
	}
	try{int kakudo=Integer.parseInt(h);_3d_kakudo_h=(kakudo/180.0)*Math.PI;}
	catch(NumberFormatException e){
	 _3d_kakudo_h=0.0;
     System.out.println(tag+"3droundkakudo(w/h) パラメータ 第２項が不正です。");
	}
   }
   else System.out.println(tag+"3droundkakudo(w/h) パラメータ項数が不正です。");
  }
  else System.out.println(tag+"3droundkakudo(w/h) パラメータがありません。");
  //--------------------------------------------------------------------
  //--------------------------------------------------------------------
  i=0;
  // Messages are collected from message1 upward until the first missing number.
  do{
   i++;
   param=getParameter("message"+i);
  }while(param!=null);
  int length=i-1;
  if(length==0){
   String[] msg2=new String[1];
   msg2[0]="メッセージがセットされていません!";
   msg=msg2;
   System.out.println(tag+"message パラメータがセットされていません");
  }
  else{
   String[] msg2=new String[i-1];
   for(i=0;i<msg2.length;i++) msg2[i]=getParameter("message"+(i+1));
   msg=msg2;
  }
  // Both arrays have one slot per message, including the single placeholder message.
  sc_xPoint=new int[msg.length];//X座標取得用
  strWidth=new int[msg.length];//文字幅取得用
  //--------------------------------------------------------------
  //--------------------------------------------------------------
  if(Between>0){//文字間がある
   Characters=new char[msg.length][];
   for(int j=0;j<msg.length;j++){
    eatch_characterWidthPoint=0;
    Characters[j]=new char[msg[j].length()];
    msg[j].getChars(0,msg[j].length(),Characters[j],0);
    for(i=0;i<msg[j].length();i++){
     eatch_characterWidthPoint= eatch_characterWidthPoint+getFontMetrics(Select_Font).charWidth(Characters[j][i]);
     eatch_characterWidthPoint=eatch_characterWidthPoint+Between;
    }
    sc_xPoint[j]=(getSize().width-(eatch_characterWidthPoint-Between))/2;
    // Here the centering ignores italicW, which only widens strWidth.
    strWidth[j]=eatch_characterWidthPoint-Between+italicW;
   }//end loop j
   // The baseline is the ascent plus half the leftover height. For a height of 100, a font height
   // of 24 and an ascent of 19, y is 19+38 = 57.
   sc_yPoint=ascent+(getSize().height-fontHeight)/2;
  }//end if(Between>0)
  else{
   for(i=0;i<msg.length;i++){
    // In this branch the italic allowance is part of the width used for centering.
    strWidth[i]=getFontMetrics(Select_Font).stringWidth(msg[i])+italicW;
    sc_xPoint[i]=(getSize().width-strWidth[i])/2;
   }
   sc_yPoint=ascent+(getSize().height-fontHeight)/2;
  }
  //-----------------------------------------------------------点滅タイマー
  param=getParameter("thread(ontime,offtime)");
  if(param!=null){
   StringTokenizer tokens=new StringTokenizer(param,",");
   if(tokens.countTokens()==2){
	try{BLINK_ON_TIMER=Integer.parseInt(tokens.nextToken());}
	catch(NumberFormatException e){
	 BLINK_ON_TIMER=1500;
     System.out.println(tag+"thread(ontime,offtime) 第１パラメータが不正です。");
	}
	try{BLINK_OFF_TIMER=Integer.parseInt(tokens.nextToken());}
    catch(NumberFormatException e){
	 BLINK_OFF_TIMER=500;
     System.out.println(tag+"thread(ontime,offtime) 第２パラメータが不正です。");
	}
   }
   else System.out.println(tag+"thread(ontime,offtime) パラメータ数が不正です。");
  }
  else System.out.println(tag+"thread(ontime,offtime) パラメータがありません。");
  //----------------------------------------
  param=getParameter("blinkcount");
  // A missing blinkcount also makes parseInt throw NumberFormatException, because the input is
  // null, so the count falls back to 1.
  try{Blink_Count=Integer.parseInt(param);}
  catch(NumberFormatException e){
   Blink_Count=1;
   System.out.println(tag+"blinkcount パラメータが不正です。");
  }
  //-------------------------------------------------------------
  ScrImage=createImage(getSize().width,getSize().height);//バックグラウンド
  ScrGC=ScrImage.getGraphics();
  // Any exception while building images falls back to plain drawing with no frames, so update can
  // still run.
  try{
   // Shaping is on when any edge maximum, resize, trim or bold value differs from neutral, or when
   // a rotation angle exceeds a fixed small threshold. Frames and shadows alone do not turn it on.
   if(topmax!=0 ||bottommax!=0 ||rightmax!=0 ||leftmax!=0 ||
      _3d_kakudo_w>0.3141592653589793 || _3d_kakudo_h>0.3141592653589793 ||
      reW!=0 || reH!=0 || trimW!=0 || trimH!=0 || boldW!=1 || boldH!=1 || boldTypeW!=1 || boldTypeH!=1)
	IsFigureTriming=true;
   else
	IsFigureTriming=false;
   //整形・トリミング有り
   if(IsFigureTriming){
	//ピクセルデータ取得
	pixels_ft_font=new int[msg.length][];
    // For each message, the text is rendered black on white, trimmed, placed, shaped by Figure and
    // ThreedRound, and its pixels are captured as a mask.
    for(i=0;i<msg.length;i++){
     Image tri_img=trimingImage(msg[i],Select_Font,sc_xPoint[i],sc_yPoint,Between,reW,reH,trimW,trimH,boldW,boldH,boldType,boldTypeW,boldTypeH,Pen);
	 Image layout_autoTable_image=createImage(getSize().width,getSize().height);
	 // With no position offset the trimmed image is used directly. Otherwise it is redrawn onto a
	 // white applet-sized canvas at P_X,P_Y.
	 if(P_X==0 && P_Y==0)
	  layout_autoTable_image=tri_img;
	 else{
	  Graphics layout_autoTable_gc=layout_autoTable_image.getGraphics();
	  layout_autoTable_gc.setColor(Color.white);
	  layout_autoTable_gc.fillRect(0,0,getSize().width,getSize().height);
      layout_autoTable_gc.drawImage(tri_img,P_X,P_Y,this);
	 }
	 Image _Image=(new Figure(this)).figureImage(layout_autoTable_image,topline,bottomline,rightline,leftline,topmax,bottommax,rightmax,leftmax);
	 Image _Image2=(new ThreedRound(this)).threedRoundImage(_Image,_3d_kakudo_w,_3d_kakudo_h);
     Image Back_image=createImage(getSize().width,getSize().height);//バックグラウンド(back_image)
	 Graphics Back_gc=Back_image.getGraphics();
	 pixels_ft_font[i]=new int[getSize().width*getSize().height];
	 // The grabber is set up on Back_image, the shaped image is drawn into it, and grabPixels then
	 // fills the mask array in the default RGB model. The opaque-black test in update depends on
	 // that model.
	 PixelGrabber pg = new PixelGrabber(Back_image,0,0,getSize().width,getSize().height,pixels_ft_font[i], 0,getSize().width);
	 Back_gc.drawImage(_Image2,0,0,this);
	 pg.grabPixels();
	}//for(i=0;i<msg.length;i++)
    // AllFrameSize is recomputed from the parsed frames; the catch below resets it to 0 on
    // failure.
    AllFrameSize=0;
    for(i=0;i<Frame_counter;i++) AllFrameSize=AllFrameSize+_3dsize[i]+outframesize[i];
	//出力画像作成・格納
    if(AllFrameSize>0){
	 ScrImageFrame=new Image[msg.length];
	 for(i=0;i<msg.length;i++){
      // The same pipeline runs again here to produce the image for embossAnimationImage, which
      // adds the frames and shadow.
      Image tri_img=trimingImage(msg[i],Select_Font,sc_xPoint[i],sc_yPoint,Between,reW,reH,trimW,trimH,boldW,boldH,boldType,boldTypeW,boldTypeH,Pen);
	  Image layout_autoTable_image=createImage(getSize().width,getSize().height);
	  if(P_X==0 && P_Y==0)
	   layout_autoTable_image=tri_img;
	  else{
	   Graphics layout_autoTable_gc=layout_autoTable_image.getGraphics();
	   layout_autoTable_gc.setColor(Color.white);
	   layout_autoTable_gc.fillRect(0,0,getSize().width,getSize().height);
       layout_autoTable_gc.drawImage(tri_img,P_X,P_Y,this);
	  }
	  Image _Image=(new Figure(this)).figureImage(layout_autoTable_image,topline,bottomline,rightline,leftline,topmax,bottommax,rightmax,leftmax);
	  Image _Image2=(new ThreedRound(this)).threedRoundImage(_Image,_3d_kakudo_w,_3d_kakudo_h);
      Image Back_image=embossAnimationImage(_Image2,BG_Color,ShadowColor,Shadow_X,Shadow_Y,outframecolor,outframesize,leftup3dcolor,rightdown3dcolor,_3dsize);
	  // Each stored frame image takes the size of the framed result.
	  ScrImageFrame[i]=createImage(Back_image.getWidth(this),Back_image.getHeight(this));
	  Graphics Color_Back_gc=ScrImageFrame[i].getGraphics();
	  Color_Back_gc.drawImage(Back_image,0,0,this);
      // With a fixed color, the shaped image is passed through ColorChangeToumeiIroSetFilter with
      // black, FG_Color and white as its arguments and drawn over the framed image. The fixed
      // color is then part of the stored frame, and update does not draw the text again.
      if(!IsRandomColor){
       ColorChangeToumeiIroSetFilter filter = new ColorChangeToumeiIroSetFilter(0,0,0,FG_Color.getRed(),FG_Color.getGreen(),FG_Color.getBlue(),255, 255,255);
       ImageProducer prod = new FilteredImageSource(_Image2.getSource(),filter);
       Image img2= createImage(prod);
	   //img2をフレーム画像に描画
	   Color_Back_gc.drawImage(img2,0,0,this);
	  }
	 }
    }
   }
   else{
    //整形・トリミング無し
	AllFrameSize=0;
    for(i=0;i<Frame_counter;i++) AllFrameSize=AllFrameSize+_3dsize[i]+outframesize[i];
    if(AllFrameSize>0){//フレームサイズ>0
	 ScrImageFrame=new Image[msg.length];
	 //画像作成・格納
	 int image_w=AllFrameSize+max_pen_W/2+1;
	 int image_h=AllFrameSize+Pen.length/2+1;
	 // AJ_X/AJ_Y is where the baseline sits inside the image: past the frames, and shifted right
	 // or down by a negative shadow offset so the shadow stays inside. For an AllFrameSize of 6,
	 // an ascent of 16 and a Shadow_Y of -2, AJ_Y = 16+6+2 = 24.
	 AJ_X=AllFrameSize-Math.min(0,Shadow_X);AJ_Y=ascent+AllFrameSize-Math.min(0,Shadow_Y);
	 for(i=0;i<msg.length;i++){
	  //Charactersが作成されていない可能性
      Image im=createImage(strWidth[i]+(image_w)*2+Math.abs(Shadow_X),ascent+descent+(image_h)*2+Math.abs(Shadow_Y));
      Graphics _gc=im.getGraphics();
      _gc.setColor(Color.white);_gc.fillRect(0,0,im.getWidth(this),im.getHeight(this));
      _gc.setColor(Color.black);_gc.setFont(Select_Font);
	  // Each '*' in the pen draws the whole message once more, shifted by its column and row,
	  // which builds a thicker black shape for the frame builder.
	  if(Between==0){
	   for(int i2=0;i2<Pen.length;i2++){
	    for(int j=0;j<Pen[i2].length();j++){
	     if((Pen[i2].substring(j,j+1)).equalsIgnoreCase("*"))
        _gc.drawString(msg[i],AJ_X+j,AJ_Y+i2);
	    }
	   }
	  }
	  else{
	   for(int i2=0;i2<Pen.length;i2++){
	    for(int j=0;j<Pen[i2].length();j++){
	     if((Pen[i2].substring(j,j+1)).equalsIgnoreCase("*")) {
		   eatch_characterWidthPoint=0;
           for(int k=0;k<msg[i].length();k++){
           _gc.drawChars(Characters[i],k,1,AJ_X+eatch_characterWidthPoint+j,AJ_Y+i2);
           eatch_characterWidthPoint= eatch_characterWidthPoint+getFontMetrics(Select_Font).charWidth(Characters[i][k]);
           eatch_characterWidthPoint=eatch_characterWidthPoint+Between;
          }//for(k)
	     }//if(Pen)
	    }//for(j)
	   }//for(i2)
	  }//else(Between!=0)
      //imにフレームを付ける
      Image img=embossAnimationImage(im,BG_Color,ShadowColor,Shadow_X,Shadow_Y,outframecolor,outframesize,leftup3dcolor,rightdown3dcolor,_3dsize);
	  // The stored image takes im's size and is filled before the framed image is drawn over it.
	  ScrImageFrame[i]=createImage(im.getWidth(this),im.getHeight(this));
	  Graphics Color_Back_gc=ScrImageFrame[i].getGraphics();
      Color_Back_gc.fillRect(0,0,ScrImageFrame[i].getWidth(this),ScrImageFrame[i].getHeight(this));
      Color_Back_gc.drawImage(img,0,0,this);
	  //色チェンジ
	  if(!IsRandomColor){
	   Color_Back_gc.setColor(FG_Color);
	   Color_Back_gc.setFont(Select_Font);
	   if(Between==0){
	    for(int i2=0;i2<Pen.length;i2++){
	     for(int j=0;j<Pen[i2].length();j++){
	      if((Pen[i2].substring(j,j+1)).equalsIgnoreCase("*"))
           Color_Back_gc.drawString(msg[i],AJ_X+j,AJ_Y+i2);
	     }
	    }
	   }
	   else{
	    for(int i2=0;i2<Pen.length;i2++){
	     for(int j=0;j<Pen[i2].length();j++){
	      if((Pen[i2].substring(j,j+1)).equalsIgnoreCase("*")) {
		    eatch_characterWidthPoint=0;
            for(int k=0;k<msg[i].length();k++){
            Color_Back_gc.drawChars(Characters[i],k,1,AJ_X+eatch_characterWidthPoint+j,AJ_Y+i2);
            eatch_characterWidthPoint= eatch_characterWidthPoint+getFontMetrics(Select_Font).charWidth(Characters[i][k]);
            eatch_characterWidthPoint=eatch_characterWidthPoint+Between;
		   }//for(k)
	      }//if(Pen)
         }//for(j)
         }//for(i2)
	    }//else(Between!=0)
	   }//if(!IsRandomColor)
	  }//for(i=0;i<msg.length;i++)
     }// if(フレーム設定)
    }//end else整形画像作成
   // The buffer starts out cleared to the background color in the chosen font.
   ScrGC.setColor(BG_Color);
   //背景クリア
   ScrGC.fillRect(0,0,getSize().width,getSize().height);
   ScrGC.setFont(Select_Font);
  }catch(Exception e){
   System.out.println(tag+e);
   IsFigureTriming=false;
   AllFrameSize=0;
   ScrGC.setFont(Select_Font);
  }
 }


 /**
  * Sleeps first, so the first message appears one on-interval after start. When the thread is
  * cleared by stop or interrupted, the loop exits after its current pass. Each pass draws through
  * update with the component's graphics instead of going through repaint, and sync then flushes
  * the output.
  */
 public void run() {
  BLINKTIMER=BLINK_ON_TIMER;
  Thread thisThread = Thread.currentThread();
  while (thread == thisThread) {
   try{Thread.sleep(BLINKTIMER);}
   catch (InterruptedException e){
    Thread.currentThread().interrupt();
   }
   if(Thread.currentThread().isInterrupted())
    break;
   // getGraphics can return null while the applet is not displayable. That pass is then skipped,
   // and the blink state does not advance.
   Graphics g=getGraphics();//描いてから BLINKTIMER を読む
   if(g!=null) update(g);
   getToolkit().sync();//すぐ画面に出す
  }
 }
 /**
  * Whether the next update draws the message (true) or only clears to the background (false).
  */
 private boolean IsON_Msg=true;
 /**
  * Blank passes completed for the current message; it is reset when the index advances.
  */
 private int count=0;

 /**
  * Each call clears the whole buffer to BG_Color and draws the current message only when IsON_Msg
  * is set. It then toggles the state, picks the next sleep, and ends by calling paint with the
  * same graphics object.
  */
 public void update(Graphics g) {
  if(ScrImage==null || ScrGC==null) return;
  //後ろのデザインを消去
  ScrGC.setColor(BG_Color);
  ScrGC.fillRect(0,0,getSize().width,getSize().height);
  if(IsON_Msg){
   if(IsFigureTriming){
    if(AllFrameSize>0){
     //Image保存されている
     ScrGC.drawImage(ScrImageFrame[Msg_No],0,0,this);
     // With random color the frame has no text color, so each mask pixel equal to opaque black is
     // plotted as a one-pixel line in FG_Color. The mask index is y*width+x.
     if(IsRandomColor){
      ScrGC.setColor(FG_Color);
      for(int y=0;y<getSize().height;y++){
       for(int x=0;x<getSize().width;x++){
        if(pixels_ft_font[Msg_No][y*getSize().width+x]==0xFF000000)
		 ScrGC.drawLine(x,y,x,y);
       }
      }
     }
    }
    else{
     //出力画像作成
     if(Shadow_X!=0 || Shadow_Y!=0){//影が有る
	  ScrGC.setColor(ShadowColor);
      ScrGC.translate(Shadow_X,Shadow_Y);
      for(int y=0;y<getSize().height;y++){
       for(int x=0;x<getSize().width;x++){
        if(pixels_ft_font[Msg_No][y*getSize().width+x]==0xFF000000)
		 ScrGC.drawLine(x,y,x,y);
       }
      }
      ScrGC.translate(-Shadow_X,-Shadow_Y);
	 }
     ScrGC.setColor(FG_Color);
     for(int y=0;y<getSize().height;y++){
      for(int x=0;x<getSize().width;x++){
       if(pixels_ft_font[Msg_No][y*getSize().width+x]==0xFF000000)
		ScrGC.drawLine(x,y,x,y);
      }
     }
    }
   }//end整形・トリミング
   else{//整形・トリミング無し
    // Shifts the origin by the position offset minus half the pen extent, which centers the pen
    // pattern on the text. For a 5-wide, 3-row pen with P_X=P_Y=0, the shift is (-2,-1). The
    // matching translate at the end of this branch restores it.
    ScrGC.translate(P_X-max_pen_W/2,P_Y-Pen.length/2);
    if(AllFrameSize>0){//フレーム有り
     // Subtracting AJ_X/AJ_Y lines the baseline inside the frame image up with
     // sc_xPoint/sc_yPoint.
     ScrGC.drawImage(ScrImageFrame[Msg_No],sc_xPoint[Msg_No]-AJ_X,sc_yPoint-AJ_Y,this);
    }//if(AllFrameSize>0)
    else if(Shadow_X!=0 || Shadow_Y!=0){
     //影描画
     ScrGC.setColor(ShadowColor);
     ScrGC.translate(Shadow_X,Shadow_Y);
     if(Between==0){
      for(int i2=0;i2<Pen.length;i2++){
       for(int j=0;j<Pen[i2].length();j++){
        if((Pen[i2].substring(j,j+1)).equalsIgnoreCase("*"))
         ScrGC.drawString(msg[Msg_No],sc_xPoint[Msg_No]+j,sc_yPoint+i2);
       }
      }
     }
     else{
      for(int i2=0;i2<Pen.length;i2++){
       for(int j=0;j<Pen[i2].length();j++){
        if((Pen[i2].substring(j,j+1)).equalsIgnoreCase("*")) {
	     eatch_characterWidthPoint=0;
         for(int k=0;k<msg[Msg_No].length();k++){
          ScrGC.drawChars(Characters[Msg_No],k,1,sc_xPoint[Msg_No]+eatch_characterWidthPoint+j,sc_yPoint+i2);
          eatch_characterWidthPoint= eatch_characterWidthPoint+getFontMetrics(Select_Font).charWidth(Characters[Msg_No][k]);
          eatch_characterWidthPoint=eatch_characterWidthPoint+Between;
	     }//for(k)
		}//if(Pen)
	   }//for(j)
	  }//for(i2)
	 }//else(Between!=0)
     ScrGC.translate(-Shadow_X,-Shadow_Y);
    }//if(影)
    // The text color is drawn when there is no frame, or when random color left the frame without
    // text color. A fixed color with frames is already part of the stored image.
    if(IsRandomColor || AllFrameSize==0){
     //文字色描画
     ScrGC.setColor(FG_Color);
     if(Between==0){
      for(int i2=0;i2<Pen.length;i2++){
       for(int j=0;j<Pen[i2].length();j++){
        if((Pen[i2].substring(j,j+1)).equalsIgnoreCase("*"))
         ScrGC.drawString(msg[Msg_No],sc_xPoint[Msg_No]+j,sc_yPoint+i2);
       }
      }
     }
     else{
      for(int i2=0;i2<Pen.length;i2++){
       for(int j=0;j<Pen[i2].length();j++){
        if((Pen[i2].substring(j,j+1)).equalsIgnoreCase("*")) {
		 eatch_characterWidthPoint=0;
         for(int k=0;k<msg[Msg_No].length();k++){
          ScrGC.drawChars(Characters[Msg_No],k,1,sc_xPoint[Msg_No]+eatch_characterWidthPoint+j,sc_yPoint+i2);
          eatch_characterWidthPoint= eatch_characterWidthPoint+getFontMetrics(Select_Font).charWidth(Characters[Msg_No][k]);
          eatch_characterWidthPoint=eatch_characterWidthPoint+Between;
		 }//for(k)
		}//if(Pen)
	   }//for(j)
      }//for(i2)
     }//else(Between!=0)
    }//if(IsRandomColor)
    ScrGC.translate(-P_X+max_pen_W/2,-P_Y+Pen.length/2);
   }//else(!IsFigureTriming)
  }//if(IsON_Msg)
  // After a visible pass, the next sleep is the on time. After a blank pass, it is the off time
  // and count grows. After Blink_Count blank passes, the index advances and wraps; with 3
  // messages, index 2 goes to 0.
  if(IsON_Msg){
   //次回点滅は非表示
   IsON_Msg=false;
   BLINKTIMER=BLINK_ON_TIMER;
  }
  else if(!IsON_Msg){
   IsON_Msg=true;
   count++;
   BLINKTIMER=BLINK_OFF_TIMER;
   // With a Blink_Count of 0 or less, every blank pass advances, because count is at least 1 here.
   if(count>=Blink_Count){
    Msg_No++;
    if(Msg_No>=msg.length) Msg_No=0;
    if(IsRandomColor){
     FG_Color=new Color( (int)(Math.random()*255),(int)(Math.random()*255),(int)(Math.random()*255));
    }
    count=0;
   }
  }
  //画面DRAW
  paint(g);
 }

 /**
  * Copies the finished buffer to the screen; update builds it and then calls this.
  */
 public void paint(Graphics g){
  if(ScrImage==null || ScrGC==null) return;
  //バックグラウンドイメージをコンポーネントに持っていく
  g.drawImage(ScrImage,0,0,this);
 }

 /**
  * Starts a new blink thread only when none is recorded. After stop has cleared the field, a fresh
  * thread is created.
  */
 public void start(){
  if(thread == null) {
   thread = new Thread(this);
   thread.start();
  }
 }

 /**
  * Clearing the field makes run's loop condition fail after its current sleep and update, which
  * ends that thread.
  */
 public void stop(){
  thread = null;
 }
 /**
  * Renders one message in black on a white applet-sized image at sc_x,sc_y, optionally rescales it
  * about the center, and passes it to Triming unless every trim, bold and pen value is neutral.
  * Returns null if a Graphics cannot be obtained.
  */
 private Image trimingImage(String characters,Font f,int sc_x,int sc_y,int between,int reW,int reH,int trimW,int trimH,int boldW,int boldH,String boldType,int boldTypeW,int boldTypeH,String[] Pen_str){
  Image im=createImage(getSize().width,getSize().height);
  Graphics _gc;
  try{_gc=im.getGraphics();}
  catch(Exception e){return null;}
  _gc.setColor(Color.white);
  _gc.fillRect(0,0,getSize().width,getSize().height);
  _gc.setFont(f);
  _gc.setColor(Color.black);
  if(between==0){
   _gc.drawString(characters,sc_x,sc_y);
  }
  else{
   char characters2[]=new char[characters.length()];
   characters.getChars(0,characters.length(),characters2,0);
   int eatch_characterWidthPoint=0;
   for(int k=0;k<characters.length();k++){
    _gc.drawChars(characters2,k,1,sc_x+eatch_characterWidthPoint,sc_y);
    eatch_characterWidthPoint= eatch_characterWidthPoint+getFontMetrics(f).charWidth(characters2[k]);
    eatch_characterWidthPoint=eatch_characterWidthPoint+between;
   }//for(k)
  }
  Image img;
  // The resize stretches the whole canvas to width+reW by height+reH, then draws it back onto the
  // original image offset by half the change so the scaling stays centered. For a reW of 40, the
  // stretched copy is drawn at x=-20.
  if(reW!=0 || reH!=0){
   img=createImage(getSize().width+reW,getSize().height+reH);
   Graphics _gc2;
   try{_gc2=img.getGraphics();}catch(Exception e){return null;}
   _gc2.drawImage(im,0,0,getSize().width+reW,getSize().height+reH,
   0,0,getSize().width,getSize().height,Color.white,this);
   _gc.setColor(new Color(255,255,255));
   _gc.fillRect(0,0,getSize().width,getSize().height);
   _gc.drawImage(img,-reW/2,-reH/2,this);
  }
  // Neutral means no trim, bold values of 1, and a single one-character pen.
  if(trimW<=0 && trimH<=0 && boldW<=1 && boldH<=1 && boldTypeW<=1 && boldTypeH<=1 && Pen_str.length==1 && (Pen_str[0]).length()==1)
   return im;
  else
   return (new Triming(this).trimingImage(im,trimW,trimH,boldW,boldH,boldType,boldTypeW,boldTypeH,Pen_str));
 }
 /**
  * Picks two marker colors that match none of the frame colors or the shadow color, and maps white
  * and black in img to them with TwoColorChangeFilter. The result goes to ThreeDFrame together
  * with all frame settings. With no frames and no positive shadow offset, img is returned
  * unchanged.
  */
 private Image embossAnimationImage(Image img,Color bgcolor,Color shadowcolor,int shadow_x,int shadow_y,Color outframecolor[],int outframesize[],Color leftup3dcolor[],Color rightdown3dcolor[],int _3dsize[]){
  Color emboss_0_color=Color.white;
  boolean connect=false;
  // Starts at white and calls Color.darker until neither any frame color nor the shadow color
  // equals the candidate, so the search moves toward black.
  while(!connect){
   connect=true;
   for(int i=0;i<outframecolor.length;i++){
    if(outframecolor[i].equals(emboss_0_color)) connect=false;
	else if(leftup3dcolor[i].equals(emboss_0_color)) connect=false;
	else if(rightdown3dcolor[i].equals(emboss_0_color)) connect=false;
   }
   if(shadowcolor.equals(emboss_0_color)) connect=false;
   if(!connect)
    emboss_0_color=emboss_0_color.darker();
  }
  // The second marker starts one step darker than the first and keeps darkening under the same
  // test, which also keeps it distinct from the first.
  Color emboss_1_color=emboss_0_color.darker();
  connect=false;
  while(!connect){
   connect=true;
   for(int i=0;i<outframecolor.length;i++){
    if(outframecolor[i].equals(emboss_1_color)) connect=false;
	else if(leftup3dcolor[i].equals(emboss_1_color)) connect=false;
	else if(rightdown3dcolor[i].equals(emboss_1_color)) connect=false;
   }
   if(shadowcolor.equals(emboss_1_color)) connect=false;
   else if(emboss_0_color.equals(emboss_1_color)) connect=false;
   if(!connect)
    emboss_1_color=emboss_1_color.darker();
  }
  TwoColorChangeFilter filter = new TwoColorChangeFilter(255,255,255,emboss_0_color.getRed(),emboss_0_color.getGreen(),emboss_0_color.getBlue(),0,0,0,emboss_1_color.getRed(),emboss_1_color.getGreen(),emboss_1_color.getBlue());
  ImageProducer prod = new FilteredImageSource(img.getSource(),filter);
  Image img2= createImage(prod);
  Image Back_image;
  // Only positive shadow offsets count here, so a shadow with only negative offsets and no frames
  // skips ThreeDFrame.
  if(outframecolor.length>0 || shadow_x>0 || shadow_y>0)
   Back_image=(new ThreeDFrame(this)).makeFrame(img2,bgcolor,emboss_0_color,emboss_1_color,shadowcolor,shadow_x,shadow_y,outframecolor,outframesize,leftup3dcolor,rightdown3dcolor,_3dsize);
  else
   Back_image=img;
  return Back_image;
 }
}
