package com.talretia.platformer.math;

import com.talretia.microgen.math.Dimension;
import com.talretia.microgen.math.Point;

/**
 * Closed-form projectile motion: position depends only on elapsed time, not on earlier steps.
 */
public class Gravity {

  protected Dimension g_dim_CompSize = new Dimension(0,0); //The width and height of the component considered for this physics calculation
  protected double g_Time = 0;

  public void setTime(double t){
    this.g_Time = t;
  }

  public double getTime(){
    return g_Time;
  }

  /**
   * Basic projectile physics method.
   * Computes the particle's position at the given time.
  */

  public Point doPhysics( double time, Particle particle ){

    //Computed screen position of the particle
    Point p = new Point();
    double g_Angle = particle.getAngle();

    // Angle is in degrees, 0 pointing right and 90 pointing up before the screen flip.
    double Vox = particle.getSpeed() * Math.cos( rad( g_Angle ) );
    double Voy = particle.getSpeed() * Math.sin( rad( g_Angle ) );

    double tempx = (time * Vox);
    double gravityFactor = particle.getGravity() * (time * time);
    // Speed 10 at 90 degrees, gravity 2, time 3 gives 30 - 9 = 21.
    double tempy = (time * Voy) - (gravityFactor/2);

    //Offset by the particle's starting point
    Point sp = particle.getStartPoint();
    p.x = sp.x + (int)tempx;
    p.y = sp.y + (int)tempy;

    //Particle has fallen below the bottom, so it expires
    if(p.y < 0){
      particle.setTTL(0);
    }
    p.y = reverseY(p.y);
    return p;
  }


  protected double rad(double degAngle){
    return degAngle * (Math.PI / 180.0);
  }

  //Screen y grows downward, so flip the y-value against the component height
  protected int reverseY( int upsideDown ){
    // With height 240, an upward y of 21 becomes screen row 219.
    return g_dim_CompSize.height - upsideDown;
  }

  protected Dimension getPreferredSize(){
    return new Dimension(90,240);
  }

  public void setCompSize(Dimension d){
    this.g_dim_CompSize = d;
  }

  public Dimension getCompSize(){
    return g_dim_CompSize;
  }
}
