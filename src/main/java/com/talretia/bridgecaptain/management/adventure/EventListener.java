/*
 * Callback that receives the mission events passed on by the mission helper.
 */
package com.talretia.bridgecaptain.management.adventure;

public interface EventListener {
    
    public void eventFired(MissionEvent me);

    
}
