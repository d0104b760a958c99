/*
 * Models a ship as a SpaceObject: its identity, price, level, images, base Statistics, four
 * equipment slots, combat targeting mode and a vector of manual waypoints. The derive methods
 * build a fresh Ship from this one's template fields with a new level and stats. The new ship's
 * id, equipment, selected slot, waypoints and targeting mode start at their field defaults. A raw
 * size weight is kept beside a scaled copy: createSize_scaledweight divides by the largest weight,
 * and setSize_weight resets the scaled value to the raw one.
 */
package com.talretia.bridgecaptain.hopelite.components;

import com.talretia.bridgecaptain.hopelite.ai.Waypoint;
import com.talretia.cell.graphics.Bitmap;
import com.talretia.microgen.math.Dimension;

import java.util.Vector;

public class Ship implements SpaceObject
{
	/**
	 * These are the attack modes stored in attactType. getAttackButtonText gives each one a label,
	 * and only DEFEND reads defendShip.
	 */
	public static final int ATTACKTYPE_WEAKEST = 0;
	public static final int ATTACKTYPE_STRONGEST = 1;
	public static final int ATTACKTYPE_CLOSEST = 2;
	public static final int ATTACKTYPE_DEFEND = 3;
	public static final int ATTACKTYPE_TARGET = 4;
	public static final int ATTACKTYPE_THREAT = 5;
	public static final int ATTACKTYPE_MANUAL_DIR = 6;
	public static final int ATTACKTYPE_MANUAL_WAYPOINT = 7;
	public static final int ATTACKTYPE_MANUAL_STOP = 8;

	
	/**
	 * New ships start in threat mode, whose label is "Attack\nThreat".
	 */
	int attactType=ATTACKTYPE_THREAT;
	Ship defendShip;
	EquiptPart selectedSlot;
	
	/**
	 * This is public and also replaceable through setWayPoints, so addWayPoint and removeWayPoint
	 * act on whichever vector is current.
	 */
	public Vector wayPoints = new Vector();
	int id = 0;
	int level = 0;
	int price=0;
	float size_weight=1;
	float size_scaledweight=1;
	String name = "Unknown";
	String description;
	Statistics baseStats = new Statistics();
	Bitmap screenImage;
	String battleImage;
	String aiLogic="";
	Dimension battleImageSize = new Dimension();
	/**
	 * A ship starts with four empty slots, and derive does not carry fitted parts over to the new
	 * ship.
	 */
	EquiptPart[] equipmentSlots = new EquiptPart[4];
	
	public Ship(){}
	public Ship(
			int price,
			int level, 
			float size_weight,
			String name,
			String descipt,
			Bitmap screenImage, 
			Statistics stats, 
			String battleImage,
			Dimension battleImageSize,
			String aiLogic
	)
	{
		this.level=level;
		this.description=descipt;
		this.price=price;
		this.size_weight=size_weight;
		// The scaled weight equals the raw weight until createSize_scaledweight is called.
		this.size_scaledweight=size_weight;
		this.name=name;
		this.screenImage = screenImage;
		this.baseStats= stats;
		this.battleImage= battleImage;
		this.battleImageSize = battleImageSize;
		this.aiLogic = aiLogic;
	}
	
	/**
	 * Unlike the full constructor, this one leaves baseStats as the default new Statistics() and
	 * level at 0.
	 */
	public Ship(String name,String descipt,int price,float size_weight,Bitmap screenImage,String battleImage,Dimension battleImageSize,String aiLogic)
	{
		this.name=name;
		this.description=descipt;
		this.price=price;
		this.size_weight=size_weight;
		this.size_scaledweight=size_weight;
		this.screenImage = screenImage;
		this.battleImage= battleImage;
		this.battleImageSize = battleImageSize;
		this.aiLogic = aiLogic;
	}
	
	public SpaceObject derive(int level, Statistics status)
	{
		// The new ship gets the same screenImage and battleImageSize objects, because the
		// constructor only assigns the references. Its scaled weight resets to the raw weight.
		return new Ship( price,level, size_weight,this.name,this.description, screenImage, status, battleImage, battleImageSize, aiLogic);
	}
	
	public SpaceObject derive(String name, int level, Statistics status)
	{
		// Works like the other derive, but takes a new name; description and the other template
		// fields come from this ship.
		return new Ship( price,level, size_weight,name,description, screenImage, status, battleImage, battleImageSize, aiLogic);
	}
	
