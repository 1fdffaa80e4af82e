// Stands in for the host IDE's API, which can't be had here.
package oracle.ide.controller;

/**
 * Weights and sections that place items in the host's menus.
 */
public interface MenuConstants
{
    float SECTION_NAVIGATE_GOTO_ELEMENT = 2.0f;
    float WEIGHT_NAVIGATE_GO_TO_FILE = 3.0f;
}
