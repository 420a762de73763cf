/*
 * Robolectric tests of the settings screen, reached as a user reaches it: open builds
 * MainActivity, presses its Settings button and builds Settings from the intent that press
 * started. row presses a setting and returns the dialog it raised. start presses one that opens
 * another screen and builds that screen, release sets a seek bar and fires its stop-tracking
 * callback, and touch lays out the colour picker in a dialog and presses it. Every check reads
 * values back through LovelySame's getters, so the tests verify what is stored, not only what a
 * widget shows.
 */
package torveza.digitalclocklivewallpaper.livewallpaper.clocklivewallpaper.digitalclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import digitalclocklivewallpaper.livewallpaper.clocklivewallpaper.digitalclock.digiclock.colorpiker.ColorPicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.ToIntFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen as the main screen's Settings button opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Reassigned whenever open runs, including the second call inside
	 * barsShowTheStoredValuesAndStoreOnRelease, so later lookups reach the fresh screen.
	 */
	Settings settings;

	@Before
	public void open() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.Settings).performClick();
		settings = Robolectric.buildActivity(Settings.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	Dialog row(int id) {
		settings.findViewById(id).performClick();
		// ShadowDialog.getLatestDialog returns the most recently shown dialog, so this relies on
		// the press having raised one.
		return ShadowDialog.getLatestDialog();
	}

	<T extends Activity> T start(int id, Class<T> type) {
		settings.findViewById(id).performClick();
		Intent intent = shadowOf(settings).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Each screen started from settings must also have logged the interstitial call.
		assertTrue(MainActivityTest.logged("Pre_Interstial_Show"));
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	void release(int id, int progress) {
		SeekBar bar = settings.findViewById(id);
		bar.setProgress(progress);
		// setProgress does not call onStopTrackingTouch; calling it by hand imitates lifting the
		// finger, the moment the tests expect the value to be stored.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	static int touch(Dialog dialog, float x, float y) {
		ColorPicker picker = dialog.findViewById(R.id.colorPicker);
		// Without layout the picker's size is zero; fixed 600×240 bounds make each of its 12×6
		// cells 50 by 40 pixels, so a coordinate maps to a known swatch.
		picker.layout(0, 0, 600, 240);
		long now = SystemClock.uptimeMillis();
		// ACTION_DOWN alone is enough, because ColorPicker picks on every touch event it receives.
		picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		return picker.getColor();
	}

	static String today(String pattern) {
		// Also used by WallpaperTest to build the expected texts that the engine draws.
		return new SimpleDateFormat(pattern).format(new Date());
	}

	@Test
	public void barsShowTheStoredValuesAndStoreOnRelease() {
		LovelySame.setclock_size(settings, 2.7f);
		// Reopening builds a new Settings, so the bars below must take their positions from the
		// values stored just before.
		open();
		// Size 2.7 shows as progress 12, and progress 30 below stores 4.5; both pairs agree with
		// progress = (size − 1.5) × 10.
		assertEquals(12, ((SeekBar) settings.findViewById(R.id.Clock_Size_SeekBar)).getProgress());
		assertEquals((int) LovelySame.getclock_space(settings),
				((SeekBar) settings.findViewById(R.id.Clock_Space_SeekBar)).getProgress());
		assertEquals((int) LovelySame.getclock_space_hori(settings),
				((SeekBar) settings.findViewById(R.id.Clock_Space_SeekBar_Horizontal)).getProgress());

		float space = LovelySame.getclock_space(settings), spaceHorizontal = LovelySame.getclock_space_hori(settings);
		// A touch without a drag stores what the bar shows.
		for (int id : new int[] { R.id.Clock_Size_SeekBar, R.id.Clock_Space_SeekBar, R.id.Clock_Space_SeekBar_Horizontal })
			release(id, ((SeekBar) settings.findViewById(id)).getProgress());
		// The size needs a tolerance because it goes through a float round trip via the progress;
		// the space bars store progress unchanged, so exact equality holds for them.
		assertEquals(2.7f, LovelySame.getclock_size(settings), 1e-6);
		assertEquals(space, LovelySame.getclock_space(settings), 0);
		assertEquals(spaceHorizontal, LovelySame.getclock_space_hori(settings), 0);

		release(R.id.Clock_Size_SeekBar, 30);
		release(R.id.Clock_Space_SeekBar, 100);
		release(R.id.Clock_Space_SeekBar_Horizontal, 50);
		assertEquals(4.5f, LovelySame.getclock_size(settings), 1e-6);
		assertEquals(100f, LovelySame.getclock_space(settings), 0);
		assertEquals(50f, LovelySame.getclock_space_hori(settings), 0);
	}

	@Test
	public void colourRowsStoreATouchedColourOnOkOnly() {
		int color = LovelySame.getcolor(settings), color1 = LovelySame.getcolor1(settings);
		// Pressing OK without touching the picker leaves colour1 as it was stored.
		Dialog d = row(R.id.color_piker_layou2);
		d.findViewById(R.id.button).performClick();
		assertEquals(color1, LovelySame.getcolor1(settings));

		d = row(R.id.color_piker_layou1);
		touch(d, 10, 10);
		// Cancel, and Back after a touch below, must both discard the touched colour.
		d.findViewById(R.id.Cancel).performClick();
		d = row(R.id.color_piker_layou1);
		touch(d, 10, 10);
		d.onBackPressed();
		assertEquals(color, LovelySame.getcolor(settings));

		d = row(R.id.color_piker_layou1);
		// (10, 10) lands in column 0, row 0: hue 0 at full brightness, opaque red; the inequality
		// ensures the stored default differs, so the store is observable.
		int picked = touch(d, 10, 10);
		assertNotEquals(color, picked);
		d.findViewById(R.id.button).performClick();
		assertEquals(picked, LovelySame.getcolor(settings));

		d = row(R.id.color_piker_layou2);
		// 590 × 12 / 600 = 11.8 and 200 × 6 / 240 = 5 select column 11, row 5: hue 330 at
		// one-sixth brightness.
		int picked1 = touch(d, 590, 200);
		assertNotEquals(picked, picked1);
		d.findViewById(R.id.button).performClick();
		assertEquals(picked1, LovelySame.getcolor1(settings));
		// The two colour rows write separate values, so storing colour1 leaves the clock colour
		// untouched.
		assertEquals(picked, LovelySame.getcolor(settings));
	}

	@Test
	public void yesNoRowsStoreZeroForTheFirstOptionAndOneForTheSecond() {
		// rows, titles and the stored getters are parallel arrays matched by index, so their order
		// must agree.
		int[] rows = { R.id.Style_Layou, R.id.Second_Layou, R.id.Show_date_Or_Not_Layou,
				R.id.Show_day_of_week_layou, R.id.Show_Twelvw_And_TwentyFour_Hr, R.id.Show_Glow_layou,
				R.id.Show_Neon, R.id.Show_Bat };
		String[] titles = { "3D Digital Clock", "Show Second Or Not", "Show Date Or Not",
				"Show Day Of Week Or Not", "Time Format", "Clock Glow Effect", "Clock Neon Effect",
				"Show Battery Or Not" };
		List<ToIntFunction<Context>> stored = List.of(LovelySame::getstyle, LovelySame::getsecond_no_yes,
				LovelySame::getshowdate_not, LovelySame::getshowday_ofweek_not, LovelySame::gettime_format,
				LovelySame::getglow, LovelySame::getneon, LovelySame::getbat);
		for (int i = 0; i < rows.length; i++) {
			Dialog d = row(rows[i]);
			assertEquals(titles[i], ((TextView) d.findViewById(R.id.textView1)).getText().toString());
			// textView3 is the second option and stores 1; cancelling the reopened dialog must
			// keep it, and textView2, the first option, stores 0 again.
			d.findViewById(R.id.textView3).performClick();
			// The title doubles as the failure message, naming the row that failed.
			assertEquals(titles[i], 1, stored.get(i).applyAsInt(settings));
			row(rows[i]).cancel();
			assertEquals(titles[i], 1, stored.get(i).applyAsInt(settings));
			row(rows[i]).findViewById(R.id.textView2).performClick();
			assertEquals(titles[i], 0, stored.get(i).applyAsInt(settings));
		}
	}

	@Test
	public void backgroundTilesStoreBlackOrClockColour() {
		Dialog d = row(R.id.Show_Back);
		View clock = d.findViewById(R.id.Clock_Background);
		// The clock-colour tile previews the stored clock colour as a ColorDrawable background.
		assertEquals(LovelySame.getcolor(settings), ((ColorDrawable) clock.getBackground()).getColor());
		clock.performClick();
		assertEquals(1, LovelySame.getbackground(settings));
		row(R.id.Show_Back).findViewById(R.id.Black_Background).performClick();
		assertEquals(0, LovelySame.getbackground(settings));
	}

	@Test
	public void dateListShowsTodayInEachPatternAndStoresTheTappedOne() {
		dateselection dates = start(R.id.Datee_Format_Layou, dateselection.class);
		ListView list = dates.findViewById(R.id.List);
		// Twelve patterns; each row reads its number, a period, two spaces and today formatted in
		// the activity's Date_Formate pattern at that index.
		assertEquals(12, list.getAdapter().getCount());
		for (int i = 0; i < 12; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals((i + 1) + ".  " + today(dates.Date_Formate[i]),
					((TextView) row.findViewById(R.id.txt)).getText().toString());
		}
		// No view is needed for the click: position 4 and id 4 alone must store index 4 and close
		// the list.
		list.performItemClick(null, 4, 4);
		assertEquals(4, LovelySame.getdate_formate(settings));
		assertTrue(dates.isFinishing());

		dates = start(R.id.Datee_Format_Layou, dateselection.class);
		// Back closes the list without changing the stored pattern.
		dates.onBackPressed();
		assertTrue(dates.isFinishing());
		assertEquals(4, LovelySame.getdate_formate(settings));
	}

	@Test
	public void fontListPreviewsTimeAndDateInEachFontAndStoresTheTappedOne() {
		fontselection fonts = start(R.id.Font_Format_Layou, fontselection.class);
		ListView list = fonts.findViewById(R.id.List);
		assertEquals(17, list.getAdapter().getCount());
		TextView time = list.getAdapter().getView(16, null, list).findViewById(R.id.txt);
		// With the default time format the last of the 17 rows shows a 12-hour time with its AM or
		// PM marker and carries a typeface.
		assertTrue(time.getText().toString().matches("17\\.  \\d\\d:\\d\\d [AP]M"));
		assertNotNull(time.getTypeface());

		// Changing stored settings and then building row 0 afresh shows that rows read them when
		// bound: 24-hour time without a marker and, in the second text view, the date in pattern
		// 4, yyyy-MM-dd, after two spaces.
		LovelySame.settime_format(settings, 1);
		LovelySame.setdate_formate(settings, 4);
		View row = list.getAdapter().getView(0, null, list);
		assertTrue(((TextView) row.findViewById(R.id.txt)).getText().toString().matches("1\\.  \\d\\d:\\d\\d"));
		assertEquals("  " + today("yyyy-MM-dd"), ((TextView) row.findViewById(R.id.txt1)).getText().toString());

		list.performItemClick(null, 5, 5);
		assertEquals(5, LovelySame.getfont(settings));
		assertTrue(fonts.isFinishing());
	}

	@Test
	public void backClosesSettingsWithTheClosingInterstitial() {
		settings.onBackPressed();
		// Back finishes Settings and logs the closing interstitial call.
		assertTrue(settings.isFinishing());
		assertTrue(MainActivityTest.logged("Pre_Interstial_Show_End"));
	}
}
