/*
 * Shows damage to the current weapons target's weapons, communications and engines, and links the
 * chosen row to the player ship's aim and to GameSession. Every setup first disables all rows and
 * zeros their charge. Only when GameSession.wepTarget holds a ship under 500 away does it
 * re-enable them and fill in damage. It finally copies the selected row's section into
 * BattleSession.mainShip.targetSection. A click, after Table updates the selection, looks up the
 * target ship's section whose name matches the row text and stores it in
 * GameSession.targetSection.
 */
package com.talretia.bridgecaptain.management.tables;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.management.ShipSection;

public class TargetSectionTable extends ChargeTable {
	
	TableData selected;
	
	public TargetSectionTable(){
	}
	
	public void setupInnerBox(){
		disableTable();
		
		if (GameSession.wepTarget != null && GameSession.wepTarget.getShipTarget()!=null && GameSession.wepTarget.getShipTarget().getDistanceFromPlayer() < 500){
			enableTable();
			showDamage();
		}
		
		//maps the selected row to the main ship's target section index
		selected = getSelected();
		// No selection aims at the hull; a selected row whose text matches none of the three names
		// leaves targetSection as it was.
		if (selected==null){
			BattleSession.mainShip.targetSection = ShipSection.SECTION_HULL;
		}else{
			if (selected.mainText.equals("Engines")){
				BattleSession.mainShip.targetSection = ShipSection.SECTION_ENGINES;
			}
			if (selected.mainText.equals("Weapons")){
				BattleSession.mainShip.targetSection = ShipSection.SECTION_WEAPONS;
			}
			if (selected.mainText.equals("Communications")){
				BattleSession.mainShip.targetSection = ShipSection.SECTION_COMM;
			}
		}
	}
	
	/**
	 * Rows 0, 1 and 2 take weapons, communications and engines damage as 1 minus the hit-point
	 * share; for example, 30 of 120 hit points gives 1-0.25 = 0.75. Needs at least three rows and
	 * a non-null ship target.
	 */
	public void showDamage(){
		((TableData)dataList.elementAt(0)).chargePercent = (1f-(float)GameSession.wepTarget.getShipTarget().getWeaponsHitPoints()/(float)GameSession.wepTarget.getShipTarget().getWeaponsMaxHitPoints());
		((TableData)dataList.elementAt(1)).chargePercent = (1f-(float)GameSession.wepTarget.getShipTarget().getCommHitPoints()/(float)GameSession.wepTarget.getShipTarget().getCommMaxHitPoints());
		((TableData)dataList.elementAt(2)).chargePercent = (1f-(float)GameSession.wepTarget.getShipTarget().getEnginesHitPoints()/(float)GameSession.wepTarget.getShipTarget().getEnginesMaxHitPoints());
		
		((TableData)dataList.elementAt(0)).boxText = "Damage";
		((TableData)dataList.elementAt(1)).boxText = "Damage";
		((TableData)dataList.elementAt(2)).boxText = "Damage";
		
		if (((TableData)dataList.elementAt(0)).chargePercent==0){
			((TableData)dataList.elementAt(0)).boxText = "No Damage";
		}
		if (((TableData)dataList.elementAt(1)).chargePercent==0){
			((TableData)dataList.elementAt(1)).boxText = "No Damage";
		}
		if (((TableData)dataList.elementAt(2)).chargePercent==0){
			((TableData)dataList.elementAt(2)).boxText = "No Damage";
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
	}
	
	/**
	 * Runs on every setup, so rows stay disabled with zero charge while no target ship is in
	 * range.
	 */
	public void disableTable(){
		for (int i=0;i<dataList.size();i++){
			((TableData)dataList.elementAt(i)).isEnabled = false;
		}
		for (int i=0;i<dataList.size();i++){
			((TableData)dataList.elementAt(i)).chargePercent = 0;
		}
	}
	
	public void enableTable(){
		for (int i=0;i<dataList.size();i++){
			((TableData)dataList.elementAt(i)).isEnabled = true;
		}
	}
	
	public void notifyClickEvent(int clickX, int clickY){
		super.notifyClickEvent(clickX, clickY);
		
		//selects the clicked target section
		if (clickX > x && clickX< x+Assests.bs_table.getWidth() && clickY > y && clickY < y+Assests.bs_table.getHeight()){
			GameSession.targetSection=null;
			for (int i=0;i<dataList.size();i++){
				if (((TableData)dataList.elementAt(i)).isSelected && ((TableData)dataList.elementAt(i)).isEnabled){
					
					// Matches the row text against the target ship's section names; with no match,
					// targetSection stays null.
					if (GameSession.wepTarget!=null){
						for (int s=0;s<GameSession.wepTarget.getShipTarget().shipSections.size();s++){
							if (((ShipSection)GameSession.wepTarget.getShipTarget().shipSections.elementAt(s)).getName().equals(((TableData)dataList.elementAt(i)).mainText)){
								GameSession.targetSection = ((ShipSection)GameSession.wepTarget.getShipTarget().shipSections.elementAt(s));
							}
						}
					}
				}
			}
		}
	}
}
