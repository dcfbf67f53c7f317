package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope that background work runs in. */
public interface WorkScope extends CoroutineScope {
}
