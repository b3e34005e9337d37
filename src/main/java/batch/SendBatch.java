package batch;

/**
 * Three plain fields, used twice: the open-helper config (count, the DatabaseConfig, the
 * OpenCallback) and a send batch (messages awaited, the ReceiverHolder, the reports by code).
 */
public final class SendBatch {
    /**
     * Each field means what the use that filled it gives it.
     */
    public int count;
    public Object holder;
    public Object results;
}
