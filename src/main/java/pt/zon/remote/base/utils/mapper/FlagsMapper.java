package pt.zon.remote.base.utils.mapper;

/**
 * Provided by MapperModule; no screen reads a flag through it yet.
 */
public class FlagsMapper {
}
