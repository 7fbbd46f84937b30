package w1;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

// Stand-in: the R8 member names of libGDX's scene2d.ui Button (M1 = isChecked, N1 = isDisabled, Q1 = setChecked,
// S1 = setDisabled, T1 = setStyle), shared by the Button, ImageButton and TextButton stand-ins.
public interface ButtonMembers extends TableMembers {
	boolean isChecked();
	boolean isDisabled();
	void setChecked(boolean checked);
	void setDisabled(boolean disabled);
	void setStyle(Button.ButtonStyle style);

	default boolean M1() { return isChecked(); }
	default boolean N1() { return isDisabled(); }
	default void Q1(boolean checked) { setChecked(checked); }
	default void S1(boolean disabled) { setDisabled(disabled); }
	default void T1(Button.ButtonStyle style) { setStyle(style); }
}
