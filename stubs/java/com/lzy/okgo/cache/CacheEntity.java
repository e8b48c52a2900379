// Stand-in for OkGo 3 (com.lzy.okgo), not served by any registry: only the members the app calls.
package com.lzy.okgo.cache;

/**
 * A cached response handed to a cache policy. No cache is kept by this stand-in, so policies are
 * given null.
 */
public class CacheEntity<T> {
}
