/*
 * Holds the hosting Android Activity in a static field for global access.
 */
package com.talretia.microgen.launch;

import android.app.Activity;

public class Launcher {
    public static Activity context = null;
}
