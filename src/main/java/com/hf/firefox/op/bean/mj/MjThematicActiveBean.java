package com.hf.firefox.op.bean.mj;

/*
 * 首页 主题活动 bean
 */
public class MjThematicActiveBean {
}
