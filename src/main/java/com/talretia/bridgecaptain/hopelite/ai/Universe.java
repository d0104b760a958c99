package com.talretia.bridgecaptain.hopelite.ai;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.Fleet;
import com.talretia.bridgecaptain.hopelite.ai.weapon.AbstractWeapon;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Vector;

public class Universe {
	public static boolean VoberseMode = true;
	
	// Regardless of the number, the universe is ALWAYS divided into two fleets: Player, and everything else.
	public Fleet[] races;
	
	// Weapons in flight, updated and drawn separately from the fleets.
	Vector dynamicWeapons = new Vector();
	
	public void fireDynamicWeapon(AbstractWeapon wep)
	{
		dynamicWeapons.addElement(wep);
	}
	
	// On startup of a battle, initialize the "universe", which is all of the races and ships that will be doing the attacking.
	public void initUniverse(Vector in_shipPlr, Vector in_shipEnemy)
	{
		races = new Fleet[2];
		races[0] = new Fleet("Player", in_shipPlr);
		// doMove reads this ship's position, so initUniverse must run before the first doMove.
		cameraTargetShip = BattleSession.mainShip;
		races[1] = new Fleet("Enemy", in_shipEnemy);
		// Enemy lists are linked only after both fleets exist, and each fleet's enemy is the
		// other.
		races[1].setEnemyList(races[0]);
		races[0].setEnemyList(races[1]);
	}
	
	// Return a ship with this ID. Note that this searches through the entire universe looking for one.
	public AbstractShip getShipByID(int ID)
	{
		for (int i_race=0;i_race<races.length;i_race++)
		{
			for (int i_ship=0;i_ship<races[i_race].getShips().length;i_ship++)
			{
				if (races[i_race].getShips()[i_ship].getID()==ID)
					return races[i_race].getShips()[i_ship];
				 
			} // end i_ship
		} // end i_race
		// Null when no ship has this ID. With duplicate IDs the first one found wins, searching
		// the player fleet first.
		return null;
	}
	
	// Does all groups: fleets and weapons.
	public void doIntel()
	{
		for (int i_race=0;i_race<races.length;i_race++)
		{
			races[i_race].commandFleet();
		} // end races
		
		// Objects that WERE on the route and have expired can go away.
		for (int i=0;i<dynamicWeapons.size();i++)
		{
			((AbstractWeapon)(dynamicWeapons.elementAt(i))).intel();
			// Each weapon runs its intel before the route check. Removing at i and stepping i back
			// keeps the next weapon, which shifts into slot i, from being skipped.
			if (((AbstractWeapon)(dynamicWeapons.elementAt(i))).isOnRoute()==false)
				dynamicWeapons.removeElementAt(i--);
		}
	}

	AbstractShip cameraTargetShip;
	// Do all moving for all clans.
	public void doMove(Graphics g)
	{
		// The cast truncates toward zero, so 12.7 becomes 12 and -3.5 becomes -3.
		BattleSession.cameraTargetAttach.x = (int) (cameraTargetShip.getPosition().x);
		BattleSession.cameraTargetAttach.y = (int) (cameraTargetShip.getPosition().y);

		for (int i_race=0;i_race<races.length;i_race++)
		{
			races[i_race].renderFleet(g);
		}
		

		for (int i=0;i<dynamicWeapons.size();i++)
		{
			((AbstractWeapon)(dynamicWeapons.elementAt(i))).Render(g);
		}
	}
	
	
	void keyReleased(char ch)
	{
		if (ch=='v')
		{
			VoberseMode = !VoberseMode;
		}
	}

	public void doInterruptions() {
		for (int i_race=0;i_race<races.length;i_race++)
		{
			races[i_race].doInterruptions();
		}
	}
}
