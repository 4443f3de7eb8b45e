/*
 * Adapts the app's RemoteRepository contract onto four network service interfaces, so callers
 * depend on one repository object instead of on each service. Each method is a single return
 * expression that hands its arguments to one service method and returns that service's Observable.
 * getHouseNotes is the one method that picks between two endpoints at runtime. checkUpdate and
 * getActivitySidelights are the places that supply fixed argument values of their own. The four
 * service references are set by the injecting constructor and read by the methods, and no method
 * depends on another having been called first; threading and subscription are left to whoever
 * consumes the returned Observables.
 */
package app.data.remote;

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
import com.zennevan.dsgroupandroid.model.AppHouseWithSeeStatistics;
import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.AutoVerify;
import com.zennevan.dsgroupandroid.model.Balance;
import com.zennevan.dsgroupandroid.model.BillDetail;
import com.zennevan.dsgroupandroid.model.BookBuildList;
import com.zennevan.dsgroupandroid.model.BrochureGroup;
import com.zennevan.dsgroupandroid.model.BrochureList;
import com.zennevan.dsgroupandroid.model.Building;
import com.zennevan.dsgroupandroid.model.Building2;
import com.zennevan.dsgroupandroid.model.BuildingDetail;
import com.zennevan.dsgroupandroid.model.BuildingInfo;
import com.zennevan.dsgroupandroid.model.BuildingRentControl;
import com.zennevan.dsgroupandroid.model.BuildingRentControl2;
import com.zennevan.dsgroupandroid.model.BuildingTitle;
import com.zennevan.dsgroupandroid.model.CardMessage;
import com.zennevan.dsgroupandroid.model.CardMessageList;
import com.zennevan.dsgroupandroid.model.ChooseHouseBean;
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
import com.zennevan.dsgroupandroid.model.GetListByGeneralTable;
import com.zennevan.dsgroupandroid.model.GetLookRankingBean;
import com.zennevan.dsgroupandroid.model.Goods;
import com.zennevan.dsgroupandroid.model.GoodsList;
import com.zennevan.dsgroupandroid.model.GoodsOrderDetail;
import com.zennevan.dsgroupandroid.model.GoodsTypesList;
import com.zennevan.dsgroupandroid.model.HomeSiftCoWork;
import com.zennevan.dsgroupandroid.model.HomeSiftWork;
import com.zennevan.dsgroupandroid.model.House;
import com.zennevan.dsgroupandroid.model.HouseDetail;
import com.zennevan.dsgroupandroid.model.HouseDetailinfo;
import com.zennevan.dsgroupandroid.model.HouseElectric;
import com.zennevan.dsgroupandroid.model.HouseLookRankingBean;
import com.zennevan.dsgroupandroid.model.HouseNoteDetailBean;
import com.zennevan.dsgroupandroid.model.HouseNoteList;
import com.zennevan.dsgroupandroid.model.HouseNotePrefill;
import com.zennevan.dsgroupandroid.model.HouseRecommend;
import com.zennevan.dsgroupandroid.model.HouseReport;
import com.zennevan.dsgroupandroid.model.HouseReportList;
import com.zennevan.dsgroupandroid.model.HouseReportStatics;
import com.zennevan.dsgroupandroid.model.HouseSimilar;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageDetail;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageHouseList;
import com.zennevan.dsgroupandroid.model.HousingWithSeeRecordList;
import com.zennevan.dsgroupandroid.model.HousingWithSeeRentContractBean;
import com.zennevan.dsgroupandroid.model.HousingWithSeeRentContractDetailBean;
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
import com.zennevan.dsgroupandroid.model.NoteUploadImages;
import com.zennevan.dsgroupandroid.model.OpenCoWork;
import com.zennevan.dsgroupandroid.model.OperationCount;
import com.zennevan.dsgroupandroid.model.Order;
import com.zennevan.dsgroupandroid.model.Pact;
import com.zennevan.dsgroupandroid.model.PactDetail;
import com.zennevan.dsgroupandroid.model.ParkingList;
import com.zennevan.dsgroupandroid.model.Participants;
import com.zennevan.dsgroupandroid.model.PenaltyList;
import com.zennevan.dsgroupandroid.model.PraiseItem;
import com.zennevan.dsgroupandroid.model.ProjectMonthlyHouseContract;
import com.zennevan.dsgroupandroid.model.ProjectOptions;
import com.zennevan.dsgroupandroid.model.ProjectRentSnapshot;
import com.zennevan.dsgroupandroid.model.Province;
import com.zennevan.dsgroupandroid.model.ProvinceBuild;
import com.zennevan.dsgroupandroid.model.RealEstateDetailBean;
import com.zennevan.dsgroupandroid.model.RechargeDetail;
import com.zennevan.dsgroupandroid.model.Recommend;
import com.zennevan.dsgroupandroid.model.RecommenderList;
import com.zennevan.dsgroupandroid.model.RentPact;
import com.zennevan.dsgroupandroid.model.RentPropertyList;
import com.zennevan.dsgroupandroid.model.RentRankingBean;
import com.zennevan.dsgroupandroid.model.RentSnapshotDateBounds;
import com.zennevan.dsgroupandroid.model.RepairList;
import com.zennevan.dsgroupandroid.model.RepairRecord;
import com.zennevan.dsgroupandroid.model.RepairRecordDetail;
import com.zennevan.dsgroupandroid.model.ReplyComment;
import com.zennevan.dsgroupandroid.model.ReportDecision;
import com.zennevan.dsgroupandroid.model.ReportIndeed;
import com.zennevan.dsgroupandroid.model.ReportMeasure;
import com.zennevan.dsgroupandroid.model.ReportRecord;
import com.zennevan.dsgroupandroid.model.ReportStatistics;
import com.zennevan.dsgroupandroid.model.SaveNotePost;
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
import com.zennevan.dsgroupandroid.model.ValidateMobileNumber;
import com.zennevan.dsgroupandroid.model.Voucher;
import com.zennevan.dsgroupandroid.model.Weather;
import com.zennevan.dsgroupandroid.model.WithSeeReports;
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
import com.zennevan.dsgroupandroid.model.body.GetListByGeneralTableBody;
import com.zennevan.dsgroupandroid.model.body.InformationBody;
import com.zennevan.dsgroupandroid.model.body.JoinBody;
import com.zennevan.dsgroupandroid.model.body.LoginBody;
import com.zennevan.dsgroupandroid.model.body.MobileNumberBody;
import com.zennevan.dsgroupandroid.model.body.RepairBody;
import com.zennevan.dsgroupandroid.model.body.RepairTicklingBody;
import com.zennevan.dsgroupandroid.model.body.ReportBody;
import com.zennevan.dsgroupandroid.model.body.ReportFlowBody;
import com.zennevan.dsgroupandroid.model.body.ReportIndeedBody;
import com.zennevan.dsgroupandroid.model.body.SaveHouseingBody;
import com.zennevan.dsgroupandroid.model.body.SimilarBody;
import com.zennevan.dsgroupandroid.model.body.SupplyBody;
import com.zennevan.dsgroupandroid.model.body.TicklingBody;
import com.zennevan.dsgroupandroid.model.body.UpdateSupOrReqStatusBody;
import com.zennevan.dsgroupandroid.model.body.VisitBody;
import com.zennevan.dsgroupandroid.model.response.HttpResponse;

import api.ApiService;
import api.HousingApi;
import api.LockApi;
import api.RentRateApi;

import com.rental.core.repository.RemoteRepository;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.http.QueryMap;

/**
 * Implements RemoteRepository by forwarding each call to one of four injected API interfaces. No
 * method here changes its arguments or results. Most calls go to apiService. Housing-with-see,
 * note, ranking and real-estate calls that take an explicit token go to housingApi. Project rent
 * snapshot, project options and monthly contract calls go to rentRateApi. The lock sync and
 * server-time calls go to lockApi. Interface method names here often differ from the service
 * method they forward to, so find the endpoint from the method body, not from the name.
 */
public class ApiRepository implements RemoteRepository{
    /**
     * Default target for every method in this class that does not use housingApi, rentRateApi or
     * lockApi; those three are named in their own field comments.
     */
    private ApiService apiService;
    /**
     * Almost every method that passes a token argument forwards here; searchHouses is the
     * one token-taking method that goes to apiService.
     */
    private HousingApi housingApi;
    /**
     * Only getProjectMonthlyHouseContract, getProjectOptions, getProjectRentSnapshot and
     * getProjectRentSnapshotList use it.
     */
    private RentRateApi rentRateApi;
    /**
     * Only syncLockData and getLockAccessToken use this field. Both return Observable<String>
     * rather than an HttpResponse wrapper, so their callers get the raw body type.
     */
    private LockApi lockApi;

    /**
     * The injector supplies all four services, and the fields are assigned only here. The four
     * types differ, so a swapped assignment fails to compile instead of misrouting calls.
     */
    @Inject
    public ApiRepository(ApiService apiService,
                         HousingApi housingApi,
                         RentRateApi rentRateApi,
                         LockApi lockApi) {
        // These are plain assignments with no null checks, so a missing binding shows up only when
        // a forwarding method first dereferences the field, not when the repository is built.
        this.apiService = apiService;
        this.housingApi = housingApi;
        this.rentRateApi = rentRateApi;
        this.lockApi = lockApi;
    }

    /**
     * Despite the generic interface name, the map goes to getMomentActivityAlipayOrder, and the
     * String inside the HttpResponse is whatever that endpoint returns; verifyByMap and
     * postFormText are the other methods whose targets carry Alipay in their names.
     */
    @Override
    public Observable<HttpResponse<String>> fetchText(ArrayMap<String, Object> map) {
        return apiService.getMomentActivityAlipayOrder(map);
    }

    /**
     * The long id is sent to getActivityApplyList; getParticipantsForId returns the same
     * List<Participants> type from getMomentJoinUsers, so an activity id and a moment id must not
     * be mixed up between the two.
     */
    @Override
    public Observable<HttpResponse<List<Participants>>> getParticipants(long id) {
        return apiService.getActivityApplyList(id);
    }

    /**
     * One of several no-argument role lookups that return a bare Integer, alongside
     * getInteriorRepairRole, getInteriorDealRole, getUserType and getHouseReportOperator; what
     * each number means is decided by the server, not here.
     */
    @Override
    public Observable<HttpResponse<Integer>> getNewlyRepairRole() {
        return apiService.getNewlyRepairRole();
    }

    /**
     * The interface name and the endpoint differ: the IntegralAward comes from getCreditAwardInfo.
     */
    @Override
    public Observable<HttpResponse<IntegralAward>> getIntegralAward() {
        return apiService.getCreditAwardInfo();
    }

    @Override
    public Observable<HttpResponse<Recommend>> getAgentRecommenderInfo() {
        return apiService.getAgentRecommenderInfo();
    }

    /**
     * ReportBody creates the report through insertHouseReport and yields a Boolean; every later
     * step of the report flow takes a ReportFlowBody instead.
     */
    @Override
    public Observable<HttpResponse<Boolean>> submitReport(ReportBody reportBody) {
        return apiService.insertHouseReport(reportBody);
    }

    /**
     * The response type is Void, so a caller learns only success or error from this call and has
     * to re-read user data to see the new mode.
     */
    @Override
    public Observable<HttpResponse<Void>> changeUserMode(ChangeBody changeBody) {
        return apiService.changeUserMode(changeBody);
    }

    /**
     * Reads getUserConcernList; followUser sends its map to userConcern, which is the matching
     * write endpoint on the same service.
     */
    @Override
    public Observable<HttpResponse<List<AgentMyInfo>>> getMyAttentionAgents() {
        return apiService.getUserConcernList();
    }

    /**
     * Returns the same List<ConfigItem> shape as getConfigItemsByTable, getRepairTypeList,
     * getContractTypes and the other dictionary lookups here, each from its own endpoint.
     */
    @Override
    public Observable<HttpResponse<List<ConfigItem>>> getAllBrokerageRates() {
        return apiService.getAllBrokerageRates();
    }

