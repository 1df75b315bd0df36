/*
 * A success sends the unparsed server body under the "response" key; interpreting it as taken or
 * free is left to the handler.
 */
package com.pellarel.freeipfunction.manager;

import android.os.Bundle;
import android.os.Message;

import com.pellarel.freeipfunction.context.Constant;
import com.pellarel.freeipfunction.net.HttpInferaceFactory.postCallBack;

/** 
 * Forwards the check-username response to the request handler.
 */
final class CheckUsernameCallback implements postCallBack {
    /**
     * The RequestManager argument is neither stored nor used; the callback reaches the handler
     * statically.
     */
    CheckUsernameCallback(RequestManager requestManager) {
    }

    @Override
    public final void responseSuccess(String response) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("response", response);
        msg.setData(bundle);
        msg.what =Constant.checkUsernameSuccess;
        RequestManager.handler.sendMessage(msg);
    }

    @Override
    public final void responseError(int error) {
        // No Bundle is attached, so handler code must not read "response" when what is FAILURE,
        // because the data there will be empty.
        Message msg = new Message();
        msg.what =Constant.FAILURE;
        RequestManager.handler.sendMessage(msg);

    }
}
