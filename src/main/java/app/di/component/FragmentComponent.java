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

import app.circle.ui.CircleFragment;
import app.di.module.FragmentModule;
import di.scope.FragmentScope;

import dagger.Component;

/**
 * Depends on AppComponent, so only what AppComponent exposes (repository, prefs, context) is
 * reachable here. Objects in FragmentScope live as long as one instance of this component.
 */
@FragmentScope
@Component(dependencies = {AppComponent.class}, modules = {FragmentModule.class})
public interface FragmentComponent {

    // Each inject method sets the fragment's presenter. The declared parameter type decides which
    // presenter is used, so a new fragment type needs its own method here and a matching one in
    // the implementation. Passing a subclass injects only what the declared type requires.
    void injectMyDynamicFrag(MyDynamicFrag myDynamicFrag);

    void injectRepairFrag(RepairFrag repairFrag);

    void injectAgentBuild2Frag(AgentBuild2Frag frag);

    void injectBuildFrag(BuildFrag frag);

    void injectGlobalStatisticsFrag(GlobalStatisticsFrag globalStatisticsFrag);

    void injectRepairRecordFrag(RepairRecordFrag recordFrag);

    void injectDynamicFrag(DynamicFrag dynamicFrag);

    // Returns the same Activity for every call on one component instance.
    Activity getActivity();

    void injectTenementMyFrag(TenementMyFrag myFrag);

    void injectCircleActivityDetailFrag(CircleActivityDetailFrag detailFrag);

    void injectRankFrag(RankFrag rankFrag);

    void injectAgentBuildFrag(AgentBuildFrag frag);

    void injectTouristMyFrag(TouristMyFrag touristMyFrag);

    void injectHouseReportDetailFrag(HouseReportDetailFrag houseReportDetailFrag);

    void injectDepthHomeFrag(DepthHomeFrag homeFrag);

    void injectDepthMyFrag(DepthMyFrag myFrag);

    void injectTenementHomeFrag(TenementHomeFrag tenementHomeFrag);

    void injectRankFrag2(RankFrag2 rankFrag);

    void injectAgentMyFrag(AgentMyFrag myFrag);

    void injectLookStatisticsFrag(LookStatisticsFrag lookStatisticsFrag);

    void injectTouristFrag(TouristFrag touristFrag);

    void injectCircleActivityListFrag(CircleActivityListFrag activityListFrag);

    void injectTendencyFrag(TendencyFrag tendencyFrag);

    void injectAgentHomeFrag(AgentHomeFrag homeFrag);

    void injectCircleFragment(CircleFragment circleFrag);

    void injectTendency2Frag(Tendency2Frag tendencyFrag);

    void injectLookStatisticsFrag2(LookStatisticsFrag2 lookStatisticsFrag2);
}
