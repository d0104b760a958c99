/*
 * Groups one source's missions by key; missionPtr names the key of the default mission.
 */
package com.talretia.bridgecaptain.management.adventure;

import com.talretia.cell.tools.Hashtable;

public class SourceMission {
    
    public String missionPtr = "0";
    Hashtable missions = new Hashtable();
    
    public SourceMission() {
    }
    
}