    /**
     * Page index and page size are passed in that order to getCreditDetailList; no defaulting or
     * bounds check happens here, so a zero or negative value reaches the server as given.
     */
    @Override
    public Observable<HttpResponse<IntegralList>> getIntegralList(int pageIndex, int pageSize) {
        return apiService.getCreditDetailList(pageIndex, pageSize);
    }

    /**
     * Uses the V2 recommender list endpoint; getHouseRecommenderList uses V3 and puts a house id
     * in front of the same filter map.
     */
    @Override
    public Observable<HttpResponse<RecommenderList>> getRecommenderList(ArrayMap<String, Object> map) {
        return apiService.getAgentAllRecommenderListV2(map);
    }

    /**
     * Approves the first step of a house report. The report flow methods approveHouseReportFirst,
     * negotiateHouseReport, remindHouseReport, returnReportFlow and closeReportFlow all take the
     * same ReportFlowBody, and only the endpoint chosen tells them apart.
     */
    @Override
    public Observable<HttpResponse<Void>> approveHouseReportFirst(ReportFlowBody reportFlowBody) {
        return apiService.approveHouseReportFirst(reportFlowBody);
    }

    /**
     * SupplyBody goes to storeUpSupplyDemand; getStoreUpSupplyDemandList pages the stored entries
     * through getStoreUpList, and publishAgentPraise reuses the SupplyBody type for a different
     * endpoint.
     */
    @Override
    public Observable<HttpResponse<Void>> storeUpSupplyDemand(SupplyBody supplyBody) {
        return apiService.storeUpSupplyDemand(supplyBody);
    }

    /**
     * The interface name and the endpoint differ: the Balance is read from getMyBalance.
     */
    @Override
    public Observable<HttpResponse<Balance>> getBalance() {
        return apiService.getMyBalance();
    }

    /**
     * The int id selects which dictionary getDictionaryInfo returns; every dictionary comes back
     * in the same List<ConfigItem> shape, so the id alone tells the results apart.
     */
    @Override
    public Observable<HttpResponse<List<ConfigItem>>> getConfigItemsByTable(int id) {
        return apiService.getDictionaryInfo(id);
    }

    /**
     * Moment ids are long here, as they are for getMoment, getMomentById and getDynamic.
     */
    @Override
    public Observable<HttpResponse<List<Participants>>> getParticipantsForId(long momentId) {
        return apiService.getMomentJoinUsers(momentId);
    }

    @Override
    public Observable<HttpResponse<RecommenderList>> getHouseRecommenderList(String houseId, ArrayMap<String, Object> map) {
        return apiService.getAgentAllRecommenderListV3(houseId, map);
    }

    @Override
    public Observable<HttpResponse<Void>> negotiateHouseReport(ReportFlowBody reportFlowBody) {
        return apiService.negotiateHouseReport(reportFlowBody);
    }

    /**
     * Publishes a moment comment. publishMomentPraise sends the same CommentBody type to the praise
     * endpoint instead, so the two are not interchangeable.
     */
    @Override
    public Observable<HttpResponse<Void>> postComment(CommentBody commentBody) {
        return apiService.publishMomentComment(commentBody);
    }

    /**
     * Takes a single long banner id; getActivityBanners lists banners from a different endpoint
     * and takes no id.
     */
    @Override
    public Observable<HttpResponse<CircleBanner>> getCircleBanner(long id) {
        return apiService.getMomentBannerDetail(id);
    }

    /**
     * The type string and long id come before the page arguments, matching getDynamicState;
     * getDynamicPage, getMyDynamics and getUserDynamics are the other DynamicList readers, each
     * with its own endpoint.
     */
    @Override
    public Observable<HttpResponse<DynamicList>> getDynamicList(String type, long id, int pageIndex, int pageSize) {
        return apiService.getDynamicState(type, id, pageIndex, pageSize);
    }

    /**
     * The three strings are forwarded to getRentProgress in the same order and without parsing, so
     * their format is whatever that endpoint accepts.
     */
    @Override
    public Observable<HttpResponse<LeaseStatistics>> getLeaseStatistics(String type, String percent, String remitRent) {
        return apiService.getRentProgress(type, percent, remitRent);
    }

    /**
     * The interface speaks of pacts by month while the endpoint is getRenewRentContracts; the
     * month int is forwarded unchanged.
     */
    @Override
    public Observable<HttpResponse<List<Pact>>> getPactsByMonth(int month) {
        return apiService.getRenewRentContracts(month);
    }

    /**
     * No arguments and a Void body, so repeated calls are told apart only by the server's response
     * code or error.
     */
    @Override
    public Observable<HttpResponse<Void>> dailySignIn() {
        return apiService.dailySignIn();
    }

    @Override
    public Observable<HttpResponse<Void>> updatePersonalBackground(ArrayMap<String, Object> map) {
        return apiService.updatePersonalBackground(map);
    }

    /**
     * The date string is passed as-is to getMonthBillDetails; no format check happens in this
     * class.
     */
    @Override
    public Observable<HttpResponse<List<BillDetail>>> getBillDetail(String date) {
        return apiService.getMonthBillDetails(date);
    }

    /**
     * Paged form of getRentControlHouses: the same filter map follows pageIndex and pageSize, and
     * both return HomeSiftWork.
     */
    @Override
    public Observable<HttpResponse<HomeSiftWork>> getRentControlHousesPaged(int pageIndex, int pageSize, ArrayMap<String, Object> map) {
        return apiService.getRentControlHousesPaged(pageIndex, pageSize, map);
    }

    /**
     * Routed to housingApi with a body rather than query arguments.
     */
    @Override
    public Observable<HttpResponse<List<GetListByGeneralTable>>> getGeneralTableList(GetListByGeneralTableBody body) {
        return housingApi.listByGeneralTableId(body);
    }

    /**
     * The token is passed explicitly to housingApi along with the id type and build id.
     */
    @Override
    public Observable<HttpResponse<BuildingRentControl2>> getBuildingRentControlDetail(String idType, String buildId, String token) {
        return housingApi.getRentControlChart(idType,buildId,token);
    }

    /**
     * The interface name and endpoint differ: the IsTenement result is read from showRecharge,
     * while showRechargeButton is a separate call that returns Void.
     */
    @Override
    public Observable<HttpResponse<IsTenement>> checkTenement() {
        return apiService.showRecharge();
    }

    /**
     * Maps to completePersonalData; the Void response carries no updated profile, so getUserInfo
     * is the read side.
     */
    @Override
    public Observable<HttpResponse<Void>> updateInformation(InformationBody informationBody) {
        return apiService.completePersonalData(informationBody);
    }

    /**
     * The filter map follows the page arguments, the same order the other paged map-based list
     * methods in this class use.
     */
    @Override
    public Observable<HttpResponse<CustomerOweBillList>> getCustomerOweBills(int pageIndex, int pageSize, ArrayMap<String, Object> map) {
        return apiService.getCustomerBillList(pageIndex, pageSize, map);
    }

    /**
     * Unpaged form of getRentControlHousesPaged; the whole filtered result comes back as one
     * HomeSiftWork.
     */
    @Override
    public Observable<HttpResponse<HomeSiftWork>> getRentControlHouses(ArrayMap<String, Object> map) {
        return apiService.getRentControlHouses(map);
    }

    /**
     * Returns a LockUser from the meeting-room lock endpoint on apiService; lockApi is not used
     * for this call.
     */
    @Override
    public Observable<HttpResponse<LockUser>> openMeetingRoomLock() {
        return apiService.openMeetingRoomLock();
    }

    /**
     * Paged form of getDiscountedOrHighBrokerageHouses, with the same map placed after the page
     * arguments.
     */
    @Override
    public Observable<HttpResponse<HomeSiftWork>> getDiscountedOrHighBrokerageHousesPaged(int pageIndex, int pageSize, ArrayMap<String, Object> map) {
        return apiService.getDiscountedOrHighBrokerageHousesPaged(pageIndex, pageSize, map);
    }

    /**
     * Sends the JoinBody to joinMoment; cancelJoin sends the same body type to cancelJoinMoment,
     * so one body built by a caller can drive both actions.
     */
    @Override
    public Observable<HttpResponse<Void>> joinActivity(JoinBody joinBody) {
        return apiService.joinMoment(joinBody);
    }

    /**
     * Writes the default delivery address; getDefaultAddress reads it back as an AddressBody.
     */
    @Override
    public Observable<HttpResponse<Void>> setDefaultAddress(ArrayMap<String, Object> map) {
        return apiService.setDefaultAddress(map);
    }

    @Override
    public Observable<HttpResponse<BrochureList>> getBrochureList(int pageIndex, int pageSize, ArrayMap<String, Object> map) {
        return apiService.getBrochureList(pageIndex, pageSize, map);
    }

    /**
     * Reads getDynamicStateDetail with a long moment id and returns a single Dynamic rather than a
     * list.
     */
    @Override
    public Observable<HttpResponse<Dynamic>> getDynamic(long momentId) {
        return apiService.getDynamicStateDetail(momentId);
    }

    /**
     * The express lookup takes a String id, unlike the int exchangeId that getGoodsOrderDetail
     * sends for the same exchanged goods area.
     */
    @Override
    public Observable<HttpResponse<List<LogisticsMsg>>> getLogisticsMessages(String id) {
        return apiService.getGoodsExpressInfo(id);
    }

    /**
     * Unpaged form of getDiscountedOrHighBrokerageHousesPaged returning the same HomeSiftWork
     * type.
     */
    @Override
    public Observable<HttpResponse<HomeSiftWork>> getDiscountedOrHighBrokerageHouses(ArrayMap<String, Object> map) {
        return apiService.getDiscountedOrHighBrokerageHouses(map);
    }

    /**
     * AdviceBody goes to submitCustomerAdvice; submitCustomerService sends the same body type to
     * its own endpoint, so picking the method picks the destination.
     */
    @Override
    public Observable<HttpResponse<Void>> submitAdvice(AdviceBody adviceBody) {
        return apiService.submitCustomerAdvice(adviceBody);
    }

    @Override
    public Observable<HttpResponse<Void>> setAgentRecommender(ArrayMap<String, Object> map) {
        return apiService.setAgentRecommender(map);
    }

    /**
     * Building id comes first, then the page arguments; searchHouses returns the same
     * BuildingDetail type through a filtered search that also carries a token.
     */
    @Override
    public Observable<HttpResponse<BuildingDetail>> getBuildingDetail(String buildingId, int pageIndex, int pageSize) {
        return apiService.getBuildingDetail(buildingId, pageIndex, pageSize);
    }

    /**
     * Pages the general dynamic list with no type or id filter, unlike getDynamicList.
     */
    @Override
    public Observable<HttpResponse<DynamicList>> getDynamicPage(int pageIndex, int pageSize) {
        return apiService.getDynamicStateList(pageIndex, pageSize);
    }

    /**
     * getAgentCompanies returns the same List<AgentCompany> type from getLookAgentCompanies, so
     * the two company lists differ only by endpoint.
     */
    @Override
    public Observable<HttpResponse<List<AgentCompany>>> getHouseReportCompanies(ArrayMap<String, Object> map) {
        return apiService.getHouseReportCompanies(map);
    }

    /**
     * Reads getContractList; getRentPacts returns the same List<RentPact> from getMemberContracts,
     * so the two are separate lists of one type.
     */
    @Override
    public Observable<HttpResponse<List<RentPact>>> getRentPactList() {
        return apiService.getContractList();
    }

    /**
     * The Void response means a failed browsing record surfaces only as an error on the returned
     * Observable.
     */
    @Override
    public Observable<HttpResponse<Void>> recordHouseBrowsing(ArrayMap<String, Object> map) {
        return apiService.recordHouseBrowsing(map);
    }

    /**
     * Edits an existing business card; createBusinessCard is the create call for the same body
     * type.
     */
    @Override
    public Observable<HttpResponse<Void>> updateCard(CardBody cardBody) {
        return apiService.editBusinessCard(cardBody);
    }

    /**
     * Comes from apiService and returns BuildingRentControl. getBuildingRentControlDetail uses
     * housingApi and BuildingRentControl2.
     */
    @Override
    public Observable<HttpResponse<BuildingRentControl>> getBuildingRentControl(String buildId) {
        return apiService.getBuildingRentControl(buildId);
    }

