/*
 * Refreshes the weapons hub rows by dropping destroyed ships, sorting by stored distance, then
 * enabling ships closer than 500 with their distance text. Farther ships are marked "Out of
 * Range". When no enabled row is selected, the row whose ship is GameSession.wepTarget's ship and
 * is in range gets selected again. A click lets the base table toggle the selection, then rebuilds
 * wepTarget from the selected row and switches weapons mode.
 */
package com.talretia.bridgecaptain.management.tables;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.management.Target;

/**
 * Specialized charge table used for weapons hub
 */

public class FireTable extends ChargeTable {

	// populate data
	@Override
	public void setupInnerBox() {
		//clear ships destroyed
		for (int i = 0; i < dataList.size(); i++) {
			// Removal shifts later elements left, so i is stepped back to check the new occupant
			// of slot i.
			if (((TableData) dataList.elementAt(i)).ship.destroyed) {
				dataList.removeElementAt(i);
				i--;
			}
		}

		//sort ships by distance
		sortByDistance();
		// True once an enabled, selected row is found. It decides whether the target's row is
		// selected again below.
		boolean hasSelected = false;

		for (int i = 0; i < dataList.size(); i++) {
			((TableData) dataList.elementAt(i)).isEnabled = false;
			((TableData) dataList.elementAt(i)).distance =
					((TableData) dataList.elementAt(i)).ship.getDistanceFromPlayer();
			// The range threshold is 500. Rows beyond it stay disabled but keep their isSelected
			// flag, so render draws them dimmed.
			if (((TableData) dataList.elementAt(i)).ship.getDistanceFromPlayer() < 500) {
				((TableData) dataList.elementAt(i)).isEnabled = true;
				((TableData) dataList.elementAt(i)).nameColor = ((TableData) dataList.elementAt(i)).ship.getColor();
				((TableData) dataList.elementAt(i)).boxText =
						"" + ((TableData) dataList.elementAt(i)).ship.getDistanceFromPlayer() + " Km";
			}
			else {
				((TableData) dataList.elementAt(i)).boxText = "Out of Range";
			}
			//is this entry enabled and selected
			if (((TableData) dataList.elementAt(i)).isEnabled == true 
					&& ((TableData) dataList.elementAt(i)).isSelected == true) {
				hasSelected = true;
			}

		}

		//if this ship is still a target, select it
		//hasSelected means an enabled entry is already selected
		if (hasSelected == false && GameSession.wepTarget != null) {
			// Unlike the comms table, a missing target does not clear the existing selection here.
			for (int i = 0; i < dataList.size(); i++) {
				if ((((TableData) dataList
						.elementAt(i)).ship == GameSession.wepTarget
						.getShipTarget() && ((TableData) dataList.elementAt(i)).distance < 500)) {

					((TableData) dataList.elementAt(i)).isSelected = true;
				}
			}
		}
	}

	@Override
	public void notifyClickEvent(int clickX, int clickY) {
		super.notifyClickEvent(clickX, clickY);

		if (clickX > x && clickX < x + Assests.bs_table.getWidth() && clickY > y
				&& clickY < y + Assests.bs_table.getHeight()) {

			// Cleared before the scan, so a click that deselects every row leaves no weapons
			// target.
			GameSession.wepTarget = null;
			for (int i = 0; i < dataList.size(); i++) {
				if (((TableData) dataList.elementAt(i)).isSelected == true) {
					GameSession.wepTarget =
							new Target(((TableData) dataList.elementAt(i)).ship);
				}
			}
			// No selection hides weapons mode. Otherwise all modes are hidden first and weapons
			// mode is shown alone.
			if (GameSession.wepTarget == null) {
				screen.targetManager.hideWepMode();
			}
			else {
				screen.targetManager.hideAll();
				screen.targetManager.showWepMode();
			}
		}
	}
}
