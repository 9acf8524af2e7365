package effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.YovoGames.babycare.GameManager;

import engine.scene.base.ScreenUtil;

/**
 * Hint trail: particles keep travelling from one stage point to another along an arc that rises
 * height above the straight line, each scattered by up to spread.
 */
public class ParticleEffect extends Actor
{
	private static final float LAP = 1.5f;
	private final TextureRegion region = GameManager.getAtlas().findRegion("gfx/loading/loading", "particle");
	private final float fromX, fromY, toX, toY, height;
	private final float[] offsetX, offsetY;
	private float elapsed;

	public ParticleEffect(float fromX, float fromY, float toX, float toY, float height, int count, float spread)
	{
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
		this.height = height;
		offsetX = new float[count];
		offsetY = new float[count];
		for (int i = 0; i < count; i++)
		{
			offsetX[i] = ScreenUtil.randomFloat(-spread, spread);
			offsetY[i] = ScreenUtil.randomFloat(-spread, spread);
		}
		setTouchable(Touchable.disabled);
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
		elapsed += delta;
	}

	/**
	 * Particle i's place at progress t (0 at the source, 1 at the target).
	 */
	public float particleX(int i, float t)
	{
		return fromX + (toX - fromX) * t + offsetX[i];
	}

	public float particleY(int i, float t)
	{
		return fromY + (toY - fromY) * t + 4f * height * t * (1f - t) + offsetY[i];
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		float size = ScreenUtil.scale(region.getRegionWidth());
		for (int i = 0; i < offsetX.length; i++)
		{
			float t = (elapsed / LAP + (float) i / offsetX.length) % 1f;
			batch.setColor(1f, 1f, 1f, parentAlpha * (1f - t * 0.5f));
			batch.draw(region, particleX(i, t) - size / 2, particleY(i, t) - size / 2, size, size);
		}
		batch.setColor(Color.WHITE);
	}
}
