/*
 * Scrolls messages from applet parameters through the browser status bar. init reads the delay and
 * the messages and copies each message into a char array. start launches a thread whose run loop,
 * every TIME milliseconds, drops one more leading character, moves to the next message when one is
 * used up and wraps after the last. stop clears the thread field, which ends that loop.
 */
import java.applet.Applet;

public class movestatus0601 extends Applet
                             implements Runnable {
    private Thread thread;      // アニメ―ションスレッド
    /**
     * Sleep between steps in milliseconds; 500 when the parameter is missing, unparsable or not
     * positive.
     */
    private int  TIME;          // スレッド待ち時間の定数
    private String msg[];       // スクロールするメッセージ
    private char Characters[][];// メッセージ内の文字列
    private String status_msg;  // スクロールするメッセージ

    public void init() {
      String s = "movestatus0601 : ";
      String para;

      // パラメータ thread の読み込み
      para = getParameter("thread");
      if (para != null) { 
        try {
          TIME = Integer.parseInt(para);
          if (TIME <= 0) {
            TIME = 500;
            System.out.println(s + "thread パラメータが不正です。");
          }
        } catch (NumberFormatException e) {
          TIME = 500;
          System.out.println(s + "thread パラメータが不正です。");
        }
      }
      else {
        System.out.println(s + "thread パラメータがありません。");
        TIME = 500;
      }

      // パラメータ message の読み込み
      int cnt = 0;
      // Stops at the first missing index, so with message1 and message2 present cnt ends at 3,
      // giving two messages.
      do {
        cnt += 1;
      } while (getParameter("message" + cnt) != null);

      int num_msg = cnt - 1;
      if (num_msg == 0) {
        msg = new String[1];
        msg[0] = "メッセージがセットされていません!";
        System.out.println(s + "message パラメータがありません。");
      }
      else {
        msg = new String[num_msg];
        for (int j = 0; j < num_msg; j++) {
          msg[j] = getParameter("Message" + (j + 1));
        }
      }

      // msgをchar 配列に変換
      Characters = new char[msg.length][];
      for (int i = 0; i < msg.length; i++) {
        Characters[i] = new char[msg[i].length()];
        msg[i].getChars(0, msg[i].length(), Characters[i], 0);
      }
    }

    // スレッドの処理
    public void run() {
      int i = 0;
      // Starts at -1 so the first step shows the message from character 0.
      int j = -1;
      Thread thisThread = Thread.currentThread();
      while (this.thread == thisThread) {
        try {
          Thread.sleep(TIME);
        }
        catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
        if (Thread.currentThread().isInterrupted()) break;
        synchronized(this) {
          j += 1;
          if (j >= msg[i].length()) {
            i += 1;
            if (i >= msg.length) {
              i = 0;
            }
            j = 0;
          }
          // For "ABC" successive steps show "ABC", "BC", "C", then the next message.
          status_msg = String.copyValueOf(Characters[i], j, msg[i].length() - j);
          showStatus(status_msg);
        }
      }
    }

    // アニメ―ションを開始するメソッドです。
    public void start() {
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    // アニメ―ションを停止するメソッドです。
    public void stop() {
        // run sees this after its current sleep and leaves the loop; the next start creates a new
        // thread because the field is null.
        thread = null;
    }
}
