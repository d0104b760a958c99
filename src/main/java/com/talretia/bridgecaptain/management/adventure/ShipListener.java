/*
 * Callback interface that is handed a ship event when one fires.
 */
package com.talretia.bridgecaptain.management.adventure;

public interface ShipListener {
    
    public void eventFired(ShipEvent hde);
    
}
