package com.sylevo.caibo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Hot-fix patch bookkeeping. Patches are downloaded by ApatchIntentService; code patching itself
 * is not done on this platform, so apply() only records when the current patch file was taken up
 * and never changes loaded code.
 */
public class PatchManager {

    private static final String PREFS_NAME = "patch_manager";
    private static final String KEY_APPLIED_AT = "applied_at";

    private final SharedPreferences preferences;
    private int applyCount;

    public PatchManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Takes up the patch now on disk (or its removal) and records the time.
     */
    public synchronized void apply() {
        applyCount++;
        preferences.edit().putLong(KEY_APPLIED_AT, System.currentTimeMillis()).apply();
    }

    public synchronized int getApplyCount() {
        return applyCount;
    }

    /**
     * Time of the last apply(), in milliseconds, or 0 if none.
     */
    public long getLastAppliedAt() {
        return preferences.getLong(KEY_APPLIED_AT, 0L);
    }
}
