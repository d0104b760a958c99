/*
 * Animates a sprite by stepping through the frames of a named FrameSet and drawing each frame's
 * bitmap rotated by angle. paint drives it all: it resolves the play name to a frame list once,
 * advances cFrame when the current frame's time has passed, moves on to the next entry of
 * playNames when a set wraps, and loads a bitmap whose name is built from the frame's position.
 * setFrameSet must supply the sets before the first paint, and the play-name setters reset the
 * frame, the set index and the timer.
 */
package com.talretia.microgen.ui;

import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.microgen.math.Dimension;
import com.talretia.microgen.ui.animation.FrameModel;
import com.talretia.microgen.ui.animation.FrameSet;

import java.util.Vector;

public class FramePanel extends ScreenComponent
{
	protected Vector frameSet;

    protected String imageName = "";

    protected Dimension frameSize;
    
    FrameModel currentFrame;
    
    public int cFrame = 0;
    
    protected String[] playNames;
    
	int cPlaySet = 0;
	
	Vector frames;
	
	boolean needsCalc = true;
    
    protected String[] mouseOverAnims, mouseExitAnims;

    boolean stealthMode = false;
   
    public double angle = 0;

    boolean weighedScale = false;
    
    public FramePanel()
	{
		init();
	}
    
    public FramePanel( String imageName )
	{
		setImageName( imageName );
	}
	
	public FramePanel( String imageName, Dimension frameSize, String playName )
	{
		setImageName( imageName );
		setFrameSize( frameSize );
		setPlayName( playName );
		init();
	}
	
	public FramePanel( String imageName, Dimension frameSize, String[] playNames )
	{
		setImageName( imageName );
		setFrameSize( frameSize );
		setPlayNames( playNames );
		init();
	}
	
	public FramePanel( boolean weighedScale )
	{
		this.weighedScale = weighedScale;
	}
	
	public void init()
	{
		setOpaque( false );
	}

    protected void setFrames()
	{
		// A null play name switches to stealth mode, in which paint draws nothing, not even the
		// superclass part.
		if ( getPlayName() == null )
		{
			stealthMode = true;
		}
		else
		{
			stealthMode = false;

			for( int i = 0; i < frameSet.size(); i++ )
			{
				FrameSet set = (FrameSet)frameSet.elementAt( i );

				// Matching ignores case and keeps scanning, so when several sets share a name the
				// last one wins; with no match, frames keeps its previous list.
				if ( set.getName().equalsIgnoreCase( getPlayName() ) )
				{
					frames = set.getFrames();
				}
			}
		}
	}

	public void paint( Graphics g )
	{
		if ( needsCalc )
		{
			setFrames();
			needsCalc = false;
		}

		if ( !stealthMode )
		{
			// Null after setFrameNumber or a new play name, so the chosen frame starts its timer fresh.
			if ( currentFrame == null )
			{
				currentFrame = (FrameModel)frames.elementAt( cFrame );
				currentFrame.setcurrentTime(System.currentTimeMillis());
			}

			// Each frame stays up for getTime() after it became current; e.g. started at 1000 with
			// time 200, it advances on the first paint after 1200.
			if ( System.currentTimeMillis() > currentFrame.getcurrentTime() + currentFrame.getTime() )
			{
				cFrame++;

				if ( cFrame > frames.size() - 1 )
				{
					cFrame = 0;

					// Wrapping moves to the next play name only while one remains; on the last
					// name the same set loops from frame 0.
					if ( cPlaySet < playNames.length - 1 )
					{
						cPlaySet++;
						setFrames();
					}
				}

				currentFrame = (FrameModel)frames.elementAt( cFrame );
				currentFrame.setcurrentTime(System.currentTimeMillis());
			}

			Bitmap img;
			// The frame's own name is used if it has one, else imageName, plus its position; e.g.
			// "hero" at position (2,1) loads "hero_2_1.png".
			if ( currentFrame.getFrameName() != null )
                img = ResourceHelper.getBitmapResource( currentFrame.getFrameName() + "_" + currentFrame.getPosition().x + "_" + currentFrame.getPosition().y + ".png" );
			else
                img = ResourceHelper.getBitmapResource( imageName + "_" + currentFrame.getPosition().x + "_" + currentFrame.getPosition().y + ".png" );

			// draw the slice
			drawRotatedBitmap( g, img, angle, getBounds().x, getBounds().y );

			super.paint( g );
		}
	}

    private void drawRotatedBitmap(Graphics g, Bitmap img, double angle, int x, int y){
        g.drawRotatedBitmap(drawDepth, img, angle, x, y);
    }

    public boolean doneAnimation()
	{
		// True while the last frame of the current set is showing, not once it has finished.
		if ( cFrame == frames.size() - 1 )
			return true;
		else
			return false;
	}
	
	public void setFrameNumber( int frameNum )
	{
		cFrame = frameNum;
		currentFrame = null;
	}
	
	public String getImageName()
	{
		return imageName;
	}

	public void setImageName( String imagePath )
	{
		imageName = imagePath;
	}


	public Dimension getFrameSize()
	{
		return frameSize;
	}

	public void setFrameSize( Dimension s )
	{
		frameSize = s;
	}

	public Vector getFrameSet()
	{
		return frameSet;
	}

	public void setFrameSet( Vector s )
	{
		frameSet = s;
	}

	public String getPlayName()
	{
		// Indexes playNames with cPlaySet, so a play name must be set before paint reaches this.
		return playNames[cPlaySet];
	}

	public void setPlayName( String name )
	{
		// create a new array of one;
		playNames = new String[ 1 ];
		playNames[ 0 ] = name;

		cFrame = 0;
		cPlaySet = 0;
		currentFrame = null;
		
		if ( frameSet != null )
			setFrames();
	}
	
	public void setPlayNames( String[] name )
	{
		cPlaySet = 0;
		cFrame = 0;
		currentFrame = null;
		playNames = name;
		if ( frameSet != null )
			setFrames();
	}

	public boolean isWeighedScale()
	{
		return weighedScale;
	}

	public void setWeighedScale( boolean s )
	{
		weighedScale = s;
	}

    public float setDrawDepth( float depth )
    {
        drawDepth = depth;
        // Reserves two depth slots for this panel and returns the depth left for the next
        // component.
        return drawDepth - this.drawDepthSize * 2;
    }
}
