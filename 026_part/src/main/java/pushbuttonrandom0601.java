/*
 * Draws a text button on an applet, styled from HTML parameters, that opens one web page picked at
 * random from a numbered list when it is clicked. init reads all parameters once, measures the
 * text to center it, picks the destination, and prepares an off-screen image whose graphics
 * context paint reuses on every repaint. The mouse listener methods set the state field button,
 * choose a cursor, play a sound and, on a release inside the applet, open the page; paint then
 * redraws the whole image for that state. The text is stamped once per "*" in the freepen
 * patterns, which thickens or shapes its strokes.
 */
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
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

/**
 * Serves as its own mouse listener; start registers it and destroy removes it, so mouse events
 * arrive only between those calls.
 */
public class pushbuttonrandom0601 extends Applet implements MouseListener {

    /**
     * Off-screen buffer created once in init at the applet's size at that moment; paint draws
     * everything here and then copies it to the screen in one call. ScrGC keeps its translation
     * from one paint to the next, so every translate in paint has to be undone before paint
     * returns.
     */
    private Image ScrImage;
    private Graphics ScrGC;
    /**
     * Destination picked once in init; it is not set when no url1 parameter exists or the built
     * address is malformed.
     */
    private URL Target_URL;
    /**
     * Raw target token; mouseReleased maps self, blank, parent and top in any case to the
     * underscore frame names and passes any other value on as a frame name.
     */
    private String ShowTarget;
    /**
     * BG_Color fills the buffer and also tints the 3D borders, because draw3DRect uses the current
     * color; FG_Color draws the label itself and ShadowColor the offset copy drawn in the pressed
     * and hover states.
     */
    private Color BG_Color, FG_Color, ShadowColor;
    private String ButtonName = "";
    private Font Select_Font;
    /**
     * Copy of ButtonName's characters, filled only when Between is above zero; paint reads it only
     * in its Between != 0 branches, and init's clamp of Between to zero or more keeps the two
     * conditions in step.
     */
    private char [] Characters;
    /**
     * Extra pixels after each character; 0 means the label is drawn whole with drawString, and any
     * positive value switches paint to per-character drawChars.
     */
    private int Between = 0;
    /**
     * Display state read by paint: 1 after a release, 2 while pressed, 3 while the pointer is over
     * the applet, 4 after it leaves; it starts at 4 so the first paint shows the idle look.
     */
    private int button = 4;
    /**
     * Baseline start of the centered label, computed once in init; paint adds the pattern and
     * state offsets to it.
     */
    private int sc_xPoint, sc_yPoint, Shadow_X = 0, Shadow_Y = 0;
    /**
     * One string per freepen row; each "*" at column j of row i stamps the label again shifted j
     * pixels right and i pixels down, and max_pen_W, the longest row, together with the row count
     * centers that block of stamps.
     */
    private String [] Pen;
    private int max_pen_W = 0;
    private Cursor Hand_Cursor = new Cursor ( Cursor.HAND_CURSOR );
    private Cursor Default_Cursor = new Cursor ( Cursor.DEFAULT_CURSOR );
    private Cursor Wait_Cursor = new Cursor ( Cursor.WAIT_CURSOR );
    private Color FrameColor;
    /**
     * Outline switch: "on" stamps the label one pixel left, right, up and down in FrameColor
     * before the main color is drawn; init turns any value other than on or off into "off".
     */
    private String fgframe = "on";
    /**
     * Each sound value is "off", "beep" or a file name relative to the code base; only a file name
     * loads an AudioClip, so audio_enter and audio_push are assigned only in that case.
     */
    private String Sound, Sound_enter = "off", Sound_push = "off";
    AudioClip  audio_enter, audio_push;


