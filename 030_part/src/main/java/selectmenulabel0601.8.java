import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class selectmenulabel0601 extends Applet implements MouseListener , MouseMotionListener {
	private Graphics ScrGC; //描画先のグラフィックス
	private char[][] Characters;  //メニュー項目などがひらがなの場合の処理
	private int Between = 0; //メニュー項目などがひらがなの場合の後で文字と文字のあいだを広げる変数
	private String[] Pen;  //ペンの見た目を描く変数
	private int max_pen_W = 0; //ペンの横１列の文字数
	private Color BG_Color;   //ベースの背景色を決める変数
	private Color FG_Color;  //メニュー項目の色を決める変数
	private Color Label_Color; //ラベルの色を決める変数
	private Color LabelFrame_Color; //ラベル外枠の色を決める変数
	private Color ShadowColor; //影の色を決める変数
	private Color Ex_Color; //説明文の色を決める変数
	private Color Selected_Color;  //メニュー項目の選択色を決める変数
	private Color ExBG_Color; //説明文の背景色を決める変数
	private Color OuterFrameColor; //ラベルの外枠色を決める変数
	private int a;
	private int h = 0; //縦方向の幅を計算するための変数
	private int ex_a;
	private int Several_menu; //1つのメニュー列に表示する項目数を決める変数
	private String[] Menu; //メニュー項目を入れる配列変数
	private String[] Explain; //説明を入れる配列変数
	private Rectangle[] Label_rect; //ラベルを画面に書き込むための座標指定変数
	private Rectangle[] MenuPosition_rect; //文字や画像などのポジションを決める変数
	private Font Select_Font; //メニュー項目部分のフォントを決める変数
	private Font Ex_Font;
	private int Ex_X;
	private int Ex_Y;
	private int ex_h = 0;
	private int LFS; //ラベルの輪郭線を決める変数
	private boolean IsOuterFrame; //ラベルの外枠をつけるかどうかを指定する変数
	private int label_H = 10; //ラベルの縦幅を決める変数
	private Color FrameColor; //文字や画像などの外枠線を書くための色指定変数
	private String fgframe = "on"; //文字や画像などに外枠線をつけるか
	
	int MenuNumber = -1; //現在選択されているどのメニュー項目かを数値で入れる変数
	
	int button = 4; //どのボタンが押されたかを数値で入れる変数
	int rightSift = 5; //メニュー項目の説明文の文字をずらすための変数
	
	int exlabel_H = 3;
	
	
	public void roundMenuDraw(){
		
		ScrGC.setColor(BG_Color);
		ScrGC.fillRect(Ex_X, Ex_Y, getSize().width-(Ex_X*2), exlabel_H+1);
		
		for(int i=0; i<Several_menu ;i++){
			
			ScrGC.setFont(Select_Font); //項目に使うフォント
			
			if(IsOuterFrame){
				ScrGC.setColor(OuterFrameColor);
				ScrGC.fillOval(Label_rect[i].x-1, Label_rect[i].y-1, Label_rect[i].height+2, Label_rect[i].height+2);
				ScrGC.fillOval(getSize().width-(Label_rect[i].x)-(Label_rect[i].height)-1, Label_rect[i].y-1,Label_rect[i].height+2, Label_rect[i].height+2);
				ScrGC.fillRect(Label_rect[i].x+(Label_rect[i].height/2)-1, Label_rect[i].y-1,getSize().width-((Label_rect[i].x+(Label_rect[i].height/2))*2)+2,Label_rect[i].height+2);
			}
			
			ScrGC.setColor(LabelFrame_Color); //ラベルの枠色
			ScrGC.fillOval(Label_rect[i].x,Label_rect[i].y, Label_rect[i].height, Label_rect[i].height);
			ScrGC.fillOval(getSize().width-(Label_rect[i].x)-(Label_rect[i].height),Label_rect[i].y, Label_rect[i].height, Label_rect[i].height);
			ScrGC.fillRect(Label_rect[i].x+(Label_rect[i].height/2),Label_rect[i].y,getSize().width-((Label_rect[i].x+(Label_rect[i].height/2))*2),Label_rect[i].height);
			
			ScrGC.setColor(Label_Color); //下地の色
			ScrGC.fillOval(Label_rect[i].x+LFS, Label_rect[i].y+LFS, Label_rect[i].height-LFS*2, Label_rect[i].height-LFS*2);
			ScrGC.fillOval(getSize().width-(Label_rect[i].x)-((Label_rect[i].height-LFS*2))-LFS,Label_rect[i].y+LFS, Label_rect[i].height-LFS*2, Label_rect[i].height-LFS*2);
			ScrGC.fillRect(Label_rect[i].x+((Label_rect[i].height-LFS*2)/2)+LFS,Label_rect[i].y+LFS,getSize().width-((Label_rect[i].x+((Label_rect[i].height-LFS*2)/2))*2)-(LFS*2),Label_rect[i].height-LFS*2);
			
			
			if(i!=MenuNumber){
				ScrGC.translate(-max_pen_W/2, -Pen.length/2);
				
				
				if(Between == 0){
					
					if(  fgframe.equalsIgnoreCase("on") ){
						
						ScrGC.setColor(FrameColor);	
						
						for(int s=0; s < Pen.length ; s++){  //ペンの上下
							for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
								
								if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
									
									ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t+1, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s);
									ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t-1, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s);
									ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s-1);
									ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s+1);
									
								}
							}
						}
						
					}
					
					
					ScrGC.setColor(FG_Color);
					
					for(int s=0; s < Pen.length ; s++){  //ペンの上下
						for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
							
							if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
								
								//表示させる
								ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
							}
						}
						
					}
					
					
				}else{
					
					if(  fgframe.equalsIgnoreCase("on") ){
						ScrGC.setColor(FrameColor);					
						for(int s=0; s < Pen.length ; s++){  //ペンの上下
							for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
								
								if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
									
									int d=0;
									for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
										
										
										//表示させる
										ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t+1, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
										ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t-1, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
										ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s+1);
										ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s-1);
										
										
										d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
										
										
									}
									
								}
							}
						}
						
					}
					
					ScrGC.setColor(FG_Color);
					for(int s=0; s < Pen.length ; s++){  //ペンの上下
						for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
							
							
							if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
								
								int d=0;
								for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
									
									
									//表示させる
									ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
									
									
									d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
									
									
								}
								
							}
							
						}
						
						
					}
					
					
					
					
				}
				
				ScrGC.translate(max_pen_W/2, Pen.length/2);
				
			
			}else if(i==MenuNumber){
				
				
				
				if(button==1){
					
					ScrGC.translate(-max_pen_W/2, -Pen.length/2);
					
					
					if(Between == 0){
						
						if(  fgframe.equalsIgnoreCase("on") ){
							ScrGC.setColor(FrameColor);	
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t+1, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t-1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s-1);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s+1);
										
									}
								}
							}
							
						}		
						
						ScrGC.setColor(FG_Color);
						
						for(int s=0; s < Pen.length ; s++){  //ペンの上下
							for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
								
								if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
									
									//表示させる
									ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
								}
							}
							
						}
						
						
					}else{
						
						if(  fgframe.equalsIgnoreCase("on") ){
							ScrGC.setColor(FrameColor);		
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										int d=0;
										for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
											
											
											//表示させる
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t+1, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t-1, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s+1);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s-1);
											
											
											d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
											
											
										}
										
										
									}
								}
							}
							
						}			
						
						ScrGC.setColor(FG_Color);
						for(int s=0; s < Pen.length ; s++){  //ペンの上下
							for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
								
								
								if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
									
									int d=0;
									for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
										
										
										//表示させる
										ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
										
										
										d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
										
										
									}
									
								}
								
							}
							
						}
						
					}
					
					 ScrGC.translate(max_pen_W/2, Pen.length/2);
					
				}else if(button==2){
					
					ScrGC.setColor(ShadowColor);
					
					ScrGC.translate(-max_pen_W/2, -Pen.length/2);
					
					
					if(Between == 0){
						
						if(  fgframe.equalsIgnoreCase("on") ){
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t+1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t-1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s-1);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s+1);
										
									}
									
								}
								
							}
							
						}else{
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										//表示させる
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
										
									}
									
								}
								
							}
							
						}
						
					}else{
						
						if(  fgframe.equalsIgnoreCase("on") ){
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										int d=0;
										for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
											
											
											//表示させる
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t+1, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t-1, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s+1);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s-1);
											
											
											d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
											
											
										}
										
									}
									
								}
								
							}
						}else{
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										int d=0;
										for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
											
											
											//表示させる
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											
											
											d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
											
											
										}
										
									}
									
								}
								
							}
							
						}
						
					}
					
					
					ScrGC.translate(max_pen_W/2, Pen.length/2);
					
					
					
					ScrGC.translate(-max_pen_W/2+1, -Pen.length/2+1);
					
					if(Between == 0){
						
						if(  fgframe.equalsIgnoreCase("on") ){
							ScrGC.setColor(FrameColor);	
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t+1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t-1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s-1);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s+1);
										
									}
								}
							}
							
						}		
						
						ScrGC.setColor(Selected_Color);
						
						for(int s=0; s < Pen.length ; s++){  //ペンの上下
							for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
								
								if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
									
									//表示させる
									ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
								}
							}
							
						}
						
						
					}else{
						
						if(  fgframe.equalsIgnoreCase("on") ){
							ScrGC.setColor(FrameColor);		
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										int d=0;
										for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
											
											
											//表示させる
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t+1, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t-1, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s+1);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s-1);
											
											
											d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
											
											
										}
										
										
									}
								}
							}
							
						}			
						ScrGC.setColor(Selected_Color);
						for(int s=0; s < Pen.length ; s++){  //ペンの上下
							for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
								
								
								if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
									
									int d=0;
									for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
										
										
										//表示させる
										ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
										
										
										d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
										
										
									}
									
								}
								
							}
							
						}
						
					}
					
					ScrGC.translate(max_pen_W/2-1, Pen.length/2-1);
					
					
					ScrGC.setColor(ExBG_Color);
					ScrGC.fillRoundRect(Ex_X, Ex_Y, getSize().width-(Ex_X*2)-1, exlabel_H, ex_a, ex_a);
					ScrGC.setColor(ShadowColor);
					ScrGC.drawRoundRect(Ex_X, Ex_Y, getSize().width-(Ex_X*2)-1, exlabel_H, ex_a, ex_a);
					ScrGC.setFont(Ex_Font); //説明文のフォント
					ScrGC.setColor(Ex_Color);
					ScrGC.drawString(Explain[MenuNumber], Ex_X+rightSift, Ex_Y+((exlabel_H - ex_h)/2)+ex_a);
					
				}else if(button==3){
					
					ScrGC.setColor(ShadowColor);
					
					ScrGC.translate(-max_pen_W/2, -Pen.length/2);
					
					
					if(Between == 0){
						
						if(  fgframe.equalsIgnoreCase("on") ){
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t+1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t-1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s-1);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2)+a+LFS+s+1);
										
									}
									
								}
								
							}
							
						}else{
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										//表示させる
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y+((label_H-h)/2)+a+LFS+s);
										
									}
									
								}
								
							}
							
						}
						
					}else{
						
						if(  fgframe.equalsIgnoreCase("on") ){
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										int d=0;
										for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
											
											
											//表示させる
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t+1, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t-1, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s+1);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s-1);
											
											
											d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
											
											
										}
										
									}
									
								}
								
							}
						}else{
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										int d=0;
										for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
											
											
											//表示させる
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											
											
											d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
											
											
										}
										
									}
									
								}
								
							}
							
						}
						
					}
					
					
					 ScrGC.translate(max_pen_W/2, Pen.length/2);
					
					
					ScrGC.setColor(Selected_Color);
					
					ScrGC.translate(-max_pen_W/2-1, -Pen.length/2-1);
					
					
					if(Between == 0){
						
						if(  fgframe.equalsIgnoreCase("on") ){
							ScrGC.setColor(FrameColor);	
							
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t+1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t-1, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s-1);
										ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y +((label_H-h)/2) +a+LFS+s+1);
										
									}
								}
							}
							
						}		
						
						ScrGC.setColor(Selected_Color);
						
						for(int s=0; s < Pen.length ; s++){  //ペンの上下
							for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
								
								if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
									
									//表示させる
									ScrGC.drawString( Menu[i], MenuPosition_rect[i].x + t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
								}
							}
							
						}
						
						
					}else{
						
						if(  fgframe.equalsIgnoreCase("on") ){
							ScrGC.setColor(FrameColor);		
							for(int s=0; s < Pen.length ; s++){  //ペンの上下
								for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
									
									if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
										
										int d=0;
										for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
											
											
											//表示させる
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t+1, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t-1, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s+1);
											ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s-1);
											
											
											d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
											
											
										}
										
										
									}
								}
							}
							
						}			
						ScrGC.setColor(Selected_Color);
						for(int s=0; s < Pen.length ; s++){  //ペンの上下
							for(int t=0; t < Pen[s].length() ; t++){   //ペンの左右
								
								
								if(Pen[s].substring(t,t+1).equalsIgnoreCase("*")){
									
									int d=0;
									for(int j=0; j < Menu[i].length() ; j++){ //文字列の文字数分処理する
										
										
										//表示させる
										ScrGC.drawChars(Characters[i], j, 1, MenuPosition_rect[i].x + d+t, MenuPosition_rect[i].y+((label_H-h)/2) +a+LFS+s);
										
										
										d += ( getFontMetrics(Select_Font).charWidth(Characters[i][j]) + Between );
										
										
									}
									
								}
								
							}
							
						}
						
					}
					
					 ScrGC.translate(max_pen_W/2+1, Pen.length/2+1);
					
					ScrGC.setColor(ExBG_Color);
					ScrGC.fillRoundRect(Ex_X, Ex_Y, getSize().width-(Ex_X*2)-1, exlabel_H, ex_a, ex_a);
					ScrGC.setColor(ShadowColor);
					ScrGC.drawRoundRect(Ex_X, Ex_Y, getSize().width-(Ex_X*2)-1, exlabel_H, ex_a, ex_a);
					ScrGC.setFont(Ex_Font);
					ScrGC.setColor(Ex_Color);
					ScrGC.drawString(Explain[MenuNumber], Ex_X+rightSift, Ex_Y+((exlabel_H - ex_h)/2)+ex_a);
					
				}
				
			}
		}
		
	}
	
	@Override
	public void destroy(){
		removeMouseListener(this);
		removeMouseMotionListener(this);
	}
}
