package ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

// Stand-in: alias ui.ListView = libGDX's scene2d.ui ScrollPane under its real and R8 member names (w1.m_2);
// ListStyle = ScrollPaneStyle (w1.m_2.d_2).
public class ListView extends w1.ScrollPane {
	public static class ListStyle extends w1.m_2.d_2 {
	}

	public ListView(Actor actor, ScrollPaneStyle style) { super(actor, style); }
}
