/*
 * Defines a Python module as Java code that runs on Jython's runtime, with helpers for
 * correlating, plotting and matrix export over data reached through the globals ma, gv and graph.
 * f$0 is the module body: it imports Matrix, JSci's ArrayMath (bound as array) and PowerSpectrum,
 * then binds each helper as a PyFunction over one of the static PyCode objects. Calling a helper
 * makes Jython call call_function with that code's index, which selects the matching method.
 * Helpers find one another by global name: corrmap calls correlate and plotlast calls plot. The
 * module body must therefore run before any helper is called.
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

/**
 * Acts as the single function table for all eight code objects, so call_function's index and the
 * index given to each Py.newCode must stay in step.
 */
public class gview_python_internal$py extends PyFunctionTable implements PyRunnable {
    /**
     * Created first in the static block, because every Py.newCode call there receives it as the
     * table to dispatch through.
     */
    static final gview_python_internal$py self;
    /**
     * Stored as the module's __file__ global at the start of f$0.
     */
    static final PyString fileName = Py.newString("C:\\CD\\programs\\java\\decoder\\.\\gview_python_internal.py");
    static final PyString stringConstant_2 = Py.newString("n");
    static final PyString stringConstant_3 = Py.newString("m");
    /**
     * The offset 16 pairs element y with element y+16 in correlate and plot.
     */
    static final PyInteger integerConstant_4 = Py.newInteger(16);
    static final PyInteger integerConstant_5 = Py.newInteger(15);
    static final PyInteger integerConstant_6 = Py.newInteger(11);
    static final PyInteger integerConstant_7 = Py.newInteger(1000);
    static final PyInteger integerConstant_8 = Py.newInteger(101);
    static final PyInteger integerConstant_9 = Py.newInteger(5);
    static final PyString stringConstant_10 = Py.newString("a");
    static final PyString stringConstant_11 = Py.newString("matrix");
    static final PyInteger integerConstant_12 = Py.newInteger(2);
    static final PyInteger integerConstant_13 = Py.newInteger(1);
    static final PyString stringConstant_14 = Py.newString("s");
    static final PyInteger integerConstant_15 = Py.newInteger(0);
    /**
     * One code object per helper plus the module body; the local-name array given to each fixes
     * the slot order that getlocal(n) reads.
     */
    static final PyCode f$0;
    static final PyCode correlate$1;
    static final PyCode plot$2;
    static final PyCode plotlast$3;
    static final PyCode corrmap$4;
    static final PyCode getmatrix$5;
    static final PyCode regetmatrix$6;
    static final PyCode fftcormap$7;

    /**
     * Each function is built with an empty defaults array, so every declared argument must be
     * passed.
     */
    public PyObject f$0(final PyFrame frame) {
        frame.setglobal("__file__", gview_python_internal$py.fileName);
        frame.setline(1);
        final PyObject importOne = imp.importOne("Matrix", frame);
        frame.setlocal("Matrix", importOne);
        frame.setline(2);
        final PyObject importOneAs = imp.importOneAs("JSci.maths.ArrayMath", frame);
        // Bound under the name array, which is the global correlate later uses for
        // ArrayMath.correlation.
        frame.setlocal("array", importOneAs);
        frame.setline(3);
        final PyObject importOne2 = imp.importOne("PowerSpectrum", frame);
        frame.setlocal("PowerSpectrum", importOne2);
        frame.setline(5);
        // Functions share frame.f_globals, so names set here are the globals the helpers look up
        // at call time.
        final PyFunction function = new PyFunction(frame.f_globals, Py.EmptyObjects, gview_python_internal$py.correlate$1, (PyObject) null);
        frame.setlocal("correlate", function);
        frame.setline(12);
        final PyFunction function3 = new PyFunction(frame.f_globals, Py.EmptyObjects, gview_python_internal$py.plot$2, (PyObject) null);
        frame.setlocal("plot", function3);
        frame.setline(27);
        final PyFunction function5 = new PyFunction(frame.f_globals, Py.EmptyObjects, gview_python_internal$py.plotlast$3, (PyObject) null);
        frame.setlocal("plotlast", function5);
        frame.setline(36);
        final PyFunction function7 = new PyFunction(frame.f_globals, Py.EmptyObjects, gview_python_internal$py.corrmap$4, (PyObject) null);
        frame.setlocal("corrmap", function7);
        frame.setline(49);
        final PyFunction function9 = new PyFunction(frame.f_globals, Py.EmptyObjects, gview_python_internal$py.getmatrix$5, (PyObject) null);
        frame.setlocal("getmatrix", function9);
        frame.setline(57);
        final PyFunction function11 = new PyFunction(frame.f_globals, Py.EmptyObjects, gview_python_internal$py.regetmatrix$6, (PyObject) null);
        frame.setlocal("regetmatrix", function11);
        frame.setline(63);
        final PyFunction function13 = new PyFunction(frame.f_globals, Py.EmptyObjects, gview_python_internal$py.fftcormap$7, (PyObject) null);
        frame.setlocal("fftcormap", function13);
        return Py.None;
    }

