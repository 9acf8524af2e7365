package engine.scene.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * Screen owning a Stage the size of the world; the window shows it scaled to fit.
 */
public class BaseScene implements Screen
{
	protected Stage stage = new Stage(new FitViewport(ScreenUtil.screenWidth, ScreenUtil.screenHeight));

	public void addActor(Actor actor)
	{
		stage.addActor(actor);
	}

	/**
	 * Called once the scene is built: the stage takes the input.
	 */
	public void finishSetup()
	{
		Gdx.input.setInputProcessor(stage);
	}

	public Batch getBatch()
	{
		return stage.getBatch();
	}

	@Override
	public void render(float delta)
	{
		ScreenUtils.clear(0f, 0f, 0f, 1f);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height)
	{
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show()
	{
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void hide()
	{
	}

	@Override
	public void dispose()
	{
		stage.dispose();
	}
}
