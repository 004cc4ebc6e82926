/*
 * Connects TaskCenterView to TaskCenterNet for three endpoints: the sign-in count, the sign-in
 * action and random products. Each method pulls fresh params from the view when called, starts the
 * request, and maps listener calls onto view methods. Nothing is cached, so repeated calls send
 * repeated requests.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

import android.content.Context;

import com.hf.firefox.op.bean.CheckInBean;
import com.hf.firefox.op.bean.LoanListBean;

import java.util.List;

public class TaskCenterPresenter {


    private final TaskCenterView taskCenterView;
    /**
     * Created for each presenter from the given Context, so every presenter holds its own network
     * helper.
     */
    private TaskCenterNet taskCenterNet;

    public TaskCenterPresenter(TaskCenterView taskCenterView, Context context) {
        this.taskCenterView = taskCenterView;
        taskCenterNet = new TaskCenterNet(context);
    }

    public void getSignInCount() {
        taskCenterNet.getSignInCountApi(taskCenterView.getInitHttpParams(), new TaskCenterListener() {
            @Override
            public void signInCount(CheckInBean checkInBean) {
                if (checkInBean != null) {
                    taskCenterView.showSignInCount(checkInBean);
                }
            }
        });
    }

    public void getUserSignIn() {
        taskCenterNet.getUserSignInApi(taskCenterView.getInitHttpParams(), new TaskCenterUserSignInListener() {
            @Override
            public void userSignIn(String s) {
                taskCenterView.showUserSignInSuccess(s);
            }

            @Override
            public void userHadSignIn(String errorMsg) {
                // Failures of the sign-in request arrive here through the onPostError override in
                // TaskCenterNet.
                taskCenterView.showUserSignInFail(errorMsg);
            }
        });
    }

    public void getRandProduct() {
        taskCenterNet.getRandProductApi(taskCenterView.getInitHttpParams(), new LoanListListener() {
            @Override
            public void loanList(List<LoanListBean> loanListBeans) {
                // Repeats the non-empty check TaskCenterNet already makes, so an empty list
                // reaches the view only through showRandProductFail.
                if (loanListBeans!=null && loanListBeans.size()>0)
                taskCenterView.showRandProductSuccess(loanListBeans);
            }

            @Override
            public void loanEmptyList() {
                taskCenterView.showRandProductFail();
            }
        });
    }
}
