/*
 * Converts a timestamp string in "yyyy-MM-dd HH:mm:ss" form into the given output pattern,
 * returning an empty string when parsing or formatting throws.
 */
package com.pridavio.expert.recommend.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static String formatDate(String $source, String $pattern) {
		String $result = "";
		try {
			Date $tmpDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.parse($source);
			$result = new SimpleDateFormat($pattern).format($tmpDate);
		} catch (Exception $e) {
			$e.printStackTrace();
		}
		return $result;
	}
	
}
