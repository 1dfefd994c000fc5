/*
 * A falling piece that draws a Drawable at its current position, turned about its own center. Each
 * frame, move adds speedY to y and rotationSpeed to the angle; reset returns it to the start point
 * with zero rotation, which is how looping drops restart. Left at the defaults, a drop has zero
 * size and does not move.
 */
package com.garvafen.app.widget.rain.raindrop;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/**
 * 用 Drawable 画的雨点，下落时按 rotationSpeed 旋转。
 */
public class DrawableRaindrop implements IRainDrop {

    private final Drawable drawable;
    private final PointF initPosition = new PointF();
    private final PointF position = new PointF();
    private int raindropWidth;
    private int raindropHeight;
    private int speedY;
    private int rotationSpeed;
    private float rotation;
    private boolean loop;

    public DrawableRaindrop(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setRaindropWidth(int raindropWidth) {
        this.raindropWidth = raindropWidth;
    }

    public void setRaindropHeight(int raindropHeight) {
        this.raindropHeight = raindropHeight;
    }

    public void setInitPosition(PointF initPosition) {
        // Both points copy the values, so the caller's PointF can be reused and reset always comes
        // back here.
        this.initPosition.set(initPosition);
        this.position.set(initPosition);
    }

    public void setSpeedY(int speedY) {
        this.speedY = speedY;
    }

    public void setRaindropRotationSpeed(int rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void move() {
        position.y += speedY;
        // The modulo keeps the angle below 360; for example 350 plus 15 gives 5.
        rotation = (rotation + rotationSpeed) % 360;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(position.x, position.y);
        // The pivot is the drop's center in translated coordinates, so a 20 by 10 drop turns about
        // (10, 5).
        canvas.rotate(rotation, raindropWidth / 2f, raindropHeight / 2f);
        drawable.setBounds(0, 0, raindropWidth, raindropHeight);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public PointF getPosition() {
        return position;
    }

    @Override
    public boolean isLoop() {
        return loop;
    }

    @Override
    public void reset() {
        position.set(initPosition);
        rotation = 0;
    }
}
