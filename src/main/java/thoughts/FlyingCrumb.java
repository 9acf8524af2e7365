package thoughts;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import engine.scene.base.ActorGroup;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;

/**
 * Crumb the baby thinks of: it floats up from its point, fades out and removes itself.
 */
public class FlyingCrumb extends ActorGroup
{
	public FlyingCrumb(float x, float y)
	{
		setPosition(x, y);
		setTouchable(Touchable.disabled);
		addActor(new SpriteActor(0, 0, "gfx/kitchen/kitchen", "crumb"));
		addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, ScreenUtil.scale(120f), 1f), Actions.fadeOut(1f)), Actions.removeActor()));
	}
}
