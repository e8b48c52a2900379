// Stand-in for PermissionGen (kr.co.namee.permissiongen), not served by any registry: only the members the app calls.
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the no-argument method PermissionGen calls when every permission of requestCode is granted. */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionSuccess {
    int requestCode();
}
