package scene.kitchen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import anim.AnimatedActor.AnimationState;
import engine.scene.base.ActorGroup;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;

/**
 * High chair with milk and two dishes on its tray; a food dropped on the baby feeds it one portion.
 */
public class HighChair extends ActorGroup
{
	/**
	 * The tray's slots, milk first; an eaten-up food leaves its slot null.
	 */
	public Food[] foods = new Food[3];
	/**
	 * The food last fed from.
	 */
	public Food currentFood;
	private KitchenScreen screen;

	public HighChair(KitchenScreen screen, float x, float y)
	{
		this.screen = screen;
		setPosition(x, y);
		addActor(new SpriteActor(0, 0, "gfx/kitchen/kitchen", "chair"));
		for (int i = 0; i < foods.length; i++)
		{
			foods[i] = new Food(i);
			addActor(foods[i]);
		}
	}

	/**
	 * Food placed by its centre; dragged onto the baby it feeds one of its portions, then goes back to
	 * the tray.
	 */
	public class Food extends ActorGroup
	{
		private final int slot;
		private int portions = 3;

		Food(int slot)
		{
			this.slot = slot;
			goBack();
			addActor(new SpriteActor(0, 0, "gfx/kitchen/kitchen", slot == 0 ? "milk" : "dish" + (slot - 1)));
			addListener(new InputListener()
			{
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
				{
					return true;
				}

				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{
					moveBy(x, y);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					goBack();
					if (screen.scene.isTouchingStain(event.getStageX(), event.getStageY()))
					{
						feed();
					}
				}
			});
		}

		private void goBack()
		{
			setPosition(ScreenUtil.scale(70f * (slot - 1)), ScreenUtil.scale(110f));
		}

		private void feed()
		{
			screen.removeBubble();
			currentFood = this;
			if (--portions == 0)
			{
				foods[slot] = null;
				remove();
			}
			KitchenScene scene = screen.scene;
			if (slot == 0)
			{
				scene.setState(AnimationState.KITCHEN_DRINK_MILK, false);
				return;
			}
			scene.increaseDirt();
			scene.setStateByDirt(AnimationState.KITCHEN_CHEW, AnimationState.KITCHEN_CHEW_D1, AnimationState.KITCHEN_CHEW_D2, AnimationState.KITCHEN_CHEW_D3);
			screen.showNapkinBubble();
		}

		public boolean isEmpty()
		{
			return portions == 0;
		}
	}
}
