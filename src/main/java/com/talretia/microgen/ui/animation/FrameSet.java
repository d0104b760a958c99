package com.talretia.microgen.ui.animation;

import java.util.Vector;

/**
 * A named animation: its FrameModel keyframes in play order.
 */
public class FrameSet {

	protected String name;
	protected Vector frames = new Vector();

	public FrameSet(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Vector getFrames() {
		return frames;
	}

	public void setFrames(Vector frames) {
		this.frames = frames;
	}
}
