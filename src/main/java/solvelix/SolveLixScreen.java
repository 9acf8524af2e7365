/*
 * Runs a tap-to-climb game: a tap on the sky picks the left or right half, and a phase machine in
 * render moves the seven Movable parts of the scene. A climb notifies every movable and steps them
 * for a fixed time. It then asks the trunk's branch at the current row whether that side is
 * allowed: a pass adds a point and grows the trunk, while a fail starts a descent. Descents repeat
 * while the row below also rejects the last side, taking a point when the counter allows.
 */
package solvelix;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.YovoGames.babycare.GameManager;
import engine.scene.base.BaseScene;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;
import hud.ScreenContext;

public class SolveLixScreen extends BaseScene {

    /**
     * Static, so the values outlive a screen instance; the constructor resets both. level counts
     * trunk.raise calls, and score - level is the row whose branch is checked.
     */
    public static int score = 0, level = 0;

    public enum Click {
        NO_CLICK,
        RIGHT_CLICK,
        LEFT_CLICK
    }

    public enum Phase {
        WAIT,
        MOVE_UP,
        MOVE_DOWN,
        START_MOVE_UP,
        START_MOVE_DOWN,
        FINISH_MOVE_UP,
        FINISH_MOVE_DOWN,
        REPEAT_MOVE_DOWN
    }

    private ScreenContext context;
    private Trunk trunk;
    /**
     * Every loop over movables has no null check, so exactly 7 Movables must be added. buildScene
     * adds 7 (trunk, shade, four spawners, bird). addMovable silently drops any extra.
     */
    private Movable[] movables = new Movable[7];
    private Bird bird;

    private Click pendingClick = Click.NO_CLICK;
    /**
     * Keeps the side of the current climb after pendingClick is cleared. The finish phases use it
     * for the bird's idle side and the branch checks.
     */
    private Click lastClick = Click.NO_CLICK;
    private Phase phase = Phase.WAIT;
    /**
     * Counts down from Movable.MOVE_TIME during a move and is reset to it when the move ends.
     */
    private float moveTimer = Movable.MOVE_TIME;

    public SolveLixScreen() {

        GameManager.getMusic().play("sfx/music/back_game.ogg");
        GameManager.getMusic().play("sfx/music/tabletgame.ogg", 0.35f);

        score = 0;
        level = 0;

        buildScene();
        finishSetup();
    }

