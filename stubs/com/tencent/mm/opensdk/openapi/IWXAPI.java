// Stand-in for the WeChat OpenSDK's IWXAPI (com.tencent.mm.opensdk): the app's handle on WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Sends a request; the answer arrives later through the app's wxapi activities. */
    boolean sendReq(BaseReq req);

    /**
     * Reads WeChat's answer from an intent delivered to a wxapi activity and passes it to
     * {@code handler.onResp}.
     *
     * @return false when the intent carries no answer
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
