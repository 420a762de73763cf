/*
 * Draws a digital clock face: hour and minute digits plus an optional AM/PM marker, seconds,
 * battery percentage, weekday and date. Every glyph passes through an OUTER BlurMaskFilter, so the
 * text shows as a soft halo around a hollow centre. Settings are reread from LovelySame on each
 * draw. Positions switch between portrait and landscape offsets, and the battery figure comes from
 * a receiver registered on first use. The shared Paint keeps whatever mask filter and text size
 * were set last, so the order in which elements are drawn decides how each one looks.
 */
package torveza.digitalclocklivewallpaper.livewallpaper.clocklivewallpaper.digitalclock;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.BatteryManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Canva_DT_Blur_Effect {



    Paint paint;
    Float unitSize;
  int mWidth, mHeight;
	 Context context;

    public Canva_DT_Blur_Effect(Context context) {
        this.context = context;
        paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
         // Captured once from LovelySame and used only for scaling; draw's own width and height
         // drive positions and orientation.
         mWidth = LovelySame.getwidth(context);
         mHeight = LovelySame.getheight(context);
    }
    int orientation;
    /**
     * Takes height before width; the paired saves and restores leave the caller's canvas transform
     * unchanged once it returns.
     */
    @SuppressLint("SimpleDateFormat")
    public  void draw(Canvas canvas,int height,int width) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(),"fonts/"+LovelySame.Font[LovelySame.getfont(context)]);
        paint.setTypeface(tf);
        // Equals mHeight * clock_size * 1.3 / mWidth; for 720x1280 and size 4, 4*1.3=5.2,
        // 720/5.2≈138.5, 1280/138.5≈9.24, so the digits get text size 720/9.24≈78.
        unitSize = (float) (mHeight/(mWidth/(LovelySame.getclock_size(context)*1.3)));
        // There is no outline or fill choice here: paint keeps its default fill style, and the
        // outer blur surrounds that.
        paint.setColor(LovelySame.getcolor(context));
   orientation = getScreenOrientation(width, height);

        canvas.save();
        if(orientation!=0){
            canvas.translate( 0, (float) -(height/5.5));
        }
        // With width 720, height 1280 and unitSize 9.24 this moves the block about 11 px left and
        // 320 px up; height/4 uses integer division.
        canvas.translate(-(width/(unitSize*7f)), -(height/4));
        canvas.save();
         if (LovelySame.gettime_format(context)==0) {
                // ******* DRAWING HOURS IN 12 HOURS FORMAT(AM/PM) ********
                paint.setTextSize(mWidth / unitSize);
             // An 11-pixel halo for the large digits; OUTER draws only the blur outside each glyph
             // and leaves its inside empty, and the radius is fixed rather than scaled with text
             // size.
             paint.setMaskFilter(new BlurMaskFilter(11,
                     BlurMaskFilter.Blur.OUTER));//NORMAL, SOLID, INNER, or OUTER
                if(orientation==0){
                canvas.drawText(Get("hh"), (float) (width / 2
                                - width / (unitSize * 3.8)),
                        (float) (height / 2 - height / (unitSize * 5.5)), paint);
                // The copy brings the mask filter along, so minutes glow like hours but in the
                // second colour.
                Paint paint1 = new Paint();
                paint1.set(paint);
                paint1.setColor(LovelySame.getcolor1(context));
                canvas.drawText(Get("mm"), (float) (width / 2
                        +width / (unitSize * 3.8)),height / 2, paint1);
                }else{
                    canvas.drawText(Get("hh"), (float) (width / 2
                                    - width / (unitSize * 6.1)),
                            (float) (height / 2 - height / (unitSize * 2.7)), paint);
                    Paint paint1 = new Paint();
                    paint1.set(paint);
                    paint1.setColor(LovelySame.getcolor1(context));
                    canvas.drawText(Get("mm"), (float) (width / 2
                            +width / (unitSize * 6.1)),height / 2, paint1);
                }
                 paint.setTextSize(mWidth/ (unitSize * 5f));
                 // A smaller 7-pixel halo for the AM/PM marker, which stays on paint for the
                 // elements drawn after it.
                 paint.setMaskFilter(new BlurMaskFilter(7,
                         BlurMaskFilter.Blur.OUTER));//NORMAL, SOLID, INNER, or OUTER
                if(orientation==0){
                canvas.drawText(Get("a"), (float) (width / 2
                        +width / (unitSize * .95)),height / 2, paint);
                }else{
                    canvas.drawText(Get("a"), (float) (width / 2
                            +width / (unitSize * 1.8)),height / 2, paint);
                }
    	}else{
//             ******* DRAWING HOURS IN 24 HOURS FORMAT ********
            paint.setTextSize(mWidth / (unitSize));
            // The 24-hour path sets radius 11 and draws no AM/PM; if seconds are off, the battery,
            // weekday and date below inherit this 11-pixel halo instead of the 7-pixel one.
            paint.setMaskFilter(new BlurMaskFilter(11,
                    BlurMaskFilter.Blur.OUTER));//NORMAL, SOLID, INNER, or OUTER
               if(orientation==0){
            canvas.drawText(Get("HH"), (float) (width / 2
                            - width / (unitSize * 3.8)),
                    (float) (height / 2 - height / (unitSize * 5.5)), paint);
            Paint paint1 = new Paint();
            paint1.set(paint);
            paint1.setColor(LovelySame.getcolor1(context));
            canvas.drawText(Get("mm"), (float) (width / 2
                    +width / (unitSize * 3.8)),height / 2, paint1);
               }else{

                   canvas.drawText(Get("HH"), (float) (width / 2
                                   - width / (unitSize * 6.1)),
                           (float) (height / 2 - height / (unitSize * 2.7)), paint);
                   Paint paint1 = new Paint();
                   paint1.set(paint);
                   paint1.setColor(LovelySame.getcolor1(context));
                   canvas.drawText(Get("mm"), (float) (width / 2
                           +width / (unitSize * 6.1)),height / 2, paint1);
               }
    	}

