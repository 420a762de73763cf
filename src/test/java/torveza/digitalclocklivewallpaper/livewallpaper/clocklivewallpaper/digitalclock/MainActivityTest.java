/*
 * Robolectric tests of the launcher screen. launch runs before each test and builds MainActivity
 * from the package's own launch intent. click presses a button and takes the next intent the
 * shadow recorded as started, while logged searches the entries written under the "Mediation" log
 * tag. Tests then check button labels and typefaces, stored screen measures, the intents each
 * button starts, the toast shown when no activity can take them, and how Back ends the activity.
 */
package torveza.digitalclocklivewallpaper.livewallpaper.clocklivewallpaper.digitalclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The main screen as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity main;

	@Before
	public void launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		// setup runs create, start and resume, so the layout and its click listeners exist before
		// any test touches a button.
		main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	Button button(int id) {
		return (Button) main.findViewById(id);
	}

	Intent click(int id) {
		button(id).performClick();
		// Returns null when the press started nothing; started intents are taken off a queue in
		// order, one per call.
		return shadowOf(main).getNextStartedActivity();
	}

	static boolean logged(String call) {
		// ShadowLog keeps android.util.Log output for the test; the message must equal the name
		// exactly, not merely contain it.
		return ShadowLog.getLogsForTag("Mediation").stream().anyMatch(item -> item.msg.equals(call));
	}

	@Test
	public void opensWithFiveButtonsInTheLedFontAndStoresTheScreenOnce() {
		String[] labels = { "More Apps", "Set Wallpaper", "Settings", "Rate Us", "Share" };
		int[] ids = { R.id.More_App, R.id.Wallpaper_Set, R.id.Settings, R.id.Btn_Rate_US, R.id.Share_Button };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(labels[i], button(ids[i]).getText().toString());
			// assertSame demands the one shared MainActivity.typeface instance, not just an equal
			// font.
			assertSame(MainActivity.typeface, button(ids[i]).getTypeface());
		}
		DisplayMetrics dm = main.getResources().getDisplayMetrics();
		assertEquals(dm.widthPixels, LovelySame.getwidth(main));
		assertEquals(dm.heightPixels, LovelySame.getheight(main));
		// The expected defaults are a quarter of the screen each way, by integer division: a
		// 1080×1920 display would give 480 vertically and 270 horizontally.
		assertEquals(dm.heightPixels / 4, LovelySame.getclock_space(main), 0);
		assertEquals(dm.widthPixels / 4, LovelySame.getclock_space_hori(main), 0);

		// A second MainActivity is built after storing 5; the value surviving shows the defaults
		// are not rewritten once a value is stored.
		LovelySame.setclock_space(main, 5f);
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(5f, LovelySame.getclock_space(main), 0);
	}

	@Test
	public void setWallpaperAsksTheChooserForThisService() {
		Intent open = click(R.id.Wallpaper_Set);
		assertEquals(SetWallpaper.class.getName(), open.getComponent().getClassName());
		// Set Wallpaper must log the interstitial call as well as open SetWallpaper.
		assertTrue(logged("Pre_Interstial_Show"));

		SetWallpaper set = Robolectric.buildActivity(SetWallpaper.class, open).setup().get();
		Intent chooser = shadowOf(set).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
		assertEquals(new ComponentName(set, Service.class),
				chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(set.isFinishing());
	}

	@Test
	public void moreAppsAndRateOpenTheStoreOrToast() {
		Intent more = click(R.id.More_App);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=" + common.developer,
				more.getData().toString());
		Intent rate = click(R.id.Btn_Rate_US);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=" + main.getPackageName(), rate.getData().toString());

		// With checkActivities on, the shadow application throws ActivityNotFoundException for
		// intents no installed activity resolves, as on a device without a store app; both buttons
		// must then show the toast instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		String toast = "You don't have Google Play installed or Internet connection";
		for (int id : new int[] { R.id.More_App, R.id.Btn_Rate_US }) {
			// Clears earlier toasts so the assertion sees this button's toast, not the previous
			// one's.
			ShadowToast.reset();
			button(id).performClick();
			assertEquals(toast, ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void shareSendsTheAppNameAndStoreLinkThroughAChooser() {
		Intent chooser = click(R.id.Share_Button);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent as its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String name = main.getString(R.string.app_name);
		assertEquals(name, send.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(name + " Live Wallpapers"));
		assertTrue(text.contains("https://play.google.com/store/apps/details?id=" + main.getPackageName()));
	}

	@Test
	public void backClosesTheApp() {
		main.onBackPressed();
		// Back must go through the exit call, logged as Exit_With_Ads, and leave the activity
		// finishing.
		assertTrue(logged("Exit_With_Ads"));
		assertTrue(main.isFinishing());
	}
}
