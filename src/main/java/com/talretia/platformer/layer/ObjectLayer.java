/*
 * Sets the entity type prefix to "obj_" before EntityLayer reads the script.
 */
package com.talretia.platformer.layer;

import com.talretia.cell.tools.Hashtable;

public class ObjectLayer extends EntityLayer
{
	public void readScript(Hashtable script)
	{
		this.type = "obj_";		
		super.readScript(script);
	}
}
