package com.talretia.microgen.ui;

import android.content.Context;

import com.talretia.cell.graphics.Graphics;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The MultipleScreenPanel is a simple container panel to hold one or many
 * ScreentPanels. This panel is useful when collecting a series of screens.
 * 
 */
public class MultipleScreenPanel extends ScreenPanel
{

	// a vector containging one or many screens
	protected Vector innerScreens = new Vector();
	/**
	 * Index into innerScreens. Painting, ticks and all events go only to this screen.
	 */
	int currentScreen = 0;
	public Hashtable messages = new Hashtable();

	public MultipleScreenPanel( Context context )
	{
        super( context );
	}

	/**
	 * Set the current screen index.
	 * 
	 * @param newScreen
	 */
	public void setCurrentScreen( int newScreen )
	{
		// The panel now holds the same components object as the inner screen, so changes made
		// through either are seen by both. An invalid index throws from getCurrentScreen after
		// currentScreen has already changed.
		currentScreen = newScreen;

		// use the components of the current screen
		components = getCurrentScreen().components;

		// refocus the current screen
		getCurrentScreen().reFocus();
	}

	/**
	 * Retrieve the current screen
	 * 
	 * @return
	 */
	public ScreenPanel getCurrentScreen()
	{
		// return the current screen index
		return (ScreenPanel) innerScreens.elementAt( currentScreen );
	}

	/**
	 * Initalize, add the panel as a parent to each of the innerScreens. Also
	 * call their init().
	 */

	public void init()
	{
		// Each inner screen gets this panel as parent before its own init is called.
		for ( int i = 0; i < innerScreens.size(); i++ )
		{
			((ScreenPanel) innerScreens.elementAt( i )).parent = this;
			((ScreenPanel) innerScreens.elementAt( i )).init();
		}
	}

	/**
	 * Paint the current screen.
	 */

	public void paintPanel( Graphics g )
	{
		// paint the current panel
		getCurrentScreen().paintPanel( g );
	};

	/**
	 * Call customGame tick on current screen.
	 */

	public void gameTick()
	{
		getCurrentScreen().gameTick();
	}

	/**
	 * Input events reach only the current screen; the other inner screens receive none.
	 */
	public void notifyClickEvent( int x, int y )
	{
		getCurrentScreen().notifyClickEvent( x, y );
	}

	public void notifyEastSwipeEvent( int movement )
	{
		getCurrentScreen().notifyEastSwipeEvent( movement );
	}

	public void notifyWestSwipeEvent( int movement )
	{
		getCurrentScreen().notifyWestSwipeEvent( movement );
	}

	public void notifyNorthSwipeEvent( int movement )
	{
		getCurrentScreen().notifyNorthSwipeEvent( movement );
	}

	public void notifySouthSwipeEvent( int movement )
	{
		getCurrentScreen().notifySouthSwipeEvent( movement );
	}

	public void notifyTapEvent( int x, int y )
	{
		getCurrentScreen().notifyTapEvent( x, y );
	}


	public void notifyUnclickEvent(int x, int y){
		getCurrentScreen().notifyUnclickEvent( x,y );
	}
}
