/*
 * A plain Object2D with no setup; clone returns a new, unconfigured instance.
 */
package com.talretia.platformer.character;

public class CharacterObject extends Object2D{
	
	

	public CharacterObject() {
		
	}

	

	@Override
	public void init() {
		
	}


	@Override
	public Object2D clone() {
		
		return new CharacterObject();
	}

	

	
	
}
