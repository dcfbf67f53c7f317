package unnamed;

import androidx.lifecycle.LifecycleRegistry;

/** Counts started and resumed activities for a process-wide lifecycle and remembers which
 * events it has sent. */
public class LifecycleCounter {
    public LifecycleRegistry registry;
    public int startedCounter;
    public int resumedCounter;
    /**
     * Both start true, in step with the zero counters: nothing has started or resumed yet.
     */
    public boolean pauseSent = true;
    public boolean stopSent = true;
}
