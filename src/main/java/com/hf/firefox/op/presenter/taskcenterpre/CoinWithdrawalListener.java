/*
 * Package-private callback carrying the String returned by the withdrawal request.
 */
package com.hf.firefox.op.presenter.taskcenterpre;

 interface CoinWithdrawalListener {
    void coinWithdrawal(String data);
}
