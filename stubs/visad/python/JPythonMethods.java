/*
 * Stand-in for VisAD's JPythonMethods: the gview script module imports all of it and calls none
 * of it. VisAD is served (org.scijava:visad) but cannot load, as it needs jars no registry here has.
 */
package visad.python;

public class JPythonMethods {
}
