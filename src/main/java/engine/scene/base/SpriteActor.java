package engine.scene.base;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.YovoGames.babycare.GameManager;

/**
 * Actor drawing one atlas region, placed by its centre and sized by ScreenUtil.scaleFactor.
 */
public class SpriteActor extends Actor
{
	protected TextureRegion region;
	public float driftX, velocityX, velocityY;

	public SpriteActor(float x, float y, String atlasPath, String name)
	{
		loadRegion(atlasPath, name);
		setCenter(x, y);
	}

	public SpriteActor(float x, float y, TextureRegion region)
	{
		this.region = region;
		setSize(ScreenUtil.scale(region.getRegionWidth()), ScreenUtil.scale(region.getRegionHeight()));
		setCenter(x, y);
	}

	protected void loadRegion(String atlas, String name)
	{
		region = GameManager.getAtlas().findRegion(atlas, name);
		setSize(ScreenUtil.scale(region.getRegionWidth()), ScreenUtil.scale(region.getRegionHeight()));
	}

	/**
	 * Swaps the region and keeps the centre.
	 */
	public void setTexture(String atlas, String name)
	{
		float x = getCenterX(), y = getCenterY();
		loadRegion(atlas, name);
		setCenter(x, y);
	}

	public void setCenter(float x, float y)
	{
		setPosition(x, y, Align.center);
	}

	public void setCenterX(float x)
	{
		setX(x, Align.center);
	}

	public void setCenterY(float y)
	{
		setY(y, Align.center);
	}

	public float getCenterX()
	{
		return getX(Align.center);
	}

	public float getCenterY()
	{
		return getY(Align.center);
	}

	public float getStageCenterX()
	{
		return localToStageCoordinates(new Vector2(getWidth() / 2, getHeight() / 2)).x;
	}

	public float getStageCenterY()
	{
		return localToStageCoordinates(new Vector2(getWidth() / 2, getHeight() / 2)).y;
	}

	/**
	 * Left edge on the stage.
	 */
	public float getLeft()
	{
		return localToStageCoordinates(new Vector2()).x;
	}

	/**
	 * Bottom edge on the stage.
	 */
	public float getBottom()
	{
		return localToStageCoordinates(new Vector2()).y;
	}

	/**
	 * Lowers the alpha by step, keeping it within 0 and maxAlpha.
	 */
	public void fade(float maxAlpha, float step)
	{
		Color color = getColor();
		color.a = Math.max(0f, Math.min(maxAlpha, color.a - step));
	}

	/**
	 * Moves up by step; true once the actor's bottom is above limit.
	 */
	public boolean riseAbove(float limit, float step)
	{
		moveBy(0f, step);
		return getY() > limit;
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		batch.setColor(Color.WHITE);
	}
}
