/* Stand-in for the mobile-ads SDK (not served): the advertising id info of the device. */
package adinfo;

public final class IdInfo {
}
