/*
 * Declares the app's backend HTTP contract as a Retrofit service. Each method names one endpoint
 * by path and sends its inputs as query values, a converted request body or multipart parts. It
 * also names the model type the reply is decoded into. Retrofit builds a working implementation
 * from these annotations when the interface is created, so nothing here runs by itself. Most
 * methods return an RxJava 2 Observable, which sends its request only when subscribed. Some return
 * RxJava 1 observables, which need their own call adapter, or plain Calls, which run on execute()
 * or enqueue(). Several endpoints can be reached through more than one method, each with different
 * parameter or return types.
 */
package com.teldetra.millionteachers.api;

import com.teldetra.millionteachers.ui.bean.AddresssRsp;
import com.teldetra.millionteachers.ui.bean.AlertsAllRsp;
import com.teldetra.millionteachers.ui.bean.AlipayUserRes;
import com.teldetra.millionteachers.ui.bean.BingdMbRes;
import com.teldetra.millionteachers.ui.bean.BrushTopRsp;
import com.teldetra.millionteachers.ui.bean.CalendarRsp;
import com.teldetra.millionteachers.ui.bean.CancelInterViewRes;
import com.teldetra.millionteachers.ui.bean.CancelOrderRes;
import com.teldetra.millionteachers.ui.bean.CenterSharePoListAllRsp;
import com.teldetra.millionteachers.ui.bean.ChooseIdsRes;
import com.teldetra.millionteachers.ui.bean.ChooseSubRsp;
import com.teldetra.millionteachers.ui.bean.CodeRes;
import com.teldetra.millionteachers.ui.bean.CollectionChildRsp;
import com.teldetra.millionteachers.ui.bean.CouponExchangeRes;
import com.teldetra.millionteachers.ui.bean.CouponIdRes;
import com.teldetra.millionteachers.ui.bean.CouponsDontRsp;
import com.teldetra.millionteachers.ui.bean.CourseAllRsp;
import com.teldetra.millionteachers.ui.bean.CourseInfoRsp;
import com.teldetra.millionteachers.ui.bean.CourseLiveRsp;
import com.teldetra.millionteachers.ui.bean.ErrorCorrecRes;
import com.teldetra.millionteachers.ui.bean.ForgetPassRes;
import com.teldetra.millionteachers.ui.bean.FreeListRsp;
import com.teldetra.millionteachers.ui.bean.GiftListRsp;
import com.teldetra.millionteachers.ui.bean.HaveChildRsp;
import com.teldetra.millionteachers.ui.bean.HeartRes;
import com.teldetra.millionteachers.ui.bean.HomeBannerRsp;
import com.teldetra.millionteachers.ui.bean.HomeListRsp;
import com.teldetra.millionteachers.ui.bean.HotTagRsp;
import com.teldetra.millionteachers.ui.bean.ImageHeadRsp;
import com.teldetra.millionteachers.ui.bean.InterViewRes;
import com.teldetra.millionteachers.ui.bean.LastPointRes;
import com.teldetra.millionteachers.ui.bean.ListentoListRsp;
import com.teldetra.millionteachers.ui.bean.LiveActivityInfoRsp;
import com.teldetra.millionteachers.ui.bean.LoginRes;
import com.teldetra.millionteachers.ui.bean.LoginRsp;
import com.teldetra.millionteachers.ui.bean.MedalListRsp;
import com.teldetra.millionteachers.ui.bean.MoldBaoGaoRsp;
import com.teldetra.millionteachers.ui.bean.MoldMainListRsp;
import com.teldetra.millionteachers.ui.bean.MoldMyListRsp;
import com.teldetra.millionteachers.ui.bean.MoldMyparsingRsp;
import com.teldetra.millionteachers.ui.bean.MoldPaiHangRsp;
import com.teldetra.millionteachers.ui.bean.MoldPraticeTopRsp;
import com.teldetra.millionteachers.ui.bean.MoldSaveAnwerRes;
import com.teldetra.millionteachers.ui.bean.MoldSystemRsp;
import com.teldetra.millionteachers.ui.bean.MolddeatailRsp;
import com.teldetra.millionteachers.ui.bean.MyCaedDataRes;
import com.teldetra.millionteachers.ui.bean.MyCollectRsp;
import com.teldetra.millionteachers.ui.bean.MyCurriculumitemRsp;
import com.teldetra.millionteachers.ui.bean.MyPersonalDataRes;
import com.teldetra.millionteachers.ui.bean.MyPersonalDataRsp;
import com.teldetra.millionteachers.ui.bean.MyPraticeRsp;
import com.teldetra.millionteachers.ui.bean.MyWorkqtRsp;
import com.teldetra.millionteachers.ui.bean.MyWrongRsp;
import com.teldetra.millionteachers.ui.bean.MystatisRes;
import com.teldetra.millionteachers.ui.bean.MystatisRsp;
import com.teldetra.millionteachers.ui.bean.OrderAllRsp;
import com.teldetra.millionteachers.ui.bean.OssResultRsp;
import com.teldetra.millionteachers.ui.bean.OssUploadRes;
import com.teldetra.millionteachers.ui.bean.OtherRsp;
import com.teldetra.millionteachers.ui.bean.PagingCurriculumitemRsp;
import com.teldetra.millionteachers.ui.bean.PlayRecordRsp;
import com.teldetra.millionteachers.ui.bean.PointListRsp;
import com.teldetra.millionteachers.ui.bean.PraceRecordRsp;
import com.teldetra.millionteachers.ui.bean.PracticeJiucRsp;
import com.teldetra.millionteachers.ui.bean.PracticeRsp;
import com.teldetra.millionteachers.ui.bean.PraticeErrorRes;
import com.teldetra.millionteachers.ui.bean.PraticeLikeRes;
import com.teldetra.millionteachers.ui.bean.PraticeRecordsRsp;
import com.teldetra.millionteachers.ui.bean.PromoteDetailRsp;
import com.teldetra.millionteachers.ui.bean.QuestionAnwerRes;
import com.teldetra.millionteachers.ui.bean.QuestionMainListRsp;
import com.teldetra.millionteachers.ui.bean.ReadAlertRes;
import com.teldetra.millionteachers.ui.bean.ReciteMainListRsp;
import com.teldetra.millionteachers.ui.bean.RecitePraticeLikeRes;
import com.teldetra.millionteachers.ui.bean.ReciteStatisRsp;
import com.teldetra.millionteachers.ui.bean.RecitekeepInRes;
import com.teldetra.millionteachers.ui.bean.ReticeTopRsp;
import com.teldetra.millionteachers.ui.bean.SanLoginRes;
import com.teldetra.millionteachers.ui.bean.SetHeadRes;
import com.teldetra.millionteachers.ui.bean.SetLeadningRes;
import com.teldetra.millionteachers.ui.bean.ShareConsultantRsp;
import com.teldetra.millionteachers.ui.bean.ShareFriendsRsp;
import com.teldetra.millionteachers.ui.bean.ShareGongNueRsp;
import com.teldetra.millionteachers.ui.bean.ShareLableRsp;
import com.teldetra.millionteachers.ui.bean.SharePoListAllRsp;
import com.teldetra.millionteachers.ui.bean.SharePoliteRsp;
import com.teldetra.millionteachers.ui.bean.SharePoliteStatisRsp;
import com.teldetra.millionteachers.ui.bean.ShareSettleListRsp;
import com.teldetra.millionteachers.ui.bean.ShareapplyRsp;
import com.teldetra.millionteachers.ui.bean.SignupRes;
import com.teldetra.millionteachers.ui.bean.StudyRsp;
import com.teldetra.millionteachers.ui.bean.TaskCenterRsp;
import com.teldetra.millionteachers.ui.bean.TaskConditionRes;
import com.teldetra.millionteachers.ui.bean.TaskGetRewardRes;
import com.teldetra.millionteachers.ui.bean.TaskListRsp;
import com.teldetra.millionteachers.ui.bean.TaskLogListAllRsp;
import com.teldetra.millionteachers.ui.bean.TeacherInfoRsp;
import com.teldetra.millionteachers.ui.bean.TopcourseRes;
import com.teldetra.millionteachers.ui.bean.TypeTagRsp;
import com.teldetra.millionteachers.ui.bean.UnreadNumRsp;
import com.teldetra.millionteachers.ui.bean.UpdatePassRes;
import com.teldetra.millionteachers.ui.bean.UpdatephoneRes;
import com.teldetra.millionteachers.ui.bean.UserLoginRes;
import com.teldetra.millionteachers.ui.bean.VersionRsp;
import com.teldetra.millionteachers.ui.bean.WorkMyparsingRsp;
import com.teldetra.millionteachers.ui.bean.WorkPraticeTopRsp;
import com.teldetra.millionteachers.ui.bean.WorkSaveAnwerRes;
import com.teldetra.millionteachers.ui.bean.WorkStateRsp;
import com.teldetra.millionteachers.ui.bean.WorkTopStringRsp;
import com.teldetra.millionteachers.ui.bean.YueRes;
import com.teldetra.millionteachers.ui.bean.YueyueRes;
import com.teldetra.millionteachers.ui.bean.YuyueRes;
import com.teldetra.millionteachers.ui.bean.downRes;
import com.teldetra.millionteachers.ui.view.SaveQuestionInfo;
import com.teldetra.millionteachers.widget.treeall.TreeNodeAll;
import com.teldetra.millionteachers.widget.treeall.other.TreeNodeAllOne;
import com.teldetra.millionteachers.widget.treeviewerror.TreeNode;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit parses each method's annotations when that method is first used. A parameter it cannot
 * read, or a missing HTTP-method annotation, fails at that point. Generic return types such as
 * BaseResponse<List<HomeBannerRsp>> are read from the signature and handed to the converter, so
 * the element type survives erasure.
 */
