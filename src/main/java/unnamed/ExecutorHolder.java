package unnamed;

import com.google.android.gms.internal.ads.zzeiu;

/** An ads component's holder; a click on its view has nothing to run without the ads SDK. */
public class ExecutorHolder implements zzeiu {
    public final ComponentDependencies dependencies;

    public ExecutorHolder(ComponentDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * May be called any number of times; it has no effect.
     */
    public void handleClick() {
    }
}
