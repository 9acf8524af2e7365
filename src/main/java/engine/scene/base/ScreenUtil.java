package engine.scene.base;

import com.badlogic.gdx.math.MathUtils;

/**
 * World size and the helpers that place and size actors in it. Art is drawn for a screen 800 high.
 */
public class ScreenUtil
{
	public static int screenWidth, screenHeight;
	public static float scaleFactor;

	public static void setup(int width, int height)
	{
		screenWidth = width;
		screenHeight = height;
		scaleFactor = height / 800f;
	}

	/**
	 * That fraction of the screen width.
	 */
	public static float relX(float fraction)
	{
		return screenWidth * fraction;
	}

	/**
	 * That fraction of the screen height.
	 */
	public static float relY(float fraction)
	{
		return screenHeight * fraction;
	}

	/**
	 * Art units to world units.
	 */
	public static float scale(float value)
	{
		return value * scaleFactor;
	}

	/**
	 * 0 to n-1.
	 */
	public static int randomInt(int n)
	{
		return MathUtils.random(n - 1);
	}

	public static float randomFloat(float min, float max)
	{
		return MathUtils.random(min, max);
	}
}
