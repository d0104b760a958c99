/*
 * Describes one face as an array of vertices, and from its first three vertices derives a unit
 * normal in object and world space, a depth key and a screen winding test. calcNormals assigns
 * norm and world_norm from findNormal. calcNormalsGCFriendly then overwrites those vectors in
 * place through the scratch vectors v1 and v2, so calcNormals must run first.
 */
package com.talretia.microgen.math.pipeline3d;

import com.talretia.cell.graphics.Color;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.math.Vector;

public class Polygon3D {

  public Vertex[] vert;
  /**
   * Depth key for calcZOrder; it starts high and only ever moves down, to the smallest world z
   * seen.
   */
  public float z = 10000;
  public Color col;
  public Color real_col;
  Vector v1 = new Vector(0,0,0);
  Vector v2 = new Vector(0,0,0);
  public Vector norm;
  public Vector world_norm;


  public Polygon3D() {
    vert = new Vertex[3];
  }

  public Polygon3D(int numVerts) {
    vert = new Vertex[numVerts];
  }

  /**
   * Needs norm and world_norm already set, as calcNormals leaves them. A zero-length cross
   * product, as for three collinear points, skips the division and leaves a zero normal.
   */
  public void calcNormalsGCFriendly() {
    if (vert.length<3) return;

    v1.x = vert[0].obj.x - vert[1].obj.x;
    v1.y = vert[0].obj.y - vert[1].obj.y;
    v1.z = vert[0].obj.z - vert[1].obj.z;

    v2.x = vert[2].obj.x - vert[1].obj.x;
    v2.y = vert[2].obj.y - vert[1].obj.y;
    v2.z = vert[2].obj.z - vert[1].obj.z;

    // Cross product of v2 and v1, the same argument order findNormal passes to
    // Vector.crossProduct.
    norm.x = v2.y * v1.z - v1.y * v2.z;
    norm.y = v2.z * v1.x - v1.z * v2.x;
    norm.z = v2.x * v1.y - v1.x * v2.y;
    float length = (float)Math.sqrt(norm.x*norm.x+norm.y*norm.y+norm.z*norm.z);

    if (length!=0){
      norm.x = norm.x/length;
      norm.y = norm.y/length;
      norm.z = norm.z/length;
    }

    v1.x = vert[0].world.x - vert[1].world.x;
    v1.y = vert[0].world.y - vert[1].world.y;
    v1.z = vert[0].world.z - vert[1].world.z;

    v2.x = vert[2].world.x - vert[1].world.x;
    v2.y = vert[2].world.y - vert[1].world.y;
    v2.z = vert[2].world.z - vert[1].world.z;

    world_norm.x = v2.y * v1.z - v1.y * v2.z;
    world_norm.y = v2.z * v1.x - v1.z * v2.x;
    world_norm.z = v2.x * v1.y - v1.x * v2.y;
    length = (float)Math.sqrt(world_norm.x*world_norm.x+world_norm.y*world_norm.y+world_norm.z*world_norm.z);

    if (length!=0){
      world_norm.x = world_norm.x/length;
      world_norm.y = world_norm.y/length;
      world_norm.z = world_norm.z/length;
    }
  }

  public void calcNormals() {
    if (vert.length<3) return;

    norm = findNormal(vert[0].obj, vert[1].obj, vert[2].obj);
          world_norm = findNormal(vert[0].world, vert[1].world, vert[2].world);
}


/**
 * z is not reset here, so repeated calls keep the lowest world z of any call.
 */
public void calcZOrder() {
  for (int i=0;i<vert.length;i++) {
    if (z>vert[i].world.z) z = vert[i].world.z;
  }
}


    public static Vector findNormal(Vector p1, Vector p2, Vector p3) {
      Vector result = new Vector(0,0,0);
      Vector _v1 = new Vector(0,0,0);
      Vector _v2 = new Vector(0,0,0);

      _v1.x = p1.x - p2.x;
      _v1.y = p1.y - p2.y;
      _v1.z = p1.z - p2.z;

      _v2.x = p3.x - p2.x;
      _v2.y = p3.y - p2.y;
      _v2.z = p3.z - p2.z;

      result = Vector.crossProduct(_v2,_v1);
      return Vector.normalize(result);

    }




   public boolean cull() {
    return cull(this);
  }

  /**
   * Uses only the first three screen points. With v0=(0,0), v1=(10,0), v2=(10,10) the edges are
   * (-10,0) and (0,10), so cross = -100 and the result is false; the same points in reverse order
   * give +100 and true. A zero cross, from a degenerate face, also returns true.
   */
  public static boolean cull(Polygon3D quad) {
        boolean result = false;
        Point _v1,_v2;
        Point[] v = new Point[3];

        _v1 = new Point();
        _v2 = new Point();

// build points
        for(int i=0;i<3;i++) {
          v[i] = new Point();
          v[i].x = quad.vert[i].scrn.x;
          v[i].y = quad.vert[i].scrn.y;
        }

// calculate edges
        _v1.x = v[0].x - v[1].x;
        _v1.y = v[0].y - v[1].y;

        _v2.x = v[2].x - v[1].x;
        _v2.y = v[2].y - v[1].y;

        int cross = _v1.x * _v2.y - _v1.y * _v2.x;

        if (cross>=0) result = true;

        return result;

  }



}
