package com.sylevo.cp365.image;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps one open screen per tracked class: adding a screen finishes the earlier open one of the
 * same class (a second live room replaces the first instead of stacking on it).
 */
public class ActivityTracker {

    private static final List<Entry> ENTRIES = new ArrayList<>();

    private static class Entry {
        final WeakReference<Activity> activity;
        final Class<?> cls;

        Entry(Activity activity, Class<?> cls) {
            this.activity = new WeakReference<>(activity);
            this.cls = cls;
        }
    }

    public static synchronized void add(Activity activity, Class<?> cls) {
        Iterator<Entry> it = ENTRIES.iterator();
        while (it.hasNext()) {
            Entry entry = it.next();
            Activity old = entry.activity.get();
            if (old == null) {
                it.remove();
            } else if (entry.cls == cls && old != activity) {
                it.remove();
                if (!old.isFinishing()) {
                    old.finish();
                }
            }
        }
        ENTRIES.add(new Entry(activity, cls));
    }

    public static synchronized void remove(Activity activity) {
        Iterator<Entry> it = ENTRIES.iterator();
        while (it.hasNext()) {
            Activity tracked = it.next().activity.get();
            if (tracked == null || tracked == activity) {
                it.remove();
            }
        }
    }
}
