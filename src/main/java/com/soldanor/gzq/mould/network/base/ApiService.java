/*
 * Declares the client-side map of the app's HTTP backend as a Retrofit service interface, one
 * method per server call. Each method pairs a relative path and HTTP verb with parameter
 * annotations that say where every argument goes: query string for most GETs, URL-encoded form
 * body for POST, PUT and PATCH calls marked form-encoded, and a path segment for detail lookups.
 * Most methods return an RxJava Observable of HttpResult wrapping the parsed bean, list or plain
 * String. The DELETE helpers near the end instead return raw ResponseBody and take a
 * caller-supplied URL, so the caller parses their responses.
 */
package com.soldanor.gzq.mould.network.base;

import com.soldanor.gzq.mould.bean.ShelfBean;
import com.soldanor.gzq.mould.bean.home.HomeDemandNewBean;
import com.soldanor.gzq.mould.bean.home.HomeInterestBean;
import com.soldanor.gzq.mould.bean.home.HomeJobBean;
import com.soldanor.gzq.mould.bean.home.SupplyHistoryBean;
import com.soldanor.gzq.mould.bean.home.TemporaryBean;
import com.soldanor.gzq.mould.bean.login.CodeBean;
import com.soldanor.gzq.mould.bean.login.ForgetBean;
import com.soldanor.gzq.mould.bean.login.LoginBean;
import com.soldanor.gzq.mould.bean.login.QQLoginBean;
import com.soldanor.gzq.mould.bean.login.RegisterBean;
import com.soldanor.gzq.mould.bean.message.UnreadBean;
import com.soldanor.gzq.mould.bean.my.BasisListBean;
import com.soldanor.gzq.mould.bean.my.MeUserInfoBean;
import com.soldanor.gzq.mould.bean.my.MoneyRecordBean;
import com.soldanor.gzq.mould.bean.my.MyAcceptBean;
import com.soldanor.gzq.mould.bean.my.MyProfitBean;
import com.soldanor.gzq.mould.bean.my.NewMyFollowBean;
import com.soldanor.gzq.mould.bean.my.SafeMoneyRecordBean;
import com.soldanor.gzq.mould.bean.release.PostListBean;
import com.soldanor.gzq.mould.network.CommentReplyList.CommentReplyListBean;
import com.soldanor.gzq.mould.network.CreateVipAliPay.CreateVipAliPayBean;
import com.soldanor.gzq.mould.network.CreateVipPay.CreateVipPayBean;
import com.soldanor.gzq.mould.network.DemandActivityDetails.DemandActivityDetailsBean;
import com.soldanor.gzq.mould.network.DemandDetails.DemandDetailsBean;
import com.soldanor.gzq.mould.network.DemandTypeList.DemandTypeListBean;
import com.soldanor.gzq.mould.network.EducationList.EducationListBean;
import com.soldanor.gzq.mould.network.ExpertsDetails.ExpertsDetailsBean;
import com.soldanor.gzq.mould.network.ExpertsListClassicCase.ExpertsListClassicCaseBean;
import com.soldanor.gzq.mould.network.ExpertsListHistoryRelease.ExpertsListHistoryReleaseBean;
import com.soldanor.gzq.mould.network.FourLeisureDetails.FourLeisureDetailsBean;
import com.soldanor.gzq.mould.network.FourLeisureType.FourLeisureTypeBean;
import com.soldanor.gzq.mould.network.FourLeisureTypeList.FourLeisureTypeListBean;
import com.soldanor.gzq.mould.network.GetExpertsList.GetExpertsListBean;
import com.soldanor.gzq.mould.network.GetUserResume.GetUserResumeBean;
import com.soldanor.gzq.mould.network.HomeInfo.HomeInfoBean;
import com.soldanor.gzq.mould.network.HomeJobList.HomeJobListBean;
import com.soldanor.gzq.mould.network.HomeSkillTechnology.HomeSkillTechnologyBean;
import com.soldanor.gzq.mould.network.HomeSupplyList.HomeSupplyListBean;
import com.soldanor.gzq.mould.network.InterestInfo.InterestInfoBean;
import com.soldanor.gzq.mould.network.InvitedUserList.InvitedUserListBean;
import com.soldanor.gzq.mould.network.JobHuntingDetails.JobHuntingDetailsBean;
import com.soldanor.gzq.mould.network.MessageList.MessageListBean;
import com.soldanor.gzq.mould.network.Moving.MovingBean;
import com.soldanor.gzq.mould.network.MyHomePage.MyHomePageBean;
import com.soldanor.gzq.mould.network.MyPublish.MyPublishBean;
import com.soldanor.gzq.mould.network.NearbyPeople.NearbyExpertiseBean;
import com.soldanor.gzq.mould.network.NearbyPeople.NearbyPeopleBean;
import com.soldanor.gzq.mould.network.PersonalDetails.PersonalDetailsBean;
import com.soldanor.gzq.mould.network.QuestionExpertType.QuestionExpertTypeBean;
import com.soldanor.gzq.mould.network.RechargeAliPay.RechargeAliPayBean;
import com.soldanor.gzq.mould.network.RechargeInfo.RechargeInfoBean;
import com.soldanor.gzq.mould.network.RechargeWeChatPay.RechargeWeChatPayBean;
import com.soldanor.gzq.mould.network.RecruitmentDetails.RecruitmentDetailsBean;
import com.soldanor.gzq.mould.network.SupplyDetails.SupplyDetailsListBean;
import com.soldanor.gzq.mould.network.TemporaryWorkerDetails.TemporaryWorkerDetailsBean;
import com.soldanor.gzq.mould.network.register.Profession.ProfessionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation of this interface at runtime, so the string in each Field,
 * Query or Path annotation is the exact wire name, while the Java parameter name is ignored.
 * Several methods share one path and differ only in the declared result type: home/job has three,
 * home/demand four, and chargeManage, create/vip, experts/findExpertDetails and home/idle/class
 * two each. The caller picks the method whose bean matches the response the chosen arguments will
 * produce. Retrofit leaves out a null Field or Query argument, but rejects a null FieldMap or
 * QueryMap, and null keys or values inside one.
 */
