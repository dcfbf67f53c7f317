package unnamed;

/** Holds the service manager a connection reports to. */
public class ServiceConnectionHolder {
    public Object owner;
}
