// Stand-in for the app's shop server (not served here): in-memory API on port 443 (TLS), upload replacement and
// file hosts on port 80.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the shop's JSON API over TLS on loopback port 443, plus an upload endpoint and file hosts
 * on port 80, all from one in-memory JSON database read from seed data that reset restores. handle
 * runs each request under the class lock and routes API paths to api, which requires a JSESSIONID
 * session cookie except on /common/ paths and wraps call's result as {success, msg, data}, a Fail
 * becoming success false. SMS codes are only printed to standard output and kept for smsCode, and
 * the sign fields of pay and auth strings hold random hex.
 */
public class ShopServer {
    private static final File DATA = new File("stubs/data");
    private static final List<String> FILE_HOSTS = Arrays.asList("file.example", "files.example", "media.example",
            "file.shop.example", "file.antique.example", "files.booth-archive.example");
    private static final Random RND = new SecureRandom();
    private static final Map<String, Integer> sessions = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Set<String> tokens = new HashSet<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final List<String> urls = new ArrayList<>();
    private static HttpServer server;
    private static JsonObject db;
    private static int nextId;

    /** A refused call: answered as {success:false, msg}. */
    private static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** Starts the server once per JVM, on daemon threads. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            reset();
            // the API over TLS on 443 (key made by android-build.sh), the file hosts and the upload host on 80
            HttpsServer tls = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream("target/shop.p12")) {
                ks.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            tls.setHttpsConfigurator(new HttpsConfigurator(ssl));
            for (HttpServer s : new HttpServer[]{HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0), tls}) {
                s.createContext("/", ShopServer::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "shop-server");
                    t.setDaemon(true);
                    return t;
                }));
                // the dispatcher thread takes the daemon flag of the thread that starts it
                Thread t = new Thread(s::start);
                t.setDaemon(true);
                t.start();
                t.join();
            }
            server = tls;
        } catch (IOException | InterruptedException | GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /** Clears all state and reloads the seed data and the placeholder files. */
    public static synchronized void reset() {
        try {
            db = new JsonParser().parse(new String(Files.readAllBytes(new File(DATA, "seed.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            files.clear();
            for (File f : new File(DATA, "files").listFiles()) files.put(f.getName(), Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sessions.clear();
        codes.clear();
        urls.clear();
        tokens.clear();
        nextId = 1000;
    }

    /** The addresses of the API calls made since the last reset, each with its query. */
    public static synchronized List<String> urls() {
        return new ArrayList<>(urls);
    }

    /** The last SMS code sent to this telephone. */
    public static synchronized String smsCode(String telephone) {
        return codes.get(telephone);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = read(ex.getRequestBody());
            if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                q.putAll(query(new String(body, StandardCharsets.UTF_8)));
                body = new byte[0];
            }
            synchronized (ShopServer.class) {
                if (host.equals("shop.example") && ex instanceof HttpsExchange && path.startsWith("/beijingapi/")) {
                    urls.add(ex.getRequestURI().toString());
                    api(ex, path.substring(12), q, body);
                } else if (host.equals("upload.example") && path.equals("/upload") && ex.getRequestMethod().equals("POST")) {
                    String key = q.get("key");
                    if (!tokens.contains(q.get("token"))) {
                        send(ex, 401, error("上传凭证无效"));
                    } else if (body.length == 0) {
                        send(ex, 400, error("文件为空"));
                    } else {
                        files.put(key, body);
                        JsonObject r = new JsonObject();
                        r.addProperty("key", key);
                        send(ex, 200, r);
                    }
                } else if (FILE_HOSTS.contains(host) && ex.getRequestMethod().equals("GET") && files.containsKey(path.substring(1))) {
                    send(ex, 200, files.get(path.substring(1)), "application/octet-stream");
                } else {
                    send(ex, 404, error("not found"));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, String p, Map<String, String> q, byte[] body) throws IOException {
        String sid = sessionId(ex);
        Integer mid = sid == null ? null : sessions.get(sid);
        JsonObject r = new JsonObject();
        if (mid == null && !p.contains("/common/")) {
            r.addProperty("success", false);
            r.addProperty("msg", "请先登录");
            send(ex, 401, r);
            return;
        }
        JsonElement b = body.length == 0 ? JsonNull.INSTANCE : new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
        JsonElement data;
        try {
            data = call(ex, p, q, b, mid, mid == null ? null : find("members", "id", new JsonPrimitive(mid)));
        } catch (Fail f) {
            r.addProperty("success", false);
            r.addProperty("msg", f.getMessage());
            send(ex, 200, r);
            return;
        }
        if (data == null) {
            send(ex, 404, error("not found"));
            return;
        }
        r.addProperty("success", true);
        r.addProperty("msg", "操作成功");
        r.add("data", data);
        send(ex, 200, r);
    }

    /** Does the work of one API call; null for an unknown path. */
    private static JsonElement call(HttpExchange ex, String p, Map<String, String> q, JsonElement b, Integer mid, JsonObject me) {
        JsonObject o = b.isJsonObject() ? b.getAsJsonObject() : new JsonObject(), pm = obj(o, "params"), r = new JsonObject();
        List<JsonObject> l = new ArrayList<>();
        switch (p) {
            // members
            case "memberController/common/sendSms": {
                String tel = q.get("telephone");
                if (tel == null || tel.isEmpty()) throw new Fail("请输入手机号");
                String code = String.format("%06d", RND.nextInt(1000000));
                codes.put(tel, code);
                System.out.println("[stub shop server] SMS code for " + tel + ": " + code);
                return JsonNull.INSTANCE;
            }
            case "memberController/common/register": {
                String tel = str(o, "telephone");
                checkCode(tel, str(o, "code"));
                if (member(tel) != null) throw new Fail("该手机号已注册");
                JsonObject m = new JsonObject();
                m.addProperty("id", nextId++);
                m.addProperty("telephone", tel);
                m.addProperty("password", str(o, "password"));
                m.addProperty("nickName", "藏友" + tel.substring(Math.max(0, tel.length() - 4)));
                m.addProperty("balance", 0);
                m.addProperty("score", 0);
                m.add("signDates", new JsonArray());
                arr("members").add(m);
                return login(ex, m);
            }
            case "memberController/common/login": {
                JsonObject m = member(str(o, "telephone"));
                if (m == null || !str(m, "password").equals(str(o, "password"))) throw new Fail("账号或密码错误");
                return login(ex, m);
            }
            case "memberController/common/telephoneCodeLogin": {
                checkCode(str(o, "telephone"), str(o, "telephoneCode"));
                JsonObject m = member(str(o, "telephone"));
                if (m == null) throw new Fail("该手机号未注册");
                return login(ex, m);
            }
            case "memberController/logout":
                sessions.remove(sessionId(ex));
                return JsonNull.INSTANCE;
            case "memberController/updatePassword": {
                String pw = q.get("password");
                if (pw == null || pw.isEmpty()) throw new Fail("请输入新密码");
                me.addProperty("password", pw);
                return JsonNull.INSTANCE;
            }
            case "memberController/getLoginMemberInfo":
                return pub(me);
            case "memberController/updateMemberGeneralInfo":
                for (String k : new String[]{"headPortraitHash", "nickName", "sex", "invoiceInfo"}) {
                    if (str(o, k) != null) me.add(k, o.get(k));
                }
                return pub(me);
            case "memberController/getMyBalanceInfo":
                r.add("balanceAmount", me.get("balance"));
                r.addProperty("incomeAmount", today(mid, "income"));
                r.addProperty("expenseAmount", today(mid, "expense"));
                return r;
            // addresses and areas
            case "memberController/getMyShippingAddressList":
                l = mine("addresses", mid);
                l.sort(Comparator.comparing((JsonObject a) -> num(a, "sort") != 1).thenComparing(a -> num(a, "id")));
                return tree(l);
            case "memberController/addOrUpdateShippingAddress": {
                JsonObject a;
                if (num(o, "id") != 0) {
                    a = own("addresses", "id", o.get("id"), mid, "地址不存在");
                } else {
                    a = new JsonObject();
                    a.addProperty("id", nextId++);
                    a.addProperty("memberId", mid);
                    arr("addresses").add(a);
                }
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    if (!e.getKey().equals("id") && !e.getKey().equals("memberId") && !e.getValue().isJsonNull()) a.add(e.getKey(), e.getValue());
                }
                String merger = "";
                for (JsonObject x = find("areas", "areaCode", a.get("areaCode")); x != null; x = find("areas", "areaCode", x.get("parentCode"))) {
                    merger = str(x, "name") + merger;
                }
                if (!merger.isEmpty()) a.addProperty("mergerName", merger);
                // only one default address (sort 1)
                if (num(a, "sort") == 1) for (JsonObject x : mine("addresses", mid)) if (x != a) x.addProperty("sort", 2);
                return a;
            }
            case "memberController/deleteShippingAddress":
                arr("addresses").remove(own("addresses", "id", prim(q.get("id")), mid, "地址不存在"));
                return JsonNull.INSTANCE;
            case "areaController/common/getAreaListByParentCode":
                return tree(filter(all("areas"), "parentCode", prim(q.get("parentCode"))));
            // goods
            case "goodsController/getAllGoodsClassifyList":
                return arr("classifies");
            case "goodsController/getGoodsListByFilter": {
                String name = str(pm, "goodsName");
                for (JsonObject g : all("goods")) {
                    if (match(pm, g, "classifyId") && match(pm, g, "recommendType") && (name == null || str(g, "goodsName").contains(name))) l.add(g);
                }
                return page(l, o, null);
            }
            case "goodsController/getGoodsInfo": {
                JsonObject g = goods(prim(q.get("id")));
                JsonObject h = link("histories", mid, g);
                if (h != null) arr("histories").remove(h);
                arr("histories").add(newLink(mid, g));
                JsonObject x = g.deepCopy();
                x.addProperty("favorite", link("favorites", mid, g) != null);
                return x;
            }
            case "goodsController/getGoodsPurchaseHistoryList": {
                JsonArray a = new JsonArray();
                for (JsonObject ord : sort(all("orders"), "createTime", true)) {
                    if (num(ord, "status") < 1 || num(ord, "status") > 3) continue;
                    for (JsonElement e : ord.getAsJsonArray("orderGoodsList")) {
                        if (eq(e.getAsJsonObject().get("goodsId"), prim(q.get("goodsId")))) {
                            JsonObject m = find("members", "id", ord.get("memberId")), h = new JsonObject();
                            h.add("nickName", m.get("nickName"));
                            h.add("headPortraitHash", m.get("headPortraitHash"));
                            h.add("createTime", ord.get("createTime"));
                            a.add(h);
                            break;
                        }
                    }
                }
                return a;
            }
            case "goodsFavoriteHistoryController/addFavoriteGoods": {
                JsonObject g = goods(b);
                if (link("favorites", mid, g) == null) arr("favorites").add(newLink(mid, g));
                return JsonNull.INSTANCE;
            }
            case "goodsFavoriteHistoryController/delFavoriteGoods":
                arr("favorites").remove(link("favorites", mid, goods(b)));
                return JsonNull.INSTANCE;
            case "goodsFavoriteHistoryController/getFavoriteHistoryGoods": {
                List<JsonObject> links = mine("favorite".equals(str(pm, "GoodsType")) ? "favorites" : "histories", mid);
                Collections.reverse(links);
                for (JsonObject x : links) l.add(find("goods", "id", x.get("goodsId")));
                return page(l, o, null);
            }
            case "goodsFavoriteHistoryController/getFavoriteHistoryGoodsCount":
                r.addProperty("favoriteCount", mine("favorites", mid).size());
                r.addProperty("historyCount", mine("histories", mid).size());
                return r;
            // cart and orders
            case "shoppingCartController/getMyShoppingCartList": {
                JsonArray a = new JsonArray();
                for (JsonObject c : mine("carts", mid)) {
                    JsonObject x = c.deepCopy();
                    x.add("goods", find("goods", "id", c.get("goodsId")));
                    a.add(x);
                }
                return a;
            }
            case "shoppingCartController/addShoppingCart": {
                JsonObject g = goods(o.get("goodsId")), c = link("carts", mid, g);
                int n = c == null ? 0 : num(c, "goodsCount");
                if (n + 1 > num(g, "goodsTotal")) throw new Fail("库存不足");
                if (c == null) {
                    c = newLink(mid, g);
                    c.addProperty("id", nextId++);
                    c.add("originalPrice", g.get("currentPrice"));
                    arr("carts").add(c);
                }
                c.addProperty("goodsCount", n + 1);
                return JsonNull.INSTANCE;
            }
            case "shoppingCartController/reduceShoppingCart": {
                JsonObject c = link("carts", mid, goods(o.get("goodsId")));
                if (c == null) throw new Fail("购物车中没有该商品");
                if (num(c, "goodsCount") <= 1) arr("carts").remove(c);
                else c.addProperty("goodsCount", num(c, "goodsCount") - 1);
                return JsonNull.INSTANCE;
            }
            case "orderController/placeOrder": {
                JsonArray lines = o.getAsJsonArray("shoppingCartList"), og = new JsonArray();
                if (lines == null || lines.size() == 0) throw new Fail("请选择商品");
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonElement e : lines) {
                    JsonObject g = goods(e.getAsJsonObject().get("goodsId")), x = new JsonObject();
                    int n = num(e.getAsJsonObject(), "goodsCount");
                    if (n < 1 || n > num(g, "goodsTotal")) throw new Fail(str(g, "goodsName") + "库存不足");
                    x.add("goodsId", g.get("id"));
                    x.add("goodsName", g.get("goodsName"));
                    x.addProperty("count", n);
                    x.add("price", g.get("currentPrice"));
                    x.add("goodsHashList", g.get("goodsHashList"));
                    og.add(x);
                    sum = sum.add(dec(g, "currentPrice").multiply(new BigDecimal(n)));
                }
                for (JsonElement e : og) {
                    JsonObject g = goods(e.getAsJsonObject().get("goodsId"));
                    g.addProperty("goodsTotal", num(g, "goodsTotal") - num(e.getAsJsonObject(), "count"));
                    arr("carts").remove(link("carts", mid, g));
                }
                String no = newNumber();
                r.addProperty("orderNumber", no);
                r.addProperty("memberId", mid);
                r.addProperty("status", 0);
                r.addProperty("orderType", num(o, "orderType"));
                r.addProperty("orderAmount", sum);
                r.addProperty("postage", 0);
                r.addProperty("practicalAmount", sum);
                r.addProperty("entrustStatus", 0);
                r.addProperty("createTime", now());
                r.add("orderGoodsList", og);
                arr("orders").add(r);
                return new JsonPrimitive(no);
            }
            case "orderController/getMyOrderListByFilter":
                return page(filter(mine("orders", mid), pm, "status"), o, "createTime");
            case "orderController/getOrderInfo":
                return order(q.get("orderNumber"), mid);
            case "orderController/cancellationOrder": {
                JsonObject ord = order(q.get("orderNumber"), mid);
                if (num(ord, "status") != 0) throw new Fail("该订单不能取消");
                ord.addProperty("status", 4);
                for (JsonElement e : ord.getAsJsonArray("orderGoodsList")) {
                    JsonObject g = find("goods", "id", e.getAsJsonObject().get("goodsId"));
                    if (g != null) g.addProperty("goodsTotal", num(g, "goodsTotal") + num(e.getAsJsonObject(), "count"));
                }
                return JsonNull.INSTANCE;
            }
            case "orderController/pullPay": {
                JsonObject ord = order(str(o, "orderNumber"), mid);
                if (num(ord, "status") != 0) throw new Fail("该订单不是待付款订单");
                for (String k : new String[]{"shippingAddressInfo", "remark", "invoiceInfo", "payType"}) {
                    if (str(o, k) != null) ord.add(k, o.get(k));
                }
                BigDecimal amount = dec(ord, "practicalAmount");
                if (!"ChangeWallet".equals(str(o, "payType"))) return payInfo(str(o, "payType"), str(ord, "orderNumber"), amount);
                if (dec(me, "balance").compareTo(amount) < 0) throw new Fail("余额不足");
                me.addProperty("balance", dec(me, "balance").subtract(amount));
                record(mid, "expense", amount, "订单支付");
                ord.addProperty("status", 1);
                for (JsonElement e : ord.getAsJsonArray("orderGoodsList")) {
                    JsonObject g = find("goods", "id", e.getAsJsonObject().get("goodsId"));
                    if (g != null) g.addProperty("buyTotal", num(g, "buyTotal") + num(e.getAsJsonObject(), "count"));
                }
                r.addProperty("result", "success");
                return r;
            }
            case "orderController/refund": {
                JsonObject ord = order(str(o, "orderNumber"), mid);
                if (num(ord, "status") < 1 || num(ord, "status") > 3) throw new Fail("该订单不能退款");
                r.addProperty("id", nextId++);
                r.add("orderNumber", ord.get("orderNumber"));
                r.addProperty("memberId", mid);
                r.addProperty("refundReason", str(o, "efundReason") != null ? str(o, "efundReason") : str(o, "refundReason"));
                r.addProperty("status", 0);
                r.addProperty("rejectReason", "");
                r.addProperty("createTime", now());
                arr("refunds").add(r);
                return JsonNull.INSTANCE;
            }
            case "orderController/getRefundPlanList":
                return tree(sort(filter(mine("refunds", mid), "orderNumber", order(q.get("orderNumber"), mid).get("orderNumber")), "id", true));
            case "orderController/confirmReceipt": {
                JsonObject ord = order(q.get("orderNo"), mid);
                if (num(ord, "status") != 2) throw new Fail("该订单不能确认收货");
                ord.addProperty("status", 3);
                return JsonNull.INSTANCE;
            }
            case "logisticsController/common/logisticsQuery":
                for (JsonObject x : all("logistics")) {
                    if (eq(x.get("com"), prim(q.get("logisticsCompany"))) && eq(x.get("num"), prim(q.get("num")))) return new JsonPrimitive(x.toString());
                }
                throw new Fail("暂无物流信息");
            // leases
            case "orderController/signLeaseOrder": {
                JsonObject ord = order(str(o, "orderNumber"), mid);
                if (find("exhibitions", "id", o.get("exhibitionCenterId")) == null) throw new Fail("展览馆不存在");
                if (num(ord, "status") < 1 || num(ord, "status") > 3 || num(ord, "entrustStatus") != 0) throw new Fail("该订单不能委托展览");
                ord.addProperty("entrustStatus", 1);
                r.add("orderNumber", ord.get("orderNumber"));
                r.addProperty("memberId", mid);
                r.add("exhibitionCenterId", o.get("exhibitionCenterId"));
                r.addProperty("settlementStatus", 0);
                r.addProperty("repurchaseStatus", 0);
                r.add("orderAmount", ord.get("practicalAmount"));
                r.add("orderGoodsList", ord.get("orderGoodsList"));
                r.addProperty("certificateHashList", "[\"lease_certificate.pdf\"]");
                r.addProperty("contractCoverHash", "lease_contract.pdf");
                r.addProperty("createTime", now());
                arr("leaseOrders").add(r);
                return r;
            }
            case "orderController/getMyLeaseOrderListByFilter":
                return page(filter(mine("leaseOrders", mid), pm, "settlementStatus"), o, "createTime");
            case "orderController/getLeaseOrderInfo":
                return own("leaseOrders", "orderNumber", prim(q.get("orderNumber")), mid, "租赁订单不存在");
            case "orderController/repurchase": {
                JsonObject x = own("leaseOrders", "orderNumber", prim(q.get("orderNumber")), mid, "租赁订单不存在");
                if (num(x, "settlementStatus") != 1 || num(x, "repurchaseStatus") != 0) throw new Fail("该作品不能回购");
                x.addProperty("repurchaseStatus", 1);
                me.addProperty("balance", dec(me, "balance").add(dec(x, "orderAmount")));
                record(mid, "income", dec(x, "orderAmount"), "作品回购");
                return JsonNull.INSTANCE;
            }
            // wallet
            case "aggragateController/getMemberIncomeListByType":
                return page(filter(mine("records", mid), "type", prim("income")), o, "createTime");
            case "withDrawController/rechargeMoney": {
                BigDecimal amount = dec(o, "amount");
                if (amount == null || amount.signum() <= 0) throw new Fail("金额不能为空");
                String no = newNumber();
                JsonObject pay = payInfo(str(o, "payType"), no, amount);
                r.addProperty("rechargeNumber", no);
                r.addProperty("memberId", mid);
                r.addProperty("amount", amount);
                r.add("payType", o.get("payType"));
                r.addProperty("status", 0);
                r.addProperty("createTime", now());
                arr("recharges").add(r);
                return pay;
            }
            case "withDrawController/applyWithDraw": {
                BigDecimal amount = dec(o, "amount");
                if (amount == null || amount.compareTo(BigDecimal.TEN) < 0) throw new Fail("提现金额不能低于10");
                if (amount.compareTo(dec(me, "balance")) > 0) throw new Fail("余额不足");
                me.addProperty("balance", dec(me, "balance").subtract(amount));
                record(mid, "expense", amount, "提现");
                r.addProperty("withdrawNumber", newNumber());
                r.addProperty("memberId", mid);
                r.addProperty("amount", amount);
                r.add("withdrawType", o.get("withdrawType"));
                r.addProperty("status", 0);
                r.addProperty("createTime", now());
                arr("withdraws").add(r);
                return JsonNull.INSTANCE;
            }
            case "wexAppController/getAuthInfo":
                return new JsonPrimitive("apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&target_id=" + hex(8)
                        + "&sign_type=RSA2&sign=" + hex(32));
            case "wexAppController/appBindAlipay": {
                String id = q.get("aliId");
                if (id == null || id.isEmpty()) throw new Fail("支付宝账号不能为空");
                me.addProperty("aliId", id);
                return JsonNull.INSTANCE;
            }
            // points
            case "scoreController/getMyScore":
                return me.get("score");
            case "scoreController/getMyScoreDetail":
                return page(filter(mine("scores", mid), pm, "scoreType"), o, "createTime");
            case "scoreController/signToday":
                return new JsonPrimitive(me.getAsJsonArray("signDates").contains(prim(LocalDate.now().toString())));
            case "scoreController/signIn": {
                JsonArray days = me.getAsJsonArray("signDates");
                if (days.contains(prim(LocalDate.now().toString()))) throw new Fail("今日已签到");
                days.add(LocalDate.now().toString());
                me.addProperty("score", num(me, "score") + 10);
                r.addProperty("id", nextId++);
                r.addProperty("memberId", mid);
                r.addProperty("scoreType", "add");
                r.addProperty("scoreValue", 10);
                r.addProperty("description", "每日签到");
                r.addProperty("createTime", now());
                arr("scores").add(r);
                return JsonNull.INSTANCE;
            }
            case "scoreController/getContinueSignInTimes": {
                JsonArray days = me.getAsJsonArray("signDates");
                LocalDate d = LocalDate.now();
                if (!days.contains(prim(d.toString()))) d = d.minusDays(1);
                int n = 0;
                for (; days.contains(prim(d.toString())); d = d.minusDays(1)) n++;
                return new JsonPrimitive(n);
            }
            // messages, articles, advertisements, params, exhibitions
            case "apimessagecontroller/getMemberMessage":
                return page(mine("messages", mid), o, "createTime");
            case "apimessagecontroller/getUnReadMessageCount":
                return new JsonPrimitive(filter(mine("messages", mid), "haveBeenRead", new JsonPrimitive(0)).size());
            case "apimessagecontroller/updateMessageReadSatus":
                own("messages", "id", b, mid, "消息不存在").addProperty("haveBeenRead", 1);
                return JsonNull.INSTANCE;
            case "enjoyArticleController/getEnjoyArticleList":
                return page(filter(all("articles"), pm, "type"), o, null);
            case "apiAdvertisementController/common/getAdvertisement":
                return tree(filter(all("advertisements"), "advertisePos", prim(q.get("advertisePos"))));
            case "apisystemconfig/common/getParam": {
                JsonElement v = db.getAsJsonObject("params").get(String.valueOf(q.get("paramName")));
                if (v == null) throw new Fail("参数不存在");
                return v;
            }
            case "apiExhibitionController/getExhibitionCenterList":
                return page(all("exhibitions"), o, null);
            case "apiExhibitionController/getExhibitionById": {
                JsonObject e = find("exhibitions", "id", prim(q.get("id")));
                if (e == null) throw new Fail("展览馆不存在");
                return e;
            }
            // files
            case "qny/getUploadToken": {
                String t = q.get("bucketName") + ":" + hex(16);
                tokens.add(t);
                return new JsonPrimitive(t);
            }
            default:
                return null;
        }
    }

    // pay info a pay type's screen reads: Alipay's order string, or the gateway token and pay order number
    private static JsonObject payInfo(String type, String no, BigDecimal amount) {
        JsonObject r = new JsonObject();
        if ("Alipay".equals(type)) {
            r.addProperty("aliResult", "method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + amount + "&sign_type=RSA2&sign=" + hex(32));
        } else if ("TalvatiaPay".equals(type) || "WEBCHAT_APP".equals(type)) {
            r.addProperty("talvatiaResult", hex(16));
            r.addProperty("payOrderNumber", no);
        } else {
            throw new Fail("不支持的支付方式");
        }
        return r;
    }

    private static JsonObject login(HttpExchange ex, JsonObject m) {
        String sid = hex(16);
        sessions.put(sid, num(m, "id"));
        ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + sid + "; Path=/");
        return pub(m);
    }

    private static String sessionId(HttpExchange ex) {
        for (String c : ex.getRequestHeaders().getOrDefault("Cookie", Collections.<String>emptyList())) {
            for (String kv : c.split(";")) {
                kv = kv.trim();
                if (kv.startsWith("JSESSIONID=") && sessions.containsKey(kv.substring(11))) return kv.substring(11);
            }
        }
        return null;
    }

    private static void checkCode(String tel, String code) {
        if (tel == null || code == null || !code.equals(codes.get(tel))) throw new Fail("验证码错误");
    }

    private static JsonObject member(String tel) {
        return find("members", "telephone", prim(tel));
    }

    private static JsonObject pub(JsonObject m) {
        JsonObject x = m.deepCopy();
        x.remove("password");
        return x;
    }

    private static JsonObject goods(JsonElement id) {
        JsonObject g = find("goods", "id", id);
        if (g == null) throw new Fail("商品不存在");
        return g;
    }

    private static JsonObject order(String no, Integer mid) {
        return own("orders", "orderNumber", prim(no), mid, "订单不存在");
    }

    private static JsonObject link(String coll, Integer mid, JsonObject g) {
        List<JsonObject> l = filter(mine(coll, mid), "goodsId", g.get("id"));
        return l.isEmpty() ? null : l.get(0);
    }

    private static JsonObject newLink(Integer mid, JsonObject g) {
        JsonObject x = new JsonObject();
        x.addProperty("memberId", mid);
        x.add("goodsId", g.get("id"));
        return x;
    }

    private static void record(Integer mid, String type, BigDecimal amount, String description) {
        JsonObject x = new JsonObject();
        x.addProperty("id", nextId++);
        x.addProperty("memberId", mid);
        x.addProperty("type", type);
        x.addProperty("amount", amount);
        x.addProperty("description", description);
        x.addProperty("createTime", now());
        arr("records").add(x);
    }

    private static BigDecimal today(Integer mid, String type) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject x : filter(mine("records", mid), "type", prim(type))) {
            if (str(x, "createTime").startsWith(LocalDate.now().toString())) sum = sum.add(dec(x, "amount"));
        }
        return sum;
    }

    // {resultList} of a list sorted and paged as the PageFilter asks
    private static JsonObject page(List<JsonObject> l, JsonObject f, String defaultSort) {
        String sf = str(f, "sortField");
        if (sf != null) {
            String[] parts = sf.split("_");
            sf = parts[0];
            for (int i = 1; i < parts.length; i++) sf += Character.toUpperCase(parts[i].charAt(0)) + parts[i].substring(1);
        } else {
            sf = defaultSort;
        }
        if (sf != null) sort(l, sf, !"asc".equals(str(f, "orderType")));
        int n = Math.max(1, num(f, "pageNum")), size = num(f, "pageSize");
        if (size > 0) l = l.subList(Math.min(l.size(), (n - 1) * size), Math.min(l.size(), n * size));
        JsonObject r = new JsonObject();
        r.add("resultList", tree(l));
        return r;
    }

    private static List<JsonObject> sort(List<JsonObject> l, String key, boolean desc) {
        Comparator<JsonObject> c = (x, y) -> cmp(x.get(key), y.get(key));
        l.sort(desc ? c.reversed() : c);
        return l;
    }

    private static int cmp(JsonElement a, JsonElement b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        try {
            return a.getAsBigDecimal().compareTo(b.getAsBigDecimal());
        } catch (NumberFormatException e) {
            return a.getAsString().compareTo(b.getAsString());
        }
    }

    // numbers compare by value, so "1" matches 1
    private static boolean eq(JsonElement a, JsonElement b) {
        if (a == null || b == null || !a.isJsonPrimitive() || !b.isJsonPrimitive()) return false;
        try {
            return a.getAsBigDecimal().compareTo(b.getAsBigDecimal()) == 0;
        } catch (NumberFormatException e) {
            return a.getAsString().equals(b.getAsString());
        }
    }

    private static boolean match(JsonObject params, JsonObject x, String key) {
        return params == null || str(params, key) == null || eq(params.get(key), x.get(key));
    }

    private static JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private static List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : arr(name)) l.add(e.getAsJsonObject());
        return l;
    }

    private static List<JsonObject> filter(List<JsonObject> in, String key, JsonElement v) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : in) if (eq(x.get(key), v)) l.add(x);
        return l;
    }

    // filtered by params[key] when the params hold it
    private static List<JsonObject> filter(List<JsonObject> in, JsonObject params, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : in) if (match(params, x, key)) l.add(x);
        return l;
    }

    private static List<JsonObject> mine(String name, Integer mid) {
        return filter(all(name), "memberId", new JsonPrimitive(mid));
    }

    private static JsonObject find(String name, String key, JsonElement v) {
        List<JsonObject> l = filter(all(name), key, v);
        return l.isEmpty() ? null : l.get(0);
    }

    private static JsonObject own(String name, String key, JsonElement v, Integer mid, String msg) {
        List<JsonObject> l = filter(mine(name, mid), key, v);
        if (l.isEmpty()) throw new Fail(msg);
        return l.get(0);
    }

    private static JsonArray tree(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject x : l) a.add(x);
        return a;
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return str(o, key) == null ? 0 : o.get(key).getAsInt();
    }

    private static BigDecimal dec(JsonObject o, String key) {
        return str(o, key) == null ? null : o.get(key).getAsBigDecimal();
    }

    private static JsonElement prim(String s) {
        return s == null ? JsonNull.INSTANCE : new JsonPrimitive(s);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private static String newNumber() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + nextId++;
    }

    private static String hex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++) s.append(String.format("%02x", RND.nextInt(256)));
        return s.toString();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return q;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static JsonObject error(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("error", msg);
        return r;
    }

    private static void send(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, json.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    private static void send(HttpExchange ex, int code, byte[] b, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }
}
