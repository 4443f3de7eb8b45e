/*
 * Declares Retrofit HTTP endpoints on one data host, each returning an RxJava Observable of an
 * HttpResponse envelope around a model type. Requests carry their inputs either as query
 * parameters or as a serialized request body, and most calls pass an auth token as a query value.
 * The endpoints group by path prefix: rent-rate snapshots and monthly contracts,
 * HousingWithSeeManage statistics, rankings, records and house selection, house notes and image
 * upload, real-estate lists and details, rent contracts, and module permissions. Several paths are
 * declared twice with different parameter sets so that callers can leave some filters out
 * entirely.
 */
package api;

import android.util.ArrayMap;

import com.zennevan.dsgroupandroid.model.AppHouseWithSeeStatistics;
import com.zennevan.dsgroupandroid.model.AppUserModulesBean;
import com.zennevan.dsgroupandroid.model.Building2;
import com.zennevan.dsgroupandroid.model.BuildingRentControl2;
import com.zennevan.dsgroupandroid.model.ChooseHouseBean;
import com.zennevan.dsgroupandroid.model.GetListByGeneralTable;
import com.zennevan.dsgroupandroid.model.GetLookRankingBean;
import com.zennevan.dsgroupandroid.model.HouseDetailinfo;
import com.zennevan.dsgroupandroid.model.HouseLookRankingBean;
import com.zennevan.dsgroupandroid.model.HouseNoteDetailBean;
import com.zennevan.dsgroupandroid.model.HouseNoteList;
import com.zennevan.dsgroupandroid.model.HouseNotePrefill;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageDetail;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageHouseList;
import com.zennevan.dsgroupandroid.model.HousingWithSeeRecordList;
import com.zennevan.dsgroupandroid.model.HousingWithSeeRentContractBean;
import com.zennevan.dsgroupandroid.model.HousingWithSeeRentContractDetailBean;
import com.zennevan.dsgroupandroid.model.NoteUploadImages;
import com.zennevan.dsgroupandroid.model.ProjectMonthlyHouseContract;
import com.zennevan.dsgroupandroid.model.ProjectOptions;
import com.zennevan.dsgroupandroid.model.ProjectRentSnapshot;
import com.zennevan.dsgroupandroid.model.RealEstateDetailBean;
import com.zennevan.dsgroupandroid.model.RentRankingBean;
import com.zennevan.dsgroupandroid.model.RentSnapshotDateBounds;
import com.zennevan.dsgroupandroid.model.SaveNotePost;
import com.zennevan.dsgroupandroid.model.ValidateMobileNumber;
import com.zennevan.dsgroupandroid.model.WithSeeReports;
import com.zennevan.dsgroupandroid.model.body.GetListByGeneralTableBody;
import com.zennevan.dsgroupandroid.model.body.MobileNumberBody;
import com.zennevan.dsgroupandroid.model.body.SaveHouseingBody;
import com.zennevan.dsgroupandroid.model.response.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation from these annotations, and each call returns a cold
 * Observable: no request is sent until subscription, and subscribing twice sends two requests. A
 * String query argument passed as null is dropped from the URL, while int arguments are always
 * sent, so zero still reaches the server. Query names are case-sensitive, and this interface mixes
 * token and Token, so each spelling must match what its path expects. The List houseStatus
 * parameter repeats its key once per element, and the ArrayMap given to getRealEstateList must not
 * hold null keys or values, which Retrofit rejects.
 */
public interface HousingApi {

    /**
     * As an interface field this is implicitly public static final. The relative paths below have
     * no leading slash, so when this root is given to a Retrofit builder they are appended after
     * its trailing slash rather than replacing its path.
     */
    String baseUrl = "https://dataapi.example/";

    /**
     * Same path as RentRateApi.getProjectMonthlyHouseContractByUser, but without UserId. projectId
     * is a primitive and is always sent, while a null statMonth is left out of the query.
     */
    @GET("BuildingRentRate/ProjectMonthlyHouseContract")
    Observable<HttpResponse<ProjectMonthlyHouseContract>> getProjectMonthlyHouseContract(@Query("ProjectId") int projectId, @Query("StatMonth") String statMonth);

    /**
     * 检查手机号
     */
    @POST("SystemManage/ValidateMobileNumber")
    Observable<HttpResponse<ValidateMobileNumber>> validateMobileNumber(@Body MobileNumberBody mobileNumber);

    /**
     * 获取租赁成本的时间段
     */
    @GET("BuildingRentRate/ProjectRentSnapshotDateBounds")
    Observable<HttpResponse<RentSnapshotDateBounds>> getRentSnapshotDateBounds();

