/* Stand-in for the Facebook Audience Network SDK (ad services are not rebuilt): only the members that the app calls. */
package com.facebook.ads;

/** An ad that a listener is told about. */
public interface Ad {
}
