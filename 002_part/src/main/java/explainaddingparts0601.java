/*
 * Animated text display applet. `init` reads applet parameters into fields and builds an
 * off-screen image: timing, colors, shadow offset, position, font, letter spacing, a multi-row pen
 * pattern and characters per line. `start` runs a thread that calls `repaint` every `TIME`
 * milliseconds; `update` redraws the buffer and `paint` copies it to the screen. After `setText`,
 * each frame reveals one more character, stamping it once per `'*'` in the pen pattern, first in
 * the shadow color at an offset and then in the foreground color. `resetText` leaves that mode and
 * draws the whole preset text once.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.util.StringTokenizer;

public class explainaddingparts0601 extends Applet implements Runnable {
    private Thread thread;
    /**
     * Delay in milliseconds between repaints; `0x1e` gives a default of 30.
     */
    private int TIME = 0x1e;
    /**
     * Off-screen buffer shared by `update`, `paint` and `resetText`; drawing translates `ScrGC`'s
     * origin, and each drawing pass must undo its translations because the same `Graphics` is
     * reused every frame.
     */
    private Image ScrImage;
    private Graphics ScrGC;
    private String PreSet_Text;
    private Color BG_Color;
    private Color FG_Color;
    /**
     * Used when the `font,between,fgcolor` parameter is absent or malformed; in that case
     * `ascent`, `leading` and `height` keep their initial 0.
     */
    private Font Select_Font = new Font("Serif", Font.PLAIN, 15);
    private int ascent = 0;
    private int spare = 0;
    private int leading = 0;
    private int height = 0;
    private Color ShadowColor = Color.gray;
    /**
     * Pixel offset of the shadow pass; when both are 0 the shadow pass is skipped entirely.
     */
    private int Shadow_X;
    private int Shadow_Y;
    /**
     * Top-left drawing position of the text block inside the applet.
     */
    private int P_X;
    private int P_Y;
    private char PreSetChar[];
    /**
     * Characters per line: after every `TW` characters `x` returns to 0 and `y` advances by one
     * font height.
     */
    private int TW = 10;
    /**
     * Pen pattern rows taken from `freepen1`, `freepen2`, …; each `'*'` at column c of row r draws
     * the character again shifted by (c, r), thickening the glyph.
     */
    private String Pen[];
    /**
     * Length of the longest pen row, used with the row count to centre the pattern on the drawing
     * position.
     */
    private int max_pen_W = 0;
    /**
     * Extra pixels added after each character's advance width.
     */
    private int Between = 0;

    public void init() {
        String prefix = "explainaddingparts0601 : ";
        String param = getParameter("thread");
        if (param != null) {
            try {
                // Invalid numbers fall back to 50 ms and values below 1 are raised to 1; each case
                // prints a console message.
                TIME = Integer.parseInt(param);
                if (TIME < 1) {
                    TIME = 1;
                    System.out.println(prefix + "thread \u30D1\u30E9\u30E1\u30FC\u30BF\u304C\u4E0D\u6B63\u3067\u3059\u3002");
                }
            } catch (NumberFormatException _ex) {
                TIME = 50;
                System.out.println(prefix + "thread \u30D1\u30E9\u30E1\u30FC\u30BF\u304C\u4E0D\u6B63\u3067\u3059\u3002");
            }
        } else {
            System.out.println(prefix + "thread \u30D1\u30E9\u30E1\u30FC\u30BF\u304C\u3042\u308A\u307E\u305B\u3093\u3002");
        }
        // The parameter name is this literal string; its value has three comma-separated parts:
        // hex background, shadow as `color/x/y`, and position as `x/y`, e.g.
        // `"ffffff,808080/2/2,10/20"`.
        param = getParameter("bg,shadowcolor(color/x/y),pos(x/y)");
        if (param != null) {
            StringTokenizer tokenizer = new StringTokenizer(param, ",");
            if (tokenizer.countTokens() == 3) {
                String bgText = tokenizer.nextToken();
                String shadowText = tokenizer.nextToken();
                String posText = tokenizer.nextToken();
                try {
                    // Colors are parsed as hexadecimal RGB, so `"ff0000"` becomes 0xff0000; an
                    // unparsable value falls back to white.
                    BG_Color = new Color(Integer.parseInt(bgText, 16));
                } catch (NumberFormatException _ex) {
                    BG_Color = new Color(0xffffff);
                    System.out.println(prefix + "bg,shadowcolor(color/x/y),pos(x/y) \u7B2C\uFF11\u30D1\u30E9\u30E1\u30FC\u30BF\u304C\u4E0D\u6B63\u3067\u3059\u3002");
                }
                // If the shadow part does not have exactly three `/` items, `ShadowColor` stays
                // gray and both offsets stay 0, so no shadow is drawn.
                tokenizer = new StringTokenizer(shadowText, "/");
                if (tokenizer.countTokens() == 3) {
                    String shadowColorText = tokenizer.nextToken();
                    String shadowXText = tokenizer.nextToken();
                    String shadowYText = tokenizer.nextToken();
                    try {
                        ShadowColor = new Color(Integer.parseInt(shadowColorText, 16));
                    } catch (NumberFormatException _ex) {
                        ShadowColor = new Color(0xffffff);
                        System.out.println(prefix + "bg,shadowcolor(color/x/y),pos(x/y) \u7B2C\uFF12\u30D1\u30E9\u30E1\u30FC\u30BF\uFF11\u9805\u304C\u4E0D\u6B63\u3067\u3059\u3002");
                    }
                    try {
                        Shadow_X = Integer.parseInt(shadowXText);
                    } catch (NumberFormatException _ex) {
                        Shadow_X = 0;
                        System.out.println(prefix + "bg,shadowcolor(color/x/y),pos(x/y) \u7B2C\uFF12\u30D1\u30E9\u30E1\u30FC\u30BF\uFF12\u9805\u304C\u4E0D\u6B63\u3067\u3059\u3002");
                    }
                    try {
                        Shadow_Y = Integer.parseInt(shadowYText);
                    } catch (NumberFormatException _ex) {
                        Shadow_Y = 0;
                        System.out.println(prefix + "bg,shadowcolor(color/x/y),pos(x/y) \u7B2C\uFF12\u30D1\u30E9\u30E1\u30FC\u30BF\uFF13\u9805\u304C\u4E0D\u6B63\u3067\u3059\u3002");
                    }
                } else {
                    System.out.println(prefix + "bg,shadowcolor(color/x/y),pos(x/y) \u7B2C\uFF12\u30D1\u30E9\u30E1\u30FC\u30BF\u6570\u304C\u4E0D\u6B63\u3067\u3059\u3002");
                }
                // A position part without exactly two items leaves `P_X` and `P_Y` at 0.
                tokenizer = new StringTokenizer(posText, "/");
                if (tokenizer.countTokens() == 2) {
                    String posXText = tokenizer.nextToken();
                    String posYText = tokenizer.nextToken();
                    try {
                        P_X = Integer.parseInt(posXText);
                    } catch (NumberFormatException _ex) {
                        P_X = 0;
                        System.out.println(prefix + "bg,shadowcolor(color/x/y),pos(x/y) \u7B2C\uFF13\u30D1\u30E9\u30E1\u30FC\u30BF\uFF11\u9805\u304C\u4E0D\u6B63\u3067\u3059");
                    }
                    try {
                        P_Y = Integer.parseInt(posYText);
                    } catch (NumberFormatException _ex) {
                        P_Y = 0;
                        System.out.println(prefix + "bg,shadowcolor(color/x/y),pos(x/y) \u7B2C\uFF13\u30D1\u30E9\u30E1\u30FC\u30BF\uFF12\u9805\u304C\u4E0D\u6B63\u3067\u3059");
                    }
                } else {
                    System.out.println(prefix + "bg,shadowcolor(color/x/y),pos(x/y) \u7B2C\uFF13\u30D1\u30E9\u30E1\u30FC\u30BF\u6570\u304C\u4E0D\u6B63\u3067\u3059\u3002");
                }
            } else {
                System.out.println(prefix + "bg,shadowcolor(color/x/y),pos(x/y) \u30D1\u30E9\u30E1\u30FC\u30BF\u6570\u304C\u4E0D\u6B63\u3067\u3059\u3002");
            }
        } else {
            System.out.println(prefix + "bg,shadowcolor(color/x/y),pos(x/y) \u30D1\u30E9\u30E1\u30FC\u30BF\u304C\u3042\u308A\u307E\u305B\u3093\u3002");
        }
        // Value format is `name/style/size,between,hexcolor`, e.g. `"Serif/BOLD/24,2,000000"`.
        param = getParameter("font,between,fgcolor");
        if (param != null) {
            StringTokenizer tokenizer = new StringTokenizer(param, ",");
            if (tokenizer.countTokens() == 3) {
                String fontText = tokenizer.nextToken();
                String betweenText = tokenizer.nextToken();
                String fgText = tokenizer.nextToken();
                StringTokenizer fontTokenizer = new StringTokenizer(fontText, "/");
                if (fontTokenizer.countTokens() == 3) {
                    String fontName = fontTokenizer.nextToken();
                    String styleText = fontTokenizer.nextToken();
                    String sizeText = fontTokenizer.nextToken();
                    int style = 0;
                    int size = 0;
                    // These values equal `Font.PLAIN`, `Font.BOLD`, `Font.ITALIC` and
                    // `Font.BOLD|Font.ITALIC`; an unrecognised style keeps 0, so the font is
                    // plain.
                    if (styleText.equalsIgnoreCase("PLAIN")) {
                        style = 0;
                    } else if (styleText.equalsIgnoreCase("BOLD")) {
                        style = 1;
                    } else if (styleText.equalsIgnoreCase("ITALIC")) {
                        style = 2;
                    } else if (styleText.equalsIgnoreCase("BOLDITALIC")) {
                        style = 3;
                    } else {
                        System.out.println(prefix + "font,between,fgcolor \u7B2C\uFF11\u30D1\u30E9\u30E1\u30FC\u30BF\u7B2C\uFF12\u9805\u304C\u4E0D\u6B63\u3067\u3059\u3002");
                    }
                    try {
                        size = Integer.parseInt(sizeText);
                    } catch (NumberFormatException _ex) {
                        size = 15;
                        System.out.println(prefix + "font,between,fgcolor \u7B2C\uFF11\u30D1\u30E9\u30E1\u30FC\u30BF\u7B2C\uFF13\u9805\u304C\u4E0D\u6B63\u3067\u3059\u3002");
                    }
                    Select_Font = new Font(fontName, style, size);
                    // The only place the metrics used for line placement are set; `update` and
                    // `resetText` compute `y` from `ascent` and `height`.
                    leading = getFontMetrics(Select_Font).getLeading();
                    ascent = getFontMetrics(Select_Font).getAscent();
                    height = getFontMetrics(Select_Font).getHeight();
                } else {
                    System.out.println(prefix + "font,between,fgcolor \u7B2C\uFF11\u30D1\u30E9\u30E1\u30FC\u30BF\u6570\u304C\u4E0D\u6B63\u3067\u3059\u3002");
                }
                try {
                    // Negative spacing is clamped to 0, and unparsable spacing also becomes 0.
                    Between = Integer.parseInt(betweenText);
                    if (Between < 0) {
                        Between = 0;
                        System.out.println(prefix + "font,between,fgcolor \u7B2C\uFF12\u30D1\u30E9\u30E1\u30FC\u30BF\u304C\u4E0D\u6B63\u3067\u3059\u3002");
                    }
                } catch (NumberFormatException _ex) {
                    Between = 0;
                    System.out.println(prefix + "font,between,fgcolor \u7B2C\uFF12\u30D1\u30E9\u30E1\u30FC\u30BF\u304C\u4E0D\u6B63\u3067\u3059\u3002");
                }
                try {
                    // An unparsable foreground falls back to black (0).
                    FG_Color = new Color(Integer.parseInt(fgText, 16));
                } catch (NumberFormatException _ex) {
                    FG_Color = new Color(0);
                    System.out.println(prefix + "font,between,fgcolor \u7B2C\uFF13\u30D1\u30E9\u30E1\u30FC\u30BF\u304C\u4E0D\u6B63\u3067\u3059\u3002");
                }
            } else {
                System.out.println(prefix + "font,between,fgcolor \u30D1\u30E9\u30E1\u30FC\u30BF\u6570\u304C\u4E0D\u6B63\u3067\u3059\u3002");
            }
        } else {
            System.out.println(prefix + "font,between,fgcolor \u30D1\u30E9\u30E1\u30FC\u30BF\u304C\u3042\u308A\u307E\u305B\u3093\u3002");
        }
        // count the consecutive freepen1, freepen2, ... parameters
        int penCount;
        // The pre-increment tests `freepen1`, `freepen2`, … and stops at the first missing name.
        // With `freepen1`..`freepen3` present, `penCount` ends at 4 and the decrement below gives
        // 3; a gap stops the count, so later rows are ignored.
        for (penCount = 0; getParameter("freepen" + ++penCount) != null;) ;
        penCount--;
        if (penCount > 0) {
            Pen = new String[penCount];
            for (int k = 0; k < penCount; k++) {
                Pen[k] = getParameter("freepen" + (k + 1));
                // Tracks the widest row; e.g. rows `" * "`, `"***"`, `" * "` give `max_pen_W` 3.
                if (max_pen_W < Pen[k].length())
                    max_pen_W = Pen[k].length();
            }

        } else {
            // Fallback pattern of a single `'*'` draws each character once with no thickening.
            Pen = new String[1];
            Pen[0] = "*";
            max_pen_W = 1;
            System.out.println(prefix + "freepen \u30D1\u30E9\u30E1\u30FC\u30BF\u304C\u3042\u308A\u307E\u305B\u3093\u3002");
        }
        // Sets `TW`; an unparsable value gives 30 and values below 1 become 1.
        param = getParameter("mojisuu");
        if (param != null) {
            try {
                TW = Integer.parseInt(param);
                if (TW < 1) {
                    TW = 1;
                    System.out.println(prefix + "mojisuu \u30D1\u30E9\u30E1\u30FC\u30BF\u304C\u4E0D\u6B63\u3067\u3059\u3002");
                }
            } catch (NumberFormatException _ex) {
                TW = 30;
                System.out.println(prefix + "mojisuu \u30D1\u30E9\u30E1\u30FC\u30BF\u304C\u4E0D\u6B63\u3067\u3059\u3002");
            }
        } else {
            System.out.println(prefix + "mojisuu \u30D1\u30E9\u30E1\u30FC\u30BF\u304C\u3042\u308A\u307E\u305B\u3093\u3002");
        }
        PreSet_Text = getParameter("presettext");
        if (PreSet_Text == null)
            PreSet_Text = "";
        // `drawChars` needs a `char` array; an absent preset gives a zero-length array, so
        // `resetText` draws only the background.
        PreSetChar = new char[PreSet_Text.length()];
        PreSet_Text.getChars(0, PreSet_Text.length(), PreSetChar, 0);
        // The buffer is sized once here from the current component size.
        ScrImage = createImage(getSize().width, getSize().height);
        ScrGC = ScrImage.getGraphics();
    }

    /**
     * Index of the last character revealed so far in `setChar`; `setText` resets it to 0.
     */
    int cn = 0;

    public void run() {
        Thread current = Thread.currentThread();
        // `stop` sets `thread` to null (and `start` may replace it), so this loop ends after the
        // current sleep once `thread` no longer refers to this thread.
        while (this.thread == current) {
            try {
                Thread.sleep(TIME);
            } catch (InterruptedException _ex) {
                // Re-setting the interrupt flag lets the check below break out of the loop.
                Thread.currentThread().interrupt();
            }
            if (Thread.currentThread().isInterrupted())
                break;
            repaint();
        }

    }

    /**
     * Overrides the default `update` so the screen is not cleared before painting; all drawing
     * goes to the buffer and `paint` copies it in one step.
     */
    public void update(Graphics g) {
        if (ScrImage != null && ScrGC != null) {
            // Only the `setText` mode animates; otherwise the buffer left by `resetText` is just
            // copied again.
            if (IsExplain) {
                ScrGC.setColor(BG_Color);
                ScrGC.fillRect(0, 0, getSize().width, getSize().height);
                ScrGC.setColor(FG_Color);
                ScrGC.setFont(Select_Font);
                int i = 0;
                // Moves to the text position, then shifts back by half the pen size so the stamped
                // pattern is centred there; with a 3×3 pen the shift is (-1, -1).
                ScrGC.translate(P_X, P_Y);
                ScrGC.translate(-(max_pen_W / 2), -(Pen.length / 2));
                if (Shadow_X != 0 || Shadow_Y != 0) {
                    ScrGC.translate(Shadow_X, Shadow_Y);
                    ScrGC.setColor(ShadowColor);
                    int x = 0;
                    // Draws characters 0..`cn` each frame; the bounds check skips indexes past the
                    // array end.
                    for (int idx = 0; idx <= cn; idx++)
                        if (idx < setChar.length) {
                            // stamp the character at every '*' of the pen pattern
                            for (int row = 0; row < Pen.length; row++) {
                                for (int col = 0; col < Pen[row].length(); col++)
                                    if (Pen[row].substring(col, col + 1).equalsIgnoreCase("*")) {
                                        // Line number is `idx / TW`; with `TW` 10, `idx` 23 lands
                                        // on the third line at `y` = `ascent` + 2·`height` +
                                        // `row`, and `x + col` places the pen offset.
                                        ScrGC.drawChars(setChar, idx, 1, x + col, (ascent + height * (idx / TW)) + row);
                                    }

                            }

                            // Advances by the character's own width plus `Between`, and wraps `x`
                            // to 0 after every `TW`th character, matching the `y` step above.
                            x = (x + getFontMetrics(Select_Font).charWidth(setChar[idx])) + Between;
                            if ((idx + 1) % TW == 0)
                                x = 0;
                        }

                    // Removes the shadow offset so the foreground pass draws at the unshifted
                    // position on top of the shadow.
                    ScrGC.translate(-Shadow_X, -Shadow_Y);
                }
                ScrGC.setColor(FG_Color);
                int x = 0;
                for (int idx = 0; idx <= cn; idx++)
                    if (idx < setChar.length) {
                        for (int row = 0; row < Pen.length; row++) {
                            for (int col = 0; col < Pen[row].length(); col++)
                                if (Pen[row].substring(col, col + 1).equalsIgnoreCase("*")) {
                                    ScrGC.drawChars(setChar, idx, 1, x + col, (ascent + height * (idx / TW)) + row);
                                }

                        }

                        x = (x + getFontMetrics(Select_Font).charWidth(setChar[idx])) + Between;
                        if ((idx + 1) % TW == 0)
                            x = 0;
                    }

                // Reverses both earlier translations so the next frame starts from the original
                // origin.
                ScrGC.translate(max_pen_W / 2, Pen.length / 2);
                ScrGC.translate(-P_X, -P_Y);
                // One more character is revealed per repaint. For a 5-char text `cn` climbs to 5,
                // then 6 is reset to 4, so later frames keep drawing the full text.
                cn++;
                if (cn > setChar.length)
                    cn = setChar.length - 1;
            }
            paint(g);
        }
    }

    /**
     * Copies the off-screen buffer to the screen; skipped when the buffer was not created.
     */
    public void paint(Graphics g) {
        if (ScrImage != null && ScrGC != null)
            g.drawImage(ScrImage, 0, 0, this);
    }

    boolean IsExplain = false;
    char setChar[];

    /**
     * Switches `update` into reveal mode and restarts from the first character; the next thread
     * repaint begins drawing it.
     */
    public void setText(char ch[]) {
        setChar = ch;
        IsExplain = true;
        cn = 0;
    }

    /**
     * Leaves reveal mode and draws the entire preset text at once, with the same shadow, pen
     * centring and line wrapping as `update`, then requests a repaint.
     */
    public void resetText() {
        if (ScrImage != null && ScrGC != null) {
            IsExplain = false;
            ScrGC.setColor(BG_Color);
            ScrGC.fillRect(0, 0, getSize().width, getSize().height);
            ScrGC.setColor(FG_Color);
            ScrGC.setFont(Select_Font);
            int i = 0;
            ScrGC.translate(P_X, P_Y);
            ScrGC.translate(-(max_pen_W / 2), -(Pen.length / 2));
            if (Shadow_X != 0 || Shadow_Y != 0) {
                ScrGC.translate(Shadow_X, Shadow_Y);
                ScrGC.setColor(ShadowColor);
                int x = 0;
                // Unlike `update`, every preset character is drawn at once rather than up to `cn`.
                for (int idx = 0; idx < PreSetChar.length; idx++) {
                    for (int row = 0; row < Pen.length; row++) {
                        for (int col = 0; col < Pen[row].length(); col++)
                            if (Pen[row].substring(col, col + 1).equalsIgnoreCase("*")) {
                                ScrGC.drawChars(PreSetChar, idx, 1, x + col, (ascent + height * (idx / TW)) + row);
                            }

                    }

                    x = (x + getFontMetrics(Select_Font).charWidth(PreSetChar[idx])) + Between;
                    if ((idx + 1) % TW == 0)
                        x = 0;
                }

                ScrGC.translate(-Shadow_X, -Shadow_Y);
            }
            ScrGC.setColor(FG_Color);
            int x = 0;
            for (int idx = 0; idx < PreSetChar.length; idx++) {
                for (int row = 0; row < Pen.length; row++) {
                    for (int col = 0; col < Pen[row].length(); col++)
                        if (Pen[row].substring(col, col + 1).equalsIgnoreCase("*")) {
                            ScrGC.drawChars(PreSetChar, idx, 1, x + col, (ascent + height * (idx / TW)) + row);
                        }

                }

                x = (x + getFontMetrics(Select_Font).charWidth(PreSetChar[idx])) + Between;
                if ((idx + 1) % TW == 0)
                    x = 0;
            }

            // Undoes the translations so later `update` frames start from the original origin.
            ScrGC.translate(max_pen_W / 2, Pen.length / 2);
            ScrGC.translate(-P_X, -P_Y);
            repaint();
        }
    }

    /**
     * Creates the repaint thread only if none is running, then shows the preset text.
     */
    public void start() {
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
        resetText();
    }

    /**
     * Clearing the field makes `run`'s loop condition false, ending the thread after its current
     * sleep.
     */
    public void stop() {
        thread = null;
    }
}