public interface ApiService {
    /**
     * 注册接口
     */
    @FormUrlEncoded
    @POST("register")
    Observable<HttpResult<RegisterBean>> getRegisterList(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("longitude") String longitude,//经度
            @Field("latitude") String latitude,//纬度
            @Field("province") String province,
            @Field("city") String city,
            @Field("district") String district
    );

    /**
     * 发送验证码接口
     */
    @GET("vcode")
    Observable<HttpResult<CodeBean>> getVerificationCodeList(
            @Query("phone") String phone
    );

    /**
     * 验证验证码接口
     */
    @GET("vcode/check")
    Observable<HttpResult<String>> getCheckCodeList(@Query("phone") String phone,
                                                    @Query("code") String code
    );

    /**
     * 忘记密码接口
     */
    @FormUrlEncoded
    @POST("forget")
    Observable<HttpResult<ForgetBean>> getForgetPwdList(
            @Field("phone") String phone,
            @Field("newPwd") String newPwd,
            @Field("code") String code
    );

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("login")
    Observable<HttpResult<LoginBean>> getLoginList(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("ipAddress") String ipAddress
    );


    /**
     * 首页接口
     */
    @GET("home/info")
    Observable<HttpResult<HomeInfoBean>> getHomeInfoList();

    /**
     * 热门技能
     */
    @FormUrlEncoded
    @POST("skill/hot")
    Observable<HttpResult<HomeSkillTechnologyBean>> getHomeSkillTechnologyList(
            @Field("pageNum") String pageNum
    );

    /**
     * 供应（Supply）
     */
    @GET("home/supply")
    Observable<HttpResult<HomeSupplyListBean>> getHomeSupplyListList(@Query("page") String page,
                                                                     @Query("size") String size,
                                                                     @Query("longitude") String longitude,
                                                                     @Query("latitude") String latitude,
                                                                     @Query("supplyType") String supplyType
    );

    /**
     * 求职招聘（jobHunting）
     */
    @GET("home/job")
    Observable<HttpResult<HomeJobListBean>> getHomeJobListList(@Query("type") String type,
                                                               @Query("page") String page,
                                                               @Query("size") String size,
                                                               @Query("longitude") String longitude,
                                                               @Query("latitude") String latitude,
                                                               @Query("province") String province,
                                                               @Query("city") String city,
                                                               @Query("district") String district,
                                                               @Query("postId") String postId,
                                                               @Query("minSalary") String minSalary,
                                                               @Query("maxSalary") String maxSalary
    );

    /**
     * 求职招聘列表
     */
    @GET("home/job")
    Observable<HttpResult<HomeJobBean>> getHomeJobList(@Query("type") String type,
                                                       @Query("page") String page,
                                                       @Query("size") String size,
                                                       @Query("longitude") String longitude,
                                                       @Query("latitude") String latitude,
                                                       @Query("province") String province,
                                                       @Query("city") String city,
                                                       @Query("district") String district,
                                                       @Query("postId") String postId,
                                                       @Query("minSalary") String minSalary,
                                                       @Query("maxSalary") String maxSalary
    );

    /**
     * 兴趣（Interest）
     */
    @POST("Interest/info")
    Observable<HttpResult<List<InterestInfoBean>>> getInterestInfoList();
    /**
     * This sits next to getInterestInfoList but uses a different verb and path: a GET to
     * home/interest rather than a body-less POST to Interest/info, and it parses the list into
     * HomeInterestBean instead of InterestInfoBean. The two are not interchangeable, because each
     * bean matches only the response of its own endpoint. It takes no arguments, so the request
     * carries only what the Retrofit client itself adds. Like the other list calls, the List sits
     * inside HttpResult, so the caller reads the list from the wrapper's payload, not from the top
     * level of the response.
     */
    @GET("home/interest")
    Observable<HttpResult<List<HomeInterestBean>>> getInterestInfoListNew();

    /**
     * 4S分享（Share）
     */
    @GET("home/idle/class")
    Observable<HttpResult<List<FourLeisureTypeBean>>> getFourShareList();

    /**
     * 发布需求（Add1）
     */
    @FormUrlEncoded
    @POST("user/publish/demand")
    Observable<HttpResult<String>> getAddDemandList(@Field("demandType") String demandType,
                                                    @Field("mobile") String mobile,
                                                    @Field("publishLocation") String publishLocation,
                                                    @Field("workLocation") String workLocation,
                                                    @Field("demandDescription") String demandDescription,
                                                    @Field("isExpedited") String isExpedited,
                                                    @Field("videos") String videos,
                                                    @Field("firstVideoPhotos") String firstVideoPhotos,
                                                    @Field("photos") String photos,
                                                    @Field("audio") String audio,
                                                    @Field("title") String title
    );

    /**
     * 发布需求 - 编辑
     */
    @FormUrlEncoded
    @POST("user/publish/demand/edit")
    Observable<HttpResult<String>> getEditDemandList(@Field("demandType") String demandType,
                                                     @Field("mobile") String mobile,
                                                     @Field("publishLocation") String publishLocation,
                                                     @Field("workLocation") String workLocation,
                                                     @Field("demandDescription") String demandDescription,
                                                     @Field("isExpedited") String isExpedited,
                                                     @Field("videos") String videos,
                                                     @Field("firstVideoPhotos") String firstVideoPhotos,
                                                     @Field("photos") String photos,
                                                     @Field("audio") String audio,
                                                     @Field("title") String title,
                                                     @Field("publishId") String publishId
    );

