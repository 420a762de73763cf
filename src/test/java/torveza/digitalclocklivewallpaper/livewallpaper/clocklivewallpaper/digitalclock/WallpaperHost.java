package torveza.digitalclocklivewallpaper.livewallpaper.clocklivewallpaper.digitalclock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;

import com.android.internal.view.BaseSurfaceHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the host's part for the wallpaper under Robolectric, which never attaches an engine to a
 * window: creates the Service named in the manifest, lets its engine draw, and hands it a surface
 * whose every frame is a recording canvas over a bitmap.
 */
public class WallpaperHost {
	public final List<Frame> frames = new ArrayList<>();
	public final WallpaperService.Engine engine;

	public WallpaperHost(int width, int height) throws Exception {
		List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 0);
		Class<? extends WallpaperService> service = Class.forName(services.get(0).serviceInfo.name)
				.asSubclass(WallpaperService.class);
		engine = Robolectric.buildService(service).create().get().onCreateEngine();
		Field drawingAllowed = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
		drawingAllowed.setAccessible(true);
		drawingAllowed.set(engine, true);
		BaseSurfaceHolder holder = (BaseSurfaceHolder) engine.getSurfaceHolder();
		holder.mSurface = new Surface() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				Frame frame = new Frame(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
				frames.add(frame);
				return frame;
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
			}
		};
		engine.onCreate(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
	}

	/** Shows the engine and runs what the main looper has due now. */
	public WallpaperHost show() {
		engine.onVisibilityChanged(true);
		shadowOf(Looper.getMainLooper()).idle();
		return this;
	}

	public Frame last() {
		return frames.get(frames.size() - 1);
	}

	/** A canvas that keeps the background colours and the texts drawn on it. */
	public static class Frame extends Canvas {
		public final List<Integer> colors = new ArrayList<>();
		public final List<String> texts = new ArrayList<>();
		public final List<Paint> paints = new ArrayList<>();
		public final List<float[]> positions = new ArrayList<>();

		Frame(Bitmap bitmap) {
			super(bitmap);
		}

		@Override
		public void drawColor(int color) {
			colors.add(color);
			super.drawColor(color);
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
			paints.add(new Paint(paint));
			positions.add(new float[] { x, y });
			super.drawText(text, x, y, paint);
		}

		/** The texts of the clock face, without the blurred glow layer. */
		public List<String> face() {
			List<String> face = new ArrayList<>();
			for (int i = 0; i < texts.size(); i++)
				if (paints.get(i).getMaskFilter() == null)
					face.add(texts.get(i));
			return face;
		}
	}
}
