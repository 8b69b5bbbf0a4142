/*
 * An applet that reads a button title and a frame target from page parameters, picks one of the
 * numbered url parameters at random, and shows a single button on a colored panel. A url not
 * starting with http or https is resolved against the page's directory. Pressing the button asks
 * the applet context to show the chosen address in the named frame. init must run before any
 * click, because the click handler reads the URL and target that init stores.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

public class linkbuttonrandom0601 extends Applet {
	protected Choice link_choice; //urlを選択するチョイス
	protected Button jump_button; //urlにジャンプするボタン
	private String Title;
	protected URL Target_URL;
	protected String ShowTarget;
	private Cursor Wait_Cursor = new Cursor(Cursor.WAIT_CURSOR);

	public void init(){
		//タグに書いてあるパラメータを取得
		StringTokenizer st;
		String	paramStr,
			log = "linkbuttonrandom0601 : ";

		// The parameter is literally named "buttontitle,target" and holds two comma-separated
		// values, so "Go,blank" gives Title "Go" and ShowTarget "blank".
		paramStr = getParameter("buttontitle,target");
		if(paramStr != null){
			st = new StringTokenizer(paramStr,",");
			if(st.countTokens() == 2) {
				Title = st.nextToken();
				ShowTarget = st.nextToken();
			}else{
				System.out.println(log+"buttontitle,target パラメータ数が不正です。");
			}
		} else {
			System.out.println(log+"buttontitle,target パラメータ がありません。");
		}

		//パラメータをテストしてある所までカウントを進める
		String Link_name;
		int Link_countc = 0;
		// Probes url1, url2 and so on up to the first missing one; with url1 to url3 set, the loop
		// stops at 4 and the decrement below leaves 3.
		while(true) {
			Link_countc++;
			Link_name = getParameter("url"+Link_countc);
			if (Link_name == null){
				break;
			}
		}
		
		Link_countc -= 1;
		int	Link_count;

		if(Link_countc == 0){
			Link_countc = 1;
			System.out.println(log+"url パラメータがセットされていません");
		}else{
			//パラメータの探索
			String AnyURL;
			//ランダムにリンクを一つ選択
			Link_count = (int) (Math.random() * (Link_countc) + 1);
			// The pick above ranges from 1 to Link_countc; with 3 urls, Math.random()*3+1
			// truncates to 1, 2 or 3.
			AnyURL = getParameter("url"+Link_count);
			
			//なければ範囲を一つ減らして選び直す
			if (AnyURL == null){
				Link_count = (int) (Math.random() * (Link_countc-1) + 1);
				AnyURL = getParameter("url"+Link_count);
			}
			
			String ThisappURL = getDocumentBase().toString();
			if (AnyURL != null) {
				String	httpURL = "",
					s;
				int	len;
				// Only addresses of at least 7 characters give a prefix to compare; shorter ones
				// are treated as relative.
				if (AnyURL.length() > 6) {
					httpURL = AnyURL.substring(0,7);
				}
				if (httpURL.equals("http://") || AnyURL.startsWith("https://")) {
					try {
						Target_URL = new URL(AnyURL);
					} catch (MalformedURLException e) {
						System.out.println(log+"url URL error!!");
					}
				}else{
					//パス加工
					for (len = ThisappURL.length(); len > 0; len--){
						s = ThisappURL.substring(len - 1,len);
						if (s.equals("/")) {
							ThisappURL = ThisappURL.substring(0,len);
							break;
						}
					}
					AnyURL = ThisappURL + AnyURL;
					try {
						Target_URL = new URL(AnyURL);
					} catch (MalformedURLException e) {
						System.out.println(log+"url URL error!!");
					}
				}
			}
		}

		//背景色（ｐａｎｅｌ）の設定
		Color bg;
		paramStr = getParameter("bgcolor");
		if(paramStr != null){
			try{
				// The value is read as hex RGB, so "FF0000" gives red; a bad value falls back to
				// white, the same color used when the parameter is absent.
				bg = new Color(Integer.parseInt(paramStr,16));
			}catch(NumberFormatException err){
				bg = new Color(16777215);
				System.out.println(log+"bgcolor パラメータが不正です。");
			}
		}else{
			bg = new Color(255,255,255);
			System.out.println(log+"bgcolor パラメータがありません。");
		}

		// GUI パーツの 作成と設定
		jump_button = new Button(Title);
		jump_button.addActionListener(new JumpAdapter());
		Panel jump_panel = new Panel();
		jump_panel.setBackground(bg);
		jump_panel.add(jump_button);

		//jump_panel をアプレットに追加
		setLayout(new BorderLayout() );
		add(jump_panel, "Center");
	}


	//ボタンを押したらリンクジャンプする部分
	class JumpAdapter implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if(e.getSource() == jump_button ) {
				setCursor(Wait_Cursor);
				// "self", "blank", "parent" and "top" match case-insensitively and map to the
				// reserved underscore frame names; any other value is passed through as a frame or
				// window name.
				if(ShowTarget.equalsIgnoreCase("self")){
					getAppletContext().showDocument(Target_URL,"_self");
				}else if(ShowTarget.equalsIgnoreCase("blank")){
					getAppletContext().showDocument(Target_URL,"_blank");
				}else if(ShowTarget.equalsIgnoreCase("parent")){
					getAppletContext().showDocument(Target_URL,"_parent");
				}else if(ShowTarget.equalsIgnoreCase("top")){
					getAppletContext().showDocument(Target_URL,"_top");
				}else{
					getAppletContext().showDocument(Target_URL,ShowTarget);
				}
			}
		}
	}
}
