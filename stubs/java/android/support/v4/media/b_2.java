// Stand-in for the mobile-ads SDK's client factory of its ad service (the SDK is not served): the
// stand-in's service objects live in this process.
package android.support.v4.media;

public final class b_2 {
}
