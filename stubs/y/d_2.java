package y;

/** Stand-in for androidx.core's RequestPermissionsRequestCodeValidator; nothing calls into it. */
public interface d_2 {
}
