/*
 * A single sparkle that TitleScreen creates, steps and draws. It spawns near (650, 200) and waits
 * TTS steps. It then drifts left, fading as TTL falls, and it respawns at the source when TTL is
 * nearly spent.
 */
package com.talretia.bridgecaptain.screens;

import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;

public class Particle {
	int x, y, MaxTTL = 30, TTL, TTS;
	public Bitmap particleIMG; 
	float xDir, yDir,speed, fade;
	
	public Particle() {
		  particleIMG = ResourceHelper.getBitmapResource("sp3.png");
		  // There are two independent rolls, and the second one wins when both pass, so sp2
		  // replaces whichever image was chosen first.
		  if (MathTools.nextInt(100)>50) particleIMG = ResourceHelper.getBitmapResource("sp1.png");
		  if (MathTools.nextInt(200)>100) particleIMG = ResourceHelper.getBitmapResource("sp2.png");
	}
	
	public void setupParticle()
	{
		// Assuming nextInt(n) gives 0 to n-1, x lands in 625 to 674 and y lands in 160 to 239.
		x = MathTools.nextInt(50)-25;
		x+=650;
		y = MathTools.nextInt(80)-40;
		y+=200;
		TTS = 3;
		fade = 1.0f;
		// The lifetime is a random fraction of MaxTTL, so 0 to 30 steps.
		TTL = MathTools.round(((float) MaxTTL)*MathTools.random());
		xDir = -1;
		yDir = 0;
		// Speed is 1, 2 or 3 pixels per move.
		speed = (float) MathTools.nextInt(3)+1;
	}
	
	public void render(float depth, Graphics g) {
		// A particle is drawn only after TTS has gone below zero. Alpha is at most 128, so fade
		// 0.5 gives 64.
		if (TTS<0) {
			g.setGlobalAlpha(MathTools.round(128*fade));
			g.drawBitmap(depth, x, y,24,23, particleIMG, 0, 0);	
		}
	}

	public void decTTL() {
		TTS--;
		if (TTS<=0) {
			TTL--;
			// Respawns when TTL reaches 1 or less. A fresh particle with TTL 0 drops to -1 here
			// and respawns on its next step, and setupParticle resets TTS to 3 so it waits again.
			if (TTL-1<=0) {
				//Put particle back at source	
				setupParticle();
				
			}
		}
		
	}		

	public void move() {
	  
		// Compound assignment narrows the float result back to int, so speed 2 moves the particle
		// 2 pixels left per call.
		x += (xDir*speed);
		y += (yDir*speed);
		// For example, TTL 15 of 30 gives fade 0.5.
		fade = ((float) TTL)/((float) MaxTTL);
		
	}

	
}
