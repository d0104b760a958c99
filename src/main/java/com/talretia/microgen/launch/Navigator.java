/*
 * Static hub that owns the single game thread, the resource loader and the sound helper, and
 * switches screens. changeScreen closes the current panel and replaces the SoundPool with a new
 * one. It also clears the resource cache, restores the default animation and tick delays, and
 * points the game thread at the new panel. It then pops the display's top screen, pushes the new
 * one and logs memory use.
 */
package com.talretia.microgen.launch;

import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.talretia.cell.ResourceLoader;
import com.talretia.cell.tools.DebugMSG;
import com.talretia.cell.tools.ResourceHelper;
import com.talretia.cell.tools.SoundHelper;
import com.talretia.cell.tools.Tools;
import com.talretia.microgen.ui.ScreenPanel;

public class Navigator {
    protected static ResourceLoader resourceLoader;
    /**
     * Created when the class loads; setcurrentScreen and changeScreen only retarget this thread
     * and never create another.
     */
    protected static GameThread gameThread = new GameThread();
    protected static SoundHelper soundHelper;

    static{
        soundHelper = new SoundHelper();
    }

    public static GameThread getGameThread() {
        return gameThread;
    }

    public static void setcurrentScreen(ScreenPanel display) {
        gameThread.setCurrentDisplay(display);
    }

    public static ResourceLoader getResourceLoader() {
        return resourceLoader;
    }

    public static void setResourceLoader(ResourceLoader resourceLoader) {
        Navigator.resourceLoader = resourceLoader;
    }

    public static void changeScreen(ScreenPanel d) {
        // -1 marks a plain push with no ad position.
        changeScreen(d, -1);
    }

    public static void changeScreen(ScreenPanel d, int adPosition) {
        if (Navigator.getGameThread().getCurrentDisplay() != null) {
            Navigator.getGameThread().getCurrentDisplay().closing();
        }
        // sounds and cached resources of the previous screen are dropped
        soundHelper.soundPool.release();
        // The old pool is released, so a new one is built with up to 10 simultaneous streams on
        // the music stream; sound IDs loaded into the old pool are not valid in it.
        soundHelper.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        ResourceHelper.resource.clear();
        System.gc();
        // These delays are static, so the reset applies to every GameThread; a screen that needs
        // other values must set them again after switching.
        getGameThread().animDelay = 100;
        getGameThread().tickDelay = 30;
        Navigator.getGameThread().setCurrentDisplay(d);
        // The top screen is popped before the push, so the new screen replaces the top entry
        // instead of stacking above it.
        Tools.getDisplay().popScreen();
        if (adPosition == -1) {
            Tools.getDisplay().pushScreen(d);
        } else {
            Tools.getDisplay().pushScreenAd(d, adPosition);
        }
        // Used memory is allocated heap minus free heap, in bytes.
        DebugMSG.msgOut("Memory used =" + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()));

        Log.d("FlagHunt", "Memory used =" +  (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()));
    }
}
