/*
 * Moves one cloud sprite rightwards across the upper sky. Each time it leaves the screen, it wraps
 * to the left edge with a new height, a new speed and a pause.
 */
package solvelix;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;

public class Cloud extends SpriteActor {

    private float speed, timer = 0;

    public Cloud(int index, float x) {
        super(0, 0, "gfx/tree_jump/solvelix", "cl" + String.valueOf(index));
        setCenterX(x);
        randomizeSpeed();

        // Initial postion
        initPosition();
        setTouchable(Touchable.disabled);
    }

    private void randomizeHeight() {
        // The center lands between about 70% and 95% of the screen height.
        setCenterY((ScreenUtil.randomInt((int)(ScreenUtil.screenHeight * 0.25f)) + ScreenUtil.screenHeight * 0.7f));
    }

    private void randomizeSpeed() {
        speed = ScreenUtil.randomFloat(ScreenUtil.relY(0.01f), ScreenUtil.relY(0.02f));
    }

    private void initPosition() {
        randomizeHeight();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        drift(delta);
    }

    private void drift(float delta) {
        timer -= delta;

        // timer starts at 0, so the cloud moves from the first frame. After a wrap, it waits 0.5
        // to 1.5 s just off the left edge.
        if (timer < 0) {
            float newX = getCenterX() + speed * delta;
            if (newX < ScreenUtil.screenWidth + getWidth() / 2) {
                setCenterX(newX);
            } else {
                setCenterX(-getWidth()/2);
                randomizeHeight();
                randomizeSpeed();
                timer = ScreenUtil.randomFloat(0.5f, 1.5f);
            }
        }
    }
}
