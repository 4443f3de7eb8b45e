// Stand-in for JPush (cn.jpush.android.service.JCommonService): the push SDK's service, which the app
// subclasses. Push cannot be had here: the service does nothing and cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
