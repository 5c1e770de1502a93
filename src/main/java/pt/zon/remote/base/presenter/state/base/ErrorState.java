/*
 * A State whose payload is an API Error, with the id supplied by each subclass.
 */
package pt.zon.remote.base.presenter.state.base;

import pt.zon.remote.base.api.error.Error;

public class ErrorState extends State<Error>{

    public ErrorState(int id, Error data) {
        super(id, data);
    }
}
