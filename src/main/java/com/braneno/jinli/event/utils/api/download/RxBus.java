/*
 * Process-wide event bus: a lazily created singleton around a serialized PublishSubject. post
 * pushes any object to the current subscribers, and observe returns only the events of the
 * requested type.
 */
package com.braneno.jinli.event.utils.api.download;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    private static volatile RxBus instance;

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if(instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * SerializedSubject lets post be called from several threads; PublishSubject delivers only
     * events posted after subscribing, with no replay.
     */
    private final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    /**
     * 根据传递的 eventType 类型返回特定类型(eventType)的 被观察者
     */
    public <T> Observable<T> observe(Class<T> clazz) {
        return subject.ofType(clazz);
    }

    /** 提供了一个新的事件 */
    public void post(Object o) {
        subject.onNext(o);
    }
}
