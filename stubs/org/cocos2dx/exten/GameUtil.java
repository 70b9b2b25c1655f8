// Stand-in for the game engine's side that receives pay results: logs what it is handed.
package org.cocos2dx.exten;

import android.app.Activity;
import android.util.Log;

public class GameUtil {
    public void init(Activity activity) {
        Log.i("GameUtil", "init " + activity);
    }

    public static void payForProductResult(String result) {
        Log.i("GameUtil", "payForProductResult " + result);
    }
}
