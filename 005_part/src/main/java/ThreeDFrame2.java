/*
 * Builds a layered outline image from a silhouette image by stamping the silhouette many times at
 * small offsets onto a new canvas of the same size, so each ring of stamps widens the shape into a
 * band. Every stamp is a copy recoloured by ColorChangeToumeiIroSetFilter, which maps the shitaji
 * colour to a band colour and makes the toumei colour transparent. makeFrame fills the background,
 * optionally paints a shifted shadow, then paints the bands from the last index down to index 0,
 * so inner bands overwrite outer ones.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.FilteredImageSource;

class ThreeDFrame2{
	Applet parent;
	ThreeDFrame2(Applet p){
		parent=p;
	}
	/**
	 * shin, syn, shitajisyn and uwajisyn are read with the same indices as bgxn, so each must be
	 * at least as long as bgxn; sxx2 and syy2 shift everything drawn.
	 */
	public Image makeFrame(Image source1, Color bg, Color toumei, Color shitaji, Color uwaji, int sxx, int syy, int sxx2, int syy2,
			Color[] bgxn, int[] shin, Color[] shitajisyn, Color[] uwajisyn, int[] syn){
		int num=bgxn.length;//色の個数
		int totalSize=0;
		for(int i=0;i<num;i++){
			totalSize+= syn[i]+shin[i];//総計の影長を取得
		}
		Image temp=parent.createImage(source1.getWidth(parent), source1.getHeight(parent));
		Graphics g=temp.getGraphics();
		g.setColor(bg);
		g.fillRect(0, 0, temp.getWidth(parent), temp.getHeight(parent));
		g.translate(sxx2, syy2);
		if(sxx!=0 || syy!=0){
			ColorChangeToumeiIroSetFilter filter=new ColorChangeToumeiIroSetFilter(shitaji.getRed(), shitaji.getGreen(), shitaji.getBlue(),
					uwaji.getRed(),uwaji.getGreen(), uwaji.getBlue(), toumei.getRed(), toumei.getGreen(), toumei.getBlue());
			FilteredImageSource source=new FilteredImageSource(source1.getSource(), filter);
			Image temp2=parent.createImage(source);
			// Each pass stamps the uwaji-coloured copy on the square ring of half-width totalSize
			// and in eight directions at distance n, all moved by (sxx, syy); the translate is
			// undone in the same pass, so the offsets never build up.
			for(int n=totalSize;n>=0;n--){
				g.translate(sxx, syy);
				g.drawImage(temp2, -totalSize,-n,parent);
				g.drawImage(temp2, -totalSize, n,parent);
				g.drawImage(temp2, -n,-totalSize,parent);
				g.drawImage(temp2, n,-totalSize,parent);
				g.drawImage(temp2, totalSize,-n,parent);
				g.drawImage(temp2, totalSize,n,parent);
				g.drawImage(temp2, -n,totalSize,parent);
				g.drawImage(temp2, n,totalSize,parent);
				g.drawImage(temp2, -n,-n,parent);
				g.drawImage(temp2, 0,-n,parent);
				g.drawImage(temp2, -n,0,parent);
				g.drawImage(temp2, -n,n,parent);
				g.drawImage(temp2, n,-n,parent);
				g.drawImage(temp2, n,n,parent);
				g.drawImage(temp2, 0,n,parent);
				g.drawImage(temp2, n,0,parent);
				g.translate(-sxx, -syy);
			}
		}
		for(int i=num-1; i>=0; i--){
			int hh=0;
			// hh is the total width out to band i: with syn={2,1} and shin={1,3}, i=0 gives hh=3
			// and i=1 gives hh=7, which equals totalSize.
			for(int m=0;m<=i;m++) hh=hh+ syn[m]+shin[m];
			if(shin[i]>0){
				ColorChangeToumeiIroSetFilter filter=new ColorChangeToumeiIroSetFilter(shitaji.getRed(),shitaji.getGreen(),shitaji.getBlue(),
						bgxn[i].getRed(), bgxn[i].getGreen(), bgxn[i].getBlue(), toumei.getRed(), toumei.getGreen(), toumei.getBlue());
				FilteredImageSource source=new FilteredImageSource(source1.getSource(), filter);
				Image temp2=parent.createImage(source);
				for(int n=hh;n>=0;n--){
					g.drawImage(temp2, -hh, -n, parent);
					g.drawImage(temp2, -hh, n, parent);
					g.drawImage(temp2, -n, -hh, parent);
					g.drawImage(temp2, n, -hh, parent);
					g.drawImage(temp2, hh, -n, parent);
					g.drawImage(temp2, hh, n, parent);
					g.drawImage(temp2, -n, hh, parent);
					g.drawImage(temp2, n, hh, parent);
				}
				// Radial stamps from hh-shin[i] out to hh fill the shin part of the band in eight
				// directions.
				for (int n=hh-shin[i];n<=hh;n++){
					g.drawImage(temp2, 0, -n, parent);
					g.drawImage(temp2, -n, 0, parent);
					g.drawImage(temp2, 0, n, parent);
					g.drawImage(temp2, n, 0, parent);
					g.drawImage(temp2, -n, -n, parent);
					g.drawImage(temp2, n, n, parent);
					g.drawImage(temp2, n, -n, parent);
					g.drawImage(temp2, -n, n, parent);
				}
			}
			if(syn[i]>0){
				ColorChangeToumeiIroSetFilter filter=new ColorChangeToumeiIroSetFilter(shitaji.getRed(), shitaji.getGreen(), shitaji.getBlue(),
						shitajisyn[i].getRed(), shitajisyn[i].getGreen(), shitajisyn[i].getBlue(), toumei.getRed(), toumei.getGreen(), toumei.getBlue());
				FilteredImageSource source=new FilteredImageSource(source1.getSource(), filter);
				Image temp2=parent.createImage(source);
				ColorChangeToumeiIroSetFilter filter2=new ColorChangeToumeiIroSetFilter(shitaji.getRed(), shitaji.getGreen(), shitaji.getBlue(),
						uwajisyn[i].getRed(), uwajisyn[i].getGreen(), uwajisyn[i].getBlue(), toumei.getRed(), toumei.getGreen(), toumei.getBlue());
				FilteredImageSource source2=new FilteredImageSource(source1.getSource(), filter2);
				Image temp3=parent.createImage(source2);
				// The syn part lies inside the shin part, at half-width v; its top and left edges
				// use the shitajisyn colour and its bottom and right edges use the uwajisyn
				// colour, which gives a two-tone bevel.
				int v=hh-shin[i];
				for(int n=v;n>=0;n--){
					g.drawImage(temp2, -v, -n, parent);
					g.drawImage(temp2, -v, n, parent);
					g.drawImage(temp2, -n, -v, parent);
					g.drawImage(temp2, n, -v, parent);
					g.drawImage(temp3, v, -n, parent);
					g.drawImage(temp3, v, n, parent);
					g.drawImage(temp3, -n, v, parent);
					g.drawImage(temp3, n, v, parent);
				}
				// Fills the inside of half-width v, with shitajisyn stamps toward the upper left
				// and uwajisyn stamps toward the lower right; within each pass the uwajisyn stamps
				// come after the shitajisyn ones.
				for(int n=v;n>=0;n--){
					g.drawImage(temp2, -n, -n, parent);
					g.drawImage(temp2, 0, -n, parent);
					g.drawImage(temp2, -n, 0, parent);
					g.drawImage(temp2, -n, n, parent);
					g.drawImage(temp2, n, -n, parent);
					g.drawImage(temp3, -n+1, n, parent);
					g.drawImage(temp3, n, -n+1, parent);
					g.drawImage(temp3, n, n, parent);
					g.drawImage(temp3, 0, n, parent);
					g.drawImage(temp3, n, 0, parent);
				}
			}
		}
		// Undoes the starting shift before the canvas is returned.
		g.translate(-sxx2, -syy2);
		return temp;
	}
}
