// Part of the stand-in for the app's loan API server (see LoanApi).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Part of the loan API stand-in (see LoanApi): the seed's content (tab bar, splash, banners,
 * categories, products and their search, articles, help, rules, versions) and what users do with
 * it (collections, browsing history, applications, likes, favourites and comments).
 */
class LoanContent {
    private final LoanApi api;
    /** Newest first: {uuid, article_uuid, comment, time, name, icon_url, likes}. */
    private final List<Map<String, Object>> comments = new ArrayList<>();
    private final Map<String, Integer> reads = new HashMap<>();

    LoanContent(LoanApi api) {
        this.api = api;
        for (JsonElement e : api.seedArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            Map<String, Object> m = new HashMap<>();
            m.put("uuid", api.newId("cm"));
            m.put("article_uuid", LoanApi.str(c, "article_uuid"));
            m.put("comment", LoanApi.str(c, "comment"));
            m.put("add_time", LoanApi.str(c, "add_time"));
            m.put("name", LoanApi.str(c, "name"));
            m.put("icon_url", LoanApi.str(c, "icon_url"));
            m.put("likes", LoanApi.num(c, "like_number"));
            comments.add(m);
        }
        comments.sort((a, b) -> ((String) b.get("add_time")).compareTo((String) a.get("add_time")));
    }

    void register() {
        api.open.put("user/tab_bar", (r, u) -> api.ok(api.seed.get("tab_bar")));
        api.open.put("index/loading", (r, u) -> api.ok(api.seed.get("loading")));
        api.open.put("index/carousels", (r, u) -> api.ok(api.seed.get("carousels")));
        api.open.put("index/banners", (r, u) -> {
            JsonObject data = new JsonObject();
            data.add("banner", api.seed.get("banners"));
            JsonElement ad = api.seed.get("ad");
            data.addProperty("has_ad", ad != null && ad.isJsonObject() ? 1 : 0);
            data.add("ad", ad);
            return api.ok(data);
        });
        api.open.put("main/getCateGorys", (r, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : api.seedArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject item = LoanApi.pick(c, "uuid", "title", "logo", "area", "type");
                JsonArray datas = new JsonArray();
                if (LoanApi.num(c, "type") == 2) {
                    for (JsonObject a : articlesOf(LoanApi.str(c, "uuid"))) {
                        if (datas.size() < LoanApi.num(c, "show")) {
                            datas.add(articleRow(a));
                        }
                    }
                } else if (LoanApi.num(c, "area") == 2) {
                    for (JsonObject p : productsOf(c)) {
                        datas.add(LoanApi.pick(p, "uuid", "name", "logo", "remark"));
                    }
                }
                item.add("datas", datas);
                out.add(item);
            }
            return api.ok(out);
        });
        api.open.put("app-version/new-version", (r, u) -> {
            // The seed's versions up to the one published (-Dstub.version, 1.0.1 by default).
            String published = System.getProperty("stub.version", "1.0.1");
            JsonObject newest = null;
            for (JsonElement e : api.seedArray("versions")) {
                if (compareVersions(LoanApi.str(e.getAsJsonObject(), "version_no"), published) > 0) {
                    continue;
                }
                if (newest == null || compareVersions(LoanApi.str(e.getAsJsonObject(), "version_no"), LoanApi.str(newest, "version_no")) > 0) {
                    newest = e.getAsJsonObject();
                }
            }
            return newest == null ? api.ok("") : api.ok(newest);
        });
        api.open.put("app-version/shell-version", (r, u) -> {
            Map<String, String> data = new LinkedHashMap<>();
            data.put("shell", "1".equals(System.getProperty("stub.shell")) ? "1" : "0");
            return api.ok(data);
        });

