/*
 * Live wallpaper service whose engine redraws the clock about twice a second while it is visible.
 * Each frame in draw() locks the surface, paints a background chosen from LovelySame, shifts the
 * canvas by the stored offsets, and may draw the Canva_DT_Blur_Effect layer. It then draws the
 * Canva_DT layer and reschedules itself on a Handler. Becoming visible, a surface size change and
 * the user-present broadcast each restart the loop through restart(). Hiding or destroying the
 * surface removes the pending callback. Settings are read from preferences on every frame, so a
 * change shows on the next frame.
 */
package torveza.digitalclocklivewallpaper.livewallpaper.clocklivewallpaper.digitalclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class Service extends WallpaperService {
	Context context;
	public Service() {
		context = this;
	}
	@Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }
    
    /**
     * A field of the service rather than of WallpaperEngine, so every engine it creates shares it.
     * It alternates between 0 and 1 so the blur layer can be drawn on every other frame.
     */
    int blurToggle = 0;

    public class WallpaperEngine extends Engine 
    {
      Canva_DT date_and_time;
      
      Canva_DT_Blur_Effect date_and_time_blur;
      
      public WallpaperEngine() 
      {
      }
      /**
       * Surface size from the latest onSurfaceChanged. It is passed to both layers as Height
       * first, then Width.
       */
      int Width, Height;
      @Override
      public void onCreate(SurfaceHolder surfaceHolder) 
      {
    	date_and_time = new Canva_DT(getBaseContext());
  		
  		date_and_time_blur = new Canva_DT_Blur_Effect(getBaseContext());
  		
         setTouchEventsEnabled(true);
         super.onCreate(surfaceHolder);
      }

      private final BroadcastReceiver Receiver = new BroadcastReceiver() {
         @Override
         public void onReceive(Context context, Intent intent) 
         {
            if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) 
            {
                  restart();
            }
         }
      };

      private final Handler Handler = new Handler();

      private final DrawRunner mDraw = new DrawRunner();

      /**
       * mRunning gates draw(). mVisible decides whether a frame schedules the next one. mRestart
       * makes DrawRunner route one run through restart().
       */
      boolean mVisible = true;
      boolean mRunning = false;
      boolean mRestart = false;
      long mLastDrawTime = System.currentTimeMillis();

      public class DrawRunner implements Runnable
      {
         public void run() 
         {
            // The restart branch draws nothing on this run. It posts the runner again, and that
            // next run draws.
            if (mRestart) 
            {
               mRestart = false;
               restart();
            } 
            else 
            {
               draw();
            }
         }

         public void setRestart(boolean restart) 
         {
            mRestart = restart;
         }
      }

      @Override
      public void onVisibilityChanged(boolean visible) 
      {
         mVisible = visible;
         if (visible == true) 
         {
            Service.this.registerReceiver(Receiver, new IntentFilter(
                  Intent.ACTION_USER_PRESENT));
            restart();
         } 
         else 
         {
            // Clearing mRunning as well as removing callbacks makes any draw already in flight
            // return without painting.
            mRunning = false;
            Handler.removeCallbacks(mDraw);
            try 
            {
               // unregisterReceiver throws IllegalArgumentException when the receiver is not
               // registered, for example after two hides in a row. That case is ignored.
               Service.this.unregisterReceiver(Receiver);
            } 
            catch (IllegalArgumentException e) 
            {
            }
         }
      }

      @Override
      public void onSurfaceDestroyed(SurfaceHolder holder) 
      {
         super.onSurfaceDestroyed(holder);
         mVisible = false;
         Handler.removeCallbacks(mDraw);
      }

      @Override
      public void onSurfaceChanged(SurfaceHolder holder, int format, int width,
            int height) 
      {
    	 Width = width;
  		 Height = height;
         // restart() only posts the frame, so the frame draws after this callback and
         // super.onSurfaceChanged have returned.
         restart();
         super.onSurfaceChanged(holder, format, width, height);
      }


      private void draw() 
      {
    	  if (mRunning) 
          { 
             // Clearing pending copies first keeps at most one mDraw queued, even when restart()
             // and the timer both posted it.
             Handler.removeCallbacks(mDraw);
             long drawtime = System.currentTimeMillis();
             mLastDrawTime = drawtime;
             Canvas canvas = null;
             SurfaceHolder holder = getSurfaceHolder();
             try 
             {
                // lockCanvas can return null. The frame is then skipped, but the next one is still
                // scheduled.
                canvas = holder.lockCanvas();
                if (canvas != null) 
                { 
                	if(LovelySame.getbackground(context) == 0)
     				{
     					canvas.drawColor(Color.BLACK);
     				}else if(LovelySame.getbackground(context) == 1)
     				{
     					int col = LovelySame.getcolor(context);
     					
     					canvas.drawColor(Color.BLACK);
     					// Alpha 40 out of 255 lays about 16% of the accent colour over black.
     					// Shifting by 16 and 8 and masking with 0xFF extracts red, green and blue.
     					canvas.drawColor(Color.argb(40, (col >> 16) & 0xFF, (col >> 8) & 0xFF, col & 0xFF));
     				}
     				
     				// Example: width 480 with the first-run offset of 120 gives x = 480 / 4 - 120
     				// = 0. For an 800-pixel height, y is the seeded 200.
     				canvas.translate(((LovelySame.getwidth(context)/4) - LovelySame.getclock_space_hori(context)), 
     						LovelySame.getclock_space(context));
     				
                	// blurToggle flips every frame so the blur layer is drawn on alternate frames
                	if(LovelySame.getglow(context) == 1)
     				{
     					// With glow 1 and neon 1, no blur layer is drawn at all.
     					if(LovelySame.getneon(context) == 1)
     					{	
     					}else
     					{ 
     						if(blurToggle == 0)
     	 					{
     	 						date_and_time_blur.draw(canvas, Height, Width);	 						
     	 						blurToggle = 1;
     	 					}else
     	 					{
     	 						blurToggle = 0;
     	 					} 
     					}				
     				}else
     				{ 
     					// With glow off, neon 1 draws the blur layer on every frame. Neon off
     					// alternates frames as in the glow branch.
     					if(LovelySame.getneon(context) == 1)
     					{	
    	 			   date_and_time_blur.draw(canvas, Height, Width);
    	 			   }else if(blurToggle == 0)
    	 					{
    	 						date_and_time_blur.draw(canvas, Height, Width);	 						
    	 						blurToggle = 1;
    	 					}else
    	 					{
    	 						blurToggle = 0;
    	 					}			
     				}
 					
 					// Drawn last so the main layer sits above the background and the blur.
 					date_and_time.draw(canvas, Height, Width);
                }
             } 
             finally 
             {
                // Unlocking in finally releases the surface even if a layer's draw throws.
                if (canvas != null)
                   holder.unlockCanvasAndPost(canvas);
             }
             if (mVisible) 
             {
                // A 500 ms delay gives about two frames a second, so an alternating blur layer
                // appears about once a second.
                Handler.postDelayed(mDraw, 500);
             }
          }
       }     

      private void restart() 
      {
         // Setting mRunning before posting lets the queued draw() pass its guard.
         mRunning = true;
         Handler.post(mDraw);
      }
   }
}
