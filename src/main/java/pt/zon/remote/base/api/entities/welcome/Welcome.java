/*
 * Holds a title and a message; there are no setters, so only reflection, such as Gson, fills them.
 */
package pt.zon.remote.base.api.entities.welcome;

public class Welcome {

    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