    /**
     * Reads the parameters, falling back to defaults and printing a message to standard output for
     * each missing or malformed one, then computes the text position, chooses the destination and
     * builds the buffer. The order matters: the font must be settled before the centering math,
     * and Between before Characters is filled.
     */
    public void init() {

        String _PrgRam = "pushbuttonrandom0601 : ";
        String _Result;
        String _Ans;


        // The parameter's name is the whole literal string; its value must split on commas into
        // exactly three tokens, name, target and sound, otherwise a message is printed and the
        // three fields keep their initial values.
        _Result = getParameter ( "buttonname,target,sound(enter[off,beep,original]/push[off,beep,original])" );
        if ( _Result != null ) {
            StringTokenizer Token = new StringTokenizer( _Result, "," );
            if ( Token.countTokens() == 3 ) {
                ButtonName = Token.nextToken();
                ShowTarget = Token.nextToken();
                Sound = Token.nextToken();
                if ( ButtonName == null ) {
                    ButtonName = "";
                    System.out.println( _PrgRam + "buttonname,target,sound(enter[off,beep,original]/push[off,beep,original]) 第１パラメータがありません。" );
                }
                if ( ShowTarget == null ) {
                    ShowTarget = "self";
                    System.out.println( _PrgRam + "buttonname,target,sound(enter[off,beep,original]/push[off,beep,original]) 第２パラメータがありません。" );
                }
                if ( Sound != null ) {
                    // The sound token splits on "/" into the enter sound and the push sound; with
                    // any count other than two both stay "off".
                    StringTokenizer Token1 = new StringTokenizer ( Sound, "/" );
                    if ( Token1.countTokens() == 2 ) {
                        Sound_enter = Token1.nextToken();
                        Sound_push = Token1.nextToken();
                        try {
                            // The comparisons ignore case, so "Beep" or "OFF" still count as
                            // keywords; any other value is loaded as a clip from the code base.
                            if ( !Sound_enter.equalsIgnoreCase( "off" ) && !Sound_enter.equalsIgnoreCase( "beep" ) )
                                audio_enter = getAudioClip(getCodeBase(), Sound_enter);
                            if ( !Sound_push.equalsIgnoreCase( "off" ) && !Sound_push.equalsIgnoreCase( "beep" ) )
                                audio_push = getAudioClip(getCodeBase(), Sound_push);
                        }
                        catch ( NullPointerException ex1 ) {
                            System.out.println( _PrgRam + "buttonname,target,sound(enter[off,beep,original]/push[off,beep,original]) 第３パラメータが不正です。" );
                        }
                    } else {
                        System.out.println( _PrgRam + "buttonname,target,sound(enter[off,beep,original]/push[off,beep,original]) 第３パラメータ項数が不正です。" );
                    }
                }
            } else {
                System.out.println( _PrgRam + "buttonname,target,sound(enter[off,beep,original]/push[off,beep,original]) パラメータ数が不正です。" );
            }
        } else {
            System.out.println( _PrgRam + "buttonname,target,sound(enter[off,beep,original]/push[off,beep,original]) パラメータがありません。" );
        }

        // Parsed as a base-16 RGB number, so a value written with a leading "#" fails to parse and
        // falls back to 0xFFFFFF; a missing parameter only prints a message and sets no color.
        _Ans = getParameter ( "bgcolor" );
        if ( _Ans != null ) {
            try {
                BG_Color = new Color ( Integer.parseInt( _Ans, 16 ) );
            }
            catch ( NumberFormatException ex ) {
                BG_Color = new Color ( 0xFFFFFF );
                System.out.println( _PrgRam + "bgcolor パラメータが不正です。" );
            }
        } else {
            System.out.println( _PrgRam + "bgcolor パラメータがありません。" );
        }

        int _String_H = 0, _Leading = 0, _Ascent = 0;

        // Four comma tokens: font as name/style/size, letter spacing, fg/shadow colors in hex, and
        // on-off/frame color. Each part is checked on its own, so one malformed part does not
        // discard the others.
        _Ans = getParameter ( "font,between,color(fg/shadow),frame([on,off]/color)" );
        if ( _Ans != null ) {
            StringTokenizer Token2 = new StringTokenizer( _Ans, "," );
            if ( Token2.countTokens() == 4 ) {
                String _Ans1 = Token2.nextToken();
                String _Ans2 = Token2.nextToken();
                String _Ans3 = Token2.nextToken();
                String _Ans4 = Token2.nextToken();
                StringTokenizer Token3 = new StringTokenizer( _Ans1, "/" );
                if ( Token3.countTokens() == 3 ) {
                    String _Ans5 = Token3.nextToken();
                    String _Ans6 = Token3.nextToken();
                    String _Ans7 = Token3.nextToken();
                    // _Style starts at 0, which is Font.PLAIN, so an unknown style name still
                    // yields a plain font after the message; BOLDITALIC adds the two flags
                    // together.
                    int _Style = 0, _Style_Hit = 0;
                    if ( _Ans6.equalsIgnoreCase( "PLAIN" ) ) {
                        _Style_Hit = 1;
                        _Style = Font.PLAIN;
                    }
                    if ( _Ans6.equalsIgnoreCase( "BOLD" ) ) {
                        _Style_Hit = 1;
                        _Style = Font.BOLD;
                    }
                    if ( _Ans6.equalsIgnoreCase( "ITALIC" ) ) {
                        _Style_Hit = 1;
                        _Style = Font.ITALIC;
                    }
                    if ( _Ans6.equalsIgnoreCase( "BOLDITALIC" ) ) {
                        _Style_Hit = 1;
                        _Style = Font.BOLD + Font.ITALIC;
                    }
                    if ( _Style_Hit == 0 )
                        System.out.println( _PrgRam + "font,between,color(fg/shadow),frame([on,off]/color) 第１パラメータ第２項が不正です。" );
                    int _Size;
                    try {
                        // A non-numeric size falls back to 15 points.
                        _Size = Integer.parseInt( _Ans7 );
                    }
                    catch ( NumberFormatException ex ) {
                        _Size = 15;
                        System.out.println( _PrgRam + "font,between,color(fg/shadow),frame([on,off]/color) 第１パラメータ第３項が不正です。" );
                    }
                    // The ascent and height taken from this font feed the vertical centering
                    // further down.
                    Select_Font = new Font( _Ans5, _Style, _Size );
                    _Leading = getFontMetrics( Select_Font).getLeading();
                    _Ascent = getFontMetrics( Select_Font).getAscent();
                    _String_H = getFontMetrics( Select_Font).getHeight();
                } else {
                    System.out.println( _PrgRam + "font,between,color(fg/shadow),frame([on,off]/color) 第１パラメータ数が不正です。" );
                }
                try {
                    // Negative and non-numeric spacing both become 0, so Between is never negative
                    // and the spaced paths advance by at least each glyph's width.
                    Between = Integer.parseInt( _Ans2 );
                    if ( Between < 0 ) {
                        Between = 0;
                        System.out.println( _PrgRam + "font,between,color(fg/click) 第２パラメータが不正です。" );
                    }
                }
                catch ( NumberFormatException ex ) {
                    Between = 0;
                    System.out.println( _PrgRam + "font,between,color(fg/click) 第２パラメータが不正です。" );
                }
                // Both colors parse like bgcolor, with fallbacks 0xFFFFFF for the label and
                // 0xFF0000 for the shadow.
                StringTokenizer Token4 = new StringTokenizer( _Ans3, "/" );
                if ( Token4.countTokens() == 2 ) {
                    String _Ans8 = Token4.nextToken();
                    String _Ans9 = Token4.nextToken();
                    try {
                        FG_Color = new Color ( Integer.parseInt( _Ans8, 16 ) );
                    }
                    catch ( NumberFormatException ex ) {
                        FG_Color = new Color ( 0xFFFFFF );
                        System.out.println( _PrgRam + "font,between,color(fg/shadow),frame([on,off]/color) 第３パラメータ第１項が不正です。" );
                    }
                    try {
                        ShadowColor = new Color ( Integer.parseInt( _Ans9, 16 ) );
                    }
                    catch ( NumberFormatException ex ) {
                        ShadowColor = new Color ( 0xFF0000 );
                        System.out.println( _PrgRam + "font,between,color(fg/shadow),frame([on,off]/color) 第３パラメータが第２項不正です。" );

                    }
                }
                // The first part must be on or off in any case; the frame color parses as hex with
                // 0xFF as its fallback.
                StringTokenizer Token5 = new StringTokenizer( _Ans4, "/" );
                if ( Token5.countTokens() == 2 ) {
                    fgframe = Token5.nextToken();
                    String _Ans10 = Token5.nextToken();
                    if ( !fgframe.equalsIgnoreCase( "on" ) && !fgframe.equalsIgnoreCase( "off" ) ) {
                        System.out.println( _PrgRam + "font,between,color(fg/shadow),frame([on,off]/color) 第４パラメータ第１項が不正です。" );
                        fgframe = "off";
                    }
                    try {
                        FrameColor = new Color ( Integer.parseInt( _Ans10, 16 ) );
                    }
                    catch ( NumberFormatException ex ) {
                        FrameColor = new Color ( 0xFF );
                        System.out.println( _PrgRam + "font,between,color(fg/shadow),frame([on,off]/color) 第４パラメータ第２項が不正です。" );
                    }
                } else {
                    System.out.println( _PrgRam + "font,between,color(fg/shadow),frame([on,off]/color) 第４パラメータ数が不正です。" );
                }
            } else {
                System.out.println( _PrgRam + "font,between,color(fg/shadow),frame([on,off]/color) パラメータ数が不正です。" );
            }
        } else {
            System.out.println( _PrgRam + "font,between,color(fg/shadow),frame([on,off]/color) パラメータがありません。" );
        }

        // Without a usable font parameter the applet's current font is used, so the metrics below
        // still come from a real font.
        if ( Select_Font == null ) {
            Select_Font = getFont();
            _Ascent = getFontMetrics( Select_Font ).getAscent();
            _String_H = getFontMetrics( Select_Font ).getHeight();
        }
        // Worked centering with spacing: "AB" with glyph widths 8 and 10 and Between 2 sums to 10
        // + 12 = 22; dropping the gap after the last glyph gives 20, so in a 100-pixel-wide applet
        // x = (100 - 20) / 2 = 40.
        if ( Between > 0) {
            int _String_W1 = 0;
            Characters = new char [ButtonName.length()];
            ButtonName.getChars ( 0, ButtonName.length(), Characters, 0 );
            for ( int _i = 0; _i < ButtonName.length(); _i++ ) {
                _String_W1 += ( getFontMetrics( Select_Font ).charWidth ( Characters [_i] ) + Between );
            }
            sc_xPoint = ( getSize().width - ( _String_W1 - Between ) ) / 2;
            // y is a baseline: with applet height 40, font height 16 and ascent 12, (40 - 16) / 2
            // + 12 = 24, which puts the text box from 12 to 28.
            sc_yPoint = ( getSize().height - _String_H ) / 2 + _Ascent;
        } else {
            int _String_W = getFontMetrics( Select_Font).stringWidth( ButtonName );
            sc_xPoint = ( getSize().width - _String_W ) / 2;
            sc_yPoint = ( getSize().height - _String_H ) / 2 + _Ascent;
        }

        // Counts freepen1, freepen2 and so on up to the first missing number: with freepen1 and
        // freepen2 present the loop stops at _CNT = 3 and the decrement leaves 2. A gap ends the
        // count, so freepen4 is ignored when freepen3 is absent.
        int _CNT = 0;
        do {
            _CNT += 1;
        } while ( getParameter( "freepen" + _CNT ) != null );
        _CNT -= 1;
        if ( _CNT > 0 ) {
            Pen = new String [_CNT];
            for ( int _CNT1 = 0; _CNT1 < _CNT; _CNT1++ ) {
                Pen [_CNT1] = getParameter( "freepen" + ( _CNT1 + 1 ) );
                // max_pen_W is measured in characters, and paint uses it directly as a pixel
                // offset for centering because each column is one pixel.
                if ( max_pen_W < Pen [_CNT1].length() )
                    max_pen_W = Pen [_CNT1].length();
            }
        } else {
            // With no patterns a single "*" stamps the label once, and paint's centering offsets
            // become 1 / 2 = 0 in both directions.
            Pen = new String [1];
            Pen [0] = "*";
            max_pen_W = 1;
            System.out.println( _PrgRam + "freepen パラメータがありません。" );
        }

        // Same contiguous count for url1, url2 and so on; when there are none no destination is
        // chosen.
        int _CNT2 = 0;
        do {
            _CNT2 += 1;
        } while ( getParameter( "url" + _CNT2 ) != null );
        _CNT2 -= 1;
        if ( _CNT2 == 0) {
            _CNT2 = 1;
            System.out.println( _PrgRam+ "url パラメータがセットされていません" );
        } else {
            // Uniform pick from 1 to N: with N = 3, Dra * 3 lies in [0, 3), the cast truncates it
            // to 0, 1 or 2, and the +1 gives 1, 2 or 3. The choice is made once per load, not once
            // per click.
            double Dra = Math.random();         // 0 <= Dra < 1
            int Dra1;
            Dra1 = (int)(Dra * _CNT2) + 1;      // 0 < Dra1 <= N
            _Ans = getParameter( "url" + Dra1 );
            // This second lookup runs only when the first one returned null.
            if ( _Ans == null )
               _Ans = getParameter( "url" + ( (int)( Math.random() * ( _CNT2 - 1 ) ) + 1 ) );

            String Base = getDocumentBase().toString();
            if ( _Ans != null ) {
                String http_ = "";
                // The length test keeps substring from throwing on values shorter than seven
                // characters, which simply count as relative.
                if ( _Ans.length() >= 7 )
                    http_ = _Ans.substring( 0, 7 );
                if ( !http_.equals( "http://" ) && !_Ans.startsWith( "https://" ) ) {
                    // Scans backward for the last "/" and keeps everything up to and including it,
                    // dropping the page's file name; if that slash is the 21st character, Base is
                    // cut to 21 characters and the relative value is appended there.
                    for ( int _i = Base.length();_i > 0;_i-- ) {
                        String o1 = Base.substring( _i - 1, _i );
                        if( o1.equals( "/" ) ) {
                            Base = Base.substring( 0, _i );
                            break;
                        }
                    }
                    _Ans = Base + _Ans;
                    try {
                        Target_URL = new URL( _Ans );
                    }
                    catch ( MalformedURLException ex ) {
                        System.out.println( _PrgRam + "url URL error!!" );
                    }
                } else {
                    try {
                        Target_URL = new URL( _Ans );
                    }
                    catch ( MalformedURLException ex ) {
                        System.out.println( _PrgRam + "url URL error!!" );
                    }
                }
            }
        }

        // The buffer is sized to the applet now and prefilled with the background; the font set
        // here stays on ScrGC for every later paint, since paint never sets another.
        ScrImage = createImage( getSize().width, getSize().height );
        ScrGC = ScrImage.getGraphics();
        ScrGC.setColor( BG_Color );
        ScrGC.fillRect( 0, 0, getSize().width, getSize().height );
        ScrGC.setFont( Select_Font );
    }

