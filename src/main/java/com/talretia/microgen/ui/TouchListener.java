/*
 * Callback contract for plain and hard touches on a screen component at pointer coordinates.
 */
package com.talretia.microgen.ui;

public interface TouchListener {
	
public void touched(Object thisClass, ScreenComponent object,int mX,int mY);	
public void hardTouched(Object thisClass, ScreenComponent object,int mX,int mY);
}
