package com.talretia.microgen.math.pipeline3d;

import com.talretia.cell.graphics.Color;
import com.talretia.microgen.math.Vector;

/**
 * A directional light.  A face's color is scaled by the Lambert term between the face's world normal and the
 * normalized light position, an ambient color is added, and each channel is clamped to 0-255.  Faces turned
 * away from the light get the ambient color only.
 * <br><br>
 * To use:
 * <br>
 * setPosition(Vector);
 * <br>
 * getLitColor(Polygon3D);
 * <br>
 *
 */

public class Light
{
    protected Color AMBIENT = new Color(50, 50, 50);
    /**
     * Changing this vector in place, including through getPosition(), does not update lightNormal
     * until normalize() is called.
     */
    protected Vector lightPosition = new Vector(0.5f, 0.5f, -1.0f);
    protected Vector lightNormal = new Vector(0.0f, 0.0f, 0.0f);
    protected boolean isEnabled = true;

    public Light()
    {
        // The default (0.5, 0.5, -1) has length about 1.225 and becomes about (0.408, 0.408,
        // -0.816).
        lightNormal = Vector.normalize(lightPosition);
    }

    public Light(Vector light, Color ambient)
    {
        // Keeps the caller's instance, not a copy.
        lightPosition = light;
        lightNormal = Vector.normalize(light);
        // The ambient Color is stored by reference as well.
        setAmbientColor(ambient);
    }

    public Vector getPosition()
    {
        return lightPosition;
    }

    public void setPosition(Vector light)
    {
        lightPosition = light;
        lightNormal = Vector.normalize(lightPosition);
    }

    public void normalize()
    {
        lightNormal = Vector.normalize(lightPosition);
    }

    public void setEnabled(boolean enabled)
    {
        isEnabled = enabled;
    }

    //Returns the lit color; allocates a new color instance when lighting is enabled.
    public Color getLitColor(Polygon3D face)
    {
        //Shades the face color according to the angle between the face normal and the light.
        Color col;

        if (!isEnabled)
        {
            // Returns the face's own col instance, so changing the result changes the face.
            col = face.col;
        }
        else
        {
            // When both vectors have unit length, this is the cosine of the angle between them,
            // from -1 to 1.
            float angle = Vector.dotProduct(face.world_norm, lightNormal);

            // Exactly 0 takes this branch and yields just the ambient color. NaN fails both tests
            // and also gets ambient.
            if (angle > 0 || angle == 0)
            {
                //Scale the face color by the light intensity and add the ambient color.
                int red = (int) ((face.col.getRed() * angle) + getAmbientColor().getRed());
                int green = (int) ((face.col.getGreen() * angle) + getAmbientColor().getGreen());
                int blue = (int) ((face.col.getBlue() * angle) + getAmbientColor().getBlue());

                // Example: col 230, angle 0.5 and ambient 50 give 115 + 50 = 165. The int cast
                // drops fractions before clamping.
                col = new Color(truncColor(red), truncColor(green), truncColor(blue));
            }
            else
            {
                // A new Color, so the caller never receives the ambient instance itself.
                col = new Color(getAmbientColor().getRed(), getAmbientColor().getGreen(), getAmbientColor().getBlue());
            }
        }

        return col;
    }

    //Writes the lit color into the given color instance.
    public void getLitColor(Polygon3D face, Color returnLight)
    {
        //Shades the face color according to the angle between the face normal and the light.
        if (!isEnabled)
        {
            // Copies the value, so returnLight stays separate from face.col.
            returnLight.setRGB(face.col.toRGB());
        }
        else
        {
            float angle = Vector.dotProduct(face.world_norm, lightNormal);

            if (angle > 0 || angle == 0)
            {
                //Scale the face color by the light intensity and add the ambient color.
                int red = (int) ((face.col.getRed() * angle) + getAmbientColor().getRed());
                int green = (int) ((face.col.getGreen() * angle) + getAmbientColor().getGreen());
                int blue = (int) ((face.col.getBlue() * angle) + getAmbientColor().getBlue());

                returnLight.setRGB(truncColor(red), truncColor(green), truncColor(blue));
            }
            else
            {
                returnLight.setRGB(getAmbientColor().getRed(), getAmbientColor().getGreen(), getAmbientColor().getBlue());
            }
        }
    }

    //Writes the lit color into both given color instances.
    public void getLitColor(Polygon3D face, Color returnLight1, Color returnLight2)
    {
        // A Color created here for a null argument is local, so the caller gets nothing back
        // through it.
        if (returnLight1 == null)
        {
            returnLight1 = new Color(0);
        }

        if (returnLight2 == null)
        {
            returnLight2 = new Color(0);
        }

        //Shades the face color according to the angle between the face normal and the light.
        if (!isEnabled)
        {
            returnLight1.setRGB(face.col.toRGB());
            returnLight2.setRGB(face.col.toRGB());
        }
        else
        {
            float angle = Vector.dotProduct(face.world_norm, lightNormal);

            if (angle > 0 || angle == 0)
            {
                //Scale the face color by the light intensity and add the ambient color.
                int red = (int) ((face.col.getRed() * angle) + getAmbientColor().getRed());
                int green = (int) ((face.col.getGreen() * angle) + getAmbientColor().getGreen());
                int blue = (int) ((face.col.getBlue() * angle) + getAmbientColor().getBlue());

                returnLight1.setRGB(truncColor(red), truncColor(green), truncColor(blue));
                returnLight2.setRGB(truncColor(red), truncColor(green), truncColor(blue));
            }
            else
            {
                returnLight1.setRGB(getAmbientColor().getRed(), getAmbientColor().getGreen(), getAmbientColor().getBlue());
                returnLight2.setRGB(getAmbientColor().getRed(), getAmbientColor().getGreen(), getAmbientColor().getBlue());
            }
        }
    }

    protected int truncColor(int col)
    {
        // Clamps to 0-255: 300 becomes 255 and -5 becomes 0.
        if (col > 255)
        {
            col = 255;
        }
        else if (col < 0)
        {
            col = 0;
        }

        return col;
    }

    public Color getAmbientColor()
    {
        return AMBIENT;
    }

    public void setAmbientColor(Color AMBIENT)
    {
        // Stores the reference, so later changes to that Color alter all subsequent lighting.
        this.AMBIENT = AMBIENT;
    }
}
