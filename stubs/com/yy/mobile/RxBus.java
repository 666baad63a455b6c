// Stand-in for the host app's event bus: posts events to the observers of their type.
package com.yy.mobile;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final PublishSubject<Object> mSubject = PublishSubject.create();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        mSubject.onNext(event);
    }

    public <T> Observable<T> register(Class<T> eventType) {
        return mSubject.ofType(eventType);
    }
}
