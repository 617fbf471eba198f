// Stand-in for the WeChat OpenSDK's IWXAPIEventHandler (com.tencent.mm.opensdk): receives WeChat's calls back into the app.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    /** WeChat asks the app for something (not used by this stand-in). */
    void onReq(BaseReq req);

    /** WeChat answers a request the app sent. */
    void onResp(BaseResp resp);
}
