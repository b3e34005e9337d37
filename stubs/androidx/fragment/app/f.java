package androidx.fragment.app;

/** Stand-in for the receiver owner that SentStatusReceiver's other kinds call; nothing creates one. */
public interface f {
    void h();
}
