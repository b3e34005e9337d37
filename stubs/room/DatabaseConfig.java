package room;

/** Stand-in for Room's DatabaseConfiguration: the context the database lives in. */
public final class DatabaseConfig {
    public final Object context;

    public DatabaseConfig(Object context) {
        this.context = context;
    }
}
