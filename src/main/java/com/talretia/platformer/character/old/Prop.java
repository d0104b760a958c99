package com.talretia.platformer.character.old;

import com.talretia.platformer.character.Object2D;

/**
 * Prop.java
 *
 * Prop. Is a simple map object layed in the maps.
 */
public class Prop extends Object2D{

    /**
     * Used to clone the prop into another prop. This is for level loading,
     * this sprite has already been loaded/created it is just its script was
     * interpreted.
     */
    
    public Object2D clone(){
        // Passing a fresh Prop keeps the clone's type a Prop. Only Object2D's setupClone copying
        // is applied.
        return setupClone(new Prop());        
    }    

    public void init() {
    }
}
