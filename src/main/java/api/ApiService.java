/*
 * Declares the app's server endpoints as a Retrofit service interface, together with the host
 * address constants and the base URL the relative paths resolve against. Retrofit turns each
 * abstract method into an HTTP call: the @GET or @POST path is appended to the base URL, @Query
 * and @QueryMap arguments become query-string pairs in declaration order, and an @Body argument is
 * serialised by whichever converter the Retrofit instance is given. Every method returns an RxJava
 * Observable that emits one decoded wrapper: OldResponse for the two endpoints under V1/sign, and
 * HttpResponse for all the others. Apart from the constants the interface holds no state, so
 * nothing here enforces an order between calls.
 */
package api;

import android.util.ArrayMap;

import com.zennevan.dsgroupandroid.model.AccountReceivable;
import com.zennevan.dsgroupandroid.model.ActivityBanner;
import com.zennevan.dsgroupandroid.model.ActivityComment;
import com.zennevan.dsgroupandroid.model.ActivityCommentList;
import com.zennevan.dsgroupandroid.model.ActivitySidelightsList;
import com.zennevan.dsgroupandroid.model.AdviceTag;
import com.zennevan.dsgroupandroid.model.AgentApply;
import com.zennevan.dsgroupandroid.model.AgentCompany;
import com.zennevan.dsgroupandroid.model.AgentCompanyList;
import com.zennevan.dsgroupandroid.model.AgentContract;
import com.zennevan.dsgroupandroid.model.AgentList;
import com.zennevan.dsgroupandroid.model.AgentLook;
import com.zennevan.dsgroupandroid.model.AgentMyInfo;
import com.zennevan.dsgroupandroid.model.AgentVerify;
import com.zennevan.dsgroupandroid.model.AgentVisit;
import com.zennevan.dsgroupandroid.model.AllLookReport;
import com.zennevan.dsgroupandroid.model.AmbitusRentList;
import com.zennevan.dsgroupandroid.model.AmmenerList;
import com.zennevan.dsgroupandroid.model.AutoVerify;
import com.zennevan.dsgroupandroid.model.Balance;
import com.zennevan.dsgroupandroid.model.BillDetail;
import com.zennevan.dsgroupandroid.model.BookBuildList;
import com.zennevan.dsgroupandroid.model.BrochureGroup;
import com.zennevan.dsgroupandroid.model.BrochureList;
import com.zennevan.dsgroupandroid.model.Building;
import com.zennevan.dsgroupandroid.model.BuildingDetail;
import com.zennevan.dsgroupandroid.model.BuildingInfo;
import com.zennevan.dsgroupandroid.model.BuildingRentControl;
import com.zennevan.dsgroupandroid.model.BuildingTitle;
import com.zennevan.dsgroupandroid.model.CardMessage;
import com.zennevan.dsgroupandroid.model.CardMessageList;
import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.model.CircleActivityList;
import com.zennevan.dsgroupandroid.model.CircleBanner;
import com.zennevan.dsgroupandroid.model.CircleList;
import com.zennevan.dsgroupandroid.model.CleanList;
import com.zennevan.dsgroupandroid.model.CoWork;
import com.zennevan.dsgroupandroid.model.CoWorkPic;
import com.zennevan.dsgroupandroid.model.CoWorkSchedule;
import com.zennevan.dsgroupandroid.model.CoWorking;
import com.zennevan.dsgroupandroid.model.Collect;
import com.zennevan.dsgroupandroid.model.CommentItem;
import com.zennevan.dsgroupandroid.model.ConfigItem;
import com.zennevan.dsgroupandroid.model.ContractPeople;
import com.zennevan.dsgroupandroid.model.CreditRule;
import com.zennevan.dsgroupandroid.model.CustomerInfo;
import com.zennevan.dsgroupandroid.model.CustomerOweBillList;
import com.zennevan.dsgroupandroid.model.DealDetail;
import com.zennevan.dsgroupandroid.model.DealSuccessRank;
import com.zennevan.dsgroupandroid.model.DsActivity;
import com.zennevan.dsgroupandroid.model.Dynamic;
import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.model.DynamicMsg;
import com.zennevan.dsgroupandroid.model.ElectricFee;
import com.zennevan.dsgroupandroid.model.ElectricMonth;
import com.zennevan.dsgroupandroid.model.ExchangeGoodsList;
import com.zennevan.dsgroupandroid.model.Goods;
import com.zennevan.dsgroupandroid.model.GoodsList;
import com.zennevan.dsgroupandroid.model.GoodsOrderDetail;
import com.zennevan.dsgroupandroid.model.GoodsTypesList;
import com.zennevan.dsgroupandroid.model.HomeSiftCoWork;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.House;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import com.zennevan.dsgroupandroid.model.HouseElectric;
import com.zennevan.dsgroupandroid.model.HouseRecommend;
import com.zennevan.dsgroupandroid.model.HouseReport;
import com.zennevan.dsgroupandroid.model.HouseReportList;
import com.zennevan.dsgroupandroid.model.HouseReportStatics;
import com.zennevan.dsgroupandroid.model.HouseSimilar;
import com.zennevan.dsgroupandroid.model.Industry;
import com.zennevan.dsgroupandroid.model.IntegralAward;
import com.zennevan.dsgroupandroid.model.IntegralList;
import com.zennevan.dsgroupandroid.model.Interest;
import com.zennevan.dsgroupandroid.model.IsTenement;
import com.zennevan.dsgroupandroid.model.LeaseStatistics;
import com.zennevan.dsgroupandroid.model.LockUser;
import com.zennevan.dsgroupandroid.model.LogisticsMsg;
import com.zennevan.dsgroupandroid.model.LookAgreement;
import com.zennevan.dsgroupandroid.model.LookDetail;
import com.zennevan.dsgroupandroid.model.LookFollow;
import com.zennevan.dsgroupandroid.model.LookHistory;
import com.zennevan.dsgroupandroid.model.LookHistoryList;
import com.zennevan.dsgroupandroid.model.LookHouseRank;
import com.zennevan.dsgroupandroid.model.LookJurisdiction;
import com.zennevan.dsgroupandroid.model.LookProtectList;
import com.zennevan.dsgroupandroid.model.LookRank;
import com.zennevan.dsgroupandroid.model.LookRecordList;
import com.zennevan.dsgroupandroid.model.Mansion;
import com.zennevan.dsgroupandroid.model.Meetinged;
import com.zennevan.dsgroupandroid.model.Moment;
import com.zennevan.dsgroupandroid.model.Msg;
import com.zennevan.dsgroupandroid.model.MsgList;
import com.zennevan.dsgroupandroid.model.MyLookReport;
import com.zennevan.dsgroupandroid.model.NewBuilding;
import com.zennevan.dsgroupandroid.model.NewsDetail;
import com.zennevan.dsgroupandroid.model.OpenCoWork;
import com.zennevan.dsgroupandroid.model.OperationCount;
import com.zennevan.dsgroupandroid.model.Order;
import com.zennevan.dsgroupandroid.model.Pact;
import com.zennevan.dsgroupandroid.model.PactDetail;
import com.zennevan.dsgroupandroid.model.ParkingList;
import com.zennevan.dsgroupandroid.model.Participants;
import com.zennevan.dsgroupandroid.model.PenaltyList;
import com.zennevan.dsgroupandroid.model.PraiseItem;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.ProvinceBuild;
import com.zennevan.dsgroupandroid.model.RechargeDetail;
import com.zennevan.dsgroupandroid.model.Recommend;
import com.zennevan.dsgroupandroid.model.RecommenderList;
import com.zennevan.dsgroupandroid.model.RentPact;
import com.zennevan.dsgroupandroid.model.RentPropertyList;
import com.zennevan.dsgroupandroid.model.RepairList;
import com.zennevan.dsgroupandroid.model.RepairRecord;
import com.zennevan.dsgroupandroid.model.RepairRecordDetail;
import com.zennevan.dsgroupandroid.model.ReplyComment;
import com.zennevan.dsgroupandroid.model.ReportDecision;
import com.zennevan.dsgroupandroid.model.ReportIndeed;
import com.zennevan.dsgroupandroid.model.ReportMeasure;
import com.zennevan.dsgroupandroid.model.ReportRecord;
import com.zennevan.dsgroupandroid.model.ReportStatistics;
import com.zennevan.dsgroupandroid.model.Screen;
import com.zennevan.dsgroupandroid.model.ServiceModel;
import com.zennevan.dsgroupandroid.model.Slogan;
import com.zennevan.dsgroupandroid.model.SubWay;
import com.zennevan.dsgroupandroid.model.SupplyAndDemand;
import com.zennevan.dsgroupandroid.model.SupplyAndDemandList;
import com.zennevan.dsgroupandroid.model.SupplyOrRequireCount;
import com.zennevan.dsgroupandroid.model.SystemMessage;
import com.zennevan.dsgroupandroid.model.Tendency;
import com.zennevan.dsgroupandroid.model.Tickling;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.Trading;
import com.zennevan.dsgroupandroid.model.TypeMessageList;
import com.zennevan.dsgroupandroid.model.Update;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.ValidateCard;
import com.zennevan.dsgroupandroid.model.Voucher;
import com.zennevan.dsgroupandroid.model.Weather;
import com.zennevan.dsgroupandroid.model.body.AddBookBody;
import com.zennevan.dsgroupandroid.model.body.AddressBody;
import com.zennevan.dsgroupandroid.model.body.AdviceBody;
import com.zennevan.dsgroupandroid.model.body.AgentPublishBody;
import com.zennevan.dsgroupandroid.model.body.AgentVerifyBody;
import com.zennevan.dsgroupandroid.model.body.ApplyBody;
import com.zennevan.dsgroupandroid.model.body.BandLookBody;
import com.zennevan.dsgroupandroid.model.body.CancellationBody;
import com.zennevan.dsgroupandroid.model.body.CardBody;
import com.zennevan.dsgroupandroid.model.body.ChangeBody;
import com.zennevan.dsgroupandroid.model.body.CommentBody;
import com.zennevan.dsgroupandroid.model.body.DeleteDynamicBody;
import com.zennevan.dsgroupandroid.model.body.DepthRepairBody;
import com.zennevan.dsgroupandroid.model.body.DynamicBody;
import com.zennevan.dsgroupandroid.model.body.EditGroupBody;
import com.zennevan.dsgroupandroid.model.body.ExchangeBody;
import com.zennevan.dsgroupandroid.model.body.InformationBody;
import com.zennevan.dsgroupandroid.model.body.JoinBody;
import com.zennevan.dsgroupandroid.model.body.LoginBody;
import com.zennevan.dsgroupandroid.model.body.RepairBody;
import com.zennevan.dsgroupandroid.model.body.RepairTicklingBody;
import com.zennevan.dsgroupandroid.model.body.ReportBody;
import com.zennevan.dsgroupandroid.model.body.ReportFlowBody;
import com.zennevan.dsgroupandroid.model.body.ReportIndeedBody;
import com.zennevan.dsgroupandroid.model.body.SimilarBody;
import com.zennevan.dsgroupandroid.model.body.SupplyBody;
import com.zennevan.dsgroupandroid.model.body.TicklingBody;
import com.zennevan.dsgroupandroid.model.body.UpdateSupOrReqStatusBody;
import com.zennevan.dsgroupandroid.model.body.VisitBody;
import com.zennevan.dsgroupandroid.model.response.HttpResponse;
import com.zennevan.dsgroupandroid.model.response.OldResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The server API interface.
 */

