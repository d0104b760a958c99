/*
 * Script-backed holder for the level's main music name: readScript takes MAIN when it is present,
 * and writeScript stores it back under MAIN.
 */
package com.talretia.platformer;

import com.talretia.cell.tools.Hashtable;

public class LevelMusic extends IScriptable {
    
    /**
     * Stays empty when the script has no MAIN entry.
     */
    public String mainMusic = "";
    
    public void readScript(Hashtable script) {
        super.readScript(script);
        if(ScriptParser.getStringParameter(script,"MAIN") != null) {
            mainMusic = ScriptParser.getStringParameter(script,"MAIN");
        }
    }
    
    public Object runCommand(String command,Hashtable params) {
        return null;
    }
    
    public Object writeScript() {
        Hashtable params = new Hashtable();
        params.put("MAIN",ScriptParser.packValue(mainMusic));
        return params;
    }


}
