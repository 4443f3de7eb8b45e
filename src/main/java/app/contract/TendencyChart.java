/*
 * Contract for a trend chart screen with seven series: count, area, deal area, look, money, deal
 * money and deal count. Every load takes no arguments, and every show method takes a List of
 * Tendency.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.Tendency;

import java.util.List;

public interface TendencyChart {

    /**
     * Each load method has a matching show method on View2, one per chart series.
     */
    interface Presenter extends BasePresenter<View2> {

        void loadCountTendency();

        void loadAreaTendency();

        void loadDealAreaTendency();

        void loadLookTendency();

        void loadDealMoneyTendency();

        void loadMoneyTendency();

        void loadDealCountTendency();
    }

    interface View2 extends BaseView {

        /**
         * View2 lists its show methods in a different order from the loads, so match them by name,
         * not by position.
         */
        void showDealAreaTendency(List<Tendency> list);

        void showDealMoneyTendency(List<Tendency> list);

        void showDealCountTendency(List<Tendency> list);

        void showCountTendency(List<Tendency> list);

        void showMoneyTendency(List<Tendency> list);

        void showLookTendency(List<Tendency> list);

        void showAreaTendency(List<Tendency> list);

    }
}
