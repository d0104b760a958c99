/*
 * Rebuilds the comms hub rows by dropping destroyed ships and sorting the rest. Ships closer than
 * 500 are enabled and show their distance; farther ones show "Out of Range". Selection is kept in
 * step with GameSession.comTarget: it is cleared when there is no target ship and restored from
 * the target when no enabled row is selected. A click first lets the base table toggle the
 * selection, then rewrites comTarget from the selected row and switches the target manager's comm
 * mode.
 */
package com.talretia.bridgecaptain.management.tables;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.management.Target;

/**
 * Specialized charge table used for comms hub
 */
public class CommTable extends ChargeTable {
	/**
	 * Set during setupInnerBox to the enabled selected row, or to the row matched from comTarget.
	 * It is reset to null at the start of each call.
	 */
	TableData selected;

	@Override
	public void setupInnerBox() {
		selected = null;

		//remove all ships that are marked as destroyed at this point
		for (int i = 0; i < dataList.size(); i++) {
			if (((TableData) dataList.elementAt(i)).ship.destroyed) {
				dataList.removeElementAt(i);
				// Steps back so the element shifted into slot i is also checked.
				i--;
			}
		}
		//sort ships by distance
		sortByDistance();
		boolean hasSelected = false;

		for (int i = 0; i < dataList.size(); i++) {
			((TableData) dataList.elementAt(i)).isEnabled = false;
			((TableData) dataList.elementAt(i)).distance =
					((TableData) dataList.elementAt(i)).ship.getDistanceFromPlayer();
			// Ships at 500 or more stay disabled and keep their previous nameColor.
			if (((TableData) dataList.elementAt(i)).ship.getDistanceFromPlayer() < 500) {
				((TableData) dataList.elementAt(i)).isEnabled = true;
				((TableData) dataList.elementAt(i)).nameColor = ((TableData) dataList.elementAt(i)).ship.getColor();
				((TableData) dataList.elementAt(i)).boxText =
						"" + ((TableData) dataList.elementAt(i)).ship.getDistanceFromPlayer() + " Km";
			}
			else {
				((TableData) dataList.elementAt(i)).boxText = "Out of Range";
			}

			if (((TableData) dataList.elementAt(i)).isEnabled == true
				&& ((TableData) dataList.elementAt(i)).isSelected == true) {
				selected = ((TableData) dataList.elementAt(i));
				hasSelected = true;
			}

		}

		//if this ship is still a target, select it
		if (GameSession.comTarget == null || GameSession.comTarget.getShipTarget() == null ) {
			// Without a com target ship, every selection is dropped, including one found in the
			// loop above.
			unselectAll();
			selected = null;
		}
		// Restores the selection only when no enabled row is already selected. It matches the
		// target's ship by identity and requires distance under 500.
		if (hasSelected == false && GameSession.comTarget != null) {
			for (int i = 0; i < dataList.size(); i++) {
				if ((((TableData) dataList.elementAt(i)).ship == GameSession.comTarget
							.getShipTarget() && ((TableData) dataList
						.elementAt(i)).distance < 500)) {
						((TableData) dataList.elementAt(i)).isSelected = true;
						selected = ((TableData) dataList.elementAt(i));
				}
			}
		}
	}

	@Override
	public void notifyClickEvent(int clickX, int clickY) {
		// Runs first so the selection toggled by this click is in place before comTarget is
		// rebuilt from it.
		super.notifyClickEvent(clickX, clickY);

		if (clickX > x && clickX < x + Assests.bs_table.getWidth() && clickY > y
				&& clickY < y + Assests.bs_table.getHeight()) {
			GameSession.comTarget = null;
			for (int i = 0; i < dataList.size(); i++) {
				if (((TableData) dataList.elementAt(i)).isSelected == true) {
					GameSession.comTarget =
							new Target(((TableData) dataList.elementAt(i)).ship);
				}
			}
			// No selected row hides comm mode. Otherwise every mode is hidden before comm mode is
			// shown, so only one mode stays visible.
			if (GameSession.comTarget == null) {
				screen.targetManager.hideComMode();
			}
			else {
				screen.targetManager.hideAll();
				screen.targetManager.showComMode();
			}
		}
	}
}
