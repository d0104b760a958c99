/*
 * Draws a bitmap in its bounds with an optional overlay bitmap and optional multi-line text with a
 * one-pixel stroke: the image is at two depth slots past drawDepth, the overlay at one, the text
 * at drawDepth. Two blink modes share one interval driven by gameTick. Whole-button blinking hides
 * everything while blinkOn is false. Image blinking swaps the drawn bitmap between backupImage and
 * blinkImage. setImageBlinkName captures the current image as backupImage, so it must follow the
 * main image setup.
 */
package com.talretia.microgen.ui;

import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.StringHelper;
import com.talretia.microgen.math.Dimension;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.math.Rectangle;

/**
 * The ImageButton is a ScreenComponent which contains and image. It is typically referred to as a Sprite.
 * 
 */
public class ImageButton extends ScreenComponent
{
    /**
     * Once setImageBlinkName has set this, paint always draws it or blinkImage instead of image,
     * and setImageName keeps it in step with a newly loaded image.
     */
    protected Bitmap backupImage;

    protected Bitmap blinkImage;

    Bitmap image, overlayImage;

    String text = "";

    Font font = Font.getDefault();

    boolean centered = false;

    Point textLoc = new Point();

    int xoff = 0, yoff = 0;

    boolean stroke = true;

    String imagePath = "", imageOverlayPath = "";

    boolean hasStroke = false;

    int strokeColor = 0;

    boolean overlayVisible = true;

    int overlayFade = 255;

    protected int fade = 255;

    /**
     * Blink interval in game-time units, shared by both blink modes; triggerNextMove holds the
     * time of the next toggle.
     */
    long triggerNextMoveTime = 100;

    long triggerNextMove = 0;

    boolean isBlinking = false;

    protected boolean isImageBlinking = false;

    boolean blinkOn = false;

    public ImageButton()
    {
        super();
    }


    public ImageButton( String imageName )
    {
        super();

        setImageName( imageName );
    }


    public ImageButton( String imageName, String overlayName )
    {
        super();

        // create the button
        setImageName( imageName );

        // add the overlay
        setOverlayImageName( overlayName );
    }


    public Font getFont()
    {
        return font;
    }


    public void setFont( Font f )
    {
        this.font = f;
    }


    public void setText( String text )
    {
        this.text = text;
    }


    public String getText()
    {
        return text;
    }


    public Dimension getImageSize()
    {
        if ( image == null )
            return new Dimension( 0, 0 );
        else
            return new Dimension( image.getImageWidth(), image.getImageHeight() );
    }


    public void setImageName( String imageName )
    {
        // Reloads only when the name differs from the current path; backupImage is refreshed only
        // once image blinking has captured one, so a rename still shows up in paint.
        if ( !imagePath.equals( imageName ) )
        {
            imagePath = imageName;
            image = ResourceHelper.getBitmapResource( imageName );
            if ( backupImage != null )
            {
                backupImage = image;
            }
        }
    }
    
    public void setImage( Bitmap image ) {
        this.imagePath = image.getImageName();
        this.image = image;
    }

    public String getImageName()
    {
        return imagePath;
    }


    public void setOverlayImageName( String overlayName )
    {
        imageOverlayPath = overlayName;

        if ( overlayName == null )
        {
            overlayImage = null;
        }
        else
        {
            overlayImage = ResourceHelper.getBitmapResource( overlayName );
        }
    }


    public String getOverlayImageName()
    {
        return imageOverlayPath;
    }


