/*
 * Implements a Python module for the Jython runtime: each Python function is a Java method that
 * takes a PyFrame, and call_function dispatches to it by the index stored in its PyCode. runModule
 * imports helper modules and binds correlate, plot, plotlast, corrmap, getmatrix and start as
 * module functions. No state lives in this class itself; the functions read module globals such as
 * gv, ma, array and graph at call time. So gv and ma must already be globals before correlate,
 * plot, plotlast or corrmap run. The frame.setline calls record the Python source line for
 * tracebacks.
 */
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.imp;

public class gview$py extends PyFunctionTable implements PyRunnable {
    /**
     * The one shared instance that every PyCode below refers to, so the runtime calls back into
     * call_function on this object.
     */
    static final gview$py instance = new gview$py();
    static final PyString MATRIX = Py.newString("matrix");
    /**
     * Offset added to the second argument in correlate and plot to fetch the second vector that is
     * compared with the first.
     */
    static final PyInteger SIXTEEN = Py.newInteger(16);
    /**
     * Exclusive upper bound of both ranges in corrmap, giving indices 0 to 14 on each axis.
     */
    static final PyInteger FIFTEEN = Py.newInteger(15);
    static final String FILE_NAME = "C:\\programs\\java\\decoder\\.\\gview.py";
    static final PyString FILE_PATH =
                               Py.newString(FILE_NAME);
    static final PyInteger TWO = Py.newInteger(2);
    static final PyInteger ONE = Py.newInteger(1);
    static final PyInteger ZERO = Py.newInteger(0);
    static final PyCode moduleCode =
                                 Py.newCode(0, new String[]{}, FILE_NAME, "?", 0, false, false,
                                            instance, 0, null, null, 0, 0);
    /**
     * Each PyCode gives the argument count, the local names in slot order and the index that
     * call_function switches on. correlate takes x and y in slots 0 and 1, keeps tmpV, cor and
     * tmpC in slots 2 to 4, and uses index 1.
     */
    static final PyCode correlateCode =
                                    Py.newCode(2, new String[]{"x", "y", "tmpV", "cor", "tmpC"}, FILE_NAME, "correlate",
                                               8, false, false, instance, 1, null, null, 0, 1);
    static final PyCode plotCode =
                               Py.newCode(2, new String[]{"x", "y", "tmpV", "tmpC"}, FILE_NAME, "plot", 15, false,
                                          false, instance, 2, null, null, 0, 1);
    static final PyCode plotlastCode =
                                   Py.newCode(0, new String[]{"x", "y"}, FILE_NAME, "plotlast", 27, false, false,
                                              instance, 3, null, null, 0, 1);
    static final PyCode corrmapCode =
                                  Py.newCode(0, new String[]{"x", "arr", "val", "ar2", "y"}, FILE_NAME, "corrmap", 32,
                                             false, false, instance, 4, null, null, 0, 1);
    /**
     * In getmatrix, ma is local slot 2, separate from the global ma that correlate and plot read.
     */
    static final PyCode getmatrixCode =
                                    Py.newCode(2, new String[]{"start", "end", "ma"}, FILE_NAME, "getmatrix", 45, false,
                                               false, instance, 5, null, null, 0, 1);
    static final PyCode startCode =
                                Py.newCode(0, new String[]{"gv"}, FILE_NAME, "start", 51, false, false, instance, 6,
                                           null, null, 0, 1);

    /**
     * Runs the module body: wildcard-imports visad.python.JPythonMethods and binds the imported
     * names. It creates each function over the module's globals, so the functions see globals
     * assigned later.
     */
    public PyObject runModule(PyFrame frame) {
        frame.setglobal("__file__", FILE_PATH);
        frame.setline(1);
        imp.importAll("visad.python.JPythonMethods", frame);
        frame.setline(2);
        frame.setlocal("GView", imp.importOne("GView", frame));
        frame.setline(3);
        frame.setlocal("Matrix", imp.importOne("Matrix", frame));
        frame.setline(4);
        frame.setlocal("graph", imp.importOne("graph", frame));
        frame.setline(5);
        // JSci.maths.ArrayMath is bound under the name array, which correlate uses for its
        // correlation method.
        frame.setlocal("array", imp.importOneAs("JSci.maths.ArrayMath", frame));
        frame.setline(6);
        frame.setlocal("PowerSpectrum", imp.importOne("PowerSpectrum", frame));
        frame.setline(8);
        frame.setlocal("correlate", new PyFunction(frame.f_globals, Py.EmptyObjects, correlateCode, (PyObject) null));
        frame.setline(15);
        frame.setlocal("plot", new PyFunction(frame.f_globals, Py.EmptyObjects, plotCode, (PyObject) null));
        frame.setline(27);
        frame.setlocal("plotlast", new PyFunction(frame.f_globals, Py.EmptyObjects, plotlastCode, (PyObject) null));
        frame.setline(32);
        frame.setlocal("corrmap", new PyFunction(frame.f_globals, Py.EmptyObjects, corrmapCode, (PyObject) null));
        frame.setline(45);
        frame.setlocal("getmatrix", new PyFunction(frame.f_globals, Py.EmptyObjects, getmatrixCode, (PyObject) null));
        frame.setline(51);
        frame.setlocal("start", new PyFunction(frame.f_globals, Py.EmptyObjects, startCode, (PyObject) null));
        return Py.None;
    }

