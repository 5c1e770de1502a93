package pt.zon.remote.base.presenter.state.base;

/**
 * What a presenter hands its screen: an id that tells the screen which case it is, and the data
 * of that case.
 */
public class State<T> {

    private final int id;
    private final T data;

    public State(int id, T data) {
        this.id = id;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public T getData() {
        return data;
    }
}