public interface ServiceApi {
    String homebanner = "/ad/list";
    String zhuanqu = "/course/free-list";
    String homelist = "/question/index";
    /**
     * This is a relative path, so it is appended to the base URL's own path. It lands beside the
     * slash-prefixed paths only when the base URL has no path segment of its own.
     */
    String coursehome = "course/list";
    String coursehometag = "course/label-list";
    /**
     * appointment, appointmentByRx and appointmentCall use this constant. bookClasshour spells the
     * same path as a literal, so changing this value moves only three of the four calls.
     */
    String yuyue = "course/appointment";
    String search = "/course/search";
    String prace = "/question/practise";
    String practice = "/question/practise-list";
    String practiceerroestatistical = "/question/practise-error-list";
    String practicestatistical = "/question/practise-total";
    String practicerecord = "/question/practise-record-list";
    String fenyekec = "/course/subject-list";
    String getLogincode = "user/send-verification-code";
    String login = "user/quick-login";
    String course_all = "course/user-list";
    String  hotsearch = "/commonly/search-keyword";

    /**
     * bar_id is a primitive int, so Retrofit always appends it to the query string, even when it
     * is 0. There is no way to leave it out.
     */
    @GET(homebanner)
    Observable<BaseResponse<List<HomeBannerRsp>>> getHomeBanner(@Query("bar_id") int bar_id);
    /**
     * This call takes the same bar_id query as getHomeBanner but uses a different path. It decodes
     * one HomeBannerRsp instead of a list, so the reply must be a single object, not an array.
     */
    @GET("ad/start-up-ad")
    Observable<BaseResponse<HomeBannerRsp>> getStartBanner(@Query("bar_id") int bar_id);
    /**
     * No query values are sent. The request is a bare GET on a host-root path.
     */
    @GET(homelist)
    Observable<BaseResponse<List<HomeListRsp>>> getHomeList();

