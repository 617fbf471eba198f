// Stand-in for the WeChat OpenSDK's WXAPIFactory (com.tencent.mm.opensdk): makes the IWXAPI (here the WeChatStandIn).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /** @param checkSignature ignored by the stand-in */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WeChatStandIn(context, appId);
    }
}
