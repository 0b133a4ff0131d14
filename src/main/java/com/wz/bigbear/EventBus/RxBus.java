/*
 * Process-wide tag-based event bus built on RxJava subjects. register hands each caller its own
 * PublishSubject filed under a tag, post fans a value out to every subject under that tag, and
 * unregister drops one subject and forgets the tag once it has none. A PublishSubject keeps
 * nothing, so a value posted before anyone subscribes is lost.
 */
package com.wz.bigbear.EventBus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线: every observable registered under a tag receives what is posted to that tag.
 */
public class RxBus {
    /**
     * Lazily created in get(), which is synchronized, so only one instance exists.
     */
    private static RxBus instance;
    /**
     * Tag to subjects; each register call adds one entry, so two screens on one tag both receive
     * every post.
     */
    private final Map<String, List<Subject>> subjects = new ConcurrentHashMap<>();

    public static synchronized RxBus get() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    /**
     * Synchronized so that two first registrations on the same tag cannot each create a list and
     * overwrite each other.
     */
    public synchronized <T> Observable<T> register(String tag, Class<T> clazz) {
        List<Subject> list = subjects.get(tag);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            subjects.put(tag, list);
        }
        // A new subject per call, so the returned Observable is also the key that unregister
        // needs.
        Subject<T> subject = PublishSubject.create();
        list.add(subject);
        return subject;
    }

    public synchronized void unregister(String tag, Observable<?> observable) {
        List<Subject> list = subjects.get(tag);
        if (list != null) {
            // Removal matches by object, so only the exact Observable returned by register removes
            // anything.
            list.remove(observable);
            // An empty list is dropped, so a later post to this tag finds nothing and does
            // nothing.
            if (list.isEmpty()) {
                subjects.remove(tag);
            }
        }
    }

    /**
     * Not synchronized: the CopyOnWriteArrayList is iterated over a snapshot, so registering or
     * unregistering during a post does not disturb the loop.
     */
    @SuppressWarnings("unchecked")
    public void post(String tag, Object content) {
        List<Subject> list = subjects.get(tag);
        if (list != null) {
            // Each subject emits on the posting thread; if there are no subscribers, the value is
            // dropped.
            for (Subject subject : list) {
                subject.onNext(content);
            }
        }
    }
}
