/*
 * Turns the lever into a power allocation for whichever of shield, weapon or engine its flag
 * selects. It writes a 0 to 0.66 power share and a 0 to 1 energy fraction into GameSession. The
 * thumb moves only if the three shares together stay below 1.0.
 */
package com.talretia.bridgecaptain.management.components;

import com.talretia.bridgecaptain.GameSession;
import com.talretia.cell.tools.MathTools;

public class EngLever extends Lever {

	int height;

	public boolean isShieldPower=false;
	public boolean isWeaponPower=false;
	public boolean isEnginePower=false;

	public void setThumbRight(int x,int y){
		int tempY=MathTools.round(y-(thumbPositionRight.y+thumbRight.getImageHeight()/2f));
		// Thumb travel is 85 px with 42 as the rest point, so a touch 43 px above the thumb centre
		// gives 85, which is full power 0.66.
		int tempNewPos = -tempY+42;
		if(tempNewPos<0){
			tempNewPos=0;
		}
		if(tempNewPos>85){
			tempNewPos=85;
		}
		float tempNewPower = 0.66f * (tempNewPos/ 85f);
		float fpower = 0;
		if(isShieldPower){
			fpower = GameSession.weaponPower+tempNewPower+GameSession.enginePower;
		}
		if(isWeaponPower){
			fpower = GameSession.shieldPower+tempNewPower+GameSession.enginePower;
		}
		if(isEnginePower){
			fpower = GameSession.weaponPower+tempNewPower+GameSession.shieldPower;
		}
		// At 1.0 or more the drag is dropped, and neither the thumb nor GameSession changes.
		if(fpower>=1.0f){

		}else{

			positionRightOffset.y = MathTools.round(y - (thumbPositionRight.y + thumbRight.getImageHeight() / 2f));

			int newPos = -positionRightOffset.y+42;
			if(newPos<0){
				newPos=0;
			}
			if(newPos>85){
				newPos=85;
			}
			float newPower = 0.66f * (newPos/ 85f);
			if(isShieldPower){
				GameSession.shieldPower = newPower;
				GameSession.sheildEnergy = newPos/ 85f;
			}
			if(isWeaponPower){
				GameSession.weaponPower = newPower;
				GameSession.weaponEnergy = newPos/ 85f;
			}
			if(isEnginePower){
				GameSession.enginePower = newPower;
				GameSession.engineEnergy = newPos/ 85f;
			}
		}
	}

	/**
	 * Maps a fraction to a drag y: p=1 gives 292 and p=0 gives 377, and both still go through
	 * setThumbRight's budget check.
	 */
	public void setPosition(float p){
		height = MathTools.round(85*(1.0f-p));
		setThumbRight(0,height+292);
	}

}
