/*
 * Lets the user edit the clock wallpaper's settings. Each setting is read from and written back
 * through static LovelySame getters and setters, with this activity as the Context. onCreate finds
 * the rows and sliders, applies MainActivity.typeface to the labels, loads each slider's stored
 * value and attaches listeners. Sliders save when the finger lifts, the colour and background rows
 * open their own dialogs, and the date and font rows start dateselection and fontselection. The
 * other rows share Pop_Up. A choice is written as soon as it is confirmed; there is no separate
 * apply step.
 */
package torveza.digitalclocklivewallpaper.livewallpaper.clocklivewallpaper.digitalclock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import digitalclocklivewallpaper.livewallpaper.clocklivewallpaper.digitalclock.digiclock.colorpiker.ColorPicker;

public class Settings extends Activity {

	/**
	 * The field initializer runs at construction, so cont is this activity itself. The anonymous
	 * listeners below pass it as the Context to LovelySame and to the ad calls.
	 */
	Context cont = this;
	/**
	 * Tappable rows found in onCreate. Each one opens a dialog or another screen for a single
	 * setting.
	 */
	RelativeLayout Color_Piker_Layou1, color_piker_layou2, Datee_Format_Layou,
			Font_Format_Layou, Style_Layou, Second_Layou,
			Show_date_Or_Not_Layou, Show_day_of_week_layou,
			Show_Twelvw_And_TwentyFour_Hr, Show_Glow_layou, Show_Neon, Show_Bat,
			Show_Back;
	/**
	 * Sliders for clock size and for vertical and horizontal spacing. Each one writes its value
	 * only when the finger lifts.
	 */
	SeekBar Clock_Size_SeekBar, Clock_Space_SeekBar,
			Clock_Space_SeekBar_Horizontal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws. The flags
		// that follow hide the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.settings);
		// Places a banner in the Ads_Layout container through the static
		// MainActivity.interstitial, which is dereferenced here, so it must already be set when
		// this activity starts.
		MainActivity.interstitial.Banner(
				(RelativeLayout) findViewById(R.id.Ads_Layout), 3);

		Color_Piker_Layou1 = (RelativeLayout) findViewById(R.id.color_piker_layou1);
		color_piker_layou2 = (RelativeLayout) findViewById(R.id.color_piker_layou2);
		Clock_Size_SeekBar = (SeekBar) findViewById(R.id.Clock_Size_SeekBar);
		Clock_Space_SeekBar = (SeekBar) findViewById(R.id.Clock_Space_SeekBar);
		Clock_Space_SeekBar_Horizontal = (SeekBar) findViewById(R.id.Clock_Space_SeekBar_Horizontal);
		Datee_Format_Layou = (RelativeLayout) findViewById(R.id.Datee_Format_Layou);
		Font_Format_Layou = (RelativeLayout) findViewById(R.id.Font_Format_Layou);
		Style_Layou = (RelativeLayout) findViewById(R.id.Style_Layou);
		Second_Layou = (RelativeLayout) findViewById(R.id.Second_Layou);
		Show_date_Or_Not_Layou = (RelativeLayout) findViewById(R.id.Show_date_Or_Not_Layou);
		Show_day_of_week_layou = (RelativeLayout) findViewById(R.id.Show_day_of_week_layou);
		Show_Twelvw_And_TwentyFour_Hr = (RelativeLayout) findViewById(R.id.Show_Twelvw_And_TwentyFour_Hr);
		Show_Glow_layou = (RelativeLayout) findViewById(R.id.Show_Glow_layou);
		Show_Neon = (RelativeLayout) findViewById(R.id.Show_Neon);
		Show_Bat = (RelativeLayout) findViewById(R.id.Show_Bat);
		Show_Back = (RelativeLayout) findViewById(R.id.Show_Back);

