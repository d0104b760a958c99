/*
 * Contract a game implements to supply intel and layer objects by name.
 */
package com.talretia.config;

import com.talretia.platformer.character.intel.Intel;
import com.talretia.platformer.layer.Layer;

public interface DefaultConfig {
    Intel getGameIntel(String intel);
    Layer getGameLayer(String layer);
}
