/*
 * Stand-in for JPay's IWechatUser: told the user a WeChat sign-in answered with. WeChat is a host
 * that isn't rebuilt here.
 */
package pay.dora.gz.com.pay.share_login;

import pay.dora.gz.com.pay.data.WxLoginUserBean;

public interface IWechatUser {
    void wechatUserInfo(WxLoginUserBean userInfo);
}
