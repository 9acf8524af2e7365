/*
 * Animates a Spine skeleton bird that jumps between the left and right sides of the tree in step
 * with the screen's moves. Move notifications pick a jump or fall animation from the current idle
 * side. setState swaps in that animation and records its length. act advances the animation each
 * frame and returns to the matching idle state once that length has passed. The step methods are
 * empty, so the bird reacts only at the start of each move.
 */
package solvelix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.YovoGames.babycare.GameManager;
import engine.scene.base.ActorGroup;
import engine.scene.base.BaseScene;
import engine.scene.base.ScreenUtil;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import hud.ScreenContext;

public class Bird extends ActorGroup implements Movable {

    /**
     * Each constant names its Spine animation. A non-idle state returns to the idle of its side
     * once its length has passed: RIGHT_TO_LEFT and LEFT_END, for example, go to IDLE_LEFT.
     */
    public enum BirdState {
        IDLE_LEFT("idle_left"),
        IDLE_RIGHT("idle_right"),
        JUMP_LEFT("jump_left"),
        JUMP_RIGHT("jump_right"),
        LEFT_END("left_end"),
        RIGHT_END("right_end"),
        LEFT_TO_RIGHT("left_to_right"),
        RIGHT_TO_LEFT("right_to_left");

        public final String animationName;
        BirdState(String animationName) {
            this.animationName = animationName;
        }
    }

    protected SkeletonRenderer renderer = new SkeletonRenderer();

    protected Skeleton skeleton;
    protected AnimationState animationState;
    protected BirdState state;
    protected float jumpElapsed, jumpDuration;
    private BaseScene screen;

    public Bird(BaseScene screen, ScreenContext context, float scale) {
        this.screen = screen;
        SkeletonJson loader = new SkeletonJson(GameManager.getAtlas().loadAtlas("gfx/tree_jump/bird.atlas"));
        loader.setScale(ScreenUtil.scaleFactor * scale);
        SkeletonData skeletonData = loader.readSkeletonData(Gdx.files.internal("gfx/tree_jump/bird.json"));

        skeleton = new Skeleton(skeletonData);
        AnimationStateData animationStateData = new AnimationStateData(skeletonData);
        animationState = new AnimationState(animationStateData);

        skeleton.setPosition(ScreenUtil.relX(0.5f), ScreenUtil.relY(0.15f));

        // state is still null here, so this call always takes effect.
        setState(BirdState.IDLE_LEFT, true);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Rendered with the scene's batch, at the skeleton position set in the constructor.
        renderer.draw(screen.getBatch(), skeleton);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // The animation runs at 1.25 times real speed, but tickJump gets the unscaled delta. A 1 s
        // clip therefore finishes its motion after 0.8 s, while the state switches to idle only
        // after 1 s.
        float accelDelta = delta / 0.8f;
        animationState.update(accelDelta);
        animationState.apply(skeleton);
        skeleton.updateWorldTransform();

        if ((state == BirdState.JUMP_LEFT || state == BirdState.RIGHT_TO_LEFT || state == BirdState.LEFT_END) && tickJump(delta)) {
            setState(BirdState.IDLE_LEFT, true);
        } else if ((state == BirdState.JUMP_RIGHT || state == BirdState.LEFT_TO_RIGHT || state == BirdState.RIGHT_END) && tickJump(delta)) {
            setState(BirdState.IDLE_RIGHT, true);
        }
    }

    @Override
    public void stepUp(float delta) { }

    @Override
    public void stepDown(float delta) { }

    @Override
    public void onMoveUpStart(int score, SolveLixScreen.Click click) {
        // Only an idle bird can start a jump. Mid-jump, or on NO_CLICK, toState stays null and
        // setState ignores it.
        BirdState toState = null;

        switch (click) {
            case LEFT_CLICK:
                if (state == BirdState.IDLE_LEFT) {
                    toState = BirdState.JUMP_LEFT;
                } else if (state == BirdState.IDLE_RIGHT) {
                    toState = BirdState.RIGHT_TO_LEFT;
                }
                break;
            case RIGHT_CLICK:
                if (state == BirdState.IDLE_LEFT) {
                    toState = BirdState.LEFT_TO_RIGHT;
                } else if (state == BirdState.IDLE_RIGHT) {
                    toState = BirdState.JUMP_RIGHT;
                }
                break;
        }
        setState(toState, false);
    }

    @Override
    public void onMoveDownStart(int score, SolveLixScreen.Click click) {
        // A fall also starts only from idle. It plays the current side's end animation, which act
        // later turns back into that side's idle.
        BirdState toState = null;
        if (state == BirdState.IDLE_LEFT) {
            toState = BirdState.LEFT_END;
        } else if (state == BirdState.IDLE_RIGHT) {
            toState = BirdState.RIGHT_END;
        }
        setState(toState, true);
    }

    public void setState(BirdState toState, boolean loop) {
        // Re-entering the current state is ignored, so an idle loop is not restarted.
        if (toState == null || state == toState) {
            return;
        }
        skeleton.setToSetupPose();
        animationState.setAnimation(0, toState.animationName, loop);

        state = toState;
        jumpElapsed = 0;
        jumpDuration = skeleton.getData().findAnimation(state.animationName).getDuration();

        // A zero-time update and apply pose the skeleton on the new animation's first frame at
        // once.
        animationState.update(0.0f);
        animationState.apply(skeleton);
        skeleton.updateWorldTransform();
    }

    /**
     * Reports true once the time in this state reaches the animation length, and keeps doing so
     * until setState resets the count.
     */
    public boolean tickJump(float delta) {
        jumpElapsed += delta;
        if (jumpElapsed >= jumpDuration) {
            return true;
        }
        return false;
    }
}
