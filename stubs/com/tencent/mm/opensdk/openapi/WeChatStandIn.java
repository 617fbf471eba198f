// Stand-in for the WeChat app behind the OpenSDK (com.tencent.mm.opensdk): the app is not installed here, so this
// class answers requests the way WeChat would, by starting the app's own wxapi activities with the answer.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * IWXAPI that plays the WeChat app.
 * <ul>
 * <li>Sign-in ({@link SendAuth.Req}): answers OK with a code "code-&lt;n&gt;" and the request's state,
 * delivered to {@code <packageName>.wxapi.WXEntryActivity}.</li>
 * <li>Share ({@link SendMessageToWX.Req}): answers OK the same way.</li>
 * <li>Pay ({@link PayReq}): answers {@link BaseResp.ErrCode#ERR_USER_CANCEL} (not paid) to
 * {@code <packageName>.wxapi.WXPayEntryActivity}, unless a test has called {@link #setPayAnswersPaid}.</li>
 * </ul>
 * Every sent request is recorded ({@link #getSentRequests()}).
 */
public class WeChatStandIn implements IWXAPI {

    /** Marks an intent as carrying a stand-in answer. */
    static final String EXTRA_STAND_IN = "_wxapi_stand_in";

    private static final AtomicInteger CODE_COUNTER = new AtomicInteger();
    private static final List<BaseReq> SENT = Collections.synchronizedList(new ArrayList<>());
    private static volatile boolean payAnswersPaid = false;

    private final Context context;

    /** @param appId not checked by the stand-in */
    WeChatStandIn(Context context, String appId) {
        this.context = context;
    }

    // ---- test hooks ----

    /** Test hook: makes later pay requests answer "paid" (errCode 0) instead of "cancelled". */
    public static void setPayAnswersPaid(boolean paid) {
        payAnswersPaid = paid;
    }

    /** Requests sent through any stand-in, oldest first. */
    public static List<BaseReq> getSentRequests() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    /** Test hook: clears the record and the pay answer, and restarts the code counter. */
    public static void reset() {
        SENT.clear();
        payAnswersPaid = false;
        CODE_COUNTER.set(0);
    }

    // ---- IWXAPI ----

    @Override
    public boolean registerApp(String appId) {
        // This always succeeds and does not keep the app id. Registration through the OpenSDK can
        // fail and return false.
        return true;
    }

    /** The stand-in plays WeChat, so WeChat counts as installed. */
    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null || !req.checkArgs()) {
            return false;
        }
        SENT.add(req);
        BaseResp resp;
        String target;
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH: {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.errCode = BaseResp.ErrCode.ERR_OK;
                // Codes count up from 1 after reset, so the first sign-in answers "code-1" and the
                // second "code-2". They are made up here rather than issued by WeChat.
                auth.code = "code-" + CODE_COUNTER.incrementAndGet();
                auth.state = ((SendAuth.Req) req).state;
                resp = auth;
                target = ".wxapi.WXEntryActivity";
                break;
            }
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: {
                resp = new SendMessageToWX.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                target = ".wxapi.WXEntryActivity";
                break;
            }
            case ConstantsAPI.COMMAND_PAY_BY_WX: {
                PayResp pay = new PayResp();
                pay.prepayId = ((PayReq) req).prepayId;
                pay.extData = ((PayReq) req).extData;
                // Without the test hook, every pay request comes back as cancelled, so no order is
                // ever reported paid by default.
                pay.errCode = payAnswersPaid ? BaseResp.ErrCode.ERR_OK
                        : BaseResp.ErrCode.ERR_USER_CANCEL;
                resp = pay;
                target = ".wxapi.WXPayEntryActivity";
                break;
            }
            default:
                return false;
        }
        resp.transaction = req.transaction;
        return deliver(resp, target);
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.getBoolean(EXTRA_STAND_IN, false)) {
            return false;
        }
        BaseResp resp;
        switch (extras.getInt("_wxapi_command_type", ConstantsAPI.COMMAND_UNKNOWN)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                resp = new SendAuth.Resp(extras);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                resp = new SendMessageToWX.Resp(extras);
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                resp = new PayResp(extras);
                break;
            default:
                return false;
        }
        handler.onResp(resp);
        return true;
    }

    /**
     * Starts the app's wxapi activity with the answer, as WeChat does when it returns.
     *
     * @return false when the app declares no such activity
     */
    private boolean deliver(BaseResp resp, String activitySuffix) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putBoolean(EXTRA_STAND_IN, true);
        String pkg = context.getPackageName();
        Intent intent = new Intent()
                .setComponent(new ComponentName(pkg, pkg + activitySuffix))
                .putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
