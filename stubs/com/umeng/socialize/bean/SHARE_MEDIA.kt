// Stand-in for the Umeng share SDK, which is not served here: only the members this app calls.
package com.umeng.socialize.bean

/** Share targets. */
enum class SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE, QQ, QZONE }
