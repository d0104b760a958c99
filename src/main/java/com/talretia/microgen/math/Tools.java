package com.talretia.microgen.math;

import com.talretia.cell.tools.MathTools;

/**
 * Commonly used math functions.
 *
 */

public class Tools
{
  protected static float[] cosf;
  protected static float[] sinf;

  /**
   * Cosine of an angle given in steps where 256 steps make a full turn.
   *
   * @param index The angle in steps of PI/128.
   * @return The cosine of the angle.
   */
  public static float cos_table(float index)
  {
    // This is computed on every call rather than looked up. Index 64 is a quarter turn and 256 a
    // full turn.
    return (float) Math.cos(index * Math.PI / 128.0);
  }
  /**
   * Sine of an angle given in steps where 256 steps make a full turn.
   *
   * @param index The angle in steps of PI/128.
   * @return The sine of the angle.
   */
  public static float sin_table(float index)
  {
    return (float) Math.sin(index * Math.PI / 128.0);
  }
  /**
   * Finds the normal of the plane through 3 points.
   * @param p1 A vector.
   * @param p2 A vector.
   * @param p3 A vector.
   * @return Vector The normal.
   */
  public static Vector3D findNormal(Vector3D p1, Vector3D p2, Vector3D p3)
  {
    Vector3D norm = new Vector3D(0,0,0);
    Vector3D c12 = new Vector3D(0,0,0);
    Vector3D c13 = new Vector3D(0,0,0);

    c12.x = p1.x - p2.x;
    c12.y = p1.y - p2.y;
    c12.z = p1.z - p2.z;

    c13.x = p3.x - p2.x;
    c13.y = p3.y - p2.y;
    c13.z = p3.z - p2.z;

    // Taking c13 × c12 fixes which side the normal faces. Swapping the operands flips it.
    norm = Vector3D.crossProduct(c13, c12 );
    // Collinear or coincident points give a zero cross product, which comes back unnormalized.
    norm = Vector3D.normalize( norm );

    return norm;
  }

  public static Point rotate(double x, double y, double a)
  {
    // This angle is in degrees, not 256-step units. Results are rounded to whole numbers, so
    // (10,0) turned by 90 gives (0,10).
    a = Math.toRadians(a);

    int xr = (int)MathTools.round((Math.cos(a) * x) - (Math.sin(a) * y));
    int yr = (int)MathTools.round((Math.sin(a) * x) + (Math.cos(a) * y));

    return new Point(xr, yr);
  }
}
