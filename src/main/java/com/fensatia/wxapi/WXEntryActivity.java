/*
 * Handles WeChat OAuth callbacks entirely through the inherited base activity; adds nothing.
 */
package com.fensatia.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
    
}
