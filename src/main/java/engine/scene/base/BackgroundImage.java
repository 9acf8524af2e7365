/*
 * Full-screen sprite that ignores touches.
 */
package engine.scene.base;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Sprite stretched over the whole screen.
 */
public class BackgroundImage extends SpriteActor
{
	public BackgroundImage(float x, float y, String atlasPath, String name)
	{
		super(x, y, atlasPath, name);
		setTouchable(Touchable.disabled);
	}

	/**
	 * The super constructor calls this before setCenter, so centring uses the full-screen size.
	 */
	@Override
	protected void loadRegion(String atlas, String name)
	{
		super.loadRegion(atlas, name);
		setSize(ScreenUtil.screenWidth, ScreenUtil.screenHeight);
	}
}
