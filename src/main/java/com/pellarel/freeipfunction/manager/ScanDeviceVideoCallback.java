package com.pellarel.freeipfunction.manager;

import android.os.Bundle;
import android.os.Message;

import com.pellarel.freeipfunction.context.Constant;
import com.pellarel.freeipfunction.net.HttpInferaceFactory.postCallBack;

/**
 * Hands the result of a POST back to RequestManager.handler as a Message, so it is handled
 * wherever that handler runs.
 */
final class ScanDeviceVideoCallback implements postCallBack {

	private RequestManager manager;
	
	ScanDeviceVideoCallback(RequestManager manager){
		this.manager = manager;
	}

	@Override
	public final void responseSuccess(String jsonString) {
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("response", jsonString);
		msg.setData(data);
		// On success, the body goes under "response".
		msg.what = Constant.scanDeviceVideoSuccess;
		RequestManager.handler.sendMessage(msg);
	}

	@Override
	public final void responseError(int errorType) {
		Message msg = new Message();
		// errorType is dropped; every failure posts what Constant.FAILURE with no data.
		msg.what = Constant.FAILURE;
		RequestManager.handler.sendMessage(msg);
	}

}
