/*
 * Public-field holder for an update check: an UpdateInfo of String values, plus an Integer error
 * code that can be null, and a message.
 */
package com.dk.loansmaket_sotrepack.bean;

public class UpdateAppInfo {
    public UpdateInfo data;

    public Integer error_code;
    public String error_msg;


    public static class UpdateInfo{
        public String appname;
        public String serverVersion; // 服务端版本
        public String serverFlag; // 更新标志
        public String lastForce; // 最小强制版本
        public String updateurl; // 更新地址
        public String upgradeinfo; // 提示信息
    }
}
