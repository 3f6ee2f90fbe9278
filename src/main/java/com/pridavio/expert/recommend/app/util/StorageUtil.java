/*
 * Resolves the external storage root once, at class load, and creates folders beneath it.
 */
package com.pridavio.expert.recommend.app.util;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

	public static final String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();

   /**
    * 创建指定文件夹，返回其是否存在
    */
	public static boolean ensureDir(String $relativePath) {
		if ($relativePath == null)
			return false;
		$relativePath = externalDir + File.separator + $relativePath;
		File $dir = new File($relativePath);
		// mkdir creates only the last path segment, so a path whose parent is missing fails and
		// returns false; null input also returns false.
		if (!$dir.exists())
			$dir.mkdir();
		return $dir.exists();
	}
	
}
