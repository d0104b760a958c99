/*
 * A round steering stick layer tied to the main ship's direction. In manual direction mode, a drag
 * points the stick at the touch and sets the ship's direction from it. In any other mode, gameTick
 * moves the stick to show the ship's current direction. Drags and releases are also passed on to
 * the screen's input controller as TOUCHDRAG inputs. Input is ignored while isDisabled is true,
 * which is its starting value.
 */
package com.talretia.bridgecaptain.management.components;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.cell.event.InputController;
import com.talretia.cell.event.InputListener;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.math.Point;
import com.talretia.microgen.math.Vector2D;
import com.talretia.platformer.layer.CodeLayer;

public class ThumbStick extends CodeLayer {
	Point thumbPositionRight = new Point();
	Point positionRight = new Point();
	
	Point positionRightOffset = new Point();
	
	/**
	 * Distance in pixels that the stick is drawn from its centre whenever it is deflected.
	 */
	int stickRadius = 30;
	
	public boolean isDisabled = true;
	
	Bitmap backgroundRight;
	Bitmap thumbRight;
	
	public ThumbStick() {
		positionRight.x=650;
		positionRight.y=280;
		
		backgroundRight = ResourceHelper.getBitmapResource("wheelring.png");
		thumbRight = ResourceHelper.getBitmapResource("wheelstick.png");
		
		// The rest spot centres the stick bitmap on the ring bitmap.
		thumbPositionRight.x = MathTools.round((backgroundRight.getImageWidth()-thumbRight.getImageWidth())/2f) + positionRight.x;
		thumbPositionRight.y = MathTools.round((backgroundRight.getImageHeight()-thumbRight.getImageHeight())/2f) + positionRight.y;
		
	}
	
	@Override
	public void renderLayer(Graphics g,float depth) {
		g.drawBitmap(depth, positionRight.x, positionRight.y, 
			backgroundRight.getImageWidth(), backgroundRight.getImageHeight(), 
			backgroundRight, 0, 0);
		g.drawBitmap(depth, thumbPositionRight.x+positionRightOffset.x,thumbPositionRight.y+positionRightOffset.y,
				thumbRight.getImageWidth(), thumbRight.getImageHeight(), thumbRight, 0, 0);
		
	}

	@Override
	public void gameTick(long time){
		// outside attack type 6 the stick only mirrors the ship's direction
		if(BattleSession.mainShip.getAttactType() != AbstractShip.ATTACKTYPE_MANUAL_DIR){
		// A direction of (1, 0) puts the stick 30 px to the right.
		positionRightOffset.x = MathTools.round(BattleSession.mainShip.getDirection().x*stickRadius);
		positionRightOffset.y = MathTools.round(BattleSession.mainShip.getDirection().y*stickRadius);
		}
	}
	
	public void setThumbRight(int x,int y){
		// Vector from the stick's rest centre to the touch. Once it is normalised, only its
		// direction counts, so a touch 10 px or 25 px to the right both give (1, 0) and a 30 px
		// offset.
		Vector2D vec = new Vector2D(x-(thumbPositionRight.x+thumbRight.getImageWidth()/2f),
				y-(thumbPositionRight.y+thumbRight.getImageHeight()/2f));
		vec.normalize();
		positionRightOffset.x = MathTools.round(vec.x*stickRadius);
		positionRightOffset.y = MathTools.round(vec.y*stickRadius);
		// Passes the unit direction on as TOUCHDRAG2 input, whatever the attack type.
		screen.inputController.deligateInput(InputController.TOUCHDRAG2, false, vec.x, vec.y);
		if(BattleSession.mainShip.getAttactType() == AbstractShip.ATTACKTYPE_MANUAL_DIR){
		BattleSession.mainShip.setDirection(vec.x, vec.y);
		}
	}
	
	public void setThumbReleased(int x,int y){
		// Recentres the stick and sends release inputs for both drag types with the raw touch
		// coordinates.
		positionRightOffset.x=0;
		positionRightOffset.y=0;
		screen.inputController.deligateInput(InputController.TOUCHDRAG1, true, x, y);
		screen.inputController.deligateInput(InputController.TOUCHDRAG2, true, x, y);
	}

	@Override
	public Vector registerInputListeners() {
		Vector inputs = new Vector();
		inputs.addElement(new ThumbListener(this));
		return inputs;
	}
	
	class ThumbListener implements InputListener{
		
		ThumbStick thumbsticks;
		
		public ThumbListener(ThumbStick thumbsticks) {
			this.thumbsticks=thumbsticks;
		}
		@Override
		public void inputTriggered(String inputType, float x, float y) {
					
		}
		@Override
		public void inputReleased(String inputType) {
					
		}
		@Override
		public void touchTriggered(int x, int y) {
					
		}
		
		@Override
		public void touchReleased(int x, int y) {
			if(!isDisabled){
			thumbsticks.setThumbReleased(x, y);
			}
		}
		@Override
		public void touchDragged(int x, int y, int amountx, int amounty,
				int nextx, int nexty) {
			if(!isDisabled){
			 // A fixed screen box around the ring at (650, 280), independent of the bitmap sizes;
			 // both ends are exclusive.
			 if(x>640 && x<770){
				 if(y>280 && y<400){
					 thumbsticks.setThumbRight(x, y);
				 }
			 }
			}
		}

		@Override
		public Vector getInputTypes() {
			Vector types = new Vector();
			types.addElement(InputController.TOUCHDRAG1);
			types.addElement(InputController.TOUCHDRAG2);
			
			return types;
		}
		
	}
	
}