    /**
     * Differs from getRanking only in path and response type. Both send token and time, and a null
     * time is omitted rather than sent as an empty value.
     */
    @GET("HousingWithSeeManage/HouseRanking")
    Observable<HttpResponse<HouseLookRankingBean>> getHouseRanking(@Query("token") String token, @Query("time") String time);

    /**
     * 集团-租控图
     *
     * @param idType
     * @param Id
     * @param Token
     */
    @GET("THousesManage/THouses/RentControlChart")
    Observable<HttpResponse<BuildingRentControl2>> getRentControlChart(@Query("IdType") String idType,
                                                               @Query("Id") String Id,
                                                               @Query("Token") String Token);

    /**
     * 获取模块的权限
     *
     * @param token
     */
    @GET("SystemManage/AppUserModules")
    Observable<HttpResponse<AppUserModulesBean>> getAppUserModules(@Query("token") String token);

    /**
     * 根据数字取对应的名字
     */
    @POST("DGeneralManage/AppDGeneral/ListByGeneralTableId")
    Observable<HttpResponse<List<GetListByGeneralTable>>> listByGeneralTableId(@Body GetListByGeneralTableBody body);

    /**
     * 获取看房人数详情
     *
     * @param token
     * @param housingWithSeeSummaryId
     */
    @GET("HousingWithSeeManage/Detail")
    Observable<HttpResponse<HousingWithSeeManageDetail>> getHousingWithSeeDetail(@Query("token") String token, @Query("housingWithSeeSummaryId") String housingWithSeeSummaryId);

    /**
     * Full-filter form of the snapshot query: ProjectId and DeviceId are ints, so they always
     * appear in the URL; passing 0, for example, sends ProjectId=0. Use getProjectRentSnapshot
     * below when those two filters should not be sent at all.
     */
    @GET("BuildingRentRate/ProjectRentSnapshot")
    Observable<HttpResponse<ProjectRentSnapshot>> getProjectRentSnapshotForDevice(
            @Query("ProjectNameKeyword") String ProjectNameKeyword,
            @Query("SnapshotDate") String SnapshotDate,
            @Query("ProjectMode") int ProjectMode,
            @Query("AreaType") int AreaType,
            @Query("ProjectId") int ProjectId,
            @Query("DeviceId") int DeviceId
    );

    /**
     * Same path and response as the device variant, but the request carries only keyword, date,
     * mode and area type. Keyword and date drop out when null, while mode and area type are always
     * sent.
     */
    @GET("BuildingRentRate/ProjectRentSnapshot")
    Observable<HttpResponse<ProjectRentSnapshot>> getProjectRentSnapshot(
            @Query("ProjectNameKeyword") String ProjectNameKeyword,
            @Query("SnapshotDate") String SnapshotDate,
            @Query("ProjectMode") int ProjectMode,
            @Query("AreaType") int AreaType);

    /**
     * Returns GetLookRankingBean from the Ranking path. See getHouseRanking for the parallel
     * HouseRanking call, which takes the same two query values.
     */
    @GET("HousingWithSeeManage/Ranking")
    Observable<HttpResponse<GetLookRankingBean>> getRanking(@Query("token") String token, @Query("time") String time);

    /**
     * 获取看房人数简报
     *
     * @param token
     * @param type
     */
    @GET("HousingWithSeeManage/Statistics")
    Observable<HttpResponse<AppHouseWithSeeStatistics>> getHousingWithSeeStatistics(@Query("token") String token, @Query("type") String type
            , @Query("closedset") String closedset);

    /**
     * 根据房源ID获取房源详情
     */
    @GET("THousesManage/THouses/HouseDetail")
    Observable<HttpResponse<HouseDetailinfo>> getHouseDetail(

            @Query("houseId") String houseId,
            @Query("token") String token,
            @Query("sourceId") String sourceId);

    /**
     * The converter registered on the Retrofit instance serializes the SaveNotePost object into
     * the request body. The envelope's payload is typed as a plain String, and nothing is saved
     * until the returned Observable is subscribed to.
     */
    @POST("NoteManage/SaveNote")
    Observable<HttpResponse<String>> saveNote(@Body SaveNotePost savenote);