    @GET(coursehome)
    Observable<BaseResponse<List<OtherRsp>>> curriculumHome();

    @GET(coursehometag)
    Observable<BaseResponse<List<TypeTagRsp>>> courseHomeTag();

    /**
     * Sends the appointment as a serialized body. appointmentByRx, appointmentCall and bookClasshour
     * hit the same endpoint but pass classhour_id differently.
     */
    @POST(yuyue)
    Observable<BaseResponse<Object>> appointment(@Body YuyueRes yuyueRes);
    @POST(yuyue)
    public rx.Observable<BaseResponse<Object>> appointmentByRx(@Query("classhour_id") int classhour_id);


    /**
     * subject_id is a String. A null value makes Retrofit leave the parameter out of the URL
     * instead of sending an empty value.
     */
    @GET(zhuanqu)
    Observable<BaseResponse<List<FreeListRsp>>> freeZone(@Query("subject_id") String subject_id);

    /**
     * This is a paged request, with query values written in declaration order. Example: subject_id
     * "5", page 2 and page_number 10 give subject-list?subject_id=5&page=2&page_number=10.
     */
    @GET(fenyekec)
    Observable<BaseResponse<PagingCurriculumitemRsp>> curriculumList(@Query("subject_id") String subject_id,@Query("page") int page,@Query("page_number") int page_number);
    @GET(search)
    Observable<BaseResponse<MyCurriculumitemRsp>> search(@Query("keywords") String keywords,@Query("page") int page,@Query("page_number") int page_number);


    /**
     * The textbook id is a String query value. The reply is a list of BrushTopRsp with no paging
     * parameters.
     */
    @GET(prace)
    Observable<BaseResponse<List<BrushTopRsp>>> getPrace(@Query("textbook_id") String textbook_id);

    /**
     * p_id takes a String. A null argument is omitted from the URL, not sent as text.
     */
    @GET("course/child-list-by-pid")
    Observable<BaseResponse<CollectionChildRsp>>  ChildListByPid(@Query("p_id") String p_id);
    /**
     * No parameters are passed, so nothing from the caller chooses which address comes back.
     */
    @GET("user/get-default-address")
    Observable<BaseResponse<AddresssRsp>> getDefaultAddress();

    /**
     * The JSON is decoded straight into TreeNodeAll, a tree widget type, so that class acts as
     * both view model and response model. Renaming its fields can change what the converter fills
     * in.
     */
    @GET(practice)
    Observable<BaseResponse<List<TreeNodeAll>>> getPracticeList(@Query("textbook_id") String textbook_id);
    /**
     * This call uses the same textbook_id query as getPracticeList. The list is decoded into the
     * other tree widget's TreeNode type, so the two replies land in unrelated classes.
     */
    @GET(practiceerroestatistical)
    Observable<BaseResponse<List<TreeNode>>> getPracticeError(@Query("textbook_id") String textbook_id);

    /**
     * There are no parameters, and the reply is a single PracticeJiucRsp rather than a list.
     */
    @GET("question/error-list")
    Observable<BaseResponse<PracticeJiucRsp>> questionErrorList();

