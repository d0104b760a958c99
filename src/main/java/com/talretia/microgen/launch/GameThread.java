/*
 * Background loop that drives the current ScreenPanel: after each threadDelay sleep it runs
 * hiddenTick, then fires a once-per-second callback, a repaint and game ticks on their own
 * intervals. The second, repaint and game-tick steps run only while the panel is not loading.
 * Three flags gate the loop at different depths: isPaused skips the whole pass, paintPaused skips
 * everything but hiddenTick, and gamePaused stops only game ticks. The delays are static, so every
 * instance shares them, and Navigator resets the animation and tick delays on each screen change.
 */
package com.talretia.microgen.launch;

import android.view.SurfaceHolder;

import com.talretia.cell.tools.Tools;
import com.talretia.microgen.ui.ScreenPanel;

public class GameThread extends Thread{

    private SurfaceHolder mHolder;
    /**
     * Volatile so that setRunning(false) from another thread is seen by the loop, which then exits
     * after its current pass.
     */
    private volatile boolean mRun = true;
    private ScreenPanel currentDisplay;
    public static int threadDelay = 10;
    public static int animDelay = 100;
    public static int tickDelay = 30;
    public static int secondDelay = 1000;
    /**
     * Static and set only by run(): true from loop start until the loop exits.
     */
    public static boolean currentlyRunning = false;
    private boolean gamePaused = false;
    private boolean paintPaused = false;
    
    public void setRunning(boolean run) {
        mRun = run;
    }
    
    /**
     * Time of the last firing for each timer; starting at 0, each timer fires on its first
     * eligible pass once the clock exceeds its delay.
     */
    long animTime = 0;
    long tickTime = 0;
    long secondTime = 0;
    /**
     * Checked before everything else, so while it is true not even hiddenTick runs.
     */
    boolean isPaused = false;
    public void resumeGame(){
        isPaused = false;
    }
    public void pauseGame(){
        isPaused = true;
    }
    /**
     * Runs until setRunning(false); each pass sleeps threadDelay, then fires whichever timers are
     * due. Once it has ended, currentlyRunning is false, so after setRunning(true) Launcher starts
     * it again.
     */
    public void run() {
        currentlyRunning = true;
        while (mRun) {
            try {
                Thread.sleep(threadDelay);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            if (!isPaused) {
                if (currentDisplay != null) {
                    // Runs on every unpaused pass, even while the panel is loading or painting is
                    // paused.
                    currentDisplay.hiddenTick();
                    if (!currentDisplay.currentlyLoading) {
                        if (currentDisplay != null && !paintPaused) {
                            // Strict greater-than: with secondDelay 1000 and secondTime 5000, this
                            // fires only at a reading of 5001 or later, and the next period counts
                            // from that new reading, so late passes push later firings back rather
                            // than catching up.
                            if (Tools.getcurrentTime() > secondTime + secondDelay) {
                                secondTime = Tools.getcurrentTime();
                                if (currentDisplay != null) {
                                    currentDisplay.callSecondTick();
                                }
                            }
                            if (Tools.getcurrentTime() > animTime + animDelay) {
                                animTime = Tools.getcurrentTime();
                                if (currentDisplay != null)
                                    currentDisplay.repaint();
                            }
                            if (!gamePaused) {
                                if (Tools.getcurrentTime() > tickTime + tickDelay) {
                                    tickTime = Tools.getcurrentTime();
                                    if (currentDisplay != null) {
                                        // Both game-tick overloads run on each tick, the timed one
                                        // first with the tick timestamp.
                                        currentDisplay.callGameTick(tickTime);
                                        currentDisplay.callGameTick();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        currentlyRunning = false;
    }

    public void setCurrentDisplay(ScreenPanel currentDisplay) {
        this.currentDisplay = currentDisplay;
    }
    public ScreenPanel getCurrentDisplay() {
        return currentDisplay;
    }

    void setGamePaused(boolean paused) {
        this.gamePaused = paused;
    }

    public boolean isGamePaused() {
        return gamePaused;
    }

    public void pause() {
        gamePaused = true;
    }

    public void unPause() {
        gamePaused = false;
    }

    /**
     * Unlike pause, this also stops the second callback and repaint, but hiddenTick still runs.
     */
    public void pauseAll(){
        paintPaused = true;

    }
    public void unPauseAll(){
        paintPaused = false;

    }
}
