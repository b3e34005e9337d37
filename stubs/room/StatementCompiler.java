package room;

import kotlin.jvm.functions.Function0;

/** Stand-in for Room's statement factory: compiles its owner's SQL. */
public final class StatementCompiler implements Function0<Object> {
    public final int kind;
    public final SharedSQLiteStatement owner;

    public StatementCompiler(int kind, SharedSQLiteStatement owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return owner.database.compileStatement(owner.createQuery());
    }
}
