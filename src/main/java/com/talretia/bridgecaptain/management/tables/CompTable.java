package com.talretia.bridgecaptain.management.tables;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.management.Target;

/**
 * Specialized charge table used for scan hub
 */

public class CompTable extends ChargeTable {

	@Override
	public void setupInnerBox() {
		//remove all ships that are marked as destroyed at this point
		for (int i = 0; i < dataList.size(); i++) {
			if (((TableData) dataList.elementAt(i)).ship.destroyed) {
				// Stepping i back rechecks the element that shifted down after the removal.
				dataList.removeElementAt(i);
				i--;
			}
		}

		// The order uses the distances stored on the previous call, because the distances are
		// refreshed only after this sort.
		sortByDistance();
		boolean hasSelected = false;

		//get distance of each ship in relation to player
		for (int i = 0; i < dataList.size(); i++) {
			((TableData) dataList.elementAt(i)).isEnabled = false;
			((TableData) dataList.elementAt(i)).distance =
					((TableData) dataList.elementAt(i)).ship.getDistanceFromPlayer();
			// Resetting isEnabled leaves isSelected alone, so a selected ship that moves out of
			// range keeps its flag.
			if (((TableData) dataList.elementAt(i)).ship.getDistanceFromPlayer() < 500) {
				((TableData) dataList.elementAt(i)).isEnabled = true;
				((TableData) dataList.elementAt(i)).nameColor = ((TableData) dataList.elementAt(i)).ship.getColor();

				((TableData) dataList.elementAt(i)).boxText =
						"" + ((TableData) dataList.elementAt(i)).ship.getDistanceFromPlayer() + " Km";
			}
			else {
				((TableData) dataList.elementAt(i)).boxText = "Out of Range";
			}

			//is this element enabled and selected?
			if (((TableData) dataList.elementAt(i)).isEnabled == true
					&& ((TableData) dataList.elementAt(i)).isSelected == true) {
				hasSelected = true;
			}

		}

		//if this ship is still a target, select it
		//hasSelected means an enabled entry is already selected
		if (hasSelected == false && GameSession.scanTarget != null) {
			// There is no unselectAll here, so an existing selection is kept even when the scan
			// target is gone.
			for (int i = 0; i < dataList.size(); i++) {
				if (((TableData) dataList.elementAt(i)).ship == GameSession.scanTarget
							.getShipTarget() && ((TableData) dataList
						.elementAt(i)).distance < 500) {
					((TableData) dataList.elementAt(i)).isSelected = true;
				}
			}
		}
	}

	@Override
	public void notifyClickEvent(int clickX, int clickY) {
		super.notifyClickEvent(clickX, clickY);

		//if we clicked on this table
		if (clickX > x && clickX < x + Assests.bs_table.getWidth() && clickY > y
				&& clickY < y + Assests.bs_table.getHeight()){
			// If several rows are selected, the last one becomes the target; with none, scan mode
			// is hidden.
			GameSession.scanTarget = null;
			for (int i = 0; i < dataList.size(); i++) {
				if (((TableData) dataList.elementAt(i)).isSelected == true) {
					GameSession.scanTarget =
							new Target(((TableData) dataList.elementAt(i)).ship);
				}
			}
			if (GameSession.scanTarget == null) {
				screen.targetManager.hideScanMode();
			}
			else {
				screen.targetManager.hideAll();
				screen.targetManager.showScanMode();
			}
		}
	}
}
