package com.belbetia.healthysports.goodsleep.bean;

/**
 * Reply of unite_login: the token of the signed-in user sits under data.
 */
public class LoginBean extends BaseBean {
    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    /**
     * Holds the token sent with every later request.
     */
    public static class LoginData {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
