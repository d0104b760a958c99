/*
 * A component that paints only what ScreenComponent paints, pushes triggerNextMove forward one
 * interval in gameTick, and claims one depth slot in setDrawDepth.
 */
package com.talretia.microgen.ui;

import com.talretia.cell.graphics.Graphics;

public class PanelButton extends ScreenComponent
{
	long triggerNextMoveTime = 100;
	long triggerNextMove = 0;
	
	public PanelButton()
	{
		super();
	}
	
	public void paint( Graphics cg )
	{
		super.paint( cg );
	}
	
	public void gameTick( long currentGameTime )
	{
		if ( currentGameTime > triggerNextMove )
		{
			triggerNextMove = triggerNextMoveTime + currentGameTime;
		}
	}
	
	public float setDrawDepth( float depth )
	{
		drawDepth = depth;
		return (drawDepth - this.drawDepthSize);
	}
}
