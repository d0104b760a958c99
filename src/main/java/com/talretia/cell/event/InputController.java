/*
 * Turns raw touches into listener calls and named inputs. The constructor reads the script once
 * into two parallel vectors, areaTypes and areas. A touch-down records, in pressedTypes, every
 * area type the point lands in and announces each one; the next release announces each recorded
 * type as released and empties the list. Drags report distances measured both from the touch-down
 * point and from the previous event, which four int fields keep.
 */
package com.talretia.cell.event;

import com.talretia.cell.tools.FileHelper;
import com.talretia.cell.tools.StringHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.launch.Launcher;
import com.talretia.microgen.math.Rectangle;

/**
 * Hands touches to the registered InputListeners. Every raw touch reaches every listener; a named
 * input reaches the listeners whose getInputTypes hold it. The input script maps screen areas to
 * named inputs, one "TYPE=x,y,width,height" line each in design units; '#' starts a comment and
 * "[...]" block headers are passed over.
 */
public class InputController
{
	public static final String JUMP = "JUMP";
	public static final String MOVELEFT = "MOVELEFT";
	public static final String MOVERIGHT = "MOVERIGHT";
	public static final String MOVEUP = "MOVEUP";
	public static final String MOVEDOWN = "MOVEDOWN";
	public static final String SHOOT1 = "SHOOT1";
	public static final String TOUCHDRAG1 = "TOUCHDRAG1";
	public static final String TOUCHDRAG2 = "TOUCHDRAG2";
	public static final String TOUCH_TRIGGERED = "TOUCH_TRIGGERED";
	public static final String TOUCH_RELEASED = "TOUCH_RELEASED";
	public static final String TOUCH_DRAG = "TOUCH_DRAG";

	/**
	 * areaTypes and areas grow together, so index i of one names the rectangle at index i of the
	 * other.
	 */
	Vector listeners = new Vector();
	Vector areaTypes = new Vector();
	Vector areas = new Vector();
	/**
	 * Holds the types hit by the current touch-down; a type appears twice if two of its areas hold
	 * the point, and is then released twice.
	 */
	Vector pressedTypes = new Vector();
	int downX, downY, lastX, lastY;

	public InputController(String inputScriptFile)
	{
		// A missing script gives null, which the loop condition turns into no areas.
		String[] lines = FileHelper.loadRawFile(Launcher.context, inputScriptFile);
		for (int i = 0; lines != null && i < lines.length; i++)
		{
			String line = lines[i].trim();
			// A length above one skips blank and single-character lines.
			if (line.length() > 1 && !line.startsWith("#") && !line.startsWith("["))
			{
				// For "JUMP=0,380,100,100" this gives type JUMP and a rectangle at 0,380 of 100 by
				// 100; a non-integer field throws NumberFormatException out of the constructor.
				String[] mapping = StringHelper.parseList(line, "=");
				String[] area = StringHelper.parseList(mapping[1], ",");
				areaTypes.addElement(mapping[0].trim());
				areas.addElement(new Rectangle(Integer.parseInt(area[0].trim()), Integer.parseInt(area[1].trim()),
						Integer.parseInt(area[2].trim()), Integer.parseInt(area[3].trim())));
			}
		}
	}

	public void registerInput(InputListener listener)
	{
		listeners.addElement(listener);
	}

	/**
	 * A raw touch, kind TOUCH_TRIGGERED, TOUCH_RELEASED or TOUCH_DRAG, at x, y in design units.
	 */
	public void deligateInput(String kind, int x, int y)
	{
		if (kind.equals(TOUCH_TRIGGERED))
		{
			downX = lastX = x;
			downY = lastY = y;
			for (int i = 0; i < listeners.size(); i++)
				((InputListener) listeners.elementAt(i)).touchTriggered(x, y);
			// Every area is tested, so overlapping areas each fire.
			for (int i = 0; i < areas.size(); i++)
			{
				if (((Rectangle) areas.elementAt(i)).contains(x, y))
				{
					pressedTypes.addElement(areaTypes.elementAt(i));
					deligateInput((String) areaTypes.elementAt(i), false, x, y);
				}
			}
		}
		else if (kind.equals(TOUCH_RELEASED))
		{
			for (int i = 0; i < listeners.size(); i++)
				((InputListener) listeners.elementAt(i)).touchReleased(x, y);
			// Named releases carry no position, and go out for every type pressed at touch-down,
			// wherever the finger lifts.
			for (int i = 0; i < pressedTypes.size(); i++)
				deligateInput((String) pressedTypes.elementAt(i), true, x, y);
			pressedTypes.removeAllElements();
		}
		else if (kind.equals(TOUCH_DRAG))
		{
			// Down at 100,200, last at 110,200, now at 130,190: the step is 20,-10 and the
			// distance 30,10.
			int stepX = x - lastX, stepY = y - lastY;
			lastX = x;
			lastY = y;
			for (int i = 0; i < listeners.size(); i++)
				((InputListener) listeners.elementAt(i)).touchDragged(x, y, Math.abs(x - downX), Math.abs(y - downY), stepX, stepY);
		}
	}

	/**
	 * A named input: triggered at x, y, or released.
	 */
	public void deligateInput(String inputType, boolean released, float x, float y)
	{
		for (int i = 0; i < listeners.size(); i++)
		{
			InputListener listener = (InputListener) listeners.elementAt(i);
			Vector types = listener.getInputTypes();
			for (int t = 0; t < types.size(); t++)
			{
				if (inputType.equals(types.elementAt(t)))
				{
					if (released)
						listener.inputReleased(inputType);
					else
						listener.inputTriggered(inputType, x, y);
					// Stops after the first match, so a type listed twice still reaches the
					// listener once.
					break;
				}
			}
		}
	}
}
