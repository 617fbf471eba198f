// Stand-in for the WeChat OpenSDK's ConstantsAPI (com.tencent.mm.opensdk): only the command types the app reads.
package com.tencent.mm.opensdk.constants;

/** Command types carried by requests and responses ({@code BaseReq/BaseResp.getType()}). */
public interface ConstantsAPI {
    int COMMAND_UNKNOWN = 0;
    int COMMAND_SENDAUTH = 1;
    int COMMAND_SENDMESSAGE_TO_WX = 2;
    int COMMAND_PAY_BY_WX = 5;
}
