// Stands in for the host IDE's API, which can't be had here.
package oracle.ide.controls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * A list model that keeps its elements in its comparator's order; without a comparator, elements
 * stay in the order they were added.
 */
public final class SortedListModel<E> extends AbstractListModel<E>
{
    /**
     * Re-sorts the elements already held.
     */
    public void setComparator(Comparator<? super E> comparator)
    {
        this.comparator = comparator;
        if (comparator != null && !elements.isEmpty())
        {
            elements.sort(comparator);
            fireContentsChanged(this, 0, elements.size() - 1);
        }
    }

    public void addElement(E element)
    {
        int index = elements.size();
        if (comparator != null)
        {
            index = Collections.binarySearch(elements, element, comparator);
            if (index < 0)
                index = -index - 1;
        }
        elements.add(index, element);
        fireIntervalAdded(this, index, index);
    }

    public boolean removeElement(Object element)
    {
        int index = elements.indexOf(element);
        if (index < 0)
            return false;
        elements.remove(index);
        fireIntervalRemoved(this, index, index);
        return true;
    }

    public void removeAllElements()
    {
        int size = elements.size();
        if (size > 0)
        {
            elements.clear();
            fireIntervalRemoved(this, 0, size - 1);
        }
    }

    public void clear()
    {
        removeAllElements();
    }

    public int size()
    {
        return elements.size();
    }

    public Enumeration<E> elements()
    {
        return Collections.enumeration(elements);
    }

    public int getSize()
    {
        return elements.size();
    }

    public E getElementAt(int index)
    {
        return elements.get(index);
    }

    private final List<E> elements = new ArrayList<>();
    private Comparator<? super E> comparator;
}