    /**
     * Registers the applet for its own mouse events; destroy removes the registration.
     */
    public void start() {
        addMouseListener( this );
    }

    /**
     * The default update clears the component before calling paint; paint covers every pixel with
     * the buffer anyway, so skipping the clear avoids a blank flash between the two steps.
     */
    public void update ( Graphics g ) {
        paint( g );
    }

    /**
     * Redraws the whole buffer for the current button state, then copies it to the screen; before
     * init has made the buffer nothing is drawn. Each state wraps its drawing in translates that
     * are reversed exactly, so ScrGC's origin is back at (0, 0) when paint returns.
     */
    public void paint( Graphics g ) {

        if ( ScrImage != null && ScrGC != null ) {

            // draw3DRect here uses BG_Color, set just above, so the raised outer border is drawn
            // in lighter and darker shades of the background.
            ScrGC.setColor( BG_Color );
            ScrGC.fillRect( 0, 0, getSize().width, getSize().height );
            ScrGC.draw3DRect( 0, 0, getSize().width - 1, getSize().height - 1, true);

            if ( button == 1 ) {
                // Shifts the origin back by half the pattern size so the stamps center on the text
                // position: three rows of "***" shift by (-1, -1), and the stamps then land at
                // offsets -1, 0 and +1 in both directions.
                ScrGC.translate( -( max_pen_W / 2 ), -( Pen.length / 2 ) );
                if ( Between == 0 ) {
                    // The outline is drawn first so the main-colored label lies on top of it;
                    // every "*" adds four copies, one pixel right, left, down and up.
                    if ( fgframe.equalsIgnoreCase( "on" ) ) {
                        ScrGC.setColor( FrameColor );
                        for ( int _i = 0; _i < Pen.length; _i++ ) {
                            for ( int _j = 0; _j < Pen [_i].length(); _j++ ) {
                                if ( Pen [_i].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j + 1, sc_yPoint + _i    );
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j - 1, sc_yPoint + _i    );
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j,     sc_yPoint + _i + 1  );
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j,     sc_yPoint + _i - 1 );
                                }
                            }
                        }
                    }
                    ScrGC.setColor( FG_Color );
                    for ( int _i1 = 0; _i1 < Pen.length; _i1++ ) {
                        for ( int _j = 0; _j < Pen [_i1].length(); _j++ ) {
                            if ( Pen [_i1].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                ScrGC.drawString( ButtonName, sc_xPoint + _j, sc_yPoint + _i1 );
                            }
                        }
                    }
                } else {
                    // Spaced text is drawn one character at a time: _String_W restarts at 0 for
                    // each stamp and grows by each glyph width plus Between, matching the width
                    // init used for centering.
                    if ( fgframe.equalsIgnoreCase( "on" ) ) {
                        ScrGC.setColor( FrameColor );
                        for ( int _i2 = 0; _i2 < Pen.length; _i2++ ) {
                            for ( int _j = 0; _j < Pen [_i2].length(); _j++ ) {
                                if ( Pen [_i2].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                    int _String_W = 0;
                                    for ( int _k = 0; _k < ButtonName.length(); _k++ ) {
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j + 1, sc_yPoint + _i2   );
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j - 1, sc_yPoint + _i2   );
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j,     sc_yPoint + _i2 + 1  );
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j,     sc_yPoint + _i2 - 1  );
                                        _String_W += ( getFontMetrics( Select_Font ).charWidth ( Characters [_k] ) + Between );
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.setColor( FG_Color );
                    for ( int _i3 = 0; _i3 < Pen.length; _i3++ ) {
                        for ( int _j = 0; _j < Pen [_i3].length(); _j++ ) {
                            if ( Pen [_i3].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                int _String_W = 0;
                                for ( int _k = 0; _k < ButtonName.length(); _k++ ) {
                                    ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j, sc_yPoint + _i3 );
                                    _String_W += ( getFontMetrics( Select_Font ).charWidth ( Characters [_k] ) + Between );
                                }
                            }
                        }
                    }
                }
                // Reverses the centering shift so the next paint starts from the origin again.
                ScrGC.translate( max_pen_W / 2, Pen.length / 2 );
            } else if ( button == 2 ) {
                // Pressed look: two sunken inner borders, a shadow copy in ShadowColor two pixels
                // down and right, then the normal outlined label one pixel down and right, so the
                // label appears pushed in.
                ScrGC.draw3DRect( 1, 1, getSize().width - 3, getSize().height - 3, false );
                ScrGC.draw3DRect( 2, 2, getSize().width - 4, getSize().height - 4, false );
                ScrGC.setColor( ShadowColor );
                // This translate pair is undone in reverse after the shadow, returning the origin
                // to (0, 0) before the one-pixel shift for the main label is applied.
                ScrGC.translate( 2, 2 );
                ScrGC.translate( -( max_pen_W / 2 ), -( Pen.length / 2 ) );
                // The shadow layer gets no outline stamps, only the pattern-stamped label.
                if ( Between == 0 ) {
                    for ( int _i4 = 0; _i4 < Pen.length; _i4++ ) {
                        for ( int _j = 0; _j < Pen [_i4].length(); _j++ ) {
                            if ( Pen [_i4].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                ScrGC.drawString( ButtonName, sc_xPoint + _j, sc_yPoint + _i4 );
                            }
                        }
                    }
                } else {
                    for ( int _i4 = 0; _i4 < Pen.length; _i4++ ) {
                        for ( int _j = 0; _j < Pen [_i4].length(); _j++ ) {
                            if ( Pen [_i4].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                int _String_W = 0;
                                for ( int _k = 0; _k < ButtonName.length(); _k++ ) {
                                    ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j, sc_yPoint + _i4 );
                                    _String_W += ( getFontMetrics( Select_Font ).charWidth ( Characters [_k] ) + Between );
                                }
                            }
                        }
                    }
                }
                ScrGC.translate( max_pen_W / 2, Pen.length / 2 );
                ScrGC.translate( -2, -2 );

                ScrGC.translate( 1, 1 );
                ScrGC.translate( -( max_pen_W / 2 ), -( Pen.length / 2 ) );
                if ( Between == 0 ) {
                    if ( fgframe.equalsIgnoreCase( "on" ) ) {
                        ScrGC.setColor( FrameColor );
                        for ( int _i = 0; _i < Pen.length; _i++ ) {
                            for ( int _j = 0; _j < Pen [_i].length(); _j++ ) {
                                if ( Pen [_i].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j + 1, sc_yPoint + _i );
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j - 1, sc_yPoint + _i );
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j, sc_yPoint + _i + 1 );
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j, sc_yPoint + _i - 1 );
                                }
                            }
                        }
                    }
                    ScrGC.setColor( FG_Color );
                    for ( int _i5 = 0; _i5 < Pen.length; _i5++ ) {
                        for ( int _j = 0; _j < Pen [_i5].length(); _j++ ) {
                            if ( Pen [_i5].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                ScrGC.drawString( ButtonName, sc_xPoint + _j, sc_yPoint + _i5 );
                            }
                        }
                    }
                } else {
                    if ( fgframe.equalsIgnoreCase( "on" ) ) {
                        ScrGC.setColor( FrameColor );
                        for ( int _i6 = 0; _i6 < Pen.length; _i6++ ) {
                            for ( int _j = 0; _j < Pen [_i6].length(); _j++ ) {
                                if ( Pen [_i6].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                    int _String_W = 0;
                                    for ( int _k = 0; _k < ButtonName.length(); _k++ ) {
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j + 1, sc_yPoint + _i6    );
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j - 1, sc_yPoint + _i6    );
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j,     sc_yPoint + _i6 + 1  );
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j,     sc_yPoint + _i6 - 1  );
                                        _String_W += ( getFontMetrics( Select_Font ).charWidth ( Characters [_k] ) + Between );
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.setColor( FG_Color );
                    for ( int _i7 = 0; _i7 < Pen.length; _i7++ ) {
                        for ( int _j = 0; _j < Pen [_i7].length(); _j++ ) {
                            if ( Pen [_i7].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                int _String_W = 0;
                                for ( int _k = 0; _k < ButtonName.length(); _k++ ) {
                                    ScrGC.drawChars( Characters, _k, 1, sc_xPoint + _String_W + _j, sc_yPoint + _i7 );
                                    _String_W += ( getFontMetrics( Select_Font ).charWidth ( Characters [_k] ) + Between );
                                }
                            }
                        }
                    }
                }
                ScrGC.translate( max_pen_W / 2, Pen.length / 2 );
                ScrGC.translate( -1, -1 );
            } else if ( button == 3 ) {
                // Hover look: a raised inner border, a shadow at the unshifted position, then the
                // outlined label one pixel up and left, so the label appears lifted.
                ScrGC.draw3DRect( 1, 1, getSize().width - 3, getSize().height - 3, true );
                ScrGC.setColor( ShadowColor );
                ScrGC.translate( -( max_pen_W / 2 ), -( Pen.length / 2 ) );
                if ( Between == 0 ) {
                    if ( fgframe.equalsIgnoreCase( "on" ) ) {
                        // No setColor comes between, so these outline stamps also use ShadowColor
                        // and widen the shadow when the frame is on; with the frame off the shadow
                        // is a single set of stamps.
                        for ( int _i = 0; _i < Pen.length; _i++ ) {
                            for ( int _j = 0; _j < Pen [_i].length(); _j++ ) {
                                if ( Pen [_i].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j + 1, sc_yPoint + _i );
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j - 1, sc_yPoint + _i );
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j, sc_yPoint + _i + 1 );
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j, sc_yPoint + _i - 1 );
                                }
                            }
                        }
                    } else {
                        for ( int _i = 0; _i < Pen.length; _i++ ) {
                            for ( int _j = 0; _j < Pen [_i].length(); _j++ ) {
                                if ( Pen [_i].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                    ScrGC.drawString( ButtonName, sc_xPoint + _j, sc_yPoint + _i );
                                }
                            }
                        }
                    }
                } else {
                    if ( fgframe.equalsIgnoreCase( "on" ) ) {
                        for ( int _i = 0; _i < Pen.length; _i++ ) {
                            for ( int _j = 0; _j < Pen [_i].length(); _j++ ) {
                                if ( Pen [_i].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                    int _String_W = 0;
                                    for ( int _k = 0; _k < ButtonName.length(); _k++ ) {
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j + 1, sc_yPoint + _i    );
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j - 1, sc_yPoint + _i    );
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j,     sc_yPoint + _i + 1  );
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j,     sc_yPoint + _i - 1  );
                                        _String_W += ( getFontMetrics( Select_Font ).charWidth ( Characters [_k] ) + Between );
                                    }
                                }
                            }
                        }
                    } else {
                        for ( int _i = 0; _i < Pen.length; _i++ ) {
                            for ( int _j = 0; _j < Pen [_i].length(); _j++ ) {
                                if ( Pen [_i].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                    int _String_W = 0;
                                    for ( int _k = 0; _k < ButtonName.length(); _k++ ) {
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j, sc_yPoint + _i );
                                        _String_W += ( getFontMetrics( Select_Font ).charWidth ( Characters [_k] ) + Between );
                                    }
                                }
                            }
                        }
                    }
                }
                ScrGC.translate( max_pen_W / 2, Pen.length / 2 );
                // Moves the origin to (-1, -1) for the main label; the +1, +1 at the end of this
                // state restores it.
                ScrGC.translate( -1, -1 );

                ScrGC.translate( -( max_pen_W / 2 ), -( Pen.length / 2 ) );
                if ( Between == 0 ) {
                    if ( fgframe.equalsIgnoreCase( "on" ) ) {
                        ScrGC.setColor( FrameColor );
                        for ( int _i = 0; _i < Pen.length; _i++ ) {
                            for ( int _j = 0; _j < Pen [_i].length(); _j++ ) {
                                if ( Pen [_i].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j + 1, sc_yPoint + _i );
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j - 1, sc_yPoint + _i );
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j, sc_yPoint + _i + 1 );
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j, sc_yPoint + _i - 1 );
                                }
                            }
                        }
                    }
                    ScrGC.setColor( FG_Color );
                    for ( int _i8 = 0; _i8 < Pen.length; _i8++ ) {
                        for ( int _j = 0; _j < Pen [_i8].length(); _j++ ) {
                            if ( Pen [_i8].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                ScrGC.drawString( ButtonName, sc_xPoint + _j, sc_yPoint + _i8 );
                            }
                        }
                    }
                } else {
                    if ( fgframe.equalsIgnoreCase( "on" ) ) {
                        ScrGC.setColor( FrameColor );
                        for ( int _i = 0; _i < Pen.length; _i++ ) {
                            for ( int _j = 0; _j < Pen [_i].length(); _j++ ) {
                                if ( Pen [_i].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                    int _String_W = 0;
                                    for ( int _k = 0; _k < ButtonName.length(); _k++ ) {
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j + 1, sc_yPoint + _i    );
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j - 1, sc_yPoint + _i    );
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j,     sc_yPoint + _i + 1  );
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j,     sc_yPoint + _i - 1  );
                                        _String_W += ( getFontMetrics( Select_Font ).charWidth ( Characters [_k] ) + Between );
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.setColor( FG_Color );
                    for ( int _i8 = 0; _i8 < Pen.length; _i8++ ) {
                        for ( int _j = 0; _j < Pen [_i8].length(); _j++ ) {
                            if ( Pen [_i8].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                int _String_W = 0;
                                for ( int _k = 0; _k < ButtonName.length(); _k++ ) {
                                    ScrGC.drawChars( Characters, _k, 1, sc_xPoint + _String_W + _j, sc_yPoint + _i8 );
                                    _String_W += ( getFontMetrics( Select_Font ).charWidth ( Characters [_k] ) + Between );
                                }
                            }
                        }
                    }
                }
                ScrGC.translate( max_pen_W / 2, Pen.length / 2 );
                ScrGC.translate( 1, 1 );

            } else if ( button == 4 ) {
                // Idle look, also shown before any mouse event because button starts at 4; it
                // draws the same layers as state 1, an optional outline and then the label at its
                // base position.
                ScrGC.translate( -( max_pen_W / 2 ), -( Pen.length / 2 ) );
                if ( Between == 0 ) {
                    if ( fgframe.equalsIgnoreCase( "on" ) ) {
                        ScrGC.setColor( FrameColor );
                        for ( int _i9 = 0; _i9 < Pen.length; _i9++ ) {
                            for ( int _j = 0; _j < Pen [_i9].length(); _j++ ) {
                                if ( Pen [_i9].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j + 1, sc_yPoint + _i9 );
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j - 1, sc_yPoint + _i9 );
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j, sc_yPoint + _i9 + 1 );
                                    ScrGC.drawString ( ButtonName, sc_xPoint + _j, sc_yPoint + _i9 - 1 );
                                }
                            }
                        }
                    }
                    ScrGC.setColor( FG_Color );
                    for ( int _i9 = 0; _i9 < Pen.length; _i9++ ) {
                        for ( int _j = 0; _j < Pen [_i9].length(); _j++ ) {
                            if ( Pen [_i9].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                ScrGC.drawString( ButtonName, sc_xPoint + _j, sc_yPoint + _i9 );
                            }
                        }
                    }
                } else {
                    if ( fgframe.equalsIgnoreCase( "on" ) ) {
                        ScrGC.setColor( FrameColor );
                        for ( int _i10 = 0; _i10 < Pen.length; _i10++ ) {
                            for ( int _j = 0; _j < Pen [_i10].length(); _j++ ) {
                                if ( Pen [_i10].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                    int _String_W = 0;
                                    for ( int _k = 0; _k < ButtonName.length(); _k++ ) {
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j + 1, sc_yPoint + _i10   );
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j - 1, sc_yPoint + _i10   );
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j,     sc_yPoint + _i10 + 1 );
                                        ScrGC.drawChars ( Characters, _k, 1, sc_xPoint + _String_W + _j,     sc_yPoint + _i10 - 1 );
                                        _String_W += ( getFontMetrics( Select_Font ).charWidth ( Characters [_k] ) + Between );
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.setColor( FG_Color );
                    for ( int _i11 = 0; _i11 < Pen.length; _i11++ ) {
                        for ( int _j = 0; _j < Pen [_i11].length(); _j++ ) {
                            if ( Pen [_i11].substring( _j, _j + 1 ).equalsIgnoreCase( "*" ) ) {
                                int _String_W = 0;
                                for ( int _k = 0; _k < ButtonName.length(); _k++ ) {
                                    ScrGC.drawChars( Characters, _k, 1, sc_xPoint + _String_W + _j, sc_yPoint + _i11 );
                                    _String_W += ( getFontMetrics( Select_Font ).charWidth ( Characters [_k] ) + Between );
                                }
                            }
                        }
                    }
                }
                ScrGC.translate( max_pen_W / 2, Pen.length / 2 );
            }
            // Copies the finished buffer to the screen in one call, so a repaint never shows a
            // half-drawn label.
            g.drawImage( ScrImage, 0, 0, this );
        }
    }

    /**
     * A click already arrives as a press plus a release, so nothing more is done here.
     */
    public void mouseClicked ( MouseEvent _ME ){
    }

    /**
     * Shows the pressed look only; navigation waits for the release.
     */
    public void mousePressed ( MouseEvent _ME ) {
        button = 2;
        repaint();
    }

    /**
     * Ends the press and navigates only when the release point is strictly inside the applet, so
     * dragging off before letting go cancels the click; points on the left or top edge, where x or
     * y is 0, count as outside too.
     */
    public void mouseReleased ( MouseEvent _ME ){
        button = 1;
        if ( ( 0 < _ME.getX() && _ME.getX() < getSize().width ) && ( 0 < _ME.getY() && _ME.getY() < getSize().height ) ){
            // The wait cursor stays until mouseEntered or mouseExited sets another one.
            setCursor( Wait_Cursor );
            // A file-name push sound plays its clip, "beep" uses the system beep, and "off" stays
            // silent.
            if ( !Sound_push.equalsIgnoreCase( "off" ) && !Sound_push.equalsIgnoreCase( "beep" ) )
                audio_push.play();
            else if ( Sound_push.equalsIgnoreCase( "beep" ) )
                Toolkit.getDefaultToolkit().beep();
            // The four keywords map to the standard frame names _self, _blank, _parent and _top;
            // any other value is passed through unchanged as a named frame or window.
            if ( ShowTarget.equalsIgnoreCase( "self" ) )
               getAppletContext().showDocument( Target_URL, "_self" );
            else if ( ShowTarget.equalsIgnoreCase( "blank" ) )
               getAppletContext().showDocument( Target_URL, "_blank" );
            else if ( ShowTarget.equalsIgnoreCase( "parent" ) )
               getAppletContext().showDocument( Target_URL, "_parent" );
            else if ( ShowTarget.equalsIgnoreCase( "top" ) )
               getAppletContext().showDocument( Target_URL, "_top" );
            else
               getAppletContext().showDocument( Target_URL, ShowTarget );
        }
        // Repaint runs for both inside and outside releases, so the state-1 look is drawn either
        // way.
        repaint();
    }

    /**
     * Sets the hand cursor and plays the optional enter sound, then switches to the hover look.
     */
    public void mouseEntered ( MouseEvent _ME ){
        setCursor( Hand_Cursor );
        if ( !Sound_enter.equalsIgnoreCase( "off" ) && !Sound_enter.equalsIgnoreCase( "beep" ) )
            audio_enter.play();
        else if ( Sound_enter.equalsIgnoreCase( "beep" ) )
            Toolkit.getDefaultToolkit().beep();
        button = 3;
        repaint();
    }

    /**
     * Restores the default cursor and the idle look.
     */
    public void mouseExited ( MouseEvent _ME ){
        setCursor( Default_Cursor );
        button = 4;
        repaint();
    }

    /**
     * Undoes the registration made in start.
     */
    public void destroy(){
        removeMouseListener( this );
    }
}
