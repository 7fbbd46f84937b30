package components;

import java.util.Set;

import inject.Provider;

// Stand-in: Firebase's com.google.firebase.components.ComponentContainer, what a factory reads its
// dependencies from.
public interface ComponentContainer {
    <T> T get(Class<T> anInterface);

    <T> T getQualified(Qualified<T> anInterface);

    <T> Set<T> setOf(Class<T> anInterface);

    <T> Provider<T> getProvider(Class<T> anInterface);
}
