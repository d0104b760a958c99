/*
 * Holds one projectile's launch settings, colour and lifetime for the physics step. That step
 * reads the angle in degrees, the speed, gravity and start point, and sets the TTL to 0 once the
 * particle drops below the bottom. Current colour and TTL can change while the master values keep
 * the starting ones, and setMasterColor and setMasterTTL reset both together. cloneComp builds a
 * copy with fresh Color and Point objects.
 */
package com.talretia.platformer.math;

import com.talretia.cell.graphics.Color;
import com.talretia.microgen.math.Point;

public class Particle {

  protected double g_Gravity = 2.0;
  protected double g_SpeedMin = 5.0;
  protected double g_SpeedMax = 25.0;
  protected double g_Angle = 0.0;
  /**
   * With the no-argument constructor the speed starts at the maximum, 25.
   */
  protected double g_Speed = g_SpeedMax;
  protected double g_Mass = 10;
  protected double g_Time = 0.0;
  protected int g_TTL = 150;
  protected int g_MasterTTL = 150;
  protected Color g_MasterColor = null;
  protected Color g_Color = new Color(0xffffff);
  protected Point g_StartPoint = new Point(0,0);

  public Particle() {
  }

  public Particle( double grav, double minSpeed, double maxSpeed, double angle, Color col, int TTL) {
    this.g_Gravity = grav;
    this.g_SpeedMin = minSpeed;
    this.g_SpeedMax = maxSpeed;

    this.g_Angle = angle;
    // Math.random() is in [0, 1), so the speed lands in [minSpeed, maxSpeed): with 5 and 25, a
    // draw of 0.5 gives 15.
    this.g_Speed = Math.random()* (maxSpeed - minSpeed) + minSpeed;

    this.g_MasterColor = col;
    // Both colour fields refer to the same Color object here.
    this.g_Color = col;

    this.g_TTL = TTL;
    this.g_MasterTTL = TTL;
  }

  public double getGravity(){
    return g_Gravity;
  }

  public void setGravity(double g){
    this.g_Gravity = g;
  }

  public double getSpeed(){
    return this.g_Speed;
  }

  public void setSpeed(double speed){
    this.g_Speed = speed;
  }

  public double getSpeedMin(){
    return this.g_SpeedMin;
  }

  public void setSpeedMin(double min){
    this.g_SpeedMin = min;
  }

  public double getSpeedMax(){
    return this.g_SpeedMax;
  }

  public void setSpeedMax(double max){
    this.g_SpeedMax = max;
  }

  public double getAngle(){
    return this.g_Angle;
  }

  public void setAngle(double a){
    this.g_Angle = a;
  }

  public double getMass(){
    return g_Mass;
  }

  public void setMass(double a){
    this.g_Mass = a;
  }

  public Color getColor(){
    return this.g_Color;
  }

  public void setColor(Color c){
    this.g_Color = c;
  }

  public Color getMasterColor(){
    return this.g_MasterColor;
  }

  public void setMasterColor(Color c){
    this.g_MasterColor = c;
    this.g_Color = c;
  }

  public int getTTL(){
    return this.g_TTL;
  }

  public void setTTL(int t){
    this.g_TTL = t;
  }

  public int getMasterTTL(){
    return this.g_MasterTTL;
  }

  public void setMasterTTL(int t){
    this.g_MasterTTL = t;
    this.g_TTL = t;
  }

  public void setStartPoint(Point p){
    this.g_StartPoint = p;
  }

  public Point getStartPoint(){
    return g_StartPoint;
  }

  public double getTime(){
    return this.g_Time;
  }

  public void setTime(double t){
    this.g_Time = t;
  }


  public Particle cloneComp(){
    Particle clone = new Particle();

    clone.setGravity(this.g_Gravity);
    clone.setSpeed(this.g_Speed);
    clone.setSpeedMin(this.g_SpeedMin);
    clone.setSpeedMax(this.g_SpeedMax);
    clone.setAngle(this.g_Angle);
    clone.setMass(this.g_Mass);
    clone.setColor(new Color(this.g_Color.toRGB()));
    // Assigned to the field directly because setMasterColor would also overwrite the copied
    // current colour.
    if (this.g_MasterColor != null) clone.g_MasterColor = new Color(this.g_MasterColor.toRGB());
    clone.setTTL(this.g_TTL);
    // setMasterTTL also resets TTL, so the clone's TTL ends equal to the master TTL: an original
    // TTL of 40 with master 150 gives a clone TTL of 150.
    clone.setMasterTTL(this.g_MasterTTL);
    clone.setStartPoint(new Point(this.g_StartPoint.x, this.g_StartPoint.y));
    clone.setTime(this.g_Time);

    return clone;
  }

}
