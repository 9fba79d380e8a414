// Stand-in for the support library's AppCompatActivity, whose AAR and dependencies Maven cannot build against.
// MainActivity uses only what android.app.Activity already holds.
package android.support.v7.app;

/**
 * Empty here; the library's class adds getSupportActionBar.
 */
public class AppCompatActivity extends android.app.Activity {
}
