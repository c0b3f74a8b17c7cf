/*
 * Handles WeChat payment callbacks entirely through the inherited base activity; adds nothing.
 */
package com.fensatia.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
    
}
