/*
 * Connects LoanFragView to LoanNet: menuList and loanList read parameters from the view, start a
 * request and forward the result. The callbacks capture loanList's type argument and return it
 * unchanged, so the view can tell which load produced a reply.
 */
package com.hf.firefox.op.presenter.loanpre;

import android.content.Context;

import com.hf.firefox.op.bean.LoanListBean;
import com.hf.firefox.op.bean.LoanSearchMenuBean;

import java.util.List;

public class LoanPresenter {
    private final LoanFragView loanFragView;
    private LoanNet           loanNet;

    public LoanPresenter(LoanFragView loanFragView, Context context) {
        this.loanFragView = loanFragView;
        loanNet = new LoanNet(context);
    }
    
    public void menuList(){
        loanNet.getMenuApi(loanFragView.getInitMenuHttpParams(), new LoanNetListener() {
            @Override
            public void searchMenuList(List<LoanSearchMenuBean> menuBeans) {
                if(menuBeans!=null&&menuBeans.size()>0){
                    loanFragView.showSearchMenu(menuBeans);
                }
            }
        });
    }

    /**
     * type is final so the anonymous listener can capture it; for example, loanList(2) yields
     * showListData(list, 2) or showEmptyListView(2).
     */
    public void loanList(final int type){
        loanNet.getLoanListApi(loanFragView.getInitLoanListHttpParams(), new LoanListListener() {
            @Override
            public void loanList(List<LoanListBean> value) {
                if(value!=null&&value.size()>0){
                    loanFragView.showListData(value,type);
                }
            }

            @Override
            public void loanEmptyList() {
                loanFragView.showEmptyListView(type);
            }
        });
    }

}
