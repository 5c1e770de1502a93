/*
 * Keeps a stack of distinct items in insertion order, where the last element is the top. Pushing
 * an item already present moves it to the top instead of duplicating it.
 */
package pt.zon.remote.base.utils.manager;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class StackManager<T> {

  private Set<T> bundleList;
  private T currentItem;

  public StackManager() {
    bundleList = new LinkedHashSet<>();
  }

  public void push(T item) {
    currentItem = item;
    if (bundleList.contains(item)) {
      bundleList.remove(item);
    }
    bundleList.add(item);
  }

  public T pop() {
    return pop(false);
  }

  /**
   * With removeCurrentItem, the last pushed item is dropped before popping. For example, after
   * push A and push B, pop(true) removes B and returns A. currentItem is not reset afterwards.
   */
  public T pop(boolean removeCurrentItem) {
    if (removeCurrentItem) {
      if (currentItem != null && bundleList.contains(currentItem)) {
        bundleList.remove(currentItem);
      }
    }

    // Returns null on an empty stack; contains(null) is then false, so nothing is removed.
    T poppedBundle = isEmpty() ? null : getLastElement();
    if (bundleList.contains(poppedBundle)) {
      bundleList.remove(poppedBundle);
    }
    return poppedBundle;
  }

  public int count() {
    return bundleList.size();
  }

  public void clear() {
    bundleList.clear();
  }

  private boolean isEmpty() {
    return bundleList.isEmpty();
  }

  /**
   * Walks the whole set, which costs O(n), because LinkedHashSet exposes no direct access to its
   * last element.
   */
  private T getLastElement() {
    T retVal = null;
    Iterator<T> iterator = bundleList.iterator();
    while (iterator.hasNext()) {
      retVal = iterator.next();
    }
    return retVal;
  }
}
