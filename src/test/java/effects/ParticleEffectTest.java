/*
 * Checks the arc of a ParticleEffect trail at its start, middle and end particles.
 */
package effects;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import engine.scene.base.GdxTest;

public class ParticleEffectTest extends GdxTest
{
	@Test
	public void trailArcsFromSourceToTargetRisingHeightAboveTheLine()
	{
		ParticleEffect trail = new ParticleEffect(100f, 200f, 500f, 400f, 300f, 3, 0f);
		assertEquals(100f, trail.particleX(0, 0f), 0.01f);
		assertEquals(200f, trail.particleY(0, 0f), 0.01f);
		// X moves linearly: halfway from 100 to 500 gives 300.
		assertEquals(300f, trail.particleX(1, 0.5f), 0.01f);
		// Halfway Y is the line's midpoint (200 + 400) / 2 = 300 plus the 300 arc height passed as
		// the fifth argument, giving 600.
		assertEquals(300f + 300f, trail.particleY(1, 0.5f), 0.01f);
		assertEquals(500f, trail.particleX(2, 1f), 0.01f);
		assertEquals(400f, trail.particleY(2, 1f), 0.01f);
	}
}
