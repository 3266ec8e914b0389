/*
 * Static helpers keep the signed-in user's session in shared preferences through PrefsUtils:
 * saveUser writes the profile in one batch, clearUser resets it, and per-key getters and setters
 * read or patch single values. Each getter supplies a default equal to what clearUser writes, so a
 * cleared key and a never-set key read the same, as "", 0 or false. The login flags, ROOT_URL and
 * USER_CODE change only through their own setters or clearUser. The device id, password, agreement
 * note and guide flag stay outside both batch calls and so outlive clearUser.
 */
package com.pritevio.union.base;

import android.content.Context;
import android.text.TextUtils;

import app.util.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes the signed-in user's fields through PrefsUtils, with one key per field.
 */
public class UserManager {

    /**
     * Writes all profile keys in one PrefsUtils call; the login flags, ROOT_URL and USER_CODE are not
     * set here.
     */
    public static void saveUser(Context context, String id, String token, String imgurl, String name, int sex, String phone, int type){
        Map<String,Object> map = new HashMap<>();
        map.put("SP_CUR_USER_ID", id);
        // A null or empty token leaves the previously stored token in place, so saving a profile
        // without a token keeps the one from the last save instead of blanking it.
        if(!TextUtils.isEmpty(token)) {
            map.put("SP_USER_TOKEN", token);
        }
        map.put("SP_USER_HEAD_IMG", imgurl);
        map.put("SP_CUR_USER_NAME", name);  
        map.put("SP_CUR_USER_SEX", sex);
        map.put("SP_USER_TYPE", type);
        map.put("SP_CUR_USER_PHONE", phone);
        // The cast succeeds because map was created as a HashMap, the concrete type putShareMap is
        // called with.
        PrefsUtils.putShareMap(context, (HashMap<String, Object>) map);
    }

    /**
     * Overwrites every key saveUser writes, plus both login flags, ROOT_URL and USER_CODE, with
     * the getters' own fallback values; SP_DEVICE_ID, SP_CUR_USER_PWD, AGREEMENT_NOTE and
     * GUIDE_SHOWN are not touched.
     */
    public static void clearUser(Context context){
        Map<String,Object> map = new HashMap<>();
        map.put("SP_CUR_USER_ID", "");
        map.put("SP_USER_TOKEN", "");
        map.put("SP_USER_HEAD_IMG", "");
        map.put("SP_CUR_USER_NAME", "");
        map.put("SP_CUR_USER_PHONE","");
        // Sex and type are stored as ints, so writing 0 here keeps the int casts in getSex and
        // getUserType working after a clear.
        map.put("SP_CUR_USER_SEX", 0);
        map.put("SP_USER_TYPE", 0);
        map.put("SP_USER_IS_LOGIN", false);
        map.put("SP_USER_IS_TOKEN_LOGIN", false);
        map.put("ROOT_URL","");
        map.put("USER_CODE","");
        PrefsUtils.putShareMap(context, (HashMap<String, Object>) map);
    }

    public static boolean getIsTokenLogin(Context context){
        // The unboxing cast requires a Boolean under this key; a value of another type stored here
        // would make it throw ClassCastException.
        return (boolean) PrefsUtils.getShareValue(context, "SP_USER_IS_TOKEN_LOGIN", false);
    }

    public static void setIsTokenLogin(Context context, boolean isTokenLogin){
        PrefsUtils.putShareValue(context, "SP_USER_IS_TOKEN_LOGIN",isTokenLogin);
    }

    public static boolean getIsLogin(Context context){
        return (boolean) PrefsUtils.getShareValue(context, "SP_USER_IS_LOGIN", false);
    }

    public static void setIsLogin(Context context, boolean isLogin){
        PrefsUtils.putShareValue(context, "SP_USER_IS_LOGIN",isLogin);
    }

    public static String getUserName(Context context){
        return (String) PrefsUtils.getShareValue(context, "SP_CUR_USER_NAME", "");
    }

