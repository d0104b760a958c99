package com.talretia.microgen.ui;

/** Reads what a screen shows: its visible components by image or text. */
public class Probe {

	/** The visible component whose image is imageName or whose text is text, or null. */
	public static ScreenComponent find(ScreenPanel screen, String imageOrText) {
		for (int i = screen.components.size() - 1; i >= 0; i--) {
			ScreenComponent comp = (ScreenComponent) screen.components.elementAt(i);
			if (!comp.isVisible())
				continue;
			if (comp instanceof ImageButton && (imageOrText.equals(((ImageButton) comp).getImageName())
					|| imageOrText.equals(((ImageButton) comp).getText())))
				return comp;
			if (comp instanceof TextButton && imageOrText.equals(((TextButton) comp).getText()))
				return comp;
		}
		return null;
	}

	public static boolean visible(ScreenPanel screen, String imageOrText) {
		return find(screen, imageOrText) != null;
	}
}
