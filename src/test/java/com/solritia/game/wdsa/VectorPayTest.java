/*
 * Drives VectorPay and reads back what it did from ShadowLog, the latest alert dialog and the
 * latest toast. startGame builds a fresh activity for each test, so initPaySDK has registered a
 * PayCallback with ThreePay before any call. ThreePay.pay calls failBack straight away, so after a
 * pay the last GameUtil log holds the failure code. Success and cancel are fired by hand through
 * the stored callback.
 */
package com.solritia.game.wdsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.vgsdk.ipay.PayCallback;
import com.vgsdk.ipay.ThreePay;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VectorPayTest {
    private CmgameActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(CmgameActivity.class).setup().get();
    }

    /**
     * Returns the newest message under a tag, or null when nothing was logged, so an assert on it
     * fails instead of throwing an index error.
     */
    private static String last(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /**
     * Idling the main looper after the click lets the dialog's posted listener run before the
     * caller asserts.
     */
    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payReportsTheBillingAnswerAsTheGamesResultCode() throws Exception {
        VectorPay.pay("gold");
        assertEquals("pay gold", last("ThreePay"));
        assertEquals("payForProductResult 1000", last("GameUtil"));

        // ThreePay keeps the registered callback in a private static field, so reflection is the
        // only way to fire sucBack and cancelBack by hand, and renaming that field breaks this
        // test.
        Field field = ThreePay.class.getDeclaredField("callback");
        field.setAccessible(true);
        PayCallback callback = (PayCallback) field.get(null);
        // Worked codes: the automatic failBack gave 1000, sucBack here gives 0 and cancelBack
        // gives 1001.
        callback.sucBack("gold", "paid");
        assertEquals("payForProductResult 0", last("GameUtil"));
        callback.cancelBack("gold", "cancelled");
        assertEquals("payForProductResult 1001", last("GameUtil"));
    }

    @Test
    public void limitPay3BuysOnlyAfterOk() {
        VectorPay.limitPay3(activity, "gem");
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("pay gem", last("ThreePay"));

        // Without this clear, the earlier "pay gem" entry would make the empty ThreePay check
        // below fail, even though Cancel started no pay.
        ShadowLog.clear();
        VectorPay.limitPay3(activity, "ring");
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("payForProductResult 1000", last("GameUtil"));
        assertTrue(ShadowLog.getLogsForTag("ThreePay").isEmpty());
    }

    @Test
    public void limitPay2RefusesWithAToast() {
        // No button is clicked, so the 1000 result and the toast must both come straight from the
        // call.
        VectorPay.limitPay2(activity, "gem");
        assertEquals("payForProductResult 1000", last("GameUtil"));
        assertEquals("温馨提示：\n您选择的道具购买失败，如有疑问，请联系客服电话：0755-12345678",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payUrlIsHandedOnOncePerPay() {
        VectorPay.pay("gold");
        VectorPay.getPayUrl("order=1");
        // The forwarded values are whatever the preceding pay left in ThreePay's getters: none, 0,
        // fail and the unpaid message.
        assertEquals("getPayUrl order=1 " + ThreePay.getPayMothed() + " " + ThreePay.getPrice() + " "
                + ThreePay.getPayRet() + " " + ThreePay.getPayMsg(), last("ThreePay"));

        // The test expects a second getPayUrl with no pay in between to log nothing, so VectorPay
        // forwards only once per pay.
        ShadowLog.clear();
        VectorPay.getPayUrl("order=2");
        assertTrue(ShadowLog.getLogsForTag("ThreePay").isEmpty());
    }

    @Test
    public void loginAndExchangeUrlsReachThreePay() {
        VectorPay.getLoginUrl();
        assertEquals("getLoginUrl", last("ThreePay"));
        VectorPay.getExchangeUrl("code=42");
        assertEquals("getExchangeUrl code=42", last("ThreePay"));
    }

    @Test
    public void exitGameEndsTheActivityOnlyOnOk() {
        VectorPay.exitGame(activity);
        // Cancel must leave the activity unfinished, and only OK on the second dialog may finish
        // it.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        VectorPay.exitGame(activity);
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
