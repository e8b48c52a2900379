// Stand-in for Meituan Robust (com.meituan.robust), not served by any registry: only the members the app calls.
package com.meituan.robust;

/**
 * Answer of {@link PatchProxy#proxy}: when {@code isSupported} is true the caller returns
 * {@code result} instead of running its own body.
 */
public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
