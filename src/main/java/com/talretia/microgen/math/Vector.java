/*
 * A mutable three-float vector with dot and cross products, normalization, scaling, translation
 * and rotation. Each operation has a static form that builds and returns a new Vector, and an
 * instance form that calls the static form and copies x, y and z back into this object. Rotation
 * angles are in steps of PI/128 read through Tools, so 256 steps make a full turn.
 */
package com.talretia.microgen.math;

/**
 * A 3D Vector represented as floats.
 *
 */


public class Vector
{
  public float x;
  public float y;
  public float z;

  public Vector(float x, float y, float z)
  {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public static float dotProduct(Vector v1, Vector v2)
  {
    return ((v1.x * v2.x)+(v1.y * v2.y)+(v1.z * v2.z));
  }

  public void crossProduct(Vector v2)
  {
    Vector v = Vector.crossProduct(this, v2);
    this.x = v.x;
    this.y = v.y;
    this.z = v.z;
  }

  /**
   * Follows the right-hand rule: crossing (1,0,0) with (0,1,0) gives x = 0*0 - 1*0 = 0, y = 0*0 -
   * 0*1 = 0, z = 1*1 - 0*0 = 1, so (0,0,1).
   */
  public static Vector crossProduct(Vector v1, Vector v2)
  {
    Vector v = new Vector(0,0,0);
    v.x = (v1.y * v2.z) - (v2.y * v1.z);
    v.y = (v1.z * v2.x) - (v2.z * v1.x);
    v.z = (v1.x * v2.y) - (v2.x * v1.y);
    return v;
  }

  public void normalize()
  {
    Vector v = Vector.normalize(this);
    this.x = v.x;
    this.y = v.y;
    this.z = v.z;
  }

  /**
   * A zero-length input is returned as the same instance, not a copy, so the instance normalize()
   * then copies its own values back unchanged.
   */
  public static Vector normalize(Vector n)
  {
    float length = (float)Math.sqrt((n.x * n.x)+(n.y * n.y)+(n.z * n.z));
    if(length != 0)
    {
    return new Vector((n.x / length),(n.y / length),(n.z / length));
    }
    else
    {
      return n;
    }
  }

  public void scale(Vector scale)
  {
    Vector v = Vector.scale(this, scale);
    this.x = v.x;
    this.y = v.y;
    this.z = v.z;
  }

  public static Vector scale(Vector v, float scale)
  {
    return new Vector((v.x * scale),(v.y * scale),(v.z * scale));
  }

  public static Vector scale(Vector v, Vector scale)
  {
    return new Vector((v.x * scale.x),(v.y * scale.y),(v.z * scale.z));
  }

  public void translate(Vector trans)
  {
    Vector v = Vector.translate(this, trans);
    this.x = v.x;
    this.y = v.y;
    this.z = v.z;
  }

  public static Vector translate(Vector v, Vector trans)
  {
    return new Vector((v.x + trans.x),(v.y + trans.y),(v.z + trans.z));
  }

  public void rotate(int rx, int ry, int rz)
  {
    Vector v = Vector.rotate(this, rx, ry, rz);
    this.x = v.x;
    this.y = v.y;
    this.z = v.z;
  }

  /**
   * Rotates about x, then y, then z, each step reading the results of the one before. The x step
   * leaves x alone, so the y step reads obj.x directly. For example, (1,0,0) with rz of 64, a
   * quarter turn, comes out near (0,1,0).
   */
  public static Vector rotate(Vector obj, int rx, int ry, int rz)
  {
    Vector wrld = new Vector(0,0,0);
    Vector temp = new Vector(0,0,0);

    //x-axis
    temp.y = (obj.y * Tools.cos_table(rx)) - (obj.z * Tools.sin_table(rx));
    temp.z = (obj.z * Tools.cos_table(rx)) + (obj.y * Tools.sin_table(rx));

    wrld.y = temp.y;
    wrld.z = temp.z;

    //y-axis
    temp.z = (wrld.z * Tools.cos_table(ry)) - (obj.x * Tools.sin_table(ry));
    temp.x = (obj.x * Tools.cos_table(ry)) + (wrld.z * Tools.sin_table(ry));

    wrld.z = temp.z;
    wrld.x = temp.x;

    //z-axis
    temp.x = (wrld.x * Tools.cos_table(rz)) - (wrld.y * Tools.sin_table(rz));
    temp.y = (wrld.y * Tools.cos_table(rz)) + (wrld.x * Tools.sin_table(rz));

    wrld.x = temp.x;
    wrld.y = temp.y;

    return wrld;
  }
}
