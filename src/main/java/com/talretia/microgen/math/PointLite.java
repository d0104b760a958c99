package com.talretia.microgen.math;

/**
 * An efficient (x,y) datatype using bytes.
 *
 *
 */

public class PointLite
{
  /**
   * Signed bytes, so each coordinate holds -128 to 127; casting 200 stores -56.
   */
  public byte x = 0;
  public byte y = 0;
}
