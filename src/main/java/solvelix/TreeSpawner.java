package solvelix;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import engine.scene.base.ActorGroup;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;

/**
 * The trees at the trunk's foot. Like the trunk, they move down a row while the bird climbs and
 * back up while it falls.
 */
public class TreeSpawner extends ActorGroup implements Movable {

    public TreeSpawner() {
        setTouchable(Touchable.disabled);
        rowHeight = ScreenUtil.relY(0.05f);
        for (int i = 0; i < 5; i++) {
            SpriteActor tree = new SpriteActor(ScreenUtil.relX(0.1f + 0.2f * i), 0, "gfx/tree_jump/solvelix", "tree");
            tree.setY(0);
            addActor(tree);
        }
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
