/*
 * Loads a mesh from a text file into this object's faces. setFileName stores the path and calls
 * init at once, so setting a file reloads it; the no-argument constructor loads nothing. init
 * reads the lines, finds the first line that is exactly "{", and parses the block after it. That
 * block holds a vertex count, that many x;y;z lines, a face count, and that many lines of corner
 * indexes. The faces are built from the vertices, and calcDimensions is called at the end.
 */
package com.talretia.microgen.math.pipeline3d;

import com.talretia.cell.graphics.Color;
import com.talretia.cell.tools.FileHelper;
import com.talretia.cell.tools.StringHelper;
import com.talretia.microgen.math.Vector;

/**
 * A 3D Model object that can be used to load a model from a file.
 */

public class Model
        extends Object3D
{
    protected String fileName;

    public Model()
    {

    }

    public Model(String modelFile)
    {
        setFileName(modelFile);
    }

    public void init()
    {
        Vector[] vec;
        String[] values;
        int i;
        int num_verts;
        int num_indexes;

        int i_points;
        int num_points;

        String[] gModelFile = FileHelper.loadFile(fileName);

        // Starts before the first line, so a "{" on line 0 opens the block too.
        int lineNum = -1;
        // Counts the "{" lines seen so far. The block is parsed only while the count is 1, and
        // parsing raises it to 2, so only the first block is read. A file with no "{" line builds
        // no faces here.
        int statChoose = 0;

        while (lineNum < (gModelFile.length - 1))
        {
            lineNum++;
            if (statChoose == 1)
            {
                //Obtain the total number of vertices for the model.
                gModelFile[lineNum] = StringHelper.replace(gModelFile[lineNum], ";", "");
                gModelFile[lineNum] = StringHelper.replace(gModelFile[lineNum], " ", "");
                num_verts = Integer.parseInt(gModelFile[lineNum]);

                //Now store each vertex value in to a Vector.
                vec = new Vector[num_verts];

                for (i = 0; i < num_verts; i++)
                {
                    lineNum++;

                    vec[i] = new Vector(0, 0, 0);

                    gModelFile[lineNum] = StringHelper.replace(gModelFile[lineNum], ";;", "");
                    gModelFile[lineNum] = StringHelper.replace(gModelFile[lineNum], ";,", "");
                    gModelFile[lineNum] = StringHelper.replace(gModelFile[lineNum], " ", "");
                    // A line such as "1.0; -1.0; 0.5;," loses its ";," and spaces to become
                    // "1.0;-1.0;0.5", which splits into the three floats.
                    values = StringHelper.parseList(gModelFile[lineNum], ";");

                    vec[i].x = Float.parseFloat(values[0]);
                    vec[i].y = Float.parseFloat(values[1]);
                    vec[i].z = Float.parseFloat(values[2]);
                }

                //Obtain the total number of indexes for all the faces of the model.
                lineNum++;
                gModelFile[lineNum] = StringHelper.replace(gModelFile[lineNum], ";", "");
                gModelFile[lineNum] = StringHelper.replace(gModelFile[lineNum], " ", "");
                num_indexes = Integer.parseInt(gModelFile[lineNum]);

                //Build the faces accordingly.
                face = new Polygon3D[num_indexes];

                for (i = 0; i < num_indexes; i++)
                {
                    lineNum++;
                    face[i] = new Polygon3D();
                    face[i].col = new Color(120, 120, 120);
                    face[i].real_col = new Color(120, 120, 120);

                    gModelFile[lineNum] = StringHelper.replace(gModelFile[lineNum], ";;", "");
                    gModelFile[lineNum] = StringHelper.replace(gModelFile[lineNum], ";,", "");
                    gModelFile[lineNum] = StringHelper.replace(gModelFile[lineNum], " ", "");
                    values = StringHelper.parseList(gModelFile[lineNum], ";");

                    // For "3;0,1,2;," the cleaned line "3;0,1,2" splits into a corner count of 3
                    // and the list "0,1,2". The entries of that list index vec.
                    num_points = Integer.parseInt(values[0]);

                    //Add each vertex to the polygon.
                    values = StringHelper.parseList(values[1], ",");
                    for (i_points = 0; i_points < num_points; i_points++)
                    {
                        // An index outside vec, or a list shorter than num_points, throws an
                        // exception and stops init, leaving the faces built so far in place.
                        face[i].vert[i_points] = new Vertex(vec[(Integer.parseInt(values[i_points]))]);
                    }

                    face[i].calcNormals();
                }

                statChoose++;
            }

            // This check also runs on the line where parsing stopped. Once statChoose is 2, any
            // later "{" lines only raise it further.
            if (gModelFile[lineNum].equals("{"))
            {
                statChoose++;
            }
        }

        calcDimensions();
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
        init();
    }
}