    /**
     * 发布供应 - 编辑
     */
    @FormUrlEncoded
    @POST("user/publish/supply/edit")
    Observable<HttpResult<String>> getEditSupplyList(@Field("title") String title,
                                                     @Field("publishLocation") String publishLocation,
                                                     @Field("workLocation") String workLocation,
                                                     @Field("supplyDesc") String supplyDesc,
                                                     @Field("contactInfo") String contactInfo,
                                                     @Field("firstVideoPhotos") String firstVideoPhotos,
                                                     @Field("videos") String videos,
                                                     @Field("photos") String photos,
                                                     @Field("supplyType") int supplyType,
                                                     @Field("publishId") String publishId
    );

    /**
     * 企业招聘页 - 编辑
     */
    @FormUrlEncoded
    @POST("user/publish/recriitment/edit")
    Observable<HttpResult<String>> getEditRecruitmentList(@Field("post") String post,
                                                          @Field("recruitmentType") String recruitmentType,
                                                          @Field("workYear") int workYear,
                                                          @Field("minSalary") String minSalary,
                                                          @Field("maxSalary") String maxSalary,
                                                          @Field("publishLocation") String publishLocation,
                                                          @Field("workLocation") String workLocation,
                                                          @Field("eduId") String eduId,
                                                          @Field("contact") String contact,
                                                          @Field("contactInformation") String contactInformation,
                                                          @Field("postInfo") String postInfo,
                                                          @Field("duration") String duration,
                                                          @Field("postId") String postId,
                                                          @Field("publishId") String publishId
    );

    /**
     * 编辑临时 - 编辑
     */
    @FormUrlEncoded
    @POST("user/publish/jobTemp/edit")
    Observable<HttpResult<String>> getJobTempEdit(@Field("post") String post,
                                                  @Field("workStatus") String workStatus,
                                                  @Field("minSalary") String minSalary,
                                                  @Field("maxSalary") String maxSalary,
                                                  @Field("publishLocation") String publishLocation,
                                                  @Field("workLocation") String workLocation,
                                                  @Field("eduId") String eduId,
                                                  @Field("contactInfo") String contactInfo,
                                                  @Field("experienceWork") String experienceWork,
                                                  @Field("jobHuntingDescription") String jobHuntingDescription,
                                                  @Field("duration") String duration,
                                                  @Field("postId") String postId,
                                                  @Field("publishId") String publishId
    );

    /**
     * 编辑长期 - 编辑
     */
    @FormUrlEncoded
    @POST("user/publish/jobLong/edit")
    Observable<HttpResult<String>> getJobWantedEdit(@Field("post") String post,
                                                    @Field("workStatus") String workStatus,
                                                    @Field("minSalary") String minSalary,
                                                    @Field("maxSalary") String maxSalary,
                                                    @Field("publishLocation") String publishLocation,
                                                    @Field("workLocation") String workLocation,
                                                    @Field("eduId") String eduId,
                                                    @Field("contactInfo") String contactInfo,
                                                    @Field("experienceWork") String experienceWork,
                                                    @Field("jobHuntingDescription") String jobHuntingDescription,
                                                    @Field("postId") String postId,
                                                    @Field("publishId") String publishId
    );


    /**
     * 学历列表
     */
    @GET("home/edu/class")
    Observable<HttpResult<List<EducationListBean>>> getEducationListList();

    /**
     * 需求类型列表
     */
    @GET("home/demand/class")
    Observable<HttpResult<List<DemandTypeListBean>>> getDemandTypeListList();

    /**
     * 企业招聘发布
     */
    @FormUrlEncoded
    @POST("user/publish/recriitment")
    Observable<HttpResult<String>> getEnterpriseRecruitmentList(@Field("post") String post,
                                                                @Field("recruitmentType") String recruitmentType,
                                                                @Field("workYear") int workYear,
                                                                @Field("minSalary") String minSalary,
                                                                @Field("maxSalary") String maxSalary,
                                                                @Field("publishLocation") String publishLocation,
                                                                @Field("workLocation") String workLocation,
                                                                @Field("eduId") String eduId,
                                                                @Field("contact") String contact,
                                                                @Field("contactInformation") String contactInformation,
                                                                @Field("postInfo") String postInfo,
                                                                @Field("duration") String duration,
                                                                @Field("postId") String postId
    );

    /**
     * 供应申请
     */
    @FormUrlEncoded
    @POST("user/supply")
    Observable<HttpResult<String>> getApplySupplyList(@Field("supplyClassId") String supplyClassId,
                                                      @Field("techName") String techName,
                                                      @Field("realname") String realname,
                                                      @Field("idCard") String idCard,
                                                      @Field("idCardZ") String idCardZ,
                                                      @Field("idCardF") String idCardF,
                                                      @Field("techCard") String techCard,
                                                      @Field("logo") String logo,
                                                      @Field("techcreateTime") String techcreateTime,
                                                      @Field("techLatitude") String techLatitude,
                                                      @Field("techLongitude") String techLongitude,
                                                      @Field("techBusiness") String techBusiness,
                                                      @Field("techIntroduction") String techIntroduction
    );

    /**
     * 发布分享
     */
    @FormUrlEncoded
    @POST("user/publish/data")
    Observable<HttpResult<String>> getSharingTechnologyList(@Field("title") String title,
                                                            @Field("price") String price,
                                                            @Field("content") String content,
                                                            @Field("videos") String videos,
                                                            @Field("photos") String photos,
                                                            @Field("firstVideoPhotos") String firstVideoPhotos,
                                                            @Field("publishLocation") String publishLocation
    );

