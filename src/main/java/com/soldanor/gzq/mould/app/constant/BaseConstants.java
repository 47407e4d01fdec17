/*
 * Gathers the app's shared constants in one interface, whose fields are implicitly public, static
 * and final. It holds request codes for screens that return a result, and key strings for locally
 * stored values such as the session, city and location. It also holds link prefixes for shared
 * pages, content-type codes and a page size. The key strings name stored entries, so renaming one
 * makes anything saved under the old text unreachable through the new constant.
 */
package com.soldanor.gzq.mould.app.constant;

public interface BaseConstants {

    //图片选择
    int MAX_PIC = 9;
    int REQUEST_CODE_PICTURE = 1;//选择图片请求码
    int RESULT_CODE_CHECKED = 1;//图片选择完成结果码
    String APP_IMAGE = "image";//本地图片保存路径
    String APP_TMP = "temp";//本地临时文件路径
    String APP_SHARE = "app_share";//保存分享信息key
    String APP_SHARE_USER = "app_user_share";//保存用户分享信息
    String SHARE_DAY = "share_day";
    String SHARE_NUM = "share_num";
    String WECHAR_NUM = "app_wechat_account";

    /**
     * Name and code sit under separate keys, and the located city sits apart from the chosen one,
     * so writing one of a pair without the other leaves them out of step.
     */
    String CURRENT_CITY = "current_city";
    String CURRENT_CITY_CODE = "current_city_code";
    String GPS_CURRENT_CITY = "gps_current_city";
    String GPS_CURRENT_CITY_CODE = "gps_current_city_code";

    String OSS_ADDRESS = "https://oss.app-site.example/";

    /**
     * These codes all differ from one another, so a result handler can tell them apart;
     * TO_SELECT_CITY is written in decimal and the rest in hex.
     */
    int BACK_CODE = 0xF3;
    int VIDEO_CODE = 0x2B;//视频录制
    int PHONE_CODE = 0x2C;//拨号
    int MAP_CODE = 0x235;//选择位置
    int TO_SELECT_CITY = 10214;//选择城市

    String USER_NAME = "user_name";
    String USER_PASS = "user_pass";

    String SHELF_HIDDEN = "shelf";    //是否已隐藏

    /**
     * Each link ends in "#" or "?", so text added after it becomes a fragment, or for SHARE_DESIGN
     * a query; SHARE_PERSONAL + "42" ends in "#42".
     */
    String SHARE_PERSONAL = "http://www.app-site.example:8082/pages/personal.html#";// 分享的链接地址
    String SHARE_VIDEO = "http://www.app-site.example:8082/pages/videoDetail.html#";// 视频
    String SHARE_DESIGN = "http://www.app-site.example:8082/pages/stylistDis.html?";// 设计师
    String SHARE_COMPANY = "http://www.app-site.example:8082/pages/company.html#";// 公司
    String SHARE_SUPPLY = "http://www.app-site.example:8082/pages/supplyDetail.html#";// 供应
    String SHARE_DEMAND_DETAIL = "http://www.app-site.example:8082/pages/demand_detail.html#";// 需求
    String SHARE_JOB_DETAIL = "http://www.app-site.example:8082/pages/jobDetail.html#";// 求职
    String SHARE_RECRUITMENT_DETAIL = "http://www.app-site.example:8082/pages/recruitmentDetail.html#";// 招工
    String SHARE_TEMPORARY = "http://www.app-site.example:8082/pages/temporary.html#";// 临时
    String SHARE_DATA_DETAIL = "http://www.app-site.example:8082/pages/dataDetail.html#";// 大数据
    String SHARE_DY_DETAIL = "http://www.app-site.example:8082/pages/dyDetail.html#";
    String SHARE_EXPERT = "http://www.app-site.example:8082/pages/specialistDis.html#";// 专家
    String SHARE_ANSWER_DETAIL = "http://www.app-site.example:8082/pages/answer.html#";// 知道
    String SHARE_IDLE_DETAIL = "http://www.app-site.example:8082/pages/idleDetail.html#";


    /**
     * Type codes are strings, so compare them with equals rather than ==; the values run from 1 to
     * 12 with 4 and 7 absent.
     */
    String SUPPLY_TYPE = "2";           //供应类型
    String JOB_TYPE = "5";             //求职类型
    String TEMPORARY_TYPE = "6";      //临时类型
    String RECRUITMENT_TYPE = "3";   //招工类型
    String DATA_TYPE = "8";          //大数据
    String VIDEO_TYPE = "9";          //视频
    String DEMAND_TYPE = "1";        //需求
    String ANSWER_TYPE = "10";        //知道
    String DY_TYPE = "11";
    String IDLE_TYPE = "12";                //闲置

    //版本更新  升级标识  版本更新提示
    String EDITION = "edition";


    String DESIGNER_AGREEMENT = "http://www.app-site.example:8082/20190422/agreement.html";// 设计师协议
    String SUPPLY_AGREEMENT = "http://www.app-site.example:8082/20190422/agreement1.html";// 会员收费协议
    String shareTypeTitle = "模界，全国最大的模具大数据";

    String USER_ID = "userId";
    String TOKEN = "token";
    String CUSTOMER_MOBILE = "customer_mobile";  //个人注册手机号
    String IS_EXPERT = "isExpert";//是否是达人
    String IS_AUTH = "isAuth";//是否实名认证
    String ADCODE = "adCode";//区的代码
    String CITYCODE = "cityCode";//城市代码
    String IS_JPUSH = "is_jpush";//是否开启极光推送
    String IS_VIP = "isVip";//是否是会员
    String ALL_CITY_LIST = "all_city_list";//城市列表数据
    String PHONE_MONEY = "phone_money";
    String CURRENCY = "Currency";
    String CITY_ID = "city_id_";//城市ID


    String PHONE = "phone";
    String LOGITUDE = "longitude";//经度
    String LATITUDE = "latitude";//纬度
    String ADDRESS = "address";//地址
    String PROVINCE = "province";//省份
    String CITY = "city";//城市
    String DISTRICT = "district";//区县

    /**
     * Held as the text "15", not a number, so any arithmetic on it needs Integer.parseInt first.
     */
    String PAGE_SIZE = "15";

    String INVITE_CODE = "inviteCode";

    String JPUSH_ID = "jpush_id";    //极光推送id
    String EMAIL = "email";    //邮箱
    String TECH_PERFECTION = "techPerfection";//完善信息
    String INFO_PERFETION = "infoPerfection";//是否完善技而通
}
