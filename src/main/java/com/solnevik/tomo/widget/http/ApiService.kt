package com.solnevik.tomo.widget.http

import com.alibaba.fastjson.JSONObject
import com.solnevik.icloser.bean.DiaryHomeDayBean
import com.solnevik.tomo.bean.DiaryRecord
import com.solnevik.tomo.bean.DiaryReport
import com.solnevik.tomo.bean.DiaryTemplte
import com.solnevik.tomo.bean.DiaryYearDataBean
import com.solnevik.tomo.bean.HomeInfo
import com.solnevik.tomo.bean.MatchInfo
import com.solnevik.tomo.bean.StateConfigsWraper
import com.solnevik.tomo.bean.StateRecord
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.bean.UserInfo
import com.solnevik.tomo.bean.login.WxToken
import com.solnevik.tomo.bean.login.WxUserInfo
import com.solnevik.tomo.bean.pet.PetData
import com.solnevik.tomo.bean.pet.PetDetail
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.widget.DataStore
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The app server's endpoints (reached through DataStore.apiService). Wildcards are suppressed
 * because Retrofit rejects the `Map<String, ?>` Kotlin would otherwise emit for the body maps.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * 获取微信的token
     * @param url 微信地址，默认 DataStore.weChatBaseUrl 下的 sns/oauth2/access_token
     * @param code 二次验证的code
     * @param appId appId,默认
     * @param secret secret，默认
     * @param grantType grantType，默认
     */
    @GET
    suspend fun getAccessToken(
        @Url url: String = DataStore.weChatUrl("sns/oauth2/access_token"),
        @Query("code") code: String,
        @Query("appid") appId: String = "YOUR_WX_APP_ID",
        @Query("secret") secret: String = "YOUR_WX_APP_SECRET",
        @Query("grant_type") grantType: String = "authorization_code",
    ): WxToken


    /**
     * 获取微信用户信息
     * @param url 请求地址，默认 DataStore.weChatBaseUrl 下的 sns/userinfo
     * @param accessToken token
     * @param openId openId
     */
    @GET
    suspend fun getWeChatUserInfo(
        @Url url: String = DataStore.weChatUrl("sns/userinfo"),
        @Query("access_token") accessToken: String,
        @Query("openid") openId: String,
    ): WxUserInfo

    /**
     * 登录接口
     */
    @POST("/api/user/login")
    suspend fun login(@Body params: Map<String, Any?>): ApiResponse<User>

    /**
     * 我暂不使用
     */
    @GET("/api/user/abandon")
    suspend fun notUsed(): ApiResponse<Boolean>

    @GET("/api/pet/chooseEgg")
    suspend fun chooseEgg(@Query("eggId") eggId: Int): ApiResponse<PetData>

    @GET("/api/pet/clickEgg")
    suspend fun clickEgg(): ApiResponse<PetData>

    @GET("/api/user/info")
    suspend fun fetchUserInfo(): ApiResponse<User>

    /**
     * emotionName goes into the query string and is URL-encoded by Retrofit.
     */
    @GET("/api/diary/aiGuide")
    suspend fun diaryAUGuide(
        @Query("emotionId") emotionId: Int,
        @Query("emotionName") emotionName: String,
    ): ApiResponse<String>

    /**
     * 心情监测记录
     */
    @GET("/api/state/records")
    suspend fun stateRecord(
        @Query("pairId") pairId: Long,
        @Query("userId") userId: Long,
        @Query("date") date: String,
        @Query("pageSize") pageSize: Int,
        @Query("lastStateId") lastStateId: Int,
        @Query("lastId") lastId: Int,
    ): ApiResponse<StateRecord>

    /**
     * 评论删除
     */
    @GET("/api/diary/commentDelete")
    suspend fun commentDelete(@Query("id") id: Long): ApiResponse<Boolean>

    /**
     * 创建评论
     */
    @POST("/api/diary/commentCreate")
    suspend fun diaryCommentCreate(@Body data: Map<String, Any?>): ApiResponse<Boolean>

    @GET("/api/state/configs")
    suspend fun stateConfigs(
        @Query("year") year: Long,
        @Query("month") month: Long,
    ): ApiResponse<StateConfigsWraper>

    @POST("/api/state/create")
    suspend fun stateCreate(@Body data: Map<String, Any?>): ApiResponse<Boolean>


    @GET("/api/diary/aiTemplates")
    suspend fun diaryAiTemplates(): ApiResponse<DiaryTemplte>

    @GET("/api/tx/token")
    suspend fun cosToken(): ApiResponse<JSONObject>

    @GET("/api/diary/monthReport")
    suspend fun diaryReport(
        @Query("year") year: Long,
        @Query("month") month: Long,
    ): ApiResponse<DiaryReport>

    @GET("/api/diary/monthReportRead")
    suspend fun diaryReportRead(@Query("id") id: Int): ApiResponse<Boolean>

    @GET("/api/diary/monthReportSuggest")
    suspend fun diaryReportSuggest(
        @Query("id") id: Int,
        @Query("likeType") likeType: Int,
    ): ApiResponse<Boolean>

    /**
     * This shares its path with diaryMonthData but parses the reply as DiaryYearDataBean. Month
     * defaults to 0 and is still sent as month=0.
     */
    @GET("/api/diary/recordMonth")
    suspend fun diaryYearData(
        @Query("year") year: Long,
        @Query("month") month: Long = 0,
    ): ApiResponse<DiaryYearDataBean>

    /**
     * This is the same endpoint as diaryYearData with an explicit month. Only the parsed response
     * type differs.
     */
    @GET("/api/diary/recordMonth")
    suspend fun diaryMonthData(
        @Query("year") year: Long,
        @Query("month") month: Long,
    ): ApiResponse<DiaryHomeDayBean>

    /**
     * targetUserId picks whose day is loaded, while the interceptor separately adds the caller's
     * own userId.
     */
    @GET("/api/diary/recordDay")
    suspend fun diaryRecord(
        @Query("targetUserId") targetUserId: Long,
        @Query("date") date: String,
    ): ApiResponse<DiaryRecord>

    /**
     * 创建日记或者饮食
     */
    @POST("/api/diary/recordCreate")
    suspend fun diaryRecordsCreate(@Body data: Map<String, Any?>): ApiResponse<JSONObject>

    /**
     * 更新
     */
    @POST("/api/diary/recordUpdate")
    suspend fun diaryRecordsUpdate(@Body data: Map<String, Any?>): ApiResponse<Boolean>

    @GET("/api/diary/recordDelete")
    suspend fun diaryRecordDelete(@Query("id") id: Long): ApiResponse<Boolean>

    @GET("/api/index/view")
    suspend fun getHomeInfo(): ApiResponse<HomeInfo>


    /**
     * 查看好友是否存在
     * @param code 需要查询的code
     */
    @GET("/api/user/bindQuery")
    suspend fun queryFriendInfo(@Query("code") code: String): ApiResponse<UserInfo>

    @GET("/api/pet/detailInfo")
    suspend fun getPetDetail(@Query("petId") petId: Long): ApiResponse<PetDetail>

    @GET("/api/pet/eggBreak")
    suspend fun eggBreak(@Query("petAvatar") petAvatar: String): ApiResponse<PetData>

    /**
     * All four values are non-null query params, so every one is sent on each call, even unchanged
     * ones.
     */
    @GET("/api/pet/updatePet")
    suspend fun updatePetInfo(
        @Query("petId") petId: Long,
        @Query("petName") petName: String,
        @Query("selfNick") selfNick: String,
        @Query("otherNick") otherNick: String,
    ): ApiResponse<PetDetail>

    @GET("/api/pet/picComplete")
    suspend fun uploadEggPic(
        @Query("petId") petId: Long,
        @Query("pic") pic: String,
    ): ApiResponse<PetData>


    @POST("/api/pet/drawEgg")
    suspend fun drawEgg(@Body data: Map<String, Any?>): ApiResponse<PetData>

    @GET("/api/user/unregister")
    suspend fun logout(): ApiResponse<Boolean>

    @GET("/api/user/continue")
    suspend fun continueUse(): ApiResponse<Boolean>

    /**
     * code is a Long here but a String in queryFriendInfo.
     */
    @GET("/api/user/bindConfirm")
    suspend fun matchConfirm(
        @Query("userId") userId: Long,
        @Query("code") code: Long,
    ): ApiResponse<MatchInfo>


    @GET("/api/user/confirmUnBindNotice")
    suspend fun matchCanceledConfirm(): ApiResponse<Boolean>

    @POST("/api/user/update")
    suspend fun updateUserInfo(@Body data: Map<String, Any?>): ApiResponse<User>
}
