/*
 * Turns the game's plain-text data files into objects and writes missions back out. setupMission
 * reads a mission file line by line into a Mission, then links each dialog to the answers it
 * lists; writeMission emits the same key:=value syntax and passes text through getEntersInText so
 * newlines become <ENTER> markers. For the universe, setupUniverseData first calls loadListFile,
 * which fills the three name lists and the static scalar, then builds the player, allied and enemy
 * ships and the planets into BattleSession. Ship and planet positions are multiplied by scalar
 * with y negated, so list.txt must be read before any of them. Ships load their weapons through
 * getWeaponFromFile.
 */
package com.talretia.bridgecaptain.management.adventure;

import com.talretia.bridgecaptain.BattleHelper;
import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.hopelite.ai.weapon.AbstractWeapon;
import com.talretia.bridgecaptain.hopelite.ai.weapon.Phazer;
import com.talretia.bridgecaptain.hopelite.ai.weapon.Photon;
import com.talretia.bridgecaptain.hopelite.components.Statistics;
import com.talretia.bridgecaptain.management.Planet;
import com.talretia.cell.graphics.Color;
import com.talretia.cell.graphics.Font;
import com.talretia.cell.tools.FileHelper;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.MathTools;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.StringHelper;
import com.talretia.cell.tools.Vector;

/**
 * Reads a text based Mission file. It has a special syntax that is needed to read the
 * files.
 *
 * A sample of some entries in the file
 *
 * DIALOG_TEXT[24][1]:=This is text from the <ENTER> admiral,<ENTER> to the <ENTER> captain. <ENTER> Mission 1
 *
 * DIALOG_TEXT[dialog index][answer indices separated by |]:=text out
 *
 * ANSWER_TEXT[answer index]:=this is. <ENTER>answer text.
 *
 * An answer may be followed by a block of EVENT lines enclosed in { and }.
 *
 * ASSIGNED_LOCATION:=MARS1
 */
public class MissionReader
{
	/**
	 * Ship file names listed under >>GOOD<< in list.txt, filled by loadListFile and read by
	 * setupUniverseData; nothing in this class clears it, so calling loadListFile twice on one
	 * instance appends the names again.
	 */
	Vector tgoodShips = new Vector();
	/**
	 * Ship file names listed under >>BAD<<, filled and used the same way as tgoodShips.
	 */
	Vector tbadShips = new Vector();
	/**
	 * Planet file names listed under >>PLANETS<<; its size fixes the length of
	 * BattleSession.planets.
	 */
	Vector tplanets = new Vector();
	/**
	 * Position multiplier from the SCALE line of list.txt. It is static, so every instance and the
	 * static ship loaders share it; it stays 0 until a SCALE line is read, and with 0 every loaded
	 * ship and planet sits at the origin.
	 */
	protected static int scalar = 0;
	/**
	 * When true, getEntersInText rewraps text to a pixel width before writing; when false it only
	 * swaps newlines for <ENTER>.
	 */
	public static boolean saveWithEnters = false;
	
