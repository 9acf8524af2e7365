package scene.bedroom;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;

/**
 * The blanket: dragged over the baby it covers and warms it and stays there; dropped elsewhere it
 * goes back to its place.
 */
public class BedroomToy extends SpriteActor
{
	public BedroomToy(final float x, final float y, final BedroomScene scene, final BedroomScreen screen)
	{
		super(x, y, "gfx/bedroom/bedroom", "blanket");
		addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float touchX, float touchY, int pointer, int button)
			{
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float touchX, float touchY, int pointer)
			{
				setCenter(event.getStageX(), event.getStageY());
			}

			@Override
			public void touchUp(InputEvent event, float touchX, float touchY, int pointer, int button)
			{
				float size = ScreenUtil.scale(160f);
				// The baby skeleton is a box of that size standing on the scene's position
				if (new Rectangle(scene.getX() - size / 2, scene.getY(), size, size).contains(event.getStageX(), event.getStageY()))
				{
					setCenter(scene.getX(), scene.getY() + size / 2);
					clearListeners();
					scene.isCovered = true;
					screen.hideThought();
					scene.finishWarming();
				}
				else
				{
					setCenter(x, y);
				}
			}
		});
	}
}
