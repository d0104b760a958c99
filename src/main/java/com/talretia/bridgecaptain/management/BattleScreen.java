/*
 * Draws the battle view and animates its overlay. Three planets and a sun are drawn relative to
 * the shared camera attachment point, followed by an optional station, a scrolling grid, the
 * universe and a pulsing target marker. gameTick fades the marker's alpha up and down, runs the
 * universe's intelligence step, and moves the grid offset against the first ship's motion;
 * calcCameraDiff pulls that offset back by whole grid spacings. Planet positions are copied from
 * BattleSession once, in init, so later changes there are not picked up.
 */
package com.talretia.bridgecaptain.management;

import com.talretia.bridgecaptain.Assests;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.microgen.ui.ScreenPanel;

public class BattleScreen
{

	public ScreenPanel parent;
	public Bitmap smallGreenTarget;
	public Bitmap greenTarget;
	public Bitmap station;
	public Bitmap sun;
	long lastTime = System.currentTimeMillis();

	int statusMidX = 0;
	int statusMidY = 0;
	int targetMidX = 0;
	int targetMidY = 0;
	
	int greenTargetAlpha = 255;
	boolean greenTargetAlphaDirDown = true;

	int lastCamX = 0;
	int lastCamY = 0;
	int camDiffX = 0;
	int camDiffY =0;

	/**
	 * Grid geometry: startX/startY are the top-left corner and lineDist the spacing; vertLength
	 * and hozLength are used as absolute end coordinates in drawLine, not as lengths.
	 */
	int startX = 180;
	int startY = 20;
	int lineDist = 23;
	int numVertLines = 20;
	int numHorLines = 10;
	int vertLength = 205;
	int hozLength = 610;

	/**
	 * Defaults only; init overwrites all six from BattleSession.planets.
	 */
	int planet1PosX = 320;
	int planet1PosY = 50;
	int planet2PosX = 320;
	int planet2PosY = 50;
	int planet3PosX = 320;
	int planet3PosY = 50;
	
	/**
	 * Because init runs here, BattleSession.planets must already hold at least three entries
	 * before construction.
	 */
	public BattleScreen()
	{
		init();
	}


	public void init()
	{
		smallGreenTarget = ResourceHelper.getBitmapResource("smallgreentarget.png");
		greenTarget = ResourceHelper.getBitmapResource("greentarget.png");
		sun = ResourceHelper.getBitmapResource("sun_0.png");
		planet1PosX = BattleSession.planets[0].locX;
		planet1PosY = BattleSession.planets[0].locY;
		planet2PosX = BattleSession.planets[1].locX;
		planet2PosY = BattleSession.planets[1].locY;
		planet3PosX = BattleSession.planets[2].locX;
		planet3PosY = BattleSession.planets[2].locY;

	}

	public void calcCameraDiff()
	{
		// Reduces to camDiffX >= lineDist, e.g. lineDist 23 and camDiffX 25 gives 2, so the grid
		// appears to scroll without end; each check shifts by one spacing per call, so 50 becomes
		// 27 and needs another call.
		if((startX + ((numVertLines - 1) * lineDist)) + camDiffX >= (startX + (numVertLines * lineDist)))
		{
			camDiffX = camDiffX - lineDist;

		}
		// Reduces to camDiffX <= -lineDist, e.g. -24 becomes -1.
		if((startX + (0 * lineDist)) + camDiffX <= (startX + (-1 * lineDist)))
		{

			camDiffX = camDiffX + lineDist;
		}
		if((startY + ((numHorLines - 1) * lineDist)) + camDiffY >= (startY + (numHorLines * lineDist)))
		{
			camDiffY = camDiffY - lineDist;

		}
		if((startY + (0 * lineDist)) + camDiffY <= (startY + (-1 * lineDist)))
		{
			camDiffY = camDiffY + lineDist;
		}

	}

