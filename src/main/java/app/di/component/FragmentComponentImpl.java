/*
 * Implements FragmentComponent by wiring each fragment type to a presenter built from its
 * AppComponent. An inject call routes to a private injectXMembers helper, which calls a presenter
 * factory method and hands the result to BaseFragmentMembersInjector.injectMPresenter. Every
 * factory builds a new presenter from a fresh appComponent.getApiRepository() call and, for some
 * presenters, getUserPrefs() as well. Only the Activity provider is cached, once per component.
 * Instances come from FragmentComponentBuilder, which requires both a FragmentModule and an
 * AppComponent before build.
 */
package app.di.component;

import android.app.Activity;

import com.zennevan.dsgroupandroid.ui.CircleActivityListFrag;
import com.zennevan.dsgroupandroid.ui.fragment.CircleActivityDetailFrag;
import com.zennevan.dsgroupandroid.ui.fragment.DynamicFrag;
import com.zennevan.dsgroupandroid.ui.fragment.HouseReportDetailFrag;
import com.zennevan.dsgroupandroid.ui.fragment.MyDynamicFrag;
import com.zennevan.dsgroupandroid.ui.fragment.RepairRecordFrag;
import com.zennevan.dsgroupandroid.ui.fragment.build.AgentBuild2Frag;
import com.zennevan.dsgroupandroid.ui.fragment.build.AgentBuildFrag;
import com.zennevan.dsgroupandroid.ui.fragment.build.BuildFrag;
import com.zennevan.dsgroupandroid.ui.fragment.home.AgentHomeFrag;
import com.zennevan.dsgroupandroid.ui.fragment.home.DepthHomeFrag;
import com.zennevan.dsgroupandroid.ui.fragment.home.GlobalStatisticsFrag;
import com.zennevan.dsgroupandroid.ui.fragment.home.LookStatisticsFrag;
import com.zennevan.dsgroupandroid.ui.fragment.home.LookStatisticsFrag2;
import com.zennevan.dsgroupandroid.ui.fragment.home.RankFrag;
import com.zennevan.dsgroupandroid.ui.fragment.home.RankFrag2;
import com.zennevan.dsgroupandroid.ui.fragment.home.RepairFrag;
import com.zennevan.dsgroupandroid.ui.fragment.home.Tendency2Frag;
import com.zennevan.dsgroupandroid.ui.fragment.home.TendencyFrag;
import com.zennevan.dsgroupandroid.ui.fragment.home.TenementHomeFrag;
import com.zennevan.dsgroupandroid.ui.fragment.my.AgentMyFrag;
import com.zennevan.dsgroupandroid.ui.fragment.my.DepthMyFrag;
import com.zennevan.dsgroupandroid.ui.fragment.my.TenementMyFrag;
import com.zennevan.dsgroupandroid.ui.fragment.my.TouristFrag;
import com.zennevan.dsgroupandroid.ui.fragment.my.TouristMyFrag;

import app.base.BaseFragmentMembersInjector;
import com.zennevan.dsgroupandroid.ui.fragment.CircleFragment;
import app.di.module.FragmentActivityFactory;
import app.di.module.FragmentModule;
import app.presenter.ActivityPresenter2;
import app.presenter.AppModulePresenter;
import app.presenter.BuildingSearchPresenter;
import app.presenter.CircleActivityPresenter;
import app.presenter.CustomerDynamicPresenter;
import app.presenter.DynamicPresenterImpl;
import app.presenter.HomePresenter;
import app.presenter.HomePresenter2;
import app.presenter.HomePresenter4;
import app.presenter.HomePresenterImpl;
import app.presenter.HouseFilterPresenter;
import app.presenter.HouseStatisticsPresenter;
import app.presenter.LookReportPresenter;
import app.presenter.MainPresenter;
import app.presenter.RankPresenter;
import app.presenter.RankingPresenter;
import app.presenter.RepairPresenter;
import app.presenter.RepairPresenter2;
import app.presenter.ReportPresenter;
import app.presenter.StatisticsPresenter;
import app.presenter.UserInfoPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * For example, inject(agentMyFrag) goes to injectAgentMyFragMembers, which calls
 * userInfoPresenter(). That method asks appComponent for an ApiRepository and a UserPrefs, checks
 * both for null, builds a UserInfoPresenter, and passes it with the fragment to injectMPresenter.
 */
public final class FragmentComponentImpl implements FragmentComponent {
  /**
   * Set once in initializeFragmentModule and wrapped in DoubleCheck, so repeated getActivity calls
   * return the same Activity for this component.
   */
  private Provider<Activity> activityProvider;

