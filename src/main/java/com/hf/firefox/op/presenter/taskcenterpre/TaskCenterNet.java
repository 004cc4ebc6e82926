/*
 * Sends the task-center HTTP requests through EasyHttp and turns each response into a call on a
 * small listener interface. Every method takes HttpParams built by the caller, adds an
 * Authorization header from the stored token, and wraps a CustomCallBack2 in a CallBackProxy whose
 * type arguments name the response wrapper and the data inside it. The only shared state is the
 * Context handed to every callback. Results arrive later through the callback, not as return
 * values. The list endpoints, except carousels, send a null or empty result to a separate empty
 * callback.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import android.content.Context;

import com.hf.firefox.op.bean.ActiveLotteryBean;
import com.hf.firefox.op.bean.CashWithdrawalRecordBean;
import com.hf.firefox.op.bean.CheckInBean;
import com.hf.firefox.op.bean.CoinDetailListBean;
import com.hf.firefox.op.bean.LoanListBean;
import com.hf.firefox.op.bean.RuleBean;
import com.hf.firefox.op.config.ApiUrl;
import com.hf.firefox.op.network.ApiResults;
import com.hf.firefox.op.network.CustomCallBack2;
import com.hf.firefox.op.utils.SPUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class TaskCenterNet {

    /**
     * Passed to every CustomCallBack2 this class creates, and held for as long as this object
     * lives.
     */
    private final Context context;

    public TaskCenterNet(Context context) {
        this.context = context;

    }

    /**
     * Fetches the sign-in count by GET. A null body or a null listener means nothing is reported,
     * and errors never reach the listener because onPostError is not overridden here.
     */
    public void getSignInCountApi(HttpParams params, final TaskCenterListener taskCenterListener) {
        // The token is read on every call, so a token stored after construction is still sent. The
        // empty braces after the proxy make an anonymous subclass, so its generic superclass keeps
        // the type arguments after erasure.
        EasyHttp.get(ApiUrl.signCount)
                .params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<CheckInBean>, CheckInBean>(new CustomCallBack2<CheckInBean>(context) {
                    @Override
                    public void onPostSuccess(CheckInBean checkInBean) {
                        if (checkInBean != null && taskCenterListener != null) {
                            taskCenterListener.signInCount(checkInBean);
                        }
                    }
                }) {
                });
    }

    /**
     * Posts the sign-in action. This is the only method that overrides onPostError, so here a
     * failed request reaches the listener as userHadSignIn, while the other endpoints never report
     * failures to their listeners.
     */
    public void getUserSignInApi(HttpParams params, final TaskCenterUserSignInListener taskCenterUserSignInListener) {
        EasyHttp.post(ApiUrl.userSign)
                .params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context,false) {
                    @Override
                    public void onPostSuccess(String s) {
                        if (s != null && taskCenterUserSignInListener != null) {
                            taskCenterUserSignInListener.userSignIn(s);
                        }
                    }

                    @Override
                    protected void onPostError(String errorMsg) {
                        // The base error handling runs first, then the message is forwarded. A
                        // null listener only skips the forward.
                        super.onPostError(errorMsg);
                        if (taskCenterUserSignInListener != null) {
                            taskCenterUserSignInListener.userHadSignIn(errorMsg);
                        }
                    }
                }) {
                });
    }

    /**
     * Loads the coin detail list. A null or zero-length list goes to coinDetailEmpty, so a
     * non-null listener gets exactly one of the two calls for each successful response.
     */
    public void getCoinListApi(HttpParams params, final TaskCenterCoinDetailListener taskCenterCoinDetailListener) {
        EasyHttp.get(ApiUrl.userCoinDetail)
                .params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<List<CoinDetailListBean>>, List<CoinDetailListBean>>(new CustomCallBack2<List<CoinDetailListBean>>(context) {
                    @Override
                    public void onPostSuccess(List<CoinDetailListBean> coinDetailListBeans) {
                        if (coinDetailListBeans != null && coinDetailListBeans.size() > 0) {
                            if (taskCenterCoinDetailListener != null) {
                                taskCenterCoinDetailListener.coinDetailList(coinDetailListBeans);
                            }
                        } else {
                            if (taskCenterCoinDetailListener != null) {
                                taskCenterCoinDetailListener.coinDetailEmpty();
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * Follows the same list rule as the coin details. For example, an empty array from the server
     * ends in loanEmptyList and never in loanList with zero items.
     */
    public void getRandProductApi(HttpParams params, final LoanListListener loanListListener) {
        EasyHttp.get(ApiUrl.userRandProduct)
                .params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<List<LoanListBean>>, List<LoanListBean>>(
                        new CustomCallBack2<List<LoanListBean>>(context) {
                            @Override
                            public void onPostSuccess(List<LoanListBean> loanListBeans) {
                                if (loanListBeans != null && loanListBeans.size() > 0) {
                                    if (loanListListener != null) {
                                        loanListListener.loanList(loanListBeans);
                                    }
                                } else {
                                    if (loanListListener != null) {
                                        loanListListener.loanEmptyList();
                                    }
                                }

                            }
                        }) {
                });
    }

    /**
     * 金币提现
     */
    public void getCoinWithdrawalApi(HttpParams params, final CoinWithdrawalListener coinWithdrawalListener) {
        // Posts a withdrawal. The reply string is passed on as is, with no null check, unlike the
        // sign-in reply.
        EasyHttp.post(ApiUrl.userWithdraw)
                .params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        if (coinWithdrawalListener != null) {
                            coinWithdrawalListener.coinWithdrawal(s);
                        }
                    }
                }) {
                });
    }

    public void getCashWithdrawalRecordListApi(HttpParams params, final CashWithdrawalRecordListener
            cashWithdrawalRecordListener) {
        // Loads withdrawal records with the same null-or-empty split as the other list endpoints:
        // for example, size 0 calls cashWithdrawalRecordEmpty.
        EasyHttp.get(ApiUrl.userWithdrawlog)
                .params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<List<CashWithdrawalRecordBean>>, List<CashWithdrawalRecordBean>>(
                        new CustomCallBack2<List<CashWithdrawalRecordBean>>(context) {
                            @Override
                            public void onPostSuccess(List<CashWithdrawalRecordBean> cashWithdrawalRecordBeans) {
                                if (cashWithdrawalRecordBeans != null && cashWithdrawalRecordBeans.size() > 0) {
                                    if (cashWithdrawalRecordListener != null) {
                                        cashWithdrawalRecordListener.cashWithdrawalRecordList(cashWithdrawalRecordBeans);
                                    }
                                } else {
                                    if (cashWithdrawalRecordListener != null) {
                                        cashWithdrawalRecordListener.cashWithdrawalRecordEmpty();
                                    }
                                }
                            }
                        }
                ) {
                });
    }

    public void getUploadLoanVoucherApi(HttpParams params, final UploadLoanVoucherListener uploadLoanVoucherListener) {
        // Posts the loan voucher using whatever the caller put in params, and forwards the reply
        // string unchecked. UploadLoanVoucherPresenter drives this method.
        EasyHttp.post(ApiUrl.uploadLoanVoucher)
                .params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<String>, String>(new CustomCallBack2<String>(context) {
                    @Override
                    public void onPostSuccess(String s) {
                        if (uploadLoanVoucherListener != null) {
                            uploadLoanVoucherListener.uploadLoanVoucher(s);
                        }
                    }
                }) {

                });
    }

    /**
     * 启动抽奖
     */
    public void getActiveLotteryApi(HttpParams params, final ActiveLotteryListener activeLotteryListener) {
        // Starts a lottery draw by POST and forwards the ActiveLotteryBean with no null check.
        EasyHttp.post(ApiUrl.activeLottery)
                .params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<ActiveLotteryBean>, ActiveLotteryBean>(
                        new CustomCallBack2<ActiveLotteryBean>(context) {
                            @Override
                            public void onPostSuccess(ActiveLotteryBean activeLotteryBean) {
                                if (activeLotteryListener != null) {
                                    activeLotteryListener.activeLottery(activeLotteryBean);
                                }
                            }
                        }
                ) {
                });
    }

    public void getActiveCarouselsApi(HttpParams params, final ActiveCarouselsListener activeCarouselsListener) {
        // Fetches carousel entries as plain strings. Unlike the other lists, a null or empty list
        // is passed straight to activeCarousels, because no empty callback exists for this
        // endpoint.
        EasyHttp.get(ApiUrl.activeCarousels)
                .params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<List<String>>, List<String>>(
                        new CustomCallBack2<List<String>>(context) {
                            @Override
                            public void onPostSuccess(List<String> strings) {
                                if (activeCarouselsListener != null) {
                                    activeCarouselsListener.activeCarousels(strings);
                                }
                            }
                        }
                ) {
                });
    }

    public void getActiveInfoApi(HttpParams params, final ActiveInfoListener activeInfoListener) {
        // Parses the activity info into ActiveLotteryBean, the same type the draw endpoint
        // returns, and forwards it unchecked.
        EasyHttp.get(ApiUrl.activeInfo)
                .params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<ActiveLotteryBean>, ActiveLotteryBean>(
                        new CustomCallBack2<ActiveLotteryBean>(context) {
                            @Override
                            public void onPostSuccess(ActiveLotteryBean activeLotteryBean) {
                                if (activeInfoListener != null) {
                                    activeInfoListener.activeInfo(activeLotteryBean);
                                }
                            }
                        }
                ) {
                });
    }

    public void getActiveRuleApi(HttpParams params, final ActiveRuleListener activeRuleListener) {
        // Loads activity rules. The else-if gives the same outcome as the nested checks elsewhere:
        // a non-empty list goes to activeRule, and anything else goes to activeRuleEmpty when a
        // listener exists.
        EasyHttp.get(ApiUrl.userActiveRule)
                .params(params)
                .headers("Authorization", "Bearer " + SPUtils.getToken())
                .execute(new CallBackProxy<ApiResults<List<RuleBean>>, List<RuleBean>>(
                        new CustomCallBack2<List<RuleBean>>(context) {
                            @Override
                            public void onPostSuccess(List<RuleBean> ruleBeans) {
                                if (ruleBeans != null && ruleBeans.size() > 0) {
                                    if (activeRuleListener != null) {
                                        activeRuleListener.activeRule(ruleBeans);
                                    }
                                } else if (activeRuleListener != null) {
                                    activeRuleListener.activeRuleEmpty();
                                }
                            }
                        }
                ) {
                });
    }
}
