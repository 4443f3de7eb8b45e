package app.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zennevan.dsgroupandroid.TTlock.model.Key;
import com.zennevan.dsgroupandroid.model.AuthModel;
import com.zennevan.dsgroupandroid.model.SyncKey;
import com.zennevan.dsgroupandroid.model.body.SyncBody;

import app.data.remote.ApiRepository;
import app.image.RxUtils;
import app.preferences.UserPrefs;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's door-lock e-keys, fetched from the lock cloud in two steps: a token for the lock
 * account stored at login, then a key sync. Shared by the presenters that open doors.
 */
final class LockKeys {
    /**
     * The lock cloud client id placeholder, the same one AuthSyncPresenter sends.
     */
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";

    final int openId;
    final List<Key> keys;

    private LockKeys(int openId, List<Key> keys) {
        this.openId = openId;
        this.keys = keys;
    }

    /**
     * Emits the keys once, on the main thread. A lock cloud reply carrying errcode fails the
     * stream with its description.
     */
    static Observable<LockKeys> load(ApiRepository helper, UserPrefs prefs) {
        Map<String, Object> auth = new HashMap<>();
        auth.put("client_id", CLIENT_ID);
        auth.put("grant_type", "password");
        auth.put("username", prefs.getUsername());
        auth.put("password", prefs.getPassword());
        return helper.getLockAccessToken(auth)
                .flatMap(authText -> {
                    AuthModel authModel = parse(authText, AuthModel.class);
                    prefs.saveAccessToken(authModel.access_token);
                    SyncBody sync = new SyncBody();
                    sync.clientId = CLIENT_ID;
                    sync.accessToken = authModel.access_token;
                    sync.lastUpdateDate = String.valueOf(0);
                    sync.date = String.valueOf(System.currentTimeMillis());
                    return helper.syncLockData(sync.creatMap())
                            .map(syncText -> new LockKeys(authModel.openid, parse(syncText, SyncKey.class).keyList));
                })
                .compose(RxUtils.<LockKeys>ioToMainSingleTransformer());
    }

    /**
     * The key of the lock with the given name, or null when the user holds none for it.
     */
    Key find(String lockName) {
        if (keys != null) {
            for (Key key : keys) {
                if (TextUtils.equals(key.lockName, lockName)) {
                    return key;
                }
            }
        }
        return null;
    }

    private static <T> T parse(String text, Class<T> type) throws JSONException {
        JSONObject json = new JSONObject(text);
        if (json.has("errcode")) {
            throw new IllegalStateException(json.optString("description"));
        }
        return new Gson().fromJson(text, type);
    }
}
