/*
 * Relays the result of RequestManager.getCookieFromServer to the static handler, tagging the
 * response text getCookieFromServerSuccess or sending FAILURE; unlike its siblings it takes pooled
 * messages.
 */
package com.pellarel.freeipfunction.manager;

import android.os.Bundle;
import android.os.Message;

import com.pellarel.freeipfunction.context.Constant;
import com.pellarel.freeipfunction.net.HttpInferaceFactory;

final class CookieCallback
  implements HttpInferaceFactory.postCallBack
{
  private RequestManager manager;

  CookieCallback(RequestManager manager)
  {
  }

  @Override
  public final void responseSuccess(String response)
  {
    // obtainMessage reuses a message from the global pool and sets its target to this handler,
    // instead of allocating with new Message.
    Message message = RequestManager.handler.obtainMessage();
    Bundle b = new Bundle();
    b.putString("response", response);
    message.setData(b);
    message.what = Constant.getCookieFromServerSuccess;
    RequestManager.handler.sendMessage(message);
  }

  @Override
  public final void responseError(int code)
  {
    Message message = RequestManager.handler.obtainMessage();
    message.what = Constant.FAILURE;
    RequestManager.handler.sendMessage(message);
  }
}