    /**
     * Takes a long dynamic id and reads getMomentPraises; getActivityCommentPraises and
     * getSupplyDemandPraises return the same PraiseItem list for other kinds of item.
     */
    @Override
    public Observable<HttpResponse<List<PraiseItem>>> getPraiseItems(long dynamicId) {
        return apiService.getMomentPraises(dynamicId);
    }

    /**
     * Returns AgentContract entries from getAgentPeople using the caller's filter map.
     */
    @Override
    public Observable<HttpResponse<List<AgentContract>>> getAgentPeople(ArrayMap<String, Object> map) {
        return apiService.getAgentPeople(map);
    }

    @Override
    public Observable<HttpResponse<List<RentPact>>> getRentPacts() {
        return apiService.getMemberContracts();
    }

    /**
     * This is the password login path; register uses the register endpoint with the same body
     * type.
     */
    @Override
    public Observable<HttpResponse<Token>> login(LoginBody loginBody) {
        return apiService.login(loginBody);
    }

    /**
     * Maps to deleteDynamicState; the DeleteDynamicBody is the only input.
     */
    @Override
    public Observable<HttpResponse<Void>> deleteDynamic(DeleteDynamicBody deleteDynamicBody) {
        return apiService.deleteDynamicState(deleteDynamicBody);
    }

    /**
     * ids arrives as one String and is forwarded without splitting, alongside sale;
     * getDistrictHouses and getConditionHouses return the same BookBuildList from other endpoints.
     */
    @Override
    public Observable<HttpResponse<BookBuildList>> getBookBuildings(String ids, String sale) {
        return apiService.getBuildingHouses(ids, sale);
    }

    /**
     * Reads getEditBuildingHouses, the edit-side endpoint, with a single id; it returns the same
     * BookBuildList type as getBookBuildings.
     */
    @Override
    public Observable<HttpResponse<BookBuildList>> getBookBuildingById(String id) {
        return apiService.getEditBuildingHouses(id);
    }

    /**
     * Both ints go straight to getLookDetail in the same order, withSeeId then me.
     */
    @Override
    public Observable<HttpResponse<LookDetail>> getLookDetail(int withSeeId, int me) {
        return apiService.getLookDetail(withSeeId, me);
    }

    /**
     * The filter map follows pageIndex and pageSize, as in the other paged map-based list methods
     * here.
     */
    @Override
    public Observable<HttpResponse<RentPropertyList>> getRentPropertyList(int pageIndex, int pageSize, ArrayMap<String, Object> map) {
        return apiService.getRentPropertyList(pageIndex, pageSize, map);
    }

    /**
     * BandLookBody goes to insertLookRecord, and the Boolean in the response is that endpoint's
     * result.
     */
    @Override
    public Observable<HttpResponse<Boolean>> bindLook(BandLookBody bandLookBody) {
        return apiService.insertLookRecord(bandLookBody);
    }

    /**
     * Writes through userConcern; getMyAttentionAgents reads the concern list back from
     * getUserConcernList.
     */
    @Override
    public Observable<HttpResponse<Void>> followUser(ArrayMap<String, Object> map) {
        return apiService.userConcern(map);
    }

    /**
     * The interface name and endpoint differ: the BuildingInfo comes from getBuildingIntro.
     */
    @Override
    public Observable<HttpResponse<BuildingInfo>> getBuildingInfo(String id) {
        return apiService.getBuildingIntro(id);
    }

    /**
     * Reads getElectricBillMonthly by int house id; getElectricFee uses the same id for
     * getMonthBill, and getHouseElectric takes no id.
     */
    @Override
    public Observable<HttpResponse<List<ElectricMonth>>> getElectricMonthList(int houseId) {
        return apiService.getElectricBillMonthly(houseId);
    }

    /**
     * Reads getAgentVisitFollowRecords by visit id; addVisitFollowRecord is the write side for
     * follow records.
     */
    @Override
    public Observable<HttpResponse<List<LookFollow>>> getLookFollows(int visitId) {
        return apiService.getAgentVisitFollowRecords(visitId);
    }

    /**
     * The token goes first, matching housingApi's argument order; getDealSuccessRanks calls an
     * apiService method also named getRentRanking but with a map, so the two rankings come from
     * different services.
     */
    @Override
    public Observable<HttpResponse<RentRankingBean>> getRentRanking(String token, String time, String type) {
        return housingApi.getRentRanking(token,time,type);
    }

    /**
     * The map is forwarded unchanged to cancelActivity; nothing is checked here before sending.
     */
    @Override
    public Observable<HttpResponse<Void>> cancelActivity(ArrayMap<String, Object> map) {
        return apiService.cancelActivity(map);
    }

    /**
     * DepthRepairBody goes to recordInnerRepair, while recordRepair sends a RepairBody to its own
     * endpoint; both return a Boolean.
     */
    @Override
    public Observable<HttpResponse<Boolean>> addDepthRepair(DepthRepairBody repair) {
        return apiService.recordInnerRepair(repair);
    }

    /**
     * housingApi house detail, which needs a token and a source id; getHouseDetail is the
     * apiService version.
     */
    @Override
    public Observable<HttpResponse<HouseDetailinfo>> getHouseDetailInfo(String id, String token, String sourceId) {
        return housingApi.getHouseDetail(id, token, sourceId);
    }

    /**
     * The interface name and endpoint differ: the ElectricFee comes from getMonthBill for the
     * given house id.
     */
    @Override
    public Observable<HttpResponse<ElectricFee>> getElectricFee(int houseId) {
        return apiService.getMonthBill(houseId);
    }

    /**
     * Single look history entry by visit id; getLookHistoryList pages the full list with a filter
     * map.
     */
    @Override
    public Observable<HttpResponse<LookHistory>> getLookHistory(int visitId) {
        return apiService.getAgentLookHistoryDetail(visitId);
    }

    /**
     * Reads getInteriorRepairDetail by repair id; getRepairRecords returns a separate list with no
     * id.
     */
    @Override
    public Observable<HttpResponse<RepairRecordDetail>> getRepairDetail(int repairId) {
        return apiService.getInteriorRepairDetail(repairId);
    }

    /**
     * Creates a new brochure; editBrochure sends the same AddBookBody to the edit endpoint.
     */
    @Override
    public Observable<HttpResponse<Void>> addBook(AddBookBody addBookBody) {
        return apiService.createBrochure(addBookBody);
    }

    /**
     * Maps to editBrochureGroup; addBrochureGroup and deleteBrochureGroup handle creation and
     * removal with maps instead of a body.
     */
    @Override
    public Observable<HttpResponse<Void>> editGroup(EditGroupBody editGroupBody) {
        return apiService.editBrochureGroup(editGroupBody);
    }

    /**
     * Paged building list from apiService. getRealEstateList returns Building2 from the real-estate
     * list on housingApi.
     */
    @Override
    public Observable<HttpResponse<Building>> getBuildings(int pageIndex, int pageSize, ArrayMap<String, Object> map) {
        return apiService.getBuildingListV2(pageIndex, pageSize, map);
    }

    /**
     * Pages getExchangedGoodsList; getGoodsOrderDetail reads one entry by exchange id.
     */
    @Override
    public Observable<HttpResponse<ExchangeGoodsList>> getExchangeRecordList(int pageIndex, int pageSize) {
        return apiService.getExchangedGoodsList(pageIndex, pageSize);
    }

    /**
     * The filter map follows the page arguments; the result is a LookHistoryList rather than a
     * plain list.
     */
    @Override
    public Observable<HttpResponse<LookHistoryList>> getLookHistoryList(int pageIndex, int pageSize, ArrayMap<String, Object> map) {
        return apiService.getAgentLookHistoryList(pageIndex, pageSize, map);
    }

    /**
     * Returns an Integer from getHouseReportOperator, while getHouseReportRole returns a Boolean
     * from a separate endpoint.
     */
    @Override
    public Observable<HttpResponse<Integer>> getHouseReportOperator() {
        return apiService.getHouseReportOperator();
    }

    /**
     * Uses the praise endpoint with a CommentBody; publishAgentComment sends the same body type to
     * a third endpoint.
     */
    @Override
    public Observable<HttpResponse<Void>> publishMomentPraise(CommentBody commentBody) {
        return apiService.publishMomentPraise(commentBody);
    }

    @Override
    public Observable<HttpResponse<Void>> editBrochure(AddBookBody addBookBody) {
        return apiService.editBrochure(addBookBody);
    }

    /**
     * Routed to housingApi, not apiService, and returns the Building2 type.
     */
    @Override
    public Observable<HttpResponse<Building2>> getRealEstateList(int pageIndex, int pageSize, ArrayMap<String, Object> map, String token) {
        return housingApi.getRealEstateList(pageIndex, pageSize, map, token);
    }

    /**
     * The interface name and endpoint differ: the Goods detail is read from getCreditGoodDetail by
     * int id.
     */
    @Override
    public Observable<HttpResponse<Goods>> getGoodsDetail(int id) {
        return apiService.getCreditGoodDetail(id);
    }

    @Override
    public Observable<HttpResponse<List<LookHouseRank>>> getLookHouseRanks(@QueryMap ArrayMap<String, Object> map) {
        return apiService.getLookHouseRanking(map);
    }

    /**
     * Returns the repair record list with no paging or filter.
     */
    @Override
    public Observable<HttpResponse<List<RepairRecord>>> getRepairRecords() {
        return apiService.getRepairRecords();
    }

    /**
     * Current visit sign-in endpoint; signHouseVisitLegacy sends a map to a separate legacy
     * endpoint with the same Void result.
     */
    @Override
    public Observable<HttpResponse<Void>> signHouseVisit(ArrayMap<String, Object> map) {
        return apiService.signHouseVisit(map);
    }

    /**
     * Maps to exchangeCreditGoods; getExchangeRecordList pages the resulting exchanges.
     */
    @Override
    public Observable<HttpResponse<Void>> exchangeGoods(ExchangeBody exchangeBody) {
        return apiService.exchangeCreditGoods(exchangeBody);
    }

    /**
     * Pictures come back as plain strings in a List.
     */
    @Override
    public Observable<HttpResponse<List<String>>> getBuildingPictures(String id) {
        return apiService.getBuildingPictures(id);
    }

    /**
     * The goods type id comes before the page arguments, in the order getCreditGoodList expects.
     */
    @Override
    public Observable<HttpResponse<GoodsList>> getGoodsList(int goodsTypeId, int pageIndex, int pageSize) {
        return apiService.getCreditGoodList(goodsTypeId, pageIndex, pageSize);
    }

    /**
     * Reads getLookRecordLists with the caller's map and no separate page arguments.
     */
    @Override
    public Observable<HttpResponse<LookRecordList>> getLookRecords(ArrayMap<String, Object> map) {
        return apiService.getLookRecordLists(map);
    }

    /**
     * The status int comes after the page arguments and is forwarded unchanged to
     * getInteriorRepairList.
     */
    @Override
    public Observable<HttpResponse<RepairList>> getRepairList(int pageIndex, int pageSize, int status) {
        return apiService.getInteriorRepairList(pageIndex, pageSize, status);
    }

    /**
     * Maps to publishDynamicState; deleteDynamic is the removal counterpart.
     */
    @Override
    public Observable<HttpResponse<Void>> publishDynamic(DynamicBody dynamicBody) {
        return apiService.publishDynamicState(dynamicBody);
    }

    /**
     * ApplyBody goes to applyActivity; cancelApply sends the same body type to quitActivity.
     */
    @Override
    public Observable<HttpResponse<Void>> applyForm(ApplyBody applyBody) {
        return apiService.applyActivity(applyBody);
    }

    /**
     * Routed to housingApi; it takes no arguments, so the server sets the snapshot date range.
     */
    @Override
    public Observable<HttpResponse<RentSnapshotDateBounds>> getRentSnapshotDateBounds() {
        return housingApi.getRentSnapshotDateBounds();
    }

    /**
     * Reads getExchangedGoodsDetail by exchange id.
     */
    @Override
    public Observable<HttpResponse<GoodsOrderDetail>> getGoodsOrderDetail(int exchangeId) {
        return apiService.getExchangedGoodsDetail(exchangeId);
    }

