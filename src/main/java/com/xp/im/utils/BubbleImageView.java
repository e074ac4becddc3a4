/*
 * Draws an image clipped to a speech-bubble outline: a rounded rectangle with a triangular arrow
 * on its left or right edge. Each setImage call and each size change converts the image to a
 * Bitmap and rebuilds a BitmapShader. The shader's matrix scales the bitmap to cover the view and
 * centers it. onDraw builds the bubble Path from the padded view rect and fills it with the
 * shader-backed Paint, so the bitmap shows only inside the outline. Corner radius, arrow position,
 * size and side come from XML attributes, with dp-based defaults.
 */
package com.xp.im.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.xp.im.R;

public class BubbleImageView extends ImageView {

    /**
     * RGB_565 has no alpha channel, so rasterized non-bitmap drawables lose transparency but use
     * two bytes per pixel.
     */
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.RGB_565;

    /**
     * Values of the arrow-side attribute; onDraw treats any value other than ARROW_LEFT as the
     * right side.
     */
    private static final int ARROW_LEFT = 0;

    private static final int ARROW_RIGHT = 1;

    /**
     * Kept so that a Paint created later by updateShader or onDraw picks up a filter set earlier.
     */
    private ColorFilter colorFilter;
    private Bitmap bitmap;
    private BitmapShader shader;
    private Matrix matrix;
    private Rect bounds;
    private Paint paint;
    /**
     * Cached bitmap size, read by updateMatrix to compute the scale and centering offsets.
     */
    private int bitmapWidth;
    private int bitmapHeight;

    /**
     * Defaults are computed from dp when the view is constructed, so 10dp becomes 20px at density
     * 2. Any matching XML attribute overwrites them.
     */
    private int radius = dpToPx(10);

    /**
     * Y coordinate, in view pixels and not shifted by padding, of the arrow's upper base point.
     * arrowSpan extends the base downward, and arrowWidth is how far the tip sticks out sideways.
     */
    private int arrowY = dpToPx(40);

    private int arrowWidth = dpToPx(20);

    private int arrowSpan = dpToPx(20);

    /**
     * Moves the arrow tip up from arrowY by this many pixels; 0 puts the tip level with the upper
     * base point.
     */
    private int arrowTipOffset = 0;

    private int arrowSide = ARROW_LEFT;

    public BubbleImageView(Context context) {
        super(context);
        readAttributes(null);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        readAttributes(attrs);
    }

