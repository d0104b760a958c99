/*
 * Keeps the game's mission state in one shared instance: every loaded mission, the ones currently
 * taken, the file names of finished missions, and the missions grouped by the source that assigns
 * them. Missions are loaded through MissionReader and registered under their assigner, so a comms
 * target's name finds what that source offers. processEvent is the hub: it applies each mission
 * event to cargo, ships, missions and messages, and passes some events on to the single registered
 * listener. Once no current mission is left, it switches to the mission complete screen.
 */
package com.talretia.bridgecaptain.management.adventure;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.bridgecaptain.GameSession;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;
import com.talretia.bridgecaptain.hopelite.ai.vehicle.AttackFighter;
import com.talretia.bridgecaptain.hopelite.ai.weapon.AbstractWeapon;
import com.talretia.bridgecaptain.management.Target;
import com.talretia.bridgecaptain.management.tables.MissionTable;
import com.talretia.bridgecaptain.management.tables.TableData;
import com.talretia.bridgecaptain.screens.MissionCompleteScreen;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.Vector;
import com.talretia.microgen.launch.Launcher;
import com.talretia.microgen.launch.Navigator;

public class MissionHelper {
    
    static MissionHelper missionHelper = new MissionHelper();
    
    /**
     * Every mission loaded so far, active or not; the mission-over handler searches it by file
     * name.
     */
    Vector allMissions = new Vector();
    /**
     * Missions the player has taken; these fill the mission table, and once the list is empty
     * processEvent shows the mission complete screen.
     */
    public Vector currentMissions = new Vector();
    /**
     * Maps an assigner name to the SourceMission that holds that source's missions, keyed by file
     * name.
     */
    Hashtable missionSource = new Hashtable();
    /**
     * File names of finished missions, taken from mission-over payloads; these entries are
     * strings, not Mission objects.
     */
    public Vector finishedMissions = new Vector();
    
    public Mission currentMissionSelected;
    
    String dataPath = "data/mis/";
    
    /**
     * Must be set before updateMissionTable runs, because that method fills this table.
     */
    public MissionTable missionTable;
    
    /** Returns the shared MissionHelper instance */
    public static MissionHelper getHelper() {
        return missionHelper;
    }
    
    /**
     * Set by constraintFailed as it walks a mission's constraints, so it holds the last constraint
     * checked.
     */
    MissionConstraint currentConstraint;
    
    /**
     * Receives alert, add-ship, message, mission-start and mission-over events from processEvent,
     * so it must be set before any of those arrive.
     */
    EventListener observer;
    
    /**
     * Replaces the listener rather than adding one, so only the last one registered gets events.
     */
    public void addListener(EventListener el) {
        observer = el;
    }
    /**
     * Empties all mission state for a new game; the listener and the mission table are kept.
     */
    public void reset() {
        allMissions = new Vector();
        currentMissions = new Vector();
        missionSource = new Hashtable();
        finishedMissions = new Vector();
        currentMissionSelected = null;
    }
    
    /**
     * Rebuilds the table from scratch: one enabled row per current mission in list order, each
     * with index 0 and its mission attached.
     */
    public void updateMissionTable() {
        missionTable.removeAllData();
        for (int g = 0; g < currentMissions.size(); g ++) {
            TableData tdData = new TableData();
            tdData.isEnabled = true;
            tdData.index = 0;
            tdData.mainText = ((Mission)currentMissions.elementAt(g)).getName();
            tdData.mission = (Mission)currentMissions.elementAt(g);
            missionTable.addData(tdData);
        }
    }
    
    /**
     * Loads the opening missions. The first becomes the current mission, the second is shown as
     * the pending mission message, and the third is only registered so its assigner can offer it.
     * A second call without reset adds the same missions again.
     */
    public void setupMissions() {
        Mission mis = MissionReader.setupMission(dataPath + "firstmission.txt");
        addMissionToSource(mis, mis.fileName);
        currentMissions.addElement(mis);
        allMissions.addElement(mis);
        
        Mission misa = MissionReader.setupMission(dataPath + "mission1.txt");
        addMissionToSource(misa, misa.fileName);
        GameSession.setMissionMessage(misa);
        allMissions.addElement(misa);
        
        Mission misb = MissionReader.setupMission(dataPath + "mission3.txt");
        addMissionToSource(misb, misb.fileName);
        allMissions.addElement(misb);
        // Starting cargo goes straight into the session cargo list.
        GameSession.cargo.addElement("Few Credits");
    }
    
