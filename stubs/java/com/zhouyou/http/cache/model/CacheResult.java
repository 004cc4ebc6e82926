// Stand-in for RxEasyHttp's com.zhouyou.http.cache.model.CacheResult (library not served). The
// stand-in has no cache, so no callback ever receives one; callers only test for the type.
package com.zhouyou.http.cache.model;

public class CacheResult {
}
