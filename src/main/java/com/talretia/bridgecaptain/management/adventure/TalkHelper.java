/*
 * Registers conversations under the source that offers them and looks them up for a comms target,
 * using the same source lookup as the mission helper. Conversations are read with MissionReader
 * from data/talk/ as Mission objects and grouped per assigner in SourceMission holders keyed by
 * file name. One shared instance is used, and its events go straight to the shared mission helper.
 */
package com.talretia.bridgecaptain.management.adventure;

import com.talretia.bridgecaptain.management.Target;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.Vector;

public class TalkHelper {
    
    static TalkHelper talkHelper = new TalkHelper();
    
    Hashtable talkSource = new Hashtable();
    
    String dataPath = "data/talk/";
    
    /** Returns the shared TalkHelper instance */
    public static TalkHelper getHelper() {
        return talkHelper;
    }
    
    /**
     * Drops every registered conversation; setupConversations must run again to refill the table.
     */
    public void reset() {
        talkSource = new Hashtable();
    }
    
    /**
     * Loads six conversation files, and each is filed under the assigner named in its own data.
     */
    public void setupConversations() {
        
        
        Mission mis = MissionReader.setupMission(dataPath + "carpo1.txt");
        addTalkToSource(mis, mis.fileName);
        
        mis = MissionReader.setupMission(dataPath + "centurion1.txt");
        addTalkToSource(mis, mis.fileName);
        
        mis = MissionReader.setupMission(dataPath + "colossus1.txt");
        addTalkToSource(mis, mis.fileName);
        
        mis = MissionReader.setupMission(dataPath + "hercules1.txt");
        addTalkToSource(mis, mis.fileName);
        
        mis = MissionReader.setupMission(dataPath + "kore1.txt");
        addTalkToSource(mis, mis.fileName);
        
        mis = MissionReader.setupMission(dataPath + "thunderer1.txt");
        addTalkToSource(mis, mis.fileName);
        
        
        
        
        
        
    }
    
    /**
     * Creates the assigner's holder on first use; a repeated file name under one assigner replaces
     * the earlier conversation.
     */
    public void addTalkToSource(Mission mis, String misN) {
        SourceMission sm = (SourceMission) talkSource.get(mis.assigner);
        if (sm == null) {
            sm = new SourceMission();
        }
        sm.missions.put(misN + "", mis);
        talkSource.put(mis.assigner, sm);
    }
    
    /**
     * Returns the target's default conversation, the one under its missionPtr, or null when the
     * target's name matches no source. A ship's name overrides a planet's, because it is read
     * second.
     */
    public Mission getTalkFromSource(Target comTarget) {
        Mission mis = null;
        
        String targetName = "";
        
        if (comTarget.getPlanetTarget() != null) {
            targetName = comTarget.getPlanetTarget().name;
        }
        if (comTarget.getShipTarget() != null) {
            targetName = comTarget.getShipTarget().getName();
        }
        if (targetName != null) {
            SourceMission sm = (SourceMission)talkSource.get(targetName);
            if (sm != null) {
                mis = (Mission)sm.missions.get(sm.missionPtr);
            }
        }
        return mis;
    }
    
    /**
     * Picks the conversation stored under the given key rather than the default one.
     */
    public Mission getTalkFromSource(Target comTarget, String displayID) {
        Mission mis = null;
        
        String targetName = "";
        
        if (comTarget.getPlanetTarget() != null) {
            targetName = comTarget.getPlanetTarget().name;
        }
        if (comTarget.getShipTarget() != null) {
            targetName = comTarget.getShipTarget().getName();
        }
        if (targetName != null) {
            SourceMission sm = (SourceMission)talkSource.get(targetName);
            if (sm != null) {
                mis = (Mission)sm.missions.get(displayID);
            }
        }
        return mis;
    }
    
    /**
     * Returns every conversation of the target's source, with no active or constraint filtering,
     * unlike the mission version; it returns null when there is no source.
     */
    @SuppressWarnings("unchecked")
	public Vector getTalksFromSource(Target comTarget) {
        Vector v = null;
        String targetName = "";
        
        if (comTarget.getPlanetTarget() != null) {
            targetName = comTarget.getPlanetTarget().name;
        }
        if (comTarget.getShipTarget() != null) {
            targetName = comTarget.getShipTarget().getName();
        }
        if (targetName != null) {
            SourceMission sm = (SourceMission)talkSource.get(targetName);
            if (sm != null) {
                v = new Vector();
                Object ret[] = sm.missions.keys();
                for (int t = 0; t < ret.length; t ++) {
                    v.addElement(sm.missions.get(ret[t]));
                }
            }
        }
        return v;
    }
    
    /**
     * Conversation events get exactly the same handling as mission events.
     */
    public void processEvent(MissionEvent mE) {
        MissionHelper.getHelper().processEvent(mE);
    }
    
    
    
}
