/*
 * Shows each planet's distance from the player as row text and turns a row click into the
 * navigation target. Rows are neither enabled nor sorted here. After Table updates the selection,
 * navTarget becomes a Target for the selected planet, or null, which hides nav mode.
 */
package com.talretia.bridgecaptain.management.tables;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.management.Target;

public class PDistTable extends ChargeTable {

	public void setupInnerBox(){
		
		for (int i=0;i<dataList.size();i++){
			((TableData)dataList.elementAt(i)).boxText = ((TableData)dataList.elementAt(i)).planet.getDistanceFromPlayer() + " Km";
		}
	}
	
	public void notifyClickEvent(int clickX, int clickY){
		super.notifyClickEvent(clickX, clickY);
		
		//sets nav target
		if (clickX > x && clickX< x+Assests.bs_table.getWidth() && clickY > y && clickY < y+Assests.bs_table.getHeight()){
			
			GameSession.navTarget = null;
			for (int i=0;i<dataList.size();i++){
				if (((TableData)dataList.elementAt(i)).isSelected){
					GameSession.navTarget = new Target(((TableData)dataList.elementAt(i)).planet);
				}
			}
			
			if (GameSession.navTarget == null){
				screen.targetManager.hideNavMode();
			}else{
				screen.targetManager.hideAll();
				screen.targetManager.showNavMode();
			}
		}
	}
}
