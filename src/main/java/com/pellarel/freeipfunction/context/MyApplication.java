/*
 * Serves as the base Application that subclasses extend with getBaseUrl and getIPUrl. On start it
 * opens the preference stores, publishes itself as Constant.application, initializes
 * RequestManager, and then applies any non-empty URLs from the subclass to Constant. It also
 * offers a string preference store backed by the "pfdata" file and a plain in-memory map for
 * passing objects between screens.
 */
package com.pellarel.freeipfunction.context;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Log;

import com.pellarel.freeipfunction.manager.RequestManager;

import java.util.HashMap;
import java.util.Map;

public abstract class MyApplication extends Application{
    private SharedPreferences prefs = null;
    private Editor   prefsEditor = null;
    private SharedPreferences demoPrefs = null;
    private SharedPreferences.Editor demoPrefsEditor;
	
	/**
	 * This map lives only in memory, so its contents are lost when the process ends. It is a raw
	 * Map, so callers must cast what getBusinessDate returns.
	 */
	private Map businessData = new HashMap();
	
	@Override
	public void onCreate(){
		super.onCreate();
		// Mode 0 is MODE_PRIVATE.
		prefs = getSharedPreferences(Constant.SHAREDPREFENCE, 0);
        prefsEditor = prefs.edit();
        demoPrefs = getSharedPreferences(Constant.DEMODHARE, 0);
        demoPrefs.edit();
		// This must run before any upload, because UploadFileTask reads the session cookie through
		// Constant.application.
		Constant.application = this;
	    RequestManager.getInstance().init(this);
	    String url = this.getBaseUrl();
        String ipUrl = this.getIPUrl();
        // A null or empty value from the subclass leaves the built-in default base in place.
        if (!TextUtils.isEmpty(url)) {
            Log.e("MyApplication", url);
            Constant.setTotalURL(url);
        }
        if (!TextUtils.isEmpty(ipUrl)) {
            Log.e("MyApplication", ipUrl);
            Constant.setIPURL(ipUrl);
        }
	}
    public void savePreference(String name, String value){
        prefsEditor.putString(name, value);
        // commit() writes to disk synchronously and returns a success flag, which this method
        // ignores.
        prefsEditor.commit();
    }
    public String getPreference(String name){
        // A missing key returns "DEFAULT", not null. For example, with no "cookie" saved,
        // UploadFileTask sends "PHPSESSID=DEFAULT".
        return prefs.getString(name, "DEFAULT");
    }
	public void saveBusinessDate(String key,Object value){
		businessData.put(key, value);
	}
	public Object getBusinessDate(String key){
		return businessData.get(key);
	}
    public abstract String getBaseUrl() ;
    public abstract String getIPUrl() ;
}
