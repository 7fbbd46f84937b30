package w1;

// Stand-in: the R8 member names of libGDX's scene2d.ui WidgetGroup (g1 = pack), shared by every w1 stand-in
// whose real class is a WidgetGroup (Table, Button, HorizontalGroup, VerticalGroup, Container, Stack, ScrollPane).
public interface WidgetGroupMembers extends u1.GroupMembers {
	void pack();

	default void g1() { pack(); }
}
