package com.talretia.platformer.layer;

import com.talretia.cell.graphics.Display;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.FileHelper;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.StringHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.platformer.LevelLoader;
import com.talretia.platformer.ScriptParser;

import java.net.URL;

/**
 * Holds the event map of a level.
 */
public class EventLayer extends Layer {

    String tileStrings[];

    /**
     * Defaults pass through the display scaling. MAPSIZE and TILESIZE values are scaled the same
     * way when read.
     */
    int blockWidth = Display.getScaledCompWidth(32);
    int blockHeight = Display.getScaledCompHeight(32);

    //The size of the map.
    int mapWidth = Display.getScaledCompWidth(100);
    int mapHeight = Display.getScaledCompHeight(100);

    public int eventMapData[];

    public EventLayer(){
    }

    public EventLayer(int[] mapLevel, float speed) {
        eventMapData = mapLevel;
        this.layerSpeed = speed;
    }

    public Vector registerInputListeners() {
        // Returns null rather than an empty Vector, so callers must check for null.
        return null; //no inputs are needed.
    }

    public void renderLayer(Graphics g, float depth) {
    }

    /**
     * Does not call super.gameTick, so the base layer tick never runs for this layer.
     */
    public void gameTick(long elapsedTime) {
    }

    public int[] getEventMapData() {
        return eventMapData;
    }

    public void setEventMapData(int[] mapLevel) {
        this.eventMapData = mapLevel;
    }

    public void readScript(Hashtable script) {

        if (ScriptParser.getStringParameter(script, "NAME") != null) {
            name = ScriptParser.getStringParameter(script, "NAME");
        }
        if (ScriptParser.getStringParameter(script, "SPEED") != null) {
            layerSpeed = Float.parseFloat((ScriptParser.getStringParameter(script, "SPEED")));
        }
        if (ScriptParser.getStringParameter(script, "ORDER") != null) {
            order = Integer.parseInt((ScriptParser.getStringParameter(script, "ORDER")));
        }

        // regular tiles...
        if (ScriptParser.getStringParameter(script, "TILEMASK") != null) {
            String tileMask =
                    (ScriptParser.getStringParameter(script, "TILEMASK"));

                FileHelper fh = new FileHelper();
                // The path is built from LevelLoader.scripts alone, without the gameFolder prefix
                // that EntityLayer uses.
                eventMapData = fh.loadBMPColorMap(LevelLoader.scripts + tileMask);
        }

        if (ScriptParser.getStringParameter(script, "MAPSIZE") != null) {
            // Expects "width,height". Fewer than two parts or non-numeric values throw.
            String mapSize[] = StringHelper.parseList((ScriptParser.getStringParameter(script, "MAPSIZE")), ",");
            this.mapWidth = Display.getScaledCompWidth(Integer.parseInt(mapSize[0]));
            this.mapHeight = Display.getScaledCompHeight(Integer.parseInt(mapSize[1]));
        }

        //If there is a tile size load it as the current value for the tile size of the map
        if (ScriptParser.getStringParameter(script, "TILESIZE") != null) {
            String tileSize[] = StringHelper.parseList((ScriptParser.getStringParameter(script, "TILESIZE")), ",");
            this.blockWidth = Display.getScaledCompWidth(Integer.parseInt(tileSize[0]));
            this.blockHeight = Display.getScaledCompHeight(Integer.parseInt(tileSize[1]));
        }

        //If there is a string of tiles parse it.
        if (ScriptParser.getStringParameter(script, "TILES") != null) {
            tileStrings = StringHelper.parseList((ScriptParser.getStringParameter(script, "TILES")), ",");
        }
    }


    /**
     * Looks up a resource of the given name with this class' loader.
     * @param fileName
     * @return the resource URL, or null if not found
     */
    public URL getURL(String fileName) {
        ClassLoader urlLoader = this.getClass().
                getClassLoader();
        // getResource asks the parent loaders first, then this loader.
        return urlLoader.getResource(fileName);
    }

    public Object writeScript() {
        return null;
    }
}
