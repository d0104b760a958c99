/*
 * Holds program-wide statics: one shared Display, one Random generator, a debug flag, and the
 * current time in milliseconds.
 */
package com.talretia.cell.tools;

import com.talretia.cell.graphics.Display;

import java.util.Calendar;
import java.util.Random;

public class Tools {

	public static Display display = new Display();
	public static Random rndGenerator = new Random();
	
	static public boolean debugOn = false;
	
	public static Display getDisplay(){
		return display;
	}
	
	public static long getcurrentTime()
	{

		Calendar cc = Calendar.getInstance();
		
		// Milliseconds since the epoch, the same value System.currentTimeMillis() gives.
		return cc.getTime().getTime();
		
	}
	
	
}
