/*
 * Declares a final ViewHost subclass that adds no members of its own.
 */
package R;

import base.ViewHost;

public final class ViewHostA extends ViewHost {
}
