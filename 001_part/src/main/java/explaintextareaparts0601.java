/*
 * Builds a read-only AWT text area with no scrollbars inside a coloured panel, sizes and colours
 * it from applet tag parameters, and lets other code swap its text. init must run first. It parses
 * the "bgcolor,textfieldbgcolor,fgcolor" and "textarea(w,h)" parameters, stores the preset text
 * and creates EXPLAIN_area, which setText and resetText then use. setText replaces the shown text,
 * and resetText puts back the text read from "presettext" in init.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Panel;
import java.awt.TextArea;
import java.util.StringTokenizer;

//テキストエリア初期設定設定クラス

public class explaintextareaparts0601 extends Applet{
	/**
	 * Created in init; setText and resetText dereference it, so they need init to have run first.
	 */
	public TextArea EXPLAIN_area;
  	/**
  	 * Text from the "presettext" parameter, or empty when that parameter is absent; resetText
  	 * restores it.
  	 */
  	private String PreSet_Text;
    private Color BG_Color;
    private Color TextBG_Color;
    private Color FG_Color;

    public void init() {
    	//エラー表示用クラス名
        String classname = "explaintextareaparts0601 : ";
        // Column and row counts used when "textarea(w,h)" is missing or has the wrong number of
        // tokens.
        int wide=30;
        int hight=10;
		
		//表示色設定　アプレットタグ パラメータ確認・取得
       	String Text_Parameter_color = getParameter("bgcolor,textfieldbgcolor,fgcolor");
        if (Text_Parameter_color!= null) {
            StringTokenizer token = new StringTokenizer(Text_Parameter_color, ",");
            // Exactly three comma-separated tokens are required; otherwise the three colours are
            // left unassigned and only a message is printed.
            if (token.countTokens() == 3) {
             	String BG_color_str = token.nextToken();
             	String EXBG_color_str = token.nextToken();
             	String FG_color_str = token.nextToken();
        		
          		//背景色 16進数値変換・設定
        		try {
            		// Each token is parsed as hexadecimal RGB, e.g. "ff0000" gives 0xff0000, red.
            		// A token that cannot be parsed falls back to white for the two backgrounds
            		// and black for the text.
            		BG_Color = new Color(Integer.parseInt(BG_color_str, 16));
        		} catch (NumberFormatException e) {
		            BG_Color = new Color(0xffffff);
            		System.out.println(classname + "bgcolor,textfieldbgcolor,fgcolor 第１パラメータが不正です。");
        		}
        		
          		//テキスト背景色 16進数値変換・設定
        		try {
            		TextBG_Color = new Color(Integer.parseInt(EXBG_color_str, 16));
        		} catch (NumberFormatException e) {
		            TextBG_Color = new Color(0xffffff);
            		System.out.println(classname + "bgcolor,textfieldbgcolor,fgcolor 第１パラメータが不正です。");
        		}
        		
          		//文字色　16進数値変換・設定
        		try {
            		FG_Color = new Color(Integer.parseInt(FG_color_str, 16));
        		} catch (NumberFormatException e) {
		            FG_Color = new Color(0x000000);
            		System.out.println(classname + "bgcolor,textfieldbgcolor,fgcolor 第２パラメータが不正です。");
        		}
                
            } else {
                System.out.println(classname + "bgcolor,textfieldbgcolor,fgcolor パラメータ数が不正です。");
            }
        } else {
            System.out.println(classname + "bgcolor,textfieldbgcolor,fgcolor パラメータがありません。");
        }

		//テキストエリアサイズのアプレットタグ パラメータ確認・取得
        String Parameter_size = getParameter("textarea(w,h)");
        if (Parameter_size != null) {
		 	// 「,」で区切り
            StringTokenizer st = new StringTokenizer(Parameter_size, ",");
            if (st.countTokens() == 2) {
            	// 幅を取得
     	       	String wide_s = st.nextToken();
            	// 高さを取得
            	String hight_s = st.nextToken();
        		//テキストエリア幅 数値変換・設定
                try{
			        wide=Integer.parseInt(wide_s);
			        // Values below 1 are clamped to 1, while a width that cannot be parsed falls
			        // back to 30 (and a height to 10, below). For example "0,5" yields 1 column
			        // and 5 rows.
			        if(wide < 1){
                    	wide = 1;
                    	System.out.println(classname + "textarea(w,h) 第１パラメータが不正です。");
			        }
                }
                catch(NumberFormatException e){
			        wide=30;
                    System.out.println(classname + "textarea(w,h) 第１パラメータが不正です。");
                }
        		//テキストエリア高さ 数値変換・設定
                try{
			        hight=Integer.parseInt(hight_s);
			        if(hight < 1){
                		hight = 1;
                    	System.out.println(classname + "textarea(w,h) 第２パラメータが不正です。");
			        }                			        
                }
	            catch(NumberFormatException e){
			        hight=10;
        			System.out.println(classname + "textarea(w,h) 第２パラメータが不正です。");
            	}
            }
            else {
                System.out.println(classname + "textarea(w,h) パラメータ数が不正です。");
            }
        }
        else {
           System.out.println(classname + "textarea(w,h) パラメータがありません。");
      	}

		//エリア初期値読み込み
		PreSet_Text = getParameter("presettext");
		if(PreSet_Text==null){
			PreSet_Text="";
		}

		//「表示」テキストエリア設定
    	EXPLAIN_area = new TextArea("",hight,wide,TextArea.SCROLLBARS_NONE);
    	EXPLAIN_area.setBackground(TextBG_Color);//背景色
    	EXPLAIN_area.setForeground(FG_Color);//文字色
 		EXPLAIN_area.setEditable(false);//編集不可
 		EXPLAIN_area.setText(PreSet_Text);
		
		//レイアウト設定
        Panel panel1 = new Panel();
        panel1.setBackground(BG_Color);
        panel1.add(EXPLAIN_area);
        // The panel fills the applet's centre, and the text area keeps its preferred size inside
        // the panel's default flow layout.
        setLayout(new BorderLayout());
        add("Center",panel1);
    }
    //テキストの変更
    public void setText(String text){
    	EXPLAIN_area.setText(text);        
    }
    //初期テキストに戻す
    public void resetText(){
    	// Restores the value captured in init, which is empty when "presettext" was absent.
    	EXPLAIN_area.setText(PreSet_Text);
    }
}
