/*
 * Holds one packed ARGB int; the RGB setters force full alpha, and the getters unpack channels
 * with android.graphics.Color.
 */
package com.talretia.cell.graphics;

/**
 * An ARGB colour. Colours given as RGB are opaque.
 */
public class Color
{
	int argb;

	public Color(int rgb)
	{
		setRGB(rgb);
	}

	public Color(int red, int green, int blue)
	{
		setRGB(red, green, blue);
	}

	public void setRGB(int rgb)
	{
		// The OR sets the top byte: 0x336699 becomes 0xFF336699.
		argb = 0xFF000000 | rgb;
	}

	public void setRGB(int red, int green, int blue)
	{
		argb = android.graphics.Color.rgb(red, green, blue);
	}

	public void setARGB(int argb)
	{
		this.argb = argb;
	}

	public int getRed()
	{
		return android.graphics.Color.red(argb);
	}

	public int getGreen()
	{
		return android.graphics.Color.green(argb);
	}

	public int getBlue()
	{
		return android.graphics.Color.blue(argb);
	}

	public int getAlpha()
	{
		return android.graphics.Color.alpha(argb);
	}

	public int toRGB()
	{
		// Masks off alpha: 0xFF336699 gives 0x336699.
		return argb & 0xFFFFFF;
	}

	public int toARGB()
	{
		return argb;
	}
}
