/*
 * Base for error results. It holds the failure and maps it to an application error through
 * ErrorManager. A RetrofitException of type OFFLINE or TIMEOUT gets the connection or timeout
 * error, and any other type uses the code, title and message of the exception's error object. Any
 * other throwable gets the precondition-failed error.
 */
package pt.zon.remote.base.usecases.result;

import android.util.Log;

import pt.zon.remote.base.api.exception.RetrofitException;
import pt.zon.remote.base.utils.manager.ErrorManager;

public abstract class OnError extends Result {

    private Throwable throwable;

    public OnError(Throwable throwable) {
        this.throwable = throwable;
    }

    public pt.zon.remote.base.api.error.Error retrieveError(ErrorManager errorManager) {
        if (throwable != null && throwable instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) throwable;
            switch (exception.getType()) {
                case OFFLINE:
                    return errorManager.generateConnectionError();

                case TIMEOUT:
                    return errorManager.generateTimeoutError();

                default:
                    // An exception while reading the error object gives the general error.
                    try {
                        // If getNosErrorObject returns null, the getCode call throws, and the
                        // catch below returns the generic error.
                        pt.zon.remote.base.api.error.Error errorObject = exception.getNosErrorObject();
                        return errorManager.generateError(errorObject.getCode(), errorObject.getTitle(), errorObject.getMessage());

                    } catch (Exception e) {
                        return errorManager.generateGenericError();
                    }

            }

        } else {
            Log.e("etido", "ERROR: " + throwable.getMessage());
            return errorManager.generatePreconditionFailedError();
        }
    }

}