    /**
     * Slots follow the names x, y, tmpV, cor, tmpC: tmpV and tmpC are slots 2 and 4, and the
     * result cor is slot 3.
     */
    public PyObject correlate$1(final PyFrame frame) {
        frame.setline(6);
        final PyObject invoke = frame.getglobal("ma").invoke("getDoubles", frame.getlocal(0), frame.getlocal(1));
        frame.setlocal(2, invoke);
        frame.setline(7);
        // The second series is fetched at y+16, so correlate(2, 3) compares getDoubles(2, 3) with
        // getDoubles(2, 19).
        final PyObject invoke2 = frame.getglobal("ma").invoke("getDoubles", frame.getlocal(0), frame.getlocal(1)._add(gview_python_internal$py.integerConstant_4));
        frame.setlocal(4, invoke2);
        frame.setline(8);
        final PyObject invoke3 = frame.getglobal("array").invoke("correlation", frame.getlocal(2), frame.getlocal(4));
        frame.setlocal(3, invoke3);
        frame.setline(9);
        // The value is printed through gv.jh and also returned, so corrmap's 225 calls print 225
        // values.
        frame.getglobal("gv").__getattr__("jh").invoke("print", frame.getlocal(3));
        frame.setline(10);
        return frame.getlocal(3);
    }

