package components;

// Stand-in: Firebase's com.google.firebase.components.Dependency, one need of a component.
public final class Dependency {
    private static final int REQUIRED = 1;
    private static final int SET = 2;
    private static final int DIRECT = 0;
    private static final int PROVIDER = 1;

    private final Qualified<?> anInterface;
    private final int type;
    private final int injection;

    /**
     * Unlike Firebase, which rejects a null interface here, this stub accepts it.
     */
    private Dependency(Qualified<?> anInterface, int type, int injection) {
        this.anInterface = anInterface;
        this.type = type;
        this.injection = injection;
    }

    public static Dependency required(Class<?> anInterface) {
        return new Dependency(Qualified.unqualified(anInterface), REQUIRED, DIRECT);
    }

    public static Dependency requiredQualified(Qualified<?> anInterface) {
        return new Dependency(anInterface, REQUIRED, DIRECT);
    }

    public static Dependency setOf(Class<?> anInterface) {
        return new Dependency(Qualified.unqualified(anInterface), SET, DIRECT);
    }

    public static Dependency provider(Class<?> anInterface) {
        return new Dependency(Qualified.unqualified(anInterface), 0, PROVIDER);
    }
}
