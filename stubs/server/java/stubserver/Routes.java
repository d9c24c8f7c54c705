/*
 * Stand-in for the app's backend (not rebuilt): every path of shared/inventory/API.md, answered from
 * the request, the in-memory state (users, tokens, SMS codes, addresses, cards, orders, posts...)
 * and the seed lists. Also the small working replacements of the bank-card check, the dish
 * recognition with its OAuth, and the NLP API. Callers hold StubBackend's lock.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubserver.StubBackend.Req;
import stubserver.StubBackend.Resp;
import stubserver.StubBackend.Upload;

/**
 * Answers each request from in-memory state and the seed lists. The parts that copy public
 * services only shape their answers like those services and contact none of them: the WeChat Pay
 * and Alipay parameters, Baidu's OAuth token and dish recognition, and the AIUI text API.
 */
final class Routes {
    /** A refused request: answered as {"status":"error","message":...}. */
    static final class Fail extends RuntimeException {
        Fail(String m) {
            super(m, null, false, false);
        }
    }

    /** One user and what belongs to it. */
    static final class Acct {
        final JSONObject u;
        final List<JSONObject> addresses = new ArrayList<>(), cards = new ArrayList<>(), money = new ArrayList<>(),
                steps = new ArrayList<>(), runs = new ArrayList<>(), results = new ArrayList<>();
        final Map<String, JSONObject> health = new TreeMap<>();
        final Set<Integer> audios = new HashSet<>(), tests = new TreeSet<>();
        long vipUntil;

        Acct(JSONObject u) {
            this.u = u;
        }

        int id() {
            return u.getIntValue("id");
        }
    }

    final JSONObject seed, update, pay;
    final Map<Integer, Acct> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final List<JSONObject> orders = new ArrayList<>();
    private final List<JSONObject> posts = new ArrayList<>();
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();
    private final Map<Integer, List<JSONObject>> comments = new HashMap<>();
    private final Map<Integer, JSONObject> regions = new LinkedHashMap<>();
    private final Map<Integer, Integer> plays = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Set<String> bdTokens = new HashSet<>();
    /** The accounts an agent was picked for, in the order asked. */
    final List<String> picks = new ArrayList<>();
    private final Random rnd = new Random();
    private int seq = 1000, nextUser = 1001;

    Routes(JSONObject seed) {
        this.seed = seed;
        update = seed.getJSONObject("update");
        pay = seed.getJSONObject("pay");
        flatten(seed.getJSONArray("regions"), 1, 0);
        for (JSONObject p : L("posts")) {
            JSONObject post = o("id", p.getIntValue("id"), "user_id", p.getIntValue("user_id"), "user_name", p.getString("user_name"),
                    "user_avatar", p.getString("user_avatar"), "text", p.getString("text"), "pic", p.getJSONArray("pic"),
                    "create_time", now() - 60L * p.getIntValue("ago_minutes"));
            posts.add(post);
        }
    }

    Object route(Req q) {
        try {
            return dispatch(q);
        } catch (Fail f) {
            return err(f.getMessage());
        }
    }

    private Object dispatch(Req q) {
        String p = q.path;
        if (p.startsWith("/api/dltest/list/")) return dlList(p.substring("/api/dltest/list/".length()));
        if (p.startsWith("/uploads/")) return upload(p.substring("/uploads/".length()));
        if (p.matches("(?i).+\\.(png|jpe?g)")) return placeholder(p);
        // "update" as text: the app reads it with Integer.valueOf(String), which a JSON number (read as 2.0) fails.
        if (p.endsWith("/web/appupdate/update.json")) return o("update", update.getString("ver_code"), "apkurl", update.getString("apk"));
        // The package the update answers name: a small body standing for the new version's file.
        if (p.equals(URI.create(update.getString("apk")).getPath()))
            return new Resp(200, "application/vnd.android.package-archive", ("package " + update.getString("ver_name")).getBytes(StandardCharsets.UTF_8));
        if (p.endsWith("/update.json")) return o("update_url", update.getString("apk"), "update_ver_code", update.getIntValue("ver_code"),
                "update_ver_name", update.getString("ver_name"), "update_content", update.getString("content"),
                "is_must_update", update.getBooleanValue("must"), "ignore_able", update.getBooleanValue("ignore"), "md5", "");
        if (p.endsWith("/audio_detail")) return audioDetail(q);
        switch (p) {
            // account
            case "/sso/unite_login": return login(q);
            case "/applets/user_info": case "/sso/unite_user_info": return ok(profile(need(q)));
            case "/api/send_sms": return sendSms(q);
            case "/applets/user_bind_third": return bindPhone(q, true);
            case "/sso/unite_bind_phone": return bindPhone(q, false);
            case "/applets/user_bind": return bindInviter(q);
            case "/sso/unite_user_edit": return editUser(q);
            case "/applets/user_distribution_list": return subordinates(q);
            case "/api/dltest/deleteUser": return deleteUser(q);
            // addresses and regions
            case "/sso/address_list": return ok(need(q).addresses);
            case "/sso/address_update": return updateAddress(q);
            case "/api/region_list": return regionList(q);
            // products, orders, payment
            case "/applets/product_detail": return ok(byId(L("products"), q.i("good_id", -1), "商品不存在"));
            case "/applets/product_list": return ok(page(filter(L("products"), q, "is_redeem"), q, 30));
            case "/sso/goods_list": return ok(page(L("goods"), q, 30));
            case "/applets/order_submit": return submitOrder(q);
            case "/app/audio_order_submit": return submitAudioOrder(q);
            case "/applets/initiate_pay": return initiatePay(q);
            case "/applets/order_list": return orderList(q);
            case "/applets/order_detail": return ok(ownOrder(need(q), q.i("order_id", -1)));
            case "/api/p/order/createOrder": return mallPay(q);
            // wallet
            case "/applets/user_card_list": return ok(need(q).cards);
            case "/applets/user_bind_card": return bindCard(q);
            case "/applets/user_money_withdraw": return withdraw(q);
            case "/applets/user_turnover_record": return ok(page(need(q).money, q, 15));
            case "/applets/user_withdraw_record": return withdrawRecords(q);
            case "/validateAndCacheCardInfo.json": return cardCheck(q);
            // psychological tests
            case "/applets/evaluation_category": return ok(L("test_categories"));
            case "/applets/evaluation_paper": return papers(q);
            case "/applets/evaluation_volume": return questions(q);
            case "/applets/evaluation_submit": return submitTest(q);
            case "/api/dltest/ispay": return testPaid(q.i("userId", -1), q.i("testId", -1)) ? "success" : "unpaid";
            case "/api/dltest/createOrder": return testOrder(q);
            // audio
            case "/app/audio_list": return ok(tree("app", q));
            case "/pregnant/audio_list": return q.has("cid") ? audioList(q, !q.has("page")) : ok(tree("pregnant", q));
            case "/psychologist/audio_list": return audioList(q, false);
            case "/psychologist/audio_category": return ok(tree("psychologist", q));
            case "/meditation/audio_cate_list": return ok(tree("meditation", q));
            case "/meditation/audio_list": return audioList(q, true);
            case "/sleep/meditationAudioList": return ok(audios(scope("meditation"), auth(q)));
            case "/sleep/banner_list": return ok(filter(L("banners"), q, "type"));
            // articles, health, food
            case "/sleepy/article_list": return ok(page(filter(L("articles"), q, "category_id"), q, 10));
            case "/sleep/app_tags": return ok(filter(L("app_tags"), q, "type"));
            case "/sso/health_edit": return healthEdit(q);
            case "/sso/health_list": return healthList(q);
            case "/sso/health_detail": return ok(need(q).health.get(q.i("type", 0) + "|" + q.s("date")));
            case "/sleep/step_list": return ok(pageCamel(need(q).steps, q));
            case "/sleep/run_list": return ok(pageCamel(need(q).runs, q));
            case "/sleep/foods_tags_list": return ok(L("food_tags"));
            case "/sleep/foods_list": return foodList(q);
            case "/sleep/foods_detail": return foodDetail(q);
            case "/pregnant/foods_category_list": return ok(L("breed_categories"));
            case "/pregnant/foods_list": return breedFoods(q);
            // good-sleep circle
            case "/applets/dynamic_list": return dynamicList(q);
            case "/applets/dynamic_detail": return dynamicDetail(q);
            case "/applets/dynamic_like": return like(q);
            case "/applets/dynamic_comment_save": return commentSave(q);
            case "/applets/dynamic_comment_delete": return commentDelete(q);
            case "/api/upload_files": return uploadFiles(q);
            case "/applets/dynamic_save": return dynamicSave(q);
            // mall IM, outside services
            case "/api/im/pick": return imPick(q);
            case "/oauth/2.0/token": return bdToken(q);
            case "/rest/2.0/image-classify/v2/dish": return dish(q);
            case "/v2/aiui": return aiui(q);
            default: return Resp.json(404, err("没有这个接口：" + p));
        }
    }

