/*
 * A payload-free State that signals loading, always with id 0 and null data.
 */
package pt.zon.remote.base.presenter.state.base;

public class LoadingState extends State<Void>{
    public static final int STATE_ID_LOADING = 0;
    public LoadingState() {
        super(STATE_ID_LOADING, null);
    }
}
