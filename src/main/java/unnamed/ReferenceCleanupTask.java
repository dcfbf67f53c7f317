/*
 * For kind 0, blocks on the reference queue held in the repo's touch_deadline field and passes
 * each dequeued reference to cleanup. The loop ends only when the thread is interrupted.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

/** Kind 0: waits for the active-resource references the collector clears and cleans each up. */
public final class ReferenceCleanupTask implements Runnable {
    public final int kind;
    public final EmojiMetadataRepo resources;

    public ReferenceCleanupTask(int kind, EmojiMetadataRepo resources) {
        this.kind = kind;
        this.resources = resources;
    }

    @Override
    public void run() {
        if (kind != 0) {
            return;
        }
        ReferenceQueue<?> queue = (ReferenceQueue<?>) resources.touch_deadline;
        try {
            while (true) {
                resources.cleanup((ActiveResourceReference) queue.remove());
            }
        } catch (InterruptedException e) {
            // Restoring the flag lets the thread's owner see the interrupt that ended the loop.
            Thread.currentThread().interrupt();
        }
    }
}
