package com.pridavio.expert.recommend.app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthPrefs {
	
	public static boolean isAuthenticated(Context context){
		SharedPreferences preferences = context.getSharedPreferences("com.sylevo.caibo.setting", Context.MODE_APPEND);
		// A missing key counts as not authenticated, because the default is false.
		boolean authenticated = preferences.getBoolean("autheniction", false);
		return authenticated;
	}

}