    /**
     * Local slot 3 holds vt, the view at gv.jh.index, whose jp marks both sample positions before
     * they are plotted.
     */
    public PyObject plot$2(final PyFrame frame) {
        frame.setline(13);
        final PyObject object = frame.getglobal("gv").__getattr__("jh").__getattr__("vw").__getitem__(frame.getglobal("gv").__getattr__("jh").__getattr__("index"));
        frame.setlocal(3, object);
        PyObject object2;
        frame.setline(14);
        frame.getlocal(3).__getattr__("jp").invoke("showCursor", frame.getlocal(0), frame.getlocal(1));
        frame.setline(15);
        frame.getlocal(3).__getattr__("jp").invoke("showCursor", frame.getlocal(0), frame.getlocal(1)._add(gview_python_internal$py.integerConstant_4));
        frame.setline(16);
        object2 = frame.getglobal("ma").invoke("getDoubles", frame.getlocal(0), frame.getlocal(1));
        frame.setlocal(2, object2);
        frame.setline(17);
        object2 = frame.getglobal("ma").invoke("getDoubles", frame.getlocal(0), frame.getlocal(1)._add(gview_python_internal$py.integerConstant_4));
        frame.setlocal(4, object2);
        frame.setline(18);
        // quickPlot runs only while gv.jh.pl is None; the steps below dereference pl, so they need
        // it set by then.
        if (frame.getglobal("gv").__getattr__("jh").__getattr__("pl")._is(frame.getglobal("None")).__nonzero__()) {
            frame.setline(19);
            // Called with the first series and the numbers 0, 1000, 0.
            frame.getglobal("gv").__getattr__("jh").invoke("quickPlot", new PyObject[] { frame.getlocal(2), gview_python_internal$py.integerConstant_15, gview_python_internal$py.integerConstant_7, gview_python_internal$py.integerConstant_15 });
        }
        frame.setline(20);
        // Datasets 0, 1 and 2 are cleared before the two new series are added, so earlier plots do
        // not remain.
        frame.getglobal("gv").__getattr__("jh").__getattr__("pl").__getattr__("p").invoke("clear", gview_python_internal$py.integerConstant_15);
        frame.setline(21);
        frame.getglobal("gv").__getattr__("jh").__getattr__("pl").__getattr__("p").invoke("clear", gview_python_internal$py.integerConstant_13);
        frame.setline(22);
        frame.getglobal("gv").__getattr__("jh").__getattr__("pl").__getattr__("p").invoke("clear", gview_python_internal$py.integerConstant_12);
        frame.setline(23);
        // dataset is set to 1 just before the two addPlot calls.
        frame.getglobal("gv").__getattr__("jh").__getattr__("pl").__setattr__("dataset", gview_python_internal$py.integerConstant_13);
        frame.setline(24);
        frame.getglobal("gv").__getattr__("jh").__getattr__("pl").invoke("addPlot", frame.getlocal(2));
        frame.setline(25);
        frame.getglobal("gv").__getattr__("jh").__getattr__("pl").invoke("addPlot", frame.getlocal(4));
        return Py.None;
    }

    /**
     * Reads the coordinates from gv.jh and passes them on, so the same cursor pair is shown and
     * plotted as with an explicit plot(x, y) call.
     */
    public PyObject plotlast$3(final PyFrame frame) {
        frame.setline(28);
        final PyObject invoke = frame.getglobal("gv").__getattr__("jh").invoke("getX");
        frame.setlocal(0, invoke);
        frame.setline(29);
        final PyObject invoke3 = frame.getglobal("gv").__getattr__("jh").invoke("getY");
        frame.setlocal(1, invoke3);
        frame.setline(30);
        // plot is looked up as a global at call time, so rebinding that name changes what this
        // calls.
        frame.getglobal("plot").__call__(frame.getlocal(0), frame.getlocal(1));
        return Py.None;
    }

    /**
     * Builds a 15 by 15 grid of correlate(x, y) values for x and y from 0 to 14, shows it with
     * graph.image and returns it as a list of row lists.
     */
    public PyObject corrmap$4(final PyFrame frame) {
        frame.setline(37);
        PyObject pyObject = new PyList(Py.EmptyObjects);
        frame.setlocal(1, pyObject);
        frame.setline(38);
        // range(0, 15) stops before 15, giving rows 0 through 14.
        final PyObject rows = frame.getglobal("range").__call__(gview_python_internal$py.integerConstant_15, gview_python_internal$py.integerConstant_5);
        for (int i = 0; ; i++) {
            frame.setline(38);
            pyObject = rows.__finditem__(i);
            // __finditem__ returns null once the index passes the end of the range, which ends the
            // loop.
            if (pyObject == null) {
                break;
            }
            frame.setlocal(0, pyObject);
            frame.setline(39);
            pyObject = new PyList(Py.EmptyObjects);
            frame.setlocal(3, pyObject);
            frame.setline(40);
            final PyObject columns = frame.getglobal("range").__call__(gview_python_internal$py.integerConstant_15, gview_python_internal$py.integerConstant_5);
            for (int j = 0; ; j++) {
                frame.setline(40);
                PyObject o2 = columns.__finditem__(j);
                if (o2 == null) {
                    break;
                }
                frame.setlocal(4, o2);
                frame.setline(41);
                // Each cell costs one correlate call, which also prints its value.
                o2 = frame.getglobal("correlate").__call__(frame.getlocal(0), frame.getlocal(4));
                frame.setlocal(2, o2);
                frame.setline(42);
                // Negative correlations are flipped so only magnitudes are stored: a value of -0.4
                // becomes -1 * -0.4 = 0.4, while 0 and positive values pass through unchanged.
                if (frame.getlocal(2)._lt(gview_python_internal$py.integerConstant_15).__nonzero__()) {
                    frame.setline(43);
                    o2 = gview_python_internal$py.integerConstant_13.__neg__()._mul(frame.getlocal(2));
                    frame.setlocal(2, o2);
                }
                frame.setline(44);
                frame.getlocal(3).invoke("append", frame.getlocal(2));
            }
            frame.setline(45);
            frame.getlocal(1).invoke("append", frame.getlocal(3));
        }
        frame.setline(46);
        // The whole grid is passed to graph.image only after all 15 rows are filled.
        frame.getglobal("graph").invoke("image", frame.getlocal(1));
        frame.setline(47);
        return frame.getlocal(1);
    }

