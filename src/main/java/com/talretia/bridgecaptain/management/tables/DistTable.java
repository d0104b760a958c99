/*
 * Refreshes the nav hub rows from their ships, writing the distance text and name colour and
 * dropping destroyed ships. Unlike the other hubs it does not sort, limit range or change
 * isEnabled. A click lets the base table toggle the selection, then sets GameSession.navTarget
 * from the selected row and shows or hides nav mode.
 */
package com.talretia.bridgecaptain.management.tables;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.management.Target;

/**
 * Specialized charge table used for nav hub
 */

public class DistTable extends ChargeTable {

	@Override
	public void setupInnerBox() {
		// Text and colour are written before the destroyed check, which is harmless for removed
		// rows. The i-- rechecks the element shifted into slot i.
		for (int i = 0; i < dataList.size(); i++) {
			((TableData) dataList.elementAt(i)).boxText =
					"" + ((TableData) dataList.elementAt(i)).ship.getDistanceFromPlayer() + " Km";
			((TableData) dataList.elementAt(i)).nameColor = ((TableData) dataList.elementAt(i)).ship.getColor();

			if (((TableData) dataList.elementAt(i)).ship.destroyed) {
				dataList.removeElementAt(i);
				i--;
			}
		}
	}

	@Override
	public void notifyClickEvent(int clickX, int clickY) {
		super.notifyClickEvent(clickX, clickY);

		if ((clickX > x && clickX < x + Assests.bs_table.getWidth()) 
				&& (clickY > y && clickY < y + Assests.bs_table.getHeight())) {
			// Cleared first, so deselecting every row leaves no nav target.
			GameSession.navTarget = null;
			for (int i = 0; i < dataList.size(); i++) {
				if (((TableData) dataList.elementAt(i)).isSelected == true) {
					GameSession.navTarget =
							new Target(((TableData) dataList.elementAt(i)).ship);
				}
			}
			if (GameSession.navTarget == null) {
				screen.targetManager.hideNavMode();
			}
			else {
				screen.targetManager.hideAll();
				screen.targetManager.showNavMode();
			}
		}
	}
}
