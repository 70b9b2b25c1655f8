// Stand-in for the billing SDK's device helper: logs the activity it is handed.
package com.vgsdk.util;

import android.app.Activity;
import android.util.Log;

public class DeviceUtil {
    public static void init(Activity activity) {
        Log.i("DeviceUtil", "init " + activity);
    }
}
