package unnamed;

import java.util.List;

/** Reads and marks the stored work. */
public interface WorkSpecDao {
    /**
     * At most limit specs; the other read has no cap.
     */
    List<WorkSpec> getEligibleWorkSpecs(int limit);

    List<WorkSpec> getAllEligibleWorkSpecs();

    void markScheduled(long time, String id);
}
