/*
 * Animates falling red rectangles, each with a gold dot, over the whole view, using a Runnable
 * that reposts itself. While the running flag holds, each frame moves every packet, redraws the
 * view and queues the next frame about 16 ms later. startAnim clears the packets and restarts the
 * loop. step fills the list lazily once the view has a size, and reset sends any packet that
 * passed the bottom back above the top with a new size, column and velocity. Hiding or detaching
 * the view clears the flag and drops the queued frame.
 */
package com.xp.im.utils.widget.snow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Full-screen "red rain" overlay: red packets fall from the top and start again above the screen
 * when they leave it. The animation runs while the view is visible.
 */
public class SnowView extends View {
    private static final int PACKET_COUNT = 24;
    private static final long FRAME_DELAY_MS = 16;

    private final List<Packet> packets = new ArrayList<>();
    private final Random random = new Random();
    private final Paint redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint goldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Multiplier on each packet's per-frame velocity; startAnim keeps it at 1 or more.
     */
    private float speed = 1f;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // A frame already taken off the queue when the view was hidden ends here instead of
            // reposting.
            if (!running) {
                return;
            }
            step();
            invalidate();
            postDelayed(this, FRAME_DELAY_MS);
        }
    };

    private static class Packet {
        float x;
        float y;
        float size;
        float velocity;
    }

    public SnowView(Context context) {
        super(context);
        redPaint.setColor(Color.parseColor("#e8413b"));
        goldPaint.setColor(Color.parseColor("#f8d26a"));
    }

    /**
     * Starts (or restarts) the rain; a larger speed makes the packets fall faster.
     */
    public void startAnim(int speed) {
        this.speed = Math.max(1, speed);
        packets.clear();
        running = true;
        // Removing any queued frame before posting keeps a restart from running two loops, which
        // would move packets twice per frame.
        removeCallbacks(frame);
        post(frame);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE) {
            running = false;
            removeCallbacks(frame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    private void step() {
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is 0, and nextInt(0) would throw, so the list stays empty until
        // the view is laid out.
        if (width == 0 || height == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        while (packets.size() < PACKET_COUNT) {
            Packet packet = new Packet();
            reset(packet, width, density);
            // New packets get random heights above the top so they do not arrive as one row; a
            // height of 1000 gives y from -999 to 0.
            packet.y = -random.nextInt(height);
            packets.add(packet);
        }
        for (Packet packet : packets) {
            packet.y += packet.velocity * speed;
            if (packet.y > height) {
                reset(packet, width, density);
            }
        }
    }

    private void reset(Packet packet, int width, float density) {
        // Size is 24 to 39 dp. The x bound keeps the packet inside the width, and is at least 1 so
        // nextInt never gets 0. With width 1080 and density 3, a size of 90 gives x from 0 to 989.
        packet.size = (24 + random.nextInt(16)) * density;
        packet.x = random.nextInt(Math.max(1, (int) (width - packet.size)));
        // 1.4 times the size is more than the drawn height of 1.3 times, so a reset packet starts
        // fully hidden.
        packet.y = -packet.size * 1.4f;
        // Velocity is 2 to 5 dp per frame before the speed multiplier.
        packet.velocity = (2 + random.nextInt(4)) * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Packet packet : packets) {
            float w = packet.size;
            // The body is 1.3 times taller than wide, with corner radius w/8. A gold circle of
            // radius w/5 is centred across the body at 40% of its height.
            float h = packet.size * 1.3f;
            rect.set(packet.x, packet.y, packet.x + w, packet.y + h);
            canvas.drawRoundRect(rect, w / 8, w / 8, redPaint);
            canvas.drawCircle(packet.x + w / 2, packet.y + h * 0.4f, w / 5, goldPaint);
        }
    }
}
