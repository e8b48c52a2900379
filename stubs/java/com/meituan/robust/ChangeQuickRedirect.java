// Stand-in for Meituan Robust (com.meituan.robust), not served by any registry: only the members the app calls.
package com.meituan.robust;

/**
 * Type of the {@code public static ChangeQuickRedirect changeQuickRedirect} field that Robust
 * instrumentation puts in every class. A patch would install an instance there; this host loads
 * no patches, so the fields stay null and nothing implements this type.
 */
public interface ChangeQuickRedirect {
}
