/*
 * Sprite button whose listener swaps in the down region on touch and back to the up region on
 * release; only a release still over the button plays clickSound and calls the subclass's onClick.
 */
package engine.scene.base;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.YovoGames.babycare.GameManager;

/**
 * Button showing its down region while pressed; a release over it plays the click sound and calls
 * onClick.
 */
public abstract class ButtonActor extends SpriteActor
{
	public ButtonActor(float x, float y, final String atlasPath, final String upName, final String downName, final String clickSound)
	{
		super(x, y, atlasPath, upName);
		addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				setTexture(atlasPath, downName);
				// Returning true makes this listener receive the matching touchUp.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				setTexture(atlasPath, upName);
				if (hit(x, y, true) != null)
				{
					GameManager.getSound().play(clickSound);
					onClick();
				}
			}
		});
	}

	protected abstract void onClick();
}
