package com.talretia.microgen.math.pipeline3d;

import com.talretia.cell.graphics.Color;

public class RasterPoly {
  /**
   * zBuffer is the mean vertex world z of the face, written by prepareScreen; col receives the
   * lit colour; culled faces are not drawn.
   */
  public Polygon poly = new Polygon();
  public Color col = new Color(0xFFFFFF);
  public float zBuffer = 0;
  public boolean culled = false;

  public RasterPoly() {
  }

}
