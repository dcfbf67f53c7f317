package unnamed;

import java.util.concurrent.Future;

/** The pending result of an ad signals request. */
public interface PendingResult extends Future<Object> {
}
