package unnamed;

/** Font requests in flight by key, with the callbacks waiting on each. */
public class PendingRequestMap extends java.util.HashMap<Object, Object> {
}
