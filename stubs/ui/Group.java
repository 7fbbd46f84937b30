package ui;

// Stand-in: alias ui.Group, which the code fills through Table's R8 names (i1 = add, h1 = add(), N0 =
// clearChildren), so it stands for a Table (w1.s_2).
public class Group extends w1.s_2 {
}
