/*
 * Shared constant strings used as preference keys, the database name and version, and screen tags.
 * Code that stores or compares data uses each constant's value, not its field name. For example,
 * count stores under "counts" and assign stores under "signatur".
 */
package com.hf.firefox.op.config;

/**
 * 基础配置
 */
public class BaseInterface {
    public static final String APP_PREF = "dc";
    public static final String DB_NAME = "dc.db";
    /**
     * Database version number, kept beside DB_NAME as an int rather than a string.
     */
    public static final int APP_DB_VERSION = 1;//数据库当前版本


    //是否是第一次安装的的字段
    public static final String isFirstGuide = "isFirstGuide";
    public static final String uuid = "uuid";//uuid keys
    public static final String mj_auth_key = "mj_auth_key";         //令牌
    public static final String mj_phone = "mj_phone";
    public static final String mj_state_shell = "mj_state_shell";               //是不是壳

    public static final String count = "counts";
    public static final String assign = "signatur";
    public static final String access_token = "access_token";
    /**
     * The two SHARED_PREFERENCES_KEY values below reuse this file name as their prefix. They are
     * key strings, not further file names.
     */
    public static final String SHARED_PREFERENCES_FILE_NAME = "dc_sp_file";// 保存文件名称
    public static final String SHARED_PREFERENCES_KEY_AUTH_KEY_STORAGE = "dc_sp_file_auth_key";// 保存存储auth_key的键值key
    public static final String SHARED_PREFERENCES_KEY_LOGIN_MODEL = "dc_sp_file_LOGIN_ENTITY";// 保存存储登录用户信息的键值key
    public static final String INDEX ="index";//首页 首页
    public static final String EMAIL ="email";//首页 推广
    public static final String LOAN ="loan";//首页 推广
    public static final String QQ ="qq";//首页 推广
    public static final String TEL ="tel";//首页 推广
    public static final String password ="password";

    public static final String MINE ="mine";//我的

    //首页 我的 标记 目的就是取消选择期间 首页和我的重复开启activity
    public static final String MSG_TYPE ="msg_type";
    public static final String MSG_RECORD_UUID ="msg_record_uuid";
    public static final String Activity_count ="Activity_count";//首页活动
    public static final String Message_count ="Message_count";//首页消息



        /*商城相关*/
    public static final String MJ_INDEX = "mjHome";//商城首页
    public static final String MJ_CLASSIFY ="mjClassify";//商城分类
    public static final String MJ_MINE ="mjMine";//商城我的
    public static final String MJ_CART ="mjCart";//商城购物车

}
