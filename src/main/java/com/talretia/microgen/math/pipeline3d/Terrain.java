/*
 * Builds a 15 by 15 height-field mesh from a fractal height map and its colour texture, sliding a
 * window across the map one step per setPosition call. The constructor generates the map and
 * places the first window. Each later call moves the window, refills the shared grid verts, and
 * copies those positions into 196 four-vertex faces. Faces and normals are created on the first
 * call and overwritten in place afterwards.
 */
package com.talretia.microgen.math.pipeline3d;

import com.talretia.cell.graphics.Color;
import com.talretia.cell.tools.FractalGen;
import com.talretia.cell.tools.MathTools;
import com.talretia.microgen.math.Vector;

public class Terrain extends Object3D {

  protected Vector[] vertices;

  private int WIDTH=15;
  private int HEIGHT=15;

  private Vector[] verts = new Vector[WIDTH*HEIGHT];
  FractalGen terrianDesc = new FractalGen(65);
  int xloc = 0;
  int yloc = 0;
  int direction = 0;
  int[] indices = new int[6];
  int cFace=0;

  public Terrain() {
    setName("Terrain");
    terrianDesc.CurrentColor=FractalGen.COLOR_COLORED;
    terrianDesc.generate();
    setPosition();
  }

  /**
   * The window walks the edge of a square: yloc rises to 49, then xloc rises to 49, yloc falls to
   * 0, xloc falls to 0, and so on. The step comes before the turn check, and the constructor's
   * call already leaves yloc at 1. The largest map index read is 49+14 = 63.
   */
  public void setPosition() {

    if (direction==0) yloc++;
    if (direction==1) xloc++;
    if (direction==2) yloc--;
    if (direction==3) xloc--;

    if (yloc>=49 && direction==0) direction =1;
    if (xloc>=49 && direction==1) direction =2;
    if (yloc<=0  && direction==2) direction =3;
    if (xloc<=0  && direction==3) direction =0;

    int elevation;

    for (int x=0; x<WIDTH; x++) {
      for (int y=0; y<HEIGHT; y++) {
        // Grid x runs from -875 to 875 in steps of 125 and z from -700 to 700 in steps of 100,
        // since x-WIDTH/2 spans -7 to 7; heights are scaled by 2.1 and rounded.
        elevation = MathTools.round(terrianDesc.getHeight()[xloc+x][yloc+y]*2.1f);
        if (verts[WIDTH*y+x]==null) {
          verts[WIDTH*y+x] = new Vector((x-WIDTH/2)*125,elevation,(y-HEIGHT/2)*100);

        } else {
          verts[WIDTH*y+x].x = (x-WIDTH/2)*125;
          verts[WIDTH*y+x].y = elevation;
          verts[WIDTH*y+x].z = (y-HEIGHT/2)*100;
        }
      }
    }

    // Allocated once with (15-1)*(15-1) = 196 slots; the loops fill them in the order cFace = x*14
    // + y.
    if (face ==null) face = new Polygon3D[(WIDTH-1)*(HEIGHT-1)];

    cFace = 0;
    for (int x=0; x<WIDTH-1; x++) {
      for (int y=0; y<HEIGHT-1; y++) {

        indices[0] = (x+1) + ((y+1)*WIDTH);     // Back now 3
        indices[1] = (x+1) + ((y)*WIDTH);     // Back Right Bottom now 4
        // For x=0, y=0 the quad takes grid indices 16, 1, 0 and 15, the corners (x+1,y+1),
        // (x+1,y), (x,y), (x,y+1); indices 3 and 4 are not read.
        indices[2] = ((y)*WIDTH) + x;           // Back Bottom Left  now 0

        indices[3] = (x+1) + ((y+1)*WIDTH);         // Back up right now 3
        indices[4] = ((y)*WIDTH)+x;           // Back Bottom Left now 0
        indices[5] = ((y+1)*WIDTH)+x;       // Back Left upper now 2


        if (face[cFace]==null) {
          face[cFace] = new Polygon3D(4);
          face[cFace].vert[0] = new Vertex(new Vector(verts[indices[0]].x,verts[indices[0]].y,verts[indices[0]].z));
          face[cFace].vert[1] = new Vertex(new Vector(verts[indices[1]].x,verts[indices[1]].y,verts[indices[1]].z));
          face[cFace].vert[2] = new Vertex(new Vector(verts[indices[2]].x,verts[indices[2]].y,verts[indices[2]].z));
          face[cFace].vert[3] = new Vertex(new Vector(verts[indices[5]].x,verts[indices[5]].y,verts[indices[5]].z));
          face[cFace].col = new Color(206,162,75);
          // A copy, so later positions recolour the face and leave the texture map as it is.
          face[cFace].col.setRGB(terrianDesc.g_texture[xloc+x][yloc+y].toRGB());
          face[cFace].calcNormals();


        } else {
          // Sets obj and world to the same grid values, so world drops any earlier transform;
          // isDirty is left unchanged.
          face[cFace].vert[0].world.x = face[cFace].vert[0].obj.x = verts[indices[0]].x;
          face[cFace].vert[0].world.y = face[cFace].vert[0].obj.y = verts[indices[0]].y;
          face[cFace].vert[0].world.z = face[cFace].vert[0].obj.z = verts[indices[0]].z;

          face[cFace].vert[1].world.x = face[cFace].vert[1].obj.x = verts[indices[1]].x;
          face[cFace].vert[1].world.y = face[cFace].vert[1].obj.y = verts[indices[1]].y;
          face[cFace].vert[1].world.z = face[cFace].vert[1].obj.z = verts[indices[1]].z;

          face[cFace].vert[2].world.x = face[cFace].vert[2].obj.x = verts[indices[2]].x;
          face[cFace].vert[2].world.y = face[cFace].vert[2].obj.y = verts[indices[2]].y;
          face[cFace].vert[2].world.z = face[cFace].vert[2].obj.z = verts[indices[2]].z;

          face[cFace].vert[3].world.x = face[cFace].vert[3].obj.x = verts[indices[5]].x;
          face[cFace].vert[3].world.y = face[cFace].vert[3].obj.y = verts[indices[5]].y;
          face[cFace].vert[3].world.z = face[cFace].vert[3].obj.z = verts[indices[5]].z;

          face[cFace].col.setRGB(206,162,75);
          face[cFace].col.setRGB(terrianDesc.g_texture[xloc+x][yloc+y].toRGB());
          face[cFace].calcNormalsGCFriendly();

        }
        cFace++;
      }

    }

  }

}
