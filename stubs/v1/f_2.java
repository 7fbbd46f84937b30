package v1;

// Stand-in: R8 name of libGDX's MoveByAction. It implements u1.a_2 (the R8 Action type).
public class f_2 extends MoveByAction implements u1.a_2 {
}
