/*
 * Provides share and join helpers. Images go directly to a WeChat friend chat through the WeChat
 * SDK. Links go through the Umeng ShareAction pipeline with a title, description and thumbnail. QQ
 * group joining opens a deep link built from a fixed prefix plus the group key. The Umeng path
 * needs an Activity resolved from the given Context and does nothing without one. The WeChat image
 * path creates a new IWXAPI on every call.
 */
package com.solnevik.umeng

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.mc.fastkit.ext.activity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object ShareUtils {

    /**
     * The caller's qqKey is appended to the end of this prefix without any encoding.
     */
    private const val JOIN_QQ_GROUP_URL =
        "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"

    /**
     * 分享图片到微信
     */
    fun image2Wechat(context: Context, image: Bitmap) {
        val imageObject = WXImageObject(image)
        val message = WXMediaMessage().apply {
            mediaObject = imageObject
        }
        val req = SendMessageToWX.Req().apply {
            scene = SendMessageToWX.Req.WXSceneSession
            // The current time in milliseconds serves as a transaction id, which lets a WeChat
            // response be matched to this request.
            transaction = System.currentTimeMillis().toString()
            this.message = message
        }
        val wxAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
        //分享到好友会话
        wxAPI.sendReq(req)
    }

    /**
     * 分享Url到微信
     */
    fun url2Wechat(
        context: Context,
        url: String,
        thumb: Int,
        title: String,
        description: String
    ) {
        val web = UMWeb(url)
        web.title = title
        web.description = description
        // thumb is a resource id, which UMImage loads through the context.
        val thumbImage = UMImage(context, thumb)
        web.thumb = thumbImage
        shareUrl(context, web, SHARE_MEDIA.WEIXIN)
    }


    private fun shareImage(
        context: Context,
        image: UMImage,
        platform: SHARE_MEDIA,
        callback: UMShareListener? = null
    ) {
        val activity = context.activity ?: return
        image.compressFormat = Bitmap.CompressFormat.PNG
        ShareAction(activity)
            .setPlatform(platform)
            .withMedia(image)
            .setCallback(callback)
            .share()
    }

    private fun shareUrl(
        context: Context,
        web: UMWeb,
        platform: SHARE_MEDIA,
        callback: UMShareListener? = null
    ) {
        // Without an Activity the share is dropped without notice, and the callback defaults to
        // null, so no result is reported.
        val activity = context.activity ?: return
        ShareAction(activity)
            .setPlatform(platform)
            .withMedia(web)
            .setCallback(callback)
            .share()
    }

    /**
     * q群加群
     */
    fun joinQQGroup(context: Context, qqKey: String, onError: () -> Unit = {}) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data =
                Uri.parse(JOIN_QQ_GROUP_URL + qqKey)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            onError()
        }
    }

}
