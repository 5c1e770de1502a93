/*
 * Base for success results that carry the loaded data, read back with getData.
 */
package pt.zon.remote.base.usecases.result;

public abstract class OnSuccess<T> extends Result {

    private T data;

    public OnSuccess(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
