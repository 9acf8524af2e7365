package anim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.YovoGames.babycare.GameManager;

import engine.scene.base.ActorGroup;
import engine.scene.base.BaseScene;
import engine.scene.base.ScreenUtil;

/**
 * Spine skeleton played one state at a time; the atlas lies beside the skeleton's json.
 */
public class AnimatedActor extends ActorGroup
{
	/**
	 * Every state of the baby, each tied to one animation of its room's skeleton.
	 */
	public static enum AnimationState
	{
		BEDROOM_IDLE_SLEEP("idle_sleep"),
		BEDROOM_COLD_START("cold_start"),
		BEDROOM_COLD("cold"),
		BEDROOM_COLD_END("cold_end"),
		BEDROOM_FALLS_ASLEEP_1("falls_asleep_1"),
		BEDROOM_FALLS_ASLEEP_2("falls_asleep_2"),
		BEDROOM_WANTS_TO_SLEEP("wants_to_sleep"),
		BEDROOM_SLEEP("sleep"),
		BEDROOM_WAKE("wake"),
		BEDROOM_IDLE_WAKE_UP("idle_wake_up"),
		KITCHEN_IDLE("idle"),
		KITCHEN_IDLE_D1("idle_d1"),
		KITCHEN_IDLE_D2("idle_d2"),
		KITCHEN_IDLE_D3("idle_d3"),
		KITCHEN_WAITING_EAT("waiting_eat"),
		KITCHEN_DESIRE("desire"),
		KITCHEN_DRINK_MILK("drink_milk"),
		KITCHEN_CHEW("chew"),
		KITCHEN_CHEW_D1("chew_d1"),
		KITCHEN_CHEW_D2("chew_d2"),
		KITCHEN_CHEW_D3("chew_d3"),
		KITCHEN_HAPPY("happy"),
		KITCHEN_HAPPY_EAT("happy_eat"),
		KITCHEN_HAPPY_EAT_D1("happy_eat_d1"),
		KITCHEN_HAPPY_EAT_D2("happy_eat_d2"),
		KITCHEN_HAPPY_EAT_D3("happy_eat_d3"),
		KITCHEN_CLEAN_0("clean_0"),
		KITCHEN_CLEAN_1("clean_1"),
		KITCHEN_CLEAN_2("clean_2"),
		KITCHEN_CLEAN_3("clean_3");

		public final String animationName;

		AnimationState(String animationName)
		{
			this.animationName = animationName;
		}
	}

	private final SkeletonRenderer renderer = new SkeletonRenderer();
	private final com.esotericsoftware.spine.AnimationState animation;
	protected Skeleton skeleton;
	public AnimationState currentState;
	/**
	 * Time in the current animation; the scenes set it back to 0 at each completed cycle.
	 */
	public float stateTime;
	/**
	 * Completed cycles, counted by the scenes; setState sets it back to 0.
	 */
	public int cycleCount;

	public AnimatedActor(BaseScene scene, String skeletonJsonPath)
	{
		String atlasPath = skeletonJsonPath.substring(0, skeletonJsonPath.lastIndexOf('.')) + ".atlas";
		SkeletonJson json = new SkeletonJson(GameManager.getAtlas().loadAtlas(atlasPath));
		json.setScale(ScreenUtil.scaleFactor);
		SkeletonData data = json.readSkeletonData(Gdx.files.internal(skeletonJsonPath));
		skeleton = new Skeleton(data);
		animation = new com.esotericsoftware.spine.AnimationState(new AnimationStateData(data));
	}

	public void setState(AnimationState state, boolean loop)
	{
		currentState = state;
		stateTime = 0f;
		cycleCount = 0;
		animation.setAnimation(0, state.animationName, loop);
	}

	/**
	 * Adds delta to stateTime; true once the current animation's duration is reached.
	 */
	public boolean isStateDone(float delta)
	{
		stateTime += delta;
		return stateTime >= skeleton.getData().findAnimation(currentState.animationName).getDuration();
	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
		animation.update(delta);
		animation.apply(skeleton);
		skeleton.updateWorldTransform();
	}

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		renderer.draw(batch, skeleton);
		super.draw(batch, parentAlpha);
	}
}
