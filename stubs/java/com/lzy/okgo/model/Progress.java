// Stand-in for OkGo 3 (com.lzy.okgo), not served by any registry: only the members the app calls.
package com.lzy.okgo.model;

/**
 * Download progress: bytes written so far and the total (-1 when the server gives no length).
 */
public class Progress {
    public long currentSize;
    public long totalSize;
}
