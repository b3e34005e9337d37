package settings;

/** The type of AppController's settings field; nothing sets or reads it. */
public final class Settings {
}
