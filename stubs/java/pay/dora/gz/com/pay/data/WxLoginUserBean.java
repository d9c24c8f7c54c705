/*
 * Stand-in for JPay's WxLoginUserBean, the user a WeChat sign-in answers with. WeChat is a host
 * that isn't rebuilt here; the run hands the user in (WXShareOrLogin.wechatUser).
 */
package pay.dora.gz.com.pay.data;

public class WxLoginUserBean {
    private String openid;
    private String unionid;
    private String origin;
    private String invitation_code;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }
}