    // ---------------------------------------------------------------- account

    private Object login(Req q) {
        JSONObject info = json(q.s("info"));
        String type = q.s("type", "0");
        Acct a;
        if ("1".equals(type)) {
            String phone = phone(q.s("phone"));
            checkCode(phone, q.s("code"));
            a = userByPhone(phone, false);
            if (a == null) {
                Acct inv = inviter(info.getString("invitation_code"));
                a = userByPhone(phone, true);
                if (inv != null) a.u.put("parent_id", inv.id());
            }
            sms.remove(phone);
        } else if ("0".equals(type)) {
            String open = q.s("open_id", ""), union = q.s("union_id", "");
            if (blank(open) && blank(union)) throw fail("缺少微信身份");
            a = null;
            for (Acct x : users.values())
                if (blank(union) ? open.equals(x.u.getString("wechat_open_id")) : union.equals(x.u.getString("wechat_union_id"))) a = x;
            if (a == null) {
                Acct inv = inviter(info.getString("invitation_code"));
                a = create();
                a.u.put("wechat_union_id", union);
                a.u.put("wechat_open_id", open);
                String nick = first(info, "nickname", "nick_name", "nickName"), avatar = first(info, "headimgurl", "avatar", "headImgUrl");
                if (nick != null) a.u.put("nick_name", nick);
                if (avatar != null) a.u.put("avatar", avatar);
                a.u.put("sex", info.getIntValue("sex") == 1 ? 1 : 0);
                for (String k : new String[]{"country", "province", "city"}) a.u.put(k, info.getString(k) == null ? "" : info.getString(k));
                if (inv != null) a.u.put("parent_id", inv.id());
            }
        } else {
            throw fail("不支持的登录方式");
        }
        return ok("登录成功", o("token", token(a)));
    }

