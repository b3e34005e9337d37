package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's source observer: hands each value to its setter. */
public final class T_2 implements Observer {
    public final S_2 setter;

    public T_2(S_2 setter) {
        this.setter = setter;
    }

    @Override
    public void onChanged(Object value) {
        setter.a(value);
    }
}