    /**
     * Takes start and end, builds a Matrix from the view currently selected by gv.jh.index, opens
     * it under the label "matrix" and returns it.
     */
    public PyObject getmatrix$5(final PyFrame frame) {
        frame.setline(50);
        final PyObject invoke = frame.getglobal("Matrix").__call__();
        frame.setlocal(2, invoke);
        frame.setline(51);
        // The view is chosen by gv.jh.index at call time, so the result follows whichever view is
        // current.
        frame.getlocal(2).invoke("initialize", new PyObject[] { frame.getglobal("gv").__getattr__("jh").__getattr__("vw").__getitem__(frame.getglobal("gv").__getattr__("jh").__getattr__("index")), frame.getlocal(0), frame.getlocal(1) });
        frame.setline(52);
        frame.getglobal("gv").invoke("openImageFile", frame.getlocal(2), gview_python_internal$py.stringConstant_11);
        frame.setline(53);
        return frame.getlocal(2);
    }

    /**
     * Same as getmatrix, except the view index is passed as the third argument instead of read
     * from gv.jh.index.
     */
    public PyObject regetmatrix$6(final PyFrame frame) {
        frame.setline(58);
        final PyObject invoke = frame.getglobal("Matrix").__call__();
        frame.setlocal(3, invoke);
        frame.setline(59);
        // The index goes straight to __getitem__ on gv.jh.vw, so an index outside that sequence
        // fails there.
        frame.getlocal(3).invoke("initialize", new PyObject[] { frame.getglobal("gv").__getattr__("jh").__getattr__("vw").__getitem__(frame.getlocal(2)), frame.getlocal(0), frame.getlocal(1) });
        frame.setline(60);
        frame.getglobal("gv").invoke("openImageFile", frame.getlocal(3), gview_python_internal$py.stringConstant_11);
        frame.setline(61);
        return frame.getlocal(3);
    }

    /**
     * Runs a fixed sequence of processByTrace steps on the global ma, then FFTcorrelation, then
     * saves the result using the single argument.
     */
    public PyObject fftcormap$7(final PyFrame frame) {
        frame.setline(64);
        // The steps run in this order on the same ma object, with codes s, n, a, m and n again;
        // the ones with a number pass it as a second argument.
        frame.getglobal("ma").invoke("processByTrace", gview_python_internal$py.stringConstant_14, gview_python_internal$py.integerConstant_8);
        frame.setline(65);
        frame.getglobal("ma").invoke("processByTrace", gview_python_internal$py.stringConstant_2);
        frame.setline(66);
        frame.getglobal("ma").invoke("processByTrace", gview_python_internal$py.stringConstant_10, gview_python_internal$py.integerConstant_6);
        frame.setline(67);
        frame.getglobal("ma").invoke("processByTrace", gview_python_internal$py.stringConstant_3, gview_python_internal$py.integerConstant_9);
        frame.setline(68);
        frame.getglobal("ma").invoke("processByTrace", gview_python_internal$py.stringConstant_2);
        frame.setline(69);
        // Runs only after all five processByTrace steps have been applied.
        frame.getglobal("ma").invoke("FFTcorrelation");
        frame.setline(70);
        // The caller's argument is passed unchanged to SaveCorrelation.
        frame.getglobal("ma").invoke("SaveCorrelation", frame.getlocal(0));
        return Py.None;
    }