		((TextView) findViewById(R.id.txt1)).setTypeface(MainActivity.typeface);
		((TextView) findViewById(R.id.txt12)).setTypeface(MainActivity.typeface);
		((TextView) findViewById(R.id.txt2)).setTypeface(MainActivity.typeface);
		((TextView) findViewById(R.id.txtt)).setTypeface(MainActivity.typeface);
		((TextView) findViewById(R.id.txtt1)).setTypeface(MainActivity.typeface);
		((TextView) findViewById(R.id.txt7)).setTypeface(MainActivity.typeface);
		((TextView) findViewById(R.id.txt3)).setTypeface(MainActivity.typeface);
		((TextView) findViewById(R.id.txt3f)).setTypeface(MainActivity.typeface);
		((TextView) findViewById(R.id.txt3d)).setTypeface(MainActivity.typeface);
		((TextView) findViewById(R.id.txt4)).setTypeface(MainActivity.typeface);
		((TextView) findViewById(R.id.txt5)).setTypeface(MainActivity.typeface);
		((TextView) findViewById(R.id.txt6)).setTypeface(MainActivity.typeface);
		((TextView) findViewById(R.id.txt8)).setTypeface(MainActivity.typeface);
		((TextView) findViewById(R.id.txt81)).setTypeface(MainActivity.typeface);
		((TextView) findViewById(R.id.txt9)).setTypeface(MainActivity.typeface);
		((TextView) findViewById(R.id.txt10))
				.setTypeface(MainActivity.typeface);

