package components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Stand-in: Firebase's com.google.firebase.components.Component, a registration of what a factory
// provides and needs.
public final class Component<T> {
    private final List<Class<? super T>> providedInterfaces;
    private final List<Dependency> dependencies;
    private final ComponentFactory<T> factory;
    private final boolean inSet;

    private Component(List<Class<? super T>> providedInterfaces, List<Dependency> dependencies, ComponentFactory<T> factory, boolean inSet) {
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.factory = factory;
        this.inSet = inSet;
    }

    @SafeVarargs
    public static <T> Builder<T> builder(Class<T> anInterface, Class<? super T>... additionalInterfaces) {
        return new Builder<>(anInterface, additionalInterfaces);
    }

    public static <T> Component<T> intoSet(T value, Class<T> anInterface) {
        return new Component<>(Collections.singletonList(anInterface), Collections.emptyList(), container -> value, true);
    }

    public static final class Builder<T> {
        private final List<Class<? super T>> providedInterfaces = new ArrayList<>();
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentFactory<T> factory;

        /**
         * Firebase checks these interfaces for null here; this stub does not.
         */
        @SafeVarargs
        private Builder(Class<T> anInterface, Class<? super T>... additionalInterfaces) {
            this.providedInterfaces.add(anInterface);
            this.providedInterfaces.addAll(Arrays.asList(additionalInterfaces));
        }

        /**
         * Firebase rejects a null dependency or one on an interface this component provides; this
         * stub stores any.
         */
        public Builder<T> add(Dependency dependency) {
            this.dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            if (this.factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(this.providedInterfaces, this.dependencies, this.factory, false);
        }
    }
}
