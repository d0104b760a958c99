/*
 * A CharacterEntity whose render only defers to its parent, so it draws the same way.
 */
package com.talretia.platformer.character;

import com.talretia.cell.graphics.Graphics;

public class MobEntity extends CharacterEntity {

	
	
	public MobEntity() {
	}
	
	

	@Override
	public void render(Graphics g,float depth) {
		
		super.render(g,depth);
	}
	
	

}
