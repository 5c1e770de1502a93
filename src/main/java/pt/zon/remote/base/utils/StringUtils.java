/*
 * Declares an empty utility class that has no members.
 */
package pt.zon.remote.base.utils;

public class StringUtils {
}
