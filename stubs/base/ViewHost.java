package base;

/** Stand-in for an unidentified library base class that R.ViewHostA and ViewHostB extend. */
public class ViewHost {
}