    /**
     * teacher_id goes out as a String query value on a relative path under commonly/.
     */
    @GET("commonly/teacher-info")
    Observable<BaseResponse<TeacherInfoRsp>> getTeacherInfo(@Query("teacher_id") String teacher_id);
    /**
     * The query key is homework_id. mymediaTop and getOTherMediaList send the same key together
     * with question_id.
     */
    @GET("question/media-list-for-android")
    Observable<BaseResponse<WorkTopStringRsp>> mediaquestionlist(@Query("homework_id") String homework_id);
    /**
     * This call is keyed by textbook_id like the other practice calls, so one id is enough to fire
     * getPracticeList, getPracticeError and this statistics request.
     */
    @GET(practicestatistical)
    Observable<BaseResponse<PracticeRsp>> getPracticeStatistical(@Query("textbook_id") String textbook_id);

    /**
     * This is paged practice history: textbook_id, page and page_number, in that URL order.
     */
    @GET(practicerecord)
    Observable<BaseResponse<PraceRecordRsp>> getPracticerecord(@Query("textbook_id") String textbook_id,@Query("page")int page,@Query("page_number") int page_number);

    /**
     * This POST has no body parameter, so Retrofit sends an empty body with the request.
     */
    @POST("user/logout")
    Observable<BaseResponse<String>> Sanloginout();
    /**
     * No query is sent. The count comes back wrapped in a single UnreadNumRsp.
     */
    @GET("message/get-unread-number")
    Observable<BaseResponse<UnreadNumRsp>> unreadnumber();
    /**
     * object_type is a primitive int and is always sent, even as 0. course_id is dropped from the
     * URL if null.
     */
    @GET("course/gift-list")
    Observable<BaseResponse<List<GiftListRsp>>> giftList(@Query("course_id") String course_id,@Query("object_type") int object_type);
    /**
     * record_id is sent as a String query value. The reply is an unpaged list of
     * PraticeRecordsRsp, while getPracticerecord pages through a PraceRecordRsp.
     */
    @GET("question/practise-record")
    Observable<BaseResponse<List<PraticeRecordsRsp>>> praticeRecord(@Query("record_id") String record_id);

    /**
     * This call posts a UserLoginRes body to user/login, while login below posts a LoginRes to
     * quick-login. Both decode LoginRsp, and so do bindmobile, getChangePhone and Sanlogin. A
     * change to LoginRsp therefore affects all five flows.
     */
    @POST("user/login")
    Observable<BaseResponse<LoginRsp>> userlogin(@Body UserLoginRes userLoginRes);
    /**
     * The path here is a literal equal to the login constant's value, not the constant itself.
     * Editing that constant leaves this request unchanged.
     */
    @POST("user/quick-login")
    Observable<BaseResponse<LoginRsp>> login(@Body LoginRes loginRes);
    /*首页书柜*/
    @GET(course_all)
    Observable<BaseResponse<CourseAllRsp>> getCourse(@Query("type") int type,@Query("page") int page,@Query("page_number") int page_number);
    /*首页书柜*/
    @GET("course/user-list-new")
    Observable<BaseResponse<CourseAllRsp>> getnewCourse(@Query("type") int type,@Query("page") int page,@Query("page_number") int page_number);
    /*获取课程直播详情*/
    @GET("course/user-course-info")
    Observable<BaseResponse<CourseLiveRsp>> getCourseInfo(@Query("user_course_id") String user_course_id,@Query("platfrom") String platfrom);
    /*获取课程所有课时以及下载资料*/
    @GET("course/all-classhour")
    Observable<BaseResponse<CourseInfoRsp>> getClasshour(@Query("user_course_id") String user_course_id);

    /*直播日历*/
    @GET("course/live-calendar")
    Observable<BaseResponse<List<CalendarRsp>>> getCourseCalendar(@Query("day") String day);
    /*某日直播详情*/
    @GET("course/live-day")
    Observable<BaseResponse<List<CalendarRsp>>> getCourseCalendarday(@Query("day") String day);
    /*获取学习记录*/
    @GET("course/study-record")
    Observable<BaseResponse<List<StudyRsp>>> getStudy(@Query("course_id") String course_id,@Query("classhour_id") String classhour_id);

    /*预约*/
    @POST(yuyue)
    Call<BaseResponse<Object>> appointmentCall(@Query("classhour_id")String classhour_id);

    /*获取试题*/
    @GET("question/real")
    Observable<BaseResponse<List<MoldPraticeTopRsp>>> questionpratice(@Query("real_id") String real_id,@Query("is_check") int is_check);

    /*真题作业列表*/
    @GET("question/real-list")
    Observable<BaseResponse<QuestionMainListRsp>> questionList(@Query("subject_id") String subject_id,@Query("page")int page,@Query("page_number") int page_number);

    /*真题作业的解析*/
    @GET("question/real-answer-info")
    Observable<BaseResponse<MoldMyparsingRsp>> questionpraticeJX(@Query("real_id") String real_id);

