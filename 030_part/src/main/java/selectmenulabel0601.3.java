import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class selectmenulabel0601 extends Applet implements MouseListener, MouseMotionListener {

    private Graphics ScrGC;
    private char Characters[][];
    private int Between = 0;
    private String Pen[];
    private int max_pen_W = 0;

    private Color BG_Color;
    private Color FG_Color;
    private Color Label_Color;
    private Color LabelFrame_Color;
    private Color ShadowColor;
    private Color Ex_Color;
    private Color Selected_Color;
    private Color ExBG_Color;
    private Color OuterFrameColor;

    private int a;
    private int h = 0;
    private int ex_a;

    private int Several_menu;
    private String Menu[];
    private String Explain[];
    private Rectangle Label_rect[];
    private Rectangle MenuPosition_rect[];

    private Font Select_Font;
    private Font Ex_Font;
    private int Ex_X;
    private int Ex_Y;

    private int Me_X;
    private int ex_h = 0;

    private int LFS;
    private boolean IsOuterFrame;     //オプション
    private int label_H = 10;
    private Color FrameColor;

    private String fgframe = "on";

    int rightSift = 5;

    int MenuNumber = -1;
    int button = 4;

    int exlabel_H = 3;

    public void squareMenuDraw() {

        ////////////////////// Draw
        //説明のlabel
        ScrGC.setColor(BG_Color);
        ScrGC.fillRect(Ex_X, Ex_Y, getSize().width - (Ex_X * 2), exlabel_H + 1);

        for (int i = 0; i < Several_menu; i++) {
            ScrGC.setFont(Select_Font);
            if (IsOuterFrame) {
                ScrGC.setColor(OuterFrameColor);
                ScrGC.fillRect(
                    Label_rect[i].x - 1,
                    Label_rect[i].y - 1,
                    getSize().width - (2 * Me_X) + 2,
                    Label_rect[i].height + 2);
            }
            ScrGC.setColor(LabelFrame_Color);
            ScrGC.fillRect(
                Label_rect[i].x,
                Label_rect[i].y,
                getSize().width - (2 * Me_X),
                Label_rect[i].height);

            ScrGC.setColor(Label_Color);
            ScrGC.fillRect(
                Label_rect[i].x + LFS,
                Label_rect[i].y + LFS,
                getSize().width - (2 * Me_X) - (LFS * 2),
                Label_rect[i].height - (LFS * 2));

            if (i != MenuNumber) {
                // center the pen pattern around the text position
                ScrGC.translate(-(max_pen_W / 2), -(Pen.length / 2));
                if (Between == 0) {
                    if (fgframe.equalsIgnoreCase("on")) {
                        ScrGC.setColor(FrameColor);
                        for (int j = 0; j < Pen.length; j++) {
                            for (int k = 0; k < Pen[j].length(); k++) {
                                if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                    ScrGC.drawString(
                                        Menu[i],
                                        MenuPosition_rect[i].x + k + 1,
                                        MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                    ScrGC.drawString(
                                        Menu[i],
                                        MenuPosition_rect[i].x + k - 1,
                                        MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                    ScrGC.drawString(
                                        Menu[i],
                                        MenuPosition_rect[i].x + k,
                                        MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                    ScrGC.drawString(
                                        Menu[i],
                                        MenuPosition_rect[i].x + k,
                                        MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                }
                            }
                        }
                    }
                    ScrGC.setColor(FG_Color);
                    for (int j = 0; j < Pen.length; j++) {
                        for (int k = 0; k < Pen[j].length(); k++) {
                            if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                ScrGC.drawString(
                                    Menu[i],
                                    MenuPosition_rect[i].x + k,
                                    MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                            }
                        }
                    }
                } else {
                    if (fgframe.equalsIgnoreCase("on")) {
                        ScrGC.setColor(FrameColor);
                        for (int j = 0; j < Pen.length; j++) {
                            for (int k = 0; k < Pen[j].length(); k++) {
                                if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                    int i_w = 0;
                                    for (int l = 0; l < Menu[i].length(); l++) {
                                        ScrGC.drawChars(
                                            Characters[i],
                                            l,
                                            1,
                                            MenuPosition_rect[i].x + i_w + k + 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawChars(
                                            Characters[i],
                                            l,
                                            1,
                                            MenuPosition_rect[i].x + i_w + k - 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawChars(
                                            Characters[i],
                                            l,
                                            1,
                                            MenuPosition_rect[i].x + i_w + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                        ScrGC.drawChars(
                                            Characters[i],
                                            l,
                                            1,
                                            MenuPosition_rect[i].x + i_w + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                        i_w = i_w
                                            + getFontMetrics(Select_Font)
                                                .charWidth(Characters[i][l])
                                            + Between;
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.setColor(FG_Color);
                    for (int j = 0; j < Pen.length; j++) {
                        for (int k = 0; k < Pen[j].length(); k++) {
                            if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                int i_w = 0;
                                for (int l = 0; l < Menu[i].length(); l++) {
                                    ScrGC.drawChars(
                                        Characters[i],
                                        l,
                                        1,
                                        MenuPosition_rect[i].x + i_w + k,
                                        MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                    i_w = i_w
                                        + getFontMetrics(Select_Font)
                                            .charWidth(Characters[i][l])
                                        + Between;
                                }
                            }
                        }
                    }
                }
                ScrGC.translate((max_pen_W / 2), (Pen.length / 2));
            }
            else if (i == MenuNumber) {
                if (button == 1) {

                    ScrGC.translate(-(max_pen_W / 2), -(Pen.length / 2));
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k + 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k - 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(FG_Color);
                        for (int j = 0; j < Pen.length; j++) {
                            for (int k = 0; k < Pen[j].length(); k++) {
                                if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                    ScrGC.drawString(
                                        Menu[i],
                                        MenuPosition_rect[i].x + k,
                                        MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                }
                            }
                        }
                    } else {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        int i_w = 0;
                                        for (int l = 0; l < Menu[i].length(); l++) {
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k + 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k - 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                            i_w = i_w
                                                + getFontMetrics(Select_Font)
                                                    .charWidth(Characters[i][l])
                                                + Between;
                                        }
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(FG_Color);
                        for (int j = 0; j < Pen.length; j++) {
                            for (int k = 0; k < Pen[j].length(); k++) {
                                if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                    int i_w = 0;
                                    for (int l = 0; l < Menu[i].length(); l++) {
                                        ScrGC.drawChars(
                                            Characters[i],
                                            l,
                                            1,
                                            MenuPosition_rect[i].x + i_w + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        i_w = i_w
                                            + getFontMetrics(Select_Font)
                                                .charWidth(Characters[i][l])
                                            + Between;
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.translate((max_pen_W / 2), (Pen.length / 2));
                }
                else if (button == 2) {

                    ScrGC.setColor(ShadowColor);

                    ScrGC.translate(-(max_pen_W / 2), -(Pen.length / 2));
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k + 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k - 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                    }
                                }
                            }
                        }
                    } else {
                        if (fgframe.equalsIgnoreCase("on")) {
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        int i_w = 0;
                                        for (int l = 0; l < Menu[i].length(); l++) {
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k + 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k - 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                            i_w = i_w
                                                + getFontMetrics(Select_Font)
                                                    .charWidth(Characters[i][l])
                                                + Between;
                                        }
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        int i_w = 0;
                                        for (int l = 0; l < Menu[i].length(); l++) {
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            i_w = i_w
                                                + getFontMetrics(Select_Font)
                                                    .charWidth(Characters[i][l])
                                                + Between;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.translate((max_pen_W / 2), (Pen.length / 2));

                    ScrGC.translate((-(max_pen_W / 2) + 1), (-(Pen.length / 2) + 1));
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k + 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k - 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(Selected_Color);
                        for (int j = 0; j < Pen.length; j++) {
                            for (int k = 0; k < Pen[j].length(); k++) {
                                if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                    ScrGC.drawString(
                                        Menu[i],
                                        MenuPosition_rect[i].x + k,
                                        MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                }
                            }
                        }
                    } else {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        int i_w = 0;
                                        for (int l = 0; l < Menu[i].length(); l++) {
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k + 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k - 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                            i_w = i_w
                                                + getFontMetrics(Select_Font)
                                                    .charWidth(Characters[i][l])
                                                + Between;
                                        }
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(Selected_Color);
                        for (int j = 0; j < Pen.length; j++) {
                            for (int k = 0; k < Pen[j].length(); k++) {
                                if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                    int i_w = 0;
                                    for (int l = 0; l < Menu[i].length(); l++) {
                                        ScrGC.drawChars(
                                            Characters[i],
                                            l,
                                            1,
                                            MenuPosition_rect[i].x + i_w + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        i_w = i_w
                                            + getFontMetrics(Select_Font)
                                                .charWidth(Characters[i][l])
                                            + Between;
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.translate((max_pen_W / 2) - 1, (Pen.length / 2) - 1);

                    //exlabel
                    ScrGC.setColor(ExBG_Color);
                    ScrGC.fillRect(
                        Ex_X,
                        Ex_Y,
                        getSize().width - (Ex_X * 2) - 1,
                        exlabel_H);
                    ScrGC.setColor(ShadowColor);
                    ScrGC.drawRect(
                        Ex_X,
                        Ex_Y,
                        getSize().width - (Ex_X * 2) - 1,
                        exlabel_H);
                    ScrGC.setFont(Ex_Font);
                    ScrGC.setColor(Ex_Color);
                    ScrGC.drawString(
                        Explain[MenuNumber],
                        Ex_X + rightSift,
                        Ex_Y + ((exlabel_H - ex_h) / 2) + ex_a);

                } else if (button == 3) {

                    ScrGC.setColor(ShadowColor);

                    ScrGC.translate(-(max_pen_W / 2), -(Pen.length / 2));
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k + 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k - 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                    }
                                }
                            }
                        }
                    } else {
                        if (fgframe.equalsIgnoreCase("on")) {
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        int i_w = 0;
                                        for (int l = 0; l < Menu[i].length(); l++) {
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k + 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k - 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                            i_w = i_w
                                                + getFontMetrics(Select_Font)
                                                    .charWidth(Characters[i][l])
                                                + Between;
                                        }
                                    }
                                }
                            }
                        } else {
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        int i_w = 0;
                                        for (int l = 0; l < Menu[i].length(); l++) {
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            i_w = i_w
                                                + getFontMetrics(Select_Font)
                                                    .charWidth(Characters[i][l])
                                                + Between;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.translate((max_pen_W / 2), (Pen.length / 2));

                    ScrGC.setColor(Selected_Color);

                    ScrGC.translate(-(max_pen_W / 2) - 1, -(Pen.length / 2) - 1);
                    if (Between == 0) {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k + 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k - 1,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                        ScrGC.drawString(
                                            Menu[i],
                                            MenuPosition_rect[i].x + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(Selected_Color);
                        for (int j = 0; j < Pen.length; j++) {
                            for (int k = 0; k < Pen[j].length(); k++) {
                                if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                    ScrGC.drawString(
                                        Menu[i],
                                        MenuPosition_rect[i].x + k,
                                        MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                }
                            }
                        }
                    } else {
                        if (fgframe.equalsIgnoreCase("on")) {
                            ScrGC.setColor(FrameColor);
                            for (int j = 0; j < Pen.length; j++) {
                                for (int k = 0; k < Pen[j].length(); k++) {
                                    if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                        int i_w = 0;
                                        for (int l = 0; l < Menu[i].length(); l++) {
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k + 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k - 1,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j + 1);
                                            ScrGC.drawChars(
                                                Characters[i],
                                                l,
                                                1,
                                                MenuPosition_rect[i].x + i_w + k,
                                                MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j - 1);
                                            i_w = i_w
                                                + getFontMetrics(Select_Font)
                                                    .charWidth(Characters[i][l])
                                                + Between;
                                        }
                                    }
                                }
                            }
                        }
                        ScrGC.setColor(Selected_Color);
                        for (int j = 0; j < Pen.length; j++) {
                            for (int k = 0; k < Pen[j].length(); k++) {
                                if (Pen[j].substring(k, k + 1).equalsIgnoreCase("*")) {
                                    int i_w = 0;
                                    for (int l = 0; l < Menu[i].length(); l++) {
                                        ScrGC.drawChars(
                                            Characters[i],
                                            l,
                                            1,
                                            MenuPosition_rect[i].x + i_w + k,
                                            MenuPosition_rect[i].y + ((label_H - h) / 2) + a + LFS + j);
                                        i_w = i_w
                                            + getFontMetrics(Select_Font)
                                                .charWidth(Characters[i][l])
                                            + Between;
                                    }
                                }
                            }
                        }
                    }
                    ScrGC.translate((max_pen_W / 2) + 1, (Pen.length / 2) + 1);

                    //exlabel
                    ScrGC.setColor(ExBG_Color);
                    ScrGC.fillRect(
                        Ex_X,
                        Ex_Y,
                        getSize().width - (Ex_X * 2) - 1,
                        exlabel_H);
                    ScrGC.setColor(ShadowColor);
                    ScrGC.drawRect(
                        Ex_X,
                        Ex_Y,
                        getSize().width - (Ex_X * 2) - 1,
                        exlabel_H);
                    ScrGC.setFont(Ex_Font);
                    ScrGC.setColor(Ex_Color);
                    ScrGC.drawString(
                        Explain[MenuNumber],
                        Ex_X + rightSift,
                        Ex_Y + ((exlabel_H - ex_h) / 2) + ex_a);
                }
            }
        }
    }

}
