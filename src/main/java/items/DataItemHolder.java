package items;

import components.BaseComponent;

import model.DataItem;

/**
 * An item holder represents a component that contains a DataItem
 *
 */
public abstract class DataItemHolder<D, T extends DataItem<D>> extends BaseComponent
{
    

    protected T item;

    protected DataItemHolder()
    {
    }

    /**
     * Assigns the item to this holder if it is of a correct type
     *
     * @param item the item to assign
     * @return true if the item was assigned
     */
    public boolean assign(DataItem<?> item)
    {
        // A rejected item leaves the previous item in place, so a holder keeps its last accepted
        // item.
        if(accepts(item))
        {
            //noinspection unchecked
            this.item = (T)item;

            return true;
        }

        return false;
    }

    /**
     * Subclasses must accept only instances of T, because assign casts without checking and a
     * wrong type would fail later on use.
     */
    public abstract boolean accepts(DataItem<?> item);
}
