/*
 * Drives IcbcModule.pay through RunningApp and checks the JS events that follow. pay's first
 * argument picks the channel: 1 starts PayResultHandler, 3 starts AliPayEntryActivity, 2 hands the
 * transaction to WXPayEntryActivity, and 4 starts nothing. Each result screen finishes itself and
 * reports to JS as a duesPay event with 0, -1 or -2.
 */
package com.fensatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensatia.alipay.AliPayEntryActivity;
import com.fensatia.icbcPay.PayResultHandler;
import com.fensatia.wxapi.WXPayEntryActivity;
import com.icbc.paysdk.AliPayAPI;
import com.icbc.paysdk.ICBCAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private IcbcModule icbc;

    @Before
    public void startApp() {
        icbc = RunningApp.start().getNativeModule(IcbcModule.class);
    }

    private static String duesPay(int code) {
        // Formats the JS call that RunningApp records; e.g. code -2 gives
        // RCTDeviceEventEmitter.emit[duesPay, -2].
        return "RCTDeviceEventEmitter.emit[duesPay, " + code + "]";
    }

    /** Each answer, paid ones too, given to the result activity reaches JS as duesPay with its code. */
    private static void assertAnswers(String action, String extra, String[][] answers) throws Exception {
        for (String[] answer : answers) {
            RunningApp.launch(new Intent(action).setPackage("com.fensatia").putExtra(extra, answer[0]));
            // The answer itself is the assertion message, so a failure names the code that mapped
            // wrongly.
            assertEquals(answer[0], duesPay(Integer.parseInt(answer[1])), RunningApp.lastJsCall());
        }
    }

    @Test
    public void bankPaymentEndsInDuesPay() throws Exception {
        icbc.pay(1, "tranData", "sign", "cert");
        Activity handler = RunningApp.launch(RunningApp.nextStarted());

        assertTrue(handler instanceof PayResultHandler);
        assertTrue(handler.isFinishing());
        // The screen that pay starts finishes at once and reports -1 to JS.
        assertEquals(duesPay(-1), RunningApp.lastJsCall());
        // Bank codes map 1 and 9 to 0, 2 to -1, and 3 and 4 to -2.
        assertAnswers(ICBCAPI.ACTION_PAY_RESULT, ICBCAPI.EXTRA_TRAN_CODE,
                new String[][] {{"1", "0"}, {"2", "-1"}, {"3", "-2"}, {"4", "-2"}, {"9", "0"}});
    }

    @Test
    public void alipayPaymentEndsInDuesPay() throws Exception {
        icbc.pay(3, "tranData", "sign", "cert");
        Activity entry = RunningApp.launch(RunningApp.nextStarted());

        assertTrue(entry instanceof AliPayEntryActivity);
        assertTrue(entry.isFinishing());
        assertEquals(duesPay(-2), RunningApp.lastJsCall());
        // AliPayAPI results map 9000 to 0, 6001 to -2 and 4000 to -1.
        assertAnswers(AliPayAPI.ACTION_ALIPAY_RESULT, AliPayAPI.EXTRA_RESULT,
                new String[][] {{"9000", "0"}, {"6001", "-2"}, {"4000", "-1"}});
    }

    @Test
    public void wechatPaymentHandsWeChatTheRequest() throws Exception {
        icbc.pay(2, "tranData", "sign", "cert");
        Intent wechat = RunningApp.nextStarted();

        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
        // clientType 23 and the tranData reach the WXPayEntryActivity intent unchanged.
        assertEquals("23", wechat.getStringExtra("clientType"));
        assertEquals("tranData", wechat.getStringExtra("tranData"));
        assertTrue(RunningApp.launch(wechat).isFinishing());

        icbc.pay(4, "tranData", "sign", "cert");
        // Channel 4 starts no activity.
        assertNull(RunningApp.nextStarted());
    }

    @Test
    public void sdkErrorShowsItsText() throws Exception {
        // A bank result intent with no extras shows an error text instead of emitting to JS.
        Activity handler = RunningApp.launch(new Intent(ICBCAPI.ACTION_PAY_RESULT).setPackage("com.fensatia"));

        ViewGroup content = handler.findViewById(android.R.id.content);
        // The text is the first child of the content view.
        assertEquals("支付错误：no answer from the bank", ((TextView) content.getChildAt(0)).getText().toString());
        assertNull(RunningApp.lastJsCall());
    }
}
