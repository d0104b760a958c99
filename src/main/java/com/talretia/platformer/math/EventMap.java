/*
 * Reads a bitmap resource into a flat array of ARGB values and exposes the red, green, blue or
 * alpha channel of any pixel. The file-name constructor fills width, height and the array from one
 * image. The no-argument constructor leaves the array null and the size 0, so every channel query
 * then returns -1.
 */
package com.talretia.platformer.math;

import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.tools.FileHelper;
import com.talretia.cell.tools.ResourceHelper;

public class EventMap {

  Color testColor = new Color(0);
  public String fileName = "";

  protected int width;
  protected int height;
  /**
   * Stored row by row: with width 10, pixel (3, 2) is at index 2*10+3 = 23.
   */
  protected int[] eventMapData;

  public EventMap() {
  }
  public EventMap(String fileName){
    this.fileName = fileName;
    Bitmap img = ResourceHelper.getUnscaledBitmapResource(fileName);
    width = img.getImageWidth();
    height = img.getImageHeight();
    eventMapData = new int[width * height];
    FileHelper fh = new FileHelper();
    eventMapData = fh.loadBMPColorMap(img);
  }
  public int[] getEventMask() {
    return eventMapData;
  }

  public void setEventMask(int[] eventMapData) {
    this.eventMapData = eventMapData;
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
   * Each getARGB_ call loads the pixel into the shared testColor and reads one channel from it.
   * Outside the map the result is -1, and in this method any exception during the read is printed
   * and also yields -1.
   */
  public int getARGB_Alpha(int x, int y){
    int alpha = -1;
    if((x >= 0) && (y >= 0) && (x < width) && (y < height)){
      try {
        testColor.setARGB(eventMapData[(y*width) + x]);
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
        testColor.setARGB(eventMapData[(y*width) + x]);
        red = testColor.getRed();
      }

    return red;
  }

  public int getARGB_Green(int x, int y){
    int green = -1;

      if((x >= 0) && (y >= 0) && (x < width) && (y < height)){
        testColor.setARGB(eventMapData[(y*width) + x]);
        green = testColor.getGreen();
      }

    return green;
  }

  public int getARGB_Blue(int x, int y){
    int blue = -1;

    if((x >= 0) && (y >= 0) && (x < width) && (y < height)){
      testColor.setARGB(eventMapData[(y*width) + x]);
      blue = testColor.getBlue();
    }

    return blue;
  }

}
