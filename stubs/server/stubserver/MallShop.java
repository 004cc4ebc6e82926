package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Part of the mall API stand-in (see MallApi): each signed-in user's favourites, cart, orders and
 * delivery addresses, kept in memory. Cart lines and orders are priced from the seed's goods.
 * Order status: "1" awaiting payment (new orders), "2" awaiting receipt, "3" completed,
 * "0" cancelled.
 */
class MallShop {
    /** A mall account: its phone, the auth key the app stores, and what the user keeps. */
    static class User {
        final String phone;
        final String auth_key;
        final List<String> collects = new ArrayList<>();
        final List<JsonObject> cart = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> addresses = new ArrayList<>();

        User(String phone, String auth_key) {
            this.phone = phone;
            this.auth_key = auth_key;
        }
    }

    private final MallSeed seed;
    private int lastId;

    MallShop(MallSeed seed) {
        this.seed = seed;
    }

    /** The goods with "collect" "1" when the user (if any) has it among the favourites. */
    JsonObject goodsDetail(String goodsId, User user) throws MallApi.Refusal {
        JsonObject goods = seed.goods(goodsId);
        goods.addProperty("collect", user != null && user.collects.contains(goodsId) ? "1" : "0");
        return goods;
    }

    /** Favourites, newest first: the goods themselves. */
    JsonArray collects(User user) throws MallApi.Refusal {
        JsonArray out = new JsonArray();
        for (String id : user.collects) {
            out.add(seed.goods(id));
        }
        return out;
    }

    /** Adds the goods to the favourites, or takes it out when it is there already. */
    JsonObject toggleCollect(User user, String goodsId) throws MallApi.Refusal {
        seed.goods(goodsId);
        if (!user.collects.remove(goodsId)) {
            user.collects.add(0, goodsId);
        }
        return goodsDetail(goodsId, user);
    }

    /** Cart lines, newest first, each priced from its goods. */
    JsonArray cart(User user) throws MallApi.Refusal {
        JsonArray out = new JsonArray();
        for (JsonObject line : user.cart) {
            out.add(cartLine(line));
        }
        return out;
    }

