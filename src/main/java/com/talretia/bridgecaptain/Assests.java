/*
 * Holds shared rectangles as public static objects, each built once when the class loads. Callers
 * read them directly by name. Nothing here changes them, but the fields are mutable and shared, so
 * a change made through one reference is seen by every user of that field. Entries whose first two
 * arguments are zero differ only in their third and fourth arguments; ts_start, ts_restart,
 * ts_next, ts_accept, ts_decline, bs_wireframePanel, bs_onscreen and bs_solar carry nonzero first
 * two arguments.
 */
package com.talretia.bridgecaptain;

import com.talretia.microgen.math.Rectangle;

public class Assests
{
	/**
	 * Its third and fourth arguments, 800 and 480, are the largest of any entry here.
	 */
	public static Rectangle fullScreen = new Rectangle(0,0,800,480,true);
	public static Rectangle ts_start = new Rectangle(600,400,133,43,true);
	public static Rectangle ts_restart = new Rectangle(600,400,141,28,true);
	public static Rectangle ts_next = new Rectangle(650,430,87,30,true);
	public static Rectangle ts_accept = new Rectangle(250,370,136,44,true);
	public static Rectangle ts_decline = new Rectangle(400,370,148,44,true);
	/**
	 * The four arrow entries share one pair of numbers, 24 and 31, swapped between the up/down
	 * pair and the left/right pair.
	 */
	public static Rectangle uparrow = new Rectangle(0, 0, 24, 31, true);
	public static Rectangle downarrow = new Rectangle(0, 0, 24, 31, true);
	public static Rectangle leftarrow = new Rectangle(0, 0, 31, 24, true);
	public static Rectangle rightarrow = new Rectangle(0, 0, 31, 24, true);
	public static Rectangle greendot = new Rectangle(0,0,37, 37, true);
	public static Rectangle greentarget = new Rectangle(0,0,111,99, true);
	public static Rectangle greentriangle = new Rectangle(0, 0,48,47, true);
	/**
	 * bs_scrollBar and bs_scrollHandle share 20 as their third argument; only the fourth argument
	 * differs, 100 against 20.
	 */
	public static Rectangle bs_scrollBar = new Rectangle(0, 0, 20, 100, true);
	public static Rectangle bs_scrollHandle = new Rectangle(0,0,20, 20, true);
	/**
	 * bs_wireframePanel, bs_onscreen and bs_solar are the bs_ entries whose first two arguments
	 * are not zero.
	 */
	public static Rectangle bs_wireframePanel = new Rectangle(651, 59, 137, 98, true);
	public static Rectangle bs_alert = new Rectangle(0, 0, 59, 59, true);
	public static Rectangle bs_table = new Rectangle(0, 0, 242, 145, true);
	public static Rectangle bs_fire = new Rectangle(0,0,74,78,true);
	public static Rectangle bs_alien = new Rectangle(0,0,248,154,true);
	public static Rectangle bs_button = new Rectangle(0,0,95,30,true);
	public static Rectangle bs_bullet = new Rectangle(0,0,37,37,true);
	public static Rectangle bs_bullet2 = new Rectangle(0,0,20,20,true);
	public static Rectangle bs_captain = new Rectangle(0,0,143,138,true);
	public static Rectangle bs_smallbutton = new Rectangle(0,0,37,25,true);
	public static Rectangle bs_explode = new Rectangle(0,0,75,100,true);
	public static Rectangle bs_general = new Rectangle(0,0,153,151,true);
	public static Rectangle bs_girl = new Rectangle(0,0,112,144,true);
	public static Rectangle bs_target = new Rectangle(0,0,41,46,true);
	public static Rectangle bs_handle = new Rectangle(0,0,72,34,true);
	public static Rectangle bs_arrow = new Rectangle(0,0,27,41,true);
	public static Rectangle bs_lever = new Rectangle(0,0,45,109,true);
	public static Rectangle bs_mainpower = new Rectangle(0,0,46,126,true);
	public static Rectangle bs_onscreen = new Rectangle(177,17,444,193,true);
	public static Rectangle bs_solar = new Rectangle(523,249,259,177,true);
	public static Rectangle bs_wheelring = new Rectangle(0,0,117,117,true);
	public static Rectangle bs_wheelstick = new Rectangle(0,0,62,61,true);
	public static Rectangle bs_x = new Rectangle(0,0,23,26,true);
}
