// Stand-in for the Meta Audience Network SDK, which no registry here serves: only the members this
// app calls. Nothing is fetched or drawn.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
