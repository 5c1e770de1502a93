package pt.zon.remote.launcher.usecases.welcome;

import pt.zon.remote.base.usecases.UseCase;

public interface RequestWelcomeUseCase extends UseCase {

    /**
     * url goes to the repository unchanged. Results arrive asynchronously.
     */
    void execute(String url);

}
