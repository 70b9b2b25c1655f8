/*
 * Static bridge between the game, through GameUtil, and the ThreePay payment SDK. initPaySDK must
 * run first. It stores the activity in a shared static field, fills Constants from package info,
 * manifest meta-data and an asset file, initializes the SDK and registers a callback that reports
 * result codes to GameUtil.payForProductResult. pay sets a one-shot flag so the next getPayUrl
 * forwards the SDK's price and result data once. The remaining methods mostly show confirmation or
 * exit dialogs on the UI thread.
 */
package com.solritia.game.wdsa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.Xml;
import android.widget.Toast;

import com.android.system.core.sometools.GAdController;
import com.vgsdk.ipay.PayCallback;
import com.vgsdk.ipay.ThreePay;
import com.vgsdk.util.DeviceUtil;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.exten.GameUtil;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VectorPay {

    /**
     * Set by initPaySDK and read by initAoSDK, initPaySDK's own later steps and getPayChannel, so
     * those depend on initPaySDK having run.
     */
    private static Activity activity = null;

    /**
     * One-shot flag set by pay and cleared by getPayUrl after forwarding, so getPayUrl without a
     * preceding pay does nothing.
     */
    static boolean pass_pay = false;

    public static void initAoSDK(final Activity act) {
        // The init is posted to the UI thread of the stored activity.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                GAdController.getInstance().init(act, false);
            }
        });
    }

    public static void initPaySDK(Activity act) {
        // Stored first because every later step in this method reads the static field.
        activity = act;
        new GameUtil().init(act);

        try {
            PackageInfo packageinfo = activity.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0);
            // Version values change only when package info is found; on NameNotFoundException they
            // keep their earlier values.
            if (packageinfo != null) {
                Constants.VERNAME = packageinfo.versionName;
                Constants.VERCODE = packageinfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            ApplicationInfo appInfo = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            // Channel identifiers come from manifest meta-data entries of the running package.
            Constants.CHANNEL = appInfo.metaData.getString("UMENG_CHANNEL");
            Constants.EGAME = appInfo.metaData.getInt("EGAME_CHANNEL");
            Constants.WOSHOP = appInfo.metaData.getInt("WOSHOP_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reads the pay channel from the assets of the activity stored above.
        Constants.PAYCHANNEL = getPayChannel();


        DeviceUtil.init(activity);

        // The SDK is initialized before initpay registers its callback, and initpay then starts
        // the ad controller.
        ThreePay.initializeApp(activity, false);

        initpay();
    }

    public static void initpay() {
        ThreePay.initPaySDK(new PayCallback() {

            @Override
            public void sucBack(String paramString, String msg) {
                // Callbacks map success to "0", failure to "1000" and cancel to "1001".
                GameUtil.payForProductResult("0");
            }

            @Override
            public void failBack(String paramString, String msg) {
                GameUtil.payForProductResult("1000");
            }

            @Override
            public void cancelBack(String paramString, String msg) {
                GameUtil.payForProductResult("1001");
            }
        });
        initAoSDK(activity);
    }

    public static void pay(String product) {
        pass_pay = true;
        ThreePay.pay(product);
    }

    public static void limitPay2(Activity act, final String product) {
        // Reports failure code 1000 immediately without calling the SDK, then shows a toast.
        GameUtil.payForProductResult("1000");

        Toast.makeText(act, "温馨提示：\n您选择的道具购买失败，如有疑问，请联系客服电话：0755-12345678", Toast.LENGTH_LONG).show();
    }

    public static void limitPay3(final Activity act, final String product) {
        act.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                // Confirming calls pay; cancelling reports 1000, the same code as an SDK failure.
                builder.setMessage("您确定要购买此道具吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        VectorPay.pay(product);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        GameUtil.payForProductResult("1000");
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }

    public static void getLoginUrl() {
        ThreePay.getLoginUrl();
    }

    public static void getPayUrl(final String param) {
        // Forwards once per pay. For example, pay followed by two getPayUrl calls sends data on
        // the first and skips the second.
        if (pass_pay) {
            ThreePay.getPayUrl(param, getPayMothed(), getPrice(), getPayRet(), getPayMsg());
            pass_pay = false;
        }
    }

    public static void getExchangeUrl(final String param) {
        ThreePay.getExchangeUrl(param);
    }

    public static void pauseGame(Activity act) {
    }

    public static void exitGame(final Activity act) {
        act.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setMessage("确定退出游戏吗？");
                builder.setIcon(android.R.drawable.ic_dialog_info);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming exit hands the activity to the SDK's exit routine.
                        VectorPay.MiguExitGame(act);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
    }

    public static void MiguExitGame(Activity act) {
        ThreePay.MiguExitGame(act);
    }

    private static String getPrice() {
        return ThreePay.getPrice();
    }

    private static String getPayMothed() {
        return ThreePay.getPayMothed();
    }

    private static String getPayRet() {
        return ThreePay.getPayRet();
    }

    private static String getPayMsg() {
        return ThreePay.getPayMsg();
    }

    /**
     * Scans CHANNEL/channel.xml for channelId elements, and the text of the last non-null one
     * wins. A missing file or parse error is printed and the empty string is returned.
     */
    private static String getPayChannel() {
        String channel = "";

        AssetManager am = activity.getAssets();
        try {
            InputStream is = am.open("CHANNEL/channel.xml");
            XmlPullParser xmlParser = Xml.newPullParser();
            try {
                xmlParser.setInput(is, "utf-8");

                int evtType = xmlParser.getEventType();

                while (evtType != XmlPullParser.END_DOCUMENT) {

                    switch (evtType) {
                        case XmlPullParser.START_TAG:
                            String tag = xmlParser.getName();
                            if ("channelId".equals(tag)) {
                                // nextText leaves the parser on the element's end tag, so the
                                // following next() resumes after this element.
                                String ret = xmlParser.nextText(); //取出channelId中的内容
                                if (ret != null) {
                                    channel = ret;
                                }
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            break;
                    }
                    evtType = xmlParser.next();
                }
                is.close();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return channel;
    }

}