    /**
     * Maps to getProtectedVisitList, placing the filter map after the page arguments.
     */
    @Override
    public Observable<HttpResponse<LookProtectList>> getLookProtectList(int pageIndex, int pageSize, ArrayMap<String, Object> map) {
        return apiService.getProtectedVisitList(pageIndex, pageSize, map);
    }

    /**
     * Reads getRepairTypes, a dictionary lookup in the shared ConfigItem shape.
     */
    @Override
    public Observable<HttpResponse<List<ConfigItem>>> getRepairTypeList() {
        return apiService.getRepairTypes();
    }

    /**
     * AgentPublishBody goes to publishSupplyDemandInfo; the interface name and endpoint differ.
     */
    @Override
    public Observable<HttpResponse<Void>> publishAgent(AgentPublishBody publishBody) {
        return apiService.publishSupplyDemandInfo(publishBody);
    }

    @Override
    public Observable<HttpResponse<Void>> cancelJoin(JoinBody joinBody) {
        return apiService.cancelJoinMoment(joinBody);
    }

    /**
     * Takes the same id and typeId pair as getBuildingTitle, but returns a list of titles instead
     * of one.
     */
    @Override
    public Observable<HttpResponse<List<BuildingTitle>>> getSimilarBuildings(String id, String typeId) {
        return apiService.getSimilarBuildings(id, typeId);
    }

    /**
     * Maps to getGoodsTypeList with only paging arguments.
     */
    @Override
    public Observable<HttpResponse<GoodsTypesList>> getGoodsTypes(int pageIndex, int pageSize) {
        return apiService.getGoodsTypeList(pageIndex, pageSize);
    }

    /**
     * Reads getHouseVisitProtocol; agreeAgentProtocol is the separate call that sends a map to
     * record agreement.
     */
    @Override
    public Observable<HttpResponse<LookAgreement>> getLookAgreement() {
        return apiService.getHouseVisitProtocol();
    }

    /**
     * Maps to getHouseReportDetail by int id.
     */
    @Override
    public Observable<HttpResponse<HouseReport>> getHouseReport(int id) {
        return apiService.getHouseReportDetail(id);
    }

    @Override
    public Observable<HttpResponse<Token>> register(LoginBody loginBody) {
        return apiService.register(loginBody);
    }

    /**
     * The name suggests verification, but the map goes to payMomentActivityAlipay and the Boolean
     * is that endpoint's result.
     */
    @Override
    public Observable<HttpResponse<Boolean>> verifyByMap(ArrayMap<String, Object> map) {
        return apiService.payMomentActivityAlipay(map);
    }

    /**
     * Single-title form of getSimilarBuildings, using the same two string arguments.
     */
    @Override
    public Observable<HttpResponse<BuildingTitle>> getBuildingTitle(String id, String typeId) {
        return apiService.getBuildingTitle(id, typeId);
    }

    /**
     * The names cross over: this method calls getGroupBrochureList, while getBrochureGroupList
     * calls getBrochureGroups; both return List<BrochureGroup>.
     */
    @Override
    public Observable<HttpResponse<List<BrochureGroup>>> getBrochureGroups() {
        return apiService.getGroupBrochureList();
    }

    @Override
    public Observable<HttpResponse<List<LookRank>>> getLookRanks(@QueryMap ArrayMap<String, Object> map) {
        return apiService.getLookRanking(map);
    }

    /**
     * Reads getHouseReportReconnaissance; submitReportIndeed is the write side, with a
     * ReportIndeedBody.
     */
    @Override
    public Observable<HttpResponse<ReportIndeed>> getReportIndeed(int id) {
        return apiService.getHouseReportReconnaissance(id);
    }

    /**
     * RepairBody goes to recordRepair; addDepthRepair is the separate inner-repair path.
     */
    @Override
    public Observable<HttpResponse<Boolean>> recordRepair(RepairBody repair) {
        return apiService.recordRepair(repair);
    }

    /**
     * The map is forwarded unchanged to sendValidationCode; the Void response carries no code.
     */
    @Override
    public Observable<HttpResponse<Void>> sendValidationCode(ArrayMap<String, Object> map) {
        return apiService.sendValidationCode(map);
    }

    /**
     * Searches new buildings by name string; getNewBuildingItems and getSaleHouses return the same
     * List<NewBuilding> from other endpoints.
     */
    @Override
    public Observable<HttpResponse<List<NewBuilding>>> searchNewBuildings(String buildingName) {
        return apiService.searchNewBuildings(buildingName);
    }

    /**
     * See getBrochureGroups: the names cross over, and this one calls getBrochureGroups.
     */
    @Override
    public Observable<HttpResponse<List<BrochureGroup>>> getBrochureGroupList() {
        return apiService.getBrochureGroups();
    }

    /**
     * The interface name and endpoint differ: Mansion entries come from getHouseReportBuildings.
     */
    @Override
    public Observable<HttpResponse<List<Mansion>>> getMansions(ArrayMap<String, Object> map) {
        return apiService.getHouseReportBuildings(map);
    }

    /**
     * Same shape as getInteriorDealRole and getUserType, but each of the three uses its own
     * endpoint.
     */
    @Override
    public Observable<HttpResponse<Integer>> getInteriorRepairRole() {
        return apiService.getInteriorRepairRole();
    }

    @Override
    public Observable<HttpResponse<Integer>> getInteriorDealRole() {
        return apiService.getInteriorDealRole();
    }

    /**
     * This is the forgot-password request, not a login. It returns a String where login and
     * register return a Token.
     */
    @Override
    public Observable<HttpResponse<String>> forgotPassword(LoginBody loginBody) {
        return apiService.forgotPassword(loginBody);
    }

    /**
     * Takes a plain Map and calls searchBuildings; getBuildingByMap also takes a Map but calls
     * getBuildingList, and both return Building.
     */
    @Override
    public Observable<HttpResponse<Building>> getBuildingByParams(Map<String, Object> params) {
        return apiService.searchBuildings(params);
    }

    /**
     * getMyMoments and getHomeMoments return the same List<Moment> type from their own endpoints.
     */
    @Override
    public Observable<HttpResponse<List<Moment>>> getHotMoments() {
        return apiService.getHotMoments();
    }

    /**
     * Reads ready meeting rooms with no arguments.
     */
    @Override
    public Observable<HttpResponse<List<Meetinged>>> getReadyMeetingRooms() {
        return apiService.getReadyMeetingRooms();
    }

    /**
     * Maps to getHouseReportMeasure by report id.
     */
    @Override
    public Observable<HttpResponse<ReportMeasure>> getReportMeasure(int reportId) {
        return apiService.getHouseReportMeasure(reportId);
    }

    /**
     * RepairTicklingBody goes to dealInteriorRepair, and the Boolean is that endpoint's result.
     */
    @Override
    public Observable<HttpResponse<Boolean>> dealInteriorRepair(RepairTicklingBody tickling) {
        return apiService.dealInteriorRepair(tickling);
    }

    /**
     * closedset is a String here, while getTendencies sends an int closedset to getLookStatistics,
     * so values must be converted between the two.
     */
    @Override
    public Observable<HttpResponse<AppHouseWithSeeStatistics>> getHouseWithSeeStatistics(String token, String type, String closedset) {
        return housingApi.getHousingWithSeeStatistics(token,type,closedset);
    }

    /**
     * Reads getBusinessCardDetail by int id; getMyBusinessCard and recognizeCard return the same
     * CardMessage from other endpoints.
     */
    @Override
    public Observable<HttpResponse<CardMessage>> getCardMessage(int id) {
        return apiService.getBusinessCardDetail(id);
    }

    /**
     * Reads getAgentHomeProvideHouseCount; getRequireCount returns the same SupplyOrRequireCount
     * type from the need-house endpoint.
     */
    @Override
    public Observable<HttpResponse<SupplyOrRequireCount>> getSupplyCount() {
        return apiService.getAgentHomeProvideHouseCount();
    }

    /**
     * Reads getMomentDetailInfo; getMomentById returns the same Moment type from
     * getMomentDetailById.
     */
    @Override
    public Observable<HttpResponse<Moment>> getMoment(long momentId) {
        return apiService.getMomentDetailInfo(momentId);
    }

    /**
     * The indiv string is passed unchanged to getHouseReportCount.
     */
    @Override
    public Observable<HttpResponse<ReportStatistics>> getReportStatistics(String indiv) {
        return apiService.getHouseReportCount(indiv);
    }

    /**
     * Forwards the agreement map; getLookAgreement reads the protocol text from a separate
     * endpoint.
     */
    @Override
    public Observable<HttpResponse<Void>> agreeAgentProtocol(ArrayMap<String, Object> map) {
        return apiService.agreeAgentProtocol(map);
    }

    /**
     * The interface name and endpoint differ: the list comes from getAccountReceivablePage.
     */
    @Override
    public Observable<HttpResponse<List<AccountReceivable>>> getAccountReceivables() {
        return apiService.getAccountReceivablePage();
    }

    /**
     * Maps to getBusinessCardList, with the filter map after the page arguments.
     */
    @Override
    public Observable<HttpResponse<CardMessageList>> getBusinessCardList(int pageIndex, int pageSize, ArrayMap<String, Object> map) {
        return apiService.getBusinessCardList(pageIndex, pageSize, map);
    }

    /**
     * count is forwarded unchanged; this class does no capping or defaulting.
     */
    @Override
    public Observable<HttpResponse<List<HomeSiftCoWork>>> getRecommendedMeetingRooms(int count) {
        return apiService.getRecommendedMeetingRooms(count);
    }

    @Override
    public Observable<HttpResponse<List<CircleActivity>>> getHotActivities() {
        return apiService.getHotActivities();
    }

    /**
     * The interface name and endpoint differ: items come from getNewPublishBuildings.
     */
    @Override
    public Observable<HttpResponse<List<NewBuilding>>> getNewBuildingItems() {
        return apiService.getNewPublishBuildings();
    }

    @Override
    public Observable<HttpResponse<Void>> remindHouseReport(ReportFlowBody reportFlowBody) {
        return apiService.remindHouseReport(reportFlowBody);
    }

    /**
     * Both ints are forwarded in order, actionId then id.
     */
    @Override
    public Observable<HttpResponse<List<ConfigItem>>> getActionUsers(int actionId, int id) {
        return apiService.getActionUsers(actionId, id);
    }

    /**
     * CancellationBody goes to deactivateAccount, and the response is a String rather than Void.
     */
    @Override
    public Observable<HttpResponse<String>> cancelAccount(CancellationBody cancelBody) {
        return apiService.deactivateAccount(cancelBody);
    }

    /**
     * getAgentRecommendHouses takes the same page and city arguments but calls its own endpoint;
     * both return HomeSiftWork.
     */
    @Override
    public Observable<HttpResponse<HomeSiftWork>> getRentRecommendHouses(int pageIndex, int pageSize, String cityName) {
        return apiService.getRentRecommendHouses(pageIndex, pageSize, cityName);
    }

    /**
     * Maps to getUserRecommendAgents with the map after the page arguments.
     */
    @Override
    public Observable<HttpResponse<AgentList>> getUserRecommendAgents(int pageIndex, int pageSize, ArrayMap<String, Object> map) {
        return apiService.getUserRecommendAgents(pageIndex, pageSize, map);
    }

    /**
     * Saves a housing-with-see record through housingApi; the Boolean is that endpoint's result.
     */
    @Override
    public Observable<HttpResponse<Boolean>> saveHousingWithSee(SaveHouseingBody saveHouseingBody) {
        return housingApi.saveHousingWithSee(saveHouseingBody);
    }

    /**
     * The interface name and endpoint differ: the flow return is sent to chargebackHouseReport.
     */
    @Override
    public Observable<HttpResponse<Void>> returnReportFlow(ReportFlowBody reportFlowBody) {
        return apiService.chargebackHouseReport(reportFlowBody);
    }

