package torveza.digitalclocklivewallpaper.livewallpaper.clocklivewallpaper.digitalclock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (mvn -Pstart test): launches the app under Robolectric as Android does and prints what
 * it shows: the launcher activity's labels, then the texts of a live wallpaper frame.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		System.out.println("Main screen: " + labels(main.getWindow().getDecorView(), new StringBuilder()));

		WallpaperHost host = new WallpaperHost(1080, 1920).show();
		// The device's part: the battery state that the system broadcasts.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 85).putExtra(BatteryManager.EXTRA_SCALE, 100));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		System.out.println("Wallpaper frame " + host.frames.size() + ": " + host.last().face());
	}

	private static StringBuilder labels(View view, StringBuilder out) {
		if (view instanceof TextView)
			out.append('[').append(((TextView) view).getText()).append("] ");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				labels(((ViewGroup) view).getChildAt(i), out);
		return out;
	}
}
