// Stand-in for the ad SDK's controller: shows no ads, logs what it is handed.
package com.android.system.core.sometools;

import android.app.Activity;
import android.util.Log;

public class GAdController {
    private static final GAdController INSTANCE = new GAdController();

    public static GAdController getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, boolean debug) {
        Log.i("GAdController", "init " + activity + " " + debug);
    }
}
