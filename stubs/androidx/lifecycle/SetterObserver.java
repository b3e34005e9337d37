package androidx.lifecycle;

/** Stand-in for androidx.lifecycle's source observer: hands each value to its setter. */
public final class SetterObserver implements Observer {
    public final ValueSetter setter;

    public SetterObserver(ValueSetter setter) {
        this.setter = setter;
    }

    @Override
    public void onChanged(Object value) {
        setter.set(value);
    }
}
