/*
 * Lists twelve date patterns, each shown with today's date. A tap saves that row's index through
 * LovelySame.setdate_formate and closes the screen. Only the index is stored, so any reader must
 * look it up in an array in the same order; fontselection keeps an identical copy for that
 * purpose.
 */
package torveza.digitalclocklivewallpaper.livewallpaper.clocklivewallpaper.digitalclock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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

public class dateselection extends Activity {
	ListView List;
	/**
	 * Order matters here. The saved value is a position in this array, and fontselection looks it
	 * up in its own copy, so both arrays must keep the same length and order.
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

		CustomList adapter = new CustomList(this, Date_Formate);
		list = (ListView) findViewById(R.id.List);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Saving and then calling finish() returns to Settings. The back key leaves
				// without saving.
				LovelySame.setdate_formate(cont, position);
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

		@SuppressLint({ "ViewHolder", "InflateParams", "SimpleDateFormat" })
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			LayoutInflater inflater = context.getLayoutInflater();
			// Each call inflates a fresh row instead of reusing view, so a row carries no state
			// from one bind to the next.
			View rowView = inflater.inflate(R.layout.list_single, null, true);

			// Today's date in this row's pattern, for example "3.  2026 Dec 16".
			DateFormat df = new SimpleDateFormat(getItem(position));
			((TextView) rowView.findViewById(R.id.txt)).setText((position + 1) + ".  "
					+ df.format(Calendar.getInstance().getTime()));
			return rowView;
		}
	}
}