    /**
     * Fetches two vectors from global ma with getDoubles, prints their correlation through gv.jh
     * and returns it. For example, correlate(3, 4) compares getDoubles(3, 4) with getDoubles(3,
     * 20).
     */
    public PyObject correlate(PyFrame frame) {
        frame.setline(9);
        frame.setlocal(2, frame.getglobal("ma").invoke("getDoubles", frame.getlocal(0),
                                                       frame.getlocal(1)));
        frame.setline(10);
        frame.setlocal(4, frame.getglobal("ma").invoke("getDoubles", frame.getlocal(0),
                                                       frame.getlocal(1)._add(SIXTEEN)));
        frame.setline(11);
        frame.setlocal(3, frame.getglobal("array").invoke("correlation", frame.getlocal(2),
                                                          frame.getlocal(4)));
        frame.setline(12);
        frame.getglobal("gv").__getattr__("jh").invoke("print", frame.getlocal(3));
        frame.setline(13);
        return frame.getlocal(3);
    }

    /**
     * Marks both positions with cursors, fetches the same two vectors as correlate, and clears
     * plot channels 0 to 2 before setting dataset to 1. Clearing first means the two addPlot calls
     * replace earlier traces rather than adding to them.
     */
    public PyObject plot(PyFrame frame) {
        frame.setline(16);
        frame.getglobal("gv").__getattr__("jh").__getattr__("vw").__getattr__("jp").invoke("showCursor", frame.getlocal(0),
                                                                                           frame.getlocal(1));
        frame.setline(17);
        frame.getglobal("gv").__getattr__("jh").__getattr__("vw").__getattr__("jp").invoke("showCursor", frame.getlocal(0),
                                                                                           frame.getlocal(1)._add(SIXTEEN));
        frame.setline(18);
        frame.setlocal(2, frame.getglobal("ma").invoke("getDoubles", frame.getlocal(0),
                                                       frame.getlocal(1)));
        frame.setline(19);
        frame.setlocal(3, frame.getglobal("ma").invoke("getDoubles", frame.getlocal(0),
                                                       frame.getlocal(1)._add(SIXTEEN)));
        frame.setline(20);
        frame.getglobal("gv").__getattr__("jh").__getattr__("pl").__getattr__("p").invoke("clear", ZERO);
        frame.setline(21);
        frame.getglobal("gv").__getattr__("jh").__getattr__("pl").__getattr__("p").invoke("clear", ONE);
        frame.setline(22);
        frame.getglobal("gv").__getattr__("jh").__getattr__("pl").__getattr__("p").invoke("clear", TWO);
        frame.setline(23);
        frame.getglobal("gv").__getattr__("jh").__getattr__("pl").__setattr__("dataset", ONE);
        frame.setline(24);
        frame.getglobal("gv").__getattr__("jh").__getattr__("pl").invoke("addPlot", frame.getlocal(2));
        frame.setline(25);
        frame.getglobal("gv").__getattr__("jh").__getattr__("pl").invoke("addPlot", frame.getlocal(3));
        return Py.None;
    }

    /**
     * Replots at the position reported by gv.jh.getX and getY.
     */
    public PyObject plotlast(PyFrame frame) {
        frame.setline(28);
        frame.setlocal(0, frame.getglobal("gv").__getattr__("jh").invoke("getX"));
        frame.setline(29);
        frame.setlocal(1, frame.getglobal("gv").__getattr__("jh").invoke("getY"));
        frame.setline(30);
        // Calls plot through the global name, so a rebinding of plot is honoured.
        frame.getglobal("plot").__call__(frame.getlocal(0), frame.getlocal(1));
        return Py.None;
    }

