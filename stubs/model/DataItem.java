package model;

// Stand-in: the item type held by items.DataItemHolder, from a library not in this project; no
// member is called on it.
public interface DataItem<D> {
}
