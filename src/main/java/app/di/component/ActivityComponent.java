/*
 * Declares the Dagger component that injects the app's screens: for each activity type listed,
 * Dagger generates code that fills that activity's @Inject members from bindings in ActivityModule
 * plus whatever AppComponent exposes through its getters. Because it depends on AppComponent
 * rather than extending it, only objects that AppComponent returns from its provision methods are
 * reachable here. Injected fields stay null until the matching inject call has run, so that call
 * must come before any of them is used.
 */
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

/**
 * ActivityScope bindings from ActivityModule are cached per instance of this component, so each
 * component built gets its own copies; Dagger rejects a dependent component that reuses the
 * Singleton scope of AppComponent, which is why a separate scope is needed.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Overloads are chosen by the static type of the argument, and Dagger injects the members
     * declared on that type and its supertypes; an activity passed in under a supertype would get
     * only those members. A screen missing from this list cannot be injected until an overload is
     * added for its class.
     */
    void inject(JoinCircleAct joinCircle);

    void inject(AgentOperationDashboardAct agentOperationDashboard);

    void inject(OrderDetailAct orderDetailAct);

    void inject(DynamicDetailAct dynamicDetailAct);

    void inject(CoWorkOrderAct coWorkOrder);

    void inject(BandRankAct bandRank);

    void inject(ForgetAct forget);

    void inject(LoginAct login);

    void inject(ParticipantsAct participants);

    void inject(BindingAct bindingAct);

    void inject(AgentRentFormAct agentRentFormAct);

    void inject(ChangeTagAct changeTagAct);

    void inject(MoreDepLookStatisticAct moreDepLookStatisticAct);

    void inject(AgentBuildDetailAct agentBuildDetailAct);

    void inject(BannerAct bannerAct);

    void inject(AboutAct aboutAct);

    void inject(CompleteInformationAct completeInformationAct);

    void inject(HouseDetailAct houseDetailAct);

    void inject(BossReportAct bossReportAct);

    void inject(PersonalDetailsAct personalDetailsAct);

    void inject(OpinionAct opinionAct);

    void inject(MyCollectAct myCollect);

    void inject(CircleListAct circleList);

    void inject(CircleDetailAct circleDetail);

    void inject(CoWorkSpaceAct coWorkSpace);

    void inject(RegisterAct register);

    void inject(AgentPersonalInfoAct agentPerson);

    void inject(AgentLookListAct agentLookList);

    void inject(CoWorkDetailAct coWorkDetailAct);

    void inject(HouseReportedAct houseReportedAct);

    void inject(MyLookRecordAct myLookRecordAct);

    void inject(MarketRequireDetailAct marketRequireDetailAct);

    void inject(AgentHouseDetail2Act agentHouseDetail2Act);

    void inject(MoreLookStatisticsAct moreLookStatisticsAct);

    /**
     * Provision method: unlike the inject methods it takes no argument and gives a value out.
     * AppComponent exposes no Activity, so the Activity returned here has to be bound inside this
     * component's own graph, through ActivityModule.
     */
    Activity getActivity();

    void inject(MyReportedAct myReportedAct);

    void inject(OrderListAct orderListAct);

    void inject(CustomerBillList2Act customerBillList2Act);

    void inject(CancellationAct cancellationAct);

    /**
     * Each class needs its own overload: passing it to another overload would not compile unless
     * it is a subclass, and then only the superclass members would be filled.
     */
    void inject(AgentBuildDetailAct2 agentBuildDetail2Act);

    void inject(AgentPersonAct agentPersonAct);

    void inject(MyActivityAct myActivityAct);

    void inject(AuditAct auditAct);

    void inject(AgentHouseDetailAct agentHouseDetailAct);

    void inject(ReportedIndeedAct reportedIndeedAct);

    void inject(MessageAct messageAct);

    void inject(PersonalHomePageAct personalHomePageAct);

    void inject(PublishDynamicAct publishDynamicAct);

    void inject(MyDynamicAct myDynamicAct);

    void inject(PublishSupplyOrRequireAct publishSupplyOrRequireAct);

    void inject(MyCircleAct myCircleAct);

    void inject(BuildDetailAct buildDetailAct);

    void inject(SettingAct settingAct);

    void inject(MarketRequireAct marketRequireAct);
}
