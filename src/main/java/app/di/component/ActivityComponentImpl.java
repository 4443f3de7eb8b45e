/*
 * Builds a presenter for each screen activity and hands it to that activity, acting as a
 * per-activity dependency graph on top of an application-level AppComponent. A caller gets a
 * Builder from builder(), supplies an ActivityModule and an AppComponent, and calls build(), which
 * constructs the component and wraps the module's activity in a caching provider. Each public
 * inject overload forwards to a private injectX helper, which calls a createXDependencies factory
 * and passes the new presenter to BaseActivityMembersInjector.injectMPresenter. The factories read
 * getApiRepository(), and some also read getUserPrefs(), from appComponent on every call, and fail
 * fast through Dagger's null checks. No presenter is cached, so every injection gets a new
 * instance, while several screens share one factory and so one presenter type.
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
import app.presenter.CoWorkPresenter;
import app.presenter.CoWorkingPresenter;
import app.presenter.CollectPresenter;
import app.presenter.CustomerDynamicPresenter;
import app.presenter.CustomerPresenter;
import app.presenter.DynamicPresenter;
import app.presenter.DynamicPresenter2;
import app.presenter.EmptyPresenter;
import app.presenter.FilterPresenter;
import app.presenter.HouseDetailPresenter;
import app.presenter.HouseDetailPresenterImpl;
import app.presenter.HouseInfoPresenter;
import app.presenter.InformationPresenter;
import app.presenter.InterestPresenter;
import app.presenter.LookReportPresenter;
import app.presenter.MessagePresenter;
import app.presenter.MomentPresenter;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent for one activity. It owns the activity provider, and every
 * screen-specific presenter is built from the API repository and user prefs exposed by
 * appComponent.
 */
public  final class ActivityComponentImpl implements ActivityComponent {
  /**
   * Assigned once in initialize during construction and never replaced; only getActivity reads it,
   * and none of the presenter factories below take the activity.
   */
  private Provider<Activity> activityProvider;

  /**
   * Supplies the API repository and user prefs to every factory, which dereference it when called
   * rather than at construction; Builder rejects null, so a built component always holds a
   * non-null value here.
   */
  private final AppComponent appComponent;

  /**
   * Private so instances come only from Builder.build(), which has already checked that both
   * arguments were supplied.
   */
  private ActivityComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam)  {
    this.appComponent = appComponentParam;

    // Runs after appComponent is assigned, so the provider and the field are both ready before any
    // public method can be reached.
    initialize(activityModuleParam, appComponentParam);

  }

  // The activity provider is wrapped so the module's activity is created once and cached.
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam, final AppComponent appComponentParam) {
    // DoubleCheck.provider memoizes the first value from the factory, so repeated getActivity
    // calls return the same Activity for this component's lifetime instead of asking the module
    // each time; the factory is created here but not invoked until the first get().
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(activityModuleParam));
  }



  @Override
public Activity getActivity() {
    // The first call triggers the module lookup through ActivityFactory, and later calls return
    // that cached object without touching the module again.
    return activityProvider.get();
  }

  /**
   * The overload is picked by the compile-time type of the argument, so an activity passed as one
   * of these declared types gets that type's presenter; each overload forwards to its private
   * injectX helper and discards the returned instance.
   */
  @Override
public void inject(JoinCircleAct act) {
    injectJoinCircleAct(act);
  }

  @Override
public void inject(AgentOperationDashboardAct act) {
    injectAgentOperationDashboardAct(act);
  }

  @Override
public void inject(OrderDetailAct orderDetailAct) {
    injectOrderDetailAct(orderDetailAct);
  }

  @Override
public void inject(DynamicDetailAct act) {
    injectDynamicDetailAct(act);
  }

  @Override
public void inject(CoWorkOrderAct act) {
    injectCoWorkOrderAct(act);
  }

  @Override
public void inject(BandRankAct act) {
    injectBandRankAct(act);
  }

  /**
   * ForgetAct, LoginAct, BindingAct and RegisterAct all end in createAuthDependencies, so these
   * four screens receive the same presenter type.
   */
  @Override
public void inject(ForgetAct forgetAct) {
    injectForgetAct(forgetAct);
  }

  @Override
public void inject(LoginAct loginAct) {
    injectLoginAct(loginAct);
  }

  @Override
