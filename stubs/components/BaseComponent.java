package components;

// Stand-in: the base class of items.DataItemHolder, from a library not in this project; it adds
// nothing the holder calls.
public abstract class BaseComponent {
}
