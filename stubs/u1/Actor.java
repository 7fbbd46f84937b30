package u1;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

// Stand-in: alias u1.Actor = libGDX's scene2d Actor (com.badlogic.gdx.scenes.scene2d.Actor) under its R8 member
// names, as an interface: the code uses it as the type of every actor (w1 widgets, groups ...), so each stand-in
// (extending its real libGDX class) is one, through u1.b_2, the R8 name, which extends this and adds nothing.
// The real Actor implements the abstract real-named methods; the R8 names hand on to them. k (act), v (draw) and
// g0 (setBounds) are overridden by project classes: each concrete stand-in bridges them both ways with the real
// methods. BasicActor is the concrete one.
public interface Actor {
	// real Actor methods, implemented by the real class under every stand-in
	void act(float delta);
	void addAction(Action action);
	boolean addListener(EventListener listener);
	void clear();
	void clearActions();
	void clearListeners();
	com.badlogic.gdx.scenes.scene2d.Actor debug();
	float getHeight();
	String getName();
	float getOriginX();
	Group getParent();
	float getRotation();
	float getScaleX();
	float getScaleY();
	float getWidth();
	float getX();
	float getY();
	Vector2 localToStageCoordinates(Vector2 local);
	boolean remove();
	void rotateBy(float degrees);
	void setBounds(float x, float y, float width, float height);
	void setColor(float r, float g, float b, float a);
	void setColor(Color color);
	void setDebug(boolean enabled);
	void setHeight(float height);
	void setName(String name);
	void setOrigin(int alignment);
	void setOriginX(float originX);
	void setOriginY(float originY);
	void setPosition(float x, float y);
	void setRotation(float degrees);
	void setScale(float scaleXY);
	void setScale(float scaleX, float scaleY);
	void setSize(float width, float height);
	void setTouchable(Touchable touchable);
	void setWidth(float width);
	void setX(float x);
	void setY(float y);
	boolean setZIndex(int index);
	void toBack();
	void toFront();

	// R8 names overridden by project classes (bridged in every concrete stand-in)
	void k(float delta);                                   // act
	void v(d1.b_2 batch, float parentAlpha);               // draw
	void g0(float x, float y, float width, float height);  // setBounds

	// R8 names handing on to the real ones
	default void l(Action action) { addAction(action); }
	default boolean n(EventListener listener) { return addListener(listener); }
	default void p() { clear(); }
	default void q() { clearActions(); }
	default void r() { clearListeners(); }
	default com.badlogic.gdx.scenes.scene2d.Actor u() { return debug(); }
	default float B() { return getHeight(); }
	default String C() { return getName(); }
	default float D() { return getOriginX(); }
	/** getParent(), typed as both the real Group and GroupMembers (the parents the code reads are stand-ins). */
	@SuppressWarnings("unchecked")
	default <T extends Group & GroupMembers> T F() { return (T) getParent(); }
	default float G() { return getRotation(); }
	default float H() { return getScaleX(); }
	default float I() { return getScaleY(); }
	default float L() { return getWidth(); }
	default float M() { return getX(); }
	default float O() { return getY(); }
	default <V extends Vector2> V W(V local) { localToStageCoordinates(local); return local; }
	default boolean b0() { return remove(); }
	default void d0(float degrees) { rotateBy(degrees); }
	default void h0(float r, float g, float b, float a) { setColor(r, g, b, a); }
	default void i0(Color color) { setColor(color); }
	default void j0(boolean enabled) { setDebug(enabled); }
	default void k0(float height) { setHeight(height); }
	default void l0(String name) { setName(name); }
	default void n0(int alignment) { setOrigin(alignment); }
	default void o0(float originX) { setOriginX(originX); }
	default void p0(float originY) { setOriginY(originY); }
	default void r0(float x, float y) { setPosition(x, y); }
	default void t0(float degrees) { setRotation(degrees); }
	default void u0(float scaleXY) { setScale(scaleXY); }
	default void v0(float scaleX, float scaleY) { setScale(scaleX, scaleY); }
	default void w0(float width, float height) { setSize(width, height); }
	default void y0(Touchable touchable) { setTouchable(touchable); }
	default void y0(i_2 touchable) { setTouchable(touchable.real); }
	default void A0(float width) { setWidth(width); }
	default void B0(float x) { setX(x); }
	default void C0(float y) { setY(y); }
	default boolean D0(int index) { return setZIndex(index); }
	default void G0() { toBack(); }
	default void H0() { toFront(); }
}
