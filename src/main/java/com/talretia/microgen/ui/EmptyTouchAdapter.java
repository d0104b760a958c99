/*
 * Implements TouchListener with both callbacks empty, so a subclass can override just one.
 */
package com.talretia.microgen.ui;

public class EmptyTouchAdapter implements TouchListener
{
	public void hardTouched( Object thisClass, ScreenComponent caller, int x, int y )
	{
	}

	public void touched( Object thisClass, ScreenComponent caller, int x, int y )
	{
	}
}
