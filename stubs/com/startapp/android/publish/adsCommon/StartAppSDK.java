// Stand-in for the StartApp ad SDK, which is not rebuilt here: it starts nothing and shows no ads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
	public static void init(Context context, String appId, boolean returnAds) {
		Log.i("StartAppSDK", "init (stand-in, no ads)");
	}
}