    /*记忆库列表*/
    @GET("question/recite-subject-list")
    Observable<BaseResponse<List<ReciteMainListRsp>>> recitesubjectlist(@Query("subject_id") String subject_id);
    /*记忆库统计*/
    @GET("question/recite-total")
    Observable<BaseResponse<ReciteStatisRsp>> getReciteStatistical(@Query("textbook_id") String textbook_id);
    /*记忆库模块统计*/
    @GET("question/recite-list")
    Observable<BaseResponse<List<TreeNodeAllOne>>> getReciteList(@Query("textbook_id") String textbook_id);
    /*获取记忆库试题*/
    @GET("question/recite")
    Observable<BaseResponse<List<ReticeTopRsp>>> getPraceRetice(@Query("textbook_id") String textbook_id);
    /*模考列表*/
    @GET("question/examination-list")
    Observable<BaseResponse<MoldMainListRsp>> moldMainList(@Query("subject_id") String subject_id,@Query("page")int page,@Query("page_number") int page_number);
    /*排行榜*/
    @GET("question/examination-rank")
    Observable<BaseResponse<MoldPaiHangRsp>> moldPaihangList(@Query("examination_id") String examination_id,@Query("page")int page,@Query("page_number") int page_number);
    /*模考报告*/
    @GET("question/examination-report")
    Observable<BaseResponse<MoldBaoGaoRsp>> examinationreport(@Query("examination_id") String examination_id);
    /*获取模考的详情*/
    @GET("question/examination-info")
    Observable<BaseResponse<MolddeatailRsp>> moldeatail(@Query("examination_id") String examination_id);
    /*获取模考的试题*/
    @GET("question/examination")
    Observable<BaseResponse<List<MoldPraticeTopRsp>>> moldpratice(@Query("examination_id") String examination_id,@Query("is_makeup") int is_makeup,@Query("is_check") int is_check);
    /*模考的解析*/
    @GET("question/examination-answer-info")
    Observable<BaseResponse<MoldMyparsingRsp>> moldpraticeJX(@Query("examination_id") String examination_id);
    /*预约考试*/
    @POST("question/examination-reserva")
    Observable<BaseResponse<String>> reserva(@Body SignupRes signupRes);
    /*取消报名考试*/
    @POST("question/examination-cancel-signup")
    Observable<BaseResponse<String>> cance_exam(@Body SignupRes signupRes);
    /*确认报名考试*/
    @POST("question/examination-signup")
    Observable<BaseResponse<String>> sure_exam(@Body SignupRes signupRes);
    /*获取教材版本*/
    @GET("commonly/subject-exam-list")
    Observable<BaseResponse<ChooseSubRsp>> subject_exam(@Query("id") int id,@Query("level") String level);

    /*获取教材版本*/
    @GET("commonly/subject-list")
    Observable<BaseResponse<ChooseSubRsp>> chooseSubject(@Query("id") int id,@Query("level") String level);
    /*获取满分图片*/
    @GET("commonly/system")
    Observable<BaseResponse<MoldSystemRsp>> moldsystem();

    /*获取满分图片*/
    @GET("commonly/system1")
    Observable<BaseResponse<MoldSystemRsp>> moldsystemislog();
    /*记忆库模块Top*/
    @GET("question/media-by-id")
    Observable<BaseResponse<MyPraticeRsp>> mymediaTop(@Query("homework_id") String homework_id, @Query("question_id") String question_id);
    /*错题重做*/
    @GET("question/practise-error")
    Observable<BaseResponse<MyWrongRsp>> GetpractiseError(@Query("textbook_id") String textbook_id, @Query("page") int page, @Query("page_number") int page_number);
    /*我收藏的题目*/
    @GET("question/like-list")
    Observable<BaseResponse<MyCollectRsp>> GetpractiseLike(@Query("textbook_id") String textbook_id, @Query("page") int page, @Query("page_number") int page_number);
    /*记住库收藏*/
    @GET("question/like-list")
    Observable<BaseResponse<MyCollectRsp>> RecitepractiseLike(@Query("textbook_id") String textbook_id,@Query("page") int page,@Query("page_number") int page_number,@Query("object_type") int object_type);
    /*我的模考列表*/
    @GET("question/my-examination-list")
    Observable<BaseResponse<MoldMyListRsp>> mymoldList(@Query("page") int page, @Query("page_number") int page_number);
    /*模考列表*/
    @GET("question/examination-list")
    rx.Observable<BaseResponse<MoldMainListRsp>> mymoldMainList(@Query("subject_id") String subject_id, @Query("page") int page, @Query("page_number") int page_number);



    /**
     * Unlike most paged calls here, page and page_number come before the ids. Retrofit writes
     * query values in declaration order, so the URL starts with page.
     */
    @GET("question/media-list-by-id")
    Observable<BaseResponse<MyWorkqtRsp>> getOTherMediaList(@Query("page")int page, @Query("page_number") int page_number,@Query("homework_id") String homework_id,@Query("question_id") String question_id);
    /*专区*/
    @GET("course/class-sign-list")
    Observable<BaseResponse<List<ListentoListRsp>>> Giftcertificate();
    /*绑定手机*/
    @POST("user/binding-mobile")
    Observable<BaseResponse<LoginRsp>> bindmobile(@Body BingdMbRes bingdMbRes);
    /*作业的解析*/
    @GET("question/homework-answer-info")
    Observable<BaseResponse<WorkMyparsingRsp>> homework_answer_info(@Query("homework_id") String homework_id);

