/*
 * Animated text applet. init reads parameters for timing, colours, shadow, font, a multi-row pen
 * pattern, wrap width and a preset text, and creates two offscreen images. resetText draws the
 * preset text straight into the screen buffer ScrImage. setText draws a given text into ExImage
 * and switches update into a mode that widens that image from the centre by Slide_Pitch pixels per
 * frame until it covers the applet. The thread created in start calls repaint every TIME
 * milliseconds; update builds the frame and paint copies ScrImage to the screen. Both drawing
 * routines wrap every TW characters, centre on the widest line, draw an offset shadow first and
 * stamp each character once per '*' in the pen rows.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;

public class explainreverseparts0601  extends Applet
    implements Runnable  {
    /**
     * Current animation thread; run keeps looping only while this field still refers to it, so
     * stop ends the loop by setting it to null.
     */
    private Thread thread;
    /**
     * Sleep between frames in milliseconds; init keeps it at least 1.
     */
    private int TIME = 30;

    /**
     * Back buffer holding the frame that paint copies to the screen.
     */
    private Image ScrImage;
    private Graphics ScrGC;

    private String PreSet_Text;
    private Color BG_Color,FG_Color;

    private Font Select_Font = new Font("Serif",Font.PLAIN,15);
    /**
     * ascent, leading and lineHeight are set in init only when the font entry splits into three
     * parts; otherwise they stay 0.
     */
    private int ascent=0,descent=0,leading=0,lineHeight=0;

    private Color ShadowColor = Color.gray;
    /**
     * Shadow offset in pixels; a shadow is drawn only when at least one of the two is nonzero.
     */
    private int Shadow_X,Shadow_Y;

    /**
     * Offset added to the centred text position.
     */
    private int P_X,P_Y;

    private char[] PreSetChar;
    /**
     * Characters per line before wrapping; init keeps it at least 1, which keeps the i % TW and i
     * / TW steps from dividing by zero.
     */
    private int TW=10;

    /**
     * Pixels added to sc_xPoint on every frame while the explanation widens.
     */
    private int Slide_Pitch=10;
    /**
     * Rows of the pen pattern from freepen1, freepen2 and so on; a '*' at column c of row r stamps
     * the character again c pixels right and r pixels down.
     */
    private String[] Pen;
    /**
     * Length of the longest pen row, used to centre the pattern horizontally.
     */
    private int max_pen_W=0;
    /**
     * Extra pixels added after each character's width.
     */
    private int Between=0;

    public void init() {
	String ParamsErrorText = "explainreverseparts0601 : ";
	String P,P2;

	// Expects two comma-separated integers, frame delay and slide pitch, for example "30,10".
	P = this.getParameter("thread,pitch");
	if (P != null) {
	    StringTokenizer st = new StringTokenizer(P,",");
	    if (st.countTokens() == 2) {
		String ThreadTIME,SlidePitch;

		ThreadTIME = st.nextToken();
		SlidePitch = st.nextToken();

		try {
		    TIME = Integer.parseInt(ThreadTIME);
		    if (TIME < 1) {
			TIME = 1;
			System.out.println(ParamsErrorText+"thread,pitch 第１パラメータが不正です。");
		    }
		} catch (NumberFormatException NFE) {
		    // A non-numeric delay falls back to 50, not to the initial 30.
		    TIME = 50;
		    System.out.println(ParamsErrorText+"thread,pitch 第１パラメータが不正です。");
		}

		try {
		    Slide_Pitch = Integer.parseInt(SlidePitch);
		} catch (NumberFormatException NFE) {
		    Slide_Pitch = 10;
		    System.out.println(ParamsErrorText+"thread,pitch 第２パラメータが不正です。");
		}
	    }
	    else
		System.out.println(ParamsErrorText+"thread,pitch パラメータ数が不正です。");
	}
	else
	    System.out.println(ParamsErrorText+"thread,pitch パラメータがありません。");


	// Expects a hex background, the shadow as colour/x/y and the position as x/y, for example
	// "ffffff,808080/2/2,0/0".
	P = this.getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
	if (P != null) {
	    StringTokenizer st = new StringTokenizer(P,",");
	    if (st.countTokens() == 3) {
		String BackgroundColor,ShadowColor_XY,PreSet_XY;
		String SC_Color;
		String SC_X,SC_Y;
		String PX,PY;

		BackgroundColor = st.nextToken();
		ShadowColor_XY = st.nextToken();
		PreSet_XY = st.nextToken();

		try {
		    // Parsed in radix 16, so "ff0000" gives red.
		    BG_Color = new Color(Integer.parseInt(BackgroundColor,16));
		} catch (NumberFormatException NFE) {
		    BG_Color = new Color(0xffffff);
		    System.out.println(ParamsErrorText+"bg,shadowcolor(color/x/y),pos(x/y) 第１パラメータが不正です。");
		}

		st  = new StringTokenizer(ShadowColor_XY,"/");
		if (st.countTokens() == 3) {
		    SC_Color = st.nextToken();
		    SC_X = st.nextToken();
		    SC_Y = st.nextToken();

		    try {
			ShadowColor = new Color(Integer.parseInt(SC_Color,16));
		    } catch (NumberFormatException NFE) {
			ShadowColor = new Color(0xffffff);
			System.out.println(ParamsErrorText+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ１項が不正です。");
		    }


		    try {
			Shadow_X = Integer.parseInt(SC_X);
		    } catch (NumberFormatException NFE) {
			Shadow_X = 0;
			System.out.println(ParamsErrorText+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ２項が不正です。");
		    }
		    try {
			Shadow_Y = Integer.parseInt(SC_Y);
		    } catch (NumberFormatException NFE) {
			Shadow_Y = 0;
			System.out.println(ParamsErrorText+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ３項が不正です。");
		    }
		}
		else
		    System.out.println(ParamsErrorText+"bg,shadowcolor(color/x/y),pos(x/y) 第２パラメータ数が不正です。");

		st = new StringTokenizer(PreSet_XY,"/");
		if (st.countTokens() == 2) {
		    PX = st.nextToken();
		    PY = st.nextToken();

		    try {
			P_X = Integer.parseInt(PX);
		    } catch (NumberFormatException NFE) {
			P_X = 0;
			System.out.println(ParamsErrorText+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ１項が不正です");
		    }

		    try {
			P_Y = Integer.parseInt(PY);
		    } catch (NumberFormatException NFE) {
			P_Y =0;
			System.out.println(ParamsErrorText+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ２項が不正です");
		    }
		}
		else
		    System.out.println(ParamsErrorText+"bg,shadowcolor(color/x/y),pos(x/y) 第３パラメータ数が不正です。");
	    }
	    else
		System.out.println(ParamsErrorText+"bg,shadowcolor(color/x/y),pos(x/y) パラメータ数が不正です。");
	}
	else
	    System.out.println(ParamsErrorText+"bg,shadowcolor(color/x/y),pos(x/y) パラメータがありません。");

	// Expects the font as name/style/size, a spacing in pixels and a hex text colour.
	P = this.getParameter("font,between,fgcolor");
	if (P != null) {
	    StringTokenizer st = new StringTokenizer(P,",");
	    if (st.countTokens() == 3) {
		String FontName = "(none)",FontSize = "15";
		String FontNameTypeSize,BetweenPitch,FontTypeColor,FontType;

		FontNameTypeSize = st.nextToken();
		BetweenPitch = st.nextToken();
		FontTypeColor = st.nextToken();

		st = new StringTokenizer(FontNameTypeSize,"/");
		if (st.countTokens() == 3) {
		    FontName = st.nextToken();
		    FontType = st.nextToken();
		    FontSize = st.nextToken();

		    int FS=Font.PLAIN,FZ = 15;
		    // An unknown style name keeps PLAIN; BOLD + ITALIC adds the two style bits.
		    if (FontType.equalsIgnoreCase("PLAIN"))
			FS = Font.PLAIN;
		    else if (FontType.equalsIgnoreCase("BOLD"))
			FS = Font.BOLD;
		    else if (FontType.equalsIgnoreCase("ITALIC"))
			FS = Font.ITALIC;
		    else if (FontType.equalsIgnoreCase("BOLDITALIC"))
			FS = Font.BOLD + Font.ITALIC;
		    else
			System.out.println(ParamsErrorText+"font,between,fgcolor 第１パラメータ第２項が不正です。");

		    try {
			FZ = Integer.parseInt(FontSize);
		    } catch (NumberFormatException NFE) {
			FZ = 15;
			System.out.println(ParamsErrorText+"font,between,fgcolor 第１パラメータ第３項が不正です。");
		    }

		    Select_Font = new Font(FontName,FS,FZ);
		    // Metrics are read only here, after the font is built.
		    leading = this.getFontMetrics(Select_Font).getLeading();
		    ascent = this.getFontMetrics(Select_Font).getAscent();
		    lineHeight = this.getFontMetrics(Select_Font).getHeight();
		}
		else
		    System.out.println(ParamsErrorText+"font,between,fgcolor 第１パラメータ数が不正です。");

		// A negative spacing is clamped to 0.
		try {
		    Between = Integer.parseInt(BetweenPitch);
		    if (Between < 0) {
			Between = 0;
			System.out.println(ParamsErrorText+"font,between,fgcolor 第２パラメータが不正です。");
		    }
		} catch (NumberFormatException NFE) {
		    Between = 0;
		    System.out.println(ParamsErrorText+"font,between,fgcolor 第２パラメータが不正です。");
		}

		try {
		    FG_Color = new Color(Integer.parseInt(FontTypeColor,16));
		} catch (NumberFormatException NFE) {
		    FG_Color = new Color(0);
		    System.out.println(ParamsErrorText+"font,between,fgcolor 第３パラメータが不正です。");
		}
	    }
	    else
		System.out.println(ParamsErrorText+"font,between,fgcolor パラメータ数が不正です。");
	}
	else
	    System.out.println(ParamsErrorText+"font,between,fgcolor パラメータがありません。");

	// Counts consecutive freepenN parameters: the do-while stops at the first missing index, so
	// with freepen1 and freepen2 set fc ends at 3 and two rows are read; a gap ends the count.
	int fc = 0;
	do {
	    fc++;
	} while (this.getParameter("freepen"+fc) != null);
	if (fc-1 > 0) {
	    Pen = new String[fc-1];
	    for (int i=0;i<fc-1;i++) {
		Pen[i] = this.getParameter("freepen"+(i+1));
		if (max_pen_W < Pen[i].length())
		    max_pen_W = Pen[i].length();
	    }
	}
	else {
	    // Without pen rows, a single '*' draws each character once.
	    Pen = new String[1];
	    Pen[0] = "*";
	    max_pen_W = 1;
	    System.out.println(ParamsErrorText+"freepen パラメータがありません。");
	}

	P = this.getParameter("mojisuu");
	if (P != null) {
	    try {
		TW = Integer.parseInt(P);
		if (TW < 1) {
		    TW = 1;
		    System.out.println(ParamsErrorText+"mojisuu パラメータが不正です。");
		}
	    } catch (NumberFormatException NFE) {
		// A non-numeric value gives 30 characters per line.
		TW = 30;
		System.out.println(ParamsErrorText+"mojisuu パラメータが不正です。");
	    }
	}
	else
	    System.out.println(ParamsErrorText+"mojisuu パラメータがありません。");

	// A missing preset text becomes empty, so resetText then draws only the background.
	PreSet_Text = getParameter("presettext");
	if (PreSet_Text == null)
	    PreSet_Text = "";
	PreSetChar = new char[PreSet_Text.length()];
	PreSet_Text.getChars(0,PreSet_Text.length(),PreSetChar,0);

	// Both buffers take the applet size at init time; update and setText check that they exist
	// before drawing.
	ScrImage = createImage(getSize().width,getSize().height);
	ScrGC = ScrImage.getGraphics();

        // ExImage holds the text passed to setText; it is drawn once and then scaled into ScrImage
        // frame by frame.
        ExImage = createImage(getSize().width,getSize().height);
        ExGC = ExImage.getGraphics();
    }

    public void run() {
        Thread thisThread = Thread.currentThread();
        while (thread == thisThread) {
	    try {
		// An interrupt restores the flag so the check below ends the loop.
		Thread.sleep(TIME);
	    } catch (InterruptedException e) {
		Thread.currentThread().interrupt();
	    }

	    if (Thread.currentThread().isInterrupted())
		break;

	    repaint();
        }
    }

    /**
     * Overrides the default update so the screen is not cleared before each frame; in explain mode
     * it rebuilds ScrImage, otherwise ScrImage keeps what resetText drew.
     */
    public void update(Graphics g) {
	if (ScrImage == null || ScrGC == null || ExImage == null || ExGC == null)
	    return;

	if (IsExplain) {
	    ScrGC.setColor(BG_Color);
	    ScrGC.fillRect(0,0,getSize().width,getSize().height);

	    // Widen the explanation image from the centre until it fills the applet
	    sc_xPoint+=Slide_Pitch;
	    // Draws at x = width - sc_xPoint with a width of 2*sc_xPoint - width; for a 200-pixel
	    // applet and sc_xPoint 110 that is x 90 and width 20, growing evenly around the centre,
	    // and once sc_xPoint reaches the width the image is drawn unscaled.
	    if (sc_xPoint < getSize().width)
		ScrGC.drawImage(ExImage,getSize().width-sc_xPoint,0,getSize().width-(getSize().width-sc_xPoint)*2,getSize().height,this);
	    else
		ScrGC.drawImage(ExImage,0,0,this);
	}

	paint(g);
    }

    /**
     * Copies the back buffer only; all drawing happens in resetText, setText and update.
     */
    public void paint(Graphics g) {
	if (ScrImage != null && ScrGC != null)
	    g.drawImage(ScrImage,0,0,this);
    }

    /**
     * True after setText and false after resetText; it selects whether update rebuilds ScrImage
     * from ExImage.
     */
    private boolean IsExplain=false;
    private Image ExImage;
    private Graphics ExGC;
    /**
     * Distance from the right edge to the left edge of the drawn ExImage; setText starts it at
     * width/2, so the first frame is 2*Slide_Pitch wide.
     */
    private int sc_xPoint=0;
    /**
     * Renders the given characters into ExImage and starts the widening animation from the centre.
     * Unlike resetText it does not call repaint; the running thread shows the result on its next
     * frame.
     */
    public void setText(char[] ExCharArray) {
	if (ExImage == null || ExGC == null)
	    return;

	IsExplain=true;
	sc_xPoint=getSize().width/2;

	ExGC.setColor(BG_Color);
	ExGC.fillRect(0,0,getSize().width,getSize().height);

	ExGC.setColor(FG_Color);
	ExGC.setFont(Select_Font);
	int tw=0;
	// mojisuu 文字ごとに折り返すので、いちばん広い行の幅で中央に置く
	for (int i=0,lw=0;i < ExCharArray.length;i++) {
	    // lw restarts at each multiple of TW; with TW 3 and seven 10-pixel characters the lines
	    // measure 30, 30 and 10, so tw is 30.
	    lw = (i % TW == 0 ? 0 : lw) + this.getFontMetrics(Select_Font).charWidth(ExCharArray[i]);
	    tw = Math.max(tw,lw);
	}
	int SX = (getSize().width-tw)/2;
	// Translations stack, so each one here is undone in reverse at the end of the method; ExGC is
	// reused by the next call and its origin would otherwise drift.
	ExGC.translate(SX,0);

	ExGC.translate(P_X,P_Y);
	// Shifts by half the pen size so the pattern centres on the character; with a 3-by-3 pattern
	// that is one pixel left and one up.
	ExGC.translate(-max_pen_W/2,-Pen.length/2);

	// The shadow pass runs first so the main text is drawn over it.
	if (Shadow_X != 0 || Shadow_Y != 0) {
	    ExGC.translate(Shadow_X,Shadow_Y);
	    ExGC.setColor(ShadowColor);
	    int moveX = 0;
	    for (int i=0;i<ExCharArray.length;i++) {
		for (int dispW=0;dispW < Pen.length;dispW++) {
		    for (int dispT=0;dispT < Pen[dispW].length();dispT++) {
			if (Pen[dispW].substring(dispT,dispT+1).equalsIgnoreCase("*")) {
			    // Row i/TW moves the baseline down by lineHeight; with TW 2 the third character
			    // starts the second line.
			    ExGC.drawChars(ExCharArray,i,1,dispT+moveX,ascent + (lineHeight* (i/TW)) + dispW);
			}
		    }
		}
		moveX += this.getFontMetrics(Select_Font).charWidth(ExCharArray[i]) + Between;
		// Resetting after every TW characters starts each line at the left again.
		if ((i+1) % TW == 0)
		    moveX = 0;
	    }
	    ExGC.translate(-Shadow_X,-Shadow_Y);
	}
	ExGC.setColor(FG_Color);
	int moveX = 0;
	// Each '*' in the pen pattern stamps the character again at that offset
	for (int i=0;i<ExCharArray.length;i++) {
	    for (int dispW=0;dispW < Pen.length;dispW++) {
		for (int dispT=0;dispT < Pen[dispW].length();dispT++) {
		    if (Pen[dispW].substring(dispT,dispT+1).equalsIgnoreCase("*")) {
			ExGC.drawChars(ExCharArray,i,1,dispT+moveX,ascent + (lineHeight* (i/TW)) + dispW);
		    }
		}
	    }
	    moveX += this.getFontMetrics(Select_Font).charWidth(ExCharArray[i]) + Between;
	    if ((i+1) % TW == 0)
		moveX = 0;
	}
	ExGC.translate(max_pen_W/2,Pen.length/2);
	ExGC.translate(-P_X,-P_Y);
	ExGC.translate(-SX,0);
    }

    /**
     * Draws the preset text directly into ScrImage with the same layout as setText, leaves explain
     * mode so update stops overwriting the buffer, then asks for a repaint.
     */
    public void resetText() {
	if (ScrImage == null || ScrGC == null)
	    return;

	IsExplain=false;

	ScrGC.setColor(BG_Color);
	ScrGC.fillRect(0,0,getSize().width,getSize().height);

	ScrGC.setColor(FG_Color);
	ScrGC.setFont(Select_Font);
	int tw=0;
	// mojisuu 文字ごとに折り返すので、いちばん広い行の幅で中央に置く
	for (int i=0,lw=0;i < PreSetChar.length;i++) {
	    lw = (i % TW == 0 ? 0 : lw) + this.getFontMetrics(Select_Font).charWidth(PreSetChar[i]);
	    tw = Math.max(tw,lw);
	}
	int SX = (getSize().width-tw)/2;
	ScrGC.translate(SX,0);

	ScrGC.translate(P_X,P_Y);
	ScrGC.translate(-max_pen_W/2,-Pen.length/2);

	if (Shadow_X != 0 || Shadow_Y != 0) {
	    ScrGC.translate(Shadow_X,Shadow_Y);
	    ScrGC.setColor(ShadowColor);
	    int moveX = 0;
	    for (int i=0;i<PreSetChar.length;i++) {
		for (int dispW=0;dispW < Pen.length;dispW++) {
		    for (int dispT=0;dispT < Pen[dispW].length();dispT++) {
			if (Pen[dispW].substring(dispT,dispT+1).equalsIgnoreCase("*")) {
			    ScrGC.drawChars(PreSetChar,i,1,dispT+moveX,ascent + (lineHeight* (i/TW)) + dispW);
			}
		    }
		}
		moveX += this.getFontMetrics(Select_Font).charWidth(PreSetChar[i]) + Between;
		if ((i+1) % TW == 0)
		    moveX = 0;
	    }
	    ScrGC.translate(-Shadow_X,-Shadow_Y);
	}
	ScrGC.setColor(FG_Color);
	int moveX = 0;
	for (int i=0;i<PreSetChar.length;i++) {
	    for (int dispW=0;dispW < Pen.length;dispW++) {
		for (int dispT=0;dispT < Pen[dispW].length();dispT++) {
		    if (Pen[dispW].substring(dispT,dispT+1).equalsIgnoreCase("*")) {
			ScrGC.drawChars(PreSetChar,i,1,dispT+moveX,ascent + (lineHeight* (i/TW)) + dispW);
		    }
		}
	    }
	    moveX += this.getFontMetrics(Select_Font).charWidth(PreSetChar[i]) + Between;
	    if ((i+1) % TW == 0)
		moveX = 0;
	}
	ScrGC.translate(max_pen_W/2,Pen.length/2);
	ScrGC.translate(-P_X,-P_Y);
	ScrGC.translate(-SX,0);

	repaint();
    }

    /**
     * Creates a thread only when none is running, and redraws the preset text each time, which
     * also replaces any explanation shown before.
     */
    public void start() {
	if (thread == null) {
	    thread = new Thread(this);
	    thread.start();
	}
	resetText();
    }

    /**
     * Clearing the field makes run leave its loop after the current sleep, without stopping the
     * thread directly.
     */
    public void stop() {
        thread = null;
    }
}
