// Older name of the app's own com.callenix.vm.utils.VMUtils (the helper over the VirtualApp engine),
// under which OrderDetailActivity still imports it: the same class, not a second copy.
package com.ef.vm.utils;

public class VMUtils extends com.callenix.vm.utils.VMUtils {
}
