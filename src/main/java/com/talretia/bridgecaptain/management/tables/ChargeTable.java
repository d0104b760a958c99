/*
 * Keeps a Vector of TableData rows and draws a five-row window of them, starting at indexPtr,
 * where each row shows its main text, a charge bar filled by chargePercent and centred box text,
 * coloured by whether the row is enabled and selected. scrollTo moves the window, and
 * notifyClickEvent maps a click inside the table to one row and toggles a single selection with a
 * sound. sortByDistance orders the rows by their stored distance. setupInnerBox does nothing here
 * and is the hook that subclasses use to rebuild row state. The screen field must be assigned
 * before render is called, because render reads its paint depth.
 */
package com.talretia.bridgecaptain.management.tables;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.management.components.ScrollableComp;
import com.talretia.bridgecaptain.screens.BridgeScreen;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.SoundHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.ui.TextButton;

/**
 * Scrollable table whose rows show a name and a charge bar.
 */
public class ChargeTable implements
		ScrollableComp {

	/**
	 * No constructor assigns this field. It must be set by the owner before render or a subclass
	 * click handler uses it.
	 */
	public BridgeScreen screen;

	/**
	 * Scratch row that sortByDistance uses to swap two rows through dataClone, so the Vector keeps
	 * the same TableData objects at each index.
	 */
	TableData tData = new TableData();
	int x = 0;
	int y = 0;
	/**
	 * Every element is cast to TableData when read, so anything else stored here throws
	 * ClassCastException.
	 */
	Vector dataList = new Vector();
	/**
	 * Index of the first visible row. Only scrollTo changes it, and it stays between 0 and size
	 * minus 5.
	 */
	int indexPtr = 0;

	public com.talretia.cell.graphics.Color selectedboxBackground = new com.talretia.cell.graphics.Color(70, 0, 0);
	public com.talretia.cell.graphics.Color selectedboxForeground = new com.talretia.cell.graphics.Color(
			0xFFFFFF);
	public com.talretia.cell.graphics.Color selectedboxCharge = new com.talretia.cell.graphics.Color(
			0xFF0000);
	public com.talretia.cell.graphics.Color unselectedboxBackground = new com.talretia.cell.graphics.Color(70, 0, 0);
	public com.talretia.cell.graphics.Color unselectedboxForeground = new com.talretia.cell.graphics.Color(
			0xFFFFFF);
	public com.talretia.cell.graphics.Color unselectedboxCharge = new com.talretia.cell.graphics.Color(
			170, 0, 0);

	public com.talretia.cell.graphics.Color disabledboxBackground = new com.talretia.cell.graphics.Color(40, 40,
			40);
	public com.talretia.cell.graphics.Color disabledboxForeground = new com.talretia.cell.graphics.Color(170,
			170, 170);
	public com.talretia.cell.graphics.Color disabledboxCharge = new com.talretia.cell.graphics.Color(80, 80,
			80);

	public com.talretia.cell.graphics.Color selectedBackground = new com.talretia.cell.graphics.Color(70, 70,
			170);
	public com.talretia.cell.graphics.Color selectedforegound = new com.talretia.cell.graphics.Color(
			0xFFFFFF);
	public com.talretia.cell.graphics.Color unselectedBackground = new com.talretia.cell.graphics.Color(
			0, 0, 100);
	public com.talretia.cell.graphics.Color unselectedBackgroundRed = new com.talretia.cell.graphics.Color(
			100, 0, 0);
	public com.talretia.cell.graphics.Color unselectedForeground = new com.talretia.cell.graphics.Color(
			0xFFFFFF);
	public com.talretia.cell.graphics.Color disabledBackground = new com.talretia.cell.graphics.Color(70, 70,
			70);
	public com.talretia.cell.graphics.Color disabledForeground = new com.talretia.cell.graphics.Color(170,
			170, 170);

	Font font12 = Font.getDefault().derive(0, 12);
	Font font14 = Font.getDefault().derive(0, 14);
	/**
	 * Kept as a float so the click position can be scaled into a fractional row before it is
	 * truncated to an index.
	 */
	float yRowClick = 0;

	Bitmap tableBorder;

	public ChargeTable() {
		tableBorder = ResourceHelper.getBitmapResource("table1.png");
	}

	/**
	 * Stores the caller's Vector itself rather than a copy, and leaves indexPtr where it was.
	 */
	public void setData(Vector data) {
		dataList = data;
	}

	public void addData(TableData data) {
		dataList.addElement(data);
	}

	public void removeAll() {
		dataList.removeAllElements();
	}

	/**
	 * Clears every row first. An index outside 0..size-1 therefore leaves nothing selected, and
	 * the row's isEnabled flag is not checked.
	 */
	public void setSelected(int i) {
		unselectAll();
		if (i < dataList.size() && i > -1) {
			((TableData) dataList.elementAt(i)).isSelected = true;
		}
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void unselectAll() {
		for (int i = 0; i < dataList.size(); i++) {
			((TableData) dataList.elementAt(i)).isSelected = false;
		}
	}

	/**
	 * Returns the first row flagged as selected, or null when none is selected or the list is
	 * empty.
	 */
	public TableData getSelected() {
		for (int i = 0; i < dataList.size(); i++) {
			if (((TableData) dataList.elementAt(i)).isSelected == true) {
				return (TableData) dataList.elementAt(i);
			}
		}
		return null;
	}

	/********************************************************************
	 * RENDER TABLE
	 *******************************************************************/
	public void render(Graphics g) {
		// Always draws five 26 px slots starting at y+7. For example, slot 2 starts at y+59, and
		// slots past the end of the list are filled as blank disabled rows.
		for (int i = 0; i < 5; i++) {
			if (indexPtr + i < dataList.size()) {
				// The highlight needs the row to be both enabled and selected. A row that is
				// selected but disabled falls through to the dimmed branch.
				if (((TableData) dataList.elementAt(indexPtr + i)).isEnabled == true
						&& ((TableData) dataList.elementAt(indexPtr + i)).isSelected == true) {

					g.setColor(selectedBackground.toRGB());
					g.fillRect(x + 7, y + 7 + (i * 26), 228, 26);

					g.setFont(font14);
					g.setColor(selectedforegound.toRGB());
					g.drawText(((TableData) dataList.elementAt(indexPtr + i)).mainText, x + 12, y + 10 + (i * 26));
					g.setColor(selectedboxBackground.toRGB());
					// The box is 102 by 20 px at x+130. The bar over it is round(102 ×
					// chargePercent) wide, so 0.5 gives 51 px.
					g.fillRect(x + 130, y + 10 + (i * 26), 102, 20);
					g.setColor(selectedboxCharge.toRGB());
					g.fillRect(x + 130, y + 10 + (i * 26),
							Math.round(102 * ((TableData) dataList.elementAt(indexPtr + i)).chargePercent), 20);
					g.setFont(font12);
					g.setColor(selectedboxForeground.toRGB());
					g.drawText(((TableData) dataList.elementAt(indexPtr + i)).boxText,
							x + 130 + TextButton.getTextHCenter(102, ((TableData) dataList.elementAt(indexPtr + i)).boxText, font12), y + 12
									+ (i * 26));

				}
				else if (((TableData) dataList.elementAt(indexPtr + i)).isEnabled == true) {
					g.setColor(unselectedBackground.toRGB());
					// A nameColor of 0 keeps the default blue. The player colour also maps to
					// blue, the enemy colour maps to the red background, and any other value is
					// used directly as the row background.
					if (((TableData) dataList.elementAt(indexPtr + i)).nameColor != 0) {
						g.setColor(((TableData) dataList.elementAt(indexPtr + i)).nameColor);
						if (((TableData) dataList.elementAt(indexPtr + i)).nameColor == BattleSession.playerColor)
							g.setColor(unselectedBackground.toRGB());
						if (((TableData) dataList.elementAt(indexPtr + i)).nameColor == BattleSession.enemyColor)
							g.setColor(unselectedBackgroundRed.toRGB());

					}
					g.fillRect(x + 7, y + 7 + (i * 26), 228, 26);

					g.setFont(font14);
					g.setColor(unselectedForeground.toRGB());
					g.drawText(((TableData) dataList.elementAt(indexPtr + i)).mainText, x + 12, y + 10 + (i * 26));
					g.setColor(unselectedboxBackground.toRGB());
					g.fillRect(x + 130, y + 10 + (i * 26), 102, 20);
					g.setColor(unselectedboxCharge.toRGB());
					g.fillRect(x + 130, y + 10 + (i * 26),
							Math.round(102 * ((TableData) dataList.elementAt(indexPtr + i)).chargePercent), 20);
					g.setFont(font12);

					g.setColor(unselectedboxForeground.toRGB());
					g.drawText(((TableData) dataList.elementAt(indexPtr + i)).boxText,
							x + 130 + TextButton.getTextHCenter(102, ((TableData) dataList.elementAt(indexPtr + i)).boxText, font12), y + 12
									+ (i * 26));

				}

				else {
					// dimmed
					g.setColor(disabledBackground.toRGB());
					g.fillRect(x + 7, y + 7 + (i * 26), 228, 26);

					g.setFont(font14);
					g.setColor(disabledForeground.toRGB());
					g.drawText(((TableData) dataList.elementAt(indexPtr + i)).mainText, x + 12, y + 10 + (i * 26));
					g.setColor(disabledboxBackground.toRGB());
					g.fillRect(x + 130, y + 10 + (i * 26), 102, 20);
					g.setColor(disabledboxCharge.toRGB());
					g.fillRect(x + 130, y + 10 + (i * 26),
							Math.round(102 * ((TableData) dataList.elementAt(indexPtr + i)).chargePercent), 20);
					g.setFont(font12);

					g.setColor(disabledboxForeground.toRGB());
					g.drawText(((TableData) dataList.elementAt(indexPtr + i)).boxText,
							x + 130 + TextButton.getTextHCenter(102, ((TableData) dataList.elementAt(indexPtr + i)).boxText, font12), y + 12
									+ (i * 26));

				}
			}
			else {
				// Empty slot below the last row, drawn as a grey band with no text or bar.
				g.setColor(disabledBackground.toRGB());
				g.fillRect(x + 7, y + 7 + (i * 26), 228, 26);
			}
		}
		// The border is drawn last so it sits over the rows. It is sized from Assests.bs_table
		// rather than from the loaded tableBorder bitmap.
		g.drawBitmap(screen.paintDepth(), x, y, Assests.bs_table.getWidth(), Assests.bs_table.getHeight(), tableBorder, 0, 0);
	}

	public void setupInnerBox() {

	}

	/**
	 * With fewer than five rows the upper bound goes negative, and the outer max holds indexPtr at
	 * 0.
	 */
	@Override
	public void scrollTo(float percent) {
		// Kept from the first row to the first of the last five: 12 rows at 0.5 give 6, and at 1.0
		// (or past either end of the bar) give 7 (or 0), so five rows stay in view.
		indexPtr = Math.max(0, Math.min(MathTools.round(dataList.size() * percent), dataList.size() - 5));
	}

	/**
	 * The hit test uses strict bounds from Assests.bs_table. The row is taken as a fraction of the
	 * whole height times 5, not from the 26 px row pitch. For a 140 px table, a click at y+70
	 * gives 70/140×5 = 2.5, which truncates to row 2 plus indexPtr.
	 */
	public void notifyClickEvent(int clickX, int clickY) {
		//the click event is inside the table?
		if (clickX > x && clickX < x + Assests.bs_table.getWidth() && clickY > y && clickY < y + Assests.bs_table.getHeight()) {
			//get the row clicked by the param
			yRowClick = clickY - y;
			//convert the value to a row number among the 5 visible rows
			yRowClick = yRowClick / Assests.bs_table.getHeight() * 5;
			// Turns the visible slot into a list index. The later cast to int truncates it, and an
			// index past the last row is ignored.
			yRowClick += indexPtr;
			//ensure the index is within range
			if ((int) yRowClick <= dataList.size() - 1) {
				//is the element enabled? if so, select it if its not already selected
				if (((TableData) dataList.elementAt((int) yRowClick)).isEnabled == false) {
					// A disabled row plays the bad-click sound and leaves the selection unchanged.
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
				}
				else if (((TableData) dataList.elementAt((int) yRowClick)).isSelected == false) {
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_GOODCLICK]);
					// Clears every row before selecting the clicked one, so at most one row is
					// selected after a click.
					for (int i = 0; i < dataList.size(); i++) {
						((TableData) dataList.elementAt(i)).isSelected = false;
					}
					((TableData) dataList.elementAt((int) yRowClick)).isSelected = true;
				}
				else {
					// Clicking the row that is already selected deselects it, leaving no row
					// selected.
					SoundHelper.getSoundHelper().playSound(GameSession.getSounds()[GameSession.SOUND_BADCLICK]);
						((TableData) dataList.elementAt((int) yRowClick)).isSelected = false;

				}
			}
		}

	}

	/**
	 * Bubble sort that repeats passes until one pass makes no swap. ascending is never changed, so
	 * rows end up nearest first, using the distance values already stored in them.
	 */
	public void sortByDistance() {
		boolean isFinished = false;
		boolean ascending = true;

		while (isFinished == false) {
			isFinished = true;
			for (int i = 0; i < dataList.size() - 1; i++) {
				int compareResult =
						compare(((TableData) dataList.elementAt(i)), ((TableData) dataList.elementAt(i + 1)));
				if (ascending ? compareResult > 0 : compareResult < 0) {
					// Three-step swap through tData: i is copied to scratch, i+1 into i, then
					// scratch into i+1.
					tData.dataClone(((TableData) dataList.elementAt(i)));
					((TableData) dataList.elementAt(i)).dataClone(((TableData) dataList.elementAt(i + 1)));
					((TableData) dataList.elementAt(i + 1)).dataClone(tData);
					// A swap means the list may still be out of order, so another full pass runs.
					isFinished = false;
				}
			}

		}
	}
	
	  /**
	   * <p>Sort comparator; returns negative value if TableData <em>a</em> is closer
	   * than <em>b</em>, positive number if furthur, otherwise 0</p>
	   * @param a The TableData resembling the first quantity to be compared.
	   * @param b The TableData resembling the second quantity to be compared.
	   * @return int Difference between the two distance numbers.
	   */
	  public int compare(TableData a, TableData b) {
	    // For example, a.distance 120 and b.distance 300 give -180, so a sorts first.
	    return (a.distance - b.distance);
	  }

}
