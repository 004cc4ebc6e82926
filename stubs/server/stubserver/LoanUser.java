// Part of the stand-in for the app's loan API server (see LoanApi).
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Part of the loan API stand-in (see LoanApi): one user and everything the user has done. */
class LoanUser {
    final String uuid;
    final String phone;
    String password;
    String channel;
    String nickName;
    String iconUrl;
    String name;
    String idCard;
    String occupation;
    int house;
    int car;
    int education;

    /** Newest last. */
    final LinkedHashSet<String> collectedProducts = new LinkedHashSet<>();
    final LinkedHashSet<String> favouriteArticles = new LinkedHashSet<>();
    final Set<String> likedArticles = new HashSet<>();
    final Set<String> likedComments = new HashSet<>();
    /** Product uuids, newest first. */
    final List<String> history = new ArrayList<>();
    final List<Map<String, Object>> applications = new ArrayList<>();
    final Set<String> readMessages = new HashSet<>();

    double coins;
    /** Newest first, in the shape of CoinDetailListBean. */
    final List<Map<String, Object>> coinDetails = new ArrayList<>();
    /** Newest first, in the shape of CashWithdrawalRecordBean. */
    final List<Map<String, Object>> withdrawals = new ArrayList<>();
    final List<Map<String, String>> vouchers = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    String lastSignDay;
    int streak;
    int signCount;
    String drawDay;
    int drawsToday;
    int starts;

    LoanUser(String uuid, String phone) {
        this.uuid = uuid;
        this.phone = phone;
    }
}
