package app.shared.main.util2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open detail screens, so that a screen can drop itself when it goes away.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }
}