    public static void setUserName(Context context, String userName){
        PrefsUtils.putShareValue(context, "SP_CUR_USER_NAME",userName);
    }

    public static int getUserType(Context context){
        // Returns the int written by saveUser or setUserType, and 0 both after clearUser and
        // before any save.
        return (int) PrefsUtils.getShareValue(context, "SP_USER_TYPE", 0);
    }

    public static void setUserType(Context context, int userType){
        PrefsUtils.putShareValue(context, "SP_USER_TYPE",userType);
    }

    public static String getHeadImg(Context context){
        return (String) PrefsUtils.getShareValue(context, "SP_USER_HEAD_IMG", "");
    }

    public static void setHeadImg(Context context, String headImg) {
        PrefsUtils.putShareValue(context, "SP_USER_HEAD_IMG",headImg);
    }

    public static String getUserToken(Context context){
        return (String) PrefsUtils.getShareValue(context, "SP_USER_TOKEN", "");
    }

    public static void setUserToken(Context context, String token){
        PrefsUtils.putShareValue(context, "SP_USER_TOKEN",token);
    }

    public static void setUserId(Context context, String userId){
        PrefsUtils.putShareValue(context, "SP_CUR_USER_ID",userId);
    }

    public static String getUserId(Context context){
        return (String) PrefsUtils.getShareValue(context, "SP_CUR_USER_ID","");
    }

    public static void setUserCode(Context context, String code){
        PrefsUtils.putShareValue(context, "USER_CODE",code);
    }

    public static String getUserCode(Context context){
        return (String) PrefsUtils.getShareValue(context, "USER_CODE","");
    }

    public static void setMobile(Context context, String mobile){
        PrefsUtils.putShareValue(context, "SP_CUR_USER_PHONE",mobile);
    }

    public static String getMobile(Context context){
        return (String) PrefsUtils.getShareValue(context, "SP_CUR_USER_PHONE","");
    }

    /**
     * Stored as an int under a key neither batch method writes, so the value survives clearUser.
     */
    public static int getUserPwd(Context context){
        return (int) PrefsUtils.getShareValue(context, "SP_CUR_USER_PWD",0);
    }

    public static void setUserPwd(Context context, int pwd){
        PrefsUtils.putShareValue(context, "SP_CUR_USER_PWD",pwd);
    }

    public static int getSex(Context context){
        return (int) PrefsUtils.getShareValue(context, "SP_CUR_USER_SEX",0);
    }

    public static void setSex(Context context, int sex){
        PrefsUtils.putShareValue(context, "SP_CUR_USER_SEX", sex);
    }

    /**
     * The device id is kept apart from the profile keys, so clearUser leaves it unchanged.
     */
    public static void setDeviceId(Context context, String deviceId){
        PrefsUtils.putShareValue(context, "SP_DEVICE_ID",deviceId);
    }

    public static String getDeviceId(Context context){
        return (String) PrefsUtils.getShareValue(context, "SP_DEVICE_ID","");
    }

    public static void setRootUrl(Context context, String rootUrl){
        PrefsUtils.putShareValue(context, "ROOT_URL",rootUrl);
    }

    public static String getRootUrl(Context context){
        return (String) PrefsUtils.getShareValue(context, "ROOT_URL","");
    }

    public static void setAgreementNote(Context context, String content){
        PrefsUtils.putShareValue(context, "AGREEMENT_NOTE",content);
    }

    public static String getAgreementNote(Context context){
        return (String) PrefsUtils.getShareValue(context, "AGREEMENT_NOTE","");
    }

    /** Whether the Me tab's first-run guide has been shown. */
    public static boolean isGuideShown(Context context){
        // Returns false until setGuideShown(true) is called, and clearUser does not reset it.
        return (Boolean) PrefsUtils.getShareValue(context, "GUIDE_SHOWN",false);
    }

    public static void setGuideShown(Context context, boolean shown){
        PrefsUtils.putShareValue(context, "GUIDE_SHOWN",shown);
    }
}
