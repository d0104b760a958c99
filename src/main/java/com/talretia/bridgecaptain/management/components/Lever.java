/*
 * Draws a vertical track bitmap with a handle bitmap over it, and lets touch drags move the
 * handle. The handle's rest spot is centred on the track, and positionRightOffset.y holds how far
 * the handle sits from it. setThumbRight sets that offset, and subclasses override it to turn the
 * offset into game values. Input is ignored while isDisabled is true, which is its starting value.
 */
package com.talretia.bridgecaptain.management.components;

import com.talretia.cell.event.InputController;
import com.talretia.cell.event.InputListener;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.math.Point;
import com.talretia.platformer.layer.CodeLayer;

public class Lever extends CodeLayer {
	Point thumbPositionRight = new Point();
	Point positionRight = new Point();
	
	/**
	 * Vertical distance of the handle from its centred rest spot; renderLayer adds it to
	 * thumbPositionRight.
	 */
	Point positionRightOffset = new Point();
	
	public boolean isDisabled = true;

	/**
	 * Touch band for drags, inset by 10% of the track height at each end; setPosition recomputes
	 * it.
	 */
	int starty;
	int endy;

	Bitmap backgroundRight;
	Bitmap thumbRight;
	
	public Lever() {
		positionRight.x=0;
		positionRight.y=0;
		
		backgroundRight = ResourceHelper.getBitmapResource("lever.png");
		thumbRight = ResourceHelper.getBitmapResource("handle.png");
		
		setPosition(0,0);
	}
	
	public void setPosition(int x,int y){
		positionRight.x=x;
		positionRight.y=y;
		
		// Centres the handle on the track, so a 40 px track and a 20 px handle put it 10 px in.
		thumbPositionRight.x = MathTools.round((backgroundRight.getImageWidth()-thumbRight.getImageWidth())/2f) + positionRight.x;
		thumbPositionRight.y = MathTools.round((backgroundRight.getImageHeight()-thumbRight.getImageHeight())/2f) + positionRight.y;

		starty = positionRight.y+Math.round(backgroundRight.getImageHeight()*0.1f);
		endy = positionRight.y+backgroundRight.getImageHeight()-Math.round(backgroundRight.getImageHeight()*0.1f);
	}
	
	@Override
	public void renderLayer(Graphics g,float depth) {
		g.drawBitmap(depth, positionRight.x, positionRight.y, 
			backgroundRight.getImageWidth(), backgroundRight.getImageHeight(), 
			backgroundRight, 0, 0);
		// When the handle would land at screen y 270 or less, it is drawn at 275 instead.
		if(thumbPositionRight.y+positionRightOffset.y > 270){
			g.drawBitmap(depth, thumbPositionRight.x+positionRightOffset.x,thumbPositionRight.y+positionRightOffset.y,
					thumbRight.getImageWidth(), thumbRight.getImageHeight(), thumbRight, 0, 0);
		}else{
			g.drawBitmap(depth, thumbPositionRight.x+positionRightOffset.x,275,
				thumbRight.getImageWidth(), thumbRight.getImageHeight(), thumbRight, 0, 0);
		}
	}

	@Override
	public void gameTick(long time){
		
	}
	
	public void setThumbRight(int x,int y){
		// The offset is the touch y minus the handle's resting centre y, so a centre of 300 and a
		// touch at 320 give 20, moving the handle down.
		positionRightOffset.y = MathTools.round(y-(thumbPositionRight.y+thumbRight.getImageHeight()/2f));
	}
	
	/**
	 * Called on touch release when the lever is enabled; it does nothing in this class.
	 */
	public void setThumbReleased(int x,int y){
	}

	@Override
	public Vector registerInputListeners() {
		Vector inputs = new Vector();
		inputs.addElement(new LeverListener(this));
		return inputs;
	}
	
	class LeverListener implements InputListener{
		
		Lever lever;
		
		public LeverListener(Lever owner) {
			lever=owner;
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
			lever.setThumbReleased(x, y);
			}
		}
		@Override
		public void touchDragged(int x, int y, int amountx, int amounty,
				int nextx, int nexty) {
			if(!isDisabled){
			 // Drags count only when strictly inside the track width and strictly between starty
			 // and endy; any other drag is dropped.
			 if(x>positionRight.x && x<positionRight.x+backgroundRight.getImageWidth()){
				 if(y>starty && y<endy){
					 lever.setThumbRight(x, y);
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
