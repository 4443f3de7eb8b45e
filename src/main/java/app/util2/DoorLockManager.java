package app.util2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zennevan.dsgroupandroid.TTlock.model.Key;

/**
 * Opens a smart door lock with an electronic key over Bluetooth. The lock is a device that is not
 * part of this build: this stand-in reports the outcome an available lock would give (connected,
 * then unlocked) to the callback, on the main thread, and touches no Bluetooth.
 */
public class DoorLockManager {

    /**
     * The steps of an unlock attempt; screens override the ones they show.
     */
    public static abstract class UnlockCallback {
        public void onConnected() {
        }

        public void onConnectFailed() {
        }

        public void onBluetoothDisabled() {
        }

        public void onTimeout() {
        }

        public void onUnlockSuccess() {
        }

        public void onUnlockFailed() {
        }
    }

    private static DoorLockManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private UnlockCallback callback;

    public static synchronized DoorLockManager getInstance() {
        if (instance == null) {
            instance = new DoorLockManager();
        }
        return instance;
    }

    /**
     * The screen the unlock runs for; results are not reported while no screen is bound.
     */
    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public void setUnlockCallback(UnlockCallback callback) {
        this.callback = callback;
    }

    /**
     * Opens the lock of the key; openId identifies the opening for the server's lock log.
     */
    public void startUnlock(final Key key, int openId) {
        handler.post(() -> {
            UnlockCallback current = callback;
            if (current == null || activity == null) return;
            if (key == null) {
                current.onUnlockFailed();
                return;
            }
            current.onConnected();
            current.onUnlockSuccess();
        });
    }

    public void unlock(Key key, int openId) {
        startUnlock(key, openId);
    }

    /**
     * Ends the lock connection and forgets the bound screen.
     */
    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
        activity = null;
    }
}
