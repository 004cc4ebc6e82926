package com.hf.firefox.op.bean.mj;

/**
 * 首页 热销产品 bean
 */

public class MjHotProductBean {
}