    private Object sendSms(Req q) {
        String phone = phone(q.s("phone"));
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(phone, code);
        StubBackend.log("SMS code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    private Object bindPhone(Req q, boolean third) {
        Acct a = need(q);
        if (third && !"1".equals(q.s("type", "1"))) throw fail("不支持的绑定方式");
        String phone = phone(q.s("phone"));
        Acct other = userByPhone(phone, false);
        if (other != null && other != a) throw fail("手机号已存在");
        checkCode(phone, q.s("code"));
        Acct inv = third ? inviter(json(q.s("info")).getString("invitation_code")) : null;
        if (inv != null && a.u.getIntValue("parent_id") == 0) setParent(a, inv);
        a.u.put("phone", phone);
        sms.remove(phone);
        return ok("绑定成功", profile(a));
    }

    private Object bindInviter(Req q) {
        Acct a = need(q);
        if (!q.has("code")) throw fail("请输入邀请码");
        Acct inv = inviter(q.s("code").trim());
        setParent(a, inv);
        return ok("邀请人" + inv.u.getString("nick_name"), null);
    }

    private void setParent(Acct a, Acct inv) {
        if (inv == a) throw fail("不能绑定自己的邀请码");
        if (a.u.getIntValue("parent_id") != 0) throw fail("已绑定过邀请人");
        for (Acct x = inv; x != null; x = users.get(x.u.getIntValue("parent_id")))
            if (x == a) throw fail("不能绑定下级的邀请码");
        a.u.put("parent_id", inv.id());
    }

    private Object editUser(Req q) {
        Acct a = need(q);
        JSONObject c = new JSONObject();
        if (q.has("nick_name")) c.put("nick_name", q.s("nick_name").trim());
        if (q.has("avatar")) c.put("avatar", q.s("avatar").trim());
        if (q.has("birth")) {
            try {
                c.put("birth", LocalDate.parse(q.s("birth").trim()).toString());
            } catch (RuntimeException e) {
                throw fail("生日格式应为yyyy-MM-dd");
            }
        }
        if (q.has("sex")) {
            int sex = q.i("sex", -1);
            if (sex != 0 && sex != 1) throw fail("性别有误");
            c.put("sex", sex);
        }
        for (String k : new String[]{"height", "body_weight"}) {
            if (!q.has(k)) continue;
            float f = number(q.s(k));
            if (f < 0 || f > 500) throw fail("身高体重有误");
            c.put(k, f);
        }
        a.u.putAll(c);
        return ok("更新成功", profile(a));
    }

    private Object subordinates(Req q) {
        Acct a = need(q);
        List<JSONObject> list = new ArrayList<>();
        for (Acct s : subs(a)) {
            JSONObject p = profile(s);
            list.add(o("id", s.id(), "avatar", p.get("avatar"), "nick_name", p.get("nick_name"), "phone", p.get("phone"),
                    "level", p.get("level"), "recommend_vip", p.get("recommend_vip"), "recommend_envoy", p.get("recommend_envoy")));
        }
        return ok(o("subordinate", list));
    }

    private Object deleteUser(Req q) {
        int id = q.i("userId", -1);
        if (need(q).id() != id) throw fail("只能注销自己的账号");
        users.remove(id);
        tokens.values().removeIf(v -> v == id);
        return "注销成功";
    }

    /** What user_info answers for a user. */
    JSONObject profile(Acct a) {
        JSONObject p = new JSONObject(true);
        p.putAll(a.u);
        p.remove("wechat_open_id");
        int level = level(a), integral = Integer.parseInt(a.u.getString("integral"));
        p.put("level", level);
        p.put("level_name", seed.getJSONArray("levels").getString(level));
        p.put("music_level", vip(a) ? 1 : 0);
        p.put("seniod_vip_expire_time", a.vipUntil);
        p.put("deduction_integral", integral / 100);
        int vips = 0, envoys = 0;
        for (Acct s : subs(a)) {
            int l = level(s);
            if (l >= 1) vips++;
            if (l >= 2) envoys++;
        }
        p.put("recommend_vip", vips);
        p.put("recommend_envoy", envoys);
        Acct parent = users.get(a.u.getIntValue("parent_id"));
        if (parent != null) p.put("parent_user", o("id", parent.id(), "avatar", parent.u.getString("avatar"),
                "nick_name", parent.u.getString("nick_name"), "level", level(parent)));
        p.put("be_invited_code", parent == null ? "" : parent.u.getString("invitation_code"));
        p.put("invite_url", seed.getString("invite_base") + a.u.getString("invitation_code"));
        p.put("user_share_image_url", seed.getJSONArray("share_images"));
        p.put("sleepy_apk_download_link", update.getString("apk"));
        BigDecimal withdrawn = BigDecimal.ZERO;
        for (JSONObject r : a.money) if (r.containsKey("withdraw_value")) withdrawn = withdrawn.add(new BigDecimal(r.getString("withdraw_value")));
        p.put("count_money", new BigDecimal(a.u.getString("money")).add(withdrawn).floatValue());
        p.put("count_integral", (float) integral);
        return p;
    }

    private boolean vip(Acct a) {
        return a.vipUntil > now();
    }

    /** 0 member, 1 VIP (music package bought), 2 envoy (VIP with two VIP invitees). */
    private int level(Acct a) {
        if (!vip(a)) return 0;
        int n = 0;
        for (Acct s : subs(a)) if (vip(s)) n++;
        return n >= 2 ? 2 : 1;
    }

    private List<Acct> subs(Acct a) {
        List<Acct> r = new ArrayList<>();
        for (Acct x : users.values()) if (x.u.getIntValue("parent_id") == a.id()) r.add(x);
        return r;
    }

    private Acct create() {
        int id = nextUser++;
        JSONObject d = seed.getJSONObject("user_defaults");
        Acct a = new Acct(o("id", id, "nick_name", d.getString("nick_name") + id, "avatar", d.getString("avatar"), "phone", "",
                "wechat_union_id", "", "parent_id", 0, "invitation_code", "HS" + Integer.toString(id * 7919 + 46656, 36).toUpperCase(),
                "sex", 0, "birth", "", "height", 0, "body_weight", 0, "money", d.getString("money"), "integral", d.getString("integral"),
                "country", "", "province", "", "city", "", "is_rent", 0));
        users.put(id, a);
        return a;
    }

    Acct userByPhone(String phone, boolean create) {
        for (Acct a : users.values()) if (phone.equals(a.u.getString("phone"))) return a;
        if (!create) return null;
        Acct a = create();
        a.u.put("phone", phone);
        return a;
    }

    String token(Acct a) {
        String t = hex(16);
        tokens.put(t, a.id());
        return t;
    }

    /** The user of a known token, or null. */
    private Acct auth(Req q) {
        Integer id = q.token == null ? null : tokens.get(q.token);
        return id == null ? null : users.get(id);
    }

    private Acct need(Req q) {
        Acct a = auth(q);
        if (a == null) throw fail(q.token == null ? "请先登录" : "登录已失效，请重新登录");
        return a;
    }

    Acct acct(String token) {
        Integer id = tokens.get(token);
        if (id == null || !users.containsKey(id)) throw new IllegalArgumentException("unknown token " + token);
        return users.get(id);
    }

    private Acct inviter(String code) {
        if (blank(code)) return null;
        for (Acct a : users.values()) if (code.equalsIgnoreCase(a.u.getString("invitation_code"))) return a;
        throw fail("邀请码不存在");
    }

    private void checkCode(String phone, String code) {
        String c = sms.get(phone);
        if (c == null) throw fail("请先获取验证码");
        if (!c.equals(code == null ? null : code.trim())) throw fail("验证码错误");
    }

    private static String phone(String s) {
        if (s == null || !s.trim().matches("1\\d{10}")) throw fail("手机号格式不正确");
        return s.trim();
    }

    // ---------------------------------------------------------------- addresses and regions

    private void flatten(JSONArray list, int level, int parent) {
        if (list == null) return;
        for (Object x : list) {
            JSONObject r = (JSONObject) x;
            regions.put(r.getIntValue("id"), o("id", r.getIntValue("id"), "name", r.getString("name"), "level", level, "parent_id", parent));
            flatten(r.getJSONArray("c"), level + 1, r.getIntValue("id"));
        }
    }

    private Object regionList(Req q) {
        int pid = q.i("parent_id", 0), level = q.i("level", 0);
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject x : regions.values())
            if (x.getIntValue("parent_id") == pid && (level == 0 || x.getIntValue("level") == level)) r.add(x);
        return ok(r);
    }

    private JSONObject region(int id, int level, int parent) {
        JSONObject r = regions.get(id);
        if (r == null || r.getIntValue("level") != level || r.getIntValue("parent_id") != parent) throw fail("请选择所在地区");
        return r;
    }

    private Object updateAddress(Req q) {
        Acct a = need(q);
        int type = q.i("type", -1);
        if (type == 0 || type == 1) {
            JSONObject ad = type == 0 ? o("id", ++seq) : address(a, q);
            JSONObject pr = region(q.i("province", -1), 1, 0), ci = region(q.i("city", -1), 2, pr.getIntValue("id")),
                    di = region(q.i("district", -1), 3, ci.getIntValue("id"));
            if (!q.has("consignee")) throw fail("请填写收货人");
            String phone = phone(q.s("phone"));
            if (!q.has("address")) throw fail("请填写详细地址");
            ad.putAll(o("consignee", q.s("consignee").trim(), "phone", phone, "province", pr.getString("name"), "city", ci.getString("name"),
                    "district", di.getString("name"), "address", q.s("address").trim(), "province_id", pr.getIntValue("id"),
                    "city_id", ci.getIntValue("id"), "district_id", di.getIntValue("id")));
            if (type == 0) {
                ad.put("isDefault", 0);
                a.addresses.add(ad);
            }
            if (q.i("is_default", 0) == 1 || a.addresses.size() == 1) setDefault(a, ad);
            return ok(type == 0 ? "新增成功" : "修改成功", ad);
        }
        JSONObject ad = address(a, q);
        if (type == 2) {
            setDefault(a, ad);
            return ok("设置成功", ad);
        }
        if (type == 3) {
            a.addresses.remove(ad);
            if (ad.getIntValue("isDefault") == 1 && !a.addresses.isEmpty()) setDefault(a, a.addresses.get(0));
            return ok("删除成功", null);
        }
        throw fail("不支持的操作");
    }

    private JSONObject address(Acct a, Req q) {
        return byId(a.addresses, q.i("address_id", -1), "地址不存在");
    }

    private static void setDefault(Acct a, JSONObject ad) {
        for (JSONObject x : a.addresses) x.put("isDefault", x == ad ? 1 : 0);
    }

    // ---------------------------------------------------------------- orders and payment

