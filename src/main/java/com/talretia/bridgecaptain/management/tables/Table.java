/*
 * Draws a scrollable five-row list of TableData rows and turns clicks into a single selection.
 * indexPtr, set by scrollTo, picks the first visible row, and both render and notifyClickEvent
 * read rows from it. Subclasses call notifyClickEvent here first, so the selection is current
 * before they read isSelected.
 */
package com.talretia.bridgecaptain.management.tables;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.management.components.ScrollableComp;
import com.talretia.bridgecaptain.screens.BridgeScreen;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.SoundHelper;
import com.talretia.cell.tools.Vector;

public class Table implements ScrollableComp{
	public BridgeScreen screen;
	int x=0;
	int y=0;
	/**
	 * setData keeps the caller's Vector itself, so changes made through either reference are seen
	 * by both.
	 */
	Vector dataList = new Vector();
	int indexPtr=0;
	
	public Color boxBackground = new Color(0x8b0000);
	public Color boxForeground = new Color(0xffffff);
	public Color boxCharge = new Color(0xff0000);
	
	public Color selectedBackground = new Color(70,70,170);
	public Color selectedforegound = new Color(0xffffff);
	public Color unselectedBackground = new Color(0,0,100);
	public Color unselectedForeground = new Color(0xffffff);
	public Color disabledBackground = new Color(70,70,70);
	public Color disabledForeground = new Color(170,170,170);
	
	Font font12 = Font.getDefault().derive(0, 12);
	Font font14 = Font.getDefault().derive(0, 14);
	
	float yRowClick = 0;
	
	//bitmaps
	Bitmap tableBorder = ResourceHelper.getBitmapResource("table2.png");
	
	public Table(){
		
	}
	
	public void setData(Vector data){
		dataList = data;
	}
	
	public void addData(TableData data){
		dataList.addElement(data);
	}
	
	public void removeAllData(){
		dataList = new Vector();
	}
	
	public void setPosition(int x, int y){
		this.x = x;
		this.y = y;
	}
	
	public void render(Graphics g){
		
		// Always five slots: each row sits 26 pixels below the one before, starting at y+7. Slots
		// past the end of the list are filled with the disabled colour and left blank.
		for (int i=0;i<5;i++){
			if (indexPtr+i < dataList.size()){
				// Colour precedence is selected and enabled, then enabled only, then disabled, so
				// a selected but disabled row draws as disabled.
				if (((TableData)dataList.elementAt(indexPtr+i)).isEnabled && ((TableData)dataList.elementAt(indexPtr+i)).isSelected){
					g.setColor(selectedBackground.toRGB());
					g.fillRect(x+7,y+7+(i*26),228,26);
					g.setFont(font14);
					g.setColor(selectedforegound.toRGB());
					g.drawText(((TableData)dataList.elementAt(indexPtr+i)).mainText,x+12,y+10+(i*26));
				}else if (((TableData)dataList.elementAt(indexPtr+i)).isEnabled){
					g.setColor(unselectedBackground.toRGB());
					g.fillRect(x+7,y+7+(i*26),228,26);
					g.setFont(font14);
					g.setColor(unselectedForeground.toRGB());
					g.drawText(((TableData)dataList.elementAt(indexPtr+i)).mainText,x+12,y+10+(i*26));
				}else{
					g.setColor(disabledBackground.toRGB());
					g.fillRect(x+7,y+7+(i*26),228,26);
					g.setFont(font14);
					g.setColor(disabledForeground.toRGB());
					g.drawText(((TableData)dataList.elementAt(indexPtr+i)).mainText,x+12,y+10+(i*26));
				}
			}else{
				g.setColor(disabledBackground.toRGB());
				g.fillRect(x+7,y+7+(i*26),228,26);
			}
		}
		
		// The border bitmap is drawn after the rows so it sits on top of them.
		g.drawBitmap(screen.paintDepth(),x,y,Assests.bs_table.getWidth(),Assests.bs_table.getHeight(),tableBorder,0,0);
	}
	/**
	 * Maps a scroll fraction to the first visible row, e.g. 12 rows at 0.5 gives indexPtr 6, kept
	 * from the first row to the first of the last five.
	 */
	public void scrollTo(float percent){
		// With fewer than five rows, size-5 is negative and max clamps indexPtr to 0; for example,
		// 3 rows give min(..., -2) and then 0.
		indexPtr = Math.max(0, Math.min(MathTools.round(dataList.size()*percent), dataList.size()-5));
	}
	public void notifyClickEvent(int clickX, int clickY){
		if (clickX > x && clickX< x+Assests.bs_table.getWidth() && clickY > y && clickY < y+Assests.bs_table.getHeight()){
			//converts the click height into a row index
			yRowClick = clickY - y;
			// The table's height is split into five equal bands. For example, a click at half the
			// height gives 2.5; adding an indexPtr of 4 gives 6.5, and the int cast picks row 6.
			yRowClick = (yRowClick/Assests.bs_table.getHeight())*5;
			yRowClick+=indexPtr;
			
			if ((int)yRowClick>dataList.size()-1){
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
			}else if (!((TableData)dataList.elementAt((int)yRowClick)).isEnabled){
				SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
			}else{
				// Clicking an unselected row clears all other selections first, so at most one row
				// is selected after a click; clicking the selected row deselects it.
				if (!((TableData)dataList.elementAt((int)yRowClick)).isSelected){
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
					for (int i=0;i< dataList.size();i++){
						((TableData)dataList.elementAt(i)).isSelected=false;
					}
					((TableData)dataList.elementAt((int)yRowClick)).isSelected=true;
				}else{
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
					((TableData)dataList.elementAt((int)yRowClick)).isSelected=false;
				}
			}
		}
	}
}
