/* Stand-in for the mobile-ads SDK (not served): the advertising id info that ad contexts carry. */
package adinfo;

public final class AdInfo {
}
