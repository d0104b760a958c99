/*
 * Ties the lever to the main ship's speed. In manual direction mode, drags set the speed; in any
 * other mode, each tick moves the handle to show the speed.
 */
package com.talretia.bridgecaptain.management.components;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.cell.tools.MathTools;

public class NavLever extends Lever {

	@Override
	public void gameTick(long time) {
		super.gameTick(time);
		//get speed
		//fit in position
		if(BattleSession.mainShip.getSpeed()==0){
			// A stopped ship resets the handle through setThumbRight at y 377.
			setThumbRight(0,377);
		}
		// outside attack type 6 the lever only mirrors the ship's speed
		if(BattleSession.mainShip.getAttactType()!=AbstractShip.ATTACKTYPE_MANUAL_DIR){
		// Speed 0 gives an offset of 35, and speed 1 gives 0.
		positionRightOffset.y = - MathTools.round(BattleSession.mainShip.getSpeed()*35f)+35;
		}
	}

	public void setThumbRight(int x,int y){
		positionRightOffset.y = MathTools.round(y-(thumbPositionRight.y+thumbRight.getImageHeight()/2f));
		int newPos = -positionRightOffset.y+42;
		if(newPos<0){
			newPos=0;
		}
		if(newPos>85){
			newPos=85;
		}
		// newPos 85 gives the ship's full getSpeedMax, and 0 gives a stop.
		float newSpeed = BattleSession.mainShip.getSpeedMax()*(newPos/85f);
		if(BattleSession.mainShip.getAttactType() == AbstractShip.ATTACKTYPE_MANUAL_DIR){
		BattleSession.mainShip.setSpeed(newSpeed);
		}
	}
	

}
