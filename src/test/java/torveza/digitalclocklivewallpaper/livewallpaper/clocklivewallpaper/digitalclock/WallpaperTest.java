/*
 * Robolectric tests of the wallpaper engine, driven through WallpaperHost. Each test stores
 * settings with LovelySame's setters, creates a host that builds the manifest's wallpaper Service
 * and its engine, shows it, and inspects the texts, paints and colours recorded per frame. Time
 * moves only when the main looper is idled, so next advances it 500 ms to let the engine draw
 * exactly one more frame, and a setting changed between frames shows on the following one. face
 * drops the blurred layer, so indexes such as 0 for the hour and 2 for the AM/PM marker follow the
 * engine's drawing order.
 */
package torveza.digitalclocklivewallpaper.livewallpaper.clocklivewallpaper.digitalclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Service's engine draws the clock as the settings say. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	/**
	 * The application context the engine also reads, so setters called here change what it draws.
	 */
	Context context = RuntimeEnvironment.getApplication();

	/** Lets the engine's 500 ms loop draw one more frame. */
	static WallpaperHost.Frame next(WallpaperHost host) {
		// idleFor moves the looper's clock forward and runs every task due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return host.last();
	}

	@Test
	public void drawsAFrameEvery500msInTheStoredColours() throws Exception {
		LovelySame.setcolor(context, Color.RED);
		LovelySame.setcolor1(context, Color.GREEN);
		LovelySame.setglow(context, 1);
		LovelySame.setneon(context, 1);
		WallpaperHost host = new WallpaperHost(1080, 1920).show();
		assertEquals(1, host.frames.size());
		WallpaperHost.Frame frame = host.last();
		// Glow and neon both set to 1 drop the blur layer (see the blur test), so the first two
		// drawn paints belong to the face: the clock colour, then colour1.
		assertEquals(List.of(Color.BLACK), frame.colors);
		assertEquals(Color.RED, frame.paints.get(0).getColor());
		assertEquals(Color.GREEN, frame.paints.get(1).getColor());
		next(host);
		assertEquals(2, host.frames.size());
	}

	@Test
	public void twelveHourClockHasAmPmAndTwentyFourHourHasNot() throws Exception {
		WallpaperHost host = new WallpaperHost(1080, 1920).show();
		List<String> face = host.last().face();
		assertEquals(SettingsTest.today("hh"), face.get(0));
		assertEquals(SettingsTest.today("a"), face.get(2));
		LovelySame.settime_format(context, 1);
		face = next(host).face();
		assertEquals(SettingsTest.today("HH"), face.get(0));
		assertFalse(face.contains("AM") || face.contains("PM"));
	}

	@Test
	public void secondsBatteryWeekdayAndDateShowOrHideAsStored() throws Exception {
		WallpaperHost host = new WallpaperHost(1080, 1920).show();
		// Seven face texts by default; storing 1 hides seconds, date and battery, leaving the
		// marker and weekday at indexes 2 and 3, and hiding the weekday too leaves three texts.
		assertEquals(7, host.last().face().size());
		LovelySame.setsecond_no_yes(context, 1);
		LovelySame.setshowdate_not(context, 1);
		LovelySame.setbat(context, 1);
		assertEquals(List.of(SettingsTest.today("a"), SettingsTest.today("EEEE")), next(host).face().subList(2, 4));
		LovelySame.setshowday_ofweek_not(context, 1);
		assertEquals(3, next(host).face().size());
	}

	@Test
	public void dateIsDrawnInTheStoredPattern() throws Exception {
		LovelySame.setdate_formate(context, 4);
		List<String> face = new WallpaperHost(1080, 1920).show().last().face();
		assertEquals(SettingsTest.today("yyyy-MM-dd"), face.get(face.size() - 1));
	}

	@Test
	public void batteryShowsLevelOverScale() throws Exception {
		WallpaperHost host = new WallpaperHost(1080, 1920).show();
		// A plain broadcast reaches receivers the engine registered; level 3 of scale 4 is 3 × 100
		// / 4 = 75, drawn as the fifth face text.
		context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 3).putExtra(BatteryManager.EXTRA_SCALE, 4));
		assertEquals("75%", next(host).face().get(4));
		next(host);
		// One battery receiver for the face and one for the blur layer, however many frames.
		assertEquals(2, shadowOf(RuntimeEnvironment.getApplication())
				.getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).size());
	}

	@Test
	public void backgroundIsBlackOrTintedWithTheClockColour() throws Exception {
		LovelySame.setcolor(context, 0xFF123456);
		LovelySame.setbackground(context, 1);
		WallpaperHost host = new WallpaperHost(1080, 1920).show();
		// With background 1 a second fill follows black: the clock colour's RGB at alpha 40.
		assertEquals(List.of(Color.BLACK, Color.argb(40, 0x12, 0x34, 0x56)), host.last().colors);
	}

	int blurredFrames(WallpaperHost host, int glow, int neon) {
		LovelySame.setglow(context, glow);
		LovelySame.setneon(context, neon);
		int blurred = 0;
		for (int i = 0; i < 4; i++) {
			WallpaperHost.Frame frame = next(host);
			// A frame with more texts than face texts also drew the layer whose paints carry a
			// mask filter.
			if (frame.texts.size() > frame.face().size())
				blurred++;
		}
		return blurred;
	}

	@Test
	public void blurLayerOnAlternateFramesEveryFrameOrNeverAsGlowAndNeonSay() throws Exception {
		WallpaperHost host = new WallpaperHost(1080, 1920).show();
		// Over four frames, setting neither or only glow gives the blur every other frame, neon
		// alone gives it every frame, and both give none.
		assertEquals(2, blurredFrames(host, 0, 0));
		assertEquals(2, blurredFrames(host, 1, 0));
		assertEquals(4, blurredFrames(host, 0, 1));
		assertEquals(0, blurredFrames(host, 1, 1));
	}

	@Test
	public void portraitAndLandscapePlaceTheAmPmMarkerApart() throws Exception {
		Canva_DT face = new Canva_DT(context);
		// A taller-than-wide size gives 0, a square one 1.
		assertEquals(0, face.getScreenOrientation(1080, 1920));
		assertEquals(1, face.getScreenOrientation(1000, 1000));
		LovelySame.setglow(context, 1);
		LovelySame.setneon(context, 1);
		// Equals height × size × 1.3 / width from the stored values, the unit the engine's
		// placement is checked against.
		float unitSize = (float) (LovelySame.getheight(context)
				/ (LovelySame.getwidth(context) / (LovelySame.getclock_size(context) * 1.3)));
		// Text 2 is the AM/PM marker, since glow and neon set to 1 keep the blur layer out of the
		// list; its x is half the width plus the width over unitSize times 0.95 in portrait, 1.8
		// in landscape.
		float portrait = new WallpaperHost(1080, 1920).show().last().positions.get(2)[0];
		float landscape = new WallpaperHost(1920, 1080).show().last().positions.get(2)[0];
		// 1080 / 2 is integer division, giving 540.
		assertEquals(1080 / 2 + 1080 / (unitSize * .95), portrait, 0.01);
		assertEquals(1920 / 2 + 1920 / (unitSize * 1.8), landscape, 0.01);
	}

	@Test
	public void stopsWhenHiddenAndDrawsAgainWhenShownOrUnlocked() throws Exception {
		WallpaperHost host = new WallpaperHost(1080, 1920).show();
		host.engine.onVisibilityChanged(false);
		next(host);
		context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		next(host);
		// While hidden, neither the 500 ms tick nor an unlock broadcast draws; showing draws one
		// frame at once.
		assertEquals(1, host.frames.size());
		host.show();
		assertEquals(2, host.frames.size());

		host.engine.onSurfaceDestroyed(host.engine.getSurfaceHolder());
		// After the surface is destroyed the tick draws nothing, yet an unlock broadcast still
		// brings one new frame.
		next(host);
		assertEquals(2, host.frames.size());
		context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, host.frames.size());
	}
}
