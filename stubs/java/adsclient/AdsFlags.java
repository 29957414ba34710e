// Stand-in for the mobile-ads SDK's feature flags (the SDK is not served): each flag reads its
// default.
package adsclient;


public final class AdsFlags {
    public static final AdsFlags INSTANCE = new AdsFlags();
    public final Flags flags = new Flags();

    public static final class Flags {
        /** The flag's value. */
        public Object get(AdsFlag flag) {
            return flag.defaultValue;
        }
    }
}
