/*
 * Keeps a list of planet rows in step with the player's position and with GameSession.comTarget,
 * and turns row clicks into that target. setupInnerBox refreshes each row's distance and enabled
 * flag. It then either adopts the selected row or selects the row of the planet already held in
 * comTarget. notifyClickEvent lets Table update the selection first, then rebuilds comTarget from
 * it and switches the target manager's com mode.
 */
package com.talretia.bridgecaptain.management.tables;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.management.Target;

public class PCommTable extends ChargeTable {

	/**
	 * Row found selected during the latest setupInnerBox, or null.
	 */
	TableData selected;

	public void setupInnerBox(){
		boolean hasSelected = false;
		selected = null;
		
		// Sorted once, before the loop: the order comes from the distances stored on the previous
		// call.
		sortByDistance();
		
		for (int i=0;i<dataList.size();i++){
			((TableData)dataList.elementAt(i)).isEnabled = false;
			((TableData)dataList.elementAt(i)).distance = ((TableData)dataList.elementAt(i)).planet.getDistanceFromPlayer();
			if (((TableData)dataList.elementAt(i)).planet.getDistanceFromPlayer()<500){
				((TableData)dataList.elementAt(i)).isEnabled = true;
			}
			
			// Selection is checked from indexPtr onward, so rows above the visible window never
			// set hasSelected.
			if (indexPtr+i<dataList.size()){
				if (((TableData)dataList.elementAt(indexPtr+i)).isEnabled && ((TableData)dataList.elementAt(indexPtr+i)).isSelected){
					hasSelected = true;
					selected = (TableData)dataList.elementAt(indexPtr+i);
				}
			}
		}
		
		// Without a com target holding a planet, every row is unselected so the table shows no
		// earlier choice.
		if (GameSession.comTarget==null || GameSession.comTarget.getPlanetTarget()==null){
			unselectAll();
			selected = null;
		}
		
		//if no row is selected but a com target is set, select that planet's row
		if (hasSelected==false && GameSession.comTarget!=null){
			for (int i=0;i<dataList.size();i++){
				if (indexPtr+i<dataList.size()){
					if (((TableData)dataList.elementAt(indexPtr+i)).planet==GameSession.comTarget.getPlanetTarget()){
						// Uses the distance cached in the first loop, so a target planet 500 or
						// farther away stays unselected.
						if (((TableData)dataList.elementAt(indexPtr+i)).distance<500){
							((TableData)dataList.elementAt(indexPtr+i)).isSelected = true;
							selected = (TableData)dataList.elementAt(indexPtr+i);
						}
					}
				}
			}
		}
	}
	
	public void notifyClickEvent(int clickX, int clickY){
		super.notifyClickEvent(clickX, clickY);
		
		//sets com target
		if (clickX > x && clickX< x+Assests.bs_table.getWidth() && clickY > y && clickY < y+Assests.bs_table.getHeight()){
			
			// Cleared first so that having no selected row leaves comTarget null; if several rows
			// are selected, the last one in list order wins.
			GameSession.comTarget = null;
			for (int i=0;i<dataList.size();i++){
				if (((TableData)dataList.elementAt(i)).isSelected){
					GameSession.comTarget = new Target(((TableData)dataList.elementAt(i)).planet);
				}
			}
			
			if (GameSession.comTarget == null){
				screen.targetManager.hideComMode();
			}else{
				screen.targetManager.hideAll();
				screen.targetManager.showComMode();
			}
		}
	}
}
