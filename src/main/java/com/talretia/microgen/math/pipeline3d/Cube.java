/*
 * Builds a cube with edge length 2, centered on the origin, as six four-sided faces. Every face
 * takes its corners from the eight-entry vertices table. Each face gets a Vertex per corner, a z
 * of 0, a col of (230,230,230) and a real_col of Color(0). calcNormals is called last, after all
 * four corners are set.
 */
package com.talretia.microgen.math.pipeline3d;

import com.talretia.cell.graphics.Color;
import com.talretia.microgen.math.Vector;

/**
 * A simple object used to generate a 3D cube.
 */

public class Cube
        extends Object3D
{
    /**
     * Corners 0 to 3 lie at z -1 and corners 4 to 7 at z +1. As an instance field initializer,
     * this runs before the constructor body, so the table is filled when the faces read it.
     */
    protected Vector[] vertices =
            {
                    new Vector(-1.0f, -1.0f, -1.0f),
                    new Vector(-1.0f, 1.0f, -1.0f),
                    new Vector(1.0f, 1.0f, -1.0f),
                    new Vector(1.0f, -1.0f, -1.0f),
                    new Vector(-1.0f, -1.0f, 1.0f),
                    new Vector(-1.0f, 1.0f, 1.0f),
                    new Vector(1.0f, 1.0f, 1.0f),
                    new Vector(1.0f, -1.0f, 1.0f)
            };

    public Cube()
    {
        setName("Cube");
        face = new Polygon3D[6];

        //Front Face
        face[0] = new Polygon3D(4);
        // Corners go in order around the face's edge. Passed through the cross product that
        // Tools.findNormal uses, the first three give (0,0,-1), which points out of the cube.
        face[0].vert[0] = new Vertex(vertices[0]);

        face[0].vert[1] = new Vertex(vertices[1]);

        face[0].vert[2] = new Vertex(vertices[2]);

        face[0].vert[3] = new Vertex(vertices[3]);


        face[0].z = 0;
        face[0].col = new Color(230, 230, 230);
        face[0].real_col = new Color(0);
        face[0].calcNormals();

        //Back Face
        face[1] = new Polygon3D(4);
        // The back face lists its corners in reverse index order, so the same cross product gives
        // (0,0,1), again pointing outward.
        face[1].vert[0] = new Vertex(vertices[7]);

        face[1].vert[1] = new Vertex(vertices[6]);

        face[1].vert[2] = new Vertex(vertices[5]);

        face[1].vert[3] = new Vertex(vertices[4]);

        face[1].z = 0;
        face[1].col = new Color(230, 230, 230);
        face[1].real_col = new Color(0);
        face[1].calcNormals();

        //Left Face
        face[2] = new Polygon3D(4);
        // This order likewise gives an outward (-1,0,0) from the first three corners. The right,
        // bottom and top faces follow the same rule for their own sides.
        face[2].vert[0] = new Vertex(vertices[4]);

        face[2].vert[1] = new Vertex(vertices[5]);

        face[2].vert[2] = new Vertex(vertices[1]);

        face[2].vert[3] = new Vertex(vertices[0]);

        face[2].z = 0;
        face[2].col = new Color(230, 230, 230);
        face[2].real_col = new Color(0);
        face[2].calcNormals();

        //Right Face
        face[3] = new Polygon3D(4);
        face[3].vert[0] = new Vertex(vertices[6]);

        face[3].vert[1] = new Vertex(vertices[7]);

        face[3].vert[2] = new Vertex(vertices[3]);

        face[3].vert[3] = new Vertex(vertices[2]);

        face[3].z = 0;
        face[3].col = new Color(230, 230, 230);
        face[3].real_col = new Color(0);
        face[3].calcNormals();

        //Bottom Face
        face[4] = new Polygon3D(4);
        face[4].vert[0] = new Vertex(vertices[3]);

        face[4].vert[1] = new Vertex(vertices[7]);

        face[4].vert[2] = new Vertex(vertices[4]);

        face[4].vert[3] = new Vertex(vertices[0]);

        face[4].z = 0;
        face[4].col = new Color(230, 230, 230);
        face[4].real_col = new Color(0);
        face[4].calcNormals();

        //Top Face
        face[5] = new Polygon3D(4);
        face[5].vert[0] = new Vertex(vertices[5]);

        face[5].vert[1] = new Vertex(vertices[6]);

        face[5].vert[2] = new Vertex(vertices[2]);

        face[5].vert[3] = new Vertex(vertices[1]);

        face[5].z = 0;
        face[5].col = new Color(230, 230, 230);
        face[5].real_col = new Color(0);
        face[5].calcNormals();


    }
}
