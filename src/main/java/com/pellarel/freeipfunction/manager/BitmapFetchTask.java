/*
 * Downloads the captcha image requested by RequestManager.getCaptcha and reports it to the static
 * handler. It blocks whichever thread runs it, which is why getCaptcha starts a fresh Thread for
 * each call. The result is kept in the manager's package-private bitmap field and also sent inside
 * the message.
 */
package com.pellarel.freeipfunction.manager;

import android.os.Bundle;
import android.os.Message;

import com.pellarel.freeipfunction.context.Constant;
import com.pellarel.freeipfunction.utils.HttpUtils;

import java.util.Map;

final class BitmapFetchTask implements Runnable
{
  private final String url;
  private final Map params;
  private RequestManager manager;

  BitmapFetchTask(RequestManager manager, String url, Map params)
  {
    this.manager = manager;
    this.url = url;
    this.params = params;
  }

  @Override
  public final void run()
  {
        // The field is assigned before the null check, so a failed fetch replaces any earlier
        // captcha with null.
        manager.bitmap = HttpUtils.getNetWorkBitmap(this.url, this.params);
    if (manager.bitmap != null)
    {
      Message message = new Message();
      Bundle data = new Bundle();
      // Bitmap is Parcelable, which lets it travel in the Bundle under "bitmap"; the handler
      // receives the same object the field holds.
      data.putParcelable("bitmap", manager.bitmap);
      message.setData(data);
      message.what = Constant.getCaptchaSuccess;
      RequestManager.handler.sendMessage(message);
    }
    else
    {
      Message message = new Message();
      message.what = Constant.FAILURE;
      RequestManager.handler.sendMessage(message);
    }
  }
}
