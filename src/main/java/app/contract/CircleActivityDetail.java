/*
 * Contract for an activity detail screen: the presenter loads the activity, its participants and
 * its paged dynamics, and handles sign-in, applying and praise. View2 shows each part and has a
 * separate argument-free callback for each completed action. Sidelights arrive split into video
 * and photo lists, plus a boolean for the empty case.
 */
package app.contract;

import app.base.BasePresenter;
import app.base.BaseView;

import com.zennevan.dsgroupandroid.model.ActivityCommentList;
import com.zennevan.dsgroupandroid.model.ActivitySidelights;
import com.zennevan.dsgroupandroid.model.CircleActivity;
import com.zennevan.dsgroupandroid.model.DynamicList;
import com.zennevan.dsgroupandroid.model.Participants;

import java.util.List;

public interface CircleActivityDetail {

    interface Presenter extends BasePresenter<View2> {

        /**
         * Only loadActivity and praise take an id; the other loads work from the activity
         * the presenter already holds.
         */
        void loadActivity(long id);

        void loadParticipants();

        void signIn();

        void applyActivity();

        /**
         * Same signature as loadDynamic; View2 has a matching pair in showDynamic and
         * showMoreDynamic.
         */
        void loadMoreDynamic(int page, int size);

        /**
         * Takes its own id, separate from the one given to loadActivity.
         */
        void praise(long id);

        void loadDynamic(int page, int size);

    }

    interface View2 extends BaseView {

        void showActivity(CircleActivity activity);

        void showParticipants(List<Participants> participants);

        void signSuccess();

        void cancelSuccess();

        void praiseSuccess();

        void showComments(ActivityCommentList list);

        void showVideoSidelights(List<ActivitySidelights> sidelights);

        void showPhotoSidelights(List<ActivitySidelights> sidelights);

        void showDynamic(DynamicList dynamicList);

        void showMoreDynamic(DynamicList dynamicList);

        /**
         * Receives a whole DynamicList, the same type that showDynamic and showMoreDynamic take.
         */
        void publish(DynamicList dynamic);

        void showSidelightsEmpty(boolean isEmpty);

        void applySuccess();
    }

}
