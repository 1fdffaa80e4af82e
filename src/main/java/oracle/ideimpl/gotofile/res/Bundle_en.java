package oracle.ideimpl.gotofile.res;

/**
 * English-language version of the resources.
 */
public class Bundle_en extends Bundle
{
}