    private Object submitOrder(Req q) {
        Acct a = need(q);
        JSONObject g = byId(L("products"), q.i("good_id", -1), "商品不存在");
        int num = q.i("num", 1);
        if (num < 1) throw fail("数量有误");
        String ids = q.s("attr_ids");
        JSONObject attr = null;
        for (Object x : g.getJSONArray("goods_attribute")) {
            JSONObject t = (JSONObject) x;
            if (blank(ids) ? t.getIntValue("status") == 1 : ids.trim().equals(t.getString("attribute_ids"))) attr = t;
        }
        if (attr == null) throw fail("请选择商品规格");
        for (String k : new String[]{"consignee", "consignee_phone", "province", "city", "district", "address"})
            if (!q.has(k)) throw fail("收货信息不完整");
        BigDecimal total = new BigDecimal(attr.getString("shop_price")).multiply(BigDecimal.valueOf(num));
        int yuan = 0;
        if (q.i("has_integral", 0) == 1) yuan = Math.min(Integer.parseInt(a.u.getString("integral")) / 100, total.intValue());
        JSONObject order = newOrder(a, "goods", total.subtract(BigDecimal.valueOf(yuan)), num, o("goods_id", g.getIntValue("id"),
                "goods_name", g.getString("goods_name"), "goods_img", g.getString("original_img"), "goods_num", num, "attr", attr.getString("content")));
        order.putAll(o("good_id", g.getIntValue("id"), "attr_ids", attr.getString("attribute_ids"), "used_integral", yuan * 100,
                "consignee", q.s("consignee"), "consignee_phone", q.s("consignee_phone"), "address",
                q.s("province") + q.s("city") + q.s("district") + q.s("address")));
        // Points that cover the whole price leave nothing to pay: the order is paid as it is placed.
        if (new BigDecimal(order.getString("total_amount")).signum() == 0) pay(order);
        return ok("下单成功", o("order_id", order.getIntValue("order_id")));
    }

    private Object submitAudioOrder(Req q) {
        Acct a = need(q);
        JSONObject s = byId(L("audios"), q.i("id", -1), "音频不存在");
        int id = s.getIntValue("id");
        if (s.getIntValue("need_pay") != 1) throw fail("该音频免费，无需购买");
        if (vip(a) || a.audios.contains(id)) throw fail("已购买该音频");
        JSONObject v = audio(s, a);
        JSONObject order = newOrder(a, "audio", new BigDecimal(v.getString("money")), 1,
                o("goods_id", id, "goods_name", v.getString("name"), "goods_img", v.getString("icon_url"), "goods_num", 1));
        order.put("audio_id", id);
        return ok("下单成功", o("order_id", order.getIntValue("order_id")));
    }

    private JSONObject newOrder(Acct a, String kind, BigDecimal total, int num, JSONObject goods) {
        long t = now();
        int id = ++seq;
        JSONObject o = o("order_id", id, "order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(t * 1000)) + id,
                "user_id", a.id(), "kind", kind, "order_status", 1, "pay_status", 0, "shipping_status", 0,
                "total_amount", total.setScale(2, RoundingMode.HALF_UP).toPlainString(), "total_num", num, "shipping_code", "",
                "shipping_coding", "", "create_time", t, "failure_time", t + 60L * pay.getIntValue("order_minutes"),
                "goods", Collections.singletonList(goods));
        orders.add(o);
        return o;
    }

    private Object initiatePay(Req q) {
        Acct a = need(q);
        if (!q.has("order_ids")) throw fail("缺少订单");
        List<JSONObject> os = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (String s : q.s("order_ids").split(",")) {
            JSONObject o = ownOrder(a, number(s).intValue());
            if (o.getIntValue("pay_status") == 1) continue;
            if (o.getLongValue("failure_time") < now()) throw fail("订单已失效，请重新下单");
            os.add(o);
            total = total.add(new BigDecimal(o.getString("total_amount")));
        }
        if (os.isEmpty()) return ok("订单已支付", o("is_pay", 1));
        int type = q.i("type", -1);
        if (type != 0 && type != 1) throw fail("不支持的支付方式");
        for (JSONObject o : os) o.put("pay_type", type);
        String sn = os.get(0).getString("order_sn");
        String subject = ((JSONObject) os.get(0).getJSONArray("goods").get(0)).getString("goods_name");
        return ok("请完成支付", type == 0 ? wxPay(sn) : aliPay(sn, total.toPlainString(), subject));
    }