	/**
	 * Reads the text file passed in an pares out all the data to make a Mission
	 * object with.
	 * @return the Mission object for the Mission file filename
	 */
	public static Mission setupMission(String missionName)
	{
		Mission mission = new Mission();
		
		// The name is appended to FileHelper.pathName with no separator, so missionName is
		// relative to that path.
		String list [] = FileHelper.loadFile(FileHelper.pathName + missionName);
        for(int i=0;i<list.length;i++)
        {
        	// After trimming, a line of only "\r\n" or "\n" is empty; the test below then skips
        	// lines of length 0 or 1 and lines starting with #, so a lone { or } never reaches the
        	// key checks.
        	list[i] = list[i].trim();
        	if(!list[i].equals("\r\n")&&!list[i].equals("\n")&&(list[i].length()>1)&&!list[i].startsWith("#"))
        	{
        		// Removes any \r still inside the line after trimming.
        		list[i] = StringHelper.replace(list[i],"\r","");
        		
        		// The key checks are separate ifs, not an else chain, so each line is tested
        		// against every key; most use contains, so those keys match anywhere in the line,
        		// while HAILVIEW and HUMAN must start it.
        		if(list[i].startsWith("HAILVIEW:"))
        		{
        			// The value is the piece after the first =, e.g. "HAILVIEW:=bridge" splits
        			// into "HAILVIEW:" and "bridge".
        			String parts [] = StringHelper.parseList(list[i],"=");
        			mission.hailView = parts[1];    
        		}
        		if(list[i].startsWith("HUMAN:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			mission.humanView = parts[1];        			
        		}
        		if(list[i].contains("CONSTRAINT:"))
        		{
        			// The value holds type|value, e.g. "CONSTRAINT:=A|B" gives type A and value B;
        			// both parts are required.
        			String parts [] = StringHelper.parseList(StringHelper.parseList(list[i],"=")[1],"|");
        			MissionConstraint mc = new MissionConstraint();
        			mc.type = parts[0];
        			mc.value = parts[1];
        			mission.constraints.addElement(mc);
        		}
        		if(list[i].contains("MISSION_SCAN:"))
        		{
        			// The value is split on |: the first part goes to scanShip, the second to
        			// scanText.
        			String parts [] = StringHelper.parseList(StringHelper.parseList(list[i],"=")[1],"|");
        			mission.scanShip = parts[0];
        			mission.scanText = parts[1];
        		}
        		if(list[i].contains("MISSION_NEXT:"))
        		{
        			mission.nextMission = StringHelper.parseList(list[i],"=")[1];          			
        		}
        		if(list[i].contains("MISSION_NAME:"))
        		{
        			// The file name comes first and the display name second, e.g.
        			// "MISSION_NAME:=m1.txt|First", which is the reverse of the setter order
        			// below.
        			String parts [] = StringHelper.parseList(StringHelper.parseList(list[i],"=")[1],"|");
        			mission.setName(parts[1]);
        			mission.setFileName(parts[0]); 			
        		}
        		if(list[i].contains("ASSIGNED_LOCATION:"))
        		{
        			mission.setAssigner(StringHelper.parseList(list[i],"=")[1]);
        		}
        		if(list[i].contains("ASSIGNED_LOCATION:"))
        		{
        			mission.setAssigner(StringHelper.parseList(list[i],"=")[1]);
        		}
        		if(list[i].contains("MISSION_ORDER:"))
        		{
        			// The order value is parsed as an integer with MathTools.parseInt.
        			mission.setOrder(MathTools.parseInt(StringHelper.parseList(list[i],"=")[1]));
        		}
        		if(list[i].contains("MISSION_TEXT"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			// "MISSION_TEXT[0]:" becomes "MISSION_TEXT|0|:", so piece 1 of the split is
        			// the key "0"; <ENTER> markers in the value become newlines.
        			parts[0] = StringHelper.replace(parts[0],"[","|");
        			parts[0] = StringHelper.replace(parts[0],"]","|");
        			
        			mission.setMissionText(StringHelper.parseList(parts[0],"|")[1],
        					StringHelper.replace(parts[1],"<ENTER>","\n"));
        		}
        		if(list[i].contains("DIALOG_TEXT"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			// Uses ~ instead of | because the second bracket itself holds |-separated
        			// answer indices. For example, "DIALOG_TEXT[24][1|2]:" becomes
        			// "DIALOG_TEXT~24~~1|2~:"; piece 1 is "24", the empty piece between ~~ is
        			// piece 2, and piece 3 is "1|2".
        			parts[0] = StringHelper.replace(parts[0],"[","~");
        			parts[0] = StringHelper.replace(parts[0],"]","~");
        			String parts2 [] = StringHelper.parseList(parts[0],"~");
        			
        			DialogText dialog = new DialogText();
        			dialog.index = parts2[1];
        			dialog.text = StringHelper.replace(parts[1],"<ENTER>","\n");
        			
        			// Without a second bracket the split is "DIALOG_TEXT", "24", ":", only three
        			// pieces, so the dialog keeps an empty answer list.
        			if(parts2.length>3)
        			{
        				// These are index strings only; they are resolved to AnswerText objects
        				// after the whole file has been read.
        				String ans [] = StringHelper.parseList(parts2[3],"|");
        				for(int ii=0;ii<ans.length;ii++)
        					dialog.answers.addElement(ans[ii]);
        			}
        			mission.setDialogText(parts2[1],dialog);        			 			
        		}  
        		
        		
        		if(list[i].contains("ANSWER_TEXT"))
        		{        			
        			String parts [] = StringHelper.parseList(list[i],"=");
        			// Same bracket rewrite as MISSION_TEXT, so "ANSWER_TEXT[5]:" yields the key
        			// "5" at piece 1.
        			parts[0] = StringHelper.replace(parts[0],"[","|");
        			parts[0] = StringHelper.replace(parts[0],"]","|");
        			String parts2 [] = StringHelper.parseList(parts[0],"|");  
        			
        			AnswerText answer = new AnswerText();
        			answer.index = parts2[1];
        			answer.text = StringHelper.replace(parts[1],"<ENTER>","\n");
        			        			
        			// An event block is recognised only when the very next raw line, trimmed, is
        			// {. If a blank or comment line sits between them, no block is read and the
        			// EVENT lines are not attached to this answer.
        			if(i+1<list.length)
        			if(list[i+1].trim().equals("{"))
        			{
        				// Starts at the ANSWER_TEXT line and advances i until a line reading } is
        				// found, so the outer loop resumes after the block. The block must be
        				// closed by a } line because the loop has no other stop; the { and } lines
        				// themselves fail the length filter.
        				while((!list[i].trim().equals("}")))
        				{
        					i++;
        					list[i] = list[i].trim();
        					if(!list[i].equals("\r\n")&&!list[i].equals("\n")&&(list[i].length()>1)&&!list[i].startsWith("#"))
        					{
        						list[i] = StringHelper.replace(list[i],"\r","");

    							if(list[i].startsWith("EVENT"))
    							{
    								MissionEvent event = new MissionEvent();
    								// The type is the text before the first = and the payload is
    								// the next piece when there is one; a line with no = leaves
    								// payload as MissionEvent initialises it.
    								String eParts [] = StringHelper.parseList(list[i],"=");
    								event.type = eParts[0];
    								if(eParts.length>1)
    									event.payload = eParts[1];    							
    								answer.events.addElement(event);    								
                        			// The raw trimmed line is also kept so writeMission can write
                        			// the block back as it was read.
                        			answer.eventBlock.addElement(list[i]);
    							}
        					}                        			
        				}
        			}              			
        			// Stored under the answer index so the linking pass below can find it by the
        			// strings a dialog lists.
        			mission.setAnswerText(parts2[1],answer);         			
        		}
        	}
        }
                
        // Runs after every line is read, so DIALOG_TEXT and ANSWER_TEXT lines may appear in any
        // order. Each listed index that has an answer is linked both ways (parentID and the
        // dialog's answerText), and indices with no ANSWER_TEXT entry are skipped. An answer
        // listed by two dialogs keeps the parentID of whichever dialog comes last in keys() order.
        Object [] keys = mission.dialogText.keys();
        for(int didi=0;didi<keys.length;didi++)
        {
        	DialogText dt = (DialogText)mission.dialogText.get(keys[didi]);
        	for(int adi=0;adi<dt.answers.size();adi++)
        	{
        		String x = (String)dt.answers.elementAt(adi);
        		AnswerText at = (AnswerText)mission.answerText.get(x);
        		if(at!=null)
        		{
        			at.parentID = dt.index;
        			dt.answerText.addElement(at);        		
        		}
        	}        	
        }
        
        return mission;
	}
	
	/**
	 * Write a mission object out to a text file.
	 */
	public static void writeMission(String fileName, Mission mission)
	{
		// CRLF line ends; the reader trims them and strips any stray \r.
		String newLine = "\r\n";
		StringBuffer buffer = new StringBuffer();
		
		// The file name is written first and then the name, matching the split order in
		// setupMission.
		buffer.append("MISSION_NAME:=").append(mission.fileName).append("|").append(mission.name).append(newLine);
		buffer.append("ASSIGNED_LOCATION:=").append(mission.assigner).append(newLine);
		// The order is always written as 0, whatever the mission holds.
		buffer.append("MISSION_ORDER:=").append("0").append(newLine);
		// The description is always stored under key 0, and getEntersInText keeps it on one line.
		buffer.append("MISSION_TEXT[0]:=").append(getEntersInText(mission.getDescription())).append(newLine);				
		// The views, constraints, scan and next mission are written when the mission has them,
		// in the lines setupMission reads.
		if(mission.hailView != null)
			buffer.append("HAILVIEW:=").append(mission.hailView).append(newLine);
		if(mission.humanView != null)
			buffer.append("HUMAN:=").append(mission.humanView).append(newLine);
		// One line per constraint in type|value form, which is what setupMission splits on |.
		for(int c=0;c<mission.constraints.size();c++)
			buffer.append("CONSTRAINT:=").append(((MissionConstraint)mission.constraints.elementAt(c)).type)
				.append("|").append(((MissionConstraint)mission.constraints.elementAt(c)).value).append(newLine);
		if(mission.scanShip != null)
			buffer.append("MISSION_SCAN:=").append(mission.scanShip).append("|").append(mission.scanText).append(newLine);
		if(mission.nextMission != null)
			buffer.append("MISSION_NEXT:=").append(mission.nextMission).append(newLine);
		
		// Dialogs are copied into a vector in stringKeys order, so the order in the file follows
		// the table's keys, not the order the dialogs were read.
		Hashtable hmissionDialogs = mission.getAllMissionDialog();
		Vector vmissionDialogs = new Vector();
		String [] sh = hmissionDialogs.stringKeys();
		for(int i=0;i<sh.length;i++)				
		vmissionDialogs.addElement(hmissionDialogs.get(sh[i]));
		
		for(int i=0;i<vmissionDialogs.size();i++)
		{
			// For example, dialog 24 linked to answers 1 and 2 gives "DIALOG_TEXT[24][1|2]:=...";
			// with no linked answers the second bracket is left out, which setupMission reads as
			// an empty answer list.
			buffer.append("DIALOG_TEXT[").append(((DialogText)vmissionDialogs.elementAt(i)).index).append("]");
			// Built from answerText, the linked objects, not from the raw answers list, so an
			// index that had no ANSWER_TEXT when read is not written back.
			Vector answers = ((DialogText)vmissionDialogs.elementAt(i)).answerText;
			if(answers.size()>0)
			{
				buffer.append("[");
				for(int a=0;a<answers.size();a++)
				{
					buffer.append(((AnswerText)answers.elementAt(a)).index);
					if(a!=answers.size()-1)
						buffer.append("|");
				}				
				buffer.append("]");
			}
			buffer.append(":=").append(getEntersInText(((DialogText)vmissionDialogs.elementAt(i)).text)).append(newLine);
		}					
		
		// Answers are written from the whole answerText table, so answers no dialog lists are
		// written too.
		Hashtable hmissionAnswers = mission.answerText;
		Vector vmissionAnswers = new Vector();
		sh = hmissionAnswers.stringKeys();
		for( int i=0;i<sh.length;i++)				
		vmissionAnswers.addElement(hmissionAnswers.get(sh[i]));
		
		for(int i=0;i<vmissionAnswers.size();i++)
		{			
			buffer.append("ANSWER_TEXT[").append(((AnswerText)vmissionAnswers.elementAt(i)).index).append("]");
			buffer.append(":=").append(getEntersInText(((AnswerText)vmissionAnswers.elementAt(i)).text)).append(newLine);
			
			Vector eventBlock = ((AnswerText)vmissionAnswers.elementAt(i)).eventBlock;
			// Braces are written only when there are EVENT lines, and { goes on the line right
			// after ANSWER_TEXT, which is exactly where setupMission looks for it.
			if(eventBlock.size()>0)
			{
				buffer.append("{").append(newLine);
				for(int e=0;e<eventBlock.size();e++)
					buffer.append(eventBlock.elementAt(e)).append(newLine);					
				buffer.append("}").append(newLine);
			}		 
		}		
		FileHelper.saveFile(fileName,buffer.toString());		
	}	
	

	/**
	 * Sets up the universe by loading all the data in the list.txt file.
	 * This must be editied in a text editor for the app to know what files to load.
	 * It also sets the scalar for the universe.
	 */
	public void setupUniverseData()
	{
		// Must run first, because it fills the name vectors and the scalar that the ship and
		// planet loaders below depend on.
		loadListFile();
		
		// the player's ship is read from data/uni/player.txt
		BattleSession.mainShip = getShipFromFile("player.txt", "data/uni/");
		BattleSession.mainShip.setShieldsDown();
		// The player ship is added to goodShips only; the allies below also go into playerShips
		// and allShips.
		BattleSession.goodShips.addElement(BattleSession.mainShip);
		
		// allied and enemy ships are read from the solar system directory
		for(int i=0;i<tgoodShips.size();i++)
		{
			AttackFighter ship = getShipFromFile((String)tgoodShips.elementAt(i));
			ship.setFactionName("Good");
			// Allied IDs start at 1, while enemy IDs below start at 0.
			ship.setID(i+1);
			BattleSession.playerShips.addElement(ship);
			BattleSession.goodShips.addElement(ship);
			BattleSession.allShips.addElement(ship);
		}
		for(int i=0;i<tbadShips.size();i++)
		{
			AttackFighter ship = getShipFromFile((String)tbadShips.elementAt(i));
			ship.setFactionName("Enemy");
			ship.setID(i);
			BattleSession.enemyShips.addElement(ship);
			BattleSession.allShips.addElement(ship);
		}
		
		// planets are read from the solar system directory
		BattleSession.planets = new Planet[tplanets.size()];
		
		// Fills the array in the order the names appear in list.txt.
		for(int i=0;i<tplanets.size();i++)
		{			
			BattleSession.planets[i] = getPlanetFromFile((String)tplanets.elementAt(i));			
		}
	}


	/**
	 * Loads the list.txt file for the universe
	 */
	public void loadListFile()
	{
		// Once a section marker has been seen, exactly one flag is true; before the first marker
		// all three are false and name lines are ignored.
		boolean planetMode = false;
		boolean goodMode = false;
		boolean badMode = false;
		
		// get info from list file. Do we need a planet or ship?
		String list [] = FileHelper.loadFile("data/uni/list.txt");
        for(int i=0;i<list.length;i++)
        {
        	list[i] = list[i].trim();
        	if(!list[i].equals("\r\n")&&!list[i].equals("\n")&&(list[i].length()>1)&&!list[i].startsWith("#"))
        	{
        		list[i] = StringHelper.replace(list[i],"\r","");
        		// The SCALE check sits outside the else chain below, so a SCALE line placed inside
        		// a section would also be stored as a name in that section; it belongs before the
        		// first marker.
        		if(list[i].startsWith("SCALE:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			scalar = MathTools.parseInt(parts[1]);
        		}  
        		
        		// Markers must match the whole trimmed line.
        		if(list[i].equals(">>PLANETS<<"))
        		{
        			planetMode = true;
            		goodMode = false;
            		badMode = false;
        		}
        		else if(list[i].equals(">>GOOD<<"))
        		{
        			planetMode = false;
            		goodMode = true;
            		badMode = false;
        		}
        		else if(list[i].equals(">>BAD<<"))
        		{
        			planetMode = false;
            		goodMode = false;
            		badMode = true;
        		}
        		else if(planetMode)
        		{       			
        			tplanets.addElement(list[i]);
        		}
        		else if(goodMode)
        		{        			
        			tgoodShips.addElement(list[i]);
        		}
        		else if(badMode)
        		{        			
        			tbadShips.addElement(list[i]);
        		}		
        	}        		
        }
	}

	/**
	 * Creates a weapon based on the name passed in from the wep dir. 
	 * @param weaponFile - name of the file to read in from the wep directory
	 * @return yep, its a weapon.
	 */
	public static AbstractWeapon getWeaponFromFile(String weaponFile)
	{
		String type = "";
		String name = "";
		String texture = "";
		int TTL = 0;
		new Color(0);
		// The colour is fixed here; no key in the weapon file sets it.
		int color = 0xFFFF00;
		int speed = 0;
		int radius = 0;
		int strength = 0;
		int reloadTime = 0;
		AbstractWeapon weapon = null;
		
		// read the weapon's attributes
		String list [] = FileHelper.loadFile("data/uni/wep/"+weaponFile);
        for(int i=0;i<list.length;i++)
        {
        	list[i] = list[i].trim();
        	if(!list[i].equals("\r\n")&&!list[i].equals("\n")&&(list[i].length()>1)&&!list[i].startsWith("#"))
        	{
        		list[i] = StringHelper.replace(list[i],"\r","");
        		
	        	// Keys are matched by prefix including the colon, and a repeated key overwrites
	        	// the earlier value.
	        	if(list[i].startsWith("TYPE:"))
	        	{
	        		String parts [] = StringHelper.parseList(list[i],"=");
	        		type = parts[1]; 
	        	}
	        	if(list[i].startsWith("NAME:"))
	        	{
	        		String parts [] = StringHelper.parseList(list[i],"=");
	        		name = parts[1];
	        	}
	        	if(list[i].startsWith("TEXTURE:"))
	        	{
	        		String parts [] = StringHelper.parseList(list[i],"=");
	        		texture = parts[1]; 
	        	}
	        	if(list[i].startsWith("TTL:"))
	        	{
	        		String parts [] = StringHelper.parseList(list[i],"=");
	        		TTL = MathTools.parseInt(parts[1]); 
	        	}
	        	if(list[i].startsWith("SPEED:"))
	        	{
	        		String parts [] = StringHelper.parseList(list[i],"=");
	        		speed = MathTools.parseInt(parts[1]); 
	        	}
	        	if(list[i].startsWith("RADIUS:"))
	        	{
	        		String parts [] = StringHelper.parseList(list[i],"=");
	        		radius = MathTools.parseInt(parts[1]); 
	        	}
	        	if(list[i].startsWith("STRENGTH:"))
	        	{
	        		String parts [] = StringHelper.parseList(list[i],"=");
	        		strength = MathTools.parseInt(parts[1]); 
	        	}	      
	        	if(list[i].startsWith("RELOADTIME:"))
	        	{
	        		String parts [] = StringHelper.parseList(list[i],"=");
	        		reloadTime = MathTools.parseInt(parts[1]); 
	        	}
        	}
        }
        		
		// TYPE picks the class: laser builds a Phazer from TTL and the fixed colour, and torpedo
		// builds a Photon from the texture with a fixed first argument. Any other or missing TYPE
		// returns null.
		if(type.equals("laser"))
			weapon = new Phazer(TTL, color, speed, radius, strength, reloadTime);
		if(type.equals("torpedo"))
			weapon = new Photon(255, texture, speed, radius, strength, reloadTime);
        
        return weapon;
	}

	/**
	 * Creates a planet object based on the name passed from the solar system file
	 * that was set in list.txt.  Sets the scale based on the scalar from list.txt
	 * @return a planet for the screen.
	 */
	public Planet getPlanetFromFile(String planetFile)
	{
		String name = "";
		String texture = "";
		String texture2 = "";
		String hailView = "";
		String humanView = "";
		String LIFESIGNS = "";
		String TYPE = "";
		int xPos = 0, yPos = 0;
		
		// read the planet's attributes
		String list [] = FileHelper.loadFile("data/uni/sol1/"+planetFile);
        for(int i=0;i<list.length;i++)
        {
        	list[i] = list[i].trim();
        	if(!list[i].equals("\r\n")&&!list[i].equals("\n")&&(list[i].length()>1)&&!list[i].startsWith("#"))
        	{
        		list[i] = StringHelper.replace(list[i],"\r","");
        		
        		if(list[i].startsWith("TYPE:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			String type = parts[1]; 
        		}
        		
        		if(list[i].startsWith("NAME:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			name = parts[1]; 
        		}        		
        		if(list[i].startsWith("TEXTURE:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			texture = parts[1];        			
        		}
        		// "TEXTURE:" with its colon does not match "TEXTURE2:", so the two keys never
        		// collide.
        		if(list[i].startsWith("TEXTURE2:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			texture2 = parts[1];        			
        		}
        		if(list[i].startsWith("HAILVIEW:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			hailView = parts[1];        			
        		} 
        		
        		if(list[i].startsWith("HUMAN:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			humanView = parts[1];        			
        		}        		
        		if(list[i].startsWith("LIFESIGNS:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			LIFESIGNS = parts[1];
        		}
        		if(list[i].startsWith("TYPE:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			TYPE = parts[1];        			
        		}
        		// POS:=x,y in list units; the scaled position is computed after the loop.
        		if(list[i].startsWith("POS:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			String sPos = parts[1];
        			
        			String parts2 [] = StringHelper.parseList(sPos,",");
        			xPos = MathTools.parseInt(parts2[0]);
        			yPos = MathTools.parseInt(parts2[1]);
        		}
        	}        	
        }
        
        Planet planet = new Planet();
        planet.name = name;
        // Texture names are turned into bitmaps through ResourceHelper; a missing TEXTURE key
        // passes an empty name.
        planet.planet = ResourceHelper.getBitmapResource(texture);
        planet.planetScreen = ResourceHelper.getBitmapResource(texture2);
        planet.hailView = hailView;
        planet.humanView = humanView;
        // Scaled by the static scalar with y negated: with SCALE 10 and POS:=3,4 the planet lands
        // at (30, -40). If loadListFile has not run, scalar is 0 and the planet is at (0, 0).
        planet.locX = scalar*xPos;
        planet.locY = -scalar*yPos;
        
        planet.lifeSigns = LIFESIGNS;
        planet.type = TYPE;
        
        return planet;
	}
	
	/**
	 * Firgures out where to put <ENTER> in the strings for the dialog from the user.
	 */
	public static String getEntersInText(String text)
	{
		// writeMission sends every text field through here; the result must hold no newline,
		// because the reader treats each line as one entry.
		if(saveWithEnters)
		{
			// Line widths are measured with the default font derived with arguments 0 and 12.
			Font font12 = Font.getDefault().derive(0, 12);
			
			// Newlines become standalone <ENTER> tokens, and double spaces are reduced so that
			// splitting on single spaces yields words.
			String parts [] = StringHelper.parseList(StringHelper.replace(
					StringHelper.replace(text,"\n"," <ENTER> "),"  "," ")," ");
			
			Vector vstrings = new Vector();
			StringBuffer sentence = new StringBuffer();
			for(int w=0;w<parts.length;w++)
			{
				// Forced break: the current line is flushed without its trailing space. An empty
				// line from two newlines in a row has length 0 and is dropped, so blank lines
				// collapse.
				if(parts[w].equals("<ENTER>"))
				{
					if(sentence.length()>1)
					vstrings.addElement(sentence.substring(0,sentence.length()-1));
					sentence = new StringBuffer();
				}
				else
				{
					// Measures the current line plus the next word; past 225 the line is flushed
					// and the word starts a new one. A single word wider than 225 still gets a
					// line of its own, since an empty line is never flushed.
					if(font12.getAdvance(sentence.toString()+parts[w])>225)
					{
						if(sentence.length()>1)
						vstrings.addElement(sentence.substring(0,sentence.length()-1));
						sentence = new StringBuffer();
					}
					sentence.append(parts[w]+" ");
				}
			}
			// Flushes the last partial line with its trailing space removed.
			if(sentence.length()>0)
			vstrings.addElement(sentence.substring(0,sentence.length()-1));
			
			sentence = new StringBuffer();
			// Lines are joined with <ENTER> and no spaces, so setupMission's replacement of
			// <ENTER> by a newline restores the breaks. For example, "Hello there\nCaptain" gives
			// the tokens Hello, there, <ENTER>, Captain and, if both lines fit, "Hello
			// there<ENTER>Captain".
			for(int s=0;s<vstrings.size();s++)
			{
				sentence.append(vstrings.elementAt(s));
				if(s!=vstrings.size()-1)
				sentence.append("<ENTER>");
			}
			
			return sentence.toString();
		}
		else
			return StringHelper.replace(text,"\n","<ENTER>");
	}

	/**
	 * Loads a ship from the solar system directory.
	 * @return a ship to use in combat from a data file
	 */
	public static AttackFighter getShipFromFile(String shipFile)
	{
		// Allied and enemy ships come from the solar system directory; the player's ship uses the
		// two-argument form with its own path.
		return getShipFromFile(shipFile,"data/uni/sol1/");
	}
	
	/**
	 * Creates a FighterShip based on the name passed in.
	 * Setup for the player too, with more controls.
	 * @param shipFile - the name of the file to read data from
	 * @param path - the directory the file resides in
	 * @return a ship to use in combat from a data file
	 */
	public static AttackFighter getShipFromFile(String shipFile, String path)
	{
		String name = "";
		int xPos = 0, yPos = 0;
		int xDir = 0, yDir = 0;
		String WIREFRAME = "";
		String SCREENVIEW = "";
		Vector weapons = new Vector();
		int attacktype = 0;
		String ATTACKTYPE = "";
		new Color(0);
		int RADAR = 0, HITPOINTS = 0, MAXHITPOINTS = 0, SHIELDPOINTS = 0, 
		MAXSHIELDPOINTS = 0, ENERGYPOINTS = 0, MAXENERGYPOINTS = 0, 
		ATTACKPOWER = 0, AGILITY = 0, MAXSPEED = 0, LEVEL = 0, EXPERIENCE = 0, 
		RANK = 0, RADIUS = 0; 
		String hailView= "";
		String humanView = "";
		String TYPE = "";
		String LIFESIGNS = "";
		String HULLTYPE = "";
		String CARGO = "";
		String NEEDEDMISSION = "";
		String LOOT = "";
		
		// read the ship's attributes
		String list [] = FileHelper.loadFile(path+shipFile);
        for(int i=0;i<list.length;i++)
        {
        	list[i] = list[i].trim();
        	if(!list[i].equals("\r\n")&&!list[i].equals("\n")&&(list[i].length()>1)&&!list[i].startsWith("#"))
        	{
        		list[i] = StringHelper.replace(list[i],"\r","");
        		
        		if(list[i].startsWith("TYPE:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        		    String type = parts[1]; 
        		}        		
        		if(list[i].startsWith("NAME:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			name = parts[1]; 
        		}        		
        		if(list[i].startsWith("NEEDEDMISSION:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			NEEDEDMISSION = parts[1];        			
        		}        		
        		if(list[i].startsWith("LOOT:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			LOOT = parts[1];        			
        		}
        		if(list[i].startsWith("WIREFRAME:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			WIREFRAME = parts[1];        			
        		}
        		if(list[i].startsWith("SCREENVIEW:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			SCREENVIEW = parts[1];      			
        		}

        		// Maps the name to an AbstractShip constant; an unknown name leaves attacktype at
        		// 0.
        		if(list[i].startsWith("ATTACKTYPE:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			ATTACKTYPE = parts[1];
        			
        			if(ATTACKTYPE.equals("ATTACKTYPE_AUTO_WAYPOINT"))
        			attacktype = AbstractShip.ATTACKTYPE_AUTO_WAYPOINT;
        			if(ATTACKTYPE.equals("ATTACKTYPE_CLOSEST"))
        			attacktype = AbstractShip.ATTACKTYPE_CLOSEST;
        			if(ATTACKTYPE.equals("ATTACKTYPE_DEFEND"))
            		attacktype = AbstractShip.ATTACKTYPE_DEFEND;
        			if(ATTACKTYPE.equals("ATTACKTYPE_MANUAL_DIR"))
            		attacktype = AbstractShip.ATTACKTYPE_MANUAL_DIR;
        			if(ATTACKTYPE.equals("ATTACKTYPE_MANUAL_STOP"))
            		attacktype = AbstractShip.ATTACKTYPE_MANUAL_STOP;
        			if(ATTACKTYPE.equals("ATTACKTYPE_MANUAL_WAYPOINT"))
            		attacktype = AbstractShip.ATTACKTYPE_MANUAL_WAYPOINT;
        			if(ATTACKTYPE.equals("ATTACKTYPE_STRONGEST"))
            		attacktype = AbstractShip.ATTACKTYPE_STRONGEST;
        			if(ATTACKTYPE.equals("ATTACKTYPE_TARGET"))
            		attacktype = AbstractShip.ATTACKTYPE_TARGET;
        			if(ATTACKTYPE.equals("ATTACKTYPE_THREAT"))
            		attacktype = AbstractShip.ATTACKTYPE_THREAT;
        			if(ATTACKTYPE.equals("ATTACKTYPE_WEAKEST"))
            		attacktype = AbstractShip.ATTACKTYPE_WEAKEST;
        			if(ATTACKTYPE.equals("ATTACKTYPE_ATTACK_ENEMY"))
        			attacktype = AbstractShip.ATTACKTYPE_ATTACK_ENEMY;
        			
        			        			
        		}
        		// Each key includes its colon, so HITPOINTS: and MAXHITPOINTS: never match each
        		// other.
        		if(list[i].startsWith("RADAR:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			RADAR = MathTools.parseInt(parts[1]); 
        		}
        		if(list[i].startsWith("HITPOINTS:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			HITPOINTS = MathTools.parseInt(parts[1]);
        		}
        		if(list[i].startsWith("MAXHITPOINTS:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			MAXHITPOINTS = MathTools.parseInt(parts[1]);
        		}
        		if(list[i].startsWith("SHIELDPOINTS:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			SHIELDPOINTS = MathTools.parseInt(parts[1]);
        		}
        		if(list[i].startsWith("MAXSHIELDPOINTS:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			MAXSHIELDPOINTS = MathTools.parseInt(parts[1]);
        		}
        		if(list[i].startsWith("ENERGYPOINTS:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			ENERGYPOINTS = MathTools.parseInt(parts[1]);
        		}
        		if(list[i].startsWith("MAXENERGYPOINTS:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			MAXENERGYPOINTS = MathTools.parseInt(parts[1]);
        		}
        		if(list[i].startsWith("ATTACKPOWER:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			ATTACKPOWER = MathTools.parseInt(parts[1]);
        		}
        		if(list[i].startsWith("AGILITY:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			AGILITY = MathTools.parseInt(parts[1]);
        		}
        		if(list[i].startsWith("MAXSPEED:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			MAXSPEED = MathTools.parseInt(parts[1]);
        		}
        		if(list[i].startsWith("LEVEL:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			LEVEL = MathTools.parseInt(parts[1]);
        		}
        		if(list[i].startsWith("EXPERIENCE:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			EXPERIENCE = MathTools.parseInt(parts[1]);
        		}
        		if(list[i].startsWith("RANK:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			RANK = MathTools.parseInt(parts[1]);
        		}
        		if(list[i].startsWith("RADIUS:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			RADIUS = MathTools.parseInt(parts[1]);
        		}
        		if(list[i].startsWith("HAILVIEW:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			hailView = parts[1];    			
        		}  
        		
        		if(list[i].startsWith("HUMAN:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			humanView = parts[1];        			
        		}    
        		
        		if(list[i].startsWith("TYPE:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			TYPE = parts[1];        			
        		}  
        		if(list[i].startsWith("LIFESIGNS:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			LIFESIGNS = parts[1];        			
        		} 
        		if(list[i].startsWith("HULLTYPE:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			HULLTYPE = parts[1];        			
        		}  
        		if(list[i].startsWith("CARGO:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			CARGO = parts[1];        			
        		} 
        	
        		if(list[i].startsWith("POS:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			String sPos = parts[1];

        			String parts2 [] = StringHelper.parseList(sPos,",");
        			xPos = MathTools.parseInt(parts2[0]);
        			yPos = MathTools.parseInt(parts2[1]);
        		}
        		// DIR is stored unscaled and without negating y, unlike POS.
        		if(list[i].startsWith("DIR:"))
        		{
        			String parts [] = StringHelper.parseList(list[i],"=");
        			String sPos = parts[1];
        			
        			String parts2 [] = StringHelper.parseList(sPos,",");
        			xDir = MathTools.parseInt(parts2[0]);
        			yDir = MathTools.parseInt(parts2[1]);
        		}        		
        		// A comma-separated list of weapon file names, each loaded from data/uni/wep/ in
        		// order; a weapon whose TYPE is neither laser nor torpedo is added as null.
        		if(list[i].startsWith("WEAPONS:"))
        		{
           			String parts [] = StringHelper.parseList(list[i],"=");
	    			String sParts = parts[1];
	    			String sweapons [] = StringHelper.parseList(sParts,",");
	    			
	    			for(int wi=0;wi<sweapons.length;wi++)
	    			{	    				
	    				weapons.addElement(getWeaponFromFile(sweapons[wi]));
	    			}         			
        		}
        	}        	
        }
                  
        // Every ship gets BattleSession.playerColor and the default fighter frames. The position
        // is scaled like a planet's, so SCALE 10 and POS:=3,4 give (30, -40, 0).
        AttackFighter attackFighter = new AttackFighter(name,0,
        		new Statistics(HITPOINTS,MAXHITPOINTS,SHIELDPOINTS,MAXSHIELDPOINTS,ENERGYPOINTS,MAXENERGYPOINTS,ATTACKPOWER,AGILITY,MAXSPEED,
        		LEVEL,EXPERIENCE,RANK,RADIUS), BattleSession.playerColor,
        		BattleHelper.getDefaultShipFrames("fighter",100,75,1F),
        		BattleHelper.setupOverLayPanel(),
        		new com.talretia.microgen.math.Vector(scalar*xPos,-scalar*yPos,0),
        		new com.talretia.microgen.math.Vector(xDir,yDir,0),RADAR);
        
        // Wireframe and screen view are set only when non-empty, so files that omit them keep what
        // AttackFighter already has.
        if((WIREFRAME!=null)&&(WIREFRAME.length()>0))
        attackFighter.setWireFrame(WIREFRAME);
        if((SCREENVIEW!=null)&&(SCREENVIEW.length()>0))
        attackFighter.setScreenView(SCREENVIEW);
        
        attackFighter.setAttactType(attacktype);
        attackFighter.setWeapons(weapons);
        // Armor and shield are set again from the same values already passed in Statistics.
        attackFighter.setArmor(HITPOINTS);
        attackFighter.setArmorMax(MAXHITPOINTS);
        attackFighter.setShield(SHIELDPOINTS);
        attackFighter.setShieldMax(MAXSHIELDPOINTS);
        // These strings are copied as read, and a key missing from the file leaves an empty
        // string.
        attackFighter.hailView = hailView;
        attackFighter.humanView = humanView;
        attackFighter.neededMission = NEEDEDMISSION;
        attackFighter.loot = LOOT; 
        attackFighter.Type = TYPE;
        attackFighter.LifeSigns = LIFESIGNS;
        attackFighter.HullType = HULLTYPE; 
        attackFighter.Cargo = CARGO; 
        
        return attackFighter;
	}
}