    /**
     * 获取楼盘列表
     *
     * @param pageIndex
     * @param pageSize
     * @param queryMap
     * @param Token
     */
    @GET("TRealEstatesManage/TRealEstates/RealEstateList")
    Observable<HttpResponse<Building2>> getRealEstateList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @QueryMap ArrayMap<String, Object> queryMap, @Query("Token") String Token);

    /**
     * 人员看房次数排行
     *
     * @param token
     * @param time
     */
    @GET("HousingWithSeeManage/WithSeeReports")
    Observable<HttpResponse<WithSeeReports>> getWithSeeReports(@Query("token") String token, @Query("time") String time);

    /**
     * 获取租房人员排行
     *
     * @param token
     * @param time
     */
    @GET("HousingWithSeeManage/RentRanking")
    Observable<HttpResponse<RentRankingBean>> getRentRanking(@Query("token") String token, @Query("time") String time, @Query("type") String type);

    /**
     * 带看记录列表
     *
     * @param token
     * @param timeRange
     * @param searchText 搜索框关键字
     * @param pageIndex
     * @param pageSize
     */
    @GET("HousingWithSeeManage/RecordList")
    Observable<HttpResponse<HousingWithSeeRecordList>> getRecordList(@Query("token") String token
            , @Query("timeRange") String timeRange
            , @Query("searchText") String searchText
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    @POST("NoteManage/UploadImages")
    Observable<HttpResponse<List<String>>> uploadNoteImages(@Body NoteUploadImages noteUploadImages);

    /**
     * 选择房源列表
     *
     * @param housingWithSeeManageHouse
     */
    @POST("HousingWithSeeManage/HouseList")
    Observable<HttpResponse<ChooseHouseBean>> getHouseList(@Body HousingWithSeeManageHouseList housingWithSeeManageHouse);

    /**
     * 保存带看房源记录
     */
    @POST("HousingWithSeeManage/SaveHouseingWithSee")
    Observable<HttpResponse<Boolean>> saveHousingWithSee(@Body SaveHouseingBody housing);

    /**
     * 获取中介公司名称列表
     *
     * @param companyName 关键字查询
     */
    @GET("HousingWithSeeManage/AgentCompanyNames")
    Observable<HttpResponse<List<String>>> getAgentCompanyNames(@Query("companyName") String companyName);

    /**
     * 获取楼盘详情
     *
     * @param realEstateId
     * @param token
     */
    @GET("TRealEstatesManage/TRealEstates/RealEstateDetail")
    Observable<HttpResponse<RealEstateDetailBean>> getRealEstateDetail(@Query("realEstateId") String realEstateId, @Query("token") String token);

    /**
     * 获取房源笔记列表
     *
     * @param houseStatus 房源状态
     */
    @GET("NoteManage/TNote/HouseNoteList")
    Observable<HttpResponse<HouseNoteList>> getHouseNoteList(@Query("token") String token,
                                                     @Query("keyWord") String keyWord,
                                                     @Query("houseStatus") List<String> houseStatus,
                                                     @Query("pageIndex") int pageIndex,
                                                     @Query("pageSize") int pageSize);

    /**
     * 获取房源笔记列表
     *
     * @param keyWord 关键字
     */
    @GET("NoteManage/TNote/HouseNoteList")
    Observable<HttpResponse<HouseNoteList>> getHouseNoteListWithoutStatus(@Query("token") String token,
                                                          @Query("keyWord") String keyWord,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize);

    /**
     * 获取房源笔记跟进预置信息
     */
    @GET("NoteManage/TNote/HouseNotePrefill")
    Observable<HttpResponse<HouseNotePrefill>> getHouseNotePrefill(@Query("token") String token, @Query("houseId") String houseId, @Query("noteType") String noteType);

    /**
     * 获取房源笔记详情
     *
     * @param token
     * @param noteId
     */
    @GET("NoteManage/TNote/HouseNoteDetail")
    Observable<HttpResponse<HouseNoteDetailBean>> getHouseNoteDetail(@Query("token") String token, @Query("noteId") String noteId);

    /**
     * 获取租赁合同列表
     */
    @GET("RentContractManage/AppHousingWithSeeRentContractList")
    Observable<HttpResponse<HousingWithSeeRentContractBean>> getRentContractList(@Query("token") String token
            , @Query("time") String time
            , @Query("houseName") String houseName
            , @Query("pageIndex") int pageIndex
            , @Query("pageSize") int pageSize);

    /**
     * 获取租赁合同详情
     */
    @GET("RentContractManage/AppHousingWithSeeRentContractDetail")
    Observable<HttpResponse<HousingWithSeeRentContractDetailBean>> getRentContractDetail(@Query("token") String token
            , @Query("contractId") String contractId);

    /**
     * 获取项目选项
     */
    @GET("BuildingRentRate/ProjectOptions")
    Observable<HttpResponse<ProjectOptions>> getProjectOptions();
}
