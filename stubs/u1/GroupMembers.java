package u1;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;

// Stand-in: the Group-branch R8 member names of libGDX's scene2d Group (I0 = addActor, ...), shared by u1.e_2
// and every stand-in whose real class is a Group (Table, Button, ScrollPane ...). Each hands on to the real member.
public interface GroupMembers extends b_2 {
	// real Group methods, implemented by the real class under every stand-in
	void addActor(Actor actor);
	void addActorAt(int index, Actor actor);
	void clearChildren();
	Actor getChild(int index);
	SnapshotArray<Actor> getChildren();
	void setTransform(boolean transform);

	default void I0(Actor actor) { addActor(actor); }
	default void J0(int index, Actor actor) { addActorAt(index, actor); }
	default void N0() { clearChildren(); }
	/** getChild(int), typed as both the real Actor and b_2 (every child the code reads is a stand-in). */
	@SuppressWarnings("unchecked")
	default <T extends Actor & b_2> T T0(int index) { return (T) getChild(index); }
	/**
	 * Unlike getChildren(), each call makes a new wrapper whose n is the size at this moment.
	 */
	default GroupChildren U0() { return new GroupChildren(getChildren()); }
	default void c1(boolean transform) { setTransform(transform); }
}
