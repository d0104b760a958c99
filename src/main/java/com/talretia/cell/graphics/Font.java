package com.talretia.cell.graphics;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A text style: one mutable Paint carrying the typeface, size and colour that text is drawn
 * with.
 */
public class Font
{
	static final int DEFAULT_SIZE = 14;
	static Font defaultFont;

	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Font()
	{
		this(Typeface.NORMAL, DEFAULT_SIZE);
	}

	Font(int style, int size)
	{
		paint.setTypeface(Typeface.defaultFromStyle(style));
		paint.setTextSize(size);
	}

	public static Font getDefault()
	{
		if (defaultFont == null)
			defaultFont = new Font();
		return defaultFont;
	}

	/**
	 * A new font of this one's colour with the given style (0 plain, 1 bold) and size.
	 */
	public Font derive(int style, int size)
	{
		Font font = new Font(style, size);
		font.paint.setColor(paint.getColor());
		return font;
	}

	public int getHeight()
	{
		return paint.getFontMetricsInt(null);
	}

	public int getAdvance(String text)
	{
		return (int) Math.ceil(paint.measureText(text));
	}

	public Paint getSwingFont()
	{
		return paint;
	}
}
