package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Tendency;

import java.util.List;

public interface TendencyChart {

    /**
     * Each load method has a matching show method on View2, one per time range plus a custom one.
     */
    interface Presenter extends BasePresenter<View2> {

        /**
         * Void despite the get prefix; nothing is returned to the caller.
         */
        void getCount();

        void loadCustomTendency();

        void loadDayTendency();

        void loadWeekTendency();

        void loadMonthTendency();

        void loadYearTendency();

        void loadAllTendency();
    }

    interface View2 extends BaseView {

        void showTendencyList(List<Tendency> list);

        void showCustomTendency(List<Tendency> list);

        void showDayTendency(List<Tendency> list);

        void showWeekTendency(List<Tendency> list);

        void showMonthTendency(List<Tendency> list);

        void showYearTendency(List<Tendency> list);

        void showAllTendency(List<Tendency> list);

    }
}
