/*
 * Static string values that any class can read as common.name. None of them is final, so any code
 * can reassign them at runtime.
 */
package torveza.digitalclocklivewallpaper.livewallpaper.clocklivewallpaper.digitalclock;

public class common {
	public static String developer = "Sample Studio";
	public static String ao = "";
	public static String banner1 = "YOUR_BANNER1_AD_UNIT_ID";
	public static String banner2 = "YOUR_BANNER2_AD_UNIT_ID";
	public static String app = "YOUR_APP_ID";
	public static String inter1 = "YOUR_INTERSTITIAL1_AD_UNIT_ID";
	public static String inter2 = "YOUR_INTERSTITIAL2_AD_UNIT_ID";
}
