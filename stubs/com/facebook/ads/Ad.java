// Stand-in for Facebook: an ad, as its listeners are told of it.
package com.facebook.ads;

/**
 * Declares no methods here, unlike Facebook's Ad interface, which declares destroy().
 */
public interface Ad {
}
