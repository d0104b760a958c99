/*
 * A mutable three-float vector with dot and cross products, normalization, scaling, translation
 * and rotation. Each operation has a static form that returns a new Vector3D, and an instance form
 * that calls the static form and copies x, y and z back into this object. Rotation angles are in
 * steps of PI/128 taken from Tools, so 256 steps make a full turn. The static rotate accepts
 * fractional steps, but the instance rotate takes whole ones.
 */
package com.talretia.microgen.math;

/**
 * A 3D Vector represented as floats.
 */


public class Vector3D
{
    public float x;
    public float y;
    public float z;

    public Vector3D(float x, float y, float z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static float dotProduct(Vector3D v1, Vector3D v2)
    {
        return ((v1.x * v2.x) + (v1.y * v2.y) + (v1.z * v2.z));
    }

    public void crossProduct(Vector3D v2)
    {
        Vector3D v = Vector3D.crossProduct(this, v2);
        this.x = v.x;
        this.y = v.y;
        this.z = v.z;
    }

    public static Vector3D crossProduct(Vector3D v1, Vector3D v2)
    {
        Vector3D v = new Vector3D(0, 0, 0);
        v.x = (v1.y * v2.z) - (v2.y * v1.z);
        v.y = (v1.z * v2.x) - (v2.z * v1.x);
        v.z = (v1.x * v2.y) - (v2.x * v1.y);
        return v;
    }

    public void normalize()
    {
        Vector3D v = Vector3D.normalize(this);
        this.x = v.x;
        this.y = v.y;
        this.z = v.z;
    }

    /**
     * A zero-length input is returned as the same instance rather than a copy. The instance
     * normalize() then copies its own values back unchanged.
     */
    public static Vector3D normalize(Vector3D n)
    {
        float length = (float) Math.sqrt((n.x * n.x) + (n.y * n.y) + (n.z * n.z));
        if (length != 0)
        {
            return new Vector3D((n.x / length), (n.y / length), (n.z / length));
        }
        else
        {
            return n;
        }
    }

    public void scale(Vector3D scale)
    {
        Vector3D v = Vector3D.scale(this, scale);
        this.x = v.x;
        this.y = v.y;
        this.z = v.z;
    }

    public static Vector3D scale(Vector3D v, float scale)
    {
        return new Vector3D((v.x * scale), (v.y * scale), (v.z * scale));
    }

    public static Vector3D scale(Vector3D v, Vector3D scale)
    {
        return new Vector3D((v.x * scale.x), (v.y * scale.y), (v.z * scale.z));
    }

    public float[] toArray()
    {
        float[] pos =
                {
                        x, y, z
                };
        return pos;
    }

    /**
     * Returns x, y and z followed by a fixed 1.0f, four floats in all. toArray gives the three
     * without it.
     */
    public float[] to4fArray()
    {
        float[] pos =
                {
                        x, y, z, 1.0f
                };
        return pos;
    }

    public void translate(Vector3D trans)
    {
        Vector3D v = Vector3D.translate(this, trans);
        this.x = v.x;
        this.y = v.y;
        this.z = v.z;
    }

    public static Vector3D translate(Vector3D v, Vector3D trans)
    {
        return new Vector3D((v.x + trans.x), (v.y + trans.y), (v.z + trans.z));
    }

    /**
     * The int angles widen to float for the static rotate, so this form can only turn by whole
     * steps of PI/128.
     */
    public void rotate(int rx, int ry, int rz)
    {
        Vector3D v = Vector3D.rotate(this, rx, ry, rz);
        this.x = v.x;
        this.y = v.y;
        this.z = v.z;
    }

    /**
     * Applies the x, y and z rotations in that order, each step reading the previous step's
     * output. Example: (0,1,0) with rx of 64 gives temp.y = 1*cos(PI/2) - 0, which is about 0, and
     * temp.z = 0 + 1*sin(PI/2) = 1. With ry and rz at 0, the result is about (0,0,1).
     */
    public static Vector3D rotate(final Vector3D obj, float rx, float ry, float rz)
    {
    	Vector3D wrld = new Vector3D(0, 0, 0);
        Vector3D temp = new Vector3D(0, 0, 0);

        //x-axis
        temp.y = (obj.y * Tools.cos_table(rx)) - (obj.z * Tools.sin_table(rx));
        temp.z = (obj.z * Tools.cos_table(rx)) + (obj.y * Tools.sin_table(rx));

        wrld.y = temp.y;
        wrld.z = temp.z;

        //y-axis
        temp.z = (wrld.z * Tools.cos_table(ry)) - (obj.x * Tools.sin_table(ry));
        temp.x = (obj.x * Tools.cos_table(ry)) + (wrld.z * Tools.sin_table(ry));

        wrld.z = temp.z;
        wrld.x = temp.x;

        //z-axis
        temp.x = (wrld.x * Tools.cos_table(rz)) - (wrld.y * Tools.sin_table(rz));
        temp.y = (wrld.y * Tools.cos_table(rz)) + (wrld.x * Tools.sin_table(rz));

        wrld.x = temp.x;
        wrld.y = temp.y;

        return wrld;
    }
}
