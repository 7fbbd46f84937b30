package ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

// Stand-in: alias ui.ScrollPane = libGDX's scene2d.ui ScrollPane under its real and R8 member names
// (w1.ScrollPane, a w1.m_2).
public class ScrollPane extends w1.ScrollPane {
	public ScrollPane(Actor actor) { super(actor); }
	public ScrollPane(Actor actor, ScrollPaneStyle style) { super(actor, style); }
}
