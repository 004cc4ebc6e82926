package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the mall API server (ApiUrl.baseMjurl, mounted by StubServer under /user/v1/),
 * which can't be had here. Accounts, SMS codes, auth keys, favourites, carts, orders and addresses
 * live in memory; the home page, goods, goods groups and topics come from the seed file
 * (stubs/server/seed-mall.json, or the path in -Dstub.seed.mall). SMS codes are printed to stdout.
 * <p>
 * The mall callers read the raw body (no envelope), so a success reply is the bean or list itself;
 * the address writes go through ApiResults and get {"status_code":200,"message":..,"data":..}.
 * A refusal is an HTTP error status with {"code":..,"message":..}; a missing or unknown
 * access-token is HTTP 401.
 */
public class MallApi implements StubServer.Api {
    private static final int PAGE_SIZE = 20;

    private final MallSeed seed;
    private final MallShop shop;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, MallShop.User> usersByPhone = new HashMap<>();
    private final Map<String, MallShop.User> usersByKey = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public MallApi() throws IOException {
        String path = System.getProperty("stub.seed.mall", "stubs/server/seed-mall.json");
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        seed = new MallSeed(json);
        shop = new MallShop(seed);
    }

    @Override
    public synchronized StubServer.Reply handle(StubServer.Request r) throws Exception {
        String[] p = r.path.split("/");
        String m = r.method;
        try {
            // open calls: sign-in and the shop window (the key only marks favourites there)
            if (m.equals("POST") && r.path.equals("auth-codes")) {
                return sendCode(r.param("phone"));
            }
            if (m.equals("POST") && r.path.equals("accounts/signup")) {
                return signup(r.param("phone"), r.param("code"));
            }
            if (m.equals("GET") && r.path.equals("homes")) {
                return ok(seed.home());
            }
            if (m.equals("GET") && r.path.equals("goods")) {
                return ok(seed.goodsList(r.param("list_id"), r.param("refer")));
            }
            if (m.equals("GET") && r.path.equals("goods/lists")) {
                return ok(seed.groups());
            }
            if (m.equals("GET") && p.length == 3 && p[0].equals("goods") && p[2].equals("list")) {
                return ok(seed.group(p[1]));
            }
            if (m.equals("GET") && p.length == 2 && p[0].equals("goods")) {
                MallShop.User user = usersByKey.get(key(r));
                return ok(shop.goodsDetail(p[1], user));
            }
            if (m.equals("GET") && p.length == 2 && p[0].equals("topics")) {
                return ok(seed.topic(p[1]));
            }
            if (!p[0].equals("collects") && !p[0].equals("carts") && !p[0].equals("orders")
                    && !p[0].equals("addresses")) {
                return null;
            }
            MallShop.User user = usersByKey.get(key(r));
            if (user == null) {
                throw new Refusal(401, "请先登录");
            }
            return user(r, p, m, user);
        } catch (Refusal e) {
            return error(e.status, e.getMessage());
        }
    }

    /** The mall site's pages beside the API (ApiUrl.site_regist_url, under /site/): the registration agreement. */
    synchronized StubServer.Reply site(StubServer.Request r) {
        return r.path.equals("regist") ? StubServer.Reply.html(seed.regist()) : null;
    }

    private StubServer.Reply user(StubServer.Request r, String[] p, String m, MallShop.User user) throws Refusal {
        switch (p[0] + "/" + p.length + "/" + m) {
            case "collects/1/GET":
                return ok(page(shop.collects(user), r));
            case "collects/1/POST":
                return ok(shop.toggleCollect(user, r.param("goods_id")));
            case "carts/1/GET":
                return ok(shop.cart(user));
            case "carts/1/POST":
                return ok(shop.addToCart(user, r.param("goods_id"), r.param("goods_spec"), r.param("summation")));
            case "carts/3/PUT":
                if (p[2].equals("delete")) {
                    return ok(shop.deleteCartLine(user, p[1]));
                }
                return null;
            case "orders/1/GET":
                return ok(shop.orders(user, r.param("status")));
            case "orders/1/POST":
                return ok(shop.orderFromCart(user, r.param("cart_ids"), r.param("address_id")));
            case "orders/2/POST":
                if (p[1].equals("goods-create")) {
                    return ok(shop.orderGoods(user, r.param("goods_id"), r.param("goods_spec"),
                            r.param("summation"), r.param("address_id")));
                }
                return null;
            case "orders/3/PUT":
                if (p[2].equals("cancel")) {
                    return ok(shop.cancelOrder(user, p[1]));
                }
                return null;
            case "addresses/1/GET":
                return ok(page(shop.addresses(user), r));
            case "addresses/1/POST":
                return wrapped("添加成功", shop.saveAddress(user, null, r));
            case "addresses/2/PUT":
                return wrapped("修改成功", shop.saveAddress(user, p[1], r));
            case "addresses/3/PUT":
                if (p[2].equals("delete")) {
                    shop.deleteAddress(user, p[1]);
                    // the list screen reads the whole reply and removes the row when its code is 1
                    JsonObject reply = new JsonObject();
                    reply.addProperty("status_code", 200);
                    reply.addProperty("code", 1);
                    reply.addProperty("message", "删除成功");
                    return ok(reply);
                }
                return null;
            default:
                return null;
        }
    }

    private StubServer.Reply sendCode(String phone) throws Refusal {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Refusal(422, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        StubServer.sms(phone, "商城验证码 " + code);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "验证码已发送");
        return ok(reply);
    }

    private StubServer.Reply signup(String phone, String code) throws Refusal {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            throw new Refusal(422, "验证码错误");
        }
        codes.remove(phone);
        MallShop.User user = usersByPhone.get(phone);
        if (user == null) {
            user = new MallShop.User(phone, UUID.randomUUID().toString().replace("-", ""));
            usersByPhone.put(phone, user);
            usersByKey.put(user.auth_key, user);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("auth_key", user.auth_key);
        return ok(reply);
    }

    private static String key(StubServer.Request r) {
        String key = r.param("access-token");
        return key == null ? "" : key;
    }

    /** The page asked for (from 1), PAGE_SIZE rows each. */
    private static JsonArray page(JsonArray rows, StubServer.Request r) {
        JsonArray out = new JsonArray();
        int from = (Integer.parseInt(r.param("page")) - 1) * PAGE_SIZE;
        for (int i = from; i < rows.size() && i < from + PAGE_SIZE; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static StubServer.Reply ok(JsonElement body) {
        return StubServer.Reply.json(200, body);
    }

    private static StubServer.Reply wrapped(String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status_code", 200);
        reply.addProperty("message", message);
        reply.add("data", data);
        return ok(reply);
    }

    private static StubServer.Reply error(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", status);
        body.put("message", message);
        return StubServer.Reply.json(status, body);
    }

    /** A request the mall turns down: the HTTP status and the message shown to the user. */
    static class Refusal extends Exception {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