    /**
     * moduleId and number pass through unchanged to getHomeNewsList.
     */
    @Override
    public Observable<HttpResponse<List<DsActivity>>> getHomeNewsList(int moduleId, int number) {
        return apiService.getHomeNewsList(moduleId, number);
    }

    /**
     * Returns building choices for repairs in the shared ConfigItem shape.
     */
    @Override
    public Observable<HttpResponse<List<ConfigItem>>> getRepairBuildings() {
        return apiService.getRepairBuildings();
    }

    /**
     * Need-house counterpart of getSupplyCount, from getAgentHomeNeedHouseCount.
     */
    @Override
    public Observable<HttpResponse<SupplyOrRequireCount>> getRequireCount() {
        return apiService.getAgentHomeNeedHouseCount();
    }

    /**
     * Returns a single CardMessage from getOwnBusinessCards even though the endpoint name is
     * plural.
     */
    @Override
    public Observable<HttpResponse<CardMessage>> getMyBusinessCard() {
        return apiService.getOwnBusinessCards();
    }

    /**
     * Saves the note through housingApi; the response carries a String rather than Void.
     */
    @Override
    public Observable<HttpResponse<String>> saveNote(SaveNotePost saveNotePost) {
        return housingApi.saveNote(saveNotePost);
    }

    /**
     * The interface name and endpoint differ: closing the flow calls endHouseReportCase.
     */
    @Override
    public Observable<HttpResponse<Void>> closeReportFlow(ReportFlowBody reportFlowBody) {
        return apiService.endHouseReportCase(reportFlowBody);
    }

    /**
     * The long activity id comes first, then paging, as getActivityComments expects.
     */
    @Override
    public Observable<HttpResponse<ActivityCommentList>> getActivityComments(long id, int pageIndex, int pageSize) {
        return apiService.getActivityComments(id, pageIndex, pageSize);
    }

    /**
     * Maps to getActivityDetail by long activity id.
     */
    @Override
    public Observable<HttpResponse<CircleActivity>> getCircleActivity(long activityId) {
        return apiService.getActivityDetail(activityId);
    }

    @Override
    public Observable<HttpResponse<List<Moment>>> getMyMoments() {
        return apiService.getMyMoments();
    }

    /**
     * Same List<Moment> type as getMyMoments and getHotMoments, each from its own endpoint.
     */
    @Override
    public Observable<HttpResponse<List<Moment>>> getHomeMoments() {
        return apiService.getHomeMoments();
    }

    /**
     * The interface name and endpoint differ: Screen filters come from getSearchConditions for a
     * function id and city name.
     */
    @Override
    public Observable<HttpResponse<List<Screen>>> getScreens(int functionId, String cityName) {
        return apiService.getSearchConditions(functionId, cityName);
    }

    /**
     * TicklingBody goes to feedbackHouseReport; getTicklings reads feedback entries from
     * getHouseReportFeedbacks.
     */
    @Override
    public Observable<HttpResponse<Boolean>> postTickling(TicklingBody ticklingBody) {
        return apiService.feedbackHouseReport(ticklingBody);
    }

    /**
     * Takes an int comment id, while the moment praise list getPraiseItems takes a long.
     */
    @Override
    public Observable<HttpResponse<List<PraiseItem>>> getActivityCommentPraises(int commentId) {
        return apiService.getActivityCommentPraises(commentId);
    }

    /**
     * The status int comes before the page arguments in getActivityList.
     */
    @Override
    public Observable<HttpResponse<CircleActivityList>> getCircleActivityList(int status, int pageIndex, int pageSize) {
        return apiService.getActivityList(status, pageIndex, pageSize);
    }

    @Override
    public Observable<HttpResponse<List<CircleActivity>>> getMyActivities() {
        return apiService.getMyActivities();
    }

    /**
     * The interface name and endpoint differ: favorites come from getMyFavorites, and addFavorite
     * writes through favoriteHouses.
     */
    @Override
    public Observable<HttpResponse<Collect>> getCollects(int pageIndex, int pageSize) {
        return apiService.getMyFavorites(pageIndex, pageSize);
    }

    /**
     * Pages getStoreUpList, the stored supply/demand entries written by storeUpSupplyDemand.
     */
    @Override
    public Observable<HttpResponse<SupplyAndDemandList>> getStoreUpSupplyDemandList(int pageIndex, int pageSize) {
        return apiService.getStoreUpList(pageIndex, pageSize);
    }

    /**
     * ReportIndeedBody goes to submitHouseReportReconnaissance; getReportIndeed reads it back.
     */
    @Override
    public Observable<HttpResponse<Void>> submitReportIndeed(ReportIndeedBody reportIndeedBody) {
        return apiService.submitHouseReportReconnaissance(reportIndeedBody);
    }

    /**
     * The map is forwarded unchanged to deleteBrochureGroup.
     */
    @Override
    public Observable<HttpResponse<Void>> deleteBrochureGroup(ArrayMap<String, Object> map) {
        return apiService.deleteBrochureGroup(map);
    }

    /**
     * Replies are read by int comment id; replyActivityComment is the write side with a map.
     */
    @Override
    public Observable<HttpResponse<List<ReplyComment>>> getActivityCommentReplies(int id) {
        return apiService.getActivityCommentReplies(id);
    }

    @Override
    public Observable<HttpResponse<List<ActivityBanner>>> getActivityBanners() {
        return apiService.getActivityBanners();
    }

    /**
     * The interface name and endpoint differ: hot gifts come from getCreditGoodsRanking.
     */
    @Override
    public Observable<HttpResponse<List<Goods>>> getHotGifts() {
        return apiService.getCreditGoodsRanking();
    }

    /**
     * The upload token is returned as the String inside the HttpResponse, not as a Token object.
     */
    @Override
    public Observable<HttpResponse<String>> getImageUploadToken() {
        return apiService.getImageUploadToken();
    }

    /**
     * Subway lines for a city name, from getSubwayList.
     */
    @Override
    public Observable<HttpResponse<List<SubWay>>> getSubWays(String cityName) {
        return apiService.getSubwayList(cityName);
    }

    /**
     * See getBuildingByParams: same Map and result types, but this calls getBuildingList.
     */
    @Override
    public Observable<HttpResponse<Building>> getBuildingByMap(Map<String, Object> map) {
        return apiService.getBuildingList(map);
    }

    /**
     * Reads getLookOperator; getLookJurisdiction returns the same type from another endpoint.
     */
    @Override
    public Observable<HttpResponse<LookJurisdiction>> getLookOperator() {
        return apiService.getLookOperator();
    }

    /**
     * The interface takes only id and type; the page number and size are supplied inside the
     * method, so changing them changes the request sent by every caller.
     */
    @Override
    public Observable<HttpResponse<ActivitySidelightsList>> getActivitySidelights(long id, int type) {
        // first page with a large page size, so everything comes in one request
        return apiService.getActivityWonderfulMoments(id, type, 1, 1000);
    }

    /**
     * Second Moment lookup by long id, through getMomentDetailById.
     */
    @Override
    public Observable<HttpResponse<Moment>> getMomentById(long momentId) {
        return apiService.getMomentDetailById(momentId);
    }

    /**
     * Looks up the activity bound to a house id via getHouseBindActivity.
     */
    @Override
    public Observable<HttpResponse<CircleActivity>> getCircleActivityByHouse(String houseId) {
        return apiService.getHouseBindActivity(houseId);
    }

    /**
     * Maps to getMyDynamicState with only paging arguments.
     */
    @Override
    public Observable<HttpResponse<DynamicList>> getMyDynamics(int pageIndex, int pageSize) {
        return apiService.getMyDynamicState(pageIndex, pageSize);
    }

    /**
     * Comment list for one supply/demand entry, by int id.
     */
    @Override
    public Observable<HttpResponse<List<CommentItem>>> getSupplyDemandComments(int id) {
        return apiService.getSupplyDemandComments(id);
    }

    /**
     * The map is forwarded unchanged to fillVisitCustomerInfo.
     */
    @Override
    public Observable<HttpResponse<Void>> fillVisitCustomerInfo(ArrayMap<String, Object> map) {
        return apiService.fillVisitCustomerInfo(map);
    }

    /**
     * Takes a HashMap rather than the ArrayMap used by most map-based methods here, and calls
     * getVoucherUsedInfo.
     */
    @Override
    public Observable<HttpResponse<Voucher>> getVoucher(HashMap<String, Object> map) {
        return apiService.getVoucherUsedInfo(map);
    }

    /**
     * Returns AddressBody items, the same type saveDeliveryAddress sends, so a read entry can be
     * edited and sent back.
     */
    @Override
    public Observable<HttpResponse<List<AddressBody>>> getAddressList() {
        return apiService.getUserAddressList();
    }

    /**
     * Maps to getMomentSlogan with no arguments.
     */
    @Override
    public Observable<HttpResponse<Slogan>> getSlogan() {
        return apiService.getMomentSlogan();
    }

    /**
     * apiService house detail. getHouseDetailInfo reads HouseDetailinfo from housingApi with a
     * token and source id.
     */
    @Override
    public Observable<HttpResponse<HouseDetail>> getHouseDetail(String houseId) {
        return apiService.getHouseDetail(houseId);
    }

    /**
     * The interface name and endpoint differ: the report comes from getMyLookReports.
     */
    @Override
    public Observable<HttpResponse<MyLookReport>> getMyLookReport() {
        return apiService.getMyLookReports();
    }

    /**
     * Maps to getSupplyDemandList; getSupplyDemandMatchList returns the same list type from a
     * match endpoint.
     */
    @Override
    public Observable<HttpResponse<SupplyAndDemandList>> getSupplyAndDemandListByMap(ArrayMap<String, Object> map) {
        return apiService.getSupplyDemandList(map);
    }

    /**
     * commentActivity, replyActivityComment and praiseActivityComment all take maps and return
     * Void, each to its own endpoint.
     */
    @Override
    public Observable<HttpResponse<Void>> commentActivity(ArrayMap<String, Object> map) {
        return apiService.commentActivity(map);
    }

    /**
     * Legacy sign-in path kept next to signHouseVisit; both take maps and return Void.
     */
    @Override
    public Observable<HttpResponse<Void>> signHouseVisitLegacy(ArrayMap<String, Object> arrayMap) {
        return apiService.signHouseVisitLegacy(arrayMap);
    }

    /**
     * Tags for advice submission, read without arguments.
     */
    @Override
    public Observable<HttpResponse<List<AdviceTag>>> getAdviceTags() {
        return apiService.getAdviceTags();
    }

    /**
     * Maps to getCleanList with the map after the page arguments.
     */
    @Override
    public Observable<HttpResponse<CleanList>> getCleanList(int pageIndex, int pageSize, ArrayMap<String, Object> map) {
        return apiService.getCleanList(pageIndex, pageSize, map);
    }

    /**
     * Returns the caller's house electric data from getMyHouseElectric, with no house id argument.
     */
    @Override
    public Observable<HttpResponse<HouseElectric>> getHouseElectric() {
        return apiService.getMyHouseElectric();
    }

    /**
     * The interface name and endpoint differ: service models come from getCustomerServiceList.
     */
    @Override
    public Observable<HttpResponse<List<ServiceModel>>> getServiceModels() {
        return apiService.getCustomerServiceList();
    }

    /**
     * Same SupplyAndDemandList type as getSupplyAndDemandListByMap but from the match endpoint.
     */
    @Override
    public Observable<HttpResponse<SupplyAndDemandList>> getSupplyDemandMatchList(ArrayMap<String, Object> map) {
        return apiService.getSupplyDemandMatchList(map);
    }

    /**
     * The Void response gives no session data back; any local sign-out state is handled outside
     * this class.
     */
    @Override
    public Observable<HttpResponse<Void>> signOut() {
        return apiService.signOut();
    }

    /**
     * Create side of the business card calls; updateCard and deleteCard take the same CardBody.
     */
    @Override
    public Observable<HttpResponse<Void>> createBusinessCard(CardBody cardBody) {
        return apiService.createBusinessCard(cardBody);
    }

    /**
     * The interface name and endpoint differ: companies come from getLookAgentCompanies.
     */
    @Override
    public Observable<HttpResponse<List<AgentCompany>>> getAgentCompanies(ArrayMap<String, Object> map) {
        return apiService.getLookAgentCompanies(map);
    }

