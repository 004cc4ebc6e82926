package com.hf.firefox.op.bean;

/**
 * A product row of a category list and of the collected products: the same fields as a row of
 * the loan list.
 */
public class ProductListBean extends LoanListBean {
}
