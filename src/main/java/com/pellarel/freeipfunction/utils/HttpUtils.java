/*
 * Fetches an image by posting the same JSON envelope as the POST helper, with the stored session
 * cookie, and decodes the reply into a Bitmap. It runs on the caller's thread and returns null
 * when the URL is malformed, the connection or stream fails, or the data cannot be decoded as an
 * image.
 */
package com.pellarel.freeipfunction.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pellarel.freeipfunction.context.Constant;
import com.pellarel.freeipfunction.net.HttpInferaceFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class HttpUtils {

	public static Bitmap getNetWorkBitmap(String path,Map params) {
		Bitmap bitmap = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
			conn.setDoInput(true);
			// With output enabled and no method set, HttpURLConnection sends the request as POST.
			conn.setDoOutput(true);
			conn.setRequestProperty("Cookie",
					"PHPSESSID=" + Constant.application.getPreference("cookie"));
			conn.connect();
			// 写入post 请求数据;
			String postNameParma =  HttpInferaceFactory.getPostNameParma(params);
			System.out.println("httpResponse==== request param::::"+postNameParma);
			OutputStream os= conn.getOutputStream();
			os.write(postNameParma.getBytes());
			os.close();
			
			InputStream is = conn.getInputStream();
			try {
				bitmap = BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			System.out.println("bitmap connection MalformedURLException");
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("bitmap connection IOException");
		}
		return bitmap;

	}
}
