/*
 * Dispatches one named request on behalf of a fragment and stores the returned request in the
 * shared AtomicReference. execute builds the name from the fragment's tag and its counter, then
 * gets a dispatcher from the provider.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentRequestTask extends RequestTask {
    public final BaseFragment fragment;
    public final DispatcherProvider dispatcher;
    public final AtomicReference resultRef;
    public final Descriptor callback;
    public final Schema options;

    public FragmentRequestTask(BaseFragment fragment, DispatcherProvider dispatcher, AtomicReference resultRef,
            Descriptor callback, Schema options) {
        this.fragment = fragment;
        this.dispatcher = dispatcher;
        this.resultRef = resultRef;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final void execute() {
        BaseFragment fragment = this.fragment;
        StringBuilder sb = new StringBuilder();
        sb.append("fragment_");
        sb.append(fragment.tag);
        sb.append("_rq#");
        // getAndIncrement gives each call a distinct name. For example, tag main with the counter
        // at 3 gives fragment_main_rq#3 and leaves the counter at 4.
        sb.append(fragment.requestCounter.getAndIncrement());
        Request request = ((RequestDispatcher) this.dispatcher.apply(null)).dispatch(sb.toString(), this.fragment,
                this.callback, this.options);
        this.resultRef.set(request);
    }
}
