/*
 * Declares the fragment-scoped Dagger component, which depends on AppComponent for shared objects
 * and on FragmentModule for the hosting Activity. Each inject overload fills one fragment type's
 * members, and getActivity exposes the scoped Activity.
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

import com.zennevan.dsgroupandroid.ui.fragment.CircleFragment;
import app.di.module.FragmentModule;
import di.scope.FragmentScope;

import dagger.Component;

/**
 * Building this component needs an AppComponent instance and a FragmentModule. Fragment presenters
 * are built from whatever the AppComponent's exposed getters return.
 */
@FragmentScope
@Component(dependencies = {AppComponent.class}, modules = {FragmentModule.class})
public interface FragmentComponent {

    // The inject overloads are picked at compile time by the argument's declared type, so a caller
    // must pass a reference typed as one of the listed fragment classes. Supporting a new fragment
    // means adding an overload here and its implementation.
    void inject(MyDynamicFrag myDynamicFrag);

    void inject(RepairFrag repairFrag);

    void inject(AgentBuild2Frag frag);

    void inject(BuildFrag frag);

    void inject(GlobalStatisticsFrag globalStatisticsFrag);

    void inject(RepairRecordFrag recordFrag);

    void inject(DynamicFrag dynamicFrag);

    // This is a provision method, not an injection target: the returned Activity comes from
    // FragmentModule and is held once per component instance.
    Activity getActivity();

    void inject(TenementMyFrag myFrag);

    void inject(CircleActivityDetailFrag detailFrag);

    void inject(RankFrag rankFrag);

    void inject(AgentBuildFrag frag);

    void inject(TouristMyFrag touristMyFrag);

    void inject(HouseReportDetailFrag houseReportDetailFrag);

    void inject(DepthHomeFrag homeFrag);

    void inject(DepthMyFrag myFrag);

    void inject(TenementHomeFrag tenementHomeFrag);

    void inject(RankFrag2 rankFrag);

    void inject(AgentMyFrag myFrag);

    void inject(LookStatisticsFrag lookStatisticsFrag);

    void inject(TouristFrag touristFrag);

    void inject(CircleActivityListFrag activityListFrag);

    void inject(TendencyFrag tendencyFrag);

    void inject(AgentHomeFrag homeFrag);

    // CircleFragment lives in a different package from the other fragment types but is injected
    // the same way.
    void inject(CircleFragment circleFrag);

    void inject(Tendency2Frag tendencyFrag);

    void inject(LookStatisticsFrag2 lookStatisticsFrag2);
}
