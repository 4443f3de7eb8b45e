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

import app.base.BaseActivityMembersInjector;
import app.di.module.ActivityFactory;
import app.di.module.ActivityModule;
import app.presenter.AccountPresenter2;
import app.presenter.ActivityPresenter;
import app.presenter.AdvicePresenter;
import app.presenter.AgentLookPresenter;
import app.presenter.AgentPresenter;
import app.presenter.BuildingDetailPresenter;
import app.presenter.BuildingPresenter;
import app.presenter.CancellationPresenter;
import app.presenter.CirclePresenter;
import app.presenter.CirclePresenter2;
import app.presenter.CircleDetailPresenter;
import app.presenter.CoWorkDetailPresenter;
import app.presenter.CoWorkPresenter;
import app.presenter.CoWorkingPresenter;
import app.presenter.CollectPresenter;
import app.presenter.CustomerDynamicPresenter;
import app.presenter.CustomerPresenter;
import app.presenter.DynamicPresenter;
import app.presenter.DynamicPresenter2;
import app.presenter.EmptyPresenter;
import app.presenter.FilterPresenter;
import app.presenter.HouseDetailPresenterImpl;
import app.presenter.HouseInfoPresenter;
import app.presenter.InformationPresenter;
import app.presenter.InterestPresenter;
import app.presenter.JoinCirclePresenter;
import app.presenter.LookReportPresenter;
import app.presenter.MessagePresenter;
import app.presenter.MyLookPresenter;
import app.presenter.OrderListPresenter;
import app.presenter.OrderPresenter;
import app.presenter.OweBillPresenter;
import app.presenter.ParticipantsPresenter;
import app.presenter.ProfilePresenter;
import app.presenter.PublishPresenter;
import app.presenter.PublishPresenter2;
import app.presenter.RankPresenter;
import app.presenter.ReportPresenter2;
import app.presenter.SearchPresenter;
import app.presenter.SupplyDetailPresenter;
import app.presenter.UserPresenter;
import app.presenter.WorkOrderPresenter;

import e.l.f_2;
import e.l.p;

import javax.inject.Provider;

/**
 * Implements ActivityComponent for one activity. It owns the activity provider, and every
 * screen-specific presenter is built from the Realm and access token exposed by appComponent.
 */
public  final class ActivityComponentImpl implements ActivityComponent {
  /**
   * This is assigned once, in initialize() during construction, and never reassigned. It is
   * therefore non-null by the time any public method can run.
   */
  private Provider<Activity> activityProvider;

  private final AppComponent appComponent;

  /**
   * This is private, so Builder.build() is the only way in. The field is stored first, and
   * initialize() receives the same two arguments, so it does not depend on the field.
   */
  private ActivityComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam)  {
    this.appComponent = appComponentParam;

    initialize(activityModuleParam, appComponentParam);

  }

  // The activity provider is wrapped so the module's activity is created once and cached.
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam, final AppComponent appComponentParam) {
    this.activityProvider = f_2.b(ActivityFactory.create(activityModuleParam));
  }



  /**
   * Every call returns whatever activityProvider yields, which is the provider set up in
   * initialize(); no other source is consulted.
   */
  @Override
public Activity getActivity() {
    return activityProvider.get();
  }

  /**
   * Each public inject method forwards to a private helper of matching name. The helper returns
   * the same instance it was given, and that return value is discarded here.
   */
  @Override
public void injectJoinCircle(JoinCircleAct act) {
    injectJoinCircleAct(act);
  }

  @Override
public void injectAgentOperationDashboard(AgentOperationDashboardAct act) {
    injectAgentOperationDashboardAct(act);
  }

  @Override
public void injectOrderDetail(OrderDetailAct orderDetailAct) {
    injectOrderDetailAct(orderDetailAct);
  }

  @Override
public void injectDynamicDetail(DynamicDetailAct act) {
    injectDynamicDetailAct(act);
  }

  @Override
