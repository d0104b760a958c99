package com.talretia.platformer.layer;

import com.talretia.cell.event.InputListener;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Hashtable;
import com.talretia.cell.tools.StringHelper;
import com.talretia.cell.tools.Vector;
import com.talretia.platformer.LevelLoader;
import com.talretia.platformer.ScriptParser;
import com.talretia.platformer.character.CharacterEntity;
import com.talretia.platformer.character.MobEntity;
import com.talretia.platformer.character.Object2D;

/**
 * Holds a group of mobs.
 * <p/>
 * To read in a layer, the script lists the cell files to parse into mobs
 * together with their names and positions. It will then parse out any
 * parameters and create the mobs.
 */
public class EntityLayer extends Layer {
    /**
     * readScript only adds MobEntity objects; the other methods cast elements to Object2D,
     * CharacterEntity or MobEntity.
     */
    public Vector entities = new Vector();      // The entities held by this layer.

    /**
     * Kept so that entities created by a later readScript receive the same maps.
     */
    int collisionMapData[];
    int eventMapData[];
    public EntityLayer() {
    }

    /**
     * Renders all entities of the layer.
     *
     * @param g
     */
    public void renderLayer(Graphics g, float depth) {
        // The camera is set right before each render, so every entity draws with the layer's
        // current camera.
        for (int a = 0; a < entities.size(); a++) {
            ((Object2D) entities.elementAt(a)).setCamera(currentCamera);
            ((Object2D) entities.elementAt(a)).render(g, depth);
        }
    }

    /**
     * Collects the character intelligences that listen to input.
     */
    public Vector registerInputListeners() {
        Vector inputs = new Vector();
        for(int a = 0; a < entities.size(); a++){
            // Collects the characterIntel object, not the entity itself.
            if( ((CharacterEntity)entities.elementAt(a)).characterIntel instanceof InputListener){
                inputs.addElement(((CharacterEntity)entities.elementAt(a)).characterIntel);
            }
        }
        return inputs;
    }

    public MobEntity getEntity(String name){
        for(int a = 0; a < entities.size(); a++){
            // Returns the first entity with that name, or null when none matches.
            if( ((MobEntity)entities.elementAt(a)).getName().equals(name) ){
                return (MobEntity)entities.elementAt(a);
            }
        }
        return null;
    }

    /**
     * Gets all entities in this layer that start with a given name.
     * @param name
     * @return
     */
    public Vector getAllEntities_StartsWith(String name){
        Vector all = new Vector();
        for(int a = 0; a < entities.size(); a++){
            if( ((MobEntity)entities.elementAt(a)).getName().startsWith(name) ){
                all.addElement(entities.elementAt(a));
            }
        }
        return all;
    }

    /**
     * Ticks every entity of the layer.
     */
    public void gameTick(long elapsedTime) {
        super.gameTick(elapsedTime);
        for (int a = 0; a < entities.size(); a++) {
            ((Object2D) entities.elementAt(a)).gameTick(elapsedTime);
        }
    }

    /**
     * Prefix of each entity script file name. ButtonLayer changes it to "btn_".
     */
    String type = "ent_";
    /**
     * Reads in the .cell script
     *
     * @param script
     */
    public void readScript(Hashtable script) {
        this.script = script;
        if (ScriptParser.getStringParameter(script, "NAME") != null) {
            name = ScriptParser.getStringParameter(script, "NAME");
        }
        if (ScriptParser.getStringParameter(script, "SPEED") != null) {
            layerSpeed = Float.parseFloat((ScriptParser.getStringParameter(script, "SPEED")));
        }
        if (ScriptParser.getStringParameter(script, "ORDER") != null) {
            order = Integer.parseInt((ScriptParser.getStringParameter(script, "ORDER")));
        }

        if (ScriptParser.getStringArrayParameter(script, "ENTITY") != null) {

            String[] enitityFiles = ScriptParser.getStringArrayParameter(
                    script, "ENTITY");

            for (int a = 0; a < enitityFiles.length; a++) {

                //Generate the split for the collision map and position
                String[] parts = StringHelper.parseList(enitityFiles[a],
                        ",");
                //Save the name and the initial position.
                String name = parts[1];
                int xLoc = Integer.parseInt(parts[2]);
                int yLoc = Integer.parseInt(parts[3]);
                String attachedCamera = "NOCAMERA";
                if( parts.length == 5 ){
                    attachedCamera = parts[4];
                }                    
                
                //Read in the characters script.
                Hashtable entityContent = ScriptParser.parse(LevelLoader.
                        gameFolder +
                        LevelLoader.scripts + type + parts[0] + ".cell");

                //Set the initial position before the script is read.
                MobEntity mob = new MobEntity();
                mob.setPosition(xLoc, yLoc);
                mob.setAttachedCameraName(attachedCamera);
                // Maps are given before readScript, and only once setCollisionMap or setEventMap
                // has stored at least one array.
                if( collisionMapData != null || eventMapData != null ){
                     mob.setMaps(collisionMapData, eventMapData, blockWidth, blockHeight, mapWidth, mapHeight);
                }   
                mob.readScript(entityContent);
                // Applied after readScript, so the list name takes precedence over any name the
                // entity script sets.
                mob.setName(name);                    
                entities.addElement(mob);
            }
        }
    }

    public Object writeScript() {
        return null;
    }

    /**
     * Zero until setCollisionMap stores the real map geometry.
     */
    int blockWidth = 0;
    int blockHeight = 0;
    int mapWidth = 0;
    int mapHeight = 0;
    /**
     * Updates the collision and event maps of all entities and keeps them
     * for entities created later.
     *
     * @param collisionMapData
     */
    public void setCollisionMap(int[] collisionMapData, int[] eventMapData,
                                int blockWidth, int blockHeight, int mapWidth,
                                int mapHeight) {

        //Save the values so we can send them on new entity creation    
        this.collisionMapData = collisionMapData;
        this.eventMapData = eventMapData;
        this.blockWidth = blockWidth;
        this.blockHeight = blockHeight;
        this.mapWidth = mapWidth;
        this.mapHeight = mapHeight;
        
        // Existing entities are updated here; entities created later get these values in
        // readScript.
        for (int a = 0; a < entities.size(); a++) {
            ((MobEntity) entities.elementAt(a)).setMaps(collisionMapData,
                    eventMapData, blockWidth, blockHeight, mapWidth, mapHeight);
        }
    }

    /**
     * Updates the event map of all entities.
     * @param eventMapData
     */
    public void setEventMap(int[] eventMapData){
        // Only the array is replaced; the stored tile and map sizes stay as they were.
        this.eventMapData = eventMapData;
        for (int a = 0; a < entities.size(); a++) {
            ((MobEntity) entities.elementAt(a)).setEventMap(eventMapData);
        }        
    }
}
