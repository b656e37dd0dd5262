// Stand-in for the Meta Audience Network SDK, which no registry here serves: only the members this
// app calls. Nothing is fetched or drawn.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
