package com.evtanix.android.fundtrade.obj;

import java.util.HashMap;

/**
 * 请求bean
 * 
 */
public final class RequestOptions {
    /**
     * Defaults are a timeout of 100, no retries and cache on. url and params stay null until set,
     * and params is a raw map with untyped keys and values.
     */
    public String url = null; // 请求地址
    public int method = 0; // 请求方式 0:GET 1:POST
    public int timeout = 100; // 超时时间 默认100
    public HashMap params = null; // 请求参数
    public int retryCount = 0; // 失败时重试次数
    public boolean useCache = true; // 是否用缓存
    public boolean addDeviceIds = false; // 是否附加设备标识
}
