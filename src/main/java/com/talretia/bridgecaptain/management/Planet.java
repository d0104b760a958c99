/*
 * Data for one planet: locX and locY are its world position used for nav arrows, planetScreen is
 * its scan image, and hailView and humanView name bitmaps MainWindow looks up.
 */
package com.talretia.bridgecaptain.management;

import com.talretia.cell.graphics.Bitmap;

public class Planet {
	public String lifeSigns;
	public String type;
	public Bitmap planet;
	public Bitmap planetScreen;
	public String hailView;
	public String humanView;
	public int locX;
	public int locY;
	public String name;
	public int distanceFromPlayer = 0;
	/**
	 * @return the distanceFromPlayer
	 */
	public int getDistanceFromPlayer() {
		return distanceFromPlayer;
	}
	/**
	 * @param distanceFromPlayer the distanceFromPlayer to set
	 */
	public void setDistanceFromPlayer(int distanceFromPlayer) {
		this.distanceFromPlayer = distanceFromPlayer;
	}
	
}
