package com.talretia.platformer;

import com.talretia.cell.tools.StringHelper;

/**
 * One point of a camera's PATH, written "x,y" like its POSITION.
 */
public class WayPoint {
	int x, y;

	public WayPoint(String data) {
		String[] pos = StringHelper.parseList(data, ",");
		x = Integer.parseInt(pos[0].trim());
		y = Integer.parseInt(pos[1].trim());
	}

	public String marshal() {
		return x + "," + y;
	}
}
