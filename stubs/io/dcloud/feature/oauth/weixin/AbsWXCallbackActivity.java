// Stand-in for DCloud's WeChat login callback (the uni-app host): takes WeChat's answer and closes.
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WeChat", getClass().getSimpleName() + " answer " + getIntent().getExtras());
        finish();
    }
}
