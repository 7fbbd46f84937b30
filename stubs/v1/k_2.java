package v1;

// Stand-in: R8 name of libGDX's RotateByAction. It implements u1.a_2 (the R8 Action type).
public class k_2 extends RotateByAction implements u1.a_2 {
}
