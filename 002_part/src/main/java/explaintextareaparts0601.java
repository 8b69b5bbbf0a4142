/*
 * Builds a read-only, scrollbar-free explanatory text area whose colors, size and starting text
 * come from applet parameters read in init. init parses those parameters into the color fields,
 * the size and the preset text, then puts the area inside a colored panel. setText and resetText
 * later replace the shown text, the latter restoring the preset; both use the area and color
 * fields that init sets.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Panel;
import java.awt.TextArea;
import java.util.StringTokenizer;

public class explaintextareaparts0601 extends Applet{
  public TextArea EXPLAIN_area;

  /**
   * Starting text; init turns a missing parameter into an empty string so resetText has something
   * to restore.
   */
  private String PreSet_Text;
  private Color BG_Color;
  private Color TextBG_Color;
  private Color FG_Color;
  
  public void init(){
    String Result;
    String TMP_PRT;
    String TMP_PRT_Arg1;
    StringTokenizer st;
    int TMP_PRT_Nums = 0;
    String ERR_Msg;
    
    ERR_Msg = "explaintextareaparts0601 : ";
    
    // One parameter holds three comma-separated hex RGB values in the order panel background, text
    // background, text color; "ffffff,000000,00ff00" gives a white panel and green text on black.
    TMP_PRT = getParameter("bgcolor,textfieldbgcolor,fgcolor");
    if(TMP_PRT != null){
      st = new StringTokenizer(TMP_PRT,",");
      // If the parameter is missing or has any count but three, no color field is assigned here.
      if(st.countTokens() == 3){
        TMP_PRT = st.nextToken();
        TMP_PRT_Arg1 = st.nextToken();
        Result = st.nextToken();
        try{
          // Parsed in base 16, so "ff0000" becomes 0xff0000, pure red; a bad value falls back to
          // white.
          BG_Color = new Color(Integer.parseInt(TMP_PRT, 16));
        }catch(NumberFormatException nfe){
          BG_Color = new Color(0xffffff);
          System.out.println(ERR_Msg + "bgcolor,textfieldbgcolor,fgcolor 第１パラメータが不正です。");
        }
        try{
          TextBG_Color = new Color(Integer.parseInt(TMP_PRT_Arg1, 16));
        }catch(NumberFormatException nfe){
          TextBG_Color = new Color(0xffffff);
          System.out.println(ERR_Msg + "bgcolor,textfieldbgcolor,fgcolor 第２パラメータが不正です。");
        }
        try{
          FG_Color = new Color(Integer.parseInt(Result, 16));
        }catch(NumberFormatException nfe){
          // A bad text color falls back to black, unlike the two backgrounds, which fall back to
          // white.
          FG_Color = new Color(0x000000);
          System.out.println(ERR_Msg + "bgcolor,textfieldbgcolor,fgcolor 第３パラメータが不正です。");
        }
      }else{
        System.out.println(ERR_Msg + "bgcolor,textfieldbgcolor,fgcolor パラメータ数が不正です。");
      }
    }else{
      System.out.println(ERR_Msg + "bgcolor,textfieldbgcolor,fgcolor パラメータがありません。");
    }

    // Columns default to 30 and rows to 10; "40,5" gives 40 columns and 5 rows, a value below 1 is
    // raised to 1, and a non-number restores its default.
    TMP_PRT_Nums = 30;			//<B>コンストラクタでは</B>列数
    int TextArea_Rows = 10;		//<B>コンストラクタでは</B>行数
    TMP_PRT = getParameter("textarea(w,h)");
    if(TMP_PRT != null){
      st = new StringTokenizer(TMP_PRT,",");
      if(st.countTokens() == 2){
        TMP_PRT = st.nextToken();
        TMP_PRT_Arg1 = st.nextToken();
        try{
          TMP_PRT_Nums = Integer.parseInt(TMP_PRT);
          if(TMP_PRT_Nums < 1){
            TMP_PRT_Nums = 1;
            System.out.println(ERR_Msg + "textarea(w,h) 第１パラメータが不正です。");
          }
        }catch(NumberFormatException nfe){
          TMP_PRT_Nums = 30;					//<B>デフォルト</B>
          System.out.println(ERR_Msg + "textarea(w,h) 第１パラメータが不正です。");
        }
        try{
          TextArea_Rows = Integer.parseInt(TMP_PRT_Arg1);
          if(TextArea_Rows < 1){
            TextArea_Rows = 1;
            System.out.println(ERR_Msg + "textarea(w,h) 第２パラメータが不正です。");
          }
        }catch(NumberFormatException nfe){
          TextArea_Rows = 10;					//<B>デフォルト</B>
          System.out.println(ERR_Msg + "textarea(w,h) 第２パラメータが不正です。");
        }

      }else{
        System.out.println(ERR_Msg + "textarea(w,h) パラメータ数が不正です。");
      }
    }else{
      System.out.println(ERR_Msg + "textarea(w,h) パラメータがありません。");
    }

    PreSet_Text = getParameter("presettext");
    if(PreSet_Text == null){
      PreSet_Text = "";
    }
    
    // The area starts empty and only gets its colors, read-only state and preset text after
    // construction.
    EXPLAIN_area = new TextArea("",TextArea_Rows,TMP_PRT_Nums,TextArea.SCROLLBARS_NONE);
    EXPLAIN_area.setBackground(TextBG_Color);
    EXPLAIN_area.setForeground(FG_Color);
    EXPLAIN_area.setEditable(false);
    EXPLAIN_area.setText(PreSet_Text);
                      
    Panel PRT_Panel = new Panel();
    PRT_Panel.setBackground(BG_Color);
      // The panel's background shows around the area and supplies the first configured color.
      PRT_Panel.add(EXPLAIN_area);
    this.setLayout(new BorderLayout());
    this.add("Center",PRT_Panel);
  }//<<init()>>
  
  //文字列登録 サブライブラリ()
    public void setText(String text){
	// Replaces the shown text when the area exists and the text is non-null; otherwise it
	// re-applies the colors and read-only state before setting the text.
	if(EXPLAIN_area != null && text != null){
      EXPLAIN_area.setText(text);
	}else{	
      EXPLAIN_area.setBackground(TextBG_Color);
      EXPLAIN_area.setForeground(FG_Color);
      EXPLAIN_area.setEditable(false);	
	 EXPLAIN_area.setText(text);
	}
    }//<<setText()>>
    
  //文字列登録 サブライブラリ()　<B>初期化のみ</B>
    public void resetText(){
	// Restores the preset text read in init.
	if(EXPLAIN_area != null && PreSet_Text != null){
      EXPLAIN_area.setText(PreSet_Text);
	}else{	
      EXPLAIN_area.setBackground(TextBG_Color);
      EXPLAIN_area.setForeground(FG_Color);
      EXPLAIN_area.setEditable(false);
	 EXPLAIN_area.setText(PreSet_Text);
	}
    }//<<resetText()>>

}//<<class>>
