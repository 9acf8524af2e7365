/*
 * Adds passing rockets and UFOs as children once the score is high enough. Each obstacle moves
 * itself every frame and removes itself when far enough off screen, so this group's step methods
 * are empty.
 */
package solvelix;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import engine.scene.base.ActorGroup;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;

public class ObstacleSpawner extends ActorGroup implements Movable {

    private class Rocket extends SpriteActor {

        public Rocket() {
            super(0, 0, "gfx/tree_jump/solvelix", "rocket");
            setTouchable(Touchable.disabled);

            float posX;
            // The roll's parity picks the left or right band, keeping the rocket out of the middle
            // 35% to 65% of the width.
            int random = ScreenUtil.randomInt(5);
            if (random % 2 == 0) {
                 posX = ScreenUtil.randomFloat(ScreenUtil.relX(0.2f), ScreenUtil.relX(0.35f));
            } else {
                posX = ScreenUtil.randomFloat(ScreenUtil.relX(0.65f), ScreenUtil.relX(0.8f));
            }
            setCenterX(posX);

            // It starts a full screen height below the bottom and rises at 40% to 65% of the
            // screen height per second. That takes about 3 to 5 s to pass the top, where it is
            // removed.
            setY(-ScreenUtil.screenHeight);

            velocityY = ScreenUtil.randomFloat(ScreenUtil.relY(0.4f), ScreenUtil.relY(0.65f));
        }

        @Override
        public void act(float delta) {
            super.act(delta);

            moveBy(0, velocityY * delta);

            if (getY() > ScreenUtil.screenHeight) {
                remove();
            }
        }
    }

    private class Ufo extends SpriteActor {

        public Ufo() {
            super(0, 0, "gfx/tree_jump/solvelix", "nlo");
            setOrigin(Align.center);

            setTouchable(Touchable.disabled);

            randomizeMotion();
        }

        @Override
        public void act(float delta) {
            super.act(delta);

            moveBy(velocityX * delta, velocityY * delta);

            // Removal bands lie 70% beyond each edge, further out than the 40% start offset, so a
            // newly placed UFO is not removed at once.
            if (getCenterX() > ScreenUtil.relX(1.7f) || getCenterX() < ScreenUtil.relX(-0.7f)) {
                remove();
            }
            if (getCenterY() > ScreenUtil.relY(1.7f) || getCenterY() < ScreenUtil.relY(-0.7f)) {
                remove();
            }
        }

        private void randomizeMotion() {
            int random;
            random = ScreenUtil.randomInt(5);
            int directionX = random % 2 == 0 ? 1 : -1;
            velocityX = directionX * ScreenUtil.randomFloat(ScreenUtil.relX(0.15f), ScreenUtil.relX(0.3f));

            random = ScreenUtil.randomInt(5);
            int directionY = random % 2 == 0 ? 1 : -1;
            // Both speeds are measured against screen width, not height.
            velocityY = directionY * ScreenUtil.randomFloat(ScreenUtil.relX(0.15f), ScreenUtil.relX(0.3f));

            // Each axis starts 40% beyond the edge it moves away from. For example, a negative
            // velocityX starts at 140% of the width and crosses leftwards.
            float posY = ScreenUtil.relY(velocityY < 0 ? 1.4f : -0.4f);
            setCenterY(posY);

            float posX = ScreenUtil.relX(velocityX < 0 ? 1.4f : -0.4f);
            setCenterX(posX);

            float scale = ScreenUtil.randomFloat(0.8f, 1);
            setScale(scale);
        }
    }

    public ObstacleSpawner() {
        rowHeight = ScreenUtil.relY(0.03f);
    }

    @Override
    public void onMoveUpStart(int score, SolveLixScreen.Click click) {

        // The first spawn is at score 28, then at 35, 42 and each later multiple of 7. Rolls below
        // 7 give a UFO, the rest a rocket.
        if (score > 25 && score % 7 == 0) {
            int roll = ScreenUtil.randomInt(10);
            SpriteActor obstacle = (roll < 7) ? new Ufo() : new Rocket();
            addActor(obstacle);
        }
    }

    @Override
    public void stepUp(float delta) {
    }

    @Override
    public void onMoveDownStart(int score, SolveLixScreen.Click click) {
    }

    @Override
    public void stepDown(float delta) {
    }

}
