/*
 * Mirrors the communications table for the scan target. setupInnerBox caches each planet's
 * distance and enables rows under 500. When no enabled row is selected, it selects the row of
 * scanTarget's planet if that planet is close enough. A click first updates the selection through
 * Table, then replaces scanTarget with the selected planet or null and switches the target
 * manager's scan mode to match.
 */
package com.talretia.bridgecaptain.management.tables;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.management.Target;

public class PCompTable extends ChargeTable {

	public void setupInnerBox(){
		boolean hasSelected = false;
		
		// Sorted once, before the loop: the order comes from the distances stored on the previous
		// call.
		sortByDistance();
		
		for (int i=0;i<dataList.size();i++){
			((TableData)dataList.elementAt(i)).isEnabled = false;
			((TableData)dataList.elementAt(i)).distance = ((TableData)dataList.elementAt(i)).planet.getDistanceFromPlayer();
			
			if (((TableData)dataList.elementAt(i)).planet.getDistanceFromPlayer()<500){
				((TableData)dataList.elementAt(i)).isEnabled = true;
			}
			
			// Unlike the com table, a missing scanTarget never clears existing selections here.
			if (indexPtr+i<dataList.size()){
				if (((TableData)dataList.elementAt(indexPtr+i)).isEnabled && ((TableData)dataList.elementAt(indexPtr+i)).isSelected){
					hasSelected = true;
				}
			}
		}

		//if no row is selected but a scan target is set, select that planet's row
		if (hasSelected==false && GameSession.scanTarget!=null){
			for (int i=0;i<dataList.size();i++){
				if (indexPtr+i<dataList.size()){
					if (((TableData)dataList.elementAt(indexPtr+i)).planet==GameSession.scanTarget.getPlanetTarget()){
						if (((TableData)dataList.elementAt(indexPtr+i)).distance<500){
							((TableData)dataList.elementAt(indexPtr+i)).isSelected = true;
						}
					}
				}
			}
		}
	}
	
	public void notifyClickEvent(int clickX, int clickY){
		super.notifyClickEvent(clickX, clickY);
		
		//sets scan target
		if (clickX > x && clickX< x+Assests.bs_table.getWidth() && clickY > y && clickY < y+Assests.bs_table.getHeight()){
			
			// Reset before the loop, so deselecting the only selected row leaves scanTarget null
			// and hides scan mode.
			GameSession.scanTarget = null;
			for (int i=0;i<dataList.size();i++){
				if (((TableData)dataList.elementAt(i)).isSelected){
					GameSession.scanTarget = new Target(((TableData)dataList.elementAt(i)).planet);
				}
			}
			
			if (GameSession.scanTarget == null){
				screen.targetManager.hideScanMode();
			}else{
				screen.targetManager.hideAll();
				screen.targetManager.showScanMode();
			}
		}
	}
}
