/*
 * Plays the tree-climbing game through synthetic sky taps. A tap on the left or right half moves
 * the bird to that side. The tests check the whole timed run, the trunk's shift of one row per
 * climb, the fall after a wrong tap, the floor once the tree has been raised, and what a single
 * row does with taps and items. The statics SolveLixScreen.score and level are read and set
 * directly. row() converts a score into a trunk branch index, and each tap runs 0.75 s so that one
 * move finishes before the next.
 */
package solvelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.YovoGames.babycare.GameManager;
import engine.scene.base.BaseScene;
import engine.scene.base.ButtonActor;
import engine.scene.base.GdxTest;
import engine.scene.base.ScreenUtil;
import engine.scene.base.SpriteActor;
import hud.ScreenContext;

public class SolveLixScreenTest extends GdxTest {

    /**
     * A branch on the left side is recognised by its negative scaleX, and one on the right by an x
     * of exactly scale(85).
     */
    private static boolean hasBranch(TreeTrunk row, boolean left) {
        for (Actor actor : row.getChildren()) {
            if (left ? actor.getScaleX() < 0 : actor.getX() == ScreenUtil.scale(85)) {
                return true;
            }
        }
        return false;
    }

    /**
     * getBranch takes the index minus SolveLixScreen.level; with level 2, row(5) is getBranch(3).
     */
    private static TreeTrunk row(int index) {
        return find(Trunk.class).getBranch(index - SolveLixScreen.level);
    }

    /** Taps the sky on that half and lets the move run; the bird jumps to that side. */
    private static void tap(boolean left) {
        // Touches the sky sprite at x 320 for the left half or x 960 for the right, then checks
        // after 0.1 s that the bird's animation name ends with that side.
        touch(find(SpriteActor.class), InputEvent.Type.touchDown, left ? 320 : 960, 400);
        run(0.1f);
        assertTrue(find(Bird.class).state.animationName.endsWith(left ? "left" : "right"));
        // With the 0.1 s before it, each tap takes 0.75 s in all, the time per move used for the
        // fall below.
        run(0.65f);
    }

    @Test
    public void gameRunsFromStartScreenUntilTimeIsUpThenRestartsOnTap() {
        MathUtils.random.setSeed(1);
        // The start screen root's fourth child is the button that opens the tree game.
        click((ButtonActor) stageOf((BaseScene) game.getScreen()).getRoot().getChild(3));
        SolveLixScreen screen = (SolveLixScreen) game.getScreen();
        Stage stage = stageOf(screen);
        ScreenContext hud = find(ScreenContext.class);
        // A touch low on the left half hits the sky sprite, so taps reach it.
        assertSame(find(SpriteActor.class), stage.hit(320, 100, true));
        boolean planes = false;
        // Always taps the side that has a branch on the current row, so no tap is wrong, and
        // records whether planes ever spawned along the way.
        while (SolveLixScreen.score < 29) {
            tap(hasBranch(row(SolveLixScreen.score), true));
            planes |= find(PlaneSpawner.class).hasChildren();
        }
        assertTrue(planes && SolveLixScreen.level > 0 && find(ObstacleSpawner.class).hasChildren());
        assertTrue(find(Shade.class).alpha > 0 && hud.getCounter().value() >= 29);
        // Runs in 1 s steps until the HUD's timer stops.
        while (hud.getState().isActive()) {
            run(1);
        }
        // Once time is up, a tap on the sky no longer changes the score.
        touch(find(SpriteActor.class), InputEvent.Type.touchDown, 320, 400);
        run(1);
        assertEquals(29, SolveLixScreen.score);
        // After the game ends the HUD is the actor hit on top, and touching it starts a new screen
        // with the score back at 0.
        assertSame(hud, stage.hit(320, 400, true));
        touch(hud, InputEvent.Type.touchDown, 320, 400);
        assertNotSame(screen, game.getScreen());
        assertEquals(0, SolveLixScreen.score);
    }

