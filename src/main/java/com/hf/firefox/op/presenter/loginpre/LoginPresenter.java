/*
 * One class serves three screens. Each constructor stores only one of LoginView, PasswordLoginView
 * or FindPasswordView, leaves the other two null, and creates a LoginNet. Each public method reads
 * parameters from its screen, starts the matching LoginNet request and routes the callback back to
 * that screen. Only sendCode checks which view is set; the other methods use their own view
 * directly, so each must be called on a presenter built for that screen.
 */
package com.hf.firefox.op.presenter.loginpre;

import android.content.Context;

import com.hf.firefox.op.bean.DataLoginBean;

public class LoginPresenter {
    private LoginView         loginView;
    private LoginNet          loginNet;
    private PasswordLoginView passwordLoginView;
    private FindPasswordView  findPasswordView;

    public LoginPresenter(LoginView loginView, Context context) {
        this.loginView = loginView;
        loginNet = new LoginNet(context);
    }
    
    public LoginPresenter(PasswordLoginView passwordLoginView, Context context) {
        this.passwordLoginView = passwordLoginView;
        loginNet = new LoginNet(context);
    }

    public LoginPresenter(FindPasswordView findPasswordView, Context context) {
        this.findPasswordView = findPasswordView;
        loginNet = new LoginNet(context);
    }
    
    /**
     * Code login takes priority: if loginView is set its parameters are used, otherwise the reset
     * screen's; a presenter built for PasswordLoginView does nothing here.
     */
    public void sendCode(){
        if(loginView!=null){
            loginNet.sendCode(loginView.getSendCodeHttpParams(), new LoginNetListener() {
                @Override
                public void sendCodeSuccess(String msg) {
                    loginView.sendCodeSuccess(msg);
                }
            });
        }else if(findPasswordView!=null){
            loginNet.sendCode(findPasswordView.getSendCodeHttpParams(), new LoginNetListener() {
                @Override
                public void sendCodeSuccess(String msg) {
                    findPasswordView.sendCodeSuccess(msg);
                }
            });
        }
    }
    
    public void login(){
        loginNet.login(loginView.getLoginHttpParams(), new CodeLoginListener() {
            @Override
            public void loginSuccess(DataLoginBean value) {
                loginView.loginSuccess(value);
            }
        });
    }

    /**
     * The bean from loginSuccess is captured and passed to activated, so the screen still gets the
     * login result after activation, including when activation reports an error.
     */
    public void getActivate(final DataLoginBean dataLoginBean){
        loginNet.getActivate(loginView.getActivateHttpParams(), new ActivateListener() {
            @Override
            public void activateSuccess() {
                loginView.activated(dataLoginBean);
            }
        });
    }

    /**
     * The app-start success callback is empty, so this only sends the request and ignores its
     * outcome.
     */
    public void appStart(){
        loginNet.getAppStart(loginView.getAppStartParams(), new AppStartListener() {
            @Override
            public void appStartSuccess() {

            }
        });
    }

    public void loginForPassword(){
        loginNet.loginForPassword(passwordLoginView.getPwdLoginParams(), new PasswordLoginListener() {
            @Override
            public void loginPwdSuccess(DataLoginBean dataLoginBean) {
                passwordLoginView.loginSuccess(dataLoginBean);
            }
        });
    }

    /**
     * Sends the same request as appStart, also with an empty callback, but uses the password
     * screen's parameters.
     */
    public void appStartForPwd(){
        loginNet.getAppStart(passwordLoginView.getAppStartParams(), new AppStartListener() {
            @Override
            public void appStartSuccess() {

            }
        });
    }

    /**
     * Unlike getActivate, this calls the password screen's activated() with no login bean.
     */
    public void getActivateForPwd(){
        loginNet.getActivate(passwordLoginView.getActivateHttpParams(), new ActivateListener() {
            @Override
            public void activateSuccess() {
                passwordLoginView.activated();
            }
        });
    }

    public void resetPassword(){
        loginNet.resetPassword(findPasswordView.getResetPwdParams(), new ResetPasswordListener() {
            @Override
            public void resetPwdSuccess() {
                findPasswordView.resetPwdSuccess();
            }
        });
    }
}
