// Stand-in for the ad mediation library, which is not rebuilt here: it shows no ads and only logs
// each call under the tag "Mediation". Exit_With_Ads finishes the Activity it is given, so Back
// still leaves the app.
package gsfa.mediation.lib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

public class Mediation {
	private static final String TAG = "Mediation";

	public Mediation(Context context, String packageName, String developer, String ao,
			String inter1, String inter2, String banner1, String banner2, String inter3) {
	}

	public void Splash_Screen(Context context, boolean show, int millis) {
		Log.i(TAG, "Splash_Screen");
	}

	public void Banner(RelativeLayout layout, int kind) {
		Log.i(TAG, "Banner");
	}

	public void Pre_Interstial_Show(Context context) {
		Log.i(TAG, "Pre_Interstial_Show");
	}

	public void Pre_Interstial_Show_End(Context context) {
		Log.i(TAG, "Pre_Interstial_Show_End");
	}

	public void Exit_With_Ads(Context context, int kind) {
		Log.i(TAG, "Exit_With_Ads");
		((Activity) context).finish();
	}
}
