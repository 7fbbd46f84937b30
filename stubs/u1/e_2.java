package u1;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

// Stand-in: R8 name of libGDX's scene2d Group. Actor-level R8 names come from b_2, Group-level ones (I0, N0, U0,
// c1 ...) from GroupMembers; k/v/g0 are bridged both ways with act/draw/setBounds so project overrides run.
public class e_2 extends Group implements GroupMembers {
	@Override public void act(float delta) { k(delta); }
	public void k(float delta) { super.act(delta); }
	/**
	 * Same cast: a Batch that is not d1.b_2 throws here, unlike libGDX's Group.
	 */
	@Override public void draw(Batch batch, float parentAlpha) { v((d1.b_2) batch, parentAlpha); }
	public void v(d1.b_2 batch, float parentAlpha) { super.draw(batch, parentAlpha); }
	@Override public void setBounds(float x, float y, float width, float height) { g0(x, y, width, height); }
	public void g0(float x, float y, float width, float height) { super.setBounds(x, y, width, height); }
}
