/*
 * Keeps one lazily created bus for the whole process, made under double-checked locking on the
 * volatile field. Posts go through a serialized PublishSubject, and each subscriber filters events
 * by class with toObservable. Nothing is replayed, so a subscriber sees only events posted after
 * it subscribes.
 */
package app.base;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: events posted here reach every current subscriber of their type.
 */
public class RxBus {

    private static volatile RxBus instance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * Same bus as getInstance().
     */
    public static RxBus getDefault() {
        return getInstance();
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
