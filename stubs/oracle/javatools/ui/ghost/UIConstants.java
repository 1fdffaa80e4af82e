// Stands in for the host IDE's API, which can't be had here.
package oracle.javatools.ui.ghost;

/**
 * Client-property keys of the host's palettes.
 */
public interface UIConstants
{
    String INSTRUCTION_LABEL = "ghost.instructionLabel";
    String VETO_HIERARCHY_CONVERSION = "ghost.vetoHierarchyConversion";
}
