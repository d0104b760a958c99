package com.talretia.platformer.layer;

import com.talretia.cell.tools.Hashtable;

/**
 * Button layer is the same as EntityLayer except this loads
 * trigger entities. They are all mobs.
 */
public class ButtonLayer extends EntityLayer {

    /**
     * Reads in the .cell script
     *
     * @param script
     */
    public void readScript(Hashtable script) {
        type = "btn_";
        super.readScript(script);
    }

}
