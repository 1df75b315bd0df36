/*
 * Singleton front end for the app's server calls. Most methods put form fields into a fresh
 * HashMap, hashing account passwords with MD5Util, and pass it with a URL from Constant and a new
 * callback to HttpInferaceFactory.getPostResponse. That callback later turns the outcome into a
 * Message on the static handler. getCaptcha and setIconPic instead start a raw Thread running a
 * Runnable task. initHandler must be called before any response arrives, because every callback
 * and task sends to RequestManager.handler.
 */
package com.pellarel.freeipfunction.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.pellarel.freeipfunction.context.Constant;
import com.pellarel.freeipfunction.net.HttpInferaceFactory;
import com.pellarel.freeipfunction.utils.MD5Util;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class RequestManager
{
  /**
   * Written by BitmapFetchTask on its worker thread; holds the most recent captcha, or null after
   * a failed fetch.
   */
  Bitmap bitmap;
  private Context context;
  /**
   * Static and shared by every request, so whichever Handler was registered last receives all
   * results, including those of requests started earlier.
   */
  public static Handler handler;
  /**
   * Created lazily by getInstance and kept for the life of the process.
   */
  private static RequestManager instance;

  private RequestManager()
  {
  }

  /**
   * Locking on the class object ensures concurrent first calls create exactly one instance; every
   * later call still takes the lock.
   */
  public static RequestManager getInstance()
  {
    synchronized (RequestManager.class)
    {
      if (instance == null)
        instance = new RequestManager();
      return instance;
    }
  }

  public void init(Context context)
  {
    this.context = context;
  }

  /**
   * Replacing the handler redirects the results of requests still in flight to the new Handler.
   */
  public void initHandler(Handler handler)
  {
    RequestManager.handler = handler;
  }

  /**
   * A new thread is started per call; the result arrives as getCaptchaSuccess with the image under
   * "bitmap", or as FAILURE.
   */
  public void getCaptcha()
  {
    new Thread(new BitmapFetchTask(this, Constant.actionGetCapthaUrl, new HashMap())).start();
  }

  /**
   * An empty HashMap here, and in the other no-argument methods below, sends a POST with no form
   * fields.
   */
  public void getCookieFromServer()
  {
    HttpInferaceFactory.getPostResponse(Constant.actionGetCookieUrl, new HashMap(), new CookieCallback(this));
  }

  /**
   * The password is MD5-hashed before it enters the map, so the plain text is never placed in the
   * request.
   */
  public void loginAction(String username, String password)
  {
    HashMap params = new HashMap();
    params.put("user_name", username);
    params.put("password", MD5Util.getMD5Encoding(password));
    HttpInferaceFactory.getPostResponse(Constant.actionLoginUrl, params, new LoginCallback(this));
  }

  public void checkUsername(String username)
  {
    HashMap params = new HashMap();
    params.put("user_name", username);
    HttpInferaceFactory.getPostResponse(Constant.actionCheckUsernameUrl, params, new CheckUsernameCallback(this));
  }

  /**
   * Same hashing as loginAction; the captcha text is sent as typed.
   */
  public void submitResgisterInfo(String username, String password, String captcha)
  {
    HashMap params = new HashMap();
    params.put("user_name", username);
    params.put("password", MD5Util.getMD5Encoding(password));
    params.put("captcha", captcha);
    HttpInferaceFactory.getPostResponse(Constant.actionSignupAddUrl, params, new SubmitRegisterCallback(this));
  }

  public void sendEmail(String username)
  {
    HashMap params = new HashMap();
    params.put("user_name", username);
    HttpInferaceFactory.getPostResponse(Constant.actionSendForgetPwdMailUrl, params, new SendEmailCallback(this));
  }

  /**
   * Only the new password is hashed; code and sessionId are passed through unchanged.
   */
  public void changePwdAction(String username, String pwd, String code, String sessionId)
  {
    HashMap params = new HashMap();
    params.put("user_name", username);
    params.put("password", MD5Util.getMD5Encoding(pwd));
    params.put("code", code);
    params.put("session_id", sessionId);
    HttpInferaceFactory.getPostResponse(Constant.actionresetPwdUrl, params, new ChangePasswordCallback(this));
  }

  public void getRefresSession(String username, String pwd)
  {
    HashMap params = new HashMap();
    params.put("password", MD5Util.getMD5Encoding(pwd));
    params.put("user_name", username);
    HttpInferaceFactory.getPostResponse(Constant.actionReauthUrl, params, new RefreshSessionCallback(this));
  }

  public void loadInfoFromServer()
  {
    HttpInferaceFactory.getPostResponse(Constant.actionGetUserInfoUrl, new HashMap(), new LoadInfoCallback(this));
  }

  public void SetNickName(String mNickName)
  {
    HashMap params = new HashMap();
    params.put("nickname", mNickName);
    HttpInferaceFactory.getPostResponse(Constant.actionSetNickNameUrl, params, new NickNameCallback(this));
  }

  public void SetRealName(String mRealName)
  {
    HashMap params = new HashMap();
    params.put("real_name", mRealName);
    HttpInferaceFactory.getPostResponse(Constant.actionSetRealNameUrl, params, new RealNameCallback(this));
  }

  /**
   * Both the old and the new password are hashed, each independently, before sending.
   */
  public void postChangePwd(String oldPwd, String newPwd)
  {
    HashMap params = new HashMap();
    params.put("old_pwd", MD5Util.getMD5Encoding(oldPwd));
    params.put("new_pwd", MD5Util.getMD5Encoding(newPwd));
    HttpInferaceFactory.getPostResponse(Constant.actionSetPasswordUrl, params, new ChangePwdCallback(this));
  }

  /**
   * The upload runs on its own thread, started once per call.
   */
  public void setIconPic(String path)
  {
    new Thread(new UploadFileTask(this, Constant.actionSetUserImgUrl, path)).start();
  }

  public void getGroupFromServer()
  {
    HttpInferaceFactory.getPostResponse(Constant.actionGetFenzuUrl, new HashMap(), new GroupListCallback(this));
  }

  public void editGroupNamePost(String groupName, String groupId)
  {
    HashMap params = new HashMap();
    params.put("cate_name", groupName);
    params.put("cate_id", groupId);
    HttpInferaceFactory.getPostResponse(Constant.actionUpdateFenzuUrl, params, new EditGroupCallback(this));
  }

  public void deleteGroupPostAction(String groupId)
  {
    HashMap params = new HashMap();
    params.put("cate_id", groupId);
    HttpInferaceFactory.getPostResponse(Constant.actionDeleteFenZuRul, params, new DeleteGroupCallback(this));
  }

  /**
   * The key is spelled cat_name here, whereas editGroupNamePost uses cate_name; renaming either
   * key changes the field the server receives.
   */
  public void putNewGroup(String newGroupName)
  {
    HashMap params = new HashMap();
    params.put("cat_name", newGroupName);
    HttpInferaceFactory.getPostResponse(Constant.actionSaveFenZuUrl, params, new AddGroupCallback(this));
  }

  public void sendDevice2Group(String device_id, String cate_id)
  {
    HashMap params = new HashMap();
    params.put("device_id", device_id);
    params.put("cate_id", cate_id);
    HttpInferaceFactory.getPostResponse(Constant.actionChangeDeviceCateUrl, params, new MoveDeviceCallback(this));
  }

  public void GetVrDevice()
  {
    HttpInferaceFactory.getPostResponse(Constant.actionGetVrDeviceUrl, new HashMap(), new VrDeviceCallback(this));
  }

  public void GetLocalDevice()
  {
    HttpInferaceFactory.getPostResponse(Constant.actionGetLocalDeviceUrl, new HashMap(), new LocalDeviceCallback(this));
  }

  public void GetAllDevice()
  {
    HttpInferaceFactory.getPostResponse(Constant.actionGetAllDevicesUrl, new HashMap(), new AllDevicesCallback(this));
  }

  public void reSetDeviceName(String device_id, String device_name)
  {
    HashMap params = new HashMap();
    params.put("device_id", device_id);
    params.put("device_name", device_name);
    HttpInferaceFactory.getPostResponse(Constant.actionSetDeviceNameUrl, params, new RenameDeviceCallback(this));
  }

  public void UnbindDevice(String device_id)
  {
    HashMap params = new HashMap();
    params.put("device_id", device_id);
    HttpInferaceFactory.getPostResponse(Constant.actionBreakDeviceUrl, params, new UnbindDeviceCallback(this));
  }

  /**
   * local_user and local_pwd go out as given, without the MD5 hashing applied to account
   * passwords.
   */
  public void bindDevice(String device_id, String local_user, String local_pwd, String device_verify)
  {
    HashMap params = new HashMap();
    params.put("device_id", device_id);
    params.put("local_user", local_user);
    params.put("local_pwd", local_pwd);
    params.put("verify", device_verify);
    HttpInferaceFactory.getPostResponse(Constant.actionBindDeviceUrl, params, new BindDeviceCallback(this));
  }

  public void sendDeviceGroup(String device_id, String cate_id, String device_name)
  {
    HashMap params = new HashMap();
    params.put("device_id", device_id);
    params.put("cate_id", cate_id);
    params.put("device_name", device_name);
    HttpInferaceFactory.getPostResponse(Constant.actionSetDeviceNameAndTypeUrl, params, new DeviceGroupCallback(this));
  }

  public void checkVersionFromServer()
  {
    HttpInferaceFactory.getPostResponse(Constant.actiongetServerVersionUrl, new HashMap(), new VersionCallback(this));
  }

  public void GetDemoDeviceParams()
  {
    HttpInferaceFactory.getPostResponse(Constant.actionGetDemoDeviceParamsUrl, new HashMap(), new DemoParamsCallback(this));
  }

  public void getVideoPath(String device_name, String type)
  {
    HashMap params = new HashMap();
    params.put("device_name", device_name);
    // Sends the current hour of day from the device's default Calendar, 0 to 23; at 14:30 local
    // time this puts "14".
    params.put("time", String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)));
    params.put("type", type);
    HttpInferaceFactory.getPostResponse(Constant.actionGetDemoDeviceUrl, params, new VideoPathCallback(this));
  }

  public void scanDeviceVideo(String device_name)
  {
    HashMap params = new HashMap();
    params.put("device_name", device_name);
    HttpInferaceFactory.getPostResponse(Constant.actionAddDemoPlaySumUrl, params, new ScanDeviceVideoCallback(this));
  }

  /**
   * Posts the same local_user and local_pwd pair as bindDevice, again without hashing.
   */
  public void ChangedAccount(String device_id, String local_user, String local_pwd)
  {
    HashMap params = new HashMap();
    params.put("device_id", device_id);
    params.put("local_user", local_user);
    params.put("local_pwd", local_pwd);
    HttpInferaceFactory.getPostResponse(Constant.actionChangedAccountUrl, params, new ChangedAccountCallback(this));
  }

  public void DeviceInfoByDid(String device_id)
  {
    HashMap params = new HashMap();
    params.put("device_id", device_id);
    HttpInferaceFactory.getPostResponse(Constant.actionGetDeviceInfoByDidUrl, params, new DeviceInfoByDidCallback(this));
  }

  public void SNDeviceInfoByDid(String device_id)
  {
    HashMap params = new HashMap();
    params.put("device_id", device_id);
    HttpInferaceFactory.getPostResponse(Constant.actionGetSNDeviceInfoByDidUrl, params, new SNDeviceInfoByDidCallback(this));
  }

  public void GetIpAddress()
  {
    HttpInferaceFactory.getPostResponse(Constant.actionGetIP, new HashMap(), new IpAddressCallback(this));
  }

  public void CheckDeviceCode(String device_id)
  {
    HashMap params = new HashMap();
    params.put("device_id", device_id);
    HttpInferaceFactory.getPostResponse(Constant.actionCheckDeviceUrl, params, new CheckDeviceCodeCallback(this));
  }
}
