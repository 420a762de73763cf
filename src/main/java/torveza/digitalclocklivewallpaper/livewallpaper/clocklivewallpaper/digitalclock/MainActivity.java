/*
 * Launcher screen of the wallpaper app. It goes fullscreen, starts the ad SDK and the Mediation
 * helper, and on the first run records the display size and starting clock offsets in LovelySame
 * before wiring five buttons. Service reads those stored values to place the clock, so until this
 * activity has run once it falls back to 480 by 800 and zero offsets. The buttons open the
 * developer's store page, the SetWallpaper activity, the Settings activity, this app's store
 * listing and a share chooser. The Back key is handed to the Mediation object.
 */
package torveza.digitalclocklivewallpaper.livewallpaper.clocklivewallpaper.digitalclock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import gsfa.mediation.lib.Mediation;

public class MainActivity extends Activity {
	Animation myAnim;
	/**
	 * Public and static so other classes can reach the loaded font. It is replaced each time
	 * onCreate runs.
	 */
	public static Typeface typeface;
	Button More_App, Wallpaper_Set, Settings, Btn_Rate_US, Share_Button;
	
	Context context;
	
	/**
	 * Reassigned on every onCreate, so it refers to the Mediation built by the most recent
	 * instance of this activity.
	 */
	public static Mediation interstitial;
	

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// requestWindowFeature must come before setContentView, or the framework throws.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
	StartAppSDK.init(MainActivity.this, common.app, false);
	setContentView(R.layout.activitymain);
	context = this;
	
	interstitial = new Mediation(
			context,
			context.getPackageName(), common.developer,
			common.ao, common.inter1, common.inter2,
			common.banner1, common.banner2, common.inter1);

	
	interstitial.Splash_Screen(context, false, 1000);
	
	interstitial.Banner(((RelativeLayout) findViewById(R.id.Ads_Layout)), 3);
	
typeface = Typeface.createFromAsset(getAssets(), "fonts/LED.ttf");
	
	myAnim = AnimationUtils.loadAnimation(this, R.anim.milkshake);
	
	// First launch: store the screen size and the initial clock offsets
	if(LovelySame.getonetime(context) == 0)
	{
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		LovelySame.setwidth(context, dm.widthPixels);
		LovelySame.setheight(context, dm.heightPixels);
		// Integer division happens before the cast: an 800-pixel height gives 200.0f, and 1080
		// gives 270.0f. The getters re-read the values just written.
		LovelySame.setclock_space(context, (float) (LovelySame.getheight(context) / 4));
		LovelySame.setclock_space_hori(context, (float) (LovelySame.getwidth(context) / 4));
		// Written last, so if anything above throws, the flag stays 0 and the block runs again on
		// the next launch.
		LovelySame.setonetime(context, 1);
	}

	More_App = (Button)findViewById(R.id.More_App);
	Wallpaper_Set = (Button)findViewById(R.id.Wallpaper_Set);
	Settings = (Button)findViewById(R.id.Settings);
	
	Btn_Rate_US = (Button)findViewById(R.id.Btn_Rate_US);
	Share_Button = (Button)findViewById(R.id.Share_Button);
	
	
	More_App.setTypeface(typeface);
	Wallpaper_Set.setTypeface(typeface);
	Settings.setTypeface(typeface);
	Btn_Rate_US.setTypeface(typeface);
	Share_Button.setTypeface(typeface);
	
	
	More_App.setOnClickListener(new OnClickListener() {
		
		@SuppressLint("ShowToast")
		@Override
		public void onClick(View v) {
			Intent more = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=" + common.developer));

			// With no app able to handle the view intent, startActivity throws
			// ActivityNotFoundException. That is shown as a toast instead of crashing the
			// activity.
			try {
				startActivity(more);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(
						MainActivity.this,
						"You don't have Google Play installed or Internet connection",
						Toast.LENGTH_LONG).show();
			}
		}
	});
	
	Wallpaper_Set.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			startActivity(new Intent(MainActivity.this, SetWallpaper.class));
			// SetWallpaper is started before the interstitial call, so it launches whatever that
			// call does.
			interstitial.Pre_Interstial_Show(context);
		}
	});
	
	Settings.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			startActivity(new Intent(MainActivity.this, Settings.class));
		}
	});
	
	Btn_Rate_US.setOnClickListener(new OnClickListener() {
		
		@SuppressLint("ShowToast")
		@Override
		public void onClick(View v) {
			Intent rate = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + getPackageName()));

			try {
				startActivity(rate);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(
						MainActivity.this,
						"You don't have Google Play installed or Internet connection",
						Toast.LENGTH_LONG).show();
			}
		}
	});
	
	
	Share_Button.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Any exception while building or launching the share chooser is caught and no message
			// is shown.
			try {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_SUBJECT,
						context.getString(R.string.app_name));

				String sAux = "\n " + context.getString(R.string.app_name) + " Live Wallpapers\n\n";
				sAux = sAux + "https://play.google.com/store/apps/details?id="
						+ context.getPackageName()
						+ " \n\n";

				i.putExtra(Intent.EXTRA_TEXT, sAux);

				startActivity(Intent.createChooser(i, "choose one"));

			} catch (Exception e) {
			}
		}
	});
	
}

@Override
public void onBackPressed() {
	// super.onBackPressed is not called, so closing the activity is left to Exit_With_Ads.
	interstitial.Exit_With_Ads(context, 1);
}
}