	public int getLevel()
	{
		return level;
	}
	public void setLevel(int level)
	{
		this.level = level;
	}
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public Bitmap getScreenImage()
	{
		return screenImage;
	}
	public void setScreenImage(Bitmap screenImage)
	{
		this.screenImage = screenImage;
	}
	public Statistics getBaseStats()
	{
		return baseStats;
	}
	public void setBaseStats(Statistics status)
	{
		this.baseStats = status;
	}
	public String getBattleImage()
	{
		return battleImage;
	}
	public void setBattleImage(String battleImage)
	{
		this.battleImage = battleImage;
	}
	public String getAiLogic()
	{
		return aiLogic;
	}
	public void setAiLogic(String aiLogic)
	{
		this.aiLogic = aiLogic;
	}
	public Dimension getBattleImageSize()
	{
		return battleImageSize;
	}
	public void setBattleImageSize(Dimension battleImageSize)
	{
		this.battleImageSize = battleImageSize;
	}
	public float getSize_weight()
	{
		return size_weight;
	}
	public void createSize_scaledweight(float highestScale)
	{
		// For example, weight 2 with highestScale 4 gives 0.5. A highestScale of 0 gives Infinity,
		// or NaN for weight 0, under float division rather than an exception.
		this.size_scaledweight =size_weight/highestScale;
	}
	public float getSize_scaledweight()
	{
		return size_scaledweight;
	}
	public void setSize_weight(float size_weight)
	{
		this.size_weight = size_weight;
		// This overwrites any earlier scaling, so createSize_scaledweight must be called again
		// after the weight changes.
		this.size_scaledweight= size_weight;
	}
	public int getID()
	{
		return id;
	}
	public void setID(int id)
	{
		this.id = id;
	}
	public String getDescription()
	{
		return description;
	}
	public void setDescription(String description)
	{
		this.description = description;
	}
	public int getPrice()
	{
		return price;
	}
	public void setPrice(int price)
	{
		this.price = price;
	}
	
	public EquiptPart[] getEquipmentSlots()
	{
		// Returns the ship's own array, so writing into it changes the ship's slots directly.
		return equipmentSlots;
	}
	public void setEquipmentSlots(EquiptPart[] equipmentSlots)
	{
		this.equipmentSlots = equipmentSlots;
	}
	public EquiptPart getSelectedSlot()
	{
		return selectedSlot;
	}
	public void setSelectedSlot(EquiptPart selectedSlot)
	{
		this.selectedSlot = selectedSlot;
	}
	public int getAttactType()
	{
		return attactType;
	}
	public void setAttactType(int attactType)
	{
		this.attactType = attactType;
	}
	public Ship getDefendShip()
	{
		return defendShip;
	}
	public void setDefendShip(Ship defendShip)
	{
		this.defendShip = defendShip;
	}
	public String getAttackButtonText()
	{
		// In DEFEND mode defendShip must be non-null, or reading its name throws
		// NullPointerException. Any value outside 0–8 yields an empty string.
		return 
		
		(attactType==ATTACKTYPE_WEAKEST?"Attack\nWeakest":
			(attactType==ATTACKTYPE_STRONGEST?"Attack\nStrongest":
				(attactType==ATTACKTYPE_CLOSEST?"Attack\nClosest":
					(attactType==ATTACKTYPE_DEFEND?"Defend\n"+defendShip.name:
						(attactType==ATTACKTYPE_TARGET?"Attack\nTarget":
							(attactType==ATTACKTYPE_THREAT?"Attack\nThreat":
								(attactType==ATTACKTYPE_MANUAL_DIR?"Manual\nDirectional":
									(attactType==ATTACKTYPE_MANUAL_WAYPOINT?"Manual\nWay\nPoints":
										(attactType==ATTACKTYPE_MANUAL_STOP?"Manual\nStop":""
										)
									)
								)
							)
						)
					)
				)
			)
		);
	}
	public Vector getWayPoints()
	{
		return wayPoints;
	}
	public void setWayPoints(Vector wayPoints)
	{
		this.wayPoints = wayPoints;
	}
	
	public void addWayPoint(Waypoint wayPoint)
	{
		this.wayPoints.addElement(wayPoint);
	}
	public void removeWayPoint(Waypoint wayPoint)
	{
		// Vector.removeElement removes only the first element equal to the argument and does
		// nothing if none matches.
		this.wayPoints.removeElement(wayPoint);
	}

}
