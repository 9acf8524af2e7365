/*
 * Sends a plane across the sky only from onMoveUpStart, one time in four and only while none is
 * flying; the plane removes itself after its eight-second pass, emptying the group.
 */
package solvelix;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import engine.scene.base.ActorGroup;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;

/**
 * Now and then, when a climb starts and no plane is flying, sends one across the sky.
 */
public class PlaneSpawner extends ActorGroup implements Movable {

    public PlaneSpawner() {
        setTouchable(Touchable.disabled);
    }

    @Override
    public void onMoveUpStart(int score, SolveLixScreen.Click click) {
        // randomInt(4) gives 0 to 3, so on average one climb start in four.
        if (!hasChildren() && ScreenUtil.randomInt(4) == 0) {
            SpriteActor plane = new SpriteActor(0, ScreenUtil.randomFloat(ScreenUtil.relY(0.6f), ScreenUtil.relY(0.9f)),
                    "gfx/tree_jump/solvelix", "plane");
            // Starts just past the left edge and travels the screen width plus its own width,
            // ending just past the right edge.
            plane.setX(-plane.getWidth());
            plane.addAction(Actions.sequence(Actions.moveBy(ScreenUtil.screenWidth + plane.getWidth(), 0, 8), Actions.removeActor()));
            addActor(plane);
        }
    }

    @Override
    public void stepUp(float delta) {
    }

    @Override
    public void stepDown(float delta) {
    }

    @Override
    public void onMoveDownStart(int score, SolveLixScreen.Click click) {
    }
}
