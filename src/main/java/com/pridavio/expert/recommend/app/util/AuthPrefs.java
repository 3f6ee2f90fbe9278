package com.pridavio.expert.recommend.app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class AuthPrefs {
	
	public static boolean isAuthenticated(Context context){
		SharedPreferences preferences = context.getSharedPreferences("com.sylevo.caibo.setting", Context.MODE_APPEND);
		// A missing key counts as authenticated, because the default is true.
		boolean authenticated = preferences.getBoolean("autheniction", true);
		return authenticated;
	}

}