    public void paint( Graphics cg )
    {
        super.paint( cg );

        // check to see if we blink on
        if ( !isBlinking || ( isBlinking && blinkOn ) )
        {
            // Image blinking shows blinkImage while blinkOn is true and backupImage otherwise.
            if ( isImageBlinking )
            {
                if ( !blinkOn )
                {
                    // image with out a blinking bit
                    image = backupImage;
                }
                else
                {
                    // image with the image blinking
                    image = blinkImage;
                }
            }

            // Outside image blinking, a captured backup restores the original bitmap, so turning
            // image blinking off reverts the picture.
            if ( backupImage != null && !isImageBlinking )
            {
                image = backupImage;
            }

            // Offsets are reset on each paint, so a button that stops centering draws at its
            // bounds' corner again.
            xoff = 0;
            yoff = 0;

            if ( centered )
            {
                // Centers the bitmap in the bounds; e.g. bounds width 100 and image width 60 give
                // xoff = round(40 / 2) = 20.
                xoff = MathTools.round( ( (float)getBounds().width - image.getImageWidth() ) / 2.0f );
                yoff = MathTools.round( ( (float)getBounds().height - image.getImageHeight() ) / 2.0f );
            }
            
            // draw the image
            cg.setGlobalAlpha( getFade() );
            cg.drawBitmap( drawDepth + drawDepthSize * 2, getBounds().x + xoff, getBounds().y + yoff, getBounds().width, getBounds().height, image,
                    0, 0 );
            
            // Resetting alpha here keeps fade from leaking into the overlay, the text and any
            // later drawing on this Graphics.
            cg.setGlobalAlpha( 255 );
            // draw the overlay image
            if ( overlayImage != null && isOverlayVisible() )
            {
                // The overlay uses the image's centering offsets and bounds size, with its own
                // alpha from overlayFade.
                cg.setGlobalAlpha( getOverlayFade() );
                cg.drawBitmap( drawDepth + drawDepthSize * 1, getBounds().x + xoff, getBounds().y + yoff, getBounds().width, getBounds().height, overlayImage,
                        0, 0 );
                cg.setGlobalAlpha( 255 );
            }

            // Text is split on newline characters, and each line is placed by the component's
            // horizontal and vertical alignment.
            if ( !text.equals( "" ) )
            {
                // split text to lines first
                String[] lines = StringHelper.parseList( text, "\n" );

                // set font
                cg.setFont( font );

                // iterate for each line
                for ( int i = 0; i < lines.length; i++ )
                {
                    // calc text horizontal
                    if ( gethAlign() == RIGHT )
                        textLoc.x = getBounds().x + TextButton.getTextHRight( Display.getScaledCompWidth( getBounds().width ), lines[i], cg.getFont() );
                    // LEFT puts text at the bounds' left edge; RIGHT and CENTER measure against
                    // the scaled bounds width through TextButton helpers.
                    if ( gethAlign() == LEFT )
                        textLoc.x = getBounds().x;
                    if ( gethAlign() == CENTER )
                        textLoc.x = getBounds().x
                                + TextButton.getTextHCenter( Display.getScaledCompWidth( getBounds().width ), lines[i], cg.getFont() );

                    // calc text vertical
                    if ( getvAlign() == CENTER )
                        textLoc.y = getBounds().y
                                + TextButton.getTextVCenter( Display.getScaledCompHeight( getBounds().height ), cg.getFont(), lines.length, i );
                    // TOP stacks lines downward by one scaled font height each; e.g. a scaled font
                    // height of 20 puts line index 2 at y + 40.
                    if ( getvAlign() == TOP )
                        textLoc.y = getBounds().y + Display.getScaledCompHeight( font.getHeight() ) * i;
                    // BOTTOM stacks lines up from the bottom edge; e.g. scaled height 100, scaled
                    // font height 20 and two lines put them at y + 60 and y + 80.
                    if ( getvAlign() == BOTTOM )
                        textLoc.y = getBounds().y
                                + ( Display.getScaledCompHeight( getBounds().height ) - ( ( lines.length - i ) * Display.getScaledCompHeight( font.getHeight() ) ) );

                    // check to see if we draw stroke
                    if ( hasStroke )
                    {
                        // The stroke draws the line eight times in strokeColor, shifted one pixel
                        // in each straight and diagonal direction, before the main text is drawn
                        // in the middle.
                        cg.setColor( strokeColor );
                        cg.drawText( drawDepth + drawDepthSize * 0, lines[i], textLoc.x + 1, textLoc.y );
                        cg.drawText( drawDepth + drawDepthSize * 0, lines[i], textLoc.x - 1, textLoc.y );
                        cg.drawText( drawDepth + drawDepthSize * 0, lines[i], textLoc.x, textLoc.y - 1 );
                        cg.drawText( drawDepth + drawDepthSize * 0, lines[i], textLoc.x, textLoc.y + 1 );
                        cg.drawText( drawDepth + drawDepthSize * 0, lines[i], textLoc.x - 1, textLoc.y - 1 );
                        cg.drawText( drawDepth + drawDepthSize * 0, lines[i], textLoc.x + 1, textLoc.y + 1 );
                        cg.drawText( drawDepth + drawDepthSize * 0, lines[i], textLoc.x - 1, textLoc.y + 1 );
                        cg.drawText( drawDepth + drawDepthSize * 0, lines[i], textLoc.x + 1, textLoc.y - 1 );
                    }

                    // draw the text
                    cg.setColor( forground.toRGB() );
                    cg.drawText( drawDepth + drawDepthSize * 0, lines[i], textLoc.x, textLoc.y );
                }

                // set the global font
                cg.setFont( Font.getDefault() );
            }
        }
    }


