/*
 * Relays the result of RequestManager.SetNickName, which posts the nickname field, to the static
 * handler as SetNickNameSuccess with the raw response text, or as FAILURE.
 */
package com.pellarel.freeipfunction.manager;

import android.os.Bundle;
import android.os.Message;

import com.pellarel.freeipfunction.context.Constant;
import com.pellarel.freeipfunction.net.HttpInferaceFactory;

final class NickNameCallback
  implements HttpInferaceFactory.postCallBack
{
  private RequestManager manager;

  NickNameCallback(RequestManager manager)
  {
  }

  @Override
  public final void responseSuccess(String response)
  {
    Message message = new Message();
    Bundle data = new Bundle();
    data.putString("response", response);
    message.setData(data);
    message.what = Constant.SetNickNameSuccess;
    RequestManager.handler.sendMessage(message);
  }

  @Override
  public final void responseError(int code)
  {
    // The code argument is unused, so the handler sees the same data-less FAILURE as for any other
    // request.
    Message message = new Message();
    message.what = Constant.FAILURE;
    RequestManager.handler.sendMessage(message);
  }
}
