package w1;

import com.badlogic.gdx.scenes.scene2d.Actor;

// Stand-in: alias w1.ScrollPane = libGDX's scene2d.ui ScrollPane under its R8 member names (m_2).
public class ScrollPane extends m_2 {
	public ScrollPane(Actor actor) { super(actor); }
	public ScrollPane(Actor actor, ScrollPaneStyle style) { super(actor, style); }
}
