package com.sylevo.cp365.util;

import android.content.Context;

import java.io.File;

/**
 * Files the app keeps in its private storage: the hot-fix patch (current and previous) and the
 * avatar downloaded from a third-party account.
 */
public final class ApatchFileUtil {

    private ApatchFileUtil() {
    }

    private static File dir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getPatchFile(Context context) {
        return new File(dir(context, "apatch"), "patch.apatch");
    }

    public static File getOldPatchFile(Context context) {
        return new File(dir(context, "apatch"), "patch_old.apatch");
    }

    /** The file a downloaded avatar is saved to (not created). */
    public static File createAvatarFile(Context context) {
        return new File(dir(context, "avatar"), "avatar.jpg");
    }
}
