/*
 * Short-named static factories that each take a pooled action of a v1 subclass through
 * Actions.action and set it up as the matching libGDX Actions factory does, so every result is
 * both a libGDX action and a u1.a_2.
 */
package v1;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;

// Stand-in: R8 name of libGDX's scene2d Actions (whose real static factories it inherits), with the R8 names of the
// static factories the code calls. Each obtains the R8 action stand-in from the pool (Actions.action) and sets it
// up as the real factory does.
public class a_2 extends Actions {
	public static b_2 b(float alpha) { return d(alpha, 0, null); }
	public static b_2 c(float alpha, float duration) { return d(alpha, duration, null); }
	public static b_2 d(float alpha, float duration, Interpolation interpolation) {
		b_2 action = Actions.action(b_2.class);
		action.setAlpha(alpha);
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	public static c_2 e(Color color, float duration, Interpolation interpolation) {
		c_2 action = Actions.action(c_2.class);
		action.setEndColor(color);
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	public static d_2 f(float duration) {
		d_2 action = Actions.action(d_2.class);
		action.setDuration(duration);
		return action;
	}

	public static b_2 g(float duration) { return d(1, duration, null); }
	public static b_2 h(float duration, Interpolation interpolation) { return d(1, duration, interpolation); }
	public static b_2 i(float duration) { return d(0, duration, null); }
	public static b_2 j(float duration, Interpolation interpolation) { return d(0, duration, interpolation); }

	public static j_2 k(Action repeatedAction) {
		j_2 action = Actions.action(j_2.class);
		action.setCount(RepeatAction.FOREVER);
		action.setAction(repeatedAction);
		return action;
	}

	public static r_2 l() { return visibility(false); }
	public static r_2 L() { return visibility(true); }

	private static r_2 visibility(boolean visible) {
		r_2 action = Actions.action(r_2.class);
		action.setVisible(visible);
		return action;
	}

	public static f_2 m(float amountX, float amountY, float duration) { return n(amountX, amountY, duration, null); }
	public static f_2 n(float amountX, float amountY, float duration, Interpolation interpolation) {
		f_2 action = Actions.action(f_2.class);
		action.setAmount(amountX, amountY);
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	public static g_2 o(float x, float y) { return q(x, y, 0, null); }
	public static g_2 p(float x, float y, float duration) { return q(x, y, duration, null); }
	public static g_2 q(float x, float y, float duration, Interpolation interpolation) {
		g_2 action = Actions.action(g_2.class);
		action.setPosition(x, y);
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	public static h_2 r(Action action1) { return u(action1); }
	public static h_2 s(Action action1, Action action2) { return u(action1, action2); }
	public static h_2 t(Action action1, Action action2, Action action3) { return u(action1, action2, action3); }
	public static h_2 u(Action... actions) {
		h_2 action = Actions.action(h_2.class);
		for (Action each : actions) action.addAction(each);
		return action;
	}

	public static k_2 v(float rotationAmount) { return x(rotationAmount, 0, null); }
	public static k_2 w(float rotationAmount, float duration) { return x(rotationAmount, duration, null); }
	public static k_2 x(float rotationAmount, float duration, Interpolation interpolation) {
		k_2 action = Actions.action(k_2.class);
		action.setAmount(rotationAmount);
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	public static l_2 y(float rotation, float duration) { return z(rotation, duration, null); }
	public static l_2 z(float rotation, float duration, Interpolation interpolation) {
		l_2 action = Actions.action(l_2.class);
		action.setRotation(rotation);
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	public static m_2 A(Runnable runnable) {
		m_2 action = Actions.action(m_2.class);
		action.setRunnable(runnable);
		return action;
	}

	public static n_2 B(float x, float y) { return D(x, y, 0, null); }
	public static n_2 C(float x, float y, float duration) { return D(x, y, duration, null); }
	public static n_2 D(float x, float y, float duration, Interpolation interpolation) {
		n_2 action = Actions.action(n_2.class);
		action.setScale(x, y);
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	public static o_2 E() { return Actions.action(o_2.class); }
	public static o_2 F(Action action1) { return K(action1); }
	public static o_2 G(Action action1, Action action2) { return K(action1, action2); }
	public static o_2 H(Action action1, Action action2, Action action3) { return K(action1, action2, action3); }
	public static o_2 I(Action action1, Action action2, Action action3, Action action4) {
		return K(action1, action2, action3, action4);
	}
	public static o_2 J(Action action1, Action action2, Action action3, Action action4, Action action5) {
		return K(action1, action2, action3, action4, action5);
	}
	public static o_2 K(Action... actions) {
		o_2 action = E();
		for (Action each : actions) action.addAction(each);
		return action;
	}

	/** sequence(...) over an array typed by the R8 Action name (every element is a v1 action stand-in). */
	public static o_2 K(u1.a_2[] actions) {
		o_2 action = E();
		for (u1.a_2 each : actions) action.addAction((Action) each);
		return action;
	}

	public static p_2 M(float width, float height) { return O(width, height, 0, null); }
	public static p_2 N(float width, float height, float duration) { return O(width, height, duration, null); }
	public static p_2 O(float width, float height, float duration, Interpolation interpolation) {
		p_2 action = Actions.action(p_2.class);
		action.setSize(width, height);
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}
}
