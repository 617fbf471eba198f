package com.solnevik.umeng.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

/**
 * 微信分享的回调
 * */
class WXShareEntryActivity: WXCallbackActivity() {

}
