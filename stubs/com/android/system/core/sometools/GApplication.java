// Stand-in for the ad SDK's application hooks: logs the context it is handed.
package com.android.system.core.sometools;

import android.content.Context;
import android.util.Log;

public class GApplication {
    public static void initAttachBaseContext(Context base) {
        Log.i("GApplication", "initAttachBaseContext " + base);
    }

    public static void initCreate(Context context) {
        Log.i("GApplication", "initCreate " + context);
    }
}
