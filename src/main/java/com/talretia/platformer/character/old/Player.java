package com.talretia.platformer.character.old;

/**
 * Extended for the players entity.
 */
public class Player extends Mob {

    public static String ANIM_WALKRIGHT = "ANIM_WALKRIGHT";
    public static String ANIM_WALKLEFT = "ANIM_WALKLEFT";

    /**
     * When the player jumps.
     */
    public void jump() {
        //Only call jump if on ground.
        if (!falling && !jumping) {
            //set BOTH falling and jumping to true
            falling = true;
            // Setting jumping keeps updateFallingCollision from landing the player while it is
            // still rising.
            jumping = true;
            oldPositionY = bounds.y;
            getParticle().setTime(0);
            // Angle 90 launches upward. Speed 4.5 is stronger than the 3.5 used when walking off a
            // ledge.
            getParticle().setAngle(90);
            getParticle().setSpeed(4.5);

        }
    }

}
