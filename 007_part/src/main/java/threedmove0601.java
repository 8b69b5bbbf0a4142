/*
 * Renders a message string as black text on an offscreen canvas, runs it through text
 * trimming/bolding, edge shaping and 3D-round image steps, and turns every opaque black pixel of
 * the result into a point centred on the applet. init reads every applet parameter with fallback
 * values, builds that point list and draws a first frame into the shared offscreen image. A
 * background thread started by start calls repaint every TIME milliseconds. Each update composes
 * one more rotation step onto the shared matrix fields, projects the points through rotX and rotY,
 * and draws shadow, outline layers and foreground dots before paint copies the buffer to the
 * screen. stop clears the thread field, which ends that loop.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.PixelGrabber;
import java.util.StringTokenizer;

public class threedmove0601 extends Applet implements Runnable{
	/**
	 * The running animation thread. run keeps looping only while this field still refers to
	 * itself, so setting it to null stops the animation.
	 */
	private Thread  thread = null;
	/**
	 * Delay in milliseconds between repaints. It is at least 1, and 150 when the thread parameter
	 * is missing or unparsable.
	 */
	private int        TIME;
	/**
	 * Offscreen frame, the size of the applet. update redraws it and paint copies it to the
	 * screen.
	 */
	private Image     ScrImage;
	/**
	 * Graphics of ScrImage. Drawing code translates it by the pos offset and by outline sizes, and
	 * must undo each translate before it returns.
	 */
	private Graphics   ScrGC;
	private Color      BG_Color = Color.white;
	private Color      ShadowColor = Color.gray;
	private Color      FG_Color = Color.black;
	private boolean    IsRandomColor = true;
	private String     msg= "";
	private Image    [] ScrImageFrame;
	private int        Msg_No = 0;
	/**
	 * Pixel offset from the pos parameter. The whole point drawing is translated by it, so points
	 * stay centred on xcenter/ycenter relative to this shift.
	 */
	private int        P_X;
	private int        P_Y;
	private String     Pen[];
	/**
	 * Length of the longest freepen string. It is 1 when the default "*" pen is used.
	 */
	private int        max_pen_W=0;
	/**
	 * Shadow offset in pixels. When both values are 0 no shadow is drawn.
	 */
	private int        Shadow_X=0;
	private int        Shadow_Y=0;
	/**
	 * Half the applet width and height. Points are stored relative to the image centre and shifted
	 * back by these values when drawn.
	 */
	int xcenter;
	int ycenter;
	int X;
	int Y;
	/**
	 * Outline colours. The first is drawn at up/left neighbour offsets and the second at
	 * right/down offsets. They stay null if the frame parameter is absent, and then FrameSize
	 * stays 0 so they are never used.
	 */
	Color FrameColor1;
	Color FrameColor2;
	/**
	 * Rotation in degrees applied about each axis on every frame. Unparsable values become 5; a
	 * missing parameter leaves all three at 0, so nothing turns.
	 */
	int Xrot;
	int Yrot;
	int Zrot;
	/**
	 * Point coordinates as x,y,z triples relative to the image centre. z is always 0 here.
	 */
	private float    vert[];
	/**
	 * Projected screen coordinates per point, in the same triple layout as vert. Only the first
	 * two slots of each triple are written.
	 */
	private int      tvert[]; 
	/**
	 * Number of points, which is the number of opaque black pixels found in the processed text
	 * image.
	 */
	private int        nvert;
	/**
	 * Outline thickness in layers, from the frame parameter. 0 means no outline and no extra
	 * enlargement of the shadow.
	 */
	int FrameSize;

 	/**
 	 * Reads every parameter in turn, and each parse failure prints a message and falls back to a
 	 * default, so init never stops on bad input. It then renders and processes the text image,
 	 * extracts the point list and draws the first frame. Any exception in that last stage is
 	 * swallowed, which can leave vert/tvert null while ScrImage exists.
 	 */
 	public void init(){
		String s;
		final String error = "threedmove0601 : ";
		// The parameter name is the whole descriptive string, syntax included. A value such as
		// "FFFFFF,000000/3/3,10/20" gives background, shadow colour with x/y offset, and position
		// x/y.
		s=  getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
		if(s != null){
			StringTokenizer st = new StringTokenizer(s,",");
			// Anything other than exactly three comma-separated fields only prints a message, and
			// the field defaults are kept.
			if(st.countTokens()==3){
				String s1=st.nextToken();
				String s2=st.nextToken();
				String s3=st.nextToken();
				try{
					// Parsed as hexadecimal RGB, so "FF0000" becomes 0xFF0000. A bad value falls
					// back to 0xFFFFFF.
					BG_Color = new Color(Integer.parseInt(s1,16));
				 }catch (NumberFormatException e) {
					BG_Color = new Color(0xFFFFFF);
					System.out.println(error+"bg,shadowcolor(color/x/y),pos(x/y) \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002"); 
				 }
				 // The shadow field is split on "/" into colour, x offset and y offset, for
				 // example "000000/4/4" gives a shadow 4 pixels right and 4 pixels down.
				 StringTokenizer stc = new StringTokenizer(s2,"/");
				 if(stc.countTokens() == 3){
				 	String sc1=stc.nextToken();
					String sc2=stc.nextToken();
					String sc3=stc.nextToken();
						try{
							ShadowColor = new Color(Integer.parseInt(sc1,16));
					 	}catch (NumberFormatException e) {
					 	ShadowColor  = new Color(0xFFFFFF);
					 	System.out.println(error+"bg,shadowcolor(color/x/y),pos(x/y) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				 	 }
					try{
						Shadow_X = Integer.parseInt(sc2);
					 }catch (NumberFormatException e) {
						Shadow_X = 0;
						System.out.println(error+"bg,shadowcolor(color/x/y),pos(x/y) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
					 }
					try{
						Shadow_Y = Integer.parseInt(sc3);
					 }catch (NumberFormatException e) {
						Shadow_Y = 0;
						System.out.println(error+"bg,shadowcolor(color/x/y),pos(x/y) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\uff13\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
					 }
				}else{
				System.out.println(error+"bg,shadowcolor(color/x/y),pos(x/y) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
				 // The position field "x/y", for example "10/20", sets P_X=10 and P_Y=20.
				 // Unparsable parts become 0.
				 StringTokenizer str = new StringTokenizer(s3,"/");
				 if(str.countTokens() == 2){
				 	String sr1=str.nextToken();
					String sr2=str.nextToken();
					try{
						P_X = Integer.parseInt(sr1);
					 }catch (NumberFormatException e) {
						P_X = 0;
						System.out.println(error+"bg,shadowcolor(color/x/y),pos(x/y) \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059");
					 }
					try{
						P_Y = Integer.parseInt(sr2);
					 }catch (NumberFormatException e) {
						P_Y = 0;
						System.out.println(error+"bg,shadowcolor(color/x/y),pos(x/y) \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059");
					 }
				}else{
				System.out.println(error+"bg,shadowcolor(color/x/y),pos(x/y) \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
			}else{
			System.out.println(error+"bg,shadowcolor(color/x/y),pos(x/y) \u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
			}
		}else{
		 	System.out.println(error+"bg,shadowcolor(color/x/y),pos(x/y) \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		// Font measurements start at 0. If the font parameter is missing, the centring below works
		// with zero ascent and height.
		int FontAscent = 0;
		int FontLeading=0;
		int FontHeight=0;
		int FontDescent=0;
		int IsItalic=0;
		// Default font, used when the font field is missing or malformed.
		Font f = new Font("Serif",Font.PLAIN, 10);
		int normalbold= 1;
		int normalbold_y= 1;
		int boldtypex= 1;
		int boldtypey= 1;
		String boldtype= "";
		int resize_x=0;
		int resize_y=0;
		int triming_x=0;
		int triming_y=0;
		s=  getParameter("font,triming(w/h),resize(+w/+h),color");
		if(s != null){
			StringTokenizer st = new StringTokenizer(s,",");
			if(st.countTokens()==4){
				String s1=st.nextToken();
				String s2=st.nextToken();
				String s3=st.nextToken();
				String s4=st.nextToken();
				// The font field is "name/style/size", for example "Serif/BOLD/24". An unknown
				// style prints a message and stays PLAIN.
				StringTokenizer stf = new StringTokenizer(s1,"/");
				if(stf.countTokens() == 3){
					String stf1=stf.nextToken();
					String stf2=stf.nextToken();
					int style = Font.PLAIN;
					int FontSize;
					int FontStyle = 0;
					if(stf2.equalsIgnoreCase("PLAIN") ){
						style =Font.PLAIN;
					 }else if(stf2.equalsIgnoreCase("BOLD") ){
						style =Font.BOLD;
					 }else if(stf2.equalsIgnoreCase("ITALIC") ){
						style =Font.ITALIC;
					 }else if(stf2.equalsIgnoreCase("BOLDITALIC") ){
						// BOLD+ITALIC combines the two style bits, 1+2=3.
						style =Font.BOLD + Font.ITALIC;
					 }else{
						System.out.println(error+"font,triming(w/h),resize(+w/+h),color \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
					 }
					 String stf3=stf.nextToken();
					try{
						FontSize= Integer.parseInt(stf3);
					 }catch (NumberFormatException e) {
						FontSize= 15;
						System.out.println(error+"font,triming(w/h),resize(+w/+h),color \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff13\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
					 }
				 	// The font is built even after a style or size error, using PLAIN and/or size
				 	// 15.
				 	f = new Font(stf1,style,FontSize);
					FontLeading=getFontMetrics(f).getLeading( ) +2;
					FontAscent= getFontMetrics(f).getAscent( );
					FontHeight=getFontMetrics(f).getHeight();
					FontDescent=getFontMetrics(f).getDescent();
					if(style==Font.ITALIC || style==(Font.BOLD + Font.ITALIC) ){
						// Extra width reserved for the italic slant, a quarter of the ascent.
						// Ascent 20 gives 5 pixels, and this is added to the text width when
						// centring.
						IsItalic = FontAscent/4;
					}
				}else{
				System.out.println(error+"font,triming(w/h),resize(+w/+h),color \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
				StringTokenizer stt = new StringTokenizer(s2,"/");
				if(stt.countTokens() == 2){
					String stt1=stt.nextToken();
					String stt2=stt.nextToken();
					try{
						triming_x = Integer.parseInt(stt1);
						// Negative trim amounts are clamped to 0, which counts as "no trimming" in
						// trimingImage.
						if(triming_x < 0){
							triming_x =0;
						}
					 }catch (NumberFormatException e) {
						triming_x = 0;
						System.out.println(error+"font,triming(w/h),resize(+w/+h),color \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
					 }
					try{
						triming_y = Integer.parseInt(stt2);
						if(triming_y < 0){
							triming_y =0;
						}
					 }catch (NumberFormatException e) {
						triming_y = 0;
						System.out.println(error+"font,triming(w/h),resize(+w/+h),color \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
					 }
				}else{
				System.out.println(error+"font,triming(w/h),resize(+w/+h),color \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
				StringTokenizer stm = new StringTokenizer(s3,"/");
				if(stm.countTokens() == 2){
					String stm1=stm.nextToken();
					String stm2=stm.nextToken();
					try{
						resize_x = Integer.parseInt(stm1);
						// The resize may shrink by at most the applet width, so width+resize_x is
						// not negative. On a 300-pixel applet, -301 is reset to 0 while -300 is
						// accepted.
						if(resize_x < -getSize().width){
							resize_x =0;
							System.out.println(error+"font,triming(w/h),resize(+w/+h),color \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002\uff08\u30a2\u30d7\u30ec\u30c3\u30c8\u306e\u5e45\u4ee5\u4e0b\u306b\u30ea\u30b5\u30a4\u30ba\u3067\u304d\u307e\u305b\u3093\uff09");
						}
					 }catch (NumberFormatException e) {
						resize_x = 0;
						System.out.println(error+"font,triming(w/h),resize(+w/+h),color \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
					 }
					try{
						resize_y = Integer.parseInt(stm2);
						if(resize_y < -getSize().height){
							resize_y =0;
							System.out.println(error+"font,triming(w/h),resize(+w/+h),color \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002\uff08\u30a2\u30d7\u30ec\u30c3\u30c8\u306e\u9ad8\u3055\u4ee5\u4e0b\u306b\u30ea\u30b5\u30a4\u30ba\u3067\u304d\u307e\u305b\u3093\uff09");
						}
					 }catch (NumberFormatException e) {
						resize_y = 0;
						System.out.println(error+"font,triming(w/h),resize(+w/+h),color \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
					 }
				}else{
				System.out.println(error+"font,triming(w/h),resize(+w/+h),color \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
				if(s4 != null){
					// "random" picks each channel as a truncated Math.random()*255, so each lies
					// in 0..254.
					if(s4.equalsIgnoreCase("random") ){
						FG_Color= new Color( (int)(Math.random() * 255) ,
												 (int)(Math.random() * 255) ,
												 (int)(Math.random() * 255) );
					}else{
						try{
							// Otherwise the colour is hex RGB, falling back to black on a parse
							// error.
							FG_Color = new Color(Integer.parseInt(s4,16));
						 }catch (NumberFormatException e) {
						 	FG_Color = new Color(0x000000);
						 	System.out.println(error+"font,triming(w/h),resize(+w/+h),color \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
						 }
					}
				 }else{
					System.out.println(error+"font,triming(w/h),resize(+w/+h),color \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				 }
			}else{
		 		System.out.println(error+"font,triming(w/h),resize(+w/+h),color \u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
			}
		}else{
	 		System.out.println(error+"font,triming(w/h),resize(+w/+h),color \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		// Extra pixels between characters. 0 means the message is measured and drawn as one
		// string.
		int between_space=0;
		s=  getParameter("normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h)");
		if(s != null){
			StringTokenizer st = new StringTokenizer(s,",");
			if(st.countTokens()==3){
				String s1=st.nextToken();
				String s2=st.nextToken();
				String s3=st.nextToken();
				StringTokenizer stn = new StringTokenizer(s1,"/");
				if(stn.countTokens() == 2){
					String stn1=stn.nextToken();
					String stn2=stn.nextToken();
					try{
						// Stored plus one, so input 0 gives 1, the value trimingImage treats as
						// "no extra boldness". Input -1 gives 0 and is kept, while -2 gives -1 and
						// is reset to 1.
						normalbold = Integer.parseInt(stn1) + 1;
						if(normalbold<0){
							normalbold=1;
							System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
						}
					 }catch (NumberFormatException e) {
						normalbold= 1;
					 	System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
					 }
					try{
						normalbold_y = Integer.parseInt(stn2) + 1;
						if(normalbold_y<0){
							normalbold_y=1;
							System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
						}
					 }catch (NumberFormatException e) {
						normalbold_y= 1;
					 	System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
					 }
				}else{
				System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
				try{
					// Negative spacing is reset to 0.
					between_space=Integer.parseInt(s2);
					if(between_space<0){
						between_space=0;
						System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
					}
				 }catch (NumberFormatException e) {
					between_space= 0;
				 	System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				 }
				StringTokenizer stb = new StringTokenizer(s3,"/");
				if(stb.countTokens() == 3){
					String stb1=stb.nextToken();
					String stb2=stb.nextToken();
					String stb3=stb.nextToken();
					 boldtype = stb1;
					 // An unrecognised bold type only prints a message; the string is still passed
					 // on unchanged.
					 if(boldtype.equalsIgnoreCase("round") == false && boldtype.equalsIgnoreCase("upround") == false
						&& boldtype.equalsIgnoreCase("downround") == false && boldtype.equalsIgnoreCase("hishigata") == false
						&& boldtype.equalsIgnoreCase("uptriangle") == false && boldtype.equalsIgnoreCase("downtriangle") == false
						&& boldtype.equalsIgnoreCase("runaname") == false && boldtype.equalsIgnoreCase("rdnaname") == false
					  ){
					 	System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
					  }
					 try{
						// Also stored plus one, so 0 maps to the neutral value 1. Unlike
						// normalbold, negative results are not clamped.
						boldtypex = Integer.parseInt(stb2) + 1;
					 }catch (NumberFormatException e) {
						boldtypex = 1;
						System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
					 }
					 try{
						boldtypey = Integer.parseInt(stb3) + 1;
					 }catch (NumberFormatException e) {
						boldtypey = 1;
						System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\u7b2c\uff13\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
					 }
				}else{
				System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
			}else{
				System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) \u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
			}
		}else{
			System.out.println(error+"normalbold(w/h),between,boldtype([round,upround,downround,hishigata,uptriangle,downtriangle,runaname,rdnaname]/w/h) \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		// Counts consecutive freepen1, freepen2, … parameters. If freepen1 and freepen2 exist, the
		// loop stops with i=3 once freepen3 is missing, giving freepen_no=2.
		int i= 0;
		do{ i++;
		}while(getParameter("freepen"+i) != null); 
		int freepen_no = i-1;
		if(freepen_no > 0){
			Pen = new String[freepen_no];
			for(i=0;i<freepen_no;i++){
				// Each value is non-null because the counting loop stopped at the first missing
				// index.
				Pen[i] =getParameter("freepen"+(i+1));
				if(max_pen_W < Pen[i].length()){
					max_pen_W=Pen[i].length();
				}
			}
		}else{
			// With no freepen parameters a single "*" pen is used. Together with neutral trim and
			// bold values, this lets trimingImage skip the Triming step.
			Pen = new String[1];
			Pen[0] = "*";
			max_pen_W=1;
			System.out.println(error+"freepen \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		s=  getParameter("frame(leftupcolor-rightdowncolor-size)");
		if(s != null){
			// This parameter is split on "-", not "/", for example "FFFFFF-000000-2". A bad size
			// becomes 1.
			StringTokenizer stf = new StringTokenizer(s,"-");
			if(stf.countTokens() == 3){
				String stf1=stf.nextToken();
				String stf2=stf.nextToken();
				String stf3=stf.nextToken();
				try{
			 		FrameColor1 = new Color(Integer.parseInt(stf1,16));
				 }catch (NumberFormatException e) {
					FrameColor1 = new Color(0x000000);
				 	System.out.println(error+"frame(leftupcolor-rightdowncolor-size) \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				 }
				try{
			 		FrameColor2 = new Color(Integer.parseInt(stf2,16));
				 }catch (NumberFormatException e) {
					FrameColor2 = new Color(0x000000);
				 	System.out.println(error+"frame(leftupcolor-rightdowncolor-size) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				 }
				 try{
					FrameSize = Integer.parseInt(stf3);
				 }catch (NumberFormatException e) {
					FrameSize = 1;
				 	System.out.println(error+"frame(leftupcolor-rightdowncolor-size) \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				 }
			}else{
				System.out.println(error+"frame(leftupcolor-rightdowncolor-size) \u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
			}
		}else{
		 	System.out.println(error+"frame(leftupcolor-rightdowncolor-size) \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		int topmax_xy=0;
		int bottommax_xy=0;
		int rightmax_xy=0;
		int leftmax_xy=0;
		// Each edge defaults to "sin" with maximum 0 when its parameter is missing or malformed.
		String topline="sin";
		String bottomline="sin";
		String rightline="sin";
		String leftline="sin";
		s=  getParameter("topline([sin,centerstraight,straight]/maxsize)");
		if(s != null){
		StringTokenizer stt = new StringTokenizer(s,"/");
			if(stt.countTokens()==2){
				String stt1=stt.nextToken();
				String stt2=stt.nextToken();
				// The value is matched case-insensitively and stored in lower case. An unknown
				// value prints a message and keeps "sin".
				if(stt1.equalsIgnoreCase("sin") ){
					topline="sin";
				}else if(stt1.equalsIgnoreCase("centerstraight") ){
					topline="centerstraight";
				}else if(stt1.equalsIgnoreCase("straight") ){
					topline="straight";
				}else{
		 			System.out.println(error+"topline([sin,centerstraight,straight]/maxsize) \u30d1\u30e9\u30e1\u30fc\u30bf \u7b2c\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
				try{
		 			topmax_xy =Integer.parseInt(stt2);
				}catch(NumberFormatException e) {
					topmax_xy = 0;
					System.out.println(error+"topline([sin,centerstraight,straight]/maxsize) \u30d1\u30e9\u30e1\u30fc\u30bf \u7b2c\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
		 	}else{
		 		System.out.println(error+"topline([sin,centerstraight,straight]/maxsize) \u30d1\u30e9\u30e1\u30fc\u30bf\u9805\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
		 	}
		}else{
		 	System.out.println(error+"topline([sin,centerstraight,straight]/maxsize) \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		s=  getParameter("bottomline([sin,centerstraight,straight]/maxsize)");
		if(s != null){
		StringTokenizer stt = new StringTokenizer(s,"/");
			if(stt.countTokens()==2){
				String stt1=stt.nextToken();
				String stt2=stt.nextToken();
				if(stt1.equalsIgnoreCase("sin") ){
					bottomline="sin";
				}else if(stt1.equalsIgnoreCase("centerstraight") ){
					bottomline="centerstraight";
				}else if(stt1.equalsIgnoreCase("straight") ){
					bottomline="straight";
				}else{
		 			System.out.println(error+"bottomline([sin,centerstraight,straight]/maxsize) \u30d1\u30e9\u30e1\u30fc\u30bf \u7b2c\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
				try{
		 			bottommax_xy =Integer.parseInt(stt2);
				}catch(NumberFormatException e) {
					bottommax_xy = 0;
					System.out.println(error+"bottomline([sin,centerstraight,straight]/maxsize) \u30d1\u30e9\u30e1\u30fc\u30bf \u7b2c\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
		 	}else{
		 		System.out.println(error+"bottomline([sin,centerstraight,straight]/maxsize) \u30d1\u30e9\u30e1\u30fc\u30bf\u9805\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
		 	}
		}else{
		 	System.out.println(error+"bottomline([sin,centerstraight,straight]/maxsize) \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		s=  getParameter("rightline([sin,centerstraight,straight]/maxsize)");
		if(s != null){
		StringTokenizer stt = new StringTokenizer(s,"/");
			if(stt.countTokens()==2){
				String stt1=stt.nextToken();
				String stt2=stt.nextToken();
				if(stt1.equalsIgnoreCase("sin") ){
					rightline="sin";
				}else if(stt1.equalsIgnoreCase("centerstraight") ){
					rightline="centerstraight";
				}else if(stt1.equalsIgnoreCase("straight") ){
					rightline="straight";
				}else{
		 			System.out.println(error+"rightline([sin,centerstraight,straight]/maxsize) \u30d1\u30e9\u30e1\u30fc\u30bf \u7b2c\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
				try{
		 			rightmax_xy =Integer.parseInt(stt2);
				}catch(NumberFormatException e) {
					rightmax_xy = 0;
					System.out.println(error+"rightline([sin,centerstraight,straight]/maxsize) \u30d1\u30e9\u30e1\u30fc\u30bf \u7b2c\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
		 	}else{
		 		System.out.println(error+"rightline([sin,centerstraight,straight]/maxsize) \u30d1\u30e9\u30e1\u30fc\u30bf\u9805\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
		 	}
		}else{
		 	System.out.println(error+"rightline([sin,centerstraight,straight]/maxsize) \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		s=  getParameter("leftline([sin,centerstraight,straight]/maxsize)");
		if(s != null){
		StringTokenizer stt = new StringTokenizer(s,"/");
			if(stt.countTokens()==2){
				String stt1=stt.nextToken();
				String stt2=stt.nextToken();
				if(stt1.equalsIgnoreCase("sin") ){
					leftline="sin";
				}else if(stt1.equalsIgnoreCase("centerstraight") ){
					leftline="centerstraight";
				}else if(stt1.equalsIgnoreCase("straight") ){
					leftline="straight";
				}else{
		 			System.out.println(error+"leftline([sin,centerstraight,straight]/maxsize) \u30d1\u30e9\u30e1\u30fc\u30bf \u7b2c\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
				try{
		 			leftmax_xy =Integer.parseInt(stt2);
				}catch(NumberFormatException e) {
					leftmax_xy = 0;
					System.out.println(error+"leftline([sin,centerstraight,straight]/maxsize) \u30d1\u30e9\u30e1\u30fc\u30bf \u7b2c\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
		 	}else{
		 		System.out.println(error+"leftline([sin,centerstraight,straight]/maxsize) \u30d1\u30e9\u30e1\u30fc\u30bf\u9805\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
		 	}
		}else{
		 	System.out.println(error+"leftline([sin,centerstraight,straight]/maxsize) \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		double Roundkakudo_x = 0;
		double Roundkakudo_y = 0;
		s=  getParameter("3droundkakudo(w/h)");
		if(s != null){
			StringTokenizer stt = new StringTokenizer(s,"/");
			if(stt.countTokens()==2){
				String stt1=stt.nextToken();
				String stt2=stt.nextToken();
				try{
		 			// Degrees are converted to radians, so 45 becomes about 0.785 and 180 becomes
		 			// π.
		 			Roundkakudo_x =Integer.parseInt(stt1)/180.0*Math.PI;
				}catch(NumberFormatException e) {
					Roundkakudo_x = 0.0;
					System.out.println(error+"3droundkakudo(w/h) \u30d1\u30e9\u30e1\u30fc\u30bf \u7b2c\uff11\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
				try{
		 			Roundkakudo_y =Integer.parseInt(stt2)/180.0*Math.PI;
				}catch(NumberFormatException e) {
					Roundkakudo_y = 0.0;
					System.out.println(error+"3droundkakudo(w/h) \u30d1\u30e9\u30e1\u30fc\u30bf \u7b2c\uff12\u9805\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				}
		 	}else{
		 		System.out.println(error+"3droundkakudo(w/h) \u30d1\u30e9\u30e1\u30fc\u30bf\u9805\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
		 	}
		}else{
		 	System.out.println(error+"3droundkakudo(w/h) \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		msg=  getParameter("message");
		// A missing message becomes empty text, which gives an image with no black pixels and
		// therefore no points.
		if(msg == null){
			System.out.println(error+"message \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
			msg = "";
		}
		int postion_x;
		int postion_y;
		// Centres the text horizontally and places the baseline so the font height is vertically
		// centred. With height 100, font height 20 and ascent 16, postion_y = 16+(100-20)/2 = 56.
		if(between_space > 0){	
			int arraylength=0;
			char []ch=new char[msg.length()];
			msg.getChars(0,msg.length(),ch,0);
			for(i=0;i<msg.length();i++){
				// Each character adds its width plus the spacing. Widths 10, 12 and 8 with spacing
				// 2 give 36.
				arraylength+=getFontMetrics(f).charWidth(ch[i])+between_space;
			}
			// The spacing after the last character is removed before centring. With 36-2=34 on a
			// 300-wide applet, x = (300-34)/2 = 133.
			postion_x=((getSize( ).width) - (arraylength-between_space))/2;
			arraylength = arraylength - between_space;
			arraylength = arraylength + IsItalic;
			postion_y= FontAscent + (getSize().height - FontHeight)/2 ;
		}else{
			// The italic allowance widens the measured text. A width of 120 plus 0 on 300 pixels
			// gives x = 90.
			int imaWidth=getFontMetrics(f).stringWidth(msg) + IsItalic;
			postion_x=(getSize().width - imaWidth)/2;
			postion_y= FontAscent + (getSize().height - FontHeight)/2 ;
		}
		s=  getParameter("thread");
		if(s != null){
			try{
				// A value below 1 millisecond is raised to 1; an unparsable value gives 150.
				TIME = Integer.parseInt(s);
				if(TIME < 1){
					TIME=1;
					System.out.println(error+"thread \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
			 	}
		 	}catch(NumberFormatException e) {
				TIME =150;
			 	System.out.println(error+"thread \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002"); 
		 	} 
		}else{
			TIME =150;
		 	System.out.println(error+"thread \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		s=  getParameter("rotato(x,y,z)");
		if(s != null){
			StringTokenizer str = new StringTokenizer(s,",");
			if(str.countTokens() == 3){
				String str1=str.nextToken();
				String str2=str.nextToken();
				String str3=str.nextToken();
				try{
			 		Xrot= Integer.parseInt(str1) ;
				 }catch (NumberFormatException e) {
					Xrot= 5;
					System.out.println(error+"rotato(x,y,z) \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				 }
				try{
			 		Yrot= Integer.parseInt(str2) ;
				 }catch (NumberFormatException e) {
					Yrot= 5;
					System.out.println(error+"rotato(x,y,z) \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				 }
				try{
			 		Zrot= Integer.parseInt(str3) ;
				 }catch (NumberFormatException e) {
					Zrot= 5;
					System.out.println(error+"rotato(x,y,z) \u7b2c\uff13\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
				 }
			}else{
				System.out.println(error+"rotato(x,y,z) \u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
			}
		}else{
		 	System.out.println(error+"rotato(x,y,z) \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		// The offscreen frame is created here, so update and paint do nothing until init gets this
		// far.
		ScrImage = createImage(getSize().width, getSize().height);
		ScrGC = ScrImage.getGraphics();
		try{
			// Step one of the image pipeline: the message is drawn black on white at the centred
			// position, then resized and possibly passed to Triming.
			Image original =trimingImage(msg,f,
										postion_x,
										postion_y,
										between_space,
										resize_x,
										resize_y,
										triming_x,
										triming_y,
										normalbold,
										normalbold_y,
										boldtype,
										boldtypex,
										boldtypey,
										Pen);
			//位置(pos)は描画のときに ScrGC.translate で付ける
			Image sonota = original;
			// The text image is passed to Figure's figureImage together with the four edge styles
			// and their maximum sizes.
			Image Fig = new Figure(this).figureImage(sonota,topline,bottomline,rightline,leftline,
			topmax_xy,bottommax_xy,rightmax_xy,leftmax_xy);
			// The shaped image and the two angles in radians go to ThreedRound's threedRoundImage.
			// Its result is the image sampled for points.
			Image	TDRound = new ThreedRound(this).threedRoundImage(Fig,Roundkakudo_x,Roundkakudo_y);
			// The result is drawn onto a white, applet-sized buffer first, so any uncovered area
			// reads as white rather than as a black point.
			Image imageBuffer = createImage(getSize().width,getSize().height);
			Graphics br = (Graphics) imageBuffer.getGraphics();
			int w = imageBuffer.getWidth(this), h = imageBuffer.getHeight(this);
			int pix[] = new int[w*h];
			PixelGrabber pr = new PixelGrabber(imageBuffer, 0, 0, w, h, pix, 0, w);
			br.setColor(Color.white);
			br.fillRect(0,0,w,h);
			br.drawImage(TDRound,0,0,this);
			// grabPixels fills pix with ARGB ints once the buffer is drawn. The grabber can be
			// created earlier because it only reads at this call.
			pr.grabPixels();
			// Two passes: the first counts matching pixels to size the arrays exactly, and the
			// second fills them in the same scan order.
			nvert = 0;
			for (int y=0; y<h; y++) {
				for(int x=0; x<w; x++) {
					// Only exactly opaque black pixels count, so grey anti-aliased edge pixels do
					// not become points.
					if (pix[y*w+x]==0xFF000000) {
						nvert++;
					} 
				}
			}

			vert = new float[nvert*3];
			tvert = new int[nvert*3];
			int n =0;
			for (int y=0; y<h; y++) {
				for(int x = 0; x < w; x++) {
					if (pix[y*w+x]==0xFF000000) {
						// Coordinates are relative to the image centre. With w=300, pixel x=10
						// becomes -140, and integer division rounds the centre down for odd sizes.
						vert[n]= (x - w/2);
						vert[n + 1] = (y - h/2);
						vert[n + 2] = 0.0f;
						n +=3;
					} 
				}
			}
			xcenter=getSize( ).width/2;
			ycenter=getSize( ).height/2;
			ScrGC.setColor(BG_Color);
			ScrGC.fillRect(0,0,getSize( ).width,getSize( ).height);
			ScrGC.translate(P_X,P_Y);
			// The matrix is still the identity here, so this first frame shows exactly one
			// rotation step.
			MatrixInit(Xrot,Yrot,Zrot);

			// Each point is projected into screen x and y. Since z is 0, only the first two matrix
			// columns affect the result.
			for(int t=3; t<nvert*3-2; t +=3) {
				tvert[t] = rotX(vert[t], vert[t+1], vert[t+2]);
				tvert[t+1] = rotY(vert[t], vert[t+1], vert[t+2]);
			}
			if(Shadow_X != 0 || Shadow_Y != 0){
				// The shadow squares are 2+2*FrameSize wide and shifted up-left by FrameSize, so
				// they stay centred on each offset point and cover the outline.
				ScrGC.translate(-FrameSize,-FrameSize);
				ScrGC.setColor(ShadowColor);
				for(int t=3; t<nvert*3-2; t +=3) {
					ScrGC.fillRect(tvert[t] + xcenter + Shadow_X ,tvert[t+1] + ycenter + Shadow_Y ,2 + FrameSize*2,2 + FrameSize*2);
				}
				ScrGC.translate(FrameSize,FrameSize);
			}

			if(FrameSize > 0){
				// Outline layers are drawn from the thickest down to 0. Translating by -f2 with
				// size 2+2*f2 keeps every square centred, so a thinner layer is drawn on top of a
				// thicker one.
				for(int f2 = FrameSize-1;f2>=0;f2--){
					ScrGC.translate(-f2,-f2);
						ScrGC.setColor(FrameColor1);
						// The FrameColor1 squares are drawn at left/up neighbour offsets.
						for(int t=3; t<nvert*3-2; t +=3) {
							ScrGC.fillRect(tvert[t] + xcenter - 1,tvert[t+1] + ycenter - 1,2 + 2*f2,2 + 2*f2);
							ScrGC.fillRect(tvert[t] + xcenter - 1,tvert[t+1] + ycenter,2 + 2*f2,2 + 2*f2);
							ScrGC.fillRect(tvert[t] + xcenter - 1,tvert[t+1] + ycenter +1 ,2 + 2*f2,2 + 2*f2);
							ScrGC.fillRect(tvert[t] + xcenter ,tvert[t+1] + ycenter - 1,2 + 2*f2,2 + 2*f2);
							ScrGC.fillRect(tvert[t] + xcenter - 1,tvert[t+1] + ycenter - 1,2 + 2*f2,2 + 2*f2);
						}
						ScrGC.setColor(FrameColor2);
						// The FrameColor2 squares are drawn at right/down neighbour offsets, which
						// gives the raised-edge look.
						for(int t=3; t<nvert*3-2; t +=3) {
							ScrGC.fillRect(tvert[t] + xcenter + 1,tvert[t+1] + ycenter,2 + 2*f2,2 + 2*f2);
							ScrGC.fillRect(tvert[t] + xcenter + 1,tvert[t+1] + ycenter + 1 ,2 + 2*f2,2 + 2*f2);
							ScrGC.fillRect(tvert[t] + xcenter,tvert[t+1] + ycenter + 1,2 + 2*f2,2 + 2*f2);
						}
						ScrGC.translate(f2,f2);
				}
			}

			ScrGC.setColor(FG_Color);
			for(int t=3; t<nvert*3-2; t +=3) {
				// Each point becomes a 2×2 foreground dot on top of shadow and outline.
				ScrGC.fillRect(tvert[t] + xcenter,tvert[t+1] + ycenter,2,2);
			}
			// Undoes the pos translate, so the next frame starts from an untranslated ScrGC.
			ScrGC.translate(-P_X,-P_Y);
			// reset the rotation matrix to identity
			xx = 1; xy = 0; xz = 0; xo = 0;
			yx = 0; yy = 1; yz = 0; yo = 0;
			zx = 0; zy = 0; zz = 1; zo = 0;
		}catch(Exception e){
		}
	}
	/**
	 * The animation loop: sleep TIME milliseconds, then request a repaint, which leads AWT to call
	 * update.
	 */
	public void run() {
		Thread thisThread = Thread.currentThread( );
		// When stop clears the field, or start installs a new thread, this thread leaves the loop
		// after its current sleep.
		while (thread == thisThread) {
			try {
				Thread.sleep(TIME);
			}catch(InterruptedException e) {
				// Restoring the interrupt flag lets the check below end the loop.
				Thread.currentThread( ).interrupt( );
			}
			if(Thread.currentThread( ).isInterrupted( ) ) {
				break;
			}
			repaint();
		}
	}
	/**
	 * Overrides update so AWT does not clear the component first. The frame is fully redrawn
	 * offscreen and then copied in a single drawImage.
	 */
	public void update(Graphics g){
		if(ScrImage != null && ScrGC != null ){
			ScrGC.setColor(BG_Color);
			ScrGC.fillRect(0,0,getSize( ).width,getSize( ).height);
			ScrGC.translate(P_X,P_Y);
			// The matrix is not reset between frames, so each call composes another Xrot/Yrot/Zrot
			// degrees onto it. With Zrot=5, ten frames accumulate about 50° about z.
			MatrixInit(Xrot,Yrot,Zrot);

			// The projection, shadow, outline and dot drawing repeat init's first-frame steps,
			// using the newly composed matrix.
			for(int t=3; t<nvert*3-2; t +=3) {
				tvert[t] = rotX(vert[t], vert[t+1], vert[t+2]);
				tvert[t+1] = rotY(vert[t], vert[t+1], vert[t+2]);
			}
			if(Shadow_X != 0 || Shadow_Y != 0){
				ScrGC.translate(-FrameSize,-FrameSize);
				ScrGC.setColor(ShadowColor);
				for(int t=3; t<nvert*3-2; t +=3) {
					ScrGC.fillRect(tvert[t] + xcenter + Shadow_X ,tvert[t+1] + ycenter + Shadow_Y ,2 + FrameSize*2,2 + FrameSize*2);
				}
				ScrGC.translate(FrameSize,FrameSize);
			}

			if(FrameSize > 0){
				for(int f2 = FrameSize-1;f2>=0;f2--){
					ScrGC.translate(-f2,-f2);
						ScrGC.setColor(FrameColor1);
						for(int t=3; t<nvert*3-2; t +=3) {
							ScrGC.fillRect(tvert[t] + xcenter - 1,tvert[t+1] + ycenter - 1,2 + 2*f2,2 + 2*f2);
							ScrGC.fillRect(tvert[t] + xcenter - 1,tvert[t+1] + ycenter,2 + 2*f2,2 + 2*f2);
							ScrGC.fillRect(tvert[t] + xcenter - 1,tvert[t+1] + ycenter +1 ,2 + 2*f2,2 + 2*f2);
							ScrGC.fillRect(tvert[t] + xcenter ,tvert[t+1] + ycenter - 1,2 + 2*f2,2 + 2*f2);
							ScrGC.fillRect(tvert[t] + xcenter - 1,tvert[t+1] + ycenter - 1,2 + 2*f2,2 + 2*f2);
						}
						ScrGC.setColor(FrameColor2);
						for(int t=3; t<nvert*3-2; t +=3) {
							ScrGC.fillRect(tvert[t] + xcenter + 1,tvert[t+1] + ycenter,2 + 2*f2,2 + 2*f2);
							ScrGC.fillRect(tvert[t] + xcenter + 1,tvert[t+1] + ycenter + 1 ,2 + 2*f2,2 + 2*f2);
							ScrGC.fillRect(tvert[t] + xcenter,tvert[t+1] + ycenter + 1,2 + 2*f2,2 + 2*f2);
						}
						ScrGC.translate(f2,f2);
				}
			}

			ScrGC.setColor(FG_Color);
			for(int t=3; t<nvert*3-2; t +=3) {
				ScrGC.fillRect(tvert[t] + xcenter,tvert[t+1] + ycenter,2,2);
			}
			// Undoes the pos translate so the next update starts from the same origin.
			ScrGC.translate(-P_X,-P_Y);
		}
		paint(g);
	}
	/**
	 * Copies the finished offscreen frame. Before init creates the buffer it draws nothing.
	 */
	public void paint(Graphics g){
		if(ScrImage != null && ScrGC != null ){
			g.drawImage(ScrImage,0,0,this);
		}
	}
	public void start(){ 
		// The null check keeps repeated start calls from launching a second loop while one is
		// running.
		if(thread == null){
			thread = new Thread(this);
			thread.start();
		}
	}
	public void stop(){ 
		// Only clears the reference. The running thread notices at its next wake-up and exits.
		thread = null;
	}

/**
 * Draws msg in black on an applet-sized white image at baseline (x,y). Spacing, resizing and the
 * Triming step are applied only when their settings are not neutral.
 */
private Image trimingImage(
	String msg,
	Font f,
	int x,
	int y,
	int between_space,
	int resize_x,
	int resize_y,
	int triming_x,
	int triming_y,
	int normalbold,
	int normalbold_y,
	String boldtype,
	int boldtype_x,
	int boldtype_y,
	String [] Pen
){
	Image ima = createImage(getSize().width, getSize().height);
	Graphics gc = ima.getGraphics();
	gc.setColor(Color.white);
	gc.fillRect(0,0,getSize( ).width,getSize( ).height);
	gc.setFont(f);
	gc.setColor(Color.black);
	if(between_space == 0){
		// With no spacing the string is drawn in one call, so the font's own kerning and advance
		// widths apply.
		gc.drawString(msg,x,y);
	}else{

		char []ch=new char[msg.length()];
		msg.getChars(0,msg.length(),ch,0);
		int arrayx=0;
		for(int i=0;i<msg.length();i++){
			// One character at a time, each advanced by its width plus between_space. This matches
			// the width sum used for centring in init.
			gc.drawChars(ch,i,1,x+arrayx,y);
			arrayx=arrayx+getFontMetrics(f).charWidth(ch[i])+between_space;
		}
	}
	// Resizing scales the whole canvas by the pixel deltas and keeps the centre fixed.
	if(resize_x != 0 || resize_y != 0){
		// A scaled copy of the canvas, with width+resize_x by height+resize_y. Enlarging by 20
		// pixels turns a 300-wide canvas into 320.
		Image img2 = createImage(getSize( ).width + resize_x , getSize( ).height + resize_y);
		img2.getGraphics().drawImage(ima,0,0,getSize( ).width + resize_x , getSize( ).height + resize_y,0,0,getSize( ).width, getSize( ).height,Color.white,this);
		gc.setColor(new Color(0xFF,0xFF,0xFF));
		gc.fillRect(0,0,getSize( ).width,getSize( ).height);

		// Drawing at minus half the delta re-centres the copy. A +20 copy goes at -10, so 10
		// pixels are cropped on each side; a negative delta leaves a white border.
		gc.drawImage(img2,-resize_x/2,-resize_y/2,this);
	}
	Image _img; 
	// When trimming is 0, both bold values and both bold-type values are at most 1, and the only
	// pen is a single character, the rendered image is returned unchanged.
	if(triming_y <= 0 && triming_x <= 0 && normalbold <= 1 && normalbold_y <= 1 && 
	  boldtype_x <= 1 && boldtype_y <= 1 && Pen.length == 1 && Pen[0].length() == 1){
		 	_img=ima;	
	}else{
	 		// Otherwise the canvas and all trim, bold and pen settings go to Triming's
	 		// trimingImage, whose result is returned.
	 		_img = new Triming(this).trimingImage(
				ima ,
				triming_x,
				triming_y,
				normalbold,
				normalbold_y,
				boldtype,
				boldtype_x,
				boldtype_y,
				Pen
		);
	}
	return _img;

  }
  /**
   * Rotation matrix rows for screen x, screen y and depth, with translation terms ending in o.
   * MatrixInit only mixes the o terms among themselves, so starting from 0 they stay 0.
   */
  float xx = 1, xy = 0, xz = 0, xo = 0;
  float yx = 0, yy = 1, yz = 0, yo = 0;
  float zx = 0, zy = 0, zz = 1, zo = 0;
  /**
   * Used only to convert degrees to radians in MatrixInit.
   */
  static final double pi = 3.14159265358979;

  /**
   * Composes rotations of x, y and z degrees onto the current matrix rows, in that order: about x
   * (mixing the y and z rows), then about y (mixing the x and z rows), then about z (mixing the x
   * and y rows). The matrix keeps accumulating until it is reset to the identity.
   */
  private void MatrixInit(double x, double y, double z) {
	float iriyx, iriyy, iriyz, iriyo;
	float iriy2x, iriy2y, iriy2z, iriy2o;
	float iriy3x, iriy3y, iriy3z, iriy3o;
	double rx, ry, rz;
	double cosx, cosy, cosz, sinx, siny, sinz;

	rx = x * (pi/180.0);
	cosx = Math.cos(rx);
	sinx = Math.sin(rx);
	// The new rows are computed into temporaries first, because each formula needs both old rows.
	// Writing yx before computing the z row would corrupt it.
	iriyx = (float)(yx * cosx + zx * sinx);
	iriyy = (float)(yy * cosx + zy * sinx);
	iriyz = (float)(yz * cosx + zz * sinx);
	iriyo = (float)(yo * cosx + zo * sinx);
	iriy3x = (float)(-yx * sinx + zx * cosx);
	iriy3y = (float)(-yy * sinx + zy * cosx);
	iriy3z = (float)(-yz * sinx + zz * cosx);
	iriy3o = (float)(-yo * sinx + zo * cosx);
	yx = iriyx; yy = iriyy; yz = iriyz; yo = iriyo;
	zx = iriy3x; zy = iriy3y; zz = iriy3z; zo = iriy3o;

	ry = y * (pi/180.0);
	cosy = Math.cos(ry);
	siny = Math.sin(ry);
	iriy2x = (float)(xx * cosy + zx * siny);
	iriy2y = (float)(xy * cosy + zy * siny);
	iriy2z = (float)(xz * cosy + zz * siny);
	iriy2o = (float)(xo * cosy + zo * siny);
	iriy3x = (float)(-xx * siny + zx * cosy);
	iriy3y = (float)(-xy * siny + zy * cosy);
	iriy3z = (float)(-xz * siny + zz * cosy);
	iriy3o = (float)(-xo * siny + zo * cosy);
	xx = iriy2x; xy = iriy2y; xz = iriy2z; xo = iriy2o;
	zx = iriy3x; zy = iriy3y; zz = iriy3z; zo = iriy3o;

	// Example from the identity with z=90: cos=0 and sin=1, so the new x row is minus the old y
	// row and the new y row is the old x row. A point (10,0) then projects to screen (0,10).
	rz = z * (pi/180.0);
	cosz = Math.cos(rz);
	sinz = Math.sin(rz);
	iriyx = (float)(xx * cosz - yx * sinz);
	iriyy = (float)(xy * cosz - yy * sinz);
	iriyz = (float)(xz * cosz - yz * sinz);
	iriyo = (float)(xo * cosz - yo * sinz);
	iriy2x = (float)(xx * sinz + yx * cosz);
	iriy2y = (float)(xy * sinz + yy * cosz);
	iriy2z = (float)(xz * sinz + yz * cosz);
	iriy2o = (float)(xo * sinz + yo * cosz);
	xx = iriyx; xy = iriyy; xz = iriyz; xo = iriyo;
	yx = iriy2x; yy = iriy2y; yz = iriy2z; yo = iriy2o;
  }

  /**
   * Screen x of a point. The float result is truncated toward zero, so 2.7 gives 2 and -2.7 gives
   * -2.
   */
  private int rotX(float x,float y,float z) {
	return (int)(x * xx + y * xy + z * xz + xo);
  }
  /**
   * Screen y of a point, using the second matrix row with the same truncation.
   */
  private int rotY(float x,float y,float z) {
	return (int)(x * yx + y * yy + z * yz + yo);
  }

  /**
   * Depth of a point from the third matrix row, truncated to int like the other two.
   */
  private int rotZ(float x,float y,float z) {
	return (int)(x * zx + y * zy + z * zz + zo);
  }
}
