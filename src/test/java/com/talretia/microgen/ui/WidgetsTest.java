package com.talretia.microgen.ui;

import static com.talretia.bridgecaptain.Play.*;
import static org.junit.Assert.*;

import android.graphics.Canvas;

import com.talretia.bridgecaptain.BattleHelper;
import com.talretia.bridgecaptain.screens.TitleScreen;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Graphics;
import com.talretia.microgen.math.Dimension;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The widgets on a running screen: touches and moves, focus, text alignment, animation, children. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

	@Before
	public void startTheApp() {
		start();
		waitForScreen(TitleScreen.class);
	}

	/**
	 * A pad whose touch area is given by its size reaches its touch listener; a pad placed by
	 * location and size, with no touch area, reaches its move listener.
	 */
	@Test
	public void touchesAndMovesReachPadsWithoutBounds() {
		final List<String> heard = new ArrayList<>();
		PanelButton touchPad = new PanelButton();
		touchPad.setSize(new Dimension(100, 100));
		touchPad.setTouchBounds(300, 150, touchPad.getSize().width, touchPad.getSize().height);
		touchPad.addTouchListener(new EmptyTouchAdapter() {
			public void touched(Object thisClass, ScreenComponent caller, int x, int y) { heard.add("touched"); }
		});
		PanelButton movePad = new PanelButton();
		movePad.setLocation(300, 280);
		movePad.setSize(new Dimension(100, 100));
		movePad.addMoveListener((caller, x, y, amountx, amounty, nextx, nexty) -> heard.add("moved"));
		screen().addComponent(touchPad);
		screen().addComponent(movePad);
		tap(350, 200);
		drag(320, 300, 380, 320);
		assertTrue(heard.toString(), heard.contains("touched") && heard.contains("moved"));
	}

	/** With nothing focused and no default, down and right leave the focus alone; next takes the first cell. */
	@Test
	public void focusMovesWithNothingFocused() {
		ScreenPanel screen = screen();
		PanelButton first = new PanelButton(), second = new PanelButton();
		FocusGrid grid = new FocusGrid(2, 1);
		grid.addComp(first, 0, 0);
		grid.addComp(second, 1, 0);
		screen.focusGrids.put("menu", grid);
		screen.switchFocus("menu");
		screen.moveFocus(FocusGrid.FOCUS_DOWN, 0);
		screen.moveFocus(FocusGrid.FOCUS_RIGHT, 0);
		assertNull(screen.getFocusedComponent());
		screen.moveFocus(FocusGrid.FOCUS_NEXT, 0);
		assertSame(first, screen.getFocusedComponent());
	}

	/** Right and bottom alignment put the text against the button's right and bottom edges. */
	@Test
	public void textAlignsRightAndBottom() {
		TextButton button = new TextButton("Hail");
		button.setStroke(false);
		button.setBounds(100, 100, 200, 50);
		button.sethAlign(TextButton.RIGHT);
		button.setvAlign(TextButton.BOTTOM);
		final int[] at = new int[2];
		Graphics g = new Graphics() {
			@Override
			public int drawText(String text, int x, int y) {
				at[0] = x;
				at[1] = y;
				return 0;
			}
		};
		button.paint(g);
		assertEquals(300 - button.getFont().getAdvance("Hail"), at[0]);
		assertEquals(150 - button.getFont().getHeight(), at[1]);
	}

	/** A new play name starts at its own first frame, not the frame the old one was showing. */
	@Test
	public void playNameStartsAtItsFirstFrame() {
		FramePanel overlay = BattleHelper.setupOverLayPanel();
		final List<String> drawn = new ArrayList<>();
		Graphics g = new Graphics() {
			@Override
			public void drawRotatedBitmap(float depth, Bitmap bitmap, double angle, int x, int y) {
				drawn.add(bitmap.getImageName());
			}
		};
		g.graphicsContext = new Canvas(android.graphics.Bitmap.createBitmap(800, 480, android.graphics.Bitmap.Config.ARGB_8888));
		overlay.setPlayName("HIT");
		overlay.paint(g);
		overlay.setPlayName("EXPLODE");
		overlay.paint(g);
		assertEquals("[hit_0_1.png, explode_0_0.png]", drawn.toString());
	}

	/** Moving a parent moves a grandchild once, by the parent's step. */
	@Test
	public void grandchildrenMoveWithTheParentOnce() {
		ScreenComponent parent = new ScreenComponent(), child = new ScreenComponent(), grandchild = new ScreenComponent();
		grandchild.setBounds(20, 20, 5, 5);
		child.setBounds(10, 10, 30, 30);
		child.addSubComponents(grandchild);
		parent.setBounds(0, 0, 100, 100);
		parent.addSubComponents(child);
		parent.setLocation(50, 0);
		assertEquals(60, child.getBounds().x);
		assertEquals(70, grandchild.getBounds().x);
	}
}
