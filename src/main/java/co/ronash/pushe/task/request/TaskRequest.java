/*
 * Value object carrying the scheduling options for one task: the window bounds, a period, and the
 * networkRequired and updateCurrent flags, all fixed at construction and exposed by getters.
 */
package co.ronash.pushe.task.request;

public class TaskRequest {
    private long windowStart;
    private long windowEnd;
    private Long period;
    private boolean networkRequired;
    private boolean updateCurrent;

    // A period of 0 makes a one-off request, run within the window (ms from now)
    public TaskRequest(long windowStart, long windowEnd, long period, boolean networkRequired,
                       boolean updateCurrent) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
        // The long period is boxed into a Long here, so getPeriod never returns null for an object
        // built by this constructor.
        this.period = period;
        this.networkRequired = networkRequired;
        this.updateCurrent = updateCurrent;
    }

    public long getWindowStart() {
        return windowStart;
    }

    public long getWindowEnd() {
        return windowEnd;
    }

    public Long getPeriod() {
        return period;
    }

    public boolean isNetworkRequired() {
        return networkRequired;
    }

    public boolean isUpdateCurrent() {
        return updateCurrent;
    }
}