    /*作业状态*/
    @GET("question/homework-info")
    Observable<BaseResponse<WorkStateRsp>> homework_state(@Query("homework_id") String homework_id);

    /*开始作业*/
    @GET("question/homework")
    Observable<BaseResponse<List<WorkPraticeTopRsp>>> questionhomework(@Query("homework_id") String homework_id);



    /*获取个人数据*/
    @POST("user/get-attr")
    Observable<BaseResponse<MyPersonalDataRsp>> myATTR();
    /*我的统计*/
    @POST("user/my-statis")
    Observable<BaseResponse<MystatisRsp>> myStatis(@Body MystatisRes mystatisRes);
    /*设置个人数据*/
    @POST("user/set-attr")
    Observable<BaseResponse<Object>> setATTR(@Body MyPersonalDataRes myPersonalDataRes);
    /*设置个人数据*/
    @POST("user/set-attr")
    Observable<BaseResponse<Object>> setmycardATTR(@Body MyCaedDataRes myCaedDataRes);
    /*设置头像*/
    @POST("user/set-head")
    Observable<BaseResponse<String>> setHead(@Body SetHeadRes setHeadRes);
    /*申请推广者*/
    @POST("share/set-alipay")
    Observable<BaseResponse<Object>> applySharer(@Body AlipayUserRes alipayUserRes);
    /*轮播图加统计数据*/
    @GET("share/apply-sharer")
    Observable<BaseResponse<ShareapplyRsp>> applysharer();
    /*统计数据*/
    @GET("/share/share-statis")
    Observable<BaseResponse<SharePoliteStatisRsp>> share_statis();
    /*统计数据*/
    @GET("order/share-statis")
    Observable<BaseResponse<SharePoliteRsp>> shareTj();
    /*分享明细*/
    @GET("order/share-list")
    Observable<BaseResponse<SharePoListAllRsp>> shareOrder(@Query("type") int type,@Query("page")int page,@Query("page_number") int page_number);

    /*订单列表*/
    @GET("order/list")
    Observable<BaseResponse<OrderAllRsp>> getOrder(@Query("type") int type,@Query("page")int page,@Query("page_number") int page_number);

    /*取消订单*/
    @POST("order/cancel-order")
    Observable<BaseResponse<OrderAllRsp>> cancelOrder(@Body CancelOrderRes cancelOrderRes);

    /*用户隐藏课程*/
    @POST("course/hide-course")
    Observable<BaseResponse<String>> hidecourse(@Body TopcourseRes topcourseRes);

    /*用户置顶课程*/
    @POST("course/top-course")
    Observable<BaseResponse<String>> topcourse (@Body TopcourseRes topcourseRes);


    /*分销用户*/
    @GET("share/my-inviter-list")
    Observable<BaseResponse<ShareFriendsRsp>> myinviterlist(@Query("page")int page,@Query("page_number") int page_number);
    /*申请提现*/
    @GET("share/apply")
    Observable<BaseResponse<Object>> shareapplymoney();
    /**
     * Empty parentheses mean no query is sent. The whole ShareGongNueRsp list comes back in one
     * reply with no paging parameters.
     */
    @GET("share/sub-type-list")
    Observable<BaseResponse<List<ShareGongNueRsp>>> subtypelist( );
    /**
     * There are no parameters, and a list of ShareLableRsp is decoded from a relative share/ path.
     */
    @GET("share/label-list")
    Observable<BaseResponse<List<ShareLableRsp>>> sharreLablelist( );
    /*专属顾问*/
    @GET("share/exclusive-advisor")
    Observable<BaseResponse<ShareConsultantRsp>> exclusiveadvisor( );
    /*结算明细*/
    @GET("share/settle-list")
    Observable<BaseResponse<ShareSettleListRsp>> shareSettkeList(@Query("page")int page,@Query("page_number") int page_number );

    /*推广明细*/
    @GET("share/order-list")
    Observable<BaseResponse<PromoteDetailRsp>> sharelist( @Query("type")int type,@Query("share_type")int share_type,@Query("page")int page,@Query("page_number") int page_number );

    /**
     * sub_type is a String and can be left out by passing null. type, page and page_number are
     * ints and are always sent. The reply reuses ShareFriendsRsp, the same model that
     * myinviterlist decodes.
     */
    @GET("share/source-by-type")
    Observable<BaseResponse<ShareFriendsRsp>> sharesublist( @Query("sub_type") String sub_type,@Query("type")int type,@Query("page")int page,@Query("page_number") int page_number );
    /*按教材分享*/
    @GET("share/subject-list")
    Observable<BaseResponse<CenterSharePoListAllRsp>> shareSubjectList(@Query("subject_id") String subject_id, @Query("page")int page, @Query("page_number") int page_number);