    public BubbleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Indexes 0 to 5 are read by position from R.styleable.BubbleImageView. Their order in the
     * styleable must match radius, span, tip offset, arrow y, arrow width and side. getDimension
     * returns pixels, which are truncated to int.
     */
    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BubbleImageView);
            radius = (int) ta.getDimension(0, radius);
            arrowSpan = (int) ta.getDimension(1, arrowSpan);
            arrowTipOffset = (int) ta.getDimension(2, arrowTipOffset);
            arrowY = (int) ta.getDimension(3, arrowY);
            arrowWidth = (int) ta.getDimension(4, arrowWidth);
            arrowSide = ta.getInt(5, arrowSide);
            // Returns the TypedArray to its pool; it must not be read after this.
            ta.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn without a drawable, and super.onDraw is not called, so the image
        // appears only through the path fill.
        if (getDrawable() != null) {
            // Right and bottom are taken relative to the view's own origin, so rect is the content
            // area inside the padding.
            final RectF rect = new RectF(getPaddingLeft(), getPaddingTop(),
                    getRight() - getLeft() - getPaddingRight(), getBottom() - getTop() - getPaddingBottom());
            final Path path = new Path();
            if (arrowSide == ARROW_LEFT) {
                drawLeftBubble(rect, path);
            } else {
                drawRightBubble(rect, path);
            }
            // Used when no bitmap could be made: the Paint has no shader, so the bubble is filled
            // with the Paint's default black.
            if (paint == null) {
                paint = new Paint();
                if (colorFilter != null)
                    paint.setColorFilter(colorFilter);
                paint.setAntiAlias(true);
            }
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Traces the outline clockwise from the top-left corner. It runs along the top edge and round
     * the top-right arc, then down the right edge to the arrow. After the arrow tip at rect.right
     * it continues to the bottom-right arc, along the bottom edge, and round the bottom-left and
     * top-left arcs. The rounded body stops arrowWidth short of rect.right, so the arrow fills
     * that strip.
     */
    private void drawRightBubble(RectF rect, Path path) {
        path.moveTo(radius, rect.top);
        path.lineTo(rect.width(), rect.top);
        // arcTo joins the current point to the arc's start with a straight line, so the preceding
        // lineTo need not land exactly on the arc.
        path.arcTo(new RectF(rect.right - radius * 2 - arrowWidth, rect.top, rect.right - arrowWidth, rect.top + radius * 2), 270, 90);
        path.lineTo(rect.right - arrowWidth, arrowY);
        // The tip sits on the outer edge at arrowY - arrowTipOffset; with arrowY 80 and offset 0
        // it is level with the upper base point.
        path.lineTo(rect.right, arrowY - arrowTipOffset);
        path.lineTo(rect.right - arrowWidth, arrowY + arrowSpan);
        path.lineTo(rect.right - arrowWidth, rect.height() - radius);
        path.arcTo(new RectF(rect.right - radius * 2 - arrowWidth, rect.bottom - radius * 2, rect.right - arrowWidth, rect.bottom), 0, 90);
        path.lineTo(rect.left, rect.bottom);
        path.arcTo(new RectF(rect.left, rect.bottom - radius * 2, rect.left + radius * 2, rect.bottom), 90, 90);
        path.lineTo(rect.left, rect.top);
        path.arcTo(new RectF(rect.left, rect.top, rect.left + radius * 2, rect.top + radius * 2), 180, 90);
        path.close();
    }

    /**
     * Mirror of drawRightBubble: the body starts arrowWidth in from rect.left. The arrow is traced
     * bottom-up as the path returns to the top. Its base runs from arrowY + arrowSpan to arrowY at
     * x = left + arrowWidth, and its tip is at rect.left.
     */
    private void drawLeftBubble(RectF rect, Path path) {   // 控制气泡形状
        path.moveTo(radius + arrowWidth, rect.top);
        path.lineTo(rect.width(), rect.top);   // 移到右上角
        path.arcTo(new RectF(rect.right - radius * 2, rect.top, rect.right, rect.top + radius * 2), 270, 90);
        path.lineTo(rect.right, rect.top);
        path.arcTo(new RectF(rect.right - radius * 2, rect.bottom - radius * 2, rect.right, rect.bottom), 0, 90);
        path.lineTo(rect.left + arrowWidth, rect.bottom);  // 移到左下角
        path.arcTo(new RectF(rect.left + arrowWidth, rect.bottom - radius * 2, rect.left + radius * 2 + arrowWidth, rect.bottom), 90, 90);
        // With the defaults at density 2 (arrowY 80, span 40, width 40), the base runs from y 120
        // up to y 80 at x = left + 40, and the tip is at (left, 80).
        path.lineTo(rect.left + arrowWidth, arrowY + arrowSpan);
        path.lineTo(rect.left, arrowY - arrowTipOffset);
        path.lineTo(rect.left + arrowWidth, arrowY);
        path.lineTo(rect.left + arrowWidth, rect.top);
        path.arcTo(new RectF(rect.left + arrowWidth, rect.top, rect.left + radius * 2 + arrowWidth, rect.top + radius * 2), 180, 90);
        path.close();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rebuilds the shader so the scale matrix uses the new view size.
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Each setter stores the bitmap, then rebuilds the shader and replaces the Paint.
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Non-bitmap drawables are rasterized here. If the conversion fails, bitmap is null and
        // updateShader returns early, keeping the previous shader and Paint.
        bitmap = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // getDrawable is read after super.setImageResource, so it returns the newly loaded
        // drawable.
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    /**
     * 把一个 Drawable 转为 Bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;

        if (drawable != null) {

            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                // A BitmapDrawable supplies its own bitmap, so no rasterizing is needed.
                bitmap = bitmapDrawable.getBitmap();
            } else {

                try {
                    if (drawable instanceof ColorDrawable) {
                        // A ColorDrawable has no intrinsic size, so a 1x1 bitmap holds its colour;
                        // the CLAMP shader then spreads that pixel over the whole bubble.
                        bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
                    } else {
                        // An intrinsic width or height of -1 or 0 makes createBitmap throw
                        // IllegalArgumentException, which is caught below and yields null.
                        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                    }
                    final Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);

                } catch (final OutOfMemoryError | IllegalArgumentException e) {
                    bitmap = null;
                }
            }
        }
        return bitmap;
    }

    private void updateShader() {
        if (bitmap == null) {
            return;
        }
        // CLAMP repeats the edge pixels beyond the bitmap, covering any area the scaled image does
        // not reach.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint();
        if (colorFilter != null)
            paint.setColorFilter(colorFilter);
        paint.setAntiAlias(true);
        paint.setShader(shader);
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
        updateMatrix();
        invalidate();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Applies the filter to this view's own Paint, which is what onDraw fills with, and
        // remembers it for Paints created later.
        colorFilter = cf;
        if (paint != null) {
            paint.setColorFilter(cf);
        }
        invalidate();
    }

    private void updateMatrix() {
        matrix = new Matrix();
        matrix.set(null);
        // Bounds cover the whole view, not the padded rect that onDraw clips to.
        bounds = new Rect(0, 0, getRight() - getLeft(), getBottom() - getTop());

        float dx = 0;
        float dy = 0;

        float scale;
        // This is a center-crop. Cross-multiplying compares aspect ratios without division. For a
        // 200x100 bitmap in a 100x100 view, 200*100 > 100*100, so scale is 100/100 = 1 by height
        // and dx is (100 - 200) * 0.5 = -50, trimming the overflow equally from both sides.
        if (bitmapWidth * bounds.height() > bounds.width() * bitmapHeight) {
            scale = (float) bounds.height() / (float) bitmapHeight;
            dx = (bounds.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = (float) bounds.width() / (float) bitmapWidth;
            dy = (bounds.height() - bitmapHeight * scale) * 0.5f;
        }

        // Before layout the bounds are 0x0, which gives scale 0; onSizeChanged rebuilds the matrix
        // once the real size is known.
        matrix.setScale(scale, scale);
        // Adding 0.5 and then truncating toward zero rounds positive offsets to the nearest pixel
        // but moves negative ones toward zero, so dx -50 becomes -49.
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        shader.setLocalMatrix(matrix);

    }

    private int dpToPx(int dp) {
        // Converts with the current display density, so 20dp at density 3 gives 60px; the cast
        // drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