    /**
     * 活动发布
     */
    @FormUrlEncoded
    @POST("user/publish/life")
    Observable<HttpResult<String>> getAddMovingList(@Field("theme") String theme,
                                                    @Field("content") String content,
                                                    @Field("videos") String videos,
                                                    @Field("photos") String photos,
                                                    @Field("firstVideoPhotos") String firstVideoPhotos,
                                                    @Field("publishLocation") String publishLocation
    );

    /**
     * 提问发布
     */
    @FormUrlEncoded
    @POST("user/publish/quiz")
    Observable<HttpResult<String>> getPostQuestionList(@Field("rewardAmount") String rewardAmount,
                                                       @Field("endTime") String endTime,
                                                       @Field("title") String title,
                                                       @Field("quiz") String quiz,
                                                       @Field("photos") String photos,
                                                       @Field("firstVideoPhotos") String firstVideoPhotos,
                                                       @Field("videos") String videos,
                                                       @Field("expertId") String expertId,
                                                       @Field("publishLocation") String publishLocation,
                                                       @Field("quizType") int quizType
    );

    /**
     * 发布供应
     */
    @FormUrlEncoded
    @POST("user/publish/supply")
    Observable<HttpResult<String>> getPostSupplyList(@Field("title") String title,
                                                     @Field("publishLocation") String publishLocation,
                                                     @Field("workLocation") String workLocation,
                                                     @Field("supplyDesc") String supplyDesc,
                                                     @Field("contactInfo") String contactInfo,
                                                     @Field("firstVideoPhotos") String firstVideoPhotos,
                                                     @Field("videos") String videos,
                                                     @Field("photos") String photos,
                                                     @Field("supplyType") int supplyType
    );

    /**
     * 发布招聘求职临时
     */
    @FormUrlEncoded
    @POST("user/publish/jobTemp")
    Observable<HttpResult<String>> getJobTempList(@Field("post") String post,
                                                  @Field("workStatus") String workStatus,
                                                  @Field("minSalary") String minSalary,
                                                  @Field("maxSalary") String maxSalary,
                                                  @Field("publishLocation") String publishLocation,
                                                  @Field("workLocation") String workLocation,
                                                  @Field("eduId") String eduId,
                                                  @Field("contactInfo") String contactInfo,
                                                  @Field("experienceWork") String experienceWork,
                                                  @Field("jobHuntingDescription") String jobHuntingDescription,
                                                  @Field("duration") String duration,
                                                  @Field("postId") String postId
    );

    /**
     * 发布求职长期
     */
    @FormUrlEncoded
    @POST("user/publish/jobLong")
    Observable<HttpResult<String>> getJobWantedList(@Field("post") String post,
                                                    @Field("workStatus") String workStatus,
                                                    @Field("minSalary") String minSalary,
                                                    @Field("maxSalary") String maxSalary,
                                                    @Field("publishLocation") String publishLocation,
                                                    @Field("workLocation") String workLocation,
                                                    @Field("eduId") String eduId,
                                                    @Field("contactInfo") String contactInfo,
                                                    @Field("experienceWork") String experienceWork,
                                                    @Field("jobHuntingDescription") String jobHuntingDescription,
                                                    @Field("postId") String postId
    );

    /**
     * 发布4S分享
     */
    @FormUrlEncoded
    @POST("user/publish/idle")
    Observable<HttpResult<String>> getFourLeisureReleaseInfoList(@Field("luId") String luId,
                                                                 @Field("title") String title,
                                                                 @Field("mobile") String mobile,
                                                                 @Field("luStartTime") String luStartTime,
                                                                 @Field("luOverTime") String luOverTime,
                                                                 @Field("workExperience") String workExperience,
                                                                 @Field("luDescribe") String luDescribe,
                                                                 @Field("photos") String photos,
                                                                 @Field("firstVideoPhotos") String firstVideoPhotos,
                                                                 @Field("videos") String videos,
                                                                 @Field("isOpen") String isOpen,
                                                                 @Field("publishLocation") String publishLocation,
                                                                 @Field("workLocation") String workLocation
    );

    /**
     * 申请成为专家页
     */
    @FormUrlEncoded
    @POST("user/expert")
    Observable<HttpResult<String>> getApplyExpertList(@Field("realname") String realname,
                                                      @Field("sex") String sex,
                                                      @Field("mobile") String mobile,
                                                      @Field("email") String email,
                                                      @Field("edu") String edu,
                                                      @Field("city") String city,
                                                      @Field("workExperience") String workExperience,
                                                      @Field("professionalSkill") String professionalSkill,
                                                      @Field("expertClass") String expertClass
    );

    /**
     * 完善信息页
     */
    @FormUrlEncoded
    @POST("user/completeUserInfo")
    Observable<HttpResult<String>> getCompleteList(@Field("qqNumber") String qqNumber,
                                                   @Field("email") String email,
                                                   @Field("profession") String profession,
                                                   @Field("interest") String interest,
                                                   @Field("sex") String sex,
                                                   @Field("dateOfBirth") String dateOfBirth
    );

    /**
     * 应补充简历
     */
    @FormUrlEncoded
    @PUT("user/jobInfo")
    Observable<HttpResult<String>> getUploadUserResumeList(@Field("name") String name,
                                                           @Field("sex") String sex,
                                                           @Field("mobile") String mobile,
                                                           @Field("email") String email,
                                                           @Field("workYear") String workYear,
                                                           @Field("position") String position,
                                                           @Field("tech") String tech,
                                                           @Field("isIncumbent") String isIncumbent,
                                                           @Field("expertise") String expertise,
                                                           @Field("skill") String skill
    );

