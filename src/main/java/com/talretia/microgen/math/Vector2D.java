/*
 * A mutable two-float vector. The dot product, cross product, normalization and rotation lift it
 * to a Vector3D with z of 0 through getVector3D and keep only x and y of the 3D result. Scaling
 * and translation are done directly in two dimensions. Instance methods change this object; static
 * methods return a new one.
 */
package com.talretia.microgen.math;

/**
 * A 2D Vector represented as floats.  Has functions to work with other 2D vectors.
 * It can also find the 3D representation of the 2D vector for other classes that
 * deal with 3D Vectors.
 *
 */

public class Vector2D
{
  public float x = 0.0f;
  public float y = 0.0f;

  public Vector2D(float x, float y)
  {
    this.x = x; this.y = y;
  }

  public Vector3D getVector3D()
  {
    return new Vector3D(x,y,0.0f);
  }

  public static float dotProduct(Vector2D v1, Vector2D v2)
  {
    return Vector3D.dotProduct(v1.getVector3D(),v2.getVector3D());
  }

  public void crossProduct(Vector2D v2)
  {
    Vector2D v = Vector2D.crossProduct(this, v2);
    this.x = v.x;
    this.y = v.y;
  }

  public static Vector2D crossProduct(Vector2D v1, Vector2D v2)
  {
    Vector3D vect3 = Vector3D.crossProduct(v1.getVector3D(),v2.getVector3D());
    return new Vector2D(vect3.x,vect3.y);
  }

  public void normalize()
  {
    Vector2D v = Vector2D.normalize(this);
    this.x = v.x;
    this.y = v.y;
  }

  /**
   * Unlike Vector3D.normalize, this always returns a new object, even for a zero-length input,
   * which comes back as (0,0).
   */
  public static Vector2D normalize(Vector2D n)
  {
    Vector3D vect3 = Vector3D.normalize(n.getVector3D());
    return new Vector2D(vect3.x,vect3.y);
  }

  public void scale(Vector2D scale)
  {
    Vector2D v = Vector2D.scale(this, scale);
    this.x = v.x;
    this.y = v.y;
  }

  public void scale(float scale)
  {
    this.x *= scale;
    this.y *= scale;
  }

  public static Vector2D scale(Vector2D v, float scale)
  {
    return new Vector2D((v.x * scale),(v.y * scale));
  }

  public static Vector2D scale(Vector2D v, Vector2D scale)
  {
    return new Vector2D((v.x * scale.x),(v.y * scale.y));
  }

  public float[] toArray()
  {
    float[] pos =
    {
      x,y
    };
    return pos;
  }

  public float[] to3fArray()
  {
    float[] pos =
    {
      x,y,1.0f
    };
    return pos;
  }

  public void translate(Vector2D trans)
  {
    Vector2D v = Vector2D.translate(this, trans);
    this.x = v.x;
    this.y = v.y;
  }

  public static Vector2D translate(Vector2D v, Vector2D trans)
  {
    return new Vector2D((v.x + trans.x),(v.y + trans.y));
  }

  public void rotate(float roll)
  {
    Vector2D v = Vector2D.rotate(this,roll);
    this.x = v.x;
    this.y = v.y;
  }

  /**
   * roll uses the PI/128 step unit of Tools, so a roll of 64 turns (1,0) to about (0,1). Rotating
   * about z alone leaves the zero z unchanged, so dropping it loses nothing.
   */
  public static Vector2D rotate(final Vector2D obj, float roll)
  {
    Vector3D vect3 = Vector3D.rotate(obj.getVector3D(),0,0,roll);
    return new Vector2D(vect3.x,vect3.y);
  }
}