public void injectCoWorkOrder(CoWorkOrderAct act) {
    injectCoWorkOrderAct(act);
  }

  @Override
public void injectBandRank(BandRankAct act) {
    injectBandRankAct(act);
  }

  @Override
public void injectForget(ForgetAct forgetAct) {
    injectForgetAct(forgetAct);
  }

  @Override
public void injectLogin(LoginAct loginAct) {
    injectLoginAct(loginAct);
  }

  @Override
public void injectParticipants(ParticipantsAct act) {
    injectParticipantsAct(act);
  }

  @Override
public void injectBinding(BindingAct act) {
    injectBindingAct(act);
  }

  @Override
public void injectAgentRentForm(AgentRentFormAct act) {
    injectAgentRentFormAct(act);
  }

  @Override
public void injectChangeTag(ChangeTagAct act) {
    injectChangeTagAct(act);
  }

  @Override
public void injectMoreDepLookStatistic(MoreDepLookStatisticAct act) {
    injectMoreDepLookStatisticAct(act);
  }

  @Override
public void injectAgentBuildDetail(AgentBuildDetailAct act) {
    injectAgentBuildDetailAct(act);
  }

  @Override
public void injectBanner(BannerAct act) {
    injectBannerAct(act);
  }

  @Override
public void injectAbout(AboutAct aboutAct) {
    injectAboutAct(aboutAct);
  }

  @Override
public void injectCompleteInformation(CompleteInformationAct completeInformationAct) {
    injectCompleteInformationAct(completeInformationAct);
  }

  @Override
public void injectHouseDetail(HouseDetailAct detailAct) {
    injectHouseDetailAct(detailAct);
  }

  @Override
public void injectBossReport(BossReportAct bossReportAct) {
    injectBossReportAct(bossReportAct);
  }

  @Override
public void injectPersonalDetails(PersonalDetailsAct personalDetailsAct) {
    injectPersonalDetailsAct(personalDetailsAct);
  }

  @Override
public void injectOpinion(OpinionAct opinionAct) {
    injectOpinionAct(opinionAct);
  }

  @Override
public void injectMyCollect(MyCollectAct myCollectAct) {
    injectMyCollectAct(myCollectAct);
  }

  @Override
public void injectCircleList(CircleListAct circleListAct) {
    injectCircleListAct(circleListAct);
  }

  @Override
public void injectCircleDetail(CircleDetailAct detailAct) {
    injectCircleDetailAct(detailAct);
  }

  @Override
public void injectCoWorkSpace(CoWorkSpaceAct act) {
    injectCoWorkSpaceAct(act);
  }

  @Override
public void injectRegister(RegisterAct registerAct) {
    injectRegisterAct(registerAct);
  }

  @Override
public void injectAgentPersonalInfo(AgentPersonalInfoAct personalInfoAct) {
    injectAgentPersonalInfoAct(personalInfoAct);
  }

  @Override
public void injectAgentLookList(AgentLookListAct agentLookListAct) {
    injectAgentLookListAct(agentLookListAct);
  }

  @Override
public void injectCoWorkDetail(CoWorkDetailAct coWorkDetailAct) {
    injectCoWorkDetailAct(coWorkDetailAct);
  }

  @Override
public void injectHouseReported(HouseReportedAct houseReportedAct) {
    injectHouseReportedAct(houseReportedAct);
  }

  @Override
public void injectMyLookRecord(MyLookRecordAct act) {
    injectMyLookRecordAct(act);
  }

  @Override
public void injectMarketRequireDetail(MarketRequireDetailAct act) {
    injectMarketRequireDetailAct(act);
  }

  @Override
public void injectAgentHouseDetail2(AgentHouseDetail2Act detail2Act) {
    injectAgentHouseDetail2Act(detail2Act);
  }

  @Override
public void injectMoreLookStatistics(MoreLookStatisticsAct act) {
    injectMoreLookStatisticsAct(act);
  }

  @Override
