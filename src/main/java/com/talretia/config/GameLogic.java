/*
 * Static facade that forwards intel and layer lookups by name to the DefaultConfig held in
 * gameConfig.
 */
package com.talretia.config;

import com.talretia.platformer.character.intel.Intel;
import com.talretia.platformer.layer.Layer;

public class GameLogic {
    /**
     * Starts null, so both lookups throw NullPointerException until a config is assigned.
     */
    public static DefaultConfig gameConfig = null;
    
    public static Intel getGameIntel(String intel){
        return gameConfig.getGameIntel(intel);
    }

    public static Layer getGameLayer(String layer) {
        return gameConfig.getGameLayer(layer);
    }
}
