// Stand-in for Meituan Robust (com.meituan.robust), not served by any registry: only the members the app calls.
package com.meituan.robust;

/**
 * Entry points of the Robust method instrumentation. A method is redirected only when a loaded
 * patch has installed a {@link ChangeQuickRedirect} for it. This host never loads a patch (see
 * {@link PatchExecutor}), so every method is reported as not supported and the app's own method
 * bodies run.
 */
public class PatchProxy {

    public static PatchProxyResult proxy(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                         boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        result.isSupported = isSupport(paramsArray, current, changeQuickRedirect, isStatic, methodNumber, paramsClassTypes, returnType);
        result.result = null;
        return result;
    }

    public static boolean isSupport(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                    boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        // No patch is ever applied on this host, so no redirect can serve the call.
        return false;
    }

    /**
     * Only reached after {@link #isSupport} answered true, which never happens here.
     */
    public static Object accessDispatch(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                        boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        throw new IllegalStateException("no Robust patch is loaded for method " + methodNumber);
    }

    public static void accessDispatchVoid(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                          boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        accessDispatch(paramsArray, current, changeQuickRedirect, isStatic, methodNumber, paramsClassTypes, returnType);
    }

    public static Object accessDispatchObject(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                              boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        return accessDispatch(paramsArray, current, changeQuickRedirect, isStatic, methodNumber, paramsClassTypes, returnType);
    }
}
