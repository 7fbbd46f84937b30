package components;

// Stand-in: Firebase's com.google.firebase.components.ComponentFactory.
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
