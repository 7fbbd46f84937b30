// Stand-in: alias text.TextBuilder, only ever constructed and kept (PremiumProductConfig's unused field);
// taken to be libGDX's StringBuilder (y1.r0_2), the builder the billing code makes. No project class has this name.
package text;

public class TextBuilder extends y1.r0_2 {
}
