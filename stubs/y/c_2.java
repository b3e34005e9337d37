package y;

/** Stand-in for androidx.core's OnRequestPermissionsResultCallback. */
public interface c_2 {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
