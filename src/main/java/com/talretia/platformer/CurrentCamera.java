/*
 * Holds the active camera plus a separate proxy camera; getCamera returns the proxy, and
 * setupProxeyCamera copies the active camera's x and y into it with zero size.
 */
package com.talretia.platformer;

public class CurrentCamera{
	int	x = 0;
	int y = 0;
	
	public void updateCamera(float x, float y) {
		camera.setPosition(x, y);
	}
	public String getName() {
		return camera.getName();
	}
	
	protected com.talretia.platformer.Camera camera = new Camera();
	protected com.talretia.platformer.Camera proxey = new Camera();
	
	public Camera getCamera() {
		return proxey;
	}
	
	public void setCamera(Camera theCamera) {
		camera = theCamera;
	}

	public void setupProxeyCamera() {
		proxey.setBounds(camera.getBounds().x, camera.getBounds().y,0,0);
	}
}
