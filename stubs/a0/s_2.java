package a0;

import kotlin.jvm.functions.Function0;

/** Stand-in for Room's statement factory: compiles its owner's SQL. */
public final class s_2 implements Function0<Object> {
    public final int kind;
    public final t_2 owner;

    public s_2(int kind, t_2 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return owner.a.compileStatement(owner.l());
    }
}