    /**
     * 获得个人资料页
     */
    @GET("user")
    Observable<HttpResult<MeUserInfoBean>> getGetUserInfoList();

    /**
     * 四季闲类别 - 请求
     */
    @GET("home/idle/class")
    Observable<HttpResult<List<FourLeisureTypeBean>>> getFourLeisureTypeList();

    /**
     * 修改个人信息页
     */
    @FormUrlEncoded
    @PUT("user")
    Observable<HttpResult<String>> getModifyUserInfoList(@Field("sex") String sex,
                                                         @Field("qqNumber") String qqNumber,
                                                         @Field("email") String email,
                                                         @Field("avatar") String avatar,
                                                         @Field("nickname") String nickname,
                                                         @Field("latitude") String latitude,
                                                         @Field("longitude") String longitude,
                                                         @Field("dateOfBirth") String dateOfBirth
    );


    /**
     * 岗位列表查询
     */
    @GET("home/post/class")
    Observable<HttpResult<List<PostListBean>>> getPostList();

    /**
     * 供应认证页下一步
     */
    @FormUrlEncoded
    @POST("user/cert/info")
    Observable<HttpResult<String>> getCertificationWayList(@Field("realname") String realname,
                                                           @Field("idCard") String idCard,
                                                           @Field("cardZ") String cardZ,
                                                           @Field("cardF") String cardF
    );

    /**
     * 技术认证供应
     */
    @FormUrlEncoded
    @POST("user/cert/tech")
    Observable<HttpResult<String>> getCertTech(@Field("realname") String realname,
                                               @Field("idCard") String idCard,
                                               @Field("cardZ") String cardZ,
                                               @Field("cardF") String cardF,
                                               @Field("taxNo") String taxNo,
                                               @Field("bzCard") String bzCard,
                                               @Field("techName") String techName
    );

    /**
     * 专家详情 - 历史发布
     */
    @FormUrlEncoded
    @POST("experts/findExpertDetails")
    Observable<HttpResult<List<ExpertsListHistoryReleaseBean>>> getExpertsListHistoryReleaseList(@Field("id") String id,
                                                                                                 @Field("type") String type,
                                                                                                 @Field("pageNum") String pageNum
    );

    /**
     * This posts the same three form fields to the same path as getExpertsListHistoryReleaseList
     * just above. Only the element type of the parsed list differs. The method cannot tell which
     * kind of record comes back, so the caller must pass the type value that makes the server
     * return classic cases. Otherwise the converter maps history-release records onto
     * ExpertsListClassicCaseBean. All three values, including pageNum, are Strings, so a page
     * number such as 2 travels as the form pair pageNum=2. A null argument drops that field from
     * the body entirely rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("experts/findExpertDetails")
    Observable<HttpResult<List<ExpertsListClassicCaseBean>>> getExpertsListClassicCaseList(@Field("id") String id,
                                                                                           @Field("type") String type,
                                                                                           @Field("pageNum") String pageNum
    );


    /**
     * The category argument is declared as luId in Java but goes on the wire as the form field
     * lu_id. The publish call getFourLeisureReleaseInfoList sends the same idea under the name
     * luId, so the two spellings must not be made the same without the server agreeing. Paging
     * uses a pageNum form field here, where the home/ GET lists use page and size query
     * parameters. The response is a bare list inside HttpResult, with no paging wrapper, so an
     * empty list is the only end-of-data signal this declaration exposes.
     */
    @FormUrlEncoded
    @POST("job/getFourIdleLists")
    Observable<HttpResult<List<FourLeisureTypeListBean>>> getFourLeisureTypeListList(@Field("pageNum") String pageNum,
                                                                                     @Field("lu_id") String luId
    );

    /**
     * 活动集合页
     */
    @GET("home/life")
    Observable<HttpResult<Content<List<MovingBean>>>> getMovingList(@Query("page") String page,
                                                                    @Query("size") int size
    );

    /**
     * 临时打工者详情页
     */
    @FormUrlEncoded
    @POST("job/TemporaryWorkDetails")
    Observable<HttpResult<TemporaryWorkerDetailsBean>> getTemporaryWorkerDetailsList(@Field("id") String id,
                                                                                     @Field("userId") String userId
    );

    /**
     * 招聘详情页
     */
    @GET("home/recruitment/detail/{id}")
    Observable<HttpResult<RecruitmentDetailsBean>> getRecruitmentDetailsList(@Path("id") String id,
                                                                             @Query("currentUserId") String currentUserId
    );

    /**
     * 求职详情页
     */
    @GET("home/job/detail/{id}")
    Observable<HttpResult<JobHuntingDetailsBean>> getJobHuntingDetailsList(@Path("id") String id,
                                                                           @Query("currentUserId") String currentUserId
    );

    /**
     * 供应详情页
     */
    @GET("home/supply/detail/{id}")
    Observable<HttpResult<SupplyDetailsListBean>> getSupplyDetailsList(@Path("id") String id,
                                                                       @Query("currentUserId") String currentUserId,
                                                                       @Query("longitude") String longitude,
                                                                       @Query("latitude") String latitude
    );

    /**
     * 四季闲详情页
     */
    @GET("home/idle/detail/{id}")
    Observable<HttpResult<FourLeisureDetailsBean>> getFourLeisureDetailsList(@Path("id") String id,
                                                                             @Query("currentUserId") String currentUserId
    );