    /**
     * Files the mission under its assigner and creates the SourceMission on first use; a second
     * mission with the same key under one assigner replaces the first.
     */
    public void addMissionToSource(Mission mis, String misN) {
        SourceMission sm = (SourceMission) missionSource.get(mis.assigner);
        if (sm == null) {
            sm = new SourceMission();
        }
        sm.missions.put(misN + "", mis);
        // Putting the holder back is needed for a new one and harmless for one that already
        // exists.
        missionSource.put(mis.assigner, sm);
    }
    
    /**
     * Returns the mission the target's source offers by default, the one stored under its
     * missionPtr, or null when the name matches no known source.
     */
    public Mission getMissionFromSource(Target comTarget) {
        Mission mis = null;
        
        String targetName = "";
        
        if (comTarget.getPlanetTarget() != null) {
            targetName = comTarget.getPlanetTarget().name;
        }
        // When the target has both a planet and a ship, the ship's name wins because it is read
        // second.
        if (comTarget.getShipTarget() != null) {
            targetName = comTarget.getShipTarget().getName();
        }
        if (targetName != null) {
            SourceMission sm = (SourceMission)missionSource.get(targetName);
            if (sm != null) {
                mis = (Mission)sm.missions.get(sm.missionPtr);
            }
        }
        return mis;
    }
    
    /**
     * Does the same lookup as above, but picks the mission stored under the given key instead of
     * the default pointer.
     */
    public Mission getMissionFromSource(Target comTarget, String displayID) {
        Mission mis = null;
        
        String targetName = "";
        
        if (comTarget.getPlanetTarget() != null) {
            targetName = comTarget.getPlanetTarget().name;
        }
        if (comTarget.getShipTarget() != null) {
            targetName = comTarget.getShipTarget().getName();
        }
        if (targetName != null) {
            SourceMission sm = (SourceMission)missionSource.get(targetName);
            if (sm != null) {
                mis = (Mission)sm.missions.get(displayID);
            }
        }
        return mis;
    }
    
    /**
     * Returns the source's missions that are active and pass constraintFailed, in the order the
     * table's keys come back. It returns null when the target has no source, and an empty vector
     * when the source has missions but none qualify.
     */
    @SuppressWarnings("unchecked")
	public Vector getMissionsFromSource(Target comTarget) {
        Vector v = null;
        String targetName = "";
        
        if (comTarget.getPlanetTarget() != null) {
            targetName = comTarget.getPlanetTarget().name;
        }
        if (comTarget.getShipTarget() != null) {
            targetName = comTarget.getShipTarget().getName();
        }
        if (targetName != null) {
            SourceMission sm = (SourceMission)missionSource.get(targetName);
            if (sm != null) {
                Vector temp = new Vector();
                Object ret[] = sm.missions.keys();
                for (int t = 0; t < ret.length; t ++) {
                    temp.addElement(sm.missions.get(ret[t]));
                }
                
                v = new Vector();
                for (int g = 0; g < temp.size(); g ++) {
                    // The constraint check runs first, and a mission is kept only if it passes and
                    // is also still active.
                    if (!getHelper().constraintFailed((Mission)temp.elementAt(g))) {
                        if (((Mission)temp.elementAt(g)).isActive == true) {
                            v.addElement(temp.elementAt(g));
                        }
                    }
                }
            }
        }
        return v;
    }
    
