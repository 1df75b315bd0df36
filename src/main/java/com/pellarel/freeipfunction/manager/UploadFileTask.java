/*
 * Uploads one local file as a multipart/form-data POST under the field "Filedata", sending the
 * saved session cookie. It then reads the first line of the reply and reports it to
 * RequestManager.handler as setIconPicSuccess. Any exception along the way becomes a FAILURE
 * message instead. Because run() does blocking network and file I/O, it must run on a worker
 * thread, not the main thread.
 */
package com.pellarel.freeipfunction.manager;

import android.os.Bundle;
import android.os.Message;

import com.pellarel.freeipfunction.context.Constant;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

final class UploadFileTask implements  Runnable {	
	private String filePath;
	private String url;
	/**
	 * The RequestManager argument is neither stored nor used.
	 */
	public UploadFileTask(RequestManager requestManager,String url, String filePath) {
		this.url = url;
		this.filePath = filePath;
	}
	
	@Override
	public final void run(){
		String end = "\r\n";
		String twoHyphens = "--";
		// The opening and closing delimiters both reuse this boundary, and it must not appear
		// inside the file's bytes.
		String boundary = "******";

		try {
			HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url)
					.openConnection();
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setUseCaches(false);
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
			httpURLConnection.setRequestProperty("Charset", "UTF-8");

			// If no cookie was ever saved, getPreference returns "DEFAULT", and that value is sent
			// as the session ID.
			httpURLConnection.setRequestProperty("Cookie", "PHPSESSID="
					+ Constant.application.getPreference("cookie"));

			httpURLConnection.setRequestProperty("Content-Type",
					"multipart/form-data;boundary=" + boundary);

			DataOutputStream dos = new DataOutputStream(
					httpURLConnection.getOutputStream());
			dos.writeBytes(twoHyphens + boundary + end);
			// This keeps the text after the last "/", so "a/b/pic.jpg" gives "pic.jpg". A path
			// with no "/" gives lastIndexOf -1, and the whole path is used.
			String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
			dos.writeBytes("Content-Disposition: form-data; name=\"Filedata\"; filename=\""
					+ fileName + "\"" + end);
			// The blank line ends the part headers; no Content-Type is sent for the part.
			dos.writeBytes(end);

			FileInputStream fis = new FileInputStream(filePath);
			byte[] buffer = new byte[8192]; // 8k
			int count = 0; // 循环取出数据
			try {
				// The file is streamed in 8 KB chunks, and each write copies only the count bytes
				// just read.
				while ((count = fis.read(buffer)) != -1) {
					dos.write(buffer, 0, count); // 向缓冲区中写入数据
				}
			} finally {
				fis.close();
			}
			dos.writeBytes(end);
			// The closing delimiter is "--******--"; without it the multipart body would be left
			// unterminated.
			dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
			dos.flush();
			dos.close();
			BufferedReader br = new BufferedReader(new InputStreamReader(
					httpURLConnection.getInputStream(), "utf-8"));
			// Only the first line of the reply is kept. If the body is empty, "response" holds
			// null.
			String jsonData = br.readLine();
			br.close();
			httpURLConnection.disconnect();
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putString("response", jsonData);
			msg.setData(bundle);
			msg.what = Constant.setIconPicSuccess;
			RequestManager.handler.sendMessage(msg);

		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			msg.what =Constant.FAILURE;
			RequestManager.handler.sendMessage(msg);
		} 
	}

}