public interface ApiService {

    /**
     * Interface fields are implicitly public static final, so this and the other literal host
     * strings are compile-time constants shared by every caller. It ends with a slash, so a
     * relative path appended to it needs no separator of its own.
     */
    String fileHost  = "http://files.example/";

    /**
     * 图片资源
     */
    String imageHost = "http://img.example/";

    /**
     * APP
     */
    String appHost   = "http://app.example/";

    /**
     * Holds exactly the same string as appHost, so switching between the primary and the mirror
     * constant reaches the same host as declared.
     */
    String appHostMirror = "http://app.example/";
    /**
     * API
     */
    String apiHost   = "http://api.example/";

    /**
     * Same string as apiHost. As with appHost and appHostMirror, the primary and mirror constants
     * point at one address.
     */
    String apiHostMirror = "http://api.example/";

    /**
     * A full page address rather than a base. It already names a file under the apiHost host and
     * does not end in a slash, so Retrofit would reject it as a base URL.
     */
    String privacyPolicyUrl = "http://api.example/private.html";

    /**
     * The only https constant here, and the only one outside the app's own hosts. It has no
     * trailing slash, so it too cannot serve as a Retrofit base URL.
     */
    String icpRecordUrl = "https://beian.miit.gov.cn";

    /**
     * Unlike the literal hosts, this field is initialised by a method call, so it is not a
     * compile-time constant. Reading it triggers interface initialisation, which runs
     * defaultBaseUrl once and fixes the value for the life of the process. With appHost ending in
     * a slash, a path such as V2/Account/Login resolves to appHost followed directly by that path.
     */
    String baseUrl = defaultBaseUrl();
    /**
     * A static interface method, so it is called as ApiService.defaultBaseUrl() without any
     * implementation. Retrofit's proxy only implements the abstract methods, so this one is never
     * turned into an HTTP request.
     */
    static String  defaultBaseUrl() {
        // baseUrl takes exactly this value, so changing the returned host moves every relative
        // endpoint declared below along with it. Whatever is returned must keep a trailing slash,
        // or relative paths would replace the last path segment instead of following it.
        return appHost;
    }

    /**
     *  Account Api
     */
    @POST("V2/Account/Login")
    Observable<HttpResponse<Token>> login(@Body LoginBody loginBody);

    @POST("V2/Account/Register")
    Observable<HttpResponse<Token>> register(@Body LoginBody loginBody);

    /**
     * Reuses LoginBody for the password reset, under a V1 path where login and register use V2.
     * The String payload is whatever text the server returns, with no further typing.
     */
    @POST("V1/Account/ForgotPwd")
    Observable<HttpResponse<String>> forgotPassword(@Body LoginBody loginBody);

    /**
     * The Void type argument means the wrapper's data can only ever be null. Success has to be
     * read from the HttpResponse fields, not from a payload.
     */
    @POST("V1/Account/VisitHouse")
    Observable<HttpResponse<Void>> visitHouse(@Body VisitBody param);

    /**
     * Declared with no parameters, so Retrofit sends a POST with an empty request body. The
     * signature names no user, so the request looks the same for every account.
     */
    @POST("V1/Account/Signout")
    Observable<HttpResponse<Void>> signOut();

    /**
     * Takes a LoginBody like login, but decodes a String payload instead of a Token. Code that
     * switches between the two calls must change how it reads the result.
     */
    @POST("V1/Account/SignIn")
    Observable<HttpResponse<String>> signIn(@Body LoginBody param);

    /**
     * Takes its own CancellationBody rather than LoginBody, which keeps the deactivation fields
     * apart from the login fields. The String payload comes back as sent.
     */
    @POST("V2/Account/Deactivate")
    Observable<HttpResponse<String>> deactivateAccount(@Body CancellationBody param);



    /**
     * MemberCenter Api start
     */
    @GET("V1/MemberCenter/UserInfo")
    Observable<HttpResponse<UserInfo>> getUserInfo();

    /**
     * Although it sits in the member-centre block, the path is under V2/Customer. The credit
     * arrives as a String, so any numeric use needs parsing by the caller.
     */
    @GET("V2/Customer/GetMyCredit")
    Observable<HttpResponse<String>> getMyCredit();

    /**
     * A parameterless GET that returns the whole tag list in one response, in the server's order.
     */
    @GET("V1/MemberCenter/AdviceTag")
    Observable<HttpResponse<List<AdviceTag>>> getAdviceTags();

    /**
     * Posts an AdviceBody, the same body type submitCustomerAdvice takes, so one filled body
     * object fits either endpoint. Only the path differs.
     */
    @POST("V1/MemberCenter/CustomerService")
    Observable<HttpResponse<Void>> submitCustomerService(@Body AdviceBody param);

    /**
     * No paging parameters are sent, so the full ServiceModel list arrives in a single response.
     */
    @GET("V1/MemberCenter/CustomerServiceList")
    Observable<HttpResponse<List<ServiceModel>>> getCustomerServiceList();

    /**
     * Shares AdviceBody with submitCustomerService. The response carries no payload, only the
     * wrapper.
     */
    @POST("V1/MemberCenter/CustomerAdvice")
    Observable<HttpResponse<Void>> submitCustomerAdvice(@Body AdviceBody param);

    /**
     * The body is an untyped ArrayMap, so the field names sent are whatever keys the caller puts
     * in. The converter writes each entry as a body field, and a misspelt key compiles and reaches
     * the server unchanged.
     */
    @POST("V1/MemberCenter/ChangePwd")
    Observable<HttpResponse<String>> changePassword(@Body ArrayMap<String, Object> param);

    /**
     * The user type comes back boxed as Integer, so it can be null. Auto-unboxing a null Integer
     * into an int throws NullPointerException.
     */
    @GET("V1/MemberCenter/GetUserType")
    Observable<HttpResponse<Integer>> getUserType();

    /**
     * Uses a typed ChangeBody on a V2/Customer path. The Void payload says nothing about the
     * resulting mode.
     */
    @POST("V2/Customer/ChangeUserMode")
    Observable<HttpResponse<Void>> changeUserMode(@Body ChangeBody param);

