// Stands in for the host IDE's API, which can't be had here.
package oracle.javatools.annotations;

/**
 * Marks a parameter that must not be null.
 */
public @interface NotNull
{
}
