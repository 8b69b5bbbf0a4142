/**
 * Applet that blinks a rotating list of messages in the browser status bar. init reads the on and
 * off durations, a per-message blink count and numbered message parameters. start launches a
 * thread whose loop sleeps for the current phase and then calls showText, which alternates a blank
 * status with the current message and moves to the next message, wrapping to the first, after
 * Blink_Count showings.
 */
public class blinkstatus0601 extends java.applet.Applet implements Runnable {
    private Thread thread = null;

	/**
	 * Starts at zero, so the first showText runs without delay; each phase then sets it to the on
	 * or off duration.
	 */
	private int BLINKTIMER;
    private int BLINK_ON_TIMER = 150;
    private int BLINK_OFF_TIMER = 150;
	private String msg[];
	private int Msg_No = 0;
	private int Several_Msg;
	private String status_msg;
    private int Blink_Count;
    private boolean IsON_Msg = true;


	public void init() {

		String abj = "blinkstatus0601 : ";

        String Blink_Time = getParameter("blinkontime,offtime");
        if (Blink_Time !=null){
            java.util.StringTokenizer strtok = new java.util.StringTokenizer(Blink_Time,",");
            if ( strtok.countTokens() == 2 ){

                String intvalue1 = strtok.nextToken();
                String intvalue2 = strtok.nextToken();

                try {
                    BLINK_ON_TIMER = Integer.parseInt(intvalue1);
                } catch ( NumberFormatException ne1 ) {
                    // Unparsable values fall back to 1000 and 300 ms, while a missing parameter or
                    // a wrong token count keeps the 150 ms field defaults.
                    BLINK_ON_TIMER = 1000;
                    System.out.println(abj + "blinkontime,offtime 第１パラメータが不正です。");
                }

                try {
                    BLINK_OFF_TIMER = Integer.parseInt(intvalue2);
                } catch ( NumberFormatException ne2 ) {
                    BLINK_OFF_TIMER = 300;
                    System.out.println(abj + "blinkontime,offtime 第２パラメータが不正です。");
                }
            } else {
                System.out.println(abj + "blinkontime,offtime パラメータ数が不正です。");
            }
        } else {
            System.out.println(abj + "blinkontime,offtime パラメータがありません。");
        }

        String Blink_Count_Param = getParameter("blinkcount");
        if (Blink_Count_Param != null){
            try {
                Blink_Count = Integer.parseInt(Blink_Count_Param);
            } catch ( NumberFormatException ne3 ) {
                Blink_Count = 1;
                System.out.println(abj + "blinkcount パラメータが不正です。");
            }
        } else {
            System.out.println(abj + "blinkcount パラメータがありません。");
        }

		// get MESSAGE
		Several_Msg = 0;
		// Counts consecutive parameters from message1 up to the first missing one; with message1
		// and message2 set, Several_Msg is 3 at the break and 2 after the decrement.
		while ( true ) {
			Several_Msg++;
			if ( getParameter("message" + Several_Msg) == null) {
				break;
			}
		}
		Several_Msg--;
		if ( Several_Msg == 0 ) {
			// メッセージがない場合にはデフォルト値を決める。
			Several_Msg = 1;
			msg = new String[Several_Msg];
			msg[0] = "メッセージがセットされていません!";
		} else {
			// 複数の場合
			msg = new String[Several_Msg];
			for (int i=0; i<Several_Msg; i++) {
				msg[i] = getParameter("Message" + (i+1));
			}
		}

	}

	public void run() {
		Thread me = Thread.currentThread();
		// The loop ends once stop clears the field, since the running thread no longer matches it.
		while (thread == me ) {
            try { Thread.sleep(BLINKTIMER); }
            catch (InterruptedException e) { Thread.currentThread().interrupt(); }
			if( Thread.currentThread().isInterrupted() ) {
				break;
			}
			showText();                                      // メッセージ表示
		}
	}

    private int count = 0;
	private void showText() {

        // IsON_Msg starts true, so the first call blanks the status.
        if ( IsON_Msg == true ) { 
            status_msg = "";
            IsON_Msg = false;
            BLINKTIMER = BLINK_OFF_TIMER;
        } else if ( IsON_Msg == false ) { 
            IsON_Msg = true;
            count++;
            BLINKTIMER = BLINK_ON_TIMER;
            status_msg = msg[Msg_No];
            // With Blink_Count left at 0 when the parameter is missing, count 1 already reaches
            // it, so each message shows once.
            if ( count >= Blink_Count ) {                       // 点滅カウントに到達
                Msg_No++;                                   // 次のメッセージ
                if ( Msg_No >= Several_Msg )                // 表示の最後か?
                    Msg_No = 0;
                count = 0;
            }
        }

        showStatus(status_msg);

	}

	public void start() {
		if (thread == null ) {
			thread = new Thread(this);
			thread.start();
		}
	}

	public void stop() {
		thread = null;
	}

}