    /**
     * Paging goes out as two int query parameters converted with String.valueOf, so page 1 of size
     * 20 becomes pageIndex=1&pageSize=20. The Collect result wraps the page rather than being a
     * bare list.
     */
    @GET("V1/MemberCenter/MyFavorites")
    Observable<HttpResponse<Collect>> getMyFavorites(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Returns a List of RentPact from the V1 member-centre path. getContractList decodes the same
     * element type from V2, so either result can feed code built around RentPact.
     */
    @GET("V1/MemberCenter/Contract")
    Observable<HttpResponse<List<RentPact>>> getMemberContracts();

    /**
     * Same element type as getMemberContracts; the two calls differ only in path and version.
     */
    @GET("V2/Customer/GetContractList")
    Observable<HttpResponse<List<RentPact>>> getContractList();

    /**
     * The int id goes out as id=<value>. An id of 0 is still sent as id=0, because Retrofit skips
     * only null query values and a primitive int can never be null.
     */
    @GET("V2/Customer/GetContractDetail")
    Observable<HttpResponse<PactDetail>> getContractDetail(@Query("id") int id);

    /**
     * Parameterless and unpaged, so the full AgentMyInfo list comes back at once.
     */
    @GET("V2/Customer/GetUserConcernList")
    Observable<HttpResponse<List<AgentMyInfo>>> getUserConcernList();

    /**
     * No body parameter, so Retrofit sends the POST with an empty body. Retrofit does not suppress
     * repeats: each subscription to a fresh call reaches the server again.
     */
    @POST("V2/Customer/DailySignIn")
    Observable<HttpResponse<Void>> dailySignIn();

    /**
     * Sits in the member-centre block but posts to V1/Houses. The Boolean payload is boxed, so it
     * can be null as well as true or false, and unboxing a null Boolean throws.
     */
    @POST("V1/Houses/Favorites")
    Observable<HttpResponse<Boolean>> favoriteHouses(@Body ArrayMap<String, Object> param);

    /**
     * Posts an ArrayMap body and expects no payload. The map keys are the only description of the
     * browsing record, so they must match the server's field names exactly.
     */
    @POST("V1/Houses/Browsing")
    Observable<HttpResponse<Void>> recordHouseBrowsing(@Body ArrayMap<String, Object> param);

    @GET("V2/Customer/GetUserRecommendAgentList")
    Observable<HttpResponse<AgentList>> getUserRecommendAgents(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @QueryMap ArrayMap<String, Object> param);

    /**
     * Posts an untyped map body. The response carries no data, so the new relation is not echoed
     * back.
     */
    @POST("V2/Customer/UserConcern")
    Observable<HttpResponse<Void>> userConcern(@Body ArrayMap<String, Object> param);

    /**
     * MemberCenter Api end
     */

    /**
     * Agent Api start
     */
    @POST("V2/Agent/AgentApply")
    Observable<HttpResponse<AutoVerify>> applyAgent(@Body AgentVerifyBody param);

    /**
     * Decodes into OldResponse instead of HttpResponse, so the result must be unwrapped by code
     * that knows the older wrapper's shape. requestSign uses the same wrapper.
     */
    @GET("V1/sign/oauth")
    Observable<OldResponse<LockUser>> requestOAuth();

    /**
     * A bare GET on V1/sign with no parameters. The lowercase path segment is sent exactly as
     * written; Retrofit does no case folding.
     */
    @GET("V1/sign")
    Observable<OldResponse<String>> requestSign();

    /**
     * Takes a typed SupplyBody. publishAgentPraise posts the same body type, so one built body
     * fits either call.
     */
    @POST("V2/Agent/StoreUpSupplyAndDemand")
    Observable<HttpResponse<Void>> storeUpSupplyDemand(@Body SupplyBody param);

    /**
     * The payload class is written fully qualified, though SupplyAndDemandList is also imported.
     * Both name the same class, so this result has the same type as getSupplyDemandList's.
     */
    @GET("V2/Agent/GetStoreUpList")
    Observable<HttpResponse<com.zennevan.dsgroupandroid.model.SupplyAndDemandList>> getStoreUpList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("V2/Agent/GetAgentCompanyList")
    Observable<HttpResponse<AgentCompanyList>> getAgentCompanyList(@QueryMap ArrayMap<String, Object> param);

    /**
     * Retrofit URL-encodes the fileName value, so a name containing spaces or an ampersand is
     * escaped rather than splitting the query. A null fileName drops the parameter entirely.
     */
    @GET("V2/Agent/GetAgentOrcBusinessRule")
    Observable<HttpResponse<AgentVerify>> getAgentOcrRule(@Query("fileName") String fileName);

    /**
     * Filter-only query. With no paging arguments in the signature, any paging has to arrive as
     * map keys.
     */
    @GET("V2/Agent/GetCompanyAgentList")
    Observable<HttpResponse<AgentList>> getCompanyAgents(@QueryMap ArrayMap<String, Object> param);

    /**
     * The lock log entry is posted as an untyped map, and nothing comes back.
     */
    @POST("V1/Agent/AddVisitLockLog")
    Observable<HttpResponse<Void>> addVisitLockLog(@Body ArrayMap<String, Object> param);

    /**
     * Sits among the agent calls but posts under V2/TMoment, beside the other activity-comment
     * endpoints. The reply's content exists only in the map keys the caller sets.
     */
    @POST("V2/TMoment/ReplyActivityComment")
    Observable<HttpResponse<Void>> replyActivityComment(@Body ArrayMap<String, Object> param);

    /**
     * The Boolean is boxed, so null, true and false are three distinct outcomes. Treating null as
     * false has to be done explicitly by the caller.
     */
    @GET("V3/Agent/GetCustomerWheatherAgreeToProtocol")
    Observable<HttpResponse<Boolean>> getCustomerProtocolAgreement();

    /**
     * The visitId is sent as visitId=<n>. getAgentVisitFollowRecords and getAgentLookHistoryDetail
     * take an int under the same query name.
     */
    @GET("V3/Agent/GetInvestmentConsultants")
    Observable<HttpResponse<List<ContractPeople>>> getInvestmentConsultants(@Query("visitId") int visitId);

    /**
     * Parameterless fetch, decoded into a single LookAgreement object.
     */
    @GET("V3/Agent/GetHouseVisitProtocol")
    Observable<HttpResponse<LookAgreement>> getHouseVisitProtocol();

    /**
     * Posts the agreement as a map body. The Void payload confirms nothing beyond the wrapper
     * itself.
     */
    @POST("V3/Agent/AgreeProtocol")
    Observable<HttpResponse<Void>> agreeAgentProtocol(@Body ArrayMap<String, Object> param);

    /**
     * Unlike most posts here, this one returns a payload, an AgentApply, so the outcome can be
     * read straight from the response. applySimilarHouseVisit returns the same type.
     */
    @POST("V3/Agent/AgentHouseVisitApply")
    Observable<HttpResponse<AgentApply>> applyHouseVisit(@Body ArrayMap<String, Object> param);

    /**
     * Customer details go through an untyped map, so misspelt keys pass compilation and reach the
     * server as written.
     */
    @POST("V3/Agent/FillAgentHouseVisitCustomerInfo")
    Observable<HttpResponse<Void>> fillVisitCustomerInfo(@Body ArrayMap<String, Object> param);

    /**
     * Unpaged list of AgentLook. No id or filter is passed.
     */
    @GET("V3/Agent/GetAgentHouseVisitList")
    Observable<HttpResponse<List<AgentLook>>> getAgentHouseVisits();

    /**
     * Returns a plain list rather than a paged wrapper, so all records for the visit arrive
     * together.
     */
    @GET("V3/Agent/GetAgentHouseVisitFollowRecord")
    Observable<HttpResponse<List<LookFollow>>> getAgentVisitFollowRecords(@Query("visitId") int visitId);

    /**
     * Adds a follow record through a map body. The created record is not returned, because the
     * payload type is Void.
     */
    @POST("V3/Agent/AddAgentHouseVisitFollowRecord")
    Observable<HttpResponse<Void>> addVisitFollowRecord(@Body ArrayMap<String, Object> param);

    /**
     * Paged like the other list calls: pageIndex and pageSize are fixed parameters, and extra
     * filters go in the map. Duplicate names coming from the map are appended, not merged.
     */
    @GET("V3/Agent/GetAgentHouseVisitProtectedList")
    Observable<HttpResponse<LookProtectList>> getProtectedVisitList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @QueryMap ArrayMap<String, Object> param);

    /**
     * Same paging-plus-map shape as getProtectedVisitList, decoded as LookHistoryList.
     */
    @GET("V3/Agent/GetAgentHouseVisitHistoryList")
    Observable<HttpResponse<LookHistoryList>> getAgentLookHistoryList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @QueryMap ArrayMap<String, Object> param);

    /**
     * Detail for one visit id, decoded as the single-item LookHistory type rather than the list
     * type above.
     */
    @GET("V3/Agent/GetAgentHouseVisitHistoryDetail")
    Observable<HttpResponse<LookHistory>> getAgentLookHistoryDetail(@Query("visitId") int visitId);
 /**
     * Agent Api end
     */

    /**
     * Operations Api start
     */
    @GET("V1/Operation/AccountReceivablePage")
    Observable<HttpResponse<List<AccountReceivable>>> getAccountReceivablePage();

    /**
     * Paged operations list. The two ints are sent first, and any map entries are appended after
     * them in the query string.
     */
    @GET("V1/Operation/Clean")
    Observable<HttpResponse<CleanList>> getCleanList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @QueryMap ArrayMap<String, Object> param);

    /**
     * The month goes out as month=<n>. No range check happens at this layer, so any int, including
     * 0 or a negative value, reaches the server as given.
     */
    @GET("V1/Operation/RenewRentContract")
    Observable<HttpResponse<List<Pact>>> getRenewRentContracts(@Query("month") int month);

   /**
    * Paged bill query decoded as CustomerOweBillList. Filters beyond paging travel in the map.
    */
   @GET("V1/Operation/BillList")
    Observable<HttpResponse<CustomerOweBillList>> getCustomerBillList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @QueryMap ArrayMap<String, Object> param);

    /**
     * Monthly electric figures for one id, returned as a plain list of ElectricMonth rather than a
     * paged wrapper.
     */
    @GET("V1/Operation/ElectricBillMonthly")
    Observable<HttpResponse<List<ElectricMonth>>> getElectricBillMonthly(@Query("id") int id);

    /**
     * Paged penalty list in the same shape: fixed paging ints followed by map filters.
     */
    @GET("V1/Operation/Penalty")
    Observable<HttpResponse<PenaltyList>> getPenaltyList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @QueryMap ArrayMap<String, Object> param);

    /**
     * Paged parking list. A null map value makes Retrofit throw rather than send an empty filter.
     */
    @GET("V1/Operation/Parking")
    Observable<HttpResponse<ParkingList>> getParkingList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @QueryMap ArrayMap<String, Object> param);

    /**
     * Paged list decoded into AmmenerList, with filters in the map.
     */
    @GET("V1/Operation/Ammener")
    Observable<HttpResponse<AmmenerList>> getAmmenerList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @QueryMap ArrayMap<String, Object> param);

    /**
     * No parameters. All counts come back together in one OperationCount object.
     */
    @GET("V1/Operation/ManagePage")
    Observable<HttpResponse<OperationCount>>  getOperationManagePage();

    /**
     * Paged property list, with filters supplied in the map.
     */
    @GET("V1/Operation/RentProperty")
    Observable<HttpResponse<RentPropertyList>> getRentPropertyList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @QueryMap ArrayMap<String, Object> param);

    /**
     * All three arguments are Strings, so numeric values such as the percent must be formatted by
     * the caller. A null argument leaves its parameter out of the query, so a literal percent=null
     * is never sent.
     */
    @GET("V1/RentProgress")
    Observable<HttpResponse<LeaseStatistics>> getRentProgress(@Query("type") String type, @Query("percent") String percent, @Query("remitRent") String remitRent);
