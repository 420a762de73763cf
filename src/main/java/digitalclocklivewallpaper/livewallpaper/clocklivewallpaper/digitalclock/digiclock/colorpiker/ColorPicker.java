/*
 * Draws a 12-by-6 grid of fully saturated swatches and turns a touch into the colour of the swatch
 * under the finger. setColor and onTouchEvent both write the one color field and redraw, and
 * getColor reads it back. onDraw and onTouchEvent share swatch, so a touch yields exactly the
 * colour painted at that point.
 */
package digitalclocklivewallpaper.livewallpaper.clocklivewallpaper.digitalclock.digiclock.colorpiker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A grid of colour swatches: hue runs across, brightness runs down. A touch picks the swatch under
 * the finger; until then getColor returns the colour given to setColor.
 */
public class ColorPicker extends View {
	private static final int COLUMNS = 12, ROWS = 6;
	private final Paint paint = new Paint();
	private int color;

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}

	public int getColor() {
		return color;
	}

	private static int swatch(int column, int row) {
		// Hue steps 30° per column and brightness falls by a sixth per row: column 3, row 2 gives
		// hue 90 at brightness 1 − 2/6 ≈ 0.67, and row 5 stays at 1/6, so no swatch is black.
		return Color.HSVToColor(new float[] { column * 360f / COLUMNS, 1f, 1f - row / (float) ROWS });
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth() / (float) COLUMNS, h = getHeight() / (float) ROWS;
		for (int column = 0; column < COLUMNS; column++)
			for (int row = 0; row < ROWS; row++) {
				paint.setColor(swatch(column, row));
				canvas.drawRect(column * w, row * h, (column + 1) * w, (row + 1) * h, paint);
			}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// max(…, 1) avoids dividing by zero before layout; with width 600, x = 590 gives 11.8,
		// truncated to column 11, and the clamp below keeps x at or past the edge on the last
		// column.
		int column = (int) (event.getX() * COLUMNS / Math.max(getWidth(), 1));
		int row = (int) (event.getY() * ROWS / Math.max(getHeight(), 1));
		setColor(swatch(Math.max(0, Math.min(COLUMNS - 1, column)), Math.max(0, Math.min(ROWS - 1, row))));
		return true;
	}
}
