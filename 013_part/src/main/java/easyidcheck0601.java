/*
 * Shows an applet form with an ID field, a masked password field and a button, and sends the
 * browser to one of three pages depending on whether the typed values match ones supplied as
 * applet parameters. init reads comma-separated parameters for the target page and frame, the
 * pages used on a wrong ID or wrong password, four hex colours, the expected ID and password, the
 * field width and a preset ID, then builds the AWT layout. The inner EnterAdapter reads the fields
 * set by init when the button is pressed, so init has to have run first. Parameter problems are
 * reported as lines on standard output.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

/**
 * Keeps the parsed parameters in fields so the button handler can compare the typed ID and
 * password and choose the page to show.
 */
public class easyidcheck0601 extends Applet {
  /**
   * Page shown when both ID and password match; stays null if accessurl,target is absent, has the
   * wrong token count or gives a bad URL.
   */
  protected URL    Target_URL;
  /**
   * Page shown when the ID matches but the password does not.
   */
  protected URL    Passwords_URL;
  /**
   * Page shown when the ID does not match, whatever the password.
   */
  protected URL    ID_URL;
  /**
   * Expected ID from id,passwords; stays null if that parameter is missing or lacks exactly two
   * tokens.
   */
  protected String Identity;
  /**
   * Text pre-filled in the ID field; an empty string when presetid is not given.
   */
  protected String PreSet_Identity;
  /**
   * Expected password, the second token of id,passwords.
   */
  protected String Passwords;
  protected String RC_Identity;
  protected String RC_Passwords;
  protected TextField ID_field;
  protected TextField PW_field;
  protected Button OK_btn;
  /**
   * Frame name from the second token of accessurl,target; the handler maps self, blank, parent and
   * top, in any letter case, to the underscore-prefixed targets and passes any other name through
   * as given.
   */
  protected String ShowTarget;
  /**
   * Set from bgcolor,fgcolor,buttonbgcolor,buttonfgcolor; all four stay null if that parameter is
   * absent or lacks four tokens.
   */
  private Color BG_Color;    private Color FG_Color;
  private Color Button_BG_Color;    private Color Button_FG_Color;
  /**
   * Set on the applet just before showDocument is asked for the next page.
   */
  private   Cursor Wait_Cursor = new Cursor(Cursor.WAIT_CURSOR);
  /**
   * Reads each parameter group in turn, keeping defaults or nulls for groups that are missing or
   * malformed, and then builds the components the handler later reads.
   */
  public void init() {
    String msg_Header = "easyidcheckParts0601 : ";
    // Full document address; it is cut back to its directory, up to the last slash, the first time
    // a relative URL must be resolved.
    String url0 = this.getDocumentBase().toString();
    String dummy_URL = "";
    // Expected form is URL,frame, for example members/top.html,blank.
    String p_accessurl_target = this.getParameter("accessurl,target");
    if (p_accessurl_target != null) {
      // StringTokenizer drops empty tokens, so a,,b counts as two tokens and a value with a single
      // token counts as one.
      StringTokenizer a_token = new StringTokenizer(p_accessurl_target,",");
      if (a_token.countTokens() ==2 ) {
        String a_parameter = a_token.nextToken();
        String e_parameter = "";
        ShowTarget = a_token.nextToken();
        if (a_parameter.length() >= 7) e_parameter = a_parameter.substring(0,7);
        if (e_parameter.equals("http://") || a_parameter.startsWith("https://") ) {
        	try {
            Target_URL = new URL(a_parameter);
          } catch (MalformedURLException e) {
            System.out.println(msg_Header+"accessurl URL error!!");
          }
        } else {
        	        	for(int n = url0.length();n > 0; n--) {
        		String c = url0.substring(n-1,n);
        		if (c.equals("/")) {
        			url0 = url0.substring(0,n);
        			break;
        		}
        	}
        	dummy_URL = url0 + a_parameter;
          try {
            Target_URL = new URL(dummy_URL);
          } catch (MalformedURLException e) {
            System.out.println(msg_Header+"accessurl URL error!!");
          }
        }
        if (ShowTarget == null ) {
          ShowTarget = "self";
          System.out.println(msg_Header+"accessurl,target \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002"); 
        }
      } else {
         // Any count other than two leaves Target_URL and ShowTarget unset.
         System.out.println(msg_Header+"accessurl,target \u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002"); 
      }
    } else {
       System.out.println(msg_Header+"accessurl,target \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002"); 
    }
    // Same parsing as above for the two failure pages: the first token becomes ID_URL and the
    // second Passwords_URL, each absolute or resolved against the document directory on its own.
    p_accessurl_target = this.getParameter("differentidurl,differentpasswordsurl");
    if (p_accessurl_target != null) {
      StringTokenizer a_token = new StringTokenizer(p_accessurl_target,",");
      if (a_token.countTokens() == 2 ) {
        String a_parameter = a_token.nextToken();
        String b_parameter = a_token.nextToken();
        String e_parameter = "";
        if (a_parameter.length() >= 7) e_parameter = a_parameter.substring(0,7);
        if (e_parameter.equals("http://") || a_parameter.startsWith("https://") ) {
          try {
            ID_URL = new URL(a_parameter);
          } catch (MalformedURLException e) {
            System.out.println(msg_Header+"differentidurl,differentpasswordsurl \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf URL error!!");
          }
        } else {
        	        	for(int n = url0.length();n > 0; n--) {
        		String c = url0.substring(n-1,n);
        		if (c.equals("/")) {
        			url0 = url0.substring(0,n);
        			break;
        		}
        	}
        	dummy_URL = url0 + a_parameter;
          try {
            ID_URL = new URL(dummy_URL);
          } catch (MalformedURLException e) {
            System.out.println(msg_Header+"differentidurl,differentpasswordsurl \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf URL error!!");
          }
        }
        // Reset so a prefix taken from the first token cannot carry over when the second token is
        // shorter than seven characters.
        e_parameter = "";
        if (b_parameter.length() >= 7) e_parameter = b_parameter.substring(0,7);
        if (e_parameter.equals("http://") || b_parameter.startsWith("https://") ) {
          try {
            Passwords_URL = new URL(b_parameter);
          } catch (MalformedURLException e) {
            System.out.println(msg_Header+"differentidurl,differentpasswordsurl \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf URL error!!");
          }
        } else {
        	        	for(int n = url0.length();n > 0; n--) {
        		String c = url0.substring(n-1,n);
        		if (c.equals("/")) {
        			url0 = url0.substring(0,n);
        			break;
        		}
        	}
        	dummy_URL = url0 + b_parameter;
          try {
            Passwords_URL = new URL(dummy_URL);
          } catch (MalformedURLException e) {
            System.out.println(msg_Header+"differentidurl,differentpasswordsurl \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf URL error!!");
          }
        }
      } else {
        System.out.println(msg_Header+"differentidurl,differentpasswordsurl \u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
      }
    } else {
      System.out.println(msg_Header+"differentidurl,differentpasswordsurl \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
    }
    // Each token is a hexadecimal RGB value with no 0x or # prefix, since those characters make
    // parsing fail; Color(int) uses the low 24 bits, so ff0000 gives red. A token that fails to
    // parse falls back to white for backgrounds and black for foregrounds.
    p_accessurl_target = this.getParameter("bgcolor,fgcolor,buttonbgcolor,buttonfgcolor");
    if (p_accessurl_target != null) {
      StringTokenizer a_token = new StringTokenizer(p_accessurl_target,",");
      if (a_token.countTokens() == 4) {
        String a_parameter = a_token.nextToken();
        String b_parameter = a_token.nextToken();
        String c_parameter = a_token.nextToken();
        String d_parameter = a_token.nextToken();
        int ret;
        try {
          ret = Integer.parseInt(a_parameter,16);
          BG_Color = new Color(ret);
        } catch (NumberFormatException e) {
          BG_Color = new Color(0xffffff);
          System.out.println(msg_Header+"bgcolor,fgcolor,buttonbgcolor,buttonfgcolor \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
        }
        try {
          ret = Integer.parseInt(b_parameter,16);
          FG_Color = new Color(ret);
        } catch (NumberFormatException e) {
          FG_Color = new Color(0x000000);
          System.out.println(msg_Header+"bgcolor,fgcolor,buttonbgcolor,buttonfgcolor \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
        }
        try {
          ret = Integer.parseInt(c_parameter,16);
          Button_BG_Color = new Color(ret);
        } catch (NumberFormatException e) {
          Button_BG_Color = new Color(0xffffff);
          System.out.println(msg_Header+"bgcolor,fgcolor,buttonbgcolor,buttonfgcolor \u7b2c\uff11\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
        }
        try {
          ret = Integer.parseInt(d_parameter,16);
          Button_FG_Color = new Color(ret);
        } catch (NumberFormatException e) {
          Button_FG_Color = new Color(0x000000);
          System.out.println(msg_Header+"bgcolor,fgcolor,buttonbgcolor,buttonfgcolor \u7b2c\uff12\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
        }
      } else {
         System.out.println(msg_Header+"bgcolor,fgcolor,buttonbgcolor,buttonfgcolor \u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002"); 
      }
    } else {
       System.out.println(msg_Header+"bgcolor,fgcolor,buttonbgcolor,buttonfgcolor \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002"); 
    }
    // Expected ID and password as one pair; since the comma separates them, neither value can
    // contain a comma, and any other token count leaves both null.
    p_accessurl_target = this.getParameter("id,passwords");
    if (p_accessurl_target != null) {
      StringTokenizer a_token = new StringTokenizer(p_accessurl_target,",");
      if (a_token.countTokens() == 2) {
        Identity = a_token.nextToken();
        Passwords = a_token.nextToken();
      } else {
        System.out.println(msg_Header+"id,passwords \u30d1\u30e9\u30e1\u30fc\u30bf\u6570\u304c\u4e0d\u6b63\u3067\u3059\u3002");
      }
    } else {
      System.out.println(msg_Header+"id,passwords \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
    }
    // Column count for both text fields: default 30, values below 1 are raised to 1 (so 0 or -5
    // give 1), and a non-number such as abc gives 30.
    int TextFieldWidth = 30;
    p_accessurl_target = this.getParameter("textfieldwidth");
    if (p_accessurl_target != null) {
      try {
        TextFieldWidth = Integer.parseInt(p_accessurl_target);
        if (TextFieldWidth < 1 ) {
          TextFieldWidth = 1;
          System.out.println(msg_Header+"textfieldwidth \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
        }
      } catch (NumberFormatException e) {
        TextFieldWidth = 30;
        System.out.println(msg_Header+"textfieldwidth \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u6b63\u3067\u3059\u3002");
      }
   } else {
     System.out.println(msg_Header+"textfieldwidth \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002"); 
   }
    PreSet_Identity = this.getParameter("presetid");
    if (PreSet_Identity == null) {
      System.out.println(msg_Header+"presetid \u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002");
      PreSet_Identity = "";
    }
    // Any exception thrown while building the components is caught and dropped below, leaving
    // whatever was already added in place.
    try {
      // When the colour parameter was missing these are null, and AWT then lets the applet take
      // its container's colours.
      this.setBackground(BG_Color);
      this.setForeground(FG_Color);
      final Label id_label = new Label( "ID : " );
      final Label pw_label = new Label( "PassWords :" );
      Panel label_panel = new Panel( );
        // Two rows, one column and 7-pixel gaps, matching text_panel so each label lines up with
        // the field in the same row.
        label_panel.setLayout( new GridLayout( 2, 1, 7, 7 ) );
        label_panel.add( id_label );
        label_panel.add( pw_label );
      ID_field = new TextField( TextFieldWidth  );
        ID_field.setText(PreSet_Identity);
      PW_field = new TextField( TextFieldWidth  );
        // Typed password characters are displayed as asterisks.
        PW_field.setEchoChar('*');
      Panel text_panel = new Panel( );
        text_panel.setLayout( new GridLayout( 2, 1, 7, 7 ) );
        text_panel.add( ID_field );
        text_panel.add( PW_field );
      Panel input_panel = new Panel( );
        input_panel.add(label_panel);
        input_panel.add(text_panel);
      Panel center_panel = new Panel( );
        // A GridBagLayout holding one child added without constraints keeps input_panel at its
        // preferred size, centred in the available area.
        center_panel.setLayout( new GridBagLayout( ) );
        center_panel.add( input_panel );
      this.setLayout( new BorderLayout( ) );
      // Prompt goes at the top, the form in the centre and the button on the right.
      this.add( "North", new Label( " Please Input ID,PassWords And Push Button" ) );
      this.add( "Center",center_panel );
      OK_btn = new Button( "   [ ENTER ]   " );
        OK_btn.setBackground(Button_BG_Color);
        OK_btn.setForeground(Button_FG_Color);
        OK_btn.addActionListener( new EnterAdapter() );
      this.add( "East", OK_btn );
    } catch(Exception e){}
  }
  /**
   * Handles the button press by comparing the field contents with the expected ID and password and
   * navigating to the matching page.
   */
  class EnterAdapter implements ActionListener {
    public void actionPerformed(ActionEvent evt) {
      // Acts only for events whose source is OK_btn.
      if (evt.getSource() == OK_btn) {
        String b_id = ID_field.getText();
        String b_pwd = PW_field.getText();
        // String.equals returns false for a null argument, so if id,passwords was not supplied
        // every press takes the wrong-ID branch. The ID is checked first: a wrong ID always leads
        // to ID_URL, and only a right ID with a wrong password leads to Passwords_URL.
        if (b_id.equals(Identity)) {
          if (b_pwd.equals(Passwords)) {
            // The wait cursor is set before navigation and is not reset here.
            easyidcheck0601.this.setCursor(Wait_Cursor);
            // Example: a target of Blank opens Target_URL in a new window via _blank, while a
            // target of main is passed unchanged as a frame name.
            if (ShowTarget.equalsIgnoreCase("self"))        {  getAppletContext().showDocument(Target_URL, "_self" ); }
            else if (ShowTarget.equalsIgnoreCase("blank"))  {  getAppletContext().showDocument(Target_URL, "_blank"); }
            else if (ShowTarget.equalsIgnoreCase("parent")) {  getAppletContext().showDocument(Target_URL, "_parent"); }
            else if (ShowTarget.equalsIgnoreCase("top"))    {  getAppletContext().showDocument(Target_URL, "_top"); }
            else getAppletContext().showDocument(Target_URL,ShowTarget);
          } else {
            // Right ID, wrong password: same target mapping, applied to Passwords_URL.
            easyidcheck0601.this.setCursor(Wait_Cursor);
            if (ShowTarget.equalsIgnoreCase("self"))        {  getAppletContext().showDocument(Passwords_URL, "_self" ); }
            else if (ShowTarget.equalsIgnoreCase("blank"))  {  getAppletContext().showDocument(Passwords_URL, "_blank"); }
            else if (ShowTarget.equalsIgnoreCase("parent")) {  getAppletContext().showDocument(Passwords_URL, "_parent"); }
            else if (ShowTarget.equalsIgnoreCase("top"))    {  getAppletContext().showDocument(Passwords_URL, "_top"); }
            else getAppletContext().showDocument(Passwords_URL,ShowTarget);
          }
        } else {
          // Wrong ID: same target mapping, applied to ID_URL.
          easyidcheck0601.this.setCursor(Wait_Cursor);
          if (ShowTarget.equalsIgnoreCase("self"))          {  getAppletContext().showDocument(ID_URL, "_self" ); }
          else if (ShowTarget.equalsIgnoreCase("blank"))  { getAppletContext().showDocument(ID_URL, "_blank"); }
          else if (ShowTarget.equalsIgnoreCase("parent")) { getAppletContext().showDocument(ID_URL, "_parent"); }
          else if (ShowTarget.equalsIgnoreCase("top"))    { getAppletContext().showDocument(ID_URL, "_top"); }
          else getAppletContext().showDocument(ID_URL,ShowTarget);
        }
      }
    }
  }
}
