package a0;

import java.util.function.Supplier;

/** Stand-in for Room's statement factory: compiles its owner's SQL. */
public final class s_2 implements Supplier<Object> {
    public final int kind;
    public final t_2 owner;

    public s_2(int kind, t_2 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object get() {
        return owner.a.compileStatement(owner.l());
    }
}
