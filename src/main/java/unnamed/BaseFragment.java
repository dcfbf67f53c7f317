package unnamed;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicInteger;

/** The app's fragments; each names its activity-result requests by its tag and a counter. */
public class BaseFragment extends Fragment {
    public String tag;
    /**
     * Atomic, so increments from concurrent callers are not lost.
     */
    public final AtomicInteger requestCounter = new AtomicInteger();
}
