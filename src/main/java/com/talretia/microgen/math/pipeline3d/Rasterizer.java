/*
 * Projects each face's world vertices onto the screen and stores a polygon, mean depth, cull flag
 * and lit colour for each face in a reused RasterPoly array. It can then depth-sort the array and
 * later draws it. prepareScreen must run before Rasterise, which does nothing until poly3d exists.
 * The Type bit flags choose lighting, culling, sorting, and whether fills, outlines or dots are
 * drawn. The array is sized from the first face array passed in, so later calls need no more faces
 * than that.
 */
package com.talretia.microgen.math.pipeline3d;

import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.math.Vector;
import com.talretia.microgen.math.pipeline3d.sort.QuickSorter;
import com.talretia.microgen.math.pipeline3d.sort.Sorter;
import com.talretia.microgen.math.pipeline3d.sort.ZOrderSortTool;

public class Rasterizer {
  public static final byte LIT              = (byte)0x01;
  public static final byte FILLED           = (byte)0x02;
  public static final byte LINED            = (byte)0x04;
  public static final byte POINT            = (byte)0x08;
  public static final byte CULL_CLOCKWISE          = (byte)0x10;
  public static final byte CULL_COUNTERCLOCKWISE   = (byte)0x20;
  public static final byte Z_ORDER          = (byte)0x40;

  RasterPoly[] poly3d;
  /**
   * The default 99 is 0x63, that is LIT, FILLED, CULL_COUNTERCLOCKWISE and Z_ORDER together.
   */
  protected byte Type = (byte)99;
  protected float maxDistance = 50f;
  protected float minDistance = 1f;
  int width = Display.getCompareWidth();
  public int height = Display.getCompareHeight();
  protected Light light = new Light();
  /**
   * One-entry path end list for the path drawing calls, holding the current polygon's point count.
   */
  int[] pathEnd = new int[1];

public Rasterizer() {
}
public void Rasterise(Graphics g) {

  if (poly3d==null) return;

  // In poly3d's order, which Z_ORDER sorts farthest first, so nearer faces are drawn over farther.
  for (int i_face=0;i_face<poly3d.length;i_face++) {
    if (poly3d[i_face].culled) continue;
    Polygon poly = poly3d[i_face].poly;
    pathEnd[0] = poly.npoints;
    g.setColor(poly3d[i_face].col.toRGB());
    // Fill, then outline, then dots, so with several flags set the outline lies over the fill.
    if ((getType() & FILLED)==FILLED) g.drawFilledPath(poly.xpoints,poly.ypoints,null,pathEnd);
    if ((getType() & LINED)==LINED) g.drawPathOutline(poly.xpoints,poly.ypoints,null,pathEnd,true);
    if ((getType() & POINT)==POINT) {
      for (int i_vertex=0; i_vertex<poly.npoints; i_vertex++) drawDot(g,new Point(poly.xpoints[i_vertex],poly.ypoints[i_vertex]));
    }
  }
  }

public void prepareScreen(Polygon3D[] faces) {
  // Set before any colour is computed below, so the LIT flag takes effect in the same call.
  getLight().setEnabled((getType() & LIT)==LIT);
  // Only width is refreshed per call; height keeps its value from construction.
  width = Display.getCompareWidth();
  if (poly3d==null) poly3d = new RasterPoly[faces.length];
  for (int i_face=0;i_face<faces.length;i_face++) {
    if (poly3d[i_face] ==null) poly3d[i_face] = new RasterPoly();
    poly3d[i_face].poly.clearPoints();
    Point p;
    boolean onScreen = false;
    // Sums the vertex z, so the face is sorted by the mean depth of its corners.
    float zDepth = 0;
    for (int i_vertex=0; i_vertex<faces[i_face].vert.length; i_vertex++) {
      p = project(faces[i_face].vert[i_vertex].world);
      faces[i_face].vert[i_vertex].scrn.x = p.x;
      faces[i_face].vert[i_vertex].scrn.y = p.y;
// A face counts as on screen when any one projected vertex falls inside the display bounds.
if ((p.x>=0 && p.x<Display.getWidth()) && (p.y>=0 && p.y<Display.getHeight())) onScreen =true;

      poly3d[i_face].poly.addPoint(p.x,p.y);
      zDepth += faces[i_face].vert[i_vertex].world.z;
    }
    // Off-screen faces keep their previous zBuffer, colour and culling but stay in the array and
    // are still sorted.
    if (onScreen) {
    poly3d[i_face].zBuffer = zDepth / faces[i_face].vert.length;
    // If both cull flags are set, counter-clockwise wins. Culled faces are neither lit nor drawn.
    if ((getType() & CULL_COUNTERCLOCKWISE)==CULL_COUNTERCLOCKWISE) {
      poly3d[i_face].culled = faces[i_face].cull();
    } else if ((getType() & CULL_CLOCKWISE)==CULL_CLOCKWISE) {
      poly3d[i_face].culled = !faces[i_face].cull();
    } else {
      poly3d[i_face].culled = false;
    }
    if (!poly3d[i_face].culled) {
      getLight().getLitColor(faces[i_face],poly3d[i_face].col,faces[i_face].real_col);
    }
    }
  }

Sorter sorter = new QuickSorter();
if ((getType() & Z_ORDER) == Z_ORDER) sorter.sort(poly3d,new ZOrderSortTool(),true);

}

/**
 * Perspective divide by world.z with a factor of 256, centred on half the compare size, with y
 * negated so larger world y moves up the screen. For width 240 and world (10,5,20), x is 120 +
 * 0.5*256 = 248 before getScaledWidth. world.z must be nonzero for a finite result.
 */
public Point project(Vector world) {
  Point p = new Point();

  p.x = Display.getScaledWidth((int)(width  / 2f + (world.x / world.z) *256));
  p.y = Display.getScaledHeight((int)(height / 2f + (-world.y / world.z) *256));

  return p;

}

public void drawDot(Graphics g, Point pixel) {
  g.fillRect(pixel.x,pixel.y,1,1);
}

/**
 * Returns the type.
 * @return byte
 */
public byte getType() {
  return Type;
}

/**
 * Sets the type.
 * @param Type The type to set
 */
public void setType(byte Type) {
  this.Type = Type;
}

public float getMaxDistance() {
  return maxDistance;
}

public void setMaxDistance(float distance) {
  maxDistance = distance;
}

public float getMinDistance() {
  return minDistance;
}

public void setMinDistance(float distance) {
  minDistance = distance;
}

public Light getLight() {
  return light;
}

public void setLight(Light light) {
  this.light = light;
}
}
