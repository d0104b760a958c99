/*
 * Scene object that acts only when the JUMP input is released: if it has a non-empty attached
 * script, that script is handed to the shared script thread in LevelLoader. Cloning builds a fresh
 * Button through setupClone, and the other touch and input callbacks do nothing.
 */
package com.talretia.platformer;

import com.talretia.cell.event.InputController;
import com.talretia.cell.event.InputListener;
import com.talretia.cell.tools.Vector;
import com.talretia.platformer.character.Object2D;

public class Button extends Object2D implements InputListener {

	
	@Override
	public Object2D clone() {
		return setupClone(new Button());
	}

	@Override
	public void init() { }

	@Override
	public void touchDragged(int mX, int mY, int dragDeltaX, int dragDeltaY, int x, int y) { }

	@Override
	public void touchReleased(int x, int y) { }

	@Override
	public void touchTriggered(int x, int y) { }

	@Override
	public void inputTriggered(String type, float x, float y) { }

	@Override
	public void inputReleased(String type) { 
		// A null or empty script means the button has nothing to run, so the release is ignored
		// whatever the input type.
		if(runnableScript != null && runnableScript.length() != 0) {
			if(type.equals(InputController.JUMP)) {
				LevelLoader.scriptThread.runScript(runnableScript);
			}
		}
	}
	
	/**
	 * Returns a new vector holding only JUMP, the one type that inputReleased checks for.
	 */
	public Vector getInputTypes() {
		Vector types = new Vector();
		types.addElement(InputController.JUMP);
		return types;
	}

}
