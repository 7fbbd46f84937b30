package app.widgets;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * The audiobook player's table of story lines, one row each. The page chain runs as actions on
 * this table, so while it is paused it does not act: the chain and the lines' own actions wait,
 * and the lines stay drawn.
 */
public class StoryPlayer extends Table {
    /**
     * Pausing only stops acting; layout and drawing go on.
     */
    private boolean paused = false;

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** Space kept below every row. */
    public void setRowPadding(float pad) {
        // defaults() applies to cells added after this call, not to rows already added.
        defaults().spaceBottom(pad);
    }

    /** Space kept right of every column. */
    public void setColumnPadding(float pad) {
        defaults().spaceRight(pad);
    }

    /** Adds a story line; its cell answers to the R8 names the player lays it out with. */
    public w1.c_2<Label> add(Label line) {
        return new w1.c_2<Label>(super.add(line));
    }

    @Override
    public void act(float delta) {
        // Skipping super.act halts this table's actions and its children's, so a running chain
        // keeps its place until resumed.
        if (!paused) super.act(delta);
    }
}
