package receiver;

/** The activity, the batch task and the registered receiver of one send batch. */
public final class ReceiverHolder {
    /**
     * kind is fixed when the holder is created; the other fields are set afterwards.
     */
    public final int kind;
    public Object activity;
    public Object target;
    public Object receiver;

    public ReceiverHolder(int kind) {
        this.kind = kind;
    }
}
