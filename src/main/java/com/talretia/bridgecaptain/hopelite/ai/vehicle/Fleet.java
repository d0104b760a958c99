/*
 * Groups one side's ships under a name, kept in an array. Each update, commandFleet runs every
 * ship's intel and renderFleet draws every ship. doInterruptions lets only living ships pick
 * targets again through prioritytarget. setEnemyList and setColor push their value only into the
 * ships present when they are called.
 */
package com.talretia.bridgecaptain.hopelite.ai.vehicle;

import com.talretia.bridgecaptain.BattleSession;
import com.talretia.cell.graphics.Graphics;
import com.talretia.cell.tools.Vector;

public class Fleet {

    Fleet g_enemyList;
    private AbstractShip[] g_ships;
    private int g_Color = BattleSession.playerColor;
    String g_RaceName;

    /**
     * Copies the vector into an array; every element must be an AbstractShip, or the cast throws.
     */
    public Fleet(String name, Vector vctShips) {
        AbstractShip[] ships = new AbstractShip[vctShips.size()];

        for (int i = 0; i < vctShips.size(); i++) {
            ships[i] = (AbstractShip) vctShips.elementAt(i);
        }

        setShips(ships);
        this.g_RaceName = name;
    }

    public Fleet(String name, AbstractShip[] ships) {
        setShips(ships);
        this.g_RaceName = name;
    }

    /**
     * Grows the array by one and copies the old entries across. The new ship does not get the
     * fleet's enemy list or color unless those setters run again.
     */
    public void addShip(AbstractShip fighter) {
        AbstractShip[] ships = new AbstractShip[g_ships.length + 1];

        for (int i = 0; i < g_ships.length; i++) {
            ships[i] = g_ships[i];
        }

        ships[g_ships.length] = fighter;

        setShips(ships);

    }

    /**
     * Runs intel on every ship, including ships that are no longer alive, unlike doInterruptions.
     */
    public void commandFleet() {
        for (int i_ship = 0; i_ship < getShips().length; i_ship++) {
            getShips()[i_ship].intel();
        }
    }

    public void renderFleet(Graphics g) {
        for (int i_ship = 0; i_ship < getShips().length; i_ship++) {
            getShips()[i_ship].Render(g);
        }
    }

    public Fleet getEnemyList() {
        return g_enemyList;
    }

    /**
     * Later changes reach the ships only through this setter, since each ship keeps its own
     * reference.
     */
    public void setEnemyList(Fleet enemyList) {
        this.g_enemyList = enemyList;

        for (int i_ship = 0; i_ship < getShips().length; i_ship++) {
            getShips()[i_ship].setEnemyList(g_enemyList);
        }

    }

    public int getColor() {
        return g_Color;
    }

    public void setColor(int color) {
        this.g_Color = color;

        for (int i_ship = 0; i_ship < getShips().length; i_ship++) {
            getShips()[i_ship].setColor(color);
        }

    }

    public AbstractShip[] getShips() {
        return g_ships;
    }

    public void setShips(AbstractShip[] ships) {
        g_ships = ships;
    }

    public void doInterruptions() {
        for (int i_ship = 0; i_ship < getShips().length; i_ship++) {
            if (getShips()[i_ship].isAlive()) {
                getShips()[i_ship].prioritytarget();
            }
        }
    }
}
