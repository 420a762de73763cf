/*
 * Persists the wallpaper's settings as static getter and setter pairs over one private
 * SharedPreferences file named after the app package, so the launcher activity and the wallpaper
 * engine read and write the same values. Each setter opens the file, writes one key and commits it
 * synchronously. Each getter opens the file again and returns the stored value, or a fixed default
 * when the key is absent. No setting is held in a field here, so every read goes back to the
 * preferences file.
 */
package torveza.digitalclocklivewallpaper.livewallpaper.clocklivewallpaper.digitalclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * Every member is static, so callers pass a Context to each method instead of keeping an instance.
 */
public class LovelySame {
/**
 * Preference keys. Each one names a single entry in the package-named file, so renaming a key
 * leaves earlier saved values under the old name, and the getter falls back to its default.
 */
private static String ONETIME = "onetime";
	
private static String WIDTH = "width";
	
private static String HEIGHT = "height";
	
private static String COLOR = "color";

private static String COLOR1 = "color1";

private static String DATE_FORMATE = "date_formate";

private static String SECOND_NO_YES = "second_no_yes";

private static String SHOWDATE_NOT = "showdate_not";

private static String SHOWDAY_OFWEEK_NOT = "showday_ofweek_not";

private static String TIME_FORMAT = "time_format";

private static String CLOCK_SIZE = "clock_size";

private static String GLOW = "glow";

private static String BAT = "bat";

private static String STYLE = "style";

private static String NEON = "neon";

private static String CLOCK_SPACE = "clock_space";

private static String CLOCK_SPACE_HORI = "clock_space_hori";

private static String BACKGROUND = "background";

private static String FONT = "font";

	
/**
 * Seventeen font file names. This class only stores an int under FONT and never reads this array
 * itself.
 */
public static String [] Font = {"LED.ttf", "LED1.ttf", "LED2.ttf","LED4.ttf","LED5.ttf","LED6.ttf",
	"LED7.ttf", "LED9.ttf", "LED10.ttf","LED11.ttf","LED12.ttf","LED13.ttf","LED14.ttf",
	"LED15.ttf", "LED16.ttf", "LED17.ttf","LED18.ttf"};

	
 /**
  * commit() writes before returning, and its boolean success result is not checked here.
  */
 public static void setfont(Context c, int value)
{
	SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
	preferences.edit().putInt(FONT, value).commit();
}
        
public static int getfont(Context c)
{
	SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
	return preferences.getInt(FONT, 0);
}
   
	
/**
 * A first-run marker. MainActivity treats the default 0 as not yet initialised and writes 1 after
 * storing the screen size and clock offsets.
 */
public static void setonetime(Context c, int value)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit().putInt(ONETIME, value).commit();
	}
	
public static int getonetime(Context c)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getInt(ONETIME, 0);
	}
	
public static void setwidth(Context c, int value)
{
	SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
	preferences.edit().putInt(WIDTH, value).commit();
}

/**
 * Returns 480 until MainActivity saves the real display width on first launch.
 */
public static int getwidth(Context c)
{
	SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
	return preferences.getInt(WIDTH, 480);
}	


public static void setheight(Context c, int value)
{
	SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
	preferences.edit().putInt(HEIGHT, value).commit();
}

/**
 * Returns 800 until MainActivity saves the real display height on first launch.
 */
public static int getheight(Context c)
{
	SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
	return preferences.getInt(HEIGHT, 800);
}

public static void setcolor(Context c, int value)
{
	SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
	preferences.edit().putInt(COLOR, value).commit();
}

/**
 * The default colour is parsed on every call, even when a value is stored, because Java evaluates
 * the argument before getInt runs. Service splits this value into red, green and blue to tint the
 * background.
 */
public static int getcolor(Context c)
{
	SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
	return preferences.getInt(COLOR, Color.parseColor("#6d7bda"));
}

public static void setcolor1(Context c, int value)
{
	SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
	preferences.edit().putInt(COLOR1, value).commit();
}

public static int getcolor1(Context c)
{
	SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
	return preferences.getInt(COLOR1, Color.parseColor("#df9c4b"));
}

/**
 * This and the int flags that follow default to 0 when unset. Their meaning comes only from the
 * code that reads them.
 */
public static void setdate_formate(Context c, int value)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit().putInt(DATE_FORMATE, value).commit();
	}
	
public static int getdate_formate(Context c)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getInt(DATE_FORMATE, 0);
	}

public static void setsecond_no_yes(Context c, int value)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit().putInt(SECOND_NO_YES, value).commit();
	}
	
public static int getsecond_no_yes(Context c)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getInt(SECOND_NO_YES, 0);
	}

public static void setshowdate_not(Context c, int value)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit().putInt(SHOWDATE_NOT, value).commit();
	}
	
public static int getshowdate_not(Context c)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getInt(SHOWDATE_NOT, 0);
	}

public static void setshowday_ofweek_not(Context c, int value)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit().putInt(SHOWDAY_OFWEEK_NOT, value).commit();
	}
	
public static int getshowday_ofweek_not(Context c)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getInt(SHOWDAY_OFWEEK_NOT, 0);
	}

public static void settime_format(Context c, int value)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit().putInt(TIME_FORMAT, value).commit();
	}
	
public static int gettime_format(Context c)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getInt(TIME_FORMAT, 0);
	}
/**
 * Takes a boxed Float, so passing null throws NullPointerException when it is unboxed for
 * putFloat.
 */
public static void setclock_size(Context c, Float value)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit().putFloat(CLOCK_SIZE, value).commit();
	}
	
public static float getclock_size(Context c)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getFloat(CLOCK_SIZE, 2.2f);
	}
public static void setglow(Context c, int value)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit().putInt(GLOW, value).commit();
	}
	
/**
 * Service compares glow and neon only with 1, so any other stored value counts as off.
 */
public static int getglow(Context c)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getInt(GLOW, 0);
	}

public static void setbat(Context c, int value)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit().putInt(BAT, value).commit();
	}
	
public static int getbat(Context c)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getInt(BAT, 0);
	}
public static void setstyle(Context c, int value)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit().putInt(STYLE, value).commit();
	}
	
/**
 * Unlike the other int settings, style defaults to 1 rather than 0.
 */
public static int getstyle(Context c)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getInt(STYLE, 1);
	}
	
	
public static void setneon(Context c, int value)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit().putInt(NEON, value).commit();
	}
	
public static int getneon(Context c)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getInt(NEON, 0);
	}
public static void setclock_space(Context c, Float value)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit().putFloat(CLOCK_SPACE, value).commit();
	}
	
/**
 * Service uses this as the canvas y translation. It stays 0 until MainActivity seeds it with
 * height / 4 on first launch.
 */
public static float getclock_space(Context c)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getFloat(CLOCK_SPACE, 0);
	}	

public static void setclock_space_hori(Context c, Float value)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit().putFloat(CLOCK_SPACE_HORI, value).commit();
	}
	
/**
 * Service subtracts this from width / 4 to get the x translation. The first-run seed of width / 4
 * makes the initial x shift 0.
 */
public static float getclock_space_hori(Context c)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getFloat(CLOCK_SPACE_HORI, 0);
	}	
public static void setbackground(Context c, int value)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		preferences.edit().putInt(BACKGROUND, value).commit();
	}
	
/**
 * Service paints plain black for 0 and black with a faint tint of getcolor for 1. For any other
 * value it paints no background at all.
 */
public static int getbackground(Context c)
	{
		SharedPreferences preferences = c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE);
		return preferences.getInt(BACKGROUND, 0);
	}	




}
