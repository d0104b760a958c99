/*
 * Wraps an Android Canvas in a drawing API of ints and the package's own Bitmap, Font and Color
 * types. graphicsContext must be set before any draw, since every method draws straight onto it.
 * Two Paint objects carry state between calls: currentAlpha draws bitmaps and lines, and
 * currentFillAlpha draws rectangles, arcs and paths, each call setting fill or stroke first. The
 * colour and alpha setters update both paints, and the colour setters also recolour the current
 * font's paint. The depth and Compare variants forward to plain methods, and dest, bounds and path
 * are reused scratch objects.
 */
package com.talretia.cell.graphics;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class Graphics
{
	/**
	 * Static, so all instances share one counter; incOrder cycles it 0, 1, 2, 3 and back to 0,
	 * since reaching 4 resets it.
	 */
	static int order = 0;

	public Canvas graphicsContext;
	Font currentFont = new Font();
	Paint currentAlpha = new Paint();
	Paint currentFillAlpha = new Paint();
	Rect dest = new Rect();
	RectF bounds = new RectF();
	/**
	 * Scratch Color that the colour setters reuse to split an int into its channels.
	 */
	Color proxyColor = new Color(0);
	Path path = new Path();

	public void incOrder()
	{
		if (order++ == 3) order = 0;
	}
	
	/**
	 * Scales each axis by the display size over a fixed reference size whose orientation follows
	 * the display's. E.g. a 1600 by 960 display is landscape, giving factors 2 and 2, so a 50 by
	 * 40 image becomes 100 by 80.
	 */
	public static android.graphics.Bitmap scaleBitmap(android.graphics.Bitmap img)
	{
		// load the origial Bitmap
	    android.graphics.Bitmap bitmapOrg = img;

	    float width = img.getWidth();
	    float height = img.getHeight();
	    float newWidth = 0;
	    float newHeight = 0;
	  	
	    if(Display.getWidth() > Display.getHeight())
	    {
	    	newWidth = width * (Display.getWidth()/800f);
	    	newHeight = height * (Display.getHeight()/480f);
	    }
	    else
	    {
	    	newWidth = width * (Display.getWidth()/480f);
	    	newHeight = height * (Display.getHeight()/800f);
	    }

	    // calculate the scale
	    float scaleWidth = newWidth / width;
	    float scaleHeight = newHeight / height;

	    // createa matrix for the manipulation
	    Matrix matrix = new Matrix();
	    // resize the bit map
	    matrix.postScale(scaleWidth, scaleHeight);

	    // recreate the new Bitmap
	    android.graphics.Bitmap resizedBitmap = android.graphics.Bitmap.createBitmap(bitmapOrg, 0, 0, (int) width, (int) height, matrix, true);
	    return resizedBitmap;
	}

	/**
	 * Overlap follows call order, since depth is not passed on.
	 */
	public void drawBitmap(float depth, int x, int y, int width, int height, Bitmap bitmap, int left, int top)
	{
		drawBitmap(x, y, width, height, bitmap, left, top);
	}

	/**
	 * The source rectangle is null, so the whole image is stretched into the width by height box
	 * at (x, y).
	 */
	public void drawBitmap(int x, int y, int width, int height, Bitmap bitmap, int left, int top)
	{
		dest.left = x;
		dest.right = width + x;
		dest.top = y;
		dest.bottom = height + y;	
		graphicsContext.drawBitmap(bitmap.getImage(), null, dest, currentAlpha);
	}
	
	public void drawBitmap(int x, int y, int width, int height, int[] pixels, int left, int top)
	{
		dest.left = x;
		dest.right = width + x;
		dest.top = y;
		dest.bottom = height + y;
		// Reads width-long rows from index 0, so pixels needs at least width times height entries;
		// they are drawn unscaled at (x, y).
		graphicsContext.drawBitmap(pixels, 0, width, x, y, width, height, false, currentAlpha);
	}

	public void drawRotatedBitmapCenter(float depth, Bitmap bitmap, double angle, int x, int y)
	{
		drawRotatedBitmap(depth, bitmap, angle, x, y);
	}

	public void drawRotatedBitmap(float depth, Bitmap bitmap, double angle, int x, int y)
	{
		graphicsContext.save();
		// Turns the canvas by angle degrees about the image centre, e.g. a 40 by 20 image at (100,
		// 50) turns about (120, 60); save and restore keep the rotation out of later draws.
		graphicsContext.rotate((float) angle, x + bitmap.getImage().getWidth() / 2f, y + bitmap.getImage().getHeight() / 2f);
		graphicsContext.drawBitmap(bitmap.getImage(), x, y, currentAlpha);
		graphicsContext.restore();
	}	

	public int drawCompareText(float depth, String text, int x, int y)
	{
		return drawCompareText(text, x, y);
	}

	public int drawCompareText(String text, int x, int y)
	{
		// Unlike drawText, this scales the position through Display, treats y as the baseline and
		// leaves the font paint's alpha as it is.
		x = Display.getScaledWidth(x);
		y = Display.getScaledHeight(y);
		
		graphicsContext.drawText(text, x, y, currentFont.getSwingFont());
		
		return 0;
	}
	
	public int drawText(float depth,String text,int x,int y)
	{
		return drawText( text, x, y);
	}

	public int drawText(String text, int x, int y)
	{
		currentFont.getSwingFont().setAlpha(currentAlpha.getAlpha());
		// Adding the text size turns y into the top of the text: size 20 at y 10 puts the baseline
		// at 30; the global alpha is copied onto the font paint first.
		graphicsContext.drawText(text, x, y + currentFont.getSwingFont().getTextSize(), currentFont.getSwingFont());	

		return 0;
	}
	
	public void setFont(Font font)
	{
		// Keeps the caller's Font object itself, so later colour setters change its paint through
		// getSwingFont.
		this.currentFont = font;
	}

	public Font getFont()
	{
		return currentFont;
	}

	public void setGlobalAlpha(int alpha)
	{
		// Call this after any colour setter: Paint.setColor replaces alpha too, so a later
		// setColor would undo it.
		currentAlpha.setAlpha(alpha);
		currentFillAlpha.setAlpha(alpha);
	}
	
	public void fillCompareArc(int x, int y, int width, int height, int startAngle, int arcAngle)
	{
		fillArc(x, y, width, height, startAngle, arcAngle);
	}

	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle)
	{
		bounds.left = x;
		bounds.top = y;
		bounds.right = x + width;
		bounds.bottom = y + height;
		// useCenter is false, so the filled shape is the segment between arc and chord, not a pie
		// wedge.
		currentFillAlpha.setStyle(Paint.Style.FILL);
		graphicsContext.drawArc(bounds, startAngle, arcAngle, false, currentFillAlpha);
	}	

	public void fillCompareRect(int x, int y, int width, int height)
	{
		fillRect(x, y, width, height);
	}

	public void fillRect(int x, int y, int width, int height)
	{
		currentFillAlpha.setStyle(Paint.Style.FILL);
		graphicsContext.drawRect(x, y, x + width, y + height, currentFillAlpha);
	}
	
	public void setColor(int RGB)
	{
		proxyColor.setRGB(RGB);
		// Color.rgb gives an opaque colour, so this also resets any alpha set by setGlobalAlpha.
		currentAlpha.setColor(android.graphics.Color.rgb(proxyColor.getRed(), proxyColor.getGreen(), proxyColor.getBlue()));
		currentFont.getSwingFont().setColor(android.graphics.Color.rgb(proxyColor.getRed(), proxyColor.getGreen(), proxyColor.getBlue()));
		currentFillAlpha.setColor(android.graphics.Color.rgb(proxyColor.getRed(), proxyColor.getGreen(), proxyColor.getBlue()));
	}
	
	public void setARGBColor(int ARGB)
	{
		// The alpha channel reaches the paints with the colour, so a translucent colour draws
		// translucent.
		proxyColor.setARGB(ARGB);
		currentAlpha.setColor(android.graphics.Color.argb(proxyColor.getAlpha(), proxyColor.getRed(), proxyColor.getGreen(), proxyColor.getBlue()));
		currentFont.getSwingFont().setColor(android.graphics.Color.argb(proxyColor.getAlpha(), proxyColor.getRed(), proxyColor.getGreen(), proxyColor.getBlue()));
		currentFillAlpha.setColor(android.graphics.Color.argb(proxyColor.getAlpha(), proxyColor.getRed(), proxyColor.getGreen(), proxyColor.getBlue()));
	}

	public void drawCompareLine(int x1, int y1, int x2, int y2)
	{
		drawLine(x1, y1, x2, y2);
	}

	public void drawLine(int x1, int y1, int x2, int y2)
	{
		graphicsContext.drawLine(x1, y1, x2, y2, currentAlpha);
	}

	public void drawFilledPath(int[] xpoints, int[] ypoints, byte[] pointTypes, int[] offsets)
	{
		currentFillAlpha.setStyle(Paint.Style.FILL);
		graphicsContext.drawPath(toPath(xpoints, ypoints, offsets, true), currentFillAlpha);
	}

	public void drawPathOutline(int[] xpoints, int[] ypoints, byte[] pointTypes, int[] offsets, boolean closed)
	{
		currentFillAlpha.setStyle(Paint.Style.STROKE);
		graphicsContext.drawPath(toPath(xpoints, ypoints, offsets, closed), currentFillAlpha);
	}

	/**
	 * One path through the first offsets[0] points, so the arrays may be longer than the path;
	 * pointTypes is not read.
	 */
	Path toPath(int[] xpoints, int[] ypoints, int[] offsets, boolean closed)
	{
		// rewind clears the shared path but keeps its storage; with offsets[0] of 1 or less the
		// path holds only the start point.
		path.rewind();
		path.moveTo(xpoints[0], ypoints[0]);
		for (int i = 1; i < offsets[0]; i++)
			path.lineTo(xpoints[i], ypoints[i]);
		if (closed) path.close();
		return path;
	}
	
	public void drawCompareRect(int x, int y, int width, int height)
	{
		drawRect(x, y, width, height);
	}
	
	public void drawRect(int x, int y, int width, int height)
	{
		currentFillAlpha.setStyle(Paint.Style.STROKE);
		graphicsContext.drawRect(x, y, x + width, y + height, currentFillAlpha);
	}
	
	public void drawCompareArc(int x, int y, int width, int height, int startAngle, int arcAngle)
	{
		drawArc(x, y, width, height, startAngle, arcAngle);
	}
	
	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle)
	{
		bounds.left = x;
		bounds.top = y;
		bounds.right = x + width;
		bounds.bottom = y + height;
		currentFillAlpha.setStyle(Paint.Style.STROKE);
		graphicsContext.drawArc(bounds, startAngle, arcAngle, false, currentFillAlpha);
	}
	
	public void clip(int x,int y,int w,int h){
		 // Each call saves the canvas, so it must be paired with restorePreviousClip; w and h are
		 // sizes, turned here into the right and bottom edges.
		 graphicsContext.save(Canvas.CLIP_SAVE_FLAG); 
		graphicsContext.clipRect(x,y,w+x,h+y);
		
	};
	public void restorePreviousClip(){
		 graphicsContext.restore(); 
	};
}
