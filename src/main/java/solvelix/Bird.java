package solvelix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.YovoGames.babycare.GameManager;
import engine.core.base.ActorGroup;
import engine.core.base.BaseScene;
import engine.core.base.ScreenUtil;
import e.b.a.p_2;
import e.b.a.q_2;
import hud.ScreenContext;

public class Bird extends ActorGroup implements Movable {

    /**
     * Each animationName must match an animation in bird.json, because setState looks it up by
     * that string.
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

    protected q_2 renderer = new q_2();

    protected e.b.a.n_2 skeleton;
    protected e.b.a.b_2 animationState;
    protected BirdState state;
    protected float jumpElapsed, jumpDuration;
    private BaseScene screen;

    public Bird(BaseScene screen, ScreenContext context, float scale) {
        this.screen = screen;
        p_2 loader = new p_2(GameManager.assets().loadAtlas("gfx/tree_jump/bird.atlas"));
        loader.a(ScreenUtil.scaleFactor * scale);
        e.b.a.o_2 skeletonData = loader.a(Gdx.files.internal("gfx/tree_jump/bird.json"));

        skeleton = new e.b.a.n_2(skeletonData);
        e.b.a.c_2 animationStateData = new e.b.a.c_2(skeletonData);
        animationState = new e.b.a.b_2(animationStateData);

        skeleton.a(ScreenUtil.xFraction(0.5f), ScreenUtil.yFraction(0.15f));

        setState(BirdState.IDLE_LEFT, true);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Uses the scene's batch rather than the batch parameter.
        renderer.a(screen.getBatch(), skeleton);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // The animation is advanced by delta / 0.8, so it plays 1.25 times faster than game time,
        // while tickJump counts raw delta. An animation whose duration reads 1.0 finishes visibly
        // after 0.8 s, but the state only returns to idle after 1.0 s.
        float accelDelta = delta / 0.8f;
        animationState.a(accelDelta);
        animationState.a(skeleton);
        skeleton.i();

        // Because of the short-circuit &&, tickJump is called, and jumpElapsed advances, only in
        // the moving states. Every left-ending state settles to IDLE_LEFT, and every right-ending
        // state settles to IDLE_RIGHT.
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
        // toState stays null when the bird is not idle (already jumping or turning) or when the
        // click is NO_CLICK. setState ignores null, so such clicks are dropped. Jumps play once
        // (loop false).
        setState(toState, false);
    }

    @Override
    public void onMoveDownStart(int score, SolveLixScreen.Click click) {
        BirdState toState = null;
        if (state == BirdState.IDLE_LEFT) {
            toState = BirdState.LEFT_END;
        } else if (state == BirdState.IDLE_RIGHT) {
            toState = BirdState.RIGHT_END;
        }
        setState(toState, true);
    }

    /**
     * This is a no-op for null or for the current state, so repeating a state neither restarts its
     * animation nor resets jumpElapsed. Otherwise the timer restarts and jumpDuration is read by
     * animation name.
     */
    public void setState(BirdState toState, boolean loop) {
        if (toState == null || state == toState) {
            return;
        }
        skeleton.g();
        animationState.a(0, toState.animationName, loop);

        state = toState;
        jumpElapsed = 0;
        float duration = skeleton.b().a(state.animationName).a();
        jumpDuration = duration;

        // Runs the same update sequence as act with zero elapsed time, so the new animation is
        // applied before the next draw without advancing it.
        animationState.a(0.0f);
        animationState.a(skeleton);
        skeleton.i();
    }

    /**
     * Keeps returning true once jumpElapsed reaches jumpDuration. Only setState resets it.
     */
    public boolean tickJump(float delta) {
        jumpElapsed += delta;
        if (jumpElapsed >= jumpDuration) {
            return true;
        }
        return false;
    }
}
