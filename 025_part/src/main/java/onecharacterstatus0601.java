/*
 * Scrolls a list of applet messages through the browser status bar, one step per timer tick. init
 * reads the tick delay, the window width, the pad character and the messages from applet
 * parameters, and copies each message into a char array. start launches a thread running run,
 * which sleeps, moves an offset y, builds the status text for that offset and shows it. stop
 * clears the shared thread field, and the run loop ends on its next check.
 */
import java.applet.Applet;
import java.util.StringTokenizer;

public class onecharacterstatus0601 extends Applet implements Runnable{
	private  Thread thread;//スレッド
	/**
	 * Milliseconds passed to Thread.sleep on each tick. A value of zero or less becomes 1, and a
	 * missing or non-numeric value becomes 500.
	 */
	private int TIME;//スレッドの待ち時間
//movingstr関係
	private char[][] Characters; //文字列を文字型配列にしたもの
	private String[] msg;//メッセージ
	private String[] Message; //止めたいメッセージの断念字用
	private String status_msg; //ステータスメッセージ
	private String Space_Character = " ";//空白文字

	private int Display_Character = 10;	//一度に表示する文字数



	public void init(){
		String msg1 = "onecharacterstatus0601 : ";
//=================threadのパラメータの読み込み==================
		String s = getParameter("thread");

		if(s != null){
			try{
				TIME = Integer.parseInt(s);
				if(TIME <= 0){
					System.out.println(msg1+"thread パラメータが不正です。");
					TIME = 1;
				}
			}
			catch(NumberFormatException ne){
				TIME = 500;
				System.out.println(msg1+"thread パラメータが不正です。");
			}
		}else{
			System.out.println(msg1+"thread パラメータがありません。");
			TIME = 500;
		}
//=================thread読み込み終了==================
//=================displaycharactersの読み込み==================
		s = getParameter("displaycharacters,messagelanguage[japanese,alphabet]");

		// The parameter name is the whole literal string. Its value must split on commas into
		// exactly two tokens, such as "8,japanese". Any other count keeps the defaults of 10 and a
		// half-width space.
		if(s != null){
			StringTokenizer st = new StringTokenizer(s,",");
			
			if(st.countTokens() ==2){
				String dc = st.nextToken();//dc = display character
				s = st.nextToken();

				try{
					Display_Character = Integer.parseInt(dc);
					if(Display_Character <= 0){
						System.out.println(msg1+"displaycharacters,messagelanguage[japanese,alphabet] 第１パラメータが不正です。");
						Display_Character = 1;
					}
				}catch(NumberFormatException ne){
					Display_Character = 10;
					System.out.println(msg1+"displaycharacters,messagelanguage[japanese,alphabet] 第１パラメータが不正です。");
				}
				
//サポートメッセージの言語を選択。(japanese) (alphabet)のいずれか
				if(s.equalsIgnoreCase("japanese")){//Ignore…大文字、小文字の区別をなくす。
					Space_Character ="　";//日本語のときは全角の空白文字
				}else if(s.equalsIgnoreCase("alphabet")){
					Space_Character =" ";//英語のときは半角の空白文字
				}else{
					System.out.println(msg1+"messagelanguage[japanese,alphabet] 第２パラメータが不正です。");
				}

			}else{
				System.out.println(msg1+"displaycharacters,messagelanguage[japanese,alphabet] パラメータ数が不正です。");
			}
		}else{
			System.out.println(msg1+"displaycharacters,messagelanguage[japanese,alphabet] パラメータがありません。");
		}
//=================charactersの読み込み終了==================

//=================messageの読み込み==================
		int i=0;
		do{
			i++;
		}while(getParameter("message" + i) != null);
		
		// The do-while stops at the first missing index, so with message1 and message2 present i
		// ends at 3 and j, the message count, is 2.
		int j = i-1;
		
		if(j == 0){
			msg = new String[1];
			msg[0] = "メッセージがセットされていません!";
			System.out.println(msg1 +  "message パラメータがありません。");
		}else{
			msg = new String[j];
			
			for(i=0;i<j;i++){
				msg[i] = getParameter("Message" + (i+1));
			}
		}
//=================メッセージの読み込み終了==================
//charactersの読み込み終了後、文字列を文字配列に変換。
		//文字列配列msgを文字型二次元配列に変換
		Characters = new char[msg.length][];
		for (i=0; i<msg.length; i++){
			Characters[i] = new char[msg[i].length()];//i番目の文字配列を確保
			msg[i].getChars(0,msg[i].length(),Characters[i],0);
		}
	}



	public void run(){

		int l = 0; //表示中の文字列（msgの要素）
		// Starting at -1 makes the first tick use y=0, so the first message appears at once
		// without being built up.
		int y = -1;//文字列の表示開始位置（文字配列の要素）
		Thread thisThread = Thread.currentThread();//実行中のスレッド
		

		while (thread == thisThread) {//stop()でthreadが変わるまで実行
			try{
				Thread.sleep(TIME);//待ち時間
			}
			catch(InterruptedException e){
				Thread.currentThread().interrupt();
			}

			if (Thread.currentThread().isInterrupted() ) {
				break; //割り込まれたら終了
			}


			y++;
			//文字列の末尾まで進んだら次の文字列へ
			if(y>=msg[l].length()){
				l++;

				if(l >= msg.length){
					l=0;//次に表示する文字列の配列要素
				}

				// With a width of 10, y restarts at -9. The new message then grows from the left
				// one character per tick ("H", "HE", ...) until y reaches 0.
				y=-Display_Character + 1;
			}
			//ステータスメッセージの変数
			status_msg = "";//毎回初期化
			// ステータスの表示フェーズ
			for (int i=0; i<y; i++){
				status_msg = status_msg + Space_Character;//y文字分の空白を設定
			}
			// With y at 0 or more, the y leading pads keep each shown character at column y+i. For
			// "HELLO", y=2 gives "  LLO", and at y=5 the next message starts.
			if (y>=0){
				for (int i=0; i<Display_Character; i++){  //yの値（０以上）で開始
					if(y+i<=msg[l].length()-1){
						status_msg = status_msg + String.copyValueOf(Characters[l],y+i,1);
					}
				}
			}else{
				for (int i=0; i<Display_Character; i++){  //yが負のときは先頭から表示
					if(y+i>=0 && y+i<msg[l].length()){
						status_msg = status_msg + String.copyValueOf(Characters[l],y+i,1);
					}
				}
			}


			showStatus(status_msg);
		}
	}


	public void start() {
		if (thread == null) {//スレッドが生成されていないとき実行
			thread = new Thread(this);//スレッドを生成して、スレッドオブジェクトを返す
			thread.start();//スレッドの実行
		}
	}



	public void stop() {
		// run only sees this after its current sleep. Because the field is null again, a later
		// start creates a fresh thread.
		thread = null;
	}
}
