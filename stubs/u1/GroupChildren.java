package u1;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;

// Stand-in: a Group's children array (Group.getChildren(), a libGDX Array) as the R8 code reads it through U0():
// the field n is its size at the moment U0() was called; get hands back the live child typed as both the real
// Actor and u1.b_2; H = notEmpty, O = reverse act on the live array.
public final class GroupChildren {
	private final SnapshotArray<Actor> children;
	public final int n;

	GroupChildren(SnapshotArray<Actor> children) {
		this.children = children;
		// n stays fixed here, unlike SnapshotArray.size, which follows later adds and removals.
		this.n = children.size;
	}

	@SuppressWarnings("unchecked")
	public <T extends Actor & b_2> T get(int index) { return (T) children.get(index); }

	public boolean H() { return children.notEmpty(); }

	public void O() { children.reverse(); }
}
