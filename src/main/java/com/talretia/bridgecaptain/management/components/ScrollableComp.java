/*
 * Receives a scroll position, as a fraction, from ScrollBarComp's handle drags.
 */
package com.talretia.bridgecaptain.management.components;

public interface ScrollableComp {

	public void scrollTo(float percent);
	
}
