/*
 * Builds a masked single-line entry applet: init reads a comma-separated color parameter and a
 * width parameter, creates a TextField that shows '*' per typed character, and centers it in a
 * colored panel. getText needs init to have run, because INPUT_field is created there.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Panel;
import java.awt.TextField;
import java.util.StringTokenizer;

public class shadowtextfieldparts0601 extends Applet  {

    public TextField INPUT_field;

/**
 * Stays null when the color parameter is missing or does not split into exactly three tokens, and
 * is then passed to setBackground as null.
 */
private Color BG_Color;
private Color TextBG_Color;
private Color FG_Color;

@Override
public void init() {
String debug = "shadowtextfieldparts0601(easyidcheckparts0601) : ";
int x_item = 0;

// HTMLから サイズ、色指定を読み出す
String param = getParameter("bgcolor,textfieldbgcolor,fgcolor");
// One parameter carries three hex RGB values, e.g. "ffffff,eeeeee,000000"; each is parsed on its
// own, so one bad token falls back to white or black alone.
if(param != null) {
	String paramarr[] = new String[3];
	StringTokenizer starr = new StringTokenizer(param,",");
	x_item = starr.countTokens();
	if(x_item == 3){
		paramarr[0] = starr.nextToken();
		paramarr[1] = starr.nextToken();
		paramarr[2] = starr.nextToken();
		try {
			BG_Color = new Color(Integer.parseInt(paramarr[0],16));
		}
		catch(NumberFormatException e) {
			BG_Color = new Color(0xffffff);
			System.out.println(debug + "bgcolor,fgcolor 第１パラメータが不正です。" );
		}
		try {
			TextBG_Color = new Color(Integer.parseInt(paramarr[1],16));
		}
		catch(NumberFormatException e) {
			TextBG_Color = new Color(0xffffff);
			System.out.println(debug + "bgcolor,fgcolor 第１パラメータが不正です。" );
		}
		try {
			FG_Color = new Color(Integer.parseInt(paramarr[2],16));
		}
		catch(NumberFormatException e) {
			FG_Color = new Color(0x000000);
			System.out.println(debug + "bgcolor,fgcolor 第２パラメータが不正です。" );
		}
	} else {
		System.out.println(debug + "bgcolor,fgcolor パラメータ数が不正です。" );
	}
} else {
	System.out.println(debug + "bgcolor,fgcolor パラメータがありません。" );
}

int TextField_width = 30;
String textfieldwidth = getParameter("textfieldwidth");
if(textfieldwidth != null){
	try{
		TextField_width = Integer.parseInt(textfieldwidth);
		// Zero or negative becomes 1; a non-numeric value keeps 30 columns.
		if(TextField_width < 1)
			TextField_width = 1;
	}
	catch(NumberFormatException e){
		TextField_width = 30;
	}
} else {
	System.out.println(debug + "textfieldwidth パラメータがありません。" );
}

INPUT_field = new TextField(TextField_width);
INPUT_field.setBackground(TextBG_Color);
INPUT_field.setForeground(FG_Color);
// Only the display is masked; getText still returns the typed characters.
INPUT_field.setEchoChar('*');

Panel panel1 = new Panel();
panel1.setBackground(BG_Color);
panel1.add(INPUT_field);

setLayout(new BorderLayout());
add("Center",panel1);

} // end_of_procedure

	// === 入力された文字列を取得して返すメソッド
	public String getText() {
		return INPUT_field.getText();
	}

} // end_of_class
