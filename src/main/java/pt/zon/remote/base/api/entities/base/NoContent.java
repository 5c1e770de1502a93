package pt.zon.remote.base.api.entities.base;

/**
 * Stands for an empty 2xx body; it serializes to {}.
 */
public class NoContent {
}
