/*
 * AppletViewer : ブラウザの Java プラグイン(と JDK の旧 appletviewer)の代わりになる小さなホスト。
 * 今のブラウザはアプレットを動かさず、JDK 11 以降には appletviewer がないので、これで pages/ のページを開く。
 * ページの <applet> と <param> を読み、アプレットを一つのウィンドウにページの順に並べ、下にステータスバーを置く。
 * showDocument はページを開かず、"showDocument <url> <target>" と出力して documents に残す。
 *
 * 起動 : java -cp target/classes AppletViewer pages/linkbutton0601.html
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletViewer extends Frame implements AppletContext {

	//タグと属性
	private static final Pattern TAG = Pattern.compile("<(/?\\w+)((?:[^>\"']|\"[^\"]*\"|'[^']*')*)>");
	private static final Pattern ATTR = Pattern.compile("([\\w-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

	//ページの順のアプレット
	public final List<Applet> applets = new ArrayList<Applet>();
	//name 属性からアプレット
	private final Map<String, Applet> names = new TreeMap<String, Applet>(String.CASE_INSENSITIVE_ORDER);
	//ステータスバー
	public final Label status = new Label(" ");
	//ステータスバーに出した文字列の順
	public final List<String> statuses = Collections.synchronizedList(new ArrayList<String>());
	//showDocument で開くよう頼まれた "url target"
	public final List<String> documents = Collections.synchronizedList(new ArrayList<String>());

	private final URL page;
	private boolean active;

	public static void main(String[] args) throws Exception {
		AppletViewer viewer = new AppletViewer(new File(args[0]).toURI().toURL());
		viewer.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				((AppletViewer) e.getWindow()).close();
				System.exit(0);
			}
		});
	}

	/**
	 * ページを読んでアプレットを並べ、init と start を呼ぶ
	 */
	public AppletViewer(URL page) throws Exception {
		super(page.getFile());
		this.page = page;
		String html;
		try (InputStream in = page.openStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		//行を縦に並べ、行の中はアプレットを左から並べる
		Panel body = new Panel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.NORTHWEST;
		c.gridx = 0;
		c.gridy = 0;
		Panel row = null;
		Map<String, String> params = null;
		Map<String, String> attrs = null;
		Matcher m = TAG.matcher(html);
		while (m.find()) {
			String tag = m.group(1).toLowerCase();
			Map<String, String> a = new HashMap<String, String>();
			Matcher am = ATTR.matcher(m.group(2));
			while (am.find()) {
				String v = am.group(2) != null ? am.group(2) : am.group(3) != null ? am.group(3) : am.group(4);
				a.put(am.group(1).toLowerCase(), v);
			}
			if (tag.equals("applet")) {
				attrs = a;
				params = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
			} else if (tag.equals("param") && params != null) {
				params.put(a.get("name"), a.get("value"));
			} else if (tag.equals("/applet") && attrs != null) {
				if (row == null) {
					row = new Panel(new FlowLayout(FlowLayout.LEFT, 2, 2));
					body.add(row, c);
					c.gridy++;
				}
				row.add(holder(attrs, params));
				attrs = null;
				params = null;
			} else if (tag.equals("br") || tag.equals("p")) {
				//改行 : 次のアプレットは次の行
				row = null;
			}
		}
		setLayout(new BorderLayout());
		add(body, BorderLayout.CENTER);
		add(status, BorderLayout.SOUTH);
		pack();
		setVisible(true);
		active = true;
		for (final Applet applet : applets) {
			applet.init();
			//最初の描画(paint)が start() の後になるように、イベントのスレッドで表示して start() を呼ぶ
			EventQueue.invokeAndWait(new Runnable() {
				public void run() {
					applet.setVisible(true);
					validate();
					applet.start();
				}
			});
		}
	}

	/**
	 * アプレットを作り、その大きさのパネルに入れる
	 */
	private Panel holder(Map<String, String> attrs, final Map<String, String> params) throws Exception {
		String code = attrs.get("code").replaceFirst("\\.class$", "");
		final Applet applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
		final Panel holder = new Panel(new BorderLayout());
		Dimension size = new Dimension(Integer.parseInt(attrs.get("width")), Integer.parseInt(attrs.get("height")));
		holder.setPreferredSize(size);
		applet.setSize(size);
		String base = attrs.get("codebase");
		final URL codeBase = new URL(page, base == null ? "./" : base.endsWith("/") ? base : base + "/");
		applet.setStub(new AppletStub() {
			public boolean isActive() { return active; }
			public URL getDocumentBase() { return page; }
			public URL getCodeBase() { return codeBase; }
			public String getParameter(String name) { return params.get(name); }
			public AppletContext getAppletContext() { return AppletViewer.this; }
			public void appletResize(int width, int height) {
				holder.setPreferredSize(new Dimension(width, height));
				applet.setSize(width, height);
				pack();
			}
		});
		applet.setVisible(false);
		holder.add(applet, BorderLayout.CENTER);
		applets.add(applet);
		if (attrs.get("name") != null) {
			names.put(attrs.get("name"), applet);
		}
		return holder;
	}

	/**
	 * アプレットを止めて破棄し、ウィンドウを閉じる
	 */
	public void close() {
		active = false;
		for (Applet applet : applets) {
			applet.stop();
			applet.destroy();
		}
		dispose();
	}

	public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }

	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().createImage(url); }

	public Applet getApplet(String name) { return names.get(name); }

	public Enumeration<Applet> getApplets() { return Collections.enumeration(applets); }

	public void showDocument(URL url) { showDocument(url, "_self"); }

	public void showDocument(URL url, String target) {
		System.out.println("showDocument " + url + " " + target);
		documents.add(url + " " + target);
	}

	public void showStatus(String text) {
		status.setText(text);
		statuses.add(text);
	}

	/**
	 * The stream is ignored here, whereas AppletContext.setStream keeps it under the key, so
	 * getStream below gives null and getStreamKeys is empty for any key.
	 */
	public void setStream(String key, InputStream stream) { }

	public InputStream getStream(String key) { return null; }

	public Iterator<String> getStreamKeys() { return Collections.<String>emptyIterator(); }
}