    /**
     * Handles one event by its exact type string. Game-over and finished-game events are handled
     * on their own. Every other type runs through a chain of independent checks, so one event can
     * hit more than one branch; after them, the game moves to the mission complete screen if no
     * current mission is left.
     */
    public void processEvent(MissionEvent mE)
    {
        if (mE.type.equals("EVENT_[GAME_OVER]:"))
        {
            // Stores the payload as the game-over value and checks nothing else for this event.
            GameSession.gameOver = mE.payload;
        }
        else if (mE.type.equals("EVENT_[FINISHEDGAME]:"))
        {
            Navigator.changeScreen(new MissionCompleteScreen(Launcher.context, mE.payload));
        }
        else
        {
            if (mE.type.equals("EVENT_[REMOVE_CARGO]:"))
            {
                // go find cargo with name payload and remove
                for (int b = 0; b < GameSession.cargo.size(); b ++)
                {
                    if (((String)GameSession.cargo.elementAt(b)).equals(mE.payload))
                    {
                        // Because of the break, only the first matching cargo entry is removed.
                        GameSession.cargo.removeElementAt(b);
                        GameSession.updateCargoTable();
                        // Each notice is added twice: once as a window message and once to the
                        // history as a blue entry.
                        MessageNotifier.addMessage("Cargo Removed: " + mE.payload, MessageNotifier.TYPE_WINDOW);
                        MessageNotifier.addMessage("Cargo Removed: " + mE.payload, MessageNotifier.TYPE_BLUE);
                        break;
                    }
                }
            }
            // Alert and add-ship events are only passed on to the listener.
            if (mE.type.equals("EVENT_[RED_ALERT]")) {
                observer.eventFired(mE);
            }
            
            if (mE.type.equals("EVENT_[YELLOW_ALERT]")) {
                observer.eventFired(mE);

            }
            
            if (mE.type.equals("EVENT_[ADD_SHIP]:"))
            {
                observer.eventFired(mE);
            }
            if (mE.type.equals("EVENT_[ATTACKING]:"))
            {
                for (int g = 0; g < BattleSession.allShips.size(); g ++)
                {
                    // Every ship whose name equals the payload turns on the main ship, not just
                    // the first one; each entry is cast to AttackFighter.
                    if (((AttackFighter)BattleSession.allShips.elementAt(g)).getName().equals(mE.payload))
                    {
                        ((AttackFighter)BattleSession.allShips.elementAt(g)).setTargetedShip(BattleSession.mainShip, true);
                        ((AttackFighter)BattleSession.allShips.elementAt(g)).setAttactType(AbstractShip.ATTACKTYPE_ATTACK_ENEMY);
                    }
                }
            }
            if (mE.type.equals("EVENT_[ADD_CARGO]:"))
            {
                // The payload "Torpedoes(10)" is not cargo: it adds 10 ammo to the main ship's
                // weapon at index 1. Any other payload joins the cargo list.
                if (mE.payload.equals("Torpedoes(10)"))
                {
                    ((AbstractWeapon)BattleSession.mainShip.getWeapons()[1]).addAmmo(10);
                }
                else
                {
                    GameSession.cargo.addElement(mE.payload);
                    GameSession.updateCargoTable();
                }
                MessageNotifier.addMessage("Cargo Added: " + mE.payload, MessageNotifier.TYPE_WINDOW);
                MessageNotifier.addMessage("Cargo Added: " + mE.payload, MessageNotifier.TYPE_BLUE);
            }
            if (mE.type.equals("EVENT_[ADD_MESSAGE]:"))
            {
                // Builds the path as data/mis/, then the payload, then .txt, so "mission3" loads
                // data/mis/mission3.txt. The mission is registered with its source and made the
                // pending message, but it is not added to the current missions.
                Mission mis = MissionReader.setupMission(dataPath + mE.payload + ".txt");
                addMissionToSource(mis, mis.fileName);
                allMissions.addElement(mis);
                GameSession.setMissionMessage(mis);
                observer.eventFired(mE);
            }
            if (mE.type.equals("EVENT_[REMOVE_MESSAGE]:"))
            {
                GameSession.setMissionMessage(null);
                // Rewriting the type makes the mission-over branch below run for this same event,
                // with the payload as the file name; that only works while that branch comes after
                // this one.
                mE.type = "EVENT_[MISSION_OVER]:";
            }
            
            if (mE.type.equals("EVENT_[START_MISSION]:"))
            {
                // Uses the same path rule as for messages, but here the mission also joins the
                // current list and the table is rebuilt.
                Mission mis = MissionReader.setupMission(dataPath + mE.payload + ".txt");
                addMissionToSource(mis, mis.fileName);
                allMissions.addElement(mis);
                currentMissions.addElement(mis);
                MessageNotifier.addMessage("Mission Added: " + mis.name, MessageNotifier.TYPE_WINDOW);
                MessageNotifier.addMessage("Mission Added: " + mis.name, MessageNotifier.TYPE_BLUE);
                updateMissionTable();
                observer.eventFired(mE);
            }
            
            // we actually remove the mission here
            if (mE.type.equals("EVENT_[MISSION_OVER]:"))
            {
                // The payload is the finished mission's file name.
                finishedMissions.addElement(mE.payload);
                // Every loaded mission with that file name is deactivated, so sources stop
                // offering it, and it stops being the mission message if it was one.
                for (int g = 0; g < allMissions.size(); g ++)
                {
                    if (((Mission)allMissions.elementAt(g)).getFileName().equals(mE.payload))
                    {
                        if (GameSession.getMissionMessage() == allMissions.elementAt(g))
                        {
                            GameSession.setMissionMessage(null);
                        }
                        ((Mission)allMissions.elementAt(g)).isActive = false;
                    }
                }
                // Removes the matching current mission, announces its completion and rebuilds the
                // table.
                for (int g = 0; g < currentMissions.size(); g ++)
                {
                    if (((Mission)currentMissions.elementAt(g)).getFileName().equals(mE.payload))
                    {
                        MessageNotifier.addMessage("Completed: " + ((Mission)currentMissions.elementAt(g)).name, MessageNotifier.TYPE_WINDOW);
                        MessageNotifier.addMessage("Completed: " + ((Mission)currentMissions.elementAt(g)).name, MessageNotifier.TYPE_BLUE);
                        ((Mission)currentMissions.elementAt(g)).isActive = false;
                        currentMissions.removeElementAt(g);
                        updateMissionTable();
                    }
                }
                // Also clears the mission message by file name, which covers a message mission
                // that is not the same object as the one found in allMissions.
                if (GameSession.getMissionMessage() != null)
                {
                    if (GameSession.getMissionMessage().fileName.equals(mE.payload))
                    {
                        GameSession.setMissionMessage(null);
                    }
                }
                observer.eventFired(mE);
            }
            
            // Reached after every event except game over and finished game. An empty current list,
            // for example after the last mission ends, shows the mission complete screen with an
            // empty payload.
            if (currentMissions.size() == 0)
            {
                Navigator.changeScreen(new MissionCompleteScreen(Launcher.context, ""));
            }
        }
        
    }
    
    
    /**
     * Returns the first current mission whose scanShip equals the given name, or null when none
     * does; missions with no scan ship are skipped.
     */
    public Mission getScanningMission(String shipName)
    {
        Mission scanningMission = null;
        for (int g = 0; g < currentMissions.size(); g ++)
        {
            if (((Mission)currentMissions.elementAt(g)).scanShip != null)
            {
                if (((Mission)currentMissions.elementAt(g)).scanShip.equals(shipName))
                {
                    scanningMission = (Mission)currentMissions.elementAt(g);
                    break;
                }
            }
        }
        return scanningMission;
    }
    
    /**
     * Returns true when any NOSHIP constraint of the mission names a ship in the battle that is
     * not destroyed. For example, a constraint with value X fails while a live ship named X
     * exists, and passes once every ship named X is destroyed. Other constraint types never fail,
     * and every entry in allShips is cast to AttackFighter.
     */
    @SuppressWarnings("unchecked")
	public boolean constraintFailed(Mission currentMission)
    {
        boolean isFailed = false;
        
        for (int g = 0; g < currentMission.constraints.size(); g ++)
        {
            currentConstraint = (MissionConstraint)currentMission.constraints.elementAt(g);
            if (currentConstraint.type.equals(MissionConstraint.TYPE_NOSHIP))
            {
                for (int w = 0; w < BattleSession.allShips.size(); w ++)
                {
                    if (((AttackFighter)BattleSession.allShips.elementAt(w)).destroyed == false)
                    {
                        if (((AttackFighter)BattleSession.allShips.elementAt(w)).getName().equals(currentConstraint.value))
                        {
                            isFailed = true;
                        }
                    }
                }
            }
        }
        return isFailed;
    }
}
