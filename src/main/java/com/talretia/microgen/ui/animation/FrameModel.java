package com.talretia.microgen.ui.animation;

import com.talretia.microgen.math.Dimension;
import com.talretia.microgen.math.Point;

/**
 * FrameModel - Contains the properties of each keyframe
 */
public class FrameModel {

	/**
	 * Keyframe fields: the three- and four-argument constructors leave frameName and frameSize
	 * null, and the five-argument one leaves scale at 1.
	 */
	protected int frameNumber;
	protected int time;
	protected Point position;
	protected String frameName;
	protected Dimension frameSize;
	/**
	 * Starts at 0 and changes only through setcurrentTime.
	 */
	protected long currentTime = 0;
	/**
	 * A scale of 1 means unscaled; only the four-argument constructor or setScale changes it.
	 */
	protected float scale = 1;
	
	
	public FrameModel() {
		
	}
	
	/**
	 * Create a FrameModel
	 * @param frameNumber
	 * @param time
	 * @param position
	 */
	public FrameModel(int frameNumber, int time, Point position) {
		this.frameNumber = frameNumber;
		this.time = time;
		this.position = position;
	}
	
	/**
	 * Same as the three-argument form, plus a keyframe scale.
	 */
	public FrameModel(int frameNumber, int time, Point position, float scale) {
		this.frameNumber = frameNumber;
		this.time = time;
		this.position = position;
		this.scale = scale;
	}

	/**
	 * Named, sized keyframe; scale stays at its default of 1.
	 */
	public FrameModel(int frameNumber, int time, Point position,
			String frameName, Dimension frameSize) {
		this.frameNumber = frameNumber;
		this.time = time;
		this.position = position;
		this.frameName = frameName;
		this.frameSize = frameSize;
	}
	
	/**
	 * @return the frameNumber
	 */
	public int getFrameNumber() {
		return frameNumber;
	}

	/**
	 * @param frameNumber the frameNumber to set
	 */
	public void setFrameNumber(int frameNumber) {
		this.frameNumber = frameNumber;
	}

	/**
	 * @return the time
	 */
	public int getTime() {
		return time;
	}

	/**
	 * @param time the time to set
	 */
	public void setTime(int time) {
		this.time = time;
	}

	/**
	 * @return the position
	 */
	public Point getPosition() {
		return position;
	}

	/**
	 * @param position the position to set
	 */
	public void setPosition(Point position) {
		this.position = position;
	}
	
	public long getcurrentTime() {
		return currentTime;
	}

	public void setcurrentTime(long time) {
		currentTime = time;
	}
	
	public String getFrameName() {
		return frameName;
	}

	public void setFrameName(String frameName) {
		this.frameName = frameName;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	
}