    /** Adds an amount of one goods in one spec; the same goods and spec again adds to that line. */
    JsonObject addToCart(User user, String goodsId, String spec, String summation) throws MallApi.Refusal {
        JsonObject goods = seed.goods(goodsId);
        int amount = amount(goods, spec, summation);
        for (JsonObject line : user.cart) {
            if (goodsId.equals(MallSeed.string(line, "goods_id")) && spec.equals(MallSeed.string(line, "goods_spec"))) {
                int total = line.get("summation").getAsInt() + amount;
                if (total > stock(goods)) {
                    throw new MallApi.Refusal(422, "库存不足");
                }
                line.addProperty("summation", String.valueOf(total));
                return cartLine(line);
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("id", String.valueOf(++lastId));
        line.addProperty("goods_id", goodsId);
        line.addProperty("goods_spec", spec);
        line.addProperty("summation", String.valueOf(amount));
        user.cart.add(0, line);
        return cartLine(line);
    }

    JsonObject deleteCartLine(User user, String id) throws MallApi.Refusal {
        user.cart.remove(find(user.cart, id, "购物车商品不存在"));
        return message("删除成功");
    }

    /** The user's orders, newest first; an empty status means all of them. */
    JsonArray orders(User user, String status) {
        JsonArray out = new JsonArray();
        for (JsonObject order : user.orders) {
            if (status == null || status.isEmpty() || status.equals(MallSeed.string(order, "status"))) {
                out.add(order.deepCopy());
            }
        }
        return out;
    }

    /** An order of the given cart lines (a JSON array of their ids), which then leave the cart. */
    JsonObject orderFromCart(User user, String cartIds, String addressId) throws MallApi.Refusal {
        find(user.addresses, addressId, "收货地址不存在");
        List<JsonObject> lines = new ArrayList<>();
        try {
            for (JsonElement id : JsonParser.parseString(cartIds).getAsJsonArray()) {
                lines.add(find(user.cart, id.getAsString(), "购物车商品不存在"));
            }
        } catch (RuntimeException e) {
            throw new MallApi.Refusal(422, "请选择商品");
        }
        if (lines.isEmpty()) {
            throw new MallApi.Refusal(422, "请选择商品");
        }
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) {
            JsonObject goods = seed.goods(MallSeed.string(line, "goods_id"));
            items.add(item(goods, MallSeed.string(line, "goods_spec"), amount(goods,
                    MallSeed.string(line, "goods_spec"), MallSeed.string(line, "summation"))));
        }
        user.cart.removeAll(lines);
        return order(user, items, addressId);
    }

    /** An order of one goods in one spec and amount ("buy now"). */
    JsonObject orderGoods(User user, String goodsId, String spec, String summation, String addressId) throws MallApi.Refusal {
        find(user.addresses, addressId, "收货地址不存在");
        JsonObject goods = seed.goods(goodsId);
        JsonArray items = new JsonArray();
        items.add(item(goods, spec, amount(goods, spec, summation)));
        return order(user, items, addressId);
    }

    /** Only an order awaiting payment can be cancelled. */
    JsonObject cancelOrder(User user, String id) throws MallApi.Refusal {
        JsonObject order = find(user.orders, id, "订单不存在");
        if (!"1".equals(MallSeed.string(order, "status"))) {
            throw new MallApi.Refusal(422, "该订单不能取消");
        }
        order.addProperty("status", "0");
        return order.deepCopy();
    }

    JsonArray addresses(User user) {
        JsonArray out = new JsonArray();
        for (JsonObject address : user.addresses) {
            out.add(address.deepCopy());
        }
        return out;
    }

    /** Adds an address (id null) or changes one; defaults "1" makes it the only default. */
    JsonObject saveAddress(User user, String id, StubServer.Request r) throws MallApi.Refusal {
        JsonObject address = id == null ? new JsonObject() : find(user.addresses, id, "收货地址不存在");
        String[] names = {"user_name", "telephone", "local", "location"};
        for (String name : names) {
            String value = r.param(name);
            if (value == null || value.trim().isEmpty()) {
                throw new MallApi.Refusal(422, "请填写完整的收货信息");
            }
        }
        if (!r.param("telephone").matches("1\\d{10}")) {
            throw new MallApi.Refusal(422, "手机号格式不正确");
        }
        String defaults = "1".equals(r.param("defaults")) ? "1" : "0";
        if (defaults.equals("1")) {
            for (JsonObject other : user.addresses) {
                other.addProperty("defaults", "0");
            }
        }
        if (id == null) {
            address.addProperty("id", String.valueOf(++lastId));
            user.addresses.add(address);
        }
        for (String name : names) {
            address.addProperty(name, r.param(name));
        }
        address.addProperty("defaults", defaults);
        return address.deepCopy();
    }

    void deleteAddress(User user, String id) throws MallApi.Refusal {
        user.addresses.remove(find(user.addresses, id, "收货地址不存在"));
    }

    private JsonObject cartLine(JsonObject line) throws MallApi.Refusal {
        JsonObject out = line.deepCopy();
        JsonObject goods = seed.goods(MallSeed.string(line, "goods_id"));
        out.addProperty("price", new BigDecimal(price(goods)));
        out.add("goods", brief(goods));
        return out;
    }

    private JsonObject order(User user, JsonArray items, String addressId) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement item : items) {
            JsonObject i = item.getAsJsonObject();
            total = total.add(new BigDecimal(MallSeed.string(i, "price"))
                    .multiply(new BigDecimal(MallSeed.string(i, "summation"))));
        }
        JsonObject order = new JsonObject();
        String id = String.valueOf(++lastId);
        order.addProperty("id", id);
        order.addProperty("order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        order.addProperty("price", total.setScale(2).toPlainString());
        order.addProperty("status", "1");
        order.addProperty("address_id", addressId);
        order.add("cart_items", items);
        user.orders.add(0, order);
        return order.deepCopy();
    }

    private JsonObject item(JsonObject goods, String spec, int amount) {
        JsonObject item = new JsonObject();
        item.addProperty("goods_spec", spec);
        item.addProperty("summation", String.valueOf(amount));
        item.addProperty("price", new BigDecimal(price(goods)).setScale(2).toPlainString());
        item.add("goods", brief(goods));
        return item;
    }

    /** The amount asked for, checked against the goods' specs and stock. */
    private static int amount(JsonObject goods, String spec, String summation) throws MallApi.Refusal {
        boolean known = false;
        for (JsonElement s : goods.getAsJsonArray("goods_specs")) {
            known |= s.getAsString().equals(spec);
        }
        if (!known) {
            throw new MallApi.Refusal(422, "请选择规格");
        }
        if (summation == null || !summation.matches("\\d{1,6}") || Integer.parseInt(summation) < 1) {
            throw new MallApi.Refusal(422, "购买数量不正确");
        }
        if (Integer.parseInt(summation) > stock(goods)) {
            throw new MallApi.Refusal(422, "库存不足");
        }
        return Integer.parseInt(summation);
    }

    private static int stock(JsonObject goods) {
        return Integer.parseInt(MallSeed.string(goods, "reserve"));
    }

    private static String price(JsonObject goods) {
        return MallSeed.string(goods, "price");
    }

    private static JsonObject brief(JsonObject goods) {
        JsonObject out = new JsonObject();
        for (String name : new String[]{"id", "goods_name", "goods_img", "price"}) {
            out.add(name, goods.get(name));
        }
        return out;
    }

    private static JsonObject find(List<JsonObject> rows, String id, String missing) throws MallApi.Refusal {
        for (JsonObject row : rows) {
            if (MallSeed.string(row, "id").equals(id)) {
                return row;
            }
        }
        throw new MallApi.Refusal(id == null || id.isEmpty() ? 422 : 404, missing);
    }

    private static JsonObject message(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("message", message);
        return out;
    }
}