    public void setstroke( int color )
    {
        // Enables the stroke for good; this class never clears hasStroke.
        hasStroke = true;
        strokeColor = color;
    }


    public boolean isCentered()
    {
        return centered;
    }


    public void setCentered( boolean ic )
    {
        centered = ic;
    }


    public void setSpriteDepth( float d )
    {
        if ( image != null )
        {
            image.drawDepth = d;
        }
    }


    public void pack()
    {
        // Resizes the bounds to the image's size and keeps their position; with no image the
        // bounds shrink to 0 by 0.
        Rectangle r = super.getBounds();
        Dimension d = getImageSize();
        r.width = d.width;
        r.height = d.height;

        setBounds( r );
    }


    public void setBlinkTime( int nt )
    {
        // Turns on whole-button blinking, which this class never turns off; the interval is shared
        // with image blinking.
        isBlinking = true;
        triggerNextMoveTime = nt;
    }


    public void setImageBlinkTime( int nt )
    {
        // A non-positive interval turns image blinking off and leaves the previous interval in
        // place.
        isImageBlinking = false;

        if ( nt > 0 )
        {
            isImageBlinking = true;
            triggerNextMoveTime = nt;
        }
    }


    public boolean isImageBlinking()
    {
        return isImageBlinking;
    }


    public void setImageBlinkName( String imageName )
    {
        backupImage = image;
        blinkImage = ResourceHelper.getBitmapResource( imageName );
    }


    public void gameTick( long currentGameTime )
    {
        // Toggles blinkOn each time game time passes the trigger, then schedules the next toggle
        // one interval later; e.g. interval 100 and a tick at 150 flip it and set the next trigger
        // to 250.
        if ( currentGameTime > triggerNextMove )
        {
            // set next move
            triggerNextMove = triggerNextMoveTime + currentGameTime;

            // update the blink model
            blinkOn = !blinkOn;
        }
    }
    
    public boolean isOverlayVisible() {
        return overlayVisible;
    }

    public void setOverlayVisible(boolean overlayVisible) {
        this.overlayVisible = overlayVisible;
    }


    public int getOverlayFade()
    {
        return overlayFade;
    }


    public void setOverlayFade( int overlayFade )
    {
        this.overlayFade = overlayFade;
    }

    public int getFade() {
        return fade;
    }

    /**
     * Change the alpha of the whole button
     * 
     * @param fade
     */
    public void setFade( int fade )
    {
        this.fade = fade;
    }
    public float setDrawDepth( float depth )
    {
        drawDepth = depth;
        // Returns drawDepth minus four depth slots as the depth for the next component.
        return drawDepth - this.drawDepthSize * 4;
    }

    public String toString(){
        return "ImageButton(" + getImageName() + ")";
    }

}
