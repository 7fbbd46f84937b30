package inject;

// Stand-in: Firebase's com.google.firebase.inject.Provider.
public interface Provider<T> {
    T get();
}
