package app.di.component;

import android.app.Activity;

import com.zennevan.dsgroupandroid.ui.AgentOperationDashboardAct;
import com.zennevan.dsgroupandroid.ui.AgentRentFormAct;
import com.zennevan.dsgroupandroid.ui.AuditAct;
import com.zennevan.dsgroupandroid.ui.BindingAct;
import com.zennevan.dsgroupandroid.ui.BossReportAct;
import com.zennevan.dsgroupandroid.ui.Build.AgentBuildDetailAct;
import com.zennevan.dsgroupandroid.ui.Build.AgentBuildDetailAct2;
import com.zennevan.dsgroupandroid.ui.Build.BuildDetailAct;
import com.zennevan.dsgroupandroid.ui.Build.HouseDetailAct;
import com.zennevan.dsgroupandroid.ui.CancellationAct;
import com.zennevan.dsgroupandroid.ui.CircleDetailAct;
import com.zennevan.dsgroupandroid.ui.CircleListAct;
import com.zennevan.dsgroupandroid.ui.CoWorkDetailAct;
import com.zennevan.dsgroupandroid.ui.CoWorkOrderAct;
import com.zennevan.dsgroupandroid.ui.CoWorkSpaceAct;
import com.zennevan.dsgroupandroid.ui.CustomerBillList2Act;
import com.zennevan.dsgroupandroid.ui.DynamicDetailAct;
import com.zennevan.dsgroupandroid.ui.HouseReportedAct;
import com.zennevan.dsgroupandroid.ui.JoinCircleAct;
import com.zennevan.dsgroupandroid.ui.MarketRequireAct;
import com.zennevan.dsgroupandroid.ui.MarketRequireDetailAct;
import com.zennevan.dsgroupandroid.ui.MessageAct;
import com.zennevan.dsgroupandroid.ui.MoreDepLookStatisticAct;
import com.zennevan.dsgroupandroid.ui.MoreLookStatisticsAct;
import com.zennevan.dsgroupandroid.ui.MyActivityAct;
import com.zennevan.dsgroupandroid.ui.MyCircleAct;
import com.zennevan.dsgroupandroid.ui.MyDynamicAct;
import com.zennevan.dsgroupandroid.ui.MyReportedAct;
import com.zennevan.dsgroupandroid.ui.OrderDetailAct;
import com.zennevan.dsgroupandroid.ui.OrderListAct;
import com.zennevan.dsgroupandroid.ui.ParticipantsAct;
import com.zennevan.dsgroupandroid.ui.PublishDynamicAct;
import com.zennevan.dsgroupandroid.ui.PublishSupplyOrRequireAct;
import com.zennevan.dsgroupandroid.ui.ReportedIndeedAct;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetail2Act;
import com.zennevan.dsgroupandroid.ui.homeact.AgentHouseDetailAct;
import com.zennevan.dsgroupandroid.ui.homeact.BandRankAct;
import com.zennevan.dsgroupandroid.ui.img.BannerAct;
import com.zennevan.dsgroupandroid.ui.login.ForgetAct;
import com.zennevan.dsgroupandroid.ui.login.LoginAct;
import com.zennevan.dsgroupandroid.ui.login.RegisterAct;
import com.zennevan.dsgroupandroid.ui.my.AboutAct;
import com.zennevan.dsgroupandroid.ui.my.AgentLookListAct;
import com.zennevan.dsgroupandroid.ui.my.AgentPersonAct;
import com.zennevan.dsgroupandroid.ui.my.AgentPersonalInfoAct;
import com.zennevan.dsgroupandroid.ui.my.ChangeTagAct;
import com.zennevan.dsgroupandroid.ui.my.CompleteInformationAct;
import com.zennevan.dsgroupandroid.ui.my.MyCollectAct;
import com.zennevan.dsgroupandroid.ui.my.MyLookRecordAct;
import com.zennevan.dsgroupandroid.ui.my.OpinionAct;
import com.zennevan.dsgroupandroid.ui.my.PersonalDetailsAct;
import com.zennevan.dsgroupandroid.ui.my.PersonalHomePageAct;
import com.zennevan.dsgroupandroid.ui.my.SettingAct;

