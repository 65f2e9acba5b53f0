package c0;

/** Stand-in for media3's Util (R8 name c0.BinarySearchUtil), with the members these files use. */
public class BinarySearchUtil {
    public static final String TAG = "Util";
    public static final String text = TAG;

    /** Index of the first value above key (at or above it when inclusive); values.length if none. */
    public static int binarySearch(long[] values, long key, boolean inclusive) {
        int low = 0;
        int high = values.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (values[mid] < key || (!inclusive && values[mid] == key)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }
}
