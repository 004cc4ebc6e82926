package com.hf.firefox.op.eventbus;

/**
 * 刷新购物车
 */

public class RefreshCartEvent {
}
