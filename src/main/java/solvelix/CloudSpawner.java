/*
 * Group that adds four clouds when it is built; the group itself does not move on any of the
 * Movable calls.
 */
package solvelix;

import engine.scene.base.ActorGroup;
import engine.scene.base.ScreenUtil;

/**
 * A few clouds drifting across the sky by themselves.
 */
public class CloudSpawner extends ActorGroup implements Movable {

    public CloudSpawner() {
        for (int i = 0; i < 4; i++) {
            // A quarter width apart, starting at 10 percent: 0.1, 0.35, 0.6 and 0.85 of the width.
            addActor(new Cloud(i, ScreenUtil.relX(0.1f + 0.25f * i)));
        }
    }

    @Override
    public void stepUp(float delta) {
    }

    @Override
    public void stepDown(float delta) {
    }

    @Override
    public void onMoveUpStart(int score, SolveLixScreen.Click click) {
    }

    @Override
    public void onMoveDownStart(int score, SolveLixScreen.Click click) {
    }
}
