/*
 * Types each message into the browser status bar one character at a time, holds the full text,
 * blanks it, then moves on to the next message and loops back to the first after the last. init
 * reads the timing parameters and the message list into msg and Characters. start launches a
 * thread whose run loop sleeps for TIME and then calls display. Each display call sets TIME for
 * the next pause, and stop clears thread so that the loop exits.
 */
import java.applet.Applet;
import java.util.StringTokenizer;

public class addingstatus0601 extends Applet implements Runnable {

  private Thread thread;
  // タイマーコントロール変数（ミリ秒）
  private int TIME;
  // addingtime,stoptime,offtime パラメータデフォルト値
  private int ADD_TIME = 50;
  private int STOP_TIME = 500;
  private int OFF_TIME = 500;
  // キャラクタ抽出用の変数
  private char[][] Characters;
  private String msg[];

  private String status_msg =  "";


  public void init() {
    String prog_name = "addingstatus0601 : ";
    /***** <addingtime,stoptime,offtime>パラメータのチェックと取得 *****/
    String params = getParameter("addingtime,stoptime,offtime");
    if (params != null) {
      StringTokenizer st = new StringTokenizer(params, ",");
      // Only exactly three comma-separated values, such as "30,1000,200", are used; any other
      // count keeps the defaults 50, 500 and 500.
      if (st.countTokens() == 3) {  // ３つの値がカンマ区切りで渡されたか
        String rawAdd  = st.nextToken();   // 値を取得
        String rawStop = st.nextToken();   // 値を取得
        String rawOff  = st.nextToken();   // 値を取得
        try {
          ADD_TIME = Integer.parseInt(rawAdd);
          if (ADD_TIME < 1) {    // 0以下の場合は1に置き換え
          ADD_TIME = 1;
          System.out.println(prog_name + "addingtime,stoptime,offtime 第１パラメータが不正です。");
          }
        } catch (NumberFormatException e) {
          ADD_TIME = 50;   // デフォルト値に置き換え
          System.out.println(prog_name + "addingtime,stoptime,offtime 第１パラメータが不正です。");
        }
        try {
          STOP_TIME = Integer.parseInt(rawStop);
          if (STOP_TIME < 1) {    // 0以下の場合は1に置き換え
            STOP_TIME = 1;
            System.out.println(prog_name + "addingtime,stoptime,offtime 第２パラメータが不正です。");
          }
        } catch (NumberFormatException e) {
          STOP_TIME = 500;  // デフォルト値に置き換え
          System.out.println(prog_name + "addingtime,stoptime,offtime 第２パラメータが不正です。");
        }
        try {
          OFF_TIME = Integer.parseInt(rawOff);
          if (OFF_TIME < 1) {    // 0以下の場合は1に置き換え
            OFF_TIME = 1;
            System.out.println(prog_name + "addingtime,stoptime,offtime 第３パラメータが不正です。");
          }
        } catch (NumberFormatException e) {
          OFF_TIME = 500;  // デフォルト値に置き換え
          System.out.println(prog_name + "addingtime,stoptime,offtime 第３パラメータが不正です。");
        }
      } else {
        // 値の数が３つでない
        System.out.println(prog_name + "addingtime,stoptime,offtime パラメータ数が不正です。");
      }
    } else {
      System.out.println(prog_name + "addingtime,stoptime,offtime パラメータがありません。");
    }

    // 初期時に使用する一文字あたりの増加時間を代入
    TIME = ADD_TIME;

    /***** メッセージ群セット ********/
    int i = 0;
    // Probes message1, message2 and so on until the first missing one, so i ends one past the last
    // found: with message1 and message2 set, i becomes 3 and j becomes 2.
    do{   //パラメータ数のカウント
      i++;
    }while( getParameter("message"+i) != null );
    int j = i-1;
    // The placeholder keeps msg non-empty, so display always has a message to index.
    if( j==0 ) {//メッセージが一つも無いとき
      msg = new String[1];
      msg[0] = "メッセージがセットされていません!";
    } else {
      msg = new String[j];
      for (int k=0; k< j; k++ ) {
        msg[k] = getParameter("Message"+(k+1));
      }
    }
   // msgに格納された各メッセージの文字を、一文字ずつCharacters配列の各項目へ代入する
    Characters = new char[msg.length][];
    // Characters[i] holds the characters of msg[i], so display can copy any prefix of it.
    for (i=0; i<msg.length; i++) {
      Characters[i] = new char[msg[i].length()];
      msg[i].getChars(0, msg[i].length(), Characters[i], 0);
    }
  }

  public void run() {
    Thread thisThread = Thread.currentThread();

    // The loop ends once stop clears thread, or once start replaces it with another thread.
    while ( thread == thisThread ) {
      try {
        Thread.sleep(TIME);
      } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
      }
      // An interrupt during the sleep ends the loop before anything more is shown.
      if ( Thread.currentThread().isInterrupted() ) break;

      synchronized(this) {
        display();
      }
    }
  }

  private int msg_No=0;
  private int SeveralCharacter=0;

  /**
   * For "abc": counts 1 and 2 show "a" and "ab" with ADD_TIME pauses, count 3 shows "abc" for
   * STOP_TIME, and count 4 switches to the next message at count 0, showing an empty status for
   * OFF_TIME.
   */
  private void display() {
      SeveralCharacter++;
      if ( SeveralCharacter < msg[ msg_No ].length() ) {
        TIME = ADD_TIME;
      } else if ( SeveralCharacter == msg[ msg_No ].length() ) {
        // 文字列を全て表示したら、停止
        TIME = STOP_TIME;
      } else if ( SeveralCharacter > msg[ msg_No ].length() ) {
        // SeveralCharacterが一周 文字列の長さを越したら新しい文字列を読み込む
        // 次のメッセージが指定されたときと最初のメッセージにループするとき
        msg_No++;
        // Wraps back to the first message after the last one.
        if ( msg_No >= msg.length ) msg_No = 0;
        // 一文字のみ表示の文字列の準備をさせる
        SeveralCharacter = 0;
        // 一文字も表示しないIDLE時間の設定
        TIME = OFF_TIME;
      }
    // 先頭からSeveralCharacter文字分を取り出して表示する
    status_msg = String.copyValueOf( Characters[ msg_No ], 0, SeveralCharacter );
    showStatus(status_msg);
  }

  public void start() {
    // The guard stops a second call to start from launching a second thread while one is running.
    if (thread == null) {
      thread = new Thread(this);
      thread.start();
    }
  }

  public void stop() {
    // The thread is not interrupted, so it finishes its current sleep before it sees the change
    // and exits.
    thread = null;
  }

}
