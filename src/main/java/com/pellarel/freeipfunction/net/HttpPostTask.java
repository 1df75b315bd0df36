/*
 * Performs one POST request on its own thread and reports the outcome to a postCallBack. run sets
 * the headers and writes the JSON envelope from HttpInferaceFactory.getPostNameParma. On a 200
 * reply it reads the whole body and passes it to responseSuccess; any other status gives
 * responseError with Constant.SERVER_ERROR.
 */
package com.pellarel.freeipfunction.net;

import com.pellarel.freeipfunction.context.Constant;
import com.pellarel.freeipfunction.net.HttpInferaceFactory.postCallBack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

final class HttpPostTask implements Runnable {
	private final String url;
	private final postCallBack callback;
	private final Map params;
	
	HttpPostTask(String url, Map params, postCallBack callback) {
		this.url = url;
		this.params = params;
		this.callback = callback;
	}

	public final void run() {
		System.out.println("post Url =="+url);
		try {
			// openConnection does not connect yet; getOutputStream below makes the connection, so
			// every header must be set before that call.
			HttpURLConnection httpConnection = (HttpURLConnection) new URL(url)
					.openConnection();

			httpConnection.setDoInput(true);
			httpConnection.setDoOutput(true);
			httpConnection.setUseCaches(false);
			httpConnection.setRequestMethod("POST");

			httpConnection.setRequestProperty("Content-Type",
					"application/octet-stream");
			httpConnection.setRequestProperty("Connection", "Keep-Alive");
			httpConnection.setRequestProperty("Charset", "UTF-8");
			
            // The cookie-fetch URL sends only the language; every other URL also sends PHPSESSID
            // from the stored "cookie" preference.
            if(url.equals(Constant.actionGetCookieUrl)){
            	httpConnection.setRequestProperty("Cookie", "language="+HttpInferaceFactory.getSystemLanguage());
			}
            else{
            	httpConnection.setRequestProperty("Cookie", "language="+HttpInferaceFactory.getSystemLanguage()+";PHPSESSID="+Constant.application.getPreference("cookie"));
            }

			// 写入post 请求数据;
			String postNameParma =  HttpInferaceFactory.getPostNameParma(params);
			System.out.println("httpResponse==== request param::::"+postNameParma);
			OutputStream os= httpConnection.getOutputStream();
			os.write(postNameParma.getBytes());
			os.close();
			
			int result = httpConnection.getResponseCode();
			System.out.println("result code :::::::::"+result);
			if (HttpURLConnection.HTTP_OK == result) {
				StringBuffer sBuffer = new StringBuffer();
				String readLine = null;
				// 读取服务器输出流
				BufferedReader responseReader = new BufferedReader(
						new InputStreamReader(httpConnection.getInputStream(), "UTF-8"));
				
				try {
					// readLine strips line breaks, so a multi-line body reaches the callback
					// joined into one line.
					while ((readLine = responseReader.readLine()) != null) {
						sBuffer.append(readLine);
					}
				} finally {
					responseReader.close();
				}
				System.out.println("httpResponse==== response result::::"+sBuffer.toString());
				
				callback.responseSuccess(sBuffer.toString());
				
			}else{
				System.out.println("httpResponse =======url=response ==error ");
				// Any non-200 status and any exception both report Constant.SERVER_ERROR.
				callback.responseError(Constant.SERVER_ERROR);
			}
			httpConnection.disconnect();

		} 
		catch (Exception e) {
			System.out.println("httpResponse =======url=response ==Exception error:::"+e.getMessage());
			// Connection, write and read exceptions end here, and so does one thrown inside
			// responseSuccess, so a callback can see a success followed by an error.
			callback.responseError(Constant.SERVER_ERROR);
			e.printStackTrace();
		}
	}

}
