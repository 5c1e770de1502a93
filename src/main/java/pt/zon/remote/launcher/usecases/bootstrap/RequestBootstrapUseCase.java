/*
 * Contract for a use case that starts a bootstrap request, taking no input and returning nothing
 * directly.
 */
package pt.zon.remote.launcher.usecases.bootstrap;

import pt.zon.remote.base.usecases.UseCase;

public interface RequestBootstrapUseCase extends UseCase {

    void execute();

}
