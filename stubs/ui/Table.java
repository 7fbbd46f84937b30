package ui;

// Stand-in: alias ui.Table = libGDX's scene2d.ui Table under its real and R8 member names (w1.Table, a w1.s_2).
public class Table extends w1.Table {
}
