// Stands in for the host IDE's API, which can't be had here.
package oracle.ide;

/**
 * An extension that the host initializes when it loads it.
 */
public interface Addin
{
    void initialize();
}