    /**
     * 需求详情页
     */
    @GET("home/demand/detail/{id}")
    Observable<HttpResult<DemandDetailsBean>> getDemandDetailsList(@Path("id") String id,
                                                                   @Query("currentUserId") String currentUserId,
                                                                   @Query("longitude") String longitude,
                                                                   @Query("latitude") String latitude
    );

    /**
     * 顶部信息提示获取接口
     */
    @GET("notice/unread")
    Observable<HttpResult<List<UnreadBean>>> getUnReadNoticeList();

    /**
     * 业绩获得接口
     */
    @POST("user/myIncome")
    Observable<HttpResult<MyProfitBean>> getIncomeList(@Query("page") String page,
                                                       @Query("size") String size
    );

    /**
     * 首页上架信息
     */
    @GET("home/shelf")
    Observable<HttpResult<ShelfBean>> getShelfHidden();

    /**
     * This is the third declaration on GET home/job, with the same eleven query parameters, in the
     * same order, as getHomeJobListList and getHomeJobList. Only the parsed result type,
     * TemporaryBean, differs, so the type value the caller sends must yield the listing that bean
     * describes. Arguments are positional and all Strings, so swapping longitude and latitude, or
     * minSalary and maxSalary, compiles but sends the wrong filter. Unused filters can be passed
     * as null, and Retrofit then leaves them out. For example, page "1", size "20" and postId null
     * send page=1 and size=20 but no postId.
     */
    @GET("home/job")
    Observable<HttpResult<TemporaryBean>> getTemporaryList(@Query("type") String type,
                                                           @Query("page") String page,
                                                           @Query("size") String size,
                                                           @Query("longitude") String longitude,
                                                           @Query("latitude") String latitude,
                                                           @Query("province") String province,
                                                           @Query("city") String city,
                                                           @Query("district") String district,
                                                           @Query("postId") String postId,
                                                           @Query("minSalary") String minSalary,
                                                           @Query("maxSalary") String maxSalary
    );

    /**
     * 获取用户简历接口 - 请求
     */
    @GET("user/jobInfo")
    Observable<HttpResult<GetUserResumeBean>> getGetUserResumeList();

    /**
     * 消息获取接口 - 请求
     */
    @GET("notice")
    Observable<HttpResult<MessageListBean>> getMessageListList(@Query("type") String type,
                                                               @Query("page") String page,
                                                               @Query("size") String size
    );

    /**
     * 消息已读接口 - 请求
     */
    @FormUrlEncoded
    @PATCH("notice/read")
    Observable<HttpResult<String>> getMessageReadList(@FieldMap Map<String, String> map
    );

    /**
     * 充值页面
     */
    @POST("chargeManage/Info")
    Observable<HttpResult<RechargeInfoBean>> getRechargeInfoList();

    /**
     * 充值页面 - aliPay接口
     */
    @FormUrlEncoded
    @POST("chargeManage")
    Observable<HttpResult<RechargeAliPayBean>> getRechargeAliPayList(@Field("chargeManageId") String chargeManageId,
                                                                     @Field("payType") String payType
    );

    /**
     * 充值页面 - weChatPay接口
     */
    @FormUrlEncoded
    @POST("chargeManage")
    Observable<HttpResult<RechargeWeChatPayBean>> getRechargeWeChatPayList(@Field("chargeManageId") String chargeManageId,
                                                                           @Field("payType") String payType
    );

    /**
     * 修改密码请求接口
     */
    @FormUrlEncoded
    @PATCH("user/pwd")
    Observable<HttpResult<String>> getModifyPwdList(@FieldMap Map<String, String> fieldMap
    );

    /**
     * 积分记录接口 - 请求
     */
    @GET("user/getCurrencyRecord")
    Observable<HttpResult<MoneyRecordBean>> getCurrencyList(@Query("page") String page,
                                                            @Query("size") String size
    );

    /**
     * 保证金接口 - 请求
     */
    @GET("user/getBailRecord")
    Observable<HttpResult<SafeMoneyRecordBean>> getMarginList(@Query("page") String page,
                                                              @Query("size") String size
    );

    /**
     * VIP等级接口请求
     */
    @POST("vipAndCurrency/getBasisList")
    Observable<HttpResult<List<BasisListBean>>> getVipList();

    /**
     * VIP创建订单微信接口请求
     */
    @FormUrlEncoded
    @POST("create/vip")
    Observable<HttpResult<CreateVipPayBean>> getCreateVipPayList(@Field("vipId") String vipId,
                                                                        @Field("payType") String payType
    );

    /**
     * VIP创建订单阿里接口请求
     */
    @FormUrlEncoded
    @POST("create/vip")
    Observable<HttpResult<CreateVipAliPayBean>> getCreateVipAliPayList(@Field("vipId") String vipId,
                                                                       @Field("payType") String payType
    );

    /**
     * 三方登录
     */
    @FormUrlEncoded
    @POST("login/third")
    Observable<HttpResult<QQLoginBean>> getLoginBindPhoneList(@Field("openId") String openId,
                                                              @Field("longitude") String longitude,
                                                              @Field("latitude") String latitude,
                                                              @Field("ipAddress") String ipAddress,
                                                              @Field("type") String type
    );

    /**
     * 三方登录绑定手机号
     */
    @FormUrlEncoded
    @POST("login/third")
    Observable<HttpResult<QQLoginBean>> getLoginBindPhoneList(@Field("openId") String openId,
                                                              @Field("longitude") String longitude,
                                                              @Field("latitude") String latitude,
                                                              @Field("ipAddress") String ipAddress,
                                                              @Field("type") String type,
                                                              @Field("phone") String phone,
                                                              @Field("nickname") String nickname,
                                                              @Field("avatar") String avatar
    );


