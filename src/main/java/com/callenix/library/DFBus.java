/*
 * Keeps one process-wide event bus and forwards posting, clearing, and the registration of
 * activities and fragments to an EventBus3 created with that single instance. getInstance builds
 * the instance lazily. Every method first asks PatchProxy whether a replacement is installed
 * through changeQuickRedirect; when the answer reports isSupported, the method skips its own body.
 * Pair each register with an unRegister for the same BaseActivity or BaseFragment, since both
 * reach the same IBus.
 */
package com.callenix.library;

import com.callenix.library.base.BaseActivity;
import com.callenix.library.base.BaseFragment;
import com.callenix.library.event.BaseEvent;
import com.callenix.library.event.EventBus3;
import com.callenix.library.event.IBus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DFBus {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built DFBus to
     * other threads.
     */
    private static volatile DFBus sBus;
    /**
     * Created once per DFBus; because only getInstance calls the private constructor, all callers
     * share this one bus.
     */
    private IBus bus = new EventBus3();
    private DFBus(){
    }
    public static DFBus getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 134, new Class[0], DFBus.class);
        if (result.isSupported) {
            return (DFBus) result.result;
        }
        // The first check skips the lock once the bus exists; the second, inside the lock, stops
        // two threads that both saw null from each creating a bus.
        if (sBus == null) {
            synchronized (DFBus.class) {
                if (sBus == null) {
                    sBus = new DFBus();
                }
            }
        }
        return sBus;
    }

    public void clear(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 140, new Class[0], void.class).isSupported) {
            return;
        }
        // Only the wrapped bus is cleared; the DFBus singleton itself stays and can be used again.
        bus.clear();
    }
    public void post(BaseEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 139, new Class[]{BaseEvent.class}, void.class).isSupported) {
            return;
        }
        bus.post(event);
    }
    public void register(BaseFragment context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 135, new Class[]{BaseFragment.class}, void.class).isSupported) {
            return;
        }
        bus.register(context);
    }
    public void register(BaseActivity context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 136, new Class[]{BaseActivity.class}, void.class).isSupported) {
            return;
        }
        bus.register(context);
    }
    public void unRegister(BaseActivity context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 137, new Class[]{BaseActivity.class}, void.class).isSupported) {
            return;
        }
        bus.unRegister(context);
    }
    public void unRegister(BaseFragment context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 138, new Class[]{BaseFragment.class}, void.class).isSupported) {
            return;
        }
        bus.unRegister(context);
    }
}
