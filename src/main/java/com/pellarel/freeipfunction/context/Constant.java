/*
 * Holds the app-wide constants for server calls: preference file names, the shared application
 * reference, the endpoint URLs and the integer codes that callbacks put in Message.what. Every
 * action URL is built from one of two base URLs, baseUrl or ipBaseUrl. The static initializer
 * builds them from the defaults. MyApplication.onCreate may then replace either base through
 * setTotalURL or setIPURL, and each call rebuilds every URL at once. Code should therefore read
 * the action fields at request time rather than copy them early.
 */
package com.pellarel.freeipfunction.context;

import android.util.Log;

public final class Constant {
	/**
	 * MyApplication opens the main preferences store under this name; SHAREDPREFENCE and DEMODHARE
	 * are both passed to getSharedPreferences there.
	 */
	public static final String SHAREDPREFENCE = "pfdata";
    public static final String PRESHARE = "predevice";
    public static final String DEMODHARE = "demodevice";
    /**
     * This stays null until MyApplication.onCreate assigns it. UploadFileTask reads the stored
     * cookie through it, so an upload started before onCreate would throw and report FAILURE.
     */
    public static MyApplication application     = null;
    public static final int SERVER_ERROR        = 0x1d5a;
    /**
     * This default ends with "/", so the relative paths added in setActionURLs start without one.
     * A replacement passed to setTotalURL must also end with "/", or the segments run together.
     */
    private static String               baseUrl                 = "https://www.service.example/as/";
    /**
     * This base has no trailing slash, so the two paths built on it start with "/". A value passed
     * to setIPURL should follow the same form.
     */
    private static String               ipBaseUrl                 = "https://www.service.example";
    /**
     * None of the action fields is final; setActionURLs reassigns them all each time a base URL
     * changes.
     */
    public static String          actionGetCookieUrl;
    /**
     * This URL is a fixed final string, so neither setter changes it.
     */
    public static final String			checkDevice				= "https://www.service.example/common/";
    public static String          actionLoginUrl;
    public static String          actionSignupAddUrl;
    public static String          actionGetCapthaUrl;
    public static String          actionCheckUsernameUrl;
    public static String          actionSendForgetPwdMailUrl;
    public static String          actionresetPwdUrl;
    public static String          actionReauthUrl;
    public static String          actionLogoutUrl;
    public static String          actionGetUserInfoUrl;
    public static String          actionSetNickNameUrl;
    public static String          actionSetRealNameUrl;
    public static String          actionSetPasswordUrl;
    public static String          actionSetUserImgUrl;
    public static String          actionGetFenzuUrl;
    public static String          actionUpdateFenzuUrl;
    public static String          actionDeleteFenZuRul;
    public static String          actionSaveFenZuUrl;
    public static String          actionChangeDeviceCateUrl;
    public static String          actionGetLocalDeviceUrl;
    public static String          actionGetVrDeviceUrl;
    public static String          actionGetAllDevicesUrl;
    public static String          actionSetDeviceNameUrl;
    public static String          actionBreakDeviceUrl;
    public static String          actionBindDeviceUrl;
    public static String          actionSetDeviceNameAndTypeUrl;
    public static String          actionGetDeviceInfoByDidUrl;
    public static String          actionGetSNDeviceInfoByDidUrl;
    public static String          actiongetServerVersionUrl;
    public static String          actionGetDemoDeviceParamsUrl;
    public static String          actionGetDemoDeviceUrl;
    public static String          actionAddDemoPlaySumUrl;
    public static String          actionGetIP;
    public static String			actionCheckDeviceUrl;
    public static String			actionChangedAccountUrl;
    public static final int             clientId                = 220;
    /**
     * All callbacks report errors with this single code. The success codes run from 10001 to 10034
     * with no repeats, so a handler can switch on Message.what to tell which request finished.
     */
    public static final int             FAILURE                   = 10000;//notice failure
    public static final int             getCaptchaSuccess         = 10001;      //getCaptcha Success
    public static final int             getCookieFromServerSuccess= 10002; //get Cookie from server SUCCESS
    public static final int             loginActionSuccess        = 10003; // loginActionSuccess
    public static final int             checkUsernameSuccess      = 10004; //check userename success or failure
    public static final int             changePwdActionSuccess    = 10005; //change password 1
    public static final int             submitResgisterInfoSuccess= 10006; //submit register info to server success or failure
    public static final int             sendEmailSuccess          = 10007; //change password 2
    public static final int             getRefresSessionSuccess   = 10008; //get refersh session befor get user info.
    public static final int             loadInfoFromServerSuccess = 10009; //getUserInfor SUCCESS
    public static final int             SetNickNameSuccess        = 10010; //setNickName SUCCESS
    public static final int             SetRealNameSuccess        = 10011; // setRealName SUCCESS
    public static final int             postChangePwdSuccess      = 10012; //post change pwd SUCCESS
    public static final int             getGroupFromServerSuccess = 10013; //get Group from server
    public static final int             editGroupNamePostSuccess  = 10014; //post edit the name of group
    public static final int             deleteGroupPostActionSuccess= 10015; //post delete group action.
    public static final int             putNewGroupSuccess         = 10016;
    public static final int             sendDevice2GroupSuccess    = 10017;
    public static final int             GetVrDeviceSuccess         = 10018;
    public static final int             GetLocalDeviceSuccess      = 10019;
    public static final int             GetAllDeviceSuccess        = 10020;
    public static final int             reSetDeviceNameSuccess     = 10021;
    public static final int             UnbindDeviceSuccess        = 10022;
    public static final int             bindDeviceSuccess          = 10023;
    public static final int             sendDeviceGroupSuccess     = 10024;
    public static final int             checkVersionFromServerSuccess = 10025;
    public static final int             GetDemoDeviceParamsSuccess = 10026;
    public static final int             getVideoPathSuccess        = 10027;
    public static final int             scanDeviceVideoSuccess        = 10028;
    public static final int             ChangedAccountSuccess        = 10029;
    /**
     * UploadFileTask sends this code when an upload and its reply both complete.
     */
    public static final int 		setIconPicSuccess = 10030;
    public static final int             DeviceInfoByDidSuccess        = 10031;
    public static final int             SNDeviceInfoByDidSuccess        = 10032;
    public static final int             GetIpAddressSuccess        = 10033;
    public static final int             CheckDeviceCodeSuccess     = 10034;

