package app.presenter;

import app.base.BasePresenterImpl;
import app.contract.HouseDetailContract;
import app.data.remote.ApiRepository;

import javax.inject.Inject;

/**
 * The presenter of the statistics chart screens (LookConsistAct, RentPricePerformanceAct,
 * ShowConsistAct, IncomeChangesAct, AgentOperationDashboardAct). They draw from what they were
 * started with and make their own requests, so this presenter loads nothing.
 */
public class EmptyPresenter extends BasePresenterImpl<HouseDetailContract.View2> implements HouseDetailContract.Presenter {
    /**
     * Takes the repository like every other presenter, so the DI builds it the same way.
     */
    @Inject
    public EmptyPresenter(ApiRepository helper) {
    }

    @Override
    public void loadHouseDetail() {
    }
}
