/*
 * Refreshes each row from its weapon on every setup. The reload fraction becomes the charge and
 * the weapon's name the row text. The label reads Charged only at exactly 1, otherwise Charging.
 * Clicks only change the selection through Table.
 */
package com.talretia.bridgecaptain.management.tables;

import com.talretia.bridgecaptain.Assests;

public class WeaponsTable extends ChargeTable {
	
	public WeaponsTable(){
	}
	
	public void setupInnerBox(){
		for (int i=0;i<dataList.size();i++){
			((TableData)dataList.elementAt(i)).chargePercent = ((TableData)dataList.elementAt(i)).weapon.percentReloaded();
			((TableData)dataList.elementAt(i)).mainText = ((TableData)dataList.elementAt(i)).weapon.getName();
			((TableData)dataList.elementAt(i)).boxText = "Charging";
			if (((TableData)dataList.elementAt(i)).chargePercent==1){
				((TableData)dataList.elementAt(i)).boxText = "Charged";
			}
		}
	}
	
	public void notifyClickEvent(int clickX, int clickY){
		super.notifyClickEvent(clickX, clickY);
		
		if (clickX > x && clickX< x+Assests.bs_table.getWidth() && clickY > y && clickY < y+Assests.bs_table.getHeight()){
			
			
		}
	}
}