//                 ******* DRAWING SECONDS  *********

         if (LovelySame.getsecond_no_yes(context)==0) {
             // Size and radius are both set again because the 24-hour branch leaves the large
             // digit values on paint; the vertical offset is taken from width.
             paint.setTextSize(mWidth/ (unitSize * 5f));
             paint.setMaskFilter(new BlurMaskFilter(7,
                     BlurMaskFilter.Blur.OUTER));//NORMAL, SOLID, INNER, or OUTER
             if(orientation==0){
             canvas.drawText(Get("ss"), (float) (width / 2
                            + width / (unitSize * .95)),
                    (height / 2 - width / (unitSize * 2)), paint);
             }else{
                 canvas.drawText(Get("ss"), (float) (width / 2
                                 + width / (unitSize * 1.8)),
                         (float) (height / 2 - width / (unitSize * 3.8)), paint);
             }
         }

//         /////////////// Battery....//////////////////////////////////

		if(LovelySame.getbat(context)==0) {
            paint.setTextSize(mWidth/ (unitSize * 5f));
             IntentFilter intentfilter = new IntentFilter(
            		  Intent.ACTION_BATTERY_CHANGED);
            // The label shows batteryLevel from the most recent broadcast; it stays 0 until one
            // has been delivered.
            // Registered once; the receiver then gets every later broadcast by itself.
            if (!batteryRegistered) {
                context.registerReceiver(batteryReceiver,intentfilter);
                batteryRegistered = true;
            }
//             The battery level in percentage
             if(orientation==0){
            canvas.drawText(batteryLevel+"%", width / 2,
                    (float) (height / 2 +  width / (unitSize * 1.3)), paint);
             }else{
            	 canvas.drawText(batteryLevel+"%", width / 2,
                         (float) (height / 2 +   width / (unitSize * 2.9)), paint);	 
             }
		}


      // Pops only the inner save, which was taken after the translations, so the weekday and date
      // are still shifted.
      canvas.restore();
         // No mask filter is set for the weekday or the date; they reuse the radius left by the
         // last element drawn above.
         if (LovelySame.getshowday_ofweek_not(context)==0) {

             paint.setTextSize(mWidth / (unitSize * 5f));
             if (orientation == 0) {
                 canvas.drawText(Get(dayFormats[1]), width / 2,
                         (float) (height / 2 + width / (unitSize * 1.85)),
                         paint);
             } else {
                 canvas.drawText(Get(dayFormats[1]), width / 2,
                         (float) (height / 2 + width / (unitSize * 4.2)),
                         paint);
             }

         }


             // The stored date-format index must be between 0 and 11 to select one of the twelve
             // dateFormats entries.
             if (LovelySame.getshowdate_not(context)==0) {
                 paint.setTextSize(mWidth / (unitSize * 5f));
                 if (orientation == 0) {
                     canvas.drawText(
                             Get(dateFormats[LovelySame.getdate_formate(context)]),
                             width / 2, height / 2 + width / (unitSize * 3f),
                             paint);
                 } else {
                     canvas.drawText(
                             Get(dateFormats[LovelySame.getdate_formate(context)]),
                             width / 2, (float) (height / 2 + width / (unitSize * 6.7)),
                             paint);
                 }
             }

        // Pops the outer save, removing both translations before control returns.
        canvas.restore();

}


    int batteryLevel;
    boolean batteryRegistered;

    String dateFormats[] = { "d MMM yyyy", "MMM d yyyy", "yyyy MMM d",
            "dd-MM-yyyy", "yyyy-MM-dd", "dd-yyyy-MM", "d-MMM-yyyy",
            "MMM-d-yyyy", "yyyy-MMM-d", "dd:MM:yyyy", "yyyy:MM:dd", "dd:yyyy:MM" };

    String dayFormats[] = { "EEE", "EEEE" };
    /**
     * Formats the current moment with the default locale and time zone; every element builds its
     * own formatter and reads the clock separately.
     */
    @SuppressLint("SimpleDateFormat")
	private String Get(String outputFormat) {
		DateFormat df = new SimpleDateFormat(outputFormat);
		String date = df.format(Calendar.getInstance().getTime());
		return date;
	}

    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

			// Float division keeps fractions; level 60 of scale 100 gives 60, and level 1 of scale
			// 3 gives 33.33, truncated to 33.
			batteryLevel = (int) (((float) level / scale) * 100.0f);
			
		}
	};
	 public  int getScreenOrientation(int width,int height)
	    {
	        int orientation;
	        if(width<height)
	        {
	            orientation = 0;
	        }
	        else
	        {
	            orientation = 1;
	        }
	        return orientation;
	    }
}
