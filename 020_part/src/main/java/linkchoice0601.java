/*
 * An applet that turns numbered "select(title,url)N" parameters into a drop-down list of titles
 * with a jump button that opens the chosen URL in the window named by the "target" parameter. init
 * reads every parameter once and fills the parallel arrays Title and LinkURL. It also sets the
 * sound choices, background colour, button label and width of the blank first entry, then builds
 * one panel. Both listener classes read these shared fields. List index 0 is a blank placeholder,
 * so list index k maps to array index k-1.
 */
import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

public class linkchoice0601 extends Applet {
	protected Choice link_choice;			//URLを選択する
	protected Button jump_button;			//選択したURLに移動する
	private String[] Title;				//選択リストに表示するタイトル
	private String[] Status;
	protected URL[] LinkURL;				//移動するURL
	protected String ShowTarget;			//移動先ウインドウ
	private Cursor Wait_Cursor = new Cursor(Cursor.WAIT_CURSOR);
	private String Sound;
	private String Sound_enter;
	private String Sound_push;
	AudioClip audio_enter;
	AudioClip audio_push;

	public void init() {
		String apiname = "linkchoice0601 : ";

		int linkcount=0;
		do {
			linkcount++;						//リンクが何個あるのかを数える
		}while(getParameter("select(title,url)" + linkcount) != null);
			// The loop leaves linkcount one past the last present parameter; with parameters 1, 2
			// and 3 it stops at 4, and subtracting 1 gives 3.
			linkcount = linkcount - 1;

		Title = new String[linkcount];
		Status = new String[linkcount];		//リンク数だけパラメータを入れる配列を作る
		LinkURL = new URL[linkcount];

		String linkvalue;			//とりあえずリンクなどの各設定入力項目を一時的に入れる

		StringTokenizer linktoken;
		String Url;

		//リンクを設定する
		if (linkcount > 0) {
			for(int i=0;i<linkcount;i++) {
				linkvalue = getParameter("select(title,url)" + (i+1));

				if (linkvalue != null) {
					linktoken = new StringTokenizer(linkvalue,",");
					// Exactly two comma-separated tokens are needed, so a title or URL containing
					// a comma fails here and leaves Title[i] and LinkURL[i] null.
					if (linktoken.countTokens() == 2) {
						Title[i] = linktoken.nextToken();//タイトルを表すパラメータを代入する

						Url = linktoken.nextToken();

						if (Url != null) {
							String protocol = "";
							if (Url.length() >= 7)
								protocol = Url.substring(0,7);
							if (!protocol.equals("http://") && !Url.startsWith("https://")) {
								String docbase = getDocumentBase().toString();
								int pos = docbase.length();
								while(pos > 0)  { //末尾から最後の「/」を探し、そこまでを基準URLとする
									if (docbase.substring(pos-1 , pos).equals("/")) {
										docbase = docbase.substring(0, pos);
										break;
									}
									pos = pos - 1;
								}

								Url = docbase + Url;

								try {
									// On a malformed URL the slot stays null, while the title is
									// still added to the list later.
									LinkURL[i] = new URL(Url);
								}
								catch(MalformedURLException e) {
									System.out.println(apiname + "select(title,url)" + (i+1) + " 第３パラメータ URL error!!");	//URLの書式が悪いという表示
								}
							}
							else {
								try {
									LinkURL[i] = new URL(Url);
								}
								catch(MalformedURLException e) {
									System.out.println(apiname + "select(title,url)" + (i+1) + " 第３パラメータ URL error!!");	//URLの書式が悪いという表示
								}
							}
						}
						else
							System.out.println(apiname + "select(title,url)" + (i+1) + " 第３パラメータ がありません。");
					}
					else
						System.out.println(apiname + "select(title,url)" + (i+1) + " パラメータ数が不正です。");
				}
				else
					System.out.println(apiname + "select(title,url)" + (i+1) + " パラメータ がありません。");
			}
		}
		else
			System.out.println(apiname + "select(title,url)1 パラメータ がありません。");

		ShowTarget = getParameter("target");
		if (ShowTarget == null) {
			// The default "self" is mapped to "_self" when the button is pressed.
			ShowTarget = "self";
			System.out.println(apiname + "target パラメータ がありません。");
		}

		//音関連
		Sound = getParameter("sound(enter[off,beep,original]/push[off,beep,original])");
		if (Sound != null) {
			// The value has the form "enter/push", where each half is off, beep or a file name
			// relative to the code base.
			StringTokenizer soundtoken = new StringTokenizer(Sound,"/");

			if (soundtoken.countTokens() == 2) {
				Sound_enter = soundtoken.nextToken();
				Sound_push = soundtoken.nextToken();
				try {
					// A clip is loaded only for names other than off and beep; both listeners
					// repeat this test before calling play.
					if (!Sound_enter.equalsIgnoreCase("off") && !Sound_enter.equalsIgnoreCase("beep"))
						audio_enter = getAudioClip(getCodeBase(), Sound_enter);
					if (!Sound_push.equalsIgnoreCase("off") && !Sound_push.equalsIgnoreCase("beep"))
						audio_push = getAudioClip(getCodeBase(), Sound_push);
				}
				catch (NullPointerException e) {
					System.out.println(apiname + "sound(enter[off,beep,original]/push[off,beep,original]) パラメータ が不正です。");
				}
			}
			else
				System.out.println(apiname + "title,status,url,target,sound(enter[off,beep,original]/push[off,beep,original] パラメータ項数が不正です。");
		}
		else
			System.out.println(apiname + "sound(enter[off,beep,original]/push[off,beep,original]) パラメータ がありません。");

	//背景色にかんする設定
		String color = getParameter("bgcolor");
		Color Background_color;

		if (color != null) {
			try {
				// The value is read as a hexadecimal RGB number, e.g. "FF0000" gives red.
				Background_color = new Color(Integer.parseInt(color, 16));
			} catch (NumberFormatException  e) {
				Background_color = new Color(0xFFFFFF);		  // white
				System.out.println(apiname + "bgcolor パラメータが不正です。");
			}
		}
		else {
				Background_color = new Color(255,255,255);      // white
				System.out.println(apiname + "bgcolor パラメータがありません。");
		}

		String buttontitle = getParameter("buttontitle");
		if (buttontitle == null) {
			buttontitle = "移動";
			System.out.println(apiname + "buttontitle パラメータ がありません。");
		}

		int choicewidth = 1;

		String widthparam = getParameter("choicewidth");
		if (widthparam != null) {
			try {
				choicewidth = Integer.parseInt(widthparam);
				// Zero or negative widths fall back to 1 so the placeholder always has at least
				// one space.
				if (choicewidth <= 0) {
					choicewidth = 1;
					System.out.println(apiname + "choicewidth パラメータが不正です。");
				}
			} catch (NumberFormatException  e) {
				choicewidth = 1;
				System.out.println(apiname + "choicewidth パラメータが不正です。");
			}
		}
		else {
			choicewidth = 1;
			System.out.println(apiname + "choicewidth パラメータがありません。");
		}

		// 初期タイトルを作るの図
		int spaces = 0;
		String blanktitle = "";
		// With choicewidth 5 the placeholder becomes five spaces; its length is the only thing
		// this parameter controls.
		while(spaces < choicewidth) {
			blanktitle = blanktitle + " ";
			spaces++;
		}

		//選択リスト作成の図
		link_choice = new Choice();

		//タイトルを設定
		link_choice.addItem(blanktitle);
		for(int n=0;n<Title.length;n++) {
			// Null titles become empty entries so list positions stay aligned with LinkURL.
			link_choice.addItem(Title[n] != null ? Title[n] : "");
		}

		link_choice.addItemListener(new SelectAdapter());

		//移動ボタンを作る図
		jump_button = new Button(buttontitle);

		jump_button.addActionListener(new JumpAdapter());

		//背景処理の図
		Panel p = new Panel();

		p.setBackground(Background_color);	//背景色を設定

		//登場人物を描く図
		p.add(link_choice);		//リストを登場させる
		p.add(jump_button);		//移動ボタンを登場させる

		//全員だす
		setLayout(new BorderLayout());
		add(p,BorderLayout.CENTER);
	}

