// Stand-in for the billing SDK: no billing service here, so every pay is answered unpaid.
package com.vgsdk.ipay;

import android.app.Activity;
import android.util.Log;

public class ThreePay {
    private static final String TAG = "ThreePay";
    private static PayCallback callback;
    private static String payMothed, price, payRet, payMsg;

    public static void initializeApp(Activity activity, boolean debug) {
        Log.i(TAG, "initializeApp " + activity + " " + debug);
    }

    public static void initPaySDK(PayCallback payCallback) {
        Log.i(TAG, "initPaySDK " + payCallback);
        callback = payCallback;
    }

    public static void pay(String product) {
        Log.i(TAG, "pay " + product);
        payMothed = "none";
        price = "0";
        payRet = "fail";
        payMsg = "unpaid: no billing service";
        callback.failBack(product, payMsg);
    }

    public static String getPayMothed() {
        return payMothed;
    }

    public static String getPrice() {
        return price;
    }

    public static String getPayRet() {
        return payRet;
    }

    public static String getPayMsg() {
        return payMsg;
    }

    public static void getLoginUrl() {
        Log.i(TAG, "getLoginUrl");
    }

    public static void getPayUrl(String param, String payMothed, String price, String payRet, String payMsg) {
        Log.i(TAG, "getPayUrl " + param + " " + payMothed + " " + price + " " + payRet + " " + payMsg);
    }

    public static void getExchangeUrl(String param) {
        Log.i(TAG, "getExchangeUrl " + param);
    }

    public static void MiguExitGame(Activity activity) {
        Log.i(TAG, "MiguExitGame " + activity);
        activity.finish();
    }
}