	public void paintPanel(Graphics g)
	{
		// Screen position is the planet's position plus the fixed origin (320, 50) minus the
		// camera attachment point, the same origin the sun is drawn at.
		g.drawBitmap(parent.paintDepth(), (planet1PosX) + 320 - BattleSession.cameraTargetAttach.x, (planet1PosY) + 50
				- BattleSession.cameraTargetAttach.y, BattleSession.planets[0].planet.getImageWidth(),
				BattleSession.planets[0].planet.getImageHeight(), BattleSession.planets[0].planet, 0, 0);
		
		g.drawBitmap(parent.paintDepth(), (planet2PosX) + 320 - BattleSession.cameraTargetAttach.x, (planet2PosY) + 50
				- BattleSession.cameraTargetAttach.y, BattleSession.planets[1].planet.getImageWidth(),
				BattleSession.planets[1].planet.getImageHeight(), BattleSession.planets[1].planet, 0, 0);
		
		g.drawBitmap(parent.paintDepth(), (planet3PosX) + 320 - BattleSession.cameraTargetAttach.x, (planet3PosY) + 50
				- BattleSession.cameraTargetAttach.y, BattleSession.planets[2].planet.getImageWidth(),
				BattleSession.planets[2].planet.getImageHeight(), BattleSession.planets[2].planet, 0, 0);
		
		g.drawBitmap(parent.paintDepth(), (320) - BattleSession.cameraTargetAttach.x, (50)
				- BattleSession.cameraTargetAttach.y, sun.getImageWidth(), sun.getImageHeight(), sun, 0, 0);
		
		// Drawn at a fixed screen position that ignores the camera, and only once a station bitmap
		// has been set.
		if(station!=null)g.drawBitmap(parent.paintDepth(), 132, 83, station.getImageWidth(), station.getImageHeight(), station, 0, 0);
		// grid colour
		g.setColor(0x16DBF);

		
		// Each vertical line is shifted by camDiffX, e.g. x = 0 and camDiffX 5 puts it at 185,
		// running from startY down to y = vertLength.
		for(int x = 0;x<numVertLines;x++)
			g.drawLine((startX+(lineDist * x)+camDiffX), startY, (startX+(lineDist * x)+camDiffX), vertLength);

		for(int y = 0;y<numHorLines;y++)
			g.drawLine(startX,(startY+(lineDist * y)+camDiffY), hozLength, (startY+(lineDist * y)+camDiffY));
		drawUniverse(g);

		// Global alpha affects everything drawn next, so it is reset to 255 immediately afterwards
		// to keep later drawing opaque.
		g.setGlobalAlpha(greenTargetAlpha);
		g.drawBitmap(parent.paintDepth(), 342, 50, Assests.greentarget.getWidth(), Assests.greentarget.getHeight(), 
				greenTarget, 0,
				0);
		g.setGlobalAlpha(255);
		

		


	}
	public void drawUniverse(Graphics g)
	{
		// Subtracting half the comparison width and height centres the attachment point on screen,
		// e.g. a width of 640 subtracts 320; the target is set before doMove runs.
		BattleSession.cameraTarget.x = BattleSession.cameraTargetAttach.x-MathTools.round(Display.getCompareWidth()/2f) + BattleSession.cameraOffset.x;
		BattleSession.cameraTarget.y = BattleSession.cameraTargetAttach.y - MathTools.round(Display.getCompareHeight()/2f) +  BattleSession.cameraOffset.y;

		BattleSession.universe.doMove(g);
	}

	public void gameTick()
	{
		// Steps of 5: starting at 255 the alpha falls to 120 after 27 ticks, then swings between
		// 120 and 230.
		if(greenTargetAlphaDirDown)
			greenTargetAlpha-=5;
		else
			greenTargetAlpha+=5;
		
		if(greenTargetAlpha<=120)
			greenTargetAlphaDirDown = false;
		if(greenTargetAlpha>=230)
			greenTargetAlphaDirDown = true;

		BattleSession.universe.doIntel();
		// The grid moves opposite to the first ship's velocity (speed times direction), rounded
		// each tick; a fractional step below 0.5 rounds to no movement.
		camDiffX -=MathTools.round(BattleSession.universe.races[0].getShips()[0].getSpeed()*BattleSession.universe.races[0].getShips()[0].getDirection().x);
		camDiffY -=MathTools.round(BattleSession.universe.races[0].getShips()[0].getSpeed()*BattleSession.universe.races[0].getShips()[0].getDirection().y);
	}
	public void gameTick(long time)
	{


		if(time>=lastTime+500)
		{

			lastTime =time;
		}


	}

}
