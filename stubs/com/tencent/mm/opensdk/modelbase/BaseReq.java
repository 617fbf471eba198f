// Stand-in for the WeChat OpenSDK's BaseReq (com.tencent.mm.opensdk): a request the app sends to WeChat.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/** A request to WeChat; {@link #getType()} is one of ConstantsAPI.COMMAND_*. */
public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();

    /** Whether the request is complete enough to be sent. */
    public boolean checkArgs() {
        // Any request passes here. In the OpenSDK, checkArgs is abstract in BaseReq.
        return true;
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt("_wxapi_command_type", getType());
        bundle.putString("_wxapi_basereq_transaction", transaction);
        bundle.putString("_wxapi_basereq_openid", openId);
    }

    public void fromBundle(Bundle bundle) {
        transaction = bundle.getString("_wxapi_basereq_transaction");
        openId = bundle.getString("_wxapi_basereq_openid");
    }
}
