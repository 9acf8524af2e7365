/*
 * A napkin box for wiping the baby. Touching it cycles the box image, spawns a napkin sprite under
 * the finger and starts the clean animation for the current dirt level. Dragging moves the napkin,
 * and while the finger is over the clean target, act accumulates time. Each second over the stain
 * lowers dirt one step and queues the matching clean state. Releasing resets the timer and queues
 * the idle state for the remaining dirt.
 */
package scene.kitchen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.YovoGames.babycare.GameManager;

import anim.AnimatedActor.AnimationState;
import engine.scene.base.SpriteActor;

public class NapkinActor extends SpriteActor
{
	private KitchenScreen screen;
	private SpriteActor dragImage;
	private int napkinIndex;
	private boolean dragging;
	private float cleanTimer = 0f;

	public NapkinActor(float x, float y,KitchenScreen screen)
	{
		super(x, y, "gfx/kitchen/kitchen", "napkinbox0");
		addCleanListener(screen.scene);

		// Assigned after the listener is added; this works because the listener reads screen only
		// when a touch arrives.
		this.screen = screen;
	}


	private void addCleanListener(final KitchenScene scene)
	{
		addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float xPos, float yPos, int pointer, int button)
			{
				cycleNapkinBox();
				// The touch point is box-local, so adding the box position gives parent
				// coordinates.
				spawnNapkin(getX() + xPos, getY() + yPos);

				scene.setStateByDirt(AnimationState.KITCHEN_CLEAN_0, AnimationState.KITCHEN_CLEAN_1, AnimationState.KITCHEN_CLEAN_2, AnimationState.KITCHEN_CLEAN_3);
				screen.removeBubble();

				GameManager.getSound().playCleanSound();
				GameManager.getMusic().play("sfx/sounds/kitchen/napkin_clear.ogg",1f);
				GameManager.getMusic().play("sfx/sounds/kitchen/baby_clear.ogg",1f);
				

				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int p)
			{
				super.touchDragged(event, x, y, p);

				if(dragImage!=null)
				{
				    dragImage.setCenter(getX() + x , getY() + y );
				}

				if (scene.isTouchingStain(getX() + x, getY() + y)) 
				{
					dragging = true;

					// For example, after 1.05 s over the stain at MIDDLE, dirt drops to BIT and
					// KITCHEN_CLEAN_1 is queued; the null check blocks further reductions until
					// that queued state has been applied.
					if (cleanTimer > 1f && scene.getPendingState() == null)
					{
						scene.reduceDirt();
						cleanTimer=0f;
						scene.setPendingStateByDirt(AnimationState.KITCHEN_CLEAN_0, AnimationState.KITCHEN_CLEAN_1, AnimationState.KITCHEN_CLEAN_2, AnimationState.KITCHEN_CLEAN_3);
					}
				}
				else {
					dragging = false;
				}

			}

			@Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                super.touchUp(event, x, y, pointer, button);

				if(dragImage!=null)
				{
					dragImage.remove();
					dragImage=null;
				}
				cleanTimer=0f;   
                // Queued rather than set, so the running clean animation finishes first.
                scene.setPendingStateByDirt(AnimationState.KITCHEN_IDLE, AnimationState.KITCHEN_IDLE_D1, AnimationState.KITCHEN_IDLE_D2, AnimationState.KITCHEN_IDLE_D3);
				dragging = false;
				GameManager.getMusic().play("sfx/sounds/kitchen/napkin_clear.ogg");
				GameManager.getMusic().play("sfx/sounds/kitchen/baby_clear.ogg");
            }
		});
	}

	private void cycleNapkinBox()
	{
		napkinIndex += 1;
		// Images cycle 1, 2, 0 because the index starts at 0 and is incremented before use.
		napkinIndex %= 3;
		setTexture("gfx/kitchen/kitchen","napkinbox"+napkinIndex);
	}

	private void spawnNapkin(float touchX, float touchY)
	{
		dragImage = new SpriteActor(touchX, touchY, "gfx/kitchen/kitchen", "napkin");		
		getParent().addActor(dragImage);
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
		// Time accumulates only while the last drag point was over the stain; leaving the stain
		// pauses the timer but does not reset it.
		if (dragging) 
		{
			cleanTimer += delta;
		}
	}
}
