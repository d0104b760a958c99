package com.talretia.platformer.layer;

import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.StringHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.platformer.ScriptParser;

/**
 * CodeLayer.java
 * The CodeLayer doesn't draw anything. It only holds a code base
 * reference used for scripting.
 */


public class CodeLayer extends Layer{

    /**
     * Stays empty unless the script gives a CODE value.
     */
    public String codeBase = ""; //The filename of the code base!

    public CodeLayer() {
    }

    /**
     * Draws nothing.
     * @param g
     */
    public void renderLayer(Graphics g, float depth) {
    }    

    /**
     * No input listeners for code layer.
     */
    public Vector registerInputListeners() {
        // An empty Vector, not null, so callers can iterate it without a null check.
        return new Vector();
    }

    /**
     * Reads in the .cell script
     * @param script
     */
    public void readScript(Hashtable script) {

        if (ScriptParser.getStringParameter(script, "NAME") != null) {
            name = ScriptParser.getStringParameter(script, "NAME");
        }
        
        if (ScriptParser.getStringParameter(script, "CODE") != null) {
            codeBase = (ScriptParser.getStringParameter(script, "CODE"));
        }

        if (ScriptParser.getStringParameter(script, "SPEED") != null) {
            // A malformed SPEED or ORDER value throws NumberFormatException. Missing keys leave
            // the current values unchanged.
            layerSpeed = Float.parseFloat((ScriptParser.getStringParameter(script, "SPEED")));
        }
        if (ScriptParser.getStringParameter(script, "ORDER") != null) {
            order = Integer.parseInt((ScriptParser.getStringParameter(script, "ORDER")));
        }
        if (ScriptParser.getStringParameter(script, "POSITION") != null) {
            // POSITION needs at least two comma-separated integers, as in "10,20". Fewer parts
            // throw ArrayIndexOutOfBoundsException.
            String[] pos = StringHelper.parseList((ScriptParser.getStringParameter(script, "POSITION")), ",");
            position.setLocation(Integer.valueOf(pos[0]).intValue(), Integer.valueOf(pos[1]).intValue());
        }
    }


}
