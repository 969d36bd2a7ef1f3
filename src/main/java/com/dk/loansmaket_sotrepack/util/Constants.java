/*
 * Holds app-wide values: page addresses, device brand and channel labels, server status strings,
 * request codes and Android permission names. Most are compile-time constants. isPretend, the four
 * page slots, base_url and the two web_url_jp addresses are mutable statics, so any class may
 * overwrite them and every later reader sees the change.
 */
package com.dk.loansmaket_sotrepack.util;

/**
 * @ClassName Constants
 * 常量类
 */

public class Constants {
    /**
     * These addresses are final, so unlike base_url they cannot be replaced at run time; changing
     * them needs a rebuild.
     */
    public final static String web_url_sqxyk="https://ecentre.spdbccc.com.cn/creditcard/indexActivity.htm?data=ZF2780029&itemcode=0000000183";
    public final static String web_url_cjwt="http://203.0.113.7:8080/dist_app/#/help";

    public final static String web_url="http://www.loanhost.example:8080/loanpro/loansup/marketIndexN.html";

    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int MAX_IMAGE_SIZE = 9;
    /**
     *s上传文件的默认根目录
     */
    private static final String DEFAULT_DATA_BASEPATH = "/ardapp";
    /**
     * 图片的临时地址
     */
    public static final String DEFAULT_DATA_TEMP = DEFAULT_DATA_BASEPATH + "/IMGTEMP";
    /*
     * 网页缓存目录名
	 */
    public final static String APP_CACAHE_DIRNAME = "/webcache";
    /**
     * 判断是否是华为机型
     */
    public final static String HUAWEI = "华为";
    /**
     * Brand labels mix scripts and letter case, and String equality is sensitive to both.
     */
    public final static String XIAOMI = "小米";
    public final static String OPPO = "oppo";
    public final static String VIVO = "vivo";
    //渠道商
    public final static String SLL = "360";
    /**
     * Several channel labels are digit strings such as "12", "1" and "4". Compare them as text,
     * since "12" and "012" differ.
     */
    public final static String TUIA = "推啊";
    public final static String DKJ = "12";//动卡加
    public final static String SM = "神马";
    public final static String YINGYONGBAO = "应用宝";
    public final static String AILI = "阿里";
    public final static String SAOMA = "扫码";
    public final static String DZF = "1";
    public final static String YZJ = "4";
    /**
     * 伪装标记
     */
    public static String isPretend="2";
    /**
     * These start empty and stay so until some code assigns them.
     */
    public static String one_web_url="";
    public static String two_web_url="";
    public static String three_web_url="";
    public static String four_web_url="";
    /**
     * 接口服务器地址，启动时可改写
     */
    public static String base_url="http://www.loanhost.example:8080/loanpro/";
    /**
     * GSonResponseBodyConverter compares against its own literal copies of several of these, not
     * these fields, so editing a value here leaves its branching unchanged. ERROR_USER_LOCKING has
     * no branch there and falls to the generic -2 error.
     */
    public static final String ERROR_USER_LOCKING =  "ERROR_USER_LOCKING";
    public static final String ERROR_MISSING_TELPHONE =  "ERROR_MISSING_TELPHONE";
    public static final String ERROR_PASSWORD =  "ERROR_PASSWORD";
    public static final String REFRESH_TOKEN_EXPIRY =  "REFRESH_TOKEN_EXPIRY";
    public static final String SYSTEM_ERROR =  "SYSTEM_ERROR";
    public static final String ERROR_KEYPARAMS_MISSING_TOKEN =  "ERROR_KEYPARAMS_MISSING_TOKEN";
    public static final String ERROR_KEYPARAMS_MISSING_USER_ID =  "ERROR_KEYPARAMS_MISSING_USER_ID";
    /**
     * REQUEST_CODE is written in hex: 0x111 equals 273.
     */
    public final static int TIME = 60;
    public final static int REQUEST_CODE = 0x111;
    public final static int REQUEST_CODE_CHOOSE = 1005;

    /**
     * 存储权限
     */
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * 读取权限
     */
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    /**
     * 打电话权限
     */
    public static final String PERMISSION_CALL_PHONE = "android.permission.CALL_PHONE";
    /**
     * 录音
     */
    public static final String PERMISSION_RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    /**
     *     相机
     */
    public static final String PERMISSION_CAMERA = "android.permission.CAMERA";

    /**定位
     */
    public static final String PERMISSION_ACCESS_COARSE_LOCATION ="android.permission.ACCESS_COARSE_LOCATION";

    /**定位
     */
    public static final String PERMISSION_ACCESS_FINE_LOCATION ="android.permission.ACCESS_FINE_LOCATION";
    /**读取手机信息
     */
    public static final String PERMISSION_READ_PHONE_STATE ="android.permission.READ_PHONE_STATE";
    /**账号信息
     */
    public static final String PERMISSION_GET_ACCOUNTS ="android.permission.GET_ACCOUNTS";
    /**精品出借
     */
    public static  String web_url_jp="http://www.bidhost.example:41001/lucky_bid_webapp/login/index.jhtml";

    /**精品出借开屏图
     */
    public static  String web_url_jp_loading="http://assets.example/img/launchImageJp.png";

}
