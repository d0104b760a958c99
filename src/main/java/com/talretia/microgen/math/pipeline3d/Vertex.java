/*
 * Keeps a point twice, as obj and world, each a fresh copy of the given vector, plus its screen
 * projection.
 */
package com.talretia.microgen.math.pipeline3d;

import com.talretia.microgen.math.Point;
import com.talretia.microgen.math.Vector;

public class Vertex {
  public Vector norm,world_norm;
  public Point scrn = new Point();
  public Vector obj,world;

  public Vertex(Vector point) {
    obj = new Vector(point.x,point.y,point.z);
    world = new Vector(point.x,point.y,point.z);
  }

}
