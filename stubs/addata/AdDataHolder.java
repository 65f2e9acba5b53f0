/** Stand-in for the Alliance SSP SDK's holder of an ad's data. */
package addata;

public class AdDataHolder {
    public Object wrapper;
}
