// Part of the stand-in for the app's loan API server (see LoanApi).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the loan API stand-in (see LoanApi): the task centre (daily sign-in, coins and their
 * detail, withdrawals, the lucky draw, loan vouchers) and the seed's messages with each user's read
 * state.
 */
class LoanTasks {
    private final LoanApi api;
    /** Lucky draw wins of all users, newest first. */
    private final List<String> wins = new ArrayList<>();

    LoanTasks(LoanApi api) {
        this.api = api;
    }

    void register() {
        api.withToken.put("user/sign_count", (r, user) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sign_count", runningStreak(user) - 1);
            data.put("coin_total", user.coins);
            data.put("coin", api.seed.get("sign_coins"));
            data.put("free_again", drawsLeft(user));
            data.put("total_count", user.signCount);
            return api.ok(data);
        });
        api.withToken.put("user/sign", (r, user) -> {
            if (LoanApi.today().equals(user.lastSignDay)) {
                return api.fail(422, "今天已经签到过了，明天再来吧");
            }
            JsonArray coins = api.seed.getAsJsonArray("sign_coins");
            user.streak = runningStreak(user) % coins.size() + 1;
            user.lastSignDay = LoanApi.today();
            user.signCount++;
            double coin = coins.get(user.streak - 1).getAsDouble();
            addCoins(user, 1, coin);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("coin", coin);
            return api.ok("签到成功", data);
        });
        api.withToken.put("user/coin_detail", (r, user) -> api.ok(LoanApi.page(user.coinDetails, r)));
        api.withToken.put("user/withdraw", (r, user) -> {
            double coin;
            try {
                coin = Math.round(Double.parseDouble(r.param("value")) * 100);
            } catch (RuntimeException e) {
                return api.fail(422, "请输入提现金额");
            }
            if (coin <= 0) {
                return api.fail(422, "请输入提现金额");
            }
            if (coin > user.coins) {
                return api.fail(422, "金币不足，无法提现");
            }
            addCoins(user, 4, -coin);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("check_status", 2);
            record.put("value", String.format("%.2f", coin / 100));
            record.put("update_time", LoanApi.now());
            user.withdrawals.add(0, record);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("coin_total", user.coins);
            return api.ok("提现申请已提交，请等待审核", data);
        });
        api.withToken.put("user/withdraw_log", (r, user) -> api.ok(LoanApi.page(user.withdrawals, r)));
        api.withToken.put("active/info", (r, user) -> api.ok(lotteryState(user, 0)));
        api.withToken.put("active/lottery", (r, user) -> {
            JsonObject lottery = api.seed.getAsJsonObject("lottery");
            if (drawsLeft(user) <= 0) {
                return api.fail(422, "对不起，你今日已经没有抽奖机会了");
            }
            int cost = LoanApi.num(lottery, "cost");
            if (user.coins < cost) {
                return api.fail(422, "金币不足，无法抽奖");
            }
            user.drawsToday = LoanApi.today().equals(user.drawDay) ? user.drawsToday + 1 : 1;
            user.drawDay = LoanApi.today();
            addCoins(user, 2, -cost);
            JsonArray prizes = lottery.getAsJsonArray("prizes");
            int total = 0;
            for (JsonElement p : prizes) {
                total += LoanApi.num(p.getAsJsonObject(), "weight");
            }
            int pick = api.random.nextInt(total);
            int prize = 0;
            for (JsonElement p : prizes) {
                pick -= LoanApi.num(p.getAsJsonObject(), "weight");
                if (pick < 0) {
                    prize = LoanApi.num(p.getAsJsonObject(), "coin");
                    break;
                }
            }
            addCoins(user, 3, prize);
            wins.add(0, "恭喜" + LoanApi.masked(user.phone) + "抽中" + prize + "金币");
            return api.ok("抽奖成功", lotteryState(user, prize));
        });
        api.withToken.put("active/carousels", (r, user) -> {
            List<String> lines = new ArrayList<>(wins.subList(0, Math.min(10, wins.size())));
            for (JsonElement e : api.seedArray("lottery_carousels")) {
                lines.add(e.getAsString());
            }
            return api.ok(lines);
        });
        api.withToken.put("upload/loan_voucher", (r, user) -> {
            JsonElement coins = api.seed.getAsJsonObject("voucher_coins").get(String.valueOf(r.param("type")));
            if (coins == null) {
                return api.fail(422, "凭证类型不正确");
            }
            if (LoanApi.empty(r.param("loan_name"))) {
                return api.fail(422, "请输入贷款平台名称");
            }
            try {
                if (Double.parseDouble(r.param("amount")) <= 0) {
                    return api.fail(422, "请输入正确的金额");
                }
            } catch (RuntimeException e) {
                return api.fail(422, "请输入正确的金额");
            }
            int pictures = 0;
            try {
                for (JsonElement e : JsonParser.parseString(r.param("img_url")).getAsJsonArray()) {
                    pictures += e.isJsonPrimitive() && !e.getAsString().isEmpty() ? 1 : 0;
                }
            } catch (RuntimeException e) {
                pictures = 0;
            }
            if (pictures == 0) {
                return api.fail(422, "请上传凭证截图");
            }
            Map<String, String> voucher = new LinkedHashMap<>();
            for (String key : new String[]{"type", "loan_name", "amount", "img_url"}) {
                voucher.put(key, r.param(key));
            }
            user.vouchers.add(voucher);
            addCoins(user, 4 + Integer.parseInt(r.param("type")), coins.getAsDouble());
            return api.ok("上传成功，获得" + coins.getAsInt() + "金币", "");
        });

