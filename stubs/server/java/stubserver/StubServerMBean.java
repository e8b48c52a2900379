package stubserver;

/**
 * Management view of the running StubServer (registered as "stubserver:type=StubServer"), so a
 * copy of the server loaded by another class loader in the same JVM can stop it and take the ports.
 */
public interface StubServerMBean {
    void stop();
}