    @Test
    public void climbMovesTheTreeARowDownAndAWrongSideFallsWhileRowsBelowLackIt() {
        MathUtils.random.setSeed(3);
        GameManager.changeScreen(GameManager.ScreenName.TABLET_TREE_JUMP);
        Trunk trunk = find(Trunk.class);
        ScreenContext hud = find(ScreenContext.class);
        int score;
        while (true) {
            score = SolveLixScreen.score;
            // Each climb lowers the trunk by one rowHeight from relY(0.2).
            assertEquals(ScreenUtil.relY(0.2f) - score * trunk.rowHeight, trunk.getY(), 0.01f);
            // Stops at the first score above 0 where neither the current row nor the one below it
            // has a left branch, so a left tap is wrong and the fall can pass at least one row.
            if (score > 0 && !hasBranch(row(score), true) && !hasBranch(row(score - 1), true)) {
                break;
            }
            tap(hasBranch(row(score), true));
            assertEquals(score + 1, SolveLixScreen.score);
        }
        // The bird stands on the row it climbed to last.
        assertEquals(ScreenUtil.relY(0.15f), row(score - 1).localToStageCoordinates(new Vector2()).y, 0.01f);
        // Walks down from score - 1 while the row below lacks a left branch. With score 5, rows 3
        // and 2 bare and row 1 branched, expected ends at 2.
        int expected = score - 1, points = hud.getCounter().value();
        while (expected > 0 && !hasBranch(row(expected - 1), true)) {
            expected--;
        }
        tap(true);
        // Allows one 0.75 s move for each row fallen plus one; for score 5 and expected 2 that is
        // 4 × 0.75 = 3 s.
        run((score - expected + 1) * 0.75f);
        assertEquals(expected, SolveLixScreen.score);
        // The counter loses one point per row fallen, 3 in that example, and the trunk moves back
        // up to match the new score.
        assertEquals(points - (score - expected), hud.getCounter().value());
        assertEquals(ScreenUtil.relY(0.2f) - expected * trunk.rowHeight, trunk.getY(), 0.01f);
    }

    @Test
    public void fallStopsAtTheLowestRowHeldAfterTheTreeRose() {
        MathUtils.random.setSeed(3);
        GameManager.changeScreen(GameManager.ScreenName.TABLET_TREE_JUMP);
        Trunk trunk = find(Trunk.class);
        // Raises the trunk and increments level until the bottom row has a branch on exactly one
        // side.
        do {
            trunk.raise();
            SolveLixScreen.level++;
        } while (hasBranch(trunk.getBranch(0), true) == hasBranch(trunk.getBranch(0), false));
        // The bird starts on the bottom row, and left is set to the side with no branch there.
        int level = SolveLixScreen.score = SolveLixScreen.level;
        boolean left = !hasBranch(trunk.getBranch(0), true);
        tap(left);
        run(1.5f);
        // Even after 1.5 s the wrong tap leaves the score at level, so the bird falls no lower
        // than the raised bottom row.
        assertEquals(level, SolveLixScreen.score);
        tap(!left);
        assertEquals(level + 1, SolveLixScreen.score);
    }

    @Test
    public void rowAcceptsSidesWithBranchesAndItemsGiveFivePointsOrTenSecondsOnce() {
        MathUtils.random.setSeed(2);
        // A standalone HUD on the start screen collects the points and the time from rows built
        // without a trunk.
        ScreenContext hud = new ScreenContext((BaseScene) game.getScreen(), GameManager.ScreenName.TABLET_TREE_JUMP);
        int clocks = 0;
        for (int i = 0; i < 200; i++) {
            TreeTrunk row = new TreeTrunk(0, 0, null, hud);
            for (boolean left : new boolean[] {true, false, true, false}) {
                int actors = row.getChildren().size, points = hud.getCounter().value();
                // handleClick returns true exactly when the tapped side has a branch; each of the
                // 200 rows gets taps on left, right, left, right.
                assertEquals(hasBranch(row, left), row.handleClick(left ? SolveLixScreen.Click.LEFT_CLICK : SolveLixScreen.Click.RIGHT_CLICK));
                row.act(1);
                row.act(1);
                // An unchanged child count means no item was taken and no points were given; a
                // removed child with unchanged points is a clock; any other removal gives 5
                // points. A repeated tap on the same side takes nothing more.
                if (row.getChildren().size == actors) {
                    assertEquals(points, hud.getCounter().value());
                } else if (hud.getCounter().value() == points) {
                    clocks++;
                } else {
                    assertEquals(points + 5, hud.getCounter().value());
                }
            }
        }
        // The timer is still running at 59.9 s plus 10 s for each clock collected, and stops
        // within the next 0.2 s.
        hud.act(59.9f + 10 * clocks);
        assertTrue(clocks > 0 && hud.getState().isActive());
        hud.act(0.2f);
        assertFalse(hud.getState().isActive());
    }
}
