/*
 * Issues two GET requests and parses each JSON body into the same MjHomeThematicActivitiesbean
 * type. Authentication is a token read from shared preferences under "mj_auth_key" and appended as
 * an access-token query parameter, not sent as a header. Each URL is built by string concatenation
 * with the id inserted as given. A parsed result reaches the listener only when the body passes
 * PhoneUtils.checkIsNotNull.
 */
package com.hf.firefox.op.presenter.mj.thematic;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hf.firefox.op.bean.mj.MjHomeThematicActivitiesbean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.CustomCallBackMj;
import com.hf.firefox.op.utils.PhoneUtils;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;

public class MjTheMaticActiveNet {

    private Context context;

    public MjTheMaticActiveNet(Context context) {
        this.context = context;
    }

    public void getTopics(String topicsId, MjTheMaticActiveListenter mjTheMaticActiveListenter){

        // The token is re-read on every call, so a token saved after construction is still picked
        // up. For example, topicsId "12" yields ApiUrl.topics + "12?access-token=" followed by the
        // stored token.
        String authKey = "?access-token=" + (String) SPUtils.getParam(context, "mj_auth_key", "");
        EasyHttp.get(ApiUrl.topics + topicsId + authKey).execute(new CustomCallBackMj<String>(context) {
            @Override
            public void onPostSuccess(String s) {

                if (PhoneUtils.checkIsNotNull(s)){

                    // The anonymous TypeToken subclass gives Gson the target type; for this
                    // non-generic bean it matches passing the class directly.
                    MjHomeThematicActivitiesbean activitiesbean = new Gson().fromJson(s,new TypeToken<MjHomeThematicActivitiesbean>() {
                    }.getType());

                    mjTheMaticActiveListenter.getThematicActive(activitiesbean);
                }
            }
        });
    }

    public void getGoodsClassify(String goodsId, MjGoodsClassifyListenter mjGoodsClassifyListenter){

        String authKey = "?access-token=" + (String) SPUtils.getParam(context, "mj_auth_key", "");
        // The path is goodsClassify, then the id, then "/list", with the token query last so it
        // comes after the whole path.
        EasyHttp.get(ApiUrl.goodsClassify + goodsId +"/list" + authKey).execute(new CustomCallBackMj<String>(context) {
            @Override
            public void onPostSuccess(String s) {

                if (PhoneUtils.checkIsNotNull(s)){

                    MjHomeThematicActivitiesbean activitiesbean = new Gson().fromJson(s,new TypeToken<MjHomeThematicActivitiesbean>() {
                    }.getType());

                    mjGoodsClassifyListenter.getGoodsClassify(activitiesbean);
                }
            }
        });
    }
}