    static {
        setActionURLs();
    }

    /**
     * Replaces the main base and rebuilds everything. For example, setTotalURL("B/") makes
     * actionLoginUrl "B/account/login". The two ipBaseUrl-derived URLs are rebuilt too but keep
     * their values. The URL is logged at error level.
     */
    public static void setTotalURL(String url) {
        Log.e("ConstantsetTotalURL", url);
        baseUrl = url;
        setActionURLs();
    }
    /**
     * Only actionGetIP and actionCheckDeviceUrl depend on ipBaseUrl. The other URLs are recomputed
     * from the unchanged baseUrl.
     */
    public static void setIPURL(String url) {
        Log.e("ConstantsetgetIPURL", url);
        ipBaseUrl = url;
        setActionURLs();
    }
    // Every action URL follows the base URL that was set last.
    private static void setActionURLs() {
        actionGetCookieUrl      = baseUrl + "account/getCookie";
        actionLoginUrl          = baseUrl + "account/login";
        actionSignupAddUrl      = baseUrl + "account/signupAdd";
        actionGetCapthaUrl      = baseUrl + "account/getCaptcha";
        actionCheckUsernameUrl  = baseUrl + "account/checkUsername";
        actionSendForgetPwdMailUrl= baseUrl + "account/sendForgetPwdMail";
        actionresetPwdUrl       = baseUrl + "account/resetPwd";
        actionReauthUrl         = baseUrl + "account/reAuthority";
        actionLogoutUrl         = baseUrl + "account/logout";
        actionGetUserInfoUrl    = baseUrl + "user/getUserInfo";
        actionSetNickNameUrl    = baseUrl + "user/setNickName";
        actionSetRealNameUrl    = baseUrl + "user/setRealName";
        actionSetPasswordUrl    = baseUrl + "user/setPassword";
        actionSetUserImgUrl     = baseUrl + "user/SetUserImg";
        actionGetFenzuUrl       = baseUrl + "deviceCate/getFenZuList";//获取分组
        actionUpdateFenzuUrl    = baseUrl + "deviceCate/updateFenZu";
        actionDeleteFenZuRul    = baseUrl + "deviceCate/deleteFenZu";
        actionSaveFenZuUrl      = baseUrl + "deviceCate/saveFenzu";
        actionChangeDeviceCateUrl= baseUrl + "deviceCate/changDeviceCate";
        actionGetLocalDeviceUrl = baseUrl + "device/getLocaleDevices";   //获取本地设备
        actionGetVrDeviceUrl    = baseUrl + "device/getVrDevices";
        actionGetAllDevicesUrl  = baseUrl + "device/getAllDevices";
        actionSetDeviceNameUrl  = baseUrl + "device/setDeviceName";
        actionBreakDeviceUrl    = baseUrl + "device/breakDevice";
        actionBindDeviceUrl     = baseUrl + "device/bindDevice";
        actionSetDeviceNameAndTypeUrl= baseUrl + "device/setDeviceNameAndType";
        actionGetDeviceInfoByDidUrl   = baseUrl + "device/getDeviceInfoById";
        actionGetSNDeviceInfoByDidUrl   = baseUrl + "snDevice/getDeviceInfoByDid";
        actiongetServerVersionUrl   = baseUrl + "version/pro";
        actionGetDemoDeviceParamsUrl   = baseUrl + "testDevice/getDeviceList";
        actionGetDemoDeviceUrl         = baseUrl + "testDevice/getDeviceVideo";
        actionAddDemoPlaySumUrl        = baseUrl + "testDevice/ScanDeviceByName";
        // This URL and the next one come from ipBaseUrl, so only setIPURL changes them.
        actionGetIP                    = ipBaseUrl +"/common/account/getUserServerIP";
        actionCheckDeviceUrl			= ipBaseUrl + "/common/account/checkDevice";
        // This URL is built from baseUrl, not ipBaseUrl, even though it follows the two ipBaseUrl
        // entries.
        actionChangedAccountUrl			= baseUrl + "device/checkDeviceLocalUserPwd";
    }
}
