/*
 * Callbacks for setting or shifting a camera position in whole units.
 */
package com.talretia.platformer;

public interface CameraListener {
	public void setCameraPos(int x, int y);
	public void moveCameraPos(int x, int y);
}
