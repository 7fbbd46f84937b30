// Stand-in: R8 name of libGDX's AndroidApplicationConfiguration (Android backend). The launcher sets none of its
// fields, so it holds none.
package z0;

/**
 * Unlike the real class, it holds no configuration fields.
 */
public class c_2 {
}
