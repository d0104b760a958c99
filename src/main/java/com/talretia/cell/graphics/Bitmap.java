package com.talretia.cell.graphics;

import android.graphics.Canvas;

import com.talretia.microgen.launch.Navigator;

/**
 * An image: wraps an android.graphics.Bitmap with the name it was loaded under and the offset it
 * is drawn at.
 */
public class Bitmap
{
	android.graphics.Bitmap image;
	String imageName;
	public float drawDepth;
	int hiddenPosX, hiddenPosY;

	public Bitmap(int width, int height)
	{
		this(android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888), null);
	}

	/**
	 * A copy of source stretched to width x height.
	 */
	public Bitmap(Bitmap source, int width, int height)
	{
		this(android.graphics.Bitmap.createScaledBitmap(source.image, width, height, true), source.imageName);
	}

	Bitmap(android.graphics.Bitmap image, String imageName)
	{
		this.image = image;
		this.imageName = imageName;
	}

	/**
	 * Loads a named image through the Navigator's ResourceLoader, or gives null for an unknown
	 * name.
	 */
	public static Bitmap getBitmapResource(String name)
	{
		android.graphics.Bitmap image = Navigator.getResourceLoader().getBitmapResource(name);
		return image == null ? null : new Bitmap(image, name);
	}

	/**
	 * Cuts tile number index, counted row by row, of width x height out of source.
	 */
	public static Bitmap getBitmapResource(Bitmap source, int index, int width, int height)
	{
		int columns = Math.max(1, source.getImageWidth() / width);
		return new Bitmap(android.graphics.Bitmap.createBitmap(source.image, (index % columns) * width,
				(index / columns) * height, width, height), source.imageName);
	}

	public Bitmap getBitmapResource(int width, int height)
	{
		return new Bitmap(this, width, height);
	}

	public android.graphics.Bitmap getImage()
	{
		return image;
	}

	public int getImageWidth()
	{
		return image.getWidth();
	}

	public int getImageHeight()
	{
		return image.getHeight();
	}

	public String getImageName()
	{
		return imageName;
	}

	public void setImageAltName(String name)
	{
		imageName = name;
	}

	public void clearBitmap()
	{
		image.recycle();
	}

	public Graphics getGraphicsContext()
	{
		Graphics g = new Graphics();
		g.graphicsContext = new Canvas(image);
		return g;
	}

	public void setHiddenPos(int x, int y)
	{
		hiddenPosX = x;
		hiddenPosY = y;
	}

	public int getHiddenPosX()
	{
		return hiddenPosX;
	}

	public int getHiddenPosY()
	{
		return hiddenPosY;
	}
}
