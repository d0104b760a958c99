/*
 * Declares the accessors a space object must offer: level, name, id, screen and battle images,
 * base statistics, an AI logic string, and a raw and scaled size weight. The scaled weight is
 * computed by createSize_scaledweight from a highest-scale value that the caller passes in.
 */
package com.talretia.bridgecaptain.hopelite.components;

import com.talretia.cell.graphics.Bitmap;
import com.talretia.microgen.math.Dimension;

public interface SpaceObject
{
	int getLevel();
	void setLevel(int i);
	String getName();
	void setName(String name);
	Bitmap getScreenImage();
	void setScreenImage(Bitmap screenImage);
	Statistics getBaseStats();
	void setBaseStats(Statistics status);
	String getBattleImage();
	void setBattleImage(String battleImage);
	String getAiLogic();
	void setAiLogic(String aiLogic);
	Dimension getBattleImageSize();
	void setBattleImageSize(Dimension battleImageSize);
	float getSize_weight();
	void createSize_scaledweight(float highestScale);
	float getSize_scaledweight();
	void setSize_weight(float size_weight);
	int getID();
	void setID(int id);
}