    /*更换手机*/
    @POST("user/change-mobile")
    Observable<BaseResponse<LoginRsp>> getChangePhone(@Body UpdatephoneRes updatephoneRes);

    /*作业完成*/
    @POST("question/homework-answer")
    Observable<BaseResponse<String>> homeworkanwer(@Body WorkSaveAnwerRes workSaveAnwerRes);
    /*真题作业完成*/
    @POST("question/real-answer")
    Observable<BaseResponse<String>> questionanwer(@Body QuestionAnwerRes questionAnwerRes);
    /*模考作业完成*/
    @POST("question/examination-answer")
    Observable<BaseResponse<String>> moldanwer(@Body MoldSaveAnwerRes moldSaveAnwerRes);
    /*上传文件*/
    @Multipart
    @POST("commonly/upload-attachment")
    Call<BaseResponse<ImageHeadRsp>> modifyUserInfo(@Part("type") RequestBody type,
                                                    @Part("description") RequestBody description,
                                                    @Part MultipartBody.Part image,
                                                    @Part MultipartBody.Part video,
                                                    @Part("name") RequestBody name,
                                                    @Part("describe") RequestBody describe

    );
    /**
     * Each MultipartBody.Part in partList is added as its own part, so every part must already
     * carry its name and filename header. total, type, name and describe are sent as separate
     * named text parts. Nothing in this signature ties total to partList.size(), so the caller
     * keeps the two consistent. As with modifyUserInfo, Retrofit skips a null part argument
     * instead of sending it empty.
     */
    @Multipart
    @POST("commonly/upload-attachments")
    Call<BaseResponse<List<ImageHeadRsp>>> uploadMemberIcon(@Part("total") RequestBody total, @Part("type") RequestBody type, @Part List<MultipartBody.Part> partList,
                                                            @Part("name") RequestBody name,
                                                            @Part("describe") RequestBody describe);
    /*取消预约*/
    @POST("course/cancel-view-reserva")
    Observable<BaseResponse<Object>> cancelReserva(@Body CancelInterViewRes cancelInterViewRes);

    /**
     * This call posts a YueyueRes body to the appointment path and returns RxJava 1's
     * rx.Observable, so it needs the RxJava 1 adapter just like appointmentByRx. The other
     * appointment variants send a YuyueRes body or only a query value.
     */
    @POST("course/appointment")
    rx.Observable<BaseResponse<Object>> bookClasshour(@Body YueyueRes yueyueRes);

    /*全部已读*/
    @POST("message/bath-read")
    Observable<BaseResponse<Object>> allredAlerts();
    /**
     * This is paged play history with only page and page_number, both primitive ints, so both are
     * always present.
     */
    @GET("course/all-study-record")
    Observable<BaseResponse<PlayRecordRsp>> playrecord(@Query("page")int page, @Query("page_number") int page_number);

    /**
     * commonly/like is shared with practiceLike, which posts a PraticeLikeRes instead. The
     * endpoint receives two body shapes depending on which method the caller picks.
     */
    @POST("commonly/like")
    Observable<BaseResponse<String>> recitepracticelike(@Body RecitePraticeLikeRes recitePraticeLikeRes);
    /*上次看到什么位置*/
    @POST("course/set-last-view-point")
    Observable<BaseResponse<String>> LastPoint(@Body LastPointRes lastPointRes);
    /*三方登录*/
    @POST("user/thrid-login")
    Observable<BaseResponse<LoginRsp>> Sanlogin(@Body SanLoginRes sanLoginRes);
    /*记住*/
    @POST("question/remember")
    Observable<BaseResponse<String>> Keepinrecite(@Body RecitekeepInRes recitekeepInRes);
    /*忘记,不会*/
    @POST("question/forget")
    Observable<BaseResponse<String>> Keepoutrecite(@Body RecitekeepInRes recitekeepInRes);
    /*刷题完成*/
    @POST("question/practise-answer")
    Observable<BaseResponse<String>> practiseanswer(@Body SaveQuestionInfo saveQuestionInfo);
    /*刷题的收藏*/
    @POST("commonly/zan")
    rx.Observable<BaseResponse<Object>> mydianzan(@Body PraticeLikeRes praticeLikeRes);
    /*刷题的收藏*/
    @POST("commonly/zan")
    Observable<BaseResponse<String>> dianzan(@Body PraticeLikeRes praticeLikeRes);
    /*模拟考试的收藏*/
    @POST("commonly/like")
    Observable<BaseResponse<String>> practiceLike(@Body PraticeLikeRes praticeLikeRes);

    /*删除错题*/
    @POST("question/delete-practise-error")
    Observable<BaseResponse<String>> practiceError(@Body PraticeErrorRes praticeErrorRes);

    /*心跳接口*/
    @POST("commonly/heart-new")
    Observable<BaseResponse<String>> HeartNew(@Body HeartRes heartRes);

