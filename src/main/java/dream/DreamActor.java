package dream;

import engine.scene.base.ActorGroup;
import engine.scene.base.BaseScene;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;

/**
 * The picture of one dream inside the cloud, a region for each slot.
 */
public class DreamActor extends ActorGroup
{
	public enum Slot
	{
		FIRST, SECOND, THIRD
	}

	final Slot slot;

	public DreamActor(BaseScene scene, Slot slot)
	{
		this.slot = slot;
		addActor(new SpriteActor(ScreenUtil.relX(0.6f), ScreenUtil.relY(0.7f), "gfx/bedroom/bedroom", "dream" + (slot.ordinal() + 1)));
	}
}
