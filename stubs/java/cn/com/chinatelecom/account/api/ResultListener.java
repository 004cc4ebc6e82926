// Stand-in for China Telecom's one-click login SDK ResultListener
// (cn.com.chinatelecom.account.api), which is not served. Told the result as a JSON string with a
// "result" code (0: success) and, on success, "data".
package cn.com.chinatelecom.account.api;

public interface ResultListener {

    void onResult(String result);
}