  /**
   * The parent component that every presenter factory below pulls its repository and preferences
   * from. It is set in the constructor and never replaced.
   */
  private final AppComponent appComponent;

  /**
   * Each call yields a new presenter. checkNotNullFromComponent throws if an AppComponent getter
   * returns null, so a null repository or prefs fails here rather than inside the presenter. With
   * AppComponentImpl as the dependency, each call therefore creates a new ApiRepository and a new
   * UserPrefs, though the API objects inside the repository are the parent's cached ones.
   */
  private HomePresenter2 homePresenter2() {
    return new HomePresenter2(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()), Preconditions.checkNotNullFromComponent(appComponent.getUserPrefs()));
  }

  /**
   * Shared by four fragment types (AgentMyFrag, DepthMyFrag, TenementMyFrag, TouristMyFrag), but
   * each injection still creates its own UserInfoPresenter and fetches its own ApiRepository and
   * UserPrefs.
   */
  private UserInfoPresenter userInfoPresenter() {
    return new UserInfoPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()), Preconditions.checkNotNullFromComponent(appComponent.getUserPrefs()));
  }

  /**
   * Takes only the repository. RankFrag2 uses this one while RankFrag uses rankPresenter, so the
   * two fragments get different presenter types.
   */
  private RankingPresenter rankingPresenter() {
    return new RankingPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private RankPresenter rankPresenter() {
    return new RankPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  /**
   * Supplies AgentBuild2Frag only.
   */
  private HouseFilterPresenter houseFilterPresenter() {
    return new HouseFilterPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  /**
   * Used by both AgentBuildFrag and BuildFrag; each injection gets a separate instance.
   */
  private BuildingSearchPresenter buildingSearchPresenter() {
    return new BuildingSearchPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  /**
   * Unlike AppComponentImpl, no no-argument create() exists, since build() insists on both a
   * FragmentModule and an AppComponent.
   */
  public static FragmentComponentBuilder builder() {
    return new FragmentComponentBuilder();
  }

  private ActivityPresenter2 activityPresenter2() {
    return new ActivityPresenter2(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private CircleActivityPresenter circleActivityPresenter() {
    return new CircleActivityPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  /**
   * Injected only into CircleFragment.
   */
  private HomePresenterImpl homePresenterImpl() {
    return new HomePresenterImpl(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  /**
   * Injected only into DepthHomeFrag, and needs both the repository and the prefs.
   */
  private MainPresenter mainPresenter() {
    return new MainPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()), Preconditions.checkNotNullFromComponent(appComponent.getUserPrefs()));
  }

  private DynamicPresenterImpl dynamicPresenterImpl() {
    return new DynamicPresenterImpl(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  /**
   * Used by GlobalStatisticsFrag and LookStatisticsFrag, while LookStatisticsFrag2 gets
   * appModulePresenter instead.
   */
  private LookReportPresenter lookReportPresenter() {
    return new LookReportPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  /**
   * AppModulePresenter is injected only into LookStatisticsFrag2.
   */
  private AppModulePresenter appModulePresenter() {
    return new AppModulePresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  /**
   * Only the Activity provider needs setup. Every presenter is built on demand by the factory
   * methods, so nothing else is initialized here.
   */
  private void initializeFragmentModule(final FragmentModule fragmentModule,
      final AppComponent appComponent) {
    // FragmentActivityFactory reads the Activity from the module. DoubleCheck makes the first
    // get() result the one returned for the rest of this component's life.
    this.activityProvider = DoubleCheck.provider(FragmentActivityFactory.create(fragmentModule));
  }

  /**
   * Each injectXMembers helper does the same two steps: it builds a fresh presenter, then hands it
   * and the fragment to BaseFragmentMembersInjector. It returns the fragment it was given.
   */
  private AgentBuild2Frag injectAgentBuild2FragMembers(AgentBuild2Frag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, houseFilterPresenter());
    return instance;
  }

  private AgentBuildFrag injectAgentBuildFragMembers(AgentBuildFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, buildingSearchPresenter());
    return instance;
  }

  private AgentHomeFrag injectAgentHomeFragMembers(AgentHomeFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, homePresenter2());
    return instance;
  }

  private AgentMyFrag injectAgentMyFragMembers(AgentMyFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, userInfoPresenter());
    return instance;
  }

  private BuildFrag injectBuildFragMembers(BuildFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, buildingSearchPresenter());
    return instance;
  }

  private CircleActivityDetailFrag injectCircleActivityDetailFragMembers(
      CircleActivityDetailFrag instance) {
    // CircleActivityDetailFrag gets ActivityPresenter2, while CircleActivityListFrag gets
    // CircleActivityPresenter.
    BaseFragmentMembersInjector.injectMPresenter(instance, activityPresenter2());
    return instance;
  }

  private CircleActivityListFrag injectCircleActivityListFragMembers(
      CircleActivityListFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, circleActivityPresenter());
    return instance;
  }

  private CircleFragment injectCircleFragMembers(CircleFragment instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, homePresenterImpl());
    return instance;
  }

  private DepthHomeFrag injectDepthHomeFragMembers(DepthHomeFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, mainPresenter());
    return instance;
  }

  private DepthMyFrag injectDepthMyFragMembers(DepthMyFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, userInfoPresenter());
    return instance;
  }

  private DynamicFrag injectDynamicFragMembers(DynamicFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, dynamicPresenterImpl());
    return instance;
  }

  private GlobalStatisticsFrag injectGlobalStatisticsFragMembers(GlobalStatisticsFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, lookReportPresenter());
    return instance;
  }

  private HouseReportDetailFrag injectHouseReportDetailFragMembers(HouseReportDetailFrag instance) {
    // reportPresenter and several other factories used by these helpers are defined further down.
    // Java resolves private methods anywhere in the class, so their placement does not matter.
    BaseFragmentMembersInjector.injectMPresenter(instance, reportPresenter());
    return instance;
  }

  private LookStatisticsFrag injectLookStatisticsFragMembers(LookStatisticsFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, lookReportPresenter());
    return instance;
  }

  private LookStatisticsFrag2 injectLookStatisticsFrag2Members(LookStatisticsFrag2 instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, appModulePresenter());
    return instance;
  }

  private MyDynamicFrag injectMyDynamicFragMembers(MyDynamicFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, customerDynamicPresenter());
    return instance;
  }

  private RankFrag injectRankFragMembers(RankFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, rankPresenter());
    return instance;
  }

  private RankFrag2 injectRankFrag2Members(RankFrag2 instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, rankingPresenter());
    return instance;
  }

  private RepairFrag injectRepairFragMembers(RepairFrag instance) {
    // RepairFrag and RepairRecordFrag use different presenter classes, RepairPresenter and
    // RepairPresenter2, both built from the repository alone.
    BaseFragmentMembersInjector.injectMPresenter(instance, repairPresenter());
    return instance;
  }

  private RepairRecordFrag injectRepairRecordFragMembers(RepairRecordFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, repairPresenter2());
    return instance;
  }

  private Tendency2Frag injectTendency2FragMembers(Tendency2Frag instance) {
    // Tendency2Frag gets HouseStatisticsPresenter, whereas TendencyFrag below gets
    // StatisticsPresenter.
    BaseFragmentMembersInjector.injectMPresenter(instance, houseStatisticsPresenter());
    return instance;
  }

  private TendencyFrag injectTendencyFragMembers(TendencyFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, statisticsPresenter());
    return instance;
  }

  private TenementHomeFrag injectTenementHomeFragMembers(TenementHomeFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, homePresenter4());
    return instance;
  }

  private TenementMyFrag injectTenementMyFragMembers(TenementMyFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, userInfoPresenter());
    return instance;
  }

  private TouristFrag injectTouristFragMembers(TouristFrag instance) {
    // TouristFrag receives HomePresenter, while TouristMyFrag receives UserInfoPresenter.
    BaseFragmentMembersInjector.injectMPresenter(instance, homePresenter());
    return instance;
  }

  private TouristMyFrag injectTouristMyFragMembers(TouristMyFrag instance) {
    BaseFragmentMembersInjector.injectMPresenter(instance, userInfoPresenter());
    return instance;
  }

  /**
   * The factories from here down follow the same pattern as those above: a new presenter per call,
   * built from a freshly requested repository.
   */
  private CustomerDynamicPresenter customerDynamicPresenter() {
    return new CustomerDynamicPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private RepairPresenter repairPresenter() {
    return new RepairPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private RepairPresenter2 repairPresenter2() {
    return new RepairPresenter2(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private ReportPresenter reportPresenter() {
    return new ReportPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private HouseStatisticsPresenter houseStatisticsPresenter() {
    return new HouseStatisticsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  private StatisticsPresenter statisticsPresenter() {
    return new StatisticsPresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()));
  }

  /**
   * HomePresenter4 and HomePresenter both take prefs as well as the repository. The first serves
   * TenementHomeFrag and the second serves TouristFrag.
   */
  private HomePresenter4 homePresenter4() {
    return new HomePresenter4(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()), Preconditions.checkNotNullFromComponent(appComponent.getUserPrefs()));
  }

  private HomePresenter homePresenter() {
    return new HomePresenter(Preconditions.checkNotNullFromComponent(appComponent.getApiRepository()), Preconditions.checkNotNullFromComponent(appComponent.getUserPrefs()));
  }

  /**
   * The public inject overloads only delegate to the matching helper. The chosen helper, and so
   * the presenter type, depends solely on the argument's declared type.
   */
  @Override
  public void inject(MyDynamicFrag myDynamicFrag) {
    injectMyDynamicFragMembers(myDynamicFrag);
  }

  @Override
  public void inject(RepairFrag repairFrag) {
    injectRepairFragMembers(repairFrag);
  }

  @Override
  public void inject(AgentBuild2Frag frag) {
    injectAgentBuild2FragMembers(frag);
  }

  @Override
  public void inject(BuildFrag frag) {
    injectBuildFragMembers(frag);
  }

  @Override
  public void inject(GlobalStatisticsFrag globalStatisticsFrag) {
    injectGlobalStatisticsFragMembers(globalStatisticsFrag);
  }

  @Override
  public void inject(RepairRecordFrag recordFrag) {
    injectRepairRecordFragMembers(recordFrag);
  }

  @Override
  public void inject(DynamicFrag dynamicFrag) {
    injectDynamicFragMembers(dynamicFrag);
  }

  /**
   * Returns the cached Activity. The first call triggers FragmentActivityFactory, and later calls
   * reuse that result.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public void inject(TenementMyFrag myFrag) {
    injectTenementMyFragMembers(myFrag);
  }

  @Override
  public void inject(CircleActivityDetailFrag detailFrag) {
    injectCircleActivityDetailFragMembers(detailFrag);
  }

  @Override
  public void inject(RankFrag rankFrag) {
    injectRankFragMembers(rankFrag);
  }

  @Override
  public void inject(AgentBuildFrag frag) {
    injectAgentBuildFragMembers(frag);
  }

  @Override
  public void inject(TouristMyFrag touristMyFrag) {
    injectTouristMyFragMembers(touristMyFrag);
  }

  @Override
  public void inject(HouseReportDetailFrag houseReportDetailFrag) {
    injectHouseReportDetailFragMembers(houseReportDetailFrag);
  }

  @Override
  public void inject(DepthHomeFrag homeFrag) {
    injectDepthHomeFragMembers(homeFrag);
  }

  @Override
  public void inject(DepthMyFrag myFrag) {
    injectDepthMyFragMembers(myFrag);
  }

  @Override
  public void inject(TenementHomeFrag tenementHomeFrag) {
    injectTenementHomeFragMembers(tenementHomeFrag);
  }

  @Override
  public void inject(RankFrag2 rankFrag) {
    injectRankFrag2Members(rankFrag);
  }

  @Override
  public void inject(AgentMyFrag myFrag) {
    injectAgentMyFragMembers(myFrag);
  }

  @Override
  public void inject(LookStatisticsFrag lookStatisticsFrag) {
    injectLookStatisticsFragMembers(lookStatisticsFrag);
  }

  @Override
  public void inject(TouristFrag touristFrag) {
    injectTouristFragMembers(touristFrag);
  }

  @Override
  public void inject(CircleActivityListFrag activityListFrag) {
    injectCircleActivityListFragMembers(activityListFrag);
  }

  @Override
  public void inject(TendencyFrag tendencyFrag) {
    injectTendencyFragMembers(tendencyFrag);
  }

  @Override
  public void inject(AgentHomeFrag homeFrag) {
    injectAgentHomeFragMembers(homeFrag);
  }

  @Override
  public void inject(CircleFragment circleFrag) {
    injectCircleFragMembers(circleFrag);
  }

  @Override
  public void inject(Tendency2Frag tendencyFrag) {
    injectTendency2FragMembers(tendencyFrag);
  }

  @Override
  public void inject(LookStatisticsFrag2 lookStatisticsFrag2) {
    injectLookStatisticsFrag2Members(lookStatisticsFrag2);
  }

  /**
   * Private, so instances come only through FragmentComponentBuilder.build(), which has already
   * rejected missing inputs.
   */
  private FragmentComponentImpl(FragmentModule fragmentModule, AppComponent appComponent) {

    this.appComponent = appComponent;
    initializeFragmentModule(fragmentModule, appComponent);
  }

  public static final class FragmentComponentBuilder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private FragmentComponentBuilder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, instead of waiting for build().
     */
    public FragmentComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Unlike AppComponentBuilder, this builder has no default module. If either fragmentModule or
     * appComponent was never set, checkBuilderRequirement throws an IllegalStateException naming
     * the missing class.
     */
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new FragmentComponentImpl(fragmentModule, appComponent);
    }

    /**
     * Calling this again replaces the earlier module, so the last non-null value wins.
     */
    public FragmentComponentBuilder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  }
}
