package com.talretia.microgen.math.pipeline3d;

import static com.talretia.microgen.math.pipeline3d.Rasterizer.*;
import static org.junit.Assert.*;

import com.talretia.bridgecaptain.Play;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Graphics;
import com.talretia.microgen.launch.Launcher;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.math.Vector;

import android.app.Activity;
import android.content.res.Resources;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The 3-D pipeline as a caller joins it: objects placed, updated and rendered onto a picture. A
 * cube of side 2 at (0,0,5) projects its front face to x 336-464, y 176-304 of 800x480.
 */
@RunWith(RobolectricTestRunner.class)
public class Pipeline3DTest {

	/** The pipeline runs in the app, which gives FileHelper its resources and Display its 800x480. */
	@Before
	public void startTheApp() {
		Play.start();
	}

	/** The README's example: a cube, a terrain grid and the pyramid model, written to target/pipeline3d.png. */
	@Test
	public void drawCubeTerrainAndModel() throws Exception {
		Cube cube = new Cube();
		Terrain terrain = new Terrain();
		Model model = new Model("pyramid.txt");
		cube.translate(new Vector(-3, 0.8f, 7));
		terrain.translate(new Vector(0, -600, 1500));
		model.translate(new Vector(3, 1, 6));
		Rasterizer cubeView = new Rasterizer(), terrainView = new Rasterizer(), modelView = new Rasterizer();
		terrainView.setType(Rasterizer.LINED);
		cube.update(cubeView);
		terrain.update(terrainView);
		model.update(modelView);
		Bitmap picture = new Bitmap(800, 480);
		Graphics g = picture.getGraphicsContext();
		g.setColor(0x000000);
		g.fillRect(0, 0, 800, 480);
		terrain.Render(g, terrainView);
		cube.Render(g, cubeView);
		model.Render(g, modelView);
		try (FileOutputStream out = new FileOutputStream("target/pipeline3d.png")) {
			picture.getImage().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Places, updates and renders the object as the rasterizer's type asks. */
	static android.graphics.Bitmap draw(Object3D object, Vector at, int type) {
		Rasterizer view = new Rasterizer();
		view.setType((byte) type);
		object.translate(at);
		object.update(view);
		Bitmap picture = new Bitmap(800, 480);
		object.Render(picture.getGraphicsContext(), view);
		return picture.getImage();
	}

	static int rgb(android.graphics.Bitmap image, int x, int y) {
		return image.getPixel(x, y) & 0xFFFFFF;
	}

	@Test
	public void projectionDividesByDepthAroundTheCentre() {
		Point p = new Rasterizer().project(new Vector(10, 5, 20));
		assertEquals(528, p.x);
		assertEquals(176, p.y);
	}

	/**
	 * Left of the view the cube shows its front, lit 230 * 0.816 + ambient 50 = 237, and its right
	 * side, 143.
	 */
	@Test
	public void filledCubeShowsItsLitNearestFaces() {
		android.graphics.Bitmap image = draw(new Cube(), new Vector(-3, 0.8f, 7), LIT | FILLED | CULL_COUNTERCLOCKWISE | Z_ORDER);
		assertEquals(0xEDEDED, rgb(image, 250, 220));
		assertEquals(0x8F8F8F, rgb(image, 325, 210));
	}

	/**
	 * Without LIT a face keeps its own colour; CULL_CLOCKWISE does not draw the front face, so the
	 * back face shows, lit by the ambient 50 alone; without Z_ORDER the faces are drawn in their own
	 * order, the back face after the front.
	 */
	@Test
	public void typeFlagsChooseLightingCullingAndOrder() {
		assertEquals(0xE6E6E6, rgb(draw(new Cube(), new Vector(0, 0, 5), FILLED | Z_ORDER), 400, 240));
		assertEquals(0x323232, rgb(draw(new Cube(), new Vector(0, 0, 5), LIT | FILLED | CULL_CLOCKWISE | Z_ORDER), 400, 240));
		assertEquals(0x323232, rgb(draw(new Cube(), new Vector(0, 0, 5), LIT | FILLED), 400, 240));
	}

	@Test
	public void linedFacesDrawOnlyTheirOutlines() {
		android.graphics.Bitmap image = draw(new Cube(), new Vector(0, 0, 5), LINED);
		assertNotEquals(0, image.getPixel(336, 240));
		assertEquals(0, image.getPixel(400, 240));
	}

	@Test
	public void pointsDrawOnlyTheCorners() {
		android.graphics.Bitmap image = draw(new Cube(), new Vector(0, 0, 5), POINT);
		assertEquals(0xFFE6E6E6, image.getPixel(336, 176));
		assertEquals(0, image.getPixel(336, 240));
	}

	/** The pyramid's front side, lit 120 * 0.913 + 50 = 159; its faces take only their three corners. */
	@Test
	public void modelIsReadFromItsFile() {
		android.graphics.Bitmap image = draw(new Model("pyramid.txt"), new Vector(0, 0, 5), LIT | FILLED | CULL_COUNTERCLOCKWISE | Z_ORDER);
		assertEquals(0x9F9F9F, rgb(image, 400, 240));
		assertEquals(0, image.getPixel(100, 70));
	}

	/**
	 * The wedge in the test data, at (2,-1,6): its bottom, drawn after the ramp at the same mean
	 * depth, faces away from the eye, so the default type shows only the lit ramp and left side.
	 */
	@Test
	public void culledFacesAreNotDrawn() {
		Activity app = Launcher.context;
		Launcher.context = new Activity() {
			@Override
			public Resources getResources() {
				Resources own = app.getResources();
				return new Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
					@Override
					public InputStream openRawResource(int id) {
						return Pipeline3DTest.class.getResourceAsStream("/wedge.txt");
					}
				};
			}
		};
		try {
			android.graphics.Bitmap image = draw(new Model("wedge.txt"), new Vector(2, -1, 6), 99);
			assertNotEquals(0, image.getPixel(510, 335));
			assertTrue(IntStream.range(0, 800 * 480).noneMatch(i -> rgb(image, i % 800, i / 800) == 0xFFFFFF));
		} finally {
			Launcher.context = app;
		}
	}

	/**
	 * Scale and rotation reach the world: a half-size cube keeps its corners within 40 px of the
	 * centre, and a cube turned 45 degrees about z shows its corners on the axes.
	 */
	@Test
	public void scaleAndRotationShapeTheCube() {
		Cube half = new Cube(), turned = new Cube();
		half.scale(new Vector(0.5f, 0.5f, 0.5f));
		turned.rotate(0, 0, 32);
		android.graphics.Bitmap small = draw(half, new Vector(0, 0, 5), POINT);
		android.graphics.Bitmap diamond = draw(turned, new Vector(0, 0, 5), POINT);
		assertTrue(IntStream.range(0, 800 * 480).noneMatch(i -> small.getPixel(i % 800, i / 800) != 0 && Math.abs(i % 800 - 400) > 40));
		assertTrue(IntStream.range(0, 800 * 480).noneMatch(i -> diamond.getPixel(i % 800, i / 800) != 0
				&& Math.abs(i % 800 - 400) > 3 && Math.abs(i / 800 - 240) > 3));
		assertTrue(IntStream.range(0, 800 * 480).anyMatch(i -> diamond.getPixel(i % 800, i / 800) != 0));
	}

	/** Moving the terrain's window recolours its faces from the texture map and leaves the map as it was. */
	@Test
	public void terrainMovesOverAnUnchangedTexture() {
		Terrain terrain = new Terrain();
		int[] texture = IntStream.range(0, 64 * 64).map(i -> terrain.terrianDesc.g_texture[i / 64][i % 64].toRGB()).toArray();
		terrain.setPosition();
		terrain.setPosition();
		assertArrayEquals(texture, IntStream.range(0, 64 * 64).map(i -> terrain.terrianDesc.g_texture[i / 64][i % 64].toRGB()).toArray());
		assertEquals(texture[3], terrain.face[0].col.toRGB());
	}

	/** The grid lies below the horizon; its middle line runs straight into the distance at x 400. */
	@Test
	public void terrainDrawsItsGridBelowTheView() {
		android.graphics.Bitmap image = draw(new Terrain(), new Vector(0, -600, 1500), LINED);
		assertTrue(IntStream.range(240, 480).anyMatch(y -> image.getPixel(400, y) != 0));
		assertTrue(IntStream.range(0, 240).allMatch(y -> image.getPixel(400, y) == 0));
	}
}