    /**
     * Returns the nested CoWorking.CoWorkDetail type from getMeetingRoomDetail by room id.
     */
    @Override
    public Observable<HttpResponse<CoWorking.CoWorkDetail>> getCoWorkDetail(int roomId) {
        return apiService.getMeetingRoomDetail(roomId);
    }

    /**
     * The only apiService call here that takes a token. It is a house search filtered by
     * building, real estate and house name.
     */
    @Override
    public Observable<HttpResponse<BuildingDetail>> searchHouses(String buildingId, String realEstateId, String houseName, int pageIndex, int pageSize, String token) {
        return apiService.searchHouses(buildingId, realEstateId, houseName, pageIndex, pageSize, token);
    }

    /**
     * Same List<NewBuilding> type as searchNewBuildings, with no arguments.
     */
    @Override
    public Observable<HttpResponse<List<NewBuilding>>> getSaleHouses() {
        return apiService.getSaleHouses();
    }

    /**
     * Praise list for one supply/demand entry, by int id.
     */
    @Override
    public Observable<HttpResponse<List<PraiseItem>>> getSupplyDemandPraises(int id) {
        return apiService.getSupplyDemandPraises(id);
    }

    /**
     * CommentBody goes to publishAgentComment; postComment and publishMomentPraise send the same
     * type elsewhere.
     */
    @Override
    public Observable<HttpResponse<Void>> publishAgentComment(CommentBody commentBody) {
        return apiService.publishAgentComment(commentBody);
    }

    /**
     * The map is forwarded unchanged to deleteBrochure.
     */
    @Override
    public Observable<HttpResponse<Void>> deleteBrochure(ArrayMap<String, Object> map) {
        return apiService.deleteBrochure(map);
    }

    /**
     * Company name suggestions come from housingApi as plain strings.
     */
    @Override
    public Observable<HttpResponse<List<String>>> getCompanyNames(String companyName) {
        return housingApi.getAgentCompanyNames(companyName);
    }

    /**
     * The interface name and endpoint differ: the list comes from getMeetingRoomList.
     */
    @Override
    public Observable<HttpResponse<CoWorking>> getCoWorkings(int pageIndex, int pageSize) {
        return apiService.getMeetingRoomList(pageIndex, pageSize);
    }

    /**
     * Calls housingApi.getHouseRanking with the token first and the time string second.
     */
    @Override
    public Observable<HttpResponse<HouseLookRankingBean>> getHouseLookRanks(String token, String time) {
        return housingApi.getHouseRanking(token,time);
    }

    /**
     * Maps to getNewsDetail by int id.
     */
    @Override
    public Observable<HttpResponse<NewsDetail>> getNewsDetail(int newsId) {
        return apiService.getNewsDetail(newsId);
    }

    /**
     * Returns system message types; getTypeMessageList pages messages within one type id.
     */
    @Override
    public Observable<HttpResponse<List<SystemMessage>>> getSystemMessageTypes() {
        return apiService.getSystemMessageTypes();
    }

    /**
     * SupplyBody goes to publishAgentPraise, a different endpoint from storeUpSupplyDemand, which
     * takes the same body type.
     */
    @Override
    public Observable<HttpResponse<Void>> publishAgentPraise(SupplyBody supplyBody) {
        return apiService.publishAgentPraise(supplyBody);
    }

    /**
     * The interface name and endpoint differ: the address is posted through postUserAddress.
     */
    @Override
    public Observable<HttpResponse<Void>> saveDeliveryAddress(AddressBody addressBody) {
        return apiService.postUserAddress(addressBody);
    }

    /**
     * Agent-side counterpart of getRentRecommendHouses with the same argument order.
     */
    @Override
    public Observable<HttpResponse<HomeSiftWork>> getAgentRecommendHouses(int pageIndex, int pageSize, String cityName) {
        return apiService.getAgentRecommendHouses(pageIndex, pageSize, cityName);
    }

    /**
     * Latitude comes before longitude, both as doubles, after the page arguments; swapping them
     * here would query a different place without any error.
     */
    @Override
    public Observable<HttpResponse<CoWorking>> getNearbyCoWorking(int pageIndex, int pageSize, double latitude, double longitude) {
        return apiService.getNearbyMeetingRooms(pageIndex, pageSize, latitude, longitude);
    }

    /**
     * Similar houses looked up by visit id; getSimilarHouses uses a house id.
     */
    @Override
    public Observable<HttpResponse<List<HouseSimilar>>> getSimilarHousesByVisit(int visitId) {
        return apiService.getVisitSimilarHouses(visitId);
    }

    /**
     * The interface name and endpoint differ: counts come from getOperationManagePage.
     */
    @Override
    public Observable<HttpResponse<OperationCount>> getOperationCount() {
        return apiService.getOperationManagePage();
    }

    /**
     * The interface name and endpoint differ: tendencies come from getLookStatistics, with
     * closedset as an int.
     */
    @Override
    public Observable<HttpResponse<List<Tendency>>> getTendencies(String type, int closedset) {
        return apiService.getLookStatistics(type, closedset);
    }

    @Override
    public Observable<String> syncLockData(Map<String, Object> map) {
        return lockApi.syncLockData(map);
    }

    /**
     * Same AdviceBody as submitAdvice, sent to submitCustomerService.
     */
    @Override
    public Observable<HttpResponse<Void>> submitCustomerService(AdviceBody adviceBody) {
        return apiService.submitCustomerService(adviceBody);
    }

    /**
     * The interface name and endpoint differ: AgentLook entries come from getAgentHouseVisits.
     */
    @Override
    public Observable<HttpResponse<List<AgentLook>>> getAgentLooks() {
        return apiService.getAgentHouseVisits();
    }

    /**
     * Pictures for one meeting room, returned as a single CoWorkPic.
     */
    @Override
    public Observable<HttpResponse<CoWorkPic>> getCoWorkPic(int roomId) {
        return apiService.getMeetingRoomPictures(roomId);
    }

    /**
     * The token comes before the note id, matching housingApi's order.
     */
    @Override
    public Observable<HttpResponse<HouseNoteDetailBean>> getHouseNoteDetail(String token, String noteId) {
        return housingApi.getHouseNoteDetail(token,noteId);
    }

    /**
     * Returns the nested Order.OrderDetail type from getMeetingRoomOrderDetail.
     */
    @Override
    public Observable<HttpResponse<Order.OrderDetail>> getOrderDetail(int orderId) {
        return apiService.getMeetingRoomOrderDetail(orderId);
    }

    /**
     * Reads getHouseReportFeedbacks, the list side of postTickling.
     */
    @Override
    public Observable<HttpResponse<List<Tickling>>> getTicklings() {
        return apiService.getHouseReportFeedbacks();
    }

    /**
     * Reasons come in the shared ConfigItem shape from getUnsatisfactoryReasons.
     */
    @Override
    public Observable<HttpResponse<List<ConfigItem>>> getUnsatisfactoryReasons() {
        return apiService.getUnsatisfactoryReasons();
    }

    /**
     * Applies for a house visit from a map. applySimilarHouse returns the same AgentApply type
     * from a similar-house body.
     */
    @Override
    public Observable<HttpResponse<AgentApply>> applyHouseVisit(ArrayMap<String, Object> map) {
        return apiService.applyHouseVisit(map);
    }

    /**
     * Reads getHouseVisitSignList; getAgentVisits returns the same List<AgentVisit> from
     * getAgentVisitList for the same house id type.
     */
    @Override
    public Observable<HttpResponse<List<AgentVisit>>> getAgentVisitsByHouse(String houseId) {
        return apiService.getHouseVisitSignList(houseId);
    }

    /**
     * useDate is a string passed as-is, after the room id.
     */
    @Override
    public Observable<HttpResponse<CoWorkSchedule>> getCoWorkSchedule(int roomId, String useDate) {
        return apiService.getRoomUsedInfo(roomId, useDate);
    }

    /**
     * Picks the endpoint from the status filter: a null list or one with no entries goes to
     * getHouseNoteListWithoutStatus, which takes no status argument, while a list with one or more
     * entries goes to getHouseNoteList as given. For example, null or an empty list sends token,
     * keyWord, pageIndex and pageSize, while a two-status list sends those same four values plus
     * both statuses. Because size() is never negative, the <= 0 test acts as an empty check.
     */
    @Override
    public Observable<HttpResponse<HouseNoteList>> getHouseNotes(String token, String keyWord, List<String> houseStatus, int pageIndex, int pageSize) {
        // The null test must stay on the left: || short-circuits, so size() is never called on a
        // null list.
        return houseStatus == null || houseStatus.size() <= 0 ?
                housingApi.getHouseNoteListWithoutStatus(token, keyWord, pageIndex, pageSize)
                :
                housingApi.getHouseNoteList(token, keyWord,  houseStatus,pageIndex, pageSize);
    }

    /**
     * statusId is a String here, forwarded before the page arguments to getMeetingRoomOrders.
     */
    @Override
    public Observable<HttpResponse<Order>> getOrders(String statusId, int pageIndex, int pageSize) {
        return apiService.getMeetingRoomOrders(statusId, pageIndex, pageSize);
    }

    /**
     * Maps to getTradingDetail by int contract id.
     */
    @Override
    public Observable<HttpResponse<Trading>> getTradingDetail(int contractId) {
        return apiService.getTradingDetail(contractId);
    }

    /**
     * Same CardBody type as createBusinessCard and updateCard, sent to deleteBusinessCard.
     */
    @Override
    public Observable<HttpResponse<Void>> deleteCard(CardBody cardBody) {
        return apiService.deleteBusinessCard(cardBody);
    }

    /**
     * The map is forwarded unchanged to signActivity.
     */
    @Override
    public Observable<HttpResponse<Void>> signActivity(ArrayMap<String, Object> map) {
        return apiService.signActivity(map);
    }

    /**
     * Help text comes back as a String for the given type.
     */
    @Override
    public Observable<HttpResponse<String>> getVisitListHelp(int type) {
        return apiService.getVisitListHelp(type);
    }

    /**
     * The interface name and endpoint differ: the CoWork comes from getCoworkIntro.
     */
    @Override
    public Observable<HttpResponse<CoWork>> getCoWork(int id) {
        return apiService.getCoworkIntro(id);
    }

    /**
     * The token comes first, then house id and note type, matching housingApi's order.
     */
    @Override
    public Observable<HttpResponse<HouseNotePrefill>> getHouseNotePrefill(String token, String houseId, String noteType) {
        return housingApi.getHouseNotePrefill(token,houseId,noteType);
    }

    /**
     * The interface name and endpoint differ: PactDetail comes from getContractDetail.
     */
    @Override
    public Observable<HttpResponse<PactDetail>> getPactDetail(int contractId) {
        return apiService.getContractDetail(contractId);
    }

    /**
     * The interface name and endpoint differ: DynamicMsg comes from getUnreadMsgInfo.
     */
    @Override
    public Observable<HttpResponse<DynamicMsg>> getDynamicMsg() {
        return apiService.getUnreadMsgInfo();
    }

    /**
     * The interface name and endpoint differ: the body goes to updateSupplyDemandStatus.
     */
    @Override
    public Observable<HttpResponse<Void>> updateSupplyStatus(UpdateSupOrReqStatusBody body) {
        return apiService.updateSupplyDemandStatus(body);
    }

    /**
     * Void counterpart of checkTenement, which reads the showRecharge endpoint.
     */
    @Override
    public Observable<HttpResponse<Void>> showRechargeButton() {
        return apiService.showRechargeButton();
    }

    /**
     * The interface name and endpoint differ: the AgentList comes from getAgentList with the map.
     */
    @Override
    public Observable<HttpResponse<AgentList>> getAgentListByMap(ArrayMap<String, Object> map) {
        return apiService.getAgentList(map);
    }

    @Override
    public Observable<HttpResponse<Void>> replyActivityComment(ArrayMap<String, Object> map) {
        return apiService.replyActivityComment(map);
    }

