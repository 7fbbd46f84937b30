// Stand-in: R8 name of Google Mobile Ads' RequestConfiguration; nested a_2 = its Builder, b(value) = the
// tag-for-child-directed-treatment value, a() = build.
package q2;

public final class t_2 {
    private final int tagForChildDirectedTreatment;

    private t_2(int tagForChildDirectedTreatment) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
    }

    public static final class a_2 {
        private int tagForChildDirectedTreatment = -1;

        public a_2 b(int tagForChildDirectedTreatment) {
            this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
            return this;
        }

        public t_2 a() {
            return new t_2(tagForChildDirectedTreatment);
        }
    }
}
