package w1;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

// Stand-in: the R8 member names of libGDX's scene2d.ui Table (h1 = add(), i1 = add(Actor), G1 = row ...), shared
// by the Table stand-in and the Button stand-ins (a Button is a Table). Cells come back as the Cell stand-in c_2,
// the table builders as the table itself, so R8 calls chain.
public interface TableMembers extends WidgetGroupMembers {
	Cell add();
	<T extends Actor> Cell<T> add(T actor);
	Table align(int align);
	Table center();
	Table padBottom(float pad);
	Table padLeft(float pad);
	Table padRight(float pad);
	Table padTop(float pad);
	Cell row();
	void setBackground(Drawable background);
	Table top();

	default c_2 h1() { return new c_2(add()); }
	default c_2 i1(Actor actor) { return new c_2(add(actor)); }
	default TableMembers l1(int align) { align(align); return this; }
	default TableMembers n1() { center(); return this; }
	default TableMembers C1(float pad) { padBottom(pad); return this; }
	default TableMembers D1(float pad) { padLeft(pad); return this; }
	default TableMembers E1(float pad) { padRight(pad); return this; }
	default TableMembers F1(float pad) { padTop(pad); return this; }
	default c_2 G1() { return new c_2(row()); }
	default void H1(Drawable background) { setBackground(background); }
	default TableMembers I1() { top(); return this; }
}