/**
     * Operations Api end
     */



    /**
     * Circle Api start
     */
    @GET("/V1/Houses/Search")
    Observable<HttpResponse<BuildingDetail>> searchHouses(@Query("buildingId") String buildingId, @Query("realEstateId") String realEstateId, @Query("houseName") String houseName, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("token") String token);

    /**
     * No parameters. A single Slogan object comes back rather than a list.
     */
    @GET("V1/TMoment/GetMomentSloganInfo")
    Observable<HttpResponse<Slogan>> getMomentSlogan();
    
    /**
     * Unpaged list of Moment. getAllMoments pages the same kind of content and returns the
     * CircleList wrapper instead.
     */
    @GET("V1/TMoment/GetHomeMomentList")
    Observable<HttpResponse<List<Moment>>> getHomeMoments();

    /**
     * V2 paged list decoded as DynamicList, the same wrapper type that getMyDynamicState,
     * getDynamicState and getCustomerDynamicState return.
     */
    @GET("V2/TMoment/GetDynamicStateList")
    Observable<HttpResponse<DynamicList>> getDynamicStateList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Paged under V1 with no user argument, so the signature does not name whose entries are
     * returned.
     */
    @GET("V1/TMoment/GetMyDynamicState")
    Observable<HttpResponse<DynamicList>> getMyDynamicState(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Posts a typed DynamicBody. The created entry is not returned, since the payload is Void.
     */
    @POST("V1/TMoment/PublishDynamicState")
    Observable<HttpResponse<Void>> publishDynamicState(@Body DynamicBody param);

    /**
     * The id is a long, so a value above Integer.MAX_VALUE, such as 3000000000, is sent intact as
     * id=3000000000. getMomentDetailById declares the same path, query name and result type.
     */
    @GET("V1/TMoment/GetMomentDetail")
    Observable<HttpResponse<Moment>> getMomentDetailInfo(@Query("id") long momentId);

    /**
     * Participants for one moment, keyed by a long id under the plain query name id.
     */
    @GET("V1/TMoment/GetMomentJoinUserList")
    Observable<HttpResponse<List<Participants>>> getMomentJoinUsers(@Query("id") long id);

    /**
     * Shares ApplyBody with quitActivity, so the same body object can be used to join and later
     * leave. Only the path differs.
     */
    @POST("V1/TMoment/ApplyActivity")
    Observable<HttpResponse<Void>> applyActivity(@Body ApplyBody applyBody);

    /**
     * Posts the comment as an untyped map under V2, the same approach replyActivityComment and
     * praiseActivityComment use.
     */
    @POST("V2/TMoment/CommentActivity")
    Observable<HttpResponse<Void>> commentActivity(@Body ArrayMap<String, Object> param);

    /**
     * Takes the same ApplyBody as applyActivity. The result is empty.
     */
    @POST("V1/TMoment/QuitActivity")
    Observable<HttpResponse<Void>> quitActivity(@Body ApplyBody applyBody);

    /**
     * Praise list keyed by a long id. The path segment is sent exactly as spelt in the annotation.
     */
    @GET("V2/TMoment/GetMomentPraseList")
    Observable<HttpResponse<List<PraiseItem>>> getMomentPraises(@Query("id") long id);

    /**
     * Posts a CommentBody, the type that publishMomentComment and publishAgentComment also take,
     * so a praise is expressed through the same comment-shaped fields.
     */
    @POST("V1/TMoment/PublishPraise")
    Observable<HttpResponse<Void>> publishMomentPraise(@Body CommentBody commentBody);

    /**
     * Unpaged list of Moment with no arguments.
     */
    @GET("V1/TMoment/GetHotMomentList")
    Observable<HttpResponse<List<Moment>>> getHotMoments();

    /**
     * Unpaged list of CircleActivity. getMyActivities and getCustomerActivities decode the same
     * element type.
     */
    @GET("V1/TMoment/GetHotActivityList")
    Observable<HttpResponse<List<CircleActivity>>> getHotActivities();

    /**
     * Returns a plain List of Moment, while getMyDynamicState pages. No customer id is passed.
     */
    @GET("V1/TMoment/GetMyMoments")
    Observable<HttpResponse<List<Moment>>> getMyMoments();

    /**
     * The token arrives as a String payload. This call only fetches it and uploads nothing itself.
     */
    @GET("V1/TMoment/GetImageUploadToken")
    Observable<HttpResponse<String>> getImageUploadToken();

    /**
     * Personal data goes in a typed InformationBody, and the response has no payload.
     */
    @POST("V1/TMoment/CompletePersonalData")
    Observable<HttpResponse<Void>> completePersonalData(@Body InformationBody param);

    /**
     * Uses CommentBody like publishMomentPraise; the two differ only in path.
     */
    @POST("V1/TMoment/PublishComment")
    Observable<HttpResponse<Void>> publishMomentComment(@Body CommentBody commentBody);

    /**
     * Unpaged activity list with no arguments.
     */
    @GET("V1/TMoment/GetMyActivity")
    Observable<HttpResponse<List<CircleActivity>>> getMyActivities();

    /**
     * Full interest list with no filters or paging.
     */
    @GET("V1/TMoment/GetAllInterests")
    Observable<HttpResponse<List<Interest>>> getAllInterests();

    /**
     * Here customerId is a String, while getAgentDetail takes an int under the same query name. A
     * null string drops the parameter instead of sending an empty value.
     */
    @GET("V1/TMoment/GetCustomerInfo")
    Observable<HttpResponse<CustomerInfo>> getCustomerInfo(@Query("customerId") String customerId);

    /**
     * V1 unpaged variant. getCustomerActivityList is the V2 paged variant with the same customerId
     * query.
     */
    @GET("V1/TMoment/GetCustomerActivity")
    Observable<HttpResponse<List<CircleActivity>>> getCustomerActivities(@Query("customerId") String customerId);

    /**
     * Adds paging to the customerId query and returns the CircleActivityList wrapper instead of a
     * bare list.
     */
    @GET("V2/TMoment/GetCustomerActivity")
    Observable<HttpResponse<CircleActivityList>> getCustomerActivityList(@Query("customerId") String customerId, @Query("pageIndex") int pageIndex,@Query("pageSize") int pageSize);

    /**
     * Paged list decoded into the CircleList wrapper.
     */
    @GET("V1/TMoment/GetAllMomentList")
    Observable<HttpResponse<CircleList>> getAllMoments(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Banner detail looked up by a long id, sent under the query name id.
     */
    @GET("V1/TMoment/GetMomentBannerDetail")
    Observable<HttpResponse<CircleBanner>> getMomentBannerDetail(@Query("id") long bannerId);

    /**
     * Unpaged moments of one customer, identified by a String id.
     */
    @GET("V1/TMoment/GetCustomerMoments")
    Observable<HttpResponse<List<Moment>>> getCustomerMoments(@Query("customerId") String customerId);

    /**
     * The background update is posted as a map body, with nothing returned.
     */
    @POST("V1/TMoment/PostUpdatePersonalBackgound")
    Observable<HttpResponse<Void>> updatePersonalBackground(@Body ArrayMap<String, Object> param);

    /**
     * Three query parameters that Retrofit emits in declaration order: remindId first, then
     * pageIndex and pageSize.
     */
    @GET("V1/TMoment/GetCustomerAleadlyReadList")
    Observable<HttpResponse<MsgList>> getCustomerReadMessages(@Query("remindId") long remindId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Shares JoinBody with cancelJoinMoment, so the same body can join and later cancel.
     */
    @POST("V1/TMoment/JoinMoment")
    Observable<HttpResponse<Void>> joinMoment(@Body JoinBody joinBody);

    /**
     * Same JoinBody as joinMoment, posted to a separate path.
     */
    @POST("V1/TMoment/CancelJoinMoment")
    Observable<HttpResponse<Void>> cancelJoinMoment(@Body JoinBody joinBody);

    /**
     * Identical request to getMomentDetailInfo: same path, same id query and same Moment payload,
     * so the two are interchangeable.
     */
    @GET("V1/TMoment/GetMomentDetail")
    Observable<HttpResponse<Moment>> getMomentDetailById(@Query("id") long momentId);

    /**
     * Deletion uses a typed DeleteDynamicBody, and nothing is returned.
     */
    @POST("V1/TMoment/DeleteDynamicState")
    Observable<HttpResponse<Void>> deleteDynamicState(@Body DeleteDynamicBody param);

    /**
     * A single Dynamic looked up by long id, whereas the list calls return DynamicList pages.
     */
    @GET("V1/TMoment/GetDynamicStateDetail")
    Observable<HttpResponse<Dynamic>> getDynamicStateDetail(@Query("id") long id);

    /**
     * Unpaged list of Msg with no arguments. getCustomerReadMessages returns a paged MsgList
     * instead.
     */
    @GET("V1/TMoment/GetCustomerUnReadList")
    Observable<HttpResponse<List<Msg>>> getCustomerUnreadMessages();

    /**
     * The type query is a free String sent as given, while id is a long. Both appear before the
     * paging parameters in the query string.
     */
    @GET("V1/TMoment/GetDynamicState")
    Observable<HttpResponse<DynamicList>> getDynamicState(@Query("type") String type, @Query("id") long id, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * The houseId is a String, and one CircleActivity comes back rather than a list.
     */
    @GET("V2/TMoment/GetHouseBindActivity")
    Observable<HttpResponse<CircleActivity>> getHouseBindActivity(@Query("houseId") String houseId);

    /**
     * Summary object decoded as DynamicMsg, with no arguments.
     */
    @GET("V1/TMoment/CustomerUnReadMsgInfo")
    Observable<HttpResponse<DynamicMsg>> getUnreadMsgInfo();

    /**
     * Paged dynamic states for one customer, identified by a String id.
     */
    @GET("V1/TMoment/GetCustomerDynamicState")
    Observable<HttpResponse<DynamicList>> getCustomerDynamicState(@Query("customerId") String customerId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * activityState is an int, so 0 is sent as activityState=0 rather than being omitted. The
     * meaning of each value is set by the server.
     */
    @GET("V2/TMoment/GetActivityList")
    Observable<HttpResponse<CircleActivityList>> getActivityList(@Query("activityState") int activityState, @Query("pageIndex") int pageIndex,@Query("pageSize") int pageSize);

    /**
     * Activity detail by long id, decoded as the same CircleActivity type the list calls contain.
     */
    @GET("V2/TMoment/GetActivityDetail")
    Observable<HttpResponse<CircleActivity>> getActivityDetail(@Query("id") long id);

    /**
     * The comments are keyed by the query name activityId rather than id, followed by the paging
     * parameters.
     */
    @GET("V2/TMoment/GetActivityComment")
    Observable<HttpResponse<ActivityCommentList>> getActivityComments(@Query("activityId") long activityId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Applicant list keyed by id, unpaged, decoded into the same Participants type as
     * getMomentJoinUsers.
     */
    @GET("V2/TMoment/GetActivityApplyList")
    Observable<HttpResponse<List<Participants>>> getActivityApplyList(@Query("id") long id);

    /**
     * Four query parameters in order: activityId, type, pageIndex, pageSize. An int type of 0 is
     * still sent.
     */
    @GET("V2/TMoment/GetActivityWonderfulMoment")
    Observable<HttpResponse<ActivitySidelightsList>> getActivityWonderfulMoments(@Query("activityId") long activityId, @Query("type") int type, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Posts the activity sign-in as a map body, with no payload returned.
     */
    @POST("V2/TMoment/ActivitySign")
    Observable<HttpResponse<Void>> signActivity(@Body ArrayMap<String, Object> param);

    /**
     * Replies are keyed by an int id while activities use long ids, so an id above
     * Integer.MAX_VALUE cannot be passed here.
     */
    @GET("V2/TMoment/GetActivityCommentReplyList")
    Observable<HttpResponse<List<ReplyComment>>> getActivityCommentReplies(@Query("id") int id);

    /**
     * The path segment is sent unchanged as spelt, and the map body carries whatever fields the
     * caller sets.
     */
    @POST("V2/TMoment/PariseActivityComment")
    Observable<HttpResponse<Void>> praiseActivityComment(@Body ArrayMap<String, Object> param);

    /**
     * Single comment by int id, decoded as ActivityComment.
     */
    @GET("V2/TMoment/GetActivityCommentDetail")
    Observable<HttpResponse<ActivityComment>> getActivityCommentDetail(@Query("id") int id);

    /**
     * Cancellation goes as a POST with a map body and returns nothing.
     */
    @POST("V2/TMoment/ActivityCancel")
    Observable<HttpResponse<Void>> cancelActivity(@Body ArrayMap<String, Object> param);

    /**
     * Praise list for one comment, by int id, decoded into the same PraiseItem type as
     * getMomentPraises.
     */
    @GET("V2/TMoment/GetActivityCommentPariseList")
    Observable<HttpResponse<List<PraiseItem>>> getActivityCommentPraises(@Query("id") int id);

    /**
     * Parameterless banner list.
     */
    @GET("V2/TMoment/GetActivityBanner")
    Observable<HttpResponse<List<ActivityBanner>>> getActivityBanners();


     /**
     * Circle Api end
     */

    @GET("V1/MettingRoom/ValidateTwoDimensionCode")
    Observable<HttpResponse<OpenCoWork>> validateMeetingRoomCode(@Query("mettingRoomId") int roomId);

    /**
     * The payload is the nested type Order.OrderDetail, and the orderId goes out as an int query.
     */
    @GET("V1/MettingRoom/MettingRoomOrderDetail")
    Observable<HttpResponse<Order.OrderDetail>> getMeetingRoomOrderDetail(@Query("orderId") int orderId);

    /**
     * No parameters; returns a list of Meetinged.
     */
    @GET("V1/MettingRoom/ReadyForUse")
    Observable<HttpResponse<List<Meetinged>>> getReadyMeetingRooms();

    /**
     * The query name mettingRoomId is sent exactly as spelt, whatever the Java parameter is
     * called.
     */
    @GET("V1/MettingRoom/DetailPicture")
    Observable<HttpResponse<CoWorkPic>> getMeetingRoomPictures(@Query("mettingRoomId") int mettingRoomId);

    @GET("V1/MettingRoom/CancelOrder")
    Observable<HttpResponse<Void>> cancelMeetingRoomOrder(@Query("orderId") int orderId);

    /**
     * statusId is a String. A null status drops the parameter, and the server then receives only
     * the paging values.
     */
    @GET("V1/MettingRoom/MettingRoomOrder")
    Observable<HttpResponse<Order>> getMeetingRoomOrders(@Query("statusId") String statusId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * Coordinates are doubles converted with String.valueOf, so 31.23 becomes lat=31.23, while
     * magnitudes below 0.001 switch to exponent form: 0.0001 becomes lat=1.0E-4.
     */
    @GET("V2/MettingRoom/List")
    Observable<HttpResponse<CoWorking>> getNearbyMeetingRooms(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("lat") double lat, @Query("lng") double lng);

    /**
     * The V1 list takes only paging, with no coordinates. Both variants decode CoWorking.
     */
    @GET("V1/MettingRoom/List")
    Observable<HttpResponse<CoWorking>> getMeetingRoomList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * No room or user argument. The LockUser payload is the same type that requestOAuth wraps in
     * OldResponse.
     */
    @GET("V1/MettingRoom/OpenLock")
    Observable<HttpResponse<LockUser>> openMeetingRoomLock();

    /**
     * Detail decoded into the nested CoWorking.CoWorkDetail type.
     */
    @GET("V1/MettingRoom/Detail")
    Observable<HttpResponse<CoWorking.CoWorkDetail>> getMeetingRoomDetail(@Query("mettingRoomId") int mettingRoomId);

    /**
     * The Java parameter date is sent under the query name useDate. Its format passes through as a
     * raw String, unchecked.
     */
    @GET("V1/MettingRoom/RoomUsedInfo")
    Observable<HttpResponse<CoWorkSchedule>> getRoomUsedInfo(@Query("mettingRoomId") int mettingRoomId, @Query("useDate") String date);

    /**
     * nums is an int, so a caller asking for none still sends nums=0.
     */
    @GET("V1/MettingRoom/Recommend")
    Observable<HttpResponse<List<HomeSiftCoWork>>> getRecommendedMeetingRooms(@Query("nums") int nums);

    @GET("V1/MettingRoomPay/VoucherUsedInfo")
    Observable<HttpResponse<Voucher>> getVoucherUsedInfo(@QueryMap HashMap<String, Object> param);

    /**
     * AddressBody is both the request body here and the element type returned by
     * getUserAddressList and getDefaultAddress, so a fetched address has the right type to be
     * posted back.
     */
    @POST("V2/Customer/PostUserSeliverAddress")
    Observable<HttpResponse<Void>> postUserAddress(@Body AddressBody param);

    /**
     * Unpaged list of AddressBody, from a path sent exactly as spelt.
     */
    @GET("V2/Customer/GetUserSeliveryAddressList")
    Observable<HttpResponse<List<AddressBody>>> getUserAddressList();

    /**
     * Deletion through an untyped map body, with no payload returned.
     */
    @POST("V2/Customer/DeleteUserSeliveryAddress")
    Observable<HttpResponse<Void>> deleteUserAddress(@Body ArrayMap<String, Object> param);

    /**
     * Returns one AddressBody, the same type postUserAddress takes.
     */
    @GET("V2/Customer/GetUserDefaultSeliverAddress")
    Observable<HttpResponse<AddressBody>> getDefaultAddress();

    /**
     * Setting the default posts a map and returns nothing, so the chosen address is not echoed
     * back.
     */
    @POST("V2/Customer/SetDefaultSeliverAddress")
    Observable<HttpResponse<Void>> setDefaultAddress(@Body ArrayMap<String, Object> param);

    /**
     * System Api start
     */
    @GET("V2/System/GetSearchConditionConfig")
    Observable<HttpResponse<List<Screen>>> getSearchConditions(@Query("functionId") int functionId, @Query("cityName") String cityName);

    /**
     * Area list by city name; a null city drops the query parameter.
     */
    @GET("V1/System/Area")
    Observable<HttpResponse<List<Province>>> getAreasByCity(@Query("cityName") String cityName);

    /**
     * The lowercase v2 path segment is sent as written. type is a primitive int, so it is always
     * present in the query, even when 0.
     */
    @GET("v2/Dgeneral/GetArea")
    Observable<HttpResponse<List<Province>>> getAreaList(@Query("type") int type);

    /**
     * Subway lines by city name, decoded into a list of SubWay.
     */
    @GET("V1/System/Subway")
    Observable<HttpResponse<List<SubWay>>> getSubwayList(@Query("cityName") String cityName);

    /**
     * Weather by an int cityId under V1. getBriefWeatherForecast hits the V2 path with a map
     * instead and decodes the same Weather type.
     */
    @GET("V1/System/GetBriefForecast")
    Observable<HttpResponse<Weather>> getWeatherForecastByCity(@Query("cityId") int cityId);

    /**
     * appType is an int query, and the result is decoded into one Update object.
     */
    @GET("V1/System/AppUpgrade")
    Observable<HttpResponse<Update>> getAppUpdate(@Query("appType") int appType);

    /**
     * Like the other Dgeneral lookups, this decodes a List of ConfigItem, so code written for one
     * of these lists can handle any of them.
     */
    @GET("v2/Dgeneral/GetAllBrokerageRate")
    Observable<HttpResponse<List<ConfigItem>>> getAllBrokerageRates();

    /**
     * Another parameterless Dgeneral lookup returning ConfigItem entries.
     */
    @GET("v2/Dgeneral/GetAllHousetype")
    Observable<HttpResponse<List<ConfigItem>>> getAllHouseTypes();

    /**
     * Parameterless ConfigItem lookup from a path sent exactly as spelt.
     */
    @GET("v2/Dgeneral/GetAllHousetScope")
    Observable<HttpResponse<List<ConfigItem>>> getAllHouseScopes();

    /**
     * Parameterless ConfigItem lookup with the same lowercase v2 prefix.
     */
    @GET("v2/Dgeneral/GetAllDeliveryStandard")
    Observable<HttpResponse<List<ConfigItem>>> getDeliveryStandards();

    /**
     * ConfigItem list with no arguments, under the same Dgeneral prefix.
     */
    @GET("v2/Dgeneral/GetContractTypeList")
    Observable<HttpResponse<List<ConfigItem>>> getContractTypes();

    /**
     * The generic dictionary lookup: generalTableId picks the table and is always sent because it
     * is an int.
     */
    @GET("v2/Dgeneral/GetDicInfo")
    Observable<HttpResponse<List<ConfigItem>>> getDictionaryInfo(@Query("generalTableId") int generalTableId);

    /**
     * Posts the validation-code request as a map body, and no payload comes back.
     */
    @POST("V1/System/ValCode")
    Observable<HttpResponse<Void>> sendValidationCode(@Body ArrayMap<String, Object> param);

    //GetBriefForecast
    @GET("V2/System/GetBriefForecast")
    Observable<HttpResponse<Weather>> getBriefWeatherForecast(@QueryMap ArrayMap<String, Object> param);

    /**
     * System Api end
     */

    @GET("V2/HousingWithSee/GetAgentHouseVisitList")
    Observable<HttpResponse<List<AgentVisit>>> getAgentVisitList(@Query("houseId") String houseId);

    /**
     * The payload class is written fully qualified rather than imported; it is decoded as
     * VerifyError.
     */
    @GET("V2/Permission/GetHouseVithSee")
    Observable<HttpResponse<com.zennevan.dsgroupandroid.model.VerifyError>> getLookPermission(@Query("type") int type);

    /**
     * Posts a typed BandLookBody. The boxed Boolean result can be null.
     */
    @POST("V2/HousingWithSee/InsertHouseingWithSee")
    Observable<HttpResponse<Boolean>> insertLookRecord(@Body BandLookBody param);

    /**
     * Similar houses keyed by a String houseId, under V2.
     */
    @GET("V2/Agent/GetSimilarHouseList")
    Observable<HttpResponse<List<HouseSimilar>>> getSimilarHouses(@Query("houseId") String houseId);

    /**
     * The query name is vistiId, and the server receives it as written, even though the Java
     * parameter is visitId and the other visit calls send visitId.
     */
    @GET("V3/Agent/GetHouseVisitSimilarHouseList")
    Observable<HttpResponse<List<HouseSimilar>>> getVisitSimilarHouses(@Query("vistiId") int visitId);

    /**
     * Posts a SimilarBody and returns AgentApply, as applyHouseVisit does.
     */
    @POST("V3/Agent/AgentSimilarHouseVisitApply")
    Observable<HttpResponse<AgentApply>> applySimilarHouseVisit(@Body SimilarBody param);

    /**
     * Sign list keyed by houseId, decoded into the same AgentVisit element type as
     * getAgentVisitList.
     */
    @GET("V3/Agent/GetHouseVisitSignList")
    Observable<HttpResponse<List<AgentVisit>>> getHouseVisitSignList(@Query("houseId") String houseId);

    
    /**
     * Apply info for one house, decoded as a single HouseRecommend object.
     */
    @GET("V2/Agent/GetAgentHouseVisitApplyInfo")
    Observable<HttpResponse<HouseRecommend>> getHouseVisitApplyInfo(@Query("houseId") String houseId);

    //AgentHouseVisitSign   
    @POST("V2/Agent/AgentHouseVisitSign")
    Observable<HttpResponse<Void>> signHouseVisitLegacy(@Body ArrayMap<String, Object> param);

    //  V2/Agent/GetAgentRecommenderInfo   GET
    @GET("V2/Agent/GetAgentRecommenderInfo")
    Observable<HttpResponse<Recommend>> getAgentRecommenderInfo();
   
    //  V2/Agent/AgentSetRecommender  POST
    @POST("V2/Agent/AgentSetRecommender")
    Observable<HttpResponse<Void>> setAgentRecommender(@Body ArrayMap<String, Object> param);

    //  V2/Agent/GetAgentAllRecommender  GET
    @GET("V2/Agent/GetAgentAllRecommender")
    Observable<HttpResponse<RecommenderList>> getAgentAllRecommenderListV2(@QueryMap ArrayMap<String, Object> param);

    /**
     * V3 variant that adds a fixed houseId ahead of the map entries. A houseId key inside the map
     * would be sent a second time.
     */
    @GET("V3/Agent/GetAgentAllRecommender")
    Observable<HttpResponse<RecommenderList>> getAgentAllRecommenderListV3(@Query("houseId") String houseId, @QueryMap ArrayMap<String, Object> param);

    //V1/HouseReport/BuildingsList   GET
    @GET("V1/HouseReport/BuildingsList")
    Observable<HttpResponse<List<Mansion>>> getHouseReportBuildings(@QueryMap ArrayMap<String, Object> param);

    //V1/HouseReport/CompanyList   GET

    @GET("V1/HouseReport/CompanyList")
    Observable<HttpResponse<List<AgentCompany>>> getHouseReportCompanies(@QueryMap ArrayMap<String, Object> param);

    //V1/HouseReport/Operator   GET
    @GET("V1/HouseReport/Operator")
    Observable<HttpResponse<Integer>> getHouseReportOperator();

    //V2/HouseReport/Feedback    POST
    @POST("V2/HouseReport/Feedback")
    Observable<HttpResponse<Boolean>> feedbackHouseReport(@Body TicklingBody param);

    // V1/HouseReport/FeedbackResult
    @GET("V1/HouseReport/FeedbackResult")
    Observable<HttpResponse<List<Tickling>>> getHouseReportFeedbacks();

    // V2/HouseReport/ListCount
    @GET("V2/HouseReport/ListCount")
    Observable<HttpResponse<ReportStatistics>> getHouseReportCount(@Query("indiv")  String indiv);

    ////V3/HouseReport/Insert   POST
    @POST("V3/HouseReport/Insert")
    Observable<HttpResponse<Boolean>> insertHouseReport(@Body ReportBody param);

    ////V3/HouseReport/HouseReportChargeback   POST
    @POST("V3/HouseReport/HouseReportChargeback")
    Observable<HttpResponse<Void>> chargebackHouseReport(@Body ReportFlowBody param);

//V3/HouseReport/HouseReportFirstApprove   POST
    @POST("V3/HouseReport/HouseReportFirstApprove")
    Observable<HttpResponse<Void>> approveHouseReportFirst(@Body ReportFlowBody param);

    //V3/HouseReport/HouseReportEndCase   POST
    @POST("V3/HouseReport/HouseReportEndCase")
    Observable<HttpResponse<Void>> endHouseReportCase(@Body ReportFlowBody param);

    

    //V3/HouseReport/HouseReportReconnaissance   POST
    @POST("V3/HouseReport/HouseReportReconnaissance")
    Observable<HttpResponse<Void>> submitHouseReportReconnaissance(@Body ReportIndeedBody param);

    //V3/HouseReport/GetHouseReportReconnaissance   GET
    @GET("V3/HouseReport/GetHouseReportReconnaissance")
    Observable<HttpResponse<ReportIndeed>> getHouseReportReconnaissance(@Query("id") int id);

    //v3/HouseReport/HouseReportDetail   GET
    @GET("V3/HouseReport/HouseReportDetail")
    Observable<HttpResponse<HouseReport>> getHouseReportDetail(@Query("id") int id);

    //v3/HouseReport/HouseReportNegotiate   POST
    @POST("V3/HouseReport/HouseReportNegotiate")
    Observable<HttpResponse<Void>> negotiateHouseReport(@Body ReportFlowBody param);

    //V3/HouseReport/GetActionUserList   GET
    @GET("V3/HouseReport/GetActionUserList")
    Observable<HttpResponse<List<ConfigItem>>> getActionUsers(@Query("actionId") int actionId, @Query("id") int id);

    //V3/HouseReport/GetHouseReportActionRecord   GET
    @GET("V3/HouseReport/GetHouseReportActionRecord")
    Observable<HttpResponse<List<ReportRecord>>> getHouseReportActions(@Query("id") int id);

    //V3/HouseReport/GetHouseReportDecisionInfo   GET
    @GET("V3/HouseReport/GetHouseReportDecisionInfo")
    Observable<HttpResponse<ReportDecision>> getHouseReportDecision(@Query("id") int id);

    //V3/HouseReport/GetHouseReportNegotiate   GET
    @GET("V3/HouseReport/GetHouseReportNegotiate")
    Observable<HttpResponse<ReportDecision>> getHouseReportNegotiation(@Query("id") int id);

    //V3/HouseReport/GetHouseReportMeasureInfo   GET
    @GET("V3/HouseReport/GetHouseReportMeasureInfo")
    Observable<HttpResponse<ReportMeasure>> getHouseReportMeasure(@Query("id") int id);

    //V3/HouseReport/GetPeripheralRent   GET
    @GET("V3/HouseReport/GetPeripheralRent")
    Observable<HttpResponse<AmbitusRentList>> getPeripheralRent(@QueryMap ArrayMap<String, Object> param);

    //V3/HouseReport/HouseReportList   GET
    @GET("V3/HouseReport/HouseReportList")
    Observable<HttpResponse<HouseReportList>> getHouseReportList(@QueryMap ArrayMap<String, Object> param);

    // V3/HouseReport/HouseReportRole   GET
    @GET("V3/HouseReport/HouseReportRole")
    Observable<HttpResponse<Boolean>> getHouseReportRole();

    // V3/HouseReport/HouseReportRemind   POST
    @POST("V3/HouseReport/HouseReportRemind")
    Observable<HttpResponse<Void>> remindHouseReport(@Body ReportFlowBody param);

    // V3/HouseReport/HouseReportStatics   GET
    @GET("V3/HouseReport/HouseReportStatics")
    Observable<HttpResponse<HouseReportStatics>> getHouseReportStatistics();

    ///V1/CustomerCredit/GetCreditGoodsRankingList  GET
    @GET("V1/CustomerCredit/GetCreditGoodsRankingList")
    Observable<HttpResponse<List<Goods>>> getCreditGoodsRanking();

    ///  V1/CustomerCredit/GetGoodsTypeList  GET
    @GET("V1/CustomerCredit/GetGoodsTypeList")
    Observable<HttpResponse<GoodsTypesList>> getGoodsTypeList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    ///  V1/CustomerCredit/GetCreditGoodList
    @GET("V1/CustomerCredit/GetCreditGoodList")
    Observable<HttpResponse<GoodsList>> getCreditGoodList(@Query("goodsTypeId") int goodsTypeId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    ///  V1/CustomerCredit/GetCreditGoodDetail GET
    @GET("V1/CustomerCredit/GetCreditGoodDetail")
    Observable<HttpResponse<Goods>> getCreditGoodDetail(@Query("id") int id);

    ///  V1/CustomerCredit/CreditGoodExchange POST
    @POST("V1/CustomerCredit/CreditGoodExchange")
    Observable<HttpResponse<Void>> exchangeCreditGoods(@Body ExchangeBody param);

    /// V1/CustomerCredit/GetCreditDetailList--GET
    @GET("V1/CustomerCredit/GetCreditDetailList")
    Observable<HttpResponse<IntegralList>> getCreditDetailList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /// V1/CustomerCredit/GetCreditAwardInfo--GET
    @GET("V1/CustomerCredit/GetCreditAwardInfo")
    Observable<HttpResponse<IntegralAward>> getCreditAwardInfo();

    /// V1/CustomerCredit/GetCustomerExchangedGoodsList--GET
    @GET("V1/CustomerCredit/GetCustomerExchangedGoodsList")
    Observable<HttpResponse<ExchangeGoodsList>> getExchangedGoodsList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /// V1/CustomerCredit/GetCustomerExchangedGoodsDetail--GET
    @GET("V1/CustomerCredit/GetCustomerExchangedGoodsDetail")
    Observable<HttpResponse<GoodsOrderDetail>> getExchangedGoodsDetail(@Query("id") int id);

    /// V1/CustomerCredit/GetGoodsExchangeExpressInfo--GET
    @GET("V1/CustomerCredit/GetGoodsExchangeExpressInfo")
    Observable<HttpResponse<List<LogisticsMsg>>> getGoodsExpressInfo(@Query("id") String id);
    
    ///  V1/Message/GetMseTypeList GET
    @GET("V1/Message/GetMseTypeList")
    Observable<HttpResponse<List<SystemMessage>>> getSystemMessageTypes();

    
    ///  V1/Message/GetCustomerMessageList GET
    @GET("V1/Message/GetCustomerMessageList")
    Observable<HttpResponse<TypeMessageList>> getCustomerMessages(@Query("msgTypeId") int msgTypeId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    ///  V1/Help/GetCustomerCompany GET
    @GET("V1/Help/GetCustomerCompany")
    Observable<HttpResponse<String>> getCustomerCompanyHelp();

    ///  V1/Help/GetAgentHouseVisitListHelpInfo GET
    @GET("V1/Help/GetAgentHouseVisitListHelpInfo")
    Observable<HttpResponse<String>> getVisitListHelp(@Query("type") int type);

    ///  V1/Recharge/ShowRecharge GET
    @GET("V1/Recharge/ShowRecharge")
    Observable<HttpResponse<IsTenement>> showRecharge();

    ///  V1/Recharge/MonthBill GET
    @GET("V1/Recharge/MonthBill")
    Observable<HttpResponse<ElectricFee>> getMonthBill(@Query("houseId") int houseId);

    ///  V1/Recharge/MonthBillDetail GET
    @GET("V1/Recharge/MonthBillDetail")
    Observable<HttpResponse<List<BillDetail>>> getMonthBillDetails(@Query("opDate") String opDate);

    ///  V1/Recharge/MyHouse GET
    @GET("V1/Recharge/MyHouse")
    Observable<HttpResponse<HouseElectric>> getMyHouseElectric();

    ///  V1/Recharge/RechargeDetail GET
    @GET("V1/Recharge/RechargeDetail")
    Observable<HttpResponse<RechargeDetail>> getRechargeDetail(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    ///  V1/Recharge/MyBalance GET
    @GET("V1/Recharge/MyBalance")
    Observable<HttpResponse<Balance>> getMyBalance();

    ///  V1/Recharge/Detail GET
    @GET("V1/Recharge/Detail")
    Observable<HttpResponse<List<DealDetail>>> getRechargeRecords();

    ///  V1/Recharge/ShowRechargeButton GET
    @GET("V1/Recharge/ShowRechargeButton")
    Observable<HttpResponse<Void>> showRechargeButton();

    ///  V1/ReportRepair/NewlyRole GET
    @GET("V1/ReportRepair/NewlyRole")
    Observable<HttpResponse<Integer>> getNewlyRepairRole();

    ///  V1/ReportRepair/RepairTypeList GET
    @GET("V1/ReportRepair/RepairTypeList")
    Observable<HttpResponse<List<ConfigItem>>> getRepairTypes();

    ///  V1/ReportRepair/Houses GET
    @GET("V1/ReportRepair/Houses")
    Observable<HttpResponse<List<House>>> getRepairHouses();

    ///  V1/ReportRepair/RepairBuildings GET
    @GET("V1/ReportRepair/RepairBuildings")
    Observable<HttpResponse<List<ConfigItem>>> getRepairBuildings();

    ///  V1/ReportRepair/Record POST
    @POST("V1/ReportRepair/Record")
    Observable<HttpResponse<Boolean>> recordRepair(@Body RepairBody param);

    ///  V1/ReportRepair/List GET
    @GET("V1/ReportRepair/List")
    Observable<HttpResponse<List<RepairRecord>>> getRepairRecords();

    ///  V1/ReportRepair/InteriorRole GET
    @GET("V1/ReportRepair/InteriorRole")
    Observable<HttpResponse<Integer>> getInteriorRepairRole();

    ///  V1/ReportRepair/InteriorList GET
    @GET("V1/ReportRepair/InteriorList")
    Observable<HttpResponse<RepairList>> getInteriorRepairList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("status") int status);

    ///  V1/ReportRepair/InteriorDetail GET
    @GET("V1/ReportRepair/InteriorDetail")
    Observable<HttpResponse<RepairRecordDetail>> getInteriorRepairDetail(@Query("operationId") int operationId);

    ///  V1/ReportRepair/InteriorDealRole GET
    @GET("V1/ReportRepair/InteriorDealRole")
    Observable<HttpResponse<Integer>> getInteriorDealRole();

    ///  V1/ReportRepair/InteriorDeal POST
    @POST("V1/ReportRepair/InteriorDeal")
    Observable<HttpResponse<Boolean>> dealInteriorRepair(@Body RepairTicklingBody param);

    ///  V1/ReportRepair/InnerRecord POST
    @POST("V1/ReportRepair/InnerRecord")
    Observable<HttpResponse<Boolean>> recordInnerRepair(@Body DepthRepairBody param);

    ///  V1/BusinessCard/GetBusinessCardList GET
    @GET("V1/BusinessCard/GetBusinessCardList")
    Observable<HttpResponse<CardMessageList>> getBusinessCardList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @QueryMap ArrayMap<String, Object> param);

    ///  V1/BusinessCard/NewBusinessCard POST
    @POST("V1/BusinessCard/NewBusinessCard")
    Observable<HttpResponse<Void>> createBusinessCard(@Body CardBody param);

    ///  V1/BusinessCard/EditBusinessCard POST
    @POST("V1/BusinessCard/EditBusinessCard")
    Observable<HttpResponse<Void>> editBusinessCard(@Body CardBody param);

    ///  V1/BusinessCard/DeleteBusinessCard POST
    @POST("V1/BusinessCard/DeleteBusinessCard")
    Observable<HttpResponse<Void>> deleteBusinessCard(@Body CardBody param);

    ///  V1/BusinessCard/GetBusinessCardDetail GET
    @GET("V1/BusinessCard/GetBusinessCardDetail")
    Observable<HttpResponse<CardMessage>> getBusinessCardDetail(@Query("id") int id);

    ///  V1/BusinessCard/GetcBusinessCardInfo GET
    @GET("V1/BusinessCard/GetcBusinessCardInfo")
    Observable<HttpResponse<CardMessage>> getBusinessCardInfo(@Query("fileName") String fileName);

    ///  v1/BusinessCard/GetOwnBuinessCardList GET
    @GET("v1/BusinessCard/GetOwnBuinessCardList")
    Observable<HttpResponse<CardMessage>> getOwnBusinessCards();

    ///  V1/BusinessCard/ValidateBusinessCard GET
    @GET("V1/BusinessCard/ValidateBusinessCard")
    Observable<HttpResponse<ValidateCard>> validateBusinessCard(@Query("phone") String phone, @Query("id") String id);

    ///  V1/Pay/AppAlipay  GET
    @GET("V1/Pay/AppAlipay")
    Observable<HttpResponse<String>> requestAlipayPay(@QueryMap HashMap<String, Object> param);

    ///  V1/MomentActivityPay/AppAlipay  POST
    @POST("V1/MomentActivityPay/AppAlipay")
    Observable<HttpResponse<String>> getMomentActivityAlipayOrder(@Body ArrayMap<String, Object> param);

    ///  V1/MomentActivityPay/AppAlipay  POST
    @POST("V1/MomentActivityPay/AppAlipay")
    Observable<HttpResponse<Boolean>> payMomentActivityAlipay(@Body ArrayMap<String, Object> param);

    ///  V1/Brochure/SearchBuilding GET
    @GET("V1/Brochure/SearchBuilding")
    Observable<HttpResponse<List<NewBuilding>>> searchNewBuildings(@Query("buildingName") String buildingName);

    //V1/Buildings/Search GET
    @GET("V1/Buildings/Search")
    Observable<HttpResponse<Building>> searchBuildings(@QueryMap Map<String, Object> param);

    //V1/Brochure/GetNewPublishBuilding GET
    @GET("V1/Brochure/GetNewPublishBuilding")
    Observable<HttpResponse<List<NewBuilding>>> getNewPublishBuildings();

    //V1/Brochure/GetDistrict GET
    @GET("V1/Brochure/GetDistrict")
    Observable<HttpResponse<List<ProvinceBuild>>> getDistricts();

    //V1/Brochure/GetDistrictHouseList GET
    @GET("V1/Brochure/GetDistrictHouseList")
    Observable<HttpResponse<BookBuildList>> getDistrictHouses(@Query("ids") String ids);

    //V1/Brochure/GetBuildingsHouseList GET
    @GET("V1/Brochure/GetBuildingsHouseList")
    Observable<HttpResponse<BookBuildList>> getBuildingHouses(@Query("ids") String ids, @Query("sale") String sale);

    //V1/Brochure/GetConditionHouseList GET
    @GET("V1/Brochure/GetConditionHouseList")
    Observable<HttpResponse<BookBuildList>> getConditionHouses(@Query("searchCondition") String searchCondition);

    //V1/Brochure/GetEditBuildingsHouseList GET
    @GET("V1/Brochure/GetEditBuildingsHouseList")
    Observable<HttpResponse<BookBuildList>> getEditBuildingHouses(@Query("id") String id);

    //V1/Brochure/GetSaleHouses GET
    @GET("V1/Brochure/GetSaleHouses")
    Observable<HttpResponse<List<NewBuilding>>> getSaleHouses();

    //V1/Brochure/EditBrochure POST
    @POST("V1/Brochure/EditBrochure")
    Observable<HttpResponse<Void>> editBrochure(@Body AddBookBody param);

    //V1/Brochure/CreateBrochure POST
    @POST("V1/Brochure/CreateBrochure")
    Observable<HttpResponse<Void>> createBrochure(@Body AddBookBody param);

    //V1/Brochure/DeleteBrochure POST
    @POST("V1/Brochure/DeleteBrochure")
    Observable<HttpResponse<Void>> deleteBrochure(@Body ArrayMap<String, Object> param);

    //V1/Brochure/GetBrochureList GET
    @GET("V1/Brochure/GetBrochureList")
    Observable<HttpResponse<BrochureList>> getBrochureList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @QueryMap ArrayMap<String, Object> param);

    //V1/Brochure/CreateBrochureGroup POST
    @POST("V1/Brochure/CreateBrochureGroup")
    Observable<HttpResponse<Void>> createBrochureGroup(@Body ArrayMap<String, Object> param);

    //V1/Brochure/DeleteBrochureGroup POST
    @POST("V1/Brochure/DeleteBrochureGroup")
    Observable<HttpResponse<Void>> deleteBrochureGroup(@Body ArrayMap<String, Object> param);

    //V1/Brochure/EditBrochureGroup POST
    @POST("V1/Brochure/EditBrochureGroup")
    Observable<HttpResponse<Void>> editBrochureGroup(@Body EditGroupBody param);

    //V1/Brochure/GetGroupBrochureList GET
    @GET("V1/Brochure/GetGroupBrochureList")
    Observable<HttpResponse<List<BrochureGroup>>> getGroupBrochureList();

    //V1/Brochure/GetGroupList GET
    @GET("V1/Brochure/GetGroupList")
    Observable<HttpResponse<List<BrochureGroup>>> getBrochureGroups();

    //V1/Cowork/Intro GET
    @GET("V1/Cowork/Intro")
    Observable<HttpResponse<CoWork>> getCoworkIntro(@Query("coworkId") int coworkId);

    //建筑
    //V1/Buildings/Title GET
    @GET("V1/Buildings/Title")
    Observable<HttpResponse<BuildingTitle>> getBuildingTitle(@Query("buildingId") String buildingId, @Query("buildingType") String buildingType);

    //V1/Buildings/Picture GET
    @GET("V1/Buildings/Picture")
    Observable<HttpResponse<List<String>>> getBuildingPictures(@Query("buildingId") String buildingId);

    //V1/Buildings/Detail GET
    @GET("V1/Buildings/Detail")
    Observable<HttpResponse<BuildingDetail>> getBuildingDetail(@Query("buildingId") String buildingId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //V1/Buildings/Similar GET
    @GET("V1/Buildings/Similar")
    Observable<HttpResponse<List<BuildingTitle>>> getSimilarBuildings(@Query("buildingId") String buildingId, @Query("houseCatePid") String houseCatePid);

    //V1/Buildings/Intro GET
    @GET("V1/Buildings/Intro")
    Observable<HttpResponse<BuildingInfo>> getBuildingIntro(@Query("buildingId") String buildingId);

    //V1/Buildings/List GET
    @GET("V1/Buildings/List")
    Observable<HttpResponse<Building>> getBuildingList(@QueryMap Map<String, Object> param);

    //V2/Buildings/List GET
    @GET("V2/Buildings/List")
    Observable<HttpResponse<Building>> getBuildingListV2(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @QueryMap ArrayMap<String, Object> param);

    //房屋
    //V1/Houses/Detail GET
    @GET("V1/Houses/Detail")
    Observable<HttpResponse<HouseDetail>> getHouseDetail(@Query("houseId") String houseId);

    ///  V1/News/FindHomeNewsList GET
    @GET("V1/News/FindHomeNewsList")
    Observable<HttpResponse<List<DsActivity>>> getHomeNewsList(@Query("moduleId") int moduleId, @Query("nums") int nums);

    ///  V1/News/NewsDetail  GET
    @GET("V1/News/NewsDetail")
    Observable<HttpResponse<NewsDetail>> getNewsDetail(@Query("id") int id);

    ///  V1/AppProtocol/Detail  GET
    @GET("V1/AppProtocol/Detail")
    Observable<HttpResponse<String>> getAppProtocolDetail(@Query("moduleId") int moduleId);

    ///  V2/Houses/GetAgentRecommendHouse   GET
    @GET("V2/Houses/GetAgentRecommendHouse")
    Observable<HttpResponse<HomeSiftWork>> getAgentRecommendHouses(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("cityName") String cityName);

    /**
     * Same parameters and HomeSiftWork payload as getAgentRecommendHouses; only the path differs,
     * so both results can be read by the same code.
     */
    @GET("V2/Houses/GetRentCustomerRecommendHouse")
    Observable<HttpResponse<HomeSiftWork>> getRentRecommendHouses(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("cityName") String cityName);

    ///V2/Houses/GetRentControlHouse GET
    @GET("V2/Houses/GetRentControlHouse")
    Observable<HttpResponse<HomeSiftWork>> getRentControlHouses(@QueryMap ArrayMap<String, Object> param);

   ///  BuildingRentControl
    @GET("V3/Houses/GetBuildingRentControl")
    Observable<HttpResponse<BuildingRentControl>> getBuildingRentControl(@Query("buildingId") String buildingId);

    ///V2/Houses/GetDiscountedOrHighBrokerageHouse  GET
    @GET("V2/Houses/GetDiscountedOrHighBrokerageHouse")
    Observable<HttpResponse<HomeSiftWork>> getDiscountedOrHighBrokerageHouses(@QueryMap ArrayMap<String, Object> param);

    ///V3/Houses/GetDiscountedOrHighBrokerageHouse GET
    @GET("V3/Houses/GetDiscountedOrHighBrokerageHouse")
    Observable<HttpResponse<HomeSiftWork>> getDiscountedOrHighBrokerageHousesPaged(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @QueryMap ArrayMap<String, Object> param);

    ///V3/Houses/GetRentControlHouse GET
    @GET("V3/Houses/GetRentControlHouse")
    Observable<HttpResponse<HomeSiftWork>> getRentControlHousesPaged(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @QueryMap ArrayMap<String, Object> param);

    ///V3/GetDepHisHousing/WithSeeReports GET
    @GET("V3/GetDepHisHousing/WithSeeReports")
    Observable<HttpResponse<AllLookReport>> getDepHisLookReports(@QueryMap ArrayMap<String, Object> param);

    ///V3/GetHousingWithSee/Unsatisfactory GET
    @GET("V3/GetHousingWithSee/Unsatisfactory")
    Observable<HttpResponse<List<ConfigItem>>> getUnsatisfactoryReasons();

    ///V3/GetHousingWithSee/Reports GET
    @GET("V3/GetHousingWithSee/Reports")
    Observable<HttpResponse<MyLookReport>> getMyLookReports();

    ///V1/GetAllCurMonthHousing/WithSeeReports GET
    @GET("V1/GetAllCurMonthHousing/WithSeeReports")
    Observable<HttpResponse<AllLookReport>> getCurMonthLookReports();

    ///V1/GetDepCurMonthtHousing/WithSeeReports GET
    @GET("V1/GetDepCurMonthtHousing/WithSeeReports")
    Observable<HttpResponse<AllLookReport>> getDepCurMonthLookReports();

    ///V3/GetAllHisHousing/WithSeeReports GET
    @GET("V3/GetAllHisHousing/WithSeeReports")
    Observable<HttpResponse<AllLookReport>> getAllHistoricLookReports(@QueryMap ArrayMap<String, Object> param);

    ///V3/GetHousingWithSee/RentRanking GET
    @GET("V3/GetHousingWithSee/RentRanking")
    Observable<HttpResponse<List<DealSuccessRank>>> getRentRanking(@QueryMap ArrayMap<String, Object> param);

    ///V3/GetHousingWithSee/HouseRanking GET
    @GET("V3/GetHousingWithSee/HouseRanking")
    Observable<HttpResponse<List<LookHouseRank>>> getLookHouseRanking(@QueryMap ArrayMap<String, Object> param);

    ///V3/GetHousingWithSee/Ranking GET
    @GET("V3/GetHousingWithSee/Ranking")
    Observable<HttpResponse<List<LookRank>>> getLookRanking(@QueryMap ArrayMap<String, Object> param);

    ///V3/GetHousingWithSee/Detail GET
    @GET("V3/GetHousingWithSee/Detail")
    Observable<HttpResponse<LookDetail>> getLookDetail(@Query("withSeeId") int withSeeId, @Query("me") int me);

    ///V3/GetHousingWithSee/Statistics GET
    @GET("V3/GetHousingWithSee/Statistics")
    Observable<HttpResponse<List<Tendency>>> getLookStatistics(@Query("type") String type, @Query("closedset") int closedset);

    ///V3/GetHousingWithSee/Lists GET
    @GET("V3/GetHousingWithSee/Lists")
    Observable<HttpResponse<LookRecordList>> getLookRecordLists(@QueryMap ArrayMap<String, Object> param);

    ///V3/GetHousingWithSee/AgentPeople GET
    @GET("V3/GetHousingWithSee/AgentPeople")
    Observable<HttpResponse<List<AgentContract>>> getAgentPeople(@QueryMap ArrayMap<String, Object> param);

    ///V3/GetHousingWithSee/AgentCompany GET
    @GET("V3/GetHousingWithSee/AgentCompany")
    Observable<HttpResponse<List<AgentCompany>>> getLookAgentCompanies(@QueryMap ArrayMap<String, Object> param);

    ///V3/GetHousingWithSee/CustomerCompanyBusiness GET
    @GET("V3/GetHousingWithSee/CustomerCompanyBusiness")
    Observable<HttpResponse<List<Industry>>> getCustomerCompanyBusiness();

    ///V3/GetHousingWithSee/Management GET
    @GET("V3/GetHousingWithSee/Management")
    Observable<HttpResponse<LookJurisdiction>> getLookManagement();

    ///V3/GetHousingWithSee/Operator GET
    @GET("V3/GetHousingWithSee/Operator")
    Observable<HttpResponse<LookJurisdiction>> getLookOperator();

    ///V3/GetHousingTurnover/Detail GET
    @GET("V3/GetHousingTurnover/Detail")
    Observable<HttpResponse<Trading>> getTradingDetail(@Query("contractId") int contractId);

    ///V2/Agent/GetAgentCreditRule GET
    @GET("V2/Agent/GetAgentCreditRule")
    Observable<HttpResponse<CreditRule>> getAgentCreditRule();

    ///V2/Agent/GetAgentSupplyAndDemandList GET
    @GET("V2/Agent/GetAgentSupplyAndDemandList")
    Observable<HttpResponse<SupplyAndDemandList>> getSupplyDemandList(@QueryMap ArrayMap<String, Object> param);

    ///V2/Agent/GetAgentSupplyAndDemandDetail GET
    @GET("V2/Agent/GetAgentSupplyAndDemandDetail")
    Observable<HttpResponse<SupplyAndDemand>> getSupplyDemandDetail(@Query("id") int id);

    ///V2/Agent/GetAgentSupplyAndDemandPraseList GET
    @GET("V2/Agent/GetAgentSupplyAndDemandPraseList")
    Observable<HttpResponse<List<PraiseItem>>> getSupplyDemandPraises(@Query("id") int id);

    ///V3/Agent/AgentHouseVisitSign POST
    @POST("V3/Agent/AgentHouseVisitSign")
    Observable<HttpResponse<Void>> signHouseVisit(@Body ArrayMap<String, Object> param);

    ///V2/Agent/GetAgentSupplyAndDemandCommentList GET
    @GET("V2/Agent/GetAgentSupplyAndDemandCommentList")
    Observable<HttpResponse<List<CommentItem>>> getSupplyDemandComments(@Query("id") int id);

    ///V2/Agent/GetSupplyAndDemandMatchList GET
    @GET("V2/Agent/GetSupplyAndDemandMatchList")
    Observable<HttpResponse<SupplyAndDemandList>> getSupplyDemandMatchList(@QueryMap ArrayMap<String, Object> param);

    ///V2/Agent/PublishSupplyAndDemandInfo POST
    @POST("V2/Agent/PublishSupplyAndDemandInfo")
    Observable<HttpResponse<Void>> publishSupplyDemandInfo(@Body AgentPublishBody param);

    ///V2/Agent/PublishComment POST
    @POST("V2/Agent/PublishComment")
    Observable<HttpResponse<Void>> publishAgentComment(@Body CommentBody param);

    ///V2/Agent/UpdateSupplyAndDemandStatus POST
    @POST("V2/Agent/UpdateSupplyAndDemandStatus")
    Observable<HttpResponse<Void>> updateSupplyDemandStatus(@Body UpdateSupOrReqStatusBody param);

    ///V2/Agent/PublishPraise POST
    @POST("V2/Agent/PublishPraise")
    Observable<HttpResponse<Void>> publishAgentPraise(@Body SupplyBody param);

    ///V2/Agent/UpdateAgentInfo POST
    @POST("V2/Agent/UpdateAgentInfo")
    Observable<HttpResponse<Void>> updateAgentInfo(@Body AgentVerifyBody param);

    ///V2/Agent/GetAgentCompanyDetail GET
    @GET("V2/Agent/GetAgentCompanyDetail")
    Observable<HttpResponse<AgentCompany>> getAgentCompanyDetail(@Query("id") int id);

    ///V2/Agent/GetAgentList GET
    @GET("V2/Agent/GetAgentList")
    Observable<HttpResponse<AgentList>> getAgentList(@QueryMap ArrayMap<String, Object> param);

    ///V2/Agent/GetAgentHomePageNeedHouseInfo GET
    @GET("V2/Agent/GetAgentHomePageNeedHouseInfo")
    Observable<HttpResponse<SupplyOrRequireCount>> getAgentHomeNeedHouseCount();

    ///V2/Agent/GetAgentHomePageProvideHouseInfo GET
    @GET("V2/Agent/GetAgentHomePageProvideHouseInfo")
    Observable<HttpResponse<SupplyOrRequireCount>> getAgentHomeProvideHouseCount();

    ///V2/Agent/GetAgentDetailInfo GET
    @GET("V2/Agent/GetAgentDetailInfo")
    Observable<HttpResponse<AgentMyInfo>> getAgentDetail(@Query("customerId") int customerId);
}
