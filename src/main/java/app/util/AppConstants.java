/*
 * Holds shared string keys and numeric constants: names for values passed between activities in
 * intents, key names for values kept in shared preferences with some default values, face
 * recognition licence settings, an image subfolder segment, and fixed integer codes and indexes.
 * It has no state or behaviour. Every member is a compile-time constant, so code using it gets the
 * value inlined and must be recompiled when a value changes.
 */
package app.util;

public class AppConstants {

    //Activity传值Key
    public static final String intentTypeExtra = "intent_type";
    public static final String intentDataExtra = "intent_data";
    public static final String intentBooleanExtra = "intent_boolean";
    public static final String intentNumExtra = "intent_num";
    public static final String intentActivityExtra = "intent_activity";
    public static final String webUrl = "web_url";

    //SP常量
    public static final String spCurUserId = "SP_CUR_USER_ID";
    public static final String spUserToken = "SP_USER_TOKEN";
    public static final String spUserHeadImg = "SP_USER_HEAD_IMG";
    public static final String spCurUserName = "SP_CUR_USER_NAME";
    public static final String spCurUserNameDefault = "";
    public static final String spCurUserPhone = "SP_CUR_USER_PHONE";
    public static final String spCurUserPhoneDefault = "";
    public static final String spUserIsLogin = "SP_USER_IS_LOGIN";
    public static final String spUserIsTokenLogin = "SP_USER_IS_TOKEN_LOGIN";
    public static final String spDeviceId = "SP_DEVICE_ID";
    public static final String spUserType = "SP_USER_TYPE";
    public static final String rootUrl = "ROOT_URL";
    public static final String userCode = "USER_CODE";
    public static final String agreementNote = "AGREEMENT_NOTE";
    public static final String realGuide = "REAL_GUIDE";
    public static final String realGuide2 = "REAL_GUIDE2";
    public static final String realGuideDefault = "";
    public static final String realGuide2Default = "";

    //人脸识别相关
    public static final String faceAppKey = "YOUR_FACE_LICENSE_ID";
    public static final String faceLicenseName = "idl-license.face-android";

    /**
     * Relative segment with a slash on both sides, so it can be appended straight onto a base
     * directory.
     */
    public static final String imagePath = "/image/";

    public static final int type1 = 1;
    public static final int type2 = 2;
    public static final int type3 = 3;

    public static final String emptyText = "";
    public static final String dataKey = "data";
    public static final String contractKey = "contract";
    /**
     * Each name repeats its own value, so changing a number also means renaming the constant.
     */
    public static final int code888 = 888;
    public static final int code999 = 999;
    public static final String defaultImageUrl = "https://files.example/public/upload/temp/2020/06-17/ea691253cf0ba67423fba1f3f16af7b5.png";
    public static final int code10001 = 10001;
    public static final int code10002 = 10002;
    public static final int code10003 = 10003;
    public static final int code10004 = 10004;
    public static final int code10005 = 10005;
    public static final String stringOne = "1";
    public static final int index0 = 0;
    public static final int index1 = 1;
    public static final int index2 = 2;

}