    /**
     * The interface name and endpoint differ: HouseRecommend comes from getHouseVisitApplyInfo.
     */
    @Override
    public Observable<HttpResponse<HouseRecommend>> getHouseRecommend(String houseId) {
        return apiService.getHouseVisitApplyInfo(houseId);
    }

    /**
     * Maps to getParkingList with the map after the page arguments.
     */
    @Override
    public Observable<HttpResponse<ParkingList>> getParkingList(int pageIndex, int pageSize, ArrayMap<String, Object> map) {
        return apiService.getParkingList(pageIndex,pageSize,map);
    }

    /**
     * Returns the customer's unread messages as Msg items.
     */
    @Override
    public Observable<HttpResponse<List<Msg>>> getUnreadMessages() {
        return apiService.getCustomerUnreadMessages();
    }

    /**
     * The phone comes before the card id; both are forwarded unchanged to validateBusinessCard.
     */
    @Override
    public Observable<HttpResponse<ValidateCard>> validateCard(String phone, String cardId) {
        return apiService.validateBusinessCard(phone, cardId);
    }

    /**
     * AgentVerifyBody goes to applyAgent and yields AutoVerify; updateAgentInfo sends the same
     * body type and returns Void.
     */
    @Override
    public Observable<HttpResponse<AutoVerify>> submitAgentVerify(AgentVerifyBody agentVerifyBody) {
        return apiService.applyAgent(agentVerifyBody);
    }

    /**
     * The interface name and endpoint differ: AgentMyInfo comes from getAgentDetail by customer
     * id.
     */
    @Override
    public Observable<HttpResponse<AgentMyInfo>> getAgentMyInfo(int customerId) {
        return apiService.getAgentDetail(customerId);
    }

    @Override
    public Observable<HttpResponse<ActivityComment>> getActivityCommentDetail(int id) {
        return apiService.getActivityCommentDetail(id);
    }

    /**
     * The interface name and endpoint differ: records come from getHouseReportActions.
     */
    @Override
    public Observable<HttpResponse<List<ReportRecord>>> getReportRecords(int reportId) {
        return apiService.getHouseReportActions(reportId);
    }

    /**
     * Maps to getPenaltyList with the map after the page arguments.
     */
    @Override
    public Observable<HttpResponse<PenaltyList>> getPenaltyList(int pageIndex, int pageSize, ArrayMap<String, Object> map) {
        return apiService.getPenaltyList(pageIndex, pageSize, map);
    }

    /**
     * The uploaded note images come back as a list of strings from housingApi.
     */
    @Override
    public Observable<HttpResponse<List<String>>> uploadNoteImages(NoteUploadImages noteUploadImages) {
        return housingApi.uploadNoteImages(noteUploadImages);
    }

    /**
     * The interface name and endpoint differ: VisitBody goes to visitHouse.
     */
    @Override
    public Observable<HttpResponse<Void>> submitVisit(VisitBody visitBody) {
        return apiService.visitHouse(visitBody);
    }

    /**
     * The interface name and endpoint differ: the group is created through createBrochureGroup.
     */
    @Override
    public Observable<HttpResponse<Void>> addBrochureGroup(ArrayMap<String, Object> map) {
        return apiService.createBrochureGroup(map);
    }

    /**
     * Passes a file name to getAgentOcrRule; recognizeCard passes a file name to
     * getBusinessCardInfo in the same way.
     */
    @Override
    public Observable<HttpResponse<AgentVerify>> getAgentVerify(String fileName) {
        return apiService.getAgentOcrRule(fileName);
    }

    /**
     * The interface name and endpoint differ: agents come from getCompanyAgents.
     */
    @Override
    public Observable<HttpResponse<AgentList>> searchAgents(ArrayMap<String, Object> map) {
        return apiService.getCompanyAgents(map);
    }

    /**
     * Reads the house report decision. getReportNegotiation returns the same ReportDecision type
     * but reads the negotiation endpoint.
     */
    @Override
    public Observable<HttpResponse<ReportDecision>> getReportDecision(int id) {
        return apiService.getHouseReportDecision(id);
    }

    /**
     * The interface name and endpoint differ: the list comes from getPeripheralRent.
     */
    @Override
    public Observable<HttpResponse<AmbitusRentList>> getPeripheralRentList(ArrayMap<String, Object> map) {
        return apiService.getPeripheralRent(map);
    }

    /**
     * Credit is returned as a String inside the HttpResponse, not as a number.
     */
    @Override
    public Observable<HttpResponse<String>> getMyCredit() {
        return apiService.getMyCredit();
    }

    /**
     * Takes a HashMap and calls requestAlipayPay; the String result is whatever that endpoint
     * returns.
     */
    @Override
    public Observable<HttpResponse<String>> postFormText(HashMap<String, Object> body) {
        return apiService.requestAlipayPay(body);
    }

    /**
     * See getAgentVisitsByHouse: same argument and result types, different endpoint.
     */
    @Override
    public Observable<HttpResponse<List<AgentVisit>>> getAgentVisits(String houseId) {
        return apiService.getAgentVisitList(houseId);
    }

    /**
     * Maps to getAgentCompanyDetail by int id.
     */
    @Override
    public Observable<HttpResponse<AgentCompany>> getAgentCompanyDetail(int id) {
        return apiService.getAgentCompanyDetail(id);
    }

    /**
     * The interface name and endpoint differ: the list comes from getHouseReportList.
     */
    @Override
    public Observable<HttpResponse<HouseReportList>> getHouseReports(ArrayMap<String, Object> map) {
        return apiService.getHouseReportList(map);
    }

    /**
     * The interface name and endpoint differ: OpenCoWork comes from validateMeetingRoomCode.
     */
    @Override
    public Observable<HttpResponse<OpenCoWork>> getOpenCoWork(int roomId) {
        return apiService.validateMeetingRoomCode(roomId);
    }

    /**
     * The interface name and endpoint differ: activities come from getCustomerActivities.
     */
    @Override
    public Observable<HttpResponse<List<CircleActivity>>> getUserCircleActivities(String userId) {
        return apiService.getCustomerActivities(userId);
    }

    /**
     * The map goes to changePassword, and the result is a String rather than Void.
     */
    @Override
    public Observable<HttpResponse<String>> changePassword(ArrayMap<String, Object> map) {
        return apiService.changePassword(map);
    }

    /**
     * Maps to getSupplyDemandDetail by int id.
     */
    @Override
    public Observable<HttpResponse<SupplyAndDemand>> getSupplyAndDemand(int id) {
        return apiService.getSupplyDemandDetail(id);
    }

    /**
     * The interface name and endpoint differ: the list comes from getAgentCompanyList.
     */
    @Override
    public Observable<HttpResponse<AgentCompanyList>> searchAgentCompanies(ArrayMap<String, Object> map) {
        return apiService.getAgentCompanyList(map);
    }

    @Override
    public Observable<HttpResponse<ReportDecision>> getReportNegotiation(int id) {
        return apiService.getHouseReportNegotiation(id);
    }

    /**
     * userId is a String and projectId an int, passed with statMonth to
     * getProjectMonthlyHouseContractByUser in that order.
     */
    @Override
    public Observable<HttpResponse<ProjectMonthlyHouseContract>> getProjectMonthlyHouseContract(String userId, int projectId, String statMonth) {
        // Routed to rentRateApi.
        return rentRateApi.getProjectMonthlyHouseContractByUser(userId, projectId, statMonth);
    }

    /**
     * The customer id is a String and comes before the page arguments.
     */
    @Override
    public Observable<HttpResponse<CircleActivityList>> getUserApplyActivityList(String customerId, int pageIndex, int pageSize) {
        return apiService.getCustomerActivityList(customerId, pageIndex, pageSize);
    }

    /**
     * ApplyBody goes to quitActivity, the undo side of applyForm.
     */
    @Override
    public Observable<HttpResponse<Void>> cancelApply(ApplyBody applyBody) {
        return apiService.quitActivity(applyBody);
    }

    @Override
    public Observable<HttpResponse<List<ConfigItem>>> getContractTypes() {
        return apiService.getContractTypes();
    }

    /**
     * Takes a single ids String, like getBookBuildings, and returns the same BookBuildList.
     */
    @Override
    public Observable<HttpResponse<BookBuildList>> getDistrictHouses(String ids) {
        return apiService.getDistrictHouses(ids);
    }

    /**
     * Reads whether the protocol was agreed as a Boolean, with no arguments.
     */
    @Override
    public Observable<HttpResponse<Boolean>> getCustomerProtocolAgreement() {
        return apiService.getCustomerProtocolAgreement();
    }

    /**
     * Routed to rentRateApi.
     */
    @Override
    public Observable<HttpResponse<ProjectOptions>> getProjectOptions(String userId) {
        return rentRateApi.getProjectOptionsByUser(userId);
    }

    /**
     * Maps to getCustomerMoments by user id.
     */
    @Override
    public Observable<HttpResponse<List<Moment>>> getUserMoments(String userId) {
        return apiService.getCustomerMoments(userId);
    }

    /**
     * Adds the house to, or removes it from, the user's favorites.
     */
    @Override
    public Observable<HttpResponse<Boolean>> addFavorite(ArrayMap<String, Object> map) {
        return apiService.favoriteHouses(map);
    }

    /**
     * The interface name and endpoint differ: CircleList comes from getAllMoments.
     */
    @Override
    public Observable<HttpResponse<CircleList>> getCircleList(int pageIndex, int pageSize) {
        return apiService.getAllMoments(pageIndex, pageSize);
    }

    /**
     * The interface name and endpoint differ: ContractPeople entries come from
     * getInvestmentConsultants by visit id.
     */
    @Override
    public Observable<HttpResponse<List<ContractPeople>>> getContractPeople(int visitId) {
        return apiService.getInvestmentConsultants(visitId);
    }

    /**
     * The interface name and endpoint differ: statistics come from getHouseReportStatistics.
     */
    @Override
    public Observable<HttpResponse<HouseReportStatics>> fetchReportStatics() {
        return apiService.getHouseReportStatistics();
    }

    /**
     * Filters by user, keyword, date, mode, area type, project and device.
     * getProjectRentSnapshotList is the list form without the project and device ids.
     */
    @Override
    public Observable<HttpResponse<ProjectRentSnapshot>> getProjectRentSnapshot(String userId, String projectNameKeyword, String snapshotDate, int projectMode, int areaType, int projectId, int deviceId) {
        return rentRateApi.getProjectRentSnapshotByUser(userId, projectNameKeyword, snapshotDate, projectMode, areaType, projectId, deviceId);
    }

    /**
     * The user id String comes first, then paging.
     */
    @Override
    public Observable<HttpResponse<DynamicList>> getUserDynamics(String userId, int pageIndex, int pageSize) {
        return apiService.getCustomerDynamicState(userId, pageIndex, pageSize);
    }

    /**
     * The similar-house visit application; applyHouseVisit is the map-based form that yields the
     * same result type.
     */
    @Override
    public Observable<HttpResponse<AgentApply>> applySimilarHouse(SimilarBody similarBody) {
        return apiService.applySimilarHouseVisit(similarBody);
    }

    /**
     * Delivery standards in the shared ConfigItem shape.
     */
    @Override
    public Observable<HttpResponse<List<ConfigItem>>> getDeliveryStandards() {
        return apiService.getDeliveryStandards();
    }

    /**
     * The interface name and endpoint differ: CreditRule comes from getAgentCreditRule.
     */
    @Override
    public Observable<HttpResponse<CreditRule>> getCreditRule() {
        return apiService.getAgentCreditRule();
    }

    @Override
    public Observable<HttpResponse<List<ConfigItem>>> getAllHouseScopes() {
        return apiService.getAllHouseScopes();
    }

    /**
     * The five shared arguments keep the same order as in getProjectRentSnapshot, and the result
     * type is the same ProjectRentSnapshot.
     */
    @Override
    public Observable<HttpResponse<ProjectRentSnapshot>> getProjectRentSnapshotList(String userId, String projectNameKeyword, String snapshotDate, int projectMode, int areaType) {
        return rentRateApi.getProjectRentSnapshotList(userId, projectNameKeyword, snapshotDate, projectMode, areaType);
    }

