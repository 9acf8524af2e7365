package hud;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.YovoGames.babycare.GameManager;
import engine.scene.base.ActorGroup;
import engine.scene.base.BaseScene;
import engine.scene.base.ButtonActor;
import engine.scene.base.ScreenUtil;

/**
 * The game's HUD over the whole screen: the score, the time left and a back button. While time is
 * left, taps pass through to the scene below; once it is up, a tap anywhere starts the screen
 * again.
 */
public class ScreenContext extends ActorGroup {

    private Counter counter = new Counter();
    private State state = new State();
    private BitmapFont font = new BitmapFont();

    public ScreenContext(BaseScene screen, final GameManager.ScreenName name) {
        setSize(ScreenUtil.screenWidth, ScreenUtil.screenHeight);
        setTouchable(Touchable.childrenOnly);
        font.getData().setScale(ScreenUtil.scale(3));
        addActor(new ButtonActor(ScreenUtil.scale(65f), ScreenUtil.screenHeight - ScreenUtil.scale(65f),
                "gfx/tree_jump/solvelix", "butback", "butbackclicked", "sfx/sounds/all_scenes/click_0.ogg") {
            @Override
            protected void onClick() {
                GameManager.changeScreen(GameManager.ScreenName.START);
            }
        });
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only reached once the time is up, and not from the back button.
                if (event.getTarget() != ScreenContext.this) {
                    return false;
                }
                GameManager.changeScreen(name);
                return true;
            }
        });
    }

    public Counter getCounter() {
        return counter;
    }

    public State getState() {
        return state;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        state.time -= delta;
        setTouchable(state.isActive() ? Touchable.childrenOnly : Touchable.enabled);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        font.draw(batch, counter.value + "    " + (int) Math.ceil(Math.max(0, state.time)),
                ScreenUtil.relX(0.45f), ScreenUtil.relY(0.97f));
    }

    /**
     * The score shown on screen.
     */
    public static class Counter {

        private int value;

        public void add(int n) {
            value += n;
        }

        public int value() {
            return value;
        }
    }

    /**
     * The game's time left, in seconds.
     */
    public static class State {

        private float time = 60;

        public boolean isActive() {
            return time > 0;
        }

        /**
         * Adds the clock item's time.
         */
        public void advance() {
            time += 10;
        }
    }
}
