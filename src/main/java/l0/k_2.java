package l0;

/** The type of AppController's settings field; nothing sets or reads it. */
public final class k_2 {
}
