package v1;

// Stand-in: R8 name of libGDX's ColorAction. It implements u1.a_2 (the R8 Action type).
public class c_2 extends ColorAction implements u1.a_2 {
}