        api.withToken.put("systemMessage", (r, user) -> api.ok(LoanApi.page(messages(user, "system"), r)));
        api.withToken.put("activityMessage", (r, user) -> api.ok(LoanApi.page(messages(user, "activity"), r)));
        api.withToken.put("message", (r, user) -> {
            JsonObject m = api.find("messages", r.param("uuid"));
            if (m == null) {
                return api.fail(404, "消息不存在");
            }
            user.readMessages.add(LoanApi.str(m, "uuid"));
            return api.ok(LoanApi.pick(m, "title", "content"));
        });
        api.withToken.put("message/allRead", (r, user) -> {
            for (JsonElement e : api.seedArray("messages")) {
                user.readMessages.add(LoanApi.str(e.getAsJsonObject(), "uuid"));
            }
            return api.ok("全部已读", "");
        });
    }

    /** Sign-in days of the current run of at most seven: 0 when it broke or ended. */
    private int runningStreak(LoanUser user) {
        if (LoanApi.today().equals(user.lastSignDay)) {
            return user.streak;
        }
        String yesterday = LoanApi.time(LoanApi.now() - 86400, "yyyy-MM-dd");
        int days = api.seed.getAsJsonArray("sign_coins").size();
        return yesterday.equals(user.lastSignDay) && user.streak < days ? user.streak : 0;
    }

    private int drawsLeft(LoanUser user) {
        int daily = LoanApi.num(api.seed.getAsJsonObject("lottery"), "daily");
        return LoanApi.today().equals(user.drawDay) ? Math.max(0, daily - user.drawsToday) : daily;
    }

    private Map<String, Object> lotteryState(LoanUser user, int won) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("coin_count", (int) user.coins);
        data.put("free_again", drawsLeft(user));
        data.put("coin_value", won);
        return data;
    }

    /** Adds (or, negative, spends) coins and logs it under the kind code of CoinDetailListBean. */
    private void addCoins(LoanUser user, int kind, double coins) {
        user.coins += coins;
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("add_time", LoanApi.now());
        detail.put("type_name", kind);
        detail.put("coin_type", coins < 0 ? 0 : 1);
        double amount = Math.abs(coins);
        detail.put("value", amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format("%.2f", amount));
        user.coinDetails.add(0, detail);
    }

    private List<Map<String, Object>> messages(LoanUser user, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : api.seedArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (type.equals(LoanApi.str(m, "type"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uuid", LoanApi.str(m, "uuid"));
                row.put("add_time", LoanApi.str(m, "add_time"));
                row.put("is_read", user.readMessages.contains(LoanApi.str(m, "uuid")) ? 1 : 0);
                row.put("info", LoanApi.pick(m, "title", "cover", "description"));
                out.add(row);
            }
        }
        return out;
    }
}