		// The size slider maps progress p to size p/10 + 1.5, so the range 0..75 covers sizes 1.5
		// to 9.0 in steps of 0.1.
		Clock_Size_SeekBar.setMax(75);
		// The stored size is turned back into progress here. A size of 3.2 gives round(32) - 15 =
		// 17, and saving 17 gives 1.7 + 1.5 = 3.2 again. A stored size below 1.5 gives a negative
		// progress, which SeekBar clamps to 0.
		int Progress_Value = Math.round(LovelySame.getclock_size(cont) * 10);
		Clock_Size_SeekBar.setProgress(Progress_Value - 15);
		Clock_Size_SeekBar
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					// Initialized when the listener object is created, which is after setProgress
					// above, so it starts at the loaded value rather than 0.
					int progressChanged = Clock_Size_SeekBar.getProgress();

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						progressChanged = progress;
					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					// Saving on release instead of in onProgressChanged writes the preference once
					// per drag rather than on every step.
					public void onStopTrackingTouch(SeekBar seekBar) {
						LovelySame.setclock_size(cont,
								(float) ((progressChanged / 10f) + 1.5));
					}
				});

		// Vertical spacing is capped at half the stored height; a height of 1920 gives a maximum
		// of 960. Progress is saved as-is, with no scaling.
		Clock_Space_SeekBar.setMax(LovelySame.getheight(cont) / 2);
		// The cast truncates a fractional stored value, so 240.7 shows as 240. A value above the
		// maximum is clamped by SeekBar.
		int Progress_Value_space = (int) LovelySame.getclock_space(cont);
		Clock_Space_SeekBar.setProgress(Progress_Value_space);
		Clock_Space_SeekBar
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					int progressChange = Clock_Space_SeekBar.getProgress();

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						progressChange = progress;
					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onStopTrackingTouch(SeekBar seekBar) {
						LovelySame.setclock_space(cont, (float) progressChange);
					}
				});
		// Works like the vertical slider, but capped at half the stored width instead of the
		// height.
		Clock_Space_SeekBar_Horizontal
				.setMax(LovelySame.getwidth(cont) / 2);
		int Progress_Value_space_Horizontal = (int) LovelySame
				.getclock_space_hori(cont);
		Clock_Space_SeekBar_Horizontal
				.setProgress(Progress_Value_space_Horizontal);
		Clock_Space_SeekBar_Horizontal
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
					int progressChange_Horizontal = Clock_Space_SeekBar_Horizontal
							.getProgress();

					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						progressChange_Horizontal = progress;
					}

					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					public void onStopTrackingTouch(SeekBar seekBar) {
						LovelySame.setclock_space_hori(cont,
								(float) progressChange_Horizontal);
					}
				});

		// First colour row. The dialog opens on the colour from getcolor. OK saves through
		// setcolor; Cancel or the back key closes the dialog without saving.
		Color_Piker_Layou1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Dialog d = new Dialog(Settings.this);

				// no title for the dialog
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// A transparent window background, so only the layout's own background is visible.
				d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

				d.setContentView(R.layout.color);
				final ColorPicker colorPicker = (ColorPicker) d
						.findViewById(R.id.colorPicker);

				// Starting from the saved colour means pressing OK without touching the picker
				// stores the same value again.
				colorPicker.setColor(LovelySame.getcolor(cont));
				Button button = (Button) d.findViewById(R.id.button);
				Button button1 = (Button) d.findViewById(R.id.Cancel);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						LovelySame.setcolor(cont, colorPicker.getColor());
						d.dismiss();
					}
				});
				button1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						d.dismiss();
					}
				});
				// Cancelling with the back key dismisses the dialog without a write, exactly like
				// the Cancel button.
				d.setCancelable(true);
				d.show();
			}
		});

		// Second color row. It starts from getcolor1 and saves through setcolor1.
		color_piker_layou2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Dialog d = new Dialog(Settings.this);

				// no title for the dialog
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

				d.setContentView(R.layout.color);
				final ColorPicker colorPicker = (ColorPicker) d
						.findViewById(R.id.colorPicker);

				colorPicker.setColor(LovelySame.getcolor1(cont));
				Button button = (Button) d.findViewById(R.id.button);
				Button button1 = (Button) d.findViewById(R.id.Cancel);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						LovelySame.setcolor1(cont, colorPicker.getColor());
						d.dismiss();
					}
				});
				button1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						d.dismiss();
					}
				});
				d.setCancelable(true);
				d.show();
			}
		});

		// Opens the date list, which saves the tapped index and finishes. startActivity only
		// queues the launch, so the ad call runs while this screen is still in front.
		Datee_Format_Layou.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(Settings.this, dateselection.class));
				MainActivity.interstitial.Pre_Interstial_Show(cont);
			}
		});
		
		Font_Format_Layou.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(Settings.this, fontselection.class));
				MainActivity.interstitial.Pre_Interstial_Show(cont);
			}
		});
		
		// The style row uses code 8 in Pop_Up. The codes follow the branches there, not the order
		// of the rows on screen.
		Style_Layou.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Pop_Up(8, "3D Digital Clock", "Yes", "No");
				
			}
		});

		Second_Layou.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Pop_Up(1, "Show Second Or Not", "Yes", "No");
			}
		});

		Show_date_Or_Not_Layou.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Pop_Up(2, "Show Date Or Not", "Yes", "No");
			}
		});
		Show_day_of_week_layou.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Pop_Up(3, "Show Day Of Week Or Not", "Yes", "No");
			}
		});
		Show_Twelvw_And_TwentyFour_Hr
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The first option (12Hr) writes 0 and the second (24Hr) writes 1.
						// fontselection treats 0 as the 12-hour display.
						Pop_Up(4, "Time Format", "12Hr Format", "24Hr Format");
					}
				});

		Show_Glow_layou.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Pop_Up(5, "Clock Glow Effect", "Yes", "No");
			}
		});
		Show_Neon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Pop_Up(6, "Clock Neon Effect", "Yes", "No");
			}
		});
		Show_Bat.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Pop_Up(7, "Show Battery Or Not", "Yes", "No");
			}
		});

		// Background dialog. Black_Background saves 0 and Clock_Background saves 1. The second
		// swatch is painted with the first clock colour, so it previews that choice.
		Show_Back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Dialog d = new Dialog(Settings.this);

				// no title for the dialog
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

				d.setContentView(R.layout.backgroundselection);
				View Black_Background = d
						.findViewById(R.id.Black_Background);
				View Clock_Background = d
						.findViewById(R.id.Clock_Background);

				Clock_Background
						.setBackgroundColor(LovelySame.getcolor(cont));

				Black_Background.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						LovelySame.setbackground(cont, 0);
						d.dismiss();
					}
				});
				Clock_Background.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						LovelySame.setbackground(cont, 1);
						d.dismiss();
					}
				});
				d.setCancelable(true);
				d.show();
			}
		});

	}

	/**
	 * Shared two-choice dialog. Title goes to textView1. Tapping First writes 0 and tapping Second
	 * writes 1 to the setting picked by Value (1 setsecond_no_yes, 2 setshowdate_not, 3
	 * setshowday_ofweek_not, 4 settime_format, 5 setglow, 6 setneon, 7 setbat, 8 setstyle), then
	 * the dialog closes. On a Yes/No row, Yes therefore stores 0 and No stores 1.
	 */
	private void Pop_Up(final int Value, String Title, String First,
			String Second) {
		final Dialog d = new Dialog(Settings.this);

		// no title for the dialog
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		d.setContentView(R.layout.pop_up);
		TextView textView1 = (TextView) d.findViewById(R.id.textView1);
		TextView textView2 = (TextView) d.findViewById(R.id.textView2);
		TextView textView3 = (TextView) d.findViewById(R.id.textView3);

		// The branches differ only in which LovelySame setter they call. Adding a setting needs a
		// new code here and a matching row listener in onCreate.
		if (Value == 1) {
			textView1.setText(Title);
			textView2.setText(First);
			textView3.setText(Second);
			textView2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LovelySame.setsecond_no_yes(cont, 0);
					d.dismiss();
				}
			});
			textView3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LovelySame.setsecond_no_yes(cont, 1);
					d.dismiss();
				}
			});
		} else if (Value == 2) {
			textView1.setText(Title);
			textView2.setText(First);
			textView3.setText(Second);
			textView2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LovelySame.setshowdate_not(cont, 0);
					d.dismiss();
				}
			});
			textView3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LovelySame.setshowdate_not(cont, 1);
					d.dismiss();
				}
			});
		} else if (Value == 3) {
			textView1.setText(Title);
			textView2.setText(First);
			textView3.setText(Second);
			textView2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LovelySame.setshowday_ofweek_not(cont, 0);
					d.dismiss();
				}
			});
			textView3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LovelySame.setshowday_ofweek_not(cont, 1);
					d.dismiss();
				}
			});
		} else if (Value == 4) {
			textView1.setText(Title);
			textView2.setText(First);
			textView3.setText(Second);
			textView2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LovelySame.settime_format(cont, 0);
					d.dismiss();
				}
			});
			textView3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LovelySame.settime_format(cont, 1);
					d.dismiss();
				}
			});
		} else if (Value == 5) {
			textView1.setText(Title);
			textView2.setText(First);
			textView3.setText(Second);
			textView2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LovelySame.setglow(cont, 0);
					d.dismiss();
				}
			});
			textView3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LovelySame.setglow(cont, 1);
					d.dismiss();
				}
			});
		} else if (Value == 6) {
			textView1.setText(Title);
			textView2.setText(First);
			textView3.setText(Second);
			textView2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LovelySame.setneon(cont, 0);
					d.dismiss();
				}
			});
			textView3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LovelySame.setneon(cont, 1);
					d.dismiss();
				}
			});
		} else if (Value == 7) {
			textView1.setText(Title);
			textView2.setText(First);
			textView3.setText(Second);
			textView2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LovelySame.setbat(cont, 0);
					d.dismiss();
				}
			});
			textView3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LovelySame.setbat(cont, 1);
					d.dismiss();
				}
			});
		}
		else if (Value == 8) {
			textView1.setText(Title);
			textView2.setText(First);
			textView3.setText(Second);
			textView2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LovelySame.setstyle(cont, 0);
					d.dismiss();
				}
			});
			textView3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					LovelySame.setstyle(cont, 1);
					d.dismiss();
				}
			});
		}
		// Reached for every Value. For a Value outside 1..8 no branch matched, so the dialog shows
		// the layout's default text with no handlers, and only cancelling closes it.
		d.setCancelable(true);
		d.show();
	}

	/**
	 * super finishes the activity first. The closing ad call then runs with this activity still
	 * passed as its Context.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		MainActivity.interstitial.Pre_Interstial_Show_End(cont);
	}
}
