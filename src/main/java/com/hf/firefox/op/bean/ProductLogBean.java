package com.hf.firefox.op.bean;

/**
 * A product of the browsing history: the same fields as a row of the loan list.
 */
public class ProductLogBean extends LoanListBean {
}
