package com.dalmenex.http;

/**
 * 缓存接口：目前没有缓存的请求
 */
public interface ApiCache {
}
