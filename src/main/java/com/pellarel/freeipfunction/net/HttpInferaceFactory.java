/*
 * Static helpers for the app's HTTP layer: they resolve host names, start background POST requests
 * and build the JSON request envelope. getPostResponse gives its arguments to an HttpPostTask on a
 * new thread. That task calls getSystemLanguage for the cookie and getPostNameParma for the body,
 * then reports through postCallBack. getInetAddress does its lookup on a new thread and only
 * stores the result, while GetInetAddress blocks the caller and returns it.
 */
package com.pellarel.freeipfunction.net;

import com.pellarel.freeipfunction.context.Constant;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class HttpInferaceFactory {

	/**
	 * Both methods are called on the worker thread that ran the request, not on the thread that
	 * started it.
	 */
	public interface postCallBack {  
		void responseSuccess(String jsonString); 
		
		void responseError(int errorType); 
	 } 

	/**
	 * 根据输入的URL获取IP，并保存为 p2pIp
	 * 
	 * @param url
	 */
	public static void getInetAddress(String url) {

		new Thread(new HostResolveTask(url)).start();

	}

	/**
	 * 根据输入的URL获取IP
	 * 
	 * @param url
	 * @return
	 */
	public static String GetInetAddress(String url) {
		// Stays empty when the lookup fails, so callers get "" rather than null.
		String ipString = "";
		try {
			ipString = InetAddress.getByName(url).getHostAddress();

		} catch (UnknownHostException e) {
			e.printStackTrace();

		}
		return ipString;
	}

	//http 请求
	public static void getPostResponse( String postUrl,Map nameParma , postCallBack callback) {

		new Thread(new HttpPostTask(postUrl, nameParma, callback)).start();
	}
	
	public static String getSystemLanguage(){
		  String lan = Locale.getDefault().getLanguage();
		  System.out.println("language=====lan==="+lan);
		  String languageStr = "en";
		  // Maps the device language to the server's code, e.g. "ru" becomes "py" and "pt" becomes "por". Any language
		  // not listed falls back to "en".
		  if(lan.equals("zh"))
			  languageStr="cn";
		  else if(lan.equals("ru"))
			  languageStr="py";
		  else if(lan.equals("pt"))
			  languageStr="por";
		  else if(lan.equals("en"))
			  languageStr="en";
		  else if(lan.equals("es"))
			  languageStr="es";
		  else
			  languageStr="en";
		  
		  return languageStr;
	  }
	
	public static String getPostNameParma(Map nameParma){
		
		JSONObject object = new JSONObject();
		try {
			// requestNo is the current time in milliseconds, sent as a string; liveTime and
			// clientId are the same on every request.
			object.put("requestNo", System.currentTimeMillis()+"");
			object.put("liveTime", "30");
			object.put("clientId", Constant.clientId);
			if(nameParma==null){
				object.put("param", "");
				return object.toString();
			}
			
			 Set set = nameParma.entrySet(); 
			    Iterator iterator = set.iterator(); 
			    if(!iterator.hasNext()){ 
			    	object.put("param", "");
			    	return object.toString();
			    } 
			    
			    boolean onlyParmaFlag = false;
			    JSONObject parmaObject = new JSONObject();
			    while(iterator.hasNext()){ 
			    	
			        Map.Entry mapentry = (Map.Entry)iterator.next(); 
			        parmaObject.put((String) mapentry.getKey(),mapentry.getValue());
			        // With exactly one entry, param holds that bare value rather than an object;
			        // e.g. {"did":"x"} gives param "x", while two entries give param
			        // {"a":…,"b":…}.
			        if(set.size()==1){
			        	onlyParmaFlag =true;
			        	object.put("param", mapentry.getValue());
			        }
			    } 
			    
			    if(!onlyParmaFlag){
			    	object.put("param", parmaObject);
			    }
		} catch (Exception e) {
			e.printStackTrace();
			// Any JSON failure yields an empty body string, not a partial envelope.
			return "";
		}
		
		return object.toString();
	}
	
}