public void inject(ParticipantsAct act) {
    injectParticipantsAct(act);
  }

  @Override
public void inject(BindingAct act) {
    injectBindingAct(act);
  }

  @Override
public void inject(AgentRentFormAct act) {
    injectAgentRentFormAct(act);
  }

  @Override
public void inject(ChangeTagAct act) {
    injectChangeTagAct(act);
  }

  @Override
public void inject(MoreDepLookStatisticAct act) {
    injectMoreDepLookStatisticAct(act);
  }

  /**
   * AgentBuildDetailAct shares BuildingPresenter with BuildDetailAct, while AgentBuildDetailAct2
   * is wired to a separate BuildingDetailPresenter.
   */
  @Override
public void inject(AgentBuildDetailAct act) {
    injectAgentBuildDetailAct(act);
  }

  @Override
public void inject(BannerAct act) {
    injectBannerAct(act);
  }

  @Override
public void inject(AboutAct aboutAct) {
    injectAboutAct(aboutAct);
  }

  @Override
public void inject(CompleteInformationAct completeInformationAct) {
    injectCompleteInformationAct(completeInformationAct);
  }

  @Override
public void inject(HouseDetailAct detailAct) {
    injectHouseDetailAct(detailAct);
  }

  /**
   * BossReportAct, AuditAct and MyReportedAct are all served by createAuditDependencies, each
   * receiving its own ReportPresenter2.
   */
  @Override
public void inject(BossReportAct bossReportAct) {
    injectBossReportAct(bossReportAct);
  }

  @Override
public void inject(PersonalDetailsAct personalDetailsAct) {
    injectPersonalDetailsAct(personalDetailsAct);
  }

  @Override
public void inject(OpinionAct opinionAct) {
    injectOpinionAct(opinionAct);
  }

  @Override
public void inject(MyCollectAct myCollectAct) {
    injectMyCollectAct(myCollectAct);
  }

  @Override
public void inject(CircleListAct circleListAct) {
    injectCircleListAct(circleListAct);
  }

  @Override
public void inject(CircleDetailAct detailAct) {
    injectCircleDetailAct(detailAct);
  }

  @Override
public void inject(CoWorkSpaceAct act) {
    injectCoWorkSpaceAct(act);
  }

  @Override
public void inject(RegisterAct registerAct) {
    injectRegisterAct(registerAct);
  }

  @Override
public void inject(AgentPersonalInfoAct personalInfoAct) {
    injectAgentPersonalInfoAct(personalInfoAct);
  }

  @Override
public void inject(AgentLookListAct agentLookListAct) {
    injectAgentLookListAct(agentLookListAct);
  }

  @Override
public void inject(CoWorkDetailAct coWorkDetailAct) {
    injectCoWorkDetailAct(coWorkDetailAct);
  }

  @Override
public void inject(HouseReportedAct houseReportedAct) {
    injectHouseReportedAct(houseReportedAct);
  }

  @Override
public void inject(MyLookRecordAct act) {
    injectMyLookRecordAct(act);
  }

  @Override
public void inject(MarketRequireDetailAct act) {
    injectMarketRequireDetailAct(act);
  }

  @Override
public void inject(AgentHouseDetail2Act detail2Act) {
    injectAgentHouseDetail2Act(detail2Act);
  }

  @Override
public void inject(MoreLookStatisticsAct act) {
    injectMoreLookStatisticsAct(act);
  }

  @Override
public void inject(MyReportedAct act) {
    injectMyReportedAct(act);
  }

  @Override
public void inject(OrderListAct orderListAct) {
    injectOrderListAct(orderListAct);
  }

  @Override
public void inject(CustomerBillList2Act customerBillList2Act) {
    injectCustomerBillList2Act(customerBillList2Act);
  }

  @Override
public void inject(CancellationAct act) {
    injectCancellationAct(act);
  }

  @Override
public void inject(AgentBuildDetailAct2 buildDetailAct2) {
    injectAgentBuildDetailAct2(buildDetailAct2);
  }

  @Override
public void inject(AgentPersonAct agentPersonAct) {
    injectAgentPersonAct(agentPersonAct);
  }

  @Override
public void inject(MyActivityAct myActivityAct) {
    injectMyActivityAct(myActivityAct);
  }

  @Override
