package com.talretia.cell.graphics;

import static org.junit.Assert.*;

import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The outline shapes: a rectangle's border and an arc's ring, with their insides left alone. */
@RunWith(RobolectricTestRunner.class)
public class GraphicsTest {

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
}
