/*
 * Hands the created activity to VectorPay.initPaySDK once the platform's own onCreate has run.
 */
package com.solritia.game.wdsa;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: sets the pay bridge going. The game's own view belongs to the engine.
 */
public class CmgameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VectorPay.initPaySDK(this);
    }
}
