package v1;

// Stand-in: R8 name of libGDX's AlphaAction. It implements u1.a_2 (the R8 Action type).
public class b_2 extends AlphaAction implements u1.a_2 {
}
