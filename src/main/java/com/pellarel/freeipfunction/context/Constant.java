package com.pellarel.freeipfunction.context;

import android.util.Log;

public final class Constant {
	public static final String SHAREDPREFENCE = "pfdata";
    public static final String PRESHARE = "predevice";
    public static final String DEMODHARE = "demodevice";
    public static MyApplication application     = null;
    public static final int SERVER_ERROR        = 0x1d5a;
    private static String               baseUrl                 = "http://www.service.example/as/";
    private static String               ipBaseUrl                 = "http://www.service.example";
    public static final String          actionGetCookieUrl      = baseUrl + "account/getCookie";
    public static final String			checkDevice				= "http://www.service.example/common/";
    public static final String          actionLoginUrl          = baseUrl + "account/login";
    public static final String          actionSignupAddUrl      = baseUrl + "account/signupAdd";
    public static final String          actionGetCapthaUrl      = baseUrl + "account/getCaptcha";
    public static final String          actionCheckUsernameUrl  = baseUrl + "account/checkUsername";
    public static final String          actionSendForgetPwdMailUrl= baseUrl + "account/sendForgetPwdMail";
    public static final String          actionresetPwdUrl       = baseUrl + "account/resetPwd";
    public static final String          actionReauthUrl         = baseUrl + "account/reAuthority";
    public static final String          actionLogoutUrl         = baseUrl + "account/logout";
    public static final String          actionGetUserInfoUrl    = baseUrl + "user/getUserInfo";
    public static final String          actionSetNickNameUrl    = baseUrl + "user/setNickName";
    public static final String          actionSetRealNameUrl    = baseUrl + "user/setRealName";
    public static final String          actionSetPasswordUrl    = baseUrl + "user/setPassword";
    public static final String          actionSetUserImgUrl     = baseUrl + "user/SetUserImg";
    public static final String          actionGetFenzuUrl       = baseUrl + "deviceCate/getFenZuList";//获取分组
    public static final String          actionUpdateFenzuUrl    = baseUrl + "deviceCate/updateFenZu";
    public static final String          actionDeleteFenZuRul    = baseUrl + "deviceCate/deleteFenZu";
    public static final String          actionSaveFenZuUrl      = baseUrl + "deviceCate/saveFenzu";
    public static final String          actionChangeDeviceCateUrl= baseUrl + "deviceCate/changDeviceCate";
    public static final String          actionGetLocalDeviceUrl = baseUrl + "device/getLocaleDevices";   //获取本地设备
    public static final String          actionGetVrDeviceUrl    = baseUrl + "device/getVrDevices";
    public static final String          actionGetAllDevicesUrl  = baseUrl + "device/getAllDevices";
    public static final String          actionSetDeviceNameUrl  = baseUrl + "device/setDeviceName";
    public static final String          actionBreakDeviceUrl    = baseUrl + "device/breakDevice";
    public static final String          actionBindDeviceUrl     = baseUrl + "device/bindDevice";
    public static final String          actionSetDeviceNameAndTypeUrl= baseUrl + "device/setDeviceNameAndType";
    public static final String          actionGetDeviceInfoByDidUrl   = baseUrl + "device/getDeviceInfoById";
    public static final String          actionGetSNDeviceInfoByDidUrl   = baseUrl + "snDevice/getDeviceInfoByDid";
    public static final String          actiongetServerVersionUrl   = baseUrl + "version/pro";
    public static final String          actionGetDemoDeviceParamsUrl   = baseUrl + "testDevice/getDeviceList";
    public static final String          actionGetDemoDeviceUrl         = baseUrl + "testDevice/getDeviceVideo";
    public static final String          actionAddDemoPlaySumUrl        = baseUrl + "testDevice/ScanDeviceByName";
    public static final String          actionGetIP                    = ipBaseUrl +"/common/account/getUserServerIP";
    public static final String			actionCheckDeviceUrl			= "http://www.service.example/common/account/checkDevice";
    public static final String			actionChangedAccountUrl			= baseUrl + "device/checkDeviceLocalUserPwd";
    public static final int             clientId                = 220;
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
    public static final int 		setIconPicSuccess = 10030;
    public static final int             DeviceInfoByDidSuccess        = 10031;
    public static final int             SNDeviceInfoByDidSuccess        = 10032;
    public static final int             GetIpAddressSuccess        = 10033;
    public static final int             CheckDeviceCodeSuccess     = 10034;

    public static void setTotalURL(String url) {
        Log.e("ConstantsetTotalURL", url);
        baseUrl = url;
    }
    public static void setIPURL(String url) {
        Log.e("ConstantsetgetIPURL", url);
        ipBaseUrl = url;
    }
}
