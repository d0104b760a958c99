package com.talretia.platformer.character.old;

import com.talretia.platformer.character.Object2D;

/**
 * Mob.java
 * Simple example mob that walks in one direction until it hits an obstacle.
 */
public class Mob extends PhysicalNPC {


    /**
     * Walk direction: -1 moves left, a positive value moves right. checkSideCollision looks five
     * pixels ahead for each unit of it.
     */
    int dir = -1;

    /**
     * Used to clone the mob into another mob. This is for level loading,
     * this sprite has already been loaded/created it is just its script was
     * interpreted.
     */

    @Override
    public Object2D clone() {
        return setupClone(new Mob());
    }

    /**
     * Moves one pixel in the current direction unless something is in the way.
     */
    @Override
    public void updateAI() {
        if (!checkSideCollision(dir)) {

            // Moves at most one pixel per tick, but probes five ahead, so the mob stops before it
            // reaches a wall tile.
            bounds.x += dir;

        }
    }


}
