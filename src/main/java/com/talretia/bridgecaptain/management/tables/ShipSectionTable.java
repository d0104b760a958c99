/*
 * Shows damage for the player's own ship sections and records the section the player picks. Each
 * setup copies every section's damage fraction from BattleSession.mainShip into the row at the
 * same index and labels the first five rows. A click, after Table updates the selection, stores
 * the selected enabled row's section in GameSession.shipSection.
 */
package com.talretia.bridgecaptain.management.tables;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.management.ShipSection;

public class ShipSectionTable extends ChargeTable {

	public ShipSectionTable(){}
	
	public void setupInnerBox(){
		showDamage();
	}

	/**
	 * Rows and mainShip.shipSections are paired by index, so shipSections needs at least as many
	 * entries as dataList, and dataList needs at least five rows for the labels below.
	 */
	public void showDamage(){
		for (int i=0;i<dataList.size();i++){
			
			((TableData)dataList.elementAt(i)).chargePercent = ((ShipSection)BattleSession.mainShip.shipSections.elementAt(i)).getDamagePercent();
			
		}
		
		((TableData)dataList.elementAt(0)).boxText = "Damage";
		((TableData)dataList.elementAt(1)).boxText = "Damage";
		((TableData)dataList.elementAt(2)).boxText = "Damage";
		((TableData)dataList.elementAt(3)).boxText = "Damage";
		((TableData)dataList.elementAt(4)).boxText = "Damage";
		
		// Comparisons are exact: only a fraction of exactly 0 reads No Damage and exactly 1 reads
		// offline; anything between, such as 0.4, keeps Damage.
		if (((TableData)dataList.elementAt(0)).chargePercent==0){
			((TableData)dataList.elementAt(0)).boxText = "No Damage";
		}
		if (((TableData)dataList.elementAt(1)).chargePercent==0){
			((TableData)dataList.elementAt(1)).boxText = "No Damage";
		}
		if (((TableData)dataList.elementAt(2)).chargePercent==0){
			((TableData)dataList.elementAt(2)).boxText = "No Damage";
		}
		if (((TableData)dataList.elementAt(3)).chargePercent==0){
			((TableData)dataList.elementAt(3)).boxText = "No Damage";
		}
		if (((TableData)dataList.elementAt(4)).chargePercent==0){
			((TableData)dataList.elementAt(4)).boxText = "No Damage";
		}
		
		if (((TableData)dataList.elementAt(0)).chargePercent==1){
			((TableData)dataList.elementAt(0)).boxText = "offline";
		}
		if (((TableData)dataList.elementAt(1)).chargePercent==1){
			((TableData)dataList.elementAt(1)).boxText = "offline";
		}
		if (((TableData)dataList.elementAt(2)).chargePercent==1){
			((TableData)dataList.elementAt(2)).boxText = "offline";
		}
		if (((TableData)dataList.elementAt(3)).chargePercent==1){
			((TableData)dataList.elementAt(3)).boxText = "offline";
		}
		if (((TableData)dataList.elementAt(4)).chargePercent==1){
			((TableData)dataList.elementAt(4)).boxText = "offline";
		}
	}
	
	public void notifyClickEvent(int clickX, int clickY){
		super.notifyClickEvent(clickX, clickY);
		
		//selects the clicked ship section
		if (clickX > x && clickX< x+Assests.bs_table.getWidth() && clickY > y && clickY < y+Assests.bs_table.getHeight()){
			// Stays null unless a row is both selected and enabled; with several such rows, the
			// last in list order is stored.
			GameSession.shipSection = null;
			for (int i=0;i<dataList.size();i++){
				if (((TableData)dataList.elementAt(i)).isSelected && ((TableData)dataList.elementAt(i)).isEnabled){
					GameSession.shipSection = ((TableData)dataList.elementAt(i)).section;
				}
			}
		}
	}
}