    private void buildScene() {

        context = new ScreenContext(this, GameManager.ScreenName.TABLET_TREE_JUMP);

        trunk = new Trunk(ScreenUtil.relX(0.5f), ScreenUtil.relY(0.2f), context);
        addMovable(trunk);

        // Stretched to the full screen width, it keeps its scaled region height and sits flush
        // with the top edge. Its listener is where taps are read.
        Actor sky = new SpriteActor(ScreenUtil.relX(0.5f), ScreenUtil.relY(0.5f), "gfx/tree_jump/solvelix", "sky") {

            @Override
            protected void loadRegion(String atlas, String region) {
                this.region = GameManager.getAtlas().findRegion(atlas, region);
                setWidth(ScreenUtil.screenWidth);
                setHeight(ScreenUtil.scale(this.region.getRegionHeight()));
            }

        };
        sky.setY(ScreenUtil.screenHeight - sky.getHeight());

        sky.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A tap during a move is only stored. render's WAIT case starts a climb with it
                // once the phases return to WAIT.
                setPendingClick((x < ScreenUtil.screenWidth / 2) ? Click.LEFT_CLICK : Click.RIGHT_CLICK);
                if (phase == Phase.WAIT) {
                    setPhase(Phase.START_MOVE_UP);
                }
                return true;
            }
        });
        addActor(sky);

        Shade shade = new Shade(ScreenUtil.relX(0.5f), ScreenUtil.relY(0.5f), "gfx/tree_jump/solvelix", "darkpiece");
        addActor(shade);
        addMovable(shade);

        CloudSpawner cloudSpawner = new CloudSpawner();
        addActor(cloudSpawner);
        addMovable(cloudSpawner);

        PlaneSpawner planeSpawner = new PlaneSpawner();
        addActor(planeSpawner);
        addMovable(planeSpawner);

        ObstacleSpawner obstacleSpawner = new ObstacleSpawner();
        addActor(obstacleSpawner);
        addMovable(obstacleSpawner);

        TreeSpawner treeSpawner = new TreeSpawner();
        addActor(treeSpawner);
        addMovable(treeSpawner);

        // The trunk becomes a child only here, after the spawners, so it is drawn over them and
        // under the bird. The context goes on the stage last.
        addActor(trunk);

        bird = new Bird(this, context, 1);
        addActor(bird);
        addMovable(bird);

        stage.addActor(context);
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        switch (phase) {
            case WAIT:
                if (pendingClick == Click.NO_CLICK) {
                    return;
                }
                if (pendingClick == Click.LEFT_CLICK) {
                    setPhase(Phase.START_MOVE_UP);
                } else if (pendingClick == Click.RIGHT_CLICK) {
                    setPhase(Phase.START_MOVE_UP);
                }
                return;
            case START_MOVE_UP:
                GameManager.getSound().play("sfx/sounds/tablet_tree_jump/1.ogg");

                // Every movable sees the same click and the score from before this climb.
                // pendingClick is cleared only afterwards, so a tap during the move is kept for
                // the next one.
                lastClick = pendingClick;
                for (Movable movable : movables) {
                    movable.onMoveUpStart(score, pendingClick);
                }
                setPendingClick(Click.NO_CLICK);
                setPhase(Phase.MOVE_UP);
                return;
            case MOVE_UP:
                moveTimer -= delta;
                if (moveTimer > 0) {
                    for (Movable movable : movables) {
                        movable.stepUp(delta);
                    }
                } else {
                    // The last frame gets only the remaining time, so each move totals exactly
                    // 0.66664 s. For example, with 0.010 s left and delta 0.016, the movables step
                    // 0.010.
                    delta = delta + moveTimer;
                    for (Movable movable : movables) {
                        movable.stepUp(delta);
                    }
                    moveTimer = Movable.MOVE_TIME;
                    setPhase(Phase.FINISH_MOVE_UP);
                }
                return;
            case FINISH_MOVE_UP:
                // Until the context is active this case changes nothing and runs again each frame,
                // so the climb waits here.
                if (context.getState().isActive()) {
                    if (lastClick == Click.LEFT_CLICK) {
                        bird.setState(Bird.BirdState.IDLE_LEFT, true);
                    } else if (lastClick == Click.RIGHT_CLICK) {
                        bird.setState(Bird.BirdState.IDLE_RIGHT, true);
                    }
                    // WAIT is set first and is replaced by START_MOVE_DOWN only when the branch at
                    // row score - level rejects the side.
                    setPhase(Phase.WAIT);
                    if (!trunk.getBranch(score - level).handleClick(lastClick)) {
                        setPhase(Phase.START_MOVE_DOWN);
                    } else {
                        if (context.getState().isActive()) {
                            score++;
                            context.getCounter().add(1);
                            trunk.grow();

                            // Once score exceeds level by more than 12, each further point also
                            // raises level, so the checked row stays at 12. Score 13 gives level 1
                            // and row 12; score 14 gives level 2 and row 12.
                            if (score - level > 12) {
                                level++;
                                trunk.raise();
                            }
                        }
                    }
                }
                return;
            case START_MOVE_DOWN:
                // Reached straight after a failed climb, this first descent costs no point; only
                // REPEAT_MOVE_DOWN takes one.
                for (Movable movable : movables) {
                    movable.onMoveDownStart(score, pendingClick);
                }
                setPhase(Phase.MOVE_DOWN);
                return;
            case REPEAT_MOVE_DOWN:
                if (context.getState().isActive()) {
                    for (Movable movable : movables) {
                        movable.onMoveDownStart(score, pendingClick);
                    }
                    // Score and counter drop together, and only while the counter is above zero.
                    if (context.getCounter().value() > 0 && context.getState().isActive()) {
                        score--;
                        context.getCounter().add(-1);
                    }
                    setPhase(Phase.MOVE_DOWN);
                }
                return;
            case MOVE_DOWN:
                // Timed like MOVE_UP, with the last frame clipped to the time left.
                moveTimer -= delta;
                if (moveTimer > 0) {
                    for (Movable movable : movables) {
                        movable.stepDown(delta);
                    }
                } else {
                    delta = delta + moveTimer;
                    for (Movable movable : movables) {
                        movable.stepDown(delta);
                    }
                    moveTimer = Movable.MOVE_TIME;
                    setPhase(Phase.FINISH_MOVE_DOWN);
                }
                return;
            case FINISH_MOVE_DOWN:
                // Like FINISH_MOVE_UP, this waits each frame until the context is active.
                if (context.getState().isActive()) {
                    if (lastClick == Click.LEFT_CLICK) {
                        bird.setState(Bird.BirdState.IDLE_LEFT, true);
                    } else if (lastClick == Click.RIGHT_CLICK) {
                        bird.setState(Bird.BirdState.IDLE_RIGHT, true);
                    }
                    setPhase(Phase.WAIT);
                    // The score > level guard keeps the index below the lowest held branch from
                    // being used. While the lower branch still rejects the side, descending repeats.
                    if (score > level && !trunk.getBranch(score - level - 1).handleClick(lastClick)) {
                        setPhase(Phase.REPEAT_MOVE_DOWN);
                    }
                }
                return;
        }
    }

    private void addMovable(Movable movable) {
        // Fills the first empty slot, so the order of addMovable calls is the order in which
        // movables are notified.
        for (int i = 0; i < movables.length; i++) {
            if (movables[i] == null) {
                movables[i] = movable;
                return;
            }
        }
    }

    private void setPendingClick(Click click) {
        pendingClick = click;
    }

    private void setPhase(Phase phase) {
        this.phase = phase;
    }

}
