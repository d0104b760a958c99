/*
 * Pairs an event type string, which the mission helper matches exactly, with its payload.
 */
package com.talretia.bridgecaptain.management.adventure;

public class MissionEvent
{
    public String type;
    public String payload;
    
    public MissionEvent()
    {
        
    }
    
    public MissionEvent(String type, String payload)
    {
        this.type = type;
        this.payload = payload;
    }
}
