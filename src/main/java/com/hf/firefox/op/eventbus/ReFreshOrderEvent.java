package com.hf.firefox.op.eventbus;

/**
 * 刷新订单
 */

public class ReFreshOrderEvent {
}
