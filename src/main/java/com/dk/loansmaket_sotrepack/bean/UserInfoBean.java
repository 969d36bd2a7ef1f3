/*
 * Gson model returned by the check-code and login calls; t.user holds the user id, token and phone
 * number. The same object sits in MyApplication.user, from which ApiModel reads userId and token
 * for address requests; SetActivity clears it on logout.
 */
package com.dk.loansmaket_sotrepack.bean;

/**
 * 登录返回：count为输错次数，0为登录成功
 */
public class UserInfoBean {

    private String status;
    private String text;
    private TBean t;

    public String getText() {
        return text;
    }

    public TBean getT() {
        return t;
    }

    /**
     * t may be absent in a response, so getT() can return null.
     */
    public static class TBean {
        private int count;
        private UserBean user;

        public int getCount() {
            return count;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            /**
             * An int here; ApiModel sends it as a string by appending "".
             */
            private int userId;
            private String token;
            private String telphone;

            public int getUserId() {
                return userId;
            }

            public String getToken() {
                return token;
            }

            public String getTelphone() {
                return telphone;
            }
        }
    }
}