        api.withToken.put("main/getProducts", (r, user) -> {
            JsonObject c = api.find("categories", r.param("cate_uuid"));
            return c == null ? api.fail(404, "栏目不存在") : api.ok(rows(LoanApi.page(productsOf(c), r)));
        });
        api.withToken.put("product/getSearchMenus", (r, user) -> api.ok(api.seed.get("search_menus")));
        api.withToken.put("product/search", (r, user) -> {
            JsonArray filters = LoanApi.empty(r.param("data")) ? new JsonArray() : JsonParser.parseString(r.param("data")).getAsJsonArray();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : onlineProducts()) {
                boolean all = true;
                for (JsonElement f : filters) {
                    String menu = LoanApi.str(f.getAsJsonObject(), "uuid");
                    String type = LoanApi.str(f.getAsJsonObject(), "type");
                    JsonObject search = p.getAsJsonObject("search");
                    all &= type.isEmpty() || search != null && search.has(menu) && search.getAsJsonArray(menu).toString().contains("\"" + type + "\"");
                }
                if (all) {
                    found.add(p);
                }
            }
            return api.ok(rows(LoanApi.page(found, r)));
        });
        api.withToken.put("product/getProductDetails", (r, user) -> {
            JsonObject p = online(r.param("product_uuid"));
            if (p == null) {
                return api.fail(400, "该产品已下架");
            }
            user.history.remove(LoanApi.str(p, "uuid"));
            user.history.add(0, LoanApi.str(p, "uuid"));
            JsonObject data = LoanApi.pick(p, "name", "logo", "remark", "apply_amount", "tags");
            data.addProperty("is_collection", user.collectedProducts.contains(LoanApi.str(p, "uuid")) ? "yes" : "no");
            data.add("attrs", LoanApi.pick(p, "base", "detail"));
            return api.ok(data);
        });
        api.withToken.put("product/setProductCollection", (r, user) -> {
            String uuid = r.param("product_uuid");
            if (user.collectedProducts.remove(uuid)) {
                return api.ok("已取消收藏", "");
            }
            if (online(uuid) == null) {
                return api.fail(400, "该产品已下架");
            }
            user.collectedProducts.add(uuid);
            return api.ok("收藏成功", "");
        });
        api.withToken.put("product/apply", (r, user) -> {
            JsonObject p = online(r.param("product_uuid"));
            if (p == null) {
                return api.fail(400, "该产品已下架");
            }
            String uuid = LoanApi.str(p, "uuid");
            int today = 0;
            for (LoanUser other : api.usersByPhone.values()) {
                for (Map<String, Object> a : other.applications) {
                    today += uuid.equals(a.get("product_uuid")) && LoanApi.today().equals(a.get("day")) ? 1 : 0;
                }
            }
            if (p.has("daily_quota") && today >= LoanApi.num(p, "daily_quota")) {
                return api.fail(499, "今日产品额度已满");
            }
            Map<String, Object> application = new LinkedHashMap<>();
            application.put("product_uuid", uuid);
            application.put("day", LoanApi.today());
            application.put("time", LoanApi.now());
            user.applications.add(application);
            return api.ok("申请成功", LoanApi.pick(p, "redirect_url"));
        });
        api.withToken.put("product/recommend", (r, user) -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : onlineProducts()) {
                if (p.has("recommend") && p.get("recommend").getAsBoolean()) {
                    out.add(LoanApi.pick(p, "uuid", "name", "logo", "remark"));
                }
            }
            return api.ok(out);
        });
        api.withToken.put("user/getProductLog", (r, user) -> api.ok(rows(LoanApi.page(products(user.history), r))));
        api.withToken.put("me/products", (r, user) -> api.ok(rows(LoanApi.page(products(newestFirst(user.collectedProducts)), r))));
        api.withToken.put("user/rand_product", (r, user) -> {
            List<JsonObject> all = onlineProducts();
            Collections.shuffle(all, api.random);
            return api.ok(rows(all.subList(0, Math.min(3, all.size()))));
        });

        api.withToken.put("articles", (r, user) -> {
            return api.ok(articleRows(LoanApi.page(articlesOf(r.param("category_uuid")), r)));
        });
        api.withToken.put("articles/show", (r, user) -> {
            JsonObject a = api.find("articles", r.param("uuid"));
            if (a == null) {
                return api.fail(404, "文章不存在");
            }
            String uuid = LoanApi.str(a, "uuid");
            reads.merge(uuid, 1, Integer::sum);
            JsonObject data = articleRow(a);
            data.addProperty("source", LoanApi.str(a, "source"));
            data.addProperty("content", LoanApi.str(a, "content"));
            data.addProperty("comment_number", commentsOf(uuid).size());
            data.addProperty("like_number", LoanApi.num(a, "like_number") + count(other -> other.likedArticles.contains(uuid)));
            data.addProperty("is_like", user.likedArticles.contains(uuid) ? 1 : 0);
            data.addProperty("is_favorite", user.favouriteArticles.contains(uuid) ? 1 : 0);
            return api.ok(data);
        });
        api.withToken.put("articles/like", (r, user) -> toggle(r.param("article_uuid"), () -> user.likedArticles.add(r.param("article_uuid")), "点赞成功", "已经点过赞了"));
        api.withToken.put("articles/unlike", (r, user) -> toggle(r.param("article_uuid"), () -> user.likedArticles.remove(r.param("article_uuid")), "已取消点赞", "还没有点赞"));
        api.withToken.put("articles/favorite", (r, user) -> toggle(r.param("article_uuid"), () -> user.favouriteArticles.add(r.param("article_uuid")), "收藏成功", "已经收藏过了"));
        api.withToken.put("articles/unfavorite", (r, user) -> toggle(r.param("article_uuid"), () -> user.favouriteArticles.remove(r.param("article_uuid")), "已取消收藏", "还没有收藏"));
        api.withToken.put("me/articles", (r, user) -> {
            List<JsonObject> list = new ArrayList<>();
            for (String uuid : newestFirst(user.favouriteArticles)) {
                list.add(api.find("articles", uuid));
            }
            return api.ok(articleRows(LoanApi.page(list, r)));
        });
        api.withToken.put("comments", (r, user) -> {
            String article = r.param("article_uuid");
            if (api.find("articles", article) == null) {
                return api.fail(404, "文章不存在");
            }
            if ("POST".equals(r.method)) {
                if (LoanApi.empty(r.param("content"))) {
                    return api.fail(422, "请填写评论内容");
                }
                Map<String, Object> m = new HashMap<>();
                m.put("uuid", api.newId("cm"));
                m.put("article_uuid", article);
                m.put("comment", r.param("content").trim());
                m.put("add_time", LoanApi.time(LoanApi.now(), "yyyy-MM-dd HH:mm"));
                m.put("user", user);
                m.put("likes", 0);
                comments.add(0, m);
                return api.ok("评论成功", "");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : LoanApi.page(commentsOf(article), r)) {
                out.add(commentRow(c, user));
            }
            return api.ok(out);
        });
        api.withToken.put("comments/like", (r, user) -> commentLike(r.param("comment_uuid"), () -> user.likedComments.add(r.param("comment_uuid")), "点赞成功", "已经点过赞了"));
        api.withToken.put("comments/unlike", (r, user) -> commentLike(r.param("comment_uuid"), () -> user.likedComments.remove(r.param("comment_uuid")), "已取消点赞", "还没有点赞"));

        api.withToken.put("user/getHelpMenu", (r, user) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : api.seedArray("help")) {
                out.add(LoanApi.pick(e.getAsJsonObject(), "uuid", "name"));
            }
            return api.ok(out);
        });
        api.withToken.put("user/getHelpContent", (r, user) -> {
            JsonObject menu = api.find("help", r.param("help_menu_uuid"));
            return menu == null ? api.fail(404, "没有该帮助分类") : api.ok(menu.get("contents"));
        });
        api.withToken.put("user/active_rule", (r, user) -> {
            JsonArray out = new JsonArray();
            JsonElement rules = api.seed.getAsJsonObject("rules").get(r.param("type"));
            for (JsonElement e : rules == null ? new JsonArray() : rules.getAsJsonArray()) {
                JsonObject rule = LoanApi.pick(e.getAsJsonObject(), "title", "content");
                rule.addProperty("type", out.size() + 1);
                out.add(rule);
            }
            return api.ok(out);
        });
    }

    // ---- products ----

    private List<JsonObject> onlineProducts() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : api.seedArray("products")) {
            if (!e.getAsJsonObject().has("online") || e.getAsJsonObject().get("online").getAsBoolean()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The online product of that uuid, or null. */
    private JsonObject online(String uuid) {
        for (JsonObject p : onlineProducts()) {
            if (LoanApi.str(p, "uuid").equals(uuid)) {
                return p;
            }
        }
        return null;
    }

    private List<JsonObject> productsOf(JsonObject category) {
        List<String> uuids = new ArrayList<>();
        for (JsonElement e : category.has("products") ? category.getAsJsonArray("products") : new JsonArray()) {
            uuids.add(e.getAsString());
        }
        return products(uuids);
    }

    /** The online products of uuids, in that order. */
    private List<JsonObject> products(List<String> uuids) {
        List<JsonObject> out = new ArrayList<>();
        for (String uuid : uuids) {
            JsonObject p = online(uuid);
            if (p != null) {
                out.add(p);
            }
        }
        return out;
    }

    /** Rows of the product lists (LoanListBean, ProductListBean, ProductLogBean). */
    private static JsonArray rows(List<JsonObject> products) {
        JsonArray out = new JsonArray();
        for (JsonObject p : products) {
            out.add(LoanApi.pick(p, "uuid", "name", "logo", "remark", "apply_amount", "attrs", "tags"));
        }
        return out;
    }

    // ---- articles and comments ----

    /** The articles of a category, newest first. */
    private List<JsonObject> articlesOf(String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : api.seedArray("articles")) {
            if (category.equals(LoanApi.str(e.getAsJsonObject(), "category_uuid"))) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort((a, b) -> LoanApi.str(b, "push_time").compareTo(LoanApi.str(a, "push_time")));
        return out;
    }

    private JsonObject articleRow(JsonObject a) {
        JsonObject row = LoanApi.pick(a, "uuid", "title", "thumbnail", "push_time", "is_special");
        row.addProperty("read_number", LoanApi.num(a, "read_number") + reads.getOrDefault(LoanApi.str(a, "uuid"), 0));
        return row;
    }

    private JsonArray articleRows(List<JsonObject> articles) {
        JsonArray out = new JsonArray();
        for (JsonObject a : articles) {
            out.add(articleRow(a));
        }
        return out;
    }

    /** change() runs only for a known article; it tells whether the state changed. */
    private StubServer.Reply toggle(String article, BooleanSupplier change, String done, String refused) {
        if (api.find("articles", article) == null) {
            return api.fail(404, "文章不存在");
        }
        return change.getAsBoolean() ? api.ok(done, "") : api.fail(422, refused);
    }

    private List<Map<String, Object>> commentsOf(String article) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            if (article.equals(c.get("article_uuid"))) {
                out.add(c);
            }
        }
        return out;
    }

    private Map<String, Object> commentRow(Map<String, Object> c, LoanUser viewer) {
        String uuid = (String) c.get("uuid");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uuid", uuid);
        row.put("comment", c.get("comment"));
        row.put("add_time", c.get("add_time"));
        row.put("like_number", (Integer) c.get("likes") + count(other -> other.likedComments.contains(uuid)));
        row.put("is_like", viewer.likedComments.contains(uuid) ? 1 : 0);
        Map<String, Object> author = new LinkedHashMap<>();
        LoanUser writer = (LoanUser) c.get("user");
        author.put("name", writer == null ? c.get("name") : writer.nickName != null ? writer.nickName : LoanApi.masked(writer.phone));
        author.put("icon_url", writer == null ? c.get("icon_url") : writer.iconUrl != null ? writer.iconUrl : "");
        row.put("user", author);
        return row;
    }

    private StubServer.Reply commentLike(String comment, BooleanSupplier change, String done, String refused) {
        for (Map<String, Object> c : comments) {
            if (c.get("uuid").equals(comment)) {
                return change.getAsBoolean() ? api.ok(done, "") : api.fail(422, refused);
            }
        }
        return api.fail(404, "评论不存在");
    }

    // ---- helpers ----

    private int count(Predicate<LoanUser> test) {
        int n = 0;
        for (LoanUser u : api.usersByPhone.values()) {
            n += test.test(u) ? 1 : 0;
        }
        return n;
    }

    private static List<String> newestFirst(Iterable<String> oldestFirst) {
        List<String> out = new ArrayList<>();
        for (String s : oldestFirst) {
            out.add(0, s);
        }
        return out;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
