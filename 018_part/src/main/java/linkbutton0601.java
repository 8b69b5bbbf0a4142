/*
 * Shows one button that opens a configured page when pressed. The parameter
 * "buttontitle,url,target" gives the button label, the link address and the target frame. init
 * splits it and turns the address into a URL, resolving relative ones against the page's
 * directory. It also reads "bgcolor" as a hex colour for the panel. The click listener reads the
 * LinkURL and ShowTarget fields that init fills, so init must run before any click.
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

/**
 * リンク先へ移動するリンク付きボタンのアプレット
 */

public class linkbutton0601 extends Applet{
    
    //表示する選択リスト
    protected Choice link_choice;
    //リンクボタン
    protected Button jump_button;
    //表示するラベル
    private String Title;
    //選択されたURL
    protected URL LinkURL;
    //選択したターゲット名
    protected String ShowTarget;
    //ポインタの種類
    private Cursor Wait_Cursor =    new Cursor(Cursor.WAIT_CURSOR);

    /**
     * 初期化処理
     *
     */
    @Override
    public void init(){
        String appletname = "linkbutton0601 : ";
        //第１パラメータ(ボタンで表示するラベル,ボタンのリンク先,ボタンのターゲット)
        String buttontitle         = getParameter("buttontitle,url,target");

        if(buttontitle != null){
            // StringTokenizer merges adjacent commas and returns no empty tokens, so "Go,,self"
            // yields two tokens and fails the count check below.
            StringTokenizer st1 = new StringTokenizer(buttontitle,",");

            if(st1.countTokens() == 3){
                //Buttonのラベルを変数Titleに代入
                Title = st1.nextToken();
                
                //選択されたURL
                String selectedurl = st1.nextToken();
                
                //ターゲット
                ShowTarget = st1.nextToken();

                //もし、URLがnullでなかったら
                if(selectedurl != null){

                    //選択したURLの最初７文字をを変数prigotocodeに代入
                    String prigotocode = "";
                    // Strings shorter than seven characters keep the empty prefix, so they always
                    // take the relative-path branch.
                    if(selectedurl.length() >= 7){
                        prigotocode    = selectedurl.substring(0,7);    
                    }

                    //転送されるURLが絶対パス以外のとき(相対パス)
                    if(!prigotocode.equals("http://") && !selectedurl.startsWith("https://")){
                        //HTMLのURLを取得する。
                        String tempurl = getDocumentBase().toString();

                        //tempurlの末尾からHTMLのファイル名を削除する
                        for(int i = tempurl.length(); i > 0; i--){
                            if(tempurl.substring(i-1,i).equals("/")){
                                tempurl = tempurl.substring(0,i);
                                // Stopping at the first slash found from the end removes only the
                                // file name, not parent directories.
                                break;
                            }
                        }

                        //選択したURLにtempurlを付加
                        selectedurl = tempurl + selectedurl;
                        
                        //selectedurlからURLを設定
                        try{
                            // If construction fails, LinkURL keeps its previous value and only a
                            // console message records the error.
                            LinkURL = new URL(selectedurl);
                        }catch (MalformedURLException e) {
                                System.out.println(appletname + "buttontitle,url,target 第２パラメータ URL error!!");
                        }                        
                    }
                    //URLが絶対パスのとき
                    else{
                        //selectedurlからURLを設定
                        try{
                            LinkURL = new URL(selectedurl);
                        }catch (MalformedURLException e) {
                                System.out.println(appletname + "buttontitle,url,target 第２パラメータ URL error!!");
                        }                        
                    }
                }
                else{
                    System.out.println(appletname + "buttontitle,url,target 第２パラメータ がありません。");    
                }

            }else{
                System.out.println(appletname + "buttontitle,url,target パラメータ数が不正です。");
            }
        }else{
            System.out.println(appletname + "buttontitle,url,target パラメータ がありません。");
        }

        //背景色
        String userbgcolor = getParameter("bgcolor");
        //背景色を表す変数
        Color color;

        //パラメータbgcolorがあるか判断
        if( userbgcolor != null){
            // The value is read as hexadecimal RGB. "FF0000" parses to 16711680, which Color maps
            // to red.
            try{
                //テキストの背景色を变数colorに代入
                color = new Color(Integer.parseInt(userbgcolor,16));
            }
            catch(NumberFormatException e){
                //変換エラーの場合、テキストの背景色はデフォルトの色
                color = new Color(255*256*256 +255*256 +255);
                // 255*256*256 + 255*256 + 255 is 16777215 (0xFFFFFF), so a bad value falls back to
                // white.
                System.out.println( appletname+ "bgcolor パラメータが不正です。");
            }
        }else{
            //背景色を白色に設定
            color = new Color(255,255,255);
            System.out.println( appletname+ "bgcolor パラメータがありません。");
        }

        //リンクボタンの設定
        jump_button = new Button(Title);
        // The button's only action is handled by JumpAdapter, which reads the fields set earlier
        // in init.
        jump_button.addActionListener(new JumpAdapter());

        //パネルを定義
        Panel mainpanel = new Panel();
        //背景色の設定
        mainpanel.setBackground(color);
        //リンクボタンの設定
        mainpanel.add(jump_button);
        //レイアウトを定義
        setLayout(new BorderLayout());
        //パネルをセンターに設定
        add(mainpanel,BorderLayout.CENTER);
    }

    /**
     * ボタン押下時にリンク先へ移動するリスナー
     *
     */
    class JumpAdapter implements ActionListener{
        /**
         * ボタンが押された時に呼ばれる
         *
         * @param event
         */
        @Override
        public void actionPerformed(ActionEvent event){

            // Acts only on events from jump_button, even if the listener is attached elsewhere.
            if (event.getSource() == jump_button) {

                //マウスポインタの形を変える
                setCursor(Wait_Cursor);

                // Matching ignores case, so "SELF" and "Self" both map to the reserved "_self"
                // frame name.
                if(ShowTarget.equalsIgnoreCase("self")){
                    getAppletContext().showDocument(LinkURL,"_self");
                }else if(ShowTarget.equalsIgnoreCase("blank")){
                    getAppletContext().showDocument(LinkURL,"_blank");
                }else if(ShowTarget.equalsIgnoreCase("parent")){
                    getAppletContext().showDocument(LinkURL,"_parent");
                }else if(ShowTarget.equalsIgnoreCase("top")){
                    getAppletContext().showDocument(LinkURL,"_top");
                }else{
                    // Any other value is passed through as a named frame or window for the browser
                    // to locate or create.
                    getAppletContext().showDocument(LinkURL,ShowTarget);
                }

            }
        }
    }
}
