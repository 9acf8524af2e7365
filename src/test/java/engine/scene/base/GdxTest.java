package engine.scene.base;

import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;

import org.junit.Before;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.YovoGames.babycare.GameManager;

/**
 * Test base: a headless libGDX with a mocked GL20, and the game started on its start screen.
 */
public abstract class GdxTest
{
	protected static GameManager game;

	@Before
	public void startGame()
	{
		if (Gdx.app == null)
		{
			new HeadlessApplication(new ApplicationAdapter() {});
			GL20 gl = mock(GL20.class);
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), org.mockito.ArgumentMatchers.any());
			doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), org.mockito.ArgumentMatchers.any());
			Gdx.gl = Gdx.gl20 = gl;
		}
		game = new GameManager();
		game.create();
	}

	protected static Stage stageOf(BaseScene screen)
	{
		return screen.stage;
	}

	/**
	 * The first actor of that class on the shown screen, searched depth first.
	 */
	protected static <T extends Actor> T find(Class<T> type)
	{
		return find(stageOf((BaseScene) game.getScreen()).getRoot(), type);
	}

	private static <T extends Actor> T find(Group group, Class<T> type)
	{
		for (Actor actor : group.getChildren())
		{
			if (type.isInstance(actor))
			{
				return type.cast(actor);
			}
			if (actor instanceof Group)
			{
				T found = find((Group) actor, type);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Fires a touch of that type on the actor at a stage point.
	 */
	protected static void touch(Actor actor, InputEvent.Type type, float stageX, float stageY)
	{
		InputEvent event = new InputEvent();
		event.setType(type);
		event.setStage(actor.getStage());
		event.setStageX(stageX);
		event.setStageY(stageY);
		actor.fire(event);
	}

	/**
	 * Presses and releases the button at its centre.
	 */
	protected static void click(ButtonActor button)
	{
		touch(button, InputEvent.Type.touchDown, button.getStageCenterX(), button.getStageCenterY());
		touch(button, InputEvent.Type.touchUp, button.getStageCenterX(), button.getStageCenterY());
	}

	/**
	 * Renders the shown screen for that many seconds in frames of 1/60 s.
	 */
	protected static void run(float seconds)
	{
		for (float t = 0; t < seconds; t += 1 / 60f)
		{
			game.getScreen().render(1 / 60f);
		}
	}
}
