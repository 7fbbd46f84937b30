package u1;

// Stand-in: R8 name of libGDX's scene2d Actor: the same interface as the alias u1.Actor (which holds the members);
// every stand-in implements it.
public interface b_2 extends Actor {
}
