/*
 * An applet that draws a vertical list of link labels and opens the chosen link's URL when an
 * entry is clicked. init reads every setting from applet parameters: fonts, colours, the "freepen"
 * thickening pattern, frame layers, positions, menu entries, link target and sounds. It also
 * renders a framed image and a shadow image for each entry once, ahead of time. paint redraws the
 * whole menu into the off-screen buffer ScrImage and then copies it to the screen, picking each
 * entry's look from MenuNumber and button. The mouse handlers set those two fields and call
 * repaint. init must run before start, because paint and the handlers index arrays that only init
 * builds.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.FilteredImageSource;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

public class selectmenu0601 extends Applet implements MouseListener, MouseMotionListener {
	/**
	 * Off-screen buffer sized to the applet at init time; paint fills it completely on every call,
	 * then copies it to the screen with a single drawImage.
	 */
	private Image ScrImage;
	/**
	 * One embossed, framed label image per menu entry, indexed like Menu; built only when the
	 * frame layers add up to more than zero pixels.
	 */
	private Image ScrFontyFrameImage[];
	/**
	 * One image per entry, drawn beneath the framed label in the pressed (DOWN) and hover (ENTER)
	 * states; filled with BG_Color and the label silhouette spread outward in ShadowColor.
	 */
	private Image ScrShadowImage[];
	private Graphics ScrGC;
	/**
	 * Target of each entry, built from the third item of its menu parameter; an entry whose URL
	 * could not be parsed keeps a null slot.
	 */
	private URL SetURL[];
	private String ShowTarget;
	private Color BG_Color;
	private Color FG_Color;
	private Color ShadowColor;
	private Color Ex_Color;
	private Color Selected_Color;
	private Color ExBG_Color;
	/**
	 * Per-entry character arrays, drawn one character at a time when Between is positive so that
	 * extra spacing can be added after each character.
	 */
	private char Characters[][];
	/**
	 * Extra pixels added after each character; 0 selects whole-string drawing, and negative input
	 * is clamped to 0.
	 */
	private int Between=0;
	private int P_X;
	private int P_Y;
	/**
	 * No code in this class assigns these, so they stay 0 and the shadow images end up the same
	 * size as the framed images.
	 */
	private int Shadow_X=0;
	private int Shadow_Y=0;
	/**
	 * Sum of every frame layer's 3D size plus outer size; a value of 0 makes paint draw plain text
	 * instead of the prebuilt images.
	 */
	private int AllFrameSize;
	private String LinkType="";
	/**
	 * Rect_size, IsUpDown, mouse_pointer, sc_xPoint, sc_yPoint and IsEnter below are never read or
	 * written elsewhere in this class.
	 */
	private int Rect_size;
	private boolean IsUpDown;
	private int mouse_pointer;
	private int sc_xPoint;
	private int sc_yPoint;
	/**
	 * Ascent, descent, leading and height of Select_Font, in that order of letters, as assigned in
	 * init; used for both layout and baselines.
	 */
	private int a,d,l,h;
	/**
	 * Leading, ascent and descent of Ex_Font, set only when the explain font parameter parses;
	 * ex_a also serves as the corner arc size of the explain box.
	 */
	private int ex_a,ex_d,ex_l;
	/**
	 * Number of menu entries; init leaves it at one or more, because a missing list is replaced by
	 * a single placeholder entry.
	 */
	private int Several_menu;
	private int Several_u;
	/**
	 * Thickening pattern: each '*' at column j of row i draws the label once more, offset by (j,
	 * i), so a 3x3 block of stars smears the text by two pixels in each axis.
	 */
	private String Pen[];
	/**
	 * Length of the longest Pen row; paint shifts drawing left by half of it, and by half of
	 * Pen.length upward, to keep the smeared text centred on its rectangle.
	 */
	private int max_pen_W=0;
	private Cursor Hand_Cursor = new Cursor(Cursor.HAND_CURSOR);
	private Cursor Default_Cursor =new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor Wait_Cursor =new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * Values of FONTPOSITION, which chooses how each entry's rectangle is placed horizontally.
	 */
	private final static int LEFT=1;
	private final static int CENTER=2;
	private final static int RIGHT=3;
	private Font Select_Font;
	private Font Ex_Font;
	private int Ex_X,Ex_Y;
	private int Me_X,Me_Y;
	private String Menu[];
	private String Explain[];
	/**
	 * Height in pixels of the explain box; the rest of its geometry comes from Ex_X, Ex_Y and the
	 * applet width.
	 */
	private int exlabel_H=3;
	private boolean IsEnter;
	private int X,Y;
	/**
	 * Values of button: ENTER is set by hovering, DOWN by pressing, UP by releasing over an entry,
	 * and EXIT when the pointer leaves the entries.
	 */
	private final static int UP=1;
	private final static int DOWN=2;
	private final static int ENTER=3;
	private final static int EXIT=4;
	/**
	 * Index of the entry being hovered or pressed, or -1 for none; paint gives only this entry the
	 * state-dependent look.
	 */
	private int MenuNumber=-1;
	private int button=EXIT;
	/**
	 * Entry that received the last press; a release opens a link only if it lands on this same
	 * entry.
	 */
	private int whatButton=-1;
	private Rectangle MenuPosition_rect[];
	private int ex_h=0;
	/**
	 * Vertical step between entries: entry i has its top at Me_Y + menu_H*i.
	 */
	private int menu_H=2;
	private int ExFont_size;
	private int FONTPOSITION=1;
	/**
	 * Padding around the label inside each framed image: AllFrameSize plus half the pen extent
	 * plus one, on each side.
	 */
	private int AllBoldFrameSize_W,AllBoldFrameSize_H;
	private int AJ_X,AJ_Y;
	/**
	 * Sound_enter and Sound_push each hold "off", "beep" or a clip file name that is resolved
	 * against the code base.
	 */
	private String Sound,Sound_enter="off",Sound_push="off";
	AudioClip audio_enter;
	AudioClip audio_push;

	/**
	 * Parameters are read in a fixed order that later steps depend on: the font metrics must exist
	 * before the entry rectangles are measured, and Pen and the frame sizes must be known before
	 * the per-entry images are built. Each malformed item prints a warning and falls back to a
	 * default or leaves its field unset.
	 */
	public void init() {

		String parame;
		final String error_sign="selectmenu0601 : ";
		// Expects two hex colours separated by a comma; any other token count leaves both BG_Color
		// and ShadowColor unset.
		parame=getParameter("bg,shadowcolor");
		if(parame!=null){
			StringTokenizer st=new StringTokenizer(parame,",");
			if(st.countTokens()==2){
				String bg=st.nextToken();
				String sh=st.nextToken();
				try{
					// Parsed in base 16, so "336699" gives RGB 0x336699 at full opacity; bad hex
					// falls back to white.
					BG_Color=new Color(Integer.parseInt(bg, 16));
				}catch(NumberFormatException e){
					BG_Color=new Color(Color.white.getRGB());
					System.out.println(error_sign+"bg,shadowcolor パラメータが不正です。");
				}
				try{
					ShadowColor=new Color(Integer.parseInt(sh, 16));
				}catch(NumberFormatException e){
					ShadowColor=new Color(0xAAAAAA);
					System.out.println(error_sign+"bg,shadowcolor パラメータが不正です。");
				}
			}
		}else System.out.println(error_sign+"bg,shadowcolor パラメータがありません。");

		// Pixel step between menu rows; when this is missing or not a number, the default of 2
		// remains.
		parame=getParameter("menuheight");
		if(parame!=null){
			try{
				menu_H=Integer.parseInt(parame);
				}catch(NumberFormatException e){
					System.out.println(error_sign+"menuheight パラメータが不正です。");
				}
			}else System.out.println(error_sign+"menuheight パラメータがありません。");

		// Expected form: "name/STYLE/size,between,fghex/selecthex,left|center|right"; all four
		// comma items must be present, or nothing here is applied.
		parame=getParameter("font,between,color(fg/select),pos[right,center,left]");
		int size=0;
		int style=3;
		int size_t;
		if(parame!=null){
			StringTokenizer st=new StringTokenizer(parame,",");
			if(st.countTokens()==4){
				String fo=st.nextToken();
				String be=st.nextToken();
				String co=st.nextToken();
				String pos=st.nextToken();
				StringTokenizer cst=new StringTokenizer(fo,"/");
				if(cst.countTokens()==3){
						String name=cst.nextToken();
						String fontst=cst.nextToken();
						String fo_s=cst.nextToken();
						int fontsize_t;
						// Style names are matched ignoring case here; an unknown name falls back
						// to BOLD and a bad size falls back to 15.
						if(fontst.equalsIgnoreCase("PLAIN")){fontsize_t=Font.PLAIN;}
						else if(fontst.equalsIgnoreCase("BOLD")){fontsize_t=Font.BOLD;}
						else if(fontst.equalsIgnoreCase("ITALIC")){fontsize_t=Font.ITALIC;}
						else if(fontst.equalsIgnoreCase("BOLDITALIC")){fontsize_t=Font.ITALIC+Font.BOLD;}
						else{
							fontsize_t=Font.BOLD;
							System.out.println(error_sign+"font,between,color(fg/select),pos[right,center,left] 第１パラメータ第２項が不正です。");
						}
						try{
							size_t=Integer.parseInt(fo_s);
						}catch(NumberFormatException e){
							size_t=15;
							System.out.println(error_sign+"font,between,color(fg/select),pos[right,center,left] 第１パラメータ第３項が不正です。");
						}
					Select_Font=new Font(name,fontsize_t,size_t);
					// The metrics are read once and stored, because layout, image sizes and every
					// baseline in paint reuse them.
					l=getFontMetrics(Select_Font).getLeading();
					a=getFontMetrics(Select_Font).getAscent();
					h=getFontMetrics(Select_Font).getHeight();
					d=getFontMetrics(Select_Font).getDescent();
				}else System.out.println(error_sign+"font,between,color(fg/select),pos[right,center,left] 第１パラメータ数が不正です。");
					// Between is still parsed when the font item was malformed, since it comes
					// from its own comma item.
					try{
						Between=Integer.parseInt(be);
						if(Between<0){
							Between=0;System.out.println(error_sign+"font,between,color(fg/click) 第２パラメータが不正です。");}
					}catch(NumberFormatException e){
						 Between=0;
						 System.out.println(error_sign+"font,between,color(fg/click) 第２パラメータが不正です。");
					}
					StringTokenizer cst1=new StringTokenizer(co,"/");
					if(cst1.countTokens()==2){
						String fg=cst1.nextToken();
						String select=cst1.nextToken();
						try{
							FG_Color=new Color(Integer.parseInt(fg, 16));
						}catch(NumberFormatException e){
							FG_Color=new Color(Color.blue.getRGB());
							System.out.println(error_sign+"font,between,color(fg/select),pos[right,center,left] 第３パラメータ第１項が不正です。");
						}
						try{
							Selected_Color=new Color(Integer.parseInt(select, 16));
						}catch(NumberFormatException e){
							Selected_Color=new Color(Color.red.getRGB());
							System.out.println(error_sign+"font,between,color(fg/select),pos[right,center,left] 第３パラメータ第２項が不正です。");
						}
					}else System.out.println(error_sign+"font,between,color(fg/select),pos[right,center,left] 第３パラメータ数が不正です。");
					// An unrecognised position leaves FONTPOSITION at its initial LEFT.
					if(pos.equalsIgnoreCase("left")){FONTPOSITION=LEFT;}
					else if(pos.equalsIgnoreCase("center")){FONTPOSITION=CENTER;}
					else if(pos.equalsIgnoreCase("right")){FONTPOSITION=RIGHT;}
				else{
					System.out.println(error_sign+"font,between,color(fg/select),pos[right,center,left] 第４パラメータ数が不正です。");
				}
			}else System.out.println(error_sign+"font,between,color(fg/select),pos[right,center,left] パラメータ数が不正です。");
		}else System.out.println(error_sign+"font,between,color(fg/select),pos[right,center,left] パラメータがありません。");
		// When no usable font came from the parameter, the applet's current font is used, so that
		// a, d, h and l are set before the rectangles are measured.
		if(Select_Font==null){
			Select_Font=getFont();
			l=getFontMetrics(Select_Font).getLeading();
			a=getFontMetrics(Select_Font).getAscent();
			h=getFontMetrics(Select_Font).getHeight();
			d=getFontMetrics(Select_Font).getDescent();
		}

		// Counts freepen1, freepen2 and so on up to the first missing one; with freepen1 and
		// freepen2 present, pen_i stops at 3, so there are 2 rows. A gap ends the list.
		int pen_i=0;
		do{pen_i++;}
		while(getParameter("freepen"+pen_i)!=null);
		int max_pen=pen_i-1;
		if(max_pen>0){Pen=new String[max_pen];
			for(int i=0;i<max_pen;i++){
				Pen[i]=getParameter("freepen"+(i+1));
				if(max_pen_W<Pen[i].length()){max_pen_W=Pen[i].length();}
			}
		}else{
			// The default single "*" draws each label exactly once with no offset, and sets the
			// longest row to 1.
			Pen=new String[1];
			Pen[0]="*";
			max_pen_W=1;
			System.out.println(error_sign+"freepen パラメータがありません。");
		}

		// Frame layers are counted the same way, and the five per-layer arrays are sized to that
		// count, so a count of 0 yields empty arrays.
		int color_i=0;
		do{color_i++;}
		while(getParameter("frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+color_i)!=null);
		int color_Count=color_i-1;
		Color f3dlu_Color[]=new Color[color_Count];
		Color f3drd_Color[]=new Color[color_Count];
		Color of_Color[]=new Color[color_Count];
		int f3dlu_size[]=new int[color_Count];
		int of_size[]=new int[color_Count];


		if(color_Count>0){
			for(int i=0;i<color_Count;i++){
				final String paras="frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size)"+(i+1);
				parame=getParameter(paras);
				// Each layer has the form "luhex-rdhex-size,outerhex-size". A part with the wrong
				// item count leaves that layer's colours null and its sizes 0.
				StringTokenizer st=new StringTokenizer(parame,",");
				if(st.countTokens()==2){
					String lu3dc=st.nextToken();
					String oc=st.nextToken();
					StringTokenizer cst=new StringTokenizer(lu3dc,"-");
					if(cst.countTokens()==3){
						String lu3d=cst.nextToken();
						String rd3d=cst.nextToken();
						String lu3ds=cst.nextToken();
						try{
							f3dlu_Color[i]=new Color(Integer.parseInt(lu3d, 16));
							}catch(NumberFormatException e){
								f3dlu_Color[i]=new Color(Color.black.getRGB());
								System.out.println(error_sign+""+paras+" 第１パラメータ 第１項が不正です。");
							}
						try{
							f3drd_Color[i]=new Color(Integer.parseInt(rd3d, 16));
						}catch(NumberFormatException e){
							f3drd_Color[i]=new Color(Color.black.getRGB());
							System.out.println(error_sign+""+paras+" 第１パラメータ 第２項が不正です。");
						}
						try{
							f3dlu_size[i]=Integer.parseInt(lu3ds);
						}catch(NumberFormatException e){
							f3dlu_size[i]=0;
							System.out.println(error_sign+""+paras+" 第１パラメータ 第３項が不正です。");
						}
					}else{
						System.out.println(error_sign+""+paras+" 第１パラメータ 項数が不正です。");
					}
					StringTokenizer cst1=new StringTokenizer(oc,"-");
					if(cst1.countTokens()==2){
						String of=cst1.nextToken();
						String of_s=cst1.nextToken();
						try{
							of_Color[i]=new Color(Integer.parseInt(of, 16));
						}catch(NumberFormatException e){
							of_Color[i]=new Color(Color.black.getRGB());
							System.out.println(error_sign+""+paras+" 第２パラメータ 第１項が不正です。");
						}
						try{
							of_size[i]=Integer.parseInt(of_s);
						}catch(NumberFormatException e){
							of_size[i]=0;
							System.out.println(error_sign+""+paras+" 第２パラメータ 第２項が不正です。");
						}
					}else{
						System.out.println(error_sign+""+paras+" 第２パラメータ 項数が不正です。");
					}
				}else{
					System.out.println(error_sign+""+paras+" パラメータ数が不正です。");
				}
			}
		}else System.out.println(error_sign+"frame(leftup3dcolor-rightdown3dcolor-size,outframecolor-size) パラメータがありません。");

			// Expected form "mx/my,ex/ey". The menu x is the left margin for LEFT, the right
			// margin for RIGHT, and is ignored for CENTER.
			parame=getParameter("displaypos(menu(x/y),explain(x/y))");
			if(parame!=null){
				StringTokenizer st=new StringTokenizer(parame,",");
				if(st.countTokens()==2){
					String menu=st.nextToken();
					String ex=st.nextToken();
					StringTokenizer cst=new StringTokenizer(menu,"/");
					if(cst.countTokens()==2){
						String menu_x=cst.nextToken();
						String menu_y=cst.nextToken();
						try{
							Me_X=Integer.parseInt(menu_x);
						}catch(NumberFormatException e){
							Me_X=0;
							System.out.println(error_sign+"displaypos(menu(x/y),explain(x/y)) 第１パラメータ第１項が不正です。");
						}
						try{
							Me_Y=Integer.parseInt(menu_y);
						}catch(NumberFormatException e){
							Me_Y=0;
							System.out.println(error_sign+"displaypos(menu(x/y),explain(x/y)) 第１パラメータ第２項が不正です。");
						}
					}else{
						System.out.println(error_sign+"displaypos(menu(x/y),explain(x/y)) 第１パラメータ数が不正です。");
					}
					StringTokenizer cst1=new StringTokenizer(ex,"/");
					if(cst1.countTokens()==2){
						String ex_x=cst1.nextToken();
						String ex_y=cst1.nextToken();
						try{Ex_X=Integer.parseInt(ex_x);}catch(NumberFormatException e){
							Ex_X=10;
							System.out.println(error_sign+"displaypos(menu(x/y),explain(x/y)) 第２パラメータ第１項が不正です。");
						}
						try{
							Ex_Y=Integer.parseInt(ex_y);
						}catch(NumberFormatException e){
							Ex_Y=10;
							System.out.println(error_sign+"displaypos(menu(x/y),explain(x/y)) 第２パラメータ第２項が不正です。");
						}
					}else{
						System.out.println(error_sign+"displaypos(menu(x/y),explain(x/y)) 第２パラメータ数が不正です。");
					}
				}else{
					System.out.println(error_sign+"displaypos(menu(x/y),explain(x/y)) パラメータ数が不正です。");
				}
			}else{
				System.out.println(error_sign+"displaypos(menu(x/y),explain(x/y)) パラメータがありません。");
			}

		// Document URL; relative link paths are resolved against its directory part.
		String base=getDocumentBase().toString();
		int non_p_y=20;
		int non_p_x=40;
		int chara_X=0;
		Several_menu=0;
		// Counts the numbered menu parameters; the loop overshoots by one, which the decrement
		// below corrects.
		do{Several_menu++;}
		while(getParameter("menu(name,explain,url)"+Several_menu)!=null);
		Several_menu--;
		// With no entries, a placeholder label is shown in a zero-width rectangle.
		// Rectangle.contains is false for zero width, so no mouse handler ever selects it, and
		// SetURL and Explain stay null.
		if(Several_menu==0){
			Several_menu=1;
			Menu=new String[Several_menu];
			Menu[0]="メニューがセットされていません!";
			MenuPosition_rect=new Rectangle[]{new Rectangle(Me_X,Me_Y,0,h)};
			Characters=new char[][]{Menu[0].toCharArray()};
		}else{
			SetURL=new URL[Several_menu];
			Menu=new String[Several_menu];
			Characters=new char[Several_menu][];
			Explain=new String[Several_menu];
			MenuPosition_rect=new Rectangle[Several_menu];
			for(int i=0;i<Several_menu;i++){
				parame=getParameter("menu(name,explain,url)"+(i+1));
				if(parame!=null){
					StringTokenizer st=new StringTokenizer(parame,",");
					// Each entry is "label,explain,url". Because the separator is a comma, none of
					// the three items may contain a comma themselves.
					if(st.countTokens()==3){
						String menu_t=st.nextToken();
						String ex_t=st.nextToken();
						Explain[i]=ex_t;
						String url_t=st.nextToken();
						Menu[i]=menu_t;
						// The width adds each character's width plus Between, then drops the
						// trailing Between; three 8-pixel characters with Between 2 give 30 - 2 =
						// 28.
						int wx=0;
						if(Between>0){
							Characters[i]=new char[Menu[i].length()];
							Menu[i].getChars(0,Menu[i].length(),Characters[i],0);
							for(int b=0;b<Menu[i].length();b++){
								wx+=getFontMetrics(Select_Font).charWidth(Characters[i][b])+Between;
							}
							wx-=Between;
						}else{
							wx=getFontMetrics(Select_Font).stringWidth(Menu[i]);
						}
						// Top of row i, for example Me_Y 10, menu_H 20 and i 2 give 50; the height
						// is always the font height h.
						int py=Me_Y+menu_H*i;
						if(FONTPOSITION==LEFT){MenuPosition_rect[i]=new Rectangle(Me_X,py,wx,h);}//左詰
						else if(FONTPOSITION==CENTER){MenuPosition_rect[i]=new Rectangle((getSize().width-wx)/2,py,wx,h);}//中央寄せ
						else if(FONTPOSITION==RIGHT){MenuPosition_rect[i]=new Rectangle(getSize().width-wx-Me_X,py,wx,h);}//右詰
						String proto="";
						if(url_t!=null){
							if(url_t.length()>=7){proto=url_t.substring(0, 7);}
							if(!proto.equals("http://")&&!url_t.startsWith("https://")){
								// Scans backward to the last '/' and keeps it, so "a/b/page.html"
								// becomes "a/b/". base is overwritten, and later entries find it
								// already ending in '/', so it stays unchanged.
								for(int p=base.length();p>0;p--){
									String ch=base.substring(p-1,p);
									if(ch.equals("/")){base=base.substring(0,p);p=0;}
								}
								String url_str=base+url_t;
								try{SetURL[i] = new URL(url_str);}catch(MalformedURLException e){System.out.println(error_sign+"url URL error!!");}
							}else{
								try{SetURL[i] = new URL(url_t);}catch(MalformedURLException e){System.out.println(error_sign+"url URL error!!");}
							}
						}else{
							System.out.println(error_sign+"menu(name,explain,url)"+(i+1)+" パラメータ第３項がありません。");
						}
					}else{
						System.out.println(error_sign+"menu(name,explain,url)"+(i+1)+" パラメータ数が不正です。");
					}
				}else{
					System.out.println(error_sign+"menu(name,explain,url)"+(i+1)+" パラメータがありません。");
				}
			}
		}
		// "self", "blank", "parent" and "top" are mapped to the matching underscore frame names in
		// mouseReleased; any other value is passed through as a frame name.
		ShowTarget=getParameter("target");
		if(ShowTarget==null){ShowTarget="self";
			System.out.println(error_sign+"target パラメータがありません。");}

		// Expected form "enter/push", each item being off, beep or a clip file name. Clips are
		// loaded only for items that are neither off nor beep.
		Sound=getParameter("sound(enter[off,beep,original]/push[off,beep,original])");
		if(Sound!=null){

			if(Sound!=null){
				StringTokenizer st=new StringTokenizer(Sound,"/");
				if(st.countTokens()==2){
					Sound_enter=st.nextToken();
					Sound_push=st.nextToken();
					try{
					if((!Sound_enter.equalsIgnoreCase("off"))&&(!Sound_enter.equalsIgnoreCase("beep"))){
						audio_enter = getAudioClip(getCodeBase(), Sound_enter);
					}
					if((!Sound_push.equalsIgnoreCase("off"))&&(!Sound_push.equalsIgnoreCase("beep"))){
						audio_push = getAudioClip(getCodeBase(), Sound_push);
					}
					}catch(NullPointerException e){System.out.println(error_sign+"sound(enter[off,beep,original]/push[off,beep,original]) パラメータが不正です。");}
				}else{
					System.out.println(error_sign+"sound(enter[off,beep,original]/push[off,beep,original]) パラメータ項数が不正です。");
				}
			}
		}else{
			Sound="off";
			System.out.println(error_sign+"sound[on,off] パラメータがありません。");
		}

		// Expected form "name/STYLE/size,hexcolor,labelheight". Style names here are
		// case-sensitive, and an unknown style keeps 0, which is Font.PLAIN.
		parame=getParameter("exfont,excolor,exlabelheight");//説明文
		if(parame!=null){
			StringTokenizer st=new StringTokenizer(parame,",");
			if(st.countTokens()==3){
				String fo=st.nextToken();
				String co=st.nextToken();
				String la=st.nextToken();
				StringTokenizer cst=new StringTokenizer(fo,"/");
				if(cst.countTokens()==3){
						String name=cst.nextToken();
						String fontst=cst.nextToken();
						String fo_s=cst.nextToken();
						int fontsize_t=0;
						if(fontst.equals("PLAIN")){fontsize_t=Font.PLAIN;}
						else if(fontst.equals("BOLD")){fontsize_t=Font.BOLD;}
						else if(fontst.equals("ITALIC")){fontsize_t=Font.ITALIC;}
						else if(fontst.equals("BOLDITALIC")){fontsize_t=Font.BOLD+Font.ITALIC;}
						else{System.out.println(error_sign+"exfont,excolor,exlabelheight 第２パラメータ第２項が不正です。");}
						try{
							ExFont_size=Integer.parseInt(fo_s);
						}catch(NumberFormatException e){
							ExFont_size=15;
							System.out.println(error_sign+"exfont,excolor,exlabelheight 第２パラメータ第３項が不正です。");
						}
					// Ex_Font and its metrics are set only when the font item has exactly three
					// parts.
					Ex_Font=new Font(name,fontsize_t,ExFont_size);
					ex_l=getFontMetrics(Ex_Font).getLeading();
					ex_a=getFontMetrics(Ex_Font).getAscent();
					ex_d=getFontMetrics(Ex_Font).getDescent();
					ex_h=getFontMetrics(Ex_Font).getHeight();
				}else{System.out.println(error_sign+"exfont,excolor,exlabelheight 第２パラメータ数が不正です。");
				}
					try{
						Ex_Color=new Color(Integer.parseInt(co, 16));
					}catch(NumberFormatException e){
						Ex_Color=new Color(Color.blue.getRGB());
						System.out.println(error_sign+"exfont,excolor,exlabelheight 第１パラメータ第１項が不正です。");
					}
					try{
						exlabel_H=Integer.parseInt(la);
					}catch(NumberFormatException e){
						exlabel_H=2;
						System.out.println(error_sign+"exfont,excolor,exlabelheight 第３パラメータが不正です。");
					}
			}else System.out.println(error_sign+"exfont,excolor,exlabelheight パラメータ数が不正です。");

		}else System.out.println(error_sign+"exfont,excolor,exlabelheight パラメータがありません。");


		// Fill colour of the explain box; a bad value falls back to white, and a missing one
		// leaves it unset.
		parame=getParameter("explainbgcolor");
		if(parame!=null){
			try{
				ExBG_Color=new Color(Integer.parseInt(parame, 16));
			}catch(NumberFormatException e){
				ExBG_Color=new Color(Color.white.getRGB());
				System.out.println(error_sign+"explainbgcolor パラメータが不正です。");
			}
		}else System.out.println(error_sign+"explainbgcolor パラメータがありません。");

		// The buffer uses the applet size at init time; paint clears only this area.
		ScrImage=createImage(getSize().width,getSize().height);
		ScrGC=ScrImage.getGraphics();

		// Any exception during image building is caught and printed, which leaves the per-entry
		// image arrays partly filled.
		try{
			AllFrameSize=0;
			for(int i=0;i<color_Count;i++){
				AllFrameSize+=f3dlu_size[i]+of_size[i];//枠全体のサイズ
			}
			// Example: AllFrameSize 3 and a longest pen row of 3 give 3 + 1 + 1 = 5 pixels of
			// padding on the left and on the right.
			AllBoldFrameSize_W=AllFrameSize+max_pen_W/2+1;
			AllBoldFrameSize_H=AllFrameSize+Pen.length/2+1;
			// Per-entry images exist only when frames were configured; otherwise paint never reads
			// them.
			if(AllFrameSize>0){
				ScrFontyFrameImage=new Image[Menu.length];
				ScrShadowImage=new Image[Menu.length];
				for(int n=0;n<Menu.length;n++){
					String str=Menu[n];
					// Mask image: a white canvas with the thickened label drawn in black, its
					// baseline at AllFrameSize + a, plus the pen offset.
					Image FontImage = createImage(MenuPosition_rect[n].width+AllBoldFrameSize_W*2,a+d+AllBoldFrameSize_H*2);
					Graphics fontgc = FontImage.getGraphics();
					fontgc.setColor(Color.white);
					fontgc.fillRect(0, 0, FontImage.getWidth(this),FontImage.getHeight(this));
					fontgc.setColor(Color.black);
					fontgc.setFont(Select_Font);
					int set=0;
					// Whole-string drawing when Between is 0; otherwise each character is placed
					// by the running sum of its predecessors' widths plus Between.
					if(Between==0){
						for(int i=0;i<Pen.length;i++){
							for(int j=0;j<Pen[i].length();j++){
								String str1=Pen[i].substring(j,j+1);
								if(str1.equalsIgnoreCase("*")){
									fontgc.drawString(str,AllFrameSize+j,AllFrameSize+a+i);
								}
							}
						}
					}else {
						for(int i=0;i<Pen.length;i++){
							for(int j=0;j<Pen[i].length();j++){
								String str1=Pen[i].substring(j,j+1);
								if(str1.equalsIgnoreCase("*")){
									set=0;
									for(int b=0;b<str.length();b++){
										fontgc.drawChars(Characters[n],b,1,AllFrameSize+set+j,AllFrameSize+a+i);
										set+=getFontMetrics(Select_Font).charWidth(Characters[n][b])+Between;
									}
								}
							}
						}
					}
					Color MR_Color=Color.white;
					boolean MR_comp=false;
					while(MR_comp==false){
						MR_comp=true;
						for(int i=0;i<of_Color.length;i++){
							if(of_Color[i].equals(MR_Color)){
								MR_comp=false;}else if(f3dlu_Color[i].equals(MR_Color)){MR_comp=false;}else if(f3drd_Color[i].equals(MR_Color)){MR_comp=false;}}
						if(FG_Color.equals(MR_Color)){MR_comp=false;}
						if(ShadowColor.equals(MR_Color)){MR_comp=false;}
						if(MR_comp==false){
							MR_Color=MR_Color.darker();
						}
					}
					// Same layout as the mask, but drawn in Selected_Color; it is passed to
					// embossFontyImage as the coloured label laid over the frame.
					Image Image2 = createImage(MenuPosition_rect[n].width+AllBoldFrameSize_W*2,a+d+AllBoldFrameSize_H*2);
					Image2.getGraphics();
					Graphics gc2 = Image2.getGraphics();
					gc2.setColor(Color.white);
					gc2.fillRect(0, 0, Image2.getWidth(this),Image2.getHeight(this));
					gc2.setColor(Selected_Color);//選択時の命令
					gc2.setFont(Select_Font);
					if(Between==0){
						for(int i=0;i<Pen.length;i++){
							for(int j=0;j<Pen[i].length();j++){
								String str1=Pen[i].substring(j,j+1);
								if(str1.equalsIgnoreCase("*")){
									gc2.drawString(str,AllFrameSize+j,AllFrameSize+a+i);
								}
							}
						}
					}else {
						for(int i=0;i<Pen.length;i++){
							for(int j=0;j<Pen[i].length();j++){
								String str1=Pen[i].substring(j,j+1);
								if(str1.equalsIgnoreCase("*")){
									set=0;
									for(int b=0;b<str.length();b++){
										gc2.drawChars(Characters[n],b,1,AllFrameSize+set+j,AllFrameSize+a+i);
										set+=getFontMetrics(Select_Font).charWidth(Characters[n][b])+Between;
									}
								}
							}
						}
					}
					// Combines the black-and-white mask with the coloured label into the final
					// framed image; the 3D offsets passed in are 0.
					ScrFontyFrameImage[n]=embossFontyImage(FontImage,Image2,BG_Color,FG_Color,Select_Font,ShadowColor,Shadow_X,Shadow_Y,
											0,0,of_Color,of_size,f3dlu_Color,f3drd_Color,f3dlu_size);
					// Sized like the framed image plus the absolute shadow offsets, which are 0
					// here.
					ScrShadowImage[n]=createImage(MenuPosition_rect[n].width+AllBoldFrameSize_W*2+Math.abs(Shadow_X),
										a+d+AllBoldFrameSize_H*2+Math.abs(Shadow_Y));
					ScrShadowImage[n].getGraphics();
					Graphics ImaGC=ScrShadowImage[n].getGraphics();
					ImaGC.setColor(BG_Color);
					ImaGC.fillRect(0, 0, ScrShadowImage[n].getWidth(this),ScrShadowImage[n].getHeight(this));
					// Built with the black text colour 0,0,0, the shadow RGB and white
					// 255,255,255, and applied to the mask to give the stamp used below.
					ColorChangeToumeiIroSetFilter filter2=
								new ColorChangeToumeiIroSetFilter(0,0,0,
									ShadowColor.getRed(),ShadowColor.getGreen(),ShadowColor.getBlue(),255,255,255);

					Image Image4=createImage(new FilteredImageSource(FontImage.getSource(), filter2));
					// Stamps the recoloured mask at 16 offsets for each i from AllFrameSize down
					// to 0. These are the edge positions at ±AllFrameSize and the axis and
					// diagonal positions at ±i, which widens the silhouette by up to AllFrameSize
					// pixels in every direction. For AllFrameSize 2, i takes the values 2, 1 and
					// 0.
					for(int i=AllFrameSize;i>=0;i--){
							ImaGC.drawImage(Image4,-AllFrameSize,-i,this);
							ImaGC.drawImage(Image4,-AllFrameSize,i,this);
							ImaGC.drawImage(Image4,-i,-AllFrameSize,this);
							ImaGC.drawImage(Image4,i,-AllFrameSize,this);
							ImaGC.drawImage(Image4,AllFrameSize,-i,this);
							ImaGC.drawImage(Image4,AllFrameSize,i,this);
							ImaGC.drawImage(Image4,-i,AllFrameSize,this);
							ImaGC.drawImage(Image4,i,AllFrameSize,this);
							ImaGC.drawImage(Image4,-i,-i,this);
							ImaGC.drawImage(Image4,0,-i,this);
							ImaGC.drawImage(Image4,-i,0,this);
							ImaGC.drawImage(Image4,-i,i,this);
							ImaGC.drawImage(Image4,i,-i,this);
							ImaGC.drawImage(Image4,i,i,this);
							ImaGC.drawImage(Image4,0,i,this);
							ImaGC.drawImage(Image4,i,0,this);

					}
				}
			}
			ScrGC.setFont(Select_Font);
		}catch(Exception ex){
			System.out.println(error_sign+"menu image error!! "+ex);
		}
	}
	/**
	 * Listeners are registered here, so the menu reacts to the mouse only once the applet has
	 * started; destroy removes them.
	 */
	public void start(){
		addMouseListener(this);
		addMouseMotionListener(this);
	}
	/**
	 * Calls paint directly without clearing first; paint covers the whole buffer anyway before
	 * copying it.
	 */
	public void update(Graphics g){
		 paint(g);
	}
	/**
	 * Draws every entry into ScrGC. Entries other than MenuNumber, and the selected entry in state
	 * UP, get the resting look. DOWN gives a pressed look and ENTER a raised one, and both also
	 * draw the explain box. The finished buffer is copied to g at the end.
	 */
	public void paint(Graphics g){
		// The buffer can be null when createImage ran before the applet was displayable, so
		// nothing is drawn in that case.
		if(ScrImage!=null&&ScrGC!=null){
			int set;
			ScrGC.setColor(BG_Color);
			ScrGC.fillRect(0,0,getSize().width,getSize().height);
			for(int i=0;i<Several_menu;i++){
				ScrGC.setFont(Select_Font);
				if(i!=MenuNumber){
					if(AllFrameSize>0){
						// Shifts by minus half the pen extent so the smeared text is centred on
						// its rectangle. ScrGC outlives this call, so every such translate is
						// undone by the opposite translate after the entry is drawn.
						ScrGC.translate(-max_pen_W/2,-Pen.length/2);
						// The framed image is drawn AllFrameSize pixels to the left, because its
						// label starts AllFrameSize pixels inside the image.
						ScrGC.drawImage(ScrFontyFrameImage[i],MenuPosition_rect[i].x-AllFrameSize,MenuPosition_rect[i].y+l,this);
						ScrGC.setColor(FG_Color);
						if(Between==0){
							for(int j=0;j<Pen.length;j++){
								for(int p=0;p<Pen[j].length();p++){
									String _str=Pen[j].substring(p,p+1);
									if(_str.equalsIgnoreCase("*")){
										// Redraws the label in FG_Color over the framed image,
										// with the baseline at y + AllFrameSize + a + l to match
										// the image's own baseline offset.
										ScrGC.drawString(Menu[i],MenuPosition_rect[i].x+p,MenuPosition_rect[i].y+AllFrameSize+a+l+j);
									}
								}
							}
						}else{
							for(int j=0;j<Pen.length;j++){
								for(int p=0;p<Pen[j].length();p++){
									String _str=Pen[j].substring(p,p+1);
									if(_str.equalsIgnoreCase("*")){
										set=0;
										for(int b=0;b<Menu[i].length();b++){
											ScrGC.drawChars(Characters[i],b,1,MenuPosition_rect[i].x+set+p,MenuPosition_rect[i].y+AllFrameSize+a+l+j);
											set+=getFontMetrics(Select_Font).charWidth(Characters[i][b])+Between;
										}
									}
								}
							}
						}
						ScrGC.translate(max_pen_W/2,Pen.length/2);
					}else{
						ScrGC.setColor(FG_Color);
						ScrGC.translate(-max_pen_W/2,-Pen.length/2);
						if(Between==0){
						for(int j=0;j<Pen.length;j++){
							for(int p=0;p<Pen[j].length();p++){
								String _str=Pen[j].substring(p,p+1);
								if(_str.equalsIgnoreCase("*")){
									ScrGC.drawString(Menu[i],MenuPosition_rect[i].x+p,MenuPosition_rect[i].y+a+l+j);
								}
							}
						}
						}else{
							for(int j=0;j<Pen.length;j++){
								for(int p=0;p<Pen[j].length();p++){
									String _str=Pen[j].substring(p,p+1);
									if(_str.equalsIgnoreCase("*")){
										set=0;
										for(int b=0;b<Menu[i].length();b++){
											ScrGC.drawChars(Characters[i],b,1,MenuPosition_rect[i].x+set+p,MenuPosition_rect[i].y+a+l+j);
											set+=getFontMetrics(Select_Font).charWidth(Characters[i][b])+Between;
										}
									}
								}
							}
						}
						ScrGC.translate(max_pen_W/2,Pen.length/2);
					}
				}else{
					if(i==MenuNumber){
						if(button==UP){
							if(AllFrameSize>0){
								ScrGC.translate(-max_pen_W/2,-Pen.length/2);
								ScrGC.drawImage(ScrFontyFrameImage[i],MenuPosition_rect[i].x-AllFrameSize,MenuPosition_rect[i].y+l,this);
								ScrGC.setColor(FG_Color);
								if(Between==0){
									for(int j=0;j<Pen.length;j++){
										for(int p=0;p<Pen[j].length();p++){
											String _str=Pen[j].substring(p,p+1);
											if(_str.equalsIgnoreCase("*")){
												ScrGC.drawString(Menu[i],MenuPosition_rect[i].x+p,MenuPosition_rect[i].y+AllFrameSize+a+l+j);
											}
										}
									}
								}else{
									for(int j=0;j<Pen.length;j++){
										for(int p=0;p<Pen[j].length();p++){
											String _str=Pen[j].substring(p,p+1);
											if(_str.equalsIgnoreCase("*")){
												set=0;
												for(int b=0;b<Menu[i].length();b++){
													ScrGC.drawChars(Characters[i],b,1,MenuPosition_rect[i].x+set+p,MenuPosition_rect[i].y+AllFrameSize+a+l+j);
													set+=getFontMetrics(Select_Font).charWidth(Characters[i][b])+Between;
												}
											}
										}
									}
								}
								ScrGC.translate(max_pen_W/2,Pen.length/2);
							}else{
								ScrGC.setColor(FG_Color);
								ScrGC.translate(-max_pen_W/2,-Pen.length/2);
				 				if(Between==0){
								for(int j=0;j<Pen.length;j++){
									for(int p=0;p<Pen[j].length();p++){
											String _str=Pen[j].substring(p,p+1);
											if(_str.equalsIgnoreCase("*"))
												ScrGC.drawString(Menu[i],MenuPosition_rect[i].x+p,MenuPosition_rect[i].y+a+l+j);
									}
								}
				 				}else{
				 					for(int j=0;j<Pen.length;j++){
				 						for(int p=0;p<Pen[j].length();p++){
				 							String _str=Pen[j].substring(p,p+1);
				 							if(_str.equalsIgnoreCase("*")){
				 								set=0;
				 								for(int b=0;b<Menu[i].length();b++){
				 									ScrGC.drawChars(Characters[i],b,1,MenuPosition_rect[i].x+set+p,MenuPosition_rect[i].y+a+l+j);
				 									set+=getFontMetrics(Select_Font).charWidth(Characters[i][b])+Between;
				 								}
				 							}
				 						}
				 					}
				 				}
								ScrGC.translate(max_pen_W/2,Pen.length/2);
							}
						}else if(button==DOWN){//もしプッシュされたら
							if(AllFrameSize>0){
								ScrGC.translate(-max_pen_W/2,-Pen.length/2);
								ScrGC.drawImage(ScrShadowImage[i],MenuPosition_rect[i].x-AllFrameSize,MenuPosition_rect[i].y+l,this);
								ScrGC.drawImage(ScrFontyFrameImage[i],MenuPosition_rect[i].x-AllFrameSize+1,MenuPosition_rect[i].y+l+1,this);
								ScrGC.translate(max_pen_W/2,Pen.length/2);
							}else{
								ScrGC.setColor(ShadowColor);
								ScrGC.translate(-max_pen_W/2,-Pen.length/2);
								if(Between==0){
								for(int j=0;j<Pen.length;j++){
									for(int p=0;p<Pen[j].length();p++){
										String _str=Pen[j].substring(p,p+1);
										//1行分ずつ文字を選ぶ
										if(_str.equalsIgnoreCase("*")){
											ScrGC.drawString(Menu[i],MenuPosition_rect[i].x+p,MenuPosition_rect[i].y+a+l+j);
										}
									}
								}
								}else{
									for(int j=0;j<Pen.length;j++){
										for(int p=0;p<Pen[j].length();p++){
											String _str=Pen[j].substring(p,p+1);
											//1行分ずつ文字を選ぶ
											if(_str.equalsIgnoreCase("*")){
												set=0;
												for(int b=0;b<Menu[i].length();b++){
													ScrGC.drawChars(Characters[i],b,1,MenuPosition_rect[i].x+set+p,MenuPosition_rect[i].y+a+l+j);
													set+=getFontMetrics(Select_Font).charWidth(Characters[i][b])+Between;
												}
											}
										}
									}
								}
								ScrGC.translate(max_pen_W/2,Pen.length/2);
								ScrGC.setColor(Selected_Color);//選択時の命令
								ScrGC.translate(-max_pen_W/2,-Pen.length/2);
								if(Between==0){
								for(int j=0;j<Pen.length;j++){
									for(int p=0;p<Pen[j].length();p++){
										String _str=Pen[j].substring(p,p+1);
										if(_str.equalsIgnoreCase("*")){
											ScrGC.drawString(Menu[i],MenuPosition_rect[i].x+p+1,MenuPosition_rect[i].y+a+l+j+1);
										}
									}
								}
								}else{
									for(int j=0;j<Pen.length;j++){
										for(int p=0;p<Pen[j].length();p++){
											String _str=Pen[j].substring(p,p+1);
											if(_str.equalsIgnoreCase("*")){
												set=0;
												for(int b=0;b<Menu[i].length();b++){
													ScrGC.drawChars(Characters[i],b,1,MenuPosition_rect[i].x+set+p+1,MenuPosition_rect[i].y+a+l+j+1);
													set+=getFontMetrics(Select_Font).charWidth(Characters[i][b])+Between;
												}
											}
										}
									}
								}
								ScrGC.translate(max_pen_W/2,Pen.length/2);
							}
								// The explain box spans the applet width minus Ex_X on both sides,
								// minus 1, with corners rounded by the explain ascent.
								ScrGC.setColor(ExBG_Color);
									ScrGC.fillRoundRect(Ex_X,Ex_Y,getSize().width-Ex_X*2-1,exlabel_H,ex_a,ex_a);
									ScrGC.setColor(ShadowColor);
									ScrGC.drawRoundRect(Ex_X,Ex_Y,getSize().width-Ex_X*2-1,exlabel_H,ex_a,ex_a);
									ScrGC.setFont(Ex_Font);
									ScrGC.setColor(Ex_Color);
									// Text starts half a line height in from the left. Its
									// baseline is Ex_Y + (exlabel_H - ex_h)/2 + ex_a, so Ex_Y 100,
									// exlabel_H 30, ex_h 16 and ex_a 12 give 119, which centres
									// the text vertically.
									ScrGC.drawString(Explain[MenuNumber],Ex_X+ex_h/2,Ex_Y+(exlabel_H-ex_h)/2+ex_a);

						}else if(button==ENTER){
							if(AllFrameSize>0){
								ScrGC.translate(-max_pen_W/2,-Pen.length/2);
								ScrGC.drawImage(ScrShadowImage[i],MenuPosition_rect[i].x-AllFrameSize,MenuPosition_rect[i].y+l,this);
								ScrGC.drawImage(ScrFontyFrameImage[i],MenuPosition_rect[i].x-AllFrameSize-2,MenuPosition_rect[i].y+l-2,this);
								ScrGC.translate(max_pen_W/2,Pen.length/2);
							}else{
								ScrGC.setColor(ShadowColor);
								ScrGC.translate(-max_pen_W/2,-Pen.length/2);
								if(Between==0){
								for(int j=0;j<Pen.length;j++){
									for(int p=0;p<Pen[j].length();p++){
										String _str=Pen[j].substring(p,p+1);
										if(_str.equalsIgnoreCase("*")){
											ScrGC.drawString(Menu[i],MenuPosition_rect[i].x+p,MenuPosition_rect[i].y+a+l+j);
											ScrGC.drawString(Menu[i],MenuPosition_rect[i].x+p-1,MenuPosition_rect[i].y+a+l+j-1);
										}
									}
								}
								}else{
									for(int j=0;j<Pen.length;j++){
										for(int p=0;p<Pen[j].length();p++){
											String _str=Pen[j].substring(p,p+1);
											if(_str.equalsIgnoreCase("*")){
												set=0;
												for(int b=0;b<Menu[i].length();b++){
													ScrGC.drawChars(Characters[i],b,1,MenuPosition_rect[i].x+set+p,MenuPosition_rect[i].y+a+l+j);
													ScrGC.drawChars(Characters[i],b,1,MenuPosition_rect[i].x+set+p-1,MenuPosition_rect[i].y+a+l+j-1);
													set+=getFontMetrics(Select_Font).charWidth(Characters[i][b])+Between;
												}
											}
										}
									}
								}
								ScrGC.translate(max_pen_W/2,Pen.length/2);
								ScrGC.setColor(Selected_Color);
								ScrGC.translate(-max_pen_W/2,-Pen.length/2);
								if(Between==0){
									for(int j=0;j<Pen.length;j++){
										for(int p=0;p<Pen[j].length();p++){
											String _str=Pen[j].substring(p,p+1);
											if(_str.equalsIgnoreCase("*")){
												ScrGC.drawString(Menu[i],MenuPosition_rect[i].x+p-2,MenuPosition_rect[i].y+a+l+j-2);
											}
										}
									}
								}else{
									for(int j=0;j<Pen.length;j++){
										for(int p=0;p<Pen[j].length();p++){
											String _str=Pen[j].substring(p,p+1);
											//1行分ずつ文字を選ぶ
											if(_str.equalsIgnoreCase("*")){
												set=0;
												for(int b=0;b<Menu[i].length();b++){
													ScrGC.drawChars(Characters[i],b,1,MenuPosition_rect[i].x+set+p-2,MenuPosition_rect[i].y+a+l+j-2);
													set+=getFontMetrics(Select_Font).charWidth(Characters[i][b])+Between;
												}
											}
										}
									}
								}
								ScrGC.translate(max_pen_W/2,Pen.length/2);
							}
							ScrGC.setColor(ExBG_Color);
							ScrGC.fillRoundRect(Ex_X,Ex_Y,getSize().width-Ex_X*2-1,exlabel_H,ex_a,ex_a);
							ScrGC.setColor(ShadowColor);
							ScrGC.drawRoundRect(Ex_X,Ex_Y,getSize().width-Ex_X*2-1,exlabel_H,ex_a,ex_a);
							ScrGC.setFont(Ex_Font);
							ScrGC.setColor(Ex_Color);
							ScrGC.drawString(Explain[MenuNumber],Ex_X+ex_h/2,Ex_Y+(exlabel_H-ex_h)/2+ex_a);
						}
					}
				}
			}
			// The single copy to the screen happens after all drawing into the buffer is finished.
			g.drawImage(ScrImage,0,0,this);
		}
	}
	/**
	 * Entry hovered during the previous move, or -2 for none; the enter sound plays only when this
	 * value changes to a different entry.
	 */
	int now_menu=-2;
	public void mouseDragged(MouseEvent e) {
	}

	/**
	 * Each move first resets button to EXIT and then sets ENTER if any rectangle contains the
	 * point. A move therefore replaces a DOWN or UP state with ENTER, and a move outside every
	 * entry clears the selection.
	 */
	public void mouseMoved(MouseEvent e) {
		X=e.getX();
		Y=e.getY();
		button=EXIT;
		for(int i=0;i<Several_menu;i++){
			if(MenuPosition_rect[i].contains(X,Y)){
				if(now_menu!=i){
					// A clip file name plays its loaded clip, "beep" uses the system beep, and
					// "off" is silent.
					if((!Sound_enter.equalsIgnoreCase("off"))&&(!Sound_enter.equalsIgnoreCase("beep"))){
						audio_enter.play();
					}else if(Sound_enter.equalsIgnoreCase("beep")){
						Toolkit.getDefaultToolkit().beep();
					}
				}
				setCursor(Hand_Cursor);
				MenuNumber=i;
				now_menu=i;
				button=ENTER;
				repaint();
			}
		}
		if(button==EXIT){
			setCursor(Default_Cursor);
			MenuNumber=-1;
			now_menu=-2;
			repaint();
		}
	}
	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * A link is opened only when the release lands on the entry recorded by mousePressed, so
	 * pressing one entry and releasing on another opens nothing. Either way the entry under the
	 * pointer is shown in the UP state.
	 */
	public void mouseReleased(MouseEvent e) {
		X=e.getX();
		Y=e.getY();
		for(int i=0;i<Several_menu;i++){
			if(MenuPosition_rect[i].contains(X,Y)){
				if(i==whatButton){
					setCursor(Wait_Cursor);
					if((!Sound_push.equalsIgnoreCase("off"))&&(!Sound_push.equalsIgnoreCase("beep"))){
						audio_push.play();
					}else if(Sound_push.equalsIgnoreCase("beep")){
						Toolkit.getDefaultToolkit().beep();
					}
					// The four well-known names are mapped to their underscore frame names before
					// being passed to showDocument.
					if(ShowTarget.equalsIgnoreCase("self")){getAppletContext().showDocument(SetURL[i],"_self");}
					else if(ShowTarget.equalsIgnoreCase("blank")){getAppletContext().showDocument(SetURL[i],"_blank");}
					else if(ShowTarget.equalsIgnoreCase("parent")){getAppletContext().showDocument(SetURL[i],"_parent");}
					else if(ShowTarget.equalsIgnoreCase("top")){getAppletContext().showDocument(SetURL[i],"_top");}
					else{getAppletContext().showDocument(SetURL[i],ShowTarget);}
				}
				MenuNumber=i;
				button=UP;
				repaint();
			}
		}
	}

	/**
	 * Records the pressed entry in whatButton for mouseReleased, and shows the pressed look until
	 * the next release or move.
	 */
	public void mousePressed(MouseEvent e) {
		X=e.getX();
		Y=e.getY();
		for(int i=0;i<Several_menu;i++){
			if(MenuPosition_rect[i].contains(X,Y)){
				MenuNumber=i;
				button=DOWN;
				whatButton=i;
				repaint();
			}
		}
	}

	public void mouseEntered(MouseEvent e) {
	}

	/**
	 * Clears the selection and cursor when the pointer leaves the applet.
	 */
	public void mouseExited(MouseEvent e) {
			setCursor(Default_Cursor);
			button=EXIT;
			MenuNumber=-1;
			repaint();
		}
	/**
	 * Removes the listeners that start added.
	 */
	public void destroy(){
		removeMouseListener(this);
		removeMouseMotionListener(this);
	}


	/**
	 * Builds a framed label from a black-on-white mask (original) and a coloured label on white
	 * (Fonty_original). Three key colours are chosen that avoid the frame and shadow colours, the
	 * mask is recoloured with two of them, and ThreeDFrame2 builds the frame. The coloured label
	 * is laid over the result, and the BK_Color key is filtered out last.
	 */
	private Image embossFontyImage(Image original,Image Fonty_original,Color BGcolor,Color FGcolor,Font nfont,
			Color Shadowcolor,int sx,int sy,int c3dx,int c3dy,Color[] Top_Left,int[] Top_Left_size,
					 Color[] Middle,Color[] Right_Bottom,int[] Right_Bottom_size) {
		// Starts from white and darkens with Color.darker, which scales each channel by 0.7, until
		// the candidate matches no frame colour, FG colour or shadow colour. It becomes the key
		// that replaces the mask's white background.
		Color MR_Color=Color.white;
		boolean MR_comp=false;
		while(MR_comp==false){
			MR_comp=true;
			for(int i=0;i<Top_Left.length;i++){
				if(Top_Left[i].equals(MR_Color)){
					MR_comp=false;
				}else if(Middle[i].equals(MR_Color)){
					MR_comp=false;
				}else if(Right_Bottom[i].equals(MR_Color)){
					MR_comp=false;
				}
			}
			if(FGcolor.equals(MR_Color)){
				MR_comp=false;
			}
			if(Shadowcolor.equals(MR_Color)){
				MR_comp=false;
			}
			if(MR_comp==false){
				MR_Color=MR_Color.darker();
			}
		}
		// Starts from red and darkens the same way. Unlike the first search, a match with FGcolor
		// does not reject the candidate; frame colours, the shadow colour and MR_Color do. The
		// result replaces the mask's black text.
		Color ME_Color=Color.red;
		boolean ME_comp=false;
		while(ME_comp==false){
			ME_comp=true;
			for(int i=0;i<Top_Left.length;i++){
				if(Top_Left[i].equals(ME_Color)){
					ME_comp=false;
				}else if(Middle[i].equals(ME_Color)){
					ME_comp=false;
				}else if(Right_Bottom[i].equals(ME_Color)){
					ME_comp=false;
				}
			}
			if(FGcolor.equals(ME_Color)){
				int fg_match=0;
			}else if(Shadowcolor.equals(ME_Color)){
				ME_comp=false;
			}else if(MR_Color.equals(ME_Color)){
				ME_comp=false;
			}
			if(ME_comp==false){
				ME_Color=ME_Color.darker();
			}
		}
		// Starts from green, with the same rules as the red search; the result is handed to
		// makeFrame and is the colour filtered out of the composed image at the end.
		Color BK_Color=Color.green;
		boolean BK_comp=false;
		while(BK_comp==false){
			BK_comp=true;
			for(int i=0;i<Top_Left.length;i++){
				if(Top_Left[i].equals(BK_Color)){
					BK_comp=false;
				}else if(Middle[i].equals(BK_Color)){
					BK_comp=false;
				}else if(Right_Bottom[i].equals(BK_Color)){
					BK_comp=false;
				}
			}
			if(FGcolor.equals(BK_Color)){
				int fg_match=0;
			}else if(Shadowcolor.equals(BK_Color)){
				BK_comp=false;
			}else if(MR_Color.equals(BK_Color)){
				BK_comp=false;
			}
			if(BK_comp==false){
				BK_Color=BK_Color.darker();
			}
		}

		// Maps the mask's white to MR_Color and its black to ME_Color, so that the frame builder
		// can tell background from text by key colour.
		TwoColorChangeFilter filter2=new TwoColorChangeFilter(255,255,255,MR_Color.getRed(),MR_Color.getGreen(),MR_Color.getBlue(),
														0,0,0,ME_Color.getRed(),ME_Color.getGreen(),ME_Color.getBlue());
		Image Image2 = createImage(new FilteredImageSource(original.getSource(), filter2));
		Image ThreeD_Image;
		// The frame is built when layers exist or a positive shadow offset is given; otherwise the
		// unmodified mask is used.
		if(Top_Left.length>0||sx>0||sy>0){
		ThreeD_Image=new ThreeDFrame2(this).makeFrame(Image2,BK_Color,MR_Color,ME_Color,Shadowcolor,sx,sy,c3dx,c3dy,
				Top_Left,Top_Left_size,Middle,Right_Bottom,Right_Bottom_size);
		}else{
			ThreeD_Image=original;
		}
		Image Dreturn;
		if(ThreeD_Image!=null){
			Dreturn = createImage(original.getWidth(this), original.getHeight(this));
			Graphics DrawGC;
			// When no graphics context can be obtained, the plain mask is returned instead of a
			// framed image.
			try{DrawGC = Dreturn.getGraphics();}catch(Exception e){return original;}
			DrawGC.drawImage(ThreeD_Image,0,0,this);
			// The coloured label passes through ToumeiIroSetFilter keyed to white before being
			// drawn at the same origin, so it lines up with the text position in the frame image.
			ToumeiIroSetFilter filter = new ToumeiIroSetFilter(255,255,255);
			Image Image3 = createImage(new FilteredImageSource(Fonty_original.getSource(), filter));
			//ここの文字列のスタートと枠画像を合わせる。
			DrawGC.drawImage(Image3,0,0,this);
			// The final pass over the composed image uses ToumeiIroSetFilter keyed to BK_Color,
			// and its result replaces Dreturn.
			ToumeiIroSetFilter filter1 = new ToumeiIroSetFilter(BK_Color.getRed(),BK_Color.getGreen(),BK_Color.getBlue());
			Dreturn = createImage(new FilteredImageSource(Dreturn.getSource(), filter1));
		}else{
			Dreturn=original;
		}
		return Dreturn;
	}
}
