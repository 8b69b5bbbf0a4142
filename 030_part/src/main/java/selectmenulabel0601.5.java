import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class selectmenulabel0601 extends Applet implements MouseListener, MouseMotionListener
{
  // 変数ここから
  private Graphics ScrGC;
  private char[][] Characters;   // 文字配列
  private int
    Between = 0;    // 各キャラクタ間の幅
  private String
    [] Pen;             // 文字
  private int
    max_pen_W = 0;      // ペン幅の最大値

  private Color         // 色設定
    BG_Color,           // 背景色
    FG_Color,           // 文字色
    Label_Color,        // ラベル色
    LabelFrame_Color,   // ラベルフレーム色
    ShadowColor,        // シャドー色（＝押したときの文字色）
    Ex_Color,           // 説明文字色
    Selected_Color,     // 選択した時の色
    ExBG_Color,         // 説明背景色
    OuterFrameColor;    // メニュー外側のフレーム色
  private int
    a,                  // 文字のベースラインまでの高さ
    h = 0,              // 文字一行高さ
    ex_a;               // 説明枠の角丸の大きさ（説明文字のベースライン調整にも使う）
  private int
    Several_menu;   // 作るメニュー数
  private String
    [] Menu,        // メニュー
    Explain;        // 説明
  private Rectangle
    [] Label_rect,  // ラベル位置
    MenuPosition_rect;   // メニュー位置

  private Font
    Select_Font,   // メニュ用フォント
    Ex_Font;       // 説明用フォント

  private int
    Ex_X,          // 説明のx位置設定
    Ex_Y;          // 説明のy位置設定
  private int                // 説明用ラベル設定
  Me_X;        // ラベルのX開始位置設定

  private int
    ex_h = 0;   // 説明文字一行
  private int
    LFS;                // ラベルフレームの厚み

  private boolean
    IsOuterFrame;       // 外側にフレームを描くかどうか
  private int
    label_H = 10;       // ラベル高さ設定

  private Color
    FrameColor;         // 文字フレーム色
  private String
    fgframe = "on";

  int rightSift = 5;

  int                                 // 設定値
    MenuNumber = -1,                   // 選択しているメニュー番号
    button = 4;                          // 選択しているときの絵

  int
    exlabel_H = 3;

  public void ovalMenuDraw()
  {
    ScrGC.setColor( BG_Color );   //  背景色
    ScrGC.fillRect( Ex_X, Ex_Y, getSize().width - Ex_X * 2, exlabel_H + 1 );

    for ( int i = 0; i < Several_menu; i++ ) // メニュー数の分だけ、ループ
    {
      ScrGC.setFont( Select_Font );    // メニューフォント設定

      if ( IsOuterFrame )                  // 外側にフレームを書くかどうか
      {
        ScrGC.setColor( OuterFrameColor );      // フレームラインの色
        ScrGC.fillOval(Label_rect[ i ].x - 1, Label_rect[ i ].y - 1,
                       getSize().width - 2 * Me_X + 2, Label_rect[ i ].height + 2);
      }
      ScrGC.setColor( LabelFrame_Color );  // ラベル枠
      ScrGC.fillOval(Label_rect[ i ].x, Label_rect[ i ].y,
                     getSize().width - 2 * Me_X, Label_rect[ i ].height);

      ScrGC.setColor( Label_Color );  // ラベル背景色
      ScrGC.fillOval( Label_rect[ i ].x + LFS, Label_rect[ i ].y + LFS,
                      getSize().width - 2 * Me_X - LFS * 2, Label_rect[ i ].height - LFS * 2);

      if ( i != MenuNumber )  // 選択していない時
      {
        // ドットペンを使うとき
        ScrGC.translate( -max_pen_W / 2, -Pen.length / 2 );     // ドットのセンターを基準にずらす

        // ペン文字の表示
        if ( Between == 0 )  // キャラクタ間の幅が0のとき
        {
          if ( fgframe.equalsIgnoreCase( "on" ) )       //  外側のフレームも使う場合
          {
            ScrGC.setColor( FrameColor );  // フレームの色（文字輪郭の色）
            for ( int i2 = 0; i2 < Pen.length; i2++ )
            {
              for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
              {
                if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                {
                  ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 + 1,
                                    MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 右

                  ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 - 1,
                                    MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 左

                  ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                    MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 - 1 ); // 上

                  ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                    MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 + 1 ); // 下
                }
              }
            }
          }
          ScrGC.setColor( FG_Color );
          for ( int i2 = 0; i2 < Pen.length; i2++ )
          {
            for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
            {
              if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
              {
                ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                  MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );
              }
            }
          }
        }
        else        // 1文字づつ描画
        {
          if ( fgframe.equalsIgnoreCase( "on" ) )     //  外側のフレームも使う場合
          {
            ScrGC.setColor( FrameColor );  // フレームの色（文字輪郭の色）
            for ( int i2 = 0; i2 < Pen.length; i2++ )
            {
              for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
              {
                if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                {
                  int strW = 0;
                  for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                  {
                    ScrGC.drawChars( Characters[ i ], i4, 1,
                                     MenuPosition_rect[ i ].x + strW + i3 + 1,
                                     MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 右

                    ScrGC.drawChars( Characters[ i ], i4, 1,
                                     MenuPosition_rect[ i ].x + strW + i3 - 1,
                                     MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 左

                    ScrGC.drawChars( Characters[ i ], i4, 1,
                                     MenuPosition_rect[ i ].x + strW + i3,
                                     MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 + 1 ); // 下

                    ScrGC.drawChars( Characters[ i ], i4, 1,
                                     MenuPosition_rect[ i ].x + strW + i3,
                                     MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 - 1 ); // 上

                    strW = strW + getFontMetrics(
                      Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                  }
                }
              }
            }
          }

          ScrGC.setColor( FG_Color );
          for ( int i2 = 0; i2 < Pen.length; i2++ )
          {
            for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
            {
              if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
              {
                int j = 0;  // 文字幅設定
                for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                {
                  ScrGC.drawChars( Characters[ i ], i4, 1,
                                   MenuPosition_rect[ i ].x + j + i3,
                                   MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );

                  j = j + getFontMetrics(
                    Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                }
              }
            }
          }
        }
        ScrGC.translate( max_pen_W / 2, Pen.length / 2 );     // 元の状態に戻す
      }
      else if ( i == MenuNumber )    //  選択しているとき
      {
        if ( button == 1 )  // 押した状態（そのまま）
        {
          // ドットペンを使うとき
          ScrGC.translate( -max_pen_W / 2, -Pen.length / 2 );     // ドットのセンターを基準にずらす

          // ペン文字の表示
          if ( Between == 0 )  // キャラクタ間の幅が0のとき
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )      // 外側のフレームも使う場合
            {
              ScrGC.setColor( FrameColor );  // フレームの色（文字輪郭の色）
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 + 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 右

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 - 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 左

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 - 1 ); // 上

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 + 1 ); // 下
                  }
                }
              }
            }
            ScrGC.setColor( FG_Color );
            for ( int i2 = 0; i2 < Pen.length; i2++ )
            {
              for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
              {
                if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                {
                  ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                    MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );
                }
              }
            }
          }
          else        // 1文字づつ描画
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )   // 外側のフレームも使う場合
            {
              ScrGC.setColor( FrameColor );  // フレームの色（文字輪郭の色）
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    int strW = 0;
                    for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                    {
                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 + 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 右

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 - 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 左

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 + 1 ); // 下

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 - 1 ); // 上

                      strW = strW + getFontMetrics(
                        Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                    }
                  }
                }
              }
            }
            ScrGC.setColor( FG_Color );   // 文字色
            for ( int i2 = 0; i2 < Pen.length; i2++ )
            {
              for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
              {
                if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                {
                  int j = 0;  // 文字幅設定
                  for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                  {
                    ScrGC.drawChars( Characters[ i ], i4, 1,
                                     MenuPosition_rect[ i ].x + j + i3,
                                     MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );

                    j = j + getFontMetrics(
                      Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                  }
                }
              }
            }
          }
          ScrGC.translate( max_pen_W / 2, Pen.length / 2 );     // 元の状態に戻す
        }
        else if ( button == 2 )  // 押したときシャドーの上に右下へずらして表示
        {
          // 影 ----------------------
          ScrGC.setColor( ShadowColor );  // 影の色

          // ドットペンを使うとき
          ScrGC.translate( -max_pen_W / 2, -Pen.length / 2 );     // ドットのセンターを基準にずらす

          // ペン文字の表示
          if ( Between == 0 )  // キャラクタ間の幅が0のとき
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )
            {

              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 + 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 右

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 - 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 左

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 - 1 ); // 上

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 + 1 ); // 下
                  }
                }
              }
            }
            else
            {
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );    // 影文字の表示
                  }
                }
              }
            }
          }
          else        // 1文字づつ描画
          {

            if ( fgframe.equalsIgnoreCase( "on" ) )
            {
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    int strW = 0;
                    for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                    {
                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 + 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 右

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 - 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 左

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 + 1 ); // 下

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 - 1 ); // 上

                      strW = strW + getFontMetrics(
                        Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                    }
                  }
                }
              }
            }
            else
            {
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    int j = 0;  // 文字幅設定
                    for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                    {
                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + j + i3,
                                       MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );

                      j = j + getFontMetrics(
                        Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                    }
                  }
                }
              }
            }
          }
          ScrGC.translate( max_pen_W / 2, Pen.length / 2 );     // 元の状態に戻す

          // 以下、フレーム
          ScrGC.translate( -max_pen_W / 2 + 1, -Pen.length / 2 + 1 );     // ドットのセンターを基準に右下へずらす

          // ペン文字の表示
          if ( Between == 0 )  // キャラクタ間の幅が0のとき
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )      //  外側のフレーム色も使う場合
            {
              ScrGC.setColor( FrameColor );
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 + 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 右

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 - 1,
                                 MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 左

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                 MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 - 1 ); // 上

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                 MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 + 1 ); // 下
                  }
                }
              }
            }

            ScrGC.setColor( Selected_Color );

            for ( int i2 = 0; i2 < Pen.length; i2++ )
            {
              for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
              {
                if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                {
                  ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,          // ペンで書いた文字を表示
                                    MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );
                }
              }
            }
          }
          else        // 1文字づつ描画
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )      //  外側のフレーム色も使う場合
            {
              ScrGC.setColor( FrameColor );
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    int strW = 0;
                    for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                    {
                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 + 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 右

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 - 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 左

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 + 1 ); // 下

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 - 1 ); // 上

                      strW = strW + getFontMetrics(
                        Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                    }
                  }
                }
              }
            }
            ScrGC.setColor( Selected_Color );   // 選択色

            for ( int i2 = 0; i2 < Pen.length; i2++ )
            {
              for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
              {
                if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                {
                  int j = 0;  // 文字幅設定
                  for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                  {
                    ScrGC.drawChars( Characters[ i ], i4, 1,
                                     MenuPosition_rect[ i ].x + j + i3,
                                     MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );

                    j = j + getFontMetrics(
                      Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                  }
                }
              }
            }
          }
          // 以下、戻す
          ScrGC.translate( max_pen_W / 2 - 1, Pen.length / 2 - 1 );     // 元の状態に戻す

          ScrGC.setColor( ExBG_Color );  // 説明背景色
          ScrGC.fillRoundRect( Ex_X, Ex_Y,
                               getSize().width - Ex_X * 2 - 1, exlabel_H, ex_a, ex_a );         // 説明の背景

          ScrGC.setColor( ShadowColor );  // 説明背景枠
          ScrGC.drawRoundRect( Ex_X, Ex_Y,
                               getSize().width - Ex_X * 2 - 1, exlabel_H, ex_a, ex_a );         // 説明の枠

          ScrGC.setFont( Ex_Font );   // 説明フォント
          ScrGC.setColor( Ex_Color ); // 説明文字色
          // 説明文字の表示
          ScrGC.drawString( Explain[ MenuNumber ], Ex_X + rightSift, Ex_Y + ( exlabel_H - ex_h ) / 2 + ex_a );     //  説明の書き込み

        }
        else if ( button == 3 )  // 押したとき影で表示
        {
          // 影 ----------------------
          ScrGC.setColor( ShadowColor );  // 影の色
          // ドットペンを使うとき
          ScrGC.translate( -max_pen_W / 2, -Pen.length / 2 );     // ドットのセンターを基準にずらす

          // ペン文字の表示
          if ( Between == 0 )  // キャラクタ間の幅が0のとき
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )
            {

              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 + 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 右

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 - 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 左

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 - 1 ); // 上

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 + 1 ); // 下
                  }
                }
              }
            }
            else
            {
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );    // 影文字の表示
                  }
                }
              }
            }
          }
          else        // 1文字づつ描画
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )
            {
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    int strW = 0;
                    for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                    {
                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 + 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 右

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 - 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 左

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 + 1 ); // 下

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 - 1 ); // 上

                      strW = strW + getFontMetrics(
                        Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                    }
                  }
                }
              }
            }
            else
            {
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    int j = 0;  // 文字幅設定
                    for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                    {
                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + j + i3,
                                       MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );

                      j = j + getFontMetrics(
                        Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                    }
                  }
                }
              }
            }
          }
          ScrGC.translate( max_pen_W / 2, Pen.length / 2 );     // 元の状態に戻す

          ScrGC.setColor( Selected_Color );  // 選んだ文字色
          // 以下、フレーム
          ScrGC.translate( -max_pen_W / 2 - 1, -Pen.length / 2 - 1 );     // ドットのセンターを基準に左上へずらす

          // ペン文字の表示
          if ( Between == 0 )  // キャラクタ間の幅が0のとき
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )       // フレーム色を使う場合
            {
              ScrGC.setColor( FrameColor );
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 + 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 右

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3 - 1,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 ); // 左

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 - 1 ); // 上

                    ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                      MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 + 1 ); // 下
                  }
                }
              }
            }
            ScrGC.setColor( Selected_Color );
            for ( int i2 = 0; i2 < Pen.length; i2++ )
            {
              for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
              {
                if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                {
                  ScrGC.drawString( Menu[ i ], MenuPosition_rect[ i ].x + i3,
                                    MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );
                }
              }
            }
          }
          else        // 1文字づつ描画
          {
            if ( fgframe.equalsIgnoreCase( "on" ) )
            {
              ScrGC.setColor( FrameColor );
              for ( int i2 = 0; i2 < Pen.length; i2++ )
              {
                for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
                {
                  if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                  {
                    int strW = 0;
                    for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                    {
                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 + 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 右

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3 - 1,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 ); // 左

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 + 1 ); // 下

                      ScrGC.drawChars( Characters[ i ], i4, 1,
                                       MenuPosition_rect[ i ].x + strW + i3,
                                       MenuPosition_rect[ i ].y + (
                                         label_H - h
                                       ) / 2 + a + LFS + i2 - 1 ); // 上

                      strW = strW + getFontMetrics(
                        Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                    }
                  }
                }
              }
            }
            ScrGC.setColor( Selected_Color );
            for ( int i2 = 0; i2 < Pen.length; i2++ )
            {
              for ( int i3 = 0; i3 < Pen[ i2 ].length(); i3++ )
              {
                if ( Pen[ i2 ].substring( i3, i3 + 1 ).equalsIgnoreCase( "*" ) )
                {
                  int j = 0;  // 文字幅設定
                  for ( int i4 = 0; i4 < Menu[ i ].length(); i4++ )
                  {
                    ScrGC.drawChars( Characters[ i ], i4, 1,
                                     MenuPosition_rect[ i ].x + j + i3,
                                     MenuPosition_rect[ i ].y + ( label_H - h ) / 2 + a + LFS + i2 );

                    j = j + getFontMetrics(
                      Select_Font ).charWidth( Characters[ i ][ i4 ] ) + Between;
                  }
                }
              }
            }
          }
          // 以下、戻す
          ScrGC.translate( max_pen_W / 2 + 1, Pen.length / 2 + 1 );     // 元の状態に戻す

          ScrGC.setColor( ExBG_Color ); // 説明背景色
          ScrGC.fillRoundRect( Ex_X, Ex_Y,
                               getSize().width - Ex_X * 2 - 1, exlabel_H, ex_a, ex_a );         // 説明の背景

          ScrGC.setColor( ShadowColor );  // 説明背景枠
          ScrGC.drawRoundRect( Ex_X, Ex_Y,
                               getSize().width - Ex_X * 2 - 1, exlabel_H, ex_a, ex_a );         // 説明の枠

          ScrGC.setFont( Ex_Font );      // 説明フォント
          ScrGC.setColor( Ex_Color );    // 説明文字色
          // 説明文字の表示
          ScrGC.drawString( Explain[ MenuNumber ], Ex_X + rightSift, Ex_Y + ( exlabel_H - ex_h ) / 2 + ex_a );     //  説明の書き込み

        }
      }
    }
  }
}