public void injectMyReported(MyReportedAct act) {
    injectMyReportedAct(act);
  }

  @Override
public void injectOrderList(OrderListAct orderListAct) {
    injectOrderListAct(orderListAct);
  }

  @Override
public void injectCustomerBillList2(CustomerBillList2Act customerBillList2Act) {
    injectCustomerBillList2Act(customerBillList2Act);
  }

  @Override
public void injectCancellation(CancellationAct act) {
    injectCancellationAct(act);
  }

  @Override
public void injectAgentBuildDetail2(AgentBuildDetailAct2 buildDetailAct2) {
    injectAgentBuildDetailAct2(buildDetailAct2);
  }

  @Override
public void injectAgentPerson(AgentPersonAct agentPersonAct) {
    injectAgentPersonAct(agentPersonAct);
  }

  @Override
public void injectMyActivity(MyActivityAct myActivityAct) {
    injectMyActivityAct(myActivityAct);
  }

  @Override
public void injectAudit(AuditAct auditAct) {
    injectAuditAct(auditAct);
  }

  @Override
public void injectAgentHouseDetail(AgentHouseDetailAct agentHouseDetailAct) {
    injectAgentHouseDetailAct(agentHouseDetailAct);
  }

  @Override
public void injectReportedIndeed(ReportedIndeedAct act) {
    injectReportedIndeedAct(act);
  }

  @Override
public void injectMessage(MessageAct messageAct) {
    injectMessageAct(messageAct);
  }

  @Override
public void injectPersonalHomePage(PersonalHomePageAct act) {
    injectPersonalHomePageAct(act);
  }

  @Override
public void injectPublishDynamic(PublishDynamicAct act) {
    injectPublishDynamicAct(act);
  }

  @Override
public void injectMyDynamic(MyDynamicAct act) {
    injectMyDynamicAct(act);
  }

  @Override
public void injectPublishSupplyOrRequire(PublishSupplyOrRequireAct act) {
    injectPublishSupplyOrRequireAct(act);
  }

  @Override
public void injectMyCircle(MyCircleAct myCircleAct) {
    injectMyCircleAct(myCircleAct);
  }

  @Override
public void injectBuildDetail(BuildDetailAct detailAct) {
    injectBuildDetailAct(detailAct);
  }

  @Override
public void injectSetting(SettingAct settingAct) {
    injectSettingAct(settingAct);
  }

  @Override
