/*
 * Contract for a weapon fired by an owner ship at one target, given all targets, then stepped by
 * intel and drawn by Render.
 */
package com.talretia.bridgecaptain.hopelite.ai.weapon;

import com.talretia.bridgecaptain.hopelite.ai.Universe;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.cell.graphics.Graphics;

public interface IWeapon {

	void Render(Graphics g);
	void intel();
	
	void Fire(AbstractShip owner, AbstractShip target, AbstractShip[] allTargets);
	void Fire(AbstractShip owner, AbstractShip target, AbstractShip[] allTargets, Universe universe);
	
}
