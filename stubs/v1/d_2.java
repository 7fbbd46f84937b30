package v1;

// Stand-in: R8 name of libGDX's DelayAction. It implements u1.a_2 (the R8 Action type).
public class d_2 extends DelayAction implements u1.a_2 {
}
