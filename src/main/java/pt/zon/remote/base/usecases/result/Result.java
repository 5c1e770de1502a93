/*
 * Base type that use cases post; execute turns it into a presenter State.
 */
package pt.zon.remote.base.usecases.result;

import pt.zon.remote.base.presenter.state.base.State;

public abstract class Result {

    public abstract State execute();
}
