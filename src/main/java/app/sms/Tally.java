/*
 * Mutable counters for total, pending, sent, delivered and failed SMS.
 */
package app.sms;

public final class Tally {
    
    public int totalCount;
    public int pendingCount;
    public int sentCount;
    public int deliveredCount;
    public int failedCount;
}