    /**
     * Returns the module body, which must run first so the helper functions exist as globals.
     */
    public PyCode getMain() {
        return gview_python_internal$py.f$0;
    }

    /**
     * Maps a code index to its method: 0 is the module body and 1 to 7 are the helpers in the
     * order declared.
     */
    public PyObject call_function(final int n, final PyFrame frame) {
        switch (n) {
            // An index with no matching code returns null instead of raising.
            default: {
                return null;
            }
            case 0: {
                return f$0(frame);
            }
            case 1: {
                return correlate$1(frame);
            }
            case 2: {
                return plot$2(frame);
            }
            case 3: {
                return plotlast$3(frame);
            }
            case 4: {
                return corrmap$4(frame);
            }
            case 5: {
                return getmatrix$5(frame);
            }
            case 6: {
                return regetmatrix$6(frame);
            }
            case 7: {
                return fftcormap$7(frame);
            }
        }
    }

    static {
        self = new gview_python_internal$py();
        final String[] names = new String[0];
        // The module body takes no arguments and has no local names.
        f$0 = Py.newCode(0, names, "C:\\CD\\programs\\java\\decoder\\.\\gview_python_internal.py", "?", 0, false, false, self, 0, null, null, 0, 0);
        // The arguments after the file path are the function name, its first line, the table self
        // and the index call_function switches on; the leading count says how many names are
        // arguments, here x and y.
        correlate$1 = Py.newCode(2, new String[] { "x", "y", "tmpV", "cor", "tmpC" }, "C:\\CD\\programs\\java\\decoder\\.\\gview_python_internal.py", "correlate", 5, false, false, self, 1, null, null, 0, 1);
        plot$2 = Py.newCode(2, new String[] { "x", "y", "tmpV", "vt", "tmpC" }, "C:\\CD\\programs\\java\\decoder\\.\\gview_python_internal.py", "plot", 12, false, false, self, 2, null, null, 0, 1);
        plotlast$3 = Py.newCode(0, new String[] { "x", "y" }, "C:\\CD\\programs\\java\\decoder\\.\\gview_python_internal.py", "plotlast", 27, false, false, self, 3, null, null, 0, 1);
        corrmap$4 = Py.newCode(0, new String[] { "x", "arr", "val", "ar2", "y" }, "C:\\CD\\programs\\java\\decoder\\.\\gview_python_internal.py", "corrmap", 36, false, false, self, 4, null, null, 0, 1);
        getmatrix$5 = Py.newCode(2, new String[] { "start", "end", "ma" }, "C:\\CD\\programs\\java\\decoder\\.\\gview_python_internal.py", "getmatrix", 49, false, false, self, 5, null, null, 0, 1);
        regetmatrix$6 = Py.newCode(3, new String[] { "start", "end", "index", "ma" }, "C:\\CD\\programs\\java\\decoder\\.\\gview_python_internal.py", "regetmatrix", 57, false, false, self, 6, null, null, 0, 1);
        fftcormap$7 = Py.newCode(1, new String[] { "arg" }, "C:\\CD\\programs\\java\\decoder\\.\\gview_python_internal.py", "fftcormap", 63, false, false, self, 7, null, null, 0, 1);
    }
}