    // Builds a 15x15 table of absolute correlation values and shows it as an image.
    public PyObject corrmap(PyFrame frame) {
        frame.setline(33);
        frame.setlocal(1, new PyList(Py.EmptyObjects));
        frame.setline(34);
        // range(0, 15) yields rows 0 to 14; __finditem__ returns null past the end, which is what
        // ends each loop.
        PyObject rows = frame.getglobal("range").__call__(ZERO, FIFTEEN);
        int rowIndex = 0;

        while (true) {
            frame.setline(34);
            PyObject row = rows.__finditem__(rowIndex);
            // Once the rows are exhausted, the finished 15-row list is passed to graph.image and
            // then returned.
            if (row == null) {
                frame.setline(42);
                frame.getglobal("graph").invoke("image", frame.getlocal(1));
                frame.setline(43);
                return frame.getlocal(1);
            }

            frame.setlocal(0, row);
            frame.setline(35);
            frame.setlocal(3, new PyList(Py.EmptyObjects));
            frame.setline(36);
            PyObject columns = frame.getglobal("range").__call__(ZERO, FIFTEEN);
            int columnIndex = 0;

            while (true) {
                frame.setline(36);
                PyObject column = columns.__finditem__(columnIndex);
                // At the end of a row, the 15 values are appended to the table and the row index
                // advances.
                if (column == null) {
                    frame.setline(41);
                    frame.getlocal(1).invoke("append", frame.getlocal(3));
                    rowIndex++;
                    break;
                }

                frame.setlocal(4, column);
                frame.setline(37);
                // Each cell is correlate(row, column), so a full map makes 225 calls, and each
                // call also prints its value.
                frame.setlocal(2, frame.getglobal("correlate").__call__(frame.getlocal(0), frame.getlocal(4)));
                frame.setline(38);
                // Negative values are multiplied by -1, so -0.4 is stored as 0.4.
                if (frame.getlocal(2)._lt(ZERO).__nonzero__()) {
                    frame.setline(39);
                    frame.setlocal(2, ((PyObject)ONE).__neg__()._mul(frame.getlocal(2)));
                }

                frame.setline(40);
                frame.getlocal(3).invoke("append", frame.getlocal(2));
                columnIndex++;
            }
        }
    }

    /**
     * Creates a Matrix, initialises it from gv.jh.vw with start and end, and opens it in gv under
     * the label "matrix" before returning it. It only binds a local ma, so a caller must assign
     * the result to the global ma before correlate or plot use it.
     */
    public PyObject getmatrix(PyFrame frame) {
        frame.setline(46);
        frame.setlocal(2, frame.getglobal("Matrix").__call__());
        frame.setline(47);
        frame.getlocal(2).invoke("initialize", new PyObject[]{frame.getglobal("gv").__getattr__("jh").__getattr__("vw"), frame.getlocal(0), frame.getlocal(1)});
        frame.setline(48);
        frame.getglobal("gv").invoke("openImageFile", frame.getlocal(2), MATRIX);
        frame.setline(49);
        return frame.getlocal(2);
    }

    /**
     * Creates and shows a GView, but keeps it only in the local gv, not the global gv that the
     * other functions read.
     */
    public PyObject start(PyFrame frame) {
        frame.setline(52);
        frame.setlocal(0, frame.getglobal("GView").__call__());
        frame.setline(53);
        frame.getlocal(0).invoke("show");
        return Py.None;
    }

    /**
     * Returns the module-body code, index 0, which defines the functions when it runs.
     */
    public PyCode getMain() {
        return moduleCode;
    }

    /**
     * Maps each PyCode index to its method: 0 is the module body, and 1 to 6 are correlate, plot,
     * plotlast, corrmap, getmatrix and start in that order. Any other index returns null.
     */
    public PyObject call_function(int index, PyFrame frame) {
        switch (index) {
            case 0:
                return runModule(frame);
            case 1:
                return correlate(frame);
            case 2:
                return plot(frame);
            case 3:
                return plotlast(frame);
            case 4:
                return corrmap(frame);
            case 5:
                return getmatrix(frame);
            case 6:
                return start(frame);
            default:
                return null;
        }
    }
}
