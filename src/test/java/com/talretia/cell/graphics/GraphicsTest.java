package com.talretia.cell.graphics;

import static org.junit.Assert.*;

import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GraphicsTest {

	/** The outline shapes: a rectangle's border and an arc's ring, with their insides left alone. */
	@Test
	public void outlinesDrawTheBorderOnly() {
		android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888);
		Graphics g = new Graphics();
		g.graphicsContext = new Canvas(image);
		g.setColor(0xFF0000);
		g.drawCompareRect(10, 10, 30, 30);
		g.drawCompareArc(50, 50, 40, 40, 0, 360);
		assertEquals(0xFF0000, image.getPixel(10, 25) & 0xFFFFFF);
		assertEquals(0, image.getPixel(25, 25));
		assertEquals(0xFF0000, image.getPixel(70, 50) & 0xFFFFFF);
		assertEquals(0, image.getPixel(70, 70));
	}

	/** A pixel array lands at its x, y; a colour given with alpha draws translucent. */
	@Test
	public void pixelsAtTheirPlaceAndColoursWithTheirAlpha() {
		android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888);
		Graphics g = new Graphics();
		g.graphicsContext = new Canvas(image);
		g.drawBitmap(20, 30, 2, 2, new int[] {0xFFFF0000, 0xFFFF0000, 0xFFFF0000, 0xFFFF0000}, 0, 0);
		assertEquals(0xFFFF0000, image.getPixel(21, 31));
		assertEquals(0, image.getPixel(1, 1));
		g.setARGBColor(0x800000FF);
		g.fillRect(50, 50, 10, 10);
		assertEquals(0x80, image.getPixel(55, 55) >>> 24);
	}
}
