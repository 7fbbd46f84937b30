package u1;

// Stand-in: R8 name of libGDX's scene2d Action. The action stand-ins (v1.*) extend the real action classes, so
// this is an interface they all implement: values of R8 action types fit both u1.a_2 and the real Action.
public interface a_2 {
}
