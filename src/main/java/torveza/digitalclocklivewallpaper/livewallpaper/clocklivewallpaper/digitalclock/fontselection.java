/*
 * Shows one row for each entry in LovelySame.Font. Each row previews the current time and date in
 * that font, using the saved time and date formats. Tapping a row saves its index through setfont
 * and closes the screen. The adapter reads LovelySame on every bind, so the previews reflect
 * settings changed in Settings or dateselection. It reuses the date_selection and list_single
 * layouts.
 */
package torveza.digitalclocklivewallpaper.livewallpaper.clocklivewallpaper.digitalclock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class fontselection extends Activity {
	ListView List;
	/**
	 * Same patterns in the same order as dateselection. getdate_formate returns an index into that
	 * list and is used here to pick the pattern, so the two copies must match.
	 */
	String[] Date_Formate = { "d MMM yyyy", "MMM d yyyy", "yyyy MMM d",
			"dd-MM-yyyy", "yyyy-MM-dd", "dd-yyyy-MM", "d-MMM-yyyy",
			"MMM-d-yyyy", "yyyy-MMM-d", "dd:MM:yyyy", "yyyy:MM:dd",
			"dd:yyyy:MM" };
	ListView list;
	Context cont = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.date_selection);
		MainActivity.interstitial.Banner((RelativeLayout) findViewById(R.id.Ads_Layout), 3);

		// The row position is the index into LovelySame.Font, both for the preview typeface and
		// for the value setfont stores.
		CustomList adapter = new CustomList(this, LovelySame.Font);
		list = (ListView) findViewById(R.id.List);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				LovelySame.setfont(cont, position);
				finish();
			}
		});

	}

	public void onBackPressed() {
		super.onBackPressed();
	}

	public class CustomList extends ArrayAdapter<String> {
		private final Activity context;

		public CustomList(Activity context, String[] web) {
			super(context, R.layout.list_single, web);
			this.context = context;
		}

		@SuppressLint({ "ViewHolder", "InflateParams" })
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			LayoutInflater inflater = context.getLayoutInflater();
			View rowView = inflater.inflate(R.layout.list_single, null, true);

			TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
			TextView txtTitle1 = (TextView) rowView.findViewById(R.id.txt1);

			// Format 0 means 12-hour: "hh:mm" plus "a" gives something like "1.  07:45 PM". Any
			// other value uses "HH:mm", giving something like "1.  19:45".
			if (LovelySame.gettime_format(context) == 0)
				txtTitle.setText((position + 1) + ".  " + Get("hh:mm") + " "
						+ Get("a"));
			else
				txtTitle.setText((position + 1) + ".  " + Get("HH:mm"));
			// The second line shows today's date in the saved date pattern, indented by two
			// spaces.
			txtTitle1.setText("  " + Get(Date_Formate[LovelySame
					.getdate_formate(context)]));

			// Loads fonts/<name> from the app's assets on every bind; nothing is cached between
			// rows.
			Typeface t = Typeface.createFromAsset(getAssets(), "fonts/"
					+ LovelySame.Font[position]);
			txtTitle.setTypeface(t);
			txtTitle1.setTypeface(t);
			return rowView;

		}

		@SuppressLint("SimpleDateFormat")
		private String Get(String string) {
			DateFormat df = new SimpleDateFormat(string);
			String date = df.format(Calendar.getInstance().getTime());
			return date;
		}
	}
}
