/*
 * Contract for ships: target priority, the AI step, setup at a position and color, and drawing.
 */
package com.talretia.bridgecaptain.hopelite.ai.vehicle;

import com.talretia.cell.graphics.Graphics;

public interface IShip
{
	
	public void prioritytarget();
	public void intel();	
	public void init(float x, float y, int color);
	public void Render(Graphics g);

}