public void injectMarketRequire(MarketRequireAct act) {
    injectMarketRequireAct(act);
  }

  /**
   * Shared by BindingAct, ForgetAct and LoginAct. A new AccountPresenter2 is built on every call,
   * so these screens never share one instance. getRealm() and getAccessToken() are read again on
   * each call rather than captured once per component.
   */
  private AccountPresenter2 createAuthDependencies() {
    return new AccountPresenter2(p.e(appComponent.getRealm()),p.e(appComponent.getAccessToken()));
  }

  /**
   * Every private inject helper follows this shape: build a new presenter, hand it to
   * BaseActivityMembersInjector.injectMPresenter, and return the same activity. Injecting one
   * activity twice builds two separate presenters.
   */
  private AboutAct injectAboutAct(AboutAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAboutDependencies());

    return instance;
  }

  /**
   * Shared by AboutAct and SettingAct, so changing the presenter type or its arguments here
   * affects both screens.
   */
  private UserPresenter createAboutDependencies() {
    return new UserPresenter(p.e(appComponent.getRealm()),p.e(appComponent.getAccessToken()));
  }

  private AgentBuildDetailAct injectAgentBuildDetailAct(AgentBuildDetailAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createBuildDependencies());

    return instance;
  }

  /**
   * Shared by AgentBuildDetailAct and BuildDetailAct. AgentBuildDetailAct2 uses
   * createAgentBuildDetail2Dependencies instead, which yields a BuildingDetailPresenter.
   */
  private BuildingPresenter createBuildDependencies() {
    return new BuildingPresenter(p.e(appComponent.getRealm()));
  }

  private AgentBuildDetailAct2 injectAgentBuildDetailAct2(AgentBuildDetailAct2 instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAgentBuildDetail2Dependencies());

    return instance;
  }

  private BuildingDetailPresenter createAgentBuildDetail2Dependencies() {
    return new BuildingDetailPresenter(p.e(appComponent.getRealm()));
  }

  private AgentHouseDetailAct injectAgentHouseDetailAct(AgentHouseDetailAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAgentHouseDetailDependencies());

    return instance;
  }

  /**
   * Shared by AgentHouseDetailAct and HouseDetailAct, so both screens receive a
   * HouseDetailPresenterImpl.
   */
  private HouseDetailPresenterImpl createAgentHouseDetailDependencies() {
    return new HouseDetailPresenterImpl(p.e(appComponent.getRealm()));
  }

  private AgentHouseDetail2Act injectAgentHouseDetail2Act(AgentHouseDetail2Act instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAgentHouseDetail2Dependencies());

    return instance;
  }

  /**
   * AgentHouseDetail2Act receives a CoWorkingPresenter here, not the HouseDetailPresenterImpl that
   * AgentHouseDetailAct gets. The two screens do not share a presenter type.
   */
  private CoWorkingPresenter createAgentHouseDetail2Dependencies() {
    return new CoWorkingPresenter(p.e(appComponent.getRealm()));
  }

  private AgentLookListAct injectAgentLookListAct(AgentLookListAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAgentLookListDependencies());

    return instance;
  }

  private AgentLookPresenter createAgentLookListDependencies() {
    return new AgentLookPresenter(p.e(appComponent.getRealm()),p.e(appComponent.getAccessToken()));
  }

  /**
   * The dashboard is injected in the same way as every other screen, so it still receives a
   * presenter even though that presenter is an EmptyPresenter.
   */
  private AgentOperationDashboardAct injectAgentOperationDashboardAct(
      AgentOperationDashboardAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createOperationDashboardDependencies());

    return instance;
  }

  /**
   * Even the empty presenter takes the Realm, so it follows the same construction rule as the
   * others.
   */
  private EmptyPresenter createOperationDashboardDependencies() {
    return new EmptyPresenter(p.e(appComponent.getRealm()));
  }

  private AgentPersonAct injectAgentPersonAct(AgentPersonAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAgentPersonDependencies());

    return instance;
  }

  private AgentPresenter createAgentPersonDependencies() {
    return new AgentPresenter(p.e(appComponent.getRealm()));
  }

  private AgentPersonalInfoAct injectAgentPersonalInfoAct(AgentPersonalInfoAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createPersonalInfoDependencies());

    return instance;
  }

  /**
   * Shared by AgentPersonalInfoAct and PersonalDetailsAct. Both receive a ProfilePresenter built
   * with the Realm and the access token.
   */
  private ProfilePresenter createPersonalInfoDependencies() {
    return new ProfilePresenter(p.e(appComponent.getRealm()),p.e(appComponent.getAccessToken()));
  }

  private AgentRentFormAct injectAgentRentFormAct(AgentRentFormAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAgentRentFormDependencies());

    return instance;
  }

  private FilterPresenter createAgentRentFormDependencies() {
    return new FilterPresenter(p.e(appComponent.getRealm()));
  }

  private AuditAct injectAuditAct(AuditAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAuditDependencies());

    return instance;
  }

  /**
   * Shared by AuditAct, BossReportAct and MyReportedAct, so a change here reaches all three
   * screens.
   */
  private ReportPresenter2 createAuditDependencies() {
    return new ReportPresenter2(p.e(appComponent.getRealm()));
  }

  private BandRankAct injectBandRankAct(BandRankAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createBandRankDependencies());

    return instance;
  }

  private RankPresenter createBandRankDependencies() {
    return new RankPresenter(p.e(appComponent.getRealm()));
  }

  private BannerAct injectBannerAct(BannerAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createBannerDependencies());

    return instance;
  }

  /**
   * BannerAct is given a DynamicPresenter2. This is distinct from the DynamicPresenter that
   * DynamicDetailAct gets from createDynamicDetailDependencies.
   */
  private DynamicPresenter2 createBannerDependencies() {
    return new DynamicPresenter2(p.e(appComponent.getRealm()));
  }

  private BindingAct injectBindingAct(BindingAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAuthDependencies());

    return instance;
  }

  private BossReportAct injectBossReportAct(BossReportAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAuditDependencies());

    return instance;
  }

  private BuildDetailAct injectBuildDetailAct(BuildDetailAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createBuildDependencies());

    return instance;
  }

  private CancellationAct injectCancellationAct(CancellationAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createCancellationDependencies());

    return instance;
  }

  private CancellationPresenter createCancellationDependencies() {
    return new CancellationPresenter(p.e(appComponent.getRealm()),p.e(appComponent.getAccessToken()));
  }

  private ChangeTagAct injectChangeTagAct(ChangeTagAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createChangeTagDependencies());

    return instance;
  }

  private InterestPresenter createChangeTagDependencies() {
    return new InterestPresenter(p.e(appComponent.getRealm()));
  }

  private CircleDetailAct injectCircleDetailAct(CircleDetailAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createCircleDetailDependencies());

    return instance;
  }

  private CircleListAct injectCircleListAct(CircleListAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createCircleListDependencies());

    return instance;
  }

  /**
   * CircleListAct gets CirclePresenter2, while MyCircleAct gets CirclePresenter from
   * createMyCircleDependencies. The two circle screens use different presenter types.
   */
  private CirclePresenter2 createCircleListDependencies() {
    return new CirclePresenter2(p.e(appComponent.getRealm()));
  }

  private CoWorkDetailAct injectCoWorkDetailAct(CoWorkDetailAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createCoWorkDetailDependencies());

    return instance;
  }

  private CoWorkOrderAct injectCoWorkOrderAct(CoWorkOrderAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createCoWorkOrderDependencies());

    return instance;
  }

  private WorkOrderPresenter createCoWorkOrderDependencies() {
    return new WorkOrderPresenter(p.e(appComponent.getRealm()));
  }

  private CoWorkSpaceAct injectCoWorkSpaceAct(CoWorkSpaceAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createCoWorkSpaceDependencies());

    return instance;
  }

  private CompleteInformationAct injectCompleteInformationAct(CompleteInformationAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createCompleteInformationDependencies());

    return instance;
  }

  private InformationPresenter createCompleteInformationDependencies() {
    return new InformationPresenter(p.e(appComponent.getRealm()));
  }

  private CustomerBillList2Act injectCustomerBillList2Act(CustomerBillList2Act instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createCustomerBillDependencies());

    return instance;
  }

  private DynamicDetailAct injectDynamicDetailAct(DynamicDetailAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createDynamicDetailDependencies());

    return instance;
  }

  private ForgetAct injectForgetAct(ForgetAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAuthDependencies());

    return instance;
  }

  private HouseDetailAct injectHouseDetailAct(HouseDetailAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAgentHouseDetailDependencies());

    return instance;
  }

  private HouseReportedAct injectHouseReportedAct(HouseReportedAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createHouseReportedDependencies());

    return instance;
  }

  private JoinCircleAct injectJoinCircleAct(JoinCircleAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createJoinCircleDependencies());

    return instance;
  }

  private LoginAct injectLoginAct(LoginAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAuthDependencies());

    return instance;
  }

  private MarketRequireAct injectMarketRequireAct(MarketRequireAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createMarketRequireDependencies());

    return instance;
  }

  /**
   * Shared by MarketRequireAct and PublishSupplyOrRequireAct, so both receive a PublishPresenter2.
   * PublishDynamicAct uses PublishPresenter instead.
   */
  private PublishPresenter2 createMarketRequireDependencies() {
    return new PublishPresenter2(p.e(appComponent.getRealm()));
  }

  private MarketRequireDetailAct injectMarketRequireDetailAct(MarketRequireDetailAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createMarketRequireDetailDependencies());

    return instance;
  }

  /**
   * Unlike the PublishPresenter2 used for the market list, the detail presenter also receives the
   * access token.
   */
  private SupplyDetailPresenter createMarketRequireDetailDependencies() {
    return new SupplyDetailPresenter(p.e(appComponent.getRealm()),p.e(appComponent.getAccessToken()));
  }

  private MessageAct injectMessageAct(MessageAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createMessageDependencies());

    return instance;
  }

  private MessagePresenter createMessageDependencies() {
    return new MessagePresenter(p.e(appComponent.getRealm()));
  }

  private MoreDepLookStatisticAct injectMoreDepLookStatisticAct(MoreDepLookStatisticAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createLookReportDependencies());

    return instance;
  }

  /**
   * Shared by MoreDepLookStatisticAct and MoreLookStatisticsAct, so both statistics screens get a
   * LookReportPresenter.
   */
  private LookReportPresenter createLookReportDependencies() {
    return new LookReportPresenter(p.e(appComponent.getRealm()));
  }

  private MoreLookStatisticsAct injectMoreLookStatisticsAct(MoreLookStatisticsAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createLookReportDependencies());

    return instance;
  }

  private MyActivityAct injectMyActivityAct(MyActivityAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createMyActivityDependencies());

    return instance;
  }

  private ActivityPresenter createMyActivityDependencies() {
    return new ActivityPresenter(p.e(appComponent.getRealm()),p.e(appComponent.getAccessToken()));
  }

  private MyCircleAct injectMyCircleAct(MyCircleAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createMyCircleDependencies());

    return instance;
  }

  private CirclePresenter createMyCircleDependencies() {
    return new CirclePresenter(p.e(appComponent.getRealm()));
  }

  private MyCollectAct injectMyCollectAct(MyCollectAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createCollectDependencies());

    return instance;
  }

  private CollectPresenter createCollectDependencies() {
    return new CollectPresenter(p.e(appComponent.getRealm()));
  }

  private MyDynamicAct injectMyDynamicAct(MyDynamicAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createMyDynamicDependencies());

    return instance;
  }

  /**
   * MyDynamicAct receives a CustomerDynamicPresenter. PersonalHomePageAct receives a
   * CustomerPresenter from createPersonalHomePageDependencies.
   */
  private CustomerDynamicPresenter createMyDynamicDependencies() {
    return new CustomerDynamicPresenter(p.e(appComponent.getRealm()));
  }

  private MyLookRecordAct injectMyLookRecordAct(MyLookRecordAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createMyLookRecordDependencies());

    return instance;
  }

  private MyLookPresenter createMyLookRecordDependencies() {
    return new MyLookPresenter(p.e(appComponent.getRealm()));
  }

  private MyReportedAct injectMyReportedAct(MyReportedAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAuditDependencies());

    return instance;
  }

  private OpinionAct injectOpinionAct(OpinionAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createOpinionDependencies());

    return instance;
  }

  private AdvicePresenter createOpinionDependencies() {
    return new AdvicePresenter(p.e(appComponent.getRealm()));
  }

  private OrderDetailAct injectOrderDetailAct(OrderDetailAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createOrderDetailDependencies());

    return instance;
  }

  private OrderPresenter createOrderDetailDependencies() {
    return new OrderPresenter(p.e(appComponent.getRealm()));
  }

  private OrderListAct injectOrderListAct(OrderListAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createOrderListDependencies());

    return instance;
  }

  private OrderListPresenter createOrderListDependencies() {
    return new OrderListPresenter(p.e(appComponent.getRealm()));
  }

  private ParticipantsAct injectParticipantsAct(ParticipantsAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createParticipantsDependencies());

    return instance;
  }

  private ParticipantsPresenter createParticipantsDependencies() {
    return new ParticipantsPresenter(p.e(appComponent.getRealm()));
  }

  private PersonalDetailsAct injectPersonalDetailsAct(PersonalDetailsAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createPersonalInfoDependencies());

    return instance;
  }

  private PersonalHomePageAct injectPersonalHomePageAct(PersonalHomePageAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createPersonalHomePageDependencies());

    return instance;
  }

  private CustomerPresenter createPersonalHomePageDependencies() {
    return new CustomerPresenter(p.e(appComponent.getRealm()));
  }

  private PublishDynamicAct injectPublishDynamicAct(PublishDynamicAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createPublishDynamicDependencies());

    return instance;
  }

  private PublishPresenter createPublishDynamicDependencies() {
    return new PublishPresenter(p.e(appComponent.getRealm()));
  }

  private PublishSupplyOrRequireAct injectPublishSupplyOrRequireAct(
      PublishSupplyOrRequireAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createMarketRequireDependencies());

    return instance;
  }

  private SettingAct injectSettingAct(SettingAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAboutDependencies());

    return instance;
  }

  private CoWorkDetailPresenter createCoWorkDetailDependencies() {
    return new CoWorkDetailPresenter(p.e(appComponent.getRealm()));
  }

  private CircleDetailPresenter createCircleDetailDependencies() {
    return new CircleDetailPresenter(p.e(appComponent.getRealm()));
  }

  private CoWorkPresenter createCoWorkSpaceDependencies() {
    return new CoWorkPresenter(p.e(appComponent.getRealm()));
  }

  private OweBillPresenter createCustomerBillDependencies() {
    return new OweBillPresenter(p.e(appComponent.getRealm()));
  }

  private DynamicPresenter createDynamicDetailDependencies() {
    return new DynamicPresenter(p.e(appComponent.getRealm()));
  }

  /**
   * HouseReportedAct is given a SearchPresenter, not a report presenter. MyReportedAct, AuditAct
   * and BossReportAct use createAuditDependencies instead.
   */
  private SearchPresenter createHouseReportedDependencies() {
    return new SearchPresenter(p.e(appComponent.getRealm()));
  }

  private JoinCirclePresenter createJoinCircleDependencies() {
    return new JoinCirclePresenter(p.e(appComponent.getRealm()));
  }

  /**
   * The declaration order of factories and injectors has no effect; this one appears before the
   * injector that uses it.
   */
  private HouseInfoPresenter createReportedIndeedDependencies() {
    return new HouseInfoPresenter(p.e(appComponent.getRealm()));
  }

  private ReportedIndeedAct injectReportedIndeedAct(ReportedIndeedAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createReportedIndeedDependencies());

    return instance;
  }

  /**
   * A fresh Builder is returned on each call, so partially configured builders are never shared
   * between callers.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs the component needs. Each setter may be called more than once; the
   * last value passed is the one build() uses.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The value passed through p.b replaces any earlier module. The builder itself is returned so
     * calls can be chained.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = p.b(activityModule);
      return this;
    }

    /**
     * The value passed through p.b replaces any earlier AppComponent. The builder itself is
     * returned so calls can be chained.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = p.b(appComponent);
      return this;
    }

    /**
     * Each call constructs a new component from the current fields. Two build() calls therefore
     * yield two components with separate activity providers, so nothing cached by one is seen by
     * the other. Both fields are passed to p.a with their class before construction.
     */
    public ActivityComponent build() {
      p.a(activityModule, ActivityModule.class);
      p.a(appComponent, AppComponent.class);
      return new ActivityComponentImpl(activityModule, appComponent);
    }
  }
}
