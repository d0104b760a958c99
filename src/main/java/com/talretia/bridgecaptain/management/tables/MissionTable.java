package com.talretia.bridgecaptain.management.tables;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.management.adventure.MissionHelper;

/**
 * Specialized table used for mission log
 */

public class MissionTable extends Table {

	/**
	 * Selects the clicked entry and shows its mission description
	 */
	@Override
	public void notifyClickEvent(int clickX, int clickY) {
		//if we clicked inside the table boundaries
		if (clickX > x && clickX < x + Assests.bs_table.getWidth() && clickY > y
				&& clickY < y + Assests.bs_table.getHeight()) {
			// which element of table was clicked
			yRowClick = clickY - y;
			//convert to a row index
			yRowClick = yRowClick / Assests.bs_table.getHeight() * 5;
			// This uses the same row formula as ChargeTable: 60 pixels into a 130-pixel table
			// gives row indexPtr + 2.
			yRowClick += indexPtr;
			//exists?
			if ((int) yRowClick > dataList.size() - 1) {
				// Clicks past the last row return early, leaving both the selection and the
				// current mission unchanged.
				return;
			}

			if (((TableData) dataList.elementAt((int) yRowClick)).isEnabled == false) {
				// Disabled rows are ignored with no sound. Unlike ChargeTable, clicking the
				// selected row keeps it selected.
				return;
			} //end if enabled
			else {
				//deselect all
				for (int i = 0; i < dataList.size(); i++) {
					((TableData) dataList.elementAt(i)).isSelected = false;
				}
				((TableData) dataList.elementAt((int) yRowClick)).isSelected = true;
			}

		}

		//if we clicked on this table
		if (clickX > x && clickX < x + Assests.bs_table.getWidth() && clickY > y
				&& clickY < y + Assests.bs_table.getHeight()) {
			//clear the current mission
			MissionHelper.getHelper().currentMissionSelected = null;
			// This is reached only after a click on an enabled row, which leaves exactly one row
			// selected.
			for (int i = 0; i < dataList.size(); i++) {
				if (((TableData) dataList.elementAt(i)).isSelected == true) {
					MissionHelper.getHelper().currentMissionSelected =
							((TableData) dataList.elementAt(i)).mission;

					// The description is shown for the single selected row.
					screen.captainManager.showMissionDescription();
				}
			}
		}
	}
}
