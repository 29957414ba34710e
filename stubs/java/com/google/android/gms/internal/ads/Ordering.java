/* Stand-in for the mobile-ads SDK (not served): an ordering of objects. */
package com.google.android.gms.internal.ads;

import java.io.Serializable;
import java.util.Comparator;

public abstract class Ordering implements Comparator<Object>, Serializable {
}
