// Stand-in for the JPush client SDK's InstrumentedActivity: the base activity of the app's screens.
// It adds nothing to android.app.Activity, so subclasses override the framework's protected
// lifecycle methods (onCreate, onResume, onPause, onDestroy...) as they are.
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
