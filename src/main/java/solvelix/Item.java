package solvelix;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;

/**
 * A gift or the clock on a trunk row.
 */
public class Item extends SpriteActor {

    public Item(float x, float y, String atlasPath, String name) {
        super(x, y, atlasPath, name);
        setTouchable(Touchable.disabled);
    }

    /**
     * Flies up while fading out, then leaves its row.
     */
    public void collect() {
        addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, ScreenUtil.relY(0.3f), 0.5f),
                Actions.fadeOut(0.5f)), Actions.removeActor()));
    }
}