    /*获取所有直播通知*/
    @POST("commonly/activity-info")
    Observable<BaseResponse<LiveActivityInfoRsp>> liveactivityInfo(@Query("type") String type, @Query("object_id") String object_id);

    /*选择科目*/
    @POST("user/set-subject")
    Observable<BaseResponse<String>> setChooseIds(@Body ChooseIdsRes chooseIdsRes);

    /*设置学习基础*/
    @POST("course/set-study-record")
    Observable<BaseResponse<ChooseSubRsp>> setLearning(@Body SetLeadningRes setLeadningRes);

    /*海报*/
    @POST("commonly/down")
    @Streaming
    Observable<ResponseBody> down(@Body downRes downRes);

    /*反馈建议*/
    @POST("commonly/set-feedback")
    Observable<BaseResponse<String>> feedbook(@Body RequestBody requestBody);

    /*反馈建议*/
    @POST("commonly/set-feedback")
    Observable<BaseResponse<String>> myErrorCorrection(@Body ErrorCorrecRes errorCorrecRes);

    /*互动评论*/
    @POST("commonly/comment")
    Observable<BaseResponse<String>> comments( @Body RequestBody requestBody);
    /*获取结束语，提醒弹窗的信息*/
    @GET("course/study-record")
    Observable<BaseResponse<ChooseSubRsp>> studyRecord(@Query("course_id")String course_id, @Query("classhour_id")String classhour_id);
    /*获取信息列表*/
    @GET("message/new-list")
    Observable<BaseResponse<AlertsAllRsp>> getAlerts(@Query("read_type")int read_type,@Query("page")int page,@Query("page_number") int page_number);
    /*获取奖励*/
    @POST("task/get-reward")
    Observable<BaseResponse<String>> getreward(@Body TaskGetRewardRes taskGetRewardRes);
    /*签到*/
    @GET("task/signin")
    Observable<BaseResponse<String>> tasksignin();
    /*完成条件*/
    @POST("task/set-condition")
    Observable<BaseResponse<String>> setcondition(@Body TaskConditionRes taskConditionRes);
    /*任务中心列表*/
    @GET("task/list")
    Observable<BaseResponse<List<TaskCenterRsp>>> taskList();
    /*获取积分列表*/
    @POST("course/get-view-point")
    Observable<BaseResponse<PointListRsp>> getviewpoint(@Body YueRes yueRes);

    /*已读*/
    @POST("message/read")
    Observable<BaseResponse<Object>> redAlerts(@Body ReadAlertRes readAlertRes);

    /*关闭账号*/
    @POST("user/closed")
    Observable<BaseResponse<String>> userclsse();

    /*预约预习*/
    @POST("course/view-reserva")
    Observable<BaseResponse<Object>> reserva(@Body InterViewRes interViewRes);
    /*流水列表*/
    @GET("task/point-log")
    Observable<BaseResponse<TaskLogListAllRsp>> taskloglist(@Query("page") int page, @Query("page_number") int page_number);
    /*签到列表*/
    @GET("task/signin-list")
    Observable<BaseResponse<TaskListRsp>> tasksigninList();
    /*达成条件列表*/
    @GET("task/achievment-list")
    Observable<BaseResponse<List<MedalListRsp>>> taskachievmentlist();
    /*首页热门搜索接口*/
    @GET("/commonly/search-keyword")
    Observable<BaseResponse<List<HotTagRsp>>> hotSearch(@Query("number") int number,@Query("object_type") int object_type);
    //判断是否是他的
    @GET("coupon/course-list")
    Observable<BaseResponse<HaveChildRsp>> haveChildSearch(@Query("coupon_id") String coupon_id,@Query("page") int page,@Query("page_number") int page_number);
    //领取优惠券
    @POST("coupon/draw")
    Observable<BaseResponse<Object>>getcoupondraw(@Body CouponIdRes couponIdRes);
    //优惠券兑换
    @POST("coupon/exchange")
    Observable<BaseResponse<Object>>couponexchange(@Body CouponExchangeRes couponExchangeRes);
    //获取优惠券
    @GET("coupon/my-list")
    Observable<BaseResponse<CouponsDontRsp>>getConpons(@Query("type") int type,@Query("page") int page,@Query("page_number") int page_number);
    //升级
    @GET("commonly/get-version")
    Observable<BaseResponse<VersionRsp>>getVersion(@Query("platfrom") String platfrom);

    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);
    //上传到OSS
    @POST("commonly/upload-for-oss")
    Observable<BaseResponse<OssResultRsp>> uploadfoross(@Body OssUploadRes ossUploadRes);
    //修改密码
    @POST("user/set-password")
    Observable<BaseResponse<Object>> updatePass(@Body UpdatePassRes updatePassRes);
    //忘记密码
    @POST("user/forget-password")
    Observable<BaseResponse<Object>> forGetPass(@Body ForgetPassRes forgetPassRes);
    //获取验证码
    @POST("user/send-verification-code")
    Observable<BaseResponse<Object>> getcode(@Body CodeRes codeRes);

}
