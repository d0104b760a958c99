/*
 * Holds a target position and the speed to reach it; the position can be replaced outright or have
 * its x and y overwritten in place.
 */
package com.talretia.bridgecaptain.hopelite.ai;

import com.talretia.microgen.math.Vector;

public class Waypoint {
	Vector pos = new Vector(0, 0, 0);

	int id = 0;
	/**
	 * Speed to get there.
	 */
	float speed;
	
	public Waypoint() {
		
	}
	
	public Waypoint(Vector in_pos, float in_speed) {
		pos = in_pos;
		speed=in_speed;
	}
	
	public float getSpeed()
	{
		return speed;
	}
	
	public void setSpeed(float in_speed)
	{
		speed = in_speed;
	}
	
	public Vector getPosition()
	{
		return pos;
	}
	
	public void setPosition(Vector in_pos)
	{
		pos = in_pos;
	}

	/**
	 * Mutates the current Vector rather than replacing it, so any holder of that same object sees
	 * the change; z is left untouched.
	 */
	public void setPosition(float in_x, float in_y)
	{
		pos.x = in_x;
		pos.y = in_y;
	}
	
}