    /**
     * 评论回复添加接口
     */
    @FormUrlEncoded
    @POST("user/publish/comment/reply")
    Observable<HttpResult<String>> getCommentReplyAddList(@Field("commentId") String commentId,
                                                          @Field("replyType") String replyType,
                                                          @Field("replyId") String replyId,
                                                          @Field("content") String content
    );


    /**
     * 评论回复列表接口
     */
    @GET("home/comment/reply")
    Observable<HttpResult<CommentReplyListBean>> getCommentReplyListList(@Query("id") String id,
                                                                         @Query("page") String page,
                                                                         @Query("size") String size
    );


    /**
     * 问答主页接口 - 请求
     */
    @GET("expert/class")
    Observable<HttpResult<List<QuestionExpertTypeBean>>> getQuestionExpertTypeList(@Query("page") String page
    );


    /**
     * 问答主页推选接口 - 请求
     */
    @GET("expert")
    Observable<HttpResult<List<QuestionExpertTypeBean>>> getExpert(@Query("pageNum") String pageNum
    );


    /**
     * QQ登录接口
     */
    @FormUrlEncoded
    @POST("login/wechat")
    Observable<HttpResult<String>> getQQLoginList(@Field("openid") String openid,
                                                  @Field("longitude") String longitude,
                                                  @Field("latitude") String latitude,
                                                  @Field("ipAddress") String ipAddress,
                                                  @Field("jgId") String jgId,
                                                  @Field("type") String type
    );

    /**
     * 职业列表
     */
    @GET("home/dict/professionList")
    Observable<HttpResult<List<ProfessionBean>>> getProfessionList();

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @PATCH("user/bindPhone")
    Observable<HttpResult<String>> getModifyPhoneList(@FieldMap Map<String, String> map
    );


    /**
     * 历史发布
     */
    @GET("user/publish")
    Observable<HttpResult<MyPublishBean>> getMyPublishList(@Query("page") String page,
                                                           @Query("type") String type
    );

    /**
     * 通用 DELETE 请求
     */
    @DELETE
    Observable<ResponseBody> delete(@Url String url, @QueryMap Map<String, String> option);

    /**
     * 带请求体的 DELETE 请求
     */
    @HTTP(method = "DELETE", hasBody = true)
    Observable<ResponseBody> deleteBody(@Url String url, @Body RequestBody requestBody);

    /**
     * This overload differs from the one above only in declaring the body as Object. Java picks it
     * for any argument not statically typed as RequestBody, such as a map or a bean, and the
     * converter on the Retrofit instance then serializes that object. A RequestBody argument binds
     * to the other overload and is sent as given. HTTP with hasBody set is needed because
     * Retrofit's plain DELETE annotation does not permit a body. A null body makes Retrofit throw.
     * The URL argument is used as given when absolute, or resolved against the client's base URL
     * when relative.
     */
    @HTTP(method = "DELETE", hasBody = true)
    Observable<ResponseBody> deleteBody(@Url String url, @Body Object requestBody);

    /**
     * 带 JSON 请求体的 DELETE 请求
     */
    @HTTP(method = "DELETE", hasBody = true)
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ResponseBody> deleteJson(@Url String url, @Body RequestBody requestBody);

    /**
     * 添加点赞
     */
    @FormUrlEncoded
    @POST("user/like")
    Observable<HttpResult<String>> getLikeList(@Field("id") String id
    );

    /**
     * 取消点赞
     */
    @DELETE("user/unlike/{id}")
    Observable<HttpResult<String>> getLikeCancelList(@Path("id") String id
    );

    /**
     * 民生集者需求更换
     */
    @GET("home/demand")
    Observable<HttpResult<HomeDemandNewBean>> getHomeDemandList1(@Query("page") String page,
                                                                 @Query("size") String size,
                                                                 @Query("longitude") String longitude,
                                                                 @Query("latitude") String latitude
    );

    /**
     * 民生集者需求更换
     */
    @GET("home/demand")
    Observable<HttpResult<HomeDemandNewBean>> getHomeDemandList1u(@Query("page") String page,
                                                                  @Query("size") String size,
                                                                  @Query("longitude") String longitude,
                                                                  @Query("latitude") String latitude,
                                                                  @Query("userId") String userId
    );

    /**
     * 民生集者需求更换
     */
    @GET("home/demand")
    Observable<HttpResult<HomeDemandNewBean>> getHomeDemandListu(@Query("page") String page,
                                                                 @Query("size") String size,
                                                                 @Query("longitude") String longitude,
                                                                 @Query("latitude") String latitude,
                                                                 @Query("demandType") String demandType,
                                                                 @Query("userId") String userId
    );

    /**
     * 民生集者需求更换
     */
    @GET("home/demand")
    Observable<HttpResult<HomeDemandNewBean>> getHomeDemandList(@Query("page") String page,
                                                                @Query("size") String size,
                                                                @Query("longitude") String longitude,
                                                                @Query("latitude") String latitude,
                                                                @Query("demandType") String demandType
    );

    /**
     * 好友列表
     */
    @GET("user/focusByType")
    Observable<HttpResult<NewMyFollowBean>> getMyFollowList(@Query("page") String page,
                                                            @Query("size") String size,
                                                            @Query("type") String type
    );


    /**
     * 收藏 - 行动
     */
    @FormUrlEncoded
    @POST("user/collection")
    Observable<HttpResult<String>> getAddDemandDetailsCollectionList(@Field("type") String type,
                                                                     @Field("id") String id
    );

    /**
     * 取消收藏 - 行动
     */
    @DELETE("user/collection/{id}")
    Observable<HttpResult<String>> getAddDemandDetailsCancelCollectionListList(@Path("id") String id
    );

