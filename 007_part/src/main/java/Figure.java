/*
 * Bends the four edges of an image along named curves and keeps its size: each source column is
 * stretched between a top and a bottom offset into a white buffer, then each row of that buffer is
 * stretched between a left and a right offset into a second white buffer, which is returned.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/**
 * 文字イメージの上下左右の辺を曲線(sin, centerstraight, straight)に沿って変形するクラス
 */
class Figure {

  Applet parent;

  Figure(Applet parent) {
      this.parent = parent;
  }

  /**
   * 各辺を maxsize を曲線の高さとして曲げたイメージを返す(大きさは元のイメージと同じ)
   */
  public Image figureImage(Image image, String top, String bottom, String right, String left,
                           int topMax, int bottomMax, int rightMax, int leftMax){
    int w = image.getWidth(parent);
    int h = image.getHeight(parent);
    // The same image object comes back unchanged when every height is zero or the size is not yet
    // known, since getWidth and getHeight give -1 until it has loaded.
    if((topMax == 0 && bottomMax == 0 && rightMax == 0 && leftMax == 0) || w <= 0 || h <= 0){
      return image;
    }

    // 縦の短冊ごとに、上辺と下辺を曲げる
    Image buf = whiteImage(w, h);
    Graphics buffer = buf.getGraphics();
    for(int x = 0; x < w; x++){
      // t is the centre of the pixel, so for w = 4 it runs 0.125, 0.375, 0.625 and 0.875.
      double t = (x + 0.5) / w;
      // A curve value of 0.5 gives no offset: with topMax 10, a value of 1 moves the top 5 px up,
      // where it is clipped, and a value of 0 moves it 5 px down, leaving white.
      double y1 = -topMax * (curve(top, t) - 0.5);
      double y2 = h + bottomMax * (curve(bottom, t) - 0.5);
      // Columns whose span is empty or inverted are skipped.
      if((int)y2 > (int)y1){
        buffer.drawImage(image, x, (int)y1, x + 1, (int)y2, x, 0, x + 1, h, parent);
      }
    }

    // 横の短冊ごとに、左辺と右辺を曲げる
    Image buf2 = whiteImage(w, h);
    Graphics buffer2 = buf2.getGraphics();
    for(int y = 0; y < h; y++){
      double t = (y + 0.5) / h;
      double x1 = -leftMax * (curve(left, t) - 0.5);
      double x2 = w + rightMax * (curve(right, t) - 0.5);
      if((int)x2 > (int)x1){
        buffer2.drawImage(buf, (int)x1, y, (int)x2, y + 1, 0, y, w, y + 1, parent);
      }
    }
    return buf2;
  }

  // 白で塗りつぶしたイメージ
  private Image whiteImage(int w, int h){
    Image buf = parent.createImage(w, h);
    Graphics g = buf.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, w, h);
    return buf;
  }

  // 辺に沿った位置 t (0～1) での曲線の高さ (0～1)
  private double curve(String kind, double t){
    if("sin".equalsIgnoreCase(kind)){
      return Math.sin(Math.PI * t);
    }else if("centerstraight".equalsIgnoreCase(kind)){
      return 1 - Math.abs(2 * t - 1);
    }else if("straight".equalsIgnoreCase(kind)){
      return t;
    }
    // An unknown or null kind gives 0.5, which leaves that edge straight.
    return 0.5;
  }
}