    /** The parameters the WeChat SDK takes for a prepay order. */
    private JSONObject wxPay(String sn) {
        Map<String, String> m = new TreeMap<>();
        m.put("appid", pay.getString("appid"));
        m.put("partnerid", pay.getString("mch_id"));
        // WeChat Pay issues the prepay id from its own order call. Here the id is built locally
        // from the current seconds and the first 12 hex digits of the order number's MD5, so
        // WeChat has no order behind it.
        m.put("prepayid", "wx" + now() + md5(sn).substring(0, 12));
        m.put("noncestr", hex(8));
        m.put("timestamp", String.valueOf(now()));
        m.put("package", "Sign=WXPay");
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : m.entrySet()) b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        String sign = md5(b + "key=" + pay.getString("key")).toUpperCase();
        return o("appid", m.get("appid"), "partnerid", m.get("partnerid"), "prepayid", m.get("prepayid"), "noncestr", m.get("noncestr"),
                "timestamp", m.get("timestamp"), "packages", m.get("package"), "sign", sign);
    }

    /** The order string the Alipay SDK takes. */
    private String aliPay(String sn, String total, String subject) {
        JSONObject biz = o("out_trade_no", sn, "subject", subject, "product_code", "QUICK_MSECURITY_PAY");
        if (total != null) biz.put("total_amount", total);
        String s = "app_id=" + pay.getString("alipay_app_id") + "&biz_content=" + enc(biz.toJSONString())
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + enc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) + "&version=1.0";
        // Alipay reads sign_type RSA2 as an RSA signature over SHA-256, made with the merchant's
        // private key. This sign is instead the Base64 of the MD5 hex of the string followed by
        // the seed's pay key, so only this server's format is matched, not Alipay's verification.
        return s + "&sign=" + enc(Base64.getEncoder().encodeToString(md5(s + pay.getString("key")).getBytes(StandardCharsets.UTF_8)));
    }

    /** The mall web page's pay call: WeChat parameters at the top level, the Alipay order string under data. */
    private Object mallPay(Req q) {
        need(q);
        if (!q.has("orderNumbers")) throw fail("缺少订单号");
        String sn = q.s("orderNumbers").trim();
        JSONObject w = wxPay(sn);
        w.put("data", aliPay(sn, null, "商城订单" + sn));
        return w;
    }

    private Object orderList(Req q) {
        Acct a = need(q);
        int type = q.i("type", 0);
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject o : orders) {
            if (o.getIntValue("user_id") != a.id() || "test".equals(o.getString("kind"))) continue;
            int paid = o.getIntValue("pay_status"), ship = o.getIntValue("shipping_status");
            if (type == 0 || type == 1 && paid == 0 || type == 2 && paid == 1 && ship == 0 || type == 3 && paid == 1 && ship == 2) r.add(0, o);
        }
        return ok(page(r, q, 30));
    }

    JSONObject order(int id) {
        for (JSONObject o : orders) if (o.getIntValue("order_id") == id) return o;
        throw fail("订单不存在");
    }

    private JSONObject ownOrder(Acct a, int id) {
        JSONObject o = order(id);
        if (o.getIntValue("user_id") != a.id()) throw fail("订单不存在");
        return o;
    }

    /** What a payment notice does to an order (only StubBackend.payOrder calls it: the pay stand-in never pays). */
    void pay(JSONObject o) {
        if (o.getIntValue("pay_status") == 1) return;
        o.put("pay_status", 1);
        o.put("pay_time", now());
        Acct a = users.get(o.getIntValue("user_id"));
        if (a == null) return;
        String kind = o.getString("kind");
        if ("audio".equals(kind)) a.audios.add(o.getIntValue("audio_id"));
        if ("test".equals(kind)) a.tests.add(o.getIntValue("test_id"));
        if (!"goods".equals(kind)) return;
        if (o.getIntValue("good_id") == pay.getIntValue("vip_good_id"))
            a.vipUntil = Math.max(now(), a.vipUntil) + 86400L * pay.getIntValue("vip_days") * o.getIntValue("total_num");
        int used = o.getIntValue("used_integral");
        if (used > 0) {
            a.u.put("integral", String.valueOf(Integer.parseInt(a.u.getString("integral")) - used));
            a.money.add(0, o("id", ++seq, "type", 0, "desc", "订单" + o.getString("order_sn") + "积分抵扣-" + used, "status", 1, "create_time", now()));
        }
    }

    // ---------------------------------------------------------------- wallet and the card check

    private Object bindCard(Req q) {
        Acct a = need(q);
        String no = digits(q.s("card_num"));
        JSONObject bin = cardBin(no);
        if (bin == null) throw fail("银行卡号有误");
        if (!q.has("bank_name")) throw fail("请选择银行");
        if (!q.has("user_name")) throw fail("请填写持卡人姓名");
        String phone = phone(q.s("user_phone"));
        for (JSONObject c : a.cards) if (no.equals(c.getString("card_num"))) throw fail("该银行卡已绑定");
        JSONObject c = o("id", ++seq, "bank_name", q.s("bank_name").trim(), "bank_img", bin.getString("img"), "card_num", no,
                "card_type", "DC".equals(bin.getString("type")) ? 0 : 1, "user_name", q.s("user_name").trim(), "user_phone", phone);
        a.cards.add(c);
        return ok("绑定成功", c);
    }

    private Object withdraw(Req q) {
        Acct a = need(q);
        JSONObject card = byId(a.cards, q.i("card_id", -1), "请选择银行卡");
        BigDecimal m;
        try {
            m = new BigDecimal(q.s("money").trim());
        } catch (RuntimeException e) {
            throw fail("金额有误");
        }
        if (m.signum() <= 0 || m.scale() > 2) throw fail("金额有误");
        BigDecimal balance = new BigDecimal(a.u.getString("money"));
        if (m.compareTo(balance) > 0) throw fail("余额不足");
        a.u.put("money", balance.subtract(m).setScale(2, RoundingMode.HALF_UP).toPlainString());
        String v = m.setScale(2, RoundingMode.HALF_UP).toPlainString();
        a.money.add(0, o("id", ++seq, "type", 1, "desc", "提现到" + card.getString("bank_name"), "status", 0, "withdraw_value", v,
                "card_bank", card.getString("bank_name"), "card_num", card.getString("card_num"), "create_time", now()));
        return ok("提现申请已提交：" + v + "元", o("money", a.u.getString("money")));
    }

    private Object withdrawRecords(Req q) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject x : need(q).money) if (x.containsKey("withdraw_value")) r.add(x);
        return ok(page(r, q, 15));
    }

    private Object cardCheck(Req q) {
        String no = digits(q.s("cardNo"));
        JSONObject bin = cardBin(no);
        if (bin == null) return o("messages", Collections.singletonList(o("errorCodes", "CARD_BIN_NOT_MATCH", "name", "cardNo")),
                "validated", false, "stat", "ok", "key", no);
        return o("cardType", bin.getString("type"), "bank", bin.getString("bank"), "key", no, "messages", new ArrayList<>(),
                "validated", true, "stat", "ok");
    }

    /** The seed's bank of a card number that passes the Luhn check, or null. */
    private JSONObject cardBin(String no) {
        if (!no.matches("\\d{12,19}")) return null;
        int sum = 0;
        for (int i = no.length() - 1, k = 0; i >= 0; i--, k++) {
            int d = no.charAt(i) - '0';
            if (k % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        if (sum % 10 != 0) return null;
        for (JSONObject b : L("card_bins")) if (no.startsWith(b.getString("bin"))) return b;
        return null;
    }

    // ---------------------------------------------------------------- psychological tests

    private Object papers(Req q) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject p : filter(L("papers"), q, "cate_id"))
            r.add(o("id", p.getIntValue("id"), "cate_id", p.getIntValue("cate_id"), "title", p.getString("title"), "desc", p.getString("desc"),
                    "cover_picture", p.getString("cover_picture"), "test_count", p.getIntValue("test_count")));
        return ok(page(r, q, 10));
    }

    private Object questions(Req q) {
        List<JSONObject> r = new ArrayList<>();
        for (Object x : paper(q.i("paper_id", -1)).getJSONArray("questions")) {
            JSONObject t = (JSONObject) x;
            JSONObject v = o("id", t.getIntValue("id"), "title", t.getString("title"));
            JSONArray opts = t.getJSONArray("options");
            for (int i = 0; i < opts.size(); i++) v.put("option_" + (char) ('a' + i), opts.getString(i));
            r.add(v);
        }
        return ok(r);
    }

    private Object submitTest(Req q) {
        Acct a = need(q);
        JSONObject p = paper(q.i("paper_id", -1)), answers = json(q.s("answer"));
        int score = 0, max = 0, n = 0;
        for (Object x : p.getJSONArray("questions")) {
            JSONObject t = (JSONObject) x;
            int size = t.getJSONArray("options").size();
            String c = answers.getString(t.getString("id"));
            int k = c == null || c.trim().length() != 1 ? -1 : "ABCD".indexOf(c.trim().toUpperCase());
            n++;
            if (k < 0 || k >= size) throw fail("第" + n + "题未作答");
            score += k + 1;
            max += size;
        }
        JSONObject res = null;
        for (Object x : p.getJSONArray("results")) if (res == null && score <= ((JSONObject) x).getIntValue("max")) res = (JSONObject) x;
        if (res == null) res = (JSONObject) p.getJSONArray("results").get(p.getJSONArray("results").size() - 1);
        p.put("test_count", p.getIntValue("test_count") + 1);
        JSONObject d = o("paper_id", p.getIntValue("id"), "title", res.getString("title"),
                "content", res.getString("content") + "（得分：" + score + "/" + max + "）", "score", score, "create_time", now());
        a.results.add(d);
        return ok("提交成功", d);
    }

    private JSONObject paper(int id) {
        return byId(L("papers"), id, "测评不存在");
    }

    private Object dlList(String userId) {
        Acct a = users.get(number(userId).intValue());
        return a == null ? new ArrayList<>() : new ArrayList<>(a.tests);
    }

    private boolean testPaid(int userId, int testId) {
        Acct a = users.get(userId);
        return a != null && a.tests.contains(testId);
    }

    private Object testOrder(Req q) {
        Acct a = users.get(q.i("userId", -1));
        if (a == null) throw fail("用户不存在");
        JSONObject p = paper(q.i("testId", -1));
        JSONObject o = newOrder(a, "test", new BigDecimal(pay.getString("test_price")), 1, o("goods_id", p.getIntValue("id"),
                "goods_name", q.s("title", p.getString("title")), "goods_img", p.getString("cover_picture"), "goods_num", 1));
        o.put("test_id", p.getIntValue("id"));
        return wxPay(o.getString("order_sn"));
    }

    // ---------------------------------------------------------------- audio

    private JSONObject audio(JSONObject s, Acct a) {
        int id = s.getIntValue("id"), need = s.getIntValue("need_pay");
        String media = seed.getString("media");
        return o("id", id, "cid", s.getIntValue("cid"), "name", s.getString("name"),
                "title", s.containsKey("title") ? s.getString("title") : s.getString("name"),
                "audio_url", s.containsKey("audio_url") ? s.getString("audio_url") : media + "/audio/" + id + ".mp3",
                "icon_url", s.containsKey("icon_url") ? s.getString("icon_url") : media + "/img/audio" + id + ".png",
                "need_pay", need, "is_pay", need == 1 && a != null && (vip(a) || a.audios.contains(id)) ? 1 : 0,
                "money", s.containsKey("money") ? s.getString("money") : "0.00",
                "play_volume", s.getIntValue("play_volume") + plays.getOrDefault(id, 0), "time", s.getIntValue("time"));
    }

    /** The audios of the given categories, as the requesting user sees them. */
    private List<JSONObject> audios(Set<Integer> cids, Acct a) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject s : L("audios")) if (cids.contains(s.getIntValue("cid"))) r.add(audio(s, a));
        return r;
    }

    private Set<Integer> scope(String scope) {
        Set<Integer> r = new HashSet<>();
        for (JSONObject c : L("audio_categories")) if (scope.equals(c.getString("scope"))) r.add(c.getIntValue("id"));
        return r;
    }

    /** A category and all below it. */
    private Set<Integer> below(int id) {
        Set<Integer> r = new HashSet<>(Collections.singleton(id));
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JSONObject c : L("audio_categories")) if (r.contains(c.getIntValue("pid"))) grew |= r.add(c.getIntValue("id"));
        }
        return r;
    }

    /** Categories of a scope (by cid, else by pid, default the top; by type when sent), each with its audios and sub-categories. */
    private List<JSONObject> tree(String scope, Req q) {
        Acct a = auth(q);
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject c : L("audio_categories")) {
            if (!scope.equals(c.getString("scope"))) continue;
            if (q.has("cid") ? c.getIntValue("id") != q.i("cid", -1) : c.getIntValue("pid") != q.i("pid", 0)) continue;
            if (q.has("type") && c.getIntValue("type") != q.i("type", -1)) continue;
            r.add(node(c, a));
        }
        return r;
    }

    private JSONObject node(JSONObject c, Acct a) {
        List<JSONObject> kids = new ArrayList<>();
        for (JSONObject k : L("audio_categories")) if (k.getIntValue("pid") == c.getIntValue("id")) kids.add(node(k, a));
        return o("id", c.getIntValue("id"), "pid", c.getIntValue("pid"), "type", c.getIntValue("type"), "name", c.getString("name"),
                "coverPicture", c.getString("coverPicture"), "list", audios(below(c.getIntValue("id")), a), "_child", kids);
    }

    /** The audios of category cid (and below), paged; flat puts data and last_page at the top level. */
    private Object audioList(Req q, boolean flat) {
        Set<Integer> cids = q.has("cid") ? below(q.i("cid", -1)) : scope(q.path.split("/")[1]);
        JSONObject pg = page(audios(cids, auth(q)), q, flat ? Integer.MAX_VALUE : 10);
        if (!flat) return ok(pg);
        JSONObject r = ok(pg.get("data"));
        pg.remove("data");
        r.putAll(pg);
        return r;
    }

    private Object audioDetail(Req q) {
        JSONObject s = byId(L("audios"), q.i("id", -1), "音频不存在");
        plays.merge(s.getIntValue("id"), 1, Integer::sum);
        return ok(audio(s, auth(q)));
    }

    // ---------------------------------------------------------------- health and food

    private Object healthEdit(Req q) {
        Acct a = need(q);
        int type = q.i("type", -1);
        if (type < 0) throw fail("类型有误");
        String date = date(q.s("date"));
        JSONObject r = o("type", type, "date", date);
        for (String k : new String[]{"max", "min", "average", "total"}) {
            String v = q.s(k, "0").trim();
            number(v);
            r.put(k, v);
        }
        a.health.put(type + "|" + date, r);
        return ok("保存成功", r);
    }

    private Object healthList(Req q) {
        Acct a = need(q);
        int type = q.i("type", 0), days = Math.max(1, q.i("day", 7));
        String from = LocalDate.now().minusDays(days - 1).toString(), to = LocalDate.now().toString();
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject x : a.health.values()) {
            String d = x.getString("date");
            if (x.getIntValue("type") == type && d.compareTo(from) >= 0 && d.compareTo(to) <= 0) r.add(x);
        }
        return ok(r);
    }

    private JSONObject foodTag(int id) {
        for (JSONObject t : L("food_tags"))
            for (Object k : t.getJSONArray("_child")) if (((JSONObject) k).getIntValue("id") == id) return (JSONObject) k;
        throw fail("榜单不存在");
    }

    /** Foods of a tag, least calories first. */
    private List<JSONObject> foodsOf(int tag) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject f : L("foods")) if (f.getJSONArray("tags").contains(tag)) r.add(f);
        r.sort(Comparator.comparingDouble(f -> f.getDoubleValue("calories")));
        return r;
    }

    private Object foodList(Req q) {
        JSONObject t = foodTag(q.i("id", -1));
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject f : foodsOf(t.getIntValue("id")))
            r.add(o("id", f.getIntValue("id"), "name", f.getString("name"), "calories", f.getString("calories"), "img", f.getString("img")));
        return ok(o("tagsDesc", o("title", t.getString("name"), "desc", t.getString("desc")), "data", r));
    }

    private Object foodDetail(Req q) {
        JSONObject f = byId(L("foods"), q.i("food_id", -1), "食物不存在");
        List<JSONObject> ranks = new ArrayList<>();
        for (Object t : f.getJSONArray("tags")) {
            List<JSONObject> of = foodsOf((Integer) t);
            ranks.add(o("name", foodTag((Integer) t).getString("name"), "rank", of.indexOf(f) + 1));
        }
        List<JSONObject> same = foodsOf(f.getJSONArray("tags").getIntValue(0));
        int higher = 0;
        for (JSONObject x : same) if (x.getDoubleValue("calories") > f.getDoubleValue("calories")) higher++;
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"id", "name", "level", "subtitle", "calories", "protein", "fat", "carbohydrates", "img"}) d.put(k, f.get(k));
        d.put("foodRank", higher * 100 / same.size() + "%");
        d.put("cateName", "热量低于同类（" + ranks.get(0).getString("name") + "）");
        d.put("rankList", ranks);
        return ok(d);
    }

    private Object breedFoods(Req q) {
        JSONObject species = seed.getJSONObject("breed_species");
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject f : filter(L("breed_foods"), q, "cate_id")) {
            boolean match = !q.has("type") && !q.has("species_id");
            List<JSONObject> tags = new ArrayList<>();
            for (Object x : f.getJSONArray("tags")) {
                JSONObject t = (JSONObject) x;
                int sid = t.getIntValue("species_id");
                match |= (!q.has("species_id") || sid == q.i("species_id", -1)) && (!q.has("type") || t.getIntValue("type") == q.i("type", -1));
                tags.add(o("food_id", f.getIntValue("id"), "species_id", sid, "species_name", species.getString(String.valueOf(sid)),
                        "type", t.getIntValue("type"), "age", t.getIntValue("age"), "age_type", t.getIntValue("age_type"), "desc", t.getString("desc")));
            }
            if (match) r.add(o("id", f.getIntValue("id"), "name", f.getString("name"), "cover_img", f.getString("cover_img"), "tags", tags));
        }
        return ok(page(r, q, 15));
    }

    // ---------------------------------------------------------------- good-sleep circle

    private JSONObject post(int id) {
        return byId(posts, id, "动态不存在");
    }

    private JSONObject postView(JSONObject p, Acct viewer) {
        int id = p.getIntValue("id");
        Set<Integer> l = likes.getOrDefault(id, Collections.emptySet());
        JSONObject v = new JSONObject(true);
        v.putAll(p);
        v.putAll(o("content", p.getString("text"), "praise", l.size(), "comment", comments.getOrDefault(id, Collections.emptyList()).size(),
                "is_like", viewer != null && l.contains(viewer.id()) ? 1 : 0));
        return v;
    }

    private Object dynamicList(Req q) {
        Acct a = auth(q);
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject p : posts) r.add(postView(p, a));
        return ok(page(r, q, 10));
    }

    private Object dynamicDetail(Req q) {
        JSONObject v = postView(post(q.i("id", -1)), auth(q));
        v.put("comments", page(comments.getOrDefault(v.getIntValue("id"), Collections.emptyList()), q, 20));
        return ok(v);
    }

    private Object like(Req q) {
        Acct a = need(q);
        int id = post(q.i("id", -1)).getIntValue("id");
        Set<Integer> l = likes.computeIfAbsent(id, k -> new HashSet<>());
        boolean on = q.i("type", 1) == 1;
        if (on) l.add(a.id());
        else l.remove(a.id());
        return ok(on ? "点赞成功" : "已取消点赞", o("praise", l.size(), "is_like", on ? 1 : 0));
    }

    private Object commentSave(Req q) {
        Acct a = need(q);
        int id = post(q.i("id", -1)).getIntValue("id"), parent = q.i("parent_id", 0);
        if (!q.has("content")) throw fail("请输入评论");
        List<JSONObject> cs = comments.computeIfAbsent(id, k -> new ArrayList<>());
        if (parent != 0) byId(cs, parent, "回复的评论不存在");
        String text = q.s("content").trim();
        JSONObject c = o("id", ++seq, "dynamic_id", id, "parent_id", parent, "user_id", a.id(), "user_name", a.u.getString("nick_name"),
                "user_avatar", a.u.getString("avatar"), "content", text, "text", text, "create_time", now());
        cs.add(c);
        return ok("评论成功", c);
    }

    private Object commentDelete(Req q) {
        Acct a = need(q);
        int id = q.i("id", -1);
        for (List<JSONObject> cs : comments.values())
            for (JSONObject c : cs)
                if (c.getIntValue("id") == id) {
                    if (c.getIntValue("user_id") != a.id()) throw fail("只能删除自己的评论");
                    cs.remove(c);
                    return ok("删除成功", null);
                }
        throw fail("评论不存在");
    }

    private Object uploadFiles(Req q) {
        need(q);
        if (q.files.isEmpty()) throw fail("没有收到文件");
        List<String> urls = new ArrayList<>();
        for (Upload f : q.files) {
            Matcher m = Pattern.compile("\\.([A-Za-z0-9]{1,5})$").matcher(f.name);
            String ext = m.find() ? m.group(1).toLowerCase() : f.type.contains("png") ? "png" : f.type.contains("jp") ? "jpg" : "bin";
            String name = ++seq + "." + ext;
            uploads.put(name, f);
            urls.add("https://" + q.host + "/uploads/" + name);
        }
        return ok("上传成功", urls);
    }

    private Object upload(String name) {
        Upload f = uploads.get(name);
        return f == null ? Resp.json(404, err("文件不存在")) : new Resp(200, f.type, f.bytes);
    }

    private Object dynamicSave(Req q) {
        Acct a = need(q);
        if (!q.has("content")) throw fail("请输入内容");
        Map<Integer, String> indexed = new TreeMap<>();
        List<String> pics = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : q.p.entrySet()) {
            Matcher m = Pattern.compile("img\\[(\\d*)]").matcher(e.getKey());
            if (!m.matches() && !"img".equals(e.getKey())) continue;
            if (m.matches() && !m.group(1).isEmpty()) indexed.put(Integer.parseInt(m.group(1)), e.getValue().get(0));
            else pics.addAll(e.getValue());
        }
        pics.addAll(0, indexed.values());
        JSONObject p = o("id", ++seq, "user_id", a.id(), "user_name", a.u.getString("nick_name"), "user_avatar", a.u.getString("avatar"),
                "text", q.s("content").trim(), "pic", pics, "create_time", now());
        posts.add(0, p);
        return ok("发布成功", postView(p, a));
    }

    // ---------------------------------------------------------------- IM, Baidu, iFlytek

    private Object imPick(Req q) {
        if (!q.has("toAccount")) throw fail("缺少用户");
        JSONArray s = seed.getJSONArray("im_servicers");
        String acc = q.s("toAccount");
        picks.add(acc);
        return ok("已分配客服", o("toAccount", acc, "servicer", s.getString(Math.floorMod(acc.hashCode(), s.size()))));
    }

    private Object bdToken(Req q) {
        if (!"client_credentials".equals(q.s("grant_type")))
            return o("error", "unsupported_grant_type", "error_description", "The authorization grant type is not supported");
        if (!q.has("client_id") || !q.has("client_secret")) return o("error", "invalid_client", "error_description", "unknown client id");
        // Baidu's OAuth endpoint issues a token only for a registered client id and secret. Here
        // any non-empty pair gets one. The token is remembered in bdTokens, and only tokens made
        // here are later accepted by the dish call.
        String t = "24." + hex(16) + ".2592000." + now() + "-" + Math.floorMod(q.s("client_id").hashCode(), 100000000);
        bdTokens.add(t);
        return o("refresh_token", "25." + hex(16), "expires_in", 2592000, "scope", "public brain_all_scope brain_dish_detect",
                "session_key", hex(16), "access_token", t, "session_secret", hex(16));
    }

    /** Dish recognition: picks dishes from the image bytes; a one-colour picture shows no dish. */
    private Object dish(Req q) {
        long logId = Math.abs(rnd.nextLong() % 10000000000L);
        if (!bdTokens.contains(q.s("access_token")))
            return o("log_id", logId, "error_code", 110, "error_msg", "Access token invalid or no longer valid");
        BufferedImage im;
        byte[] b;
        try {
            b = Base64.getDecoder().decode(q.s("image", "").replaceAll("\\s", ""));
            im = ImageIO.read(new ByteArrayInputStream(b));
        } catch (Exception e) {
            im = null;
            b = null;
        }
        if (im == null) return o("log_id", logId, "error_code", 216201, "error_msg", "image format error");
        // Baidu's dish API recognises the food in the picture; this one does not. A picture whose
        // 16 by 16 sampled grid of pixels all equal the top-left pixel gives the single non-dish
        // entry. Any other picture gets up to top_num (default 5, capped at the seed list's size)
        // of the seed's dishes, in list order starting at the index set by the first SHA-256 byte
        // of the image bytes. The first probability is 0.5 plus the second byte over 600, and each
        // later one is the previous one times the next byte's low seven bits over 200.
        List<JSONObject> r = new ArrayList<>();
        boolean plain = true;
        for (int i = 0; i < 16 && plain; i++)
            for (int j = 0; j < 16 && plain; j++)
                plain = im.getRGB(i * (im.getWidth() - 1) / 15, j * (im.getHeight() - 1) / 15) == im.getRGB(0, 0);
        if (plain) {
            r.add(o("name", "非菜", "has_calorie", false, "probability", "0.9931"));
        } else {
            byte[] h = sha256(b);
            List<JSONObject> dishes = L("dishes");
            int n = Math.min(Math.max(1, q.i("top_num", 5)), dishes.size()), start = Math.floorMod(h[0], dishes.size());
            double p = 0.5 + (h[1] & 0xff) / 600.0;
            for (int i = 0; i < n; i++, p = p * (h[i + 1] & 0x7f) / 200.0) {
                JSONObject d = dishes.get((start + i) % dishes.size());
                r.add(o("name", d.getString("name"), "calorie", d.getString("calorie"), "has_calorie", true, "probability", String.format("%.6f", p)));
            }
        }
        return o("log_id", logId, "result_num", r.size(), "result", r);
    }

    /** AIUI text semantics: answers from the seed's keyword list, rc 4 when nothing fits. */
    private Object aiui(Req q) {
        String sid = "ara" + hex(10);
        String sum = q.headers.getFirst("X-CheckSum"), param = q.headers.getFirst("X-Param");
        // The AIUI service checks X-CheckSum as an MD5 computed with the app's API key and the
        // other request headers. Here any 32 hex digits pass, and X-Appid and X-CurTime need only
        // be non-blank.
        if (blank(q.headers.getFirst("X-Appid")) || blank(q.headers.getFirst("X-CurTime")) || param == null || sum == null || !sum.matches("[0-9a-fA-F]{32}"))
            return o("code", "10105", "desc", "illegal access", "sid", sid);
        JSONObject pj;
        try {
            pj = JSON.parseObject(new String(Base64.getDecoder().decode(param.trim()), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            pj = null;
        }
        if (pj == null || !"text".equals(pj.getString("data_type"))) return o("code", "10106", "desc", "invalid parameter", "sid", sid);
        String text = q.raw.trim();
        if (text.startsWith("\"")) {
            try {
                text = JSON.parseObject(text, String.class);
            } catch (RuntimeException ignored) {
                // keep the text as sent
            }
        }
        JSONObject intent = o("rc", 4, "text", text);
        for (JSONObject n : L("nlp"))
            for (Object k : n.getJSONArray("keys"))
                if (intent.getIntValue("rc") == 4 && !text.isEmpty() && text.contains((String) k))
                    intent = o("rc", 0, "text", text, "service", n.getString("service"), "answer", o("text", n.getString("answer"), "type", "T"));
        return o("code", "0", "desc", "success", "sid", sid,
                "data", Collections.singletonList(o("sub", "nlp", "auth_id", pj.getString("auth_id"), "intent", intent)));
    }

    /** A plain one-colour PNG for any picture path nobody uploaded (the seed's image URLs). */
    private Object placeholder(String p) {
        byte[] b = images.get(p);
        if (b == null) {
            BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = im.createGraphics();
            g.setColor(Color.getHSBColor(Math.floorMod(p.hashCode(), 360) / 360f, 0.35f, 0.85f));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(im, "png", out);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            images.put(p, b = out.toByteArray());
        }
        return new Resp(200, "image/png", b);
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static JSONObject ok(String message, Object data) {
        return o("status", "success", "message", message, "data", data);
    }

    static JSONObject ok(Object data) {
        return ok("成功", data);
    }

    static JSONObject err(String message) {
        return o("status", "error", "message", message);
    }

    private static Fail fail(String m) {
        return new Fail(m);
    }

    /** A seed list (fresh list, shared items). */
    private List<JSONObject> L(String key) {
        List<JSONObject> r = new ArrayList<>();
        for (Object x : seed.getJSONArray(key)) r.add((JSONObject) x);
        return r;
    }

    private static JSONObject byId(List<JSONObject> list, int id, String missing) {
        for (JSONObject x : list) if (x.getIntValue("id") == id) return x;
        throw fail(missing);
    }

    /** The items whose int field equals the parameter of the same name, when it is sent. */
    private static List<JSONObject> filter(List<JSONObject> list, Req q, String key) {
        if (!q.has(key)) return list;
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject x : list) if (x.getIntValue(key) == q.i(key, Integer.MIN_VALUE)) r.add(x);
        return r;
    }

    private static JSONObject page(List<?> list, Req q, int defSize) {
        int size = Math.max(1, q.i("pageSize", defSize)), last = Math.max(1, (int) Math.ceil(list.size() / (double) size));
        int page = Math.max(1, q.i("page", 1)), from = (int) Math.min(list.size(), (long) (page - 1) * size);
        return o("data", new ArrayList<>(list.subList(from, (int) Math.min(list.size(), (long) from + size))),
                "current_page", page, "last_page", last, "per_page", size, "total", list.size());
    }

    /** Paging as StepRoot/RunStepRoot read it, newest first. */
    private static JSONObject pageCamel(List<JSONObject> list, Req q) {
        List<JSONObject> r = new ArrayList<>(list);
        Collections.reverse(r);
        JSONObject p = page(r, q, 10);
        return o("data", p.get("data"), "currentPage", p.get("current_page"), "lastPage", p.get("last_page"), "total", p.get("total"));
    }

    private static JSONObject json(String s) {
        try {
            JSONObject j = s == null ? null : JSON.parseObject(s);
            return j == null ? new JSONObject() : j;
        } catch (RuntimeException e) {
            throw fail("参数格式有误");
        }
    }

    private static String first(JSONObject j, String... keys) {
        for (String k : keys) if (!blank(j.getString(k))) return j.getString(k);
        return null;
    }

    private static Float number(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (RuntimeException e) {
            throw fail("数值有误：" + s);
        }
    }

    private static String date(String s) {
        try {
            return LocalDate.parse(s.trim()).toString();
        } catch (RuntimeException e) {
            throw fail("日期格式应为yyyy-MM-dd");
        }
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\s", "");
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", rnd.nextInt(256)));
        return b.toString();
    }

    private static String md5(String s) {
        StringBuilder b = new StringBuilder();
        for (byte x : digest("MD5", s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }

    private static byte[] sha256(byte[] b) {
        return digest("SHA-256", b);
    }

    private static byte[] digest(String alg, byte[] b) {
        try {
            return MessageDigest.getInstance(alg).digest(b);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
