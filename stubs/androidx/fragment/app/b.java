package androidx.fragment.app;

import unnamed.BaseFragment;

/** Stand-in for fragment's internal state manager, which fragment 1.3.6 does not make public: its fragment and its move to the expected state. */
public class b {
    public BaseFragment c;

    public void k() {
    }
}
