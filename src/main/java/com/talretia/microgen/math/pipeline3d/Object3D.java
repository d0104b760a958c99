package com.talretia.microgen.math.pipeline3d;

import com.talretia.cell.graphics.Graphics;
import com.talretia.microgen.math.Vector;

/**
 * Holds a model as faces whose vertices carry object and world coordinates; the transform setters
 * only mark it dirty, and the work happens in update.
 */
public class Object3D {
  public Polygon3D face[];

  public float width=0,height=0,length=0;
  public float minX=0,minY=0,minZ=0;
  public float maxX=0,maxY=0,maxZ=0;

  protected String Name ="object";
  protected Vector scale = new Vector(1,1,1);
  protected Vector translation = new Vector(0,0,0);
  protected int rotX = 0;
  protected int rotY = 0;
  protected int rotZ = 0;
  protected boolean isDirty = true;


  public Object3D() {
  }



  public void translate(Vector trans) {
    setTranslation(trans);
    isDirty=true;
  }

  public void scale(Vector scale) {
    setScale(scale);
    isDirty=true;
  }

  public void rotate(int rx, int ry, int rz) {
    setRotX(rx);
    setRotY(ry);
    setRotZ(rz);
    isDirty = true;
  }


  /**
   * While dirty, scales, rotates and then translates every world coordinate, and takes the face
   * normals from the result. Calling it again after another transform applies it again, so world
   * positions build up unless reset from obj.
   */
  public void update(Rasterizer rasterizer) {
    if (isDirty) {
      for (int i_face=0;i_face<face.length;i_face++) {
        for (int i_vertex=0; i_vertex<face[i_face].vert.length; i_vertex++) {
          face[i_face].vert[i_vertex].world.scale(getScale());
          face[i_face].vert[i_vertex].world.rotate(getRotX(), getRotY(), getRotZ());
          face[i_face].vert[i_vertex].world.x = face[i_face].vert[i_vertex].world.x  +getTranslation().x;
          face[i_face].vert[i_vertex].world.y = face[i_face].vert[i_vertex].world.y  +getTranslation().y;
          face[i_face].vert[i_vertex].world.z = face[i_face].vert[i_vertex].world.z  +getTranslation().z;

        }
        face[i_face].calcNormalsGCFriendly();
      }
    }
    // Projection runs every call, dirty or not, so the screen data always reflects the current
    // world coordinates.
    rasterizer.prepareScreen(face);
    isDirty = false;
  }

  public void Render(Graphics g, Rasterizer rasterizer) {
    rasterizer.Rasterise(g);
  }

  /**
   * Bounds come from world coordinates. If there are no faces, or face 0 has no vertices, the old
   * values stay. Later faces must have a non-null vert.
   */
  public void calcDimensions() {
    if (face==null) return;
    if (face.length<1) return;
    if (face[0].vert==null) return;
    if (face[0].vert.length<1) return;

    minX = face[0].vert[0].world.x;
    maxX = face[0].vert[0].world.x;
    minY = face[0].vert[0].world.y;
    maxY = face[0].vert[0].world.y;
    minZ = face[0].vert[0].world.z;
    maxZ = face[0].vert[0].world.z;

    for (int i_face=0;i_face<face.length;i_face++) {
      for (int i_vertex=0; i_vertex<face[i_face].vert.length; i_vertex++) {
        minX = minX > face[i_face].vert[i_vertex].world.x ? face[i_face].vert[i_vertex].world.x : minX;
        maxX = maxX < face[i_face].vert[i_vertex].world.x ? face[i_face].vert[i_vertex].world.x : maxX;
        minY = minY > face[i_face].vert[i_vertex].world.y ? face[i_face].vert[i_vertex].world.y : minY;
        maxY = maxY < face[i_face].vert[i_vertex].world.y ? face[i_face].vert[i_vertex].world.y : maxY;
        minZ = minZ > face[i_face].vert[i_vertex].world.z ? face[i_face].vert[i_vertex].world.z : minZ;
        maxZ = maxZ < face[i_face].vert[i_vertex].world.z ? face[i_face].vert[i_vertex].world.z : maxZ;
      }
    }

    // Example: x spanning -875 to 875 gives width 1750.
    width = maxX - minX;
    height = maxY - minY;
    length = maxZ - minZ;

  }

  /**
   * The name of this Object
   */
  public String getName() {
    return Name;
  }

  public void setName(String Name) {
    this.Name = Name;
  }

  /**
   * Provides the Scale information about this object
   */
  public Vector getScale() {
    return scale;
  }

  public void setScale(Vector scale) {
    this.scale = scale;
  }

  /**
   * Provides the 3D Translation information for this object.
   */
  public Vector getTranslation() {
    return translation;
  }

  public void setTranslation(Vector translation) {
    this.translation = translation;
  }

  /**
   * Provides the X Rotation information for this object
   */
  public int getRotX() {
    return rotX;
  }

  public void setRotX(int rotX) {
    this.rotX = rotX;
  }

  /**
   * Provides the Y Rotation information for this object
   */
  public int getRotY() {
    return rotY;
  }

  public void setRotY(int rotY) {
    this.rotY = rotY;
  }

  /**
   * Provides the Z Rotation information for this object
   */
  public int getRotZ() {
    return rotZ;
  }

  public void setRotZ(int rotZ) {
    this.rotZ = rotZ;
  }



}
