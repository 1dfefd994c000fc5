package android.support.v4.app;

/**
 * Stand-in for the support library's FragmentActivity, only so that javac can resolve Glide 3's
 * with(...) overloads, which name it. The app itself uses androidx activities.
 */
public class FragmentActivity extends android.app.Activity {
}
