/*
 * Loads a bitmap resource into a flat array of ARGB pixel values and answers per-pixel channel
 * queries on it. The file-name constructor sets width, height and the array from the same image.
 * The getARGB_ methods then index the array row by row and decode the value through one shared
 * Color, which each call overwrites before reading a channel.
 */
package com.talretia.platformer.math;

import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.tools.FileHelper;
import com.talretia.cell.tools.ResourceHelper;

public class CollisionMap {

  Color testColor = new Color(0);
  public String fileName = "";

  protected int width;
  protected int height;
  /**
   * Stored row by row, so pixel (x, y) sits at y*width + x: with width 4, pixel (1, 2) is index 9.
   * setWidth and setHeight do not touch this array, so they must stay consistent with its length.
   */
  protected int[] collisionMask;

  public CollisionMap() {
  }
  public CollisionMap(String fileName){
    this.fileName = fileName;
    Bitmap img = ResourceHelper.getUnscaledBitmapResource(fileName);
    width = img.getImageWidth();
    height = img.getImageHeight();
    collisionMask = new int[width * height];
    FileHelper fh = new FileHelper();
    collisionMask = fh.loadBMPColorMap(img);
  }
  public int[] getCollisionMask() {
    return collisionMask;
  }

  public void setCollisionMask(int[] collisionMask) {
    this.collisionMask = collisionMask;
  }

  public int getHeight() {
    return height;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  /**
   * Returns -1 for coordinates outside width by height. It also returns -1, after printing the
   * position and size, when reading the pixel throws.
   */
  public int getARGB_Alpha(int x, int y){
    int alpha = -1;
    if((x >= 0) && (y >= 0) && (x < width) && (y < height)){
      try {
        testColor.setARGB(collisionMask[(y*width) + x]);
      } catch (Exception e) {
        System.out.println("Error: x="+x+" y="+y+" w="+width+" h="+height);
        return alpha;
      }
      alpha = testColor.getAlpha();
    }
    return alpha;
  }

  public int getARGB_Red(int x, int y){
    int red = -1;

      if((x >= 0) && (y >= 0) && (x < width) && (y < height)){
        testColor.setARGB(collisionMask[(y*width) + x]);
        red = testColor.getRed();
      }

    return red;
  }

  public int getARGB_Green(int x, int y){
    int green = -1;

      if((x >= 0) && (y >= 0) && (x < width) && (y < height)){
        testColor.setARGB(collisionMask[(y*width) + x]);
        green = testColor.getGreen();
      }

    return green;
  }

  public int getARGB_Blue(int x, int y){
    int blue = -1;

    if((x >= 0) && (y >= 0) && (x < width) && (y < height)){
      testColor.setARGB(collisionMask[(y*width) + x]);
      blue = testColor.getBlue();
    }

    return blue;
  }

}