import app.di.module.ActivityModule;
import di.scope.ActivityScope;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void injectJoinCircle(JoinCircleAct joinCircle);

    void injectAgentOperationDashboard(AgentOperationDashboardAct agentOperationDashboard);

    void injectOrderDetail(OrderDetailAct orderDetailAct);

    void injectDynamicDetail(DynamicDetailAct dynamicDetailAct);

    void injectCoWorkOrder(CoWorkOrderAct coWorkOrder);

    void injectBandRank(BandRankAct bandRank);

    void injectForget(ForgetAct forget);

    void injectLogin(LoginAct login);

    void injectParticipants(ParticipantsAct participants);

    void injectBinding(BindingAct bindingAct);

    void injectAgentRentForm(AgentRentFormAct agentRentFormAct);

    void injectChangeTag(ChangeTagAct changeTagAct);

    void injectMoreDepLookStatistic(MoreDepLookStatisticAct moreDepLookStatisticAct);

    void injectAgentBuildDetail(AgentBuildDetailAct agentBuildDetailAct);

    void injectBanner(BannerAct bandAct);

    void injectAbout(AboutAct aboutAct);

    void injectCompleteInformation(CompleteInformationAct completeInformationAct);

    void injectHouseDetail(HouseDetailAct houseDetailAct);

    void injectBossReport(BossReportAct bossReportAct);

    void injectPersonalDetails(PersonalDetailsAct personalDetailsAct);

    void injectOpinion(OpinionAct setting);

    void injectMyCollect(MyCollectAct myCollect);

    void injectCircleList(CircleListAct circleList);

    void injectCircleDetail(CircleDetailAct circleDetail);

    void injectCoWorkSpace(CoWorkSpaceAct coWorkSpace);

    void injectRegister(RegisterAct register);

    void injectAgentPersonalInfo(AgentPersonalInfoAct agentPerson);

    void injectAgentLookList(AgentLookListAct agentLookList);

    void injectCoWorkDetail(CoWorkDetailAct coWorkDetailAct);

    void injectHouseReported(HouseReportedAct houseReportedAct);

    void injectMyLookRecord(MyLookRecordAct myLookRecordAct);

    void injectMarketRequireDetail(MarketRequireDetailAct marketRequireDetailAct);

    void injectAgentHouseDetail2(AgentHouseDetail2Act agentHouseDetail2Act);

    void injectMoreLookStatistics(MoreLookStatisticsAct moreLookStatisticsAct);

    /**
     * This is a provision method, not an injection method. The Activity type must be bound by
     * ActivityModule or exposed by AppComponent, or Dagger fails at compile time.
     */
    Activity getActivity();

    void injectMyReported(MyReportedAct myReportedAct);

    void injectOrderList(OrderListAct orderListAct);

    void injectCustomerBillList2(CustomerBillList2Act customerBillList2Act);

    void injectCancellation(CancellationAct cancellationAct);

    void injectAgentBuildDetail2(AgentBuildDetailAct2 agentBuildDetail2Act);

    void injectAgentPerson(AgentPersonAct agentPersonAct);

    void injectMyActivity(MyActivityAct myActivityAct);

    void injectAudit(AuditAct auditAct);

    void injectAgentHouseDetail(AgentHouseDetailAct agentHouseDetailAct);

    void injectReportedIndeed(ReportedIndeedAct reportedIndeedAct);

    void injectMessage(MessageAct messageAct);

    void injectPersonalHomePage(PersonalHomePageAct personalHomePageAct);

    void injectPublishDynamic(PublishDynamicAct publishDynamicAct);

    void injectMyDynamic(MyDynamicAct myDynamicAct);

    void injectPublishSupplyOrRequire(PublishSupplyOrRequireAct publishSupplyOrRequireAct);

    void injectMyCircle(MyCircleAct myCircleAct);

    void injectBuildDetail(BuildDetailAct buildDetailAct);

    void injectSetting(SettingAct settingAct);

    void injectMarketRequire(MarketRequireAct marketRequireAct);
}
