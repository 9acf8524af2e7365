package solvelix;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import engine.scene.base.ActorGroup;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;
import hud.ScreenContext;

/**
 * The tree: a column of TreeTrunk rows, the lowest one first, a row apart. It moves down a row
 * while the bird climbs and up a row while it falls, so after n climbs row n - 1 is at the bird's
 * feet.
 */
public class Trunk extends ActorGroup implements Movable {

    private ScreenContext context;

    public Trunk(float x, float y, ScreenContext context) {
        this.context = context;
        setPosition(x, y);
        setTouchable(Touchable.disabled);
        rowHeight = ScreenUtil.relY(0.05f);
        // At least 13 rows, as the branch index goes up to 12; 17 reach the top of the screen.
        for (int i = 0; i < 17; i++) {
            grow();
        }
    }

    /**
     * The i-th row above the lowest one still held.
     */
    public TreeTrunk getBranch(int i) {
        return (TreeTrunk) getChild(i);
    }

    /**
     * Adds a row on top.
     */
    public void grow() {
        float y = hasChildren() ? getChild(getChildren().size - 1).getY() + rowHeight : 0;
        TreeTrunk row = new TreeTrunk(0, y, null, context);
        row.addActorAt(0, new SpriteActor(0, 0, "gfx/tree_jump/solvelix", "trunk"));
        addActor(row);
    }

    /**
     * Drops the lowest row.
     */
    public void raise() {
        getChild(0).remove();
    }

    @Override
    public void stepUp(float delta) {
        moveBy(0, -rowHeight * delta / MOVE_TIME);
    }

    @Override
    public void stepDown(float delta) {
        moveBy(0, rowHeight * delta / MOVE_TIME);
    }

    @Override
    public void onMoveUpStart(int score, SolveLixScreen.Click click) {
    }

    @Override
    public void onMoveDownStart(int score, SolveLixScreen.Click click) {
    }
}