	//移動ボタンが押された時
	class JumpAdapter implements ActionListener {
		public void actionPerformed(ActionEvent ev) {
			if (ev.getSource() == jump_button) {		//ボタンを押した時に起動する
				int selected = link_choice.getSelectedIndex();

				// Index 0 is the placeholder, so pressing the button with it selected does
				// nothing.
				if ( selected!= 0) {

					// The wait cursor is set before navigation and is not reset in this class.
					setCursor(Wait_Cursor);

					if (Sound_push != null && !Sound_push.equalsIgnoreCase("off") && !Sound_push.equalsIgnoreCase("beep"))
						audio_push.play();
					else if (Sound_push != null && Sound_push.equalsIgnoreCase("beep"))
						Toolkit.getDefaultToolkit().beep();


					// The four keywords are matched case-insensitively to the browser's reserved
					// target names; any other value is passed through as a window or frame name.
					if(ShowTarget.equalsIgnoreCase("self"))
						getAppletContext().showDocument(LinkURL[selected-1], "_self");		//ブラウザ上に移動する
					else if(ShowTarget.equalsIgnoreCase("blank"))
						getAppletContext().showDocument(LinkURL[selected-1], "_blank");		//ブラウザ上に移動する
					else if(ShowTarget.equalsIgnoreCase("parent"))
						getAppletContext().showDocument(LinkURL[selected-1], "_parent");		//ブラウザ上に移動する
					else if(ShowTarget.equalsIgnoreCase("top"))
						getAppletContext().showDocument(LinkURL[selected-1], "_top");		//ブラウザ上に移動する
					else
						getAppletContext().showDocument(LinkURL[selected-1], ShowTarget);		//ブラウザ上に移動する
				}
			}
		}
	}

	class SelectAdapter implements ItemListener {

		public void itemStateChanged(ItemEvent ev) {
			int selected = link_choice.getSelectedIndex();

			// As with the button, choosing the placeholder plays no sound; otherwise the "enter"
			// setting decides between the loaded clip, a system beep or silence.
			if ( selected!= 0) {
				if (Sound_enter != null && !Sound_enter.equalsIgnoreCase("off") && !Sound_enter.equalsIgnoreCase("beep"))
					audio_enter.play();
				else if (Sound_enter != null && Sound_enter.equalsIgnoreCase("beep"))
					Toolkit.getDefaultToolkit().beep();
			}
		}
	}

}
