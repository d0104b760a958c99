/*
 * Holds the bridge game's session state in static fields: power and energy levels, targets, cargo,
 * sounds and the current mission message. resetStatics returns most of these to their starting
 * values and resets the mission and talk helpers. updateCargoTable copies cargo into cargoTable,
 * and setMissionMessage posts a notice before it stores a new mission. The instance methods serve
 * the DefaultSession interface and hand back screens built on the launcher's shared context.
 */
package com.talretia.bridgecaptain;

import com.talretia.bridgecaptain.management.ShipSection;
import com.talretia.bridgecaptain.management.Target;
import com.talretia.bridgecaptain.management.adventure.MessageNotifier;
import com.talretia.bridgecaptain.management.adventure.Mission;
import com.talretia.bridgecaptain.management.adventure.MissionHelper;
import com.talretia.bridgecaptain.management.adventure.TalkHelper;
import com.talretia.bridgecaptain.management.tables.Table;
import com.talretia.bridgecaptain.management.tables.TableData;
import com.talretia.bridgecaptain.session.GlobalStats;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.Sound;
import com.talretia.cell.tools.Vector;
import com.talretia.config.DefaultSession;
import com.talretia.microgen.ui.ScreenPanel;
import com.talretia.platformer.DefaultPlayScreen;
import com.talretia.platformer.SplashScreen;

public class GameSession implements DefaultSession {
	public static ShipSection shipSection;
	public static ShipSection targetSection;
	public static Table cargoTable;
	
	private static GlobalStats globalStats = new GlobalStats();

	public static float mainEnginePower = 0.1f;
	public static float enginePower = 0.33f;
	public static float shieldPower = 0.33f;
	public static float weaponPower = 0.33f;
	
	public static float sheildEnergy = 0.5f;
	public static float engineEnergy = 0.5f;
	public static float weaponEnergy = 0.5f;
	
	/**
	 * Sums the three split powers and does not read the mainEnginePower field. With the starting
	 * values it gives 0.33 + 0.33 + 0.33, about 0.99 after float rounding.
	 */
	public static float getMainEnginePower() {
		return enginePower + shieldPower + weaponPower;
	}

	public static String gameOver = ""; // game over message

	public static Target navTarget = null;
	public static Target wepTarget = null;
	public static Target comTarget = null;
	public static Target scanTarget = null;

	private static Mission missionMessage = null;
	public static Vector history = new Vector();

	public static boolean inBattle = false;
	
	/**
	 * Each constant is an index into soundList, and the order in getSounds matches it: 0 is
	 * badclick.mp3 and 9 is shoot.mp3. Adding a sound means keeping both lists in step.
	 */
	public static int SOUND_BADCLICK = 0;
	public static int SOUND_GOODCLICK = 1;
	public static int SOUND_EXPLODE = 2;
	public static int SOUND_TRAVEL = 3;
	public static int SOUND_MSGALERT = 4;
	public static int SOUND_REDALERT = 5;
	public static int SOUND_LOST = 6;
	public static int SOUND_WIN = 7;
	public static int SOUND_LAZER = 8;
	public static int SOUND_SHOOT = 9;

	public static Vector cargo = new Vector();
	
	public static int shieldUpperMod = 2;
	public static int shieldLowerMod = 24;
	/**
	 * Loaded once when the class initializes; resetStatics does not reload it.
	 */
	public static Sound[] soundList = getSounds();
	
	/**
	 * Leaves soundList, cargoTable, globalStats and inBattle as they are.
	 */
	public static void resetStatics() {
		mainEnginePower = .1f;
		enginePower = .33f;
		shieldPower = .33f;
		weaponPower = .33f;
		sheildEnergy = .5f;
		engineEnergy = .5f;
		weaponEnergy = .5f;

		navTarget = null;
		wepTarget = null;
		comTarget = null;
		scanTarget = null;
		gameOver = "";
		shipSection = null;
		targetSection = null;

		shieldUpperMod = 2;
		shieldLowerMod = 24;

		MissionHelper.getHelper().reset();
		TalkHelper.getHelper().reset();
		
		cargo = new Vector();
		history = new Vector();
		// Passing null stores null without posting a message, so old notices are cleared only by
		// the notifier reset that follows.
		setMissionMessage(null);
		MessageNotifier.reset();
	}
	
	public static Sound[] getSounds(){
	    return new Sound[] { 
	            ResourceHelper.getMusicResource("badclick.mp3"),
	            ResourceHelper.getMusicResource("goodclick.mp3"),
	            ResourceHelper.getMusicResource("explode"),
	            ResourceHelper.getMusicResource("travel.mp3"),
	            ResourceHelper.getMusicResource("messagealert.mp3"),
	            ResourceHelper.getMusicResource("redalert.mp3"),
	            ResourceHelper.getMusicResource("lost.mp3"),
	            ResourceHelper.getMusicResource("win.mp3"),
	            ResourceHelper.getMusicResource("lazer.mp3"),
	            ResourceHelper.getMusicResource("shoot.mp3")              
	    };
	}

	/**
	 * cargoTable must be set first, or the removeAllData call throws. Each cargo entry must be a
	 * String, and every row gets index 0.
	 */
	public static void updateCargoTable() {
		cargoTable.removeAllData();

		for (int i = 0; i < cargo.size(); i++) {
			TableData data = new TableData();
			data.isEnabled = true;
			data.index = 0;
			data.mainText = (String) cargo.elementAt(i);
			cargoTable.addData(data);
		}
	}
	
	public static void setGlobalStats(GlobalStats globalStats) {
		GameSession.globalStats = globalStats;
	}
	
	public static GlobalStats getGlobalStats() {
		return globalStats;
	}
	
	public static Mission getMissionMessage() {
		return missionMessage;
	}

	/**
	 * A non-null mission must have a non-null assigner, because equals is called on it. An
	 * assigner of "ROOT" or "NONE" is shown as "EU Command". The same text is posted twice, tagged
	 * "WINDOW" and "BLUE", before the field is set.
	 */
	public static void setMissionMessage(Mission aMissionMessage) {
		if(aMissionMessage != null){
			String from = aMissionMessage.getAssigner();
			
			if(from.equals("ROOT") || from.equals("NONE")){
				from = "EU Command";
			} 
			
			MessageNotifier.addMessage("Incoming Message from " +  from, "WINDOW");
			MessageNotifier.addMessage("Incoming Message from " +  from, "BLUE");
		}
		missionMessage = aMissionMessage;
	}

	@Override
	public void reset() {
		
	}

	@Override
	public ScreenPanel getGame() {
		// This SplashScreen comes from the platformer package, not the bridgecaptain screens one
		// that Launcher shows.
		return new SplashScreen(com.talretia.microgen.launch.Launcher.context);
	}

	@Override
	public DefaultPlayScreen getPlayScreen() {
		
		// Same as the two-argument form called with an empty folder and an empty level.
		return new DefaultPlayScreen(com.talretia.microgen.launch.Launcher.context, "", "");
	}
	@Override
	public DefaultPlayScreen getPlayScreen(String gameFolder, String gameLevel) {
		
		return new DefaultPlayScreen(com.talretia.microgen.launch.Launcher.context, gameFolder, gameLevel);
	}
}
