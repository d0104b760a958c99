/*
 * Carries one ship event: the owning ship, its target, and whether the ship was hit.
 */
package com.talretia.bridgecaptain.management.adventure;

import com.talretia.bridgecaptain.hopelite.ai.vehicle.AbstractShip;

public class ShipEvent
{
    public boolean shipHit = false;
    public AbstractShip owner;
    public AbstractShip target;
    
    /** Creates a new instance of ShipEvent */
    public ShipEvent()
    {
        
    }
}
