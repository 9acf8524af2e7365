package scene.bedroom;

import engine.scene.base.ActorGroup;
import engine.scene.base.SpriteActor;
import scene.bedroom.MusicBox.MusicBoxState;

/**
 * Small baby figure on the nightlight table whose face follows the light; awake, it plays its
 * music box.
 */
public class Baby extends ActorGroup
{
	private final SpriteActor figure = new SpriteActor(0f, 0f, "gfx/bedroom/bedroom", "babyrestless");
	private final MusicBox musicBox = new MusicBox(0f, 0f);

	public Baby(float x, float y, BedroomScene scene, BedroomScreen screen)
	{
		setPosition(x, y);
		addActor(figure);
		addActor(musicBox);
	}

	public void refreshMood()
	{
		figure.setTexture("gfx/bedroom/bedroom", "babyrestless");
	}

	public void refreshCalm()
	{
		figure.setTexture("gfx/bedroom/bedroom", "babycalm");
	}

	public void wakeUp()
	{
		figure.setTexture("gfx/bedroom/bedroom", "babyawake");
		musicBox.setState(MusicBoxState.IS_RUNNING);
	}
}
