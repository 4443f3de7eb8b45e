/*
 * Declares Retrofit endpoints for rent-rate data on the same data host as HousingApi, where the
 * caller identifies the user with an explicit UserId query value instead of a token. Each method
 * returns a cold RxJava Observable of an HttpResponse envelope, and several reuse HousingApi's
 * paths with UserId added.
 */
package api;

import com.zennevan.dsgroupandroid.model.GetListByGeneralTable;
import com.zennevan.dsgroupandroid.model.ProjectMonthlyHouseContract;
import com.zennevan.dsgroupandroid.model.ProjectOptions;
import com.zennevan.dsgroupandroid.model.ProjectRentSnapshot;
import com.zennevan.dsgroupandroid.model.RentSnapshotDateBounds;
import com.zennevan.dsgroupandroid.model.body.GetListByGeneralTableBody;
import com.zennevan.dsgroupandroid.model.response.HttpResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RentRateApi {
    /**
     * Same root value as HousingApi.baseUrl, so both interfaces can be created from one Retrofit
     * instance, or from two built on the same host.
     */
    String baseUrl = "https://dataapi.example/";

    /**
     * 获取租赁成本概要信息
     *
     * @param userId
     * @param ProjectNameKeyword
     * @param SnapshotDate
     * @param ProjectMode
     * @param AreaType
     * @param ProjectId
     * @param DeviceId
     */
    @GET("BuildingRentRate/ProjectRentSnapshot")
    Observable<HttpResponse<ProjectRentSnapshot>> getProjectRentSnapshotByUser(@Query("UserId") String userId,
                                                                       @Query("ProjectNameKeyword") String ProjectNameKeyword,
                                                                       @Query("SnapshotDate") String SnapshotDate,
                                                                       @Query("ProjectMode") int ProjectMode,
                                                                       @Query("AreaType") int AreaType,
                                                                       @Query("ProjectId") int ProjectId,
                                                                       @Query("DeviceId") int DeviceId);

    /**
     * HousingApi declares this path without UserId. A null userId is dropped from the query, which
     * makes the two requests identical.
     */
    @GET("BuildingRentRate/ProjectMonthlyHouseContract")
    Observable<HttpResponse<ProjectMonthlyHouseContract>> getProjectMonthlyHouseContractByUser(@Query("UserId") String userId,
                                                                                       @Query("ProjectId") int projectId,
                                                                                       @Query("StatMonth") String statMonth);

    /**
     * The List path returns the same ProjectRentSnapshot type as the single snapshot path but
     * takes no ProjectId or DeviceId.
     */
    @GET("BuildingRentRate/ProjectRentSnapshotList")
    Observable<HttpResponse<ProjectRentSnapshot>> getProjectRentSnapshotList(@Query("UserId") String userId,
                                                                     @Query("ProjectNameKeyword") String ProjectNameKeyword,
                                                                     @Query("SnapshotDate") String SnapshotDate,
                                                                     @Query("ProjectMode") int ProjectMode,
                                                                     @Query("AreaType") int AreaType);

    /**
     * HousingApi's version of this path sends no parameters; this one adds only UserId.
     */
    @GET("BuildingRentRate/ProjectRentSnapshotDateBounds")
    Observable<HttpResponse<RentSnapshotDateBounds>> getRentSnapshotDateBoundsByUser(@Query("UserId") String userId);

    /**
     * 获取项目选项
     */
    @GET("BuildingRentRate/ProjectOptions")
    Observable<HttpResponse<ProjectOptions>> getProjectOptionsByUser(@Query("UserId") String userId);


    /**
     * Declared identically in HousingApi, so either interface reaches the same endpoint with the
     * same body and result type.
     */
    @POST("DGeneralManage/AppDGeneral/ListByGeneralTableId")
    Observable<HttpResponse<List<GetListByGeneralTable>>> listByGeneralTableId(@Body GetListByGeneralTableBody body);


}
