/*
 * Feeds input to InputController through deligateInput, and in the last test as MotionEvents sent
 * to the bridge screen, then checks what the registered InputListeners receive. The drags, named
 * inputs and finger ids are checked against fixed expected values.
 */
package com.talretia.cell.event;

import static org.junit.Assert.*;

import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.Play;
import com.talretia.bridgecaptain.management.components.EngLever;
import com.talretia.cell.tools.Vector;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputControllerTest {

	@Test
	public void dragReachesTheEngineeringLever() {
		Play.start();
		// An enabled shield lever at 130,280. All three powers start at zero, so any change comes
		// from the drag.
		EngLever shields = new EngLever();
		shields.isShieldPower = true;
		shields.isDisabled = false;
		shields.setPosition(130, 280);
		GameSession.shieldPower = GameSession.weaponPower = GameSession.enginePower = 0;
		InputController controller = new InputController("input.cell");
		Vector listeners = shields.registerInputListeners();
		// Only the first listener the lever registers is fed.
		controller.registerInput((InputListener) listeners.elementAt(0));

		controller.deligateInput(InputController.TOUCH_TRIGGERED, 150, 350);
		controller.deligateInput(InputController.TOUCH_DRAG, 150, 300);

		// the thumb centre follows the finger 35 px up from rest: 77 of 85 steps
		assertEquals(77 / 85f, GameSession.sheildEnergy, 0.001f);
		// Shield power is 0.66 of the lever's energy: 0.66 * 77 / 85 is about 0.598.
		assertEquals(0.66f * 77 / 85f, GameSession.shieldPower, 0.001f);
	}

	@Test
	public void dragStepsAndNamedInputsFollowTheListenersTypes() {
		Play.start();
		// Holds the four amounts from the last touchDragged call.
		final int[] drag = new int[4];
		final StringBuilder named = new StringBuilder();
		InputController controller = new InputController("input.cell");
		controller.registerInput(new InputListener() {
			public void inputTriggered(String inputType, float x, float y) { named.append("+" + inputType); }
			public void inputReleased(String inputType) { named.append("-" + inputType); }
			public void touchTriggered(int x, int y) {}
			public void touchReleased(int x, int y) {}
			public void touchDragged(int x, int y, int amountx, int amounty, int nextx, int nexty) {
				drag[0] = amountx; drag[1] = amounty; drag[2] = nextx; drag[3] = nexty;
			}
			public Vector getInputTypes() {
				Vector types = new Vector();
				types.addElement(InputController.JUMP);
				return types;
			}
		});
		// Traced from the expected values: amountx 12 = 112 - 100 and amounty 5 = 100 - 95 are
		// measured from the touch-down point, with y counted upward. nextx 7 = 112 - 105 and nexty
		// -3 = 95 - 98 are measured from the previous drag point.
		controller.deligateInput(InputController.TOUCH_TRIGGERED, 100, 100);
		controller.deligateInput(InputController.TOUCH_DRAG, 105, 98);
		controller.deligateInput(InputController.TOUCH_DRAG, 112, 95);
		assertArrayEquals(new int[] {12, 5, 7, -3}, drag);

		// SHOOT1 is not among the listener's input types, so it is not passed on. For JUMP, false
		// triggers and true releases.
		controller.deligateInput(InputController.SHOOT1, false, 1, 1);
		controller.deligateInput(InputController.JUMP, false, 1, 1);
		controller.deligateInput(InputController.JUMP, true, 1, 1);
		assertEquals("+JUMP-JUMP", named.toString());
	}

	/** Fingers at the given x, y pairs, ids 0, 1, ...; the action's pointer index picks the one that changed. */
	static void fingers(int action, int... xy) {
		// One PointerCoords per x, y pair. The integer division drops an odd trailing value.
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		int[] ids = new int[coords.length];
		for (int i = 0; i < coords.length; i++) {
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			ids[i] = i;
		}
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, with meta state 0, precision 1 on each axis, and
		// device, edge flags, source and flags all 0.
		Play.screen().dispatchTouchEvent(MotionEvent.obtain(now, now, action, coords.length, ids, coords, 0, 1, 1, 0, 0, 0, 0));
	}

	/** A second finger that goes down and lifts on the bridge reaches the listeners alone; the first is still held. */
	@Test
	public void onlyTheFingerThatChangedIsReported() {
		Play.toBridge();
		final StringBuilder touches = new StringBuilder();
		Play.screen().inputController.registerInput(new InputListener() {
			public void inputTriggered(String inputType, float x, float y) {}
			public void inputReleased(String inputType) {}
			public void touchTriggered(int x, int y) { touches.append(" down " + x + "," + y); }
			public void touchReleased(int x, int y) { touches.append(" up " + x + "," + y); }
			public void touchDragged(int x, int y, int amountx, int amounty, int nextx, int nexty) {}
			public Vector getInputTypes() { return new Vector(); }
		});
		// Puts pointer index 1 in the action's index bits, so the pointer actions below name the
		// second finger.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		fingers(MotionEvent.ACTION_DOWN, 400, 200);
		fingers(MotionEvent.ACTION_POINTER_DOWN | second, 400, 200, 500, 250);
		fingers(MotionEvent.ACTION_POINTER_UP | second, 400, 200, 500, 250);
		fingers(MotionEvent.ACTION_UP, 400, 200);
		// Each event reports only the finger that changed, so the held first finger appears only
		// at its own down and up.
		assertEquals(" down 400,200 down 500,250 up 500,250 up 400,200", touches.toString());
	}
}
