/*
 * Wraps Android SharedPreferences as a string key-value store. The preferences file name is given
 * once to the constructor, and every read and write reuses it.
 */
package com.vellazo.assess.entity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @ Package com.vellazo.assess.entity
 * @ base工具类
 */
public class BaseSharedPreference<T extends String> {
	private T t;
	
	public BaseSharedPreference(String t){
		this.t = (T) t;
	}
	protected void setBaseInfo(String key,String value,Context context){
		SharedPreferences sp = context.getSharedPreferences(t, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
        // commit() writes synchronously and blocks until the value is stored.
        editor.commit();
	}
	
	protected String getBaseInfo(String key,Context context,String defualt){
		SharedPreferences sp = context.getSharedPreferences(t, Context.MODE_PRIVATE);
        // Returns the given default when the key is absent.
        return sp.getString(key, defualt);
	}
}