    @Override
    public Observable<HttpResponse<UserInfo>> getUserInfo() {
        return apiService.getUserInfo();
    }

    /**
     * The interface name and endpoint differ: the map goes to deleteUserAddress.
     */
    @Override
    public Observable<HttpResponse<Void>> deleteAddress(ArrayMap<String, Object> map) {
        return apiService.deleteUserAddress(map);
    }

    @Override
    public Observable<HttpResponse<AllLookReport>> getAllHistoricLookReports(@QueryMap ArrayMap<String, Object> params) {
        return apiService.getAllHistoricLookReports(params);
    }

    @Override
    public Observable<HttpResponse<String>> getCustomerCompanyHelp() {
        return apiService.getCustomerCompanyHelp();
    }

    /**
     * House-id form of the similar houses lookup, returning the same List<HouseSimilar> as
     * getSimilarHousesByVisit.
     */
    @Override
    public Observable<HttpResponse<List<HouseSimilar>>> getSimilarHouses(String houseId) {
        return apiService.getSimilarHouses(houseId);
    }

    /**
     * Protocol text comes back as a String for the module id.
     */
    @Override
    public Observable<HttpResponse<String>> getAppProtocolDetail(int moduleId) {
        return apiService.getAppProtocolDetail(moduleId);
    }

    @Override
    public Observable<HttpResponse<Integer>> getUserType() {
        return apiService.getUserType();
    }

    /**
     * Routed to lockApi; like syncLockData, the result is a raw String with no HttpResponse
     * wrapper.
     */
    @Override
    public Observable<String> getLockAccessToken(Map<String, Object> map) {
        return lockApi.getAccessToken(map);
    }

    /**
     * The interface name and endpoint differ: interests come from getAllInterests.
     */
    @Override
    public Observable<HttpResponse<List<Interest>>> getInterests() {
        return apiService.getAllInterests();
    }

    @Override
    public Observable<HttpResponse<CustomerInfo>> getCustomerInfo(String userId) {
        return apiService.getCustomerInfo(userId);
    }

    /**
     * House types in the shared ConfigItem shape.
     */
    @Override
    public Observable<HttpResponse<List<ConfigItem>>> getAllHouseTypes() {
        return apiService.getAllHouseTypes();
    }

    /**
     * The interface name and endpoint differ: Province entries come from getAreaList;
     * getProvincesByCity returns the same type from getAreasByCity.
     */
    @Override
    public Observable<HttpResponse<List<Province>>> getProvinces(int type) {
        return apiService.getAreaList(type);
    }

    /**
     * Mobile number validation goes through housingApi, not apiService.
     */
    @Override
    public Observable<HttpResponse<ValidateMobileNumber>> validateMobileNumber(MobileNumberBody body) {
        return housingApi.validateMobileNumber(body);
    }

    /**
     * The map is forwarded unchanged; getLookFollows reads the follow records.
     */
    @Override
    public Observable<HttpResponse<Void>> addVisitFollowRecord(ArrayMap<String, Object> arrayMap) {
        return apiService.addVisitFollowRecord(arrayMap);
    }

    @Override
    public Observable<HttpResponse<AllLookReport>> getCurMonthLookReports() {
        return apiService.getCurMonthLookReports();
    }

    /**
     * msgTypeId comes before the page arguments, in the order getCustomerMessages expects.
     */
    @Override
    public Observable<HttpResponse<TypeMessageList>> getTypeMessageList(int msgTypeId, int pageIndex, int pageSize) {
        return apiService.getCustomerMessages(msgTypeId,pageIndex,pageSize);
    }

    /**
     * Uses the fully qualified VerifyError type, which is not in the import list.
     */
    @Override
    public Observable<HttpResponse<com.zennevan.dsgroupandroid.model.VerifyError>> getLookPermission(int type) {
        return apiService.getLookPermission(type);
    }

    /**
     * The interface name and endpoint differ: ProvinceBuild entries come from getDistricts.
     */
    @Override
    public Observable<HttpResponse<List<ProvinceBuild>>> getProvinceBuilds() {
        return apiService.getDistricts();
    }

    /**
     * The argument 1 is fixed here, so callers cannot send another value to getAppUpdate, and
     * changing it changes every update check.
     */
    @Override
    public Observable<HttpResponse<Update>> checkUpdate() {
        return apiService.getAppUpdate(1);
    }

    /**
     * The lock log goes to apiService, not lockApi, even though the subject is a lock.
     */
    @Override
    public Observable<HttpResponse<Void>> addVisitLockLog(ArrayMap<String, Object> arrayMap) {
        return apiService.addVisitLockLog(arrayMap);
    }

    /**
     * remindId is a long, unlike the int msgTypeId of getTypeMessageList.
     */
    @Override
    public Observable<HttpResponse<MsgList>> getReadMessages(long remindId, int pageIndex, int pageSize) {
        return apiService.getCustomerReadMessages(remindId, pageIndex, pageSize);
    }

    /**
     * Unpaged recharge records as DealDetail items.
     */
    @Override
    public Observable<HttpResponse<List<DealDetail>>> getRechargeRecords() {
        return apiService.getRechargeRecords();
    }

    @Override
    public Observable<HttpResponse<List<House>>> getRepairHouses() {
        return apiService.getRepairHouses();
    }

    /**
     * The search condition is one String forwarded without parsing.
     */
    @Override
    public Observable<HttpResponse<BookBuildList>> getConditionHouses(String searchCondition) {
        return apiService.getConditionHouses(searchCondition);
    }

    /**
     * The interface name and endpoint differ: weather comes from getWeatherForecastByCity;
     * getWeatherByMap returns the same Weather type from getBriefWeatherForecast.
     */
    @Override
    public Observable<HttpResponse<Weather>> getWeather(int cityId) {
        return apiService.getWeatherForecastByCity(cityId);
    }

    /**
     * The interface name and endpoint differ: the order id goes to cancelMeetingRoomOrder.
     */
    @Override
    public Observable<HttpResponse<Void>> cancelOrder(int orderId) {
        return apiService.cancelMeetingRoomOrder(orderId);
    }

    /**
     * Maps to getAmmenerList with the map after the page arguments.
     */
    @Override
    public Observable<HttpResponse<AmmenerList>> getAmmenerList(int pageIndex, int pageSize, ArrayMap<String, Object> map) {
        return apiService.getAmmenerList(pageIndex, pageSize, map);
    }

    /**
     * The map goes to apiService.getRentRanking; the repository's getRentRanking uses housingApi
     * instead.
     */
    @Override
    public Observable<HttpResponse<List<DealSuccessRank>>> getDealSuccessRanks(@QueryMap ArrayMap<String, Object> map) {
        return apiService.getRentRanking(map);
    }

    /**
     * The whole list object is sent to housingApi's house list endpoint as the request.
     */
    @Override
    public Observable<HttpResponse<ChooseHouseBean>> getHouseList(HousingWithSeeManageHouseList housingWithSeeManageHouseList) {
        return housingApi.getHouseList(housingWithSeeManageHouseList);
    }

    /**
     * City-name form of getProvinces.
     */
    @Override
    public Observable<HttpResponse<List<Province>>> getProvincesByCity(String cityName) {
        return apiService.getAreasByCity(cityName);
    }

    @Override
    public Observable<HttpResponse<Weather>> getWeatherByMap(ArrayMap<String, Object> map) {
        return apiService.getBriefWeatherForecast(map);
    }

    /**
     * The interface name and endpoint differ: the CardMessage comes from getBusinessCardInfo for a
     * file name.
     */
    @Override
    public Observable<HttpResponse<CardMessage>> recognizeCard(String fileName) {
        return apiService.getBusinessCardInfo(fileName);
    }

    /**
     * The token comes before the contract id, matching housingApi's order.
     */
    @Override
    public Observable<HttpResponse<HousingWithSeeRentContractDetailBean>> getRentContractDetail(String token, String contractId) {
        return housingApi.getRentContractDetail(token,contractId);
    }

    @Override
    public Observable<HttpResponse<AddressBody>> getDefaultAddress() {
        return apiService.getDefaultAddress();
    }

    /**
     * The interface name and endpoint differ: the detail comes from
     * housingApi.getHousingWithSeeDetail.
     */
    @Override
    public Observable<HttpResponse<HousingWithSeeManageDetail>> getHousingWithSeeManageDetail(String token, String housingWithSeeSummaryId) {
        return housingApi.getHousingWithSeeDetail(token,housingWithSeeSummaryId);
    }

    /**
     * Calls housingApi.getRanking; getLookRanks calls an apiService method named getLookRanking,
     * so the similar names point at different services.
     */
    @Override
    public Observable<HttpResponse<GetLookRankingBean>> getLookRanking(String token, String time) {
        return housingApi.getRanking(token,time);
    }

    /**
     * Returns a Boolean, while getHouseReportOperator returns an Integer from another endpoint.
     */
    @Override
    public Observable<HttpResponse<Boolean>> getHouseReportRole() {
        return apiService.getHouseReportRole();
    }

    @Override
    public Observable<HttpResponse<Void>> praiseActivityComment(ArrayMap<String, Object> map) {
        return apiService.praiseActivityComment(map);
    }

    /**
     * The interface name and endpoint differ: the list comes from housingApi.getRentContractList,
     * with the token first.
     */
    @Override
    public Observable<HttpResponse<HousingWithSeeRentContractBean>> getRentContractHouseList(String token, String time, String houseName, int pageIndex, int pageSize) {
        return housingApi.getRentContractList(token, time, houseName, pageIndex, pageSize);
    }

    @Override
    public Observable<HttpResponse<AllLookReport>> getDepHisLookReports(@QueryMap ArrayMap<String, Object> params) {
        return apiService.getDepHisLookReports(params);
    }

    /**
     * The interface name and endpoint differ: records come from housingApi.getRecordList, with the
     * token first.
     */
    @Override
    public Observable<HttpResponse<HousingWithSeeRecordList>> getHousingWithSeeRecordList(String token, String timeRange, String searchText, int pageIndex, int pageSize) {
        return housingApi.getRecordList(token, timeRange, searchText, pageIndex, pageSize);
    }

    /**
     * Unlike most housingApi calls here, the build id comes before the token.
     */
    @Override
    public Observable<HttpResponse<RealEstateDetailBean>> getRealEstateDetail(String buildId, String token) {
        return housingApi.getRealEstateDetail(buildId, token);
    }

    /**
     * The token comes before the time string.
     */
    @Override
    public Observable<HttpResponse<WithSeeReports>> getWithSeeReports(String token, String time) {
        return housingApi.getWithSeeReports(token,time);
    }

    /**
     * Same AgentVerifyBody as submitAgentVerify, but the response is Void.
     */
    @Override
    public Observable<HttpResponse<Void>> updateAgentInfo(AgentVerifyBody agentVerifyBody) {
        return apiService.updateAgentInfo(agentVerifyBody);
    }

    /**
     * Module permissions come from housingApi and need the token.
     */
    @Override
    public Observable<HttpResponse<AppUserModulesBean>> getUserModules(String token) {
        return housingApi.getAppUserModules(token);
    }

    /**
     * Returns the department's current-month look reports, which is a different endpoint from
     * getCurMonthLookReports.
     */
    @Override
    public Observable<HttpResponse<AllLookReport>> getDepCurMonthLookReports() {
        return apiService.getDepCurMonthLookReports();
    }

    /**
     * The interface name and endpoint differ: Industry entries come from
     * getCustomerCompanyBusiness.
     */
    @Override
    public Observable<HttpResponse<List<Industry>>> getIndustryList() {
        return apiService.getCustomerCompanyBusiness();
    }

    /**
     * This is the paged recharge endpoint; getRechargeRecords returns the unpaged recharge record
     * list.
     */
    @Override
    public Observable<HttpResponse<RechargeDetail>> getRechargeDetailList(int pageIndex, int pageSize) {
        return apiService.getRechargeDetail(pageIndex, pageSize);
    }

    /**
     * Same result type as getLookOperator, but from the look jurisdiction endpoint.
     */
    @Override
    public Observable<HttpResponse<LookJurisdiction>> getLookJurisdiction() {
        return apiService.getLookManagement();
    }

}
