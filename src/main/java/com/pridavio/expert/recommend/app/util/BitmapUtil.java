/*
 * Decodes image files at a reduced sample size, turns them upright from their EXIF orientation,
 * and supplies the external-storage folder for app images. decodeSampledFile drives the flow: a
 * bounds-only decode, calculateSampleSize, a full decode, then readRotationDegrees and
 * rotateBitmap when the angle is non-zero.
 */
package com.pridavio.expert.recommend.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/**
 * 位图工具类。
 *
 */
public class BitmapUtil {

	/**
	 * 计算位图的采样尺寸大小。
	 * 
	 * @param options
	 *            位图的属性配置
	 * @param reqWidth
	 *            需求的位图的宽度
	 * @param reqHeight
	 *            需求位图的高度
	 * @return 返回采样的大小
	 */
	public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth,
			int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// Images already inside the requested box keep a sample size of 1.
		if (height > reqHeight || width > reqWidth) {
			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);

			// Takes the smaller ratio so neither side drops below its target; e.g. 960 wide by
			// 1600 high against 480 by 800 gives 2 and 2, so 2, while 1920 by 1080 gives width 4
			// and height 1 (1.35 rounded), so 1.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}

		return inSampleSize;
	}

	/**
	 * 调整位图的旋转角度。
	 * 
	 * @param source
	 *            调整的位图
	 * @param degree
	 *            旋转角度
	 */
	private static Bitmap rotateBitmap(Bitmap source, int degree) {
		Bitmap bitmap = source;
		// A null source, as from a failed decode, is returned unchanged.
		if (bitmap != null) {
			Matrix matrix = new Matrix();
			matrix.postRotate(degree);
			bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
					source.getHeight(), matrix, true);
			return bitmap;
		}
		return bitmap;
	}

	/**
	 * 从文件解码指定的大小的位图。（inJustDecodeBounds）。
	 * 
	 * @param filepath
	 *            的位图的路径
	 */
	public static Bitmap decodeSampledFile(String filepath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// This first decode only fills outWidth and outHeight without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filepath, options);

		// The target box is 480 wide by 800 high.
		options.inSampleSize = calculateSampleSize(options, 480, 800);
		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(filepath, options);
		int degreeInteger = readRotationDegrees(filepath);
		if (degreeInteger != 0) {
			bitmap = rotateBitmap(bitmap, degreeInteger);
		}
		return bitmap;
	}

	/**
	 * 获取外部存储中的应用文件夹，不存在则创建
	 */
	public static File getAppImageDir() {
		File dir = new File(StorageUtil.externalDir + File.separator
				+ "Lottery" + File.separator);
		if (!dir.exists())
			dir.mkdirs();
		return dir;
	}

	private static int readRotationDegrees(String filepath) {
		ExifInterface exifInterface = null;
		int orientation = ExifInterface.ORIENTATION_NORMAL;
		try {
			// If the file cannot be read, orientation stays normal and the method returns 0, so no
			// rotation happens.
			exifInterface = new ExifInterface(filepath);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (exifInterface != null) {
			orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
		}
		// Only the three plain rotation values map to angles; mirrored or unknown orientations
		// give 0.
		switch (orientation) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			return 90;
		case ExifInterface.ORIENTATION_ROTATE_180:
			return 180;
		case ExifInterface.ORIENTATION_ROTATE_270:
			return 270;
		default:
			return 0;
		}
	}

}
