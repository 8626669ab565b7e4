package com.ralrevel.dspbyg.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ralrevel.dspbyg.event.PayEvent;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat brings its pay answer here: it is handed on as PayEvent (paid when the code is 0) and the
 * screen closes.
 */
public class WXPayEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().post(new PayEvent(getIntent().getIntExtra(IWXAPI.EXTRA_ERR_CODE, -1) == 0));
        finish();
    }
}
