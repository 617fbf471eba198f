package com.solnevik.tomo.widget.http

import com.alibaba.fastjson.JSONObject
import com.solnevik.icloser.bean.DiaryHomeDayBean
import com.solnevik.tomo.bean.CoffeeBuyResult
import com.solnevik.tomo.bean.CoffeeHomeBean
import com.solnevik.tomo.bean.CoffeeResult
import com.solnevik.tomo.bean.CommonBean
import com.solnevik.tomo.bean.ConsultantExpertResultBean
import com.solnevik.tomo.bean.DiaryCreate
import com.solnevik.tomo.bean.FurnitureHouseListBean
import com.solnevik.tomo.bean.FurnitureListBean
import com.solnevik.tomo.bean.FurniturePositionUpdateBean
import com.solnevik.tomo.bean.HomeFurnitureBean
import com.solnevik.tomo.bean.MailRewardReceiveResult
import com.solnevik.tomo.bean.mail.MailListDataDto
import com.solnevik.tomo.bean.Ornament
import com.solnevik.tomo.bean.PairPetInfo
import com.solnevik.tomo.bean.PayCleaningFeeResult
import com.solnevik.tomo.bean.PayTuitionResult
import com.solnevik.tomo.bean.PetFurtherConditionsList
import com.solnevik.tomo.bean.PetResearchResultBean
import com.solnevik.tomo.bean.PetStudyAnswerQuestion
import com.solnevik.tomo.bean.PetStudyClassCourseBean
import com.solnevik.tomo.bean.PetStudyHome
import com.solnevik.tomo.bean.QueryInformationBean
import com.solnevik.tomo.bean.ResearchHomeBean
import com.solnevik.tomo.bean.SaveFurnitureCheckResult
import com.solnevik.tomo.bean.SaveFurnitureResult
import com.solnevik.tomo.bean.pet.PetExamBless
import com.solnevik.tomo.bean.pet.PetStudyQuestion
import com.solnevik.tomo.bean.pet.PetWeight
import com.solnevik.tomo.bean.signin.WeeklyCheckinClaimDto
import com.solnevik.tomo.bean.signin.WeeklyCheckinListDto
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

    // ---- the endpoints of the other version's screens (furniture, sign-in, mail, study, research,
    // coffee, pet care, scenes, diary v2, pairing); paths are listed in the README.

    /**
     * Same endpoint as matchConfirm above, with the sexes and the pet to keep chosen in MatchInitDialog.
     */
    @GET("/api/user/bindConfirm")
    suspend fun matchConfirm(
        @Query("selfSex") selfSex: Int,
        @Query("code") code: Long,
        @Query("otherSex") otherSex: Int,
        @Query("sourcePetId") sourcePetId: Int,
    ): ApiResponse<MatchInfo>

    @GET("/api/pair/playMode")
    suspend fun savePlayMode(@Query("mode") mode: Int): ApiResponse<SaveFurnitureResult>

    @GET("/api/pair/unpair")
    suspend fun unpair(): ApiResponse<CommonBean>

    @GET("/api/pair/petInfo")
    suspend fun getPairPetInfo(@Query("pairId") pairId: Long): ApiResponse<PairPetInfo>

    @GET("/api/furniture/home")
    suspend fun homeFurniture(): ApiResponse<HomeFurnitureBean>

    @GET("/api/furniture/list")
    suspend fun fetchFurnitureList(@Query("isOwned") isOwned: Boolean): ApiResponse<FurnitureListBean>

    @GET("/api/furniture/houses")
    suspend fun getFurnitureHouseList(): ApiResponse<FurnitureHouseListBean>

    /**
     * Buys the furniture or house types of `furnitureIds` with coins; data holds the coins left.
     */
    @POST("/api/furniture/buy")
    suspend fun purchaseFurniture(@Body params: Map<String, Any?>): ApiResponse<MailRewardReceiveResult>

    @POST("/api/furniture/saveCheck")
    suspend fun saveFurnitureCheck(@Body params: Map<String, Any?>): ApiResponse<SaveFurnitureCheckResult>

    @POST("/api/furniture/save")
    suspend fun saveFurniture(@Body params: Map<String, Any?>): ApiResponse<SaveFurnitureResult>

    @POST("/api/furniture/position")
    suspend fun updateFurniturePosition(@Body bean: FurniturePositionUpdateBean): ApiResponse<SaveFurnitureResult>

    @GET("/api/signin/list")
    suspend fun weeklyCheckinList(): ApiResponse<WeeklyCheckinListDto>

    @GET("/api/signin/claim")
    suspend fun claimWeeklyCheckin(@Query("cid") cid: Int): ApiResponse<WeeklyCheckinClaimDto>

    @GET("/api/mail/rewardReceive")
    suspend fun rewardReceive(@Query("id") id: Int): ApiResponse<MailRewardReceiveResult>

    /** One page (from 1) of the mailbox, newest first. */
    @GET("/api/mail/list")
    suspend fun mailList(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int): ApiResponse<MailListDataDto>

    @GET("/api/study/classInfo")
    suspend fun getStudyClassInfo(@Query("gradeId") gradeId: String): ApiResponse<PetStudyClassCourseBean>

    @GET("/api/study/question")
    suspend fun getStudyQuestion(@Query("classId") classId: String): ApiResponse<PetStudyQuestion>

    @GET("/api/study/answer")
    suspend fun checkAnswer(
        @Query("questionId") questionId: String,
        @Query("studyRecordId") studyRecordId: String,
        @Query("optionNum") optionNum: String,
    ): ApiResponse<PetStudyAnswerQuestion>

    @GET("/api/study/end")
    suspend fun studyEnd(@Query("studyRecordId") studyRecordId: String): ApiResponse<Boolean>

    @GET("/api/study/further")
    suspend fun petFurther(): ApiResponse<PetStudyHome>

    @GET("/api/study/gradeUp")
    suspend fun getPetGradeUp(@Query("gradeId") gradeId: String): ApiResponse<PetFurtherConditionsList>

    @GET("/api/study/payTuition")
    suspend fun payTuition(): ApiResponse<PayTuitionResult>

    @GET("/api/exam/confirm")
    suspend fun confirmExam(): ApiResponse<Int>

    @GET("/api/exam/blessings")
    suspend fun getBlessing(): ApiResponse<PetExamBless>

    @GET("/api/exam/bless")
    suspend fun addExamBless(
        @Query("id") id: Int,
        @Query("blessing") blessing: String,
        @Query("examRecordId") examRecordId: Int,
    ): ApiResponse<Boolean>

    @GET("/api/exam/comment")
    suspend fun submitComment(@Query("examId") examId: String, @Query("content") content: String): ApiResponse<JSONObject>

    @GET("/api/research/home")
    suspend fun getResearchHomeData(): ApiResponse<ResearchHomeBean>

    @GET("/api/research/interaction")
    suspend fun getResearchInteraction(): ApiResponse<PetResearchResultBean>

    @GET("/api/research/query")
    suspend fun getQueryInformationData(): ApiResponse<QueryInformationBean>

    @GET("/api/research/answer")
    suspend fun answerQuestion(@Query("rightNum") rightNum: Int, @Query("type") type: Int): ApiResponse<ConsultantExpertResultBean>

    @GET("/api/research/expert")
    suspend fun consultationExpert(): ApiResponse<ConsultantExpertResultBean>

    @GET("/api/research/interact")
    suspend fun interact(@Query("formationId") formationId: Int, @Query("type") type: Int): ApiResponse<JSONObject>

    @GET("/api/coffee/home")
    suspend fun getCoffeeHomeData(): ApiResponse<CoffeeHomeBean>

    @GET("/api/coffee/buy")
    suspend fun coffeeBuy(@Query("id") id: Int): ApiResponse<CoffeeBuyResult>

    @POST("/api/coffee/make")
    suspend fun makeCoffee(@Body params: Map<String, Any?>): ApiResponse<CoffeeResult>

    @GET("/api/care/weight")
    suspend fun getPetWeight(): ApiResponse<Int>

    @GET("/api/care/weightInfo")
    suspend fun getPetWeightInfo(): ApiResponse<PetWeight>

    @GET("/api/care/payCleaning")
    suspend fun payCleaningFee(): ApiResponse<PayCleaningFeeResult>

    @GET("/api/ornament/list")
    suspend fun getOrnament(): ApiResponse<Ornament>

    @GET("/api/ornament/put")
    suspend fun putOrnament(@Query("id") id: Int): ApiResponse<JSONObject>

    @GET("/api/interaction/info")
    suspend fun fetchInteraction(@Query("interactionId") interactionId: String): ApiResponse<JSONObject>

    @GET("/api/interaction/clean")
    suspend fun interaction(@Query("interactionId") interactionId: String, @Query("feedScoreId") feedScoreId: Int): ApiResponse<HomeInfo>

    @GET("/api/interaction/complete")
    suspend fun completeInteraction(@Query("interactionId") interactionId: String): ApiResponse<HomeInfo>

    @GET("/api/scene/milk")
    suspend fun syncMilk(): ApiResponse<HomeInfo>

    @GET("/api/scene/score")
    suspend fun syncScore(@Query("petId") petId: String, @Query("score") score: Int): ApiResponse<HomeInfo>

    @GET("/api/scene/record")
    suspend fun submitRecord(@Query("name") name: String, @Query("content") content: String): ApiResponse<HomeInfo>

    @GET("/api/record/detail")
    suspend fun getRecord(@Query("id") id: Long): ApiResponse<DiaryRecord>

    /**
     * Same endpoint as diaryRecordsCreate, read as the diary v2 screens use it.
     */
    @POST("/api/diary/recordCreate")
    suspend fun createRecord(@Body data: Map<String, Any?>): ApiResponse<DiaryCreate>
}
