/*
 * Supplies the game's character intel and layers through the shared config interface. Both methods
 * ignore the name they are given and return a fresh EmptyIntel or CodeLayer every time.
 */
package com.talretia.bridgecaptain;

import com.talretia.config.DefaultConfig;
import com.talretia.platformer.character.intel.EmptyIntel;
import com.talretia.platformer.character.intel.Intel;
import com.talretia.platformer.layer.CodeLayer;
import com.talretia.platformer.layer.Layer;

public class GameConfig implements DefaultConfig{

    @Override
    public Intel getGameIntel(String intelName) {
        Intel intel = new EmptyIntel();
        //add character intels here
        return intel;
    }

    @Override
    public Layer getGameLayer(String layerName) {
        Layer layer = new CodeLayer();
        //add game specifc layers here
        return layer;
    }

}
