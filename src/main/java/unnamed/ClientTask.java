/*
 * Abstract unit of work that carries a zabf client and defines one run step.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabf;

public abstract class ClientTask {
    public final zabf client;

    public ClientTask(zabf client) {
        this.client = client;
    }

    public abstract void run();
}
