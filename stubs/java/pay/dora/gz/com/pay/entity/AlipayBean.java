/*
 * Stand-in for JPay's AlipayBean: the server's answer holding the order string handed to the
 * Alipay host (not rebuilt here).
 */
package pay.dora.gz.com.pay.entity;

public class AlipayBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
