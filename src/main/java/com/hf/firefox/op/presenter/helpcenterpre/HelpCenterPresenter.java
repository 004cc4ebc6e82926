/*
 * Connects HelpCenterView (the menu) or HelpFragmentView (the content) to HelpCenterNet, one view
 * per instance depending on which constructor ran. Each method pulls parameters from its view and
 * forwards the resulting list unchanged.
 */
package com.hf.firefox.op.presenter.helpcenterpre;

import android.content.Context;

import com.hf.firefox.op.bean.HelpContentBean;
import com.hf.firefox.op.bean.HelpDataBean;

import java.util.List;

public class HelpCenterPresenter {
    /**
     * Null when the instance was built with a HelpFragmentView, so getHelp needs the other
     * constructor.
     */
    private HelpCenterView helpCenterView;
    /**
     * Null when the instance was built with a HelpCenterView, so getHelpContent needs this
     * constructor.
     */
    private HelpFragmentView helpFragmentView;
    private final HelpCenterNet helpCenterNet;

    public HelpCenterPresenter(HelpCenterView helpCenterView, Context context) {
        this.helpCenterView = helpCenterView;
        helpCenterNet = new HelpCenterNet(context);
    }
    public HelpCenterPresenter(HelpFragmentView helpFragmentView,Context context){
        this.helpFragmentView=helpFragmentView;
        helpCenterNet = new HelpCenterNet(context);
    }
    /**
     * Parameters come from getHelpParams at call time. The view is told only when the menu is
     * non-empty.
     */
    public void getHelp(){
        helpCenterNet.getHelp(helpCenterView.getHelpParams(), new HelpNetListener() {
            @Override
            public void helpData(List<HelpDataBean> data) {
                helpCenterView.helpData(data);
            }
        });
    }
    /**
     * Parameters come from getParams at call time; as with getHelp, empty content is never
     * delivered.
     */
    public void getHelpContent(){
        helpCenterNet.getHelpContent(helpFragmentView.getParams(), new HelpContentListener() {
            @Override
            public void helpContent(List<HelpContentBean> data) {
                helpFragmentView.helpContent(data);
            }
        });
    }
}
