package com.talretia.bridgecaptain.management.adventure;

/**
 * A condition on offering a mission; MissionHelper checks only the NOSHIP type.
 */
public class MissionConstraint {
    
    public String type;
    public String value;
    
    public static String TYPE_NOSHIP = "NOSHIP";
    
    /** Creates a new instance of MissionConstraint */
    public MissionConstraint() {
    }
    
}
