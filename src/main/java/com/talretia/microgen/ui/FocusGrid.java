package com.talretia.microgen.ui;

import com.talretia.microgen.launch.Navigator;
import com.talretia.microgen.math.Point;

/**
 * A FocusGrid is used to help move the focus within arranges of screencomponents organized
 * in a classic grid. Use this with a mouse, joy-pad or arrow keys.
 * 
 */
public class FocusGrid 
{
	public ScreenComponent defaultFocus = null;
	public static final int FOCUS_UP = 0;
	public static final int FOCUS_DOWN = 1;
	public static final int FOCUS_LEFT = 2;
	public static final int FOCUS_RIGHT = 3;
	public static final int FOCUS_NEXT = 4;
		
	/**
	 * Indexed as grid[y][x], rows first. addComp takes x then y but stores by row.
	 */
	ScreenComponent[][] grid;
	int height = 0;
	int width = 0;
	/**
	 * (-1, -1) means no focus was located. findCurrentFocus and findDefaultFocus both overwrite
	 * this same Point.
	 */
	Point currentLocation = new Point( -1, -1 );
	
	public FocusGrid( int width, int height )
	{
		this.height = height;
		this.width = width;
		
		// create grid
		grid = new ScreenComponent[ height ][];
		
		// now set each row
		for ( int i = 0; i < height; i++ )
		{
			grid[ i ] = new ScreenComponent[ width ];
		}
	}
	
	public void addComp( ScreenComponent comp, int x, int y )
	{
		grid[ y ][ x ] = comp;
	}
	
	public void focusNextDirection( int direction )
	{
		findCurrentFocus();
		
		// When the focused component is not in the grid, fall back to the cell holding
		// defaultFocus. With neither, up, down, left and right leave the focus where it is.
		if ( currentLocation.x < 0 || currentLocation.y < 0 )
			findDefaultFocus();
		
		switch( direction )
		{
			case FOCUS_UP:
				focusUp();
				break;
				
			case FOCUS_DOWN:
				focusDown();
				break;
				
			case FOCUS_LEFT:
				focusLeft();
				break;
				
			case FOCUS_RIGHT:
				focusRight();
				break;
				
			case FOCUS_NEXT:
				focusNext();
				break;
		}
	}
	
	public void focusUp()
	{
		// Scanning from the bottom, the first row that passes y < current.y is the nearest visible
		// component above. Empty or hidden cells are skipped, and focus stays put if none is
		// found.
		for ( int y = height -1; y >= 0; y-- )
		{
			if ( y < currentLocation.y && grid[ y ][ currentLocation.x ] != null 
					&& grid[ y ][ currentLocation.x ].isVisible() )
			{
				Navigator.getGameThread().getCurrentDisplay().setFocusedComponent(grid[ y ][ currentLocation.x ]);
				return;
			}
		}
	}
	public void focusDown()
	{
		// Scanning from the top, the first row below the current one is the nearest visible match.
		for ( int y = 0; y < height; y++ )
		{
			if ( y > currentLocation.y && currentLocation.x >= 0 && grid[ y ][ currentLocation.x ] != null 
					&& grid[ y ][ currentLocation.x ].isVisible() )
			{
				Navigator.getGameThread().getCurrentDisplay().setFocusedComponent(grid[ y ][ currentLocation.x ]);
				return;
			}
		}
	}
	public void focusRight()
	{
		// The first column right of the current one is the nearest visible match.
		for ( int x = 0; x < width; x++ )
		{
			if ( x > currentLocation.x && currentLocation.y >= 0 && grid[ currentLocation.y ][ x ] != null 
					&& grid[ currentLocation.y ][ x ].isVisible() )
			{
				Navigator.getGameThread().getCurrentDisplay().setFocusedComponent(grid[ currentLocation.y ][ x ]);
				return;
			}
		}
	}
	public void focusLeft()
	{
		// Scanning from the right, the first column left of the current one is the nearest visible
		// match.
		for ( int x = width -1; x >= 0; x-- )
		{
			if ( x < currentLocation.x && grid[ currentLocation.y ][ x ] != null 
					&& grid[ currentLocation.y ][ x ].isVisible() )
			{
				Navigator.getGameThread().getCurrentDisplay().setFocusedComponent(grid[ currentLocation.y ][ x ]);
				return;
			}
		}
	}
	public void focusNext()
	{
		// Row-major index: in a 3-wide grid, cell (1,2) is 2*3+1 = 7. The first visible cell with
		// a larger index wins, with no wrap to the start. At (-1,-1) the index is negative, so the
		// first visible cell is taken.
		int intLoc = ( currentLocation.y * width ) + currentLocation.x;
		
		for ( int y = 0; y < height; y++ )
		{
			for ( int x = 0; x < width; x++ )
			{
				int compLoc = ( y * width ) + x;
				
				if ( compLoc > intLoc && grid[ y ][ x ] != null 
						&& grid[ y ][ x ].isVisible() )
				{
					Navigator.getGameThread().getCurrentDisplay().setFocusedComponent(grid[ y ][ x ]);
					return;
				}
			}
		}
	}
	
	/**
	 * Searches by identity; the first match in row-major order wins. Returns the shared
	 * currentLocation, not a copy.
	 */
	public Point findCurrentFocus()
	{
		// check if null
		ScreenComponent currentFocus = Navigator.getGameThread().getCurrentDisplay().getFocusedComponent();
		
		if ( currentFocus == null )
		{
			currentLocation.setLocation( -1, -1 );
			return currentLocation;
		}
		else
		{
			// lets locate the d component
			// iterate through all
			for ( int y = 0; y < height; y++ )
			{
				for ( int x = 0; x < width; x++ )
				{
					if ( grid[ y ][ x ] == currentFocus )
					{
						currentLocation.setLocation( x, y );
						return currentLocation;
					}
				}
			}
		
			// did not find
			currentLocation.setLocation( -1, -1 );
			return currentLocation;		
		}
	}
	
	/**
	 * Same identity search as findCurrentFocus, but for defaultFocus.
	 */
	public Point findDefaultFocus()
	{
		// check if null
		if ( defaultFocus == null )
		{
			currentLocation.setLocation( -1, -1 );
			return currentLocation;
		}
		else
		{
			// lets locate the d component
			// iterate through all
			for ( int y = 0; y < height; y++ )
			{
				for ( int x = 0; x < width; x++ )
				{
					if ( grid[ y ][ x ] == defaultFocus )
					{
						currentLocation.setLocation( x, y );
						return currentLocation;
					}
				}
			}
		
			// did not find
			currentLocation.setLocation( -1, -1 );
			return currentLocation;		
		}
	}
}
