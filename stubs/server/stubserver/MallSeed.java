package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the mall API stand-in (see MallApi): the shop window read from the seed file — goods
 * with their specs, prices and stock, the goods groups of the classify tab, the topics, and the
 * home page's banners, categories and selected brands. Groups and topics name their goods by id.
 */
class MallSeed {
    private final JsonObject json;
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();

    MallSeed(JsonObject json) {
        this.json = json;
        for (JsonElement g : json.getAsJsonArray("goods")) {
            goods.put(g.getAsJsonObject().get("id").getAsString(), g.getAsJsonObject());
        }
    }

    /** The home page: banners, categories, selected brands and topics with their goods. */
    JsonObject home() throws MallApi.Refusal {
        JsonObject home = new JsonObject();
        home.add("banners", json.get("banners"));
        home.add("categories", json.get("categories"));
        home.add("actives", json.get("actives"));
        JsonArray topics = new JsonArray();
        for (JsonElement t : json.getAsJsonArray("topics")) {
            topics.add(withGoods(t.getAsJsonObject()));
        }
        home.add("topics", topics);
        return home;
    }

    /** The goods of one group (list_id), the hot ones (refer "1"), or all. */
    JsonArray goodsList(String listId, String refer) throws MallApi.Refusal {
        JsonArray out = new JsonArray();
        if (listId != null && !listId.isEmpty()) {
            for (JsonElement id : find("lists", listId).getAsJsonArray("goods")) {
                JsonObject g = goods(id.getAsString());
                if (refer == null || refer.isEmpty() || refer.equals(string(g, "refer"))) {
                    out.add(g);
                }
            }
            return out;
        }
        for (JsonObject g : goods.values()) {
            if (refer == null || refer.isEmpty() || refer.equals(string(g, "refer"))) {
                out.add(g);
            }
        }
        return out;
    }

    /** The goods groups of the classify tab, without their goods. */
    JsonArray groups() {
        JsonArray out = new JsonArray();
        for (JsonElement l : json.getAsJsonArray("lists")) {
            JsonObject group = l.getAsJsonObject().deepCopy();
            group.remove("goods");
            out.add(group);
        }
        return out;
    }

    /** One goods group with its goods ("goodses"), as the topic page shows it. */
    JsonObject group(String id) throws MallApi.Refusal {
        return withGoods(find("lists", id));
    }

    /** The registration agreement page of the mall site. */
    String regist() {
        return string(json, "regist");
    }

    JsonObject topic(String id) throws MallApi.Refusal {
        return withGoods(find("topics", id));
    }

    JsonObject goods(String id) throws MallApi.Refusal {
        JsonObject g = id == null ? null : goods.get(id);
        if (g == null) {
            throw new MallApi.Refusal(404, "商品不存在");
        }
        return g.deepCopy();
    }

    private JsonObject withGoods(JsonObject source) throws MallApi.Refusal {
        JsonObject out = source.deepCopy();
        JsonArray goodses = new JsonArray();
        for (JsonElement id : source.getAsJsonArray("goods")) {
            goodses.add(goods(id.getAsString()));
        }
        out.remove("goods");
        out.add("goodses", goodses);
        return out;
    }

    private JsonObject find(String section, String id) throws MallApi.Refusal {
        for (JsonElement e : json.getAsJsonArray(section)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new MallApi.Refusal(404, "lists".equals(section) ? "分类不存在" : "专题不存在");
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
