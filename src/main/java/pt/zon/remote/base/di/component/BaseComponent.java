/*
 * Generic contract that gives each component one inject method for its target type.
 */
package pt.zon.remote.base.di.component;

public interface BaseComponent<T> {

    void inject(T activity);

}
