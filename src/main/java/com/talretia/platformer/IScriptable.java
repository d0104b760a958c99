/*
 * Base for objects read from and written to script tables: readScript keeps the given table,
 * attachRunnableScript stores script text, runCommand returns null unless overridden, and each
 * subclass must build its own table in writeScript.
 */
package com.talretia.platformer;

import com.talretia.cell.tools.Hashtable;

public abstract class IScriptable {
    public Hashtable script = new Hashtable();
    public String runnableScript = new String();
    
    public void readScript(Hashtable script){
        this.script = script;
    }
    
    public void attachRunnableScript(String runnableScript) {
    	this.runnableScript = runnableScript; 
    }
    
    
    public Object runCommand(String Command,Hashtable params) { 
        return null;
    }
    
    public abstract Object writeScript();
}
