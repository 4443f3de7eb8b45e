package com.zennevan.dsgroupandroid;

import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.ui.*;
import com.zennevan.dsgroupandroid.ui.my.MyHouseAct;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    static void dump(android.view.View v, String ind) {
        String extra = "";
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) v;
            extra = " LM=" + rv.getLayoutManager() + " AD=" + rv.getAdapter();
        }
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + " " + (v.getLayoutParams() == null ? "" : v.getLayoutParams().getClass().getName()) + extra);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void smoke() throws Exception {
        TestBackend backend = new TestBackend();
        Token token = new Token();
        token.token = "t3";
        token.Type = 3;
        token.AgentAuthenticateStatus = "2";
        App.getAppComponent().getDataManager().saveToken(token);
        Class<?>[] all = { PublishSupplyOrRequireAct.class,
            BusinessCardAct.class, };
        for (Class<?> c : all) {
            try {
                android.app.Activity a = (android.app.Activity) Robolectric.buildActivity((Class) c).create().start().postCreate(null).resume().get();
                dump(a.getWindow().getDecorView(), "");
                StartAndLoginTest.waitFor(() -> false);
                System.out.println("SMOKE OK " + c.getSimpleName());
            } catch (Throwable t) {
                System.out.println("SMOKE FAIL " + c.getSimpleName() + " " + t);
                Throwable r = t; while (r.getCause() != null) r = r.getCause();
                System.out.println("   root " + r);
                for (StackTraceElement e : r.getStackTrace()) { System.out.println("     at " + e); }
            }
        }
        backend.stop();
    }
}
