// Stand-in: alias p1.Tracker, only ever constructed and kept (StoreScreen); taken to be libGDX's ShapeRenderer
// (p1.o_2), the class AnatomyGameScreen keeps in its field "tracker". No project class has this name.
package p1;

public class Tracker extends o_2 {
}