    /**
     * 个人主页
     */
    @GET("user/data")
    Observable<HttpResult<MyHomePageBean>> getMyHomePageList();

    /**
     * 获取专家列表
     */
    @GET("expert")
    Observable<HttpResult<GetExpertsListBean>> getGetExpertsListList(@Query("userId") String userId,
                                                                     @Query("page") String page,
                                                                     @Query("size") String size
    );

    /**
     * 专家详情没userId
     */
    @GET("expert/detail/{id}")
    Observable<HttpResult<ExpertsDetailsBean>> getExpertsDetailsList(@Path("id") String id);

    /**
     * 专家详情有userId
     */
    @GET("expert/detail/userId/{id}")
    Observable<HttpResult<ExpertsDetailsBean>> getExpertsDetailsListToUserId(@Path("id") String id);

    /**
     * 旁边的人
     */
    @FormUrlEncoded
    @POST("nearby/getUserList")
    Observable<HttpResult<List<NearbyPeopleBean>>> getNearbyPeopleList(@Field("lon") String lon,
                                                                       @Field("lat") String lat,
                                                                       @Field("limit") String limit,
                                                                       @Field("expertise") String expertise
    );

    /**
     * 旁边的人类型
     */
    @GET("home/dict/expertiseList")
    Observable<HttpResult<List<NearbyExpertiseBean>>> getNearbyExpertiseList();

    /**
     * 活动详情页
     */
    @GET("home/life/detail/{id}")
    Observable<HttpResult<DemandActivityDetailsBean>> getDemandActivityDetailsList(@Path("id") String id,
                                                                                   @Query("currentUserId") String currentUserId
    );

    /**
     * 解除好友关系
     */
    @FormUrlEncoded
    @PATCH("user/unfocus")
    Observable<HttpResult<String>> getUnAttentionList(@FieldMap Map<String, String> map
    );

    /**
     * 关注好友
     */
    @FormUrlEncoded
    @POST("user/focus")
    Observable<HttpResult<String>> getAttentionList(@Field("focusId") String focusId,
                                                    @Field("type") String type
    );

    /**
     * 附近个人详情
     */
    @FormUrlEncoded
    @POST("nearby/personal")
    Observable<HttpResult<PersonalDetailsBean>> getNearbyPersonalDetail(@Field("userId") String userId,
                                                                        @Field("page") int page,
                                                                        @Field("size") int size
    );

    /**
     * 附近企业详情
     */
    @FormUrlEncoded
    @POST("nearby/company")
    Observable<HttpResult<PersonalDetailsBean>> getNearbyCompanyDetail(@Field("userId") String userId,
                                                                       @Field("page") int page,
                                                                       @Field("size") int size
    );

    /**
     * 上传经验
     */
    @FormUrlEncoded
    @POST("user/experience")
    Observable<HttpResult<String>> getUploadExperienceList(@Field("theme") String theme,
                                                           @Field("synopsis") String synopsis,
                                                           @Field("openTime") String openTime,
                                                           @Field("endTime") String endTime
    );

    /**
     * 上传案例
     */
    @FormUrlEncoded
    @POST("user/case")
    Observable<HttpResult<String>> getUploadProjectCasesList(@Field("theme") String theme,
                                                             @Field("presentation") String presentation,
                                                             @Field("cover") String cover,
                                                             @Field("openTime") String openTime,
                                                             @Field("endTime") String endTime,
                                                             @Field("techId") String techId
    );

    /**
     * 我的收藏列表
     */
    @GET("user/collection")
    Observable<HttpResult<MyPublishBean>> getMyCollectionNewList(@Query("page") String page,
                                                                 @Query("type") String type
    );

    /**
     * 社交关系-接收提问信息
     */
    @FormUrlEncoded
    @POST("user/accept")
    Observable<HttpResult<String>> getAcceptdemandList(@Field("type") String type,
                                                       @Field("publishId") String publishId,
                                                       @Field("toUserId") String toUserId
    );

    /**
     * 社交关系-接收历史
     */
    @GET("user/accept")
    Observable<HttpResult<MyAcceptBean>> getMyAcceptdemandList(@Query("page") String page,
                                                               @Query("size") String size
    );

    /**
     * 添加反馈 - 请求
     */
    @FormUrlEncoded
    @POST("user/feedback")
    Observable<HttpResult<String>> getAddUserFeedbackList(@Field("content") String content
    );

    /**
     * 分享
     */
    @FormUrlEncoded
    @POST("user/share")
    Observable<HttpResult<String>> getShareList(@Field("id") String id,
                                                @Field("type") String type
    );

    /**
     * 邀请页列表 - 请求
     */
    @GET("user/myInvitedList")
    Observable<HttpResult<InvitedUserListBean>> getInvitedUserListList(@Query("page") String page,
                                                                       @Query("size") String size
    );

    /**
     * 评论 - 请求
     */
    @FormUrlEncoded
    @POST("user/publish/comment")
    Observable<HttpResult<String>> getAddCommentList(@Field("topicType") String topicType,
                                                     @Field("content") String content,
                                                     @Field("topicId") String topicId
    );

    /**
     * 供应历史发布 - 请求
     */
    @GET("home/supply/history")
    Observable<HttpResult<SupplyHistoryBean>> getSupplyHistoryPublish(@Query("currentPublishId") String currentPublishId,
                                                                      @Query("userId") String userId,
                                                                      @Query("page") String page,
                                                                      @Query("size") String size
    );

    /**
     * 申请项目管理
     */
    @FormUrlEncoded
    @POST("project/management/add")
    Observable<HttpResult<String>> getApplyProManage(@Field("projectName") String projectName,
                                                     @Field("projectDescription") String projectDescription
    );

}
