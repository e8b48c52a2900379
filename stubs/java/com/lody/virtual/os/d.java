// Stand-in for the VirtualApp engine (com.lody.virtual.os.d, an obfuscated name), not served by any
// registry: the current virtual user, as MyTaskDescDelegate reads it (a() the instance, c() the user
// id). No virtual user exists here, so the id is user 0's.
package com.lody.virtual.os;

public class d {
    private static final d INSTANCE = new d();

    private d() {
    }

    public static d a() {
        return INSTANCE;
    }

    public int c() {
        return 0;
    }
}
