/*
 * Sends the home screen's three GET requests through EasyHttp, each with caller-supplied
 * parameters and no authorization header. CallBackProxy unwraps each response from ApiResults and
 * passes it to a CustomCallBack2. Its onPostSuccess override drops null bodies and forwards the
 * rest to the listener given with that call. The three methods are independent and share nothing
 * but the stored Context.
 */
package com.hf.firefox.op.presenter.homepre;

import android.content.Context;

import com.hf.firefox.op.bean.HomeBannersBean;
import com.hf.firefox.op.bean.HomeCateGoryBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.ApiResults;
import com.hf.firefox.op.network.CustomCallBack2;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class HomeNet {
    private final Context context;

    public HomeNet(Context context) {
        this.context = context;
    }

    public void banner(HttpParams httpParams,HomeNetListener listener){
        // The trailing {} makes an anonymous CallBackProxy subclass, so its generic type arguments
        // stay readable at runtime for parsing the response.
        EasyHttp.get(ApiUrl.banners)
                .params(httpParams)
                .execute(new CallBackProxy<ApiResults<HomeBannersBean>, HomeBannersBean>(new CustomCallBack2<HomeBannersBean>(context) {
                    @Override
                    public void onPostSuccess(HomeBannersBean homeBannersBean) {
                        // A null body produces no callback at all, so the listener hears neither
                        // the banner outcome nor the ad outcome.
                        if(homeBannersBean!=null){
                            //显示所有轮播图
                            if(homeBannersBean.getBanner()!=null&&homeBannersBean.getBanner().size()>0){
                                listener.bannerSuccess(homeBannersBean.getBanner());
                            }else{
                                // A null or empty banner list, for example one of size 0, reports
                                // noBanner; the ad callback below still runs with the whole bean
                                // in either case.
                                listener.noBanner();
                            }
                            //显示广告图
                            listener.adBannerSuccess(homeBannersBean);
                        }
                    }
                }){});
    }

    public void marquee(HttpParams httpParams,HomeMarqueeListener listener){
        EasyHttp.get(ApiUrl.indexcarousels)
                .params(httpParams)
                .execute(new CallBackProxy<ApiResults<List<String>>, List<String>>(new CustomCallBack2<List<String>>(context) {
                    @Override
                    public void onPostSuccess(List<String> strings) {
                        if(strings!=null){
                            listener.marqueeData(strings);
                        }
                    }
                }){});
    }

    public void cateGorys(HttpParams httpParams, HomeCateGoryListener listener){
        EasyHttp.get(ApiUrl.getCateGorys)
                .params(httpParams)
                .execute(new CallBackProxy<ApiResults<List<HomeCateGoryBean>>, List<HomeCateGoryBean>>(new CustomCallBack2<List<HomeCateGoryBean>>(context) {
                    @Override
                    public void onPostSuccess(List<HomeCateGoryBean> homeCateGoryBeans) {
                        if(homeCateGoryBeans!=null){
                            listener.cateGorysData(homeCateGoryBeans);
                        }
                    }
                }){});
    }
}