public void inject(AuditAct auditAct) {
    injectAuditAct(auditAct);
  }

  @Override
public void inject(AgentHouseDetailAct agentHouseDetailAct) {
    injectAgentHouseDetailAct(agentHouseDetailAct);
  }

  @Override
public void inject(ReportedIndeedAct act) {
    injectReportedIndeedAct(act);
  }

  @Override
public void inject(MessageAct messageAct) {
    injectMessageAct(messageAct);
  }

  @Override
public void inject(PersonalHomePageAct act) {
    injectPersonalHomePageAct(act);
  }

  @Override
public void inject(PublishDynamicAct act) {
    injectPublishDynamicAct(act);
  }

  @Override
public void inject(MyDynamicAct act) {
    injectMyDynamicAct(act);
  }

  @Override
public void inject(PublishSupplyOrRequireAct act) {
    injectPublishSupplyOrRequireAct(act);
  }

  @Override
public void inject(MyCircleAct myCircleAct) {
    injectMyCircleAct(myCircleAct);
  }

  @Override
public void inject(BuildDetailAct detailAct) {
    injectBuildDetailAct(detailAct);
  }

  @Override
public void inject(SettingAct settingAct) {
    injectSettingAct(settingAct);
  }

  @Override
public void inject(MarketRequireAct act) {
    injectMarketRequireAct(act);
  }

  /**
   * Shared by BindingAct, ForgetAct and LoginAct. A new AccountPresenter2 is built on every call,
   * so these screens never share one instance. getApiRepository() and getUserPrefs() are read again
   * on each call rather than captured once per component.
   */
  private AccountPresenter2 createAuthDependencies() {
    // Arguments are evaluated left to right, so when both accessors return null the repository
    // check throws first; checkNotNullFromComponent throws NullPointerException before the
    // presenter could receive a null.
    return new AccountPresenter2(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()),Preconditions.checkNotNullFromComponent(appComponent.getUserPrefs()));
  }

  /**
   * Each injectX helper follows this shape: build a presenter, pass it to the activity through
   * BaseActivityMembersInjector, and return the same activity it was given.
   */
  private AboutAct injectAboutAct(AboutAct instance) {
    // createAboutDependencies is also the factory SettingAct uses, so both screens get a
    // UserPresenter.
    BaseActivityMembersInjector.injectMPresenter(instance, createAboutDependencies());

    return instance;
  }

  private UserPresenter createAboutDependencies() {
    // UserPresenter needs both the repository and the user prefs; if either accessor returns null,
    // construction stops here with a NullPointerException and the activity is left without a new
    // presenter.
    return new UserPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()),Preconditions.checkNotNullFromComponent(appComponent.getUserPrefs()));
  }

  private AgentBuildDetailAct injectAgentBuildDetailAct(AgentBuildDetailAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createBuildDependencies());

    return instance;
  }

  /**
   * Shared by AgentBuildDetailAct and BuildDetailAct; each call creates a new BuildingPresenter,
   * so the two screens hold separate instances even when both are open.
   */
  private BuildingPresenter createBuildDependencies() {
    return new BuildingPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private AgentBuildDetailAct2 injectAgentBuildDetailAct2(AgentBuildDetailAct2 instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAgentBuildDetail2Dependencies());

    return instance;
  }

  /**
   * Only AgentBuildDetailAct2 uses this factory, and its presenter type differs from the
   * BuildingPresenter given to AgentBuildDetailAct.
   */
  private BuildingDetailPresenter createAgentBuildDetail2Dependencies() {
    return new BuildingDetailPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private AgentHouseDetailAct injectAgentHouseDetailAct(AgentHouseDetailAct instance) {
    // HouseDetailAct calls this same factory, so a change to HouseDetailPresenter's constructor
    // must keep both screens building.
    BaseActivityMembersInjector.injectMPresenter(instance, createAgentHouseDetailDependencies());

    return instance;
  }

  /**
   * Shared by AgentHouseDetailAct and HouseDetailAct, so both screens receive a
   * HouseDetailPresenter.
   */
  private HouseDetailPresenter createAgentHouseDetailDependencies() {
    return new HouseDetailPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private AgentHouseDetail2Act injectAgentHouseDetail2Act(AgentHouseDetail2Act instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAgentHouseDetail2Dependencies());

    return instance;
  }

  /**
   * AgentHouseDetail2Act receives a HouseDetailPresenterImpl here, not the HouseDetailPresenter that
   * AgentHouseDetailAct gets. The two screens do not share a presenter type.
   */
  private HouseDetailPresenterImpl createAgentHouseDetail2Dependencies() {
    return new HouseDetailPresenterImpl(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private AgentLookListAct injectAgentLookListAct(AgentLookListAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAgentLookListDependencies());

    return instance;
  }

  /**
   * AgentLookPresenter is one of the presenters that take the user prefs in addition to the
   * repository.
   */
  private AgentLookPresenter createAgentLookListDependencies() {
    return new AgentLookPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()),Preconditions.checkNotNullFromComponent(appComponent.getUserPrefs()));
  }

  private AgentOperationDashboardAct injectAgentOperationDashboardAct(
      AgentOperationDashboardAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createOperationDashboardDependencies());

    return instance;
  }

  /**
   * Even the empty presenter takes the API repository, so it follows the same construction rule as the
   * others.
   */
  private EmptyPresenter createOperationDashboardDependencies() {
    // Even here the repository goes through the null check, so a missing repository fails this
    // screen's injection like any other.
    return new EmptyPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private AgentPersonAct injectAgentPersonAct(AgentPersonAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAgentPersonDependencies());

    return instance;
  }

  private AgentPresenter createAgentPersonDependencies() {
    // AgentPersonAct's presenter needs only the repository, unlike the ProfilePresenter given to
    // the personal info screens.
    return new AgentPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private AgentPersonalInfoAct injectAgentPersonalInfoAct(AgentPersonalInfoAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createPersonalInfoDependencies());

    return instance;
  }

  /**
   * Shared by AgentPersonalInfoAct and PersonalDetailsAct. Both receive a ProfilePresenter built
   * with the API repository and the user prefs.
   */
  private ProfilePresenter createPersonalInfoDependencies() {
    // If the user prefs are null this throws even though the repository is valid, so both
    // AgentPersonalInfoAct and PersonalDetailsAct depend on both accessors.
    return new ProfilePresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()),Preconditions.checkNotNullFromComponent(appComponent.getUserPrefs()));
  }

  private AgentRentFormAct injectAgentRentFormAct(AgentRentFormAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAgentRentFormDependencies());

    return instance;
  }

  private FilterPresenter createAgentRentFormDependencies() {
    // AgentRentFormAct gets a FilterPresenter built only from the repository.
    return new FilterPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private AuditAct injectAuditAct(AuditAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createAuditDependencies());

    return instance;
  }

  private ReportPresenter2 createAuditDependencies() {
    // Serves three screens; for example, opening AuditAct and then BossReportAct calls this twice
    // and yields two separate ReportPresenter2 objects.
    return new ReportPresenter2(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private BandRankAct injectBandRankAct(BandRankAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createBandRankDependencies());

    return instance;
  }

  private RankPresenter createBandRankDependencies() {
    // BandRankAct receives a RankPresenter built from the repository alone.
    return new RankPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private BannerAct injectBannerAct(BannerAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createBannerDependencies());

    return instance;
  }

  private DynamicPresenter2 createBannerDependencies() {
    // BannerAct receives DynamicPresenter2, a different type from the DynamicPresenter that
    // createDynamicDetailDependencies builds for DynamicDetailAct.
    return new DynamicPresenter2(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private BindingAct injectBindingAct(BindingAct instance) {
    // A change to AccountPresenter2's constructor affects BindingAct, ForgetAct, LoginAct and
    // RegisterAct together, since all four use this factory.
    BaseActivityMembersInjector.injectMPresenter(instance, createAuthDependencies());

    return instance;
  }

  private BossReportAct injectBossReportAct(BossReportAct instance) {
    // BossReportAct has no factory of its own and reuses createAuditDependencies.
    BaseActivityMembersInjector.injectMPresenter(instance, createAuditDependencies());

    return instance;
  }

  private BuildDetailAct injectBuildDetailAct(BuildDetailAct instance) {
    // BuildDetailAct shares createBuildDependencies with AgentBuildDetailAct.
    BaseActivityMembersInjector.injectMPresenter(instance, createBuildDependencies());

    return instance;
  }

  private CancellationAct injectCancellationAct(CancellationAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createCancellationDependencies());

    return instance;
  }

  private CancellationPresenter createCancellationDependencies() {
    // CancellationPresenter takes the user prefs as its second argument, after the repository.
    return new CancellationPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()),Preconditions.checkNotNullFromComponent(appComponent.getUserPrefs()));
  }

  private ChangeTagAct injectChangeTagAct(ChangeTagAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createChangeTagDependencies());

    return instance;
  }

  private InterestPresenter createChangeTagDependencies() {
    // ChangeTagAct gets an InterestPresenter built from the repository only.
    return new InterestPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private CircleDetailAct injectCircleDetailAct(CircleDetailAct instance) {
    // CircleDetailAct gets a MomentPresenter from createCircleDetailDependencies, defined further
    // down; the CircleDetailPresenter type goes to JoinCircleAct instead.
    BaseActivityMembersInjector.injectMPresenter(instance, createCircleDetailDependencies());

    return instance;
  }

  private CircleListAct injectCircleListAct(CircleListAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createCircleListDependencies());

    return instance;
  }

  private CirclePresenter2 createCircleListDependencies() {
    // CircleListAct receives CirclePresenter2, while MyCircleAct gets CirclePresenter from
    // createMyCircleDependencies.
    return new CirclePresenter2(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private CoWorkDetailAct injectCoWorkDetailAct(CoWorkDetailAct instance) {
    // The factory used here is defined near the end of the class and returns a CoWorkPresenter;
    // Java allows calling it before its declaration.
    BaseActivityMembersInjector.injectMPresenter(instance, createCoWorkDetailDependencies());

    return instance;
  }

  private CoWorkOrderAct injectCoWorkOrderAct(CoWorkOrderAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createCoWorkOrderDependencies());

    return instance;
  }

  private WorkOrderPresenter createCoWorkOrderDependencies() {
    // CoWorkOrderAct gets WorkOrderPresenter, CoWorkSpaceAct gets CoWorkingPresenter and
    // CoWorkDetailAct gets CoWorkPresenter, so the three co-work screens use three different
    // presenter types.
    return new WorkOrderPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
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
    // CompleteInformationAct receives an InformationPresenter that needs only the repository.
    return new InformationPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private CustomerBillList2Act injectCustomerBillList2Act(CustomerBillList2Act instance) {
    // Builds an OweBillPresenter through createCustomerBillDependencies, which is declared further
    // down.
    BaseActivityMembersInjector.injectMPresenter(instance, createCustomerBillDependencies());

    return instance;
  }

  private DynamicDetailAct injectDynamicDetailAct(DynamicDetailAct instance) {
    // DynamicDetailAct gets a DynamicPresenter from a factory declared further down.
    BaseActivityMembersInjector.injectMPresenter(instance, createDynamicDetailDependencies());

    return instance;
  }

  private ForgetAct injectForgetAct(ForgetAct instance) {
    // ForgetAct shares the auth factory, so it gets a fresh AccountPresenter2 that is not the one
    // LoginAct holds.
    BaseActivityMembersInjector.injectMPresenter(instance, createAuthDependencies());

    return instance;
  }

  private HouseDetailAct injectHouseDetailAct(HouseDetailAct instance) {
    // HouseDetailAct uses the same factory as AgentHouseDetailAct, not the
    // HouseDetailPresenterImpl factory of AgentHouseDetail2Act.
    BaseActivityMembersInjector.injectMPresenter(instance, createAgentHouseDetailDependencies());

    return instance;
  }

  private HouseReportedAct injectHouseReportedAct(HouseReportedAct instance) {
    // HouseReportedAct is given a SearchPresenter from createHouseReportedDependencies.
    BaseActivityMembersInjector.injectMPresenter(instance, createHouseReportedDependencies());

    return instance;
  }

  private JoinCircleAct injectJoinCircleAct(JoinCircleAct instance) {
    // JoinCircleAct gets a CircleDetailPresenter, unlike CircleDetailAct, which gets a
    // MomentPresenter.
    BaseActivityMembersInjector.injectMPresenter(instance, createJoinCircleDependencies());

    return instance;
  }

  private LoginAct injectLoginAct(LoginAct instance) {
    // Every injection of LoginAct builds a new AccountPresenter2, so no presenter state carries
    // over between screens through this component.
    BaseActivityMembersInjector.injectMPresenter(instance, createAuthDependencies());

    return instance;
  }

  private RegisterAct injectRegisterAct(RegisterAct instance) {
    // RegisterAct also goes through createAuthDependencies, making it the fourth screen on that
    // factory.
    BaseActivityMembersInjector.injectMPresenter(instance, createAuthDependencies());

    return instance;
  }

  private MarketRequireAct injectMarketRequireAct(MarketRequireAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createMarketRequireDependencies());

    return instance;
  }

  private PublishPresenter2 createMarketRequireDependencies() {
    // Shared by MarketRequireAct and PublishSupplyOrRequireAct; the detail screen uses a different
    // presenter that also takes the user prefs.
    return new PublishPresenter2(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private MarketRequireDetailAct injectMarketRequireDetailAct(MarketRequireDetailAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createMarketRequireDetailDependencies());

    return instance;
  }

  /**
   * Unlike the PublishPresenter2 used for the market list, the detail presenter also receives the
   * user prefs.
   */
  private SupplyDetailPresenter createMarketRequireDetailDependencies() {
    return new SupplyDetailPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()),Preconditions.checkNotNullFromComponent(appComponent.getUserPrefs()));
  }

  private MessageAct injectMessageAct(MessageAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createMessageDependencies());

    return instance;
  }

  private MessagePresenter createMessageDependencies() {
    // MessageAct's presenter is built from the repository alone.
    return new MessagePresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private MoreDepLookStatisticAct injectMoreDepLookStatisticAct(MoreDepLookStatisticAct instance) {
    // MoreDepLookStatisticAct and MoreLookStatisticsAct both draw from
    // createLookReportDependencies and so share a presenter type.
    BaseActivityMembersInjector.injectMPresenter(instance, createLookReportDependencies());

    return instance;
  }

  private LookReportPresenter createLookReportDependencies() {
    // Each of the two statistics screens gets its own LookReportPresenter, because nothing here
    // caches the result.
    return new LookReportPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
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
    // ActivityPresenter takes the user prefs as well as the repository, so MyActivityAct's
    // injection fails if either is null.
    return new ActivityPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()),Preconditions.checkNotNullFromComponent(appComponent.getUserPrefs()));
  }

  private MyCircleAct injectMyCircleAct(MyCircleAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createMyCircleDependencies());

    return instance;
  }

  private CirclePresenter createMyCircleDependencies() {
    // MyCircleAct gets CirclePresenter, not the CirclePresenter2 used by CircleListAct.
    return new CirclePresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private MyCollectAct injectMyCollectAct(MyCollectAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createCollectDependencies());

    return instance;
  }

  private CollectPresenter createCollectDependencies() {
    // MyCollectAct receives a CollectPresenter built from the repository only.
    return new CollectPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private MyDynamicAct injectMyDynamicAct(MyDynamicAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createMyDynamicDependencies());

    return instance;
  }

  private CustomerDynamicPresenter createMyDynamicDependencies() {
    // MyDynamicAct gets a CustomerDynamicPresenter, not one of the DynamicPresenter types.
    return new CustomerDynamicPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private MyLookRecordAct injectMyLookRecordAct(MyLookRecordAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createMyLookRecordDependencies());

    return instance;
  }

  private MyLookPresenter createMyLookRecordDependencies() {
    // MyLookRecordAct receives a MyLookPresenter built from the repository only.
    return new MyLookPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private MyReportedAct injectMyReportedAct(MyReportedAct instance) {
    // MyReportedAct is the third screen that reuses createAuditDependencies.
    BaseActivityMembersInjector.injectMPresenter(instance, createAuditDependencies());

    return instance;
  }

  private OpinionAct injectOpinionAct(OpinionAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createOpinionDependencies());

    return instance;
  }

  private AdvicePresenter createOpinionDependencies() {
    // OpinionAct is wired to an AdvicePresenter.
    return new AdvicePresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private OrderDetailAct injectOrderDetailAct(OrderDetailAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createOrderDetailDependencies());

    return instance;
  }

  private OrderPresenter createOrderDetailDependencies() {
    // OrderDetailAct gets an OrderPresenter, while OrderListAct gets an OrderListPresenter from
    // its own factory.
    return new OrderPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private OrderListAct injectOrderListAct(OrderListAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createOrderListDependencies());

    return instance;
  }

  private OrderListPresenter createOrderListDependencies() {
    return new OrderListPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private ParticipantsAct injectParticipantsAct(ParticipantsAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createParticipantsDependencies());

    return instance;
  }

  private ParticipantsPresenter createParticipantsDependencies() {
    // ParticipantsAct receives a ParticipantsPresenter that needs only the repository.
    return new ParticipantsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private PersonalDetailsAct injectPersonalDetailsAct(PersonalDetailsAct instance) {
    // PersonalDetailsAct shares the ProfilePresenter factory with AgentPersonalInfoAct.
    BaseActivityMembersInjector.injectMPresenter(instance, createPersonalInfoDependencies());

    return instance;
  }

  private PersonalHomePageAct injectPersonalHomePageAct(PersonalHomePageAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createPersonalHomePageDependencies());

    return instance;
  }

  private CustomerPresenter createPersonalHomePageDependencies() {
    // PersonalHomePageAct is wired to a CustomerPresenter.
    return new CustomerPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private PublishDynamicAct injectPublishDynamicAct(PublishDynamicAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createPublishDynamicDependencies());

    return instance;
  }

  private PublishPresenter createPublishDynamicDependencies() {
    // PublishDynamicAct gets PublishPresenter, not the PublishPresenter2 used by the two market
    // screens.
    return new PublishPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private PublishSupplyOrRequireAct injectPublishSupplyOrRequireAct(
      PublishSupplyOrRequireAct instance) {
    // PublishSupplyOrRequireAct shares the PublishPresenter2 factory with MarketRequireAct.
    BaseActivityMembersInjector.injectMPresenter(instance, createMarketRequireDependencies());

    return instance;
  }

  private SettingAct injectSettingAct(SettingAct instance) {
    // SettingAct reuses createAboutDependencies, so like AboutAct it gets a UserPresenter built
    // with the user prefs.
    BaseActivityMembersInjector.injectMPresenter(instance, createAboutDependencies());

    return instance;
  }

  /**
   * The remaining factories are declared after the helpers that call them; each takes only the
   * repository.
   */
  private CoWorkPresenter createCoWorkDetailDependencies() {
    return new CoWorkPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private MomentPresenter createCircleDetailDependencies() {
    return new MomentPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private CoWorkingPresenter createCoWorkSpaceDependencies() {
    return new CoWorkingPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private OweBillPresenter createCustomerBillDependencies() {
    return new OweBillPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private DynamicPresenter createDynamicDetailDependencies() {
    return new DynamicPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private SearchPresenter createHouseReportedDependencies() {
    return new SearchPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private CircleDetailPresenter createJoinCircleDependencies() {
    return new CircleDetailPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  /**
   * ReportedIndeedAct receives a HouseInfoPresenter from this factory.
   */
  private HouseInfoPresenter createReportedIndeedDependencies() {
    return new HouseInfoPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private ReportedIndeedAct injectReportedIndeedAct(ReportedIndeedAct instance) {
    BaseActivityMembersInjector.injectMPresenter(instance, createReportedIndeedDependencies());

    return instance;
  }

  public static Builder builder() {
    // Each call returns a new, empty Builder, and builders share no state.
    return new Builder();
  }

  /**
   * Collects the two required inputs; the setters may be called in any order and more than once,
   * and the last value given wins.
   */
  public static final class Builder {
    /**
     * Stays null until activityModule(...) is called, and build() checks it.
     */
    private ActivityModule activityModule;

    /**
     * Stays null until appComponent(...) is called, and build() checks it.
     */
    private AppComponent appComponent;

    /**
     * Private so a Builder can only be obtained through builder().
     */
    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException at once, so a null module is reported at this
      // setter rather than later at build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here, which keeps the component's factories from
      // dereferencing null later.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both fields must be set; a builder can build more than once, and each call returns a
     * distinct component with its own caching activity provider.
     */
    public ActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming ActivityModule when the setter
      // was never called; the setters already forbid null, so a missing call is the only way to
      // fail here.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Callers receive the component through the ActivityComponent interface, so the private
      // helpers stay hidden.
      return new ActivityComponentImpl(activityModule, appComponent);
    }
  }
}
